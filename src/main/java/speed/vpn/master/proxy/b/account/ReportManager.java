/*
 * Sends the app-init report. reportUser takes the last stored account from LoginStore, adds its
 * uid and password only when non-empty, lets RequestParams add device fields, and passes the
 * object and callback to AppInitService. Any exception is printed and swallowed, so on failure the
 * callback is not invoked from here.
 */
package speed.vpn.master.proxy.b.account;

import android.content.Context;

import org.json.JSONObject;

import speed.vpn.master.proxy.account.callback.AccountCallback;
import speed.vpn.master.proxy.account.model.AccountInfo;
import speed.vpn.master.proxy.account.service.AppInitService;

public class ReportManager {
	private static ReportManager instance = null;
	private ReportManager(){}
	public static ReportManager getInstance(){
		if(null == instance){
			instance = new ReportManager();
		}
		return instance;
	}

	/**
	 * 上报设备、用户信息
	 */
	public void reportUser(Context activity, AccountCallback callback){
		try {
			AccountInfo model = LoginStore.getInstance().getLastLoginUser();
			JSONObject params = new JSONObject();
			if(model != null){
				if(isValid(model.getUid())){
					params.put("uid", model.getUid());
				}
				if(isValid(model.getPassword())){
					params.put("password", model.getPassword());
				}
			}
			// May replace the stored uid with the signed-in account's uid.
			RequestParams.getInstance().fillDeviceInfo(activity, params);

			AppInitService.getInstance().requestAppInit(activity, params, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isValid(String value){
		boolean flag = false;
		if(value!=null&&!"".equals(value)){
			flag = true;
		}
		return flag;
	}
}
