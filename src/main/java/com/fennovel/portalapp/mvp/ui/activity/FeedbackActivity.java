/*
 * Runs the help-feedback screen: the user types up to 500 characters, picks a feedback category
 * and attaches up to nine images, then submits them through the injected presenter. Categories
 * arrive from the presenter in getFeedbackTypeSuccess and fill two parallel lists: display names
 * for the bottom dialog, and type beans at matching indexes, so a chosen row maps straight to a
 * type code. Images travel from the grid adapter's add tile to a popup, then through a permission
 * request into the picture selector. They come back in onActivityResult and are appended to
 * selectList, the same list the grid shows. On submit, each selected image becomes a multipart
 * form part and is handed, with the text and type code, to the presenter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.GlideEngine;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerFeedbackComponent;
import com.fennovel.portalapp.mvp.contract.FeedbackContract;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;
import com.fennovel.portalapp.mvp.presenter.FeedbackPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.GridImageAdapter;
import com.fennovel.portalapp.mvp.ui.widget.dialog.BottomSelectDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 帮助反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    /**
     * Loading dialog used by showLoading and hideLoading; it is created in initData, so those
     * calls need initData to have run first.
     */
    private ProgressDialogUtils mProgressDialogUtils;

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    protected GridImageAdapter adapter;
    /**
     * Images the user has chosen; the adapter is given this same list, so adding or removing here
     * and then calling notifyDataSetChanged updates the grid.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();
    private boolean isOnlyImg = true;   //只显示图片
    protected boolean isCrop = false;
    /**
     * Upper limit for the gallery picker, which is opened with maxSelectNum minus the images
     * already chosen, e.g. 9 - 4 = 5 more.
     */
    protected int maxSelectNum = 9;

    private Map<String, RequestBody> photos = new HashMap<>();

    private SelectPicPopupWindow mSelectPicPopupWindow;
    private BottomSelectDialog bottomSelectDialog;

    /**
     * Row last chosen in the category dialog, passed back as the selected row when the dialog is
     * shown again.
     */
    private int mSelectedPos = 0;
    /**
     * Type code sent with the feedback; it stays 1 until the user picks a category, then takes
     * that bean's type.
     */
    private int mType = 1;

    /**
     * Display names for the category dialog, kept at the same indexes as typeListBeans.
     */
    private List<String> items = new ArrayList<>();


    private List<UserLoginInfoBean.RetBean.TypeListBean> typeListBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, and inject fills mPresenter
        // before the presenter is used in initData.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);

        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("帮助反馈");

        // Grid of three columns; the adapter also gets span 3 and a cap of 9 tiles, matching
        // maxSelectNum and the submit check.
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        adapter.setSpanCount(3);
        rvPhoto.setAdapter(adapter);

        // Requests the categories; the result arrives in getFeedbackTypeSuccess, and until then
        // the dialog has no names to show.
        mPresenter.getFeedbackType();

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                /* 限制500个 */
                if (s.length() > 500) {
                    etFeedback.setText(s.subSequence(0, 500));
                    return;
                }

                tvNum.setText(s.length() + "/500");
            }
        });

        // The dialog reports a row index, and the same index is read from typeListBeans for both
        // the type code and the label.
        bottomSelectDialog = new BottomSelectDialog(
                mContext,
                new BottomSelectDialog.DialogListener() {
                    @Override
                    public void getSelectedPos(int pos) {
                        mSelectedPos = pos;
                        mType = typeListBeans.get(pos).getType();

                        tvType.setText(typeListBeans.get(pos).getName());
                    }
                });

        tvType.setOnClickListener(
                v -> {
                    // Shows the current names with the last chosen row passed as the selection.
                    bottomSelectDialog.show(items, mSelectedPos);
                }
        );

        tvSubmit.setOnClickListener(v -> {

            String content = etFeedback.getText().toString();
            // Empty text blocks submission; text made only of spaces still passes, because isEmpty
            // checks length only.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(mContext, "请输入反馈内容");
                return;
            }

            // Checks the nine-image limit again at submit time, however the images were added.
            if (selectList.size() > 9) {
                ToastUtil.showShort(mContext, "最多只能选择9张照片");
                return;
            }

            photos.clear();
            // FORM sends the body as multipart/form-data; only the list of parts from the built
            // body is passed on.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("", "");

            for (int i = 0; i < selectList.size(); i++) {
                Log.d("Androidfile", "Q:" + selectList.get(i).getAndroidQToPath());

                String imagePath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imagePath = selectList.get(i).getRealPath();
                } else {
                    imagePath = selectList.get(i).getPath().startsWith("content://") ? selectList.get(i).getAndroidQToPath() : selectList.get(i).getPath();
                }

                File file = new File(imagePath);
                // The MIME type is guessed from substrings of the file name, with png as the
                // default. Later checks win, so a.png.jpg gets image/jpg, while photo.jpeg gets
                // image/jpeg because "jpeg" does not contain "jpg".
                String fileType = "image/png";
                if (file.getName().contains("png") || file.getName().contains("PNG")) {
                    fileType = "image/png";
                }

                if (file.getName().contains("jpg") || file.getName().contains("JPG")) {
                    fileType = "image/jpg";
                }

                if (file.getName().contains("jpeg") || file.getName().contains("JPEG")) {
                    fileType = "image/jpeg";
                }

                RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
                // Each image becomes its own part named file, carrying its own file name.
                builder.addFormDataPart("file", file.getName(), requestBody);
            }

            // Hands the chosen type code, the text and the list of form parts to the presenter.
            mPresenter.feedback(mType, content, builder.build().parts());

        });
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
        // General messages go to a snackbar; showErrorMsg uses a short toast instead.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful selector results are used, so a cancelled pick leaves selectList
        // unchanged. New items are appended, adding to any earlier picks.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectListone;
                    selectListone = PictureSelector.obtainMultipleResult(data);

                    selectList.addAll(selectListone);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;


            }
        }
    }

    /**
     * 添加/删除图片点击回调，type 为 1 时删除
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 1 comes from a tile's delete action and removes the image at that position; any
            // other type opens the source popup.
            if (type != 1) {
                showPop();
            } else {
                selectList.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    };

    protected void showPop() {
        // A new popup is built on each call and kept in the field so that itemsOnClick can dismiss
        // it.
        mSelectPicPopupWindow = new SelectPicPopupWindow(FeedbackActivity.this, itemsOnClick);
        mSelectPicPopupWindow.showAtLocation(rvPhoto, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @SuppressLint("NonConstantResourceId")
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed first, whichever button was pressed.
            if (mSelectPicPopupWindow != null) {
                mSelectPicPopupWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    RxPermissions rxPermission = new RxPermissions(FeedbackActivity.this);
                    // The gallery needs permission to read storage; the picker opens only after it
                    // is granted, and a refusal shows a toast.
                    rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(
                                    granted -> {
                                        if (granted) {
                                            // Limited to the slots left, e.g. with 4 images chosen
                                            // the gallery allows 5 more; results come back to
                                            // onActivityResult under CHOOSE_REQUEST.
                                            PictureSelector.create(FeedbackActivity.this)
                                                    .openGallery(isOnlyImg ? PictureMimeType.ofImage() : PictureMimeType.ofAll())
                                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                                    .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                                                    .imageSpanCount(4)// 每行显示个数
                                                    .maxVideoSelectNum(maxSelectNum - selectList.size()) // 视频最大选择数量
                                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                        } else {
                                            Toast.makeText(FeedbackActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                    break;
                case R.id.btn_take_photo:
                    RxPermissions rxPermissionCamera = new RxPermissions(FeedbackActivity.this);
                    // The camera needs its own permission; the shot returns under the same
                    // CHOOSE_REQUEST code, so onActivityResult handles it like a gallery pick.
                    rxPermissionCamera.request(Manifest.permission.CAMERA)
                            .subscribe(
                                    granted -> {
                                        if (granted) {
                                            // 进入相机
                                            PictureSelector.create(FeedbackActivity.this)
                                                    .openCamera(isOnlyImg ? PictureMimeType.ofImage() : PictureMimeType.ofAll())
                                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        } else {
                                            Toast.makeText(FeedbackActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            );
                    break;
                default:
                    break;
            }
        }


    };

    @Override
    public void getFeedbackTypeSuccess(UserLoginInfoBean data) {

        // A null or empty type list leaves both lists as they are. Beans are appended, the names
        // list is rebuilt, and each name is added in the same order as its bean, so dialog rows
        // index typeListBeans directly.
        if (!DataHelper.isListNull(data.getRet().getTypeList())) {
            typeListBeans.addAll(data.getRet().getTypeList());

            items.clear();

            for (int i = 0; i < data.getRet().getTypeList().size(); i++) {
                items.add(data.getRet().getTypeList().get(i).getName());
            }
        }
    }
}
