/*
 * Holds one image string in a public field, with a getter.
 */
package com.welrivio.index.bean;

public class IndexBannerItem {

    public String image_min;

    public String getImage_min() {
        return image_min;
    }
}
