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
}
