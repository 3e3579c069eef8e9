// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served): a file download with
// progress.
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    /** Folder to save in (default: the app's files folder). */
    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    /** File name to save as (default: the last part of the URL). */
    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> void execute(DownloadProgressCallBack<T> callBack) {
        EasyHttp http = EasyHttp.getInstance();
        EasyHttp.runOnMain(callBack::onStart);
        HttpUrl httpUrl;
        try {
            httpUrl = http.url(url);
        } catch (RuntimeException e) {
            EasyHttp.runOnMain(() -> callBack.onError(new ApiException(e.getMessage(), e)));
            return;
        }
        File dir = savePath != null ? new File(savePath) : EasyHttp.getContext().getFilesDir();
        File file = new File(dir, saveName != null ? saveName : httpUrl.pathSegments().get(httpUrl.pathSize() - 1));
        http.enqueue(new Request.Builder().url(httpUrl).get().build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EasyHttp.runOnMain(() -> callBack.onError(new ApiException(e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(file.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    dir.mkdirs();
                    long total = body.contentLength();
                    long read = 0;
                    int shown = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            read += n;
                            int percent = total > 0 ? (int) (read * 100 / total) : -1;
                            if (percent != shown || percent < 0) {
                                shown = percent;
                                long done = read;
                                EasyHttp.runOnMain(() -> callBack.update(done, total, done == total));
                            }
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot save " + file);
                    }
                    EasyHttp.runOnMain(() -> callBack.onComplete(file.getPath()));
                } catch (IOException e) {
                    part.delete();
                    EasyHttp.runOnMain(() -> callBack.onError(new ApiException(e.getMessage(), e)));
                }
            }
        });
    }
}
