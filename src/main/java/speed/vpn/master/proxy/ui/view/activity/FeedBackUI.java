/*
 * Collects an email and a feedback text and posts them as JSON to the feedback URL from
 * ConfigStore. initView sets an asset image as the window background, sets the close icon and
 * routes taps on submit, cancel and close into onSingleClick. Submit starts postComment only when
 * content is non-empty, then returns RESULT_OK and closes in either case. Cancel and close just
 * finish.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.base.util.KeyboardUtils;
import com.melnovio.vpn.master.proxy.databinding.ActivityFeedbackUiBinding;

import org.json.JSONObject;

import speed.vpn.master.proxy.base.AppActivity;
import speed.vpn.master.proxy.network.BackendClient;
import speed.vpn.master.proxy.network.PayloadBuilder;
import speed.vpn.master.proxy.network.urls.ConfigStore;
import speed.vpn.master.proxy.util.BitmapCache;
import speed.vpn.master.proxy.util.Logger;

public class FeedBackUI extends AppActivity<ActivityFeedbackUiBinding> {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(BitmapCache.getInstance().getDrawable(FeedBackUI.this,
                "assets/res/common_drawable/self_translate.png"));

        // These three views are the ones whose taps reach onSingleClick.
        setOnClickViews(binding.submit, binding.cancelButton, binding.ivClose);
        Drawable closeIcon = BitmapCache.getInstance().getDrawable(FeedBackUI.this,
                "assets/res/common_drawable/common_back_black.png");
        binding.ivClose.setImageDrawable(closeIcon);
    }

    /**
     * Returns at once; the network work runs on a new thread, so the caller never learns whether
     * the post succeeded.
     */
    public void postComment(final String email, final String content) {
        Thread thread = new Thread() {//三次尝试
            public void run() {
                try {
                    String url = ConfigStore.getInstance().getFeedBackUrl();

                    JSONObject data = new JSONObject();
                    // Null fields are sent as empty strings, so both keys are always in the
                    // payload.
                    if (email == null) data.put("email", "");
                    else data.put("email", email);
                    if (content == null) data.put("content", "");
                    else data.put("content", content);
                    String json = PayloadBuilder.buildCommonJson(FeedBackUI.this, data);
                    Logger.logLine("postComment = " + json);
                    // An empty reply counts as a failed try and any non-empty reply ends the loop,
                    // so three empty replies end it with only the payload logged. Because the try
                    // encloses the loop, an exception from post skips any tries left.
                    for (int i = 0; i < 3; i++) {
                        String reply = BackendClient.post(url, json, FeedBackUI.this);
                        if ("".equals(reply))
                            continue;
                        Logger.logLine("postComment = netData1" + reply);
                        break;
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        };
        thread.start();
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSingleClick(View v) {
        if (v == binding.submit) {
            String email = binding.userEmail.getText().toString();
            String content = binding.suggestions.getText().toString();
            // Only the content is required, and an empty email is still sent. With empty content
            // nothing is posted, yet the screen still returns RESULT_OK and closes.
            if (!TextUtils.isEmpty(content)) {
                postComment(email, content);
            }
            // The post thread keeps running after finish(). A caller waiting for the result
            // (ReviewActivity) closes too.
            setResult(RESULT_OK);
            finish();
        }

        if (v == binding.ivClose || v == binding.cancelButton) {
            finish();
        }
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {

        KeyboardUtils.toggleSoftInput(this, v);
    }

}
