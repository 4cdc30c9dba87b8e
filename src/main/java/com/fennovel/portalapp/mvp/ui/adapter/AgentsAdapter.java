/*
 * Binds recent to-do entries to rows of item_argents and opens a destination when a row is tapped.
 * convert fills the title, the status, the tel and name from getItems(), a date-and-creator line,
 * an icon chosen by getIcon from the to-do type, and a red dot driven by the read flag. The click
 * listener registered in the constructor reads the tapped entry's target and dispatches on its
 * code to UIJump. The adapter also implements LoadMoreModule, so the library's load-more support
 * can be attached to it.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.model.entity.ToDoListBean;

import java.util.List;

/**
 * 近期待办adapter
 */
public class AgentsAdapter extends BaseQuickAdapter<ToDoListBean.RetBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The click handler is registered once here and shared by every row; the position it receives
     * indexes getData(), which is backed by the list passed in.
     */
    public AgentsAdapter(List<ToDoListBean.RetBean.ListBean> listBeans) {
        super(R.layout.item_argents, listBeans);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ToDoListBean.RetBean.ListBean listBean = getData().get(position);
                TargetBean target = listBean.getTarget();
                String code = target.getCode();
                // Only the three codes below act; any other code makes the tap do nothing. Both
                // web codes pass the code and the target's URL to goToTarget, while "to_calendar"
                // hands the whole target to handleTargetBean.
                switch (code) {
                    case "#web":
                    case "gotoWeb":
                        String url = target.getUrl();
                        UIJump.goToTarget(getContext(), code, url);
                        break;
                    case "to_calendar":
                        UIJump.handleTargetBean(getContext(),target);
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ToDoListBean.RetBean.ListBean listBean) {
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
        ImageView ivRedPoint = baseViewHolder.getView(R.id.iv_red_point);
        //标题
        baseViewHolder.setText(R.id.tv_title, listBean.getTitle());
        //状态
        String status = listBean.getStatus();
        baseViewHolder.setText(R.id.tv_state, status);
        // tv_time shows the tel value of getItems(), not a time.
        baseViewHolder.setText(R.id.tv_time, listBean.getItems().getTel());
        baseViewHolder.setText(R.id.tv_name, listBean.getItems().getName());
        //代办的日期 人 来自
        baseViewHolder.setText(R.id.tv_desc, listBean.getDates() + " · " +"来自  " + listBean.getCreateName());
        //根据类型切换icon
        int todoType = listBean.getTodoType();
        int icon = getIcon(todoType);
        ivIcon.setImageResource(icon);
        //根据情况显示小红点
        int isRead = listBean.getIsRead();
        // Only a flag of exactly 1 shows the dot; every other value hides it with INVISIBLE, which
        // keeps its layout space so the row does not shift.
        if (isRead == 1) {
            ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Maps a to-do type to an icon: 2 gives icon_apply, 3 gives icon_statistics, and any other
     * value, such as 0 or 1, falls back to icon_book_green.
     */
    private int getIcon(int todoType){
        int draId = R.drawable.icon_book_green;
        switch (todoType) {
            case 2:
                draId = R.drawable.icon_apply;
                break;
            case 3:
                draId = R.drawable.icon_statistics;
                break;
        }
        return draId;
    }

}
