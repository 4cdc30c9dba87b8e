/*
 * Result popup that shows the tip text for a chosen rating level. The public setData maps the
 * level to one of three tip groups and passes it to the private overload. That overload sets the
 * title and content, colours one phrase of the content and shows or hides the bottom subtitle
 * line. The close label dismisses the popup.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;

import razerdp.basepopup.BasePopupWindow;

public class EvaluateResultDialog extends BasePopupWindow {

    private ImageView iv;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvContentBottom;
    private TextView tvClose;

    public EvaluateResultDialog(Context context) {
        super(context);
        iv = (ImageView) findViewById(R.id.iv);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContentBottom = (TextView) findViewById(R.id.tv_content_bottom);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_evalute_result);
    }

    public void setData(IndexInfoDetailBean.RetBean.TipsBean satisfactionTips,int evaluateStatus) {
        // Levels other than 1, 2 or 3 leave every view unchanged.
        switch (evaluateStatus) {
            case 1:
                IndexInfoDetailBean.RetBean.TipsBean.GeneralBean satisfaction = satisfactionTips.getSatisfaction();
                setData(satisfaction);
                break;
            case 2:
                IndexInfoDetailBean.RetBean.TipsBean.GeneralBean general = satisfactionTips.getGeneral();
                setData(general);
                break;
            case 3:
                IndexInfoDetailBean.RetBean.TipsBean.GeneralBean notSatisfaction = satisfactionTips.getNotSatisfaction();
                setData(notSatisfaction);
                break;
        }
    }

    private void setData(IndexInfoDetailBean.RetBean.TipsBean.GeneralBean satisfaction) {
        tvTitle.setText(satisfaction.getTitle());
        String content = satisfaction.getContent();
        tvContent.setText(content);
        String red = satisfaction.getRed();
        if(!TextUtils.isEmpty(red)) {
            // Only the first occurrence is coloured: content "Your rating is good" with red "good"
            // gives index 15 and a span from 15 to 19.
            int index = content.indexOf(red);
            // highlight only when the red text is part of the content
            if (index >= 0) {
                SpannableString s = new SpannableString(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.color_FFFF6565));
                // The end index is exclusive, so the span covers exactly the red text; when red is
                // empty or not found, the plain text set above stays.
                s.setSpan(colorSpan, index, index + red.length(), 0);
                tvContent.setText(s);
            }
        }
        String subtitle = satisfaction.getSubtitle();
        // The bottom line is hidden when there is no subtitle and made visible otherwise, so a
        // reused popup does not keep the state from an earlier level.
        if(TextUtils.isEmpty(subtitle)) {
            tvContentBottom.setVisibility(View.GONE);
        } else {
            tvContentBottom.setVisibility(View.VISIBLE);
            tvContentBottom.setText(subtitle);
        }

    }
}
