/*
 * Lists the content items of a temporary task in a dialog, each with optional text and an optional
 * voice recording. Tapping a recording row plays or stops it through the shared MediaUtil
 * instance. mPlayPos and drawable remember which row is playing and its animation. A second tap on
 * the same row stops playback, and a tap on another row switches playback to that row.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.MediaUtil;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import java.util.List;

/**
 * 临时任务弹窗内容适配器
 */
public class TemporaryTaskDialogContentAdapter extends BaseQuickAdapter<ScheduleDayBean.RetBean.TemporaryTaskBean.ContentBean, BaseViewHolder> {

    /**
     * Adapter position of the row now playing, or -1 when nothing plays.
     */
    private int mPlayPos = -1;

    /**
     * Animation of the playing row's icon; stopped before any new playback starts.
     */
    private AnimationDrawable drawable = null;

    public TemporaryTaskDialogContentAdapter(List<ScheduleDayBean.RetBean.TemporaryTaskBean.ContentBean> data) {
        super(R.layout.item_temporary_task_dialog_content, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleDayBean.RetBean.TemporaryTaskBean.ContentBean data) {
        baseViewHolder.setGone(R.id.serviceContent, TextUtils.isEmpty(data.getServiceContent()));
        baseViewHolder.setGone(R.id.rl_record, TextUtils.isEmpty(data.getVoiceFileUrl()));
        if (!TextUtils.isEmpty(data.getServiceContent())) {
            baseViewHolder.setText(R.id.serviceContent, data.getServiceContent());
        }
        if (!TextUtils.isEmpty(data.getVoiceFileUrl())) {
            // The duration is parsed as an integer and multiplied by 1000 before formatting, e.g.
            // "12" becomes 12000; a non-numeric or null duration makes parseInt throw.
            baseViewHolder.setText(R.id.tv_record, MediaUtil.stringForTime(Integer.parseInt(data.getDuration()) * 1000));
        }

        baseViewHolder.getView(R.id.rl_record).setOnClickListener(v -> {
            ImageView ivRecord = (ImageView) baseViewHolder.getView(R.id.iv_record);
            // Stops any current playback first, so at most one recording plays across all rows.
            MediaUtil.getInstance().stop();
            if (drawable != null) {
                drawable.stop();
            }
            // Tapping the playing row again only stops it and resets its icon to the idle image.
            if (mPlayPos == baseViewHolder.getAbsoluteAdapterPosition()) {
                ivRecord.setImageResource(R.drawable.icon_player3);
                mPlayPos = -1;
            } else {
                mPlayPos = baseViewHolder.getAbsoluteAdapterPosition();
                baseViewHolder.setImageResource(R.id.iv_record, R.drawable.audio_animation_list);
                drawable = (AnimationDrawable) ivRecord.getDrawable();
                drawable.start();
                MediaUtil.getInstance().playWebFile(data.getVoiceFileUrl(), getContext());
            }
            // The listener on the shared MediaUtil is replaced on each tap and refers to the
            // tapped row's icon; when it fires it stops the animation, resets that icon and clears
            // mPlayPos.
            MediaUtil.getInstance().setEventListener(() -> {
                if (drawable != null) {
                    drawable.stop();
                }
                ivRecord.setImageResource(R.drawable.icon_player3);
                mPlayPos = -1;
            });
        });

    }


}
