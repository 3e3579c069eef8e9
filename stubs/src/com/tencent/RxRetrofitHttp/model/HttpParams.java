// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served): form fields and files.
package com.tencent.RxRetrofitHttp.model;

import com.tencent.RxRetrofitHttp.body.ProgressResponseCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** One key may carry several files (e.g. every picture of a post under "image"). */
    public final LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        fileParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(new FileWrapper(file, fileName, callBack));
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        params.fileParamsMap.forEach((k, v) -> fileParamsMap.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        urlParamsMap.forEach((k, v) -> sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(v));
        fileParamsMap.forEach((k, v) -> v.forEach(f -> sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(f.fileName)));
        return sb.toString();
    }

    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final ProgressResponseCallBack callBack;

        FileWrapper(File file, String fileName, ProgressResponseCallBack callBack) {
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }
    }
}
