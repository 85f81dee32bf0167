/*
 * Gives typed access to the six child views of one inflated device-row layout and to its
 * RelativeLayout root. The inflate overloads build the view tree from a layout resource and pass
 * it to bind. bind looks up each child by ID in a fixed order and creates the object only when
 * every lookup succeeds. Otherwise it throws and names the view whose lookup failed.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.v.a;

public final class DeviceItemBinding implements a {
    /**
     * Obtained by casting the view given to bind, so that view must itself be a RelativeLayout or
     * the cast throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final TextView deviceIndex;

    public final RelativeLayout deviceItemLayout;

    public final ImageView deviceModify;

    public final TextView deviceName;

    public final ImageView deviceSwitch;

    public final ImageView platIcon;

    private DeviceItemBinding(RelativeLayout rootView, TextView deviceIndex,
            RelativeLayout deviceItemLayout, ImageView deviceModify, TextView deviceName,
            ImageView deviceSwitch, ImageView platIcon) {
        this.rootView = rootView;
        this.deviceIndex = deviceIndex;
        this.deviceItemLayout = deviceItemLayout;
        this.deviceModify = deviceModify;
        this.deviceName = deviceName;
        this.deviceSwitch = deviceSwitch;
        this.platIcon = platIcon;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DeviceItemBinding bind(View view) {
        int id = 2131296512;
        TextView deviceIndex = (TextView) view.findViewById(2131296512);
        // Each condition checks the previous lookup and then stores the next ID in id before that
        // view is searched for. A null result therefore leaves id naming the view that was absent.
        // For example, if deviceIndex and deviceItemLayout are found but deviceModify is not, the
        // chain falls out with id holding the deviceModify ID.
        if (deviceIndex != null && (id = 2131296513) != 0) {
            RelativeLayout deviceItemLayout = (RelativeLayout) view.findViewById(id);
            if (deviceItemLayout != null && (id = 2131296518) != 0) {
                ImageView deviceModify = (ImageView) view.findViewById(id);
                if (deviceModify != null && (id = 2131296519) != 0) {
                    TextView deviceName = (TextView) view.findViewById(id);
                    if (deviceName != null && (id = 2131296520) != 0) {
                        ImageView deviceSwitch = (ImageView) view.findViewById(id);
                        if (deviceSwitch != null && (id = 2131296863) != 0) {
                            ImageView platIcon = (ImageView) view.findViewById(id);
                            if (platIcon != null)
                                return new DeviceItemBinding((RelativeLayout)view, deviceIndex, deviceItemLayout, deviceModify, deviceName, deviceSwitch, platIcon);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the layout root, which bind needs,
        // while parent still supplies layout parameters. When attachToParent is true, parent must
        // not be null, or addView throws.
        View root = inflater.inflate(2131492950, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
