/* Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): the forward geocode result type; the app never asks for one. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
