/*
 * Binds a layout with a LinearLayout root and one required ImageView, exposed as ivBg. bind either
 * returns an instance holding both references or throws NullPointerException naming the missing
 * ID. inflate creates the layout and passes the result to bind.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import e.v.a;

public final class CustomprogressdialogBinding implements a {
    private final LinearLayout rootView;
    public final ImageView ivBg;

    private CustomprogressdialogBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.ivBg = imageView;
    }

    public static CustomprogressdialogBinding bind(View view) {
        // With a single lookup, the ID is repeated in the throw rather than held in a variable.
        ImageView imageView = view.findViewById(2131296663);
        if (imageView != null) {
            return new CustomprogressdialogBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296663)));
    }

    public static CustomprogressdialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static CustomprogressdialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false. When z is true the view is added by addView instead, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131492934, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e.v.a
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
