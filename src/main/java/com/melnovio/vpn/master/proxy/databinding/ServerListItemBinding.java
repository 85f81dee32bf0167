/*
 * Wraps an inflated server_list_item layout in an object that holds its root LinearLayout and six
 * child views as public final fields, each resolved once. Callers enter through inflate, which
 * defers to bind, or call bind on an existing view. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first missing one.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import e.v.a;

public final class ServerListItemBinding implements a {
  private final LinearLayout rootView;

  public final TextView channContryText;

  public final ImageView channIdImg;

  public final ImageView imgVip;

  public final TextView pingText;

  public final RelativeLayout serverItemLayout;

  public final ImageView serverState;

  private ServerListItemBinding(LinearLayout rootView, TextView channContryText,
      ImageView channIdImg, ImageView imgVip, TextView pingText, RelativeLayout serverItemLayout,
      ImageView serverState) {
    this.rootView = rootView;
    this.channContryText = channContryText;
    this.channIdImg = channIdImg;
    this.imgVip = imgVip;
    this.pingText = pingText;
    this.serverItemLayout = serverItemLayout;
    this.serverState = serverState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ServerListItemBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater generates no parent layout params for the root, and false
    // keeps the attach step from touching that null parent.
    return inflate(inflater, null, false);
  }

  public static ServerListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServerListItemBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the missing view.
    // Example: if every view up to ping_text is present but server_item_layout is absent, the
    // message reports server_item_layout and server_state is never checked.
    missingId: {
      id = R.id.chann_contry_text;
      TextView channContryText = rootView.findViewById(id);
      if (channContryText == null) {
        break missingId;
      }

      id = R.id.chann_id_img;
      ImageView channIdImg = rootView.findViewById(id);
      if (channIdImg == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.ping_text;
      TextView pingText = rootView.findViewById(id);
      if (pingText == null) {
        break missingId;
      }

      id = R.id.server_item_layout;
      RelativeLayout serverItemLayout = rootView.findViewById(id);
      if (serverItemLayout == null) {
        break missingId;
      }

      id = R.id.server_state;
      ImageView serverState = rootView.findViewById(id);
      if (serverState == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself is cast, so a root that is
      // not a LinearLayout throws ClassCastException.
      return new ServerListItemBinding((LinearLayout) rootView, channContryText, channIdImg,
          imgVip, pingText, serverItemLayout, serverState);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
