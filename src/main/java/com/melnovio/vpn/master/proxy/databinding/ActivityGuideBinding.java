/*
 * Binds the activity_guide layout, exposing its RelativeLayout root as layoutGuide and the
 * ImageView show_image. bind needs only that one lookup; when it fails, the NullPointerException
 * names show_image.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnovio.vpn.master.proxy.R;

import e.v.a;

public final class ActivityGuideBinding implements a {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by id.
   */
  @NonNull
  public final RelativeLayout layoutGuide;

  @NonNull
  public final ImageView showImage;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutGuide, @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.layoutGuide = layoutGuide;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params, while the false keeps the root
    // detached until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      RelativeLayout layoutGuide = (RelativeLayout) rootView;

      id = R.id.show_image;
      ImageView showImage = rootView.findViewById(R.id.show_image);
      // A break here leaves id as R.id.show_image, the only id this binding can report.
      if (showImage == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, layoutGuide, showImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
