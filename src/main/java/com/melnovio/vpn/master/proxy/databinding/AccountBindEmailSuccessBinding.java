/*
 * Gives typed access to the eight named child views of an inflated layout, so callers can skip
 * repeated lookups. The inflate overloads inflate the layout resource and pass its root to bind,
 * or bind can be called on a tree that is already inflated. bind resolves every child by ID before
 * it calls the private constructor. The root must be a LinearLayout, and a missing child ends
 * binding with a NullPointerException.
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

public final class AccountBindEmailSuccessBinding implements a {
  /**
   * Root of the bound tree, returned by getRoot; every public field below is a view found under
   * it.
   */
  private final LinearLayout rootView;

  /**
   * Only bind calls the constructor, and only after every lookup is non-null, so this and the
   * other public view fields are never null on a returned binding.
   */
  public final ImageView backListview;

  public final RelativeLayout backListviewLayout;

  public final TextView emailContent;

  public final ImageView emailImg;

  public final LinearLayout homeLayout;

  public final TextView homeText;

  public final RelativeLayout listLayout;

  public final TextView title;

  private AccountBindEmailSuccessBinding(LinearLayout rootView, ImageView backListview,
      RelativeLayout backListviewLayout, TextView emailContent, ImageView emailImg,
      LinearLayout homeLayout, TextView homeText, RelativeLayout listLayout, TextView title) {
    this.rootView = rootView;
    this.backListview = backListview;
    this.backListviewLayout = backListviewLayout;
    this.emailContent = emailContent;
    this.emailImg = emailImg;
    this.homeLayout = homeLayout;
    this.homeText = homeText;
    this.listLayout = listLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AccountBindEmailSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false returns the inflated root itself, which is what bind needs,
   * while a non-null parent still supplies layout parameters; attachToParent true with a null
   * parent throws at addView.
   */
  public static AccountBindEmailSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492892, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountBindEmailSuccessBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_listview;
      ImageView backListview = rootView.findViewById(id);
      if (backListview == null) {
        break missingId;
      }

      id = R.id.back_listview_layout;
      RelativeLayout backListviewLayout = rootView.findViewById(id);
      if (backListviewLayout == null) {
        break missingId;
      }

      id = R.id.email_content;
      TextView emailContent = rootView.findViewById(id);
      if (emailContent == null) {
        break missingId;
      }

      id = R.id.email_img;
      ImageView emailImg = rootView.findViewById(id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException, not the missing-view error.
      return new AccountBindEmailSuccessBinding((LinearLayout) rootView, backListview,
          backListviewLayout, emailContent, emailImg, homeLayout, homeText, listLayout, title);
    }
    // id still holds the failed lookup's ID, so if only back_listview_layout is absent the message
    // ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
