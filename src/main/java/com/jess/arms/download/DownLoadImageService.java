/*
 * Downloads an image from a URL into a local file and reports either the saved path or a failure
 * through ImageDownLoadCallBack. Each constructor first picks the target file, in the app's
 * external cache folder or in the public Pictures folder, and then starts the load at once, so
 * callbacks can arrive during construction or soon after it. Glide decodes the URL into a bitmap
 * and hands it to saveImageToGallery, which writes it to that file. If the file already exists,
 * nothing is fetched and its path is reported straight away.
 */
package com.jess.arms.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImageService implements Runnable {
    private Context context;
    private String url;
    private File appDir;
    private File currentFile;
    /**
     * Name of the subfolder created under the chosen base directory; deleteQipeipuPhoto removes
     * this same folder.
     */
    private String mFileName = "51HomeViP";
    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
        // The target file must be chosen before the download, because dowloadPicture both checks
        // and writes currentFile.
        createPhotoFile();
        dowloadPicture();
    }

    /**
     * Differs from the other constructor by storing under the public Pictures folder and naming
     * the file by createNewPhotoFile's rule.
     */
    public DownLoadImageService(Context context, String url, boolean isPicture, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
        createNewPhotoFile();
        dowloadPicture();
    }

    @Override
    public void run() {

    }

    private void dowloadPicture() {
        // An existing file counts as a finished download, so each file name is fetched only once;
        // delete the file to force a new fetch.
        if (!currentFile.exists()) {
            try {
                // Success and failure are reported from these Glide callbacks, not from this
                // method itself.
                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        if (resource != null) {
                            saveImageToGallery(context, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callBack.onDownLoadFailed();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // The catch reports failure only when no file is on disk, so a file kept from an
                // earlier download is not reported as failed.
                if (currentFile == null || !currentFile.exists()) {
                    callBack.onDownLoadFailed();
                }
            }
        } else {
            callBack.onDownLoadSuccess(currentFile.getPath());
        }
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        FileOutputStream fos = null;


        try {
            fos = new FileOutputStream(currentFile);
            // The bytes are always JPEG at quality 100, whatever extension the file name has.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Success is reported only after the flush, once all the bytes have been handed to the
            // file.
            callBack.onDownLoadSuccess(currentFile.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Opening the file failed; failure is reported only if no file exists at the path.
            if (currentFile == null || !currentFile.exists()) {
                callBack.onDownLoadFailed();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A write error leaves a partial file; it is removed so the existence check in
            // dowloadPicture does not later treat it as complete.
            currentFile.delete();
            callBack.onDownLoadFailed();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把下载的图片放入SD卡
     */
    private void createPhotoFile() {
        File file = context.getExternalCacheDir();
        appDir = new File(file, mFileName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String[] split = url.split("/");
        String fileName = split[split.length - 1];
        currentFile = new File(appDir, fileName);
    }

    private void createNewPhotoFile() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        appDir = new File(file, mFileName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String[] split = url.split("=");
        String fileName = split[split.length - 1];
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        // The type test looks at the whole URL, not only the name; when none of the listed types
        // appears, ".JPEG" is appended, so the example above becomes "cat.JPEG".
        if (url.contains("jpeg") || url.contains("jpg") || url.contains("JPEG") || url.contains("png") || url.contains("PNG")) {
            currentFile = new File(appDir, fileName);
        } else {
            currentFile = new File(appDir, fileName + ".JPEG");
        }

    }

    /**
     * Deletes the direct children of appDir and then appDir itself; File.delete results are
     * ignored, and a subfolder that still holds files stays in place.
     */
    public void deleteQipeipuPhoto() {
        if (appDir.exists()) {
            File[] files = appDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            appDir.delete();
        }
    }

    /**
     * onDownLoadSuccess receives currentFile's path, whether the file was just written or already
     * existed.
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(String filePath);

        void onDownLoadFailed();
    }

}
