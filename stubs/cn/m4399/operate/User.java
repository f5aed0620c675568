// Stand-in for the 4399 game platform sign-in SDK's account, which is not rebuilt here.
package cn.m4399.operate;

public class User {
	private final String mUid, mName, mNick;
	
	public User(String uid, String name, String nick) {
		mUid = uid;
		mName = name;
		mNick = nick;
	}
	
	public String getUid() {
		return mUid;
	}
	
	public String getName() {
		return mName;
	}
	
	public String getNick() {
		return mNick;
	}
}
