/*
 * Month-day picker grid. It builds thirty-two beans, numbers 1 to 31 plus one final labelled
 * entry, and shows them in a seven-column RecyclerView where tapping an item flips its selected
 * flag. The list lives in a field, so it outlasts view re-creation and is filled only while empty.
 * The layout manager and adapter are rebuilt on each onActivityCreated. The progress dialog for
 * showLoading and hideLoading comes from initData.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerMonthComponent;
import com.fennovel.portalapp.mvp.contract.MonthContract;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;
import com.fennovel.portalapp.mvp.presenter.MonthPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.MonthAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonthFragment extends BaseFragment<MonthPresenter> implements MonthContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;

    private ProgressDialogUtils mProgressDialogUtils;

    /**
     * Created with the fragment rather than the view, so it survives view re-creation;
     * onActivityCreated relies on this to skip refilling.
     */
    private List<SelectMonthBean> list = new ArrayList<>();

    public static MonthFragment newInstance() {
        MonthFragment fragment = new MonthFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMonthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_month, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the empty check, a second onActivityCreated would append another 32 items.
        if (list.isEmpty()) {
            getData();
        }
        initRecyclerview();
    }

    private void initRecyclerview() {
        // Seven spans per row, and the last item takes two. With 32 items, 28 single cells fill
        // four rows, items 29 to 31 use three spans of row five, and the last item adds two, so
        // row five uses five of seven spans.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 7);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position==list.size()-1?2:1;
            }
        });
        rv.setLayoutManager(layout);
        MonthAdapter adapter = new MonthAdapter(list);
        // Flips the clicked bean's flag in place, then notifyDataSetChanged redraws the items so
        // the change shows.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SelectMonthBean bean = list.get(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);

    }

    private void getData() {
        // i runs from 1 to 32. The final pass gets a text label instead of a number, and that item
        // is the one given two spans above.
        for (int i = 1; i < 33; i++) {
            SelectMonthBean bean = new SelectMonthBean();
            if (i == 32) {
                bean.setText("最后一个");
            }else {
                bean.setText(""+i);
            }
            list.add(bean);

        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext,msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
