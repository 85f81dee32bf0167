/*
 * Binds one child row of a server list: country text, an image, a divider view, a VIP marker, ping
 * image, container and text, a row layout and a state icon, under a LinearLayout root. inflate
 * creates the row and passes it to bind. bind resolves the nine children in order, setting id
 * before each lookup. Every field is final and non-null after construction, so adapters can use
 * them without checks; a missing child instead throws with its resource name.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.v.a;

public final class ServerListChildBinding implements a {
    private final LinearLayout rootView;

    public final TextView channContryText;

    public final ImageView channIdImg;

    /**
     * Kept as a plain View and not cast, so whatever view type carries this ID is accepted.
     */
    public final View childLine;

    public final ImageView imgVip;

    public final ImageView pingImage;

    public final LinearLayout pingLl;

    public final TextView pingText;

    public final RelativeLayout serverItemLayout;

    public final ImageView serverState;

    private ServerListChildBinding(LinearLayout rootView, TextView channContryText,
            ImageView channIdImg, View childLine, ImageView imgVip, ImageView pingImage,
            LinearLayout pingLl, TextView pingText, RelativeLayout serverItemLayout,
            ImageView serverState) {
        this.rootView = rootView;
        this.channContryText = channContryText;
        this.channIdImg = channIdImg;
        this.childLine = childLine;
        this.imgVip = imgVip;
        this.pingImage = pingImage;
        this.pingLl = pingLl;
        this.pingText = pingText;
        this.serverItemLayout = serverItemLayout;
        this.serverState = serverState;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ServerListChildBinding bind(View view) {
        // Starts at the first ID so that a missing channContryText is reported under its own name.
        int id = 2131296446;
        TextView channContryText = (TextView)view.findViewById(2131296446);
        if (channContryText != null) {
            // id is updated right before each lookup, so its value at any failure matches the view
            // that was absent. For example, if everything through pingLl is found but pingText is
            // not, the exception names the pingText ID.
            id = 2131296447;
            ImageView channIdImg = (ImageView)view.findViewById(id);
            if (channIdImg != null) {
                id = 2131296452;
                View childLine = view.findViewById(id);
                if (childLine != null) {
                    id = 2131296651;
                    ImageView imgVip = (ImageView)view.findViewById(id);
                    if (imgVip != null) {
                        id = 2131296860;
                        ImageView pingImage = (ImageView)view.findViewById(id);
                        if (pingImage != null) {
                            id = 2131296861;
                            LinearLayout pingLl = (LinearLayout)view.findViewById(id);
                            if (pingLl != null) {
                                id = 2131296862;
                                TextView pingText = (TextView)view.findViewById(id);
                                if (pingText != null) {
                                    id = 2131296921;
                                    RelativeLayout serverItemLayout = (RelativeLayout)view.findViewById(id);
                                    if (serverItemLayout != null) {
                                        id = 2131296923;
                                        ImageView serverState = (ImageView)view.findViewById(id);
                                        if (serverState != null)
                                            return new ServerListChildBinding((LinearLayout)view, channContryText, channIdImg, childLine, imgVip, pingImage, pingLl, pingText, serverItemLayout, serverState);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The ID is turned into its resource name, and the
        // problem is raised as NullPointerException rather than returned.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ServerListChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ServerListChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false lets bind receive the row root instead of parent, while parent still
        // supplies layout parameters. A null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(2131493054, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
