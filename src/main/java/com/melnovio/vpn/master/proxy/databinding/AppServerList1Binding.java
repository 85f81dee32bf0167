/*
 * Gives typed access to twenty-one views of a layout whose root is a LinearLayout, among them two
 * MyListView instances and a ScrollView. bind looks up twenty children by numeric ID, one after
 * another. It reuses the root itself for the serverListLayout field, so it needs one lookup fewer
 * than there are public fields. bind fills the final fields all at once or not at all. Both
 * inflate methods create the root from a layout resource and end in bind.
 */
package com.melnovio.vpn.master.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unity3d.ads.R;

import e.v.a;

import speed.vpn.master.proxy.ui.view.widget.MyListView;

public final class AppServerList1Binding implements a {
    /**
     * Holds the same object as serverListLayout; both are the root passed to bind.
     */
    private final LinearLayout rootView;
    public final ImageView backListview;
    public final RelativeLayout backListviewLayout;
    public final ImageView fastServerImg;
    public final TextView fastServerText;
    public final RelativeLayout fastServers;
    public final MyListView freeList;
    public final ScrollView freeListLayout;
    public final ImageView freeServerIcon;
    public final ImageView freeServerSwitch;
    public final TextView freeTv;
    public final ImageView ivFast;
    public final RelativeLayout listLayout;
    public final LinearLayout listLayoutBg;
    public final LinearLayout serverListLayout;
    public final LinearLayout serverSwitchLayout;
    public final ImageView startPing;
    public final TextView title;
    public final LinearLayout topLayout;
    public final MyListView vipList1;
    public final ImageView vipServerIcon;
    public final TextView vipTv;

    /**
     * Parameters follow the field order, which is also the lookup order in bind. The root fills
     * both the first and the fifteenth slot.
     */
    private AppServerList1Binding(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2, TextView textView, RelativeLayout relativeLayout2, MyListView myListView, ScrollView scrollView, ImageView imageView3, ImageView imageView4, TextView textView2, ImageView imageView5, RelativeLayout relativeLayout3, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView6, TextView textView3, LinearLayout linearLayout5, MyListView myListView2, ImageView imageView7, TextView textView4) {
        this.rootView = linearLayout;
        this.backListview = imageView;
        this.backListviewLayout = relativeLayout;
        this.fastServerImg = imageView2;
        this.fastServerText = textView;
        this.fastServers = relativeLayout2;
        this.freeList = myListView;
        this.freeListLayout = scrollView;
        this.freeServerIcon = imageView3;
        this.freeServerSwitch = imageView4;
        this.freeTv = textView2;
        this.ivFast = imageView5;
        this.listLayout = relativeLayout3;
        this.listLayoutBg = linearLayout2;
        this.serverListLayout = linearLayout3;
        this.serverSwitchLayout = linearLayout4;
        this.startPing = imageView6;
        this.title = textView3;
        this.topLayout = linearLayout5;
        this.vipList1 = myListView2;
        this.vipServerIcon = imageView7;
        this.vipTv = textView4;
    }

    public static AppServerList1Binding bind(View view) {
        // Each step assigns the next ID to i before calling findViewById. When a lookup returns
        // null, i already holds that ID and the nesting falls through to the single throw. For
        // example, if the first twelve views exist but the one at 2131296689 does not, the
        // exception names that resource.
        int i = 2131296404;
        ImageView imageView = view.findViewById(2131296404);
        if (imageView != null) {
            i = 2131296405;
            RelativeLayout relativeLayout = view.findViewById(2131296405);
            if (relativeLayout != null) {
                i = 2131296584;
                ImageView imageView2 = view.findViewById(2131296584);
                if (imageView2 != null) {
                    i = 2131296585;
                    TextView textView = view.findViewById(2131296585);
                    if (textView != null) {
                        i = 2131296586;
                        RelativeLayout relativeLayout2 = view.findViewById(2131296586);
                        if (relativeLayout2 != null) {
                            i = 2131296605;
                            MyListView myListView = view.findViewById(2131296605);
                            if (myListView != null) {
                                i = 2131296606;
                                ScrollView scrollView = view.findViewById(2131296606);
                                if (scrollView != null) {
                                    i = 2131296607;
                                    ImageView imageView3 = view.findViewById(2131296607);
                                    if (imageView3 != null) {
                                        i = 2131296608;
                                        ImageView imageView4 = view.findViewById(2131296608);
                                        if (imageView4 != null) {
                                            i = 2131296610;
                                            TextView textView2 = view.findViewById(2131296610);
                                            if (textView2 != null) {
                                                i = 2131296664;
                                                ImageView imageView5 = view.findViewById(2131296664);
                                                if (imageView5 != null) {
                                                    i = 2131296687;
                                                    RelativeLayout relativeLayout3 = view.findViewById(2131296687);
                                                    if (relativeLayout3 != null) {
                                                        i = 2131296689;
                                                        LinearLayout linearLayout = view.findViewById(2131296689);
                                                        if (linearLayout != null) {
                                                            // Local names here differ from the constructor's.
                                                            // linearLayout2 is the root and goes to both
                                                            // rootView and serverListLayout. linearLayout, found
                                                            // just above, becomes listLayoutBg, and
                                                            // linearLayout3 below becomes serverSwitchLayout.
                                                            // The cast runs only after the first thirteen
                                                            // lookups succeed, so a root of another type throws
                                                            // ClassCastException at this point.
                                                            LinearLayout linearLayout2 = (LinearLayout) view;
                                                            i = 2131296927;
                                                            LinearLayout linearLayout3 = view.findViewById(2131296927);
                                                            if (linearLayout3 != null) {
                                                                i = 2131296969;
                                                                ImageView imageView6 = view.findViewById(2131296969);
                                                                if (imageView6 != null) {
                                                                    // Unlike the other lookups, this ID is read from the
                                                                    // imported R class. It is still stored in i first,
                                                                    // so a missing title is named in the exception.
                                                                    i = R.id.title;
                                                                    TextView textView3 = view.findViewById(R.id.title);
                                                                    if (textView3 != null) {
                                                                        i = 2131297036;
                                                                        LinearLayout linearLayout4 = view.findViewById(2131297036);
                                                                        if (linearLayout4 != null) {
                                                                            i = 2131297283;
                                                                            MyListView myListView2 = view.findViewById(2131297283);
                                                                            if (myListView2 != null) {
                                                                                i = 2131297284;
                                                                                ImageView imageView7 = view.findViewById(2131297284);
                                                                                if (imageView7 != null) {
                                                                                    i = 2131297286;
                                                                                    TextView textView4 = view.findViewById(2131297286);
                                                                                    if (textView4 != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null views, so every field of the new instance
                                                                                        // is set.
                                                                                        return new AppServerList1Binding(linearLayout2, imageView, relativeLayout, imageView2, textView, relativeLayout2, myListView, scrollView, imageView3, imageView4, textView2, imageView5, relativeLayout3, linearLayout, linearLayout2, linearLayout3, imageView6, textView3, linearLayout4, myListView2, imageView7, textView4);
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
        }
        // Reached only after a null lookup. The message carries the name that getResourceName
        // finds for i, not the bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent: the root is neither attached nor given layout params from a
     * parent.
     */
    public static AppServerList1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppServerList1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false, so the inflater can derive layout params
        // from viewGroup while attaching is left to the next step. viewGroup may be null only when
        // z is false.
        View inflate = layoutInflater.inflate(2131492922, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e.v.a
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
