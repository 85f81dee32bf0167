/*
 * Feeds a fixed list of pre-built ImageViews to a ViewPager as banner pages. Each page object is
 * the ImageView itself, so pages are added to and removed from the pager container directly and
 * matched by identity.
 */
package speed.vpn.master.proxy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter{
    private ArrayList<ImageView> views;

    public BannerPagerAdapter(ArrayList<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Inserts the view at child index 0 and returns that same view, which isViewFromObject then
     * matches by reference.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
