/*
 * Popup for entering a temporary limit increase: an amount, a limit type chosen by radio buttons,
 * and a date range. The radio group keeps type in step with the selection, and tapping confirm
 * parses the amount and reports amount and type through the listener. Tapping the time field only
 * reports the view id, so the caller can collect a range and feed it back through setTime. setTime
 * formats one text for display and two dash-separated strings that are read later with
 * getStartTime and getEndTime. Neither tap dismisses the popup; that is left to the listener.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;

import razerdp.basepopup.BasePopupWindow;

public class TemporaryIncreaseSetDialog extends BasePopupWindow {
    private OnClickListener onClickListener;
    private TextView tv_select_time;
    private String startTime;
    private String endTime;
    /**
     * Set to true by the first setTime call and never reset, so callers can tell whether a range
     * was chosen.
     */
    private boolean isSelectTime;
    /**
     * Starts at 1 before any radio change; afterwards rb_1 maps to 1 and every other checked id
     * maps to 2.
     */
    private int type = 1;

    public TemporaryIncreaseSetDialog(Context context) {
        super(context);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_select_time = findViewById(R.id.tv_select_time);
        EditText etPrice = findViewById(R.id.et_price);
        RadioGroup rg = findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_1, including the -1 that RadioGroup reports when it is
                // cleared, selects type 2.
                if (checkedId == R.id.rb_1) {
                    type = 1;
                } else {
                    type = 2;
                }
            }
        });
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        // Empty or blank input sends 0. Non-numeric text sends nothing and
                        // leaves the popup open.
                        String s = etPrice.getText().toString().trim();
                        double price = 0;
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                price = Double.valueOf(s);
                            } catch (NumberFormatException e) {
                                break;
                            }
                        }
                        if (onClickListener != null) {
                            onClickListener.onClick(price, type);
                        }
                        break;
                    case R.id.tv_select_time:
                        if (onClickListener != null) {
                            // Passes the tapped view's id, which is the tv_select_time id.
                            onClickListener.onclick(v.getId());
                        }
                        break;
                }
            }
        }, tv_confirm, tv_select_time);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_increase_set);
    }

    /**
     * Both ends use the same year argument. For example, year Y, months 3 and 4, and days 5 and 12
     * display Y.03.05-Y.04.12 and store Y-03-05 and Y-04-12.
     */
    public void setTime(int startMonth, int startDay, int endMonth, int endDay, int year) {
        isSelectTime = true;
        String timeText = getTimeText(startMonth, startDay, endMonth, endDay, year);
        startTime = getTimeStartOrEnd(startMonth, startDay, year);
        endTime = getTimeStartOrEnd(endMonth, endDay, year);
        tv_select_time.setText(timeText);
        tv_select_time.setTextColor(UIUtils.getColor(R.color.color_333333));
    }

    private String getTimeStartOrEnd(int startMonth, int startDay, int year) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        getText(startMonth, sb);
        sb.append("-");
        getText(startDay, sb);
        return sb.toString();
    }

    /**
     * Returns null until setTime has run; the same holds for getEndTime.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelectTime() {
        return isSelectTime;
    }

    private String getTimeText(int startMonth, int startDay, int endMonth, int endDay, int year) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append(".");
        getText(startMonth, sb);
        sb.append(".");
        getText(startDay, sb);
        sb.append("-");
        sb.append(year);
        sb.append(".");
        getText(endMonth, sb);
        sb.append(".");
        getText(endDay, sb);
        return sb.toString();
    }

    /**
     * Pads values below 10 with one leading zero, so 7 becomes 07 and 12 stays 12.
     */
    private void getText(int startMonth, StringBuilder sb) {
        if (startMonth < 10) {
            sb.append("0");
        }
        sb.append(startMonth);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(double price, int type);

        /**
         * Differs from onClick only in letter case; it receives the view id of the tapped time
         * field.
         */
        void onclick(int selectTaskTime);
    }
}
