/*
 * Binds the views of a password-reset confirmation screen: a back control, an email line, a home
 * action, two list containers, a send-again action and a title, under a LinearLayout root. It
 * follows the same flow as the other bindings: inflate creates the tree and bind looks up all ten
 * children in order. bind returns the object only when every lookup succeeds. Otherwise it throws
 * a NullPointerException carrying the resource name of the first view not found.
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

public final class ForgetPasswordSuccessBinding implements a {
    /**
     * Filled by casting the view passed to bind, so the root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView backListview;

    public final RelativeLayout backListviewLayout;

    public final TextView emailContent;

    public final LinearLayout homeLayout;

    public final TextView homeText;

    public final RelativeLayout listLayout;

    public final RelativeLayout listLayout2;

    public final LinearLayout sendAgain;

    public final TextView sendAgainText;

    public final TextView title;

    private ForgetPasswordSuccessBinding(LinearLayout rootView, ImageView backListview,
            RelativeLayout backListviewLayout, TextView emailContent,
            LinearLayout homeLayout, TextView homeText, RelativeLayout listLayout,
            RelativeLayout listLayout2, LinearLayout sendAgain, TextView sendAgainText,
            TextView title) {
        this.rootView = rootView;
        this.backListview = backListview;
        this.backListviewLayout = backListviewLayout;
        this.emailContent = emailContent;
        this.homeLayout = homeLayout;
        this.homeText = homeText;
        this.listLayout = listLayout;
        this.listLayout2 = listLayout2;
        this.sendAgain = sendAgain;
        this.sendAgainText = sendAgainText;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ForgetPasswordSuccessBinding bind(View view) {
        // Seeded with the first ID so that a missing backListview, the first lookup, is still
        // named correctly in the error.
        int id = 2131296404;
        ImageView backListview = (ImageView) view.findViewById(2131296404);
        if (backListview != null && (id = 2131296405) != 0) {
            RelativeLayout backListviewLayout = (RelativeLayout) view.findViewById(id);
            if (backListviewLayout != null && (id = 2131296561) != 0) {
                TextView emailContent = (TextView) view.findViewById(id);
                if (emailContent != null && (id = 2131296627) != 0) {
                    LinearLayout homeLayout = (LinearLayout) view.findViewById(id);
                    if (homeLayout != null && (id = 2131296629) != 0) {
                        TextView homeText = (TextView) view.findViewById(id);
                        if (homeText != null && (id = 2131296687) != 0) {
                            RelativeLayout listLayout = (RelativeLayout) view.findViewById(id);
                            if (listLayout != null && (id = 2131296688) != 0) {
                                RelativeLayout listLayout2 = (RelativeLayout) view.findViewById(id);
                                // id moves forward one ID at a time just before each lookup. For
                                // example, if everything up to listLayout2 is found but sendAgain
                                // is absent, the chain exits with id equal to the sendAgain ID.
                                if (listLayout2 != null && (id = 2131296919) != 0) {
                                    LinearLayout sendAgain = (LinearLayout) view.findViewById(id);
                                    if (sendAgain != null && (id = 2131296920) != 0) {
                                        TextView sendAgainText = (TextView) view.findViewById(id);
                                        // title's ID is taken from com.unity3d.ads.R instead of a
                                        // literal. The lookup still runs against this view, so the
                                        // layout must contain a view with that ID.
                                        if (sendAgainText != null && (id = R.id.title) != 0) {
                                            TextView title = (TextView) view.findViewById(id);
                                            if (title != null)
                                                return new ForgetPasswordSuccessBinding((LinearLayout)view, backListview, backListviewLayout, emailContent, homeLayout, homeText, listLayout, listLayout2, sendAgain, sendAgainText, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, and id then names that view. getResourceName turns it
        // into a readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ForgetPasswordSuccessBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ForgetPasswordSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root for bind. A null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(2131492955, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
