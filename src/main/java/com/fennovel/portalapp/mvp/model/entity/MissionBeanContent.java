/*
 * Holds one service-content item with an attached voice recording: text, voice file name and URL,
 * suffix and duration are ordinary fields, and the transient flags and a local File hold state
 * kept alongside them.
 */
package com.fennovel.portalapp.mvp.model.entity;

import java.io.File;

public class MissionBeanContent {

    private String serviceContent;
    private String voiceFile;
    private String voiceFileUrl;
    /**
     * suffix starts as "wav" for every new instance and changes only through setSuffix, so calling
     * setSuffix(null) leaves it null rather than restoring the default.
     */
    private String suffix  = "wav";
    /**
     * duration is a string, so any arithmetic on it needs the caller to parse it first.
     */
    private String duration ;
    // Local UI state, excluded from serialization
    private transient boolean isAdd;
    private transient boolean isHaveWav;
    private transient boolean isDeleting;
    private transient boolean isChangeSuccess;
    /**
     * file is transient, so it must be set again after the object is restored, while voiceFile and
     * voiceFileUrl are kept as ordinary fields.
     */
    private transient File file;
    private transient boolean isOpenKeyboard;


    /**
     * The boolean properties pair setX with isX, such as setAdd with isAdd, while the fields
     * themselves keep the is prefix.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setChangeSuccess(boolean changeSuccess) {
        isChangeSuccess = changeSuccess;
    }

    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHaveWav(boolean haveWav) {
        isHaveWav = haveWav;
    }

    public void setOpenKeyboard(boolean openKeyboard) {
        isOpenKeyboard = openKeyboard;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setVoiceFile(String voiceFile) {
        this.voiceFile = voiceFile;
    }

    public void setVoiceFileUrl(String voiceFileUrl) {
        this.voiceFileUrl = voiceFileUrl;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getVoiceFile() {
        return voiceFile;
    }

    public String getVoiceFileUrl() {
        return voiceFileUrl;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isHaveWav() {
        return isHaveWav;
    }

    public File getFile() {
        return file;
    }

    public boolean isChangeSuccess() {
        return isChangeSuccess;
    }

    public boolean isOpenKeyboard() {
        return isOpenKeyboard;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isDeleting() {
        return isDeleting;
    }
}
