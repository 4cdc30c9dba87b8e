// Stand-in for Tencent Cloud ASR SDK's QCloudFileRecognitionParams (the service can't be reached here); written from this app's call sites.
package com.tencent.cloud.qcloudasrsdk.models;

import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;

/**
 * The request of a file recognition: the audio and the text options.
 */
public class QCloudFileRecognitionParams {
    private byte[] data;
    private QCloudSourceType sourceType = QCloudSourceType.QCloudSourceTypeData;
    private int filterDirty;
    private int filterModal;
    private int filterPunc;
    private int convertNumMode = 1;

    public static QCloudFileRecognitionParams defaultRequestParams() {
        return new QCloudFileRecognitionParams();
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSourceType(QCloudSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setFilterDirty(int filterDirty) {
        this.filterDirty = filterDirty;
    }

    public void setFilterModal(int filterModal) {
        this.filterModal = filterModal;
    }

    public void setFilterPunc(int filterPunc) {
        this.filterPunc = filterPunc;
    }

    public void setConvertNumMode(int convertNumMode) {
        this.convertNumMode = convertNumMode;
    }
}
