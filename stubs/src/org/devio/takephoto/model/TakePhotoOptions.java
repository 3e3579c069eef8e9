// Stand-in for TakePhoto, the camera/gallery picker (org.devio.takephoto.model): pick options (nothing to
// correct in the stand-in's picks).
package org.devio.takephoto.model;

public class TakePhotoOptions {
    public static class Builder {
        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
