/*
 * Binds the activity_main_menu layout, holding typed references to its icons, rows, texts and
 * root. The one-argument inflate delegates to the three-argument form, which inflates the layout,
 * optionally attaches it, and hands the root to bind. bind searches the tree once per required ID,
 * in declaration order, and either returns a fully populated, immutable holder or throws. No state
 * is shared between instances beyond the views they point to.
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

import androidx.viewbinding.ViewBinding;

public final class ActivityMainMenuBinding implements ViewBinding {

  public final ImageView icFeedback;

  public final ImageView icGoPremium;

  public final ImageView icRateUs;

  public final ImageView icShare;

  public final RelativeLayout layoutFeedback;

  public final RelativeLayout layoutGoPremium;

  public final RelativeLayout layoutRateUs;

  public final RelativeLayout layoutShare;

  public final LinearLayout mainTopLayout;

  public final ImageView menuClose;

  /**
   * This holds the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  public final LinearLayout menuLayout;

  public final ImageView openClick;

  public final TextView tvGoPremium;

  public final TextView userId;

  public final ImageView vipImage;

  /**
   * This is the layout root returned by getRoot. bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * All fields are final and set once here. Only bind calls this constructor, after confirming
   * that each view exists.
   */
  private ActivityMainMenuBinding(LinearLayout rootView, ImageView icFeedback,
      ImageView icGoPremium, ImageView icRateUs, ImageView icShare, RelativeLayout layoutFeedback,
      RelativeLayout layoutGoPremium, RelativeLayout layoutRateUs, RelativeLayout layoutShare,
      LinearLayout mainTopLayout, ImageView menuClose, LinearLayout menuLayout,
      ImageView openClick, TextView tvGoPremium, TextView userId, ImageView vipImage) {
    this.rootView = rootView;
    this.icFeedback = icFeedback;
    this.icGoPremium = icGoPremium;
    this.icRateUs = icRateUs;
    this.icShare = icShare;
    this.layoutFeedback = layoutFeedback;
    this.layoutGoPremium = layoutGoPremium;
    this.layoutRateUs = layoutRateUs;
    this.layoutShare = layoutShare;
    this.mainTopLayout = mainTopLayout;
    this.menuClose = menuClose;
    this.menuLayout = menuLayout;
    this.openClick = openClick;
    this.tvGoPremium = tvGoPremium;
    this.userId = userId;
    this.vipImage = vipImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, and the root is added to the parent manually only on request.
   * This way the method returns the layout's own root whether or not it is attached. A null parent
   * is allowed only when attachToParent is false.
   */
  public static ActivityMainMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainMenuBinding bind(View rootView) {
    int id;
    // id records the ID being searched before each lookup, so that when a lookup returns null and
    // breaks out of the block, the code after it knows exactly which view was missing. Views are
    // checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.ic_feedback;
      ImageView icFeedback = rootView.findViewById(R.id.ic_feedback);
      if (icFeedback == null) {
        break missingId;
      }

      id = R.id.ic_go_premium;
      ImageView icGoPremium = rootView.findViewById(R.id.ic_go_premium);
      if (icGoPremium == null) {
        break missingId;
      }

      id = R.id.ic_rate_us;
      ImageView icRateUs = rootView.findViewById(R.id.ic_rate_us);
      if (icRateUs == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = rootView.findViewById(R.id.ic_share);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      RelativeLayout layoutFeedback = rootView.findViewById(R.id.layout_feedback);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_go_premium;
      RelativeLayout layoutGoPremium = rootView.findViewById(R.id.layout_go_premium);
      if (layoutGoPremium == null) {
        break missingId;
      }

      id = R.id.layout_rate_us;
      RelativeLayout layoutRateUs = rootView.findViewById(R.id.layout_rate_us);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = rootView.findViewById(R.id.layout_share);
      if (layoutShare == null) {
        break missingId;
      }

      // findViewById searches only inside this root. IDs such as main_top_layout, open_click and
      // vip_image, which appear in other layouts too, still resolve to this menu's views.
      id = R.id.main_top_layout;
      LinearLayout mainTopLayout = rootView.findViewById(R.id.main_top_layout);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.menu_close;
      ImageView menuClose = rootView.findViewById(R.id.menu_close);
      if (menuClose == null) {
        break missingId;
      }

      // Skipping the lookup means a missing-view report can never name this entry. If the root has
      // the wrong type, the cast raises ClassCastException.
      LinearLayout menuLayout = (LinearLayout) rootView;

      id = R.id.open_click;
      ImageView openClick = rootView.findViewById(R.id.open_click);
      if (openClick == null) {
        break missingId;
      }

      id = R.id.tv_go_premium;
      TextView tvGoPremium = rootView.findViewById(R.id.tv_go_premium);
      if (tvGoPremium == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(R.id.user_id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.vip_image;
      ImageView vipImage = rootView.findViewById(R.id.vip_image);
      if (vipImage == null) {
        break missingId;
      }

      return new ActivityMainMenuBinding((LinearLayout) rootView, icFeedback, icGoPremium, icRateUs,
          icShare, layoutFeedback, layoutGoPremium, layoutRateUs, layoutShare, mainTopLayout,
          menuClose, menuLayout, openClick, tvGoPremium, userId, vipImage);
    }
    // This is reached only by a break, so id holds the ID whose lookup returned null.
    // getResourceName converts it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
