/*
 * Shows a four-column grid of classification entries and reports taps on them. A tap clears the
 * selected flag on every entry, selects the tapped one, redraws the grid and passes that entry's
 * category id to the registered OnClickListener. setData swaps in a new entry list. It marks the
 * first entry selected only while isFirst is still true. That lasts until the first tap or a call
 * to setFirst(false), after which the selection comes only from the incoming beans.
 */
package com.fennovel.portalapp.mvp.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.ui.adapter.BrandNewClassifyAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.BrandNewWaterfallAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandNewWaterFallView extends LinearLayout {
    private Context mContext;
    private RecyclerView rvTop;
    private BrandNewClassifyAdapter adapterTop;
    private BrandNewWaterfallAdapter adapterBottom;
    private OnClickListener onClickListener;
    /**
     * While true, setData forces the first entry of each new list to be selected; a tap or
     * setFirst(false) turns this off.
     */
    private boolean isFirst=true;

    public BrandNewWaterFallView(Context context) {
        this(context, null);
    }

    public BrandNewWaterFallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandNewWaterFallView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_brand_new_waterfall, this);
        rvTop = findViewById(R.id.rv_top);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvTop.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The span count here must match the 4 columns of the GridLayoutManager; 8 is the gap and
        // true adds it on the outer edges as well.
        rvTop.addItemDecoration(new GridSpacingItemDecoration(4, 8, true));
        adapterTop = new BrandNewClassifyAdapter(new ArrayList<>());
        adapterTop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                List<NewMemberClassificationBean.RetBean.OneBean> data = adapterTop.getData();
                // Clearing every flag first keeps at most one entry selected, and
                // notifyDataSetChanged redraws all cells because both the old and the new
                // selection change.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
                data.get(position).setSelected(true);
                adapterTop.notifyDataSetChanged();
                // From now on setData no longer overrides the selection with the first entry.
                isFirst=false;
                if(onClickListener!=null){
                    onClickListener.onClickListener(data.get(position).getCataId());
                }


            }
        });
        rvTop.setAdapter(adapterTop);

    }

    public void setData(NewMemberClassificationBean newMemberClassificationBean) {
        // While isFirst is true the list must hold at least one entry, since get(0) is read from
        // it.
        List<NewMemberClassificationBean.RetBean.OneBean> one = newMemberClassificationBean.getRet().getOne();
        if(isFirst){
            one.get(0).setSelected(true);
        }

        adapterTop.setNewInstance(one);
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public interface OnClickListener{
        public void onClickListener(int cataId);

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
