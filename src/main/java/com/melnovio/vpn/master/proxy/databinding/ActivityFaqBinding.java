/*
 * Finds the views of one inflated layout by ID and keeps them as public final fields. The inflate
 * overloads inflate the layout and pass it to bind. bind checks each required view in order and
 * builds the instance only when all are found; otherwise it throws a NullPointerException naming
 * the failed ID. The root LinearLayout is both getRoot's result and the faqLayout field.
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

public final class ActivityFaqBinding implements a {
    /**
     * Holds the same object as faqLayout, because bind passes the root view for both.
     */
    private final LinearLayout rootView;

    public final LinearLayout allQuestion;

    public final ImageView backListview;

    public final RelativeLayout backListviewLayout;

    public final LinearLayout faqContent;

    public final ImageView faqIcon;

    public final LinearLayout faqLayout;

    public final TextView faqText;

    public final RelativeLayout listLayout;

    public final RelativeLayout rlFaqIcon;

    public final LinearLayout showQuestion;

    public final TextView title;

    /**
     * The constructor is private, so bind is the only path to an instance, and every field it
     * receives has been checked for null.
     */
    private ActivityFaqBinding(LinearLayout rootView, LinearLayout allQuestion, ImageView backListview, RelativeLayout backListviewLayout, LinearLayout faqContent, ImageView faqIcon, LinearLayout faqLayout, TextView faqText, RelativeLayout listLayout, RelativeLayout rlFaqIcon, LinearLayout showQuestion, TextView title) {
        this.rootView = rootView;
        this.allQuestion = allQuestion;
        this.backListview = backListview;
        this.backListviewLayout = backListviewLayout;
        this.faqContent = faqContent;
        this.faqIcon = faqIcon;
        this.faqLayout = faqLayout;
        this.faqText = faqText;
        this.listLayout = listLayout;
        this.rlFaqIcon = rlFaqIcon;
        this.showQuestion = showQuestion;
        this.title = title;
    }

    public static ActivityFaqBinding bind(View view) {
        // i is updated before each lookup, so it always names the view that failed. For example,
        // if all_question is found but back_listview is not, i is R.id.back_listview when the
        // error is built.
        int i = R.id.all_question;
        LinearLayout linearLayout1 = (LinearLayout)view.findViewById(i);
        if (linearLayout1 != null) {
            i = R.id.back_listview;
            ImageView imageView1 = (ImageView)view.findViewById(i);
            if (imageView1 != null) {
                i = R.id.back_listview_layout;
                RelativeLayout relativeLayout1 = (RelativeLayout)view.findViewById(i);
                if (relativeLayout1 != null) {
                    i = R.id.faq_content;
                    LinearLayout linearLayout2 = (LinearLayout)view.findViewById(i);
                    if (linearLayout2 != null) {
                        i = R.id.faq_icon;
                        ImageView imageView2 = (ImageView)view.findViewById(i);
                        if (imageView2 != null) {
                            // The root is cast only after the first five lookups succeed. A root
                            // that is not a LinearLayout therefore throws ClassCastException at
                            // this point, and only when those five views exist.
                            LinearLayout linearLayout3 = (LinearLayout)view;
                            i = R.id.faq_text;
                            TextView textView1 = (TextView)view.findViewById(i);
                            if (textView1 != null) {
                                i = R.id.list_layout;
                                RelativeLayout relativeLayout2 = (RelativeLayout)view.findViewById(i);
                                if (relativeLayout2 != null) {
                                    i = R.id.rl_faq_icon;
                                    RelativeLayout relativeLayout3 = (RelativeLayout)view.findViewById(i);
                                    if (relativeLayout3 != null) {
                                        i = R.id.show_question;
                                        LinearLayout linearLayout4 = (LinearLayout)view.findViewById(i);
                                        if (linearLayout4 != null) {
                                            i = R.id.title;
                                            TextView textView2 = (TextView)view.findViewById(i);
                                            if (textView2 != null)
                                                return new ActivityFaqBinding(linearLayout3, linearLayout1, imageView1, relativeLayout1, linearLayout2, imageView2, linearLayout3, textView1, relativeLayout2, relativeLayout3, linearLayout4, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only when a lookup returned null. getResourceName turns the last ID
        // tried into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater) {
        // With no parent, the root view is inflated without a container for building layout
        // params, and it is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, and attaching is done afterwards with addView. When
        // attachToParent is true, parent must be non-null.
        View view = inflater.inflate(2131492903, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the root LinearLayout, which is the same object held in faqLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
