/*
 * Binds the activity_push layout, holding typed references to a pager, a dots row, a scroll view,
 * several texts and the pay and close controls under a RelativeLayout root. Callers inflate
 * through either inflate overload or pass an existing root to bind. bind looks up each of the
 * thirteen required child IDs in order and returns an immutable holder only when every lookup
 * succeeds. Otherwise it throws, naming the first ID it could not find.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melnovio.vpn.master.proxy.R;

import e.v.a;

public final class ActivityPushBinding implements a {

  public final Button closePush;

  public final LinearLayout layoutTop;

  public final LinearLayout llDotsLoop;

  /**
   * This is an androidx ViewPager found by ID. Its adapter and page setup are left to the caller.
   */
  public final ViewPager loopviewpager;

  public final TextView payButtonText;

  public final LinearLayout payLayout;

  public final TextView priceTrial;

  public final ScrollView storeScroll;

  public final TextView subDesc;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final LinearLayout textContent;

  /**
   * This is the root returned by getRoot, cast from the view given to bind. A root that is not a
   * RelativeLayout throws ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Only bind constructs this class, so callers can rely on every public field being non-null.
   */
  private ActivityPushBinding(RelativeLayout rootView, Button closePush, LinearLayout layoutTop,
      LinearLayout llDotsLoop, ViewPager loopviewpager, TextView payButtonText,
      LinearLayout payLayout, TextView priceTrial, ScrollView storeScroll, TextView subDesc,
      TextView text1, TextView text2, TextView text3, LinearLayout textContent) {
    this.rootView = rootView;
    this.closePush = closePush;
    this.layoutTop = layoutTop;
    this.llDotsLoop = llDotsLoop;
    this.loopviewpager = loopviewpager;
    this.payButtonText = payButtonText;
    this.payLayout = payLayout;
    this.priceTrial = priceTrial;
    this.storeScroll = storeScroll;
    this.subDesc = subDesc;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textContent = textContent;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPushBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false during inflation, so the result is the layout root and not the
   * parent. If attachToParent is true, the root is then added with addView, which requires parent
   * to be non-null.
   */
  public static ActivityPushBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPushBinding bind(View rootView) {
    int id;
    // The lookups run inside a labelled block, and each null result breaks out with id still
    // naming the view just searched. For example, if close_push and layout_top are found but
    // ll_dots_loop is not, id is R.id.ll_dots_loop when the break runs. Lookups after the first
    // missing view never run.
    missingId: {
      id = R.id.close_push;
      Button closePush = rootView.findViewById(R.id.close_push);
      if (closePush == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_dots_loop;
      LinearLayout llDotsLoop = rootView.findViewById(R.id.ll_dots_loop);
      if (llDotsLoop == null) {
        break missingId;
      }

      id = R.id.loopviewpager;
      ViewPager loopviewpager = rootView.findViewById(R.id.loopviewpager);
      if (loopviewpager == null) {
        break missingId;
      }

      id = R.id.pay_button_text;
      TextView payButtonText = rootView.findViewById(R.id.pay_button_text);
      if (payButtonText == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = rootView.findViewById(R.id.pay_layout);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.price_trial;
      TextView priceTrial = rootView.findViewById(R.id.price_trial);
      if (priceTrial == null) {
        break missingId;
      }

      id = R.id.storeScroll;
      ScrollView storeScroll = rootView.findViewById(R.id.storeScroll);
      if (storeScroll == null) {
        break missingId;
      }

      id = R.id.sub_desc;
      TextView subDesc = rootView.findViewById(R.id.sub_desc);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(R.id.text3);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_content;
      LinearLayout textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point, so the constructor receives only non-null
      // views.
      return new ActivityPushBinding((RelativeLayout) rootView, closePush, layoutTop, llDotsLoop,
          loopviewpager, payButtonText, payLayout, priceTrial, storeScroll, subDesc, text1, text2,
          text3, textContent);
    }
    // This is reached only through a break. The numeric ID is turned into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
