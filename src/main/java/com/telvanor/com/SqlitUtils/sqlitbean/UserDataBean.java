/*
 * Holds one user record as 59 properties, each matching a column of USER_DATA_BEAN in the order
 * UserDataBeanDao reads and writes them. Every accessor is a plain get or set except setUserId,
 * which also fills the key. Primitive int fields map to NOT NULL INTEGER columns and String fields
 * to nullable TEXT columns, so only the Strings can round-trip null.
 */
package com.telvanor.com.SqlitUtils.sqlitbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user, kept in the table USER_DATA_BEAN (states 1 = signed in). The row key is the
 * user's id, so storing the same user again replaces the row.
 */
@Entity
public class UserDataBean {

    /**
     * This is Long rather than long so that null can mean not yet stored. bindValues then leaves
     * the _id slot unbound, SQLite assigns the rowid, and updateKeyAfterInsert writes it back
     * here.
     */
    @Id
    private Long id;
    /**
     * Column STATES at offset 1, a separate column from status (STATUS at offset 34) further down.
     */
    private int states;
    /**
     * Column TOKEN at offset 2. A null is stored as SQL NULL, while an empty string is stored as
     * empty text.
     */
    private String token;
    /**
     * Column USER_ID at offset 3, kept as its own column even though setUserId also copies the
     * value into id.
     */
    private int userId;
    /**
     * Being an int, it maps to INTEGER NOT NULL, and if no setter ever runs the stored value is 0.
     */
    private int tengxuncode;
    private String nick;
    private String pic;
    private String sex;
    private String age;
    private String minacode;
    private String code;
    private String usercode;
    private String loginname;
    private String invitationcode;
    private String createtime;
    private String endonlinetime;
    private String charmvalue;
    /**
     * Stored as TEXT, not as a number, so an SQL ORDER BY on DIAMONDS compares characters and '9'
     * sorts after '10'.
     */
    private String diamonds;
    private String jinbi;
    private String mi;
    private String dongtai;
    private String dongtaiall;
    /**
     * The int column FANSNUM at offset 22, distinct from the text column FANSNUMALL that follows
     * it.
     */
    private int fansnum;
    private String fansnumall;
    private String guanzhu;
    private String friendmessage;
    private String giftfunction;
    private String messagealert;
    private String nearfunction;
    private String onlinestatus;
    private String shipinstate;
    private String shipinzb;
    private String yinpinzb;
    private String teenagers;
    /**
     * Column STATUS at offset 34, not to be confused with STATES at offset 1.
     */
    private int status;
    /**
     * The coordinates are kept as strings, and neither the write nor the read converts them to
     * numbers.
     */
    private String lat;
    private String lon;
    private String address;
    private String xingxiang;
    private String birthday;
    private String mysign;
    private String biaoqianname;
    private String nianshouru;
    private String shengao;
    private String tizhong;
    private String zhiyename;
    private int isguizu;
    private String medal;
    private String guizutime;
    /**
     * The int column NOBLEID at offset 49. Without a setter call it stays 0, and 0 is what gets
     * stored.
     */
    private int nobleid;
    /**
     * Camel-case names gain an underscore in their column name, which matters when writing raw
     * SQL: headWear is HEAD_WEAR, and toushiSvga, isVip and visitorCount follow the same pattern.
     */
    private String headWear;
    private String toushiSvga;
    private String isVip;
    private String goodusercode;
    private String visitorCount;
    /**
     * The last three ints take offsets 55 to 57, and minimgmoney is the final column at offset 58.
     */
    private int roomcollectnum;
    private int iswanshan;
    private int issendimg;
    private String minimgmoney;

    public Long getId() {
        return id;
    }

    /**
     * readEntity calls this last, so the stored _id wins over the value setUserId put in. Calling
     * it after setUserId likewise overrides the derived key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Also copies the value into id. setUserId(42) leaves userId at 42 and id at 42L, so
     * bindValues writes 42 into both _id and USER_ID and the entity addresses row 42. A negative
     * value such as -5 becomes -5L, which SQLite accepts as a rowid.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        this.id = (long) userId;
    }

    public int getTengxuncode() {
        return tengxuncode;
    }

    public void setTengxuncode(int tengxuncode) {
        this.tengxuncode = tengxuncode;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMinacode() {
        return minacode;
    }

    public void setMinacode(String minacode) {
        this.minacode = minacode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEndonlinetime() {
        return endonlinetime;
    }

    public void setEndonlinetime(String endonlinetime) {
        this.endonlinetime = endonlinetime;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public void setCharmvalue(String charmvalue) {
        this.charmvalue = charmvalue;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getDongtai() {
        return dongtai;
    }

    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public String getDongtaiall() {
        return dongtaiall;
    }

    public void setDongtaiall(String dongtaiall) {
        this.dongtaiall = dongtaiall;
    }

    public int getFansnum() {
        return fansnum;
    }

    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }

    public String getFansnumall() {
        return fansnumall;
    }

    public void setFansnumall(String fansnumall) {
        this.fansnumall = fansnumall;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public String getFriendmessage() {
        return friendmessage;
    }

    public void setFriendmessage(String friendmessage) {
        this.friendmessage = friendmessage;
    }

    public String getGiftfunction() {
        return giftfunction;
    }

    public void setGiftfunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }

    public String getMessagealert() {
        return messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getOnlinestatus() {
        return onlinestatus;
    }

    public void setOnlinestatus(String onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public String getShipinstate() {
        return shipinstate;
    }

    public void setShipinstate(String shipinstate) {
        this.shipinstate = shipinstate;
    }

    public String getShipinzb() {
        return shipinzb;
    }

    public void setShipinzb(String shipinzb) {
        this.shipinzb = shipinzb;
    }

    public String getYinpinzb() {
        return yinpinzb;
    }

    public void setYinpinzb(String yinpinzb) {
        this.yinpinzb = yinpinzb;
    }

    public String getTeenagers() {
        return teenagers;
    }

    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This writes only status; states has its own setter and column.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getXingxiang() {
        return xingxiang;
    }

    public void setXingxiang(String xingxiang) {
        this.xingxiang = xingxiang;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public String getBiaoqianname() {
        return biaoqianname;
    }

    public void setBiaoqianname(String biaoqianname) {
        this.biaoqianname = biaoqianname;
    }

    public String getNianshouru() {
        return nianshouru;
    }

    public void setNianshouru(String nianshouru) {
        this.nianshouru = nianshouru;
    }

    public String getShengao() {
        return shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getTizhong() {
        return tizhong;
    }

    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }

    public String getZhiyename() {
        return zhiyename;
    }

    public void setZhiyename(String zhiyename) {
        this.zhiyename = zhiyename;
    }

    public int getIsguizu() {
        return isguizu;
    }

    public void setIsguizu(int isguizu) {
        this.isguizu = isguizu;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getGuizutime() {
        return guizutime;
    }

    public void setGuizutime(String guizutime) {
        this.guizutime = guizutime;
    }

    public int getNobleid() {
        return nobleid;
    }

    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }

    public String getToushiSvga() {
        return toushiSvga;
    }

    public void setToushiSvga(String toushiSvga) {
        this.toushiSvga = toushiSvga;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getGoodusercode() {
        return goodusercode;
    }

    public void setGoodusercode(String goodusercode) {
        this.goodusercode = goodusercode;
    }

    public String getVisitorCount() {
        return visitorCount;
    }

    public void setVisitorCount(String visitorCount) {
        this.visitorCount = visitorCount;
    }

    public int getRoomcollectnum() {
        return roomcollectnum;
    }

    public void setRoomcollectnum(int roomcollectnum) {
        this.roomcollectnum = roomcollectnum;
    }

    public int getIswanshan() {
        return iswanshan;
    }

    public void setIswanshan(int iswanshan) {
        this.iswanshan = iswanshan;
    }

    public int getIssendimg() {
        return issendimg;
    }

    public void setIssendimg(int issendimg) {
        this.issendimg = issendimg;
    }

    public String getMinimgmoney() {
        return minimgmoney;
    }

    /**
     * Like every setter except setUserId, it only stores the value, and nothing reaches the
     * database until the entity is passed to UserDataBeanDao.
     */
    public void setMinimgmoney(String minimgmoney) {
        this.minimgmoney = minimgmoney;
    }
}
