// Stand-in for the app's locally modified Android-PickerView OptionsPickerView4 (not served here); written from this app's call sites.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener4;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener4;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Five independent wheels (columns 1..5). Every settle of a wheel reports all five indexes to the
 * change listener; submit reports them to the select listener and leaves closing to it, so a
 * caller can reject a selection and keep the picker open.
 */
public class OptionsPickerView4 extends BasePickerView {
    private final OnOptionsSelectListener4 selectListener;
    private final OnOptionsSelectChangeListener4 changeListener;
    private final WheelView[] wheels = new WheelView[5];
    private List<Integer> monthData2;
    private List<Integer> monthData5;

    public OptionsPickerView4(PickerOptions options, OnOptionsSelectListener4 selectListener,
                              OnOptionsSelectChangeListener4 changeListener) {
        super(options);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        for (int i = 0; i < 5; i++) {
            wheels[i] = addWheel();
            if (options.labels != null && options.labels[i] != null) {
                wheels[i].setLabel(options.labels[i]);
            }
            wheels[i].setOnItemSelectedListener(index -> {
                if (OptionsPickerView4.this.changeListener != null) {
                    OptionsPickerView4.this.changeListener.onOptionsSelectChanged(wheels[0].getCurrentItem(),
                            wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), wheels[3].getCurrentItem(),
                            wheels[4].getCurrentItem());
                }
            });
        }
    }

    public void setNPicker(List<?> options1, List<?> options2, List<?> options3, List<?> options4,
                           List<?> options5) {
        List<?>[] all = {options1, options2, options3, options4, options5};
        for (int i = 0; i < 5; i++) {
            wheels[i].setAdapter(new ArrayWheelAdapter<>(all[i]));
        }
    }

    /** Replaces the items of one column (1..5); the lists given to columns 2 and 5 are kept for getMonthData2/5. */
    public void setNPicker(List<Integer> data, int column) {
        if (column == 2) {
            monthData2 = data;
        } else if (column == 5) {
            monthData5 = data;
        }
        wheels[column - 1].setAdapter(new ArrayWheelAdapter<>(data));
    }

    /** The list last given to column 2 by setNPicker(list, 2), or null. */
    public List<Integer> getMonthData2() {
        return monthData2;
    }

    /** The list last given to column 5 by setNPicker(list, 5), or null. */
    public List<Integer> getMonthData5() {
        return monthData5;
    }

    public void resetOption1Position() {
        wheels[0].setCurrentItem(0);
    }

    public void resetOption5Position() {
        wheels[4].setCurrentItem(0);
    }

    @Override
    protected void onSubmit() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), null);
        }
    }
}
