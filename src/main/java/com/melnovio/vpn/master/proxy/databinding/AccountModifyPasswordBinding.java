/*
 * Holds typed references to the twelve child views of one layout whose root is a LinearLayout,
 * three of them EditText inputs, so callers can reach them without their own lookups. The inflate
 * overloads load the layout resource and pass the new root to bind. bind looks up every child by
 * id, stops at the first one that is absent and throws an exception naming its resource. Only when
 * all children are present does it call the private constructor. The object keeps nothing but
 * these final references, and getRoot hands back the root for placing in a window or parent.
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

import e.v.a;

public final class AccountModifyPasswordBinding implements a {
   private final LinearLayout rootView;
   public final ImageView backListview;
   public final RelativeLayout backListviewLayout;
   public final TextView forgotPassword;
   public final RelativeLayout listLayout;
   public final TextView loginButton;
   public final LinearLayout loginButtonLayout;
   public final EditText newPassword1;
   public final EditText newPassword2;
   public final EditText oldPassword;
   public final LinearLayout passwordContentLayout;
   public final TextView passwordTitle;
   public final RelativeLayout passwordTitleLayout;

   /**
    * Private, so instances come only from bind, which passes references it has already checked as
    * non-null; every public field therefore stays non-null.
    */
   private AccountModifyPasswordBinding(LinearLayout rootView, ImageView backListview, RelativeLayout backListviewLayout, TextView forgotPassword, RelativeLayout listLayout, TextView loginButton, LinearLayout loginButtonLayout, EditText newPassword1, EditText newPassword2, EditText oldPassword, LinearLayout passwordContentLayout, TextView passwordTitle, RelativeLayout passwordTitleLayout) {
      this.rootView = rootView;
      this.backListview = backListview;
      this.backListviewLayout = backListviewLayout;
      this.forgotPassword = forgotPassword;
      this.listLayout = listLayout;
      this.loginButton = loginButton;
      this.loginButtonLayout = loginButtonLayout;
      this.newPassword1 = newPassword1;
      this.newPassword2 = newPassword2;
      this.oldPassword = oldPassword;
      this.passwordContentLayout = passwordContentLayout;
      this.passwordTitle = passwordTitle;
      this.passwordTitleLayout = passwordTitleLayout;
   }

   /**
    * The view must itself be a LinearLayout, because the success path casts it to one and would
    * throw ClassCastException after all lookups pass.
    */
   public static AccountModifyPasswordBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296404;
      ImageView backListview = (ImageView)view.findViewById(2131296404);
      if (backListview != null) {
         // missingId is not updated before this lookup, so the else branch below records this id
         // when the lookup fails.
         RelativeLayout backListviewLayout = (RelativeLayout)view.findViewById(2131296405);
         if (backListviewLayout != null) {
            missingId = 2131296602;
            TextView forgotPassword = (TextView)view.findViewById(2131296602);
            // Lookups are nested, so only the first absent view is reported: if both
            // forgotPassword and oldPassword are missing, the message names forgotPassword's id
            // and oldPassword is never searched for.
            if (forgotPassword != null) {
               missingId = 2131296687;
               RelativeLayout listLayout = (RelativeLayout)view.findViewById(2131296687);
               if (listLayout != null) {
                  missingId = 2131296694;
                  TextView loginButton = (TextView)view.findViewById(2131296694);
                  if (loginButton != null) {
                     missingId = 2131296695;
                     LinearLayout loginButtonLayout = (LinearLayout)view.findViewById(2131296695);
                     if (loginButtonLayout != null) {
                        missingId = 2131296820;
                        EditText newPassword1 = (EditText)view.findViewById(2131296820);
                        if (newPassword1 != null) {
                           missingId = 2131296821;
                           EditText newPassword2 = (EditText)view.findViewById(2131296821);
                           if (newPassword2 != null) {
                              missingId = 2131296831;
                              EditText oldPassword = (EditText)view.findViewById(2131296831);
                              if (oldPassword != null) {
                                 missingId = 2131296846;
                                 LinearLayout passwordContentLayout = (LinearLayout)view.findViewById(2131296846);
                                 if (passwordContentLayout != null) {
                                    missingId = 2131296850;
                                    TextView passwordTitle = (TextView)view.findViewById(2131296850);
                                    if (passwordTitle != null) {
                                       missingId = 2131296851;
                                       RelativeLayout passwordTitleLayout = (RelativeLayout)view.findViewById(2131296851);
                                       if (passwordTitleLayout != null) {
                                          return new AccountModifyPasswordBinding((LinearLayout)view, backListview, backListviewLayout, forgotPassword, listLayout, loginButton, loginButtonLayout, newPassword1, newPassword2, oldPassword, passwordContentLayout, passwordTitle, passwordTitleLayout);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         } else {
            // Without this, a missing back-list layout would be reported under the back-list
            // image's id, even though that image was found.
            missingId = 2131296405;
         }
      }

      // Reached only after a failed lookup; getResourceName turns missingId into its full
      // package:type/entry name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AccountModifyPasswordBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static AccountModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes the inflater return the inflated root rather than parent, which is
      // what bind needs, while a non-null parent still supplies layout params. Attaching is then
      // done by hand, which needs a non-null parent when attachToParent is true.
      View view = inflater.inflate(2131492896, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
