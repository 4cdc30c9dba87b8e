// Stand-in for the MVPArms fork's PasswordEditText (not served here); written from this app's call sites.
package com.jess.arms.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A {@link ClearEditText} for passwords: the text is masked.
 */
public class PasswordEditText extends ClearEditText {

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
