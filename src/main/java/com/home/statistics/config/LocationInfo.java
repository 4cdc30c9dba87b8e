package com.home.statistics.config;

/**
 * Where the device is, stored with every recorded event; all fields are null when unknown.
 */
public class LocationInfo {

    private String locationLng;

    private String locationLat;

    private String locationName;

    public String getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
