// Stand-in for the MVPArms fork's download FileHelper (not served here); written from this app's call sites.
package com.jess.arms.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jess.arms.integration.AppManager;

import java.io.File;

/**
 * Where downloads go, and opening a downloaded file. Files are shared with other apps through the
 * FileProvider "<package>.fileprovider" declared in the manifest.
 */
public final class FileHelper {
    private static final String DEFAULT_USER_ID = "default";

    private FileHelper() {
    }

    /**
     * The app's download folder: its external files folder ("files" on internal storage when no
     * external storage is mounted). Created if missing.
     */
    public static String getFileDefaultPath() {
        Context context = AppManager.getAppManager().getApplication();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDownLoadFilePath(String fileName) {
        return getFileDefaultPath() + "/" + fileName;
    }

    /**
     * The download manager keeps tasks per user; the app has one.
     */
    public static String getUserID() {
        return DEFAULT_USER_ID;
    }

    public static void installApk(Context context, String filePath) {
        openFile(context, filePath, "application/vnd.android.package-archive");
    }

    public static void openPdf(Context context, String filePath) {
        openFile(context, filePath, "application/pdf");
    }

    /**
     * Deletes the file if it is there.
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private static void openFile(Context context, String filePath, String mimeType) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
