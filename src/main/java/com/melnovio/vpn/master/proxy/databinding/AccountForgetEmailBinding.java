/*
 * Binds ten named child views of an inflated layout to typed fields: one EditText with its label,
 * a title, a button text, a back image and the layouts that hold them. inflate inflates the layout
 * resource and passes the root to bind, and bind also accepts an existing tree. bind must find
 * every ID before it constructs the object. A missing view raises NullPointerException with the
 * view's resource name, and a root that is not a LinearLayout raises ClassCastException.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import e.v.a;

public final class AccountForgetEmailBinding implements a {
  /**
   * Returned by getRoot; the ten public fields are all looked up from this view with findViewById.
   */
  private final LinearLayout rootView;

  /**
   * Only bind reaches the private constructor, and only after each lookup passed its null check,
   * so none of the public fields can be null.
   */
  public final ImageView backListview;

  public final RelativeLayout backListviewLayout;

  public final TextView bindButton;

  public final LinearLayout bindButtonLayout;

  /**
   * The one editable field in this binding; the rest are display views or containers.
   */
  public final EditText emailAccount;

  public final TextView emailAccountLabel;

  public final LinearLayout emailContentLayout;

  public final TextView emailTitle;

  public final RelativeLayout emailTitleLayout;

  public final RelativeLayout listLayout;

  private AccountForgetEmailBinding(LinearLayout rootView, ImageView backListview,
      RelativeLayout backListviewLayout, TextView bindButton, LinearLayout bindButtonLayout,
      EditText emailAccount, TextView emailAccountLabel, LinearLayout emailContentLayout,
      TextView emailTitle, RelativeLayout emailTitleLayout, RelativeLayout listLayout) {
    this.rootView = rootView;
    this.backListview = backListview;
    this.backListviewLayout = backListviewLayout;
    this.bindButton = bindButton;
    this.bindButtonLayout = bindButtonLayout;
    this.emailAccount = emailAccount;
    this.emailAccountLabel = emailAccountLabel;
    this.emailContentLayout = emailContentLayout;
    this.emailTitle = emailTitle;
    this.emailTitleLayout = emailTitleLayout;
    this.listLayout = listLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AccountForgetEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach false makes LayoutInflater return the inflated root, which bind needs, while parent
   * still supplies layout parameters. When attachToParent is true, parent must not be null.
   */
  public static AccountForgetEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492894, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view's position in the sequence decides what is reported: with email_account and
   * email_title both gone, email_account is named because it is checked fifth.
   */
  public static AccountForgetEmailBinding bind(View rootView) {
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

      id = R.id.bind_button;
      TextView bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.bind_button_layout;
      LinearLayout bindButtonLayout = rootView.findViewById(id);
      if (bindButtonLayout == null) {
        break missingId;
      }

      id = R.id.email_account;
      EditText emailAccount = rootView.findViewById(id);
      if (emailAccount == null) {
        break missingId;
      }

      id = R.id.email_account_label;
      TextView emailAccountLabel = rootView.findViewById(id);
      if (emailAccountLabel == null) {
        break missingId;
      }

      id = R.id.email_content_layout;
      LinearLayout emailContentLayout = rootView.findViewById(id);
      if (emailContentLayout == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = rootView.findViewById(id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.email_title_layout;
      RelativeLayout emailTitleLayout = rootView.findViewById(id);
      if (emailTitleLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      // The cast happens after all ten lookups, so a root of another type is only detected when
      // every child is present.
      return new AccountForgetEmailBinding((LinearLayout) rootView, backListview,
          backListviewLayout, bindButton, bindButtonLayout, emailAccount, emailAccountLabel,
          emailContentLayout, emailTitle, emailTitleLayout, listLayout);
    }
    // id still carries the ID from the failed step, and getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
