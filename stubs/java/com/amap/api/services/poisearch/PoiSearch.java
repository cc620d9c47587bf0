/**
 * Stand-in for AMap's search service (needs AMap's servers, not available): searches the small
 * place file shipped beside it (stubs/java/com/amap/api/services/places.json, or the file the
 * system property amap.places names) instead of AMap's servers. A query's keyword matches a
 * place's name, address or district, its city the place's city; a bound keeps the places within
 * its radius, nearest first. The result comes on the main thread, with code 1000 on success.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final int SUCCESS = 1000;
    private static final int UNKNOWN_ERROR = 1900;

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

    /** Searches on a worker thread and tells the listener on the main thread. */
    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code = SUCCESS;
                try {
                    result = new PoiResult(search());
                } catch (IOException e) {
                    code = UNKNOWN_ERROR;
                }
                final PoiResult found = result;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(found, rCode);
                        }
                    }
                });
            }
        }).start();
    }

    private ArrayList<PoiItem> search() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("amap.places",
                "stubs/java/com/amap/api/services/places.json"))), StandardCharsets.UTF_8);
        List<Place> places = new Gson().fromJson(json, new TypeToken<List<Place>>() { }.getType());
        final List<Place> found = new ArrayList<>();
        for (Place place : places) {
            boolean keyword = query.query.isEmpty() || place.title.contains(query.query)
                    || place.snippet.contains(query.query) || place.district.contains(query.query);
            boolean city = query.city.isEmpty() || place.city.contains(query.city);
            if (keyword && city && (bound == null || place.distanceTo(bound.center) <= bound.radius)) {
                found.add(place);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(a.distanceTo(bound.center), b.distanceTo(bound.center));
                }
            });
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        for (Place place : found) {
            items.add(new PoiItem(new LatLonPoint(place.lat, place.lon), place.title, place.snippet,
                    place.province, place.city, place.district));
        }
        return items;
    }

    /** A row of the place file. */
    private static class Place {
        String title = "";
        String snippet = "";
        String province = "";
        String city = "";
        String district = "";
        double lat;
        double lon;

        /** Distance in metres along the earth's surface. */
        double distanceTo(LatLonPoint point) {
            double p1 = Math.toRadians(lat);
            double p2 = Math.toRadians(point.getLatitude());
            double dp = p2 - p1;
            double dl = Math.toRadians(point.getLongitude() - lon);
            double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        }
    }

    /** What to search: a keyword ("" for any), a category (not used here) and a city ("" for all). */
    public static class Query {
        final String query;
        final String city;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
