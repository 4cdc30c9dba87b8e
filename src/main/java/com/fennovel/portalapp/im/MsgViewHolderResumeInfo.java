/*
 * Chat view holder for resume messages: it fills a card with the person's name, age, zodiac,
 * nation, native place, height, weight, photo and up to two skills taken from a
 * ResumeInfoAttachment, and opens the attachment's customer service URL in WebViewActivity on tap.
 * inflateContentView looks up the ten views into fields that bindContentView later writes, so it
 * must run first.
 */
package com.fennovel.portalapp.im;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.ResumeInfoAttachment;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;

/**
 * 简历消息
 */

public class MsgViewHolderResumeInfo extends MsgViewHolderBase {
    private TextView name;
    private TextView age;
    private TextView zodiac;
    private TextView nation;
    private TextView nativePlace;
    private TextView height;
    private TextView weight;
    private ImageView icon;
    private TextView skill1;
    private TextView skill2;


    public MsgViewHolderResumeInfo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_resume_info;
    }

    @Override
    public void inflateContentView() {
        name = (TextView) findViewById(R.id.tv_server_info_name);
        age = (TextView) findViewById(R.id.tv_server_info_age);
        zodiac = (TextView) findViewById(R.id.tv_server_info_zodiac);
        nation = (TextView) findViewById(R.id.tv_server_info_nation);
        height = (TextView) findViewById(R.id.tv_server_info_height);
        weight = (TextView) findViewById(R.id.tv_server_info_weight);
        nativePlace = (TextView) findViewById(R.id.tv_server_info_native_place);
        skill1 = (TextView) findViewById(R.id.tv_server_info_skill1);
        skill2 = (TextView) findViewById(R.id.tv_server_info_skill2);
        icon = (ImageView) findViewById(R.id.iv_server_info_pic);
    }

    @Override
    public void bindContentView() {
        ResumeInfoAttachment resumeInfoAttachment = (ResumeInfoAttachment) message.getAttachment();

        // Each text falls back to an empty string when the attachment value is null or empty, so
        // every field is overwritten on each bind.
        name.setText(TextUtils.isEmpty(resumeInfoAttachment.getServiceName()) ? "" : resumeInfoAttachment.getServiceName());
        age.setText(TextUtils.isEmpty(resumeInfoAttachment.getServiceAge()) ? "" : resumeInfoAttachment.getServiceAge());
        zodiac.setText(TextUtils.isEmpty(resumeInfoAttachment.getServiceZodiac()) ? "" : resumeInfoAttachment.getServiceZodiac());
        nation.setText(TextUtils.isEmpty(resumeInfoAttachment.getServiceNation()) ? "" : resumeInfoAttachment.getServiceNation());
        nativePlace.setText(TextUtils.isEmpty(resumeInfoAttachment.getServiceNativePlace()) ? "" : resumeInfoAttachment.getServiceNativePlace());
        height.setText(TextUtils.isEmpty(resumeInfoAttachment.getServiceHeight()) ? "" : resumeInfoAttachment.getServiceHeight());
        weight.setText(TextUtils.isEmpty(resumeInfoAttachment.getServiceWeight()) ? "" : resumeInfoAttachment.getServiceWeight());

        // A null or empty skill string becomes "" before splitting, so split is never called on
        // null.
        String[] skills = (TextUtils.isEmpty(resumeInfoAttachment.getServiceSkill()) ? "" : resumeInfoAttachment.getServiceSkill()).split(",");

        // Only the first two comma-separated items are shown; for "cooking,cleaning,childcare"
        // skill1 shows "cooking", skill2 shows "cleaning" and the third is ignored.
        if (skills.length > 0) {
            String skillOne = skills[0];
            // An empty first item, as in ",cleaning", hides skill1 while skill2 can still show
            // "cleaning".
            if (!TextUtils.isEmpty(skillOne)){
                skill1.setVisibility(View.VISIBLE);
                skill1.setText(skillOne);
            }else {
                skill1.setVisibility(View.GONE);
            }


            // With one item, such as "cooking" or "cooking," (String.split drops trailing empty
            // strings), skill2 is hidden.
            if (skills.length > 1) {
                String skillTwo = skills[1];
                if (!TextUtils.isEmpty(skillTwo)){
                    skill2.setVisibility(View.VISIBLE);
                    skill2.setText(skillTwo);
                }else {
                    skill2.setVisibility(View.GONE);
                }
            }else {
                skill2.setVisibility(View.GONE);
            }
        }else {
            skill1.setVisibility(View.GONE);
            skill2.setVisibility(View.GONE);
        }

        // Glide loads the photo asynchronously into the icon view using the holder's context.
        Glide.with(context).load(resumeInfoAttachment.getServicePic()).into(icon);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();

        ResumeInfoAttachment resumeInfoAttachment = (ResumeInfoAttachment) message.getAttachment();

        // The tap opens the attachment's customer service URL rather than anything built from the
        // resume fields.
        WebViewActivity.OpenInstance(context, resumeInfoAttachment.getCustomerServiceUrl(), -1);
    }

    protected int leftBackground() {
        return R.drawable.nim_message_item_left_new;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_white;
    }
}
