/*
 * Static soft-keyboard helpers. Each fetches the InputMethodManager from the given context per
 * call and does nothing when the view is null.
 */
package com.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers around InputMethodManager.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(Context context, View view) {
        if (view != null) {
            // Focus comes first, since the input method shows only for the focused view.
            view.requestFocus();
            manager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            // Hides by the view's window token, so the view must be attached to a window.
            manager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(Context context, View view) {
        if (view != null) {
            // The flags 0 and 0 toggle with no show or hide hint.
            manager(context).toggleSoftInput(0, 0);
        }
    }
}
