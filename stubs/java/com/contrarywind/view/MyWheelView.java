// Stand-in for the app's locally modified Android-PickerView wheel MyWheelView (not served here); written from this app's call sites.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel the app puts in its own layouts (options1..options4); it behaves like WheelView.
 */
public class MyWheelView extends WheelView {

    public MyWheelView(Context context) {
        super(context);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
