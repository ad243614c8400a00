/*
 * Shows and edits the logged-in user's profile: name, gender, email and a read-only phone number.
 * onCreate sets the layout, creates the message handler, looks up the views and requests the basic
 * info; the reply fills the form. The handler turns message codes into gender changes, photo
 * capture or pick, and logout, and both the gender dialog and the logout button go through it.
 * Saving sends name, gender code and email and finishes with RESULT_OK on success. Leaving by back
 * returns the name and gender text as extras.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.UserBasicInfo;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.UserInfoDialog;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoActivity extends FastActivity implements View.OnClickListener{

	private static final String TAG = UserInfoActivity.class.getSimpleName();
	
	/**
	 * Extra keys under which returnResult hands back the name and gender text.
	 */
	public static final String USER_NAME_EXTRA = "user_name";
	public static final String USER_GENDER_EXTRA = "user_gender";
	
	/**
	 * Request codes for the camera and gallery activities.
	 */
	private static final int REQUEST_CAPTURE = 0;
	private static int REQUEST_CROP = 1;
	private ImageView backButton;
	private ImageView headView;
	private ImageView rightArrow;
	private TextView genderView;
	private TextView phoneView;
	private Button saveButton;
	private EditText nameEdit;
	private EditText emailEdit;
	private UserInfoHandler handler;
	private String maleText;
	private String femaleText;
	private TextView titleView;
	
	private UserBasicInfo userInfo;
	/**
	 * File in the app's files directory that the camera is asked to write to.
	 */
	private static String headImageFileName = "headimage.jpg";
	
	
	
	/**
	 * Holds the activity only through a weak reference, so a queued message does not keep a
	 * finished activity in memory; messages that arrive after it is collected are dropped.
	 */
	public static class UserInfoHandler extends Handler{
		
		public static final int MSG_MALE = 0;
		public static final int MSG_FEMALE = 1;
		public static final int MSG_CAPTURE = 2;
		public static final int MSG_PICK = 3;
		public static final int MSG_LOGOUT_LEGACY = 4;
		public static final int MSG_LOGOUT = 0x333333;
		public static final int MSG_OTHER = 0x333334;
		private WeakReference<UserInfoActivity> activityRef;
		
		UserInfoHandler(UserInfoActivity activity){
			this.activityRef = new WeakReference<>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			UserInfoActivity activity = this.activityRef.get();
			if (null == activity) {
				return;
			}
			// Both logout codes lead to the same logout; MSG_OTHER and unknown codes do nothing.
			switch (msg.what) {
			case MSG_MALE:
				activity.setGender(activity.getResources().getString(R.string.gender_man));
				break;
			case MSG_FEMALE:
				activity.setGender(activity.getResources().getString(R.string.gender_women));
				break;
			case MSG_CAPTURE:
				activity.takePhoto();
				break;
			case MSG_PICK:
				activity.pickImageFromGallery();
				break;
			case MSG_LOGOUT_LEGACY:
			case MSG_LOGOUT:
				activity.logout();
				break;
			case MSG_OTHER:
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Blanks the password and token rather than deleting the record, so a later token check sees
	 * an empty token and sends the user to login.
	 */
	private void logout(){
		//清除storage UserLoginInfo
        UserLoginInfo loginInfo = new StorageUserLoginInfo().load();
        loginInfo.setPassWord("");
        loginInfo.setToken("");
        new StorageUserLoginInfo().store(loginInfo);
		new StorageUser().store(null);
        // makeRestartActivityTask clears the task, so the relaunched MainActivity becomes its root
        // and back does not return here.
        Intent i = Intent.makeRestartActivityTask(new Intent(getBaseContext(), MainActivity.class).getComponent());
        startActivity(i);
	}
	
	
	/**
	 * Returns the current name and gender text even when nothing was saved, then finishes.
	 */
	private void returnResult(){
		Intent resultIntent = new Intent();
		resultIntent.putExtra(USER_NAME_EXTRA, nameEdit.getText());
		resultIntent.putExtra(USER_GENDER_EXTRA, genderView.getText());
		this.setResult(RESULT_OK, resultIntent);
		this.finish();
	}
	
	private void fillUserInfo(){
		nameEdit.setText(userInfo.getTrueName());
		// Puts the cursor at the end of the loaded name.
		nameEdit.setSelection(nameEdit.getText().toString().length());
		// Gender 1 shows maleText, 2 shows femaleText and any other value shows nothing.
		// saveUserInfo maps the text back by comparing it with the same strings.
		genderView.setText(userInfo.getGender()==1?maleText:(userInfo.getGender()==2?femaleText:""));
		String phone = userInfo.getTelephone();
		if(phone != null){
			// Numbers of 11 or more characters are split 3-4-rest, so 12345678901 shows as 123
			// 4567 8901; shorter ones show unchanged, and a null leaves the field as it was.
			if(phone.length() >= 11){
				phone = phone.substring(0,3) + " " + phone.substring(3, 7) + " " + phone.substring(7,phone.length());
				phoneView.setText(phone);
			} else {
				phoneView.setText(phone);
			}
		}
		emailEdit.setText(userInfo.getEmail());
		emailEdit.setSelection(emailEdit.getText().toString().length());
	}
	
	private void initTitle(){
		titleView.setText(getResources().getString(R.string.user_info));
	}
	
	private void initViews(){
		
		backButton = (ImageView) findViewById(R.id.back_barbutton);
		backButton.setOnClickListener(this);
		
		nameEdit = (EditText) findViewById(R.id.user_name);

		genderView = (TextView) findViewById(R.id.gender);
		genderView.setOnClickListener(this);
		phoneView = (TextView) findViewById(R.id.user_phone);
		
		headView = (ImageView) findViewById(R.id.head_view);
		headView.setOnClickListener(this);
		rightArrow = (ImageView) findViewById(R.id.right_arrow);
		rightArrow.setOnClickListener(this);
		emailEdit = (EditText) findViewById(R.id.mailbox);
		
		
		
		// Kept as fields because fillUserInfo and saveUserInfo convert the gender code to and from
		// these exact strings.
		maleText = getResources().getString(R.string.gender_man);
		femaleText = getResources().getString(R.string.gender_women);
		
		saveButton = (Button) findViewById(R.id.save_userinfo);
		saveButton.setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.common_title);
		initTitle();
	}
	
	/**
	 * The request carries no parameters of its own. A reply that parses to null leaves the form
	 * empty, and an error only shows a toast.
	 */
	private void loadUserInfo(){
		RequestParams params = new RequestParams();
		RequestController.getInstance().requestUserBasicInfo(this, new RequestController.OnResponse() {
			@Override
			public void onSuccessRespose(String jsonString) {
				JsonHelp<UserBasicInfo> jh = new JsonHelp<>(UserBasicInfo.class);
				userInfo = jh.getItem(jsonString);
				if(userInfo != null){
					fillUserInfo();
				}
			}
			
			@Override
			public void onErrorResponse(int errorCode, String errorString) {
				CommonUtils.showToast(errorString);
			}
		}, params, TAG);
	}
	
	/**
	 * Asks a content picker for any image, with crop extras for a 1:1, 300 by 300 result returned
	 * inside the result data; these extras take effect only in apps that honour them.
	 */
	private void pickImageFromGallery(){
		Intent getAlbum;
        getAlbum = new Intent();
        getAlbum.setType("image/*");
        getAlbum.setAction("android.intent.action.GET_CONTENT");
        getAlbum.setType("image/*");
        getAlbum.putExtra("crop", "true");
        getAlbum.putExtra("aspectX", 1);
        getAlbum.putExtra("aspectY", 1);
        getAlbum.putExtra("outputX", 300);
        getAlbum.putExtra("outputY", 300);
        getAlbum.putExtra("return-data", true);
        startActivityForResult(getAlbum, REQUEST_CROP);
	}
	
	private void takePhoto(){
		// step 1: check activity can be used
		if(!isIntentAvailable(MediaStore.ACTION_IMAGE_CAPTURE)){
			// Without an app that resolves the capture action, the user gets a toast instead of a
			// failed launch.
			Toast.makeText(this, R.string.camera_app_can_not_use, Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent();
		intent.setAction("android.media.action.IMAGE_CAPTURE");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// 设置拍照结果的存储路径为 files 目录
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(getFilesDir(), headImageFileName)));
		// The camera writes through the FileProvider URI for headimage.jpg in the files directory,
		// so it needs write permission on that URI; the provider authority is the package name
		// plus .fileprovider.
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		startActivityForResult(intent, REQUEST_CAPTURE);
	}
	
	private void saveUserInfo(){
		DialogUtils.showLoadingDialog(this);
		RequestParams params = new RequestParams();
		params.put("trueName",nameEdit.getText().toString());
		// Male text gives 1, female text gives 2, and anything else, including an empty field,
		// gives 0.
		params.putInt("gender",genderView.getText().toString().equals(maleText) ? 1 : (genderView.getText().toString().equals(femaleText) ? 2 : 0));
		params.put("email", emailEdit.getText().toString());
		// Stays disabled until either callback runs, so repeated taps cannot send overlapping
		// updates.
		saveButton.setEnabled(false);
		RequestController.getInstance().updateUserInfo(this, new RequestController.OnResponse() {
			@Override
			public void onSuccessRespose(String jsonString) {
				saveButton.setEnabled(true);
				DialogUtils.dismissLoadingDialog(UserInfoActivity.this, TAG);
				CommonUtils.showToast("保存成功");
				// A plain RESULT_OK with no extras, unlike returnResult.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onErrorResponse(int errorCode, String errorString) {
				saveButton.setEnabled(true);
				DialogUtils.dismissLoadingDialog(UserInfoActivity.this, TAG);
				CommonUtils.showToast(errorString);
			}
		}, params, TAG);
	}
	
	/**
	 * Reads the token straight from login storage, not from userInfo.
	 */
	public String getToken(){
        StorageUserLoginInfo sul= new StorageUserLoginInfo();
        return sul.getToken();
        
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//拍照或打开相册后返回
		if (requestCode == REQUEST_CAPTURE) {
		}else if (requestCode == REQUEST_CROP) {
		}
	}
	
	@Override
	public void onBackPressed() {
		// Sets the result before the default back handling so the caller receives the name and
		// gender.
		returnResult();
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_barbutton:
			returnResult();
			break;
		case R.id.gender:
			// The dialog is given the handler, whose MSG_MALE and MSG_FEMALE cases set the gender
			// text.
			UserInfoDialog dialog = new UserInfoDialog(UserInfoActivity.this, R.style.mycustom_pay_dialog, handler, 1);
            dialog.show();
			break;
		case R.id.save_userinfo:
			saveUserInfo();
			break;
		case R.id.btn_logout:
			// Goes through the handler rather than calling logout directly, so logout runs on a
			// later pass of the main looper.
			handler.sendEmptyMessage(UserInfoHandler.MSG_LOGOUT);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		// Created before initViews so it exists before any click can post to it.
		handler = new UserInfoHandler(this);
		initViews();
		loadUserInfo();
	}

	private void setGender(String gender){
		genderView.setText(gender);
	}
	
	/**
	 * Length filter in which each character from U+4E00 to U+9FA5 counts twice, so mixed text is
	 * measured against maxLength with those characters weighted double.
	 */
	private class NameLengthFilter implements InputFilter{
		int maxLength;
		
		String pattern = "[\\u4e00-\\u9fa5]";
        public NameLengthFilter(int maxLength){
        	this.maxLength = maxLength;
        }
        private int countChineseChars(String str){
        	Pattern p = Pattern.compile(pattern);
       		Matcher m = p.matcher(str);
       		int count = 0;
       		while(m.find()){ 
       			// The pattern has no capture groups, so groupCount is 0 and each match adds
       			// exactly 1.
       			for (int i = 0; i <= m.groupCount(); i++) {  
       				count +=1;  
       			}  
       		} 
       		return count;
        }
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// Adds the weight of the whole existing text to the weight of the inserted text,
			// without subtracting the replaced range. For maxLength 10, two Latin letters and
			// three such characters weigh 8. One more such character reaches 10 and is accepted; a
			// further one would reach 12, and the whole insertion is rejected by returning an
			// empty string.
			if(dest.toString().length() + countChineseChars(dest.toString()) + (source.toString().length()+countChineseChars(source.toString())) > maxLength){
				return "";
			}
			return source;
		}	
	}
	
	/**
	 * Same login check as SuggestActivity.startIfLoggedIn, but starts this screen for a result
	 * under the caller's request code.
	 */
	public static void startForResult(Activity activity,int requestCode){
		UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();
		if (userLoginInfo == null || TextUtils.isEmpty(userLoginInfo.getToken())) {
			LoginByVerificationCodeActivity.start(activity);
		} else {
			Intent i = new Intent(activity, UserInfoActivity.class);
			activity.startActivityForResult(i,requestCode);
		}
	}
	
	public boolean isIntentAvailable(String action){
		 final PackageManager packageManager = this.getPackageManager();
	     final Intent intent = new Intent(action);
	     // MATCH_DEFAULT_ONLY keeps only activities with the default category, which are the ones
	     // an implicit startActivity can reach.
	     List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		 return resolveInfo.size()>0;
	 }
}
