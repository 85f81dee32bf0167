/*
 * Binds the activity_privacy layout, exposing its button, two text views and LinearLayout root.
 * inflate builds the tree and passes it to bind. bind checks the three views in order and either
 * returns a holder with every field set or throws naming the first missing ID.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyBinding implements ViewBinding {

  public final Button accept;

  public final TextView exit;

  public final TextView tv5;

  private final LinearLayout rootView;

  private ActivityPrivacyBinding(LinearLayout rootView, Button accept, TextView exit, TextView tv5) {
    this.rootView = rootView;
    this.accept = accept;
    this.exit = exit;
    this.tv5 = tv5;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the returned view is its own root.
   * Attachment happens afterwards through addView, which needs a non-null parent.
   */
  public static ActivityPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyBinding bind(View rootView) {
    int id;
    // Before each lookup, id is set to the ID about to be searched. A null result breaks to the
    // error path with that ID still in place. For example, if accept and exit resolve but tv5 does
    // not, the message names tv5.
    missingId: {
      id = R.id.accept;
      Button accept = rootView.findViewById(R.id.accept);
      if (accept == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(R.id.exit);
      if (exit == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityPrivacyBinding((LinearLayout) rootView, accept, exit, tv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
