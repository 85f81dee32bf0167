/*
 * Binds a layout whose root is a RelativeLayout holding one required ImageView, exposed as
 * imgDelete. bind checks that single child by its numeric ID and builds the instance, or throws if
 * the child is absent. inflate creates the view from a numeric layout resource and then calls
 * bind.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import e.v.a;

public final class AdapterImageBinding implements a {
    private final RelativeLayout rootView;
    public final ImageView imgDelete;

    private AdapterImageBinding(RelativeLayout relativeLayout, ImageView imageView) {
        this.rootView = relativeLayout;
        this.imgDelete = imageView;
    }

    public static AdapterImageBinding bind(View view) {
        // There is only one lookup, so the ID is written out again in the throw instead of being
        // tracked in a variable.
        ImageView imageView = view.findViewById(2131296649);
        if (imageView != null) {
            return new AdapterImageBinding((RelativeLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296649)));
    }

    public static AdapterImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AdapterImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only to build layout params; attaching is done by hand when z is
        // true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131492919, viewGroup, false);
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
