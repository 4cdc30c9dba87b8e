/*
 * Builds display strings for mission items. These cover repeat labels by type code, start/end
 * times with a morning or afternoon prefix, and joined lists of selected weekdays, month days and
 * calendar dates. Most joiners append a separator after every item and then delete the last
 * character, so they need at least one entry; with none, deleteCharAt(-1) throws. getMonthText
 * alone returns an empty string for an empty selection, and setMonth uses that to show a toast
 * through the optional context instead of writing a repeat value into the bean.
 */
package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.mvp.model.SelectWeekBean;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;
import com.fennovel.portalapp.mvp.model.entity.SelectedCalendarBean;

import java.util.List;

public class MissionUtil {

    private Context context;

    public MissionUtil(){}

    public MissionUtil(Context context){
        this.context = context;
    }

    /**
     * Type 1 gives the custom label with its date, 2 the stored repeat text as is, 3 a monthly
     * prefix plus the date, and 4 a daily label. Any other code yields an empty string.
     */
    public String getRepeatTypeText(MyMissionBean.RetBean.InfoBean datas) {
        String resultText = "";
        int type = datas.getType();
        switch (type) {
            case 1:
                // 自定义
                String date = datas.getDate();
                resultText = "自定义（" + date + ")";
                break;
            case 2:
                resultText = datas.getRepeat();
                break;
            case 3:
                // 每月
                resultText = "每月" + datas.getDate();

                break;
            case 4:
                // 每天
                resultText = "每天";
                break;
            default:
                break;
        }

        return resultText;

    }

    /**
     * Expects comma-separated integers. For "1,3" each number is mapped through
     * TimeUtil.getWeekText, prefixed with 周, and the items are joined by 、. A non-numeric part
     * throws NumberFormatException.
     */
    public String getWeekText(String text){
        StringBuilder week = new StringBuilder();
        String[] arrays = text.split(",");
        for (int i = 0; i < arrays.length; i++) {
            week.append("周" + TimeUtil.getWeekText(Integer.parseInt(arrays[i])) + "、");
        }
        week.deleteCharAt(week.length() - 1);
        return week.toString();
    }
    /**
     * Type 1 shows only the start time, type 2 start-end, and type 3 the all-day label; other
     * types give an empty string. Example: type 2 with "14:30" and "15:00" gives "下午
     * 14:30-15:00".
     */
    public String getTimeText(MyMissionBean.RetBean.InfoBean datas){
            int timeType = datas.getTimeType();
            StringBuilder sb = new StringBuilder();
            if (timeType == 1) {
                String st = datas.getStartTime();
                String ampm = getAmPm(st);
                sb.append(ampm);
                sb.append(datas.getStartTime());
            } else if (timeType == 2) {
                String st = datas.getStartTime();
                String ampm = getAmPm(st);
                sb.append(ampm );
                sb.append(datas.getStartTime());
                sb.append("-");
                sb.append(datas.getEndTime());
            } else if (timeType == 3) {
                sb.append("全天");
            }
            return sb.toString();

    }

    /**
     * A null or empty endTime leaves just the start time, with no dash.
     */
    public String getTimeText(String startTime,String endTime){
        StringBuilder sb = new StringBuilder();
            sb.append(startTime);
            if(!TextUtils.isEmpty(endTime)){
                sb.append("-");
                sb.append(endTime);
            }
            return sb.toString();

    }


    /**
     * Parses the text before the first colon as the hour. "09:15" gives 9, so morning; "12:00"
     * gives 12, so afternoon. A string with no colon is parsed whole.
     */
    public String getAmPm(String time) {
        String text = "";
        String hour = time.split(":")[0];
        int index = Integer.parseInt(hour);
        if (index < 12) {
            text = "上午  ";
        } else {
            text = "下午  ";
        }
        return text;
    }
    /**
     * With nothing selected, the bean is left unchanged and a toast appears only if this instance
     * was built with a context.
     */
    public void setMonth(MyMissionBean addMissionBean, List<SelectMonthBean> selectWeekDatas) {
        String monthText = getMonthText(selectWeekDatas);
        if(TextUtils.isEmpty(monthText)){
            if(null!=context){
                ToastUtil.showShort(context,"请选择时间");
            }
            return;
        }
        addMissionBean.getRet().getInfo().setRepeat("每月"+monthText);
    }


    /**
     * No empty check here. getWeekText needs at least one selected item.
     */
    public void setWeek(MyMissionBean addMissionBean, List<SelectWeekBean> selectWeekDatas) {
            String weekText = getWeekText(selectWeekDatas);
            addMissionBean.getRet().getInfo().setRepeat("每"+weekText);
    }

    public  String setWeek(List<SelectWeekBean> selectWeekDatas) {
        String weekText = getWeekText(selectWeekDatas);
        return "每"+weekText;
    }



    /**
     * Each date becomes year-month-day, with month and day text from TimeUtil, and the dates are
     * joined by commas. The list must not be empty.
     */
    public String getFormatDate(List<SelectedCalendarBean> dateTime){
        final StringBuilder dateSb = new StringBuilder();
        for (int i = 0; i < dateTime.size(); i++) {
            Calendar calendar = dateTime.get(i).getCalendar();
            dateSb.append(calendar.getYear());
            dateSb.append("-");
            dateSb.append(TimeUtil.getMonthText(calendar.getMonth()));
            dateSb.append("-");
            dateSb.append(TimeUtil.getDayText(calendar.getDay()));
            dateSb.append(",");
        }
        dateSb.deleteCharAt(dateSb.length() - 1);
        return dateSb.toString();
    }

    /**
     * Same join as getMonthText, but without its empty guard, so at least one item must be
     * selected.
     */
    public String getFormatMonth(List<SelectMonthBean> selectMonthBeans){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectMonthBeans.size(); i++) {
            SelectMonthBean selectWeekBean = selectMonthBeans.get(i);
            if(selectWeekBean.isSelect()){
                sb.append(selectMonthBeans.get(i).getText());
                sb.append(",");
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    public String getMonthText(List<SelectMonthBean> selectWeekBeans){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectWeekBeans.size(); i++) {
            SelectMonthBean selectWeekBean = selectWeekBeans.get(i);
            if(selectWeekBean.isSelect()){
                sb.append(selectWeekBeans.get(i).getText());
                sb.append(",");
            }
        }
        if(sb.length()==0){
            return sb.toString();
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    /**
     * Joins the index values of selected items with commas, for example "1,3,5", the same shape
     * that getWeekText(String) splits.
     */
    public String getFormatWeek(List<SelectWeekBean> weekDatas){
        StringBuilder weeks = new StringBuilder();
        for (int i = 0; i < weekDatas.size(); i++) {
            if (weekDatas.get(i).isSelect()) {
                weeks.append(weekDatas.get(i).getIndex());
                weeks.append(",");
            }
        }
        weeks.deleteCharAt(weeks.length() - 1);
        return weeks.toString();
    }

    /**
     * Joins the text of selected items with 、 and drops the trailing one.
     */
    public String getWeekText(List<SelectWeekBean> selectWeekDatas) {
        StringBuilder week = new StringBuilder();
        for (int i = 0; i < selectWeekDatas.size(); i++) {
            SelectWeekBean data = selectWeekDatas.get(i);
            if (data.isSelect()) {
                // 表示选中
                week.append(data.getText()+"、");
            }
        }
        week.deleteCharAt(week.length() - 1);
        return week.toString();
    }


}
