/*
 * Renders the first-level rows of an expandable statistics list. Each header shows a title, a day
 * count, an icon picked from the title and an arrow that shows whether its children are open. The
 * four header bean types carry the same fields but share no type here, so convert checks each with
 * instanceof and copies the values out before binding. A click on a header asks the owning node
 * adapter to expand or collapse it, which inserts or removes its child rows.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean;

import org.jetbrains.annotations.NotNull;

/**
 * 服务监督的第一级
 */
public class RootNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 0 is the key the node adapter uses to route header nodes to this provider; it
        // must differ from the child provider's 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_service_statistics_header;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // These defaults apply to a node of any other type: it binds empty texts, the fallback
        // icon and a hidden arrow.
        String title = "";
        String day = "";
        boolean isExpanded = false;
        int itemSize = 0;
        if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.RestBean) {
            AttendanceStatisticBean.RetBean.ListBean.RestBean entity = (AttendanceStatisticBean.RetBean.ListBean.RestBean) baseNode;
            title = entity.getTitle();
            day = entity.getDays();
            isExpanded = entity.isExpanded();
            itemSize = entity.getItems().size();
        } else if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.AttendanceBean) {
            AttendanceStatisticBean.RetBean.ListBean.AttendanceBean entity = (AttendanceStatisticBean.RetBean.ListBean.AttendanceBean) baseNode;
            title = entity.getTitle();
            day = entity.getDays();
            isExpanded = entity.isExpanded();
            itemSize = entity.getItems().size();
        } else if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean) {
            AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean entity = (AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean) baseNode;
            title = entity.getTitle();
            day = entity.getDays();
            isExpanded = entity.isExpanded();
            itemSize = entity.getItems().size();
        } else if (baseNode instanceof AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean) {
            AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean entity = (AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean) baseNode;
            title = entity.getTitle();
            day = entity.getDays();
            isExpanded = entity.isExpanded();
            itemSize = entity.getItems().size();
        }

        baseViewHolder.setText(R.id.tv_title, title);
        baseViewHolder.setText(R.id.tv_day, day);
        ImageView ivArrow = baseViewHolder.getView(R.id.iv_arrow);
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
        //设置图标
        switch (title) {
            // Titles are matched exactly. The first two cases share one icon, and any other title,
            // including the empty default, falls back to the calendar icon.
            case "事假":
            case "病假":
                ivIcon.setImageResource(R.drawable.icon_statistics_ill);
                break;
            case "出勤天数":
                ivIcon.setImageResource(R.drawable.icon_statistics_calendar);
                break;
            case "休息天数":
                ivIcon.setImageResource(R.drawable.icon_statistics_rest);
                break;
            default:
                ivIcon.setImageResource(R.drawable.icon_statistics_calendar);
                break;
        }
        // With no children there is nothing to expand, so the arrow is hidden; INVISIBLE keeps its
        // space so titles line up across rows.
        if (itemSize == 0) {
            ivArrow.setVisibility(View.INVISIBLE);
        } else {
            ivArrow.setVisibility(View.VISIBLE);
        }

        //设置箭头方向
        if (isExpanded) {
            // The flag is read from the node on each bind, so after expandOrCollapse rebinds the
            // row the arrow follows the new state.
            ivArrow.setImageResource(R.drawable.icon_arrow_down);
        } else {
            ivArrow.setImageResource(R.drawable.icon_arrow_top);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The position is the header's adapter position; expanding adds the node's child items
        // below it and collapsing removes them.
        getAdapter().expandOrCollapse(position);
    }
}
