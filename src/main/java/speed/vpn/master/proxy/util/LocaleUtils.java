package speed.vpn.master.proxy.util;

import android.content.Context;

import java.util.Locale;

/**
 * The user's first locale as "language-COUNTRY", e.g. "zh-CN".
 */
public class LocaleUtils {

    public static String getLanguage(Context context) {
        // Only the first of the preferred locales is used. A locale with no country gives e.g.
        // "en-".
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
