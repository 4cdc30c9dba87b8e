/*
 * Holds a success flag and a RetBean of four strings, rights, rightsName, rule and ruleName, each
 * null until set and returned as stored.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class GetRechargeCardRuleBean  extends BaseResponse{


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
     * Returns this class's own field set by setSuccess, so any caller holding a BaseResponse
     * reference gets false until setSuccess(true) runs.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    /**
     * Each name and its matching content are separate strings, and nothing here keeps a name
     * paired with its content.
     */
    public static class RetBean {

        private String rights;
        private String rightsName;
        private String rule;
        private String ruleName;

        public void setRights(String rights) {
            this.rights = rights;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getRights() {
            return rights;
        }

        public String getRule() {
            return rule;
        }

        public String getRuleName() {
            return ruleName;
        }
    }
}
