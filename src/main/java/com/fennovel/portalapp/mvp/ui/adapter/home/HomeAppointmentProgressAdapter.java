/*
 * Renders an appointment's process steps as a timeline in a BaseAdapter. getView reuses rows
 * through a tagged ViewHolder, shows connector lines only between steps, splits each step's
 * timestamp into date and time, and builds spannable text whose trailing content3 part is colored
 * and clickable. Clicking that part either posts an event bus message with the step's target and
 * process or passes the target to UIJump.
 */
package com.fennovel.portalapp.mvp.ui.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.base.EventBusMessage;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.widget.TextViewFixTouchConsume;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeAppointmentProgressAdapter extends BaseAdapter{

    private List<AppointmentBean.RetBean.ProcessListBean> list;
    private Context context;
    private LayoutInflater inflater;
    private Gson gson;

    public HomeAppointmentProgressAdapter(Context context,List<AppointmentBean.RetBean.ProcessListBean> list){
        this.context = context;
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gson = new Gson();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Rows are inflated once and the holder is stored as the view tag, so recycled rows skip
        // the findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_home_appointment_progress,null);
            viewHolder = new ViewHolder();
            viewHolder.content = (TextView) view.findViewById(R.id.content);
            viewHolder.lineTop = view.findViewById(R.id.line_top);
            viewHolder.lineBottom = view.findViewById(R.id.line_bottom);
            viewHolder.date = view.findViewById(R.id.date);
            viewHolder.time = view.findViewById(R.id.time);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        AppointmentBean.RetBean.ProcessListBean processListBean = list.get(i);

        // Both lines are set in every branch because a recycled row may carry the other state; the
        // first row hides the top line and the last hides the bottom, so a single-item list hides
        // both.
        if(i == 0){
            viewHolder.lineTop.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.lineTop.setVisibility(View.VISIBLE);
        }

        if(i == (list.size()) - 1){
            viewHolder.lineBottom.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.lineBottom.setVisibility(View.VISIBLE);
        }

        // Characters 5 to 9 of the timestamp become the date, and the span from eight before the
        // end to three before the end becomes the time; for a value ending in HH:mm:ss the time
        // shows HH:mm.
        viewHolder.date.setText(processListBean.getCreateDate().substring(5,10));
        int temp1 = processListBean.getCreateDate().length();
        viewHolder.time.setText(processListBean.getCreateDate().substring(temp1-8,temp1-3));

        StringBuilder sb1=new StringBuilder();
        sb1.append(processListBean.getContent1());
        String content2 = processListBean.getContent2();
        if(!TextUtils.isEmpty(content2)){
            sb1.append("\n");
            sb1.append(content2);
        }
        // temp holds the length of the content3 text, which is appended with no separator; when
        // content3 is empty it stays 0 and the spans below cover an empty range at the end.
        int temp = 0;
        final String content3 = processListBean.getContent3();
        if(!TextUtils.isEmpty(content3)){
            sb1.append(content3);
            temp = content3.length();
        }
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view)
            {
                Log.e("测试", "onClick: ");
                String json = gson.toJson(processListBean);
                final TargetBean target = processListBean.getTarget();
                // Both content3 labels post the same message type 10 with the target and process;
                // any other text navigates directly.
                if(!TextUtils.isEmpty(content3) && content3.equals("继续付款>")){
                    EventBus.getDefault().post(new EventBusMessage(10,target,processListBean.getProcess()));
                }else if(!TextUtils.isEmpty(content3) && content3.equals("查看合同>")){
                    EventBus.getDefault().post(new EventBusMessage(10,target,processListBean.getProcess()));
                }else{
                    UIJump.handleTargetBean(context, target);
                }
            }
            @Override
            public void updateDrawState(TextPaint ds)
            {
                // Suppress the default link styling
            }
        };

        SpannableString ss = new SpannableString(sb1.toString());
        // The color and click spans share the range of the last temp characters, so only the
        // content3 part is colored and clickable.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3c2a")),sb1.toString().length()-temp,sb1.toString().length(),0);
        ss.setSpan(clickSpan,sb1.toString().length()-temp,sb1.toString().length(),0);

        // This span starts at the newline after content1 and runs one past content2's length to
        // include it; with content1 of 3 characters and content2 of 2, it covers 3 to 6.
        if(!TextUtils.isEmpty(content2)){
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),processListBean.getContent1().length(),processListBean.getContent1().length() + content2.length() + 1,0);
        }

        viewHolder.content.setText(ss);
        // A transparent highlight hides the press highlight on the link, and the movement method
        // is what lets touches reach the ClickableSpan.
        viewHolder.content.setHighlightColor(UIUtils.getResources().getColor(android.R.color.transparent));
        viewHolder.content.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        return view;
    }

    private final class ViewHolder{
        public TextView content;
        public View lineTop;
        public View lineBottom;
        private TextView date;
        private TextView time;
    }
}
