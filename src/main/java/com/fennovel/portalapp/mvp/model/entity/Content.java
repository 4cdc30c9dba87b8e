/*
 * Pairs a text with a voice file name, that file's url and a suffix, all as Strings, on top of
 * BaseItem.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.jess.arms.base.BaseItem;

/**
 * 服务内容
 */
public class Content extends BaseItem {
    private String serviceContent;
    private String voiceFile;
    private String voiceFileUrl;
    private String suffix;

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

    /**
     * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
     * empty constructor keeps no-argument creation available; every field starts null.
     */
    public Content() {
    }

    /**
     * Sets only serviceContent and voiceFile; voiceFileUrl and suffix stay null until their
     * setters run.
     */
    public Content(String serviceContent, String voiceFile) {
        this.serviceContent = serviceContent;
        this.voiceFile = voiceFile;
    }
}
