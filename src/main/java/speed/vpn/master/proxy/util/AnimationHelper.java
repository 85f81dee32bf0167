/*
 * Starts a linear rotation on a view, optionally repeating forever, wrapped in an AnimationSet and
 * reached through a lazily created singleton.
 */
package speed.vpn.master.proxy.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationHelper {

    private AnimationHelper() {
    }

    private static AnimationHelper instance;

    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    /**
     * start and end are degrees. The pivot is half of screenWidth and screenHeight in pixels,
     * measured from the view's top-left, so passing 200 and 100 turns the view around (100, 50).
     * Without repeat the rotation plays once over duration milliseconds.
     */
    public void rotate(View targetView, int start, int end, int duration,
                       int screenWidth, int screenHeight, boolean repeat) {
        try {
            RotateAnimation ra = new RotateAnimation(start, end,
                    screenWidth / 2, screenHeight / 2);
            ra.setDuration(duration);
            if (repeat) {
                ra.setRepeatCount(Animation.INFINITE);
            }
            // false means the set does not impose its own interpolator, so the linear one set on
            // the rotation is the one used.
            AnimationSet animationSet = new AnimationSet(false);
            ra.setInterpolator(new LinearInterpolator());
            animationSet.addAnimation(ra);
            if (targetView != null) {
                targetView.startAnimation(animationSet);
            }
        } catch (Exception e) {
            // Any exception during setup is only printed, and the view is left unanimated.
            e.printStackTrace();
        }
    }
}
