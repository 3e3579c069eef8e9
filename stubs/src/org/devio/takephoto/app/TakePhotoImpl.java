// Stand-in for TakePhoto, the camera/gallery picker (org.devio.takephoto.app). There is no camera or gallery on
// the JVM: a capture hands back the caller's output file if something is already there, else the pick is
// cancelled; a gallery pick is cancelled. Answers come on the main thread, no compression is done.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;

public class TakePhotoImpl implements TakePhoto {
    private final TakeResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        String path = outPutUri == null ? null : outPutUri.getPath();
        if (path != null && new File(path).length() > 0) {
            main.post(() -> listener.takeSuccess(TResult.of(new TImage(path))));
        } else {
            main.post(listener::takeCancel);
        }
    }

    @Override
    public void onPickFromGallery() {
        main.post(listener::takeCancel);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }
}
