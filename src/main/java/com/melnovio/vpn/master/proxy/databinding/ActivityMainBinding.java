/*
 * Binds the activity_main layout and keeps one typed reference per view, so callers can skip
 * repeated findViewById calls. Both inflate methods build the view tree and then go through bind,
 * and bind also works on a root that was inflated elsewhere. bind looks up each required child in
 * a fixed order and constructs the object only when every lookup succeeds. Once built, the
 * instance is never changed and holds nothing but these view references.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {

  public final LinearLayout bgLl;

  public final RelativeLayout channelChose;

  public final ImageView connectAnim;

  public final TextView connectStatus;

  /**
   * This field is not found by ID. bind assigns the root view itself to it, so it is the same
   * object that getRoot returns.
   */
  public final LinearLayout drawerLayout;

  public final FrameLayout flAdplaceholder;

  public final ImageView homeMore;

  public final LinearLayout mainTopLayout;

  public final ImageView menu;

  public final ImageView openClick;

  public final TextView selectCountryPing;

  public final ImageView svnCoutryImg;

  public final TextView svnCoutryInfo;

  public final ImageView vipImage;

  /**
   * This is the layout's top-level view. bind casts the given root to LinearLayout, so a layout
   * with a root of any other type fails with ClassCastException rather than the missing-view
   * error.
   */
  private final LinearLayout rootView;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every view argument is non-null.
   */
  private ActivityMainBinding(LinearLayout rootView, LinearLayout bgLl,
      RelativeLayout channelChose, ImageView connectAnim, TextView connectStatus,
      LinearLayout drawerLayout, FrameLayout flAdplaceholder, ImageView homeMore,
      LinearLayout mainTopLayout, ImageView menu, ImageView openClick,
      TextView selectCountryPing, ImageView svnCoutryImg, TextView svnCoutryInfo,
      ImageView vipImage) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.channelChose = channelChose;
    this.connectAnim = connectAnim;
    this.connectStatus = connectStatus;
    this.drawerLayout = drawerLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.homeMore = homeMore;
    this.mainTopLayout = mainTopLayout;
    this.menu = menu;
    this.openClick = openClick;
    this.selectCountryPing = selectCountryPing;
    this.svnCoutryImg = svnCoutryImg;
    this.svnCoutryInfo = svnCoutryInfo;
    this.vipImage = vipImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and never
    // the parent. The parent is still passed so that matching layout params are generated. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Every failed lookup leaves through this labelled block with a single break. id is set just
    // before each lookup, so the exception names the first view that is missing. For example, if
    // bg_ll is found and channel_chose is not, id holds R.id.channel_chose when the break runs.
    missingId: {
      id = R.id.bg_ll;
      LinearLayout bgLl = rootView.findViewById(R.id.bg_ll);
      if (bgLl == null) {
        break missingId;
      }

      id = R.id.channel_chose;
      RelativeLayout channelChose = rootView.findViewById(R.id.channel_chose);
      if (channelChose == null) {
        break missingId;
      }

      id = R.id.connect_anim;
      ImageView connectAnim = rootView.findViewById(R.id.connect_anim);
      if (connectAnim == null) {
        break missingId;
      }

      id = R.id.connect_status;
      TextView connectStatus = rootView.findViewById(R.id.connect_status);
      if (connectStatus == null) {
        break missingId;
      }

      // No lookup is done here and id is not updated, because the root serves as this view.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(R.id.fl_adplaceholder);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.home_more;
      ImageView homeMore = rootView.findViewById(R.id.home_more);
      if (homeMore == null) {
        break missingId;
      }

      id = R.id.main_top_layout;
      LinearLayout mainTopLayout = rootView.findViewById(R.id.main_top_layout);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(R.id.menu);
      if (menu == null) {
        break missingId;
      }

      id = R.id.open_click;
      ImageView openClick = rootView.findViewById(R.id.open_click);
      if (openClick == null) {
        break missingId;
      }

      id = R.id.select_country_ping;
      TextView selectCountryPing = rootView.findViewById(R.id.select_country_ping);
      if (selectCountryPing == null) {
        break missingId;
      }

      id = R.id.svn_coutry_img;
      ImageView svnCoutryImg = rootView.findViewById(R.id.svn_coutry_img);
      if (svnCoutryImg == null) {
        break missingId;
      }

      id = R.id.svn_coutry_info;
      TextView svnCoutryInfo = rootView.findViewById(R.id.svn_coutry_info);
      if (svnCoutryInfo == null) {
        break missingId;
      }

      id = R.id.vip_image;
      ImageView vipImage = rootView.findViewById(R.id.vip_image);
      if (vipImage == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bgLl, channelChose, connectAnim,
          connectStatus, drawerLayout, flAdplaceholder, homeMore, mainTopLayout, menu, openClick,
          selectCountryPing, svnCoutryImg, svnCoutryInfo, vipImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null or a partly filled object, so a successful return
    // means every field is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
