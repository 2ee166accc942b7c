/*
 * On click, sends the remark name typed into ActivityRemarkName as an asynchronous form request to
 * AppConfig.URL_REMARK_NAME. The reply goes to the activity's remarkCallback. Nothing is sent
 * while the activity is finishing or the field is empty.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.RequestSender;
import com.brarerio.android.colleague.http.ApiClient;

class RemarkNameSubmitListener implements View.OnClickListener {
	final ActivityRemarkName activity;
	RemarkNameSubmitListener(ActivityRemarkName activity) {this.activity = activity;}
	@Override
	public void onClick(View v) {
		if(!activity.isFinishing()) {
			String ass = activity.remarkEdit.getText().toString();
			// Empty input ends the click silently, with no request and no message.
			if (ass == null || ass.length() <= 0) {
				return;
			}
			// Four form pairs follow. authId comes from ApiClient, and uid and backuid become text
			// by concatenation with an empty string (uid 42 becomes "42"). backname carries the
			// typed text as entered, without trimming.
			ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();					
			nvps.add(new BasicNameValuePair("authId",
					ApiClient.getAuthId()));
			nvps.add(new BasicNameValuePair("uid", activity.uid + ""));
			nvps.add(new BasicNameValuePair("backuid", activity.backUid + ""));
			nvps.add(new BasicNameValuePair("backname", ass));
			RequestSender.requestAsync(nvps, AppConfig.URL_REMARK_NAME, activity.remarkCallback);
		}
	}
	
}
