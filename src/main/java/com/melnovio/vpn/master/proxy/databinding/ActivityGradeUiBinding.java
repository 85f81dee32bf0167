/*
 * Binds the activity_grade_ui layout: a RelativeLayout root, also exposed as askLayout, with a
 * ScaleRatingBar, a submit Button, a close ImageView, a LinearLayout and a cancel view typed as
 * TextView. inflate inflates without attaching, optionally adds the root to parent, then calls
 * bind. bind resolves the ids in order and throws on the first one it cannot find.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;

import com.melnovio.vpn.master.proxy.R;

public final class ActivityGradeUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout askLayout;

  /**
   * Declared as TextView here, so only TextView methods are available without a cast, though the
   * same R.id.cancel_button is bound as a Button in ActivityFeedbackUiBinding.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout listLayout2;

  /**
   * The binding only holds this rating view; reading the rating or listening for changes is left
   * to the caller.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final Button submit;

  private ActivityGradeUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout askLayout, @NonNull TextView cancelButton,
      @NonNull ImageView ivClose, @NonNull LinearLayout listLayout2,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull Button submit) {
    this.rootView = rootView;
    this.askLayout = askLayout;
    this.cancelButton = cancelButton;
    this.ivClose = ivClose;
    this.listLayout2 = listLayout2;
    this.simpleRatingBar = simpleRatingBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grade_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // askLayout is the root cast to RelativeLayout, not a lookup; a root of another type fails
      // here with ClassCastException.
      RelativeLayout askLayout = (RelativeLayout) rootView;

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listLayout2;
      LinearLayout listLayout2 = rootView.findViewById(R.id.listLayout2);
      if (listLayout2 == null) {
        break missingId;
      }

      // Fourth lookup: if simpleRatingBar is missing, cancel_button, iv_close and listLayout2 were
      // already found, id is R.id.simpleRatingBar, and submit is never tried.
      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = rootView.findViewById(R.id.simpleRatingBar);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      return new ActivityGradeUiBinding((RelativeLayout) rootView, askLayout, cancelButton, ivClose,
          listLayout2, simpleRatingBar, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
