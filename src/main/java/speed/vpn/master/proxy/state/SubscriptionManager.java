/*
 * Keeps the consent flag as one boolean in a private preferences file and reads the subscription
 * switch from the config that EventTracker returns. The singleton is made on the first getInstance
 * call and holds no fields of its own.
 */
package speed.vpn.master.proxy.state;

import android.content.Context;

import speed.vpn.master.proxy.FasterApplication;

/**
 * The privacy consent, kept in preferences, and whether the remote config turns the
 * subscription page on (sub_open 1).
 */
public class SubscriptionManager {
    /**
     * The write and the read share this file and key, so renaming either makes an already stored
     * consent read as false.
     */
    private static final String PREFS = "privacy_info";
    private static final String KEY_ACCEPTED = "privacy_accepted";

    private static SubscriptionManager instance;

    public static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    /**
     * apply() saves asynchronously, but an isPrivacyAccepted call made just after it sees true.
     */
    public void acceptPrivacy() {
        FasterApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ACCEPTED, true).apply();
    }

    /**
     * Reads false until acceptPrivacy has run, because false is the default.
     */
    public boolean isPrivacyAccepted(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ACCEPTED, false);
    }

    /**
     * Only a sub_open of exactly 1 turns the page on.
     */
    public boolean isEnabled(Context context) {
        return EventTracker.getInstance().getConfig(context).getSubOpen() == 1;
    }
}
