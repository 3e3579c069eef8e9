// Stand-in for the app's copy of PictureSelector (com.selector.picture.lib.config): media type helpers.
package com.selector.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
