/*
 * Gives typed access to the views of the activity_vip layout. bind looks up fourteen child views
 * by ID on a given root, in a fixed order, and stops at the first one that is missing. If all
 * fourteen are found, it casts the root to LinearLayout and keeps every reference in final fields.
 * Both inflate methods create the root from the layout and pass it to bind. The constructor is
 * private and only bind calls it, so every instance comes from bind. Instances hold no other state
 * and never change after construction.
 */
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

public final class ActivityVipBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is exposed only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * The public fields below are never null once an instance exists, because bind throws before
     * construction if any lookup fails.
     */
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
     * Stores the references as given, without checking them. Only bind calls it, and bind has
     * already rejected nulls.
     */
    private ActivityVipBinding(LinearLayout rootView, ImageView backListview, RelativeLayout backListviewLayout, LinearLayout btnLayout, TextView des, RelativeLayout listLayout, ImageView month, LinearLayout storeAd, ScrollView storeScroll, TextView subDesc, LinearLayout subNowLayout, TextView subNowText, LinearLayout topLayout, ImageView week, ImageView year) {
        this.rootView = rootView;
        this.backListview = backListview;
        this.backListviewLayout = backListviewLayout;
        this.btnLayout = btnLayout;
        this.des = des;
        this.listLayout = listLayout;
        this.month = month;
        this.storeAd = storeAd;
        this.storeScroll = storeScroll;
        this.subDesc = subDesc;
        this.subNowLayout = subNowLayout;
        this.subNowText = subNowText;
        this.topLayout = topLayout;
        this.week = week;
        this.year = year;
    }

    /**
     * The nested checks give failure a single exit. For example, if back_listview and
     * back_listview_layout are found but btn_layout is not, id is R.id.btn_layout when control
     * falls out of the nesting, and the message names btn_layout.
     */
    public static ActivityVipBinding bind(View view) {
        // id always holds the ID being looked up, so the exception at the end names the first child
        // that was missing.
        int id = R.id.back_listview;
        ImageView backListview = view.findViewById(R.id.back_listview);
        if (backListview != null) {
            id = R.id.back_listview_layout;
            RelativeLayout backListviewLayout = view.findViewById(R.id.back_listview_layout);
            if (backListviewLayout != null) {
                id = R.id.btn_layout;
                LinearLayout btnLayout = view.findViewById(R.id.btn_layout);
                if (btnLayout != null) {
                    id = R.id.des;
                    TextView des = view.findViewById(R.id.des);
                    if (des != null) {
                        id = R.id.list_layout;
                        RelativeLayout listLayout = view.findViewById(R.id.list_layout);
                        if (listLayout != null) {
                            id = R.id.month;
                            ImageView month = view.findViewById(R.id.month);
                            if (month != null) {
                                id = R.id.store_ad;
                                LinearLayout storeAd = view.findViewById(R.id.store_ad);
                                if (storeAd != null) {
                                    id = R.id.store_scroll;
                                    ScrollView storeScroll = view.findViewById(R.id.store_scroll);
                                    if (storeScroll != null) {
                                        id = R.id.sub_desc;
                                        TextView subDesc = view.findViewById(R.id.sub_desc);
                                        if (subDesc != null) {
                                            id = R.id.sub_now_layout;
                                            LinearLayout subNowLayout = view.findViewById(R.id.sub_now_layout);
                                            if (subNowLayout != null) {
                                                id = R.id.sub_now_text;
                                                TextView subNowText = view.findViewById(R.id.sub_now_text);
                                                if (subNowText != null) {
                                                    id = R.id.top_layout;
                                                    LinearLayout topLayout = view.findViewById(R.id.top_layout);
                                                    if (topLayout != null) {
                                                        id = R.id.week;
                                                        ImageView week = view.findViewById(R.id.week);
                                                        if (week != null) {
                                                            id = R.id.year;
                                                            ImageView year = view.findViewById(R.id.year);
                                                            if (year != null) {
                                                                // The root is cast only after all fourteen lookups
                                                                // succeed. A root that is not a LinearLayout throws
                                                                // ClassCastException here rather than the
                                                                // NullPointerException below.
                                                                return new ActivityVipBinding((LinearLayout) view, backListview, backListviewLayout, btnLayout, des, listLayout, month, storeAd, storeScroll, subDesc, subNowLayout, subNowText, topLayout, week, year);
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
        // Reached only when some lookup returned null. getResourceName turns id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false. The returned root is not attached anywhere and, having no
     * parent, gets no layout params built from its XML layout attributes.
     */
    public static ActivityVipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, and the view is added by hand when
     * attachToParent is true. A null viewGroup with attachToParent true throws NullPointerException.
     */
    public static ActivityVipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is still passed so the inflater can build layout params for the root from it,
        // while attaching is left to the lines below.
        View root = layoutInflater.inflate(R.layout.activity_vip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
