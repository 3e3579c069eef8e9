/*
 * Holds one family: id, familyid, familyname, familynotice and pic, plus a separate static nested
 * class for a member's profile. FamilyBean is Serializable and every field it has is an int or a
 * String, so Java serialization writes all five as they are. Neither class derives any field from
 * another or does more than get or set.
 */
package com.telvanor.com.bean;

import java.io.Serializable;

public class FamilyBean implements Serializable {

    /**
     * id and familyid are separate int fields; nothing here links or compares them, and both read
     * 0 when unset.
     */
    private int id;
    private int familyid;
    private String familyname;
    private String familynotice;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFamilyid() {
        return familyid;
    }

    public void setFamilyid(int familyid) {
        this.familyid = familyid;
    }

    public String getFamilyname() {
        return familyname;
    }

    public void setFamilyname(String familyname) {
        this.familyname = familyname;
    }

    public String getFamilynotice() {
        return familynotice;
    }

    public void setFamilynotice(String familynotice) {
        this.familynotice = familynotice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Static nested and not a field of FamilyBean, so an instance stands alone; it does not
     * implement Serializable, and FamilyBean's serialization does not touch it.
     */
    public static class MemberInfoBean {

        private String pic;
        private String medal;
        private String levelname;
        private String nick;
        private String isVip;
        /**
         * yearOld and dayPrestige are Strings, so any age or number use needs parsing by the
         * caller.
         */
        private String yearOld;
        private String dayPrestige;
        /**
         * sex and userid are ints and read 0 when unset.
         */
        private int sex;
        private int userid;
        /**
         * logincode is a String kept separately from the int userid; nothing here converts one
         * into the other.
         */
        private String logincode;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getYearOld() {
            return yearOld;
        }

        public void setYearOld(String yearOld) {
            this.yearOld = yearOld;
        }

        public String getDayPrestige() {
            return dayPrestige;
        }

        public void setDayPrestige(String dayPrestige) {
            this.dayPrestige = dayPrestige;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getLogincode() {
            return logincode;
        }

        public void setLogincode(String logincode) {
            this.logincode = logincode;
        }
    }
}
