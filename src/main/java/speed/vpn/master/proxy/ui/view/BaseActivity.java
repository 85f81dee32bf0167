/*
 * Records the screen size in pixels during onCreate and offers helpers that size views from it.
 * scaleWidth and scaleHeight map values given against a 375 by 667 reference to the real screen,
 * and the percent helpers take a share of it. onCreate also applies window flags and a full-screen
 * layout. If that setup throws, the error is printed and the sizes stay 0, so every helper returns
 * 0.
 */
package speed.vpn.master.proxy.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import speed.vpn.master.proxy.window.WindowFlagManager;

public class BaseActivity extends Activity {

    protected int screenWidth = 0, screenHeight = 0;
    protected int defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * The cast is unchecked; a wrong target type fails with ClassCastException where the result is
     * assigned.
     */
    public <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    /**
     * Multiplies before dividing, and integer division truncates: on a 1080-pixel-wide screen,
     * scaleWidth(100) is 108000/375 = 288.
     */
    protected int scaleWidth(int value) {
        return screenWidth * value / 375;
    }

    /**
     * On a 1920-pixel-high screen, scaleHeight(50) is 96000/667, which truncates to 143.
     */
    protected int scaleHeight(int value) {
        return screenHeight * value / 667;
    }

    protected int widthPercent(int value) {
        return screenWidth * value / 100;
    }

    protected int heightPercent(int value) {
        return screenHeight * value / 100;
    }

    /**
     * Looks the platform dimension up by name and returns 0 when it is not found or the lookup
     * throws, so callers get no inset rather than an error.
     */
    protected int getStatusBarHeight() {
        try {
            int resourceId = getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            WindowFlagManager.getInstance().applyFlags(this);


            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            View decorView = this.getWindow().getDecorView();//获取根视图
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//全屏布局，浅色状态栏

            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    protected void applyLayoutParams(View view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
    }
}
