/*
 * Parsed from province.json as a three-level tree: a province name, its cities, and each city's
 * areas as plain strings with no nested type.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One province of the assets' province.json, with its cities and their areas.
 */
public class CityJsonBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
