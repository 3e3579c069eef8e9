/*
 * Declares only two nested types, DataBean and ListBean, and neither holds any fields.
 */
package com.telvanor.com.bean;

public class RoomTypeDataBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
