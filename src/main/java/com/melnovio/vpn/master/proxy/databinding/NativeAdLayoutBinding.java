/*
 * Binds the views of a native ad layout: an ad-choices container, body, call-to-action button, two
 * MediaView slots from the com.facebook.ads library, social-context, sponsored and title texts.
 * The root LinearLayout is exposed twice, as rootView and adUnit. inflate creates the tree and
 * bind resolves each child by ID in a fixed order. Any missing view stops the chain, and bind
 * throws with that view's resource name.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;

import e.v.a;

public final class NativeAdLayoutBinding implements a {
    private final LinearLayout rootView;

    public final LinearLayout adChoicesContainer;

    /**
     * Not found by ID: bind sets it to the root view itself, so it refers to the same object as
     * rootView.
     */
    public final LinearLayout adUnit;

    public final TextView nativeAdBody;

    public final Button nativeAdCallToAction;

    public final MediaView nativeAdIcon;

    public final MediaView nativeAdMedia;

    public final TextView nativeAdSocialContext;

    public final TextView nativeAdSponsoredLabel;

    public final TextView nativeAdTitle;

    private NativeAdLayoutBinding(LinearLayout rootView, LinearLayout adChoicesContainer,
            LinearLayout adUnit, TextView nativeAdBody, Button nativeAdCallToAction,
            MediaView nativeAdIcon, MediaView nativeAdMedia, TextView nativeAdSocialContext,
            TextView nativeAdSponsoredLabel, TextView nativeAdTitle) {
        this.rootView = rootView;
        this.adChoicesContainer = adChoicesContainer;
        this.adUnit = adUnit;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NativeAdLayoutBinding bind(View view) {
        // Seeded with the first ID so that a missing ad-choices container is named correctly in
        // the error.
        int id = 2131296336;
        LinearLayout adChoicesContainer = (LinearLayout) view.findViewById(2131296336);
        if (adChoicesContainer != null) {
            // Because adUnit is the root cast to LinearLayout, it adds no lookup. id stays at the
            // ad-choices ID until it is changed for the body text.
            LinearLayout adUnit = (LinearLayout)view;
            id = 2131296795;
            TextView nativeAdBody = (TextView)view.findViewById(id);
            if (nativeAdBody != null) {
                id = 2131296796;
                Button nativeAdCallToAction = (Button)view.findViewById(id);
                if (nativeAdCallToAction != null) {
                    // The view with this ID must be a com.facebook.ads MediaView. A view of any
                    // other type passes the null check but fails the cast with ClassCastException.
                    id = 2131296798;
                    MediaView nativeAdIcon = (MediaView)view.findViewById(id);
                    if (nativeAdIcon != null) {
                        id = 2131296799;
                        MediaView nativeAdMedia = (MediaView)view.findViewById(id);
                        if (nativeAdMedia != null) {
                            id = 2131296800;
                            TextView nativeAdSocialContext = (TextView)view.findViewById(id);
                            if (nativeAdSocialContext != null) {
                                id = 2131296801;
                                TextView nativeAdSponsoredLabel = (TextView)view.findViewById(id);
                                if (nativeAdSponsoredLabel != null) {
                                    id = 2131296802;
                                    TextView nativeAdTitle = (TextView)view.findViewById(id);
                                    if (nativeAdTitle != null)
                                        return new NativeAdLayoutBinding((LinearLayout) view, adChoicesContainer, adUnit, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup, with id set just before that lookup. For example,
        // if the body, button and icon are found but the media view is not, id holds the
        // nativeAdMedia ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static NativeAdLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static NativeAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root for bind to search. When
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(2131493034, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
