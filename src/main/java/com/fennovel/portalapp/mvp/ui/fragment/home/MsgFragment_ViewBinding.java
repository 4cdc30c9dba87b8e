/*
 * Connects MsgFragment's ten @BindView fields to views in its inflated layout and releases them
 * again. The constructor finds each id in the source view with findRequiredViewAsType, which
 * throws when the view is missing or of another type and names the field in the message. unbind
 * sets every field back to null and drops its reference to the fragment, so a second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovel.portalapp.R;

public class MsgFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null after unbind, which is how a repeated unbind is detected.
     */
    private MsgFragment target;

    /**
     * Every lookup is required, so a layout without any of these ids fails here, when the view is
     * created, not at first use.
     */
    public MsgFragment_ViewBinding(MsgFragment target, View source) {
        this.target = target;

        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.tvOpenNotice = Utils.findRequiredViewAsType(source, R.id.tv_open_notice, "field 'tvOpenNotice'", TextView.class);
        target.rlMsgNotice = Utils.findRequiredViewAsType(source, R.id.rl_msg_notice, "field 'rlMsgNotice'", RelativeLayout.class);
        target.companyProfile = Utils.findRequiredViewAsType(source, R.id.companyProfile, "field 'companyProfile'", TextView.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", ImageView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        target.tvOneKeyRead = Utils.findRequiredViewAsType(source, R.id.tv_one_key_read, "field 'tvOneKeyRead'", TextView.class);
        target.tvAllUnReadCount = Utils.findRequiredViewAsType(source, R.id.tv_all_un_read_count, "field 'tvAllUnReadCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgFragment target = this.target;
        // A second unbind reaches this line with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer keeps the fragment reachable.
        this.target = null;

        target.rlNotice = null;
        target.tvOpenNotice = null;
        target.rlMsgNotice = null;
        target.companyProfile = null;
        target.player = null;
        target.tvNoticeTitle = null;
        target.tvNoticeContent = null;
        target.tvNoticeTime = null;
        target.tvOneKeyRead = null;
        target.tvAllUnReadCount = null;
    }
}
