/*
 * A singleton that drives a multi-screen share-composing flow, keeping the draft's fields in
 * shareValues under the names in shareKeys. openScreen merges any bundle passed to it into that
 * map, then moves to the screen chosen by a step constant. Some steps open a screen on top of the
 * current one, some replace it by finishing the caller, and the close steps only finish the
 * caller. reset discards the draft, so the next getInstance rebuilds the defaults from the current
 * user.
 */
package com.brarerio.android.colleague.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.activity.ActivityTeacherShareCommunicate;
import com.brarerio.android.colleague.activity.ActivityTeacherShareDetailActivity;
import com.brarerio.android.colleague.activity.ActivityTeacherShareDetailInputAddress;
import com.brarerio.android.colleague.activity.ActivityTeacherShareDetailJob;
import com.brarerio.android.colleague.activity.ActivityTeacherShareMain;
import com.brarerio.android.colleague.activity.ActivityTeacherShareNotice;
import com.brarerio.android.colleague.activity.ActivityTeacherShareSfrm;
import com.brarerio.android.colleague.activity.ActivityTeacherShareShowlev;
import com.brarerio.android.colleague.activity.ActivityTeacherShareStdFanWei;
import com.brarerio.android.colleague.activity.ActivityTeacherShareStype;
import com.brarerio.android.colleague.activity.ActivityTeacherShareTitle;

import java.util.HashMap;

public class ShareNavigator {
	
	/**
	 * Step codes for openScreen; as final ints with constant initializers they can serve as case
	 * labels. Codes 7 and 8 are unused, and reservedStepA and reservedStepB have no case, so they
	 * fall to default and do nothing.
	 */
	public final int mainStep = 0;
	public final int sfrmStep = 1;
	public final int stypeStep = 2;
	public final int jobDetailStep = 3;
	public final int closeStepA = 4;
	public final int detailStep = 5;
	public final int closeStepB = 6;
	public final int closeStepC = 9;
	public final int showlevStep = 10;
	public final int closeStepD = 11;
	public final int titleStep = 12;
	public final int closeStepE = 13;
	public final int communicateStep = 14;
	public final int closeStepF = 15;
	public final int stypeAltStep = 16;
	public final int sfrmAltStep = 17;
	public final int addressStep = 18;
	public final int reservedStepA = 19;
	public final int closeStepG = 20;
	public final int noticeStep = 21;
	public final int closeStepH = 22;
	public final int stypeAltStep2 = 23;
	public final int sfrmAltStep2 = 24;
	public final int reservedStepB = 25;
	public final int closeStepI = 26;
	public final int fanweiStep = 27;
	
	private static ShareNavigator instance;
	
	/**
	 * The only keys that readParams copies from a bundle; any other keys are ignored.
	 */
	public String[] shareKeys = new String[]{
			"_sfrm",
			"_url",
			"_title",
			"_showlev",
			"_stype",
			"_jobtype",
			"_startdate",
			"_sid",
			"_sdid",
			"_address"
	};
	public HashMap<String,String> shareValues;
	/**
	 * Starts every key at an empty string, sets _showlev to 01 and _sfrm to 23, and takes _sid
	 * from the sectorid of the third jiaoliuList entry in the current user's school info. That
	 * lookup needs a logged-in user whose list has at least three entries, otherwise construction
	 * throws, so getInstance must come after the user is loaded.
	 */
	private ShareNavigator() {
		shareValues = new HashMap<String,String>();
		for(String s:shareKeys) {
			shareValues.put(s, "");
		}
		shareValues.put("_showlev", "01");
		shareValues.put("_sfrm", "23");
		String sectorid = UserManager.getInstance().getUser().mSchoolInfo.jiaoliuList.get(2).sectorid;
		Bundle b =new Bundle();
		b.putString("_sfrm", "23");
		b.putString("_sid", sectorid);
		readParams(b);
	}
	public static ShareNavigator getInstance() {
		if(instance==null) {
			instance = new ShareNavigator();
		}
		return instance;
	}
	// Copies the known share keys present in the bundle into shareValues
	private void readParams(Bundle b) {
		if(b!=null) {
			for(String s:shareKeys) {
				if(b.containsKey(s)) {
					// A key whose value is not a String is stored as null, since Bundle.getString
					// returns null for other types.
					shareValues.put(s, b.getString(s));
				}
			}
		}
	}
	/**
	 * Merges b into shareValues first so the next screen sees the new values; a null b leaves them
	 * unchanged. For example, openScreen(stypeStep, a, a bundle with _title X) sets _title to X,
	 * starts the type screen and finishes a, so pressing back doesn't return to it.
	 */
	public void openScreen(int target,Activity activity,Bundle b) {
		readParams(b);
		Intent intent = new Intent();
		// Cases that call finish replace the current screen. mainStep, sfrmStep, showlevStep,
		// titleStep, addressStep and fanweiStep leave it on the back stack beneath the new one.
		switch(target) {
		case mainStep:
			intent.setClass(activity, ActivityTeacherShareMain.class);
			activity.startActivity(intent);
			break;
		case sfrmStep:
			intent.setClass(activity,ActivityTeacherShareSfrm.class);
			activity.startActivity(intent);
			break;
		case stypeStep:
			intent.setClass(activity, ActivityTeacherShareStype.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case jobDetailStep:
			intent.setClass(activity, ActivityTeacherShareDetailJob.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case detailStep:
			intent.setClass(activity, ActivityTeacherShareDetailActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case showlevStep:
			intent.setClass(activity, ActivityTeacherShareShowlev.class);
			activity.startActivity(intent);
			break;
		// All nine close steps only finish the caller and start nothing.
		case closeStepA:
			activity.finish();
			break;
		case closeStepB:
			activity.finish();
			break;
		case closeStepC:
			activity.finish();
			break;
		case closeStepD:
			activity.finish();
			break;
		case closeStepE:
			activity.finish();
			break;
		case closeStepF:
			activity.finish();
			break;
		case closeStepG:
			activity.finish();
			break;
		case closeStepH:
			activity.finish();
			break;
		case closeStepI:
			activity.finish();
			break;
		case titleStep:
			intent.setClass(activity, ActivityTeacherShareTitle.class);
			activity.startActivity(intent);
			break;
		case noticeStep:
			intent.setClass(activity, ActivityTeacherShareNotice.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case addressStep:
			intent.setClass(activity,ActivityTeacherShareDetailInputAddress.class);
			activity.startActivity(intent);
			break;
		case communicateStep:
			intent.setClass(activity, ActivityTeacherShareCommunicate.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case stypeAltStep:
			intent.setClass(activity, ActivityTeacherShareStype.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case stypeAltStep2:
			intent.setClass(activity, ActivityTeacherShareStype.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case sfrmAltStep:
			intent.setClass(activity,ActivityTeacherShareSfrm.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case sfrmAltStep2:
			intent.setClass(activity,ActivityTeacherShareSfrm.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case fanweiStep:
			intent.setClass(activity, ActivityTeacherShareStdFanWei.class);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
	/**
	 * Clears the shared instance even though it is called on an instance. The caller's reference
	 * keeps its old values, but the next getInstance builds a new draft.
	 */
	public void reset() {
		instance = null;
	}
}
