// Stand-in for the app's locally modified Android-PickerView OptionsPickerBuilder4 (not served here); written from this app's call sites.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener4;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener4;
import com.bigkoo.pickerview.view.OptionsPickerView4;
import com.contrarywind.view.WheelView;

/**
 * Collects the settings of a five-column OptionsPickerView4.
 */
public class OptionsPickerBuilder4 {
    private final PickerOptions options;
    private final OnOptionsSelectListener4 listener;
    private OnOptionsSelectChangeListener4 changeListener;

    public OptionsPickerBuilder4(Context context, OnOptionsSelectListener4 listener) {
        this.options = new PickerOptions(context);
        this.listener = listener;
    }

    public OptionsPickerBuilder4 setOptionsSelectChangeListener(OnOptionsSelectChangeListener4 listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder4 addOnCancelClickListener(View.OnClickListener listener) {
        options.cancelListener = listener;
        return this;
    }

    public OptionsPickerBuilder4 setItemVisibleCount(int count) {
        options.itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder4 setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder4 setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder4 setDividerType(WheelView.DividerType type) {
        options.dividerType = type;
        return this;
    }

    /** Kept for the app's chained calls; the picker always shows the start (columns 1-2) and end (4-5) parts. */
    public OptionsPickerBuilder4 setStart() {
        return this;
    }

    /** See setStart(). */
    public OptionsPickerBuilder4 setEnd() {
        return this;
    }

    public OptionsPickerBuilder4 isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /** Unit text drawn after the items of each column. */
    public OptionsPickerBuilder4 setLabels(String label1, String label2, String label3, String label4, String label5) {
        options.labels = new String[]{label1, label2, label3, label4, label5};
        return this;
    }

    public OptionsPickerBuilder4 setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder4 setTitleSize(int size) {
        options.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder4 setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder4 setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public OptionsPickerView4 build() {
        return new OptionsPickerView4(options, listener, changeListener);
    }
}
