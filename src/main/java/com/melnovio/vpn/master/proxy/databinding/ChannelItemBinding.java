/*
 * Wraps a RelativeLayout root with two TextViews and two ImageViews, all required. bind looks them
 * up by numeric ID in field order and keeps the current ID in i, so the exception names the first
 * one missing. It returns an instance only when all four are present. inflate builds the root from
 * a layout resource and always finishes in bind.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.v.a;

public final class ChannelItemBinding implements a {
    private final RelativeLayout rootView;
    public final TextView channContryText;
    public final ImageView channIdImg;
    public final ImageView imgVip;
    public final TextView pingText;

    /**
     * The parameters come in the order root, channContryText, channIdImg, imgVip, pingText, which
     * matches both the fields and the lookup order in bind.
     */
    private ChannelItemBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2) {
        this.rootView = relativeLayout;
        this.channContryText = textView;
        this.channIdImg = imageView;
        this.imgVip = imageView2;
        this.pingText = textView2;
    }

    public static ChannelItemBinding bind(View view) {
        int i = 2131296446;
        TextView textView = view.findViewById(2131296446);
        if (textView != null) {
            i = 2131296447;
            ImageView imageView = view.findViewById(2131296447);
            if (imageView != null) {
                i = 2131296651;
                ImageView imageView2 = view.findViewById(2131296651);
                if (imageView2 != null) {
                    i = 2131296862;
                    TextView textView2 = view.findViewById(2131296862);
                    if (textView2 != null) {
                        // The cast comes last, so a root that is not a RelativeLayout raises
                        // ClassCastException only after every child has been found.
                        return new ChannelItemBinding((RelativeLayout) view, textView, imageView, imageView2, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChannelItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup must be non-null when z is true, because addView is then called on it.
     */
    public static ChannelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131492926, viewGroup, false);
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
