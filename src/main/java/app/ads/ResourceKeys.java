package app.ads;

/**
 * Names of the files the ad and pay modules bundle: assets opened through the AssetManager, and
 * images under assets/res/ that are read from the classpath (the APK root).
 */
public class ResourceKeys {
    /**
     * Prefix for classpath lookups. The assets folder sits at the APK root, so these paths go
     * through a class loader, not the AssetManager.
     */
    private static final String IMAGES = "assets/res/";

    /** Hex of the DES-encrypted default ad config. */
    public static String getSecret() {
        return "ad_config.dat";
    }

    /** Channel options (ad unit ids, ad_break, ...) as java .properties. */
    public static String getConfigAssetName() {
        return "cha.chg";
    }

    /** Hex of the DES-encrypted billing catalog. */
    public static String getPayConfigFile() {
        return "pay_config.dat";
    }

    public static String getImageName() {
        return IMAGES + "splash_image.png";
    }

    public static String getBackgroundName() {
        return IMAGES + "splash_bg.png";
    }

    /** Background of product row n, counted from 1. */
    public static String getBgName(int n) {
        // n is appended as given, so n = 2 gives assets/res/pay_item_bg2.png. Nothing here checks
        // that a file exists for that n.
        return IMAGES + "pay_item_bg" + n + ".png";
    }

    public static String getPayListBackground() {
        return IMAGES + "pay_list_bg.png";
    }

    public static String getPayCloseIcon() {
        return IMAGES + "pay_close.png";
    }

    public static String getAdBackground() {
        return IMAGES + "ad_bg.png";
    }

    public static String getAdCloseIcon() {
        return IMAGES + "ad_close.png";
    }

    public static String getAdSkipIcon() {
        return IMAGES + "ad_skip.png";
    }

    public static String getAdInstallIcon() {
        return IMAGES + "ad_install.png";
    }

    public static String getAdIconKey() {
        return IMAGES + "ad_icon.png";
    }

    public static String getButtonKey() {
        return IMAGES + "ad_button.png";
    }
}
