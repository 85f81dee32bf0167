/*
 * Resolves the named children of an inflated layout, including two EditText inputs, their labels
 * and a button text, into typed fields. inflate inflates the layout resource and passes the root
 * to bind, and bind also works on an existing tree. Unlike a plain lookup sequence, bind first
 * casts the root to LinearLayout and keeps it as accountLoginLayout. It then requires thirteen
 * more IDs before constructing the object. A missing ID raises NullPointerException with its
 * resource name.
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

public final class AccountLoginBinding implements a {
  /**
   * Returned by getRoot and the same object as accountLoginLayout, so both refer to the root of
   * the bound tree.
   */
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind takes it from the root itself, so it can only be the root view.
   */
  public final LinearLayout accountLoginLayout;

  public final ImageView backListview;

  public final RelativeLayout backListviewLayout;

  /**
   * Set by the private constructor only after bind confirmed it non-null, as with every other
   * public view field here.
   */
  public final EditText editAccount;

  public final EditText editPassword;

  public final TextView forgotPassword;

  public final RelativeLayout listLayout;

  public final TextView loginAccountLabel;

  public final TextView loginButton;

  public final LinearLayout loginButtonLayout;

  public final LinearLayout loginContentLayout;

  public final TextView loginPasswordLabel;

  public final TextView loginTitle;

  public final RelativeLayout loginTitleLayout;

  private AccountLoginBinding(LinearLayout rootView, LinearLayout accountLoginLayout,
      ImageView backListview, RelativeLayout backListviewLayout, EditText editAccount,
      EditText editPassword, TextView forgotPassword, RelativeLayout listLayout,
      TextView loginAccountLabel, TextView loginButton, LinearLayout loginButtonLayout,
      LinearLayout loginContentLayout, TextView loginPasswordLabel, TextView loginTitle,
      RelativeLayout loginTitleLayout) {
    this.rootView = rootView;
    this.accountLoginLayout = accountLoginLayout;
    this.backListview = backListview;
    this.backListviewLayout = backListviewLayout;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.forgotPassword = forgotPassword;
    this.listLayout = listLayout;
    this.loginAccountLabel = loginAccountLabel;
    this.loginButton = loginButton;
    this.loginButtonLayout = loginButtonLayout;
    this.loginContentLayout = loginContentLayout;
    this.loginPasswordLabel = loginPasswordLabel;
    this.loginTitle = loginTitle;
    this.loginTitleLayout = loginTitleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to derive layout parameters from, so the root
   * element's layout attributes wait until it is added to a container.
   */
  public static AccountLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the root instead of the parent, which bind needs;
   * attachToParent true with a null parent throws at addView.
   */
  public static AccountLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492895, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing ID in this sequence is the one reported: with login_button and login_title
   * both absent, login_button is named because it is checked earlier.
   */
  public static AccountLoginBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked, and the missing-view message is never
      // reached.
      LinearLayout accountLoginLayout = (LinearLayout) rootView;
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

      id = R.id.edit_account;
      EditText editAccount = rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.login_account_label;
      TextView loginAccountLabel = rootView.findViewById(id);
      if (loginAccountLabel == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_button_layout;
      LinearLayout loginButtonLayout = rootView.findViewById(id);
      if (loginButtonLayout == null) {
        break missingId;
      }

      id = R.id.login_content_layout;
      LinearLayout loginContentLayout = rootView.findViewById(id);
      if (loginContentLayout == null) {
        break missingId;
      }

      id = R.id.login_password_label;
      TextView loginPasswordLabel = rootView.findViewById(id);
      if (loginPasswordLabel == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_title_layout;
      RelativeLayout loginTitleLayout = rootView.findViewById(id);
      if (loginTitleLayout == null) {
        break missingId;
      }

      // rootView and accountLoginLayout are the same view, so the first two constructor arguments
      // always match.
      return new AccountLoginBinding((LinearLayout) rootView, accountLoginLayout, backListview,
          backListviewLayout, editAccount, editPassword, forgotPassword, listLayout,
          loginAccountLabel, loginButton, loginButtonLayout, loginContentLayout, loginPasswordLabel,
          loginTitle, loginTitleLayout);
    }
    // id keeps the ID from the step that broke out, and getResourceName gives its package:id/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
