package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of one inflated layout, so callers reach them without
 * repeated lookups. Every field is non-null once bind returns.
 */
public final class ActivityVipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backListview;
    public final RelativeLayout backListviewLayout;
    public final LinearLayout btnLayout;
    public final TextView des;
    public final RelativeLayout listLayout;
    public final ImageView month;
    public final LinearLayout storeAd;
    public final ScrollView storeScroll;
    public final TextView subDesc;
    public final LinearLayout subNowLayout;
    public final TextView subNowText;
    public final LinearLayout topLayout;
    public final ImageView week;
    public final ImageView year;

    /**
     * Private so instances come only from bind or inflate, which check that every child view
     * exists. The argument order must match the call in bind.
     */
    private ActivityVipBinding(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView textView, RelativeLayout relativeLayout2, ImageView imageView2, LinearLayout linearLayout3, ScrollView scrollView, TextView textView2, LinearLayout linearLayout4, TextView textView3, LinearLayout linearLayout5, ImageView imageView3, ImageView imageView4) {
        this.rootView = linearLayout;
        this.backListview = imageView;
        this.backListviewLayout = relativeLayout;
        this.btnLayout = linearLayout2;
        this.des = textView;
        this.listLayout = relativeLayout2;
        this.month = imageView2;
        this.storeAd = linearLayout3;
        this.storeScroll = scrollView;
        this.subDesc = textView2;
        this.subNowLayout = linearLayout4;
        this.subNowText = textView3;
        this.topLayout = linearLayout5;
        this.week = imageView3;
        this.year = imageView4;
    }

    /**
     * Looks up each required child by resource ID, and any null aborts the whole bind. The root
     * itself is cast to LinearLayout, so passing a view of another type throws ClassCastException.
     */
    public static ActivityVipBinding bind(View view) {
        // i always holds the ID being looked up, so the exception at the end names the first child
        // that was missing.
        int i = R.id.back_listview;
        ImageView imageView = view.findViewById(R.id.back_listview);
        if (imageView != null) {
            i = R.id.back_listview_layout;
            RelativeLayout relativeLayout = view.findViewById(R.id.back_listview_layout);
            if (relativeLayout != null) {
                i = R.id.btn_layout;
                LinearLayout linearLayout = view.findViewById(R.id.btn_layout);
                if (linearLayout != null) {
                    i = R.id.des;
                    TextView textView = view.findViewById(R.id.des);
                    if (textView != null) {
                        i = R.id.list_layout;
                        RelativeLayout relativeLayout2 = view.findViewById(R.id.list_layout);
                        if (relativeLayout2 != null) {
                            i = R.id.month;
                            ImageView imageView2 = view.findViewById(R.id.month);
                            if (imageView2 != null) {
                                i = R.id.store_ad;
                                LinearLayout linearLayout2 = view.findViewById(R.id.store_ad);
                                if (linearLayout2 != null) {
                                    i = R.id.store_scroll;
                                    ScrollView scrollView = view.findViewById(R.id.store_scroll);
                                    if (scrollView != null) {
                                        i = R.id.sub_desc;
                                        TextView textView2 = view.findViewById(R.id.sub_desc);
                                        if (textView2 != null) {
                                            i = R.id.sub_now_layout;
                                            LinearLayout linearLayout3 = view.findViewById(R.id.sub_now_layout);
                                            if (linearLayout3 != null) {
                                                i = R.id.sub_now_text;
                                                TextView textView3 = view.findViewById(R.id.sub_now_text);
                                                if (textView3 != null) {
                                                    i = R.id.top_layout;
                                                    LinearLayout linearLayout4 = view.findViewById(R.id.top_layout);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.week;
                                                        ImageView imageView3 = view.findViewById(R.id.week);
                                                        if (imageView3 != null) {
                                                            i = R.id.year;
                                                            ImageView imageView4 = view.findViewById(R.id.year);
                                                            if (imageView4 != null) {
                                                                // The root is not looked up by ID. The view passed
                                                                // in is the root and becomes rootView.
                                                                return new ActivityVipBinding((LinearLayout) view, imageView, relativeLayout, linearLayout, textView, relativeLayout2, imageView2, linearLayout2, scrollView, textView2, linearLayout3, textView3, linearLayout4, imageView3, imageView4);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static ActivityVipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, and the view is added by hand when z
     * is true. A null viewGroup with z true throws NullPointerException.
     */
    public static ActivityVipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_vip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
