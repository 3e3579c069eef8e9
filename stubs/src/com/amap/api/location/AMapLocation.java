// Stand-in for the AMap location SDK (com.amap.api.location): a position with its reverse-geocoded address.
package com.amap.api.location;

import android.location.Location;

/**
 * AMapLocationClient.report fills the address fields directly; it never sets errorCode, so
 * getErrorCode gives 0.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String locationDetail = "";
    String province;
    String city;
    String cityCode;
    String adCode;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
