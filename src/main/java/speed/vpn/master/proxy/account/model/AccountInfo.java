/*
 * Holds an account's uid, password and subscribed flag, filled by setters or by parsing a server
 * JSON object. The JSON constructor copies each key only when it is present, so missing keys keep
 * the defaults of empty strings and false. Entries under other_account become AccountInfo objects
 * built with the no-argument constructor and then setters. Entries under device_manager become
 * DeviceInfo objects. A parsing exception is caught and printed, so the constructor does not throw
 * it.
 */
package speed.vpn.master.proxy.account.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountInfo {
    private String uid="";
    private String password="";
    /**
     * Boxed flag that starts as false, so it holds false until JSON or setSubscribed changes it.
     */
    private Boolean subscribed = false;
    /**
     * Stays null unless the JSON holds a non-empty array under the matching key; an empty array
     * also leaves it null.
     */
    private ArrayList<AccountInfo> otherAccounts=null;
    private ArrayList<DeviceInfo> deviceManagers=null;

    public AccountInfo(){

    }
    public AccountInfo(JSONObject jsonObject) {
        try {
            if (jsonObject.has("uid")) {
                this.uid = jsonObject.getString("uid");
            }
            if (jsonObject.has("password")) {
                this.password = jsonObject.getString("password");
            }
            if (jsonObject.has("email")) {
                jsonObject.getString("email");
            }
            if (jsonObject.has("sub_status")) {
                // Only the exact value 1 counts as subscribed; for example 0 or 2 both give false.
                subscribed = jsonObject.getInt("sub_status") == 1;
            }
            if (jsonObject.has("end_expire_time")) {
                if (subscribed) {
                    jsonObject.getLong("end_expire_time");
                }
            }

            if (jsonObject.has("other_account")) {
                JSONArray arr = jsonObject.getJSONArray("other_account");
                if (arr != null && arr.length() > 0) {
                    otherAccounts=new ArrayList<AccountInfo>();
                    for (int i = 0; i < arr.length(); i++) {
                        // Each nested account keeps the default password and subscribed flag; only
                        // uid is copied onto it.
                        AccountInfo other=new AccountInfo();
                        JSONObject otherObj = arr.getJSONObject(i);
                        if (otherObj.has("uid")) {
                            other.setUid( otherObj.getString("uid"));
                        }

                        if (otherObj.has("email")) {
                            other.setEmail( otherObj.getString("email"));
                        }

                        otherObj.has("is_vip");
                        otherAccounts.add(other);
                    }
                }
            }

            if (jsonObject.has("device_manager")) {
                JSONArray arr = jsonObject.getJSONArray("device_manager");
                if (arr != null && arr.length() > 0) {
                    deviceManagers=new ArrayList<DeviceInfo>();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject deviceObj = arr.getJSONObject(i);
                        deviceManagers.add(new DeviceInfo(deviceObj));
                    }
                }
            }

        } catch (Exception ig) {
            // Fields read before the exception keep their values and later ones keep their
            // defaults; for example, a sub_status that can't be read as a number stops parsing
            // before the lists.
            ig.printStackTrace();
        }
    }

    public String getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setEmail(String email) {

    }

    public void setEndExpireTime(long expireTime) {

    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }
}
