/*
 * Singleton front for AdConfig2 that decides whether an ad is shown. Whenever the event tracker's
 * VIP state equals 100, the show methods skip the ad. showAd and showAdWithCallback also skip it
 * while AppState is both running and paused. The listener variants still report a skip, through
 * onComplete or onLimit, so callers waiting on them can continue.
 */
package speed.vpn.master.proxy.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads2.AdConfig2;
import com.tencent.ads.infos.PlaybackListener;
import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.state.EventTracker;

public class AdDisplayManager {

    private static AdDisplayManager instance;

    private AdDisplayManager() {

    }

    public static AdDisplayManager getInstance() {
        if (instance == null) {
            instance = new AdDisplayManager();
        }
        return instance;
    }

    /**
     * Clears only the static reference; the next getInstance builds a new object, while existing
     * references stay usable.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public void showBanner(final Activity context, final int ad_position, final FrameLayout adLayout) {
        showBannerAd(context, ad_position, adLayout, true);
    }

    public void showBannerAd(final Activity context, final int adPosition, final FrameLayout adLayout, final boolean switchView) {
        if (EventTracker.getInstance().getVipState() != 100) {
            // The position is passed as a string; for example 3 becomes "3".
            AdConfig2.showAdInLayout(context, adPosition+"", adLayout, switchView);
        }
    }

    public void showAdWithListener(final Activity context, final int adPosition, final AdConfig2.CompletionListener listener) {
        if (EventTracker.getInstance().getVipState() != 100) {
            AdConfig2.showAdWithListener(context, adPosition+"", listener);
        } else if (listener != null) {
            // Completes synchronously when skipped, so the caller's continuation runs at once.
            listener.onComplete();
        }
    }

    public void hideBanner(final FrameLayout adLayout) {
        // Only hides the view; AdConfig2 is not told.
        adLayout.setVisibility(View.GONE);
    }


    public void showAd(final Activity context, final int adPosition) {
        if (EventTracker.getInstance().getVipState() == 100)
            return;

        // Both flags must be true to skip; running alone still loads the ad.
        if (AppState.isRunning && AppState.isPaused)
            return;

        AdConfig2.loadAd(context, adPosition);
    }
    public void showAdWithCallback(final Activity context, final int adPosition, final PlaybackListener linstener) {
        // Mode 100 and the paused case report through onLimit(adPosition) at once.
        if (EventTracker.getInstance().getVipState() == 100){
            if (linstener != null) {
                linstener.onLimit(adPosition);
            }
            return;
        }
        if (AppState.isRunning && AppState.isPaused){
            if (linstener != null) {
                linstener.onLimit(adPosition);
            }
            return;
        }

        AdConfig2.loadAdWithCallback(context, adPosition, linstener);
    }

    public boolean isAdReady(final Activity context) {
        // The activity argument is not used.
        return AdConfig2.isAdAvailable();
    }
}
