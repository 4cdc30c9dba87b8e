// Stand-in for the greenDAO entity the MVPArms fork generates (not served here); written from this app's call sites and UserEntityDao.
package com.jess.arms.greenDao;

/**
 * A signed-in user, stored by phone number (the key) with the registration date.
 */
public class UserEntity {
    private String phone;
    private String registrationDate;

    public UserEntity() {
    }

    public UserEntity(String phone, String registrationDate) {
        this.phone = phone;
        this.registrationDate = registrationDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }
}
