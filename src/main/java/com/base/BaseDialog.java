package com.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that a BaseDialogBuilder builds.
 */
public class BaseDialog extends Dialog {

    /**
     * themeResId picks the dialog theme; the builder passes a light theme without an action bar.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
