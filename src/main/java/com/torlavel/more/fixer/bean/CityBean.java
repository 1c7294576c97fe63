package com.torlavel.more.fixer.bean;

import java.util.List;

public class CityBean {
    private List<CityBean> cityList;
    private String name;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getName() {
        return name;
    }

    /** The picker's wheels show an entry as its text: a province or city by its name. */
    @Override
    public String toString() {
        return name;
    }
}
