/*
 * Holds a code, a message and one data object with a single text field, documentContent.
 */
package com.telvanor.com.entity;

public class SystemTxtBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text is stored as given; this class does no trimming or formatting, and it reads null
         * until setDocumentContent is called.
         */
        private String documentContent;

        public String getDocumentContent() {
            return documentContent;
        }

        public void setDocumentContent(String documentContent) {
            this.documentContent = documentContent;
        }
    }
}
