/*
 * Plain data holder for one response, with no logic in any method. The top level adds msg, ret and
 * an untyped data slot to whatever BaseResponse declares. ret branches into nested static classes:
 * a wallet with category and flow entries, a dedication score with a list, today's plan split into
 * three lists plus a time holder, a large set of tip holders, and three link targets. Each setter
 * stores the reference it is given and each getter returns it unchanged, so a list handed out is
 * the same object held inside and changes made through it show up in the bean. Unset object fields
 * read as null and unset numeric or boolean fields as 0 or false, so callers must check nested
 * parts before dereferencing them.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class IndexInfoDetailBean extends BaseResponse {

    /**
     * getMsg and setMsg read and write only this private field, not any field BaseResponse may
     * hold.
     */
    private String msg;
    private RetBean ret;
    /**
     * Typed as Object, so whatever is stored comes back untyped; callers must check it with
     * instanceof before casting, or a wrong cast fails at run time with ClassCastException.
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
     * Payload root that groups the wallet, dedication, today's plan and tips sections, the
     * showAddPlanBtn flag and three link targets; each section is an independent nested object
     * that may be null.
     */
    public static class RetBean {

        private WalletBean wallet;
        private DedicationBean dedication;
        private PlanTodayBean planToday;
        /**
         * Primitive, so it can't be null: an instance whose setter was never called reports false
         * from isShowAddPlanBtn.
         */
        private boolean showAddPlanBtn;
        private TipsBean tips;
        /**
         * This walletUrl is separate from WalletBean's own walletUrl; both have type TargetBean,
         * and setting one leaves the other unchanged.
         */
        private TargetBean walletUrl;
        private TargetBean allUrl;
        private TargetBean dailyUrl;

        public void setAllUrl(TargetBean allUrl) {
            this.allUrl = allUrl;
        }

        public void setDailyUrl(TargetBean dailyUrl) {
            this.dailyUrl = dailyUrl;
        }

        public void setDedication(DedicationBean dedication) {
            this.dedication = dedication;
        }

        public void setPlanToday(PlanTodayBean planToday) {
            this.planToday = planToday;
        }

        public void setShowAddPlanBtn(boolean showAddPlanBtn) {
            this.showAddPlanBtn = showAddPlanBtn;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        public void setWallet(WalletBean wallet) {
            this.wallet = wallet;
        }

        public void setWalletUrl(TargetBean walletUrl) {
            this.walletUrl = walletUrl;
        }

        public WalletBean getWallet() {
            return wallet;
        }

        public DedicationBean getDedication() {
            return dedication;
        }

        public PlanTodayBean getPlanToday() {
            return planToday;
        }

        public TipsBean getTips() {
            return tips;
        }

        public TargetBean getAllUrl() {
            return allUrl;
        }

        public TargetBean getWalletUrl() {
            return walletUrl;
        }

        public TargetBean getDailyUrl() {
            return dailyUrl;
        }

        public boolean isShowAddPlanBtn() {
            return showAddPlanBtn;
        }

        /**
         * Today's plan: three lists of one entry type, named night, AM and PM, plus a TimeBean
         * whose three strings carry matching names, a msg string and two untyped values.
         */
        public static class PlanTodayBean {

            /**
             * remark and taskId are Object, so their runtime type depends on what was stored;
             * check the type before casting.
             */
            private Object remark;
            private Object taskId;
            private TimeBean time;
            private String msg;
            /**
             * night, AM and PM share the NightBean element type, so one display routine can render
             * any of the three; an absent list is null rather than empty, so check before
             * iterating.
             */
            private List<NightBean> night;
            private List<NightBean> AM;
            private List<NightBean> PM;

            public void setAM(List<NightBean> AM) {
                this.AM = AM;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setNight(List<NightBean> night) {
                this.night = night;
            }

            public void setPM(List<NightBean> PM) {
                this.PM = PM;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public void setTime(TimeBean time) {
                this.time = time;
            }

            public Object getRemark() {
                return remark;
            }

            public TimeBean getTime() {
                return time;
            }

            public Object getTaskId() {
                return taskId;
            }

            public List<NightBean> getNight() {
                return night;
            }

            public List<NightBean> getAM() {
                return AM;
            }

            public List<NightBean> getPM() {
                return PM;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * Three independent strings named after the three plan lists; nothing here ties a
             * string to its list or checks its format.
             */
            public static class TimeBean {

                private String night;
                private String am;
                private String pm;

                public String getNight() {
                    return night;
                }

                public void setNight(String night) {
                    this.night = night;
                }

                public String getAm() {
                    return am;
                }

                public void setAm(String am) {
                    this.am = am;
                }

                public String getPm() {
                    return pm;
                }

                public void setPm(String pm) {
                    this.pm = pm;
                }
            }

            /**
             * Entry type for all three plan lists despite its name; serviceStartDate is kept as a
             * raw string, so any date comparison needs the caller to parse it first.
             */
            public static class NightBean {

                private String serviceContent;
                private String serviceItem;
                private String serviceStartDate;

                public void setServiceContent(String serviceContent) {
                    this.serviceContent = serviceContent;
                }

                public void setServiceItem(String serviceItem) {
                    this.serviceItem = serviceItem;
                }

                public void setServiceStartDate(String serviceStartDate) {
                    this.serviceStartDate = serviceStartDate;
                }

                public String getServiceContent() {
                    return serviceContent;
                }

                public String getServiceItem() {
                    return serviceItem;
                }

                public String getServiceStartDate() {
                    return serviceStartDate;
                }
            }
        }

        /**
         * Tip texts grouped by purpose, with small holder types reused across fields: TaskTipBean
         * serves eight fields, EvaluationTipBean five, GeneralBean three, and PlanTipBean the
         * element type of both moneyTip and planTip.
         */
        public static class TipsBean {

            private EvaluationTipBean evaluationTip;
            private TodoTipBean todoTip;
            private TaskTipBean taskTip;
            private TaskTipBean renewTip;
            private List<PlanTipBean> moneyTip;
            /**
             * The element type is nested inside FirstOrderBean, so this declaration, its getter
             * and its setter depend on that nesting; moving or renaming the nested type breaks all
             * three here.
             */
            private List<FirstOrderBean.RetBean.MediaBean.TipsBean.QABean> QA;
            private List<ScoreTipBean> scoreTip;
            private List<PlanTipBean> planTip;
            private TaskTipBean manageTip;
            private TaskTipBean todayPlanTip;
            private TaskTipBean walletTip;
            private TaskTipBean dailyTip;
            private EvaluationTipBean other;
            private EvaluationTipBean serviceOther;
            private EvaluationTipBean checkWorkOther;
            private EvaluationTipBean replacementOther;
            private GeneralBean general;
            private GeneralBean notSatisfaction;
            private GeneralBean satisfaction;

            /**
             * contractTip and calendarTip use the same TaskTipBean type as taskTip, so each holds
             * a single content string.
             */
            private TaskTipBean contractTip;

            private TaskTipBean calendarTip;


            public void setCheckWorkOther(EvaluationTipBean checkWorkOther) {
                this.checkWorkOther = checkWorkOther;
            }

            public void setDailyTip(TaskTipBean dailyTip) {
                this.dailyTip = dailyTip;
            }

            public void setEvaluationTip(EvaluationTipBean evaluationTip) {
                this.evaluationTip = evaluationTip;
            }

            public void setGeneral(GeneralBean general) {
                this.general = general;
            }

            public void setManageTip(TaskTipBean manageTip) {
                this.manageTip = manageTip;
            }

            public void setMoneyTip(List<PlanTipBean> moneyTip) {
                this.moneyTip = moneyTip;
            }

            public void setNotSatisfaction(GeneralBean notSatisfaction) {
                this.notSatisfaction = notSatisfaction;
            }

            public void setOther(EvaluationTipBean other) {
                this.other = other;
            }

            public void setPlanTip(List<PlanTipBean> planTip) {
                this.planTip = planTip;
            }

            public void setQA(List<FirstOrderBean.RetBean.MediaBean.TipsBean.QABean> QA) {
                this.QA = QA;
            }

            public void setRenewTip(TaskTipBean renewTip) {
                this.renewTip = renewTip;
            }

            public void setReplacementOther(EvaluationTipBean replacementOther) {
                this.replacementOther = replacementOther;
            }

            public void setSatisfaction(GeneralBean satisfaction) {
                this.satisfaction = satisfaction;
            }

            public void setScoreTip(List<ScoreTipBean> scoreTip) {
                this.scoreTip = scoreTip;
            }

            public void setServiceOther(EvaluationTipBean serviceOther) {
                this.serviceOther = serviceOther;
            }

            public void setTaskTip(TaskTipBean taskTip) {
                this.taskTip = taskTip;
            }

            public void setTodayPlanTip(TaskTipBean todayPlanTip) {
                this.todayPlanTip = todayPlanTip;
            }

            public void setTodoTip(TodoTipBean todoTip) {
                this.todoTip = todoTip;
            }

            public void setWalletTip(TaskTipBean walletTip) {
                this.walletTip = walletTip;
            }

            public EvaluationTipBean getEvaluationTip() {
                return evaluationTip;
            }

            public TodoTipBean getTodoTip() {
                return todoTip;
            }

            public TaskTipBean getTaskTip() {
                return taskTip;
            }

            public TaskTipBean getRenewTip() {
                return renewTip;
            }

            public List<PlanTipBean> getMoneyTip() {
                return moneyTip;
            }

            public List<FirstOrderBean.RetBean.MediaBean.TipsBean.QABean> getQA() {
                return QA;
            }

            public List<ScoreTipBean> getScoreTip() {
                return scoreTip;
            }

            public List<PlanTipBean> getPlanTip() {
                return planTip;
            }

            public TaskTipBean getManageTip() {
                return manageTip;
            }

            public TaskTipBean getTodayPlanTip() {
                return todayPlanTip;
            }

            public TaskTipBean getWalletTip() {
                return walletTip;
            }

            public TaskTipBean getDailyTip() {
                return dailyTip;
            }

            public EvaluationTipBean getOther() {
                return other;
            }

            public EvaluationTipBean getServiceOther() {
                return serviceOther;
            }

            public EvaluationTipBean getCheckWorkOther() {
                return checkWorkOther;
            }

            public EvaluationTipBean getReplacementOther() {
                return replacementOther;
            }

            public GeneralBean getGeneral() {
                return general;
            }

            public GeneralBean getNotSatisfaction() {
                return notSatisfaction;
            }

            public GeneralBean getSatisfaction() {
                return satisfaction;
            }

            public TaskTipBean getContractTip() {
                return contractTip;
            }

            public void setContractTip(TaskTipBean contractTip) {
                this.contractTip = contractTip;
            }

            public TaskTipBean getCalendarTip() {
                return calendarTip;
            }

            public void setCalendarTip(TaskTipBean calendarTip) {
                this.calendarTip = calendarTip;
            }

            public static class EvaluationTipBean {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            public static class TodoTipBean {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            public static class TaskTipBean {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * PlanTipBean and ScoreTipBean likewise share a title and content pair, yet they are
             * distinct types that can't be used in place of each other.
             */
            public static class PlanTipBean {

                private String title;
                private String content;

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
            }

            public static class ScoreTipBean {

                private String title;
                private String content;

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
            }

            /**
             * Adds red and subtitle to the title and content pair; all four are strings stored as
             * given, with no formatting applied here.
             */
            public static class GeneralBean {

                private String title;
                private String content;
                private String red;
                private String subtitle;

                public void setContent(String content) {
                    this.content = content;
                }

                public void setRed(String red) {
                    this.red = red;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getRed() {
                    return red;
                }

                public String getSubtitle() {
                    return subtitle;
                }
            }
        }

        /**
         * Wallet summary: total and balance are doubles, while notConsumed is a string and can't
         * be combined with them arithmetically without parsing; cates and flow hold the category
         * and flow entries.
         */
        public static class WalletBean {

            /**
             * Doubles carry binary rounding error; for example 0.1 + 0.2 gives
             * 0.30000000000000004, so sums of these values should be rounded before display or
             * equality checks.
             */
            private double total;
            private double balance;
            private String notConsumed;
            private TargetBean walletUrl;
            private List<CatesBean> cates;
            private List<FlowBean> flow;

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setCates(List<CatesBean> cates) {
                this.cates = cates;
            }

            public void setFlow(List<FlowBean> flow) {
                this.flow = flow;
            }

            public void setNotConsumed(String notConsumed) {
                this.notConsumed = notConsumed;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public void setWalletUrl(TargetBean walletUrl) {
                this.walletUrl = walletUrl;
            }

            public TargetBean getWalletUrl() {
                return walletUrl;
            }

            public List<CatesBean> getCates() {
                return cates;
            }

            public double getTotal() {
                return total;
            }

            public double getBalance() {
                return balance;
            }

            public String getNotConsumed() {
                return notConsumed;
            }


            public List<FlowBean> getFlow() {
                return flow;
            }

            /**
             * One wallet flow entry: the date and time arrive already split into the ym, day, hm
             * and weekday strings, none of them parsed or validated here, and price and consume
             * are separate doubles with no relation enforced between them.
             */
            public static class FlowBean {

                private String useName;
                private String cateImg;
                private String cateName;
                private String imgProof;
                /**
                 * cateMap nests the detailed category record, whose own price field is distinct
                 * from this entry's price.
                 */
                private CateMapBean cateMap;
                private double price;
                private String type;
                private String ym;
                private String day;
                private String hm;
                private String weekday;
                private double consume;
                private String consumeType;

                public void setCateImg(String cateImg) {
                    this.cateImg = cateImg;
                }

                public void setCateMap(CateMapBean cateMap) {
                    this.cateMap = cateMap;
                }

                public void setCateName(String cateName) {
                    this.cateName = cateName;
                }

                public void setConsume(double consume) {
                    this.consume = consume;
                }

                public void setConsumeType(String consumeType) {
                    this.consumeType = consumeType;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public void setHm(String hm) {
                    this.hm = hm;
                }

                public void setImgProof(String imgProof) {
                    this.imgProof = imgProof;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUseName(String useName) {
                    this.useName = useName;
                }

                public void setWeekday(String weekday) {
                    this.weekday = weekday;
                }

                public void setYm(String ym) {
                    this.ym = ym;
                }

                public String getUseName() {
                    return useName;
                }

                public String getCateImg() {
                    return cateImg;
                }

                public String getCateName() {
                    return cateName;
                }

                public String getImgProof() {
                    return imgProof;
                }

                public String getType() {
                    return type;
                }

                public double getPrice() {
                    return price;
                }

                public String getYm() {
                    return ym;
                }

                public String getDay() {
                    return day;
                }

                public String getHm() {
                    return hm;
                }

                public String getWeekday() {
                    return weekday;
                }

                public double getConsume() {
                    return consume;
                }

                public String getConsumeType() {
                    return consumeType;
                }

                public CateMapBean getCateMap() {
                    return cateMap;
                }

                /**
                 * Category record with int ids, a double count and a double price; renamrk keeps
                 * that exact spelling in its field, getter and setter, so renaming any one of them
                 * breaks the property pairing.
                 */
                public static class CateMapBean {

                    /**
                     * int ids default to 0 when never set, so a 0 here can't be told apart from an
                     * absent id.
                     */
                    private int categoryDetailId;
                    private String categoryDetailName;
                    private int categoryId;
                    private String categoryName;
                    private double count;
                    private int id;
                    private double price;
                    private String renamrk;
                    private String unit;

                    public void setCategoryDetailId(int categoryDetailId) {
                        this.categoryDetailId = categoryDetailId;
                    }

                    public void setCategoryDetailName(String categoryDetailName) {
                        this.categoryDetailName = categoryDetailName;
                    }

                    public void setCategoryId(int categoryId) {
                        this.categoryId = categoryId;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public void setCount(double count) {
                        this.count = count;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public void setRenamrk(String renamrk) {
                        this.renamrk = renamrk;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getCategoryDetailName() {
                        return categoryDetailName;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public int getCategoryDetailId() {
                        return categoryDetailId;
                    }

                    public double getCount() {
                        return count;
                    }

                    public String getRenamrk() {
                        return renamrk;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public int getCategoryId() {
                        return categoryId;
                    }
                }
            }

            /**
             * These fields have package access rather than private, so any class in this package
             * can read or write them directly without going through the setters.
             */
            public static class CatesBean {

                /**
                 * value is a string, not a number; summing category values needs parsing, for
                 * example Double.parseDouble on each, which throws NumberFormatException on
                 * non-numeric text and NullPointerException on null.
                 */
                String value;
                String name;
                int consumeTypeId;
                String color;
                String imgPath;

                public void setColor(String color) {
                    this.color = color;
                }

                public void setConsumeTypeId(int consumeTypeId) {
                    this.consumeTypeId = consumeTypeId;
                }

                public void setImgPath(String imgPath) {
                    this.imgPath = imgPath;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public int getConsumeTypeId() {
                    return consumeTypeId;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public String getColor() {
                    return color;
                }

                public String getImgPath() {
                    return imgPath;
                }
            }
        }

        /**
         * Dedication section holding an int score, a link holder and a list of service entries.
         */
        public static class DedicationBean {

            /**
             * score defaults to 0 when never set, so a zero score and a missing one look the same.
             */
            private int score;
            private DedicationUrlBean dedicationUrl;
            private List<ListBean> list;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public DedicationUrlBean getDedicationUrl() {
                return dedicationUrl;
            }

            public void setDedicationUrl(DedicationUrlBean dedicationUrl) {
                this.dedicationUrl = dedicationUrl;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Link holder with code and url strings plus two Object slots, data and mapParam,
             * whose contents must be type-checked by the caller before use.
             */
            public static class DedicationUrlBean {

                private String code;
                private Object data;
                private String url;
                private Object mapParam;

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

                public Object getMapParam() {
                    return mapParam;
                }

                public void setMapParam(Object mapParam) {
                    this.mapParam = mapParam;
                }
            }

            /**
             * isAdditional is an int rather than a boolean, so any value can be stored; nothing
             * here limits it to 0 or 1, and callers decide which values count as additional.
             */
            public static class ListBean {

                private String serviceContent;
                private int isAdditional;

                public String getServiceContent() {
                    return serviceContent;
                }

                public void setServiceContent(String serviceContent) {
                    this.serviceContent = serviceContent;
                }

                public int getIsAdditional() {
                    return isAdditional;
                }

                public void setIsAdditional(int isAdditional) {
                    this.isAdditional = isAdditional;
                }
            }
        }
    }



}
