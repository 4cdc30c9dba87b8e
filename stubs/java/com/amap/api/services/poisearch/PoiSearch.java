// Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch): AMap's search servers can't be had here.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the places of a small data file (stubs/amap/pois.json, or -Damap.pois) in place of
 * AMap's server: by keyword (in the name or address), type and city, or around a point within a
 * radius (nearest first); one page of the hits reaches the listener on the main thread.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = search();
            main.post(() -> {
                if (listener != null) {
                    // Reports success (1000) even when search gave null because the data file
                    // failed to load, whereas AMap's SDK passes an error code for a failed search.
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            });
        }, "amap-poi-search").start();
    }

    private PoiResult search() {
        List<JSONObject> hits = new ArrayList<>();
        try {
            JSONArray pois = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("amap.pois", "stubs/amap/pois.json"))),
                    StandardCharsets.UTF_8));
            for (int i = 0; i < pois.length(); i++) {
                JSONObject p = pois.getJSONObject(i);
                if (matches(p)) {
                    hits.add(p);
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (bound != null) {
            hits.sort((a, b) -> Double.compare(meters(a), meters(b)));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        for (int i = from; i < hits.size() && i < from + query.pageSize; i++) {
            JSONObject p = hits.get(i);
            PoiItem item = new PoiItem(p.optString("id"), new LatLonPoint(p.optDouble("lat"), p.optDouble("lng")),
                    p.optString("name"), p.optString("address"));
            item.setProvinceName(p.optString("province"));
            item.setCityName(p.optString("city"));
            item.setAdName(p.optString("district"));
            page.add(item);
        }
        return new PoiResult(page);
    }

    /**
     * Plain substring and prefix tests stand in for the server's own text matching: keyword in
     * name or address, category in type, and city a prefix either way, so "北京" matches "北京市".
     */
    private boolean matches(JSONObject p) {
        String keyword = query.query == null ? "" : query.query.trim();
        if (!keyword.isEmpty() && !p.optString("name").contains(keyword) && !p.optString("address").contains(keyword)) {
            return false;
        }
        if (query.category != null && !query.category.isEmpty() && !p.optString("type").contains(query.category)) {
            return false;
        }
        String city = query.city == null ? "" : query.city.trim();
        if (!city.isEmpty() && !p.optString("city").startsWith(city) && !city.startsWith(p.optString("city"))) {
            return false;
        }
        return bound == null || meters(p) <= bound.radiusInMeters;
    }

    private double meters(JSONObject p) {
        double lat1 = Math.toRadians(bound.center.getLatitude()), lat2 = Math.toRadians(p.optDouble("lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(p.optDouble("lng") - bound.center.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
