/*
 * Wraps an inflated server_list_group layout in an object that holds direct references to its root
 * LinearLayout and seven child views, so callers read fields instead of searching the view tree
 * again. Both inflate overloads end in bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves every child by id once and hands them to the private constructor, so a
 * returned binding never holds a null view.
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

public final class ServerListGroupBinding implements a {
  private final LinearLayout rootView;

  public final TextView channContryText;

  public final ImageView channIdImg;

  public final View groupLine;

  public final RelativeLayout serverItemLayout;

  public final ImageView serverStateDown;

  public final RelativeLayout serverStateRl;

  public final ImageView serverStateUp;

  private ServerListGroupBinding(LinearLayout rootView, TextView channContryText,
      ImageView channIdImg, View groupLine, RelativeLayout serverItemLayout,
      ImageView serverStateDown, RelativeLayout serverStateRl, ImageView serverStateUp) {
    this.rootView = rootView;
    this.channContryText = channContryText;
    this.channIdImg = channIdImg;
    this.groupLine = groupLine;
    this.serverItemLayout = serverItemLayout;
    this.serverStateDown = serverStateDown;
    this.serverStateRl = serverStateRl;
    this.serverStateUp = serverStateUp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ServerListGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServerListGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False is always passed to the inflater, even when attaching, so the inflated root is
    // returned rather than the parent; the parent is still passed so that layout params for it are
    // generated on the root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.server_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServerListGroupBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // being sought, so the lookup order decides which id is reported. Example: if
    // chann_contry_text and chann_id_img are found but group_line is not, id is R.id.group_line at
    // the break, and the last four views are never looked up.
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

      id = R.id.group_line;
      View groupLine = rootView.findViewById(id);
      if (groupLine == null) {
        break missingId;
      }

      id = R.id.server_item_layout;
      RelativeLayout serverItemLayout = rootView.findViewById(id);
      if (serverItemLayout == null) {
        break missingId;
      }

      id = R.id.server_state_down;
      ImageView serverStateDown = rootView.findViewById(id);
      if (serverStateDown == null) {
        break missingId;
      }

      id = R.id.server_state_rl;
      RelativeLayout serverStateRl = rootView.findViewById(id);
      if (serverStateRl == null) {
        break missingId;
      }

      id = R.id.server_state_up;
      ImageView serverStateUp = rootView.findViewById(id);
      if (serverStateUp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of another type throws
      // ClassCastException here even when every child is found.
      return new ServerListGroupBinding((LinearLayout) rootView, channContryText, channIdImg,
          groupLine, serverItemLayout, serverStateDown, serverStateRl, serverStateUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
