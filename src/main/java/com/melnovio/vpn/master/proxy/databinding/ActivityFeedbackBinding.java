/*
 * Holds typed references to the views of the feedback screen layout, so callers can reach them
 * without their own findViewById calls. A binding is made either by an inflate method, which
 * inflates R.layout.activity_feedback and hands the result to bind, or by calling bind on a view
 * tree the caller already has. bind resolves the views in a fixed order and passes them all to the
 * private constructor. The first view it cannot find stops it with a NullPointerException that
 * names that id. Besides these final view references the object keeps no state.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import e.v.a;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding always matches the view tree it was built from.
 */
public final class ActivityFeedbackBinding implements a {
  /**
   * The view handed to bind, typed as LinearLayout; getRoot returns it, and feedBackLayout refers
   * to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * addImg is the first id bind checks, so a layout missing everything reports add_img.
   */
  @NonNull
  public final ImageView addImg;

  /**
   * answer1 through answer6 each have a choice ImageView, a LinearLayout and a TextView, each with
   * its own id; bind looks them up in choice, layout, text order for each answer, starting with
   * answer1.
   */
  @NonNull
  public final ImageView answer1Choice;

  @NonNull
  public final LinearLayout answer1Layout;

  @NonNull
  public final TextView answer1Text;

  @NonNull
  public final ImageView answer2Choice;

  @NonNull
  public final LinearLayout answer2Layout;

  @NonNull
  public final TextView answer2Text;

  @NonNull
  public final ImageView answer3Choice;

  @NonNull
  public final LinearLayout answer3Layout;

  @NonNull
  public final TextView answer3Text;

  @NonNull
  public final ImageView answer4Choice;

  @NonNull
  public final LinearLayout answer4Layout;

  @NonNull
  public final TextView answer4Text;

  @NonNull
  public final ImageView answer5Choice;

  @NonNull
  public final LinearLayout answer5Layout;

  @NonNull
  public final TextView answer5Text;

  @NonNull
  public final ImageView answer6Choice;

  @NonNull
  public final LinearLayout answer6Layout;

  @NonNull
  public final TextView answer6Text;

  /**
   * answerContentLayout and the two back_listview views come after all answer views in the lookup
   * order.
   */
  @NonNull
  public final RelativeLayout answerContentLayout;

  @NonNull
  public final ImageView backListview;

  @NonNull
  public final RelativeLayout backListviewLayout;

  /**
   * editContent and editEmail are the EditText views; any text typed into them is read live
   * through these references, since the binding stores no text.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final TextView editLabel;

  /**
   * feedBackLayout is not found by id: bind casts the root itself, so it is identical to rootView
   * and to getRoot().
   */
  @NonNull
  public final LinearLayout feedBackLayout;

  /**
   * feedbackContentLayout is the ScrollView of this layout, looked up right after the root cast.
   */
  @NonNull
  public final ScrollView feedbackContentLayout;

  /**
   * imgList is the layout's RecyclerView; the binding attaches no adapter, so items appear only
   * once the caller sets one.
   */
  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final RelativeLayout listLayout;

  /**
   * question1 to question4 each pair a TextView with a RelativeLayout; bind checks the TextView
   * first, then its layout.
   */
  @NonNull
  public final TextView question1;

  @NonNull
  public final RelativeLayout question1Layout;

  @NonNull
  public final TextView question2;

  @NonNull
  public final RelativeLayout question2Layout;

  @NonNull
  public final TextView question3;

  @NonNull
  public final RelativeLayout question3Layout;

  @NonNull
  public final TextView question4;

  @NonNull
  public final RelativeLayout question4Layout;

  @NonNull
  public final ImageView startSend;

  @NonNull
  public final TextView title;

  /**
   * Stores every argument as given, without checks; the values are non-null only because bind
   * breaks out on each null lookup before reaching this call.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImg,
      @NonNull ImageView answer1Choice, @NonNull LinearLayout answer1Layout,
      @NonNull TextView answer1Text, @NonNull ImageView answer2Choice,
      @NonNull LinearLayout answer2Layout, @NonNull TextView answer2Text,
      @NonNull ImageView answer3Choice, @NonNull LinearLayout answer3Layout,
      @NonNull TextView answer3Text, @NonNull ImageView answer4Choice,
      @NonNull LinearLayout answer4Layout, @NonNull TextView answer4Text,
      @NonNull ImageView answer5Choice, @NonNull LinearLayout answer5Layout,
      @NonNull TextView answer5Text, @NonNull ImageView answer6Choice,
      @NonNull LinearLayout answer6Layout, @NonNull TextView answer6Text,
      @NonNull RelativeLayout answerContentLayout, @NonNull ImageView backListview,
      @NonNull RelativeLayout backListviewLayout, @NonNull EditText editContent,
      @NonNull EditText editEmail, @NonNull TextView editLabel,
      @NonNull LinearLayout feedBackLayout, @NonNull ScrollView feedbackContentLayout,
      @NonNull RecyclerView imgList, @NonNull RelativeLayout listLayout,
      @NonNull TextView question1, @NonNull RelativeLayout question1Layout,
      @NonNull TextView question2, @NonNull RelativeLayout question2Layout,
      @NonNull TextView question3, @NonNull RelativeLayout question3Layout,
      @NonNull TextView question4, @NonNull RelativeLayout question4Layout,
      @NonNull ImageView startSend, @NonNull TextView title) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.answer1Choice = answer1Choice;
    this.answer1Layout = answer1Layout;
    this.answer1Text = answer1Text;
    this.answer2Choice = answer2Choice;
    this.answer2Layout = answer2Layout;
    this.answer2Text = answer2Text;
    this.answer3Choice = answer3Choice;
    this.answer3Layout = answer3Layout;
    this.answer3Text = answer3Text;
    this.answer4Choice = answer4Choice;
    this.answer4Layout = answer4Layout;
    this.answer4Text = answer4Text;
    this.answer5Choice = answer5Choice;
    this.answer5Layout = answer5Layout;
    this.answer5Text = answer5Text;
    this.answer6Choice = answer6Choice;
    this.answer6Layout = answer6Layout;
    this.answer6Text = answer6Text;
    this.answerContentLayout = answerContentLayout;
    this.backListview = backListview;
    this.backListviewLayout = backListviewLayout;
    this.editContent = editContent;
    this.editEmail = editEmail;
    this.editLabel = editLabel;
    this.feedBackLayout = feedBackLayout;
    this.feedbackContentLayout = feedbackContentLayout;
    this.imgList = imgList;
    this.listLayout = listLayout;
    this.question1 = question1;
    this.question1Layout = question1Layout;
    this.question2 = question2;
    this.question2Layout = question2Layout;
    this.question3 = question3;
    this.question3Layout = question3Layout;
    this.question4 = question4;
    this.question4Layout = question4Layout;
    this.startSend = startSend;
    this.title = title;
  }

  /**
   * Returns the view given to bind, the top of the tree, typed as LinearLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so its layout_
   * attributes are dropped, and nothing is attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it; with false, parent may be null.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the inflater derive the root's
    // layout params from parent while keeping the root detached; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so bind sees the same tree whether or not the root joined
      // parent.
      parent.addView(root);
    }
    // Any id absent from activity_feedback makes this throw NullPointerException rather than
    // return.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the casts below throw ClassCastException
   * instead of the missing-view error. Each findViewById searches rootView and its descendants.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned just before each lookup, so after a break it holds exactly the id that
    // failed. For example, with add_img present and answer1_choice absent, id is
    // R.id.answer1_choice and no later view is looked up.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = rootView.findViewById(R.id.add_img);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.answer1_choice;
      ImageView answer1Choice = rootView.findViewById(R.id.answer1_choice);
      if (answer1Choice == null) {
        break missingId;
      }

      id = R.id.answer1_layout;
      LinearLayout answer1Layout = rootView.findViewById(R.id.answer1_layout);
      if (answer1Layout == null) {
        break missingId;
      }

      id = R.id.answer1_text;
      TextView answer1Text = rootView.findViewById(R.id.answer1_text);
      if (answer1Text == null) {
        break missingId;
      }

      id = R.id.answer2_choice;
      ImageView answer2Choice = rootView.findViewById(R.id.answer2_choice);
      if (answer2Choice == null) {
        break missingId;
      }

      id = R.id.answer2_layout;
      LinearLayout answer2Layout = rootView.findViewById(R.id.answer2_layout);
      if (answer2Layout == null) {
        break missingId;
      }

      id = R.id.answer2_text;
      TextView answer2Text = rootView.findViewById(R.id.answer2_text);
      if (answer2Text == null) {
        break missingId;
      }

      id = R.id.answer3_choice;
      ImageView answer3Choice = rootView.findViewById(R.id.answer3_choice);
      if (answer3Choice == null) {
        break missingId;
      }

      id = R.id.answer3_layout;
      LinearLayout answer3Layout = rootView.findViewById(R.id.answer3_layout);
      if (answer3Layout == null) {
        break missingId;
      }

      id = R.id.answer3_text;
      TextView answer3Text = rootView.findViewById(R.id.answer3_text);
      if (answer3Text == null) {
        break missingId;
      }

      id = R.id.answer4_choice;
      ImageView answer4Choice = rootView.findViewById(R.id.answer4_choice);
      if (answer4Choice == null) {
        break missingId;
      }

      id = R.id.answer4_layout;
      LinearLayout answer4Layout = rootView.findViewById(R.id.answer4_layout);
      if (answer4Layout == null) {
        break missingId;
      }

      id = R.id.answer4_text;
      TextView answer4Text = rootView.findViewById(R.id.answer4_text);
      if (answer4Text == null) {
        break missingId;
      }

      id = R.id.answer5_choice;
      ImageView answer5Choice = rootView.findViewById(R.id.answer5_choice);
      if (answer5Choice == null) {
        break missingId;
      }

      id = R.id.answer5_layout;
      LinearLayout answer5Layout = rootView.findViewById(R.id.answer5_layout);
      if (answer5Layout == null) {
        break missingId;
      }

      id = R.id.answer5_text;
      TextView answer5Text = rootView.findViewById(R.id.answer5_text);
      if (answer5Text == null) {
        break missingId;
      }

      id = R.id.answer6_choice;
      ImageView answer6Choice = rootView.findViewById(R.id.answer6_choice);
      if (answer6Choice == null) {
        break missingId;
      }

      id = R.id.answer6_layout;
      LinearLayout answer6Layout = rootView.findViewById(R.id.answer6_layout);
      if (answer6Layout == null) {
        break missingId;
      }

      id = R.id.answer6_text;
      TextView answer6Text = rootView.findViewById(R.id.answer6_text);
      if (answer6Text == null) {
        break missingId;
      }

      id = R.id.answer_content_layout;
      RelativeLayout answerContentLayout = rootView.findViewById(R.id.answer_content_layout);
      if (answerContentLayout == null) {
        break missingId;
      }

      id = R.id.back_listview;
      ImageView backListview = rootView.findViewById(R.id.back_listview);
      if (backListview == null) {
        break missingId;
      }

      id = R.id.back_listview_layout;
      RelativeLayout backListviewLayout = rootView.findViewById(R.id.back_listview_layout);
      if (backListviewLayout == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(R.id.edit_content);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(R.id.edit_email);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_label;
      TextView editLabel = rootView.findViewById(R.id.edit_label);
      if (editLabel == null) {
        break missingId;
      }

      // This step does no lookup and sets no id: the root is cast directly and never null-checked,
      // and a root of another type throws ClassCastException here.
      LinearLayout feedBackLayout = (LinearLayout) rootView;

      id = R.id.feedback_content_layout;
      ScrollView feedbackContentLayout = rootView.findViewById(R.id.feedback_content_layout);
      if (feedbackContentLayout == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = rootView.findViewById(R.id.img_list);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(R.id.list_layout);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.question1;
      TextView question1 = rootView.findViewById(R.id.question1);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question1_layout;
      RelativeLayout question1Layout = rootView.findViewById(R.id.question1_layout);
      if (question1Layout == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = rootView.findViewById(R.id.question2);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question2_layout;
      RelativeLayout question2Layout = rootView.findViewById(R.id.question2_layout);
      if (question2Layout == null) {
        break missingId;
      }

      id = R.id.question3;
      TextView question3 = rootView.findViewById(R.id.question3);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.question3_layout;
      RelativeLayout question3Layout = rootView.findViewById(R.id.question3_layout);
      if (question3Layout == null) {
        break missingId;
      }

      id = R.id.question4;
      TextView question4 = rootView.findViewById(R.id.question4);
      if (question4 == null) {
        break missingId;
      }

      id = R.id.question4_layout;
      RelativeLayout question4Layout = rootView.findViewById(R.id.question4_layout);
      if (question4Layout == null) {
        break missingId;
      }

      id = R.id.start_send;
      ImageView startSend = rootView.findViewById(R.id.start_send);
      if (startSend == null) {
        break missingId;
      }

      // title is the last lookup; a break here means every earlier view, including start_send, was
      // found.
      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument,
      // the same object passed as feedBackLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, addImg, answer1Choice,
          answer1Layout, answer1Text, answer2Choice, answer2Layout, answer2Text, answer3Choice,
          answer3Layout, answer3Text, answer4Choice, answer4Layout, answer4Text, answer5Choice,
          answer5Layout, answer5Text, answer6Choice, answer6Layout, answer6Text,
          answerContentLayout, backListview, backListviewLayout, editContent, editEmail, editLabel,
          feedBackLayout, feedbackContentLayout, imgList, listLayout, question1, question1Layout,
          question2, question2Layout, question3, question3Layout, question4, question4Layout,
          startSend, title);
    }
    // getResourceName returns the full package:type/entry name, so a missing title yields a
    // message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids after it are never checked, so a layout missing
    // several views surfaces one error at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
