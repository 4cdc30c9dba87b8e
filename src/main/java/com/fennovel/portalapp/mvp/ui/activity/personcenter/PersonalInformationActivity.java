/*
 * Shows and edits the signed-in member's profile (nickname, avatar, sex, phone and WeChat binding)
 * and also offers a version check, password reset and logout. initData fetches the profile through
 * the presenter, and getMemberInfoSuccess fills the views and records in active whether WeChat is
 * bound. Each edit sends a map with a type code to postMemberAjaxMemberInfo, and its success
 * handler fetches the profile again so the screen shows what the server stored. A new avatar goes
 * from the picture selector through onActivityResult into compress, which encodes it as Base64
 * before upload. For WeChat, sendWx asks for authorisation, the code comes back to updateUser as
 * an EventBus message, and the binding request uses the wxBindType chosen before that.
 */
package com.fennovel.portalapp.mvp.ui.activity.personcenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.GlobalHttpHandlerImpl;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.Base64FileUtil;
import com.fennovel.portalapp.app.utils.GlideEngine;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerPersonalInformationComponent;
import com.fennovel.portalapp.mvp.contract.personcenter.PersonalInformationContract;
import com.fennovel.portalapp.mvp.model.entity.GetMemberInfoBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;
import com.fennovel.portalapp.mvp.presenter.personcenter.PersonalInformationPresenter;
import com.fennovel.portalapp.mvp.ui.activity.login.ForgetPwdActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ChangeAvatarDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ChangeSexDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.NickEditDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.WeChatBindDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The contract's view side; every user action goes through mPresenter, so injection in
 * setupActivityComponent must happen before initData runs.
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements PersonalInformationContract.View {


    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_wx_nick)
    TextView tvWxNick;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private ProgressDialogUtils mProgressDialogUtils;


    /**
     * These values are sent as "type" in each profile-update map to say which field changed; the
     * code shown never reassigns them.
     */
    private int TYPE_EDIT_NICK = 1;
    private int TYPE_DEFAULT = 2;
    private int TYPE_EDIT_PHOTO = 3;
    private int TYPE_EDIT_SEX = 4;
    private static final int CARD_RESULT = 189;


    private ChangeAvatarDialog changeAvatarDialog;

    /**
     * Created lazily on the first sendWx call and reused after that.
     */
    public IWXAPI msgApi;


    /**
     * Whether WeChat is bound, according to the last profile fetch. It is false until the first
     * fetch succeeds, so tapping the WeChat row before then starts authorisation instead of
     * offering to unbind.
     */
    private boolean active;
    private WeChatBindDialog weChatBindDialog;
    private String wxCode;
    /**
     * Set to 1 for a plain bind started from the WeChat row and to 2 after the user confirms the
     * prompt in postSaveMemberBindingSuccess. updateUser reads it when the auth code arrives, so
     * it must be set before sendWx.
     */
    private int wxBindType = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with this activity as the contract view and injects the
        // presenter that initData and the click handlers rely on.
        DaggerPersonalInformationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_information; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranStatusBar(this,true);
        setTitle("个人信息");
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // One bind dialog is kept for the activity's life and reconfigured on each use, because
        // the unbind prompt and the rebind prompt both reuse it.
        weChatBindDialog = new WeChatBindDialog(this);
        // The result arrives in getMemberInfoSuccess.
        mPresenter.getMemberInfo();
    }


    @OnClick({2131362611, 2131362569, 2131362530, 2131363396, 2131362591, 2131362537, 2131362599})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_version:
                Beta.checkUpgrade(true, false);
                break;
            case R.id.ll_avatar:
                // A new avatar dialog is built on each tap and kept in the field so that
                // postMemberAjaxMemberInfoSuccess can close it once an upload or reset succeeds.
                changeAvatarDialog = new ChangeAvatarDialog(this);
                changeAvatarDialog.setOnClickListener(new ChangeAvatarDialog.OnClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        switch (v.getId()) {
                            // The camera uses request code 189 and the gallery uses 188;
                            // onActivityResult handles both the same way. The dialog stays open
                            // while the picture is processed.
                            case R.id.tv_camera:
                                //打开相机
                                PictureSelector.create(PersonalInformationActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .isCamera(true)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(189);
                                break;
                            case R.id.tv_photo:
                                //打开相册
                                PictureSelector.create(PersonalInformationActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(188);
                                break;
                            // Resets the avatar by sending only the TYPE_DEFAULT type, with no
                            // photo data.
                            case R.id.tv_default:
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", TYPE_DEFAULT);
                                mPresenter.postMemberAjaxMemberInfo(map);
                                break;
                            case R.id.tv_cancel:
                                changeAvatarDialog.dismiss();
                                break;
                        }
                    }
                });
                changeAvatarDialog.showPopupWindow();
                break;
            case R.id.ll_nick:
                // Whatever text the dialog passes back is sent unchanged as "nickname".
                NickEditDialog nickEditDialog = new NickEditDialog(this);
                nickEditDialog.setOnClickListener(content -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", TYPE_EDIT_NICK);
                    map.put("nickname", content);
                    mPresenter.postMemberAjaxMemberInfo(map);
                });
                nickEditDialog.showPopupWindow();
                break;
            case R.id.ll_rest_pwd:
                // Reuses the forgotten-password screen for a password reset; the forget_pwd_type
                // extra selects its mode.
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("forget_pwd_type", 1);
                startActivity(intent);
                break;
            case R.id.ll_sex:
                ChangeSexDialog changeSexDialog = new ChangeSexDialog(PersonalInformationActivity.this);
                changeSexDialog.setOnClickListener(new ChangeSexDialog.OnClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        // Male is sent as sex 2 and female as 3, and cancel sends nothing. The
                        // dialog closes right away instead of waiting for the server's reply.
                        Map<String, Object> map = new HashMap<>();
                        switch (v.getId()) {
                            case R.id.tv_male:
                                map.put("type", TYPE_EDIT_SEX);
                                map.put("sex", 2);
                                mPresenter.postMemberAjaxMemberInfo(map);
                                changeSexDialog.dismiss();
                                break;
                            case R.id.tv_female:
                                map.put("type", TYPE_EDIT_SEX);
                                map.put("sex", 3);
                                mPresenter.postMemberAjaxMemberInfo(map);
                                changeSexDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                changeSexDialog.dismiss();
                                break;
                        }
                    }
                });
                changeSexDialog.showPopupWindow();
                break;
            case R.id.tv_login_out:
                new AlertDialog.Builder(mContext)
                        .setMessage("确定要退出登录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The steps run in this order: close every open activity, wipe the
                                // stored login data, log out of the NIM service, then open the
                                // login screen in a new task with the old task cleared, so Back
                                // can't return to a signed-in page.
                                AppManager.getAppManager().killAll();
                                GlobalHttpHandlerImpl.clearLoginInfo(mContext);
                                NIMClient.getService(AuthService.class).logout();
                                Intent intent = new Intent(mContext, OneKeyLoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ArmsUtils.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
            case R.id.ll_wechat:
                wxBindType = 1;
                // When WeChat is already bound the dialog offers to unbind; otherwise
                // authorisation starts at once.
                if (active) {
                    weChatBindDialog.setActive(active);
                    weChatBindDialog.setOnClickListener(new WeChatBindDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            // active is read when the dialog button is tapped, not when the
                            // listener is set, so a profile refresh in between changes what
                            // happens.
                            if (active) {
                                mPresenter.postDeleteMemberBinding();
                            }
                        }
                    });
                    weChatBindDialog.showPopupWindow();
                } else {
                    sendWx();
                }
        }
    }

    private void sendWx() {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }

        // sendReq only sends the request; the authorisation code is handled later in updateUser,
        // not returned here.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        msgApi.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is read before resultCode is checked, but it is only used when the result is
        // OK.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 189:
                case 188:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imagePath = selectList.get(0).getRealPath();
                    } else {
                        if (selectList.get(0).getPath().startsWith("content://")) {
                            //图片选择成功，拿到相册图片的路径，对图片进行二次处理
                            imagePath = selectList.get(0).getAndroidQToPath();
                        } else {
                            imagePath = selectList.get(0).getPath();
                        }
                    }
                    // imagePath hands the picked file to compress, which overwrites it with the
                    // compressed file's path.
                    compress();
                    break;
            }
        }
    }

    /**
     * 压缩
     */
    private void compress() {
        // Compresses imagePath asynchronously, then uploads the result as Base64 with
        // TYPE_EDIT_PHOTO. When that upload succeeds, the avatar dialog closes and the profile
        // reloads.
        Luban.with(this)
                .load(imagePath) // 传入要压缩的图片
                .ignoreBy(100) // 忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // An empty path, or one ending in .gif in any letter case (for example
                        // "A.GIF"), fails the predicate, so Luban does not compress it.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }) // 设置压缩规则
                .setCompressListener(new OnCompressListener() { // 设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        imagePath = file.getPath();
                        // The compressed file is decoded to a Bitmap and then encoded as a Base64
                        // string, so the whole image travels inside the request map under "photo".
                        if (!TextUtils.isEmpty(imagePath)) {
                            Bitmap bitmapFromUri = Base64FileUtil.getBitmapFromUri(PersonalInformationActivity.this, imagePath);
                            String base64 = Base64FileUtil.bitmapToBase64(bitmapFromUri);
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", TYPE_EDIT_PHOTO);
                            map.put("photo", base64);
                            mPresenter.postMemberAjaxMemberInfo(map);
                        }
                    }

                    // When compression fails, nothing is uploaded and a message is shown.
                    @Override
                    public void onError(Throwable e) {
                        showErrorMsg("图片压缩失败，请重试");
                    }
                }).launch();//启动压缩
    }

    /**
     * Shared by onActivityResult, which stores the picked image's path, and compress, which
     * replaces it with the compressed file's path.
     */
    private String imagePath;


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
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors appear as a short toast, while showMessage uses a snackbar.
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
    public void getMemberInfoSuccess(GetMemberInfoBean baseResponse) {
        // Each view takes its value straight from ret. active is updated here and decides what the
        // WeChat row does next.
        GetMemberInfoBean.RetBean ret = baseResponse.getRet();
        tvNick.setText(ret.getNickname());
        tvSex.setText(ret.getSex());
        tvWxNick.setText(ret.getWeixinNick());
        active = ret.isActive();
        tvPhone.setText(ret.getAccount());

        // Shows the avatar cropped to a circle; the default icon is shown while loading and when
        // the photo fails to load.
        Glide.with(mContext)
                .load(ret.getPhoto())
                .placeholder(R.drawable.icon_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_avatar)
                .into(ivAvatar);

        // These two EventBus messages go out after every successful load, including the reloads
        // that follow edits and binding changes.
        EventBus.getDefault().post(new EventBusMessage(29));
        EventBus.getDefault().post(new EventBusMessage(7));
    }

    @Override
    public void postMemberAjaxMemberInfoSuccess(BaseResponse baseResponse) {
        // This is null until the avatar row has been tapped; nickname and sex edits also end up
        // here.
        if (changeAvatarDialog != null) {
            changeAvatarDialog.dismiss();
        }
        // Reloads from the server instead of patching the views locally.
        mPresenter.getMemberInfo();
    }

    @Override
    public void postSaveMemberBindingSuccess(SaveMemberBindingBean saveMemberBindingBean) {
        // When ret.getActive() is 1, the same dialog is reused to show the server's tip.
        // Confirming it sets wxBindType to 2 and starts authorisation again, so the next code is
        // saved with type 2. A null response or null ret skips the prompt.
        mPresenter.getMemberInfo();
        weChatBindDialog.dismiss();
        if (saveMemberBindingBean != null) {
            SaveMemberBindingBean.RetBean ret = saveMemberBindingBean.getRet();
            if (ret != null) {
                if (ret.getActive() == 1) {
                    weChatBindDialog.setText(ret.getTip());
                    weChatBindDialog.setOnClickListener(new WeChatBindDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            wxBindType = 2;
                            sendWx();
                        }
                    });
                    weChatBindDialog.showPopupWindow();
                }
            }
        }
    }

    @Override
    public void postDeleteMemberBindingSuccess(BaseResponse baseResponse) {
        // weChatBindDialog is created in initData, so this check only matters if the callback
        // arrives before initData has run.
        mPresenter.getMemberInfo();
        if (weChatBindDialog != null) {
            weChatBindDialog.dismiss();
        }
    }

    /**
     * Every message except id 26 is ignored. The first payload element is cast to String, and the
     * bind type is whatever wxBindType held when sendWx was called.
     */
    @Subscriber
    private void updateUser(EventBusMessage message) {
        //收到微信授权 code 后提交绑定
        if (message.getMessageId() == 26) {
            wxCode = (String) message.getObj()[0];
            mPresenter.postSaveMemberBinding(wxCode, wxBindType);
        }
    }
}
