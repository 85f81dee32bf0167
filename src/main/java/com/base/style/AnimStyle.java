package com.base.style;

/**
 * Window animation styles for dialogs.
 */
public final class AnimStyle {
    /** The platform's dialog animation. */
    public static final int DEFAULT = android.R.style.Animation_Dialog;

    /**
     * Holds constants only and cannot be instantiated.
     */
    private AnimStyle() {
    }
}
