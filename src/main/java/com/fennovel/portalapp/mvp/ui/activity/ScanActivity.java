package com.fennovel.portalapp.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans the QR code on a service device to open its order. The code is read from a picture: one
 * handed in with the intent (extra "image_path" with a file path, or the intent's data URI), a
 * photo taken with the camera, or a picture picked from the album. A code holding an order number
 * (the number itself, or a link with an orderNo parameter) is posted as event 41 with the number as
 * a Long; HomeActivity then opens the order page. This screen closes after that.
 */
public class ScanActivity extends AppCompatActivity {

    public static final String IMAGE_PATH = "image_path";

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * Pictures are scaled down to about this size on their longer side before decoding.
     */
    private static final int MAX_SIDE = 1024;

    private ImageView ivPreview;
    private TextView tvTips;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        StatusBarUtil.setTranStatusBar(this, true);
        ivPreview = findViewById(R.id.iv_preview);
        tvTips = findViewById(R.id.tv_tips);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> takePhoto());
        findViewById(R.id.tv_album).setOnClickListener(v -> pickFromAlbum());

        String path = getIntent().getStringExtra(IMAGE_PATH);
        Uri data = getIntent().getData();
        if (!TextUtils.isEmpty(path)) {
            scan(BitmapFactory.decodeFile(path, sampleOptions(path, null)));
        } else if (data != null) {
            scan(loadBitmap(data));
        }
    }

    private void takePhoto() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    ToastUtil.showShort(this, "没有可用的相机");
                }
            } else {
                ToastUtil.showShort(this, "需要相机权限才能扫码");
            }
        });
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_ALBUM);
        } else {
            ToastUtil.showShort(this, "没有可用的相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // Without an output file the camera returns its picture in the "data" extra.
            Bundle extras = data.getExtras();
            scan(extras == null ? null : (Bitmap) extras.get("data"));
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            scan(loadBitmap(data.getData()));
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, sampleOptions(null, bounds));
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Decoding options that shrink the picture by a power of two until its longer side is at most
     * about MAX_SIDE. The size is read from the file at path, or taken from bounds.
     */
    private BitmapFactory.Options sampleOptions(String path, BitmapFactory.Options bounds) {
        if (bounds == null) {
            bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return options;
    }

    private void scan(Bitmap bitmap) {
        if (bitmap == null) {
            showTips("图片读取失败，请重新选择");
            return;
        }
        ivPreview.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            showTips("未识别到二维码，请重新拍摄或选择图片");
            return;
        }
        Long orderNo = parseOrderNo(text);
        if (orderNo == null) {
            showTips("无法识别的二维码");
            return;
        }
        EventBus.getDefault().post(new EventBusMessage(41, orderNo));
        finish();
    }

    private void showTips(String tips) {
        tvTips.setText(tips);
        ToastUtil.showShort(this, tips);
    }

    /**
     * Text of the QR code in the picture, or null when none is found.
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * The order number in a code's text: the text itself when it is a number, else the orderNo
     * parameter of a link. null when neither is a number.
     */
    static Long parseOrderNo(String text) {
        String value = text.trim();
        if (!value.matches("\\d{1,18}")) {
            Uri uri = Uri.parse(value);
            value = uri.isHierarchical() ? uri.getQueryParameter("orderNo") : null;
        }
        if (value == null || !value.matches("\\d{1,18}")) {
            return null;
        }
        return Long.valueOf(value);
    }
}
