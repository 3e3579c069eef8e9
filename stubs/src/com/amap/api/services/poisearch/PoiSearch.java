// Stand-in for the AMap search SDK (com.amap.api.services): its cloud search can't be had here. As the
// location stand-in puts the device at the system properties telvanor.lat / telvanor.lon with the address
// telvanor.address (province telvanor.province, city telvanor.city, district telvanor.district), the one
// place known is there: a keyword search answers, on the main thread with code 1000, that place when its
// address holds the keyword (or the keyword is empty), else no place.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int page) {
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String address = System.getProperty("telvanor.address", "北京市东城区东长安街");
            ArrayList<PoiItem> pois = new ArrayList<>();
            if (address.contains(query.keyword)) {
                PoiItem here = new PoiItem("here", new LatLonPoint(Double.parseDouble(System.getProperty("telvanor.lat", "39.9")),
                        Double.parseDouble(System.getProperty("telvanor.lon", "116.4"))), address, address);
                here.setProvinceName(System.getProperty("telvanor.province", "北京市"));
                here.setCityName(System.getProperty("telvanor.city", "北京市"));
                here.setAdName(System.getProperty("telvanor.district", "东城区"));
                pois.add(here);
            }
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(query, pois), 1000);
            }
        });
    }
}
