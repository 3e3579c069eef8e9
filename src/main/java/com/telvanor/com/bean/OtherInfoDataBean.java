/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.telvanor.com.bean;

public class OtherInfoDataBean {
}
