/*
 * Binds a loading dialog made of a progress bar and a title text under a LinearLayout root.
 * inflate creates the views and calls bind, which requires both children to be present or throws,
 * naming the missing one.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import e.v.a;

public final class LoadingProcessDialogColorBinding implements a {
    private final LinearLayout rootView;

    public final ProgressBar loadingProcessDialogProgressBar;

    public final TextView showTitle;

    private LoadingProcessDialogColorBinding(LinearLayout rootView,
            ProgressBar loadingProcessDialogProgressBar, TextView showTitle) {
        this.rootView = rootView;
        this.loadingProcessDialogProgressBar = loadingProcessDialogProgressBar;
        this.showTitle = showTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoadingProcessDialogColorBinding bind(View view) {
        // id is reassigned as a plain statement only after the progress bar is found. A missing
        // bar therefore reports the bar's ID, and a missing title reports the title's ID.
        int id = 2131296692;
        ProgressBar loadingProcessDialogProgressBar = (ProgressBar)view.findViewById(id);
        if (loadingProcessDialogProgressBar != null) {
            id = 2131296938;
            TextView showTitle = (TextView)view.findViewById(id);
            if (showTitle != null)
                return new LoadingProcessDialogColorBinding((LinearLayout) view, loadingProcessDialogProgressBar, showTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoadingProcessDialogColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LoadingProcessDialogColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent separately so that bind receives the layout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(2131492962, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
