/*
 * Mirrors a code/msg reply whose data wraps a list of visitor entries. Each ListBean holds its own
 * fields (gustMedal, isBeckoning, isFollow, medal, sign, userid) next to a nested UserBean
 * profile, which in turn holds a VipMap with one isVip string. A visitor's isVip is read as
 * getData().getList().get(i).getUser().getVipMap().getIsVip(). Each link in that chain is null
 * until its setter runs, so the chain throws NullPointerException at the first unset level. All
 * accessors store and return values as given, with no validation or conversion.
 */
package com.telvanor.com.bean;

import java.util.List;

public class VisitorBean {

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
         * getList() returns this same reference, so changes made to the returned list are seen by
         * anyone who reads the bean later.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One visitor record, whose entry-level fields sit beside the nested user rather than
         * inside it.
         */
        public static class ListBean {

            private String gustMedal;
            /**
             * isBeckoning is held as an int but isFollow as a String, so the two cannot be checked
             * the same way. An unset isBeckoning reads 0, while an unset isFollow reads null.
             */
            private int isBeckoning;
            private String isFollow;
            private String medal;
            private String sign;
            /**
             * user is null until setUser is called. The entry's userid is a separate field, and
             * nothing here keeps it equal to user.getId().
             */
            private UserBean user;
            private int userid;

            public String getGustMedal() {
                return gustMedal;
            }

            public void setGustMedal(String gustMedal) {
                this.gustMedal = gustMedal;
            }

            public int getIsBeckoning() {
                return isBeckoning;
            }

            public void setIsBeckoning(int isBeckoning) {
                this.isBeckoning = isBeckoning;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }

            public String getMedal() {
                return medal;
            }

            public void setMedal(String medal) {
                this.medal = medal;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public static class UserBean {

                private String address;
                /**
                 * age, id, sex and tengxuncode are ints that read 0 when never set. address,
                 * shengao and zhiyename stay as text with no parsing.
                 */
                private int age;
                private int id;
                private String nick;
                private String pic;
                private int sex;
                private String shengao;
                private int tengxuncode;
                /**
                 * vipMap is null until setVipMap is called, so getVipMap().getIsVip() on a profile
                 * without one throws NullPointerException.
                 */
                private VipMap vipMap;
                private String voiceSignature;
                /**
                 * voiceSignatureSeconds is kept as a String, not a number. Any arithmetic on it
                 * needs the caller to parse it and handle null or non-numeric text.
                 */
                private String voiceSignatureSeconds;
                private String zhiyename;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getShengao() {
                    return shengao;
                }

                public void setShengao(String shengao) {
                    this.shengao = shengao;
                }

                public int getTengxuncode() {
                    return tengxuncode;
                }

                public void setTengxuncode(int tengxuncode) {
                    this.tengxuncode = tengxuncode;
                }

                public VipMap getVipMap() {
                    return vipMap;
                }

                public void setVipMap(VipMap vipMap) {
                    this.vipMap = vipMap;
                }

                public String getVoiceSignature() {
                    return voiceSignature;
                }

                public void setVoiceSignature(String voiceSignature) {
                    this.voiceSignature = voiceSignature;
                }

                public String getVoiceSignatureSeconds() {
                    return voiceSignatureSeconds;
                }

                public void setVoiceSignatureSeconds(String voiceSignatureSeconds) {
                    this.voiceSignatureSeconds = voiceSignatureSeconds;
                }

                public String getZhiyename() {
                    return zhiyename;
                }

                public void setZhiyename(String zhiyename) {
                    this.zhiyename = zhiyename;
                }

                public static class VipMap {

                    /**
                     * isVip is text rather than a boolean, so the bean imposes no set of allowed
                     * values, and it returns null when unset.
                     */
                    private String isVip;

                    public String getIsVip() {
                        return isVip;
                    }

                    public void setIsVip(String isVip) {
                        this.isVip = isVip;
                    }
                }
            }
        }
    }
}
