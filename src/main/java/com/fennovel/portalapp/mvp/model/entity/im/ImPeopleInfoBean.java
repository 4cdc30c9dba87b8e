/*
 * Carries the chat partner's profile under ret: four strings and a nested TargetBean, with no
 * logic beyond getters and setters. Every field stays null until set, and getRet() may itself be
 * null, so a reader has to check ret first.
 */
package com.fennovel.portalapp.mvp.model.entity.im;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;

/**
 * Profile of the person on the other side of an IM chat.
 */
public class ImPeopleInfoBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Job number.
         */
        private String id;
        /**
         * Name, icon and phone are plain strings, and no format is checked here.
         */
        private String name;
        private String icon;
        private String phone;
        /**
         * Held by reference: getTarget() returns the same object that was set.
         */
        private TargetBean target;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }
    }
}
