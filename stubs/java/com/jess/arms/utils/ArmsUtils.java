// Stand-in for the MVPArms fork's ArmsUtils (not served here); written from this app's call sites.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jess.arms.integration.AppManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * App-wide helpers that work without an activity at hand: they use the activity in front (kept by
 * {@link AppManager}) or else the application.
 */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Starts from the activity in front; with none, from the application in a new task.
     */
    public static void startActivity(Intent intent) {
        Activity activity = frontActivity();
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getAppManager().getApplication().startActivity(intent);
    }

    /**
     * A short message to the user. The published library shows a Snackbar on the front activity;
     * a Toast needs no view, so this shows a Toast.
     */
    public static void snackbarText(String text) {
        Toast.makeText(messageContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void snackbarTextWithLong(String text) {
        Toast.makeText(messageContext(), text, Toast.LENGTH_LONG).show();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * At most two decimals, trailing zeros dropped: 30.0 gives "30", 12.5 gives "12.5", 1.005
     * gives "1.01".
     */
    public static String formatDouble(double value) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * A whole number without ".0" (3.0 gives "3"); anything else as Java prints it (2.5 gives
     * "2.5").
     */
    public static String doubleTrans(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeidth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Emoji typed or pasted into the field are dropped; other text is kept. Filters already set
     * on the field stay.
     */
    public static void setEditTextEmotionFitter(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        editText.setFilters(filters);
    }

    public static void setEditTextEmotionFitterMore(EditText first, EditText second, EditText third) {
        setEditTextEmotionFitter(first);
        setEditTextEmotionFitter(second);
        setEditTextEmotionFitter(third);
    }

    private static Activity frontActivity() {
        AppManager manager = AppManager.getAppManager();
        Activity activity = manager.getCurrentActivity();
        return activity != null && !activity.isFinishing() ? activity : manager.getTopActivity();
    }

    private static Context messageContext() {
        Activity activity = frontActivity();
        return activity != null ? activity : AppManager.getAppManager().getApplication();
    }

    private static final class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.appendCodePoint(codePoint);
                }
                i += length;
            }
            return kept;
        }

        private static boolean isEmoji(int codePoint) {
            return codePoint > 0xFFFF
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || codePoint == 0x200D
                    || codePoint == 0xFE0F;
        }
    }
}
