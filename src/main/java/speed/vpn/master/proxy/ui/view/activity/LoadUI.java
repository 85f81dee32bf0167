/*
 * Displays a transparent portrait screen holding one loading message near the bottom and hands
 * that TextView to the LoadingController singleton, which drives the loading and its text.
 * onCreate registers the page as "first" with PageRegistry, drops a duplicate launcher start,
 * builds the layout, binds the text view and only then starts the controller. If any of these
 * steps throws, MainActivity opens instead. onDestroy logs an analytics event and releases the
 * controller.
 */
package speed.vpn.master.proxy.ui.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import speed.vpn.master.proxy.logging.AnalyticsManager;
import speed.vpn.master.proxy.state.LoadingController;
import speed.vpn.master.proxy.state.PageRegistry;
import speed.vpn.master.proxy.util.AppInfo;
import speed.vpn.master.proxy.window.WindowFlagManager;
import speed.vpn.master.proxy.ui.view.BaseActivity;

public class LoadUI extends BaseActivity {

    private TextView loadingText = null;

    private void buildLayout() {

        RelativeLayout rootView = new RelativeLayout(this);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.TRANSPARENT);
        int deviceHeight = AppInfo.getDisplayMetrics(this).heightPixels;

        // --- Loading Text
        loadingText = new TextView(this);
        loadingText.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingText.setTextColor(0xff60646f);
        loadingText.setTextSize(20);

        RelativeLayout.LayoutParams loadingTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loadingTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Scales a 20-unit bottom margin against a 667-pixel reference height, multiplying before
        // dividing so integer truncation happens once. For example, 1920 pixels gives 38400 / 667
        // = 57, whereas dividing first would give 2 * 20 = 40.
        loadingTextParams.setMargins(0, 0, 0, 20 * deviceHeight / 667);
        loadingText.setLayoutParams(loadingTextParams);

        rootView.addView(loadingText);

        setContentView(rootView);
    }

    private void bindLoadingText() {
        LoadingController.getInstance(this).setLoadingText(loadingText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Runs before the task-root check, so the page is registered even when the activity
            // finishes straight away below.
            PageRegistry.getInstance().openPage(this, "first");
            // A launcher start on top of an existing task just returns to that task
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowFlagManager.getInstance().applyFlags(this);
            buildLayout();
            // Binding needs the TextView that buildLayout creates, and start runs only after
            // binding, so the controller has the view when it begins.
            bindLoadingText();
            LoadingController.getInstance(this).start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup skips the loading screen and goes straight to MainActivity.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Error err) {
            err.printStackTrace();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            AnalyticsManager.getInstance().log(this, "close_loading_page");
            // The field is cleared and the controller released, so neither keeps a reference to
            // this destroyed activity's view.
            loadingText = null;
            LoadingController.getInstance(this).release();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
