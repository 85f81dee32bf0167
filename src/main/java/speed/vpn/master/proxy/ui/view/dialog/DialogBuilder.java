/*
 * Builds a centered dialog from one layout holding a title, a message, a single button, a content
 * area and an ad container. Each setter changes its view and returns the builder as B, so calls
 * can be chained from subclasses. show reuses the dialog the base builder already holds or creates
 * one, and shows it only while autoShow is true.
 */
package speed.vpn.master.proxy.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.dialog.BaseDialogBuilder;

import com.melnovio.vpn.master.proxy.R;
import speed.vpn.master.proxy.ads.AdDisplayManager;

/**
 * The (B) this casts are unchecked and hold only when a subclass passes its own type as B.
 */
public class DialogBuilder<B extends DialogBuilder<?>> extends BaseDialogBuilder<B> {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView buttonView;
    private final View messageDivider;
    private final ViewGroup contentContainer;
    private final FrameLayout adContainer;
    private boolean autoShow = true;

    public DialogBuilder(Context context) {
        super(context);
        setContentView(R.layout.dialog);
        setAnimStyle(com.base.style.AnimStyle.DEFAULT);
        setGravity(Gravity.CENTER);

        contentContainer = (ViewGroup) findViewById(R.id.layContent);
        titleView = (TextView) findViewById(R.id.mTitle);
        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        messageView = (TextView) findViewById(R.id.messageView);
        messageDivider = findViewById(R.id.dialogMessageDivider);
        buttonView = (TextView) findViewById(R.id.mButton);
        setOnClickListener(messageView, buttonView);
    }

    public B setTitleText(CharSequence content) {
        titleView.setText(content);
        return (B) this;
    }

    public void show() {
        if (autoShow) {
            (getDialog() != null ? getDialog() : create()).show();
        }
    }

    public B setMessageText(CharSequence content) {
        messageView.setText(content);
        // The divider is shown only with text: null or "" gives GONE, while "OK" gives VISIBLE.
        messageDivider.setVisibility((content == null || "".equals(content.toString())) ? View.GONE : View.VISIBLE);
        return (B) this;
    }

    public B setButtonText(CharSequence content) {
        buttonView.setText(content);
        return (B) this;
    }

    public B setContentLayout(int resId) {
        // Inflating against the container without attaching gives the view that container's layout
        // params; addContentView then inserts it.
        addContentView(LayoutInflater.from(getContext()).inflate(resId, contentContainer, false));
        return (B) this;
    }

    public B addContentView(View view) {
        // Index 1 places the view after the container's first child; addView throws
        // IndexOutOfBoundsException if the container has no children.
        contentContainer.addView(view, 1);
        return (B) this;
    }

    public B showAd(boolean show) {
        if (show) {
            // Passing false leaves the ad container untouched; the banner goes into adContainer
            // inside this dialog.
            AdDisplayManager.getInstance().showBanner(getActivity(), 12, adContainer);
        }
        return (B) this;
    }
}
