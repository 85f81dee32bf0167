/*
 * Setters store the content layout, window animation, gravity and cancelable flag, and build turns
 * them into a new BaseDialog with the platform's light no-action-bar dialog theme. create also
 * keeps the built dialog, so getDialog and dismiss act on it; build alone does not keep it. Views
 * can be looked up in the inflated content before building and wired to this builder's onClick,
 * which subclasses override.
 */
package com.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.base.BaseDialog;

/**
 * Builds a BaseDialog around one content layout. B is the subclass, so chained setters keep
 * returning it. The builder listens to the clicks of the views handed to setOnClickListener.
 */
public class BaseDialogBuilder<B extends BaseDialogBuilder<?>> implements View.OnClickListener {

    private final Context context;
    /**
     * Null until setContentView runs. findViewById, findView and build all use it, so
     * setContentView must come first.
     */
    private View contentView;
    private int animStyle;
    private int gravity;
    private boolean cancelable = true;
    private BaseDialog dialog;

    public BaseDialogBuilder(Context context) {
        this.context = context;
    }

    public B setContentView(int layoutId) {
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container.
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        // Unchecked cast to B, which holds only when B is the actual subclass.
        return (B) this;
    }

    public B setAnimStyle(int style) {
        animStyle = style;
        return (B) this;
    }

    public B setGravity(int gravity) {
        this.gravity = gravity;
        return (B) this;
    }

    public B setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (B) this;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public <V extends View> V findView(int id) {
        // Unchecked cast: a wrong V fails with ClassCastException at the caller's assignment.
        return (V) contentView.findViewById(id);
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        Context ctx = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity turns up. It
        // returns null once the chain reaches a base that is not a wrapper, as with an application
        // context.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    public BaseDialog getDialog() {
        return dialog;
    }

    public BaseDialog build() {
        BaseDialog built = new BaseDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        built.setContentView(contentView);
        built.setCancelable(cancelable);
        Window window = built.getWindow();
        if (window != null) {
            // animStyle and gravity are 0 when their setters were not called.
            window.setWindowAnimations(animStyle);
            window.setGravity(gravity);
        }
        return built;
    }

    public BaseDialog create() {
        // Each call builds a new dialog, and dismiss then acts only on the latest one.
        dialog = build();
        return dialog;
    }

    public void dismiss() {
        // Does nothing when only build was used, since build does not store its dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
