/*
 * Carries a profile-style message (type 55) as eleven string fields, filled either by the full
 * constructor or by parseData and written back by packData under the same keys. parseData unwraps
 * an optional "data" envelope and reads every key with getString, so an absent key yields null
 * instead of an error. packData puts all eleven keys, null values included, into a flat object
 * without the envelope. Because every field is a string, values such as age, height and weight
 * hold whatever text the sender supplied, with no numeric checks.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;

public class ResumeInfoAttachment extends CustomAttachment {
    /**
     * Each key string equals the name of the field it fills, so servicePic is read from
     * "servicePic" even though its constant is named KEY_ICON.
     */
    private static final String KEY_ICON = "servicePic";
    private static final String KEY_NAME = "serviceName";
    private static final String KEY_AGE = "serviceAge";
    private static final String KEY_ZODIC = "serviceZodiac";
    private static final String KEY_NATION = "serviceNation";
    private static final String KEY_HEIGHT = "serviceHeight";
    private static final String KEY_WEIGHT = "serviceWeight";
    private static final String KEY_NATIVE_PLACE = "serviceNativePlace";
    private static final String KEY_SKILL = "serviceSkill";
    private static final String KEY_CUTSOMER_URL = "customerServiceUrl";
    private static final String KEY_WORKER_URL = "workerServiceUrl";


    /**
     * All null until set by the full constructor, parseData or a setter.
     */
    private String servicePic;
    private String serviceName;
    private String serviceAge;
    private String serviceZodiac;
    private String serviceNation;
    private String serviceHeight;
    private String serviceWeight;
    private String serviceNativePlace;
    private String serviceSkill;
    private String customerServiceUrl;
    private String workerServiceUrl;


    /**
     * Leaves every field null until parseData or the setters fill it.
     */
    public ResumeInfoAttachment() {
        super(CustomAttachmentType.resumeInfo);
    }

    /**
     * Argument order matches field order; since all eleven are strings, swapping two arguments
     * still compiles and silently sends the wrong values.
     */
    public ResumeInfoAttachment(String servicePic, String serviceName, String serviceAge, String serviceZodiac, String serviceNation, String serviceHeight, String serviceWeight, String serviceNativePlace, String serviceSkill, String customerServiceUrl, String workerServiceUrl) {
        super(CustomAttachmentType.resumeInfo);
        this.servicePic = servicePic;
        this.serviceName = serviceName;
        this.serviceAge = serviceAge;
        this.serviceZodiac = serviceZodiac;
        this.serviceNation = serviceNation;
        this.serviceHeight = serviceHeight;
        this.serviceWeight = serviceWeight;
        this.serviceNativePlace = serviceNativePlace;
        this.serviceSkill = serviceSkill;
        this.customerServiceUrl = customerServiceUrl;
        this.workerServiceUrl = workerServiceUrl;

    }

    @Override
    protected void parseData(JSONObject data) {
        // Accepts a wrapped or bare payload; if "data" holds null, data becomes null and the first
        // getString throws inside the try.
        if (data.containsKey("data")) {
            data = data.getJSONObject("data");
        }
        // getString returns null for absent keys, so the catch mainly guards a null data object;
        // in that case no field is assigned and the old values stay.
        try {
            servicePic = data.getString(KEY_ICON);
            serviceName = data.getString(KEY_NAME);
            serviceAge = data.getString(KEY_AGE);
            serviceZodiac = data.getString(KEY_ZODIC);
            serviceNation = data.getString(KEY_NATION);
            serviceHeight = data.getString(KEY_HEIGHT);
            serviceWeight = data.getString(KEY_WEIGHT);
            serviceNativePlace = data.getString(KEY_NATIVE_PLACE);
            serviceSkill = data.getString(KEY_SKILL);
            customerServiceUrl = data.getString(KEY_CUTSOMER_URL);
            workerServiceUrl = data.getString(KEY_WORKER_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {

        // The result is flat with no "data" key, and parseData reads it back unchanged because it
        // also accepts bare payloads.
        JSONObject data = new JSONObject();
        data.put(KEY_ICON, servicePic);
        data.put(KEY_NAME, serviceName);
        data.put(KEY_AGE, serviceAge);
        data.put(KEY_ZODIC, serviceZodiac);
        data.put(KEY_NATION, serviceNation);
        data.put(KEY_HEIGHT, serviceHeight);
        data.put(KEY_WEIGHT, serviceWeight);
        data.put(KEY_NATIVE_PLACE, serviceNativePlace);
        data.put(KEY_SKILL, serviceSkill);


        data.put(KEY_CUTSOMER_URL, customerServiceUrl);
        data.put(KEY_WORKER_URL, workerServiceUrl);


        return data;
    }


    /**
     * Plain accessors; the setters change what the next packData call writes.
     */
    public String getServicePic() {
        return servicePic;
    }

    public void setServicePic(String servicePic) {
        this.servicePic = servicePic;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceAge() {
        return serviceAge;
    }

    public void setServiceAge(String serviceAge) {
        this.serviceAge = serviceAge;
    }

    public String getServiceZodiac() {
        return serviceZodiac;
    }

    public void setServiceZodiac(String serviceZodiac) {
        this.serviceZodiac = serviceZodiac;
    }

    public String getServiceNation() {
        return serviceNation;
    }

    public void setServiceNation(String serviceNation) {
        this.serviceNation = serviceNation;
    }

    public String getServiceHeight() {
        return serviceHeight;
    }

    public void setServiceHeight(String serviceHeight) {
        this.serviceHeight = serviceHeight;
    }

    public String getServiceWeight() {
        return serviceWeight;
    }

    public void setServiceWeight(String serviceWeight) {
        this.serviceWeight = serviceWeight;
    }

    public String getServiceNativePlace() {
        return serviceNativePlace;
    }

    public void setServiceNativePlace(String serviceNativePlace) {
        this.serviceNativePlace = serviceNativePlace;
    }

    public String getServiceSkill() {
        return serviceSkill;
    }

    public void setServiceSkill(String serviceSkill) {
        this.serviceSkill = serviceSkill;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }

    public String getWorkerServiceUrl() {
        return workerServiceUrl;
    }

    public void setWorkerServiceUrl(String workerServiceUrl) {
        this.workerServiceUrl = workerServiceUrl;
    }
}
