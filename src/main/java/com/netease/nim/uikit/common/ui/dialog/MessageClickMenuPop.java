/*
 * Popup that shows an action menu for one chat message beside the message's view. clickIMessage is
 * the entry point: it stores the message and flag, then measures the anchor on screen. It fills
 * the shared menus list from one of four string arrays chosen by direction and type, and sizes a
 * grid of up to four columns. It then places the window above or below the anchor and shows the
 * matching arrow corner. Tapping an entry hands its label to the listener and dismisses the popup.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.adapter.MessageClickMenuAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class MessageClickMenuPop extends PopupWindow {
    private String TAG = "MessageClickMenuPop";
    // 布局View
    private View rootView;

    private Context mContext;

    /**
     * 弹出框宽
     */
    private int mPopupWindowWidth;

    /**
     * 弹出框高
     */
    private int mPopupWindowHeight;

    private List<String> menus = new ArrayList<>();

    private int mDeviceWidth;

    private int mDeviceHeight;

    private ImageView ivTopLeft;

    private ImageView ivTopRight;

    private ImageView ivBottomLeft;

    private ImageView ivBottomRight;

    private OnItemClickListener onItemClickListener;

    private RecyclerView rvClickMenu;

    private MessageClickMenuAdapter messageClickMenuAdapter;

    private IMMessage clickItem;
    /**
     * 只做记录
     */
    private boolean recordOnly;

    public interface OnItemClickListener {
        void onItemClick(String string);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MessageClickMenuPop(Context context) {
        super(context);

        this.mContext = context;

        // Fixed 375 by 812 dp reference size in pixels; the placement math below uses these
        // values, not the measured display.
        mDeviceWidth = dp2px(375);
        mDeviceHeight = dp2px(812);

        rootView = View.inflate(context, R.layout.pop_message_click_menu, null);
        rvClickMenu = rootView.findViewById(R.id.rv_content);
        ivTopLeft = rootView.findViewById(R.id.iv_top_left);
        ivTopRight = rootView.findViewById(R.id.iv_top_right);
        ivBottomLeft = rootView.findViewById(R.id.iv_bottom_left);
        ivBottomRight = rootView.findViewById(R.id.iv_bottom_right);


        // The adapter shares the menus list, so addMenus and the save entry change what it shows
        // once notified.
        messageClickMenuAdapter = new MessageClickMenuAdapter(menus);
        rvClickMenu.setAdapter(messageClickMenuAdapter);
        messageClickMenuAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only a set listener triggers dismissal; with no listener a tap does nothing and
                // the popup stays open.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(menus.get(position));
                    MessageClickMenuPop.this.dismiss();
                }
            }
        });
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(0);
    }

    public void clickIMessage(View memu, IMMessage item,boolean recordOnly) {
        // Stored before the null check because addMenus reads them through enableRevokeMsg.
        this.clickItem = item;
        this.recordOnly = recordOnly;
        if (memu == null) {
            return;
        }

        int[] loc_int = new int[2];
        try {
            memu.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return;
        }

        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + memu.getWidth();
        location.bottom = location.top + memu.getHeight();


        MsgTypeEnum type = item.getMsgType();

        if (item.getDirect() == MsgDirectionEnum.Out) {
            // Text messages and robot messages not sent by the robot get the text menu; the robot
            // branch casts the attachment to RobotAttachment.
            if (type == MsgTypeEnum.text || (type == MsgTypeEnum.robot && item.getAttachment() != null && !((RobotAttachment) item.getAttachment()).isRobotSend())) {

                addMenus(R.array.right_text_message_click_menu);
            } else {

                addMenus(R.array.right_other_message_click_menu);
            }
        } else {
            if (type == MsgTypeEnum.text || (type == MsgTypeEnum.robot && item.getAttachment() != null && !((RobotAttachment) item.getAttachment()).isRobotSend())) {

                addMenus(R.array.left_text_message_click_menu);
            } else {

                addMenus(R.array.left_other_message_click_menu);
            }
        }





        // The save entry is appended after the array entries, so for images and videos it is
        // always last.
        if(type == MsgTypeEnum.image||type == MsgTypeEnum.video){
            menus.add("保存");
        }

        // Each entry takes 57 dp: 3 entries give 171 dp, and 5 or more are capped at 228 dp, four
        // columns wide.
        mPopupWindowWidth = dp2px(menus.size() > 4 ? 228 : menus.size() * 57);

        rvClickMenu.setLayoutManager(new GridLayoutManager(mContext, menus.size() > 4 ? 4 : menus.size()));

        messageClickMenuAdapter.notifyDataSetChanged();

        mPopupWindowHeight = dp2px(85);

        int x;
        if (item.getDirect() == MsgDirectionEnum.Out) {
            // Outgoing messages align right with an 81 dp margin; at density 2 with 3 entries, x =
            // 750 - 342 - 162 = 246 px.
            x = mDeviceWidth - mPopupWindowWidth - dp2px(81);
        } else {
            x = dp2px(81);
        }
        int y;

        // The anchor's vertical centre decides the side: below half the reference height the popup
        // goes above with a bottom arrow, otherwise below with a top arrow, both 4 dp from the
        // anchor.
        int half = location.top + memu.getHeight() / 2;

        if(half > mDeviceHeight/2){
            y = location.top - mPopupWindowHeight - dp2px(4);
            if (item.getDirect() == MsgDirectionEnum.Out) {

                ivBottomRight.setVisibility(View.VISIBLE);
                ivBottomLeft.setVisibility(View.INVISIBLE);
                ivTopLeft.setVisibility(View.INVISIBLE);
                ivTopRight.setVisibility(View.INVISIBLE);
            } else {

                ivBottomRight.setVisibility(View.INVISIBLE);
                ivBottomLeft.setVisibility(View.VISIBLE);
                ivTopLeft.setVisibility(View.INVISIBLE);
                ivTopRight.setVisibility(View.INVISIBLE);
            }
        }else {
            y = location.bottom + dp2px(4);

            if (item.getDirect() == MsgDirectionEnum.Out) {

                ivBottomRight.setVisibility(View.INVISIBLE);
                ivBottomLeft.setVisibility(View.INVISIBLE);
                ivTopLeft.setVisibility(View.INVISIBLE);
                ivTopRight.setVisibility(View.VISIBLE);
            } else {

                ivBottomRight.setVisibility(View.INVISIBLE);
                ivBottomLeft.setVisibility(View.INVISIBLE);
                ivTopLeft.setVisibility(View.VISIBLE);
                ivTopRight.setVisibility(View.INVISIBLE);
            }

        }
        showAtLocation(memu, Gravity.NO_GRAVITY, x, y);

    }

    /**
     * Rounds to the nearest pixel: 57 dp at density 2.75 gives 156.75 + 0.5, truncated to 157.
     */
    public int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Clears first so repeated calls don't accumulate entries from earlier messages.
     */
    private void addMenus(int resId) {
        menus.clear();
        String[] strings = mContext.getResources().getStringArray(resId);
        for (int i = 0; i < strings.length;i++) {
            // 不可撤回时，从撤回项起不再添加
            if (strings[i].equals("撤回") && !enableRevokeMsg()) {
                // Stopping here drops the revoke entry and every entry after it in the array.
                break;
            }
            menus.add(strings[i]);
        }
    }

    private boolean enableRevokeMsg() {

        // Revoking needs a successful send, no match in the revoke filter, and recordOnly false;
        // after that, a message older than 120000 ms (two minutes) is rejected.
        if (clickItem.getStatus() == MsgStatusEnum.success && !NimUIKitImpl.getMsgRevokeFilter().shouldIgnore(clickItem) && !recordOnly) {
            if (System.currentTimeMillis() - clickItem.getTime() > 120000L) {
                return false;
            }
            // Outgoing messages inside the window can always be revoked; incoming ones only
            // through the team rule below.
            if (clickItem.getDirect() == MsgDirectionEnum.Out) {
                return true;
            }

            // 对于群消息，如果是群主或管理员，那么可以撤回本条消息
            if (NimUIKit.getOptions().enableTeamManagerRevokeMsg && clickItem.getSessionType() == SessionTypeEnum.Team) {
                TeamMember member = NimUIKit.getTeamProvider().getTeamMember(clickItem.getSessionId(), NimUIKit.getAccount());
                // A missing team member record gives false.
                return member != null && (member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager);
            }
        }

        return false;
    }

}
