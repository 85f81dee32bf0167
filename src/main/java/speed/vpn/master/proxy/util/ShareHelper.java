/*
 * Wraps a plain-text ACTION_SEND intent in a system chooser.
 */
package speed.vpn.master.proxy.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the system chooser.
 */
public class ShareHelper {

    public static void share(Activity activity, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The title serves as both the subject and the chooser's heading.
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
