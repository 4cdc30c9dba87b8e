/*
 * Binds daily attendance report rows into a two-layout list: the first row uses the top layout and
 * every later row the normal layout, chosen by the delegate set up in the constructor. convert
 * fills each row from its bean and the shared date string. The bean's type decides what the row
 * shows: type 1 shows the date and percentage, types 2 and 3 show a coloured state label instead.
 * Each row also gets a check button that hands the bean's target to UIJump. The date should be set
 * with setDate before rows are bound, since every row reads it.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.AttendanceGetWorkerInfoBean;

import java.util.List;

/**
 * 统计适配器
 */
public class StatisticsAdapter extends BaseDelegateMultiAdapter<AttendanceGetWorkerInfoBean.RetBean.ListBean, BaseViewHolder> {

    /**
     * View type returned for position 0; NORMAL is returned for every other position, and each is
     * mapped to its own layout in the constructor.
     */
    public static final int TOP = 1;
    public static final int NORMAL = 2;

    /**
     * Shared by every row as the prefix of the report title; until setDate is called it is null,
     * and string concatenation then renders the title as "null日报".
     */
    private String date;

    /**
     * Rows are bound from the adapter's own list, which starts as the data argument and can
     * later be replaced with setList or setNewInstance.
     */
    public StatisticsAdapter(List<AttendanceGetWorkerInfoBean.RetBean.ListBean> data) {
        super(data);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<AttendanceGetWorkerInfoBean.RetBean.ListBean>() {
            @Override
            public int getItemType(List<? extends AttendanceGetWorkerInfoBean.RetBean.ListBean> list, int i) {
                // Only index 0 gets TOP, whatever its bean holds, so whichever item sits at index
                // 0 after a list change takes the top layout.
                return i == 0 ? TOP : NORMAL;
            }
        });
        // Registers the layout inflated for each type id that getItemType can return.
        getMultiTypeDelegate()
                .addItemType(TOP, R.layout.item_statistics_detail_top)
                .addItemType(NORMAL, R.layout.item_statistics_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttendanceGetWorkerInfoBean.RetBean.ListBean bean) {
        if (baseViewHolder.getItemViewType() == TOP){
            baseViewHolder.setText(R.id.tv_date, getDate()+"日报");
            baseViewHolder.setText(R.id.tv_percent, bean.getPercentage()+"%敬业");
            baseViewHolder.setText(R.id.tv_content, bean.getContent());
            View view2 = baseViewHolder.getView(R.id.line2);
            View view1 = baseViewHolder.getView(R.id.line1);
            // With a single item there is no following row, so both lines are removed entirely;
            // otherwise line2 shows and line1 keeps its space but is hidden.
            if (getData().size()==1){
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            } else {
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
            }
            int type = bean.getType();
            TextView tv_state = (TextView) baseViewHolder.getView(R.id.tv_state);
            TextView tv_date = (TextView) baseViewHolder.getView(R.id.tv_date);
            TextView tv_percent = (TextView) baseViewHolder.getView(R.id.tv_percent);
            // Type 1 shows date and percentage; types 2 and 3 hide them and show the state label
            // instead. Any other type leaves these three views as the recycled holder last had
            // them.
            if (type==1){
                tv_state.setVisibility(View.INVISIBLE);
                tv_date.setVisibility(View.VISIBLE);
                tv_percent.setVisibility(View.VISIBLE);
            }else if (type==2||type == 3){
                tv_state.setVisibility(View.VISIBLE);
                tv_date.setVisibility(View.INVISIBLE);
                tv_percent.setVisibility(View.INVISIBLE);
                // getColor and getBgRes are only reached here for types 2 and 3, so their 0
                // fallback is not used on this path.
                tv_state.setTextColor(getColor(type));
                tv_state.setBackgroundResource(getBgRes(type));
            }
            if (type==2){
                tv_state.setText("请假");
            }else if (type==3){
                tv_state.setText("更换服务师");
            }
            // The button shows only when the bean has target text, and INVISIBLE keeps its space
            // in the row. The listener is set on every bind so it captures the bean currently
            // bound to this holder.
            TextView tv_check = baseViewHolder.findView(R.id.tv_check);
            if (!TextUtils.isEmpty(bean.getTargetText())){
                tv_check.setText(bean.getTargetText());
                tv_check.setVisibility(View.VISIBLE);
            } else {
                tv_check.setVisibility(View.INVISIBLE);
            }
            tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIJump.handleTargetBean(getContext(),bean.getTarget());
                }
            });
            // Overrides the visibility set above: a type 1 row with a percentage of 0 or less
            // drops the percentage label, e.g. 0 hides "0%敬业" while 85 shows "85%敬业".
            if (type == 1){
                if (bean.getPercentage()>0){
                    baseViewHolder.setGone(R.id.tv_percent,false);
                }else {
                    baseViewHolder.setGone(R.id.tv_percent,true);
                }
            }

        }else {
            baseViewHolder.setText(R.id.tv_date, getDate()+"日报");
            baseViewHolder.setText(R.id.tv_percent, bean.getPercentage()+"%敬业");
            baseViewHolder.setText(R.id.tv_content, bean.getContent());
            int type = bean.getType();
            TextView tv_state = (TextView) baseViewHolder.getView(R.id.tv_state);
            if (type==1){
                tv_state.setVisibility(View.INVISIBLE);
            }else if (type==2||type == 3){
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setTextColor(getColor(type));
                tv_state.setBackgroundResource(getBgRes(type));
            }
            if (type==2){
                tv_state.setText("请假");
            }else if (type==3){
                tv_state.setText("更换服务师");
            }
            // Here date and percentage use GONE rather than INVISIBLE, so for types other than 1
            // they take no space; e.g. type 1 with percentage 0 ends with the date shown and the
            // percentage gone after the check below.
            baseViewHolder.setGone(R.id.tv_date,type==1?false:true);
            baseViewHolder.setGone(R.id.tv_percent,type==1?false:true);
            if (type == 1){
                if (bean.getPercentage()>0){
                    baseViewHolder.setGone(R.id.tv_percent,false);
                }else {
                    baseViewHolder.setGone(R.id.tv_percent,true);
                }
            }
            TextView tv_check = baseViewHolder.findView(R.id.tv_check);
            if (!TextUtils.isEmpty(bean.getTargetText())){
                tv_check.setText(bean.getTargetText());
                tv_check.setVisibility(View.VISIBLE);
            } else {
                tv_check.setVisibility(View.INVISIBLE);
            }
            tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIJump.handleTargetBean(getContext(),bean.getTarget());
                }
            });
        }

    }

    /**
     * Maps a state type to its label text colour; types other than 2 and 3 return 0.
     */
    private int getColor(int type){
        int color = 0;
        switch (type){
            case 2:
                //请假
                color = UIUtils.getColor(R.color.color_ffff6010);
                break;
            case 3:
                //更换服务师
                color = UIUtils.getColor(R.color.color_ff00b578);
                break;
        }
        return  color;
    }

    /**
     * Maps a state type to the background drawable id for the label; types other than 2 and 3
     * return 0.
     */
    private int getBgRes(int type){
        int color = 0;
        switch (type){
            case 2:
                //请假
                color = R.drawable.shape_bg_ffece3_corner_2dp;
                break;
            case 3:
                //更换服务师
                color = R.drawable.shape_bg_ffd4fff1_corner_2dp;
                break;
        }
        return  color;
    }

    public String getDate() {
        return date;
    }

    /**
     * Call before setting or refreshing data; rows already bound keep the old date until they are
     * rebound.
     */
    public void setDate(String date) {
        this.date = date;
    }


}
