/*
 * Binds the activity_first layout. Its LinearLayout root is exposed both as rootView and as
 * drawerLayout, alongside the single TextView tv_content. inflate inflates the layout and calls
 * bind, which returns a binding or throws NullPointerException naming tv_content when that view is
 * absent.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnovio.vpn.master.proxy.R;

import e.v.a;

public final class ActivityFirstBinding implements a {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView tvContent;

  private ActivityFirstBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // drawerLayout is the root itself, cast rather than looked up, so it needs no null check and
      // equals getRoot().
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      // tv_content is the only lookup, so it is the only id the error below can name.
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityFirstBinding((LinearLayout) rootView, drawerLayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
