/*
 * Chooses how to handle a link: URLs containing "apk" or "pdf" are downloaded through a new
 * DownLoaderUtils, and anything else is opened by an external viewer.
 */
package com.jess.arms.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FiledDownLoadUtils {

    public static int Apk_Type = 1;
    public static int Pdf_Type = 2;
    public static int Other_Type = 3;

    public static void downLoadFiled(Activity activity, String url) {
        if(url.contains("apk")){
            DownLoaderUtils downLoaderUtils = new DownLoaderUtils();
            int indexOf = url.lastIndexOf("/");
            String apkName = url.substring(indexOf+1, url.length());
            downLoaderUtils.startDownLoader(activity, apkName, Apk_Type, url);
        }else if(url.contains("pdf")){
            DownLoaderUtils downLoaderUtils = new DownLoaderUtils();
            int indexOf = url.lastIndexOf("/");
            String apkName = url.substring(indexOf+1, url.length());
            downLoaderUtils.startDownLoader(activity, apkName, Pdf_Type, url);
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            // The calling activity is closed after it hands the link off.
            activity.finish();
        }
    }
}
