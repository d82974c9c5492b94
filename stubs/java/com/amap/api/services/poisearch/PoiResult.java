/* Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiResult): the keyword search result type; the app never runs one. */
package com.amap.api.services.poisearch;

public class PoiResult {
}
