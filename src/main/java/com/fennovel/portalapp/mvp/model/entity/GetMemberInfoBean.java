/*
 * Holds a member profile response, a success flag plus a RetBean with account, nickname, photo,
 * sex, an active flag, a binding id and a weixinNick string. Both levels are plain holders whose
 * setters store values unchecked and whose getters return them as stored.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class GetMemberInfoBean extends BaseResponse{


    private RetBean ret;
    private boolean success;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * Overrides BaseResponse.isSuccess to return this class's own field, so any call through a
     * BaseResponse reference reads what setSuccess stored here, false when never set.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        private String account;
        private boolean active;
        /**
         * An int that reads 0 when never set, so a zero cannot be told apart from a missing value.
         */
        private int bindingId;
        private String nickname;
        private String photo;
        /**
         * A free string; no set of allowed values is enforced.
         */
        private String sex;
        private String weixinNick;

        public void setAccount(String account) {
            this.account = account;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setBindingId(int bindingId) {
            this.bindingId = bindingId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setWeixinNick(String weixinNick) {
            this.weixinNick = weixinNick;
        }

        public String getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public boolean isActive() {
            return active;
        }

        public int getBindingId() {
            return bindingId;
        }

        public String getAccount() {
            return account;
        }

        public String getWeixinNick() {
            return weixinNick;
        }
    }
}
