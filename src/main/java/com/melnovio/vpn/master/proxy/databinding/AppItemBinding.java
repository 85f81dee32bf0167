/*
 * Wraps a RelativeLayout root that has four required children: two ImageViews, a nested
 * RelativeLayout and a TextView. bind looks them up in order, recording each numeric ID in i
 * before its lookup. It either returns an instance with every field set or throws naming the first
 * missing ID. inflate builds the view from a layout resource and goes through bind, so no instance
 * has a null field.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.v.a;

public final class AppItemBinding implements a {
    private final RelativeLayout rootView;
    public final ImageView appItemIcon;
    public final RelativeLayout appItemLayout;
    public final TextView appItemName;
    public final ImageView appItemSwitch;

    private AppItemBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, TextView textView, ImageView imageView2) {
        this.rootView = relativeLayout;
        this.appItemIcon = imageView;
        this.appItemLayout = relativeLayout2;
        this.appItemName = textView;
        this.appItemSwitch = imageView2;
    }

    public static AppItemBinding bind(View view) {
        // i starts at the first ID, so the throw has a real resource ID to name even when the very
        // first lookup fails.
        int i = 2131296383;
        ImageView imageView = view.findViewById(2131296383);
        if (imageView != null) {
            i = 2131296384;
            RelativeLayout relativeLayout = view.findViewById(2131296384);
            if (relativeLayout != null) {
                i = 2131296385;
                TextView textView = view.findViewById(2131296385);
                if (textView != null) {
                    i = 2131296386;
                    ImageView imageView2 = view.findViewById(2131296386);
                    if (imageView2 != null) {
                        // The root cast comes last, so a root that is not a RelativeLayout fails
                        // with ClassCastException only after all four children are found.
                        return new AppItemBinding((RelativeLayout) view, imageView, relativeLayout, textView, imageView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AppItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When z is true the new root is added to viewGroup, which must then be non-null. When z is
     * false the root stays detached.
     */
    public static AppItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131492920, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e.v.a
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
