/*
 * Holds a login response: phone, nickname, token, imToken and imAccount strings, a registration
 * flag and date, a showprompt number and a ret payload listing typed entries. Unlike the other
 * response beans here it keeps no success field and does not override isSuccess, so success comes
 * from BaseResponse. All members only store and return values.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class UserLoginInfoBean extends BaseResponse {

    private String phone;
    private String nickname;
    /**
     * An int that reads 0 when never set; no range is enforced.
     */
    private int showprompt;
    private String token;
    private String imToken;
    private String imAccount;
    /**
     * A string rather than a boolean, so callers compare its text; it is null when absent.
     */
    private String isRegister;
    private String registrationDate;
    /**
     * Values sit both at the top level and inside ret, and ret carries only typeList.
     */
    private RetBean ret;

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setShowprompt(int showprompt) {
        this.showprompt = showprompt;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getShowprompt() {
        return showprompt;
    }

    public String getToken() {
        return token;
    }

    public String getImToken() {
        return imToken;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private List<TypeListBean> typeList;

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        /**
         * One entry pairing a name with an int type, which reads 0 by default.
         */
        public static class TypeListBean {

            private String name;
            private int type;

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }
    }
}
