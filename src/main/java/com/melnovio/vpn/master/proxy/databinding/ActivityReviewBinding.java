/*
 * Binds the activity_review layout, holding an image, a ScaleRatingBar from the willy ratingbar
 * library, and two text views under a RelativeLayout root. inflate produces the tree and routes it
 * through bind. bind requires all four views and either returns a complete, immutable holder or
 * throws with the first missing ID.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityReviewBinding implements ViewBinding {

  public final ImageView reviewImage;

  /**
   * This field is typed as the library's ScaleRatingBar. The view with this ID must be that class
   * or a subclass, otherwise the assignment in bind fails.
   */
  public final ScaleRatingBar simpleRatingBar;

  public final TextView skip;

  public final TextView tabToRate;

  private final RelativeLayout rootView;

  private ActivityReviewBinding(RelativeLayout rootView, ImageView reviewImage,
      ScaleRatingBar simpleRatingBar, TextView skip, TextView tabToRate) {
    this.rootView = rootView;
    this.reviewImage = reviewImage;
    this.simpleRatingBar = simpleRatingBar;
    this.skip = skip;
    this.tabToRate = tabToRate;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so that its own root is returned, and it is attached to the
   * parent manually only when requested. attachToParent true with a null parent throws
   * NullPointerException.
   */
  public static ActivityReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReviewBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves the missing view's ID
    // ready for the error message. Only the first missing view is reported.
    missingId: {
      id = R.id.review_image;
      ImageView reviewImage = rootView.findViewById(R.id.review_image);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = rootView.findViewById(R.id.simpleRatingBar);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(R.id.skip);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tab_to_rate;
      TextView tabToRate = rootView.findViewById(R.id.tab_to_rate);
      if (tabToRate == null) {
        break missingId;
      }

      return new ActivityReviewBinding((RelativeLayout) rootView, reviewImage, simpleRatingBar,
          skip, tabToRate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which the exception
    // then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
