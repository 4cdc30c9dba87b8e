package com.fennovel.portalapp.im;

import com.fennovel.portalapp.mvp.ui.activity.ImP2PMoreActivity;
import com.jess.arms.base.EventBusMessage;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ImEventBusTags;
import com.netease.nim.uikit.custom.ActivateSessionAttachment;
import com.netease.nim.uikit.custom.MsgViewHolderActivateSession;
import com.netease.nim.uikit.custom.MsgViewHolderOperationImSession;
import com.netease.nim.uikit.custom.OperationImSessionAttachment;
import com.netease.nim.uikit.custom.OrderInfoAttachment;
import com.netease.nim.uikit.custom.ResumeInfoAttachment;
import com.netease.nim.uikit.custom.TaskInfoAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * Session customisation, set up once in the main process: the parser and the view holders of the
 * app's custom messages, the "more" button of one-to-one chats, and the control messages the
 * server sends (type 52) turned into app events.
 */
public class SessionHelper {

    private static final Observer<List<IMMessage>> receiveObserver = SessionHelper::onMessagesReceived;

    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        NimUIKit.registerMsgItemViewHolder(OrderInfoAttachment.class, MsgViewHolderOrderInfo.class);
        NimUIKit.registerMsgItemViewHolder(TaskInfoAttachment.class, MsgViewHolderTaskInfo.class);
        NimUIKit.registerMsgItemViewHolder(ResumeInfoAttachment.class, MsgViewHolderResumeInfo.class);
        NimUIKit.registerMsgItemViewHolder(ActivateSessionAttachment.class, MsgViewHolderActivateSession.class);
        NimUIKit.registerMsgItemViewHolder(OperationImSessionAttachment.class, MsgViewHolderOperationImSession.class);

        NimUIKit.setSessionMoreAction(SessionTypeEnum.P2P,
                (context, sessionId) -> ImP2PMoreActivity.start(context, sessionId, SessionTypeEnum.P2P));

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
    }

    /**
     * subType 1 (the server ended a session) reloads the session list, 2 updates the latest
     * notice, 3 announces a change of the home order. The payloads are in the order the
     * subscribers read them.
     */
    private static void onMessagesReceived(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            if (!(message.getAttachment() instanceof OperationImSessionAttachment)) {
                continue;
            }
            OperationImSessionAttachment a = (OperationImSessionAttachment) message.getAttachment();
            if (a.getSubType() == OperationImSessionAttachment.SUBTYPE_SERVER_END) {
                EventBus.getDefault().post(new EventBusMessage(ImEventBusTags.reloadCustomMessageList));
            } else if (a.getSubType() == OperationImSessionAttachment.SUBTYPE_UPDATE_LAST_NOTICE_INFO) {
                // Slot 3 (an order id) is not part of a notice payload.
                EventBus.getDefault().post(new EventBusMessage(ImEventBusTags.update_last_notice,
                        a.getLastNoticeContent(), a.getLastNoticeStatus(), a.getLastNoticeTime(), null,
                        a.getLastNoticeUnReadCount()));
            } else if (a.getSubType() == OperationImSessionAttachment.SUBTYPE_UPDATE_HOME_ORDER_INFO) {
                EventBus.getDefault().post(new EventBusMessage(ImEventBusTags.update_home_order_info,
                        a.getOrderInfoId(), a.getOrderInfoStatus(), a.getOrderInfoType(),
                        a.getOrderInfoAppointmentId(), a.getOrderInfoRefresh(), a.getOrderInfoForceUpdate(),
                        a.getOrderInfoUpdateServiceName(), a.getOrderInfoUpdateContent(),
                        a.getOrderInfoShowTooltip()));
            }
        }
    }
}
