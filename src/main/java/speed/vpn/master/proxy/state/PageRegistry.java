/*
 * Holds two fixed, ordered lists of page-name strings, built once when the singleton is first
 * requested. The openPage entry point ignores its activity and page name and returns without doing
 * anything. No method in this class reads or changes the lists after construction, so the names
 * added in the constructor are their entire content.
 */
package speed.vpn.master.proxy.state;

import android.app.Activity;

import java.util.ArrayList;

public class PageRegistry {
    private static PageRegistry instance;
    /**
     * Twenty-two names kept in insertion order, starting with the three loading names.
     */
    private ArrayList<String> pageNames = new ArrayList<String>();
    /**
     * Holds only the two names added in the constructor, separate from pageNames.
     */
    private ArrayList<String> serverPageNames = new ArrayList<String>();

    private PageRegistry() {
        pageNames.add("loading");
        pageNames.add("loading_home");
        pageNames.add("loading_home_sub");
        pageNames.add("l_h_s_home");
        pageNames.add("l_h_s_home_connect");
        pageNames.add("l_h_s_home_store");
        pageNames.add("l_h_s_home_store_home");
        pageNames.add("l_h_s_home_server");
        pageNames.add("l_h_s_home_connect_video");
        pageNames.add("l_h_s_home_connect_video_home");
        pageNames.add("l_h_s_home_get");
        pageNames.add("l_h_s_home_get_video");
        pageNames.add("l_h_s_home_get_video_home");
        pageNames.add("l_h_s_home_user");
        pageNames.add("l_h_s_home_user_home");
        pageNames.add("l_h_s_home_user_premium");
        pageNames.add("l_h_s_home_user_feedback");
        pageNames.add("l_h_s_home_user_upgrade");
        pageNames.add("l_h_s_home_user_rate");
        pageNames.add("l_h_s_home_user_faq");
        pageNames.add("l_h_s_home_server_free");
        pageNames.add("l_h_s_home_server_free_vip");

        serverPageNames.add("l_h_s_home_server_home");
        serverPageNames.add("l_h_s_home_server_home_connect");
    }

    public static PageRegistry getInstance() {
        if (instance == null) {
            instance = new PageRegistry();
        }
        return instance;
    }

    /**
     * Can be called at any time with any arguments, including null, and has no effect.
     */
    public void openPage(Activity activity, String pageName) {
        // No-op.
    }
}
