/*
 * Builds a new mission (text content, repeat rule and time) in one MyMissionBean and hands it to a
 * DialogListener once the send button's checks pass. The constructor seeds that bean with an empty
 * RetBean and InfoBean. The repeat and time choices come from two child dialogs, whose callbacks
 * write straight into the shared InfoBean and fill the summary rows. A one-sentence speech
 * recognizer records audio, and its callbacks flip the recording flag and put the recognized text
 * or the error message into the content field. onDestroy releases the recognizer's audio service
 * and the view binding.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jess.arms.utils.ToastUtil;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerAudioPathListener;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.Base64FileUtil;
import com.fennovel.portalapp.app.utils.MissionUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.model.SelectWeekBean;
import com.fennovel.portalapp.mvp.model.entity.MissionBeanContent;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.OneSentenceRecognizeResultBean;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;
import com.fennovel.portalapp.mvp.model.entity.SelectedCalendarBean;
import com.zlw.main.recorderlib.recorder.wav.WavUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AddMissionDialog extends BasePopupWindow implements QCloudOneSentenceRecognizerListener {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_repeat_text)
    TextView tvRepeatText;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time_text)
    TextView tvTimeText;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;
    /**
     * While null, tapping send does nothing at all, not even the validation toasts.
     */
    private DialogListener dialogListener;
    private Unbinder bind;
    private SelectCalendarDialogFragment1 calendarDialogFragment;
    /**
     * Holds the formatted repeat dates from the last successful calendar confirm, or "" for the
     * every-day case.
     */
    private String date;
    /**
     * Built as hour + ":" + minute with no zero padding, so 9 and 5 give "9:5".
     */
    private String startTime;
    /**
     * startDate and endDate are copied from the calendar fragment by setDate, only after a week,
     * month or every-day confirm.
     */
    private String startDate;
    private String endTime;
    private String endDate;
    public QCloudOneSentenceRecognizer recognizer;
    /**
     * Changed only by the recognizer's didStartRecord and didStopRecord callbacks, so the record
     * button follows the recognizer's reported state rather than counting its own taps.
     */
    private boolean recording = false;
    /**
     * Repeat type from the last successful calendar confirm. It stays -1 until then, and send
     * refuses to continue while it is -1.
     */
    private int type = -1;
    /**
     * Set by the time picker callback: 1 for a single time, 2 for a start and end range, 3 for
     * periodic. While it is -1, send is blocked.
     */
    private int timeType = -1;
    private List<String> base64List;
    private List<File> fileList;
    private MissionUtil missionUtil = new MissionUtil();
    /**
     * The one bean that every callback edits and that send passes on. The constructor fills in its
     * RetBean and InfoBean so the getRet().getInfo() chains below have an object to work on.
     */
    private MyMissionBean myMissionBean = new MyMissionBean();

    @Override
    public View onCreateContentView() {
        View popupById = createPopupById(R.layout.dialog_add_mission);
        // Fills the @BindView fields, which the constructor uses right after super(). The binding
        // is released in onDestroy().
        bind = ButterKnife.bind(this, popupById);
        return popupById;
    }

    @OnClick({R.id.iv_record, R.id.tv_send, R.id.tv_repeat, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                try {
                    // A tap while recording stops the recorder. Otherwise it sets parameters,
                    // starts recording with recognition, and registers the audio-path listener.
                    if (recording) {
                        recognizer.stopRecognizeWithRecorder();
                        ToastUtil.showShort(getContext(), "停止录音");
                    } else {
                        ToastUtil.showShort(getContext(), "开始录音");
                        recognizer.setDefaultParams(0, 0, 0, 1);
                        recognizer.recognizeWithRecorder();
                        // A fresh listener replaces the old one on each start, and it only logs
                        // where the recorded file was stored.
                        recognizer.setQCloudOneSentenceRecognizerAudioPathListener(new QCloudOneSentenceRecognizerAudioPathListener() {
                            @Override
                            public void callBackAudioPath(String audioPath) {
                                //录音完成回调，获取录音文件存放路径
                                Log.d("一句话地址", "callBackAudioPath: audioPath=" + audioPath);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Recorder failures are logged and shown, and the dialog stays open.
                    ToastUtil.showShort(getContext(), "录音失败");
                    e.printStackTrace();
                    System.out.println("exception msg" + e.getMessage());
                }
                break;
            // Checks run in a fixed order: repeat type, then time, then text. The first failure
            // shows its toast and returns, so only one problem is reported per tap.
            case R.id.tv_send:
                if (dialogListener != null) {
                    if (type == -1) {
                        ToastUtil.showShort(getContext(), "请选择重复类型");
                        return;
                    }
                    if (timeType == -1) {
                        ToastUtil.showShort(getContext(), "请选择时间");
                        return;
                    }
                    // Text made only of whitespace counts as empty, but the untrimmed text is what
                    // gets stored.
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        ToastUtil.showShort(getContext(), "请输入内容");
                        return;
                    }
                    MyMissionBean.RetBean.InfoBean info = myMissionBean.getRet().getInfo();
                    List<MissionBeanContent> content = info.getContent();
                    // Makes sure there is a first content entry. After this, the text always goes
                    // into entry 0, and any later entries are left as they are.
                    if (content == null || content.size() == 0) {
                        content = new ArrayList<>();
                        MissionBeanContent missionBeanContent = new MissionBeanContent();
                        content.add(missionBeanContent);
                        missionBeanContent.setServiceContent(etContent.getText().toString());
                        info.setContent(content);
                    }
                    content = info.getContent();
                    if (content != null) {
                        if (content.get(0) != null) {
                            content.get(0).setServiceContent(etContent.getText().toString());
                            // The listener receives the same bean instance that the dialog keeps
                            // editing, and the dialog stays open after sending.
                            dialogListener.getBean(myMissionBean);
                        }
                    } else {
                        ToastUtil.showShort(getContext(), "请输入内容");
                    }
                }
                break;
            case R.id.tv_time:
                showDialog();
                break;
            case R.id.tv_repeat:
                showCalendarDialog();
                break;
        }
    }

    /**
     * Opens a new time picker each time. Its callback takes vId 0 for a single time, 1 for a range
     * and 2 for periodic, then writes timeType into info, shows missionUtil's summary text, closes
     * the picker and reveals the time row. Any other vId still runs that tail with the previous
     * timeType.
     */
    private void showDialog() {
        SelectTimeDialogFragment1 selectTimeDialogFragment = new SelectTimeDialogFragment1(getContext(), false, null);
        selectTimeDialogFragment.setOnClickListener(new SelectTimeDialogFragment1.OnClickListener() {
            @Override
            public void onClickListener(int vId) {
                MyMissionBean.RetBean.InfoBean info = myMissionBean.getRet().getInfo();
                if (vId == 0) {
                    timeType = 1;
                    //一次性
                    int hour = selectTimeDialogFragment.getHour();
                    int minute = selectTimeDialogFragment.getMinute();
                    // A single time stores the same string as both the start time and the time,
                    // and it clears endTime.
                    startTime = hour + ":" + minute;
                    endTime = "";
                    info.setStartTime(startTime);
                    info.setTime(startTime);


                } else if (vId == 1) {
                    timeType = 2;
                    //段落
                    int startHour = selectTimeDialogFragment.getStartHour();
                    int startMinute = selectTimeDialogFragment.getStartMinute();
                    startTime = startHour + ":" + startMinute;
                    int endHour = selectTimeDialogFragment.getEndHour();
                    int endMinute = selectTimeDialogFragment.getEndMinute();
                    endTime = endHour + ":" + endMinute;
                    info.setTime(startHour + " " + endTime);
                    info.setStartTime(startTime);
                    info.setEndTime(endTime);
                } else if (vId == 2) {
                    timeType = 3;
                    //周期
                    String str = TimeUtil.getMonthText() + "/" + TimeUtil.getDayText() + "周" + TimeUtil.getWeekText();
                    info.setTime(str);
                }

                info.setTimeType(timeType);
                String timeText = missionUtil.getTimeText(info);
                tvTimeText.setText(timeText);
                selectTimeDialogFragment.dismiss();
                llTime.setVisibility(View.VISIBLE);
            }
        });
        selectTimeDialogFragment.show();
    }

    /**
     * Each tap creates a new fragment and keeps it in the field, so handleCalendarDialog and
     * setDate read the latest one.
     */
    public void showCalendarDialog() {
        calendarDialogFragment = new SelectCalendarDialogFragment1(getContext());
        calendarDialogFragment.setOnClickListener(new SelectCalendarDialogFragment1.OnClickListener() {
            @Override
            public void onClickListener(int vId) {
                handleCalendarDialog(vId);
            }
        });
        calendarDialogFragment.show();
    }

    /**
     * Acts only on a confirm tap. It formats the selection that matches the chosen type into
     * info's date. An empty selection shows a toast and returns before the summary is refreshed,
     * leaving the fragment open. Any other vId skips the confirm block but still redraws the
     * repeat summary from info.
     */
    private void handleCalendarDialog(int vId) {
        // type is read from the fragment on every callback, but the field that tv_send checks
        // is only updated once a confirm succeeds.
        int type = calendarDialogFragment.getType();
        if (vId == R.id.tv_confirm) {
            MyMissionBean.RetBean.InfoBean info = myMissionBean.getRet().getInfo();
            // The type reaches info before the selection check. A confirm that fails still leaves
            // the new type in the bean, while this.type stays unchanged.
            info.setType(type);
            // Type 1 takes specific dates and does not call setDate, so startDate and endDate keep
            // their earlier values.
            if (type == 1) {
                List<SelectedCalendarBean> calendarList = calendarDialogFragment.getCalendarList();
                if (calendarList != null && calendarList.size() > 0) {
                    date = missionUtil.getFormatDate(calendarList);
                    info.setDate(date);
                    calendarDialogFragment.dismiss();
                } else {
                    ToastUtil.showShort(getContext(), "请选择日期");
                    return;
                }


            } else if (type == 2) {
                List<SelectWeekBean> selectWeekList = calendarDialogFragment.getSelectWeekList();
                if (selectWeekList != null && selectWeekList.size() > 0) {
                    date = missionUtil.getFormatWeek(selectWeekList);
                    info.setDate(date);
                    // Also writes the chosen weekdays into the bean's own fields through
                    // missionUtil.
                    missionUtil.setWeek(myMissionBean, selectWeekList);
                    setDate();
                    calendarDialogFragment.dismiss();
                } else {
                    ToastUtil.showShort(getContext(), "请选择星期");
                    return;
                }


            } else if (type == 3) {
                List<SelectMonthBean> selectMonthList = calendarDialogFragment.getSelectMonthBeanList();
                if (selectMonthList != null && selectMonthList.size() > 0) {
                    date = missionUtil.getFormatMonth(selectMonthList);
                    info.setDate(date);
                    missionUtil.setMonth(myMissionBean, selectMonthList);
                    setDate();
                    calendarDialogFragment.dismiss();
                } else {
                    ToastUtil.showShort(getContext(), "请选择日期");
                    return;
                }

            } else {
                // Every type other than 1 to 3 is treated as daily: info gets "每天" and date is
                // cleared.
                date = "";
                info.setDate("每天");
                setDate();
                calendarDialogFragment.dismiss();
            }
            this.type = type;
        }
        MyMissionBean.RetBean.InfoBean info = myMissionBean.getRet().getInfo();
        String repeatTypeText = missionUtil.getRepeatTypeText(info);
        tvRepeatText.setText(repeatTypeText);
        llRepeat.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if no calendar fragment has been opened yet.
     */
    private void setDate() {
        if (calendarDialogFragment != null) {
            startDate = calendarDialogFragment.getStartDate();
            endDate = calendarDialogFragment.getEndDate();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the assembled mission bean when send passes its checks.
     */
    public interface DialogListener {
        void getBean(MyMissionBean bean);
    }


    /***
     * 数据填充
     */
    private void fillData(File file, String serviceContent) {
        List<MissionBeanContent> contentList = null;
        if (myMissionBean.getRet().getInfo().getContent() == null) {
            contentList = new ArrayList<>();
            myMissionBean.getRet().getInfo().setContent(contentList);
        }
        MissionBeanContent content = new MissionBeanContent();
        MyMissionBean.RetBean.InfoBean info = myMissionBean.getRet().getInfo();
        info.setSynchronize(1);
        info.setOrderId(626661);

        content.setServiceContent(serviceContent);
        if (file != null) {
            // The WAV duration is divided by 1000 with integer division, so 2500 becomes "2".
            String s = String.valueOf(WavUtils.getWavDuration(file.getAbsolutePath()) / 1000L);//时长String
            content.setDuration(s);
            String bitmapString = Base64FileUtil.imageToBase64(file);
            content.setFile(file);
            content.setVoiceFile(bitmapString);
        }
        content.setHaveWav(true);
        content.setServiceContent(serviceContent);
        List<MissionBeanContent> content1 = info.getContent();
        content1.add(content);
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    /**
     * didStartRecord and didStopRecord arrive from the recognizer because initRecognizer
     * registered this dialog as its callback.
     */
    @Override
    public void didStartRecord() {
        recording = true;
    }

    @Override
    public void didStopRecord() {
        recording = false;
    }

    /**
     * Either path overwrites whatever the user typed. On error, the exception message becomes the
     * content text. On success, the JSON is parsed and the response's result text is shown.
     */
    @Override
    public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String text, Exception e) {
        String threadName = "thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName();
        Log.e("recognizeResult", threadName);
        if (e != null) {
            Log.e("recognizeResult", "result: " + text + "exception msg" + e + e.getLocalizedMessage());
            etContent.setText(e.getLocalizedMessage());
        }
        else {
            Gson gson = new Gson();
            OneSentenceRecognizeResultBean oneSentenceRecognizeResultBean = gson.fromJson(text, OneSentenceRecognizeResultBean.class);
            Log.e("recognizeResult", "result: " + text);
            etContent.setText(oneSentenceRecognizeResultBean.getResponse().getResult());

        }
    }
    /**
     * Creates the recognizer only once. setCallback(this) is what routes the recording and result
     * events to the methods above.
     */
    private void initRecognizer() {
        if (recognizer == null) {
            recognizer =
                    new QCloudOneSentenceRecognizer(getContext(), "YOUR_APP_ID", "YOUR_SECRET_ID",
                            "YOUR_SECRET_KEY");
            // 设置录音一句话事件监听器，若不设置则无法获取录音情况的反馈
            recognizer.setCallback(this);
        }
    }
    /**
     * The binding from onCreateContentView has already filled etContent by the time this code
     * runs. The bean is seeded first, so every later callback finds an InfoBean.
     */
    public AddMissionDialog(Context context) {
        super(context);
        MyMissionBean.RetBean.InfoBean infoBean = new MyMissionBean.RetBean.InfoBean();
        MyMissionBean.RetBean dataBean = new MyMissionBean.RetBean();
        dataBean.setInfo(infoBean);
        myMissionBean.setRet(dataBean);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initRecognizer();
    }


    /**
     * Releases the recognizer's audio service and then unbinds the views. Both checks allow for a
     * recognizer or binding that was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recognizer != null)
            recognizer.unBindAudioAudioService();
        if (bind != null) {
            bind.unbind();
        }
    }
}
