/*
 * Shows a four-column grid of seven feature tiles and opens the screen each one stands for. The
 * tile order is kept on the server as a comma-separated list of type numbers. initData reads the
 * URLs and order details from the launching intent, builds the tiles in default order and asks the
 * presenter for the saved order. getQueryKingSuccess then rearranges the tiles to match it. The
 * right-hand title button toggles edit mode. Leaving edit mode sends the current order to the
 * presenter, and on success the tiles are rebuilt and the order is fetched again.
 */
package com.fennovel.portalapp.mvp.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerMoreFeaturesComponent;
import com.fennovel.portalapp.mvp.contract.home.MoreFeaturesContract;
import com.fennovel.portalapp.mvp.model.entity.KingBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;
import com.fennovel.portalapp.mvp.presenter.home.MoreFeaturesPresenter;
import com.fennovel.portalapp.mvp.ui.activity.MissionScheduleActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsNewActivity;
import com.fennovel.portalapp.mvp.ui.adapter.MoreFeaturesAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多功能
 */

public class MoreFeaturesActivity extends BaseActivity<MoreFeaturesPresenter> implements MoreFeaturesContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private MoreFeaturesAdapter moreFeaturesAdapter;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Intent extra keys read in initData. The order id is read under the literal key "orderId"
     * instead.
     */
    public final static String URLS="urls";
    public final static String CANRENEW="canRenew";
    public final static String ORDER_NO="orderNo";
    /**
     * Web pages opened by goToActivity. It must hold at least five entries, because indices 0
     * through 4 are all read.
     */
    private String[] mUrls;
    private boolean canRenew;
    private int orderId;
    private String orderNo;

    /**
     * Tiles in default type order, used as the lookup pool by refreshIndex. After the first
     * refresh the adapter holds a separate list, so drag changes show up in the adapter's data,
     * not here.
     */
    private List<MoreFeaturesBean> moreFeaturesBeans;
    private SimpleItemTouchHelperCallback callback1;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Parallel to resIds: entry i becomes the tile with type i. That type number is what is stored
     * on the server and switched on in goToActivity, so reordering these arrays would remap saved
     * orders and click targets.
     */
    private String[] titles = {"每周评价", "服务日历", "查看合同", "服务方案", "换人申请","考勤统计","服务续约"};
    private int[] resIds = {R.drawable.icon_weekly_review,R.drawable.icon_service_calendar, R.drawable.icon_view_contrac,
            R.drawable.icon_service_renewal,R.drawable.icon_replacement,R.drawable.icon_statistics_function,R.drawable.icon_service_renewal1};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMoreFeaturesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_features;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this,true);
        setTitle("更多功能");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundColor(Color.WHITE);
        tvRight.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
        tvRight.setText("编辑");
        mUrls = getIntent().getStringArrayExtra(URLS);
        // Defaults to 0 when absent. The value is forwarded to the calendar and
        // replacement-request screens.
        orderId=getIntent().getIntExtra("orderId",0);
        canRenew = getIntent().getBooleanExtra(CANRENEW, false);
        orderNo = getIntent().getStringExtra(ORDER_NO);
        initRecyclerview();

        mPresenter.getQueryKing();

    }

    /**
     * Creates seven tiles with types 0 to 6, which gives two rows in the four-column grid: four
     * tiles, then three.
     */
    private void initRecyclerview() {
        moreFeaturesBeans = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            MoreFeaturesBean moreFeaturesBean = new MoreFeaturesBean();
            moreFeaturesBean.setTitle(titles[i]);
            moreFeaturesBean.setResId(resIds[i]);
            moreFeaturesBean.setType(i);
            moreFeaturesBeans.add(moreFeaturesBean);

        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        moreFeaturesAdapter = new MoreFeaturesAdapter(moreFeaturesBeans);
        recyclerView.setAdapter(moreFeaturesAdapter);
        moreFeaturesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tile's type is read rather than its position, because both dragging and the
                // server order move tiles away from their default slots.
                int type = moreFeaturesAdapter.getData().get(position).getType();
                Log.e(TAG, "onItemClick: type:"+type+"  position"+position);
                goToActivity(type);
            }
        });


        // The ItemTouchHelper is also passed to the adapter, which receives the edit-mode flag
        // from onClick.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(moreFeaturesAdapter);
        callback1 = (SimpleItemTouchHelperCallback) callback;
        callback1.setOnChangListener(new SimpleItemTouchHelperCallback.OnChangListener() {
            @Override
            public void onChangeListenerSuccess(int fromPosition, int toPosition) {
                for (int i = 0; i < moreFeaturesBeans.size(); i++) {
                }
            }
        });

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        moreFeaturesAdapter.setItemTouchHelper(itemTouchHelper);

    }

    /**
     * Edit mode is detected from the button label: "完成" means editing is on. Leaving edit mode
     * joins the adapter's current tile types into the saved order. For example, if tile 5 is
     * dragged to the front, this sends "5,0,1,2,3,4,6".
     */
    @OnClick(R.id.tv_right)
    public void onClick() {
        if("完成".equals(tvRight.getText().toString())){
            tvRight.setText("编辑");

            if (moreFeaturesAdapter != null) {
                moreFeaturesAdapter.setCanLongClick(false);
            }

            StringBuilder indexBuilder  = new StringBuilder();
            List<MoreFeaturesBean> data = moreFeaturesAdapter.getData();
            for (int i=0;i<data.size();i++){
                int type = data.get(i).getType();
                indexBuilder.append(type);
                if(i<data.size()-1){
                    indexBuilder.append(",");
                }
            }
            String index = indexBuilder.toString();
            Log.e(TAG, "onClick: "+index);
            mPresenter.postUpdateKing(index);
        }else{
            tvRight.setText("完成");
            if (moreFeaturesAdapter != null) {
                moreFeaturesAdapter.setCanLongClick(true);
            }
        }
    }

    /**
     * The argument is a tile type, not a grid position. The URL indices do not follow type order:
     * type 3 opens mUrls[4], type 4 opens mUrls[3] with the order id, and type 6 opens mUrls[2].
     */
    private void goToActivity(int position) {
        switch (position) {
            case 0:
                WebViewActivity.OpenInstance(this, mUrls[0], 1);
                break;
            case 1:
                Intent intent1 = new Intent(this, MissionScheduleActivity.class);
                intent1.putExtra("orderId", orderId);
                intent1.putExtra("jump_calendar", 2);
                launchActivity(intent1);
                break;
            case 2:
                WebViewActivity.OpenInstance(this, mUrls[1], -1);
                break;
            case 3:
                WebViewActivity.OpenInstance(this, mUrls[4], -1);
                break;
            case 4:
                WebViewActivity.OpenInstance(this, mUrls[3], -1, orderId);
                break;
            case 5:
                //跳转统计页面
                Intent intent = new Intent(this, StatisticsNewActivity.class);
                // The statistics screen receives the current year-month, joined with "-", and the
                // order number from this screen's intent.
                intent.putExtra("month",TimeUtil.getCurrentYearMonth("-"));
                intent.putExtra("orderNo",orderNo);
                launchActivity(intent);
                break;
            case 6:
                WebViewActivity.OpenInstance(this, mUrls[2], -1);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    /**
     * Snackbar for general messages, which rejects null text. Error text goes through showErrorMsg
     * as a toast instead.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Refills moreFeaturesBeans with all seven default tiles before querying again. refreshIndex
     * searches that list, so without the reset any tiles missing from it could not be placed.
     */
    @Override
    public void postUpdateKingSuccess(KingBean baseResponse) {
        ToastUtil.showShort(MoreFeaturesActivity.this,"修改成功");

        if(moreFeaturesBeans==null){
            moreFeaturesBeans=new ArrayList<>();
        }
        moreFeaturesBeans.clear();
        for (int i = 0; i < titles.length; i++) {
            MoreFeaturesBean moreFeaturesBean = new MoreFeaturesBean();
            moreFeaturesBean.setTitle(titles[i]);
            moreFeaturesBean.setResId(resIds[i]);
            moreFeaturesBean.setType(i);
            moreFeaturesBeans.add(moreFeaturesBean);

        }

        mPresenter.getQueryKing();

    }

    @Override
    public void getQueryKingSuccess(KingBean baseResponse) {
        refreshIndex(baseResponse);
    }

    /**
     * Builds the visible list by walking the server's comma-separated types in order and taking
     * the first default tile whose type string matches each entry exactly. Unmatched entries are
     * skipped, and types absent from the list vanish from the grid. For example, "6,0,5" shows
     * only three tiles: 服务续约, 每周评价 and 考勤统计.
     */
    private void refreshIndex(KingBean baseResponse) {

        List<MoreFeaturesBean> lastBeans = new ArrayList<>();

        String index = baseResponse.getRet().getIndex();
        String[] split = index.split(",");
        for (int i = 0; i < split.length; i++) {

            String s = split[i];
            for (int i1 = 0; i1 < moreFeaturesBeans.size(); i1++) {
                MoreFeaturesBean moreFeaturesBean = moreFeaturesBeans.get(i1);
                if(s.equals(""+moreFeaturesBean.getType())){
                    lastBeans.add(moreFeaturesBean);
                    break;
                }
            }

        }

        // moreFeaturesBeans now holds the same tiles as lastBeans, but the adapter gets lastBeans
        // itself. Later drags therefore change the adapter's list and leave this one as it is.
        moreFeaturesBeans.clear();
        moreFeaturesBeans.addAll(lastBeans);
        moreFeaturesAdapter.setNewInstance(lastBeans);
    }

}
