/*
 * The outer class and the nested OtherAdsBean both declare no fields or methods.
 */
package com.welrivio.index.bean;

public class IndexHeaderItem {

    public static class OtherAdsBean {
    }
}
