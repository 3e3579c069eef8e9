// Stand-in for the AMap search SDK (com.amap.api.services): its cloud search can't be had here (see PoiSearch).
package com.amap.api.services.core;

/** A city where the keyword would be found; the stand-in suggests none. */
public class SuggestionCity {
}
