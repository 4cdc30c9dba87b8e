package com.fennovel.portalapp.mvp.ui.widget.calendarselect;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet for picking the service start date: a month calendar from today on, an optional
 * remark, and cancel / confirm. Confirm hands the day as "yyyy-MM-dd" and the remark to the
 * listener, then closes.
 */
public class CalendarDialog extends Dialog {

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final Calendar mSelected = Calendar.getInstance();
    private OnDialogCalendarListener mListener;

    public CalendarDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calendar_start_date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        CalendarView calendarView = findViewById(R.id.calendar_view);
        EditText etRemark = findViewById(R.id.et_remark);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // Today is the earliest day that can be picked, and it is picked at first.
        calendarView.setMinDate(mSelected.getTimeInMillis() - 1000);
        calendarView.setDate(mSelected.getTimeInMillis());
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> mSelected.set(year, month, dayOfMonth));

        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnDialogCalendarListener(mFormat.format(mSelected.getTime()), etRemark.getText().toString());
            }
            dismiss();
        });
    }

    public void setOnDialogCalendarListener(OnDialogCalendarListener listener) {
        mListener = listener;
    }

    public interface OnDialogCalendarListener {
        void OnDialogCalendarListener(String month, String remark);
    }
}
