/*
 * An empty shell of two nested static classes with no fields or methods.
 */
package com.telvanor.com.bean;

public class CityJsonBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
