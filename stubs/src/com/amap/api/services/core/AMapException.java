// Stand-in for the AMap search SDK (com.amap.api.services): its cloud search can't be had here (see PoiSearch).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
