/*
 * Distinct integer tags for event-bus messages in the IM module, covering every value from 101 to
 * 113.
 */
package com.netease.nim.uikit.common;

public interface ImEventBusTags {

    //清除会话列表
    public static final int clearMessageHistory = 101;

    public static final int openTeamMemberInfoActivity = 102;
    //主动打开会话列表页
    public static final int openRecentSessionActivity = 103;

    //转发消息
    public static final int forwardImMessage = 104;

    //拨打电话
    public static final int callPhone = 110;

    //更新消息为已读状态
    public static final int reload_notice_info = 107;
    //主动打开服务会话页
    public static final int openImToAskOrder = 108;
    //更新底部未读消息数量
    public static final int msgUnReadAmount = 109;

    /**
     * Values are declared out of numeric order, so check the whole list before picking a number.
     */
    public static final int noticeUnReadAmount = 111;

    //首页刷新在线中服务信息到点数量
    public static final int update_home_order_info = 105;

    public static final int update_last_notice = 106;

    //重新加载自定义信息
    public static final int reloadCustomMessageList = 112;

    /**
     * 113 is the highest tag in use.
     */
    public static final int openImToAskResume = 113;
}
