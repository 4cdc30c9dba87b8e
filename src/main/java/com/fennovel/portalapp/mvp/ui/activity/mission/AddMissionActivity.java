/*
 * Creates, edits or shows a mission in one of three modes read from the intent: daily plan,
 * temporary task or service plan. initData shapes the layout by mode and by the add and history
 * flags, then asks the presenter for the service end date or the task detail; the View callbacks
 * fill the fields and listContent, the list mAdapter shows and saving sends. Holding the record
 * button appends a voice item and sends it to speech recognition, whose result finds its item
 * through qCloudFileRecognizerTaskIdMap. Save runs one of three upload methods, and success
 * callbacks post EventBus messages and finish.
 */
package com.fennovel.portalapp.mvp.ui.activity.mission;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.AppConstant;
import com.fennovel.portalapp.app.utils.Base64FileUtil;
import com.fennovel.portalapp.app.utils.FileUtil;
import com.fennovel.portalapp.app.utils.KeyBoardShowListener;
import com.fennovel.portalapp.app.utils.MediaUtil;
import com.fennovel.portalapp.app.utils.MissionUtil;
import com.fennovel.portalapp.app.utils.MyRecordUtil;
import com.fennovel.portalapp.app.utils.QCloudFileRecognizerUtil1;
import com.fennovel.portalapp.app.utils.SoftKeyboardStateHelper;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.VoicePlayingBgUtil;
import com.fennovel.portalapp.di.component.DaggerAddMisstionComponent;
import com.fennovel.portalapp.mvp.contract.AddMissionContract;
import com.fennovel.portalapp.mvp.model.SelectWeekBean;
import com.fennovel.portalapp.mvp.model.entity.DiaryMissionBean;
import com.fennovel.portalapp.mvp.model.entity.GetServiceEndDateBean;
import com.fennovel.portalapp.mvp.model.entity.MissionBeanContent;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;
import com.fennovel.portalapp.mvp.presenter.AddMissionPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.MissionListAdapter;
import com.fennovel.portalapp.mvp.ui.widget.SpreadView;
import com.fennovel.portalapp.mvp.ui.widget.dialog.CommonDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SelectCalendarDialogFragment1;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SelectMissionDateDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SelectTimeDialogFragment1;
import com.zlw.main.recorderlib.recorder.wav.WavUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddMissionActivity extends BaseActivity<AddMissionPresenter> implements AddMissionContract.View {
    /**
     * Extra keys read in initData. They are only read when the launching intent carries some
     * extras; with none at all, every field keeps its declared default, such as currentPageType 1
     * and isAdd true.
     */
    public static final String CURRENT_PAGE_TYPE = "currentPageType";
    public static final String CONTENT_ID = "contentId";
    public static final String M_DATE = "mDate";
    public static final String M_ID = "mId";
    public static final String IS_HISTORY_VERSION = "isHistoryVersion";
    public static final String IS_FUTURE = "isFuture";
    public static final String ORDER_ID = "orderId";
    public static final String IS_ORIGINAL = "isOriginal";


    /**
     * Mode of the screen, compared with the three values below; initData treats any value other
     * than 1 or 2, not only 3, as the service-plan mode when shaping the layout and choosing the
     * detail request.
     */
    private int currentPageType = 1;
    private int CURRENT_PAGE_TYPE_DAILY = 1;
    private int CURRENT_PAGE_TYPE_TEMPORARY = 2;
    private int CURRENT_PAGE_TYPE_SERVICE_PLAN = 3;

    @BindView(R.id.rv_mission)
    RecyclerView recyclerView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_set_repeat)
    TextView tvSetRepeat;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Empty-state input shown while there are no items; on keyboard hide its text either becomes
     * the first list item (temporary mode) or moves into etDesc (daily and service-plan modes).
     */
    @BindView(R.id.et_empty)
    EditText etEmpty;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_record_tip)
    TextView tvRecordTip;
    @BindView(R.id.ll_set_time)
    LinearLayout llSetTime;
    @BindView(R.id.tv_set_time)
    TextView tvSetTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    /**
     * Ripple drawn around the record button; its centre is set once the button has been laid out
     * in initData, and it starts invisible.
     */
    @BindView(R.id.spreadview)
    SpreadView spreadView;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_goto_original_plan)
    TextView tvGoToOriginalPlan;
    @BindView(R.id.line_date)
    View lineDate;
    @BindView(R.id.ll_sync)
    LinearLayout llSync;
    @BindView(R.id.line_repeat)
    View lineRepeat;
    @BindView(R.id.line_sync)
    View lineSync;
    /**
     * Sync switch: every save path maps checked to 2 and unchecked to 1, and showMission checks it
     * only for a loaded value of 2.
     */
    @BindView(R.id.cb_sync)
    CheckBox checkBox;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;


    @Override
    protected void setBefore() {

    }

    private ProgressDialogUtils mProgressDialogUtils;
    private MissionListAdapter mAdapter;
    //录音
    private MyRecordUtil myRecordUtil;
    //开始录音的时间
    private long currentTime;
    /**
     * Handler holding the activity weakly; it is handed to VoicePlayingBgUtil when a voice row is
     * first tapped, and onDestroy clears its queue and drops it.
     */
    private MyHandler handler;
    private SelectCalendarDialogFragment1 calendarDialogFragment;
    private SelectMissionDateDialog selectMissionDateDialog;

    /**
     * Maps the list position a recording will occupy to its recognition task id. onFinish adds the
     * entry, the recognition callback searches it by task id, and deleteWav renumbers the keys so
     * they keep matching positions after a removal.
     */
    private Map<Integer, Long> qCloudFileRecognizerTaskIdMap;
    private QCloudFileRecognizerUtil1 qCloudFileRecognizerUtil;

    /**
     * The single list of mission items: recording, addFirstContet and the loaders append to it,
     * mAdapter is given it through setNewInstance, and every save path sends it as the bean
     * content.
     */
    private List<MissionBeanContent> listContent;
    private MediaPlayer mediaPlayer;
    private VoicePlayingBgUtil voicePlayingBgUtil;
    private MissionUtil missionUtil;
    /**
     * Start and end of the task time as hour:minute text built with TimeUtil.getDayText; endTime
     * is empty for a single time point, which uploadData and uploadData1 refuse with the
     * choose-time toast.
     */
    private String startTime, endTime;
    /**
     * 1 for a single time point, 2 for a range and 3 for the time dialog's third choice, as set in
     * showDialog; showMission overwrites it from a loaded task and uploadData sends it.
     */
    private int timeType = 2;

    /**
     * True for creation; a launch with extras but no isAdd key switches to edit mode, because the
     * extra is read with false as its default.
     */
    private boolean isAdd = true;
    /**
     * Temporary task passed in the data extra; its id is used to load the task, is set on the bean
     * when saving, and is used to delete.
     */
    private ScheduleDayBean.RetBean.TemporaryTaskBean data;
    /**
     * Task loaded by showMission; when present, uploadData also checks the chosen date against its
     * end date.
     */
    private MyMissionBean myMissionBean;
    private int orderId;
    private String contentId;
    private String mDate;
    /**
     * Bean edited in daily and service-plan modes. addData1 creates an empty one on demand, the
     * daily and service-plan loaders replace it with the server copy, and message 35 replaces it
     * with the original plan.
     */
    private DiaryMissionBean.RetBean.InfoBean diaryMissionBean;
    /**
     * Snapshot of the loaded service-plan info, made by a Gson round trip before any edit, against
     * which uploadDataServicePlane decides whether a new item has changed.
     */
    private DiaryMissionBean.RetBean.InfoBean copyDiaryMissionBean;
    private String mId;
    /**
     * Repeat type from the calendar dialog or the loaded service plan; 0 means nothing chosen yet
     * and blocks the service-plan save, 2 needs days in date, and 4 with no date gets its days
     * from restDate.
     */
    private int type;
    private String endDate;
    private String startDate;
    private boolean isHistoryVersion;
    /**
     * Repeat days as comma-joined numbers, for example "1,3,5", produced by the presenter's
     * getFormatWeek or by the type 4 loop in uploadDataServicePlane, and split again to preselect
     * the calendar dialog.
     */
    private String date;
    /**
     * Day numbers from the service-plan detail that the calendar dialog disables; restDate is also
     * left out of the day list built for type 4.
     */
    private List<Integer> disableWeek;
    private List<Integer> restDate;
    /**
     * Loaded sync value from showMission; the save paths compute their own value from the checkbox
     * instead of reading this field.
     */
    private int synchronize = 2;
    private boolean isOriginal;

    private boolean isFuture;
    /**
     * Service end date for the order, filled by getServiceEndDataSuccess after the request made in
     * add mode; while it is empty, uploadData skips this date check.
     */
    private String endDateFromService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects it, which
        // supplies mPresenter.
        DaggerAddMisstionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_misstion;
    }

    /**
     * Setup runs in layers: the extras are read, the layout is shaped by mode, then the add-mode
     * block and the history block override visibility, so the later block wins; for example
     * history mode hides llDate even after add mode showed it. The detail or end-date request is
     * issued before initRecyclerView creates mAdapter, which the View callbacks fill, and the
     * recognizer and recorder callbacks are wired last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        handler = new MyHandler(this);
        missionUtil = new MissionUtil(this);
        listContent = new ArrayList<>();
        // Posted so it runs after the button has been laid out; before layout getLeft, getTop,
        // getRight and getBottom return 0 and the ripple would be centred at the corner. For a
        // button with left 100, right 260, top 40 and bottom 200, the centre is (180, 120).
        ivRecord.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 这里获取到控件的StartX，StartY等属性，
                 */
                int StartY = ivRecord.getTop();
                int StartX = ivRecord.getLeft();
                int endX = ivRecord.getRight();
                int endY = ivRecord.getBottom();
                int width = endX - StartX;
                int height = endY - StartY;

                /**
                 * 控件中心点的X，Y坐标
                 */
                int centerY = StartY + (height / 2);
                int centerX = StartX + (width / 2);

                /**
                 * 设置点击的中心点坐标，有了中心点就有了圆形扩散的圆心
                 */
                spreadView.setCenterXY(centerX, centerY);
            }
        });
        spreadView.setVisibility(View.INVISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isAdd = bundle.getBoolean("isAdd", false);
            // Null unless the caller passed a temporary task; the temporary edit path below
            // dereferences it to load the task, so such launches need this extra.
            data = (ScheduleDayBean.RetBean.TemporaryTaskBean) bundle.getSerializable("data");
            // The remaining extras come from the intent directly; orderId defaults to 0 and
            // currentPageType to the daily mode.
            orderId = getIntent().getIntExtra(ORDER_ID, 0);
            currentPageType = getIntent().getIntExtra(CURRENT_PAGE_TYPE, 1);
            contentId = getIntent().getStringExtra(CONTENT_ID);
            mDate = getIntent().getStringExtra(M_DATE);
            mId = getIntent().getStringExtra(M_ID);
            isHistoryVersion = getIntent().getBooleanExtra(IS_HISTORY_VERSION, false);
            isFuture = getIntent().getBooleanExtra(IS_FUTURE, false);
            isOriginal = getIntent().getBooleanExtra(IS_ORIGINAL, false);

        }

        // Mode layout: daily shows title and description without repeat or date rows, temporary
        // hides title, description and remarks but shows the date row, and service plan shows
        // title, description and repeat rows while hiding sync and date.
        if (currentPageType == CURRENT_PAGE_TYPE_DAILY) {
            etTitle.setVisibility(View.VISIBLE);
            etDesc.setVisibility(View.VISIBLE);
            llRepeat.setVisibility(View.GONE);
            lineRepeat.setVisibility(View.GONE);
            llDate.setVisibility(View.GONE);
        } else if (currentPageType == CURRENT_PAGE_TYPE_TEMPORARY) {
            etTitle.setVisibility(View.GONE);
            etDesc.setVisibility(View.GONE);
            llRemarks.setVisibility(View.GONE);
            llRepeat.setVisibility(View.GONE);
            lineRepeat.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            lineDate.setVisibility(View.VISIBLE);
        } else {
            etTitle.setVisibility(View.VISIBLE);
            etDesc.setVisibility(View.VISIBLE);
            llRepeat.setVisibility(View.VISIBLE);
            lineRepeat.setVisibility(View.VISIBLE);
            llSync.setVisibility(View.GONE);
            lineSync.setVisibility(View.GONE);
            llDate.setVisibility(View.GONE);
            //服务计划走这里
            setEtEmptyKeyBoardListener();
        }

        // Creation in any mode starts from the empty-state input: the list is hidden until a first
        // item exists, title, description and remarks are hidden, and the date row is shown.
        if (isAdd) {
            etEmpty.setVisibility(View.VISIBLE);
            setEtEmptyKeyBoardListener();
            llDate.setVisibility(View.VISIBLE);
            lineDate.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            etTitle.setVisibility(View.GONE);
            llRemarks.setVisibility(View.GONE);
            etDesc.setVisibility(View.GONE);
            // Without a date from the caller the task is for today; a passed date is split on '-'
            // and needs three parts, year, month and day, or split[2] throws.
            if (TextUtils.isEmpty(mDate)) {
                mDate = TimeUtil.getCurrentYearMonthDay("-");
                tvDate.setText(TimeUtil.getYear() + "年" + TimeUtil.getFormatText(TimeUtil.getMonth()) + "月" + TimeUtil.getFormatText(TimeUtil.getDay()) + "日");
            } else {
                //日历添加任务
                String[] split = mDate.split("-");
                tvDate.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");
            }
            // The reply lands in getServiceEndDataSuccess and limits which dates uploadData
            // accepts.
            mPresenter.getServiceEndData(String.valueOf(orderId));
        } else {
            // Edit mode shows the list and issues exactly one detail request, chosen by mode; the
            // matching View callback fills the form.
            etEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            //查询任务详情
            if (currentPageType == CURRENT_PAGE_TYPE_DAILY) {
                mPresenter.getDailyMission(contentId, orderId, mDate);
            } else if (currentPageType == CURRENT_PAGE_TYPE_TEMPORARY) {
                mPresenter.getMission(data.getTemporaryId());
            } else {
                //服务计划走这里
                Map<String, Object> params = new HashMap<>();
                // The id is sent only when mId is set, that is when an existing plan item is
                // opened; the same check on mId decides in uploadDataServicePlane whether an
                // unchanged form is saved or just closed.
                params.put("orderId", orderId);
                params.put("contentId", contentId);
                if (!TextUtils.isEmpty(mId)) {
                    params.put("id", mId);
                }
                mPresenter.memberServicePlanGetTaskDetail(params);
            }
        }
        //删除按钮的隐藏
        if (isAdd || currentPageType != CURRENT_PAGE_TYPE_TEMPORARY) {
            // Delete is offered only for an existing temporary task, since deleting goes by data's
            // temporary id.
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
        //历史版本的处理
        if (isHistoryVersion) {
            // History mode is read-only: saving, time and repeat setting, recording, sync, the
            // empty-state input and deleting are hidden or disabled, and the history banner is
            // shown; a daily entry also gets the no-remarks placeholder, which getDailyMission
            // sets again when it fills the remarks.
            tvSave.setVisibility(View.INVISIBLE);
            tvSetTime.setVisibility(View.GONE);
            llSetTime.setEnabled(false);
            tvSetRepeat.setVisibility(View.GONE);
            ivRecord.setVisibility(View.GONE);
            etTitle.setEnabled(false);
            etDesc.setEnabled(false);
            etRemarks.setEnabled(false);
            checkBox.setVisibility(View.INVISIBLE);
            tvDelete.setVisibility(View.GONE);
            etEmpty.setVisibility(View.GONE);
            tvTaskTitle.setText("查看安排");
            llHistory.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
            lineDate.setVisibility(View.GONE);
            if (currentPageType == CURRENT_PAGE_TYPE_DAILY) {
                etRemarks.setText("无备注");
            }


        } else {
            llHistory.setVisibility(View.GONE);
        }

        // Created after the requests have been issued and before the recognizer and recorder
        // callbacks below, which read mAdapter's data.
        initRecyclerView();
        ArmsUtils.setEditTextEmotionFitterMore(etEmpty, etRemarks, etTitle);
        fullScreen();
        Glide.with(this).load(R.drawable.voice).into(ivGif);
        ivGif.setVisibility(View.VISIBLE);
        //软键盘收起监听
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.rl_root));
        // Both callbacks only log; the hide handling that changes the form is attached by
        // setEtDescKeyBoardListener.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                //软键盘打开监听
                Log.e(TAG, "onSoftKeyboardOpened: 打开");

            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.e(TAG, "onSoftKeyboardOpened: 收起");
            }
        });
        //监听软键盘隐藏
        setEtDescKeyBoardListener();

        qCloudFileRecognizerTaskIdMap = new HashMap<>();
        qCloudFileRecognizerUtil = new QCloudFileRecognizerUtil1();
        // Recognition results arrive here with the task id that wavToString returned when the
        // recording was submitted.
        qCloudFileRecognizerUtil.setCallBack(new QCloudFileRecognizerListener() {
            @Override
            public void recognizeResult(QCloudFileRecognizer recognizer, long taskId, String resultData, int startToken, Exception e) {
                Log.e("recognizeResult", "thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
                // Only results with no exception, startToken 2 and non-empty text update an item;
                // anything else leaves the item unrecognized.
                if (e == null) {
                    if (startToken == 2 && !TextUtils.isEmpty(resultData)) {
                        // Strips every bracketed segment, so "[a]hello[b] there" becomes "hello
                        // there".
                        String regex = "\\[[^\\]]+\\]";
                        resultData = resultData.replaceAll(regex, "");//去掉方括号内的标记
                        List<MissionBeanContent> data = mAdapter.getData();
                        //根据任务id找到对应的位置
                        int j = -1;
                        // Reverse lookup from task id to list position; j stays -1 when no entry
                        // holds the id, and the range check below then drops the result.
                        for (Map.Entry entry : qCloudFileRecognizerTaskIdMap.entrySet()) {
                            int m = (int) entry.getKey();
                            long t = (long) entry.getValue();
                            if (t == taskId) {
                                j = m;
                                break;
                            }
                        }
                        // Indexes are shifted when an item is deleted and a deleted item's entry is
                        // removed, so a result for a removed item matches no entry and is dropped.
                        if (j < 0 || j >= listContent.size()) {
                            Log.e(TAG, "recognizeResult: 没想到吧 我被删除了o(╥﹏╥)o  " + j);
                            return;
                        }
                        Log.e(TAG, "recognizeResult: 转化成功了(*^▽^*)  " + j + "  " + resultData);
                        // The item's text is replaced and it is marked as recognized, then only
                        // its row is refreshed.
                        MissionBeanContent missionBeanContent = data.get(j);
                        missionBeanContent.setServiceContent(resultData);
                        missionBeanContent.setChangeSuccess(true);
                        mAdapter.notifyItemChanged(j);
                    }
                    resultData.contains("\"Error\"");
                }

            }
        });

        //录音
        myRecordUtil = new MyRecordUtil(this);
        myRecordUtil.setStatusListener(new MyRecordUtil.StatusListener() {
            // Called with the recorded file after doStop; recordings shorter than 1000 ms from the
            // ACTION_DOWN stamp in doRecorad only raise a toast, adding no item and starting no
            // recognition. Releasing after 800 ms, for instance, gives nothing.
            @Override
            public void onFinish(File file) {
                long currentTime2 = System.currentTimeMillis();
                if (currentTime2 - currentTime < 1000) {
                    ToastUtil.showShort(AddMissionActivity.this, "录音过短啦");
                    LogUtils.debugInfo(TAG, "onFinish: 录音过短啦:" + (currentTime2 - currentTime));
                    return;
                }
                List<MissionBeanContent> data1 = mAdapter.getData();
                //提交语音识别，记录识别任务id对应的列表位置
                long taskId = qCloudFileRecognizerUtil.wavToString(file);
                LogUtils.debugInfo(TAG, "onFinish 录音 当前任务转化id: " + taskId);
                // The key is the list size read before setRecyclerviewData appends the item, which
                // is the index the item gets: with two items present the recording is keyed 2 and
                // lands at index 2.
                qCloudFileRecognizerTaskIdMap.put(data1.size(), taskId);
                setRecyclerviewData(myRecordUtil.getCurrentFile(), "");
                llGif.setVisibility(View.GONE);
                etEmpty.setVisibility(View.GONE);
            }
        });
        // Default date and time are only filled for creation; edits take them from the loaded
        // task.
        if (isAdd) {
            initDefaultValue();
        }
        //检查权限
        myRecordUtil.checkPermission();
    }

    private void setEtEmptyKeyBoardListener() {
    }

    /**
     * 隐藏键盘后，处理的逻辑
     */
    private void doBeforeHideKeyborad() {
        // Runs each time the keyboard hides. In daily and service-plan modes, text typed into the
        // empty-state input becomes the description while no items exist, and a focused
        // description left empty is hidden again, bringing the empty-state input back if the list
        // is empty. In temporary mode, text typed while the list is empty becomes the first item.
        // Every item's open-keyboard flag is then cleared and the whole list redrawn.
        LogUtils.debugInfo(TAG, "onVisibilityChanged: 收起");
        String s = etEmpty.getText().toString();
        if (currentPageType == CURRENT_PAGE_TYPE_SERVICE_PLAN || currentPageType == CURRENT_PAGE_TYPE_DAILY) {
            if (listContent.size() == 0 && !TextUtils.isEmpty(s)) {
                etDesc.setVisibility(View.VISIBLE);
                etDesc.setText(etEmpty.getText().toString());
                etEmpty.setText("");
                etEmpty.setVisibility(View.GONE);
            }
            if (etDesc.getVisibility() == View.VISIBLE && etDesc.isFocused()) {
                if (etDesc.getText().toString().length() == 0) {
                    etDesc.setVisibility(View.GONE);
                    if (listContent.size() == 0) {
                        etEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            if (listContent != null && listContent.size() == 0) {


                if (!TextUtils.isEmpty(s)) {
                    LogUtils.debugInfo("TAG", "afterTextChanged 临时任务 , s = " + s);
                    addFirstContet(s);
                }
            }

        }
        for (int i = 0; i < listContent.size(); i++) {
            listContent.get(i).setOpenKeyboard(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    //当创建任务时，列表为空而etEmpty有值的时候，手动插入第一条
    private void addFirstContet(String s) {
        // Builds a text-only item already marked as recognized and without audio, then switches
        // from the empty-state input to the list and closes the keyboard; setNewInstance hands
        // listContent to the adapter again.
        MissionBeanContent content = new MissionBeanContent();
        content.setChangeSuccess(true);
        content.setServiceContent(s.toString());
        content.setHaveWav(false);
        listContent.add(content);
        etEmpty.setVisibility(View.GONE);
        etEmpty.setText("");
        recyclerView.setVisibility(View.VISIBLE);
        hideKeyboard(etEmpty.getWindowToken());
        mAdapter.setNewInstance(listContent);
    }

    /**
     * 设置软键盘的监听问题
     */
    private void setEtDescKeyBoardListener() {
        // Only the hide event (false) is acted on, by running doBeforeHideKeyborad; shows are just
        // logged.
        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(this);
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
                Log.e(TAG, "onVisibilityChangedasdfas: " + b);
                if (!b) {
                    doBeforeHideKeyborad();
                }
            }
        }, this);

    }

    /**
     * 输入框文字变化的方法
     *
     * @param s
     */
    @OnTextChanged(value = R.id.et_empty, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        if (listContent != null) {
            listContent.size();
        }
    }

    /**
     * 输入框文字变化的方法
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.et_desc, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged1(Editable editable) {

    }

    /**
     * 当为新增 和日历 新增的时候 设置默认值
     */
    private void initDefaultValue() {
        // addData1 makes sure diaryMissionBean exists before the time dialog writes into it, and
        // initLlTop then fills the default time.
        addData1();
        initLlTop(myMissionBean);
    }


    /**
     * 设置第一行的时间
     *
     * @param bean
     */
    private void initLlTop(MyMissionBean bean) {
        // With a time already set, it is formatted by missionUtil, falling back to the choose-time
        // prompt when the formatter returns empty text. Otherwise the default is whole hours: the
        // hours from TimeUtil.getNextHour(1) and getNextHour(2) plus ":00" become startTime and
        // endTime. When the first of these hours is 0 the task date moves to the next day in both
        // tvDate and mDate.
        if (!TextUtils.isEmpty(startTime)) {
            String timeText = missionUtil.getTimeText(startTime, endTime);
            if (TextUtils.isEmpty(timeText)) {
                tvTime.setText("请选择时间");
            } else {
                tvTime.setText(timeText);
            }

        } else {
            int nextHour = Integer.parseInt(TimeUtil.getNextHour(1));
            String service_start_date = TimeUtil.getDayText(nextHour) + ":00";
            String service_end_date = TimeUtil.getDayText(Integer.parseInt(TimeUtil.getNextHour(2))) + ":00";
            startTime = service_start_date;
            endTime = service_end_date;
            String timeText = missionUtil.getTimeText(service_start_date, service_end_date);
            tvTime.setText(timeText);
            if (nextHour == 0) {
                tvDate.setText(TimeUtil.getNextDay());
                mDate = TimeUtil.getNextDay1();
            }
        }


    }

    /**
     * 录音回调成功后的回调
     *
     * @param file     录音文件
     * @param fileName 识别文本
     */
    private void setRecyclerviewData(File file, String fileName) {
        // Adds a voice item for a finished recording. The duration is the WAV length divided by
        // 1000 with integer division, so 3500 becomes "3"; the file is also stored as Base64 in
        // voiceFile. The item starts unrecognized with the given text, which onFinish passes as
        // empty, until the recognition callback fills it, and the list scrolls to the new last
        // row.
        tvRecordTip.setVisibility(View.VISIBLE);
        tvRecordTip.setText("");
        llTop.setVisibility(View.VISIBLE);
        // Ensures diaryMissionBean exists, so later edits to it have a target.
        addData1();
        MissionBeanContent missionBeanContent = new MissionBeanContent();
        missionBeanContent.setServiceContent(fileName);
        missionBeanContent.setDuration(String.valueOf(WavUtils.getWavDuration(file.getAbsolutePath()) / 1000));
        missionBeanContent.setHaveWav(true);
        String voiceFile = Base64FileUtil.imageToBase64(file);
        missionBeanContent.setFile(file);
        missionBeanContent.setServiceContent(fileName);
        missionBeanContent.setVoiceFile(voiceFile);
        missionBeanContent.setAdd(true);
        missionBeanContent.setChangeSuccess(false);
        listContent.add(missionBeanContent);
        mAdapter.setNewInstance(listContent);
        recyclerView.scrollToPosition(listContent.size() - 1);
        recyclerView.setVisibility(View.VISIBLE);
        etEmpty.setVisibility(View.GONE);


    }

    @OnClick({R.id.tv_save, R.id.iv_back, R.id.iv_record, R.id.ll_set_time, R.id.tv_delete, R.id.ll_date, R.id.tv_goto_original_plan, R.id.tv_set_repeat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //保存
                for (int i = 0; i < listContent.size(); i++) {
                    MissionBeanContent missionBeanContent = listContent.get(i);
                }

                // Creation is checked first, so a new item in any mode goes through uploadData;
                // only edits use the mode-specific save.
                if (isAdd) {
                    uploadData();
                } else if (currentPageType == CURRENT_PAGE_TYPE_DAILY) {
                    uploadData1();
                    //日常计划
                } else if (currentPageType == CURRENT_PAGE_TYPE_TEMPORARY) {//临时任务保存
                    uploadData();
                } else if (currentPageType == CURRENT_PAGE_TYPE_SERVICE_PLAN) {
                    //服务计划
                    uploadDataServicePlane();
                }

                break;
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.ll_set_time://设置时间
                showDialog();
                break;
            case R.id.tv_delete:
                // Deleting only happens after the user confirms; success comes back through
                // deleteTemporaryTaskSuccess.
                if (data != null) {
                    CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.setTitle("确认删除吗？");
                    commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void setOnClickListener() {
                            mPresenter.deleteAllTemporaryTask(data.getTemporaryId());
                        }
                    });
                    commonDialog.showPopupWindow();
                }
                break;
            case R.id.ll_date:
                showSelectDateDialog();
                break;
            case R.id.tv_goto_original_plan:
                // Opens another instance of this screen to show the original plan. The plan
                // travels as sticky message 35 so the new instance still receives it after it
                // starts, and its IS_ORIGINAL flag is what makes it act on that message. As the
                // intent carries no other extras, that instance opens in daily edit mode with
                // orderId 0 and no contentId or date.
                Intent intent = new Intent(AddMissionActivity.this, AddMissionActivity.class);
                //发送消息
                EventBus.getDefault().postSticky(new EventBusMessage(35, diaryMissionBean.getOriginalPlan()));
                Bundle bundle = new Bundle();
                bundle.putBoolean(AddMissionActivity.IS_ORIGINAL, true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_set_repeat: //设置周期

                showCalendarDialog();
                break;

        }
    }


    /**
     * 长按录音按钮
     *
     * @param v
     * @param event
     */
    @OnTouch(R.id.iv_record)
    public void OnTouch(View v, MotionEvent event) {
        // Recording is capped at five items: once listContent holds five or more, touches on the
        // record button are ignored.
        if (listContent.size() >= 5) {
            return;
        }
        doRecorad(event);
    }

    private void doRecorad(MotionEvent event) {
        List<MissionBeanContent> data = mAdapter.getData();

        // Press starts recording only with permission, stamping currentTime for the length check
        // in onFinish and showing the recording animation; without permission it asks again and
        // nothing records. Release stops the recorder, after which onFinish receives the file.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.debugInfo(TAG, "OnTouch: 按下");
            LogUtils.debugInfo("测试 size：", "" + data.size());
            if (data.size() >= 5) {
                ToastUtil.showShort(this, "录音已达上限 录制失败");
                return;
            }
            if (myRecordUtil.isGranted()) {
                myRecordUtil.doRecord();
                currentTime = System.currentTimeMillis();
                llGif.setVisibility(View.VISIBLE);
            } else {
                myRecordUtil.checkPermission();
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            LogUtils.debugInfo(TAG, "OnTouch: 抬起");
            myRecordUtil.doStop();
            llGif.setVisibility(View.GONE);
        }
    }

    private void uploadData() {

        // Builds the bean used for every creation and for temporary edits; when data is present
        // its temporary id is set on the bean.
        MyMissionBean.RetBean.InfoBean bean = new MyMissionBean.RetBean.InfoBean();
        if (data != null) {
            bean.set_id(data.getTemporaryId());
        }
        bean.setOrderId(orderId);
        bean.setTimeType(timeType);
        // Local value from the checkbox that shadows the field: 2 when checked, 1 when not.
        int synchronize = checkBox.isChecked() ? 2 : 1;
        bean.setSynchronize(synchronize);
        // Both ends are required, so a single time point, which leaves endTime empty, is refused
        // here.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showShort(this, "请选择时间");
            return;
        }
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        // A missing date falls back to today before the end-date checks.
        if (TextUtils.isEmpty(mDate)) {
            mDate = TimeUtil.getCurrentYearMonthDay("-");
        }
        // The date must pass TimeUtil.isDate2Bigger against the loaded task's end date when a task
        // was loaded, and against the service end date when one arrived; either failure refuses
        // the save with the out-of-service toast.
        if (myMissionBean != null) {
            String endDate = myMissionBean.getRet().getEndDate();
            boolean isDate2Bigger = TimeUtil.isDate2Bigger(mDate, endDate);//是否结束日期前
            if (!isDate2Bigger) {
                ToastUtil.showShort(this, "不在服务时间不允许添加");
                return;
            }
        }
        if (!TextUtils.isEmpty(endDateFromService)) {
            boolean isDate2Bigger = TimeUtil.isDate2Bigger(mDate, endDateFromService);//是否结束日期前
            if (!isDate2Bigger) {
                ToastUtil.showShort(this, "不在服务时间不允许添加");
                return;
            }

        }

        // A single-day task: date, start date and end date are all the chosen day.
        bean.setDate(mDate);
        bean.setStartDate(mDate);
        bean.setEndDate(mDate);

        // The item check comes after the time and date checks, so those errors are reported first;
        // type 1 is fixed for every bean this method sends.
        if (listContent == null || listContent.size() == 0) {
            ToastUtil.showShort(this, "请输入任务内容");
            return;
        }
        bean.setContent(listContent);
        bean.setType(1);
        mPresenter.uploadData(bean);

    }

    /**
     * 日常计划保存
     */
    private void uploadData1() {
        // Saves a daily plan edit by writing the form into diaryMissionBean, which getDailyMission
        // must have loaded. Fields are written as the checks go, so a refused save still leaves
        // the fields written before the failing check in the bean.
        diaryMissionBean.setRemarks(etRemarks.getText().toString());
        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, "请填写任务简述");
            return;
        }
        diaryMissionBean.setServiceItem(title);
        diaryMissionBean.setServiceContent(etDesc.getText().toString());
        diaryMissionBean.setOrderId(orderId + "");
        int i = checkBox.isChecked() ? 2 : 1;
        diaryMissionBean.setSynchronize(i);
        diaryMissionBean.setDate(mDate);
        diaryMissionBean.setContent(listContent);
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showShort(this, "请选择时间");
            return;
        }
        diaryMissionBean.setServiceStartDate(startTime);
        diaryMissionBean.setServiceEndDate(endTime);
        mPresenter.memberWeekViewAjaxUpdateContent(diaryMissionBean);

    }

    /**
     * 服务计划保存
     */
    private void uploadDataServicePlane() {
        // Saves a service-plan item. A repeat type is required, type 2 also needs days, and for
        // type 4 with no days every day 1 to 7 not in restDate is used. An existing item (mId set)
        // is always sent; a new item is sent only if it differs from the loaded snapshot,
        // otherwise the screen just closes.
        if (type == 0) {
            ToastUtil.showShort(this, "请选择重复类型");
            return;
        }
        diaryMissionBean.setRemarks(etRemarks.getText().toString());

        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, "请填写任务简述");
            return;
        }
        diaryMissionBean.setServiceItem(title);
        if (!TextUtils.isEmpty(mId)) {
            diaryMissionBean.setId(mId);
        }
        diaryMissionBean.setServiceContent(etDesc.getText().toString());
        diaryMissionBean.setOrderId(orderId + "");
        int i = checkBox.isChecked() ? 2 : 1;
        diaryMissionBean.setSynchronize(i);
        if (TextUtils.isEmpty(date) && type == 2) {
            ToastUtil.showShort(this, "请选择周期");
            return;
        }
        if (type == 4 && TextUtils.isEmpty(date)) {
            //每天：取一周中不是休息日的日子
            StringBuilder sb = new StringBuilder();
            // Example: with restDate [6, 7] the loop appends "1,2,3,4,5," and the trailing comma
            // is removed, giving "1,2,3,4,5"; if every day is a rest day the builder stays empty
            // and date becomes empty.
            for (int i1 = 1; i1 < 8; i1++) {
                if (!restDate.contains(i1)) {
                    sb.append(i1).append(",");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.toString().length() - 1);
            }
            date = sb.toString();
        }
        diaryMissionBean.setDate(date);
        diaryMissionBean.setContent(listContent);
        diaryMissionBean.setServiceStartDate(startTime);
        diaryMissionBean.setServiceEndDate(endTime);
        diaryMissionBean.setType(type);
        //新建时，没有改动则直接关闭
        if (TextUtils.isEmpty(mId)) {
            // Change detection for a new item: any content item, a different start or end time,
            // type or title, or a different repeat date counts as a change. When the snapshot has
            // no date, only a non-empty new date counts, so empty to empty is no change.
            boolean haveChange = false;
            if (diaryMissionBean.getContent() != null && diaryMissionBean.getContent().size() > 0) {
                haveChange = true;
            }
            String serviceStartDate = diaryMissionBean.getServiceStartDate();
            if (!serviceStartDate.equals(copyDiaryMissionBean.getServiceStartDate())) {
                haveChange = true;
            }
            String serviceEndDate = diaryMissionBean.getServiceEndDate();
            if (!serviceEndDate.equals(copyDiaryMissionBean.getServiceEndDate())) {
                haveChange = true;
            }
            if (diaryMissionBean.getType() != copyDiaryMissionBean.getType()) {
                haveChange = true;
            }
            if (!TextUtils.isEmpty(copyDiaryMissionBean.getDate())) {
                if (!diaryMissionBean.getDate().equals(copyDiaryMissionBean.getDate())) {
                    haveChange = true;
                }

            } else {
                if (!TextUtils.isEmpty(diaryMissionBean.getDate())) {
                    haveChange = true;
                }
            }

            String serviceItem = diaryMissionBean.getServiceItem();
            if (!serviceItem.equals(copyDiaryMissionBean.getServiceItem())) {
                haveChange = true;
            }
            if (haveChange) {
                mPresenter.servicePlanSaveUpdateCycleTask(diaryMissionBean);
            } else {
                killMyself();
            }
        } else {
            mPresenter.servicePlanSaveUpdateCycleTask(diaryMissionBean);
        }


    }

    private void initRecyclerView() {
        // Setup runs once, guarded by mAdapter being null, so listeners are not registered twice.
        if (mAdapter == null) {
            mAdapter = new MissionListAdapter(new ArrayList<>(), this);
            final LinearLayoutManager layout = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layout);
            recyclerView.setAdapter(mAdapter);
            mAdapter.addChildClickViewIds(R.id.tv_set_time, R.id.tv_set_repeat, R.id.ll_record, R.id.iv_delete);
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                // Tapping a voice row toggles playback, with VoicePlayingBgUtil created on first
                // use from the handler. mediaPlayer is only assigned in playMusic, so while it is
                // null each tap goes to playWav.
                if (view.getId() == R.id.ll_record) {
                    if (voicePlayingBgUtil == null) {
                        voicePlayingBgUtil = new VoicePlayingBgUtil(handler);
                    }
                    if (mediaPlayer != null) {
                        if (voicePlayingBgUtil.isPlaying()) {
                            stopWav();
                        } else {
                            playWav(view, position);
                        }
                    } else {
                        playWav(view, position);
                    }

                } else if (view.getId() == R.id.iv_delete) {
                    //删除录音
                    MissionBeanContent missionBeanContent = listContent.get(position);
                    // Deleting a row asks for confirmation first; deleteWav then removes the item
                    // and renumbers the recognition map.
                    CommonDialog commonDialog = new CommonDialog(AddMissionActivity.this);
                    commonDialog.setTitle("确认删除吗？");
                    commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void setOnClickListener() {
                            deleteWav(adapter, position);
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.showPopupWindow();
                }
            });
            // Receives edited row text; positions at or past the end of listContent are ignored,
            // and any other position gets the new text.
            mAdapter.setAdapterListener((position, temp) -> {
                if (listContent == null || listContent.size() <= 0) {
                    return;
                }
                if (position == listContent.size()) {
                    return;
                }
                if (position >= listContent.size()) {
                    return;
                }
                listContent.get(position).setServiceContent(temp);

                // When the only item is text without audio and its text is cleared, the form falls
                // back to the empty-state input and hides the list.
                if (listContent.size()==1&&!listContent.get(0).isHaveWav()&&TextUtils.isEmpty(temp)) {
                    etEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);


                }
            });
            mAdapter.setHistoryVersion(isHistoryVersion);
        }
    }

    /**
     * 删除录音
     *
     * @param adapter
     * @param position
     */
    final void deleteWav(BaseQuickAdapter adapter, int position) {
        // Deletes the item's local recording file if one exists and clears its file fields, stops
        // the playing animation, then removes the item from listContent.
        MissionBeanContent missionBeanContent = listContent.get(position);
        File file = missionBeanContent.getFile();
        if (file != null && file.exists()) {
            file.delete();
            missionBeanContent.setFile(null);
            missionBeanContent.setVoiceFile(null);
        }
        //停止当前的音频
        if (voicePlayingBgUtil != null) {
            voicePlayingBgUtil.stopPlay();
        }
        //设置删除
        listContent.get(position).setDeleting(true);
        listContent.remove(position);
        // Renumbers recognition entries to follow the removal: keys below the position stay, keys
        // above drop by one, and the removed position's entry is discarded. With entries {0: a, 1:
        // b, 2: c} and position 1 removed, the map becomes {0: a, 1: c}, so a late result for b
        // finds nothing and is ignored.
        Map<Integer, Long> shiftedTaskIds = new HashMap<>();
        for (Map.Entry<Integer, Long> entry : qCloudFileRecognizerTaskIdMap.entrySet()) {
            if (entry.getKey() < position) {
                shiftedTaskIds.put(entry.getKey(), entry.getValue());
            } else if (entry.getKey() > position) {
                shiftedTaskIds.put(entry.getKey() - 1, entry.getValue());
            }
        }
        qCloudFileRecognizerTaskIdMap.clear();
        qCloudFileRecognizerTaskIdMap.putAll(shiftedTaskIds);
        adapter.notifyDataSetChanged();
        // With no items left, daily and service-plan modes return to the empty-state input only if
        // the description is empty too; the other mode always does.
        if (listContent.size() == 0) {
            if (currentPageType == CURRENT_PAGE_TYPE_SERVICE_PLAN || currentPageType == CURRENT_PAGE_TYPE_DAILY) {
                if (TextUtils.isEmpty(etDesc.getText().toString())) {
                    etEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);
                }
            } else {
                etEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }


        }
    }

    private void stopWav() {
        // Stops only if the player is currently playing, stopping the animation with it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            voicePlayingBgUtil.stopPlay();
        }
    }

    private void playWav(View view, int position) {
        // Plays one row's recording. The image bound to the animation is the row's own iv_record
        // found in the tapped view, not the activity's record button field of the same name. A
        // remote voiceFileUrl is played when present, otherwise the local file path, so a
        // local-only item needs its file set; the end listener stops the animation.
        mAdapter.notifyDataSetChanged();
        ImageView ivRecord = view.findViewById(R.id.iv_record);
        voicePlayingBgUtil.setImageView(ivRecord);
        voicePlayingBgUtil.stopPlay();
        voicePlayingBgUtil.setModelType(1);
        voicePlayingBgUtil.voicePlay();
        String voiceFileUrl = listContent.get(position).getVoiceFileUrl();
        if (TextUtils.isEmpty(voiceFileUrl)) {
            MediaUtil.getInstance().playWebFile(listContent.get(position).getFile().getAbsolutePath(), this, position);
            MediaUtil.getInstance().setEventListener(() -> {
                LogUtils.debugInfo(TAG, "playWav: 停止播放");
                voicePlayingBgUtil.stopPlay();
            });
        } else {
            MediaUtil.getInstance().playWebFile(voiceFileUrl, this, position);
            MediaUtil.getInstance().setEventListener(() -> {
                LogUtils.debugInfo(TAG, "playWav: 停止播放");
                voicePlayingBgUtil.stopPlay();
            });
        }
    }

    private void showDialog() {
        // isFuture decides how the time dialog treats the day: with no date it is true only in
        // service-plan mode, and with a date it is false only when the date is today.
        if (TextUtils.isEmpty(mDate)) {
            if (currentPageType == CURRENT_PAGE_TYPE_SERVICE_PLAN) {
                isFuture = true;
            } else {
                isFuture = false;
            }
        } else {
            if (mDate.equals(TimeUtil.getCurrentYearMonthDay("-"))) {
                isFuture = false;
            } else {
                isFuture = true;
            }
        }
        SelectTimeDialogFragment1 selectTimeDialogFragment1 = new SelectTimeDialogFragment1(this, isFuture, mDate);
        selectTimeDialogFragment1.setOnClickListener(new SelectTimeDialogFragment1.OnClickListener() {
            @Override
            public void onClickListener(int type) {
                // Choice 0 sets a single time point with an empty endTime, choice 1 sets a
                // validated range, and choice 2 only sets timeType 3; the dialog stays open when a
                // range is refused.
                if (type == 0) {
                    //单个时间点
                    timeType = 1;
                    int hour = selectTimeDialogFragment1.getHour();
                    int minute = selectTimeDialogFragment1.getMinute();
                    startTime = TimeUtil.getDayText(hour) + ":" + TimeUtil.getDayText(minute);
                    endTime = ("");
                    addData1();
                    // addData1 runs first so diaryMissionBean is not null when the start time is
                    // written into it.
                    diaryMissionBean.setServiceStartDate(startTime);


                } else if (type == 1) {
                    timeType = 2;
                    int startHour1 = selectTimeDialogFragment1.getStartHour1();
                    int startMinute1 = selectTimeDialogFragment1.getStartMinute1();
                    startTime = TimeUtil.getDayText(startHour1) + ":" + TimeUtil.getDayText(startMinute1);
                    int endHour1 = selectTimeDialogFragment1.getEndHour1();
                    int endMinute1 = selectTimeDialogFragment1.getEndMinute1();
                    Log.e(TAG, "onClickListener: startHour:" + startHour1 + "  startMinute:" + startMinute1 + " endHour:" + endHour1 + "  endMinute:" + endMinute1);
                    // The end must be strictly later than the start, compared by hour first and
                    // then by minute: 10:30 to 10:15 and 10:30 to 10:30 are refused, while 9:50 to
                    // 10:10 is accepted because the end hour is larger.
                    if (startHour1 > endHour1) {
                        ToastUtil.showShort(AddMissionActivity.this, "开始时间不能晚于结束时间");
                        return;
                    } else if (startHour1 == endHour1) {//如果开始和结束在同一个小时内
                        if (startMinute1 > endMinute1) {
                            ToastUtil.showShort(AddMissionActivity.this, "开始时间不能晚于结束时间");
                            return;
                        } else if (startMinute1 == endMinute1) {
                            ToastUtil.showShort(AddMissionActivity.this, "开始时间不能等于结束时间");
                            return;
                        }
                    }
                    String currentHour = TimeUtil.getCurrentHour();
                    LogUtils.debugInfo(TAG, "onClickListener: getCurrentHour   " + currentHour);

                    endTime = (TimeUtil.getDayText(endHour1) + ":" + TimeUtil.getDayText(endMinute1));


                } else if (type == 2) {
                    timeType = 3;
                    String selectWeekText = TimeUtil.getMonthText() + "/" + TimeUtil.getDayText() + "周" + TimeUtil.getWeekText();

                }

                // Refreshes the time row from the new values and closes the dialog.
                initLlTop(myMissionBean);
                selectTimeDialogFragment1.dismiss();
            }
        });
        // The dialog opens preset with the current times and the screen mode.
        selectTimeDialogFragment1.setStartTimeAndEndTime(startTime, endTime);
        selectTimeDialogFragment1.setCurrentType(currentPageType);
        selectTimeDialogFragment1.show();
    }

    private void addData() {
        // Creates an empty MyMissionBean with nested ret and info, sync 2 and an empty content
        // list, only when none exists.
        if (myMissionBean == null) {
            myMissionBean = new MyMissionBean();
            MyMissionBean.RetBean.InfoBean infoBean = new MyMissionBean.RetBean.InfoBean();
            infoBean.setSynchronize(2);
            MyMissionBean.RetBean dataBean = new MyMissionBean.RetBean();
            dataBean.setInfo(infoBean);
            myMissionBean.setRet(dataBean);
            List<MissionBeanContent> content = new ArrayList<>();
            infoBean.setContent(content);
        }
    }

    private void addData1() {
        // Creates an empty diaryMissionBean with sync 2 and an empty content list, only when none
        // exists, so creation flows have a bean to write into.
        if (diaryMissionBean == null) {
            diaryMissionBean = new DiaryMissionBean.RetBean.InfoBean();
            diaryMissionBean.setSynchronize(2);
            List<MissionBeanContent> content = new ArrayList<>();
            diaryMissionBean.setContent(content);
        }
    }

    /**
     * Shows the repeat dialog. Restrictions are applied only once diaryMissionBean exists:
     * disableWeek disables weeks, restDate then disables both days and weeks, and type 2 with
     * saved days preselects them from the comma-split date.
     */
    public void showCalendarDialog() {
        //设置周期按钮
        calendarDialogFragment = new SelectCalendarDialogFragment1(AddMissionActivity.this);
        calendarDialogFragment.setOnClickListener(new SelectCalendarDialogFragment1.OnClickListener() {
            @Override
            public void onClickListener(int id1) {
                handleCalendarDialog(id1);
            }
        });
        if (diaryMissionBean != null) {
            if (disableWeek != null) {
                calendarDialogFragment.setWeekEnabled(disableWeek);
            }
            if (restDate != null) {
                calendarDialogFragment.setDayEnabled(restDate);
                calendarDialogFragment.setWeekEnabled(restDate);
            }
            if (type == 2) {
                if (!TextUtils.isEmpty(date)) {
                    String[] split = date.split(",");
                    calendarDialogFragment.setWeekSelect(split);
                }
            }
        }
        calendarDialogFragment.show();

    }

    /**
     * Shows the date picker; a confirmed date must pass TimeUtil.isDate2Bigger against today or is
     * refused, and only then becomes mDate and the date label.
     */
    public void showSelectDateDialog() {
        //设置日期
        selectMissionDateDialog = new SelectMissionDateDialog(AddMissionActivity.this);
        selectMissionDateDialog.setOnClickListener(new SelectMissionDateDialog.OnClickListener() {
            @Override
            public void onClickListener(int id1) {
                if (id1 == R.id.tv_confirm) {
                    String selectDate = selectMissionDateDialog.getSelectDate();
                    if (TextUtils.isEmpty(selectDate)) {
                        ToastUtil.showShort(AddMissionActivity.this, "请选择时间");
                        return;
                    }
                    boolean isDate2Bigger = TimeUtil.isDate2Bigger(TimeUtil.getCurrentYearMonthDay("-"), selectDate);
                    if (!isDate2Bigger) {
                        ToastUtil.showShort(AddMissionActivity.this, "不能选择之前时间");
                        return;
                    }
                    mDate = selectDate;
                    tvDate.setText(selectMissionDateDialog.getDateText());
                    selectMissionDateDialog.dismiss();
                }
            }
        });
        selectMissionDateDialog.show();
    }

    /**
     * 日历相关的处理
     *
     * @param id1
     */
    private void handleCalendarDialog(int id1) {
        // Applies the repeat dialog on confirm. Type 2 needs at least one weekday and a non-empty
        // formatted date, with the label built by missionUtil. Types 1 and 3 change nothing here
        // and leave the dialog open; any other type clears date. Accepted choices copy the
        // dialog's start and end dates through setDate.
        if (id1 == R.id.tv_confirm) {
            type = calendarDialogFragment.getType();
            if (type == 2) {
                /**
                 * 每周 周
                 */
                List<SelectWeekBean> weekList = calendarDialogFragment.getSelectWeekList();
                if (weekList == null || weekList.size() <= 0) {
                    ToastUtil.showShort(this, "请选择星期");
                    return;
                }
                date = ((AddMissionPresenter) mPresenter).getFormatWeek(weekList);
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showShort(AddMissionActivity.this, "请选择时间");
                    return;
                }
                String s = missionUtil.setWeek(weekList);
                tvRepeat.setText(s);
                setDate();
                calendarDialogFragment.dismiss();

            } else if (type != 1 && type != 3) {
                date = "";
                setDate();
                calendarDialogFragment.dismiss();

            }
        }
    }

    private void setDate() {
        if (calendarDialogFragment != null) {
            startDate = calendarDialogFragment.getStartDate();
            endDate = calendarDialogFragment.getEndDate();
        }
    }

    /**
     * Static with a weak reference so pending messages do not keep a finished activity alive;
     * messages only get the default handling.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddMissionActivity> mActivty;

        public MyHandler(AddMissionActivity activity) {
            mActivty = new WeakReference<AddMissionActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddMissionActivity activity = mActivty.get();
            super.handleMessage(msg);
        }
    }

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        // Guarded so a call before setup or while no dialog is showing does nothing.
        if (mProgressDialogUtils != null && mProgressDialogUtils.isShowing()) {
            mProgressDialogUtils.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null messages are refused by the precondition check before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void recordSuccess() {

    }

    @Override
    public void uploadDataSuccess() {
        // After a successful save: toast, post message 31, then close.
        ToastUtil.showShort(this, "添加成功");
        EventBus.getDefault().post(new EventBusMessage(31));
        killMyself();
    }

    @Override
    public void showMission(MyMissionBean scheduleDayBean) {
        // Fills the form from a loaded MyMissionBean. A non-empty start time sets both times and
        // the label; sync 2 checks the box. Items with a voice URL are marked as having audio and
        // already recognized, every item gets the add flag, and all items are appended to
        // listContent rather than replacing it. The start date becomes mDate and the date label,
        // which needs the year-month-day form.
        myMissionBean = scheduleDayBean;
        MyMissionBean.RetBean.InfoBean info = scheduleDayBean.getRet().getInfo();

        if (!TextUtils.isEmpty(info.getStartTime())) {
            startTime = info.getStartTime();
            endTime = info.getEndTime();
            String timeText = missionUtil.getTimeText(info.getStartTime(), info.getEndTime());
            if (TextUtils.isEmpty(timeText)) {
                tvTime.setText("请选择时间");
            } else {
                tvTime.setText(timeText);
            }
        }

        timeType = info.getTimeType();
        synchronize = info.getSynchronize();
        if (synchronize == 2) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        List<MissionBeanContent> content = info.getContent();
        if (content != null && content.size() > 0) {
            for (MissionBeanContent missionBeanContent : content) {
                if (!TextUtils.isEmpty(missionBeanContent.getVoiceFileUrl())) {
                    //如果是历史已存在的音频 默认翻译成功
                    missionBeanContent.setHaveWav(true);
                    missionBeanContent.setChangeSuccess(true);
                }
                missionBeanContent.setAdd(isAdd);
            }
        }
        if (content != null) {
            listContent.addAll(content);
        }
        startDate = info.getStartDate();
        endDate = info.getEndDate();
        mDate = startDate;
        if (!TextUtils.isEmpty(mDate)) {
            String[] split = mDate.split("-");
            tvDate.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");
        }
        mAdapter.setNewInstance(listContent);

    }

    /**
     * Fills the daily form. A missing ret or info ends the call without filling the form. hasEdit
     * 2 shows the link to the original plan, and empty title and remarks get placeholder text.
     * Items with a local or remote voice file are marked as recognized audio and appended. The
     * description shows when it has text; otherwise the empty-state input shows unless in history
     * mode.
     */
    @Override
    public void getDailyMission(DiaryMissionBean bean) {
        //看一下是否有原方案的变更
        DiaryMissionBean.RetBean ret = bean.getRet();
        if (ret == null) {
            return;
        }
        DiaryMissionBean.RetBean.InfoBean info = ret.getInfo();
        diaryMissionBean = info;
        if (info == null) {
            return;
        }
        //原方案变更
        if (diaryMissionBean.getHasEdit() == 2) {
            tvGoToOriginalPlan.setVisibility(View.VISIBLE);
        } else {
            tvGoToOriginalPlan.setVisibility(View.GONE);
        }
        etTitle.setText(TextUtils.isEmpty(diaryMissionBean.getServiceItem()) ? "暂无任务简述" : diaryMissionBean.getServiceItem());
        etDesc.setText(diaryMissionBean.getServiceContent());
        etRemarks.setText(TextUtils.isEmpty(diaryMissionBean.getRemarks()) ? "无备注" : diaryMissionBean.getRemarks());
        startTime = diaryMissionBean.getServiceStartDate();
        endTime = diaryMissionBean.getServiceEndDate();
        String timeText = missionUtil.getTimeText(diaryMissionBean.getServiceStartDate(), diaryMissionBean.getServiceEndDate());

        tvTime.setText(timeText);
        List<MissionBeanContent> content = diaryMissionBean.getContent();
        if (content != null && content.size() > 0) {
            for (MissionBeanContent missionBeanContent : content) {
                if (missionBeanContent.getVoiceFile() != null || missionBeanContent.getVoiceFileUrl() != null) {
                    //如果是历史已存在的音频 默认翻译成功
                    missionBeanContent.setHaveWav(true);
                    missionBeanContent.setChangeSuccess(true);
                }
            }
            listContent.addAll(content);
            setEtEmptyKeyBoardListener();
        } else {
            //历史版本点开 没有语音的时候 不允许输入
            if (!isHistoryVersion) {
                etEmpty.setVisibility(View.VISIBLE);
                setEtEmptyKeyBoardListener();
            }
        }

        if (TextUtils.isEmpty(diaryMissionBean.getServiceContent())) {
            etDesc.setVisibility(View.GONE);
            if (!isHistoryVersion) {
                etEmpty.setVisibility(View.VISIBLE);
                setEtEmptyKeyBoardListener();
            }
        } else {
            etDesc.setVisibility(View.VISIBLE);
            etEmpty.setVisibility(View.GONE);
        }

        mAdapter.setNewInstance(listContent);
    }

    @Override
    public void deleteTemporaryTaskSuccess() {
        EventBus.getDefault().post(new EventBusMessage(31));
        killMyself();
    }

    /**
     * Copies a list through Java serialization, so every element must be Serializable; any failure
     * prints the stack trace and returns a new empty list instead of throwing. A list holding a
     * non-serializable element, for example, comes back as [].
     */
    public <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public void getServicePlanGetTaskDetailSuccess(DiaryMissionBean bean) {
        // Fills the service-plan form. The info is first written to JSON and parsed back, giving a
        // separate snapshot for the change check on save. Type 4 gets the every-day label; other
        // types describe date when it is set. Items with audio are marked recognized and appended,
        // and the empty-state input appears only when there are neither items nor description.
        DiaryMissionBean.RetBean ret = bean.getRet();
        disableWeek = ret.getDisableWeek();

        //深拷贝一份
        Gson gson = new Gson();
        String s = gson.toJson(ret.getInfo());
        DiaryMissionBean.RetBean.InfoBean infoBean = gson.fromJson(s, DiaryMissionBean.RetBean.InfoBean.class);
        copyDiaryMissionBean = infoBean;

        restDate = ret.getRestDate();
        diaryMissionBean = ret.getInfo();
        etTitle.setText(diaryMissionBean.getServiceItem());
        etDesc.setText(diaryMissionBean.getServiceContent());
        if (TextUtils.isEmpty(diaryMissionBean.getServiceContent())) {
            etDesc.setVisibility(View.GONE);
        } else {
            etDesc.setVisibility(View.VISIBLE);
        }

        etRemarks.setText(diaryMissionBean.getRemarks());
        startTime = diaryMissionBean.getServiceStartDate();
        endTime = diaryMissionBean.getServiceEndDate();

        date = diaryMissionBean.getDate();
        type = diaryMissionBean.getType();

        if (type == 4) {
            tvRepeat.setText("每天");
        } else {
            if (!TextUtils.isEmpty(date)) {
                String weekText = missionUtil.getWeekText(date);
                tvRepeat.setText(weekText);
            }

        }

        String timeText = missionUtil.getTimeText(diaryMissionBean.getServiceStartDate(), diaryMissionBean.getServiceEndDate());
        tvTime.setText(timeText);
        List<MissionBeanContent> content = diaryMissionBean.getContent();
        if (content != null && content.size() > 0) {
            for (MissionBeanContent missionBeanContent : content) {
                if (missionBeanContent.getVoiceFile() != null || missionBeanContent.getVoiceFileUrl() != null) {
                    //如果是历史已存在的音频 默认翻译成功
                    missionBeanContent.setHaveWav(true);
                    missionBeanContent.setChangeSuccess(true);
                }
            }
            listContent.addAll(content);
        }
        if ((content == null || content.size() == 0) && TextUtils.isEmpty(diaryMissionBean.getServiceContent())) {
            etEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewInstance(listContent);
    }

    @Override
    public void servicePlanSaveUpdateCycleTaskSuccess() {
        // Closes and then posts message 32 with the order id.
        killMyself();
        EventBus.getDefault().post(new EventBusMessage(32, orderId));
    }

    @Override
    public void getServiceEndDataSuccess(GetServiceEndDateBean baseResponse) {
        // Stores the order's service end date for uploadData's date check.
        String endDate = baseResponse.getRet().getEndDate();
        endDateFromService = endDate;
    }

    @Override
    protected void onDestroy() {
        // Releases the handler, recorder, recognizer and player, then deletes the recording
        // directory, removing the local recordings kept there.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (myRecordUtil!=null){
            myRecordUtil.destroy();

        }
        if (qCloudFileRecognizerUtil != null) {
            qCloudFileRecognizerUtil.destroy();
        }
        //释放播放资源
        MediaUtil.getInstance().stop();

        //清空缓存文件夹
        FileUtil.deleteDirectory(AppConstant.Record.path);
    }

    private boolean ispause;

    /**
     * 播放音乐
     *
     * @param url 音乐地址
     */
    private void playMusic(String url) {
        // Plays a URL or path with one reused MediaPlayer: reset returns it to the idle state so a
        // new source can be set, prepare runs synchronously before start, and completion stops the
        // animation. Errors are only printed.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(mContext, "播放地址为空");
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();//重置为初始状态
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (voicePlayingBgUtil != null) {
                        voicePlayingBgUtil.stopPlay();
                    }
                }
            });
            ispause = false;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each press, if the focused view is an EditText and the press lands outside it, the
        // keyboard is hidden; when hiding succeeds the press is consumed, so that tap only closes
        // the keyboard and does not reach the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {

                boolean res = hideKeyboard(v.getWindowToken());
                if (res) {
                    LogUtils.debugInfo(TAG, "dispatchTouchEvent: 隐藏键盘");

                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Hit test of the press against the focused EditText's window bounds with strict edges, so
        // a press exactly on a border counts as outside. For an EditText at left 0, top 200, width
        // 300 and height 50, a press inside needs 0 < x < 300 and 200 < y < 250. A focused view
        // that is not an EditText never triggers hiding.
        if ((v != null) && (v instanceof EditText)) {

            int[] l = {0, 0};

            v.getLocationInWindow(l);

            int left = l[0],

                    top = l[1],

                    bottom = top + v.getHeight(),

                    right = left + v.getWidth();

            return !((event.getX() > left) && (event.getX() < right)

                    && (event.getY() > top) && (event.getY() < bottom));

        }

        return false;

    }

    private boolean hideKeyboard(IBinder token) {

        // Returns false for a null token without asking the input method manager; otherwise
        // returns the manager's result.
        if (token != null) {

            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

        }

        return false;

    }


    private boolean isSoftShowing() {
        //获取当前屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取当前窗口可见部分显示的高度
        Rect rect = new Rect();
        // Treats any gap between the decor view height and the bottom of the visible frame as a
        // shown keyboard: with a height of 2000 and a visible bottom of 1200 it returns true, with
        // both 2000 it returns false.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom != 0;


    }

    @Subscriber
    private void updateUser(EventBusMessage message) {
        // Handles bus messages: 15 carries a seconds count in obj[0], shown as the recording
        // countdown; 35 fills the screen with the original plan, but only in an instance opened
        // with IS_ORIGINAL, so the screen that posted it ignores it.
        LogUtils.debugInfo(TAG, "update: 倒计时222:  " + message.getMessageId());

        switch (message.getMessageId()) {
            case 15:
                //录音倒计时
                LogUtils.debugInfo(TAG, "update: 倒计时111");
                int totalTime = (int) message.getObj()[0];
                tvRecordTip.setVisibility(View.VISIBLE);

                tvRecordTip.setText(totalTime + " 秒后将停止录音");
                break;
            case 35:
                //查看 原方案
                if (!isOriginal) {
                    return;
                }
                // The plan replaces diaryMissionBean and the screen turns read-only, hiding
                // saving, recording, time and repeat setting and sync. The time label uses
                // getStartTime and getEndTime, and items are appended to the list only when the
                // plan has content.
                diaryMissionBean = (DiaryMissionBean.RetBean.InfoBean) message.getObj()[0];
                tvTaskTitle.setText("原方案");
                llRepeat.setVisibility(View.GONE);
                llSync.setVisibility(View.GONE);
                tvSetTime.setVisibility(View.GONE);
                llSetTime.setEnabled(false);
                tvGoToOriginalPlan.setVisibility(View.GONE);
                lineRepeat.setVisibility(View.GONE);
                lineSync.setVisibility(View.GONE);
                tvSave.setVisibility(View.INVISIBLE);
                etEmpty.setVisibility(View.GONE);
                ivRecord.setVisibility(View.GONE);
                etTitle.setVisibility(View.VISIBLE);

                etTitle.setText(TextUtils.isEmpty(diaryMissionBean.getServiceItem()) ? "暂无任务简述" : diaryMissionBean.getServiceItem());
                etDesc.setText(diaryMissionBean.getServiceContent());
                etRemarks.setText(TextUtils.isEmpty(diaryMissionBean.getRemarks()) ? "无备注" : diaryMissionBean.getRemarks());
                String timeText = missionUtil.getTimeText(diaryMissionBean.getStartTime(), diaryMissionBean.getEndTime());

                tvTime.setText(timeText);
                List<MissionBeanContent> content = diaryMissionBean.getContent();
                if (content != null && content.size() > 0) {
                    for (MissionBeanContent missionBeanContent : content) {
                        if (missionBeanContent.getVoiceFile() != null || missionBeanContent.getVoiceFileUrl() != null) {
                            //如果是历史已存在的音频 默认翻译成功
                            missionBeanContent.setHaveWav(true);
                            missionBeanContent.setChangeSuccess(true);
                        }
                    }
                    listContent.addAll(content);
                    mAdapter.setNewInstance(listContent);
                }


                break;
            default:
                break;
        }
    }
}
