// Stand-in for TakePhoto, the camera/gallery picker (org.devio.takephoto.model): the screen a pick runs in.
package org.devio.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    public static TContextWrap of(Activity activity) {
        return new TContextWrap();
    }
}
