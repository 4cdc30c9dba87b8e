/*
 * Lets the user pick a city, then search communities in it and return one to another screen. On
 * start it asks for location permission and, if granted, locates once; the located city fills the
 * label and, when the server city list has arrived, sets cityCode by name match. The city list and
 * the location arrive in either order, so both the location callback and getCitySuccess do the
 * matching, and isLocationSuccess tells the latter whether a located name is present. Each edit of
 * the keyword sends a community search with the current cityCode, and tapping a result posts it on
 * the map_location_result tag and closes the screen. The activity also listens on that tag, so any
 * post there closes it.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.AppConstant;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerSearchLocationComponent;
import com.fennovel.portalapp.mvp.contract.SearchLocationContract;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;
import com.fennovel.portalapp.mvp.presenter.SearchLocationPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.CityAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchLocationActivity extends BaseActivity<SearchLocationPresenter> implements SearchLocationContract.View {

    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Set only by a successful location callback. getCitySuccess matches cityCode against the
     * located city only when this is true; a city list that arrives before the location is matched
     * by the location callback instead.
     */
    private boolean isLocationSuccess;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    private CityAdapter cityAdapter;
    /**
     * Initial backing list of the city grid; getCitySuccess swaps in the server list, so read
     * cities through cityAdapter.getData().
     */
    private List<AddressCityBean.RetBean.CityByProvinccodeBean> list = new ArrayList<>();
    private SearchResultAdapter searchResultAdapter;
    /**
     * City code sent with every community search until a located or tapped city replaces it.
     */
    private String cityCode = "00200001";
    /**
     * The same list object is given to searchResultAdapter, so it must be cleared and refilled in
     * place, never reassigned, to keep the adapter and click handler in step.
     */
    private List<SeachCommunityBean.RetBean.CommunityListBean> mSearchVillageList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchLocationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_location;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("选择地址");
        initRecyclerView();

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(AppConstant.PermissionGroup.location)
                .subscribe(granted -> {
                    if (granted) {
                        getCurrentLocationLatLng();
                    } else {
                        Toast.makeText(this, "为了更好的服务，请您开启定位权限", Toast.LENGTH_SHORT).show();
                    }
                });
        llDefault.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);

        // The city list request runs alongside locating, and either may finish first.
        mPresenter.postJsonAddressCity();
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the keyword hides old results and shows the empty text; it does not
                // switch back to the default panel.
                if (s.toString().length() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    rvResult.setVisibility(View.GONE);
                } else {
                    // One request per edit, using the cityCode current at that moment.
                    mPresenter.postSeachCommunity(cityCode, s.toString());
                }
            }
        });


    }

    @OnClick({R.id.tv_top_goto_map, R.id.tv_city, R.id.tv_goto_map})
    public void onClick(View v) {
        switch (v.getId()) {
            //点击地图
            case R.id.tv_goto_map:
            case R.id.tv_top_goto_map:
                Intent intent = new Intent(this, SelelctLocationActivity.class);
                intent.putExtra("type", 1);
                launchActivity(intent);
                break;
            case R.id.tv_city:
                // Marks every entry whose name equals the label without clearing other marks, then
                // shows the grid.
                String name = tvCity.getText().toString();
                List<AddressCityBean.RetBean.CityByProvinccodeBean> data = cityAdapter.getData();
                for (AddressCityBean.RetBean.CityByProvinccodeBean addressCityBean : data) {
                    if (addressCityBean.getName().equals(name)) {
                        addressCityBean.setSelected(true);
                    }
                }
                cityAdapter.notifyDataSetChanged();
                llCity.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initRecyclerView() {
        rvCity.setLayoutManager(new GridLayoutManager(this, 3));
        cityAdapter = new CityAdapter(list);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every mark first so only the tapped city stays selected.
                for (int i = 0; i < cityAdapter.getData().size(); i++) {
                    cityAdapter.getData().get(i).setSelected(false);

                }
                AddressCityBean.RetBean.CityByProvinccodeBean data = cityAdapter.getData().get(position);
                data.setSelected(true);
                cityAdapter.notifyDataSetChanged();
                String cityName = data.getName();
                // The geocode result is only logged; cityCode and the label are what later
                // searches use.
                getLatlon(cityName);
                cityCode = data.getValue();
                llCity.setVisibility(View.GONE);
                tvCity.setText(cityName);
            }
        });
        rvCity.setAdapter(cityAdapter);
        //小区结果
        searchResultAdapter = new SearchResultAdapter(mSearchVillageList);
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击搜索结果传值
                SeachCommunityBean.RetBean.CommunityListBean communityListBean = mSearchVillageList.get(position);
                EventBusObject busObject = new EventBusObject();
                busObject.setCommunityListBean(communityListBean);
                EventBusManager.getInstance().post(busObject, "map_location_result");
                finish();
            }
        });
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(searchResultAdapter);

    }


    /**
     * Starts a single high-accuracy fix that may come from the location cache and includes the
     * address; the result arrives in mAMapLocationListener.
     */
    private void getCurrentLocationLatLng() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(true);
        //回传详细地址
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /*
    声明mLocationOption对象
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * A non-null location with error code 0 counts as success; anything else is logged and leaves
     * the label and cityCode unchanged.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    String city = amapLocation.getCity();
                    tvCity.setText(city);
                    isLocationSuccess = true;
                    // The list name must contain the located name; the loop does not break, so if
                    // several entries match, the last one sets cityCode. With an empty list
                    // nothing changes and getCitySuccess matches later.
                    for (AddressCityBean.RetBean.CityByProvinccodeBean cityBean : cityAdapter.getData()) {
                        if (cityBean.getName().contains(tvCity.getText().toString().trim())) {
                            cityCode = cityBean.getValue();
                        }
                    }
                    // Tells bus subscribers that a location fix succeeded.
                    EventBus.getDefault().post(new EventBusMessage(13));

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }
        }
    };

    /**
     * Loading is not shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 根据城市名获取经纬度
     *
     * @param cityName
     */
    private void getLatlon(String cityName) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override

            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // 1000 is the geocode service's success code; other codes and empty results are
                // ignored.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//纬度
                        double longititude = address.getLatLonPoint().getLongitude();//经度
                        String adCode = address.getAdcode();//区域编码

                        Log.e("geo地理编码",adCode + "");
                        Log.e("geo纬度latitude", latitude + "");
                        Log.e("geo经度longititude", longititude + "");
                        Log.i("geo", "dddwww====" + longititude);


                    }
                }

            }
        });
        GeocodeQuery query = new GeocodeQuery(cityName.trim(), cityName.trim());// 第一个参数表示地址，第二个参数表示查询城市，
        geocodeSearch.getFromLocationNameAsyn(query);// 发起异步地理编码请求


    }

    @Override
    public void getCitySuccess(AddressCityBean bean) {
        // setNewInstance makes the adapter use this list in place of the field list.
        List<AddressCityBean.RetBean.CityByProvinccodeBean> cityByProvinccode = bean.getRet().getCityByProvinccode();
        cityAdapter.setNewInstance(cityByProvinccode);
        // Without a fix yet the label still holds its layout text, so matching is left to the
        // location callback.
        if (isLocationSuccess) {
            for (AddressCityBean.RetBean.CityByProvinccodeBean cityByProvinccodeBean : cityByProvinccode) {
                // Same contains-based match as the location callback; the last matching entry
                // wins.
                if (cityByProvinccodeBean.getName().contains(tvCity.getText().toString().trim())) {
                    //获取cityCode
                    cityCode = cityByProvinccodeBean.getValue();
                }
            }
        }

    }

    @Override
    public void seachCommunitySuccess(SeachCommunityBean seachCommunityBean) {
        // A null list and an empty list both show the empty state; only a non-empty list replaces
        // the results.
        List<SeachCommunityBean.RetBean.CommunityListBean> communityList = seachCommunityBean.getRet().getCommunityList();
        if (communityList != null) {
            llResult.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            //只是展示没有匹配的,不需要展示数据
            if (communityList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvResult.setVisibility(View.GONE);
            } else {
                rvResult.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                // Updates the list shared with the adapter in place, so notifyDataSetChanged shows
                // the new rows.
                mSearchVillageList.clear();
                mSearchVillageList.addAll(communityList);
                searchResultAdapter.notifyDataSetChanged();
            }
        } else {
            llResult.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            rvResult.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the location client if locating was ever started, and clears the field so it is
        // not freed twice.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Subscriber(tag = "map_location_result")
    private void getMapResult(EventBusObject busObject) {
        killMyself();
    }

}
