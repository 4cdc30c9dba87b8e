// Stand-in for Tencent Cloud ASR SDK's QCloudSourceType (the service can't be reached here); written from this app's call sites.
package com.tencent.cloud.qcloudasrsdk.common;

/**
 * Where the audio of a file recognition comes from: QCloudSourceTypeData = the bytes in the request.
 */
public enum QCloudSourceType {
    QCloudSourceTypeData
}
