// Stands in for the TUIKit library copy: the peer's card (profile response) that the chat header shows.
package com.tencent.qcloudnew.tim.uikit;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserAuthDtoListBean> userAuthDtoList = new ArrayList<>();
        /** Photo addresses, comma separated. */
        private String xingxiang;
        private String address;
        private String zhiyename;
        private String shengao;
        private int age;

        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public String getAddress() {
            return address;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public String getShengao() {
            return shengao;
        }

        public int getAge() {
            return age;
        }

        public static class UserAuthDtoListBean {
            /** REAL_AUTH, REAL_NAME_AUTH or MOBILE_AUTH. */
            private String authNameEn;
            /** 1: passed. */
            private int status;

            public String getAuthNameEn() {
                return authNameEn;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
