/*
 * File helpers: a name taken from a URL, an existence test, and saving a remote picture to the
 * gallery. The save downloads through EasyHttp into the app's own Pictures folder under the URL's
 * file name. It then copies that file into a new MediaStore image entry and reports the outcome
 * with a toast.
 */
package com.telvanor.com.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** The last path segment of a URL or path, e.g. ".../gift/rose.svga" gives "rose.svga". */
    public static String getFileName(String url) {
        // Null gives "" rather than throwing.
        if (url == null) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static boolean fileIsExists(String path) {
        // A null path counts as missing.
        return path != null && new File(path).exists();
    }

    /** Downloads a picture and adds it to the gallery (MediaStore). */
    public static void downImageToGallery(final Context context, String url) {
        // The same name is used for the downloaded file and the gallery entry, so two URLs ending
        // in the same name save to the same file.
        final String name = getFileName(url);
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        EasyHttp.downLoad(url)
                .savePath(dir.getPath())
                .saveName(name)
                .execute(new DownloadProgressCallBack<String>() {
                    // Progress and start are ignored, so only the outcome is shown.
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                        // Only a ".png" ending is marked PNG; every other name is stored as JPEG.
                        values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
                        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // Reads the file back from the folder and name given to the download, and
                        // both streams close on leaving the block.
                        try (InputStream in = new FileInputStream(new File(dir, name));
                             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            // Copies in 8 KB chunks until read returns no more bytes.
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                            ToastshowUtils.showToastSafe("已保存到相册");
                        } catch (Exception e) {
                            ToastshowUtils.showToastSafe("保存失败");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe("保存失败");
                    }
                });
    }
}
