/*
 * Groups the places of one province. provinceName names the province and placesVOList lists its
 * places, each with its own province, city, county, place name, id and three int flags.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * The transport places of one province.
 */
public class PlaceListInfo {
    private List<PlacesVOListBean> placesVOList;
    private String provinceName;

    public List<PlacesVOListBean> getPlacesVOList() {
        return placesVOList;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public static class PlacesVOListBean {
        /**
         * automaticService, endPlaceUploadBd and entry are int codes, not booleans, so test them
         * against their values; unset they read 0.
         */
        private int automaticService;
        private String cityName;
        private String countyName;
        private int endPlaceUploadBd;
        private int entry;
        private String id;
        private String placeName;
        /**
         * Repeats the outer provinceName, so a single place still knows its province after it is
         * taken out of the list.
         */
        private String provinceName;

        public int getAutomaticService() {
            return automaticService;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public int getEndPlaceUploadBd() {
            return endPlaceUploadBd;
        }

        public int getEntry() {
            return entry;
        }

        public String getId() {
            return id;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
