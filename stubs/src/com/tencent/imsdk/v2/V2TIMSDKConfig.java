// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


/** No settings are read here. */
public class V2TIMSDKConfig {
}
