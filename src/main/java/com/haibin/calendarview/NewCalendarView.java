/*
 * Calendar view subclass that only adds the two standard view constructors and an `update`
 * override that simply calls the parent's update.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewCalendarView extends CalendarView {
    public NewCalendarView(@NonNull Context context) {
        super(context);
    }

    public NewCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update() {
        super.update();
    }
}
