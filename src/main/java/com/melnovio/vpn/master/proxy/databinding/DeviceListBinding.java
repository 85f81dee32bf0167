/*
 * Binds the views of a device-list screen: a back button and its container, a description block, a
 * ListView and the surrounding layouts, all under a LinearLayout root. Either inflate overload
 * creates the tree and hands it to bind. bind looks up the eight children in a fixed order and
 * stops at the first one missing, throwing with that view's resource name. The resulting fields
 * are final and all non-null, so callers can use them without checks.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.R;

import e.v.a;

public final class DeviceListBinding implements a {
    /**
     * bind fills this by casting its argument, so the view passed in must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView backListview;

    public final RelativeLayout backListviewLayout;

    public final TextView deviceDescContent;

    public final LinearLayout deviceDescLayout;

    public final ListView deviceList;

    public final LinearLayout deviceListLayout;

    public final RelativeLayout listLayout;

    public final TextView title;

    private DeviceListBinding(LinearLayout rootView, ImageView backListview,
            RelativeLayout backListviewLayout, TextView deviceDescContent,
            LinearLayout deviceDescLayout, ListView deviceList,
            LinearLayout deviceListLayout, RelativeLayout listLayout, TextView title) {
        this.rootView = rootView;
        this.backListview = backListview;
        this.backListviewLayout = backListviewLayout;
        this.deviceDescContent = deviceDescContent;
        this.deviceDescLayout = deviceDescLayout;
        this.deviceList = deviceList;
        this.deviceListLayout = deviceListLayout;
        this.listLayout = listLayout;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DeviceListBinding bind(View view) {
        // id starts at the first ID so that a missing backListview is reported correctly, even
        // though no condition has assigned id yet.
        int id = 2131296404;
        ImageView backListview = (ImageView) view.findViewById(2131296404);
        if (backListview != null && (id = 2131296405) != 0) {
            RelativeLayout backListviewLayout = (RelativeLayout) view.findViewById(id);
            if (backListviewLayout != null && (id = 2131296510) != 0) {
                TextView deviceDescContent = (TextView) view.findViewById(id);
                if (deviceDescContent != null && (id = 2131296511) != 0) {
                    LinearLayout deviceDescLayout = (LinearLayout) view.findViewById(id);
                    if (deviceDescLayout != null && (id = 2131296516) != 0) {
                        ListView deviceList = (ListView) view.findViewById(id);
                        if (deviceList != null && (id = 2131296517) != 0) {
                            LinearLayout deviceListLayout = (LinearLayout) view.findViewById(id);
                            if (deviceListLayout != null && (id = 2131296687) != 0) {
                                RelativeLayout listLayout = (RelativeLayout) view.findViewById(id);
                                // Unlike the other IDs, title's ID comes from com.unity3d.ads.R
                                // rather than a literal. It is still searched for inside this view
                                // tree, so the layout must contain a view carrying that ID.
                                if (listLayout != null && (id = R.id.title) != 0) {
                                    TextView title = (TextView) view.findViewById(id);
                                    if (title != null)
                                        return new DeviceListBinding((LinearLayout)view, backListview, backListviewLayout, deviceDescContent, deviceDescLayout, deviceList, deviceListLayout, listLayout, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups returns null, with id holding that lookup's ID.
        // For example, if deviceList is found but deviceListLayout is not, the message names
        // deviceListLayout's resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DeviceListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater creates no container-based layout parameters for the
        // root and attaches it nowhere.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static DeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attaching were done inside inflate, the call would return the parent instead of the
        // layout root, and bind would then search and cast the wrong view. Adding the root
        // afterwards avoids that. parent must not be null when attachToParent is true.
        View root = inflater.inflate(2131492951, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
