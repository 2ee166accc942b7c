/*
 * Static helpers for an Android app: building and tracking dialogs, launching image pick, capture
 * and crop screens, scaling and saving bitmaps, turning a user object into a string and back,
 * sending Hyphenate command messages, and formatting timestamps. The dialog helpers keep their
 * dialogs in static fields (customDialog, alertDialog, loadingDialog), so each kind has at most
 * one live dialog and a later call replaces or dismisses the earlier one. The image helpers form a
 * chain that the caller's onActivityResult drives. Picking (request 2) or capturing (request 1)
 * yields an image, and cropping (request 3) writes its result to tempImageUri. The time formatters
 * all parse the "yyyy-MM-dd HH:mm:ss" text that currentDateTime produces and compare it with the
 * device clock.
 */
package com.brarerio.android.colleague.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.widget.dialog.CheckDialog;
import com.widget.dialog.ListDialog;
import com.widget.dialog.OptionDialog;
import com.widget.dialog.SingleChoiceDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.callback.ValueCallback;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.widget.LoadingDialog;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so the dialog fields below are shared by every caller in the process and
 * hold whichever dialog was created last.
 */
@SuppressLint("NewApi")
public class CommonUtils {
	public static void release(Context cxt){
	}
	/**
	 * Returns a new mutable list on every call, so a caller may add to it without touching anyone
	 * else's list.
	 */
	public static List<EMConversation> emptyConversations(){
		return new ArrayList<EMConversation>();
	}
	private static LoadingDialog loadingDialog;
	
	/**
	 * Builds a custom centred dialog from include_popup_window_dialog. With isTwoButtons true,
	 * oneButtonText labels the confirm button and twoButtonText labels the cancel button.
	 * Otherwise only the single "known" button is shown, and oneButtonText labels it. positiveWork
	 * is attached to the confirm or single button, and negativeWork to the cancel button and, when
	 * optional is true, to the back key.
	 */
	@SuppressLint("NewApi")
	public static void showActionDialog(Context cxt,String title,
			String content,boolean isTwoButtons,boolean optional,String oneButtonText,String twoButtonText,DataCallback positiveWork, 
			DataCallback negativeWork){
		// A null context returns before anything is inflated, so no dialog is shown and
		// customDialog is left as it was.
		if(cxt==null)return;
		try {
			LayoutInflater inflater=LayoutInflater.from(cxt);
			View  v=inflater.inflate(R.layout.include_popup_window_dialog, null);
			RelativeLayout lLayout_bg=(RelativeLayout)v.findViewById(R.id.rl);
			lLayout_bg.setVisibility(View.VISIBLE);
			TextView t_title=(TextView)v.findViewById(R.id.alertTitle);
			// A null or empty title hides the title view, so the layout closes up instead of
			// leaving an empty line; the content view below follows the same rule.
			if(title!=null&&title.length()>0){
				t_title.setText(title);				
			}else{
				t_title.setVisibility(View.GONE);
			}
			TextView t_content=(TextView)v.findViewById(R.id.message);
			if(content!=null&&content.length()>0){
				t_content.setText(content);				
			}else{
				t_content.setVisibility(View.GONE);
			}
			RelativeLayout rl_oneButton=(RelativeLayout)v.findViewById(R.id.rl_oneButton);
			RelativeLayout rl_twoButton=(RelativeLayout)v.findViewById(R.id.rl_twoButton);
			Button btn=null;
			TextView btn_cancel=null;
			TextView btn_confirm=null;
			// Only one of the two button rows is visible. btn stays null in two-button mode, and
			// btn_confirm and btn_cancel stay null in one-button mode, so the later branches must
			// check isTwoButtons before using them.
			if(isTwoButtons){
				rl_oneButton.setVisibility(View.GONE);
				rl_twoButton.setVisibility(View.VISIBLE);
					btn_confirm=(TextView)v.findViewById(R.id.btn_confirm);
					btn_cancel=(TextView)v.findViewById(R.id.btn_cancel);
					// A null label keeps the text set in the layout, so callers such as
					// showConfirmDialog can pass null to get the default wording.
					if(twoButtonText!=null){
						btn_cancel.setText(twoButtonText);
					}
					btn_cancel.setOnClickListener(new CancelTaskClickListener(negativeWork));
			}else{
				rl_oneButton.setVisibility(View.VISIBLE);
				rl_twoButton.setVisibility(View.GONE);
				 btn=(Button)v.findViewById(R.id.btn_known);
			}
			if(oneButtonText!=null){
				if(isTwoButtons){
					btn_confirm.setText(oneButtonText);
				}else{
					btn.setText(oneButtonText);
				}				
			}
			if(isTwoButtons){
				btn_confirm.setOnClickListener(new CancelTaskClickListenerAlt(positiveWork));
			}else{
				btn.setOnClickListener(new CancelTaskClickListenerAlt(positiveWork));
			}
			// Any dialog left from an earlier call is cancelled before the new one is stored. This
			// keeps a single action dialog on screen, and errors from cancelling an already
			// detached window are swallowed.
			if(customDialog!=null){
				try {
					customDialog.cancel();
					customDialog=null;
				} catch (Exception e){
				}
			}
			customDialog=new Dialog(cxt,R.style.my_dialog);
			customDialog.setContentView(v);

			// With optional true, a touch outside or the back key may close the dialog, and the
			// key listener receives negativeWork. With optional false, the dialog can only be
			// closed through its buttons.
			if(optional){
				customDialog.setCancelable(true);
				customDialog.setCanceledOnTouchOutside(true);
				customDialog.setOnKeyListener(new BackKeyDismissListener(negativeWork));
			}else{
				customDialog.setCancelable(optional);
				customDialog.setCanceledOnTouchOutside(false);
			}

			// The window is pinned to the centre with no offset, and the dialog_width and
			// dialog_height dimensions give it a fixed size. The size must be set through the
			// window attributes, because the inflated layout was given no parent.
			Window window=customDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setGravity(Gravity.CENTER);
			lp.x = 0;
			lp.y = 0;

			int w_metrics=cxt.getResources().getDimensionPixelSize(R.dimen.dialog_width);
			int h_metrics=cxt.getResources().getDimensionPixelSize(R.dimen.dialog_height);
			lp.width=w_metrics;
			lp.height=h_metrics;
			lp.alpha=1.0f;
			window.setAttributes(lp);
			customDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Decodes an image file scaled down so its smaller side is about 200 pixels. A first pass with
	 * inJustDecodeBounds reads only the size, and a second pass decodes the pixels. For example,
	 * 1000x600 gives rw=round(5.0)=5 and rh=round(3.0)=3. The smaller ratio, 3, is used, which
	 * yields about 333x200. Images with both sides at 200 or less keep the default sample size and
	 * are decoded at full size.
	 */
	public static Bitmap decodeSampledBitmap(File f){
		int h,w,rh,rw,maxSize=200;
		BitmapFactory.Options options=new BitmapFactory.Options();
		options.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(f.getPath(), options);
		w=options.outWidth;
		h=options.outHeight;
		if(w>maxSize||h>maxSize){
			rh=Math.round((float)h/(float)maxSize);
			rw=Math.round((float)w/(float)maxSize);
			options.inSampleSize=rh<rw?rh:rw;
		}
		options.inJustDecodeBounds=false;
		return BitmapFactory.decodeFile(f.getPath(), options);
	}

	/**
	 * Left-pads to two digits: 7 becomes "07" and 12 stays "12".
	 */
	private static String padTwoDigits(int num){
		return num>9?num+"":"0"+num;
	}
	/**
	 * Uses Java serialization to write the user into bytes. Each byte is mapped to one character
	 * with ISO-8859-1, which keeps all 256 byte values, and the result is URL-encoded so it can be
	 * stored as plain text. decodeUser reverses these steps exactly, so the two charsets must stay
	 * paired.
	 */
	public static String encodeUser(ColleagueUser user)throws IOException{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		ObjectOutputStream oos=new ObjectOutputStream(baos);
		oos.writeObject(user);
		// The flush pushes the ObjectOutputStream's buffered block data into baos before it is
		// read; without it the string could be cut short.
		oos.flush();
		String data=URLEncoder.encode(baos.toString("ISO-8859-1"), "UTF-8");
		oos.close();
		baos.close();
		return data;
	}
	/** 读取目录下文件的第一行，文件不存在时先创建 */
	public static String readFirstLine(String dirPath,String fileName){
		// Returns null when the directory cannot be created or the file is empty. Otherwise it
		// returns the first line with surrounding whitespace removed.
		String res=null;
		File dir=new File(dirPath);
		if(dir.exists()||dir.mkdir()){
			try {
				// The file is created empty when absent, so a first call on a fresh directory
				// returns null, not an error.
				File file=new File(dirPath,"/"+fileName);
				if(!file.exists()){
					file.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			BufferedReader reader=null;
			try {
				reader=new BufferedReader(new FileReader(dirPath+"/"+fileName));
				String line=reader.readLine();
				if(line!=null){
					res=line.trim();
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(reader!=null){
					try {
						reader.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return res;
	}
	/**
	 * Shows a builder-based dialog with up to two rows, and stores it in the static alertDialog so
	 * that dismissAlert can close it later. The click listeners are set on the LinearLayout rows,
	 * so the whole row is the touch target, not only the text.
	 */
	public static Dialog showTwoButtonDialog(Context ctx,String btn1Str,
			String btn2str,View.OnClickListener listener1,View.OnClickListener listener2){
		AlertDialog.Builder builder=new AlertDialog.Builder(ctx,R.style.alert_button_dialog);
		LayoutInflater inflater=LayoutInflater.from(ctx);
		View v=inflater.inflate(R.layout.alert_button,null);
		LinearLayout rl_btn1=(LinearLayout)v.findViewById(R.id.ll_btn1);
		LinearLayout rl_btn2=(LinearLayout)v.findViewById(R.id.ll_btn2);
		TextView t_btn1=(TextView)v.findViewById(R.id.btn1);
		TextView t_btn2=(TextView)v.findViewById(R.id.btn2);
		builder.setView(v);
		alertDialog=builder.create();
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(true);
		rl_btn1.setOnClickListener(listener1);
		rl_btn2.setOnClickListener(listener2);
		// A null label hides both the row and its text, which is how single-button use is
		// achieved, as in showSaveImageDialog.
		if(btn1Str==null){
			rl_btn1.setVisibility(View.GONE);
			t_btn1.setVisibility(View.GONE);
		}else{
			t_btn1.setText(btn1Str+"");
		}
		if(btn2str == null){
			rl_btn2.setVisibility(View.GONE);
			t_btn2.setVisibility(View.GONE);
		}else{
			t_btn2.setText(btn2str+"");
		}
		return alertDialog;
	}
	public static void showSaveImageDialog(Context cxt,ImageView iv){
		// The first button is passed as null, so only the second row is visible. Its listener
		// receives the ImageView and the context for saving the shown image.
		showTwoButtonDialog(cxt,null,"下载到相册",new EmptyClickListener(),new SaveImageClickListener(iv,cxt));
	}
	/**
	 * Reverses encodeUser: it URL-decodes, maps each character back to one byte through
	 * ISO-8859-1, and deserializes the bytes. A string that does not come from encodeUser can
	 * throw IOException or ClassNotFoundException, or ClassCastException if it holds another type.
	 */
	public static ColleagueUser decodeUser(String input)throws IOException, ClassNotFoundException{
		String data = URLDecoder.decode(input, "UTF-8");
		ByteArrayInputStream baos=new ByteArrayInputStream(data.getBytes("ISO-8859-1"));
		ObjectInputStream ois=new ObjectInputStream(baos);
		ColleagueUser user=(ColleagueUser)ois.readObject();
		ois.close();
		baos.close();
		return user;
	}
	public static void dismissAlert(){
		if(alertDialog !=null){
			alertDialog .cancel();
		}
	}
	/**
	 * Drops the reference without cancelling, for when the loading dialog's window is already gone
	 * and cancelling it would fail.
	 */
	public static void clearLoadingRef(){
		loadingDialog=null;
	}
	/**
	 * Any loading dialog already showing is dismissed first, so at most one is visible. A touch
	 * outside cannot close it, and only dismissLoading removes it.
	 */
	public static void showLoading(Context cxt,int stringId){
		try {
			dismissLoading();
			loadingDialog=LoadingDialog.create(cxt, cxt.getResources().getString(stringId));
			loadingDialog.show();
			loadingDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void showLoading(Context cxt,String content){
		try {
			dismissLoading();
			loadingDialog=LoadingDialog.create(cxt,content);
			loadingDialog.show();
			loadingDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The dialog is cancelled and the field cleared only while it is showing. A dialog that was
	 * created but is not showing keeps its reference until the next showLoading or
	 * clearLoadingRef.
	 */
	public static void dismissLoading(){
		try {
			if(loadingDialog!=null && loadingDialog.isShowing()){
				loadingDialog.cancel();
				loadingDialog=null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Creates an OptionDialog seeded with the current selection and the major and minor values,
	 * bounded by minValue and maxValue. A null title keeps the dialog's own title.
	 */
	public static void showOptionDialog(Context cxt,String title,boolean isEditable,int curSeletion,
			int curMajor,int curMinor
			,DateIntListener onChoicesSeletectedInterface,int minValue,int maxValue){
		OptionDialog dialog=new OptionDialog(cxt, isEditable, curSeletion,curMajor,curMinor,minValue,maxValue);
		if(title!=null){
			dialog.setTitleText(title);
		}
		dialog.setOnSelectedListener(onChoicesSeletectedInterface);
		dialog.show();
	}
	/**
	 * Request code 2 must match the caller's onActivityResult handling for a picked gallery image.
	 */
	public static void pickImage(Activity cxt){
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		cxt.startActivityForResult(intent, 2);
	}
	/**
	 * Any old file at photoPath is deleted first, so the camera app writes a fresh image there,
	 * and the result arrives under request code 1. The image is saved to photoPath and not
	 * returned in the result Intent.
	 */
	public static void capturePhoto(Activity cxt,File photoPath){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		if(photoPath.exists()&&photoPath.isFile()){
			photoPath.delete();
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoPath));
		cxt.startActivityForResult(intent,1);
	}
	public static void showCheckDialog(Context cxt,
			ArrayList<String> mItems,ArrayList<Boolean> mIsSelected,ValueCallback mOnChoicesSeletectedInterface
			,String title,int maxselection){
		new CheckDialog(cxt, mItems, mIsSelected, mOnChoicesSeletectedInterface,title,maxselection).show();
	}
	public static void showListDialog(Context cxt,boolean isEditable
			,DateStringListener mOnChoicesSeletectedInterface){
		ListDialog dialog=new ListDialog(cxt, isEditable);
		dialog.setOnSelectedListener(mOnChoicesSeletectedInterface);
		dialog.show();

	}
	/**
	 * Asks the system crop activity for a square crop of size x size pixels. Because return-data
	 * is false, the image is not put in the result Intent and is written to tempImageUri, where
	 * the caller reads it after request code 3. The temp file is deleted first so a stale crop
	 * cannot be mistaken for the new one.
	 */
	public static void cropImage(Activity cxt,Uri data,int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX",1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", false);
		File tempfile=new File(CommonUtils.tempImageUri.getPath());
		if(tempfile.exists()){
			tempfile.delete();
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT,CommonUtils.tempImageUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		cxt.startActivityForResult(intent,3);
	}
	/**
	 * Same crop request as cropImage, except that x and y are used for both the aspect ratio and
	 * the output pixel size, and the result also arrives under request code 3 at tempImageUri.
	 */
	public static void cropImageWithAspect(Activity cxt,Uri data,int x,int y) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX",x);
		intent.putExtra("aspectY", y);
		intent.putExtra("outputX", x);
		intent.putExtra("outputY", y);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,CommonUtils.tempImageUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		cxt.startActivityForResult(intent,3);
	}

	/**
	 * The listener is wrapped together with the dialog before it is attached to the confirm
	 * button. mSeleteion is the index that starts selected.
	 */
	public static void showSingleChoiceDialog(Context cxt,final boolean isCancelable,
			final String title,final String okString,final ArrayList<String> mItems
			,final int mSeleteion, final DialogInterface.OnClickListener listener){


		SingleChoiceDialog dlg=new SingleChoiceDialog(cxt,isCancelable,title,mItems,mSeleteion);
		dlg.setOkText(okString);
		dlg.setOnConfirmListener(new DialogClickWrapper(listener,dlg));
		dlg.show();
	}
	/**
	 * Copies the array into an ArrayList, in the same order, and hands it to the list overload, so
	 * both overloads behave the same.
	 */
	public static void showSingleChoiceDialog(Context cxt,final boolean isCancelable,
			final String title,final String okString,final String[] mItems
			,final int mSeleteion,final DialogInterface.OnClickListener listener){
		ArrayList<String> mArrayList=new ArrayList<String>();
		for (int i = 0; i < mItems.length; i++) {
			mArrayList.add(mItems[i]);
		}
		CommonUtils.showSingleChoiceDialog(cxt,isCancelable, title, okString, mArrayList, mSeleteion, listener);
	}
	/**
	 * Writes the bitmap as JPEG at quality 100 and overwrites f. The stream is flushed and closed
	 * in finally even when compression fails, and errors are only printed.
	 */
	public static void saveBitmap(Bitmap cB,File f){
		BufferedOutputStream bos=null;
		try {
			bos=new BufferedOutputStream(new FileOutputStream(f));
			cB.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(bos!=null){
				try {
					bos.flush();
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Sends a Hyphenate CMD message to toId with the sender's nickname and avatar as attributes.
	 * The receiving side has to read the keys exactly as written here, including "formhead".
	 */
	public static void sendCmdMessage(String toId,String cmdString,String fromnick,String fromhead){
		EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
		cmdMessage.setAttribute("fromnick", fromnick);
		cmdMessage.setAttribute("formhead", fromhead);
		EMCmdMessageBody cmdBody = new EMCmdMessageBody(cmdString);
		cmdMessage.setReceipt(toId);
		cmdMessage.addBody(cmdBody);
		EMClient.getInstance().chatManager().sendMessage(cmdMessage);

	}
	/**拷贝文本到剪贴板
	 * @return 是否拷贝成功
	 */
	@SuppressLint("NewApi")
	public static boolean copyToClipboard(Activity cxt,String str){
		// Both branches put plain text on the system clipboard. The android.text manager serves
		// API levels below 11, and ClipData serves the rest. Any exception returns false.
		boolean isSuccessful=false;
		try {
			int version = android.os.Build.VERSION.SDK_INT;
			if(version < 11) {
				android.text.ClipboardManager c = (android.text.ClipboardManager)cxt.getSystemService(Context.CLIPBOARD_SERVICE);
				c.setText(str);
			} else {
				android.content.ClipboardManager c = (android.content.ClipboardManager)cxt.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("simple text",str);
				c.setPrimaryClip(clip);
			}
			isSuccessful=true;
		} catch (Exception e) {
			isSuccessful=false;
			e.printStackTrace();
		}
		return isSuccessful;
	}
	//是否登陆
	public static boolean isLoggedIn(Activity cxt,boolean needRefresh,boolean needSave){
		// The Activity and both flags are not used; the answer comes only from UserManager's
		// active status.
		return UserManager.getInstance().isStatusActive();
	}
	//检查并刷新
	public static boolean checkAndRefresh(Activity cxt,boolean needRefresh,boolean needSave){
		// Returns true only when the user is logged in and UserManager reports a verified status;
		// in every other case it returns false.
		boolean isIdentActive=false;
		if(isLoggedIn(cxt,needRefresh,needSave)){
			if(UserManager.getInstance().isVerifiedStatus()){
				isIdentActive=true;
			}else{
				if(UserManager.getInstance().isNormalUser()
						||UserManager.getInstance().isSchoolUser()
						||UserManager.getInstance().isStudentOrSpecial()
						){
				}else if(UserManager.getInstance().isHrUser()){
				}
			}
		}
		return isIdentActive;
	}
	/**
	 * 刷新当前session
	 */
	public static void refreshSession(Activity cxt,boolean needRefresh,boolean needSave){
		if(UserManager.getInstance().isNormalUser()
				||UserManager.getInstance().isSchoolUser()
				||UserManager.getInstance().isStudentOrSpecial()
				){
		}else if(UserManager.getInstance().isHrUser()){
		}
	}
	public static void saveImageToAlbum(Context cxt,Bitmap bitmap) {
	 	 // Saves into a TxBossPic folder at the root of external storage, creating it when
	 	 // missing. The file name is the current time in milliseconds, which keeps names unique
	 	 // for saves made at least a millisecond apart.
	 	 File dir = new File(Environment.getExternalStorageDirectory(), "TxBossPic");
	        if (!dir.exists()) {
	            dir.mkdir();
	        }
	        String fileName = System.currentTimeMillis() + ".jpg";
	        File file = new File(dir, fileName);

	        try {
	            FileOutputStream fos = new FileOutputStream(file);
	            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	            fos.flush();
	            fos.close();
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }

	        try {
	            // Registering the file with MediaStore and then sending a media-scan broadcast is
	            // what makes the saved image appear in gallery apps.
	            MediaStore.Images.Media.insertImage(cxt.getContentResolver(), file.getAbsolutePath(), fileName, null);
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        }


	        cxt.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));
		Toast.makeText(cxt,"保存成功",Toast.LENGTH_SHORT).show();
	}
	/** 时间转换 */
	public static String formatChatTime(String date) {
		Calendar calendar=Calendar.getInstance();
		int curYear=calendar.get(Calendar.YEAR);
		int curMonth=calendar.get(Calendar.MONTH)+1;
		int curDay=calendar.get(Calendar.DAY_OF_MONTH);
		int mYear;
		int mDay;
		int mMonth;
		int mHour;
		int mMin;
		Date d=null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String res=null;
		try {
			d=simpleDateFormat.parse(date);
			Calendar mCalendar=Calendar.getInstance();
			mCalendar.setTime(d);
			mYear=mCalendar.get(Calendar.YEAR);
			mMonth=mCalendar.get(Calendar.MONTH)+1;
			mDay=mCalendar.get(Calendar.DAY_OF_MONTH);
			mHour=mCalendar.get(Calendar.HOUR_OF_DAY);
			mMin=mCalendar.get(Calendar.MINUTE);
			String sMonth=padTwoDigits(mMonth);
			String sDay=padTwoDigits(mDay);
			String sHour=padTwoDigits(mHour);
			String sMin=padTwoDigits(mMin);
			res=sHour+":"+sMin;
			if(mYear!=curYear){
				res=(mYear+"/"+sMonth+"/"+sDay+" "+res);
			}else{
				// When the months differ, day-of-year is compared so that yesterday is still found
				// across a month boundary. For example, day 32 today against day 31 gives 1 and
				// the yesterday label.
				if(curMonth!=mMonth){
					int dayOfCurYear=calendar.get(Calendar.DAY_OF_YEAR);
					int dayOfMYear = mCalendar.get(Calendar.DAY_OF_YEAR);
					if((dayOfCurYear-dayOfMYear)==1){
						res="昨天 "+res;
					}else if((dayOfCurYear-dayOfMYear)==2){
						res="前天 "+res;
					}else{
						// Month and day are not padded here, so month 3, day 5 appears as 3月5日
						// followed by the padded time.
						res=(mMonth+"月"+mDay+"日"+" "+res);
					}
				}else{
					// Within the same month the day-of-month difference decides the label. A
					// future time gives a negative difference and falls through to the month and
					// day form.
					if((curDay-mDay)==0){
						// 当天只显示时间
					}else if((curDay-mDay)==1){
						res="昨天 "+res;
					}else if((curDay-mDay)==2){
						res="前天 "+res;
					}else{
						res=(mMonth+"月"+mDay+"日"+" "+res);
					}
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return res;    
	}
	/** 时间转换 */
	public static String formatDayLabel(String olddate) {
		Calendar calendar=Calendar.getInstance();
		int curMonth=calendar.get(Calendar.MONTH)+1;
		int curDay=calendar.get(Calendar.DAY_OF_MONTH);
		int curMDay=calendar.get(Calendar.DAY_OF_YEAR);
		int mDay;
		int mMonth;
		int mDayOFYear;
		Date d=null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String res=null;
		try {
			d=simpleDateFormat.parse(olddate);
			Calendar mCalendar=Calendar.getInstance();
			mCalendar.setTime(d);
			mCalendar.get(Calendar.YEAR);
			mDayOFYear = mCalendar.get(Calendar.DAY_OF_YEAR);
			mMonth=mCalendar.get(Calendar.MONTH)+1;
			mDay=mCalendar.get(Calendar.DAY_OF_MONTH);
			String sMonth=padTwoDigits(mMonth);
			String sDay=padTwoDigits(mDay);
			if((curMDay-mDayOFYear)==0){
				res="今天";
			}else if((curMDay-mDayOFYear)==1){
				res="昨天";
			}else if((curMDay-mDayOFYear)==2){
				res="前天";
			}else{
				res=(mDay+"日");
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	/** 时间转换 */
	public static String formatYearMonth(String olddate) {
		Calendar calendar=Calendar.getInstance();
		int curYear=calendar.get(Calendar.YEAR);
		int curMonth=calendar.get(Calendar.MONTH)+1;
		calendar.get(Calendar.DAY_OF_MONTH);
		int curMDay=calendar.get(Calendar.DAY_OF_YEAR);
		int mYear;
		int mMonth;
		int mDayOFYear;
		Date d=null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String res=null;
		try {
			d=simpleDateFormat.parse(olddate);
			Calendar mCalendar=Calendar.getInstance();
			mCalendar.setTime(d);
			mYear=mCalendar.get(Calendar.YEAR);
			mDayOFYear = mCalendar.get(Calendar.DAY_OF_YEAR);
			mMonth=mCalendar.get(Calendar.MONTH)+1;
			mCalendar.get(Calendar.DAY_OF_MONTH);
			String sMonth=padTwoDigits(mMonth);
			if(curYear==mYear){
				if((curMDay-mDayOFYear)>=3){
					res=mYear+"/"+sMonth;
				}else{
					res="";
				}
			}else{
				res=mYear+"/"+sMonth;
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Null or empty input returns false before the pattern is built. matches() demands that the
	 * whole string fit: word characters with -, + or . separators, an @, then a domain with at
	 * least one dot.
	 */
	public static boolean isEmail(String email){
		if(email==null||"".equals(email)){
			return false ;
			}else{
			Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
			Matcher m = p.matcher(email);
			return m.matches();
		}
	}
	/**
	 * 从某个字符数组按照分割符中截取之后的数组第2个元素上截取出尾部的n
	 * 要求: 数组必须要是两个元素,第一个元素1里面含有该分割符,第2个元素上的数字必需在前面
	 */
	public static int parseTrailingNumber(String src,String splitFlag){
		int res=-1;
		String newStr="";
		if(src.contains(splitFlag)){
			String[] array=src.split(splitFlag);
			if(array.length==2){
				String lastValue=array[1];
				lastValue=lastValue.substring(1);
				for(int i=0;i<lastValue.length();i++){
					char c  = lastValue.charAt(i);
					if(Character.isDigit(c)){
						newStr+=lastValue.charAt(i);
					}else{
						break;
					}
				}
				// When the character after the skipped one is not a digit, newStr is empty and
				// Integer.valueOf throws NumberFormatException. An empty second part makes
				// substring(1) throw before this line is reached.
				res = Integer.valueOf(newStr);
			}
		}
		return res;
	}
	
	/**
     * 获取当前时间,返回值格式：yyyy-MM-dd HH:mm:ss
     */
    public static String currentDateTime() {
            SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            
            String createTime = formatDateTime.format(new Date());
            return createTime;
    }
    
    
    /**
     * 返回加密后信息
     */
    public static String md5(String plainText) {
            String md5Result = null;
            try {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.reset();
                    md.update(plainText.getBytes(Charset.forName("UTF8")));
                    byte[] resultBytes = md.digest();       
				md5Result = org.apache.commons.codec.binary.Hex.encodeHexString(resultBytes);
                    
            } catch (Exception e) {
                    e.printStackTrace();
            }
            
            return md5Result;
    }
    
	/**
	 * Same as sendCmdMessage without the nickname and avatar attributes: only the command text and
	 * the recipient are set.
	 */
	public static void sendCommand(String toId, String commadString) {
		EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
		EMCmdMessageBody cmdBody = new EMCmdMessageBody(commadString);
		cmdMessage.setReceipt(toId);
		cmdMessage.addBody(cmdBody);
		EMClient.getInstance().chatManager().sendMessage(cmdMessage);

	}
	/**
	 * Returns false for a null context or when there is no active network; otherwise it reports
	 * whether the active network is available.
	 */
	public static boolean isNetworkAvailable(Context context){
		if(context!=null){
			ConnectivityManager conn=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info=conn.getActiveNetworkInfo();
			if(info!=null){
				return info.isAvailable();
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	/**
	 * A null activity counts as finished, so callers can use this single check before touching UI.
	 */
	public static boolean isActivityFinished(Activity cxt){
		return cxt==null||cxt.isFinishing();
	}
	/**
	 * Built once when the class loads from the external storage path. cropImage and
	 * cropImageWithAspect write their output here, and callers read the cropped image from the
	 * same place.
	 */
	public static Uri tempImageUri=Uri.parse("file:///"+Environment.getExternalStorageDirectory().getPath()+"/header_temp.jpg");
	public static Bitmap bitmap=null;
	/**
	 * Set by showTwoButtonDialog and cancelled by dismissAlert; only the most recent two-button
	 * dialog is tracked.
	 */
	public static Dialog alertDialog=null;
	/**
	 * Holds the current showActionDialog dialog so that the next call can cancel it first.
	 */
	static Dialog customDialog;
	static Dialog pendingDialog=null;

	/**
	 * Returns the pixel width of the view's whole text drawn with its own paint, which includes
	 * text size and typeface. Padding and line wrapping are ignored, so multi-line text is
	 * measured as one line.
	 */
	public static float measureTextWidth(TextView tv){
		TextPaint paint = tv.getPaint();
		String str = ""+tv.getText();
		float textLength = paint.measureText(str);
		return textLength;
	}
	/**
	 * The top of the visible display frame gives the status bar height, but it is 0 before the
	 * first layout pass or when the bar is hidden.
	 */
	public static int getStatusBarHeight(Activity cxt) { 
		Rect rect = new Rect();
		cxt.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;

		// When the frame gives 0, the resource id of the internal status_bar_height dimension is
		// read by reflection and converted to pixels. If any reflective step fails, the method
		// returns 0.
		if(statusBarHeight==0){
			Class<?> c = null;
			Object obj = null;
			Field field = null;
			int x = 0, sbar = 0;
			try {
				c = Class.forName("com.android.internal.R$dimen");
				obj = c.newInstance();
				field = c.getField("status_bar_height");
				x = Integer.parseInt(field.get(obj).toString());
				sbar = cxt.getResources().getDimensionPixelSize(x);
				statusBarHeight=sbar;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;  
	}  
	/**
	 * Resolves both string ids and shows a two-button dialog that can be cancelled, with the
	 * layout's default button labels, because null labels are passed on.
	 */
	public static void showConfirmDialog(Activity a,int titleId,int msgId,DataCallback okWork, DataCallback cancelWork){
		if(a==null)return;
		String title=a.getString(titleId);
		String msg=a.getString(msgId);
		showConfirmDialog(a,title,msg,true,true, okWork, cancelWork);
	}
	/**
	 * needbtn2 selects two buttons and needCancel allows closing by back key or outside touch. The
	 * labels always come from the layout.
	 */
	public static void showConfirmDialog(Activity a,String title,String msg,boolean needbtn2,boolean needCancel,
			DataCallback okWork, DataCallback cancelWork){
		showActionDialog(a,title, msg, needbtn2, needCancel, null,null,okWork, cancelWork);
	}
	/**
	 * 用户本人进入自己的空间
	 */
	public static void openJobSpace(Activity cxt) {
		// Opens the user's own ActivityJobSpace only when logged in and the user type is not 2, 3
		// or 5; any other case does nothing. REORDER_TO_FRONT brings an existing instance of the
		// activity forward instead of stacking a new one.
		if(isLoggedIn(cxt,false,false)){
			int userType=UserManager.getInstance().getUser().mUserType;
			if(userType!=2&&userType!=3&&userType!=5){
				Intent intent=new Intent(cxt, ActivityJobSpace.class);
				intent.putExtra("type", userType);
				intent.putExtra("is_self", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				cxt.startActivity(intent);
			}
		}
	}
	public static void redirectByStatus(Activity cxt){
		// Both recognised status strings lead to the same openJobSpace call, and any other value
		// does nothing. A null result from enterSpace would throw at equals.
		String url=UserManager.getInstance().enterSpace();
		if(url.equals("onLineStatus")){
			openJobSpace(cxt);
		}
		else if(url.equals("offLineStatus")){
			openJobSpace(cxt);
		}
	}
}
