/*
 * Binds a layout whose root is itself the message text view, so there are no child lookups and no
 * missing-ID failure path.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import e.v.a;

import java.util.Objects;

public final class MessageDialogBinding implements a {
    private final AppCompatTextView rootView;

    public final AppCompatTextView tvMessageMessage;

    private MessageDialogBinding(AppCompatTextView rootView, AppCompatTextView tvMessageMessage) {
        this.rootView = rootView;
        this.tvMessageMessage = tvMessageMessage;
    }

    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    public static MessageDialogBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is "rootView". A view
        // of another type fails at the next line with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        AppCompatTextView tvMessageMessage = (AppCompatTextView)view;
        // Both fields hold the same AppCompatTextView, so rootView and tvMessageMessage always
        // refer to one view.
        return new MessageDialogBinding(tvMessageMessage, tvMessageMessage);
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492999, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
