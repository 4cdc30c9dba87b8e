package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns pictures and files into the Base64 text the upload endpoints take (one line, NO_WRAP).
 */
public class Base64FileUtil {

    /**
     * Decodes the picture at path, which is either a file path or a content:// URI. Null when it
     * cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            InputStream in = null;
            try {
                in = context.getContentResolver().openInputStream(Uri.parse(path));
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * JPEG of bitmap as Base64; null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file's bytes as Base64 (used for pictures and for voice recordings); null when the file
     * cannot be read.
     */
    public static String imageToBase64(File file) {
        if (file == null) {
            return null;
        }
        try {
            return Base64.encodeToString(FileUtil.readFile(file), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
