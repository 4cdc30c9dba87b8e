// Stand-in for Umeng UMVerify's UMTokenRet (not served here); written from this app's call sites.
package com.umeng.umverify.model;

import com.alibaba.fastjson.JSON;

/**
 * Result of a token request, {"code":..,"msg":..,"token":..}. "600000" carries a token.
 */
public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        return JSON.parseObject(json, UMTokenRet.class);
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
