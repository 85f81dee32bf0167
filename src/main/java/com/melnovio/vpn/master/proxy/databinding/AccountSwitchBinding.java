/*
 * Binds ten child views of one LinearLayout-rooted layout into final fields, among them a
 * ScrollView and the LinearLayout accountList, so callers get them in one step. An inflate
 * overload loads the layout resource and hands its root to bind. bind checks each id in turn,
 * throws on the first one missing, and otherwise builds the object; getRoot returns that root.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import e.v.a;

public final class AccountSwitchBinding implements a {
   private final LinearLayout rootView;
   public final LinearLayout accountList;
   public final ImageView backListview;
   public final RelativeLayout backListviewLayout;
   public final RelativeLayout listLayout;
   public final TextView loginButton;
   public final ScrollView scrollAccountList;
   public final LinearLayout switchButtonLayout;
   public final LinearLayout switchContentLayout;
   public final TextView switchTitle;
   public final RelativeLayout switchTitleLayout;

   /**
    * Private; bind calls it only after every view was found, so all fields are non-null.
    */
   private AccountSwitchBinding(LinearLayout rootView, LinearLayout accountList, ImageView backListview, RelativeLayout backListviewLayout, RelativeLayout listLayout, TextView loginButton, ScrollView scrollAccountList, LinearLayout switchButtonLayout, LinearLayout switchContentLayout, TextView switchTitle, RelativeLayout switchTitleLayout) {
      this.rootView = rootView;
      this.accountList = accountList;
      this.backListview = backListview;
      this.backListviewLayout = backListviewLayout;
      this.listLayout = listLayout;
      this.loginButton = loginButton;
      this.scrollAccountList = scrollAccountList;
      this.switchButtonLayout = switchButtonLayout;
      this.switchContentLayout = switchContentLayout;
      this.switchTitle = switchTitle;
      this.switchTitleLayout = switchTitleLayout;
   }

   /**
    * Here missingId is set before every lookup, so the reported id always matches the lookup that
    * returned null. accountList is searched first, so if it is absent no other child is checked.
    */
   public static AccountSwitchBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296305;
      LinearLayout accountList = (LinearLayout)view.findViewById(2131296305);
      if (accountList != null) {
         missingId = 2131296404;
         ImageView backListview = (ImageView)view.findViewById(2131296404);
         if (backListview != null) {
            missingId = 2131296405;
            RelativeLayout backListviewLayout = (RelativeLayout)view.findViewById(2131296405);
            if (backListviewLayout != null) {
               missingId = 2131296687;
               RelativeLayout listLayout = (RelativeLayout)view.findViewById(2131296687);
               if (listLayout != null) {
                  missingId = 2131296694;
                  TextView loginButton = (TextView)view.findViewById(2131296694);
                  if (loginButton != null) {
                     missingId = 2131296904;
                     // Example: if the ScrollView is absent, missingId holds 2131296904 from the
                     // line above, and that is the id the exception names.
                     ScrollView scrollAccountList = (ScrollView)view.findViewById(2131296904);
                     if (scrollAccountList != null) {
                        missingId = 2131296993;
                        LinearLayout switchButtonLayout = (LinearLayout)view.findViewById(2131296993);
                        if (switchButtonLayout != null) {
                           missingId = 2131296994;
                           LinearLayout switchContentLayout = (LinearLayout)view.findViewById(2131296994);
                           if (switchContentLayout != null) {
                              missingId = 2131296995;
                              TextView switchTitle = (TextView)view.findViewById(2131296995);
                              if (switchTitle != null) {
                                 missingId = 2131296996;
                                 RelativeLayout switchTitleLayout = (RelativeLayout)view.findViewById(2131296996);
                                 // Only when switchTitleLayout, the tenth lookup, succeeds does
                                 // bind return; any null above falls through to the throw.
                                 if (switchTitleLayout != null) {
                                    return new AccountSwitchBinding((LinearLayout)view, accountList, backListview, backListviewLayout, listLayout, loginButton, scrollAccountList, switchButtonLayout, switchContentLayout, switchTitle, switchTitleLayout);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               missingId = 2131296405;
            }
         }
      }

      // getResourceName gives the full resource name for the message and throws
      // Resources.NotFoundException if missingId is not a known resource.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AccountSwitchBinding inflate(LayoutInflater inflater) {
      // Inflates detached and without a parent, so layout attributes on the layout's root element
      // are not applied as layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static AccountSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // false is passed so inflate returns the new root for bind instead of parent; attachToParent
      // true needs a non-null parent, or addView throws.
      View view = inflater.inflate(2131492898, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      // Returns the same view bind received, now typed as LinearLayout.
      return this.rootView;
   }
}
