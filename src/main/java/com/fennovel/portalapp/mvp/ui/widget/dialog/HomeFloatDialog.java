/*
 * Three-choice prompt popup: agree, disagree, and disagree without asking again. Every choice
 * dismisses the popup first. Agree then notifies the listener passed to the constructor, and the
 * last choice stores false under the showFloat key through SpUtils.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;

import razerdp.basepopup.BasePopupWindow;

public class HomeFloatDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * Key written by the no-ask choice; this class only writes it and never reads it.
     */
    private static String SHOW_FLOAT = "showFloat";
    private AgreeShowFloatListener mListener;
    private TextView tvAgree;
    private TextView tvDisagree;
    private TextView tvDisagreeNoAsk;
    public HomeFloatDialog(Context context, AgreeShowFloatListener listener) {
        super(context);
        mListener = listener;
        tvAgree = (TextView) findViewById(R.id.tv_home_float_agree);
        tvDisagree = (TextView) findViewById(R.id.tv_home_float_disagree);
        tvDisagreeNoAsk = (TextView) findViewById(R.id.tv_home_float_disagree_no_ask);
        findViewById(R.id.tv_home_float_agree).setOnClickListener(this);
        findViewById(R.id.tv_home_float_disagree).setOnClickListener(this);
        findViewById(R.id.tv_home_float_disagree_no_ask).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_home_float);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_float_agree:
                dismiss();
                // The listener may be null, in which case agreeing only closes the popup.
                if(mListener != null) mListener.agreeShowFloat();
                break;
            case R.id.tv_home_float_disagree:
                // Plain disagree stores nothing, unlike the no-ask choice below.
                dismiss();
                break;
            case R.id.tv_home_float_disagree_no_ask:
                dismiss();
                SpUtils.put(getContext(),SHOW_FLOAT,false);
                break;

        }
    }

    public interface AgreeShowFloatListener {
        void agreeShowFloat();
    }
}
