/*
 * Popup that shows user entries in a horizontal, snapping RecyclerView with a "current / total"
 * counter, plus a ViewPager filled with inflated item views. The constructor builds both lists at
 * once, so the RecyclerView starts with four empty entries until setData swaps in real data. The
 * counter is written by setData and then rewritten by a scroll listener each time scrolling
 * settles. Both read the size of the list field, which setData keeps in step with the adapter's
 * contents.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.ui.adapter.HomeOrderUserListAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeOrderUserListDialog extends BasePopupWindow {

    /**
     * These lookups are field initializers, which Java runs after super(context) returns, so they
     * search whatever content view the base constructor has set up.
     */
    private RecyclerView recyclerView = findViewById(R.id.recyclerview);
    private TextView tvIndex = findViewById(R.id.tv_index);
    private ViewPager viewPager = findViewById(R.id.viewpager);
    private LinearLayout llRoot = findViewById(R.id.ll_root);
    /**
     * Supplies the counter's total; it holds its own copy of the entries, refilled by setData.
     */
    private List<HomeOrderItemBean.RetUserListBean> list;
    private HomeOrderUserListAdapter adapter;
    private List<View> viewList;

    public HomeOrderUserListDialog(Context context) {
        super(context);
        initRecyclerView();
        initViewPager();


    }

    private void initViewPager() {
        viewList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_order_user_list, null);
            viewList.add(view);
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(viewList);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(new HomeOrderItemBean.RetUserListBean());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lets LinearSnapHelper settle the nearest item at the center after
        // a fling, so the positions read in the listener are post-snap positions.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstView = 0;
            private int lasttView = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state is handled, so the counter changes once per settled scroll
                // rather than on every frame. With four entries, settling on positions 1 and 2
                // gives last - fist == 1, but last is not 3, so it shows "2 / 4". Settling on 2
                // and 3 takes the end branch and shows "4 / 4".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int fist = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();

                    Log.e("TAG", "onScrollStateChanged: fist:" + fist);
                    Log.e("TAG", "onScrollStateChanged: last:" + last);
                    // A one-entry list always reads "1 / 1", whatever positions are reported.
                    if (list.size() == 1) {
                        tvIndex.setText((list.size()) + " / " + list.size());
                    } else {
                        if (last - fist == 1 && last == list.size() - 1) {
                            tvIndex.setText((list.size()) + " / " + list.size());
                        } else {
                            tvIndex.setText(last + " / " + list.size());
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView dr, int dx, int dy) {
                super.onScrolled(dr, dx, dy);

            }
        });
        recyclerView.setLayoutManager(layoutManager);


        // The adapter first gets the same list object, so the four empty entries render until
        // setData runs.
        adapter = new HomeOrderUserListAdapter(list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_home_order_user_list);
    }


    /**
     * Clears and refills the field list before passing the caller's list to the adapter, so the
     * counter's total matches the displayed items. The counter resets to the first entry: five
     * users give "1 / 5", and an empty list gives "1 / 0".
     */
    public void setData(List<HomeOrderItemBean.RetUserListBean> retUserList) {
        this.list.clear();
        this.list.addAll(retUserList);
        adapter.setNewInstance(retUserList);
        tvIndex.setText(1 + " / " + this.list.size());
    }

    private int[] getRecyclerViewLastPosition(LinearLayoutManager layoutManager) {
        int[] pos = new int[2];
        pos[0] = layoutManager.findFirstCompletelyVisibleItemPosition();
        OrientationHelper orientationHelper;
        orientationHelper = OrientationHelper.createOrientationHelper(layoutManager, RecyclerView.HORIZONTAL);


        int fromIndex = 0;
        int toIndex = list.size();
        int start = orientationHelper.getStartAfterPadding();
        int end = orientationHelper.getEndAfterPadding();
        int next = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = recyclerView.getChildAt(i);
            final int childStart = orientationHelper.getDecoratedStart(child);
            final int childEnd = orientationHelper.getDecoratedEnd(child);
            // the item lies completely inside the visible area
            if (childStart < end && childEnd > start && childStart >= start && childEnd <= end) {
                pos[1] = childStart;
                Log.e("getRecyclerVie", "position = " + pos[0] + " off = " + pos[1]);


                return pos;
            }
        }


        return pos;
    }
}
