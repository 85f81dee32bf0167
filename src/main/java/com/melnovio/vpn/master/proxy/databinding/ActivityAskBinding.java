/*
 * Finds the views of one inflated layout by ID and keeps them as public final fields. The inflate
 * overloads inflate the layout and pass it to bind, which checks each required view in turn and
 * builds the instance only when all are present. The root LinearLayout is both getRoot's result
 * and the askLayout field.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.R;

import e.v.a;

public final class ActivityAskBinding implements a {
    /**
     * Holds the same object as askLayout, because bind passes the root view for both.
     */
    private final LinearLayout rootView;

    public final LinearLayout askContentLayout;

    public final LinearLayout askLayout;

    public final ImageView backListview;

    public final RelativeLayout backListviewLayout;

    public final RelativeLayout listLayout;

    public final RelativeLayout listLayout2;

    public final ImageView startSend;

    public final TextView title;

    /**
     * The constructor is private, so every instance comes from bind with fields that bind has
     * already checked for null.
     */
    private ActivityAskBinding(LinearLayout rootView, LinearLayout askContentLayout, LinearLayout askLayout, ImageView backListview, RelativeLayout backListviewLayout, RelativeLayout listLayout, RelativeLayout listLayout2, ImageView startSend, TextView title) {
        this.rootView = rootView;
        this.askContentLayout = askContentLayout;
        this.askLayout = askLayout;
        this.backListview = backListview;
        this.backListviewLayout = backListviewLayout;
        this.listLayout = listLayout;
        this.listLayout2 = listLayout2;
        this.startSend = startSend;
        this.title = title;
    }

    public static ActivityAskBinding bind(View view) {
        // i tracks the ID being tried. If ask_content_layout is missing, the nesting is skipped
        // and i is still R.id.ask_content_layout, so the error message names that ID.
        int i = R.id.ask_content_layout;
        LinearLayout linearLayout1 = (LinearLayout)view.findViewById(i);
        if (linearLayout1 != null) {
            // Casting the root throws ClassCastException if the inflated root is not a
            // LinearLayout. This happens only after ask_content_layout has been found.
            LinearLayout linearLayout2 = (LinearLayout)view;
            i = R.id.back_listview;
            ImageView imageView1 = (ImageView)view.findViewById(i);
            if (imageView1 != null) {
                i = R.id.back_listview_layout;
                RelativeLayout relativeLayout1 = (RelativeLayout)view.findViewById(i);
                if (relativeLayout1 != null) {
                    i = R.id.list_layout;
                    RelativeLayout relativeLayout2 = (RelativeLayout)view.findViewById(i);
                    if (relativeLayout2 != null) {
                        i = R.id.list_layout2;
                        RelativeLayout relativeLayout3 = (RelativeLayout)view.findViewById(i);
                        if (relativeLayout3 != null) {
                            i = R.id.start_send;
                            ImageView imageView2 = (ImageView)view.findViewById(i);
                            if (imageView2 != null) {
                                i = R.id.title;
                                TextView textView = (TextView)view.findViewById(i);
                                if (textView != null)
                                    return new ActivityAskBinding(linearLayout2, linearLayout1, linearLayout2, imageView1, relativeLayout1, relativeLayout2, relativeLayout3, imageView2, textView);
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only when a lookup returned null. getResourceName turns the failed
        // ID into its full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, and attaching is done separately. When attachToParent
        // is true, parent must be non-null for addView.
        View view = inflater.inflate(2131492901, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the root LinearLayout, which is the same object as askLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
