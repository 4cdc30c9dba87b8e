// Stand-in for this app's order-card attachment in its NIM UIKit fork (module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * Order card: order number, product name, price text, product picture and the order's page.
 */
public class OrderInfoAttachment extends CustomAttachment {
    private static final String KEY_NUMBER = "number";
    private static final String KEY_NAME = "name";
    private static final String KEY_PRICE = "price";
    private static final String KEY_ICON = "icon";
    private static final String KEY_URL = "url";

    private String number;
    private String name;
    private String price;
    private String icon;
    private String url;

    public OrderInfoAttachment() {
        super(CustomAttachmentType.orderInfo);
    }

    public OrderInfoAttachment(String number, String name, String price, String icon, String url) {
        this();
        this.number = number;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.url = url;
    }

    @Override
    protected void parseData(JSONObject data) {
        number = data.getString(KEY_NUMBER);
        name = data.getString(KEY_NAME);
        price = data.getString(KEY_PRICE);
        icon = data.getString(KEY_ICON);
        url = data.getString(KEY_URL);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_NUMBER, number);
        data.put(KEY_NAME, name);
        data.put(KEY_PRICE, price);
        data.put(KEY_ICON, icon);
        data.put(KEY_URL, url);
        return data;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
