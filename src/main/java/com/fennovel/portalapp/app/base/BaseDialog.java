/*
 * Builds a dialog that spans the screen width, wraps its content's height and sits at the
 * builder's gravity, with a transparent background and no padding around the caller's view. The
 * Builder only collects the context, view, outside-touch flag and gravity; build() passes it to
 * the private constructor, which applies them all at once, so changing the builder after build()
 * does not affect a dialog already made.
 */
package com.fennovel.portalapp.app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-width dialog around a caller's view, built through {@link Builder}:
 * {@code new BaseDialog.Builder(ctx).setCancelTouchout(true).setView(v).setGravity(Gravity.BOTTOM).build()}.
 */
public class BaseDialog extends Dialog {

    private BaseDialog(Builder builder) {
        super(builder.context);
        // The title feature must be requested before setContentView; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Zero decor padding plus the transparent background lets the content reach the window
            // edges, so the MATCH_PARENT width really fills the screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = builder.gravity;
            window.setAttributes(params);
        }
    }

    /**
     * Dismisses the dialog if it is showing.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private boolean cancelTouchout;
        /**
         * Centred unless setGravity is called.
         */
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Whether a touch outside the content closes the dialog (back always does).
         */
        public Builder setCancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public BaseDialog build() {
            return new BaseDialog(this);
        }
    }
}
