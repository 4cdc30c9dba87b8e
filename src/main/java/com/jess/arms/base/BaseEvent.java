package com.jess.arms.base;

/**
 * @desc Base事件
 */
public class BaseEvent {
    /**
     * 不传值，只通知type
     *
     * @param type
     */
    public BaseEvent(String type) {
        this.type = type;
    }

    /**
     * type selects how a receiver handles the event; the one-argument constructor leaves data
     * null.
     */
    public BaseEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * 保存数据
     */
    public Object data;

    /**
     * 如果接收数据有多种类型，可以设置tag标记
     *
     * @param tag
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Second switch key for when one type can carry several kinds of data.
     */
    public Object tag; //switch tag

    /**
     * 接收类型
     */
    public String type; //switch type

}
