/*
 * Gives typed access to the views of the activity_feedback_ui layout: a RelativeLayout root
 * holding two Button views, an ImageView, a LinearLayout and two EditText fields. Both inflate
 * paths end in bind, which resolves each id in turn and returns a binding only when all are
 * present. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.melnovio.vpn.master.proxy.R;

public final class ActivityFeedbackUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * askLayout is not found by id; bind casts the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout askLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout listLayout2;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText suggestions;

  @NonNull
  public final EditText userEmail;

  /**
   * Private: bind is the only caller and has already null-checked every view it passes.
   */
  private ActivityFeedbackUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout askLayout, @NonNull Button cancelButton, @NonNull ImageView ivClose,
      @NonNull LinearLayout listLayout2, @NonNull Button submit, @NonNull EditText suggestions,
      @NonNull EditText userEmail) {
    this.rootView = rootView;
    this.askLayout = askLayout;
    this.cancelButton = cancelButton;
    this.ivClose = ivClose;
    this.listLayout2 = listLayout2;
    this.submit = submit;
    this.suggestions = suggestions;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching, if requested, is the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast without a type or null check; a root that is not a RelativeLayout throws
      // ClassCastException before any id is tried.
      RelativeLayout askLayout = (RelativeLayout) rootView;

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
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

      id = R.id.submit;
      Button submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.suggestions;
      EditText suggestions = rootView.findViewById(R.id.suggestions);
      if (suggestions == null) {
        break missingId;
      }

      // Last lookup: if only user_email is missing, the five earlier views were found and the
      // message ends with :id/user_email.
      id = R.id.user_email;
      EditText userEmail = rootView.findViewById(R.id.user_email);
      if (userEmail == null) {
        break missingId;
      }

      return new ActivityFeedbackUiBinding((RelativeLayout) rootView, askLayout, cancelButton,
          ivClose, listLayout2, submit, suggestions, userEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
