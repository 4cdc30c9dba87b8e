/*
 * Chat view holder for temporary task messages: binding shows either a duration row or the text
 * content from a TaskInfoAttachment, and a tap fetches the task's details from ScheduleService by
 * the attachment's temporary id, then shows them in a TemporaryTaskDetailDialog.
 * getDefaultTransformer wraps that request so a progress dialog appears on subscribe and closes
 * when the request ends. Both dialogs are created lazily on first use and kept in fields, so later
 * taps reuse the same instances.
 */
package com.fennovel.portalapp.im;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseProgressDialogUtils;
import com.jess.arms.net.NetWorkManager;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.TaskInfoAttachment;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.api.service.ScheduleService;
import com.fennovel.portalapp.mvp.model.entity.TemporaryInfoBean;
import com.fennovel.portalapp.mvp.ui.widget.dialog.TemporaryTaskDetailDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 临时任务消息
 */

public class MsgViewHolderTaskInfo extends MsgViewHolderBase {
    private TextView title;
    private TextView content;
    private RelativeLayout rvRecord;
    private TextView tvRecord;
    private TemporaryTaskDetailDialog mTemporaryTaskDetailDialog;
    private BaseProgressDialogUtils mProgressDialogUtils;


    public MsgViewHolderTaskInfo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_task_info;
    }

    @Override
    public void inflateContentView() {
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        rvRecord = (RelativeLayout) findViewById(R.id.rl_record);
        tvRecord = (TextView) findViewById(R.id.tv_record);
    }

    @Override
    public void bindContentView() {
        TaskInfoAttachment taskInfoAttachment = (TaskInfoAttachment) message.getAttachment();
        title.setText(taskInfoAttachment.getTitle());
        // A non-empty duration selects the recording layout, showing the row and its label and
        // hiding content; otherwise the reverse, so each bind sets all three views' visibility
        // whatever the previous message showed.
        if (!TextUtils.isEmpty(taskInfoAttachment.getDuration())) {
            rvRecord.setVisibility(View.VISIBLE);
            tvRecord.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            tvRecord.setText(taskInfoAttachment.getDuration());
        } else {
            rvRecord.setVisibility(View.GONE);
            tvRecord.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setText(taskInfoAttachment.getContent());
        }
    }

    protected int leftBackground() {
        return R.drawable.nim_message_item_left_new;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_white;
    }

    @Override
    public void onItemClick() {
        final TaskInfoAttachment attachment = (TaskInfoAttachment) message.getAttachment();
        // The Retrofit service is created from the shared NetWorkManager instance on every tap,
        // and the transformer makes the callbacks below run on the main thread.
        NetWorkManager.getInstance()
                .getRetrofit()
                .create(ScheduleService.class)
                .getTemporaryInfo(attachment.getTemporaryId())
                .compose(getDefaultTransformer())
                .subscribe(new Observer<TemporaryInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TemporaryInfoBean response) {
                        // A delivered response can still report failure; that case and a transport
                        // error both show the same toast.
                        if (response.isSuccess()) {
                            if (mTemporaryTaskDetailDialog == null) {
                                // Built once per holder; setData replaces its contents with the
                                // fetched task and the attachment's date before every show.
                                mTemporaryTaskDetailDialog = new TemporaryTaskDetailDialog(context, null, false);
                            }
                            mTemporaryTaskDetailDialog.setData(response.getRet(), attachment.getDate());
                            mTemporaryTaskDetailDialog.showPopupWindow();
                        } else {
                            ToastUtil.showShort(context, "获取任务详情失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(context, "获取任务详情失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 给所有请求包装一层进度框
     */
    private <T> ObservableTransformer<T, T> getDefaultTransformer() {
        // The first subscribeOn puts the request itself on the io scheduler; the later
        // subscribeOn(mainThread) only affects subscription above it, so doOnSubscribe creates and
        // shows the progress dialog on the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Created lazily with the holder's context and reused for later requests.
                    if (mProgressDialogUtils == null) {
                        mProgressDialogUtils = new BaseProgressDialogUtils(context);
                    }
                    mProgressDialogUtils.show();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mProgressDialogUtils.dismiss();
                });
    }
}
