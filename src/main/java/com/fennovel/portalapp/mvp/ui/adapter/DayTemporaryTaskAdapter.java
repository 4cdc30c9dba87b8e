/*
 * Binds one day's temporary tasks: start and end times, either a voice clip or a text note taken
 * from the first content entry, and a status area that can send the task through the onClickItem
 * callback. Voice playback goes through the shared MediaUtil instance. The adapter keeps one
 * playing position and one animation for all rows, so starting a clip in one row stops the clip
 * and animation in any other.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.MediaUtil;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import java.util.List;

public class DayTemporaryTaskAdapter extends BaseQuickAdapter<ScheduleDayBean.RetBean.TemporaryTaskBean, BaseViewHolder> {
    /**
     * Absolute adapter position of the row whose clip is playing, or -1 when none is; a second tap
     * on the same row compares against it to stop playback.
     */
    private int mPlayPos = -1;
    /**
     * Animation of the row currently playing, kept so that the next tap on any row can stop it.
     */
    private AnimationDrawable drawable = null;
    private String mSelectedDate;
    private onClickItem onClickItem;
    public void setSelectedDate(String mSelectedDate) {
        this.mSelectedDate = mSelectedDate;
    }

    public interface onClickItem {
        void sendTaskImClick(String temporaryId);
    }

    public DayTemporaryTaskAdapter(List<ScheduleDayBean.RetBean.TemporaryTaskBean> data, onClickItem onClickItem) {
        super(R.layout.item_day_temporary_task, data);
        this.onClickItem = onClickItem;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleDayBean.RetBean.TemporaryTaskBean temporaryTaskBean) {
        // The end time is hidden when the start is null or the all-day label, so an all-day task
        // shows only one time.
        baseViewHolder.setText(R.id.tv_start_time, temporaryTaskBean.getServiceStartDate())
                .setText(R.id.tv_end_time, temporaryTaskBean.getServiceEndDate())
                .setGone(R.id.tv_end_time, temporaryTaskBean.getServiceStartDate() == null || temporaryTaskBean.getServiceStartDate().equals("全天"));
        List<ScheduleDayBean.RetBean.TemporaryTaskBean.ContentBean> contentBeans = temporaryTaskBean.getContent();
        // Only the first content entry is shown. A voice URL takes precedence over text, so when
        // both exist the text view is hidden.
        if (contentBeans != null && contentBeans.size() > 0) {
            //服务内容
            baseViewHolder.setGone(R.id.tv_service_content, TextUtils.isEmpty(contentBeans.get(0).getServiceContent()));
            //语音
            baseViewHolder.setGone(R.id.rl_record, TextUtils.isEmpty(contentBeans.get(0).getVoiceFileUrl()));
            if (!TextUtils.isEmpty(contentBeans.get(0).getVoiceFileUrl())) {
                // The duration string is parsed and multiplied by 1000 before stringForTime
                // formats it, so "12" becomes 12000. A non-numeric duration throws
                // NumberFormatException here.
                int time = Integer.parseInt(temporaryTaskBean.getContent().get(0).getDuration()) * 1000;
                baseViewHolder.setText(R.id.tv_record, MediaUtil.stringForTime(time));
                baseViewHolder.setGone(R.id.tv_record, false);
                baseViewHolder.setGone(R.id.tv_service_content, true);
            } else if (!TextUtils.isEmpty(contentBeans.get(0).getServiceContent())) {
                baseViewHolder.setText(R.id.tv_service_content, contentBeans.get(0).getServiceContent());
                baseViewHolder.setGone(R.id.tv_record, true);
                baseViewHolder.setGone(R.id.tv_service_content, false);
            }
        } else {
            baseViewHolder.setGone(R.id.rl_record, true).setGone(R.id.tv_service_content, true);
        }
        //点击播放语音
        baseViewHolder.getView(R.id.rl_record).setOnClickListener(view -> {
            ImageView iv_record = baseViewHolder.getView(R.id.iv_record);
            // Any clip is stopped first. A tap on the playing row therefore acts as stop, and a
            // tap on another row switches playback to that row.
            MediaUtil.getInstance().stop();
            if (drawable != null) {
                drawable.stop();
            }
            // Equal positions mean this row's clip was playing, so the icon is reset and nothing
            // new starts.
            if (mPlayPos == baseViewHolder.getAbsoluteAdapterPosition()) {
                iv_record.setImageResource(R.drawable.icon_player3);
                mPlayPos = -1;
            } else {
                mPlayPos = baseViewHolder.getAbsoluteAdapterPosition();

                if (contentBeans != null) {
                    baseViewHolder.setImageResource(R.id.iv_record, R.drawable.audio_animation_list);
                    // The drawable is read back from the view because setImageResource builds the
                    // animation from the list resource.
                    drawable = (AnimationDrawable) iv_record.getDrawable();
                    drawable.start();
                    // Plays the voice URL of the first content entry captured during this bind.
                    MediaUtil.getInstance().playWebFile(contentBeans.get(0).getVoiceFileUrl(), getContext());
                }
            }
            // The listener set here replaces any earlier one on MediaUtil. When it fires, it stops
            // the animation, resets this row's icon and clears mPlayPos.
            MediaUtil.getInstance().setEventListener(() -> {
                if (drawable != null) {
                    drawable.stop();
                }
                iv_record.setImageResource(R.drawable.icon_player3);
                mPlayPos = -1;
            });
        });
        // Status 2 shows the complete icon and no read label. Status 1 shows the send icon, and
        // its click passes the temporary id; a recycled row drops the click of its last task, so a
        // tap on the status of any other task goes to the row.
        baseViewHolder.getView(R.id.ll_status).setOnClickListener(null);
        baseViewHolder.getView(R.id.ll_status).setClickable(false);
        if (temporaryTaskBean.getStatus() == 2) {
            baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.ic_temporary_task_complete);
            //已完成的时候未读TextView设置为空
            baseViewHolder.setText(R.id.tv_read,"");
        } else if (temporaryTaskBean.getStatus() == 1) {
            baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.ic_temporary_task_send_im);
            baseViewHolder.getView(R.id.ll_status).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickItem.sendTaskImClick(temporaryTaskBean.getTemporaryId() );
                }
            });
            //未读TextView
            baseViewHolder.setText(R.id.tv_read, temporaryTaskBean.getIsRead() == 0 ? "" : temporaryTaskBean.getIsRead() == 1 ? "未读" : "已读");
            baseViewHolder.setTextColor(R.id.tv_read, temporaryTaskBean.getIsRead() == 1 ? getContext().getResources().getColor(R.color.color_FFFF6565) : getContext().getResources().getColor(R.color.color_999999));
        } else {
            // Any status other than 1 or 2 clears both the icon and the read label.
            baseViewHolder.setImageResource(R.id.iv_status, 0);
            //未读TextView
            baseViewHolder.setText(R.id.tv_read,"");
        }
    }
}
