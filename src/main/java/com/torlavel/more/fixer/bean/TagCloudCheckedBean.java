/*
 * Mutable id, name and checked record with a getter and setter for each field; unlike the response
 * beans it extends nothing, and checked starts false.
 */
package com.torlavel.more.fixer.bean;
public class TagCloudCheckedBean {
    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
