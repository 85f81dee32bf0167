/*
 * Finds the views of one inflated layout by ID and keeps each one as a public final field, so
 * callers can reach a view without calling findViewById themselves. The inflate overloads inflate
 * the layout and pass the result to bind. bind checks each required view in a fixed order and
 * calls the private constructor only when all of them are present. The root LinearLayout is both
 * the value getRoot returns and the appListLayout field. The first missing view stops the lookup
 * with a NullPointerException that names its ID.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.R;

import e.v.a;

public final class ActivityAppListBinding implements a {
    /**
     * Holds the same object as appListLayout, because bind passes the root view for both
     * parameters.
     */
    private final LinearLayout rootView;

    public final ListView appList;

    public final LinearLayout appListLayout;

    public final LinearLayout appListLayoutBg;

    public final ImageView appListProxy;

    public final RelativeLayout appListProxyLayout;

    public final TextView appListProxyTv;

    public final EditText appListSearch;

    public final LinearLayout appListSearchLayout;

    public final ImageView backListview;

    public final RelativeLayout backListviewLayout;

    public final RelativeLayout listLayout;

    public final TextView title;

    /**
     * The constructor is private, so bind is the only way to create an instance, and bind passes
     * only values it has already checked for null.
     */
    private ActivityAppListBinding(LinearLayout rootView, ListView appList, LinearLayout appListLayout, LinearLayout appListLayoutBg, ImageView appListProxy, RelativeLayout appListProxyLayout, TextView appListProxyTv, EditText appListSearch, LinearLayout appListSearchLayout, ImageView backListview, RelativeLayout backListviewLayout, RelativeLayout listLayout, TextView title) {
        this.rootView = rootView;
        this.appList = appList;
        this.appListLayout = appListLayout;
        this.appListLayoutBg = appListLayoutBg;
        this.appListProxy = appListProxy;
        this.appListProxyLayout = appListProxyLayout;
        this.appListProxyTv = appListProxyTv;
        this.appListSearch = appListSearch;
        this.appListSearchLayout = appListSearchLayout;
        this.backListview = backListview;
        this.backListviewLayout = backListviewLayout;
        this.listLayout = listLayout;
        this.title = title;
    }

    public static ActivityAppListBinding bind(View view) {
        // i always holds the ID of the lookup just tried, so the code after the nested block can
        // report the exact ID that failed. For example, if app_list and app_list_layout_bg are
        // found but app_list_proxy is not, i is R.id.app_list_proxy when control falls through.
        int i = R.id.app_list;
        ListView listView = (ListView)view.findViewById(i);
        if (listView != null) {
            // The root is cast, not looked up. If the inflated root is not a LinearLayout, this
            // line throws ClassCastException instead of the missing-view error. Each findViewById
            // result is cast the same way, so a view of another type with a matching ID also fails
            // with ClassCastException.
            LinearLayout linearLayout1 = (LinearLayout)view;
            i = R.id.app_list_layout_bg;
            LinearLayout linearLayout2 = (LinearLayout)view.findViewById(i);
            if (linearLayout2 != null) {
                i = R.id.app_list_proxy;
                ImageView imageView1 = (ImageView)view.findViewById(i);
                if (imageView1 != null) {
                    i = R.id.app_list_proxy_layout;
                    RelativeLayout relativeLayout1 = (RelativeLayout)view.findViewById(i);
                    if (relativeLayout1 != null) {
                        i = R.id.app_list_proxy_tv;
                        TextView textView1 = (TextView)view.findViewById(i);
                        if (textView1 != null) {
                            i = R.id.app_list_search;
                            EditText editText = (EditText)view.findViewById(i);
                            if (editText != null) {
                                i = R.id.app_list_search_layout;
                                LinearLayout linearLayout = (LinearLayout)view.findViewById(i);
                                if (linearLayout != null) {
                                    i = R.id.back_listview;
                                    ImageView imageView2 = (ImageView)view.findViewById(i);
                                    if (imageView2 != null) {
                                        i = R.id.back_listview_layout;
                                        RelativeLayout relativeLayout2 = (RelativeLayout)view.findViewById(i);
                                        if (relativeLayout2 != null) {
                                            i = R.id.list_layout;
                                            RelativeLayout relativeLayout3 = (RelativeLayout)view.findViewById(i);
                                            if (relativeLayout3 != null) {
                                                i = R.id.title;
                                                TextView textView2 = (TextView)view.findViewById(i);
                                                if (textView2 != null)
                                                    return new ActivityAppListBinding(linearLayout1, listView, linearLayout1, linearLayout2, imageView1, relativeLayout1, textView1, editText, linearLayout, imageView2, relativeLayout2, relativeLayout3, textView2);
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
        // Control reaches here only after some lookup returned null. getResourceName turns the
        // stored ID into the resource's full name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no container from which to build layout params for
        // the root view.
        return inflate(inflater, null, false);
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done afterwards with addView. parent
        // is still passed so the inflater can build layout params for the root. When
        // attachToParent is true, parent must not be null, because addView is called on it.
        View view = inflater.inflate(2131492900, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the root LinearLayout that bind received, which is the top of the inflated
     * hierarchy.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
