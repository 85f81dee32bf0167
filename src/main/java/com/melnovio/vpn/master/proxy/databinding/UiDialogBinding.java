/*
 * Wraps an inflated ui_dialog layout, whose root is a CardView, together with its container, ad
 * placeholder frame, title, confirm and cancel texts and divider view. inflate builds the view
 * tree and passes it to bind, which finds each child by id in a fixed order before calling the
 * private constructor. If any child is absent, bind throws a NullPointerException naming that id,
 * so no partially filled binding is returned.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.melnovio.vpn.master.proxy.R;

import e.v.a;

public final class UiDialogBinding implements a {
  private final CardView rootView;

  public final FrameLayout flAdplaceholder;

  public final LinearLayout llUiContainer;

  public final AppCompatTextView tvUiCancel;

  public final AppCompatTextView tvUiConfirm;

  public final AppCompatTextView tvUiTitle;

  public final View vUiLine;

  private UiDialogBinding(CardView rootView, FrameLayout flAdplaceholder,
      LinearLayout llUiContainer, AppCompatTextView tvUiCancel, AppCompatTextView tvUiConfirm,
      AppCompatTextView tvUiTitle, View vUiLine) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.llUiContainer = llUiContainer;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static UiDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UiDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the dialog root; when
    // attachToParent is true, the root is added to the parent afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UiDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run from fl_adplaceholder to v_ui_line. Example: if tv_ui_cancel is missing, the
    // block exits with id equal to R.id.tv_ui_cancel, and tv_ui_confirm, tv_ui_title and v_ui_line
    // are not searched.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = rootView.findViewById(id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      AppCompatTextView tvUiCancel = rootView.findViewById(id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView tvUiConfirm = rootView.findViewById(id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      AppCompatTextView tvUiTitle = rootView.findViewById(id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View vUiLine = rootView.findViewById(id);
      if (vUiLine == null) {
        break missingId;
      }

      // This cast is why bind needs a CardView root; any other root type throws ClassCastException
      // here after all six children are found.
      return new UiDialogBinding((CardView) rootView, flAdplaceholder, llUiContainer, tvUiCancel,
          tvUiConfirm, tvUiTitle, vUiLine);
    }
    // Runs only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
