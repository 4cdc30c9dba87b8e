/*
 * Holds a stored-card page response: a success flag and a ret payload with a remaining points
 * amount, member details, a recharge indicator, a banner list and several action entries. Each
 * action entry is a SwitchingServiceBean that pairs a TargetBean with display text, so one shape
 * serves the contact, recharge, card, switching and member-info actions. All members only store
 * and return values, leaving missing parts null or zero for the caller to check.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class StoredCardTopBean extends BaseResponse {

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
     * Reports this class's own success field, which stays false unless setSuccess(true) is called.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        /**
         * A double, so fractional amounts are kept; it is 0.0 when never set.
         */
        private double remainPointsAmount;
        private MemberMapBean memberMap;
        /**
         * Five fields share the SwitchingServiceBean type; passing an entry to the wrong setter
         * routes a different action without any error, since nothing ties a field to its content.
         */
        private SwitchingServiceBean contactCustomerService;
        private SwitchingServiceBean rechargeImmediately;
        private SwitchingServiceBean rechargeCard;
        private SwitchingServiceBean switchingService;
        /**
         * An int rather than a boolean; no value range is enforced here, so callers compare it
         * themselves.
         */
        private int isRecharge;
        private SwitchingServiceBean memberInfo;
        /**
         * Holds the caller's list reference unchanged and is null until setBanner is called.
         */
        private List<BannerBean> banner;

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setContactCustomerService(SwitchingServiceBean contactCustomerService) {
            this.contactCustomerService = contactCustomerService;
        }

        public void setIsRecharge(int isRecharge) {
            this.isRecharge = isRecharge;
        }

        public void setMemberInfo(SwitchingServiceBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public void setMemberMap(MemberMapBean memberMap) {
            this.memberMap = memberMap;
        }

        public void setRechargeCard(SwitchingServiceBean rechargeCard) {
            this.rechargeCard = rechargeCard;
        }

        public void setRechargeImmediately(SwitchingServiceBean rechargeImmediately) {
            this.rechargeImmediately = rechargeImmediately;
        }

        public void setRemainPointsAmount(double remainPointsAmount) {
            this.remainPointsAmount = remainPointsAmount;
        }

        public void setSwitchingService(SwitchingServiceBean switchingService) {
            this.switchingService = switchingService;
        }

        public double getRemainPointsAmount() {
            return remainPointsAmount;
        }

        public MemberMapBean getMemberMap() {
            return memberMap;
        }

        public SwitchingServiceBean getRechargeImmediately() {
            return rechargeImmediately;
        }

        public SwitchingServiceBean getSwitchingService() {
            return switchingService;
        }

        public SwitchingServiceBean getContactCustomerService() {
            return contactCustomerService;
        }

        public int getIsRecharge() {
            return isRecharge;
        }

        public SwitchingServiceBean getMemberInfo() {
            return memberInfo;
        }

        public SwitchingServiceBean getRechargeCard() {
            return rechargeCard;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }


        /**
         * Pairs where an action leads (target) with the text shown for it; either part may be null
         * independently of the other.
         */
        public static class SwitchingServiceBean {

            private TargetBean target;
            private String targetText;

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        /**
         * Member name, photo and id; memberId reads 0 when absent, so 0 cannot be told apart from
         * a missing id.
         */
        public static class MemberMapBean {

            private String memberName;
            private String memberPhoto;
            private int memberId;

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setMemberPhoto(String memberPhoto) {
                this.memberPhoto = memberPhoto;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhoto() {
                return memberPhoto;
            }

            public int getMemberId() {
                return memberId;
            }
        }

    }
}
