/*
 * Withdraws money from the user's balance. initData asks the presenter for the balance, and
 * getLastMoneySuccess stores it in money and displays it. The "all" button copies that balance
 * into the input. The transfer-out button sends the input text to the presenter. On success the
 * server's message is toasted and the balance is fetched again, so the shown balance follows each
 * withdrawal.
 */
package com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerTransferOutComponent;
import com.fennovel.portalapp.mvp.contract.TransferOutContract;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.LastMoneyBean;
import com.fennovel.portalapp.mvp.presenter.TransferOutPresenter;
import com.fennovel.portalapp.mvp.ui.widget.dialog.BottomPayDialog;

/**
 * 转出
 */
public class TransferOutActivity extends BaseActivity<TransferOutPresenter> implements TransferOutContract.View {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Balance from the latest getLastMoneySuccess. It stays 0.0 until the first response, so
     * tapping "all" before then fills in "0.0".
     */
    private double money;
    /**
     * Created on the first showDialog call and reused on later calls.
     */
    private BottomPayDialog bottomPayDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTransferOutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_transfer_out;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("转出");
        // Loads the balance right after the view is set up, which fills money and tvMoney.
        mPresenter.getLastMoney();
    }

    @OnClick({R.id.tv_all, R.id.tv_transfer_out, 2131362611})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Double.toString formatting, so a balance of 100 fills the field as "100.0".
                etMoney.setText("" + money);
                break;
            case R.id.tv_transfer_out:
                // The trimmed text is passed without parsing, so an empty field is sent as an
                // empty string.
                mPresenter.getPayAjaxCashWithdrawal("" + etMoney.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void showDialog() {

        if (bottomPayDialog == null) {
            bottomPayDialog = new BottomPayDialog(this);

        }
        // Shows the one shared instance each time.
        bottomPayDialog.showPopupWindow();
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
        finish();
    }


    @Override
    public void getIsBindingWxSuccess(IsBindingWxBean baseResponse) {

    }

    @Override
    public void getPayAjaxCashWithdrawalSuccess(BaseResponse baseResponse) {
        // Toasts the server's errmsg through the error path even on success.
        showErrorMsg(baseResponse.getErrmsg());
        // Fetches the balance again so money and tvMoney show the amount after the withdrawal.
        mPresenter.getLastMoney();

    }

    @Override
    public void getLastMoneySuccess(LastMoneyBean baseResponse) {
        // Stores the balance for the "all" button. For example, 12.5 is shown as 当前零钱：12.5元.
        money = baseResponse.getRet().getMoney();
        tvMoney.setText("当前零钱：" + money + "元");
    }
}
