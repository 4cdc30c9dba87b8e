/*
 * Shows a block of home-screen entry buttons in a three-column grid, plus a "more" link. After
 * inflation an adapter starts out empty, and setData then fills it with the media block's button
 * list and stores the block. Tapping a grid item follows that item's target through UIJump;
 * tapping "more" follows the target of the stored block's detail.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.adapter.PointAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePointView extends LinearLayout {
    RecyclerView rvPoint;
    TextView tvMorePoint;
    private PointAdapter pointAdapter;
    private List<FirstOrderBean.RetBean.MediaBean.DetailBean> datas;
    private FirstOrderBean.RetBean.MediaBean meida;

    public HomePointView(Context context) {
        super(context);
    }

    public HomePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Skips view lookup in the layout editor preview, so pointAdapter stays null there.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        initView();
    }


    private void initView() {
        rvPoint = findViewById(R.id.rv_point);
        tvMorePoint = findViewById(R.id.tv_more_point);
        tvMorePoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setData has stored a block, or when its detail or target is
                // missing.
                if(meida!=null){
                    if(meida.getDetail()!=null){
                        TargetBean targetBean=meida.getDetail().getTarget();
                        if(targetBean!=null){
                            UIJump.goToTarget(getContext(), targetBean.getCode(),targetBean.getUrl());
                        }
                    }
                }
            }
        });
        // Three columns, so for example seven buttons fill two full rows plus one item on a third.
        rvPoint.setLayoutManager(new GridLayoutManager(getContext(), 3));
        datas = new ArrayList<>();
        pointAdapter = new PointAdapter(datas);
        pointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter's current list, which setData replaces, rather than from
                // the initial empty datas list.
                TargetBean targetBean=pointAdapter.getData().get(position).getTarget();
                if(targetBean!=null){
                    UIJump.handleTargetBean(getContext(),targetBean);
                }
            }
        });
        rvPoint.setAdapter(pointAdapter);
    }

    /**
     * The block must be non-null and onFinishInflate must already have run, since both meida and
     * pointAdapter are dereferenced here.
     */
    public void setData(FirstOrderBean.RetBean.MediaBean meida){
        this.meida=meida;
        List<FirstOrderBean.RetBean.MediaBean.DetailBean> btns=meida.getBtn();
        // Replaces the adapter's whole list with the block's buttons.
        pointAdapter.setNewInstance(btns);
    }

}
