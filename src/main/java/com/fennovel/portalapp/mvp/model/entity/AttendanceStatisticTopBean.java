/*
 * Holds one user's attendance summary plus a selection flag. It repeats the userName,
 * attendanceDay, restDay and leave fields of the statistics ListBean but does not extend that
 * class, so values must be copied field by field.
 */
package com.fennovel.portalapp.mvp.model.entity;

public class AttendanceStatisticTopBean {
    private String userName;
    private int attendanceDay;
    private int restDay;
    private double leave;
    //用于区别是否被选中
    private boolean isSelect;

    public void setAttendanceDay(int attendanceDay) {
        this.attendanceDay = attendanceDay;
    }

    public void setLeave(double leave) {
        this.leave = leave;
    }

    public void setRestDay(int restDay) {
        this.restDay = restDay;
    }

    /**
     * The bean-style pair setSelect and isSelect exposes the flag, which starts false.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRestDay() {
        return restDay;
    }

    public double getLeave() {
        return leave;
    }

    public String getUserName() {
        return userName;
    }

    public int getAttendanceDay() {
        return attendanceDay;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
