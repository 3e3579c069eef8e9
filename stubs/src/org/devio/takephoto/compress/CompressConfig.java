// Stand-in for TakePhoto, the camera/gallery picker (org.devio.takephoto.compress): compression settings (the
// stand-in compresses nothing).
package org.devio.takephoto.compress;

public class CompressConfig {
    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
