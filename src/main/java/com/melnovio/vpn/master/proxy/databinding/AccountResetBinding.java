/*
 * Keeps final references to sixteen child views of one LinearLayout-rooted layout, two of them
 * EditText fields, found once so callers can use them directly. An inflate overload loads the
 * layout resource, and bind walks the children in a fixed order. bind either throws on the first
 * absent id or builds the object through the private constructor, and getRoot returns the root for
 * display. Several ids here, such as those of the back-list views and listLayout, are the same
 * values the other bindings look up, so these layouts share those view ids.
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

public final class AccountResetBinding implements a {
   private final LinearLayout rootView;
   public final ImageView backListview;
   public final RelativeLayout backListviewLayout;
   public final TextView bindButton;
   public final LinearLayout bindButtonLayout;
   public final EditText emailAccount;
   public final TextView emailAccountLabel;
   public final EditText emailCodeEdit;
   public final ImageView emailCodeIcon;
   public final TextView emailCodeLabel;
   public final RelativeLayout emailCodeLayout;
   public final LinearLayout emailContentLayout;
   public final TextView emailTitle;
   public final RelativeLayout emailTitleLayout;
   public final ImageView getEmailCode;
   public final RelativeLayout listLayout;
   public final RelativeLayout listLayout2;

   /**
    * Reachable only from bind, after every argument has been found, so none of the fields is null.
    */
   private AccountResetBinding(LinearLayout rootView, ImageView backListview, RelativeLayout backListviewLayout, TextView bindButton, LinearLayout bindButtonLayout, EditText emailAccount, TextView emailAccountLabel, EditText emailCodeEdit, ImageView emailCodeIcon, TextView emailCodeLabel, RelativeLayout emailCodeLayout, LinearLayout emailContentLayout, TextView emailTitle, RelativeLayout emailTitleLayout, ImageView getEmailCode, RelativeLayout listLayout, RelativeLayout listLayout2) {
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
      this.listLayout = listLayout;
      this.listLayout2 = listLayout2;
   }

   /**
    * missingId holds the id of the lookup in progress, except during the back-list layout lookup,
    * which the else branch fixes up. The returned binding's root is view cast to LinearLayout.
    */
   public static AccountResetBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296404;
      ImageView backListview = (ImageView)view.findViewById(2131296404);
      if (backListview != null) {
         RelativeLayout backListviewLayout = (RelativeLayout)view.findViewById(2131296405);
         if (backListviewLayout != null) {
            missingId = 2131296417;
            TextView bindButton = (TextView)view.findViewById(2131296417);
            // Each check runs only if the one before it passed, so the exception names the
            // earliest missing view in this order, even when later ones are absent too.
            if (bindButton != null) {
               missingId = 2131296418;
               LinearLayout bindButtonLayout = (LinearLayout)view.findViewById(2131296418);
               if (bindButtonLayout != null) {
                  missingId = 2131296553;
                  EditText emailAccount = (EditText)view.findViewById(2131296553);
                  if (emailAccount != null) {
                     missingId = 2131296554;
                     TextView emailAccountLabel = (TextView)view.findViewById(2131296554);
                     if (emailAccountLabel != null) {
                        missingId = 2131296556;
                        EditText emailCodeEdit = (EditText)view.findViewById(2131296556);
                        if (emailCodeEdit != null) {
                           missingId = 2131296557;
                           ImageView emailCodeIcon = (ImageView)view.findViewById(2131296557);
                           if (emailCodeIcon != null) {
                              missingId = 2131296558;
                              TextView emailCodeLabel = (TextView)view.findViewById(2131296558);
                              if (emailCodeLabel != null) {
                                 missingId = 2131296559;
                                 RelativeLayout emailCodeLayout = (RelativeLayout)view.findViewById(2131296559);
                                 // Example: if emailCodeLayout is absent, missingId still holds
                                 // 2131296559 from the line above. The chain then unwinds past
                                 // every remaining branch, and that id is resolved into the
                                 // message below.
                                 if (emailCodeLayout != null) {
                                    missingId = 2131296562;
                                    LinearLayout emailContentLayout = (LinearLayout)view.findViewById(2131296562);
                                    if (emailContentLayout != null) {
                                       missingId = 2131296568;
                                       TextView emailTitle = (TextView)view.findViewById(2131296568);
                                       if (emailTitle != null) {
                                          missingId = 2131296569;
                                          RelativeLayout emailTitleLayout = (RelativeLayout)view.findViewById(2131296569);
                                          if (emailTitleLayout != null) {
                                             missingId = 2131296612;
                                             ImageView getEmailCode = (ImageView)view.findViewById(2131296612);
                                             if (getEmailCode != null) {
                                                missingId = 2131296687;
                                                RelativeLayout listLayout = (RelativeLayout)view.findViewById(2131296687);
                                                if (listLayout != null) {
                                                   missingId = 2131296688;
                                                   RelativeLayout listLayout2 = (RelativeLayout)view.findViewById(2131296688);
                                                   // listLayout2 is the last lookup; only when it is
                                                   // found does bind return instead of falling through
                                                   // to the throw.
                                                   if (listLayout2 != null) {
                                                      return new AccountResetBinding((LinearLayout)view, backListview, backListviewLayout, bindButton, bindButtonLayout, emailAccount, emailAccountLabel, emailCodeEdit, emailCodeIcon, emailCodeLabel, emailCodeLayout, emailContentLayout, emailTitle, emailTitleLayout, getEmailCode, listLayout, listLayout2);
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
                     }
                  }
               }
            }
         } else {
            // Sets the back-list layout's own id, since the value in missingId at this point
            // belongs to the back-list image, which was found.
            missingId = 2131296405;
         }
      }

      // A NullPointerException carrying the resource name is thrown for any missing child;
      // getResourceName itself throws Resources.NotFoundException if the id is not a known
      // resource.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AccountResetBinding inflate(LayoutInflater inflater) {
      // With a null parent the inflater has no container to build layout params from, so the root
      // element's layout attributes are dropped and the caller must add the view itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static AccountResetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so it returns the new root rather than parent, and
      // bind receives the right view. Attaching by hand afterwards has the same effect, but a true
      // attachToParent with a null parent fails at addView.
      View view = inflater.inflate(2131492897, parent, false);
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
