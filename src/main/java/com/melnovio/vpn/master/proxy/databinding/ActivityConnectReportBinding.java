/*
 * Implements androidx ViewBinding for one layout, keeping ten child views found by ID as public
 * final fields. The inflate overloads inflate the layout named by R.layout.activity_connect_report
 * and pass it to bind. bind looks up each child in a fixed order and builds the instance only when
 * all are found. A missing child ends the lookup with a NullPointerException that names its ID.
 * The root is kept only in a private field and is reached through getRoot.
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
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityConnectReportBinding implements ViewBinding {
    /**
     * The root is not exposed as a public field. Callers reach it through getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView backListview;

    public final RelativeLayout backListviewLayout;

    public final TextView dataDownload;

    public final TextView duration;

    public final FrameLayout flAdplaceholder;

    public final TextView hostName;

    public final RelativeLayout listLayout;

    public final ScaleRatingBar simpleRatingBar;

    public final ImageView svnCountryImg;

    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, after all ten children have
     * passed the null checks.
     */
    private ActivityConnectReportBinding(LinearLayout rootView, ImageView backListview, RelativeLayout backListviewLayout, TextView dataDownload, TextView duration, FrameLayout flAdplaceholder, TextView hostName, RelativeLayout listLayout, ScaleRatingBar simpleRatingBar, ImageView svnCountryImg, TextView title) {
        this.rootView = rootView;
        this.backListview = backListview;
        this.backListviewLayout = backListviewLayout;
        this.dataDownload = dataDownload;
        this.duration = duration;
        this.flAdplaceholder = flAdplaceholder;
        this.hostName = hostName;
        this.listLayout = listLayout;
        this.simpleRatingBar = simpleRatingBar;
        this.svnCountryImg = svnCountryImg;
        this.title = title;
    }

    public static ActivityConnectReportBinding bind(View view) {
        // id holds the ID of the lookup being tried. For example, if the first seven views are
        // found but simpleRatingBar is not, id is R.id.simpleRatingBar at the throw, and the
        // message names that resource.
        int id = R.id.back_listview;
        // The generic findViewById takes its type from the target variable. A view of another type
        // with this ID fails with ClassCastException instead of the missing-view error.
        ImageView backListview = view.findViewById(id);
        if (backListview != null) {
            id = R.id.back_listview_layout;
            RelativeLayout backListviewLayout = view.findViewById(id);
            if (backListviewLayout != null) {
                id = R.id.data_download;
                TextView dataDownload = view.findViewById(id);
                if (dataDownload != null) {
                    id = R.id.duration;
                    TextView duration = view.findViewById(id);
                    if (duration != null) {
                        id = R.id.fl_adplaceholder;
                        FrameLayout flAdplaceholder = view.findViewById(id);
                        if (flAdplaceholder != null) {
                            id = R.id.host_name;
                            TextView hostName = view.findViewById(id);
                            if (hostName != null) {
                                id = R.id.list_layout;
                                RelativeLayout listLayout = view.findViewById(id);
                                if (listLayout != null) {
                                    id = R.id.simpleRatingBar;
                                    // The view must be a ScaleRatingBar from the imported rating
                                    // bar library. A plain RatingBar with this ID would not match
                                    // the type.
                                    ScaleRatingBar simpleRatingBar = view.findViewById(id);
                                    if (simpleRatingBar != null) {
                                        id = R.id.svn_country_img;
                                        ImageView svnCountryImg = view.findViewById(id);
                                        if (svnCountryImg != null) {
                                            id = R.id.title;
                                            TextView title = view.findViewById(id);
                                            // The root is cast to LinearLayout only here, after
                                            // all ten lookups succeed. A root of another type
                                            // therefore surfaces only when every child is present.
                                            if (title != null)
                                                return new ActivityConnectReportBinding((LinearLayout)view, backListview, backListviewLayout, dataDownload, duration, flAdplaceholder, hostName, listLayout, simpleRatingBar, svnCountryImg, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only through a failed null check. getResourceName converts the last
        // ID tried into its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityConnectReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityConnectReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and attaching is done with addView afterwards. parent must
        // not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_connect_report, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the root LinearLayout stored by the constructor, as the ViewBinding contract
     * requires.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
