/*
 * Shows a paged order list for the category in type and acts on taps on row child views. Taps
 * reach handlerOrderAdapterClick through the adapter's child-click listener, and most of them jump
 * through UIJump, open a popup or photo viewer, or call the injected presenter, whose success
 * callbacks refresh the list or carry a flow on. Photo upload spans several calls: a camera tap
 * saves orderNo, event 44 later brings the image path, and compress uploads it. Rewards go from a
 * "giveReward" target through an amount-config request, a RewardDialog, a charge request and a
 * PayReq sent through IWXAPI, and event 3 closes the dialog.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.jess.arms.base.BaseListFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.kingja.loadsir.callback.Callback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vansz.universalimageloader.UniversalImageLoader;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.FileUtil;
import com.fennovel.portalapp.app.utils.GlideEngine;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.di.component.DaggerOrderListFragmentComponent;
import com.fennovel.portalapp.mvp.contract.OrderListFragmentContract;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.presenter.OrderListFragmentPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.home.HomeOrderNewAdapter;
import com.fennovel.portalapp.mvp.ui.widget.ListEmptyView;
import com.fennovel.portalapp.mvp.ui.widget.dialog.HomeOrderBubblesPop;
import com.fennovel.portalapp.mvp.ui.widget.dialog.RewardDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *
 * 更多订单
 */
public class OrderListFragment extends BaseListFragment<HomeOrderItemBean, OrderListFragmentPresenter> implements OrderListFragmentContract.View {
    private ProgressDialogUtils mProgressDialogUtils;
    private HomeOrderBubblesPop actionsBubblesPop;

    /**
     * Passed to the presenter and the adapter, and matched against event 44. It stays 0 unless
     * setData delivers a Message before initData and getAdapter run.
     */
    private int type;

    /**
     * 图片浏览器
     */
    protected Transferee transferee;

    /**
     * 拍照对应的订单号
     */
    private String orderNo;

    /**
     * 打赏
     */
    private RewardDialog rewardDialog;

    public static OrderListFragment newInstance() {
        OrderListFragment fragment = new OrderListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderListFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog helper, the more-actions popup and the photo viewer are all created here, so
        // showLoading, the iv_more tap and image previews depend on initData having run.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // Loads the first page. Refresh also passes true and load-more passes false, with 0 as the
        // second argument in every call.
        mPresenter.getPackageOrderList(type, 0, true);
        actionsBubblesPop = new HomeOrderBubblesPop(mContext);
        transferee = Transferee.getDefault(getActivity());
    }

    @Override
    public void setData(Object data) {
        if (data != null && data instanceof Message) {
            Message data1 = (Message) data;
            type = data1.what;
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

    }

    @Override
    public void onDataRefresh() {
        mPresenter.getPackageOrderList(type, 0, true);
    }

    @Override
    public void onDataLoadMore() {
        mPresenter.getPackageOrderList(type, 0, false);
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public boolean enableMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter<HomeOrderItemBean, BaseViewHolder> getAdapter() {
        HomeOrderNewAdapter adapter = new HomeOrderNewAdapter(R.layout.item_more_order_adapter, new ArrayList<>());
        // Only these child ids deliver clicks to the listener; a view id missing from this list
        // never reaches handlerOrderAdapterClick.
        adapter.addChildClickViewIds(R.id.tv_copy, R.id.iv_more, R.id.iv_camera, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3,
                R.id.tv_report, R.id.tv_btn_left, R.id.tv_btn_center, R.id.tv_btn_right);
        // The listener gets the base adapter type, hence the cast.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> handlerOrderAdapterClick(view, position, type, (HomeOrderNewAdapter) adapter1));
        // The adapter gets the type only once, when it is built, so setData must already have set
        // it.
        adapter.setType(type);
        return adapter;
    }

    /**
     * 订单列表子控件点击处理
     *
     * @param view
     */
    private void handlerOrderAdapterClick(View view, int position, int type, HomeOrderNewAdapter adapter) {
        // position indexes the adapter's current data list, so the row is looked up at click time.
        HomeOrderItemBean homeOrderItemBean = (HomeOrderItemBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_copy:
                break;
            case R.id.iv_more:
                // The row's fourth target becomes the only entry in the popup, and picking it
                // sends that target's jump data to UIJump.
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoFour = homeOrderItemBean.getTargetVoList2().getTargetVoFour();
                String targetText = targetVoFour.getTargetText();
                List<String> arrayList = new ArrayList<>();
                arrayList.add(targetText);
                actionsBubblesPop.clickView(view, arrayList, true, targetVoFour);
                // The item listener is replaced on every tap, so it always acts on the row whose
                // popup was opened last.
                actionsBubblesPop.setOnItemClickListener(position1 -> UIJump.handleTargetBean(mContext, targetVoFour.getTarget()));
                break;
            case R.id.iv_camera:
                // Opens the camera with request code 188. The captured path comes back later
                // through event 44, which is why the row's order number is kept in orderNo for
                // compress to use.
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                orderNo = homeOrderItemBean.getOrderNo();
                break;
            case R.id.iv_image1:
                handleClickImage((ImageView) view, homeOrderItemBean, 0);
                break;
            case R.id.iv_image2:
                handleClickImage((ImageView) view, homeOrderItemBean, 1);
                break;
            case R.id.iv_image3:
                handleClickImage((ImageView) view, homeOrderItemBean, 2);
                break;
            case R.id.tv_report:
                // Report uses the service report entry from the out-target list rather than one of
                // the four row targets.
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean serviceReportMap = homeOrderItemBean.getOutTargetVoList().getServiceReportMap();
                UIJump.handleTargetBean(getActivity(), serviceReportMap.getTarget());
                break;
            case R.id.tv_btn_left:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOne = homeOrderItemBean.getTargetVoList2().getTargetVoOne();
                handlerTargetVoJump(targetVoOne);
                break;
            case R.id.tv_btn_center:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoTwo = homeOrderItemBean.getTargetVoList2().getTargetVoTwo();
                handlerTargetVoJump(targetVoTwo);
                break;
            case R.id.tv_btn_right:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoThree = homeOrderItemBean.getTargetVoList2().getTargetVoThree();
                handlerTargetVoJump(targetVoThree);
                break;
        }
    }

    /**
     * 打赏则请求打赏金额配置，否则按目标跳转
     *
     * @param targetVoOne
     */
    private void handlerTargetVoJump(HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOne) {
        // A target whose code equals "giveReward" starts the reward flow with the order number
        // from its map parameters; any other code is passed to UIJump.
        if (targetVoOne.getTarget().getCode().equals("giveReward")) {
            String orderNo = targetVoOne.getTarget().getMapParam().getOrderNo();
            mPresenter.postRewardAmountConfig(orderNo);
        } else {
            UIJump.handleTargetBean(getContext(), targetVoOne.getTarget());
        }
    }

    private void handleClickImage(ImageView view, HomeOrderItemBean homeOrderItemBean, int index) {
        showTransferee(view, index, homeOrderItemBean);
    }

    /**
     * 显示大图查看
     */
    private void showTransferee(ImageView view, int index, HomeOrderItemBean homeOrderItemBean) {
        // The overlay adds download and delete buttons. Both handlers capture index, so they act
        // on the photo at that position in getOrderPhotoList.
        View customView = View.inflate(getActivity(), R.layout.layout_custom, null);
        customView.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPhoto(homeOrderItemBean.getOrderPhotoList().get(index));
            }
        });
        customView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order number and the photo index. On success,
                // postPackageOrderPhotoEditSuccess closes the viewer and reloads the list.
                mPresenter.postPackageOrderPhotoEdit( homeOrderItemBean.getOrderNo(),index);
            }
        });
        // Only the tapped photo goes into the source list, so the viewer shows that one image
        // rather than the order's whole gallery.
        List<String> newList = new ArrayList<>();
        newList.add(homeOrderItemBean.getOrderPhotoList().get(index));
        transferee.apply(
                TransferConfig.build()
                        .setSourceUrlList(newList)
                        .setImageLoader(UniversalImageLoader.with(getActivity()))
                        .enableJustLoadHitPage(true)
                        .setCustomView(customView)
                        .bindImageView(view)
        ).show();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public Callback showEmptyView() {

        return new ListEmptyView();
    }

    @Override
    public void getPackageOrderList(BaseResponse baseResponse) {

    }

    @Override
    public void postPackageOrderPhotoEditSuccess(BaseResponse bean) {
        ToastUtil.showShort(getActivity(),"删除成功");
        transferee.dismiss();
        onDataRefresh();
    }

    @Override
    public void postOrderPhotoAddSuccess(BaseResponse bean,String path) {
        onDataRefresh();
    }

    /**
     * Handles app-wide events: id 45 reloads the list, 44 delivers a captured photo, and 3 closes
     * the reward dialog with a success toast.
     */
    @Subscriber
    private void updateUser(EventBusMessage message) {
        switch (message.getMessageId()) {
            case 45:
                onDataRefresh();
                break;
            case 44:
                // The event payload is an Object array: index 1 holds the fragment type and index
                // 0 the image path. Example: obj = {path, 2} is compressed and uploaded only by
                // the fragment whose type is 2, using the orderNo saved by its last camera tap.
                int mType = (int) message.getObj()[1];
                if (mType == type) {
                    String imagePath = (String) message.getObj()[0];
                    compress(imagePath, orderNo);
                }
                break;
            case 3:
                //关闭打赏弹窗
                if(rewardDialog != null){
                    rewardDialog.dismiss();
                    rewardDialog = null;
                    ToastUtil.showShort(BaseApp.getInstance(),"打赏成功");
                }
                break;
        }
    }


    private void compress(String imagePath, String orderNo) {
        // Compresses the image asynchronously and uploads the result. The original imagePath is
        // passed to the presenter along with the compressed file.
        Luban.with(getActivity())
                .load(imagePath)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression. The path is
                        // lowercased first, so "shot.GIF" matches too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        String path = file.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            // orderNo is sent as a text part. String.valueOf turns a null order
                            // number into the text "null" instead of failing.
                            RequestBody requestBodyOrderNo = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(orderNo));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                            // The image part is named "file" and keeps the compressed file's name.
                            // It is declared image/jpg whatever the source format.
                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                            mPresenter.postOrderPhotoAdd(requestBodyOrderNo, body, imagePath);
                        }
                    }

                    // If compression fails, nothing is uploaded and the user is told.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.showShort(BaseApp.getInstance(), "图片压缩失败，请重新拍照");
                    }
                })
                .launch();
    }


    //下载图片
    private void downloadPhoto(String url) {
        // Glide loads the URL as a Bitmap, and FileUtil.saveImage runs only once the load
        // succeeds. No failure callback is overridden, so this method does not report a failed
        // load.
        Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {

                        FileUtil.saveImage(resource);
                    }
                });
    }

    @Override
    public void postRewardAmountConfigSuccess(AmountConfigBean bean, String orderno) {
        // A new dialog is built for each config response and kept in rewardDialog so that event 3
        // can close it. The chosen amount is sent with the order number this response was
        // requested for.
        rewardDialog = new RewardDialog(getActivity());
        rewardDialog.setData(bean.getRet());
        rewardDialog.setBackground(R.drawable.shape_bg_bf000000_corner_0dp);
        rewardDialog.setOnclickListener(new RewardDialog.OnclickListener() {
            @Override
            public void onClick(String money) {
                mPresenter.postPayRewardCharge(orderno, money);
            }
        });
        rewardDialog.showPopupWindow();
    }

    public IWXAPI msgApi;
    @Override
    public void postPayRewardChargeSuccess(PayWxBean baseResponse) {
        // The API object is created with the app id literal given here, while the request carries
        // the app id from the charge data.
        msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        PayReq req = new PayReq();
        PayWxBean.RetBean ret = baseResponse.getRet();
        // If ret or charge is missing, no request is sent and nothing is shown. Every request
        // field except packageValue, which is fixed, comes from the server's charge data.
        if (ret != null) {
            PayWxBean.RetBean.ChargeBean charge = ret.getCharge();
            if (charge != null) {
                req.appId = charge.getAppid();
                req.partnerId = charge.getPartnerid();
                req.prepayId = charge.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = charge.getNoncestr();
                req.timeStamp = charge.getTimestamp();
                req.sign = charge.getSign();
                msgApi.sendReq(req);
            }
        }

    }
}
