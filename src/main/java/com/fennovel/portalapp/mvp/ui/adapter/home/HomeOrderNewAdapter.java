/*
 * Binds home-screen order cards. Each convert call fills a recycled row from one
 * HomeOrderItemBean: text, status colours, up to three action buttons, photo thumbnails, and click
 * handlers that pass target objects to UIJump. Tapping the remark text opens an AlertDialog. When
 * editing is allowed, its save button calls updateOrderRemark, which sends the new remark through
 * Retrofit and RxJava wrapped by getDefaultTransformer. Two pieces of state are shared across all
 * rows: the most recently shown remark dialog, which a successful save dismisses, and one lazily
 * created progress dialog shown while a save is running.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.net.NetWorkManager;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.api.service.TargetService;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.ui.widget.dialog.HomeOrderUserListDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeOrderNewAdapter extends BaseQuickAdapter<HomeOrderItemBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Created on the first save with that call's context and reused by every later save; it is
     * shown on subscribe and dismissed once the request terminates.
     */
    private ProgressDialogUtils mProgressDialogUtils;
    private int type;
    /**
     * Holds only the latest dialog opened by showOrderMarkDialog, so a successful save dismisses
     * that one and no earlier dialog.
     */
    private AlertDialog mRemarkDialog;

    public HomeOrderNewAdapter(int layoutResId, List<HomeOrderItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter reuses row views, so most fields below are set in both branches of each
     * check; otherwise text, visibility or drawables from a previously bound order would stay on
     * this row.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeOrderItemBean bean) {

        // Tapping the status area opens the target from getTargetVoList; when that list is null
        // the tap does nothing.
        baseViewHolder.getView(R.id.rl_state).setOnClickListener(view -> {
            if (bean.getTargetVoList() != null) {
                UIJump.handleTargetBean(getContext(),bean.getTargetVoList().getDetails().getTarget());
            }
        });

        // An empty start string falls back to a fixed label instead of leaving the date blank.
        baseViewHolder.setText(R.id.tv_date, TextUtils.isEmpty(bean.getOrderStartString()) ? "其他": bean.getOrderStartString());
        TimeUtil.getAmOrPm(bean.getOrderStartTime());
        baseViewHolder.setText(R.id.tv_title, bean.getServiceItem());

        String worker = bean.getWorker();
        // A worker equal to the placeholder text is styled like a missing worker, with orange text
        // and iv_people hidden; any other name gets grey text and a visible icon.
        if (!TextUtils.isEmpty(worker)) {
            baseViewHolder.setText(R.id.tv_people, worker);
            baseViewHolder.setTextColorRes(R.id.tv_people,worker.equals("正在为您匹配服务师")?R.color.color_ffff8f1f:R.color.color_666666);
            baseViewHolder.setGone(R.id.iv_people,bean.getWorker().equals("正在为您匹配服务师"));
        } else {
            baseViewHolder.setText(R.id.tv_people, "正在为您匹配服务师");
            baseViewHolder.setTextColorRes(R.id.tv_people, R.color.color_ffff8f1f);
            baseViewHolder.setGone(R.id.iv_people, true);
        }

        baseViewHolder.setText(R.id.tv_address, bean.getAddress());
        baseViewHolder.setText(R.id.tv_state_desc, bean.getServiceStr());
        baseViewHolder.setText(R.id.tv_status, bean.getStatusStr());

        int status = bean.getStatus();//订单状态
        bean.getPayStatus();

        // The finish badge shows only for statuses 7 and 9; the same pair also controls the report
        // section further down.
        baseViewHolder.setVisible(R.id.iv_finish, status == 7|| status == 9);


        TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
        // The value is trimmed because Color.parseColor only accepts an exact
        // "#RRGGBB"/"#AARRGGBB" string or a colour name; an empty value skips the call.
        if (!TextUtils.isEmpty(bean.getFontColor())){
            tvStatus.setTextColor(Color.parseColor(bean.getFontColor().trim()));
        }
        if (!TextUtils.isEmpty(bean.getBackgroundColor())){
            RelativeLayout rlState = baseViewHolder.getView(R.id.rl_state);
            rlState.setBackgroundColor(Color.parseColor(bean.getBackgroundColor().trim()));
        }

        TextView tvBtnLeft = baseViewHolder.getView(R.id.tv_btn_left);
        TextView tvBtnRight = baseViewHolder.getView(R.id.tv_btn_right);
        TextView tvBtnCenter = baseViewHolder.getView(R.id.tv_btn_center);

        HomeOrderItemBean.TargetVoListBean2 targetVoList = bean.getTargetVoList2();

        // The first three targets fill the left, centre and right buttons in that order, and a
        // fourth target only reveals iv_more; a null list hides all three buttons and iv_more.
        if (targetVoList != null) {
            setBtnText(targetVoList.getTargetVoOne(), tvBtnLeft);
            setBtnText(targetVoList.getTargetVoTwo(), tvBtnCenter);
            setBtnText(targetVoList.getTargetVoThree(), tvBtnRight);

            ImageView ivMore = baseViewHolder.getView(R.id.iv_more);
            ivMore.setVisibility(targetVoList.getTargetVoFour() == null ? View.GONE : View.VISIBLE);
        } else {
            setBtnText(null, tvBtnLeft);
            setBtnText(null, tvBtnCenter);
            setBtnText(null, tvBtnRight);
            baseViewHolder.setGone(R.id.iv_more, true);
        }

        //订单备注
        baseViewHolder.setText(R.id.tv_remark_content,TextUtils.isEmpty(bean.getOrderMark()) ? "无备注~" : bean.getOrderMark());
        // The remark is editable only when getIsChangeRequirements() returns 2. The dialog
        // receives the raw remark, so an empty one shows the dialog's hint rather than the row's
        // fallback text.
        baseViewHolder.getView(R.id.tv_remark_content).setOnClickListener(view -> {
            showOrderMarkDialog(bean.getOrderMark(),bean.getOrderNo(),bean.getIsChangeRequirements()==2);
        });

        ImageView iv_image1 = baseViewHolder.getView(R.id.iv_image1);
        ImageView iv_image2 = baseViewHolder.getView(R.id.iv_image2);
        ImageView iv_image3 = baseViewHolder.getView(R.id.iv_image3);
        List<String> listPhoto = bean.getOrderPhotoList();
        // Example: with 2 photos, image1 and image2 load and image3 is gone, and the text marker
        // is hidden. With an empty list, all three are gone and the marker shows; a null list also
        // shows the marker.
        if (listPhoto != null ) {

            loadImage(iv_image1, 0, listPhoto);
            loadImage(iv_image2, 1, listPhoto);
            loadImage(iv_image3, 2, listPhoto);
            baseViewHolder.setGone(R.id.iv_home_order_text, listPhoto.size() > 0);
        } else {
            iv_image1.setVisibility(View.GONE);
            iv_image2.setVisibility(View.GONE);
            iv_image3.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.iv_home_order_text, true);
        }

        // The photo block is hidden whenever isIscomments is false, whatever the photo list holds.
        baseViewHolder.setGone(R.id.ll_photo,!bean.isIscomments());//是否显示服务现场图片

        baseViewHolder.getView(R.id.tv_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //将数据传过去
                List<HomeOrderItemBean.RetUserListBean> retUserList = bean.getRetUserList();
                // No dialog opens for an empty or placeholder worker, nor when retUserList is null
                // or empty.
                if (TextUtils.isEmpty(bean.getWorker()) || bean.getWorker().equals("正在为您匹配服务师")){
                    //正在为您匹配服务师不弹出
                    return;
                }
                if (retUserList != null && retUserList.size() > 0 ){
                    HomeOrderUserListDialog orderUserListDialog = new HomeOrderUserListDialog(getContext());
                    orderUserListDialog.setData(retUserList);
                    orderUserListDialog.showPopupWindow();
                }

            }
        });
        // For statuses 7 and 9 the bottom line shows and the report list shows only when
        // serviceReportMap is non-null; every other status hides both.
        if (status == 7  || status == 9){
          baseViewHolder.setGone(R.id.iv_line_bottom,false);
          baseViewHolder.setGone(R.id.ll_report_list,false);
            baseViewHolder.setGone(R.id.ll_report_list,bean.getOutTargetVoList().getServiceReportMap()==null);
        }else {
            baseViewHolder.setGone(R.id.iv_line_bottom,true);
            baseViewHolder.setGone(R.id.ll_report_list,true);
        }

        baseViewHolder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIJump.handleTargetBean(getContext(),bean.getOutTargetVoList().getShareOrderMap().getTarget());
            }
        });
        //品质标准
        baseViewHolder.getView(R.id.iv_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation needs both the standard map and its target to be non-null; the icon
                // itself is hidden below when the map is null.
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean serviceStandardMap = bean.getOutTargetVoList().getServiceStandardMap();
                if (serviceStandardMap != null){
                    if (serviceStandardMap.getTarget() != null) {
                        UIJump.handleTargetBean(getContext(),serviceStandardMap.getTarget());
                    }
                }
            }
        });
        baseViewHolder.setGone(R.id.iv_standard,bean.getOutTargetVoList().getServiceStandardMap()==null);
    }

    /**
     * A null bean hides the button. Otherwise the button is shown and its label, padding, icon and
     * colours come from the bean: background flag 1 gives orange text on the bordered shape, and
     * any other value gives white text on the filled orange shape.
     */
    private void setBtnText(HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOneBean, TextView textView) {
        if (targetVoOneBean != null) {
            textView.setVisibility(View.VISIBLE);
            String targetText = targetVoOneBean.getTargetText();

            if (targetText.equals("联系顾问")){
                Drawable drawableLeft = UIUtils.getDrawable(R.drawable.icon_stored_con);
                // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
                // minimum width and height before it is attached.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textView.setCompoundDrawables(drawableLeft,null, null, null);
                textView.setPadding(UIUtils.dp2px(15),UIUtils.dp2px(8),UIUtils.dp2px(15),UIUtils.dp2px(8));
            }else {
                // Horizontal padding comes from getWidth and depends on label length; vertical
                // padding stays at 8 dp.
                int width = getWidth(targetText);
                textView.setPadding(UIUtils.dp2px(width),UIUtils.dp2px(8),UIUtils.dp2px(width),UIUtils.dp2px(8));
                // Clearing the drawables removes the icon that a recycled button may still carry
                // from the advisor label.
                textView.setCompoundDrawables(null,null, null, null);
            }
            textView.setText(targetText);

            textView.setTextColor(UIUtils.getColor(targetVoOneBean.getButtonBackground() == 1 ? R.color.color_FFFF931E : R.color.white));
            textView.setBackground(getContext().getResources().getDrawable(targetVoOneBean.getButtonBackground()  == 1 ? R.drawable.shape_border_ffff931e_corner_14dp : R.drawable.shape_bg_ffff931e_corner_14dp));
        } else {
            textView.setVisibility(View.GONE);

        }
    }

    /**
     * Maps label length to horizontal padding in dp: a four-character label gets 15, and any other
     * length, including 2 and 3, keeps 21. For example, a five-character label falls through the
     * switch and gets 21.
     */
    private int getWidth(String targetText) {

        int width = 21;
        switch (targetText.length()){
            case 2:
                width = 21;
                break;
            case 3:
                width= 21;
                break;
            case 4:
                width = 15;
                break;

        }

        return width;
    }

    /**
     * Inflates a new dialog on each call and stores the shown dialog in mRemarkDialog. When
     * isCanEdit is false the field is disabled and the save button hidden, so the dialog is
     * read-only.
     */
    public void showOrderMarkDialog(String orderRemark,String orderId,boolean isCanEdit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_mark, null, false);
        EditText etPosition = dialogView.findViewById(R.id.content);
        if (TextUtils.isEmpty(orderRemark)) {
            etPosition.setHint("暂无备注");
        } else {
            etPosition.setText(orderRemark);
            // Moves the cursor to the end of the existing remark so typing appends to it.
            etPosition.setSelection(orderRemark.length());
        }
        etPosition.setEnabled(isCanEdit);

        TextView tvUpdateSave =  dialogView.findViewById(R.id.tv_update_save);
        tvUpdateSave.setVisibility(isCanEdit ? View.VISIBLE:View.GONE);

        tvUpdateSave.setOnClickListener(view -> {
            // Sends whatever the field holds at click time; the dialog stays open until a
            // successful response dismisses it.
            updateOrderRemark(getContext(),orderId,etPosition.getText().toString());
        });

        builder.setView(dialogView);

        mRemarkDialog = builder.show();
        // The window exists only after builder.show(); making its background transparent removes
        // the default dialog frame so only the inflated layout is drawn.
        Window window = mRemarkDialog.getWindow();

        // 设置 Window 的背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Calls saveOrderRemark on a TargetService built from the shared Retrofit instance. A true
     * result shows a success toast, dismisses the latest remark dialog and posts an event; a false
     * result or an error shows a failure toast and leaves the dialog open.
     */
    public void updateOrderRemark(Context context,String orderId,String orderNewRemark){
        NetWorkManager.getInstance().getRetrofit().create(TargetService.class).saveOrderRemark(orderId,orderNewRemark)
                .compose(getDefaultTransformer(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isResultTrue()){
                            ToastUtil.showShort(context,"保存备注成功");
                            if (mRemarkDialog != null ) {
                                mRemarkDialog.dismiss();
                            }
                            // Posted only after a successful save, so subscribers for message code
                            // 27 can react to the changed remark.
                            EventBus.getDefault().post(new EventBusMessage(27));
                        }else {
                            ToastUtil.showShort(context,"保存备注失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(context,"保存备注失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Shows the view and loads the photo at postion only when the list has more entries than that
     * index; otherwise the view is hidden. The image is center-cropped first, then its corners are
     * rounded with a 15-pixel radius.
     */
    private void loadImage(ImageView view, int postion, List<String> listPhoto) {
        if (listPhoto.size() > postion){
            String url = listPhoto.get(postion);
            Glide.with(getContext()).load(url)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)))
                    .into(view);
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The request runs on an io thread. The second subscribeOn makes doOnSubscribe, and with it
     * the progress dialog, run on the main thread, because doOnSubscribe runs on the scheduler of
     * the subscribeOn below it. Results are observed on the main thread, and doAfterTerminate
     * dismisses the dialog after onComplete or onError.
     */
    private <T> ObservableTransformer<T, T> getDefaultTransformer(final Context context) {
        return upstream -> {
            return upstream.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if (mProgressDialogUtils == null) {
                            mProgressDialogUtils = new ProgressDialogUtils(context);
                        }
                        mProgressDialogUtils.show();
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {
                        mProgressDialogUtils.dismiss();
                    });
        };
    }

    public void setType(int type) {
        this.type = type;
    }
}
