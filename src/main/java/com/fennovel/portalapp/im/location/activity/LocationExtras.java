/*
 * Constants for location data: key names for latitude, longitude, address, callback, image URL and
 * zoom level, a default zoom of 15, and two halves of a static-map URL.
 */
package com.fennovel.portalapp.im.location.activity;

public interface LocationExtras {

    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String ADDRESS = "address";

    String STATIC_MAP_URL_1 = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";
    String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";

    String CALLBACK = "callback";
    String IMG_URL = "img_url";
    String ZOOM_LEVEL = "zoom_level";

    int DEFAULT_ZOOM_LEVEL = 15;


}
