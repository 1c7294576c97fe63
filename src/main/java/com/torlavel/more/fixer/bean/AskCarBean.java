/*
 * Holds a car's name, id, length and age as strings, set once by the constructor and exposed only
 * through getters.
 */
package com.torlavel.more.fixer.bean;

public class AskCarBean {


    public AskCarBean(String carName, String carId, String longs, String age) {
        this.carName = carName;
        this.carId = carId;
        this.longs = longs;
        this.age = age;
    }

    /**
     * Field initializers run before the constructor body, which then overwrites them, so null
     * arguments are kept as null.
     */
    private String carName = "";
    private String carId = "";
    private String longs = "";
    private String age = "";

    public String getCarName() {
        return carName;
    }

    public String getCarId() {
        return carId;
    }

    public String getLongs() {
        return longs;
    }

    public String getAge() {
        return age;
    }




}
