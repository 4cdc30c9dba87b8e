/*
 * Home page with a header of server-configured blocks (banners, single images, window rows), a
 * weather row, a one-time popup ad and scroll-driven video playback, above a two-column staggered
 * list. initData asks the presenter for the head data. Its reply rebuilds the header container
 * llTop and then requests the classification list, whose reply fills the adapter; pull-to-refresh
 * runs the same chain with isRefresh set. Scroll callbacks keep a running offset that starts or
 * stops playable windows, posts a show-top flag on the event bus and lets message 50 return to the
 * top. viewList and llTop are replaced on each head load.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherLive;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.LocationUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerBrandNewFragmentComponent;
import com.fennovel.portalapp.mvp.contract.BrandNewFragmentContract;
import com.fennovel.portalapp.mvp.model.WeatherBean;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;
import com.fennovel.portalapp.mvp.model.entity.MagicSquareView;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;
import com.fennovel.portalapp.mvp.presenter.BrandNewFragmentPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.BrandNewWaterfallAdapter;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewBanner;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewPic;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewWindowsSingleLine;
import com.fennovel.portalapp.mvp.ui.widget.banner.BrandNewWindowsThree1;
import com.fennovel.portalapp.mvp.ui.widget.dialog.AdDialog;
import com.fennovel.portalapp.mvp.ui.widget.layout.BrandNewWaterFallView;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.MMStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * desc   : 品牌新会员支持瀑布流了
 */
public class BrandNewFragment extends BaseFragment<BrandNewFragmentPresenter> implements BrandNewFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private ProgressDialogUtils mProgressDialogUtils;
    private BrandNewWaterfallAdapter mainAdapter;

    /**
     * Header blocks from the latest head response, in response order; cleared on each head load
     * and read by the scroll listener to start or stop video and to resume banners.
     */
    private List<MagicSquareView> viewList;
    private AdDialog adDialog;//弹窗广告展示

    public static BrandNewFragment newInstance() {
        BrandNewFragment fragment = new BrandNewFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBrandNewFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_new, container, false);
    }

    /**
     * Running scroll sum with inverted sign: onScrolled subtracts each dy, so after scrolling down
     * 300 and then 200 it holds -500.
     */
    int totalDy = 0;
    /**
     * Distance scrolled down from the top, the negation of totalDy (500 in the example above);
     * compared with the screen height and used to find the screen's middle in content coordinates.
     */
    int totalDy1 = 0;
    private boolean isShowTop = false;
    /**
     * Guards the popup-ad request so that it runs on the first onResume only.
     */
    private boolean isFirst = false;
    /**
     * Set by onRefresh and cleared once the classification reply is applied; it chooses the branch
     * that re-adds the existing waterfall view to the new header.
     */
    private boolean isRefresh;
    /**
     * Header container given to the adapter; refreshHeaderView swaps in a new instance on each
     * head load, so code must read it from this field every time.
     */
    private LinearLayout llTop;

    /**
     * Display height in pixels, the threshold for the show-top flag and for the back-to-top
     * action.
     */
    int heightPixels;
    private LocationUtil locationUtil;
    /**
     * Counts three-window blocks as they are created and is passed to each one as its index;
     * nothing in this class sets it back to zero.
     */
    private int brandNewWindowsThreeIndex;
    TextView tvCentigrade;
    TextView tvWeather;
    /**
     * Weather row, inflated once and re-added to each new llTop.
     */
    private View topView;
    private int statuBarHeight;

    /**
     * Built on the first classification reply that is not a refresh, then reused across type
     * switches and refreshes.
     */
    BrandNewWaterFallView brandNewWaterFallView;

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // Kept for the header top padding that addTopView applies.
        statuBarHeight = DeviceUtils.getStatuBarHeight(getActivity());


        swipeRefreshLayout.setOnRefreshListener(this);

        viewList = new ArrayList<>();

        heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;

        View llFooter = View.inflate(getActivity(), R.layout.layout_brand_new_footer, null);

        llTop = new LinearLayout(getActivity());
        llTop.setOrientation(LinearLayout.VERTICAL);


        topView = View.inflate(getActivity(), R.layout.layout_brand_new_top, null);
        tvCentigrade = topView.findViewById(R.id.tv_centigrade);
        tvWeather = topView.findViewById(R.id.tv_weather);

        // Tapping the weather text restarts the location and weather lookup.
        tvWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: tvWeather");
                initWeather();
            }
        });


        mainAdapter = new BrandNewWaterfallAdapter(new ArrayList<>());
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on the adapter data being ItemListBean items, which is the only
                // data set in postNewMemberClassificationSuccess.
                NewMemberClassificationBean.RetBean.TwoBean.ItemListBean bean = (NewMemberClassificationBean.RetBean.TwoBean.ItemListBean) mainAdapter.getData().get(position);
                UIJump.handleTargetBean(getContext(), bean.getTarget());
            }
        });

        // 这里使用了定制的MMStaggeredGridLayoutManager
        final MMStaggeredGridLayoutManager layout = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not fix column gaps on its own; the
        // scroll listener calls invalidateSpanAssignments on every state change so span placement
        // is recomputed.
        layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMain.setLayoutManager(layout);
        rvMain.setAdapter(mainAdapter);

        // The configured blocks live in llTop as the header, so they scroll together with the list
        // above the two-column items.
        mainAdapter.addHeaderView(llTop);

        mainAdapter.addFooterView(llFooter);

        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layout.invalidateSpanAssignments();
                // Playback is decided only after scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                    //遍历完成的集合
                    for (int i = 0; i < viewList.size(); i++) {

                        MagicSquareView viewValue = viewList.get(i);


                        // These are the positions stored by the delayed pass in
                        // postNewMemberHeadSuccess, not live view coordinates.
                        int bottom = viewValue.getBottom();
                        int top = viewValue.getTop();


                        int i2 = bottom - top;
                        // i4 is the screen's vertical middle in content coordinates: with totalDy1
                        // at 500 and a 2000-pixel screen it is 1500, so a window stored at top
                        // 1200 and bottom 1800 counts as centred.
                        int i4 = totalDy1 + ArmsUtils.getScreenHeidth(getContext()) / 2;

                        Log.e(TAG, "onScrollStateChanged:----------- " + i);
                        Log.e(TAG, "onScrollStateChanged: i4:" + i4);
                        Log.e(TAG, "onScrollStateChanged: top:" + top);
                        Log.e(TAG, "onScrollStateChanged: bottom:" + bottom);
                        Log.e(TAG, "onScrollStateChanged:----------- " + i);

                        // A centred block starts only if it is not already playing, and an
                        // off-centre block stops only if it is playing, so repeated idle events do
                        // not restart a video.
                        if (i4 >= top && i4 <= bottom) {
                            if (!viewValue.isPlaying()) {
                                viewValue.setPlaying(true);
                                View realiew = viewValue.getView();
                                if (realiew instanceof BrandNewWindowsThree1) {
                                    BrandNewWindowsThree1 brandNewWindowsThree = (BrandNewWindowsThree1) realiew;
                                    // Only the window's first data entry decides whether it holds
                                    // video; "2" is the type that the inline comment marks as
                                    // video playback.
                                    NewMemberHeadBean.RetBean.StrBean.DataBean dataBean = brandNewWindowsThree.getItemsBean().getData().get(0);
                                    String resourceType = dataBean.getResourceType();
                                    if (resourceType.equals("2")) {
                                        //视频播放
                                        Log.e(TAG, "onScrollStateChanged: ");
                                        brandNewWindowsThree.startPlay();
                                    }
                                }
                            }

                        } else {
                            if (viewValue.isPlaying()) {
                                View realiew = viewValue.getView();
                                viewValue.setPlaying(false);

                                if (realiew instanceof BrandNewWindowsThree1) {
                                    BrandNewWindowsThree1 brandNewWindowsThree = (BrandNewWindowsThree1) realiew;
                                    NewMemberHeadBean.RetBean.StrBean.DataBean dataBean = brandNewWindowsThree.getItemsBean().getData().get(0);
                                    String resourceType = dataBean.getResourceType();
                                    if (resourceType.equals("2")) {
                                        //视频播放
                                        brandNewWindowsThree.stopPlay();
                                    }
                                }
                            }
                        }

                    }


                    // When the list is within 10 pixels of the top, every banner block is resumed.
                    if (totalDy1 < 10) {
                        for (int i = 0; i < viewList.size(); i++) {

                            MagicSquareView magicSquareView = viewList.get(i);

                            if (magicSquareView.getView() instanceof BrandNewBanner) {
                                BrandNewBanner brandNewBanner = (BrandNewBanner) magicSquareView.getView();
                                brandNewBanner.onResume();
                            }

                        }
                    }


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so totalDy falls and totalDy1 grows as the
                // user scrolls down.
                totalDy -= dy;
                totalDy1 = -totalDy;
                // Event 51 is posted on each scroll callback: true when past one screen height and
                // false when below it; at exactly one screen height neither is posted.
                if (totalDy1 > heightPixels) {

                    isShowTop = true;

                    EventBus.getDefault().post(new EventBusMessage(51, true));


                }
                if (totalDy1 < heightPixels) {
                    EventBus.getDefault().post(new EventBusMessage(51, false));
                }


            }



        });
        // The first load starts as soon as the views are set up; onRefresh calls the same method.
        getData();
    }

    /**
     * Puts the weather row at the top of the current llTop, pads it by the status bar height plus
     * 16 dp, and restarts the weather lookup; refreshHeaderView calls it right after replacing
     * llTop, so it fills the new container.
     */
    private void addTopView(int statuBarHeight) {
        //下拉刷新中要移除头布局，请求完数据再重新添加进向RecyclerView中
        llTop.addView(topView);
        llTop.setPadding(0, statuBarHeight + UIUtils.dp2px(16), 0, 0);


        initWeather();


    }

    /**
     * 获取数据
     */
    private void getData() {
        // The presenter replies through postNewMemberHeadSuccess, which then requests the
        // classification list.
        mPresenter.postNewMemberHead();
    }

    /**
     * 开启定位更新天气
     */
    private void initWeather() {

        // The previous helper is destroyed before a new one is made, so taps and refreshes do not
        // leave several location lookups running.
        if (locationUtil != null) {
            locationUtil.destroy();
        }
        locationUtil = new LocationUtil(getActivity());

        locationUtil.setWeatherListener(new LocationUtil.WeatherListener() {
            @Override
            public void getWeather(LocalWeatherLive weatherlive) {
                WeatherBean weatherBean = new WeatherBean();
                String temperature = weatherlive.getTemperature();
                String weather = weatherlive.getWeather();
                String city = weatherlive.getCity();
                // The "市" character is dropped from the city name before it is joined with the
                // weather text as city·weather.
                if (city.contains("市")) {
                    city = city.replace("市", "");
                }
                weatherBean.setWeather(city + "·" + weather);
                // The temperature string is parsed as an integer and shown with a degree Celsius
                // sign.
                weatherBean.setCentigrade(Integer.parseInt(temperature));
                weatherBean.setCurrentTime(weatherlive.getReportTime());
                tvCentigrade.setText(weatherBean.getCentigrade() + "℃");
                tvWeather.setText("" + weatherBean.getWeather());

            }
        });
        // The location callback passes the city to getWeather, and that result arrives in the
        // weather listener above.
        locationUtil.setListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                String city = aMapLocation.getCity();
                locationUtil.getWeather(city);


            }
        });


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
        // A null message throws from checkNotNull before any snackbar is shown.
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

    }


    @Override
    public void onResume() {
        super.onResume();


        // The lazy load runs on every resume, but the ad request inside it happens only once.
        onLazyLoadData();

    }

    private void onLazyLoadData() {
        Log.e(TAG, "lazyLoadData: ");


        // The ad is requested once per fragment instance, and the reply arrives in
        // getBaseAdSuccess.
        if (isFirst == false) {
            isFirst = true;
            //只请求一次广告图
            mPresenter.postBaseAd(4);


        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Event-bus subscriber: message 50 scrolls back to the top, but only when the list is at least
     * one screen height down; other ids are ignored.
     */
    @Subscriber
    private void updateUser(EventBusMessage message) {
        if (message.getMessageId() == 50) {
            Log.e(TAG, "updateUser: gotoTop  " + totalDy1);
            if (totalDy1 >= heightPixels) {
                rvMain.smoothScrollToPosition(0);
            }

            //就在此处返回到顶部。


        }
    }

    @Override
    public void postNewMemberHeadSuccess(NewMemberHeadBean baseResponse) {
        // Because the header is cleared first, every head response rebuilds it from scratch,
        // including on refresh.
        refreshHeaderView();
        List<NewMemberHeadBean.RetBean.StrBean> str = baseResponse.getRet().getItems();
        //1 如果是笑容的则需要计数，以便开始播放

        for (int i = 0; i < str.size(); i++) {

            NewMemberHeadBean.RetBean.StrBean itemsBean = str.get(i);

            String type = itemsBean.getType();

            // Window layout code; it stays 0 when the item has no style, and 0 matches no window
            // case, so such a window adds no view.
            int ayout = 0;//橱窗的样式
            if (itemsBean.getStyle() != null) {
                ayout = itemsBean.getStyle().getLayout();
            }

            // Types other than banner, imageSingle and window add nothing; the i stored with each
            // block is its position in the response, so skipped items leave gaps in the numbering.
            switch (type) {
                case "banner":
                    BrandNewBanner brandNewBanner = new BrandNewBanner(getActivity());
                    brandNewBanner.setData(itemsBean);
                    // Ties the banner to this fragment's lifecycle.
                    brandNewBanner.addLifecycleObserver(this);
                    viewList.add(new MagicSquareView(i, brandNewBanner, false));

                    break;
                case "imageSingle":
                    BrandNewPic brandNewPic = new BrandNewPic(getActivity());
                    brandNewPic.setData(itemsBean);
                    viewList.add(new MagicSquareView(i, brandNewPic, false));

                    break;
                case "window":
                    // Layout -1 makes a playable three-window block, 3 and 4 both make a
                    // single-line block, and any other layout adds nothing.
                    if (ayout == -1) {
                        BrandNewWindowsThree1 brandNewWindowsThree = new BrandNewWindowsThree1(getActivity());
                        brandNewWindowsThree.setData(itemsBean, brandNewWindowsThreeIndex);
                        viewList.add(new MagicSquareView(i, brandNewWindowsThree, true));
                        brandNewWindowsThreeIndex++;

                    } else if (ayout == 4) {
                        BrandNewWindowsSingleLine brandNewWindowsSingleLine = new BrandNewWindowsSingleLine(getActivity());
                        brandNewWindowsSingleLine.setData(itemsBean);
                        viewList.add(new MagicSquareView(i, brandNewWindowsSingleLine, false));
                    } else if (ayout == 3) {
                        BrandNewWindowsSingleLine brandNewWindowsSingleLine = new BrandNewWindowsSingleLine(getActivity());
                        brandNewWindowsSingleLine.setData(itemsBean);
                        viewList.add(new MagicSquareView(i, brandNewWindowsSingleLine, false));
                    }


                    break;
            }

        }


        // Blocks go into llTop in response order, below the weather row that refreshHeaderView has
        // already added.
        for (int i = 0; i < viewList.size(); i++) {
            llTop.addView(viewList.get(i).getView());
        }

        // Top and bottom are read one second later because views that were just added have not
        // been laid out yet; only playable blocks get stored positions, which the scroll listener
        // compares with the screen middle.
        llTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < viewList.size(); i++) {
                    MagicSquareView magicSquareView = viewList.get(i);
                    if (magicSquareView.isCanPlay()) {
                        int top = magicSquareView.getView().getTop();
                        int bottom = magicSquareView.getView().getBottom();
                        magicSquareView.setTop(top);
                        magicSquareView.setBottom(bottom);
                    }


                }
            }
        }, 1000);


        // Type 0 is the first classification request; its reply fills the staggered list.
        mPresenter.postNewMemberClassification(0);


    }

    @Override
    public void getBaseAdSuccess(BaseAdBean bean) {
        // The popup is shown only when the reply has an ad with a non-empty picture URL; the
        // dialog is created once and reused.
        if (bean != null && bean.getRet() != null && bean.getRet().getAd() != null) {
            String picurl = bean.getRet().getAd().getPicurl();
            if (TextUtils.isEmpty(picurl)) {
                return;
            }

            if (adDialog == null)
                adDialog = new AdDialog(getActivity());

            adDialog.setPic(bean.getRet().getAd());
            adDialog.showPopupWindow();
        }

    }

    /**
     * Empties the adapter and the block list, swaps in a new header container, then restores the
     * weather row.
     */
    private void refreshHeaderView() {
        if (mainAdapter != null) {
            mainAdapter.clear();
        }

        viewList.clear();
        // Removing all children from the old llTop detaches the weather row and the waterfall
        // view; Android refuses to add a view to a new parent while it still has one.
        llTop.removeAllViews();

        // The old header is removed before the new llTop is added, so the adapter holds a single
        // header.
        mainAdapter.removeAllHeaderView();
        mainAdapter.notifyDataSetChanged();

        llTop = new LinearLayout(getActivity());
        llTop.setOrientation(LinearLayout.VERTICAL);

        mainAdapter.addHeaderView(llTop);

        addTopView(statuBarHeight);
    }

    @Override
    public void postNewMemberClassificationSuccess(NewMemberClassificationBean bean) {

        // On refresh the existing waterfall view is reset with setFirst(true), refilled and added
        // to the new llTop, because refreshHeaderView dropped the old container.
        if (isRefresh) {
            brandNewWaterFallView.setFirst(true);
            brandNewWaterFallView.setData(bean);
            llTop.addView(brandNewWaterFallView);
        } else {
            // Outside a refresh the view is built and attached only the first time; later replies,
            // such as those after a type switch, change only the list data.
            if (brandNewWaterFallView == null) {
                brandNewWaterFallView = new BrandNewWaterFallView(getActivity());
                brandNewWaterFallView.setOnClickListener(new BrandNewWaterFallView.OnClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        //点击了切换类型
                        if (mainAdapter != null) {
                            // A type tap empties the list before requesting that type, and the
                            // reply comes back here with isRefresh false.
                            mainAdapter.clear();
                        }
                        mPresenter.postNewMemberClassification(type);

                    }
                });
                brandNewWaterFallView.setData(bean);
                llTop.addView(brandNewWaterFallView);
            }

        }



        // Only the item list of the first TwoBean entry is shown.
        List<NewMemberClassificationBean.RetBean.TwoBean.ItemListBean> data = bean.getRet().getTwo().get(0).getItemList();

        mainAdapter.setNewInstance(data);
        // The pull-to-refresh spinner stops and the refresh flag is cleared on either branch.
        swipeRefreshLayout.setRefreshing(false);
        isRefresh = false;
        // Three-window blocks that are marked as playing restart their video, and the others show
        // their thumbnail.
        for (int i = 0; i < viewList.size(); i++) {
            Log.e(TAG, "postNewMemberClassificationSuccess: " + i);
            MagicSquareView magicSquareView = viewList.get(i);
            if (magicSquareView.getView() instanceof BrandNewWindowsThree1) {
                boolean playing = magicSquareView.isPlaying();
                BrandNewWindowsThree1 brandNewWindowsThree1 = (BrandNewWindowsThree1) magicSquareView.getView();
                if (playing) {
                    Log.e(TAG, "onScrollStateChanged111: ");
                    brandNewWindowsThree1.startPlay();
                    Log.e(TAG, "postNewMemberClassificationSuccess play : " + i);
                } else {
                    brandNewWindowsThree1.showThumbImageView();
                }

            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location helper when the fragment is destroyed.
        if (locationUtil != null) {
            locationUtil.destroy();
            locationUtil = null;
        }


    }

    @Override
    public void onRefresh() {
        // A refresh reruns the whole chain: head data first, then the classification list.
        isRefresh = true;
        getData();
    }
}
