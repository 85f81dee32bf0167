/*
 * Gives typed access to the views of one LinearLayout-rooted layout: twenty-one children found by
 * id, plus the root itself, exposed both as rootView and as accountUserLayout. An inflate overload
 * loads the layout resource, and bind casts the root and looks up each child in a fixed order.
 * bind throws naming the first child missing, and otherwise passes everything to the private
 * constructor. The title id is read from the imported R class rather than written as a literal,
 * and the instance holds only these final references.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.R;

import e.v.a;

public final class AccountUserBinding implements a {
   private final LinearLayout rootView;
   /**
    * Not a child lookup: bind passes the root view here, so this field and rootView refer to one
    * object.
    */
   public final LinearLayout accountUserLayout;
   public final ImageView backListview;
   public final RelativeLayout backListviewLayout;
   public final TextView deviceContent;
   public final TextView deviceLabel;
   public final RelativeLayout deviceLayout;
   public final TextView emailContent;
   public final ImageView emailInfo;
   public final TextView emailLabel;
   public final RelativeLayout emailLayout;
   public final RelativeLayout listLayout;
   public final ImageView passwordInfo;
   public final TextView passwordLabel;
   public final RelativeLayout passwordLayout;
   public final LinearLayout switchAccountLayout;
   public final TextView switchAccountText;
   public final TextView title;
   public final TextView userAccount;
   public final ImageView userAccountCopy;
   public final LinearLayout userAccountLayout;
   public final LinearLayout userContent;
   public final ImageView userIcon;

   /**
    * Private, so instances come only from bind after all twenty-one lookups succeed; no field is
    * ever null.
    */
   private AccountUserBinding(LinearLayout rootView, LinearLayout accountUserLayout, ImageView backListview, RelativeLayout backListviewLayout, TextView deviceContent, TextView deviceLabel, RelativeLayout deviceLayout, TextView emailContent, ImageView emailInfo, TextView emailLabel, RelativeLayout emailLayout, RelativeLayout listLayout, ImageView passwordInfo, TextView passwordLabel, RelativeLayout passwordLayout, LinearLayout switchAccountLayout, TextView switchAccountText, TextView title, TextView userAccount, ImageView userAccountCopy, LinearLayout userAccountLayout, LinearLayout userContent, ImageView userIcon) {
      this.rootView = rootView;
      this.accountUserLayout = accountUserLayout;
      this.backListview = backListview;
      this.backListviewLayout = backListviewLayout;
      this.deviceContent = deviceContent;
      this.deviceLabel = deviceLabel;
      this.deviceLayout = deviceLayout;
      this.emailContent = emailContent;
      this.emailInfo = emailInfo;
      this.emailLabel = emailLabel;
      this.emailLayout = emailLayout;
      this.listLayout = listLayout;
      this.passwordInfo = passwordInfo;
      this.passwordLabel = passwordLabel;
      this.passwordLayout = passwordLayout;
      this.switchAccountLayout = switchAccountLayout;
      this.switchAccountText = switchAccountText;
      this.title = title;
      this.userAccount = userAccount;
      this.userAccountCopy = userAccountCopy;
      this.userAccountLayout = userAccountLayout;
      this.userContent = userContent;
      this.userIcon = userIcon;
   }

   /**
    * The root is cast before any child is searched, so a root that is not a LinearLayout fails
    * with ClassCastException before any missing-view check can run.
    */
   public static AccountUserBinding bind(View view) {
      // the root view itself is the account user layout
      LinearLayout accountUserLayout = (LinearLayout)view;
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296404;
      ImageView backListview = (ImageView)view.findViewById(2131296404);
      if (backListview != null) {
         // missingId still holds the back-list image's id here; the else branch corrects it if
         // this layout is missing.
         RelativeLayout backListviewLayout = (RelativeLayout)view.findViewById(2131296405);
         if (backListviewLayout != null) {
            missingId = 2131296509;
            TextView deviceContent = (TextView)view.findViewById(2131296509);
            if (deviceContent != null) {
               missingId = 2131296514;
               TextView deviceLabel = (TextView)view.findViewById(2131296514);
               if (deviceLabel != null) {
                  missingId = 2131296515;
                  RelativeLayout deviceLayout = (RelativeLayout)view.findViewById(2131296515);
                  // Every check depends on the one before it, so the first absent view in lookup
                  // order is the one reported, and the views after it are never searched.
                  if (deviceLayout != null) {
                     missingId = 2131296561;
                     TextView emailContent = (TextView)view.findViewById(2131296561);
                     if (emailContent != null) {
                        missingId = 2131296565;
                        ImageView emailInfo = (ImageView)view.findViewById(2131296565);
                        if (emailInfo != null) {
                           missingId = 2131296566;
                           TextView emailLabel = (TextView)view.findViewById(2131296566);
                           if (emailLabel != null) {
                              missingId = 2131296567;
                              RelativeLayout emailLayout = (RelativeLayout)view.findViewById(2131296567);
                              if (emailLayout != null) {
                                 missingId = 2131296687;
                                 RelativeLayout listLayout = (RelativeLayout)view.findViewById(2131296687);
                                 if (listLayout != null) {
                                    missingId = 2131296847;
                                    ImageView passwordInfo = (ImageView)view.findViewById(2131296847);
                                    // Example: if passwordInfo is missing, missingId was set to
                                    // 2131296847 just above, every enclosing branch is skipped,
                                    // and the message names that resource.
                                    if (passwordInfo != null) {
                                       missingId = 2131296848;
                                       TextView passwordLabel = (TextView)view.findViewById(2131296848);
                                       if (passwordLabel != null) {
                                          missingId = 2131296849;
                                          RelativeLayout passwordLayout = (RelativeLayout)view.findViewById(2131296849);
                                          if (passwordLayout != null) {
                                             missingId = 2131296991;
                                             LinearLayout switchAccountLayout = (LinearLayout)view.findViewById(2131296991);
                                             if (switchAccountLayout != null) {
                                                missingId = 2131296992;
                                                TextView switchAccountText = (TextView)view.findViewById(2131296992);
                                                if (switchAccountText != null) {
                                                   // The title id comes from the imported R class;
                                                   // findViewById uses whatever value that field holds,
                                                   // and missingId is set to the same field so a
                                                   // failure still reports it.
                                                   missingId = R.id.title;
                                                   TextView title = (TextView)view.findViewById(R.id.title);
                                                   if (title != null) {
                                                      missingId = 2131297266;
                                                      TextView userAccount = (TextView)view.findViewById(2131297266);
                                                      if (userAccount != null) {
                                                         missingId = 2131297267;
                                                         ImageView userAccountCopy = (ImageView)view.findViewById(2131297267);
                                                         if (userAccountCopy != null) {
                                                            missingId = 2131297268;
                                                            LinearLayout userAccountLayout = (LinearLayout)view.findViewById(2131297268);
                                                            if (userAccountLayout != null) {
                                                               missingId = 2131297269;
                                                               LinearLayout userContent = (LinearLayout)view.findViewById(2131297269);
                                                               if (userContent != null) {
                                                                  missingId = 2131297271;
                                                                  ImageView userIcon = (ImageView)view.findViewById(2131297271);
                                                                  // userIcon is the last of the twenty-one lookups,
                                                                  // and finding it is the only way bind returns rather
                                                                  // than throws.
                                                                  if (userIcon != null) {
                                                                     return new AccountUserBinding(accountUserLayout, accountUserLayout, backListview, backListviewLayout, deviceContent, deviceLabel, deviceLayout, emailContent, emailInfo, emailLabel, emailLayout, listLayout, passwordInfo, passwordLabel, passwordLayout, switchAccountLayout, switchAccountText, title, userAccount, userAccountCopy, userAccountLayout, userContent, userIcon);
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
                        }
                     }
                  }
               }
            }
         } else {
            // Records the back-list layout's id, since the value left from before belongs to the
            // back-list image, which was found.
            missingId = 2131296405;
         }
      }

      // Reached only after a failed lookup: the id is turned into its full resource name for the
      // NullPointerException, and getResourceName throws Resources.NotFoundException if the id is
      // unknown.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AccountUserBinding inflate(LayoutInflater inflater) {
      // A null parent means the root element's layout attributes are not turned into layout
      // params, and the view is left unattached for the caller to place.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static AccountUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so it returns the inflated root that bind requires
      // rather than parent. When attachToParent is true the view is added by hand, and a null
      // parent then throws at addView.
      View view = inflater.inflate(2131492899, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      // Returns the root bind received, the same object as accountUserLayout.
      return this.rootView;
   }
}
