/*
 * Profile screen for an IM contact. initData reads the contact id from the intent extra stored
 * under IM_PEOPLE_ID, wires the send-message button to open a one-to-one NIM session, and asks the
 * presenter for the profile. showImPeopleInfo then fills in avatar and name. It also shows or
 * hides the job number, phone and linked-data rows and their dividers, depending on which fields
 * are empty.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.GlideRoundedCornersTransform;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.di.component.DaggerImPeopleInfoComponent;
import com.fennovel.portalapp.mvp.contract.ImPeopleInfoContract;
import com.fennovel.portalapp.mvp.model.entity.im.ImPeopleInfoBean;
import com.fennovel.portalapp.mvp.presenter.ImPeopleInfoPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ImPeopleInfoActivity extends BaseActivity<ImPeopleInfoPresenter> implements ImPeopleInfoContract.View {
    /**
     * Public and not final: callers put the contact id under this key, and initData reads it back.
     */
    public static String IM_PEOPLE_ID = "id";

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.job_number)
    TextView jobNumber;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.rl_send_msg)
    RelativeLayout rlSendMsg;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_view_data)
    ImageView ivViewData;
    @BindView(R.id.view_gray_1)
    View viewGray1;
    @BindView(R.id.view_gray_2)
    View viewGray2;
    @BindView(R.id.phone_line)
    View phoneLine;

    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Contact id from the intent; used for the profile request and by the send button when tapped.
     */
    private String mId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerImPeopleInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_im_people_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        mId = getIntent().getStringExtra(IM_PEOPLE_ID);
        // tv_send_msg is looked up directly instead of bound; the lambda reads mId at click time.
        findViewById(R.id.tv_send_msg).setOnClickListener(view -> NimUIKit.startP2PSession(mContext, mId));
        mPresenter.getImSessionInfo(mId);
        setTitle("");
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
    public void showImPeopleInfo(ImPeopleInfoBean data) {
        // Precondition: ret must be non-null, since every field below is read from it without a
        // check.
        ImPeopleInfoBean.RetBean people = data.getRet();
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default);
        requestOptions.optionalTransform(
                new GlideRoundedCornersTransform(AutoSizeUtils.dp2px(mContext, 6),
                        GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext.getApplicationContext()).asBitmap()
                .load(people.getIcon())
                .apply(requestOptions)
                .into(head);
        name.setText(people.getName());
        // The job number row shows the contact id; a null or empty id hides both label and value.
        // For example, id "" sets both to GONE.
        if (TextUtils.isEmpty(people.getId())) {
            tvJobNumber.setVisibility(View.GONE);
            jobNumber.setVisibility(View.GONE);
        }else{
            tvJobNumber.setVisibility(View.VISIBLE);
            jobNumber.setVisibility(View.VISIBLE);
            jobNumber.setText(people.getId());
        }
        // The phone row follows the same rule and also hides its own divider, phoneLine.
        if (TextUtils.isEmpty(people.getPhone())){
            tvPhone.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            phoneLine.setVisibility(View.GONE);
        }else{
            phoneLine.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            phone.setText(people.getPhone());
        }
        // The first gray block is hidden only when both fields are empty; an id without a phone
        // still keeps it visible.
        if (TextUtils.isEmpty(people.getId())&&TextUtils.isEmpty(people.getPhone())){
            viewGray1.setVisibility(View.GONE);
        }else{
            viewGray1.setVisibility(View.VISIBLE);
        }

        // A null target hides the data entry and its gray block; otherwise tapping the text opens
        // the target through UIJump with its code and url.
        if (data.getRet().getTarget() == null) {
            tvData.setVisibility(View.GONE);
            ivViewData.setVisibility(View.GONE);
            viewGray2.setVisibility(View.GONE);
        } else {
            viewGray2.setVisibility(View.VISIBLE);
            tvData.setVisibility(View.VISIBLE);
            ivViewData.setVisibility(View.VISIBLE);
            tvData.setOnClickListener(view -> {
                // The target is read again at click time from the same people object.
                UIJump.goToTarget(this, people.getTarget().getCode(), people.getTarget().getUrl());
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields from the window; they stay null until this line runs.
        ButterKnife.bind(this);
    }
}
