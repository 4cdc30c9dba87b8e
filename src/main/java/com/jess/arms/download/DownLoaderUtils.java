/*
 * Downloads one APK or PDF per instance, showing progress in a non-cancellable dialog and in a
 * notification, and then installs the file or offers to open it. startDownLoader stores the name,
 * type and URL, starts DownLoadService and posts a delayed message; the handler then fetches the
 * service's DownLoadManager, shows the dialog and registers the task. This object listens to every
 * task of the manager and matches callbacks by task ID, which equals the file name. The stop
 * button pauses the task and asks whether to resume; when addTask returns -1, the file at the
 * default path is offered instead.
 */
package com.jess.arms.download;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jess.arms.R;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.widget.MsgDialog;

import java.io.File;
import java.util.ArrayList;

public class DownLoaderUtils implements DownLoadListener {
    private Context mCcontext;
    private TextView bt_start;
    public NotificationManager mNotificationManager;
    NotificationCompat.Builder mBuilder;
    private NumberProgressBar mNumberProgressBar;
    private AlertDialog alertDialog;
    /**
     * 1 means APK (install it) and 2 means PDF (open it), matching FiledDownLoadUtils.Apk_Type and
     * Pdf_Type.
     */
    private int mType;
    private DownLoadManager downLoadManager;
    /**
     * Used as the file name, the task ID and the name under FileHelper.getFileDefaultPath().
     */
    private String downLoadFiledName;
    private String mApkDownLoadUrl;
    /**
     * One fixed ID, so each progress update and the final completion notice replace the same
     * notification.
     */
    int notifyId = 102;
    /**
     * Snapshot of the manager's tasks, taken when this task is added; the progress, success and
     * error callbacks look up entries here by task ID.
     */
    private ArrayList<TaskInfo> listdata = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * construction must happen on a thread that has a looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The manager is read from DownLoadService only here, after the 50 ms delay set in
            // startDownLoader, and not at the moment the service is started.
            downLoadManager = DownLoadService.getDownLoadManager();
            downLoadManager.changeUser(FileHelper.getUserID());
            downLoadManager.setSupportBreakpoint(true);
            // The dialog is built before the task is registered, because initDownLoadInfo may
            // dismiss it and onProgress writes to its progress bar.
            initProgressBarView();
            initDownLoadInfo();
        }
    };

    public void startDownLoader(Context context, String downLoadFiledName, int type, String apkDownLoadUrl) {
        this.mCcontext = context;
        this.downLoadFiledName = downLoadFiledName;
        mApkDownLoadUrl = apkDownLoadUrl;
        mType = type;
        context.startService(new Intent(context, DownLoadService.class));
        // The message's what value 1 is not checked by handleMessage.
        handler.sendEmptyMessageDelayed(1, 50);
    }

    private void initNotify() {
        mNotificationManager = (NotificationManager) mCcontext.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(mCcontext);
        PendingIntent pendingIntent = PendingIntent.getActivity(mCcontext, 1, new Intent(), 0);
        mBuilder.setWhen(System.currentTimeMillis()).//通知产生的时间，会在通知信息里显示
                setContentIntent(pendingIntent).
                setPriority(NotificationCompat.PRIORITY_DEFAULT).//设置该通知优先级
                        setOngoing(false)
                .setSmallIcon(R.drawable.ic_launcher);//设置通知小ICON
        mBuilder.setContentTitle("下载中");
    }

    public void setNotify(int progress) {
        mBuilder.setProgress(100, progress, false);
        // Requires initNotify to have run first, since mBuilder and mNotificationManager are set
        // there.
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * 下载对话框
     */
    private void initProgressBarView() {
        AlertDialog.Builder mCustomizeDialog = new AlertDialog.Builder(mCcontext);
        final View dialogView = LayoutInflater.from(mCcontext)
                .inflate(R.layout.dialog_updata_layout, null);
        mNumberProgressBar = (NumberProgressBar) dialogView.findViewById(R.id.number_progress_bar);
        bt_start = (TextView) dialogView.findViewById(R.id.bt_start);
        bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the task by its file name, clears the progress notification and hides the
                // dialog before asking whether to resume.
                downLoadManager.stopTask(downLoadFiledName);
                mNotificationManager.cancel(notifyId);
                alertDialog.dismiss();
                goOnDownLoadFild();
            }
        });
        mCustomizeDialog.setView(dialogView);
        //安卓强制升级弹窗
        mCustomizeDialog.setCancelable(false);
        alertDialog = mCustomizeDialog.create();
        alertDialog.show();
    }

    private void goOnDownLoadFild() {
        String tipsMsg = "";
        // For any type other than 1 or 2, the message stays empty.
        if (mType == 1) {
            tipsMsg = "继续更新还是退出App";
        } else if (mType == 2) {
            tipsMsg = "继续下载文件";
        }
        DialogUtils.showTipsDialog(mCcontext,
                tipsMsg, "退出", "确定",
                () -> {
                    // The left button ends the whole process only for an APK update; for other
                    // types it does nothing further.
                    if (mType == 1) {
                        System.exit(0);
                    }
                }, () -> {
                    // The right button restarts the same task and shows the progress dialog again.
                    downLoadManager.startTask(downLoadFiledName);
                    alertDialog.show();
                });
    }


    public void showIntentApkNotify() {
        mBuilder.setAutoCancel(true)//点击后取消
                .setContentTitle("下载完成")
                .setProgress(0, 0, false)
                .setContentText("点击打开")
                .setTicker("下载完成！");
        // The path is rebuilt from the default folder and the file name, the same rule
        // dealWithDownLoadFile uses.
        String filePath = FileHelper.getFileDefaultPath() + "/" + downLoadFiledName;
        Intent apkIntent = new Intent();
        apkIntent.setAction(Intent.ACTION_VIEW);
        if (mType == 1) {
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(mCcontext, "com.fennovel.portalapp.fileprovider", new File(filePath));
                apkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromFile(new File(filePath));
                apkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
        } else if (mType == 2) {
            // Makes the same choice for PDFs, using the PDF MIME type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(mCcontext, "com.fennovel.portalapp.fileprovider", new File(filePath));
                apkIntent.setDataAndType(fileUri, "application/pdf");
            } else {
                apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                apkIntent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
            }
        }
        // For types other than 1 or 2, the intent carries no data.
        PendingIntent contextIntent = PendingIntent.getActivity(mCcontext, 0, apkIntent, 0);
        mBuilder.setContentIntent(contextIntent);
        mNotificationManager.notify(notifyId, this.mBuilder.build());
    }

    private void initDownLoadInfo() {
        TaskInfo info = new TaskInfo();
        info.setFileName(downLoadFiledName);
        info.setTaskID(downLoadFiledName);
        info.setOnDownloading(true);
        // When addTask returns -1, the dialog is closed and the file already at the default path
        // is offered instead.
        if (downLoadManager.addTask(downLoadFiledName, mApkDownLoadUrl, downLoadFiledName) != -1) {
            // The listener is set before startTask so that the first callbacks reach this object.
            downLoadManager.setAllTaskListener(this);
            listdata = downLoadManager.getAllTask();
            downLoadManager.startTask(downLoadFiledName);
            // initNotify runs only in this branch, so setNotify and showIntentApkNotify rely on a
            // task having been added here.
            initNotify();
        } else {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            dealWithDownLoadFile();
        }
    }

    private void dealWithDownLoadFile() {
        String fileDefaultPath = FileHelper.getFileDefaultPath() + "/" + downLoadFiledName;
        if (mType == 1) {
            // For an APK, the left button installs the existing file and the right button ends the
            // process.
            DialogUtils.showTipsDialog(mCcontext, "立即安装新版本", "确定", "退出", new MsgDialog.LeftBtnClickListener() {
                        @Override
                        public void onClick() {
                            FileHelper.installApk(mCcontext, fileDefaultPath);
                        }
                    },
                    new MsgDialog.RightBtnClickListener() {
                        @Override
                        public void onClick() {
                            System.exit(0);
                        }
                    });
        } else if (mType == 2) {
            // For a PDF, the dialog shows where the file is; the left button opens it and the
            // right button does nothing.
            DialogUtils.showTipsDialog(mCcontext, "已经下载到手机：" + FileHelper.getDownLoadFilePath(downLoadFiledName), "打开", "取消",
                    new MsgDialog.LeftBtnClickListener() {
                        @Override
                        public void onClick() {
                            FileHelper.openPdf(mCcontext, fileDefaultPath);
                        }
                    }, new MsgDialog.RightBtnClickListener() {
                        @Override
                        public void onClick() {
                        }
                    });
        }
    }

    @Override
    public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {

    }

    @Override
    public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
        // Finds the task by ID, copies the manager's byte counts into the TaskInfo, and pushes its
        // progress to both the dialog bar and the notification.
        for (TaskInfo taskInfo : listdata) {
            if (taskInfo.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
                taskInfo.setDownFileSize(sqlDownLoadInfo.getDownloadSize());
                taskInfo.setFileSize(sqlDownLoadInfo.getFileSize());
                mNumberProgressBar.setProgress(taskInfo.getProgress());
                setNotify(taskInfo.getProgress());
                break;
            }
        }
    }

    @Override
    public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {

    }

    @Override
    public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
        for (TaskInfo taskInfo : listdata) {
            if (taskInfo.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
                // Removing an element inside the for-each works only because the loop ends right
                // after it; continuing the loop could throw ConcurrentModificationException.
                listdata.remove(taskInfo);
                if (mType == 1) {
                    // The install uses the manager's recorded path, and the dialog is closed
                    // afterwards.
                    FileHelper.installApk(mCcontext, sqlDownLoadInfo.getFilePath());
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    DialogUtils.showTipsDialog(mCcontext, "文件已经下载到：" + FileHelper.getDownLoadFilePath(sqlDownLoadInfo.getFileName()), "打开", "取消",
                            new MsgDialog.LeftBtnClickListener() {
                                @Override
                                public void onClick() {
                                    FileHelper.openPdf(mCcontext, sqlDownLoadInfo.getFilePath());
                                }
                            }, new MsgDialog.RightBtnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            });
                }
                // For both types, the notification is turned into a completion notice whose tap
                // opens the file.
                showIntentApkNotify();
                break;
            }
        }
    }

    @Override
    public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
        for (TaskInfo taskInfo : listdata) {
            if (taskInfo.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
                // Only the flag is cleared; the dialog and the notification stay as they were.
                taskInfo.setOnDownloading(false);
                break;
            }
        }
    }

}
