package com.landania.alls.ir.sellers;

/**
 * A province of the sellers' filter; id -1 stands for all provinces.
 */
public class Province {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
