/*
 * Lets the user pick one or more service labels from a three-column grid and submit them. initData
 * asks the presenter for the labels, which arrive in postGeneratingOpportunitiesSuccess along with
 * a recruit entry. Each tap toggles a label and records it in sortList in the order picked.
 * Confirm submits the joined ids and texts; skip submits a fixed "-99" with empty text. isJump
 * remembers which button was pressed, so postChooseOpportunitiesSuccess either goes straight home
 * after a skip, or after a confirm opens the single label's target or returns home.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.di.component.DaggerLabelSelectionActivityComponent;
import com.fennovel.portalapp.mvp.contract.LabelSelectionActivityContract;
import com.fennovel.portalapp.mvp.model.entity.LabelSelectionBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.presenter.LabelSelectionActivityPresenter;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.adapter.LabelSelectionAdapter;
import com.fennovel.portalapp.wxapi.WXShare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class LabelSelectionActivity extends BaseActivity<LabelSelectionActivityPresenter> implements LabelSelectionActivityContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private LabelSelectionAdapter mAdapter;
    /**
     * Set just before each submit so the success callback can tell a skip from a confirm.
     */
    private boolean isJump = false;
    /**
     * Labels from the last load; confirm does nothing until this holds at least one entry.
     */
    private List<LabelSelectionBean.RetBean.ListBean> list;
    /**
     * Selected labels in tap order. Each one carries its grid position so a later deselect can
     * find it here.
     */
    private List<LabelSelectionBean.RetBean.ListBean> sortList;
    private ProgressDialogUtils mProgressDialogUtils;
    private Bitmap mBm = null;
    /**
     * Recruit entry from the last load; the find-work button does nothing while this is null.
     */
    private LabelSelectionBean.RetBean.RecruitBean recruit;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLabelSelectionActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_label_selection;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_find_work,R.id.tv_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                if (null == mAdapter) {
                    return;
                }
                if (list == null || list.size() <= 0) {
                    return;
                }
                isJump = false;
                final String[] string = getString(sortList);
                // string[0] holds the comma-joined ids. It is empty when nothing is selected, and
                // then a toast is shown instead of sending a request.
                if (!TextUtils.isEmpty(string[0])) {
                    mPresenter.postChooseOpportunities(string[0], string[1], true);
                } else {
                    ToastUtil.showShort(this,"请选择服务标签");
                }

                break;
            case R.id.tv_jump:
                isJump = true;
                // Skip submits the fixed id "-99" with no label text.
                mPresenter.postChooseOpportunities("-99", "", true);
                break;

            case R.id.tv_find_work:
                if (null == recruit) {
                    return;
                }
                WXShare.getInstance(this).openXCX(this,recruit.getUrl(),recruit.getUserName());
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        // Created before the grid is set up so the click listener always has a list to add to.
        sortList = new ArrayList<>();
        initRecyclerView();
        // The grid stays empty until postGeneratingOpportunitiesSuccess hands over the loaded
        // list.
        mPresenter.postGeneratingOpportunities();
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        List<LabelSelectionBean.RetBean.ListBean> mData = new ArrayList<>();
        mAdapter = new LabelSelectionAdapter(mData);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                List<LabelSelectionBean.RetBean.ListBean> list = mAdapter.getData();
                LabelSelectionBean.RetBean.ListBean listBean = list.get(position);
                if (listBean.isSelected()) {
                    // Removes every entry recorded at the tapped position. The Iterator lets
                    // entries be removed during the loop without a
                    // ConcurrentModificationException.
                    for (Iterator<LabelSelectionBean.RetBean.ListBean> iterator = sortList.iterator(); iterator.hasNext(); ) {
                        LabelSelectionBean.RetBean.ListBean bean = iterator.next();
                        if (position == bean.getPosition()) {
                            iterator.remove();
                        }
                    }
                    listBean.setSelected(false);
                } else {
                    listBean.setSelected(true);
                    // The position is stored on the bean so a later deselect can match it in
                    // sortList.
                    listBean.setPosition(position);
                    sortList.add(listBean);
                }
                // Only the tapped cell is redrawn to show its new state.
                baseQuickAdapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Joins the ids and the texts, in sortList order, into two comma-separated strings and returns
     * them as {ids, texts}. For example, labels (3, "A") then (7, "B") give {"3,7", "A,B"}; an
     * empty list gives two empty strings.
     */
    private String[] getString(final List<LabelSelectionBean.RetBean.ListBean> listbeans) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < listbeans.size(); i++) {
            LabelSelectionBean.RetBean.ListBean bean = listbeans.get(i);
            sb.append(bean.getId());
            sb2.append(bean.getText());
            // A comma is added only between items, so neither string ends with a separator.
            if (i < listbeans.size() - 1) {
                sb.append(",");
                sb2.append(",");
            }
        }
        String str = sb.toString();
        final String str2 = sb2.toString();
        final String[] string = {str, str2};
        Log.e(TAG, "getString: " + str);
        Log.e(TAG, "getString: " + str2);
        return string;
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
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void postGeneratingOpportunitiesSuccess(LabelSelectionBean bean) {

        LabelSelectionBean.RetBean retBean = bean.getRet();
        recruit = retBean.getRecruit();
        list = retBean.getList();

        mAdapter.setNewInstance(list);
    }

    @Override
    public void postChooseOpportunitiesSuccess(BaseResponse bean) {

        // After a skip, go to HomeActivity and close this screen.
        if (isJump) {
            launchActivity(new Intent(LabelSelectionActivity.this, HomeActivity.class));
            finish();
        } else {
            final String[] string = getString(sortList);
            // No comma in the joined ids means exactly one label is selected, and only then is
            // that label's own target followed.
            if (!string[0].contains(",")) {
                LabelSelectionBean.RetBean.ListBean listBean = sortList.get(0);
                TargetBean target = listBean.getTarget();
                // A single label without a target falls back to the same home navigation as the
                // multi-label case: a sticky event 49 with the saved page index (default 0), then
                // HomeActivity with isFromWebViewActivity set.
                if (target == null){
                    int type = (int) SpUtils.get(mContext, "currentIndexPage", 0);
                    EventBusManager.getInstance().postSticky(new EventBusMessage(49,type));
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("isFromWebViewActivity",true);
                    ArmsUtils.startActivity(intent);
                    return;
                }

                String url = target.getUrl();
                // Here a missing saved page defaults to 4, while both home branches default to 0.
                int type = (int) SpUtils.get(mContext, "currentIndexPage", 4);
                // Everything from the first "&toPage" onward is dropped and replaced with the
                // saved page. For example, "a?x=1&toPage=2" with page 3 becomes "a?x=1&toPage=3";
                // a url without "&toPage" just has it appended.
                String[] split = url.split("&toPage");
                String finalUrl = split[0] + "&toPage=" + type;
                target.setUrl(finalUrl);
                UIJump.handleTargetBean(this, target);
            } else {
                // With several labels, the screen returns home with a sticky event 49 carrying the
                // saved page index.
                int type = (int) SpUtils.get(mContext, "currentIndexPage", 0);
                EventBusManager.getInstance().postSticky(new EventBusMessage(49,type));
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("isFromWebViewActivity",true);
                ArmsUtils.startActivity(intent);
            }
        }
    }

}
