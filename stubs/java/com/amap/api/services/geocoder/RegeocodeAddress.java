/* Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address parts of a point. */
package com.amap.api.services.geocoder;

/**
 * The package's stub search code fills these fields, and any it leaves unset stay null.
 */
public class RegeocodeAddress {
    String formatAddress;
    String province;
    String city;
    String district;
    String township;
    String neighborhood;
    String building;
    String adCode;

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getBuilding() {
        return building;
    }

    public String getAdCode() {
        return adCode;
    }
}
