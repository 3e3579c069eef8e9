// Stands in for the EasyHttp library copy (com.tencent.RxRetrofitHttp, not served). The stand-in keeps no
// reply cache, so the cache converter is only a marker for EasyHttp.setCacheDiskConverter.
package com.tencent.RxRetrofitHttp.cache.converter;

public class SerializableDiskConverter {
}
