/*
 * Binds the activity_test_menu layout, whose root is a DrawerLayout holding three buttons, a
 * LinearLayout drawer and a FrameLayout container. The inflate methods build the tree and delegate
 * to bind, which checks the required children in order. bind returns an immutable holder only when
 * all are present and throws otherwise.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melnovio.vpn.master.proxy.R;

import e.v.a;

public final class ActivityTestMenuBinding implements a {

  public final Button btnOne;

  public final Button btnThree;

  public final Button btnTwo;

  public final LinearLayout drawer;

  /**
   * This is the same object as rootView: bind casts the root into it rather than searching for a
   * child with this ID.
   */
  public final DrawerLayout drawerLayout;

  public final FrameLayout fragmentContainer;

  private final DrawerLayout rootView;

  private ActivityTestMenuBinding(DrawerLayout rootView, Button btnOne, Button btnThree,
      Button btnTwo, LinearLayout drawer, DrawerLayout drawerLayout,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityTestMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the layout root is returned. addView attaches it
   * afterwards only when attachToParent is true, and parent must then be non-null.
   */
  public static ActivityTestMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestMenuBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of the block, and the code
    // after it reports that ID as the missing view, so only the first absent view is named.
    missingId: {
      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(R.id.btn_one);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = rootView.findViewById(R.id.btn_three);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = rootView.findViewById(R.id.btn_two);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.drawer;
      LinearLayout drawer = rootView.findViewById(R.id.drawer);
      if (drawer == null) {
        break missingId;
      }

      // The root itself fills this field, so no ID is checked and id keeps the value from the
      // drawer lookup. A root that is not a DrawerLayout throws ClassCastException here, before
      // the container lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityTestMenuBinding((DrawerLayout) rootView, btnOne, btnThree, btnTwo, drawer,
          drawerLayout, fragmentContainer);
    }
    // This runs only after a break. The numeric ID becomes its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
