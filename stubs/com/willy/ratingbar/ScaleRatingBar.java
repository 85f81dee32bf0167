// Stand-in for SimpleRatingBar's ScaleRatingBar: a plain BaseRatingBar without the scale
// animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
