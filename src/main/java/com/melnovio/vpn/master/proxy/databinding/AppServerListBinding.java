/*
 * Binds a layout whose root is a LinearLayout holding two ExpandableListViews, two ImageButtons
 * and other image, text and layout views. bind finds twelve children by R.id constants in a fixed
 * order, and the root itself fills serverListLayout, giving thirteen public fields. Either every
 * lookup succeeds and an unchanging instance is returned, or a NullPointerException names the
 * first missing ID. The inflate overloads create the view from R.layout.app_server_list and then
 * pass it to bind.
 */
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

public final class AppServerListBinding implements ViewBinding {
    /**
     * Holds the same object as serverListLayout, so changes made through either field affect one
     * view.
     */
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
     * Takes the root twice, as rootView and as serverListLayout. Only bind calls it.
     */
    private AppServerListBinding(LinearLayout rootView, ImageView close, ImageView fastServerImg, TextView fastServerText, RelativeLayout fastServers, ExpandableListView freeList, ImageButton freeTab, ImageView ivFast, RelativeLayout listLayout, LinearLayout listLayoutBg, LinearLayout serverListLayout, TextView title, ExpandableListView vipList, ImageButton vipTab) {
        this.rootView = rootView;
        this.close = close;
        this.fastServerImg = fastServerImg;
        this.fastServerText = fastServerText;
        this.fastServers = fastServers;
        this.freeList = freeList;
        this.freeTab = freeTab;
        this.ivFast = ivFast;
        this.listLayout = listLayout;
        this.listLayoutBg = listLayoutBg;
        this.serverListLayout = serverListLayout;
        this.title = title;
        this.vipList = vipList;
        this.vipTab = vipTab;
    }

    public static AppServerListBinding bind(View view) {
        // id tracks the ID about to be looked up. For example, if close and fast_server_img are
        // found but fast_server_text is not, id is R.id.fast_server_text when the nesting is left,
        // and the message names that resource.
        int id = R.id.close;
        ImageView close = view.findViewById(R.id.close);
        if (close != null) {
            id = R.id.fast_server_img;
            ImageView fastServerImg = view.findViewById(R.id.fast_server_img);
            if (fastServerImg != null) {
                id = R.id.fast_server_text;
                TextView fastServerText = view.findViewById(R.id.fast_server_text);
                if (fastServerText != null) {
                    id = R.id.fast_servers;
                    RelativeLayout fastServers = view.findViewById(R.id.fast_servers);
                    if (fastServers != null) {
                        id = R.id.free_list;
                        ExpandableListView freeList = view.findViewById(R.id.free_list);
                        if (freeList != null) {
                            id = R.id.free_tab;
                            ImageButton freeTab = view.findViewById(R.id.free_tab);
                            if (freeTab != null) {
                                id = R.id.iv_fast;
                                ImageView ivFast = view.findViewById(R.id.iv_fast);
                                if (ivFast != null) {
                                    id = R.id.list_layout;
                                    RelativeLayout listLayout = view.findViewById(R.id.list_layout);
                                    if (listLayout != null) {
                                        id = R.id.list_layout_bg;
                                        LinearLayout listLayoutBg = view.findViewById(R.id.list_layout_bg);
                                        if (listLayoutBg != null) {
                                            // The cast comes after nine successful lookups, so a
                                            // root that is not a LinearLayout throws
                                            // ClassCastException here, before title, vip_list and
                                            // vip_tab are checked.
                                            LinearLayout serverListLayout = (LinearLayout) view;
                                            id = R.id.title;
                                            TextView title = view.findViewById(R.id.title);
                                            if (title != null) {
                                                id = R.id.vip_list;
                                                ExpandableListView vipList = view.findViewById(R.id.vip_list);
                                                if (vipList != null) {
                                                    id = R.id.vip_tab;
                                                    ImageButton vipTab = view.findViewById(R.id.vip_tab);
                                                    if (vipTab != null) {
                                                        // serverListLayout appears twice because the root also
                                                        // serves as serverListLayout.
                                                        return new AppServerListBinding(serverListLayout, close, fastServerImg, fastServerText, fastServers, freeList, freeTab, ivFast, listLayout, listLayoutBg, serverListLayout, title, vipList, vipTab);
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
        // Reached only after a null lookup; view.getResources() supplies the resource name for id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, the root is returned detached and without layout params derived from a
     * parent.
     */
    public static AppServerListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, and adding to viewGroup is done by hand only when
     * attachToParent is true.
     */
    public static AppServerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed so layout params come from it, while attachToRoot false keeps the
        // inflater from adding the view itself.
        View root = layoutInflater.inflate(R.layout.app_server_list, viewGroup, false);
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
