/*
 * Holds a response with a numeric code, a message and a data object whose result field is a list
 * of address entries, each with an id, contact name, phone, address and address detail as strings.
 * The classes are plain fields with accessors and no logic, so code stays 0 and the object fields
 * stay null until set.
 */
package com.telvanor.com.entity;

import java.io.Serializable;
import java.util.List;

public class AddressBean {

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

    /**
     * Wraps the result list as the data object of the response.
     */
    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Implements Serializable, so a single entry can be put into an Intent extra or Bundle.
         */
        public static class ResultBean implements Serializable {

            private String id;
            private String name;
            private String phone;
            private String address;
            private String addressDetail;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }
        }
    }
}
