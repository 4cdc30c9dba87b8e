// Stand-in for Android-PickerView's picker settings (not served here); written from this app's call sites.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;

/**
 * What a builder collected, read by the picker it builds.
 */
public class PickerOptions {
    public final Context context;
    public View.OnClickListener cancelListener;
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public Integer dividerColor;
    public WheelView.DividerType dividerType;
    public boolean isDialog;
    public String titleText = "";
    public int titleSize = 16;
    public String[] labels;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
