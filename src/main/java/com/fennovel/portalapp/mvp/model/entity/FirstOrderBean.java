package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Top-level holder: the three fields below add a text message, an untyped data value and the
 * structured ret payload to whatever BaseResponse provides.
 */
public class FirstOrderBean extends BaseResponse {

    /**
     * Plain message text; nothing in this class reads or checks it, so an unset value stays null.
     */
    private String msg;
    /**
     * Root of the structured payload; every typed block in this response is reached through this
     * one reference, so when it is null none of the nested getters can be reached at all.
     */
    private RetBean ret;

    /**
     * Typed as Object, so whatever value is stored here keeps its own runtime type and callers
     * must test and cast it themselves before use.
     */
    private Object data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Container for all typed blocks of the payload; each field is independent, reads null (or
     * false for the two flags) when never set, and is touched only by its own getter and setter
     * pair.
     */
    public static class RetBean {

        /**
         * Header of the three-step progress block; see ProcessBean for how its fixed steps are
         * held.
         */
        private ProcessBean firstProcess;
        private OrderTimeBean orderTime;
        private DemandContentBean demandContent;
        private MediaBean media;
        private OrderBean order;
        /**
         * Elements reuse AppointmentBean.RetBean.ProcessListBean rather than a type nested here,
         * so the element shape is defined entirely by that class.
         */
        private List<AppointmentBean.RetBean.ProcessListBean> processList;
        private EvaluationBean evaluation;

        /**
         * SatisfactionTipsBean declares no fields, so this reference can only record that an
         * object was present; it carries no values.
         */
        private SatisfactionTipsBean satisfactionTips;

        private IndexInfoDetailBean.RetBean.WalletBean wallet;
        private List<IndexInfoBean.RetBean.TodosBean> todos;
        private IndexInfoDetailBean.RetBean.TipsBean tips;

        /**
         * Accessor placed above its field; Java allows members in any order, so this placement has
         * no effect on behaviour.
         */
        public IndexInfoDetailBean.RetBean.DedicationBean getDedication() {
            return dedication;
        }

        public void setDedication(IndexInfoDetailBean.RetBean.DedicationBean dedication) {
            this.dedication = dedication;
        }

        private IndexInfoDetailBean.RetBean.DedicationBean dedication;
        private IndexInfoDetailBean.RetBean.PlanTodayBean planToday;
        /**
         * These three links use the simple name TargetBean, which at this level cannot resolve to
         * the TargetBean nested inside OrderTimeBean or DemandContentBean, because member types of
         * sibling classes are not in scope here.
         */
        private TargetBean allUrl;
        private TargetBean dailyUrl;
        private TargetBean walletUrl;
        /**
         * Primitive flags: when never set they read as false, so an absent value and an explicit
         * false look the same to isShowMonthManagerGuide and isShowFirstExperienceGuide.
         */
        private boolean showMonthManagerGuide;
        private boolean showFirstExperienceGuide;

        public void setTips(IndexInfoDetailBean.RetBean.TipsBean tips) {
            this.tips = tips;
        }

        public void setPlanToday(IndexInfoDetailBean.RetBean.PlanTodayBean planToday) {
            this.planToday = planToday;
        }

        public void setAllUrl(TargetBean allUrl) {
            this.allUrl = allUrl;
        }

        public void setDailyUrl(TargetBean dailyUrl) {
            this.dailyUrl = dailyUrl;
        }

        public void setWalletUrl(TargetBean walletUrl) {
            this.walletUrl = walletUrl;
        }

        public void setWallet(IndexInfoDetailBean.RetBean.WalletBean wallet) {
            this.wallet = wallet;
        }

        public void setSatisfactionTips(SatisfactionTipsBean satisfactionTips) {
            this.satisfactionTips = satisfactionTips;
        }

        public void setEvaluation(EvaluationBean evaluation) {
            this.evaluation = evaluation;
        }

        public void setProcessList(List<AppointmentBean.RetBean.ProcessListBean> processList) {
            this.processList = processList;
        }

        public void setShowMonthManagerGuide(boolean showMonthManagerGuide) {
            this.showMonthManagerGuide = showMonthManagerGuide;
        }

        public void setShowFirstExperienceGuide(boolean showFirstExperienceGuide) {
            this.showFirstExperienceGuide = showFirstExperienceGuide;
        }

        public void setFirstProcess(ProcessBean firstProcess) {
            this.firstProcess = firstProcess;
        }

        public void setTodos(List<IndexInfoBean.RetBean.TodosBean> todos) {
            this.todos = todos;
        }

        public void setOrderTime(OrderTimeBean orderTime) {
            this.orderTime = orderTime;
        }

        public void setDemandContent(DemandContentBean demandContent) {
            this.demandContent = demandContent;
        }

        public void setMedia(MediaBean media) {
            this.media = media;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public ProcessBean getFirstProcess() {
            return firstProcess;
        }

        public OrderTimeBean getOrderTime() {
            return orderTime;
        }

        public DemandContentBean getDemandContent() {
            return demandContent;
        }

        public MediaBean getMedia() {
            return media;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to the list are seen
         * by every later caller of this getter.
         */
        public List<AppointmentBean.RetBean.ProcessListBean> getProcessList() {
            return processList;
        }

        public EvaluationBean getEvaluation() {
            return evaluation;
        }

        public SatisfactionTipsBean getSatisfactionTips() {
            return satisfactionTips;
        }

        public IndexInfoDetailBean.RetBean.WalletBean getWallet() {
            return wallet;
        }

        public List<IndexInfoBean.RetBean.TodosBean> getTodos() {
            return todos;
        }

        public IndexInfoDetailBean.RetBean.TipsBean getTips() {
            return tips;
        }

        public IndexInfoDetailBean.RetBean.PlanTodayBean getPlanToday() {
            return planToday;
        }

        public TargetBean getDailyUrl() {
            return dailyUrl;
        }

        public TargetBean getWalletUrl() {
            return walletUrl;
        }

        public TargetBean getAllUrl() {
            return allUrl;
        }

        public boolean isShowMonthManagerGuide() {
            return showMonthManagerGuide;
        }

        public boolean isShowFirstExperienceGuide() {
            return showFirstExperienceGuide;
        }

        /**
         * Progress block with a title, a content string, an appointment detail and three step
         * holders named one, two and three; the number of steps is fixed by these fields, not by a
         * list.
         */
        public static class ProcessBean {
            /**
             * content :
             * detail : {}
             * one : {"light":false,"subtitle":"APP信息提交","tailTitle":""}
             * three : {"light":false,"subtitle":"工作人员上门服务","tailTitle":""}
             * title :
             * two : {"light":false,"subtitle":"电话回访完善服务需求","tailTitle":""}
             */

            private String content;
            /**
             * Typed as AppointmentBean.RetBean, so this block embeds that class's whole payload
             * shape under detail.
             */
            private AppointmentBean.RetBean detail;
            /**
             * one, two and three use three separate classes with the same light, subtitle and
             * tailTitle fields; they share no common supertype here, so code that treats the steps
             * alike must handle each class on its own.
             */
            private OneBean one;
            private ThreeBean three;
            private String title;
            private TwoBean two;

            public void setContent(String content) {
                this.content = content;
            }

            public void setDetail(AppointmentBean.RetBean detail) {
                this.detail = detail;
            }

            public void setOne(OneBean one) {
                this.one = one;
            }

            public void setThree(ThreeBean three) {
                this.three = three;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTwo(TwoBean two) {
                this.two = two;
            }

            public OneBean getOne() {
                return one;
            }

            public String getTitle() {
                return title;
            }

            public TwoBean getTwo() {
                return two;
            }

            public ThreeBean getThree() {
                return three;
            }

            public String getContent() {
                return content;
            }

            public AppointmentBean.RetBean getDetail() {
                return detail;
            }

            /**
             * First step holder; light is a primitive boolean that reads false when unset,
             * subtitle holds the step text and tailTitle any trailing text.
             */
            public static class OneBean {
                /**
                 * light : false
                 * subtitle : APP信息提交
                 * tailTitle :
                 */

                private boolean light;
                private String subtitle;
                private String tailTitle;

                public boolean isLight() {
                    return light;
                }

                public void setLight(boolean light) {
                    this.light = light;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public String getTailTitle() {
                    return tailTitle;
                }

                public void setTailTitle(String tailTitle) {
                    this.tailTitle = tailTitle;
                }
            }

            /**
             * Second step holder with the same three fields as OneBean; values set here do not
             * affect the other steps.
             */
            public static class TwoBean {
                /**
                 * light : false
                 * subtitle : 电话回访完善服务需求
                 * tailTitle :
                 */

                private boolean light;
                private String subtitle;
                private String tailTitle;

                public boolean isLight() {
                    return light;
                }

                public void setLight(boolean light) {
                    this.light = light;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public String getTailTitle() {
                    return tailTitle;
                }

                public void setTailTitle(String tailTitle) {
                    this.tailTitle = tailTitle;
                }
            }

            /**
             * Third step holder, field for field the same as OneBean and TwoBean but a distinct
             * type.
             */
            public static class ThreeBean {
                /**
                 * light : false
                 * subtitle : 工作人员上门服务
                 * tailTitle :
                 */

                private boolean light;
                private String subtitle;
                private String tailTitle;

                public boolean isLight() {
                    return light;
                }

                public void setLight(boolean light) {
                    this.light = light;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public String getTailTitle() {
                    return tailTitle;
                }

                public void setTailTitle(String tailTitle) {
                    this.tailTitle = tailTitle;
                }
            }
        }

        /**
         * Time block combining display strings with two flags; click and expired are primitives,
         * so both read false when unset, and target holds the link to follow.
         */
        public static class OrderTimeBean {
            /**
             * click : false
             * content :
             * expired : false
             * msg :
             * target : {"code":"","data":{},"mapParam":{},"url":""}
             * tip :
             * title :
             */

            private boolean click;
            private String content;
            private boolean expired;
            private String msg;
            /**
             * TargetBean here resolves to the class nested below, because a member type of
             * OrderTimeBean shadows any outer TargetBean inside this class.
             */
            private TargetBean target;
            private String tip;
            private String title;

            public void setClick(boolean click) {
                this.click = click;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setExpired(boolean expired) {
                this.expired = expired;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMsg() {
                return msg;
            }

            public boolean isExpired() {
                return expired;
            }

            public boolean isClick() {
                return click;
            }

            public String getTip() {
                return tip;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public TargetBean getTarget() {
                return target;
            }

            /**
             * Link holder with a code, an untyped data value, a parameter object and a url;
             * DemandContentBean declares its own TargetBean with the same fields, but the two are
             * distinct types and a value of one cannot be stored in a field of the other.
             */
            public static class TargetBean {
                /**
                 * code :
                 * data : {}
                 * mapParam : {}
                 * url :
                 */

                private String code;
                /**
                 * Object-typed, so the stored value keeps whatever runtime type was given and
                 * callers must check it before casting.
                 */
                private Object data;
                private MapParamBean mapParam;
                private String url;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public Object getData() {
                    return data;
                }

                public void setData(Object data) {
                    this.data = data;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public MapParamBean getMapParam() {
                    return mapParam;
                }

                public void setMapParam(MapParamBean mapParam) {
                    this.mapParam = mapParam;
                }

                /**
                 * Declares no fields, so it can hold none of the keys of the mapParam object; only
                 * the presence of an instance can be recorded.
                 */
                public static class MapParamBean {
                }
            }
        }

        /**
         * Demand block whose content is a list of strings rather than a single string, alongside a
         * title, a subtitle and its own link holder.
         */
        public static class DemandContentBean {
            /**
             * content : []
             * subtitle :
             * target : {"code":"","data":{},"mapParam":{},"url":""}
             * title :
             */

            private List<String> content;
            private String subtitle;
            /**
             * Resolves to DemandContentBean.TargetBean below, not to the same-named class inside
             * OrderTimeBean.
             */
            private TargetBean target;
            private String title;

            public void setContent(List<String> content) {
                this.content = content;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns the stored list, or null when none was set, so callers iterating it must
             * test for null first.
             */
            public List<String> getContent() {
                return content;
            }

            public TargetBean getTarget() {
                return target;
            }

            /**
             * Same four fields as OrderTimeBean.TargetBean but a separate type, so the two cannot
             * be passed for each other.
             */
            public static class TargetBean {
                /**
                 * code :
                 * data : {}
                 * mapParam : {}
                 * url :
                 */

                private String code;
                private Object data;
                private MapParamBean mapParam;
                private String url;

                public void setCode(String code) {
                    this.code = code;
                }

                public void setData(Object data) {
                    this.data = data;
                }

                public void setMapParam(MapParamBean mapParam) {
                    this.mapParam = mapParam;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getCode() {
                    return code;
                }

                public Object getData() {
                    return data;
                }

                public String getUrl() {
                    return url;
                }

                public MapParamBean getMapParam() {
                    return mapParam;
                }

                /**
                 * Empty, like the other MapParamBean class; it holds no parameter values.
                 */
                public static class MapParamBean {
                }
            }
        }

        /**
         * Media block: an image string, five link holders of one shared type, a list of detail
         * entries, a single detail entry and a tips object holding question-and-answer items.
         */
        public static class MediaBean {

            private String img;
            /**
             * customerService, daily and plan, together with all and wallet declared further down,
             * all use CustomerServiceBean, so each is a link holder with code, data, mapParam and
             * url.
             */
            private CustomerServiceBean customerService;
            /**
             * Elements are DetailBean, each with an icon, a name and a link; BtnBean, nested
             * below, is not the element type of this list.
             */
            private List<DetailBean> btn;
            private CustomerServiceBean daily;
            private CustomerServiceBean plan;

            public CustomerServiceBean getDaily() {
                return daily;
            }

            public void setDaily(CustomerServiceBean daily) {
                this.daily = daily;
            }

            public CustomerServiceBean getPlan() {
                return plan;
            }

            public void setPlan(CustomerServiceBean plan) {
                this.plan = plan;
            }

            /**
             * Accessor for the all link; its field is declared after these methods, which Java
             * permits with no effect on behaviour.
             */
            public CustomerServiceBean getAll() {
                return all;
            }

            public void setAll(CustomerServiceBean all) {
                this.all = all;
            }

            private CustomerServiceBean all;

            public CustomerServiceBean getWallet() {
                return wallet;
            }

            public void setWallet(CustomerServiceBean wallet) {
                this.wallet = wallet;
            }

            private CustomerServiceBean wallet;
            private DetailBean detail;
            /**
             * Typed as MediaBean.TipsBean, the nested class holding QA items, not the
             * IndexInfoDetailBean tips type used by RetBean.
             */
            private TipsBean tips;

            public void setImg(String img) {
                this.img = img;
            }

            public void setCustomerService(CustomerServiceBean customerService) {
                this.customerService = customerService;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            public void setTips(TipsBean tips) {
                this.tips = tips;
            }

            public String getImg() {
                return img;
            }

            public CustomerServiceBean getCustomerService() {
                return customerService;
            }

            public void setBtn(List<DetailBean> btn) {
                this.btn = btn;
            }

            public List<DetailBean> getBtn() {
                return btn;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public TipsBean getTips() {
                return tips;
            }

            /**
             * Link holder of the same shape as the TargetBean classes, but its parameter object
             * type is MapParamBeanX, so instances are not interchangeable with those classes.
             */
            public static class CustomerServiceBean {
                /**
                 * code :
                 * data : {}
                 * mapParam : {}
                 * url :
                 */

                private String code;
                private Object data;
                private MapParamBeanX mapParam;
                private String url;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public Object getData() {
                    return data;
                }

                public void setData(Object data) {
                    this.data = data;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public MapParamBeanX getMapParam() {
                    return mapParam;
                }

                public void setMapParam(MapParamBeanX mapParam) {
                    this.mapParam = mapParam;
                }

                /**
                 * Empty parameter type, holding no values.
                 */
                public static class MapParamBeanX {
                }
            }

            /**
             * Entry with an icon, a display name and a link; used both for the single detail field
             * and for each element of btn.
             */
            public static class DetailBean {
                /**
                 * icon :
                 * name :
                 * target : {"code":"","data":{},"mapParam":{},"url":""}
                 */

                private String icon;
                private String name;
                /**
                 * No TargetBean is nested in DetailBean or MediaBean, so this simple name resolves
                 * the same way as the TargetBean fields of RetBean, not to the classes inside
                 * OrderTimeBean or DemandContentBean.
                 */
                private TargetBean target;

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTarget(TargetBean target) {
                    this.target = target;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public TargetBean getTarget() {
                    return target;
                }
            }

            /**
             * Button holder pairing a list of string parameters with a TargetBeanX link; unlike
             * the other link holders, its parameter object carries a value.
             */
            public static class BtnBean {
                private List<String> param;
                private TargetBeanX target;

                public TargetBeanX getTarget() {
                    return target;
                }

                public void setTarget(TargetBeanX target) {
                    this.target = target;
                }

                public List<String> getParam() {
                    return param;
                }

                public void setParam(List<String> param) {
                    this.param = param;
                }

                /**
                 * Link holder whose mapParam is MapParamBeanXX, the only parameter type in this
                 * payload that declares a field.
                 */
                public static class TargetBeanX {
                    private String code;
                    private Object data;
                    private MapParamBeanXX mapParam;
                    private String url;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public Object getData() {
                        return data;
                    }

                    public void setData(Object data) {
                        this.data = data;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public MapParamBeanXX getMapParam() {
                        return mapParam;
                    }

                    public void setMapParam(MapParamBeanXX mapParam) {
                        this.mapParam = mapParam;
                    }

                    /**
                     * Holds a single point string, stored as text with no parsing or checking.
                     */
                    public static class MapParamBeanXX {
                        private String point;

                        public String getPoint() {
                            return point;
                        }

                        public void setPoint(String point) {
                            this.point = point;
                        }
                    }
                }
            }

            /**
             * Wraps a list of QABean items; the field keeps the upper-case name QA, so its
             * accessors are getQA and setQA.
             */
            public static class TipsBean {
                /**
                 * QA : []
                 */

                private List<QABean> QA;

                /**
                 * Returns the stored list itself, or null if none was set; callers iterating it
                 * must check for null first.
                 */
                public List<QABean> getQA() {
                    return QA;
                }

                public void setQA(List<QABean> QA) {
                    this.QA = QA;
                }

                /**
                 * One question-and-answer item made of a title and a content string; the content
                 * field is declared after its accessors, which changes nothing.
                 */
                public static class QABean {
                    private String title;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    private String content;
                }
            }


        }

        /**
         * Order record of ids, status codes, display strings and day counts; every id and status
         * is a primitive int, so when unset each reads 0 and cannot be told apart from a real 0.
         */
        public static class OrderBean {
            /**
             * appointmentExperienceId : 0
             * appointmentId : 0
             * createDate :
             * firstOrderNo :
             * firstOrderStatus : 0
             * id : 0
             * maxservicetime : 0
             * memberId : 0
             * memberPhoto :
             * monthManagerId : 0
             * monthManagerName :
             * monthManagerPhoto :
             * orderNo :
             * orderRealStatus : 0
             * orderStatus : 0
             * orderStatusStr :
             * programNum : 0
             * servedDay : 0.0
             * serviceCataCode :
             * serviceCataId : 0
             * serviceCataName :
             * serviceCycle : 0
             * surplusDay : 0.0
             * temporaryTaskNum : 0
             * workerId : 0
             * workerPhoto :
             */

            private int appointmentExperienceId;
            /**
             * All id fields are int, so each value must lie between -2147483648 and 2147483647; an
             * id such as 3000000000 does not fit.
             */
            private int appointmentId;
            /**
             * Kept as a string; no date parsing or format check happens in this class.
             */
            private String createDate;
            private String firstOrderNo;
            /**
             * firstOrderStatus, orderRealStatus and orderStatus are separate int codes with no
             * meaning attached here, and orderStatusStr is stored apart from them, so setting one
             * does not change the others.
             */
            private int firstOrderStatus;
            private int id;
            /**
             * A double, so a fractional amount such as 1.5 is kept instead of being cut to 1 as an
             * int field would do.
             */
            private double maxservicetime;
            private int memberId;
            private String memberPhoto;
            private int monthManagerId;
            private String monthManagerName;
            private String monthManagerPhoto;
            private String orderNo;
            private int orderRealStatus;
            private int orderStatus;
            private String orderStatusStr;
            private int programNum;
            /**
             * servedDay and surplusDay are doubles, so half days survive: 2.5 stays 2.5 rather
             * than becoming 2.
             */
            private double servedDay;
            private String serviceCataCode;
            private int serviceCataId;
            private String serviceCataName;
            /**
             * serviceCycle is an int, unlike the double day counts beside it, so only whole values
             * can be held.
             */
            private int serviceCycle;
            private double surplusDay;
            private int temporaryTaskNum;
            private int workerId;
            private String workerPhoto;

            public void setAppointmentExperienceId(int appointmentExperienceId) {
                this.appointmentExperienceId = appointmentExperienceId;
            }

            public void setAppointmentId(int appointmentId) {
                this.appointmentId = appointmentId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setFirstOrderNo(String firstOrderNo) {
                this.firstOrderNo = firstOrderNo;
            }

            public void setFirstOrderStatus(int firstOrderStatus) {
                this.firstOrderStatus = firstOrderStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaxservicetime(double maxservicetime) {
                this.maxservicetime = maxservicetime;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setMemberPhoto(String memberPhoto) {
                this.memberPhoto = memberPhoto;
            }

            public void setMonthManagerId(int monthManagerId) {
                this.monthManagerId = monthManagerId;
            }

            public void setMonthManagerName(String monthManagerName) {
                this.monthManagerName = monthManagerName;
            }

            public void setMonthManagerPhoto(String monthManagerPhoto) {
                this.monthManagerPhoto = monthManagerPhoto;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderRealStatus(int orderRealStatus) {
                this.orderRealStatus = orderRealStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public void setProgramNum(int programNum) {
                this.programNum = programNum;
            }

            public void setServedDay(double servedDay) {
                this.servedDay = servedDay;
            }

            public void setServiceCataCode(String serviceCataCode) {
                this.serviceCataCode = serviceCataCode;
            }

            public void setServiceCataId(int serviceCataId) {
                this.serviceCataId = serviceCataId;
            }

            public void setServiceCataName(String serviceCataName) {
                this.serviceCataName = serviceCataName;
            }

            public void setServiceCycle(int serviceCycle) {
                this.serviceCycle = serviceCycle;
            }

            public void setSurplusDay(double surplusDay) {
                this.surplusDay = surplusDay;
            }

            public void setTemporaryTaskNum(int temporaryTaskNum) {
                this.temporaryTaskNum = temporaryTaskNum;
            }

            public void setWorkerId(int workerId) {
                this.workerId = workerId;
            }

            public void setWorkerPhoto(String workerPhoto) {
                this.workerPhoto = workerPhoto;
            }

            /**
             * Getters below return the stored primitives and strings directly; none computes a
             * value from other fields.
             */
            public int getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getWorkerPhoto() {
                return workerPhoto;
            }

            public int getServiceCataId() {
                return serviceCataId;
            }

            public String getServiceCataName() {
                return serviceCataName;
            }

            public String getServiceCataCode() {
                return serviceCataCode;
            }

            public int getServiceCycle() {
                return serviceCycle;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getOrderRealStatus() {
                return orderRealStatus;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public int getTemporaryTaskNum() {
                return temporaryTaskNum;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getMemberPhoto() {
                return memberPhoto;
            }

            public String getMonthManagerName() {
                return monthManagerName;
            }

            public int getMonthManagerId() {
                return monthManagerId;
            }

            public String getMonthManagerPhoto() {
                return monthManagerPhoto;
            }

            public double getSurplusDay() {
                return surplusDay;
            }

            public double getServedDay() {
                return servedDay;
            }

            public int getAppointmentId() {
                return appointmentId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public double getMaxservicetime() {
                return maxservicetime;
            }

            public String getFirstOrderNo() {
                return firstOrderNo;
            }

            public int getFirstOrderStatus() {
                return firstOrderStatus;
            }

            public int getProgramNum() {
                return programNum;
            }

            public int getWorkerId() {
                return workerId;
            }

            public int getAppointmentExperienceId() {
                return appointmentExperienceId;
            }
        }

        /**
         * Declares no fields; any object stored in RetBean.satisfactionTips carries no data.
         */
        public static class SatisfactionTipsBean {
        }

        /**
         * Evaluation block: three rating options of the same GeneralBean type plus status text, a
         * subtitle and a re string.
         */
        public static class EvaluationBean {
            /**
             * dissatisfied : {"content":[],"status":0,"title":""}
             * general : {"content":[],"status":0,"title":""}
             * re :
             * satisfaction : {"content":[],"status":0,"title":""}
             * statusStr :
             * subtitle :
             */

            private GeneralBean dissatisfied;
            /**
             * dissatisfied, general and satisfaction share GeneralBean, so the compiler cannot
             * catch a value stored in the wrong one of them.
             */
            private GeneralBean general;
            /**
             * Plain string that this class stores without interpreting.
             */
            private String re;
            private GeneralBean satisfaction;
            private String statusStr;
            private String subtitle;

            public void setDissatisfied(GeneralBean dissatisfied) {
                this.dissatisfied = dissatisfied;
            }

            public void setGeneral(GeneralBean general) {
                this.general = general;
            }

            public void setRe(String re) {
                this.re = re;
            }

            public void setSatisfaction(GeneralBean satisfaction) {
                this.satisfaction = satisfaction;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getRe() {
                return re;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public GeneralBean getGeneral() {
                return general;
            }

            public GeneralBean getDissatisfied() {
                return dissatisfied;
            }

            public GeneralBean getSatisfaction() {
                return satisfaction;
            }

            /**
             * One rating option: a list of string entries, an int status and a title; status reads
             * 0 when unset, the same as a real 0.
             */
            public static class GeneralBean {
                /**
                 * content : []
                 * status : 0
                 * title :
                 */

                private List<String> content;
                private int status;
                private String title;

                public void setContent(List<String> content) {
                    this.content = content;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public List<String> getContent() {
                    return content;
                }
            }
        }
    }
}
