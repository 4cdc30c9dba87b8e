// Stand-in for Android-PickerView's TimePickerView (not served here); written from this app's call sites.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day / hour / minute / second wheels (setType picks the visible ones), kept
 * inside the range date; submit reports the picked moment and closes the picker.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[6];
    /** The picked value of each field; months count from 1. */
    private final int[] values = new int[6];
    private final int[] mins = new int[6];

    public TimePickerView(PickerOptions options, OnTimeSelectListener listener, boolean[] type,
                          Calendar rangeStart, Calendar rangeEnd) {
        super(options);
        this.listener = listener;
        start = rangeStart != null ? rangeStart : dateOf(1900, 1, 1, 0, 0, 0);
        end = rangeEnd != null ? rangeEnd : dateOf(2100, 12, 31, 23, 59, 59);

        Calendar initial = Calendar.getInstance();
        if (initial.before(start)) {
            initial = start;
        } else if (initial.after(end)) {
            initial = end;
        }
        for (int k = 0; k < 6; k++) {
            values[k] = get(initial, k);
            final int field = k;
            wheels[k] = addWheel();
            wheels[k].setLabel(LABELS[k]);
            wheels[k].setVisibility(type == null || type[k] ? View.VISIBLE : View.GONE);
            wheels[k].setOnItemSelectedListener(index -> {
                values[field] = mins[field] + index;
                refresh(field + 1);
            });
        }
        refresh(0);
    }

    private static Calendar dateOf(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, s);
        return c;
    }

    private static int get(Calendar c, int k) {
        return k == 1 ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[k]);
    }

    private int naturalMax(int k) {
        switch (k) {
            case 1:
                return 12;
            case 2:
                Calendar c = dateOf(values[0], values[1], 1, 0, 0, 0);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Rebuilds the wheels from field k down, each limited by the range where the fields above sit on its ends. */
    private void refresh(int from) {
        for (int k = from; k < 6; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int i = 0; i < k; i++) {
                atStart &= values[i] == get(start, i);
                atEnd &= values[i] == get(end, i);
            }
            int min = k == 0 || atStart ? get(start, k) : (k == 1 || k == 2 ? 1 : 0);
            int max = k == 0 || atEnd ? get(end, k) : naturalMax(k);
            values[k] = Math.max(min, Math.min(max, values[k]));
            mins[k] = min;
            List<Integer> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(v);
            }
            wheels[k].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[k].setCurrentItem(values[k] - min);
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            Calendar picked = dateOf(values[0], values[1], values[2], values[3], values[4], values[5]);
            // The View argument is always null in this stub, whereas the library passes the view
            // that was clicked.
            listener.onTimeSelect(picked.getTime(), null);
        }
        dismiss();
    }
}
