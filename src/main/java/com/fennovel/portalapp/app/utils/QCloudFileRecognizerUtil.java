/*
 * Keeps one process-wide speech recognizer built from fixed credentials and submits whole recorded
 * files to it. Results go to whatever callback setCallBack installed. wavToString reads the file
 * into memory and sends it as raw data. destroy clears the callback and the recognizer reference;
 * the singleton never rebuilds it, so later calls on this instance throw NullPointerException.
 */
package com.fennovel.portalapp.app.utils;

import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener;

import java.io.File;
import java.io.IOException;

public class QCloudFileRecognizerUtil {

    private QCloudFileRecognizer fileRecognizer;

    private static QCloudFileRecognizerUtil instance = new QCloudFileRecognizerUtil();

    public static QCloudFileRecognizerUtil getInstance() {
        return instance;
    }

    private QCloudFileRecognizerUtil() {
        initFileRecognizer();
    }

    private void initFileRecognizer() {
        // 创建文件识别器
        String appId = "YOUR_APP_ID";
        String secretId = "YOUR_SECRET_ID";
        String secretKey = "YOUR_SECRET_KEY";
        fileRecognizer = new QCloudFileRecognizer(appId, secretId, secretKey);
    }

    public void setCallBack(QCloudFileRecognizerListener fileRecognizerListener) {
        fileRecognizer.setCallback(fileRecognizerListener);
    }

    /**
     * The whole file is loaded into a byte array. A read or request failure is only printed, so
     * the callback gets nothing for that file. Dirty-word, filler-word and punctuation filtering
     * are all off, and numbers are converted to digits where suitable.
     */
    public void wavToString(File file) {
        byte[] requestData;
        try {
            requestData = FileUtil.readFile(file);
            QCloudFileRecognitionParams requestParams = (QCloudFileRecognitionParams) QCloudFileRecognitionParams.defaultRequestParams();
            requestParams.setData(requestData);
            requestParams.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            // 设置是否过滤脏话 1：过滤，0：不过滤
            requestParams.setFilterDirty(0);
            // 设置是否过滤语气词  1：过滤 0：不过滤
            requestParams.setFilterModal(0);
            // 设置是否过滤标点符号 1:过滤 0：不过滤
            requestParams.setFilterPunc(0);
            // 设置是否进行阿拉伯数字智能转换 0：不转换，直接输出中文数字，1：根据场景智能转换为阿拉伯数字
            requestParams.setConvertNumMode(1);
            fileRecognizer.recognize(requestParams);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void destroy(){
        fileRecognizer.setCallback(null);
        fileRecognizer=null;
    }
}
