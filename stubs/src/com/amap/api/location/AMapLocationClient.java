// Stand-in for the AMap location SDK (com.amap.api.location): there is no GPS or network locating on the JVM,
// so startLocation reports, once and on the main thread, the position given by the system properties
// telvanor.lat / telvanor.lon (default: central Beijing) with the address fields of telvanor.province,
// telvanor.city, telvanor.citycode, telvanor.adcode, telvanor.address (defaults for that place), error code 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        main.post(this::report);
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    private void report() {
        if (listener == null) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("telvanor.lat", "39.9")));
        location.setLongitude(Double.parseDouble(System.getProperty("telvanor.lon", "116.4")));
        location.province = System.getProperty("telvanor.province", "北京市");
        location.city = System.getProperty("telvanor.city", "北京市");
        location.cityCode = System.getProperty("telvanor.citycode", "010");
        location.adCode = System.getProperty("telvanor.adcode", "110101");
        location.address = System.getProperty("telvanor.address", "北京市东城区东长安街");
        listener.onLocationChanged(location);
    }
}
