/*
 * Lets the user pick a location on an AMap map and hands the pick back over the event bus before
 * finishing. The pick is either a nearby point of interest when type is 1, or a residential
 * community from the server for any other type. initData wires everything: the map starts at the
 * intent's coordinates or, once location permission is granted, at a device location fix. When the
 * camera settles, onCameraChangeFinish refreshes the nearby list through an AMap POI search or the
 * presenter's coordinate search, and typing in the keyword box runs a city-scoped POI search or
 * the presenter's community search. The city picker and the location fix both feed cityCode, which
 * the community search sends; the city list and the fix can arrive in either order, so
 * getCitySuccess and updateUser both match the shown city name to a code.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.AppConstant;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerLocationComponent;
import com.fennovel.portalapp.mvp.contract.LocationContract;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCoordintBean;
import com.fennovel.portalapp.mvp.model.entity.VillageBean;
import com.fennovel.portalapp.mvp.presenter.LocationPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.CityAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.LocationListAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.LocationVillageListAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.SearchLocationListAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.SearchVillageListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：选择地址
 */
public class SelelctLocationActivity extends BaseActivity<LocationPresenter> implements LocationContract.View, PoiSearch.OnPoiSearchListener{

    /**
     * 1 搜索地址 2搜索小区
     */
    public static final String TYPE = "type";

    /**
     * Views are bound by ButterKnife and are only usable after bind has run, which onCreate and
     * initData both do.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lv_location_nearby)
    ListView lvLocationNearby;
    @BindView(R.id.ed_keyword)
    EditText edKeyword;
    @BindView(R.id.lv_search_result)
    ListView lvSearchResult;
    @BindView(R.id.lv_location_village)
    ListView lvLocationVillage;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_map)
    RelativeLayout rvMap;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    @BindView(R.id.lv_search_village_result)
    ListView lvSearchVillageResult;

    /**
     * Adapter for nearby POIs found around the map center; it reads mList directly, so mList must
     * be changed in place and never reassigned.
     */
    private LocationListAdapter mListAdapter;
    /**
     * Adapter for nearby communities; it reads mVillageList in place, which seachCoordinatSuccesse
     * refills.
     */
    private LocationVillageListAdapter mListVillageAdapter;
    AMap mMap;
    private PoiSearch mPoiSearch;
    private MyLocationStyle myLocationStyle;

    //1是地址 其他是小区
    private int type = 2;
    /**
     * Backing list for mListAdapter, cleared and refilled by onPoiSearched with only items that
     * have both a title and a snippet.
     */
    private List<PoiItem> mList = new ArrayList<>();

    /**
     * Backing list for mListVillageAdapter, replaced wholesale on each coordinate search result.
     */
    private List<SeachCoordintBean.RetBean.CommunityListBean> mVillageList = new ArrayList<>();

    /**
     * Default map center, replaced by the intent's latitude and longitude when either is non-zero;
     * the back button returns the camera here.
     */
    private double mLat = 23.064562;
    private double mLong = 113.301477;
    private CityAdapter cityAdapter;
    private SearchLocationListAdapter mSearchListAdapter;
    private SearchVillageListAdapter mSearchVillageListAdapter;
    /**
     * City code sent with every community keyword search; the city picker sets it, and so does the
     * name matching in getCitySuccess and updateUser.
     */
    private String cityCode="00200001";
    /**
     * Backing list for the keyword POI results; it is cleared only when a fresh, non-empty result
     * arrives.
     */
    private List<PoiItem> mSearchList=new ArrayList<>();
    /**
     * Backing list for the community keyword results, refilled by seachCommunitySuccess.
     */
    private List<SeachCommunityBean.RetBean.CommunityListBean> mSearchVillageList=new ArrayList<>();
    public AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption对象
    /**
     * Backing list handed to CityAdapter; getCitySuccess later gives the adapter a new list from
     * the server.
     */
    private List<AddressCityBean.RetBean.CityByProvinccodeBean> list=new ArrayList<>();
    /**
     * Set once a device location fix succeeds, so getCitySuccess knows tvCity already holds the
     * located city name and can match it to a code.
     */
    private boolean isLocationSuccess;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the location component with this view and injects mPresenter; the
        // framework calls this before initData, which uses mPresenter.
        DaggerLocationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields as soon as the base onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The framework sets this layout as the content view.
        return R.layout.activity_select_location; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranStatusBar(this, true);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EventBusManager.getInstance().register(this);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        setTitle("选择位置");
        // A missing extra falls back to 1, address mode, so the field default of 2 only applies
        // until this line runs.
        type = getIntent().getIntExtra(TYPE, 1);

        if (type == 1) {
            lvLocationNearby.setVisibility(View.VISIBLE);
            lvLocationVillage.setVisibility(View.GONE);
        } else {
            lvLocationVillage.setVisibility(View.VISIBLE);
            lvLocationNearby.setVisibility(View.GONE);
        }
        // Both nearby lists start hidden whatever the type; the location listener shows the one
        // matching type after a successful fix.
        lvLocationVillage.setVisibility(View.GONE);
        lvLocationNearby.setVisibility(View.GONE);
        //城市选择栏

        tvCity.setOnClickListener(v -> {
            // Opening the city panel first marks as selected the entry whose name equals the shown
            // city, so the grid highlights it.
            String city = tvCity.getText().toString();
            List<AddressCityBean.RetBean.CityByProvinccodeBean> data = cityAdapter.getData();
            for (AddressCityBean.RetBean.CityByProvinccodeBean cityByProvinccodeBean : data) {
                if(cityByProvinccodeBean.getName().equals(city)){
                    cityByProvinccodeBean.setSelected(true);
                }

            }
            cityAdapter.notifyDataSetChanged();
            llCity.setVisibility(View.VISIBLE);
        });
        // Tapping the dimmed area outside the city grid closes the panel.
        llOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCity.setVisibility(View.GONE);
            }
        });
        //附近地点列表
        mListAdapter = new LocationListAdapter(mList, this);
        lvLocationNearby.setAdapter(mListAdapter);
        //小区地点列表
        mListVillageAdapter = new LocationVillageListAdapter(mVillageList, this);
        lvLocationVillage.setAdapter(mListVillageAdapter);
        //搜索地点列表
        mSearchListAdapter = new SearchLocationListAdapter(mSearchList, this);
        // Picking a keyword POI result posts it under "map_location_result" and closes the screen.
        mSearchListAdapter.setOnClickItem(item -> {
            EventBusObject eventBusObject = new EventBusObject();
            eventBusObject.setMapResultItem(item);
            EventBusManager.getInstance().post(eventBusObject, "map_location_result");
            finish();
        });
        lvSearchResult.setAdapter(mSearchListAdapter);
        //搜索小区列表
        mSearchVillageListAdapter = new SearchVillageListAdapter(mSearchVillageList, this);
        // Picking a community result builds a VillageBean whose address joins city, region and
        // community name with no separator, then posts it under "map_location_village_result" and
        // closes the screen.
        mSearchVillageListAdapter.setOnClickItem(item -> {
            EventBusObject eventBusObject = new EventBusObject();
            VillageBean villageBean=new VillageBean();
            villageBean.setCityAddress(item.getCityname()+item.getRegionname()+item.getCname());
            villageBean.setRegioncode(item.getRegion().getCode());
            villageBean.setCommunityid(item.getId());
            villageBean.setProvinceName(item.getProvinceName());
            eventBusObject.setVillageBean(villageBean);
            EventBusManager.getInstance().post(eventBusObject, "map_location_village_result");
            finish();
        });
        lvSearchVillageResult.setAdapter(mSearchVillageListAdapter);
        //搜索栏输入监听
        edKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit hides the POI results and the city panel; they reappear only when a
                // new result arrives.
                lvSearchResult.setVisibility(View.GONE);
                llCity.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索类型为小区
                if (type != 1) {
                    // In community mode, clearing the box hides both the empty hint and the
                    // results, and skips the server call.
                    if(TextUtils.isEmpty(s.toString())){
                        llSearchEmpty.setVisibility(View.GONE);
                        lvSearchVillageResult.setVisibility(View.GONE);
                    }else {
                        //搜索小区接口
                        mPresenter.postSeachCommunity(cityCode,s.toString());
                    }
                } else {
                    // The keyword is captured in a final local so the callback can compare it with
                    // the box's text when the result arrives.
                    final String keyword = s.toString();
                    // The search is limited to the city shown in tvCity, returning the first page
                    // of up to 50 items; a new PoiSearch is made on each edit.
                    PoiSearch.Query query = new PoiSearch.Query(keyword, "", tvCity.getText().toString());
                    query.setPageSize(50);
                    query.setPageNum(0);
                    mPoiSearch = new PoiSearch(SelelctLocationActivity.this, query);
                    mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                        @Override
                        public void onPoiSearched(PoiResult poiResult, int resultCode) {
                            // Results for an older keyword are dropped. For example, typing "ab"
                            // quickly starts searches for "a" and "ab"; a late answer for "a" no
                            // longer matches the box and is ignored.
                            if (!keyword.equals(edKeyword.getText().toString())) {
                                return;
                            }
                            if (poiResult == null) {
                                lvSearchResult.setVisibility(View.GONE);
                                ToastUtil.showShort(SelelctLocationActivity.this,"暂时无搜索结果");
                                return;
                            }
                            // An empty result leaves the previous list as it is; only a non-empty
                            // result clears and refills it, skipping items without a title or
                            // snippet.
                            if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                                mSearchList.clear();
                                lvSearchResult.setVisibility(View.VISIBLE);
                                for (int i = 0; i < poiResult.getPois().size(); i++) {
                                    PoiItem poiItem = poiResult.getPois().get(i);
                                    if (TextUtils.isEmpty(poiItem.getTitle())||TextUtils.isEmpty(poiItem.getSnippet())) {
                                        continue;
                                    }
                                    mSearchList.add(poiItem);

                                }
                                // The adapter is refreshed on the UI thread because it reads
                                // mSearchList.
                                runOnUiThread(() -> mSearchListAdapter.notifyDataSetChanged());
                            }
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

                        }
                    });
                    mPoiSearch.searchPOIAsyn();
                }

            }
        });
        //地址列表监听
        mListAdapter.setOnClickItem(new LocationListAdapter.onClickItem() {
                                        // Tapping a nearby POI row returns it through the same
                                        // "map_location_result" event as a keyword result.
                                        @Override
                                        public void myItemClick(PoiItem item) {
                                            EventBusObject eventBusObject = new EventBusObject();
                                            eventBusObject.setMapResultItem(item);
                                            EventBusManager.getInstance().post(eventBusObject, "map_location_result");
                                            finish();
                                        }


                                        // The row's locate action moves the camera to that POI,
                                        // which then triggers a new nearby search around it.
                                        @Override
                                        public void myLocationClick(PoiItem item) {
                                            double latitude = item.getLatLonPoint().getLatitude();
                                            double longitude = item.getLatLonPoint().getLongitude();
                                            backMyLocation(latitude, longitude);
                                        }
                                    }
        );
        // Community rows return a VillageBean built exactly as the keyword community results build
        // theirs.
        mListVillageAdapter.setOnClickItem(new LocationVillageListAdapter.onClickItem() {
            @Override
            public void myItemClick(SeachCoordintBean.RetBean.CommunityListBean item) {
                EventBusObject eventBusObject = new EventBusObject();
                VillageBean villageBean=new VillageBean();
                villageBean.setCityAddress(item.getCityname()+item.getRegionname()+item.getCname());
                villageBean.setRegioncode(item.getRegion().getCode());
                villageBean.setCommunityid(item.getId());
                villageBean.setProvinceName(item.getProvinceName());
                eventBusObject.setVillageBean(villageBean);
                EventBusManager.getInstance().post(eventBusObject, "map_location_village_result");
                finish();
            }

            @Override
            public void locationClick(SeachCoordintBean.RetBean.CommunityListBean item) {
                // The coordinate string is read as "longitude,latitude": for "120.5,30.2" this
                // calls backMyLocation(30.2, 120.5).
                String coordinate = item.getCoordinate();
                String[] split = coordinate.split(",");
                backMyLocation(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            }
        });
        //地图布局
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        //地图组件
        mMap = mapView.getMap();
        // Starts at zoom 17, the same level backMyLocation uses.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        //实例化MyLocationStyle对象设定定位模式
        myLocationStyle = new MyLocationStyle();
        // The location dot is styled with transparent stroke, fill and icon, so no marker is drawn
        // for the device position.
        myLocationStyle.myLocationType(1);
        //设置当前位置蓝色圈圈透明颜色 透明
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_transparent));
        mMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        mMap.getUiSettings().setZoomControlsEnabled(false);//缩放
        mMap.getUiSettings().setLogoBottomMargin(-60);
        // Only the end of a camera change is handled, so dragging the map runs one search when it
        // settles, not one per frame.
        mMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Community mode asks the presenter with longitude first, then latitude; address
                // mode calls searchNeayBy with latitude first.
                if (type != 1) {
                    //周边小区接口
                    mPresenter.postSeachCoordinate(cameraPosition.target.longitude,cameraPosition.target.latitude);
                }else {
                    searchNeayBy(cameraPosition.target.latitude,cameraPosition.target.longitude);
                }

            }
        });
        //回到初始位置
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the city label from the intent, with a fixed city name when the extra is
                // empty, then returns the camera to mLat/mLong and scrolls the nearby list to the
                // top.
                tvCity.setText(TextUtils.isEmpty(getIntent().getStringExtra("city"))?"广州市":getIntent().getStringExtra("city"));
                backMyLocation(mLat, mLong);
                lvLocationNearby.smoothScrollToPosition(0);
            }
        });
        // A caller that passes a non-zero latitude or longitude skips device location: the
        // my-location layer is turned off and the map centers on the given point.
        if (getIntent().getDoubleExtra("latitude", 0) != 0 || getIntent().getDoubleExtra("longitude", 0) != 0) {
            //如果 当前已经有位置了
            mMap.setMyLocationEnabled(false);
            mLat = getIntent().getDoubleExtra("latitude", 23.064562);
            mLong = getIntent().getDoubleExtra("longitude", 113.301477);
            backMyLocation(mLat, mLong);
            tvCity.setText(TextUtils.isEmpty(getIntent().getStringExtra("city"))?"广州":getIntent().getStringExtra("city"));
        } else {
            //开启地图定位权限
            RxPermissions rxPermissions = new RxPermissions(this);
            // Without a passed position, the device location is requested only after the
            // permission is granted; if it is refused, a toast is shown and the map stays at its
            // default view.
            rxPermissions.request(AppConstant.PermissionGroup.location)
                    .subscribe(granted -> {
                        if (granted) {
                            getCurrentLocationLatLng();
                        } else {
                            Toast.makeText(this, "为了更好的服务，请您开启定位权限", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        // Must run before the city list request is answered, because getCitySuccess and the tvCity
        // click both use cityAdapter, which is created here.
        initRecyclerView();
        //获取城市列表
        mPresenter.postJsonAddressCity();
        // Opens a peer-to-peer chat with the account id stored under "user_my_sale", or an empty
        // id if none is stored.
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKit.startP2PSession(mContext, (String) SpUtils.get(mContext, "user_my_sale",""));
            }
        });
    }
    /**
     * Sets up the city grid with three columns. Picking a city clears every selection flag, marks
     * the chosen city, geocodes its name to move the map, stores its value as cityCode, and hides
     * the panel and both result lists.
     */
    private void initRecyclerView() {
        rvCity.setLayoutManager(new GridLayoutManager(this, 3));
        cityAdapter = new CityAdapter(list);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < cityAdapter.getData().size(); i++) {
                    cityAdapter.getData().get(i).setSelected(false);
                }
                AddressCityBean.RetBean.CityByProvinccodeBean cityByProvinccodeBean = cityAdapter.getData().get(position);
                cityByProvinccodeBean.setSelected(true);
                cityAdapter.notifyDataSetChanged();
                String providCode=cityByProvinccodeBean.getName();
                // The map moves asynchronously through getLatlon; cityCode and the label are set
                // right away and do not wait for the geocode.
                getLatlon(providCode);
                cityCode=cityByProvinccodeBean.getValue();
                llCity.setVisibility(View.GONE);
                tvCity.setText(cityByProvinccodeBean.getName());
                lvSearchResult.setVisibility(View.GONE);
                lvSearchVillageResult.setVisibility(View.GONE);
            }
        });
        rvCity.setAdapter(cityAdapter);
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        // The map view needs the activity's pause and resume calls forwarded to it.
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Unregisters from the event bus, then destroys the map and any location client and nulls
        // them, so later lifecycle calls skip them.
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
            mLocationClient = null;
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        // On a successful fix (error code 0), shows the located city, moves the camera there, sets
        // isLocationSuccess, reveals the list for the current type and posts message 13 so
        // updateUser can match the city code. Any other error code is only logged, and a null
        // location is ignored.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    tvCity.setText(amapLocation.getCity());
                    backMyLocation(latitude, longitude);
                    isLocationSuccess=true;
                    if (type == 1) {
                        lvLocationNearby.setVisibility(View.VISIBLE);
                        lvLocationVillage.setVisibility(View.GONE);
                    } else {
                        lvLocationVillage.setVisibility(View.VISIBLE);
                        lvLocationNearby.setVisibility(View.GONE);
                    }
                    // Message 13 covers the case where the city list arrived before the fix; when
                    // it arrives after, getCitySuccess does the matching instead.
                    EventBus.getDefault().post(new EventBusMessage(13));
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 获取当前位置
     */
    private void getCurrentLocationLatLng() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        // Uses high-accuracy mode and asks for a recent cached result if one exists.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //仅设备模式下的最近3s内是否已经进行过一次定位结果，如果是，则直接返回定位结果(默认false)
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(true);
        // Address data is requested so that getCity in the listener carries the city name shown in
        // tvCity.
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 地图定位到当前位置
     *
     * @param lat
     * @param longitude
     */
    private void backMyLocation(double lat, double longitude) {
        // Jumps without animation to the point at zoom 17 with no tilt and no rotation; once the
        // camera settles, the camera listener reloads the nearby list for that point.
        AMap mAMap = mapView.getMap();
        CameraPosition mCameraPosition = new CameraPosition(new LatLng(lat, longitude), 17, 0, 0);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(mCameraPosition);
        mAMap.moveCamera(mCameraUpdate);
    }

    /**
     * 开始进行poi搜索
     */
    private void searchNeayBy(double lat, double longitude) {
        // Searches with an empty keyword inside a 1000 metre radius around the point, asking for
        // up to 100 items on the first page; results go to this activity's onPoiSearched.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        mPoiSearch = new PoiSearch(this, query);
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, longitude), 1000));
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result shows a toast; a non-null but empty one leaves the nearby list unchanged.
        if (poiResult == null) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
        } else if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
            mList.clear();
            for (int k = 0; k < poiResult.getPois().size(); k++) {
                PoiItem poiItem = poiResult.getPois().get(k);
                // Items without a title or snippet are skipped, so the list can hold fewer items
                // than the search returned.
                if (TextUtils.isEmpty(poiItem.getTitle())||TextUtils.isEmpty(poiItem.getSnippet())) {
                    continue;
                }
                mList.add(poiItem);
            }
            runOnUiThread(() -> mListAdapter.notifyDataSetChanged());

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void getCitySuccess(AddressCityBean addressCityBean) {
        // Replaces the grid's data with the server list. If a fix already set tvCity, the shown
        // name is matched by containment, so "Foo" matches "Foo City"; with several matches the
        // last one sets cityCode.
        List<AddressCityBean.RetBean.CityByProvinccodeBean> data=addressCityBean.getRet().getCityByProvinccode();
        cityAdapter.setNewInstance(data);
        if(isLocationSuccess){
            for (AddressCityBean.RetBean.CityByProvinccodeBean datum : data) {
                if(datum.getName().contains(tvCity.getText().toString().trim())){
                    cityCode=datum.getValue();
                }
            }
        }

    }

    @Override
    public void seachCoordinatSuccesse(SeachCoordintBean addressCityBean) {
        // The nearby community list is replaced with the server's list each time the camera
        // settles in community mode.
        List<SeachCoordintBean.RetBean.CommunityListBean> communityList = addressCityBean.getRet().getCommunityList();
        mVillageList.clear();
        mVillageList.addAll(communityList);
        mListVillageAdapter.notifyDataSetChanged();
    }

    @Override
    public void seachCommunitySuccess(SeachCommunityBean AddressCityBean) {
        // A null or empty community list shows the empty hint and hides the results; otherwise the
        // results replace the previous ones and are shown.
        List<SeachCommunityBean.RetBean.CommunityListBean> communityList = AddressCityBean.getRet().getCommunityList();
        if(communityList!=null){
            if(communityList.size()==0){
                llSearchEmpty.setVisibility(View.VISIBLE);
                lvSearchVillageResult.setVisibility(View.GONE);
            }else {
                llSearchEmpty.setVisibility(View.GONE);
                lvSearchVillageResult.setVisibility(View.VISIBLE);
                mSearchVillageList.clear();
                mSearchVillageList.addAll(communityList);
                mSearchVillageListAdapter.notifyDataSetChanged();
            }
        }else {
            llSearchEmpty.setVisibility(View.VISIBLE);
            lvSearchVillageResult.setVisibility(View.GONE);
        }
      
    }

    @Override
    public void showMessage(String message) {
        // A null message fails the check before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails the check before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The presenter calls this to close the screen.
        finish();
    }

    private void getLatlon(String name) {
        // Geocodes a city name and moves the map to the first match. Only result code 1000 with at
        // least one address is used; any other outcome leaves the camera where it was.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//纬度
                        double longititude = address.getLatLonPoint().getLongitude();//经度
                        String adcode = address.getAdcode();//区域编码
                        Log.e("geo地理编码", adcode + "");
                        Log.e("geo纬度latitude", latitude + "");
                        Log.e("geo经度longititude", longititude + "");
                        Log.i("geo", "dddwww====" + longititude);
                        backMyLocation(latitude, longititude);
                    }
                }
            }
        });
        // The name serves as both the address and the city for the query.
        GeocodeQuery query = new GeocodeQuery(name.trim(), name.trim());
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Runs on the event bus; for message 13 it maps the located city name to cityCode. It returns
     * early if the city list has not loaded yet, leaving that work to getCitySuccess.
     */
    @Subscriber
    private void updateUser(EventBusMessage messageEvent) {
        //定位成功后根据当前城市匹配城市编码
        if (messageEvent.getMessageId() == 13) {
            List<AddressCityBean.RetBean.CityByProvinccodeBean> data = cityAdapter.getData();
            if(data.size()==0){
                return;
            }
            for (AddressCityBean.RetBean.CityByProvinccodeBean datum : data) {
                // Matches by containment, like getCitySuccess, so with several matches the last
                // one sets cityCode.
                if(datum.getName().contains(tvCity.getText().toString().trim())){
                    cityCode=datum.getValue();
                }
            }
        }
    }


}
