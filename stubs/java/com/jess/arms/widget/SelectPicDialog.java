// Stand-in for the MVPArms fork's SelectPicDialog (not served here); written from this app's call sites.
package com.jess.arms.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jess.arms.R;

/**
 * Bottom sheet offering "take photo" (R.id.tv_camera) and "choose from album" (R.id.tv_photo).
 * Those two report the tapped view to the listener; "cancel" just closes. Closing restores the
 * activity window's alpha, which the caller dims before showing.
 */
public class SelectPicDialog extends PopupWindow {
    private final Activity mActivity;
    private OnClickListener mListener;

    public SelectPicDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.arms_dialog_select_pic, null);
        View.OnClickListener click = v -> {
            if (mListener != null) {
                mListener.onClickListener(v);
            }
        };
        view.findViewById(R.id.tv_camera).setOnClickListener(click);
        view.findViewById(R.id.tv_photo).setOnClickListener(click);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 1f;
            mActivity.getWindow().setAttributes(params);
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onClickListener(View v);
    }
}
