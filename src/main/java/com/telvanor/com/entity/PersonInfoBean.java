/*
 * Holds a profile response whose data carries avatar, beFocus and focus text, id, nick name, phone
 * and two nested experience parts. GeneralUserExperinceBean holds only an icon, while
 * TerraceExperinceBean holds an icon, a level text and two int values, max and value. All of these
 * types only store and return what they are given.
 */
package com.telvanor.com.entity;

public class PersonInfoBean {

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

        private String avatar;
        /**
         * beFocus and focus are text, so compare them numerically only after parsing; as strings
         * "10" sorts before "9".
         */
        private String beFocus;
        private String focus;
        /**
         * This is null until set, so getGeneralUserExperince().getIcon() needs a null check first;
         * the same holds for terraceExperince.
         */
        private GeneralUserExperinceBean generalUserExperince;
        private String id;
        private String nickName;
        private String phone;
        private TerraceExperinceBean terraceExperince;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBeFocus() {
            return beFocus;
        }

        public void setBeFocus(String beFocus) {
            this.beFocus = beFocus;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public GeneralUserExperinceBean getGeneralUserExperince() {
            return generalUserExperince;
        }

        public void setGeneralUserExperince(GeneralUserExperinceBean generalUserExperince) {
            this.generalUserExperince = generalUserExperince;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public TerraceExperinceBean getTerraceExperince() {
            return terraceExperince;
        }

        public void setTerraceExperince(TerraceExperinceBean terraceExperince) {
            this.terraceExperince = terraceExperince;
        }

        public static class GeneralUserExperinceBean {

            private String icon;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        public static class TerraceExperinceBean {

            private String icon;
            /**
             * level is text, while max and value are ints, so a numeric level needs
             * Integer.parseInt first.
             */
            private String level;
            /**
             * max and value are primitive ints that default to 0. A caller dividing value by max
             * must handle max == 0, since int division by zero throws ArithmeticException, and
             * must cast to double for a ratio, because 30 / 120 in int arithmetic gives 0 rather
             * than 0.25.
             */
            private int max;
            private int value;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
