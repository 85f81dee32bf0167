/*
 * Callback for account-loading results: one method for success, one for failure.
 */
package speed.vpn.master.proxy.account.callback;

import speed.vpn.master.proxy.account.model.AccountInfo;

public interface AccountCallback {
    void onAccountLoaded(int status, AccountInfo account);

    void onAccountError(int status, String message);
}
