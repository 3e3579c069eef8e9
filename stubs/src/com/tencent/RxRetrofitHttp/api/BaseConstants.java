// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served).
package com.tencent.RxRetrofitHttp.api;

public class BaseConstants {
    /**
     * Folder (with trailing slash) where BaseActivity.onDownloadGifsFile saves gift effects; set by
     * EasyHttp.init to the same folder BaseActivity.getFilesPath picks.
     */
    public static String Save_gift_path = "";
}
