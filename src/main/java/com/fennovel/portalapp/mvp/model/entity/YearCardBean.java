/*
 * Models a year-card home response: the outer object wraps one RetBean, and RetBean gathers the
 * blocks a screen reads, each held in a small nested type. Most of these nested types pair a
 * targetText string with a TargetBean, so a caller reads a label and its target from the same
 * object. ServiceListBean, MemberMapBean and ServiceLightspotBean add lists, ids or urls on top of
 * that. Nothing here computes or validates anything: every accessor only stores or returns a
 * field, so unset objects and lists read null and unset ints read 0. Lists are kept by reference,
 * so changes a caller makes to a list it passed in show through the getter.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class YearCardBean extends BaseResponse{

    /**
     * Null until setRet is called; getRet then returns that same RetBean, so callers must check it
     * for null before reading any nested block.
     */
    private RetBean ret;



    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * Top-level payload. Every field is independent and no member derives one value from another,
     * so homeState and isClean are stored exactly as given, with no range check.
     */
    public static class RetBean {

        /**
         * Both ints default to 0 when never set, which reads the same as an explicit 0 from the
         * response.
         */
        private int homeState;
        private int isClean;
        private ContactCustomerServiceBean contactCustomerService;
        //立即续办
        private SubBuyPackageBean immediatelyRenewalStr;
        private ServiceCategoryBean serviceCategory;
        // 立即购买
        private SubBuyPackageBean subBuyPackage;
        /**
         * Holds the list instance passed to setServiceLightspot; it is null, not empty, when never
         * set.
         */
        private List<ServiceLightspotBean> serviceLightspot;
        private MoreHighlightsBean moreHighlights;

        private SignBean sign;

        private MemberMapBean memberMap;
        private ServiceListBean serviceList;

        private YearCodeNumBean yearCodeNum;
        /**
         * yearRightsURL and serviceProcessUrl are two url strings held as given; neither is
         * checked for format.
         */
        private String yearRightsURL;

        private String serviceProcessUrl;

        /**
         * Declared above its field, which Java allows. It stores the caller's list reference, so
         * later edits to that list are visible through getBanner.
         */
        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Null until setBanner is called, so callers iterating it must check for null first.
         */
        private List<BannerBean> banner;


        public void setYearRightsURL(String yearRightsURL) {
            this.yearRightsURL = yearRightsURL;
        }

        public String getYearRightsURL() {
            return yearRightsURL;
        }

        public void setServiceProcessUrl(String serviceProcessUrl) {
            this.serviceProcessUrl = serviceProcessUrl;
        }

        public String getServiceProcessUrl() {
            return serviceProcessUrl;
        }

        public void setHomeState(int homeState) {
            this.homeState = homeState;
        }

        public void setIsClean(int isClean) {
            this.isClean = isClean;
        }

        public void setContactCustomerService(ContactCustomerServiceBean contactCustomerService) {
            this.contactCustomerService = contactCustomerService;
        }

        public void setImmediatelyRenewalStr(SubBuyPackageBean immediatelyRenewalStr) {
            this.immediatelyRenewalStr = immediatelyRenewalStr;
        }

        public void setServiceCategory(ServiceCategoryBean serviceCategory) {
            this.serviceCategory = serviceCategory;
        }

        public void setSubBuyPackage(SubBuyPackageBean subBuyPackage) {
            this.subBuyPackage = subBuyPackage;
        }

        public void setServiceLightspot(List<ServiceLightspotBean> serviceLightspot) {
            this.serviceLightspot = serviceLightspot;
        }

        public void setMoreHighlights(MoreHighlightsBean moreHighlights) {
            this.moreHighlights = moreHighlights;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        public void setMemberMap(MemberMapBean memberMap) {
            this.memberMap = memberMap;
        }

        public void setServiceList(ServiceListBean serviceList) {
            this.serviceList = serviceList;
        }

        public void setYearCodeNum(YearCodeNumBean yearCodeNum) {
            this.yearCodeNum = yearCodeNum;
        }

        public ServiceListBean getServiceList() {
            return serviceList;
        }

        /**
         * Returns 0 both when the response sent 0 and when homeState was never set; the two cases
         * cannot be told apart here.
         */
        public int getHomeState() {
            return homeState;
        }

        public ContactCustomerServiceBean getContactCustomerService() {
            return contactCustomerService;
        }

        public SubBuyPackageBean getSubBuyPackage() {
            return subBuyPackage;
        }

        public SubBuyPackageBean getImmediatelyRenewalStr() {
            return immediatelyRenewalStr;
        }

        public ServiceCategoryBean getServiceCategory() {
            return serviceCategory;
        }

        public List<ServiceLightspotBean> getServiceLightspot() {
            return serviceLightspot;
        }

        public MoreHighlightsBean getMoreHighlights() {
            return moreHighlights;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public MemberMapBean getMemberMap() {
            return memberMap;
        }

        public YearCodeNumBean getYearCodeNum() {
            return yearCodeNum;
        }

        public int getIsClean() {
            return isClean;
        }

        public SignBean getSign() {
            return sign;
        }

        /**
         * Label-and-target pair. ContactCustomerServiceBean, SubBuyPackageBean,
         * ServiceCategoryBean and MoreHighlightsBean have the same two fields and accessors but
         * are separate types, so an instance of one cannot be passed where another is expected.
         */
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

        public static class SubBuyPackageBean {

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


        public static class ServiceCategoryBean {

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

        public static class MoreHighlightsBean {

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
         * Member block: an id, a name and a photo string, plus a nested MemberCenterBean whose
         * only field is a url string. memberId reads 0 when unset.
         */
        public static class MemberMapBean {
            private int memberId;
            private String memberName;
            private String memberPhoto;

            private MemberCenterBean memberCenter;

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setMemberPhoto(String memberPhoto) {
                this.memberPhoto = memberPhoto;
            }

            public void setMemberCenter(MemberCenterBean memberCenter) {
                this.memberCenter = memberCenter;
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

            public MemberCenterBean getMemberCenter() {
                return memberCenter;
            }

            /**
             * Holds a single url, which is null until setUrl is called; reaching it takes
             * getMemberMap, then getMemberCenter, then getUrl, and each step can return null.
             */
            public static class MemberCenterBean {
                private String url;

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * Service list block: two name strings, a list of TargetVoListBean entries and a list of
         * ServicePageListBean pages. Both lists are held by reference and are null until set.
         */
        public static class ServiceListBean {

            private String cname;
            private String cnameStr;
            private List<TargetVoListBean> targetVoList;
            private List<ServicePageListBean> servicePage;

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setCnameStr(String cnameStr) {
                this.cnameStr = cnameStr;
            }

            public void setTargetVoList(List<TargetVoListBean> targetVoList) {
                this.targetVoList = targetVoList;
            }

            public void setServicePage(List<ServicePageListBean> servicePage) {
                this.servicePage = servicePage;
            }

            public String getCname() {
                return cname;
            }

            public String getCnameStr() {
                return cnameStr;
            }

            public List<TargetVoListBean> getTargetVoList() {
                return targetVoList;
            }

            public List<ServicePageListBean> getServicePage() {
                return servicePage;
            }

            /**
             * Entry with a TargetBean and three strings. servicePackTargetVo is a plain String
             * here, not a nested object, so it is returned exactly as stored.
             */
            public static class TargetVoListBean {

                private String servicePackTargetVo;
                private TargetBean target;
                private String targetText;
                private String text;

                public void setServicePackTargetVo(String servicePackTargetVo) {
                    this.servicePackTargetVo = servicePackTargetVo;
                }

                public void setTarget(TargetBean target) {
                    this.target = target;
                }

                public void setTargetText(String targetText) {
                    this.targetText = targetText;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getServicePackTargetVo() {
                    return servicePackTargetVo;
                }

                public TargetBean getTarget() {
                    return target;
                }

                public String getText() {
                    return text;
                }

                public String getTargetText() {
                    return targetText;
                }




            }

            /**
             * Service page entry. sum is a String, not a number, so callers must parse it before
             * doing any arithmetic; codeId reads 0 when unset.
             */
            public static class ServicePageListBean {

                private String cname;
                private int codeId;
                private String sum;
                private TargetvoBean targetvo;

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public void setCodeId(int codeId) {
                    this.codeId = codeId;
                }

                public void setSum(String sum) {
                    this.sum = sum;
                }

                public void setTargetvo(TargetvoBean targetvo) {
                    this.targetvo = targetvo;
                }

                public int getCodeId() {
                    return codeId;
                }

                public TargetvoBean getTargetvo() {
                    return targetvo;
                }

                public String getCname() {
                    return cname;
                }

                public String getSum() {
                    return sum;
                }



                /**
                 * Wraps a TargetBean and its label one level below the page entry, so reaching a
                 * page's target means calling getTargetvo() and then getTarget(), with a null
                 * check after each call.
                 */
                public static class TargetvoBean {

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
            }
        }

        /**
         * These fields have no access modifier, so code in this package can set target, targetText
         * and title directly and bypass the setters.
         */
        public static class SignBean {

            TargetBean target;

            String targetText;
            String title;

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        /**
         * The field Num starts with a capital letter while its accessors are named setNum and
         * getNum. overtime is a String kept as given, with no date parsing.
         */
        public static class YearCodeNumBean {
            private int Num;
            private String overtime;
            private String targetText;
            private TargetBean target;

            public void setNum(int Num) {
                this.Num = Num;
            }

            public void setOvertime(String overtime) {
                this.overtime = overtime;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public int getNum() {
                return Num;
            }

            public String getOvertime() {
                return overtime;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        /**
         * Highlight entry pairing a url with a label and a TargetBean. Entries stay in the order
         * of the list passed to setServiceLightspot, because that same list is kept.
         */
        public static class ServiceLightspotBean  {

            private String url;
            private String targetText;
            private TargetBean target;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getUrl() {
                return url;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }

        }

    }
}
