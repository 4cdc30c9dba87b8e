package com.fennovel.portalapp.mvp.model;

/**
 * Live weather shown on the home page: "city·weather" text, temperature in °C and the report time.
 */
public class WeatherBean {

    private String weather;
    private int centigrade;
    private String currentTime;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getCentigrade() {
        return centigrade;
    }

    public void setCentigrade(int centigrade) {
        this.centigrade = centigrade;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}
