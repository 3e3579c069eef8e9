/*
 * Holds one location: longitude and latitude strings plus a title, detailed address, province,
 * city and district. Its only constructor takes all seven values, so every instance starts fully
 * populated; the setters then change single fields afterwards.
 */
package com.telvanor.com.bean;

public class PoiAddressBean {

    /**
     * Coordinates are Strings, so distance or map maths needs Double.parseDouble first; for
     * example, "116.40" becomes 116.4.
     */
    private String longitude;
    private String latitude;
    private String title;
    private String detailAddress;
    private String province;
    private String city;
    private String district;

    /**
     * Longitude comes before latitude in the parameter list, so swapping the first two arguments
     * compiles but stores the coordinates reversed.
     */
    public PoiAddressBean(String longitude, String latitude, String title, String detailAddress, String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
