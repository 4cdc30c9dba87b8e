/*
 * Holds one order record as plain mutable fields, with nested beans for the order's grouped
 * entries and its assigned workers. Each setter stores the value it is given, and each getter
 * returns that same reference, so lists and nested beans are shared with whoever passed or fetched
 * them. Nothing here validates, converts or derives a value. Ints start at 0, the boolean at false
 * and every reference at null until a setter runs. Callers reach nested data in two steps: first a
 * group bean such as getTargetVoList2(), then one of its slots such as getTargetVoOne().
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.jess.arms.base.BaseItem;

import java.util.List;

/**
 * Extends BaseItem, so instances can be passed to code that takes that type. No method here reads
 * any field other than its own, so the setters can be called in any order and in any subset.
 */
public class HomeOrderItemBean extends BaseItem {

    /**
     * orderNo and orderSum are kept as the strings received. Nothing parses the sum, so any
     * arithmetic on it needs its own parsing and its own handling of null or non-numeric text.
     */
    private String orderNo;
    private String orderSum;
    /**
     * status holds the numeric code and statusStr holds the display text. Neither setter updates
     * the other, so a caller that changes one must also set the other to keep them matched.
     */
    private int status;
    private String statusStr;
    /**
     * The start time, end time, orderStartString and date are separate strings. No code here
     * formats, parses or compares them, so their format and ordering are whatever the caller
     * stored.
     */
    private String orderStartTime;
    private String orderEndTime;
    private String orderStartString;
    private String date;
    private String address;
    private String serviceItem;
    private String serviceStr;
    private String worker;
    private String orderMark;
    private String safetyCode;
    /**
     * Typed as Object, so it accepts any value, including null. A caller must check the runtime
     * type before casting what getFalseService() returns.
     */
    private Object falseService;
    private String payExpire;
    /**
     * payStatus, buttonBackground, people and isChangeRequirements are int codes that default to 0
     * when never set, so a stored 0 cannot be told apart from a value that was never supplied.
     */
    private int payStatus;
    private int buttonBackground;
    private int people;
    private int isChangeRequirements;
    /**
     * The colours are kept as strings next to the int buttonBackground, and nothing here converts
     * between the two forms.
     */
    private String backgroundColor;
    private String fontColor;
    /**
     * The list passed in is stored without copying, so later changes made through the caller's
     * reference show up in getOrderPhotoList(). That getter returns null if the setter never ran.
     */
    private List<String> orderPhotoList;
    /**
     * targetVoList2, targetVoList3 and outTargetVoList all use the TargetVoListBean2 shape, while
     * targetVoList uses the different TargetVoListBean shape. Code that reads these fields must
     * use the nested types that match each field.
     */
    private TargetVoListBean2 targetVoList2;
    private TargetVoListBean2 targetVoList3;
    private TargetVoListBean targetVoList;
    /**
     * Stored and returned as the same list reference, so it may be null, may be empty, or may be
     * changed later by the caller that supplied it.
     */
    private List<RetUserListBean> retUserList;
    /**
     * Its getter is isIscomments(), built from the is prefix followed by the field name exactly as
     * written.
     */
    private boolean iscomments;
    private TargetVoListBean2 outTargetVoList;
    /**
     * reftype defaults to 0 until setReftype runs, and servicePhoto stays null until
     * setServicePhoto runs.
     */
    private int reftype;

    private String servicePhoto;
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public void setOrderStartString(String orderStartString) {
        this.orderStartString = orderStartString;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceStr(String serviceStr) {
        this.serviceStr = serviceStr;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public void setOrderMark(String orderMark) {
        this.orderMark = orderMark;
    }

    public void setSafetyCode(String safetyCode) {
        this.safetyCode = safetyCode;
    }

    public void setFalseService(Object falseService) {
        this.falseService = falseService;
    }

    public void setPayExpire(String payExpire) {
        this.payExpire = payExpire;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setButtonBackground(int buttonBackground) {
        this.buttonBackground = buttonBackground;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public void setIsChangeRequirements(int isChangeRequirements) {
        this.isChangeRequirements = isChangeRequirements;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setOrderPhotoList(List<String> orderPhotoList) {
        this.orderPhotoList = orderPhotoList;
    }


    public void setTargetVoList(TargetVoListBean targetVoList) {
        this.targetVoList = targetVoList;
    }

    public void setRetUserList(List<RetUserListBean> retUserList) {
        this.retUserList = retUserList;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public String getWorker() {
        return worker;
    }

    public String getDate() {
        return date;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderMark() {
        return orderMark;
    }

    public String getSafetyCode() {
        return safetyCode;
    }

    public String getOrderStartString() {
        return orderStartString;
    }

    /**
     * Returns the TargetVoListBean shape. The three fields of the TargetVoListBean2 shape are read
     * through their own getters further down.
     */
    public TargetVoListBean getTargetVoList() {
        return targetVoList;
    }

    public Object getFalseService() {
        return falseService;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayExpire() {
        return payExpire;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getButtonBackground() {
        return buttonBackground;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public int getIsChangeRequirements() {
        return isChangeRequirements;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public List<String> getOrderPhotoList() {
        return orderPhotoList;
    }


    public TargetVoListBean2 getTargetVoList2() {
        return targetVoList2;
    }

    public void setTargetVoList2(TargetVoListBean2 targetVoList2) {
        this.targetVoList2 = targetVoList2;
    }

    public TargetVoListBean2 getTargetVoList3() {
        return targetVoList3;
    }

    public void setTargetVoList3(TargetVoListBean2 targetVoList3) {
        this.targetVoList3 = targetVoList3;
    }

    public List<RetUserListBean> getRetUserList() {
        return retUserList;
    }

    public String getServiceStr() {
        return serviceStr;
    }

    public void setOutTargetVoList(TargetVoListBean2 outTargetVoList) {
        this.outTargetVoList = outTargetVoList;
    }

    public TargetVoListBean2 getOutTargetVoList() {
        return outTargetVoList;
    }

    public void setIscomments(boolean iscomments) {
        this.iscomments = iscomments;
    }

    public boolean isIscomments() {
        return iscomments;
    }

    public int getPeople() {
        return people;
    }

    public int getReftype() {
        return reftype;
    }

    public void setReftype(int reftype) {
        this.reftype = reftype;
    }

    public String getServicePhoto() {
        return servicePhoto;
    }

    public void setServicePhoto(String servicePhoto) {
        this.servicePhoto = servicePhoto;
    }

    /**
     * Groups seven slots, and every slot holds a TargetVoOneBean, so each carries a text, a target
     * and a buttonBackground. Any slot may be null when it was not set, and setting one slot
     * leaves the others untouched.
     */
    public static class TargetVoListBean2 {

        private TargetVoOneBean targetVoOne;
        private TargetVoOneBean targetVoTwo;
        private TargetVoOneBean targetVoThree;
        private TargetVoOneBean targetVoFour;
        private TargetVoOneBean serviceReportMap;
        private TargetVoOneBean shareOrderMap;
        private TargetVoOneBean serviceStandardMap;

        public void setTargetVoOne(TargetVoOneBean targetVoOne) {
            this.targetVoOne = targetVoOne;
        }

        public void setTargetVoTwo(TargetVoOneBean targetVoTwo) {
            this.targetVoTwo = targetVoTwo;
        }

        public void setTargetVoThree(TargetVoOneBean targetVoThree) {
            this.targetVoThree = targetVoThree;
        }

        public void setTargetVoFour(TargetVoOneBean targetVoFour) {
            this.targetVoFour = targetVoFour;
        }

        public void setServiceReportMap(TargetVoOneBean serviceReportMap) {
            this.serviceReportMap = serviceReportMap;
        }

        public void setShareOrderMap(TargetVoOneBean shareOrderMap) {
            this.shareOrderMap = shareOrderMap;
        }

        public void setServiceStandardMap(TargetVoOneBean serviceStandardMap) {
            this.serviceStandardMap = serviceStandardMap;
        }

        public TargetVoOneBean getTargetVoOne() {
            return targetVoOne;
        }

        public TargetVoOneBean getTargetVoTwo() {
            return targetVoTwo;
        }

        public TargetVoOneBean getTargetVoThree() {
            return targetVoThree;
        }

        public TargetVoOneBean getTargetVoFour() {
            return targetVoFour;
        }

        public TargetVoOneBean getServiceReportMap() {
            return serviceReportMap;
        }

        public TargetVoOneBean getShareOrderMap() {
            return shareOrderMap;
        }

        public TargetVoOneBean getServiceStandardMap() {
            return serviceStandardMap;
        }

        /**
         * MoreBean, DetailsBean and ContactCustomerServiceBean here each pair a text with a target
         * and carry no buttonBackground. They are distinct types from the same-named classes
         * inside TargetVoListBean, so imports or qualified names must pick the intended enclosing
         * class.
         */
        public static class MoreBean {
            private String targetText;
            private TargetBean target;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        public static class DetailsBean {
            private String targetText;
            private TargetBean target;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        public static class ContactCustomerServiceBean {
            private String targetText;
            private TargetBean target;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        /**
         * This is the entry type used by every TargetVoListBean2 slot. Unlike its sibling nested
         * classes, it also carries buttonBackground, an int that stays 0 unless set.
         */
        public static class TargetVoOneBean {

            private String targetText;
            private TargetBean target;
            private int buttonBackground;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setButtonBackground(int buttonBackground) {
                this.buttonBackground = buttonBackground;
            }

            public int getButtonBackground() {
                return buttonBackground;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

    }

    /**
     * Second shape for an order's entries: one action, one contact entry, one details entry and a
     * list of further entries. Inside this class, the unqualified names ActionBean,
     * ContactCustomerServiceBean, DetailsBean and MoreBean resolve to its own nested classes
     * below, not to the same-named classes in TargetVoListBean2.
     */
    public static class TargetVoListBean {

        private ActionBean action;
        private ContactCustomerServiceBean contactCustomerService;
        private DetailsBean details;
        /**
         * Stored by reference and may be null or empty, so callers that iterate getMore() must
         * check for null first.
         */
        private List<MoreBean> more;

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setContactCustomerService(ContactCustomerServiceBean contactCustomerService) {
            this.contactCustomerService = contactCustomerService;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public void setMore(List<MoreBean> more) {
            this.more = more;
        }

        public ActionBean getAction() {
            return action;
        }

        public ContactCustomerServiceBean getContactCustomerService() {
            return contactCustomerService;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public List<MoreBean> getMore() {
            return more;
        }

        /**
         * Within TargetVoListBean, only this entry type carries buttonBackground in addition to
         * text and target.
         */
        public static class ActionBean {

            private String targetText;
            private TargetBean target;
            private int buttonBackground;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setButtonBackground(int buttonBackground) {
                this.buttonBackground = buttonBackground;
            }

            public int getButtonBackground() {
                return buttonBackground;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        public static class ContactCustomerServiceBean {

            private String targetText;
            private TargetBean target;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        public static class DetailsBean {

            private String targetText;
            private TargetBean target;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        public static class MoreBean {

            private String targetText;
            private TargetBean target;

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }
    }

    /**
     * Describes one worker attached to the order. The order holds these in retUserList, in
     * whatever order the list was given.
     */
    public static class RetUserListBean {
        private String photo;
        private String cname;
        /**
         * background_check and vaccine are int codes that default to 0. The underscore in the
         * field name carries over into getBackground_check() and setBackground_check().
         */
        private int background_check;
        private int vaccine;
        private String workstation;
        private String language;
        /**
         * userCode, like cname and photo, is a plain string with no validation, and it stays null
         * until setUserCode runs.
         */
        private String userCode;

        public void setVaccine(int vaccine) {
            this.vaccine = vaccine;
        }

        public void setBackground_check(int background_check) {
            this.background_check = background_check;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setWorkstation(String workstation) {
            this.workstation = workstation;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public int getVaccine() {
            return vaccine;
        }

        public int getBackground_check() {
            return background_check;
        }

        public String getCname() {
            return cname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getWorkstation() {
            return workstation;
        }

        public String getLanguage() {
            return language;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
