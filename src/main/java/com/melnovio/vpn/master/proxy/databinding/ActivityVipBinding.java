package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
        int i = 2131296404;
        ImageView imageView = view.findViewById(2131296404);
        if (imageView != null) {
            i = 2131296405;
            RelativeLayout relativeLayout = view.findViewById(2131296405);
            if (relativeLayout != null) {
                i = 2131296431;
                LinearLayout linearLayout = view.findViewById(2131296431);
                if (linearLayout != null) {
                    i = 2131296502;
                    TextView textView = view.findViewById(2131296502);
                    if (textView != null) {
                        i = 2131296687;
                        RelativeLayout relativeLayout2 = view.findViewById(2131296687);
                        if (relativeLayout2 != null) {
                            i = 2131296763;
                            ImageView imageView2 = view.findViewById(2131296763);
                            if (imageView2 != null) {
                                i = 2131296977;
                                LinearLayout linearLayout2 = view.findViewById(2131296977);
                                if (linearLayout2 != null) {
                                    i = 2131296978;
                                    ScrollView scrollView = view.findViewById(2131296978);
                                    if (scrollView != null) {
                                        i = 2131296980;
                                        TextView textView2 = view.findViewById(2131296980);
                                        if (textView2 != null) {
                                            i = 2131296981;
                                            LinearLayout linearLayout3 = view.findViewById(2131296981);
                                            if (linearLayout3 != null) {
                                                i = 2131296982;
                                                TextView textView3 = view.findViewById(2131296982);
                                                if (textView3 != null) {
                                                    i = 2131297036;
                                                    LinearLayout linearLayout4 = view.findViewById(2131297036);
                                                    if (linearLayout4 != null) {
                                                        i = 2131297289;
                                                        ImageView imageView3 = view.findViewById(2131297289);
                                                        if (imageView3 != null) {
                                                            i = 2131297298;
                                                            ImageView imageView4 = view.findViewById(2131297298);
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
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, and the view is added by hand when z
     * is true. A null viewGroup with z true throws NullPointerException.
     */
    public static ActivityVipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131492917, viewGroup, false);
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
