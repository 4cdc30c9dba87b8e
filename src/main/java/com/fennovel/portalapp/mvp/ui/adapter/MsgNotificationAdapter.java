/*
 * Shows a paged list of notification messages, each with an icon, title, content, time, a read
 * marker and an optional jump link. A tap opens the message's target and, for a message whose read
 * state is 1, asks the server to update its status. On a successful response the local state
 * becomes 2, the row is rebound so convert hides the marker, and an event bus message is posted
 * for other listeners. LoadMoreModule gives the adapter the library's load-more support.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.net.NetWorkManager;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.api.service.MsgService;
import com.fennovel.portalapp.mvp.model.entity.MsgNotificationBean;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MsgNotificationAdapter extends BaseQuickAdapter<MsgNotificationBean.RetBean.ListBean, BaseViewHolder>
                                    implements LoadMoreModule {
    private boolean mIsSystemMsg;
    public MsgNotificationAdapter(@Nullable List<MsgNotificationBean.RetBean.ListBean> data, boolean isSystemMsg) {
        super(R.layout.item_msg_notification, data);
        this.mIsSystemMsg = isSystemMsg;
        // Navigation happens before the read update and does not depend on it, so a failed request
        // still opens the target.
        setOnItemClickListener((adapter, view, position) -> {
            UIJump.handleTargetBean(getContext(),((MsgNotificationBean.RetBean.ListBean)adapter.getData().get(position)).getTarget());
            // Only state 1 sends a request; a message already in state 2 sends nothing.
            if (((MsgNotificationBean.RetBean.ListBean)adapter.getData().get(position)).getIsRead() == 1){
                // The id is read from the list at click time. The transformer runs the request on
                // the IO scheduler and delivers the response on the main thread, so onNext may
                // change the list and notify the adapter.
                NetWorkManager.getInstance().getRetrofit().create(MsgService.class).updateStatus(((MsgNotificationBean.RetBean.ListBean)adapter.getData().get(position)).getId())
                        .compose(getDefaultTransformer())
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse value) {
                                // The local state changes only after the server reports success,
                                // so an error or a failed response leaves the marker shown.
                                if (value.isSuccess()){
                                    ((MsgNotificationBean.RetBean.ListBean)adapter.getData().get(position)).setIsRead(2);
                                    //刷新页面
                                    adapter.notifyItemChanged(position);

                                    // The code posted here must match the one subscribers listen
                                    // for.
                                    EventBus.getDefault().post(new EventBusMessage(107));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgNotificationBean.RetBean.ListBean data) {
        // Glide loads the icon value into the image view. The unread marker is hidden only when
        // the state is 2.
        Glide.with(getContext()).load(data.getIcon()).into((ImageView) baseViewHolder.getView(R.id.icon));
        baseViewHolder.setText(R.id.title,data.getTitle())
                .setText(R.id.content,data.getContent())
                .setText(R.id.time,data.getTime())
                .setGone(R.id.iv_read_status,data.getIsRead() == 2);
        // An empty or null target text hides the divider, the link label and the arrow together.
        boolean isNoShow = TextUtils.isEmpty(data.getTargetText());
        //如果跳转字符串为空 不显示
        baseViewHolder.setGone(R.id.line,isNoShow)
                .setGone(R.id.tv_view_chat_notification,isNoShow)
                .setGone(R.id.iv_go_detail_notification,isNoShow)
                .setText(R.id.tv_view_chat_notification,data.getTargetText());

        //设置最后一条item的底部间距
        if (baseViewHolder.getAbsoluteAdapterPosition() == getData().size() - 1) {
            // Only the last row gets a 12dp bottom margin, so the list ends with spacing; other
            // rows get 0 and the 12dp top margin sets the gap between rows. New params are built
            // on every bind, so a recycled holder never keeps the last row's margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UIUtils.dp2px(10), UIUtils.dp2px(12), UIUtils.dp2px(10), UIUtils.dp2px(12));
            baseViewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UIUtils.dp2px(10), UIUtils.dp2px(12), UIUtils.dp2px(10), UIUtils.dp2px(0));
            baseViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns a transformer that runs the request on the IO scheduler and delivers results on the
     * main thread, where views can be updated.
     */
    private <T> ObservableTransformer<T, T> getDefaultTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
