/*
 * Builds a bottom-anchored dialog with the background behind it fully dimmed. The dialog holds a
 * pager with one page of two non-scrolling lists: unexpired orders on top and expired ones below.
 * The constructor wires the views and adapters while no data is set, so setData must be called
 * afterwards to fill the lists and flag the bean whose id matches the stored current order. Taps
 * on rows, the close icon, the overdue header and the radio buttons all update fields this class
 * owns, and a row tap ends in dismiss.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.EventBusMessage;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseDialog;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;
import com.fennovel.portalapp.mvp.ui.adapter.MyPagerAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.ServiceChangeHoneAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.ServiceChangeHoneExpiredAdapter;
import com.fennovel.portalapp.mvp.ui.widget.layout.ViewPagerForScrollerView;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Bottom sheet for picking which order is current. The pick is stored in SpUtils under
 * "home_current_order_id", "orderStatus" and "orderType", then announced with EventBusMessage code
 * 7 and the dialog closes. The radio group selects the pager page, but only the first page is
 * built (package orders are listed on it), so the overdue toggle acts on the list of the page whose
 * header was tapped.
 */
public class ServiceChangeHomeDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Values that onCheckedChanged stores in type: TYPE_HOME_SERVICE for the first radio button
     * and TYPE_SET for the second.
     */
    private static final int TYPE_SET = 2;
    private static final int TYPE_HOME_SERVICE = 1;
    private Context mContext;
    /**
     * Starts as TYPE_HOME_SERVICE, and only onCheckedChanged changes it.
     */
    private int type = 1;
    BaseDialog.Builder builder;
    private BaseDialog dialog;
    private RadioButton rbHomeService;
    private RadioButton rbSet;
    private RecyclerView rvTop1;
    private RecyclerView rvBottom1;
    private RecyclerView rvTop2;
    private RecyclerView rvBottom2;
    private ViewPagerForScrollerView viewPager;
    private MyPagerAdapter pagerAdapter;
    private List<View> viewList;
    private ServiceChangeHoneAdapter rvTop1adapter;
    private ServiceChangeHoneExpiredAdapter rvBottom1Adapter;
    private ServiceChangeHoneAdapter rvTop2Adapter;
    private ServiceChangeHoneExpiredAdapter rvBottom2Adapter;
    private TextView tvOverdueService1;
    private TextView tvOverdueService2;
    /**
     * Direction of the first page's arrow, starting true. Each tap on the first overdue header
     * flips it: false sets the down arrow and true sets the up arrow.
     */
    private boolean isOpen = true;
    private LinearLayout llEmpty1;
    private LinearLayout llEmpty2;
    /**
     * Backing list of rvTop1adapter once setData has run. Row clicks index into this field, so it
     * must stay the same list the adapter holds for positions to match rows.
     */
    private List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpiredBeans;
    private List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> expiredBeans;
    private ImageView ivArrow;
    private ImageView ivClose;
    private TextView tvEmptyName;
    private TextView tvEmptyContent1;
    private TextView tvEmptyContent2;
    private TextView tvEmptyContent3;
    private int orderId;
    private ImageView ivBtn;
    private List<MonthChangeServiceBean.RetBean.ItemsBean> monthItems;
    private RadioGroup radioGroup;
    private List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> packageOrderNotExpiredBeans;

    public ServiceChangeHomeDialog(Context context) {
        // Read once here. setData reads the stored id again on its own and does not use this
        // field.
        orderId = (int) SpUtils.get(context, "home_current_order_id", 0);
        viewList = new ArrayList<>();
        monthItems = new ArrayList<>();
        builder = new BaseDialog.Builder(context).setCancelTouchout( true );
        View view = LayoutInflater.from( context ).inflate( R.layout.dialog_service_change_home, null);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        rbHomeService = view.findViewById(R.id.rb_home_service);
        rbSet = view.findViewById(R.id.rb_set);
        viewPager = view.findViewById(R.id.vp_home_service);
        viewPager.setScroll(false);
        radioGroup = view.findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(this);
        // initFragment1 also sets mContext, which setData needs. rvTop2, rvBottom2 and their
        // adapters stay null because this constructor does not call initFragment2.
        View fragment1 = initFragment1(context);
        viewList.add(fragment1);
        pagerAdapter = new MyPagerAdapter( viewList);
        viewPager.setAdapter(pagerAdapter);
        dialog = builder.setView( view ).setGravity( Gravity.BOTTOM ).build();
        // The window exists only after build(), so these attributes are set afterwards. A
        // dimAmount of 1 together with FLAG_DIM_BEHIND makes the area behind the sheet fully dark.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 1f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private View initFragment1(Context context){
        mContext = context;
        View view = LayoutInflater.from( context ).inflate( R.layout.fragment_service_change_home, null);
        rvTop1 = view.findViewById(R.id.rv_top);
        rvBottom1 = view.findViewById(R.id.rv_bottom);
        tvOverdueService1 = view.findViewById(R.id.tv_overdue_service);
        llEmpty1 = view.findViewById(R.id.ll_empty);
        ivArrow = view.findViewById(R.id.iv_arrow);
        // Each RecyclerView needs its own LayoutManager instance, so the two lists get separate
        // managers, both with vertical scrolling turned off.
        NoScrollerLinearLayoutManager manager = new NoScrollerLinearLayoutManager(context);
        manager.setCanVerticalScroll(false);
        rvTop1.setLayoutManager( manager );
        NoScrollerLinearLayoutManager manager1 = new NoScrollerLinearLayoutManager(context);
        manager1.setCanVerticalScroll(false);
        rvBottom1.setLayoutManager( manager1 );
        // notExpiredBeans is still null here. setData later supplies the real list through
        // setNewInstance.
        rvTop1adapter = new ServiceChangeHoneAdapter(notExpiredBeans);
        rvTop1adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ids -1 and -2 take this branch, which writes the preferences before posting
                // event code 7. Other ids post the event first and write afterwards. Both branches
                // store orderType 1 for rows of the top list.
                if (notExpiredBeans.get(position).getId() == -1 || notExpiredBeans.get(position).getId() == -2) {
                    int orderId = notExpiredBeans.get(position).getId();
                    int orderStatus = notExpiredBeans.get(position).getOrderStatus();
                    SpUtils.put(context, "home_current_order_id", orderId);
                    SpUtils.put(context, "orderStatus", orderStatus);
                    SpUtils.put(context, "orderType", 1);
                    EventBus.getDefault().post(new EventBusMessage( 7, orderId ));
                    dismiss();
                } else {
                    int orderId =  notExpiredBeans.get(position).getId();
                    int orderStatus = notExpiredBeans.get(position).getOrderStatus();
                    int current = (int) SpUtils.get(context, "home_current_order_id", 0);
                    int previousStatus = (int) SpUtils.get(context, "orderStatus", 0);
                    //未过期的订单
                    EventBus.getDefault().post(new EventBusMessage( 7,orderId ));
                    SpUtils.put(context, "home_current_order_id", orderId);
                    SpUtils.put(context, "orderStatus", orderStatus);
                    SpUtils.put(context, "orderType", 1);
                    dismiss();
                }
            }
        } );
        rvTop1.setAdapter(rvTop1adapter);
        rvBottom1Adapter = new ServiceChangeHoneExpiredAdapter(expiredBeans);
        rvBottom1.setAdapter(rvBottom1Adapter);
        rvBottom1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows of the expired list store orderType 2, which sets them apart from the top
                // list's 1.
                int orderId =  expiredBeans.get(position).getId();
                int orderStatus = expiredBeans.get(position).getOrderStatus();
                SpUtils.put(context, "home_current_order_id", orderId);
                SpUtils.put(context, "orderStatus", orderStatus);
                SpUtils.put(context, "orderType", 2);
                EventBus.getDefault().post(new EventBusMessage( 7,orderId ));
                dismiss();
            }
        } );
        // Both pages inflate the same layout, so onClick tells this header apart from the second
        // page's by reference, not by id.
        tvOverdueService1.setOnClickListener(this);
        return view;
    }

    /**
     * Inflates the same layout as the first page but hides the overdue header and its container,
     * so nothing on screen can reach the toggle for rvBottom2. Row taps here read
     * packageOrderNotExpiredBeans by position.
     */
    private View initFragment2(Context context){
        View view = LayoutInflater.from( context ).inflate( R.layout.fragment_service_change_home, null);
        rvTop2 = view.findViewById(R.id.rv_top);
        rvBottom2 = view.findViewById(R.id.rv_bottom);
        tvOverdueService2 = view.findViewById(R.id.tv_overdue_service);
        llEmpty2 = view.findViewById(R.id.ll_empty);
        tvEmptyName = view.findViewById(R.id.tv_empty_name);
        tvEmptyName = view.findViewById(R.id.tv_empty_name);
        tvEmptyContent1 = view.findViewById(R.id.tv_empty_content1);
        tvEmptyContent2 = view.findViewById(R.id.tv_empty_content2);
        tvEmptyContent3 = view.findViewById(R.id.tv_empty_content3);
        ivBtn = view.findViewById(R.id.iv_btn);
        View llOverdueService = view.findViewById(R.id.ll_overdue_service);
        llOverdueService.setVisibility(View.GONE);
        tvOverdueService2.setVisibility(View.GONE);

        NoScrollerLinearLayoutManager manager = new NoScrollerLinearLayoutManager(context);
        manager.setCanVerticalScroll(false);
        rvTop2.setLayoutManager( manager );
        NoScrollerLinearLayoutManager manager1 = new NoScrollerLinearLayoutManager(context);
        manager1.setCanVerticalScroll(false);
        rvBottom2.setLayoutManager( manager1 );
        rvTop2Adapter = new ServiceChangeHoneAdapter(notExpiredBeans);
        rvTop2.setAdapter(rvTop2Adapter);
        rvTop2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int orderId =  packageOrderNotExpiredBeans.get(position).getId();
                int orderStatus = packageOrderNotExpiredBeans.get(position).getOrderStatus();
                SpUtils.put(context, "home_current_order_id", orderId);
                SpUtils.put(context, "orderStatus", orderStatus);
                SpUtils.put(context, "orderType", 1);
                EventBus.getDefault().post(new EventBusMessage( 7,orderId ));
                dismiss();
            }
        } );
       rvBottom2Adapter = new ServiceChangeHoneExpiredAdapter(expiredBeans);
       rvBottom2.setAdapter(rvBottom2Adapter);
        tvOverdueService2.setOnClickListener(this);
        return view;
    }

    public void show(){
        dialog.show();
    }

    /**
     * The close icon and every row tap on the first page end here.
     */
    public void dismiss(){
        dialog.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_overdue_service:
                // tv_overdue_service matches either page's header, so this reference check chooses
                // which list to toggle. Only the first page keeps the isOpen and arrow state.
                if (v == tvOverdueService1){
                    // Example: on the first tap isOpen is true, so it becomes false, the arrow
                    // turns down and rvBottom1 flips its visibility.
                    if (!isOpen){
                        isOpen = true;
                        ivArrow.setImageResource(R.drawable.icon_arrow_white_top);
                    } else {
                        isOpen = false;
                        ivArrow.setImageResource(R.drawable.icon_arrow_white_down);
                    }
                    setRecyclerviewGoneVisible(rvBottom1);
                }else {
                    setRecyclerviewGoneVisible(rvBottom2);
                }
                break;
        }
    }

    /**
     * Switches between VISIBLE and GONE. An INVISIBLE list counts as not visible and becomes
     * VISIBLE. A null list returns with no change, which covers rvBottom2 when the second page was
     * not built.
     */
    private void setRecyclerviewGoneVisible(RecyclerView recyclerView){
        if (recyclerView == null){
            return;
        }
        if (recyclerView.getVisibility() == View.VISIBLE){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Radio ids map to pager index 0 or 1. Checking rbSet from setData also passes through
        // here and sets type to TYPE_SET.
        switch (i){
            case R.id.rb_home_service:
                type = TYPE_HOME_SERVICE;
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_set:
                type = TYPE_SET;
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Any list may be null. The stored current id is read through mContext, and each bean gets
     * setCurrent(true) only when its id equals that id. Example: with stored id 42 and beans 41
     * and 42, the flags become false and true.
     */
    public void setData(List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpiredBeans,
                         List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> expiredBeans,
                         List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> packageOrderNotExpiredBeans, GetChangeServiceBean.RetBean.OrdersBean.PayCardBean payCard) {
        int orderId = (int) SpUtils.get(mContext, "home_current_order_id", 0);

        if (notExpiredBeans != null){
            for (GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean bean: notExpiredBeans
                 ) {
                if (bean.getId() == orderId){
                    bean.setCurrent(true);
                } else {
                    bean.setCurrent(false);
                }
            }
        }
        if (expiredBeans != null){
            for (GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean bean: expiredBeans
            ) {
                if (bean.getId() == orderId){
                    bean.setCurrent(true);
                } else {
                    bean.setCurrent(false);
                }
            }
        }

        // A null unexpired list is replaced by an empty one, so package orders can still be
        // appended and the adapter receives a list. A null expired list is passed on as it is.
        if (notExpiredBeans == null){
            notExpiredBeans = new ArrayList<>();
        }
        this.notExpiredBeans = notExpiredBeans;
        this.expiredBeans = expiredBeans;

        // package orders are listed together with the unexpired orders
        if (packageOrderNotExpiredBeans != null){
            // addAll appends to the list object the caller passed in, not to a copy.
            this.notExpiredBeans.addAll(packageOrderNotExpiredBeans);
        }


        rvTop1adapter.setNewInstance(this.notExpiredBeans);
        rvBottom1Adapter.setNewInstance(expiredBeans);
        // Package orders are flagged after being appended above. They are the same objects, so the
        // flags also apply to the top list's rows. A match also checks rbSet, which fires
        // onCheckedChanged.
        if (packageOrderNotExpiredBeans != null){
            for (GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean bean: packageOrderNotExpiredBeans
            ) {
                if (bean.getId() == orderId){
                        viewPager.setCurrentItem(1);
                        rbSet.setChecked( true );
                    bean.setCurrent(true);
                } else {
                    bean.setCurrent(false);
                }
            }
        }
        // Kept for the second page's row taps, which index into this list.
        this.packageOrderNotExpiredBeans = packageOrderNotExpiredBeans;
    }
}
