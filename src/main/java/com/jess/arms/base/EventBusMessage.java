/*
 * Event-bus message pairing an int id with an optional array of payload values, read back through
 * getObj.
 */
package com.jess.arms.base;

public class EventBusMessage {

    //消息内容
    private int messageId;
    //发送数据
    private Object[] obj;


    public EventBusMessage(int messageId, Object... obj) {
        this.messageId = messageId;
        this.obj = obj;
    }

    /**
     * new EventBusMessage(5) picks this constructor over the varargs one, so getObj returns null
     * rather than an empty array.
     */
    public EventBusMessage(int messageId) {
        this.messageId = messageId;
    }

    /**
     * 获取Eventbus消息内容
     *
     * @return
     */
    public int getMessageId() {
        return messageId;
    }

    /**
     * 获取消息参数
     *
     * @return
     */
    public Object[] getObj() {
        return obj;
    }

}
