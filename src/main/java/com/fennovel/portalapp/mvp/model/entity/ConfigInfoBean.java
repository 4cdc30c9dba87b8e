/*
 * Holds app-wide configuration as flat String fields plus a nested version block and one boolean.
 * No annotation renames the snake_case names, so a field-based parser such as Gson must see keys
 * spelled exactly like the fields. It does not extend BaseResponse, so it has no success flag of
 * its own.
 */
package com.fennovel.portalapp.mvp.model.entity;

public class ConfigInfoBean {
    private String screen_url;
    private String service_program_url;
    /**
     * version stays null until set, so reading getVersion().getMin_version() needs a null check
     * first.
     */
    private VersionBean version;
    private String user_agreement_url;
    private String privacy_agreement_url;
    private String personal_center_url;
    private String client_policy_suggests;
    /**
     * client_policy_suggests_map is a String, not a Map; any key-value structure in it must be
     * parsed by the caller.
     */
    private String client_policy_suggests_map;
    private String active_logo;
    private String appointment_url;
    private String service_cata_url;
    /**
     * A primitive boolean, so it reads false until set, and a missing value cannot be told from an
     * explicit false.
     */
    private boolean select_service_tag;

    public void setScreen_url(String screen_url) {
        this.screen_url = screen_url;
    }

    public void setService_program_url(String service_program_url) {
        this.service_program_url = service_program_url;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public void setActive_logo(String active_logo) {
        this.active_logo = active_logo;
    }

    public void setUser_agreement_url(String user_agreement_url) {
        this.user_agreement_url = user_agreement_url;
    }

    public void setPrivacy_agreement_url(String privacy_agreement_url) {
        this.privacy_agreement_url = privacy_agreement_url;
    }

    public void setPersonal_center_url(String personal_center_url) {
        this.personal_center_url = personal_center_url;
    }

    public void setClient_policy_suggests(String client_policy_suggests) {
        this.client_policy_suggests = client_policy_suggests;
    }

    public void setClient_policy_suggests_map(String client_policy_suggests_map) {
        this.client_policy_suggests_map = client_policy_suggests_map;
    }

    public void setAppointment_url(String appointment_url) {
        this.appointment_url = appointment_url;
    }

    public void setService_cata_url(String service_cata_url) {
        this.service_cata_url = service_cata_url;
    }

    public void setSelect_service_tag(boolean select_service_tag) {
        this.select_service_tag = select_service_tag;
    }

    /**
     * The getters return each field with no default substituted, so any unset url comes back null.
     */
    public String getAppointment_url() {
        return appointment_url;
    }

    public String getService_cata_url() {
        return service_cata_url;
    }

    public String getScreen_url() {
        return screen_url;
    }

    public String getService_program_url() {
        return service_program_url;
    }

    public VersionBean getVersion() {
        return version;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public String getPrivacy_agreement_url() {
        return privacy_agreement_url;
    }

    public String getPersonal_center_url() {
        return personal_center_url;
    }

    public String getClient_policy_suggests() {
        return client_policy_suggests;
    }

    public String getClient_policy_suggests_map() {
        return client_policy_suggests_map;
    }

    public String getActive_logo() {
        return active_logo;
    }

    public boolean isSelect_service_tag() {
        return select_service_tag;
    }

    /**
     * The version fields are all Strings, and min_version and current_version are not parsed here.
     * Comparing them as text misorders them: "1.10".compareTo("1.9") is negative even though 10 >
     * 9 in the second part.
     */
    public static class VersionBean {
        private String min_version;
        private String current_version;
        private String content;
        private String upgrade_url;

        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        public void setCurrent_version(String current_version) {
            this.current_version = current_version;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUpgrade_url(String upgrade_url) {
            this.upgrade_url = upgrade_url;
        }

        public String getMin_version() {
            return min_version;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public String getContent() {
            return content;
        }

        public String getUpgrade_url() {
            return upgrade_url;
        }
    }
}
