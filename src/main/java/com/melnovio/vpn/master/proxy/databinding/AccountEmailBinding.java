/*
 * Finds and holds sixteen named child views of an inflated layout: two EditText inputs, their
 * labels, action texts and the containers around them. inflate inflates the layout resource and
 * hands the root to bind, and bind can also be used on an existing tree. bind checks each ID in a
 * fixed sequence and builds an instance only when all sixteen are present. A missing view stops
 * with a NullPointerException carrying its resource name, and a non-LinearLayout root stops with a
 * ClassCastException.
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

public final class AccountEmailBinding implements a {
  /**
   * Kept private and exposed through getRoot; the public fields are all descendants located from
   * this view.
   */
  private final LinearLayout rootView;

  /**
   * Assigned once by the private constructor, which runs only after bind has checked each view for
   * null, so a returned binding has no null fields.
   */
  public final ImageView backListview;

  public final RelativeLayout backListviewLayout;

  public final TextView bindButton;

  public final LinearLayout bindButtonLayout;

  /**
   * Typed as EditText, like emailCodeEdit, so callers can read entered text; the other children
   * are TextView, ImageView or layout containers.
   */
  public final EditText emailAccount;

  public final TextView emailAccountLabel;

  public final EditText emailCodeEdit;

  public final ImageView emailCodeIcon;

  public final TextView emailCodeLabel;

  public final RelativeLayout emailCodeLayout;

  public final LinearLayout emailContentLayout;

  public final TextView emailTitle;

  public final RelativeLayout emailTitleLayout;

  public final TextView getEmailCode;

  public final LinearLayout getEmailCodeLayout;

  public final RelativeLayout listLayout;

  private AccountEmailBinding(LinearLayout rootView, ImageView backListview,
      RelativeLayout backListviewLayout, TextView bindButton, LinearLayout bindButtonLayout,
      EditText emailAccount, TextView emailAccountLabel, EditText emailCodeEdit,
      ImageView emailCodeIcon, TextView emailCodeLabel, RelativeLayout emailCodeLayout,
      LinearLayout emailContentLayout, TextView emailTitle, RelativeLayout emailTitleLayout,
      TextView getEmailCode, LinearLayout getEmailCodeLayout, RelativeLayout listLayout) {
    this.rootView = rootView;
    this.backListview = backListview;
    this.backListviewLayout = backListviewLayout;
    this.bindButton = bindButton;
    this.bindButtonLayout = bindButtonLayout;
    this.emailAccount = emailAccount;
    this.emailAccountLabel = emailAccountLabel;
    this.emailCodeEdit = emailCodeEdit;
    this.emailCodeIcon = emailCodeIcon;
    this.emailCodeLabel = emailCodeLabel;
    this.emailCodeLayout = emailCodeLayout;
    this.emailContentLayout = emailContentLayout;
    this.emailTitle = emailTitle;
    this.emailTitleLayout = emailTitleLayout;
    this.getEmailCode = getEmailCode;
    this.getEmailCodeLayout = getEmailCodeLayout;
    this.listLayout = listLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout parameters from, so layout
   * attributes on the root element are not applied until the root is added somewhere.
   */
  public static AccountEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the new root rather than the parent, which bind requires.
   * Adding the view afterward keeps the same result, but passing true with a null parent throws at
   * addView.
   */
  public static AccountEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sequence of checks decides which ID is reported when several are missing: if bind_button
   * and list_layout are both absent, bind_button is named because it is checked third and
   * list_layout last.
   */
  public static AccountEmailBinding bind(View rootView) {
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

      id = R.id.email_code_edit;
      EditText emailCodeEdit = rootView.findViewById(id);
      if (emailCodeEdit == null) {
        break missingId;
      }

      id = R.id.email_code_icon;
      ImageView emailCodeIcon = rootView.findViewById(id);
      if (emailCodeIcon == null) {
        break missingId;
      }

      id = R.id.email_code_label;
      TextView emailCodeLabel = rootView.findViewById(id);
      if (emailCodeLabel == null) {
        break missingId;
      }

      id = R.id.email_code_layout;
      RelativeLayout emailCodeLayout = rootView.findViewById(id);
      if (emailCodeLayout == null) {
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

      id = R.id.get_email_code;
      TextView getEmailCode = rootView.findViewById(id);
      if (getEmailCode == null) {
        break missingId;
      }

      id = R.id.get_email_code_layout;
      LinearLayout getEmailCodeLayout = rootView.findViewById(id);
      if (getEmailCodeLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after the sixteenth lookup, so a wrong root type surfaces only
      // when every child exists.
      return new AccountEmailBinding((LinearLayout) rootView, backListview, backListviewLayout,
          bindButton, bindButtonLayout, emailAccount, emailAccountLabel, emailCodeEdit,
          emailCodeIcon, emailCodeLabel, emailCodeLayout, emailContentLayout, emailTitle,
          emailTitleLayout, getEmailCode, getEmailCodeLayout, listLayout);
    }
    // id holds the value set just before the break. getResourceName turns it into a
    // package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
