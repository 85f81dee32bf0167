/*
 * Base activity that builds its view binding by reflection and filters out double clicks.
 * getContentView reads the binding class from the subclass's generic type, calls its static
 * inflate method once, and on that first inflation sets up the status bar and caches the screen
 * size. scaleWidth and scaleHeight scale sizes against that cached size. Clicks reach
 * onSingleClick only when they are not a repeat on the same view within 500 ms.
 */
package speed.vpn.master.proxy.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.base.BaseActivity;
import com.base.util.KeyboardUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import com.melnovio.vpn.master.proxy.R;
import speed.vpn.master.proxy.window.WindowFlagManager;

public abstract class AppActivity<T extends ViewBinding> extends BaseActivity {

    private long lastClickTime ;//上次点击的时间
    private int doubleClickInterval = 500 ; //双击的间隔
    private View lastClickView;

    /**
     * Compares against the last clicked view; for example, clicks on one view at 0, 300 and 900 ms
     * give false, true (300 < 500) and false (600 ≥ 500). The time updates on every click, so
     * steady taps 300 ms apart are all suppressed after the first.
     */
    private boolean isDoubleClick(final View view){
        boolean isDoubleClick = false ;
        long nowTime = System.currentTimeMillis() ;
        if(lastClickView != null && lastClickView == view){
            long elapsed = nowTime - lastClickTime;
            if( elapsed< doubleClickInterval){
                isDoubleClick = true ;
            }
            lastClickTime = nowTime ;
        }else{
            lastClickView = view ;
            lastClickTime = nowTime ;
            isDoubleClick = false;
        }
        return isDoubleClick;
    }

    @Override
    public void onClick(View view) {
        if(!isDoubleClick(view)){
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);

    /**
     * Both stay 0 until setupImmersiveStatusBar runs, so the scale methods return 0 before the
     * binding is inflated.
     */
    protected int screenWidth = 0, screenHeight = 0;

    protected T binding;

    /**
     * 通过泛型参数的 inflate 方法创建视图绑定
     */
    @SuppressLint("NewApi")
    @Override
    protected View getContentView() {
        getClass().getName();
        // The runtime class's direct superclass must be parameterized with the binding class as
        // its first type argument, so a concrete activity should extend AppActivity<SomeBinding>
        // directly.
        Class bindingClass =
                (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Inflates only once; later calls return the same root without redoing the status bar
            // setup.
            if (binding == null) {
                Method inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
                // inflate is static, so it is invoked with a null receiver.
                binding = (T) inflate.invoke(null, getLayoutInflater());
                setupImmersiveStatusBar();
            }
            return binding.getRoot();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached only when a reflection step throws one of the caught exceptions.
        return null;
    }

    /**
     * 获取系统状态栏高度
     */
    protected int getStatusBarHeight() {
        int result = 0;
        try {
            // Looks up the platform's dimension resource; it stays 0 if the resource is missing or
            // the lookup throws.
            final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception ig) {
            ig.printStackTrace();
        } catch (Error igo) {
            igo.printStackTrace();
        }
        return result;
    }

    protected int scaleHeight(final int height) {
        // Scales against a 375×667 reference with integer math; for example, a 1334-pixel-high
        // screen turns 100 into 200, and a 1080-pixel-wide screen turns width 10 into 28 (10800 /
        // 375 = 28.8, truncated).
        return screenHeight * height / 667;
    }

    protected int scaleWidth(final int width) {
        return screenWidth * width / 375;
    }

    private boolean statusBarDark = false;
    private boolean lightStatusBar = true;

    /**
     * 状态栏透明处理
     */
    protected void setupImmersiveStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the layout extends under the status bar, and statusBarDark chooses
            // its color.
            int option =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            ;
            getWindow().getDecorView().setSystemUiVisibility(option);
            if (statusBarDark) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lightStatusBar) {
            // This call replaces the earlier flags, so LAYOUT_STABLE is dropped.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        WindowFlagManager.getInstance().applyFlags(this);

        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);


        // Set regardless of version or lightStatusBar, so the decor view always ends with these
        // two flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics that give the cached width and height used by the scale methods.
        manager.getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    @Override
    public void showKeyboard(View edit) {
        KeyboardUtils.showKeyboard(this, edit);
    }

    @Override
    public void hideKeyboard(View edit) {
        KeyboardUtils.hideKeyboard(this, edit);
    }

    @Override
    public void toggleSoftInput(View edit) {
        KeyboardUtils.toggleSoftInput(this, edit);
    }
}
