// Stand-in for the AMap search SDK (com.amap.api.services): its cloud search can't be had here (see PoiSearch).
package com.amap.api.services.core;

/** A place: id, position, name (title), address (snippet) and its province, city and district. */
public class PoiItem {
    private final LatLonPoint point;
    private final String title, snippet;
    private String provinceName, cityName, adName;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
