package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root LinearLayout is stored both as rootView and as serverListLayout.
 */
public final class AppServerListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView close;
    public final ImageView fastServerImg;
    public final TextView fastServerText;
    public final RelativeLayout fastServers;
    public final ExpandableListView freeList;
    public final ImageButton freeTab;
    public final ImageView ivFast;
    public final RelativeLayout listLayout;
    public final LinearLayout listLayoutBg;
    public final LinearLayout serverListLayout;
    public final TextView title;
    public final ExpandableListView vipList;
    public final ImageButton vipTab;

    /**
     * The argument order must match the call in bind, where the root is passed in two positions.
     */
    private AppServerListBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, RelativeLayout relativeLayout, ExpandableListView expandableListView, ImageButton imageButton, ImageView imageView3, RelativeLayout relativeLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView2, ExpandableListView expandableListView2, ImageButton imageButton2) {
        this.rootView = linearLayout;
        this.close = imageView;
        this.fastServerImg = imageView2;
        this.fastServerText = textView;
        this.fastServers = relativeLayout;
        this.freeList = expandableListView;
        this.freeTab = imageButton;
        this.ivFast = imageView3;
        this.listLayout = relativeLayout2;
        this.listLayoutBg = linearLayout2;
        this.serverListLayout = linearLayout3;
        this.title = textView2;
        this.vipList = expandableListView2;
        this.vipTab = imageButton2;
    }

    /**
     * Some IDs here match ones in AppServerList1Binding, but the view types differ: this one
     * expects ExpandableListView and ImageButton. Binding the other layout would throw
     * ClassCastException instead of the missing-view error.
     */
    public static AppServerListBinding bind(View view) {
        int i = R.id.close;
        ImageView imageView = view.findViewById(R.id.close);
        if (imageView != null) {
            i = R.id.fast_server_img;
            ImageView imageView2 = view.findViewById(R.id.fast_server_img);
            if (imageView2 != null) {
                i = R.id.fast_server_text;
                TextView textView = view.findViewById(R.id.fast_server_text);
                if (textView != null) {
                    i = R.id.fast_servers;
                    RelativeLayout relativeLayout = view.findViewById(R.id.fast_servers);
                    if (relativeLayout != null) {
                        i = R.id.free_list;
                        ExpandableListView expandableListView = view.findViewById(R.id.free_list);
                        if (expandableListView != null) {
                            i = R.id.free_tab;
                            ImageButton imageButton = view.findViewById(R.id.free_tab);
                            if (imageButton != null) {
                                i = R.id.iv_fast;
                                ImageView imageView3 = view.findViewById(R.id.iv_fast);
                                if (imageView3 != null) {
                                    i = R.id.list_layout;
                                    RelativeLayout relativeLayout2 = view.findViewById(R.id.list_layout);
                                    if (relativeLayout2 != null) {
                                        i = R.id.list_layout_bg;
                                        LinearLayout linearLayout = view.findViewById(R.id.list_layout_bg);
                                        if (linearLayout != null) {
                                            // The root is cast after the listLayoutBg lookup, so a
                                            // root of the wrong type shows up as
                                            // ClassCastException here.
                                            LinearLayout linearLayout2 = (LinearLayout) view;
                                            // This ID comes from the Unity ads R class and must
                                            // match the title view's ID in this layout.
                                            i = R.id.title;
                                            TextView textView2 = view.findViewById(R.id.title);
                                            if (textView2 != null) {
                                                i = R.id.vip_list;
                                                ExpandableListView expandableListView2 = view.findViewById(R.id.vip_list);
                                                if (expandableListView2 != null) {
                                                    i = R.id.vip_tab;
                                                    ImageButton imageButton2 = view.findViewById(R.id.vip_tab);
                                                    if (imageButton2 != null) {
                                                        // linearLayout2 appears twice because the root also
                                                        // serves as serverListLayout.
                                                        return new AppServerListBinding(linearLayout2, imageView, imageView2, textView, relativeLayout, expandableListView, imageButton, imageView3, relativeLayout2, linearLayout, linearLayout2, textView2, expandableListView2, imageButton2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AppServerListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, and adding to viewGroup is done by hand only when
     * z is true.
     */
    public static AppServerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.app_server_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
