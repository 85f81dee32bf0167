/*
 * Binds a feedback dialog layout: two text inputs, a cancel and a confirm button, a label and an
 * inner layout under a LinearLayout root. inflate creates the views and passes the root to bind.
 * bind resolves the six children one after another and builds the object only if none is missing.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import e.v.a;

public final class FeedbackEmailDialogBinding implements a {
    /**
     * Set by casting bind's argument, so the dialog layout's root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final EditText contextEdit;

    public final Button emailCancel;

    public final Button emailConfirm;

    public final EditText emailEdit;

    public final TextView feedText;

    public final LinearLayout layoutEmail;

    private FeedbackEmailDialogBinding(LinearLayout rootView, EditText contextEdit,
            Button emailCancel, Button emailConfirm, EditText emailEdit, TextView feedText,
            LinearLayout layoutEmail) {
        this.rootView = rootView;
        this.contextEdit = contextEdit;
        this.emailCancel = emailCancel;
        this.emailConfirm = emailConfirm;
        this.emailEdit = emailEdit;
        this.feedText = feedText;
        this.layoutEmail = layoutEmail;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FeedbackEmailDialogBinding bind(View view) {
        int id = 2131296485;
        EditText contextEdit = (EditText) view.findViewById(2131296485);
        // The ID for the next lookup is written to id inside the condition, before that view is
        // searched for. For example, if contextEdit and emailCancel are found but emailConfirm is
        // not, id already holds the emailConfirm ID, and that ID is the one the exception reports.
        if (contextEdit != null && (id = 2131296555) != 0) {
            Button emailCancel = (Button) view.findViewById(id);
            if (emailCancel != null && (id = 2131296560) != 0) {
                Button emailConfirm = (Button) view.findViewById(id);
                if (emailConfirm != null && (id = 2131296563) != 0) {
                    EditText emailEdit = (EditText) view.findViewById(id);
                    if (emailEdit != null && (id = 2131296590) != 0) {
                        TextView feedText = (TextView) view.findViewById(id);
                        if (feedText != null && (id = 2131296671) != 0) {
                            LinearLayout layoutEmail = (LinearLayout) view.findViewById(id);
                            if (layoutEmail != null)
                                return new FeedbackEmailDialogBinding((LinearLayout)view, contextEdit, emailCancel, emailConfirm, emailEdit, feedText, layoutEmail);
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its resource name. The failure is raised as
        // NullPointerException rather than returned as null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeedbackEmailDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FeedbackEmailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching separately keeps bind working on the inflated root rather than on parent. A
        // null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(2131492954, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
