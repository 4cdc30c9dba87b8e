/*
 * Runs the bank-transfer screen for one order. It reads the trade number and amount from the
 * launching Intent, asks the presenter for the account details, and fills a four-row list with
 * them. The user may scan a bank-card picture, which is sent as Base64; the returned bank name and
 * number fill bankInfo and the card fields. The user must also pick one proof picture, stored in
 * imagePath. Confirm sends bankInfo, the amount, the trade number and that picture as a multipart
 * form. On success the screen posts an EventBus message and closes.
 */
package com.fennovel.portalapp.mvp.ui.activity.pay;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.Base64FileUtil;
import com.fennovel.portalapp.app.utils.GlideEngine;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerBankTransferComponent;
import com.fennovel.portalapp.mvp.contract.pay.BankTransferContract;
import com.fennovel.portalapp.mvp.model.entity.BankTransferBean;
import com.fennovel.portalapp.mvp.model.entity.GetBaseBankNameByBean;
import com.fennovel.portalapp.mvp.model.entity.TransferInfoBean;
import com.fennovel.portalapp.mvp.presenter.pay.BankTransferPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.BankTransferTopAdapter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 银行转账
 */
public class BankTransferActivity extends BaseActivity<BankTransferPresenter> implements BankTransferContract.View {
    @BindView(R.id.rv_top)
    RecyclerView rvTop;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    /**
     * Request code for the card picture; the proof picture uses the literal 188, and
     * onActivityResult uses these codes to tell the two results apart.
     */
    private static final int CARD_RESULT = 189;

    /**
     * Row models built in initData in the same order as titles; getTransferInfoSuccess writes them
     * by index 0 to 3, so that order must stay fixed.
     */
    private List<BankTransferBean> datasTop;
    private String[] titles = new String[]{"企业全称", "开  户  行", "银行账号", "转账金额"};
    /**
     * Empty start values shown until transferInfo answers; this array needs at least as many
     * entries as titles, or the setup loop goes out of bounds.
     */
    private String[] values = new String[]{"", "", "", ""};

    private BankTransferTopAdapter bankTransferAdapterTop;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Path of the chosen proof picture; while null or empty, upload stops at its first check.
     */
    private String imagePath;
    private String mTradeNo;
    private double amount;//转账金额
    private String cardPath;
    /**
     * Set only by a card scan that returns data; upload refuses to send while this is null.
     */
    private GetBaseBankNameByBean.RetBean bankInfo;
    /**
     * Account details from transferInfo; null until that call answers, and copyTextAll does
     * nothing meanwhile.
     */
    private TransferInfoBean.RetBean ret;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBankTransferComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bank_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("银行转账");
        // With no "amount" extra, the amount defaults to 0.
        mTradeNo = getIntent().getStringExtra("tradeNo");
        amount = getIntent().getDoubleExtra("amount", 0);
        datasTop = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            BankTransferBean bean = new BankTransferBean();
            bean.setName(titles[i]);
            bean.setValue(values[i]);
            // Only the first three rows get a copy action: with four titles, i runs from 0 to 3,
            // and the amount row at i = 3 fails this test.
            if (i < titles.length - 1) {
                bean.setHasCopy(true);
            }
            datasTop.add(bean);
        }
        bankTransferAdapterTop = new BankTransferTopAdapter(datasTop);
        rvTop.setLayoutManager(new LinearLayoutManager(this));
        rvTop.setAdapter(bankTransferAdapterTop);
        // Header row that holds the copy-all action for the account details.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_bank_transfer_header, null);
        TextView tvCopyAll = headerView.findViewById(R.id.tv_copy_all);
        tvCopyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextAll();
            }
        });
        bankTransferAdapterTop.addHeaderView(headerView);
        // The answer arrives in getTransferInfoSuccess; the amount is sent as Java double text, so
        // 100 becomes "100.0".
        mPresenter.transferInfo(mTradeNo, String.valueOf(amount));
    }

    //复制全部文本
    private void copyTextAll() {
        if (ret != null) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies three lines in the order branch, account name, account number; the amount is
            // left out.
            ClipData mClipData = ClipData.newPlainText("复制", ret.getSubbranch() + "\n" + ret.getCard_name() + "\n" + ret.getCard_no());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort(this, "复制成功");
        }
    }

    @OnClick({R.id.iv_picture, R.id.iv_add, R.id.iv_delete, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                // The card-scan picker allows the camera, and its result comes back under
                // CARD_RESULT.
                PictureSelector.create(BankTransferActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(CARD_RESULT);
                break;
            case R.id.iv_add:
                // The proof picker is limited to one picture, and the result handler reads only
                // the first entry.
                PictureSelector.create(BankTransferActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case R.id.iv_delete:
                // Clearing the path makes upload stop at its empty check until a new picture is
                // picked.
                imagePath = null;
                ivAdd.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                upload();
                break;
        }
    }

    private void upload() {
        // The checks run in order, picture first and then card info, so a missing picture is
        // reported even when the card info is also missing.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showShort(this, "请输入图片地址");
            return;
        }
        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        if (bankInfo != null) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            int bankid1 = bankInfo.getBankId();
            // BigDecimal.valueOf uses the double's string form, so 100.5 is sent as "100.5" and
            // 100 as "100.0".
            BigDecimal amonut1 = BigDecimal.valueOf(amount);
            String bankNo = bankInfo.getBankNo();
            // Each text value goes as its own form part next to the file part named "file".
            RequestBody bankid = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(bankid1));
            RequestBody amonut = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(amonut1));
            RequestBody bankno = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(bankNo));
            RequestBody tradeNo = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(mTradeNo));
            // The reply arrives in transferAddSuccess.
            mPresenter.transferAdd(bankid, amonut, bankno, tradeNo, body);
        } else {
            ToastUtil.showShort(this, "请输入银行卡信息");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The proof picture uses getRealPath, and Glide previews it in place of the
                    // add button.
                    imagePath = selectList.get(0).getRealPath();
                    ivAdd.setVisibility(View.GONE);
                    ivPhoto.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    Glide.with(BankTransferActivity.this)
                            .load(imagePath)
                            .into(ivPhoto);
                    break;
                case CARD_RESULT:
                    cardPath = selectList.get(0).getPath().startsWith("content://")? selectList.get(0).getAndroidQToPath(): selectList.get(0).getPath();
                    // An empty path ends the handler without a request and leaves bankInfo as it
                    // was.
                    if (TextUtils.isEmpty(cardPath)) {
                        return;
                    }
                    Bitmap bitmap = Base64FileUtil.getBitmapFromUri(this, cardPath);
                    String base64 = Base64FileUtil.bitmapToBase64(bitmap);
                    // The picture goes as one Base64 string under "bankImg"; the answer comes back
                    // in getBaseBankNameBy.
                    Map<String, Object> map = new HashMap<>();
                    map.put("bankImg", base64);
                    mPresenter.getBaseBankNameBy(map);
                    break;
            }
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
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty snackbar.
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

    @Override
    public void getTransferInfoSuccess(TransferInfoBean bean) {
        // A null ret leaves the rows unchanged and keeps copy-all idle.
        ret = bean.getRet();
        if (ret != null) {
            datasTop.get(0).setValue(ret.getSubbranch());
            datasTop.get(1).setValue(ret.getCard_name());
            datasTop.get(2).setValue(ret.getCard_no());
            // The amount is shown as double text, so 50 appears as "50.0".
            datasTop.get(3).setValue("" + amount);
            bankTransferAdapterTop.notifyDataSetChanged();
        }
    }

    @Override
    public void transferAddSuccess(BaseResponse baseResponse) {
        // The message is posted before finish, so subscribers are told as this screen closes.
        EventBus.getDefault().post(new EventBusMessage(3));
        finish();
    }


    @Override
    public void getBaseBankInfoBy(BaseResponse baseResponse) {
    }

    @Override
    public void getBaseBankNameBy(GetBaseBankNameByBean getBaseBankNameByBean) {
        // This local ret hides the ret field; only bankInfo is updated from it.
        GetBaseBankNameByBean.RetBean ret = getBaseBankNameByBean.getRet();
        if (ret != null) {
            // A null ret keeps any earlier bankInfo, so a scan that returns nothing leaves the
            // previous card in place.
            bankInfo = ret;
            String bankName = ret.getBankName();
            tvBank.setText(bankName);
            etCardNo.setText(ret.getBankNo());
        }
    }


}
