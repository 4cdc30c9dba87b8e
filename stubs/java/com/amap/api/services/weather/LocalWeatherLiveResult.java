// Stand-in for AMap's search SDK (com.amap.api.services.weather.LocalWeatherLiveResult): AMap's weather server can't be had here.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final LocalWeatherLive live;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        this.live = live;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
