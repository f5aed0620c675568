// Stand-in for the 4399 game platform sign-in SDK, which is not rebuilt here. It holds no account
// until a test or a try gives it one (setUser); logout and switchUser do what the SDK's account menu does.
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class OperateCenter {
	private static final String TAG = "OperateCenter";
	// login's result code when no account is held
	public static final int NO_ACCOUNT = 1;
	private static final OperateCenter s_instance = new OperateCenter();
	
	private OnInitGloabListener mListener;
	private User mUser;
	
	public interface OnInitGloabListener {
		void onUserAccountLogout(boolean isSuccess);
		void onSwitchUserAccountFinished(boolean isSwitchAccountSuccessful, User currentUser);
		void onInitFinished(boolean isInitSuccessful, User currentUser);
	}
	
	public interface OnLoginFinishedListener {
		void onLoginFinished(boolean isLoginSuccessful, int resultCode, User user);
	}
	
	public static OperateCenter getInstance() {
		return s_instance;
	}
	
	public void setConfig(OperateCenterConfig config) {
		Log.i(TAG, "setConfig");
	}
	
	public void init(Context context, OnInitGloabListener listener) {
		Log.i(TAG, "init");
		mListener = listener;
		listener.onInitFinished(true, mUser);
	}
	
	public void login(Activity activity, OnLoginFinishedListener listener) {
		Log.i(TAG, "login user=" + (mUser == null ? null : mUser.getUid()));
		listener.onLoginFinished(mUser != null, mUser == null ? NO_ACCOUNT : 0, mUser);
	}
	
	public void setUser(User user) {
		mUser = user;
	}
	
	public void logout() {
		mUser = null;
		mListener.onUserAccountLogout(true);
	}
	
	public void switchUser(User user) {
		mUser = user;
		mListener.onSwitchUserAccountFinished(true, user);
	}
}
