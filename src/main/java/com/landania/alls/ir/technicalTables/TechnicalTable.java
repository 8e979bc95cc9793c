package com.landania.alls.ir.technicalTables;

/**
 * One technical table: its title and its images, each image with the title at the same index.
 */
public class TechnicalTable {

    private long id;
    private String tableTitle;
    private String[] images;
    private String[] titles;

    public void setId(long id) {
        this.id = id;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}
