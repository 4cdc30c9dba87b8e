/*
 * Rating-reason popup: setData picks one of three reason groups by status, sets the title and
 * hands the reason texts to setFlow, which builds a selectable tag list. Tag selections reach
 * mSelectPosSet through the flow layout's listener. On commit the chosen reasons are joined with
 * commas and posted on the default EventBus together with the typed comment and the status; with
 * no selection a toast asks for a reason and nothing is posted. setData must run before commit,
 * because commit reads content and status.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.base.EventBusMessage;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class EvaluateDialog extends BasePopupWindow implements View.OnClickListener {
    private TagFlowLayout flowLayout;
    private List<String> datas = new ArrayList<>();
    private TagAdapter adapter;
    private TextView tvTitle;
    /**
     * Positions of the selected tags as last reported by the flow layout; null after each setFlow
     * until the user selects again.
     */
    private Set<Integer> mSelectPosSet;
    /**
     * Reason texts for the current status, indexed the same way as the tag positions.
     */
    private List<String> content;
    private EditText etContent;
    /**
     * Rating level stored by setData and sent with the commit message.
     */
    private int status;

    public EvaluateDialog(Context context) {
        super(context);
        flowLayout = (TagFlowLayout) findViewById(R.id.fl);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_evaluate_title);
        etContent = (EditText) findViewById(R.id.et_content);
        ArmsUtils.setEditTextEmotionFitter(etContent);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_evaluate);
    }

    public void setFlow(List<String> datas) {
        // Clears the previous selection so that a change of status cannot commit positions from
        // the old list.
        mSelectPosSet = null;
        adapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_evaluate_tag, parent, false);
                tv.setText(data);
                return tv;
            }
        };
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                EvaluateDialog.this.mSelectPosSet = selectPosSet;
                Log.e("TAG", "onSelected: ");
            }
        });
        flowLayout.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_commit:
                //点击提交 把选择的原因传过去
                if(mSelectPosSet != null && mSelectPosSet.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    // Each selected position is matched to its index in content, so selections {0,
                    // 2} over [A, B, C] append A and C, each followed by a comma.
                    for (int item : mSelectPosSet) {
                        for (int i = 0; i < content.size(); i++) {
                            if(item == i){
                                sb.append(content.get(i) + ",");
                            }
                        }
                    }
                    // Removes the comma that follows the last reason.
                    sb.deleteCharAt(sb.length() - 1);
                    String result = sb.toString();
                    String content = etContent.getText().toString().trim();
                    // The message carries 21, the joined reasons, the trimmed comment (which may
                    // be empty) and the status; the popup stays open after posting.
                    EventBus.getDefault().post(new EventBusMessage(21,result,content,status));
                } else {
                    ToastUtil.showShort(getContext(),"请选择原因");
                }

                break;
        }
    }

    public void setData(FirstOrderBean.RetBean.EvaluationBean evaluationBean,int status) {
        this.status = status;
        // Status values other than 1, 2 or 3 keep the previous title, tags and content, while
        // status itself is still updated.
        switch (status) {
            case 1:
                FirstOrderBean.RetBean.EvaluationBean.GeneralBean satisfaction = evaluationBean.getSatisfaction();
                content = satisfaction.getContent();
                tvTitle.setText(satisfaction.getTitle());
                setFlow(content);
                break;
            case 2:
                FirstOrderBean.RetBean.EvaluationBean.GeneralBean general = evaluationBean.getGeneral();
                content = general.getContent();
                tvTitle.setText(general.getTitle());
                setFlow(content);
                break;
            case 3:
                FirstOrderBean.RetBean.EvaluationBean.GeneralBean dissatisfied = evaluationBean.getDissatisfied();
                content = dissatisfied.getContent();
                tvTitle.setText(dissatisfied.getTitle());
                setFlow(content);
                break;
        }
    }
}
