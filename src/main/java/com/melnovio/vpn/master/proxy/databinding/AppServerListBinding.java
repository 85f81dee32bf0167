package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.vpn.master.proxy.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root LinearLayout is stored both as rootView and as serverListLayout.
 */
public final class AppServerListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView close;
    public final ImageView fastServerImg;
    public final TextView fastServerText;
    public final RelativeLayout fastServers;
    public final ExpandableListView freeList;
    public final ImageButton freeTab;
    public final ImageView ivFast;
    public final RelativeLayout listLayout;
    public final LinearLayout listLayoutBg;
    public final LinearLayout serverListLayout;
    public final TextView title;
    public final ExpandableListView vipList;
    public final ImageButton vipTab;

    /**
     * The argument order must match the call in bind, where the root is passed in two positions.
     */
    private AppServerListBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, RelativeLayout relativeLayout, ExpandableListView expandableListView, ImageButton imageButton, ImageView imageView3, RelativeLayout relativeLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView2, ExpandableListView expandableListView2, ImageButton imageButton2) {
        this.rootView = linearLayout;
        this.close = imageView;
        this.fastServerImg = imageView2;
        this.fastServerText = textView;
        this.fastServers = relativeLayout;
        this.freeList = expandableListView;
        this.freeTab = imageButton;
        this.ivFast = imageView3;
        this.listLayout = relativeLayout2;
        this.listLayoutBg = linearLayout2;
        this.serverListLayout = linearLayout3;
        this.title = textView2;
        this.vipList = expandableListView2;
        this.vipTab = imageButton2;
    }

    /**
     * Some IDs here match ones in AppServerList1Binding, but the view types differ: this one
     * expects ExpandableListView and ImageButton. Binding the other layout would throw
     * ClassCastException instead of the missing-view error.
     */
    public static AppServerListBinding bind(View view) {
        int i = 2131296460;
        ImageView imageView = view.findViewById(2131296460);
        if (imageView != null) {
            i = 2131296584;
            ImageView imageView2 = view.findViewById(2131296584);
            if (imageView2 != null) {
                i = 2131296585;
                TextView textView = view.findViewById(2131296585);
                if (textView != null) {
                    i = 2131296586;
                    RelativeLayout relativeLayout = view.findViewById(2131296586);
                    if (relativeLayout != null) {
                        i = 2131296605;
                        ExpandableListView expandableListView = view.findViewById(2131296605);
                        if (expandableListView != null) {
                            i = 2131296609;
                            ImageButton imageButton = view.findViewById(2131296609);
                            if (imageButton != null) {
                                i = 2131296664;
                                ImageView imageView3 = view.findViewById(2131296664);
                                if (imageView3 != null) {
                                    i = 2131296687;
                                    RelativeLayout relativeLayout2 = view.findViewById(2131296687);
                                    if (relativeLayout2 != null) {
                                        i = 2131296689;
                                        LinearLayout linearLayout = view.findViewById(2131296689);
                                        if (linearLayout != null) {
                                            // The root is cast after the listLayoutBg lookup, so a
                                            // root of the wrong type shows up as
                                            // ClassCastException here.
                                            LinearLayout linearLayout2 = (LinearLayout) view;
                                            // This ID comes from the Unity ads R class and must
                                            // match the title view's ID in this layout.
                                            i = R.id.title;
                                            TextView textView2 = view.findViewById(R.id.title);
                                            if (textView2 != null) {
                                                i = 2131297282;
                                                ExpandableListView expandableListView2 = view.findViewById(2131297282);
                                                if (expandableListView2 != null) {
                                                    i = 2131297285;
                                                    ImageButton imageButton2 = view.findViewById(2131297285);
                                                    if (imageButton2 != null) {
                                                        // linearLayout2 appears twice because the root also
                                                        // serves as serverListLayout.
                                                        return new AppServerListBinding(linearLayout2, imageView, imageView2, textView, relativeLayout, expandableListView, imageButton, imageView3, relativeLayout2, linearLayout, linearLayout2, textView2, expandableListView2, imageButton2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AppServerListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflation always uses attachToRoot false, and adding to viewGroup is done by hand only when
     * z is true.
     */
    public static AppServerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131492921, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
