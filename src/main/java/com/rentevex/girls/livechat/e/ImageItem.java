/*
 * One image entry. Only image_link has a getter, used by ImageAdapter, while Category_Name appears
 * only in toString.
 */
package com.rentevex.girls.livechat.e;

public class ImageItem {
    private String image_link;
    private String Category_Name;

    public String getImageLink() {
        return image_link;
    }

    @Override
    public String toString() {
        return "ClassPojo [image_link = " + image_link + ", Category_Name = " + Category_Name + "]";
    }
}
