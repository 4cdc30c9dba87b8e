// Stand-in for this app's session-list bean inside its NIM UIKit fork (module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.recent;

import com.jess.arms.base.BaseItem;

import java.util.List;

/**
 * Reply of the app server's session list (POST /app/api/v2/im/member/session):
 * {"success":true,"errcode":0,"errmsg":"","ret":{"data":[{"id":..,"name":..,"icon":..,"typeP2p":true}]}}.
 * id is the NIM session id (an account, or a team id when typeP2p is false).
 */
public class SessionBean {
    private boolean success;
    private int errcode;
    private String errmsg;
    private RetBean ret;

    public boolean isSuccess() {
        return success;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean extends BaseItem {
            private String id;
            private String name;
            private String icon;
            private boolean typeP2p;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isTypeP2p() {
                return typeP2p;
            }
        }
    }
}
