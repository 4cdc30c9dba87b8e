/*
 * Wraps a file recognizer from the Tencent Cloud ASR SDK. The constructor builds it from fixed app
 * ID and key strings, setCallBack attaches a listener, wavToString submits a file's bytes, and
 * destroy detaches the listener and drops the recognizer.
 */
package com.fennovel.portalapp.app.utils;

import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener;

import java.io.File;
import java.io.IOException;

/**
 * @description :语音识别
 */
public class QCloudFileRecognizerUtil1 {
    /**
     * Set once by the constructor and nulled by destroy. After destroy, setCallBack and
     * wavToString would throw NullPointerException, so destroy must be the last call.
     */
    private QCloudFileRecognizer fileRecognizer;


    public QCloudFileRecognizerUtil1() {
        initFileRecognizer();
    }

    private void initFileRecognizer() {
        String appID = "YOUR_APP_ID";
        String secretID = "YOUR_SECRET_ID";
        String secretKey = "YOUR_SECRET_KEY";
        fileRecognizer = new QCloudFileRecognizer(appID, secretID, secretKey);
    }

    public void setCallBack(QCloudFileRecognizerListener listener ){
        fileRecognizer.setCallback(listener);
    }

    /**
     * Reads the whole file into memory and returns whatever recognize returns. If reading or
     * submitting throws, the stack trace is printed and 0 is returned instead.
     */
    public long wavToString( File result) {
        long ret = 0;
        try {
            try {
                byte[] audioData = FileUtil.readFile(result);
                QCloudFileRecognitionParams params = (QCloudFileRecognitionParams) QCloudFileRecognitionParams.defaultRequestParams();
                params.setData(audioData);
                // The Data source type matches setData above, so the in-memory bytes are what the
                // recognizer receives.
                params.setSourceType(QCloudSourceType.QCloudSourceTypeData);
                params.setFilterDirty(0);           // 0 ：默认状态 不过滤脏话 1：过滤脏话
                params.setFilterModal(0);           // 0 ：默认状态 不处理语气词 1：处理语气词
                params.setFilterPunc(0);            // 0 ：默认状态 不过滤句末的句号 1：滤句末的句号
                params.setConvertNumMode(1);        // 1：默认状态 根据场景智能转换为阿拉伯数字 0：所有数字不转为阿拉伯数字
                ret = fileRecognizer.recognize(params);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        } finally {
        }
    }

    public void destroy() {
        fileRecognizer.setCallback(null);
        fileRecognizer = null;

    }



}
