// Stand-in for TakePhoto, the camera/gallery picker (org.devio.takephoto.model): a picked image. The stand-in
// does not compress, so the compressed path is the picked file.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String path) {
        this.compressPath = path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
