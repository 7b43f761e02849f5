/*
 * Gson fills the private categories field, matched by name, from the JSON of the display-records
 * call; toString prints that list.
 */
package com.rentevex.girls.livechat.e;

import java.util.ArrayList;

public class CategoriesResponse {
    private ArrayList<CategoryItem> categories;

    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "ClassPojo [responce = " + categories + "]";
    }
}
