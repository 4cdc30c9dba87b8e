/*
 * Integer codes that attachment classes pass to their superclass constructor; the attachments here
 * use 51, 52 and 55.
 */
package com.netease.nim.uikit.custom;

/**
 * ！！！！！服务器与这边消息类型保持一致
 */
public interface CustomAttachmentType {
    /**
     * 贴图
     */
    int Sticker = 3;

    /**
     * 合并转发
     */
    int MultiRetweet = 15;

    /**
     * 激活聊天参数
     */
    int ActivateSession = 51;

    int operationImSession = 52;

    int taskInfo = 53;

    int orderInfo = 54;
    /**
     * 简历信息
     */
    int resumeInfo = 55;
}
