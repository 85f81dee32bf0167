/*
 * Singleton that keeps accounts in private preferences as a JSON array of account objects keyed by
 * uid, plus the uid of the last login. getLastLoginUser joins the two, and init must run before
 * any other method.
 */
package speed.vpn.master.proxy.b.account;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.FasterApplication;
import speed.vpn.master.proxy.account.model.AccountInfo;

public class LoginStore {
	private static LoginStore instance = null;
	private LoginStore(){}
	public static LoginStore getInstance(){
		if(instance == null){
			instance = new LoginStore();
		}
		return instance;
	}

	SharedPreferences prefs = null;
	/**
	 * Until this runs prefs is null; the argument is unused, and the application instance supplies
	 * the preferences.
	 */
	public void init(Context activity){
		prefs = FasterApplication.instance.getSharedPreferences("user_info_file", Context.MODE_PRIVATE);
	}

	/**
	 * Chooses which stored entry getLastLoginUser returns; commit writes synchronously.
	 */
	public void saveLastLoginUid(String uid){
		prefs.edit().putString("last_login_uid_key", uid).commit();
	}

	/**
	 * AccountInfo as JSONString; replaces a stored entry with the same uid
	 */
	public void saveLoginInfo(String uid, JSONObject userInfoJson){
		// A matching uid is removed and the new object appended, so an updated entry moves to the
		// end. A missing uid in either object throws, and the exception is swallowed with prefs
		// unchanged.
		try {
			boolean isExisted = false;
			String personListStr = prefs.getString("user_login_info_list_key", "");
			JSONArray array = null;
			if("".equals(personListStr)){
				array = new JSONArray();
				array.put(userInfoJson);
				prefs.edit().putString("user_login_info_list_key", array.toString()).commit();
			}else{
				array = new JSONArray(personListStr);
				if(array.length()>0){
					for(int i=0;i<array.length();i++){
						JSONObject json = array.getJSONObject(i);
						String loginUid = userInfoJson.getString("uid");
						String inPrefsUid = json.getString("uid");
						if(loginUid.equals(inPrefsUid)){
							isExisted = true;
							array.remove(i);
							array.put(userInfoJson);
							break;
						}
					}
					if(!isExisted){
						array.put(userInfoJson);
					}
					prefs.edit().putString("user_login_info_list_key", array.toString()).commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Falls back from the in-memory account to the stored last-login entry, then to an empty
	 * string.
	 */
	public String getLastLoginUid(){
		String uid = "";
		if(AppState.userInfo != null){
			uid = AppState.userInfo.getUid();
		}else if(getLastLoginUser() != null){
			uid = getLastLoginUser().getUid();
		}else{
			uid = "";
		}
		return uid;
	}

	public AccountInfo getLastLoginUser(){
		AccountInfo model = null;
		try {
			// Gives null when no last uid is saved, the list is absent, no entry matches, or the
			// stored JSON fails to parse.
			String uid = prefs.getString("last_login_uid_key", "");
			if(!"".equals(uid)){
			    String personListStr = prefs.getString("user_login_info_list_key", "");
			    if(!"".equals(personListStr)){
					JSONArray array = new JSONArray(personListStr);
					if(array.length()>0){
						for(int i=0;i<array.length();i++){
							JSONObject json = array.getJSONObject(i);

							String inPrefsUid = json.getString("uid");
							if(uid.equals(inPrefsUid)){
								model = new AccountInfo(json);
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
