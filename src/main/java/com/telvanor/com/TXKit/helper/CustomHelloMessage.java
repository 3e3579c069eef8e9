/*
 * Default business ID, greeting text, link and version for a hello message.
 */
package com.telvanor.com.TXKit.helper;

public class CustomHelloMessage {
    String businessID = "text_link";
    String text = "欢迎！";
    String link = "https://cloud.tencent.com/document/product/269/3794";
    int version = 0;
}
