/*
 * Carries a session-operation message (type 52) whose payload takes one of three shapes, chosen by
 * an integer subType: session end with id and serverState, a last-notice summary, or order info.
 * parseData unwraps an optional "data" envelope and reads subType. It then fills only the matching
 * group, flattening the nested notice and order objects into fields and giving some absent order
 * keys defaults. packData does the reverse from the flattened fields, nesting the notice and order
 * values again. Fields outside the current subtype's group keep whatever values they had before.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;

public class OperationImSessionAttachment extends CustomAttachment {
    /**
     * Keys for the top-level payload; the notice and order keys below are looked up inside their
     * own nested objects, which is why "id" and "status" can each appear twice without clashing.
     */
    private static final String KEY_SUBTYPE = "subType";
    private static final String KEY_ID = "id";
    private static final String KEY_SERVER_STATE = "serverState";
    private static final String KEY_LAST_NOTICE = "lastNoticeInfo";
    private static final String KEY_ORDER_INFO = "orderInfo";
    private static final String KEY_LAST_NOTICE_TIME = "time";
    private static final String KEY_LAST_NOTICE_UN_READ_COUNT = "unReadCount";
    private static final String KEY_LAST_NOTICE_CONTENT = "content";
    private static final String KEY_LAST_NOTICE_STATUS = "status";
    private static final String KEY_LAST_NOTICE_TITLE = "title";
    private static final String KEY_ORDER_INFO_ID = "id";
    private static final String KEY_ORDER_INFO_STATUS = "status";
    private static final String KEY_ORDER_INFO_TYPE = "type";
    private static final String KEY_ORDER_INFO_APPOINTMENT_ID = "appointmentId";
    private static final String KEY_ORDER_INFO_REFRESH = "refresh";
    private static final String KEY_ORDER_INFO_FORCE_UPDATE = "forceUpdate";
    private static final String KEY_ORDER_INFO_UPDATE_NAME = "updateServiceName";
    private static final String KEY_ORDER_INFO_UPDATE_CONTENT = "updateContent";
    private static final String KEY_ORDER_INFO_SHOW_TOOL_TIP = "showTooltip";
    /**
     * Raw nested order object from the last subtype-3 parse; packData builds its own local object
     * and never writes this field.
     */
    private JSONObject orderInfo;
    /**
     * Compared against subType in both parseData and packData; a subType equal to none of them
     * parses and packs only the subType key.
     */
    public static int SUBTYPE_SERVER_END = 1;
    public static int SUBTYPE_UPDATE_LAST_NOTICE_INFO = 2;
    public static int SUBTYPE_UPDATE_HOME_ORDER_INFO = 3;
    /**
     * Chooses which field group parseData fills and packData writes.
     */
    private int subType;
    // 服务端结束回话
    private String id;
    /**
     * Read with getInteger, so a missing key unboxes null and throws, which parseData catches.
     */
    private int serverState;
    // 最近一条通知
    private JSONObject lastNotice;

    /**
     * Flattened copies of the nested notice fields, assigned only when lastNoticeInfo is present.
     */
    private String lastNoticeTime;
    private int lastNoticeUnReadCount;
    private String lastNoticeContent;
    private int lastNoticeStatus;

    private String lastNoticeTitle;
    // 订单信息
    private int orderInfoId;
    /**
     * Order fields, filled only when orderInfo is present; status, refresh and showTooltip get
     * defaults when absent, and the others are required.
     */
    private int orderInfoStatus;
    private int orderInfoType;
    private int orderInfoAppointmentId;
    private int orderInfoRefresh;
    private int orderInfoForceUpdate;
    private String orderInfoUpdateServiceName;
    private String orderInfoUpdateContent;
    private int orderInfoShowTooltip;

    public OperationImSessionAttachment() {
        super(CustomAttachmentType.operationImSession);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Accepts both {"data": {...}} and a bare payload; if "data" maps to null, data becomes
        // null and the first read inside the try throws and is caught.
        if (data.containsKey("data")) {
            data = data.getJSONObject("data");
        }
        // Any exception is printed and ends parsing: fields assigned before it keep their new
        // values, and later ones keep their old ones.
        try {
            // A missing subType unboxes null and throws here, so nothing else is parsed.
            subType = data.getInteger(KEY_SUBTYPE);
            if (subType == SUBTYPE_SERVER_END) {
                id = data.getString(KEY_ID);
                serverState = data.getInteger(KEY_SERVER_STATE);
            } else if (subType == SUBTYPE_UPDATE_LAST_NOTICE_INFO) {
                lastNotice = data.getJSONObject(KEY_LAST_NOTICE);
                // An absent notice object leaves the flattened notice fields untouched; a missing
                // unReadCount or status throws and skips the fields after it.
                if (lastNotice != null) {
                    lastNoticeTime = lastNotice.getString(KEY_LAST_NOTICE_TIME);
                    lastNoticeUnReadCount = lastNotice.getInteger(KEY_LAST_NOTICE_UN_READ_COUNT);
                    lastNoticeContent = lastNotice.getString(KEY_LAST_NOTICE_CONTENT);
                    lastNoticeStatus = lastNotice.getInteger(KEY_LAST_NOTICE_STATUS);
                    lastNoticeTitle = lastNotice.getString(KEY_LAST_NOTICE_TITLE);
                }
            } else if (subType == SUBTYPE_UPDATE_HOME_ORDER_INFO) {
                orderInfo = data.getJSONObject(KEY_ORDER_INFO);
                if (orderInfo != null) {
                    orderInfoId = orderInfo.getInteger(KEY_ORDER_INFO_ID);
                    // status is optional. An order like
                    // {"id":7,"type":1,"appointmentId":3,"forceUpdate":0} yields orderInfoStatus
                    // 0, refresh 1 and showTooltip 2. A key present with a null value still throws
                    // on unboxing.
                    if (orderInfo.containsKey(KEY_ORDER_INFO_STATUS)) {
                        orderInfoStatus = orderInfo.getInteger(KEY_ORDER_INFO_STATUS);
                    } else {
                        orderInfoStatus = 0;
                    }
                    // Like id, the keys type, appointmentId and forceUpdate are required; if one
                    // is missing, the throw skips every later order field, including the defaults.
                    orderInfoType = orderInfo.getInteger(KEY_ORDER_INFO_TYPE);
                    orderInfoAppointmentId = orderInfo.getInteger(KEY_ORDER_INFO_APPOINTMENT_ID);
                    if (orderInfo.containsKey(KEY_ORDER_INFO_REFRESH)) {
                        orderInfoRefresh = orderInfo.getInteger(KEY_ORDER_INFO_REFRESH);
                    } else {
                        // Absent refresh defaults to 1, unlike status, which defaults to 0.
                        orderInfoRefresh = 1;
                    }
                    orderInfoForceUpdate = orderInfo.getInteger(KEY_ORDER_INFO_FORCE_UPDATE);
                    orderInfoUpdateServiceName = orderInfo.getString(KEY_ORDER_INFO_UPDATE_NAME);
                    orderInfoUpdateContent = orderInfo.getString(KEY_ORDER_INFO_UPDATE_CONTENT);
                    if (orderInfo.containsKey(KEY_ORDER_INFO_SHOW_TOOL_TIP)) {
                        orderInfoShowTooltip = orderInfo.getInteger(KEY_ORDER_INFO_SHOW_TOOL_TIP);
                    } else {
                        orderInfoShowTooltip = 2;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单信息
     */
    public JSONObject getOrderInfo() {
        // Returns the nested object from the last subtype-3 parse, or null if none was parsed or
        // it lacked orderInfo; the setters and packData do not change it.
        return orderInfo;
    }

    /**
     * Builds the payload without the "data" envelope and writes only the group for the current
     * subType. Every int field of that group is written, so a packed order always carries status,
     * refresh and showTooltip, as 0 when they were never set or parsed.
     */
    @Override
    protected JSONObject packData() {

        JSONObject data = new JSONObject();
        data.put(KEY_SUBTYPE, subType);
        if (subType == SUBTYPE_SERVER_END) {
            data.put(KEY_ID, id);
            data.put(KEY_SERVER_STATE, serverState);
        } else if (subType == SUBTYPE_UPDATE_LAST_NOTICE_INFO) {
            // Rebuilt from the flattened fields, so setLastNotice has no effect on what is
            // written; only the individual notice setters do.
            JSONObject lastNotice = new JSONObject();
            lastNotice.put(KEY_LAST_NOTICE_TIME, lastNoticeTime);
            lastNotice.put(KEY_LAST_NOTICE_UN_READ_COUNT, lastNoticeUnReadCount);
            lastNotice.put(KEY_LAST_NOTICE_CONTENT, lastNoticeContent);
            lastNotice.put(KEY_LAST_NOTICE_STATUS, lastNoticeStatus);
            lastNotice.put(KEY_LAST_NOTICE_TITLE, lastNoticeTitle);
            data.put(KEY_LAST_NOTICE, lastNotice);
        } else if (subType == SUBTYPE_UPDATE_HOME_ORDER_INFO) {
            // This local object shadows the orderInfo field, so getOrderInfo still returns the
            // last parsed order.
            JSONObject orderInfo = new JSONObject();
            orderInfo.put(KEY_ORDER_INFO_ID, orderInfoId);
            orderInfo.put(KEY_ORDER_INFO_STATUS, orderInfoStatus);
            orderInfo.put(KEY_ORDER_INFO_TYPE, orderInfoType);
            orderInfo.put(KEY_ORDER_INFO_APPOINTMENT_ID, orderInfoAppointmentId);
            orderInfo.put(KEY_ORDER_INFO_REFRESH, orderInfoRefresh);
            orderInfo.put(KEY_ORDER_INFO_FORCE_UPDATE, orderInfoForceUpdate);
            orderInfo.put(KEY_ORDER_INFO_UPDATE_NAME, orderInfoUpdateServiceName);
            orderInfo.put(KEY_ORDER_INFO_UPDATE_CONTENT, orderInfoUpdateContent);
            orderInfo.put(KEY_ORDER_INFO_SHOW_TOOL_TIP, orderInfoShowTooltip);
            data.put(KEY_ORDER_INFO, orderInfo);
        }
        return data;
    }


    public int getSubType() {
        return subType;
    }

    /**
     * Set before packing to choose the group packData writes; that group's values must come from
     * their own setters.
     */
    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getServerState() {
        return serverState;
    }

    public void setServerState(int serverState) {
        this.serverState = serverState;
    }

    /**
     * Nested object from the last subtype-2 parse, or the value given to setLastNotice; neither
     * packData nor the flattened getters read it.
     */
    public JSONObject getLastNotice() {
        return lastNotice;
    }

    public void setLastNotice(JSONObject lastNotice) {
        this.lastNotice = lastNotice;
    }

    public String getLastNoticeTime() {
        return lastNoticeTime;
    }

    public void setLastNoticeTime(String lastNoticeTime) {
        this.lastNoticeTime = lastNoticeTime;
    }

    public int getLastNoticeUnReadCount() {
        return lastNoticeUnReadCount;
    }

    public void setLastNoticeUnReadCount(int lastNoticeUnReadCount) {
        this.lastNoticeUnReadCount = lastNoticeUnReadCount;
    }

    public String getLastNoticeContent() {
        return lastNoticeContent;
    }

    public void setLastNoticeContent(String lastNoticeContent) {
        this.lastNoticeContent = lastNoticeContent;
    }

    public int getLastNoticeStatus() {
        return lastNoticeStatus;
    }

    public void setLastNoticeStatus(int lastNoticeStatus) {
        this.lastNoticeStatus = lastNoticeStatus;
    }

    public String getLastNoticeTitle() {
        return lastNoticeTitle;
    }

    public void setLastNoticeTitle(String lastNoticeTitle) {
        this.lastNoticeTitle = lastNoticeTitle;
    }

    public int getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(int orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public int getOrderInfoStatus() {
        return orderInfoStatus;
    }

    public void setOrderInfoStatus(int orderInfoStatus) {
        this.orderInfoStatus = orderInfoStatus;
    }

    public int getOrderInfoType() {
        return orderInfoType;
    }

    public void setOrderInfoType(int orderInfoType) {
        this.orderInfoType = orderInfoType;
    }

    public int getOrderInfoAppointmentId() {
        return orderInfoAppointmentId;
    }

    public void setOrderInfoAppointmentId(int orderInfoAppointmentId) {
        this.orderInfoAppointmentId = orderInfoAppointmentId;
    }

    /**
     * Returns 1 when the last parsed order had no refresh key, and 0 if no order was ever parsed
     * or set.
     */
    public int getOrderInfoRefresh() {
        return orderInfoRefresh;
    }

    public void setOrderInfoRefresh(int orderInfoRefresh) {
        this.orderInfoRefresh = orderInfoRefresh;
    }

    public int getOrderInfoForceUpdate() {
        return orderInfoForceUpdate;
    }

    public void setOrderInfoForceUpdate(int orderInfoForceUpdate) {
        this.orderInfoForceUpdate = orderInfoForceUpdate;
    }

    public String getOrderInfoUpdateServiceName() {
        return orderInfoUpdateServiceName;
    }

    public void setOrderInfoUpdateServiceName(String orderInfoUpdateServiceName) {
        this.orderInfoUpdateServiceName = orderInfoUpdateServiceName;
    }

    public String getOrderInfoUpdateContent() {
        return orderInfoUpdateContent;
    }

    public void setOrderInfoUpdateContent(String orderInfoUpdateContent) {
        this.orderInfoUpdateContent = orderInfoUpdateContent;
    }

    /**
     * Returns 2 when the last parsed order had no showTooltip key, and 0 if no order was ever
     * parsed or set.
     */
    public int getOrderInfoShowTooltip() {
        return orderInfoShowTooltip;
    }

    public void setOrderInfoShowTooltip(int orderInfoShowTooltip) {
        this.orderInfoShowTooltip = orderInfoShowTooltip;
    }
}
