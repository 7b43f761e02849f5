/*
 * One category from that response, read-only. Gson fills category_name and images_data from JSON
 * keys of the same names, and CategoryAdapter reads both to build each row.
 */
package com.rentevex.girls.livechat.e;

import java.util.ArrayList;

public class CategoryItem {
    private String category_name;
    private ArrayList<ImageItem> images_data;

    public String getCategoryName() {
        return category_name;
    }

    public ArrayList<ImageItem> getImagesData() {
        return images_data;
    }

    @Override
    public String toString() {
        return "ClassPojo [category_name = " + category_name + ", images_data = " + images_data + "]";
    }
}
