/*
 * Binds order cards for a load-more list and lets the user view or edit an order's remark. convert
 * fills the texts, colors the status label through getStatusColor and getBackground, and wires
 * card and button clicks to UIJump targets from the order's targetVoList. The remark link opens
 * showOrderMarkDialog, which keeps the dialog in mRemarkDialog; saving calls updateOrderRemark,
 * whose request goes through getDefaultTransformer to show a progress dialog, and a successful
 * save dismisses mRemarkDialog and posts an event.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.net.NetWorkManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.api.service.TargetService;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeOrderAdapter extends BaseQuickAdapter<HomeOrderItemBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the most recently shown remark dialog so the save callback can dismiss it; each new
     * dialog replaces it.
     */
    private AlertDialog mRemarkDialog;
    /**
     * Created lazily on the first save with that call's context and reused afterwards.
     */
    private ProgressDialogUtils mProgressDialogUtils;

    public HomeOrderAdapter(List<HomeOrderItemBean> data) {
        super(R.layout.item_home_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOrderItemBean item) {
        // The card opens the details target only when the order has a targetVoList; otherwise a
        // click does nothing.
        helper.getView(R.id.ll_content).setOnClickListener(v -> {
            if (item.getTargetVoList() != null) {
                UIJump.handleTargetBean(getContext(),item.getTargetVoList().getDetails().getTarget());
            }
        });
        helper.setText(R.id.tv_date,item.getDate());
        String time = TimeUtil.getAmOrPm(item.getOrderStartTime());
        helper.setText(R.id.tv_time,time);
        helper.setText(R.id.tv_order_no,item.getOrderNo());
        helper.setText(R.id.tv_order_cotent,item.getServiceItem());
        helper.setText(R.id.tv_people,item.getWorker());
        helper.setText(R.id.tv_address,item.getAddress());
        TextView tvMoney = helper.getView(R.id.tv_money);
        tvMoney.setVisibility(TextUtils.isEmpty(item.getOrderSum()) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(item.getOrderSum())){
            tvMoney.setText(item.getOrderSum());
        }
        helper.setText(R.id.tv_status, item.getStatusStr());
        int status = item.getStatus();
        int payStatus = item.getPayStatus();
        TextView tv = helper.getView(R.id.tv_status);
        // The status code picks both the text color and the background; for status 5 the text is
        // color_ff1677ff on the e7f1ff shape.
        tv.setTextColor(getStatusColor(status));
        tv.setBackgroundResource(getBackground(status));

        TextView tvBtnLeft = helper.getView(R.id.tv_btn_left);
        TextView tvBtnRight = helper.getView(R.id.tv_btn_right);

        HomeOrderItemBean.TargetVoListBean targetVoList = item.getTargetVoList();
        // When targetVoList is absent the buttons and tv_more are hidden and the listeners cleared.
        if(targetVoList != null){
            tvBtnLeft.setVisibility(View.VISIBLE);
            tvBtnLeft.setText(targetVoList.getContactCustomerService().getTargetText());
            tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIJump.handleTargetBean(getContext(),targetVoList.getContactCustomerService().getTarget());
                }
            });
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIJump.handleTargetBean(getContext(),targetVoList.getAction().getTarget());
                }
            });

            // The right button hides when its action has no text, while the left button always
            // shows once targetVoList exists.
            tvBtnRight.setVisibility(TextUtils.isEmpty(targetVoList.getAction().getTargetText()) ? View.GONE : View.VISIBLE);
            tvBtnRight.setText(targetVoList.getAction().getTargetText());
            // buttonBackground 1 selects the bordered drawable with color_FFFF931E text; any other
            // value selects the filled drawable with white text.
            tvBtnRight.setTextColor(UIUtils.getColor(targetVoList.getAction().getButtonBackground() == 1 ? R.color.color_FFFF931E : R.color.white));
            tvBtnRight.setBackground(getContext().getResources().getDrawable(targetVoList.getAction().getButtonBackground() == 1 ? R.drawable.shape_border_ffff931e_corner_14dp : R.drawable.shape_bg_ffff931e_corner_14dp));

            helper.getView(R.id.tv_more).setVisibility(DataHelper.isListNull(targetVoList.getMore()) ? View.GONE : View.VISIBLE);
        } else {
            // Listeners are cleared as well as hidden because view holders are recycled; a row
            // reused from an order with targets would otherwise keep that order's click handlers.
            tvBtnLeft.setOnClickListener(null);
            tvBtnRight.setOnClickListener(null);
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        }

        // The remark is editable only when isChangeRequirements is 2; any other value opens it
        // read-only.
        helper.getView(R.id.tv_check).setOnClickListener(view -> showOrderMarkDialog(item.getOrderMark(),item.getOrderNo(),item.getIsChangeRequirements() == 2));
    }

    public void showOrderMarkDialog(String orderMark,String orderNo,boolean enable) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        View preView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_mark, null, false);
        EditText tv = preView.findViewById(R.id.content);
        // An empty remark shows a hint; otherwise the text is filled in and the cursor moved to
        // its end.
        if (TextUtils.isEmpty(orderMark)) {
            tv.setHint("暂无备注");
        } else {
            tv.setText(orderMark);
            tv.setSelection(orderMark.length());
        }
        // With enable false the field is disabled and the save button hidden, so the dialog is
        // view-only.
        tv.setEnabled(enable);
        TextView tvUpdateSave = preView.findViewById(R.id.tv_update_save);
        tvUpdateSave.setVisibility(enable ? View.VISIBLE : View.GONE);
        tvUpdateSave.setOnClickListener((view) -> {
            updateOrderRemark(getContext(),orderNo,tv.getText().toString());
        });

        dialog.setView(preView);
        // The shown dialog is stored before its window is styled; the transparent window
        // background lets the layout's own shape show through.
        mRemarkDialog = dialog.show();
        Window window = mRemarkDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * On success this shows a toast, dismisses the remark dialog and posts event 27. On a false
     * result or an error it shows a failure toast, and doAfterTerminate hides the progress
     * dialog.
     */
    public void updateOrderRemark(Context context,String orderNo,String orderMark) {
        NetWorkManager.getInstance().getRetrofit()
                .create(TargetService.class)
                .saveOrderRemark(orderNo, orderMark)
                .compose(getDefaultTransformer(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse bridgeBean) {
                        // isResultTrue separates a server-side rejection from a transport error,
                        // but both show the same failure toast.
                        if (bridgeBean.isResultTrue()) {
                            ToastUtil.showShort(context, "保存备注成功");
                            if(mRemarkDialog!=null){
                                mRemarkDialog.dismiss();
                            }
                            EventBus.getDefault().post(new EventBusMessage(27));
                        } else {
                            ToastUtil.showShort(context, "保存备注失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(context, "保存备注失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Subscription travels upward, so the later subscribeOn(mainThread) runs doOnSubscribe on the
     * main thread to show the progress dialog, and the earlier subscribeOn(io) then runs the
     * request on an io thread; observeOn delivers results on the main thread for the toasts and
     * dialog calls, and doAfterTerminate dismisses the progress dialog after success or error.
     */
    private <T> ObservableTransformer<T, T> getDefaultTransformer(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mProgressDialogUtils == null)
                mProgressDialogUtils = new ProgressDialogUtils(context);
            mProgressDialogUtils.show();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> mProgressDialogUtils.dismiss());
    }


    /**
     * Statuses 1 and 7 keep the ffece3 shape, 5 gets e7f1ff, and 6 plus every unlisted status get
     * ffffefdf; for example status 3 falls to the default and gets ffffefdf.
     */
    private int getBackground(int status){
        int res = R.drawable.shape_bg_ffece3_corner_2dp;
        switch (status){
            case 1:
                break;
            case 5:
                res = R.drawable.shape_bg_e7f1ff_corner_2dp;
                break;
            case 6:
                res = R.drawable.shape_bg_ffffefdf_corner_2dp;
                break;
            case 7:
                break;
            default:
                res = R.drawable.shape_bg_ffffefdf_corner_2dp;
        }
        return res;
    }

    /**
     * Statuses 1 and 7 map to color_ffff6010, 5 to color_ff1677ff, and 6 plus every unlisted
     * status to color_ffff8f1f; the resource id is resolved to a color value before returning.
     */
    private int getStatusColor(int status){
        int colorRes = R.color.color_ffff8f1f;
        switch (status){
            case 1:
                colorRes = R.color.color_ffff6010;
                break;
            case 5:
                colorRes = R.color.color_ff1677ff;
                break;
            case 6:
                break;
            case 7:
                colorRes = R.color.color_ffff6010;
                break;
            default:
                colorRes = R.color.color_ffff8f1f;
        }
        return UIUtils.getColor(colorRes);
    }
}
