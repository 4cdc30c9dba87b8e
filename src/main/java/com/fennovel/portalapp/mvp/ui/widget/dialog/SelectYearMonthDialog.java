/*
 * Shows a popup with a year wheel and a month wheel limited to a range, and hands the picked pair
 * to a listener as text. A setStartYear call fills the year list, sets the month range and selects
 * the last year with its last month; it must come before any selection, because the year listener
 * reads yearData and endMonth. Each year change rebuilds the month wheel through the ranged
 * getMonthData, which also replaces the shared monthData field, then clamps selectMonth to that
 * list. Confirm sends selectYear, a dash and the month label taken from monthData.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.MyWheelView;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectYearMonthDialog extends BasePopupWindow implements View.OnClickListener {
    /**
     * Lower month bound for the first year. It stays "1" unless the four-argument setStartYear
     * sets it, and the three-argument form reuses whatever value is held.
     */
    private String startMonth = "1";
    /**
     * Upper month bound for the last year, as a numeric string. It is null until setStartYear
     * runs, so parsing it earlier throws.
     */
    private String endMonth;
    private int startYear;
    private int endYear;
    private MyWheelView myWheelView1;
    private MyWheelView myWheelView2;
    private MyWheelView myWheelView3;
    private List<String> yearData;
    /**
     * Month labels now on the month wheel. Every ranged getMonthData call replaces this list, and
     * confirm reads the label from it.
     */
    private List<String> monthData;
    private int selectYear;
    /**
     * An index into monthData, not a month number: with the range 3 to 12, index 0 means month 3.
     */
    private int selectMonth;
    private TextView tvCancel, tvConfirm;

    public SelectYearMonthDialog(Context context){
        super(context);
        myWheelView1=findViewById(R.id.options1);
        myWheelView2=findViewById(R.id.options2);
        myWheelView3=findViewById(R.id.options3);
        tvCancel=findViewById(R.id.tv_cancel);
        tvConfirm=findViewById(R.id.tv_confirm);
        monthData = getMonthData();
        List<String> list=new ArrayList<>();
        // The third wheel only ever holds this one fixed item, drawn in the given colour for both
        // centre and outer text.
        list.add("一");
        setWheelViewStringData(myWheelView3,new ArrayWheelAdapter<String>(list),"#FF8F1F",Gravity.CENTER);
        myWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Labels are the year plus a suffix, so splitting on the suffix and parsing the
                // first part gives the year back.
                selectYear=Integer.valueOf(yearData.get(index).split("年")[0]);
                Log.e("", "onItemSelected: " + selectYear);
                // The first and last year only offer the months inside the allowed range
                if (index == yearData.size() - 1 && yearData.size() == 1) {
                    // This branch must stay ahead of the index == 0 check, because a single year
                    // is both the first and the last. It shows months startMonth to endMonth.
                    setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(getMonthData(Integer.valueOf(startMonth),Integer.valueOf(endMonth))), "", Gravity.LEFT);
                }else if (index==0){
                    setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(getMonthData(Integer.valueOf(startMonth),12)), "", Gravity.LEFT);
                } else if (index == yearData.size() - 1) {
                    setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(getMonthData(1,Integer.valueOf(endMonth))), "", Gravity.LEFT);
                } else {
                    setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(getMonthData(1,12)), "", Gravity.LEFT);
                }
                // The new month list may be shorter than the old one. For example, index 9 in
                // months 1 to 12, followed by a switch to a last year ending at month 5, gives
                // min(9, 4) = 4, which keeps confirm's lookup in range.
                selectMonth = Math.min(selectMonth, monthData.size() - 1);
            }
        });
        myWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.e("TAG", "onItemSelected: " + index);
                // The wheel index maps straight to a position in monthData.
                selectMonth = index;
            }
        });
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_select_year_month);
    }

    /**
     * Applies the shared look to the year wheel; it matches setWheelViewStringData except that it
     * sets no text colours.
     */
    public void setWheelViewData(MyWheelView wheelView, ArrayWheelAdapter<String> adapter, int gravity) {
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(wheelView.getCurrentItem());
        wheelView.setTextSize(22);
        wheelView.setItemsVisibleCount(7);
        wheelView.setCyclic(false);
        wheelView.setDividerColor(UIUtils.getColor(R.color.color_FFF9F2));
        wheelView.setDividerType(MyWheelView.DividerType.All);
        wheelView.setGravity(gravity);
    }

    public void setWheelViewStringData(MyWheelView wheelView, ArrayWheelAdapter<String> adapter, String color, int gravity) {
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(wheelView.getCurrentItem());
        wheelView.setTextSize(22);
        wheelView.setItemsVisibleCount(7);
        wheelView.setCyclic(false);
        // An empty colour keeps the wheel's default text colours. A non-empty one must be a format
        // Color.parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(color)) {
            wheelView.setTextColorCenter(Color.parseColor(color));
            wheelView.setTextColorOut(Color.parseColor(color));
        }
        wheelView.setDividerColor(UIUtils.getColor(R.color.color_FFF9F2));
        wheelView.setDividerType(MyWheelView.DividerType.All);
        wheelView.setGravity(gravity);
    }

    private List<String> getMonthData() {
        List<String> hourData = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            hourData.add(TimeUtil.getFormat(i) + "月");
        }
        return hourData;
    }
    /**
     * Builds months 1 to endMonth and, like the ranged version, replaces monthData.
     */
    private List<String> getMonthData(int endMonth) {
        List<String> hourData = new ArrayList<>();
        for (int i = 1; i <= endMonth; i++) {
            hourData.add(TimeUtil.getFormat(i) + "月");
        }
        monthData=hourData;
        return hourData;
    }
    /**
     * Walks 1 to endMonth and keeps the months at or above startMonth, so (3, 5) gives three
     * labels and a start above the end gives an empty list. The result also becomes monthData.
     */
    private List<String> getMonthData(int startMonth,int endMonth){
        List<String> hourData = new ArrayList<>();
        for (int i = 1; i <= endMonth; i++) {
            Log.e("TAG", "getMonthData: "+i );
            if (i>=startMonth){
                hourData.add(TimeUtil.getFormat(i) + "月");
            }
        }
        monthData=hourData;
        return hourData;
    }

    /**
     * Inclusive from startYear to endYear, and empty if startYear is the greater.
     */
    private List<String> getYearData() {
        List<String> data = new ArrayList<>();
        for (int i = startYear; i <=endYear; i++) {
            data.add(i + "年");
        }
        return data;
    }

    /**
     * The years must parse as integers or a NumberFormatException is thrown. As in the year
     * listener, one year shows startMonth to endMonth and the last of several shows 1 to endMonth.
     */
    public void setStartYear(String startYear, String endYear, String endMonth) {
        this.startYear = Integer.parseInt(startYear);
        this.endYear = Integer.parseInt(endYear);
        yearData = getYearData();
        this.endMonth=endMonth;
        setWheelViewData(myWheelView1, new ArrayWheelAdapter<String>(yearData), Gravity.RIGHT);
        // Equality is checked on the raw strings, not on the parsed years.
        if (startYear.equals(endYear)){
            List<String> monthData = getMonthData(Integer.parseInt(startMonth),Integer.parseInt(endMonth));
            setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(monthData), "", Gravity.LEFT);
            myWheelView2.setCurrentItem(monthData.size() - 1);
        }else {
            List<String> monthData = getMonthData(1,Integer.parseInt(endMonth));
            setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(monthData), "", Gravity.LEFT);
            myWheelView2.setCurrentItem(monthData.size() - 1);
        }
        // Start on the newest year and its last month, so that selectYear and selectMonth match
        // what the wheels show. With years Y to Y+2 and endMonth "5", this gives selectYear Y+2
        // and selectMonth 4.
        myWheelView1.setCurrentItem(yearData.size() - 1);
        myWheelView2.setCurrentItem(monthData.size()-1);

        selectYear = this.endYear;
        selectMonth=monthData.size()-1;
    }
    /**
     * Same as the three-argument form, except that it stores startMonth before building the lists,
     * so the first year's range begins there.
     */
    public void setStartYear(String startYear, String endYear, String endMonth,String startMonth) {
        this.startYear = Integer.parseInt(startYear);
        this.endYear = Integer.parseInt(endYear);

        this.endMonth=endMonth;
        this.startMonth=startMonth;
        yearData = getYearData();
        setWheelViewData(myWheelView1, new ArrayWheelAdapter<String>(yearData), Gravity.RIGHT);
        if (startYear.equals(endYear)){
            List<String> monthData = getMonthData(Integer.parseInt(startMonth),Integer.parseInt(endMonth));
            setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(monthData), "", Gravity.LEFT);
            myWheelView2.setCurrentItem(monthData.size() - 1);
        }else {
            List<String> monthData = getMonthData(1,Integer.parseInt(endMonth));
            setWheelViewStringData(myWheelView2, new ArrayWheelAdapter<String>(monthData), "", Gravity.LEFT);
            myWheelView2.setCurrentItem(monthData.size() - 1);
        }
        myWheelView1.setCurrentItem(yearData.size() - 1);
        myWheelView2.setCurrentItem(monthData.size()-1);
        selectYear = this.endYear;
        selectMonth=monthData.size()-1;
    }


    @Override
    public void onClick(View v) {
        // Confirm does not dismiss the dialog here; only cancel does.
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (null != clickListener){
                    // With a single month in range, the only label is used whatever selectMonth
                    // holds.
                    if (monthData.size()==1){
                        clickListener.onClick(selectYear+"-"+monthData.get(0));
                    }else {
                        clickListener.onClick(selectYear+"-"+monthData.get(selectMonth));
                    }
                }
                break;
        }
    }
    private OnClickListener clickListener;
    public interface OnClickListener{
        void onClick(String time);
    }
    public void setClickListener(OnClickListener listener){
        this.clickListener=listener;
    }
}
