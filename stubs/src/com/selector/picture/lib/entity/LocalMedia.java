// Stand-in for the app's copy of PictureSelector (com.selector.picture.lib.entity): a picked picture or video.
package com.selector.picture.lib.entity;

import java.io.Serializable;

/**
 * Keeps three fields; the library's entry also has duration, size and crop paths.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
