/*
 * Carries values between parts of the app as one reusable message: senders fill only the fields a
 * message needs, and receivers read them back. Instances come from obtain, which reuses one from a
 * shared pool of up to ten or builds a new one, and return through recycle. No step clears the
 * fields, so a reused instance still holds its last user's values.
 */
package com.fennovel.portalapp.mvp.model.entity;

import androidx.core.util.Pools;

import com.amap.api.services.core.PoiItem;

public class EventBusObject {

    // 内部使用了享元模式
    private static final Pools.SynchronizedPool<EventBusObject> sPool = new Pools.SynchronizedPool<>(10);
    /**
     * These fields have no access modifier, so classes in the same package can bypass the setters.
     */
    int loginFragmentType;
    String loginPhone;
    int clickYearFromYearView;
    int clickMonthFromYearView;
    int year, month, day, week;
    PoiItem mapResultItem;
    SeachCommunityBean.RetBean.CommunityListBean communityListBean;
    VillageBean villageBean;

    public void setClickMonthFromYearView(int clickMonthFromYearView) {
        this.clickMonthFromYearView = clickMonthFromYearView;
    }

    public void setClickYearFromYearView(int clickYearFromYearView) {
        this.clickYearFromYearView = clickYearFromYearView;
    }

    public void setCommunityListBean(SeachCommunityBean.RetBean.CommunityListBean communityListBean) {
        this.communityListBean = communityListBean;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setLoginFragmentType(int loginFragmentType) {
        this.loginFragmentType = loginFragmentType;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setMapResultItem(PoiItem mapResultItem) {
        this.mapResultItem = mapResultItem;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setVillageBean(VillageBean villageBean) {
        this.villageBean = villageBean;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public int getLoginFragmentType() {
        return loginFragmentType;
    }

    public int getClickYearFromYearView() {
        return clickYearFromYearView;
    }

    public int getClickMonthFromYearView() {
        return clickMonthFromYearView;
    }

    public PoiItem getMapResultItem() {
        return mapResultItem;
    }

    public SeachCommunityBean.RetBean.CommunityListBean getCommunityListBean() {
        return communityListBean;
    }

    public VillageBean getVillageBean() {
        return villageBean;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    /**
     * A new instance is made only when acquire finds the pool empty; a pooled one keeps its old
     * values, so set every field the receiver reads.
     */
    public static EventBusObject obtain() {
        EventBusObject instance = sPool.acquire();
        return (instance != null) ? instance : new EventBusObject();
    }

    /**
     * The instance is dropped when ten are already pooled; releasing one already in the pool
     * throws IllegalStateException, so call this once per obtain.
     */
    public void recycle() {
        sPool.release(this);
    }
}
