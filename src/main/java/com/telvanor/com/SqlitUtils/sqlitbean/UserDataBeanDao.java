/*
 * Translates between UserDataBean objects and USER_DATA_BEAN rows for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to write, readEntity and readKey to read, and updateKeyAfterInsert,
 * getKey and hasKey to manage the Long key. One numbering ties these together: a property's
 * ordinal in Properties is its position in createTable and its cursor offset in readEntity, and
 * its bindValues slot is that ordinal plus one. Adding a property means changing all four places
 * in step, plus UserDataBean itself.
 */
package com.telvanor.com.SqlitUtils.sqlitbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA_BEAN", in the form greenDAO's generator writes.
 */
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {

    /**
     * DaoConfig reads this constant for the table name, but createTable and dropTable spell the
     * name out themselves, so a rename has to change all three.
     */
    public static final String TABLENAME = "USER_DATA_BEAN";

    /**
     * Properties of entity UserDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to column _id rather than ID. Long.class lets the
         * key be null before an insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run from 0 to 58 with no gaps. DbOpenHelper walks this list and checks each
         * columnName against the live table.
         */
        public final static Property States = new Property(1, int.class, "states", false, "STATES");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        /**
         * USER_ID is a separate column from _id, even though setUserId feeds both from the same
         * number.
         */
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property Tengxuncode = new Property(4, int.class, "tengxuncode", false, "TENGXUNCODE");
        public final static Property Nick = new Property(5, String.class, "nick", false, "NICK");
        public final static Property Pic = new Property(6, String.class, "pic", false, "PIC");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(8, String.class, "age", false, "AGE");
        public final static Property Minacode = new Property(9, String.class, "minacode", false, "MINACODE");
        public final static Property Code = new Property(10, String.class, "code", false, "CODE");
        public final static Property Usercode = new Property(11, String.class, "usercode", false, "USERCODE");
        public final static Property Loginname = new Property(12, String.class, "loginname", false, "LOGINNAME");
        public final static Property Invitationcode = new Property(13, String.class, "invitationcode", false, "INVITATIONCODE");
        public final static Property Createtime = new Property(14, String.class, "createtime", false, "CREATETIME");
        public final static Property Endonlinetime = new Property(15, String.class, "endonlinetime", false, "ENDONLINETIME");
        public final static Property Charmvalue = new Property(16, String.class, "charmvalue", false, "CHARMVALUE");
        public final static Property Diamonds = new Property(17, String.class, "diamonds", false, "DIAMONDS");
        public final static Property Jinbi = new Property(18, String.class, "jinbi", false, "JINBI");
        public final static Property Mi = new Property(19, String.class, "mi", false, "MI");
        public final static Property Dongtai = new Property(20, String.class, "dongtai", false, "DONGTAI");
        public final static Property Dongtaiall = new Property(21, String.class, "dongtaiall", false, "DONGTAIALL");
        public final static Property Fansnum = new Property(22, int.class, "fansnum", false, "FANSNUM");
        public final static Property Fansnumall = new Property(23, String.class, "fansnumall", false, "FANSNUMALL");
        public final static Property Guanzhu = new Property(24, String.class, "guanzhu", false, "GUANZHU");
        public final static Property Friendmessage = new Property(25, String.class, "friendmessage", false, "FRIENDMESSAGE");
        public final static Property Giftfunction = new Property(26, String.class, "giftfunction", false, "GIFTFUNCTION");
        public final static Property Messagealert = new Property(27, String.class, "messagealert", false, "MESSAGEALERT");
        public final static Property Nearfunction = new Property(28, String.class, "nearfunction", false, "NEARFUNCTION");
        public final static Property Onlinestatus = new Property(29, String.class, "onlinestatus", false, "ONLINESTATUS");
        public final static Property Shipinstate = new Property(30, String.class, "shipinstate", false, "SHIPINSTATE");
        public final static Property Shipinzb = new Property(31, String.class, "shipinzb", false, "SHIPINZB");
        public final static Property Yinpinzb = new Property(32, String.class, "yinpinzb", false, "YINPINZB");
        public final static Property Teenagers = new Property(33, String.class, "teenagers", false, "TEENAGERS");
        /**
         * STATUS at ordinal 34 is a different column from STATES at ordinal 1.
         */
        public final static Property Status = new Property(34, int.class, "status", false, "STATUS");
        public final static Property Lat = new Property(35, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(36, String.class, "lon", false, "LON");
        public final static Property Address = new Property(37, String.class, "address", false, "ADDRESS");
        public final static Property Xingxiang = new Property(38, String.class, "xingxiang", false, "XINGXIANG");
        public final static Property Birthday = new Property(39, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Mysign = new Property(40, String.class, "mysign", false, "MYSIGN");
        public final static Property Biaoqianname = new Property(41, String.class, "biaoqianname", false, "BIAOQIANNAME");
        public final static Property Nianshouru = new Property(42, String.class, "nianshouru", false, "NIANSHOURU");
        public final static Property Shengao = new Property(43, String.class, "shengao", false, "SHENGAO");
        public final static Property Tizhong = new Property(44, String.class, "tizhong", false, "TIZHONG");
        public final static Property Zhiyename = new Property(45, String.class, "zhiyename", false, "ZHIYENAME");
        public final static Property Isguizu = new Property(46, int.class, "isguizu", false, "ISGUIZU");
        public final static Property Medal = new Property(47, String.class, "medal", false, "MEDAL");
        public final static Property Guizutime = new Property(48, String.class, "guizutime", false, "GUIZUTIME");
        public final static Property Nobleid = new Property(49, int.class, "nobleid", false, "NOBLEID");
        /**
         * SQL sees the column name, not the property name, so headWear is queried as HEAD_WEAR.
         */
        public final static Property HeadWear = new Property(50, String.class, "headWear", false, "HEAD_WEAR");
        public final static Property ToushiSvga = new Property(51, String.class, "toushiSvga", false, "TOUSHI_SVGA");
        public final static Property IsVip = new Property(52, String.class, "isVip", false, "IS_VIP");
        public final static Property Goodusercode = new Property(53, String.class, "goodusercode", false, "GOODUSERCODE");
        public final static Property VisitorCount = new Property(54, String.class, "visitorCount", false, "VISITOR_COUNT");
        public final static Property Roomcollectnum = new Property(55, int.class, "roomcollectnum", false, "ROOMCOLLECTNUM");
        public final static Property Iswanshan = new Property(56, int.class, "iswanshan", false, "ISWANSHAN");
        public final static Property Issendimg = new Property(57, int.class, "issendimg", false, "ISSENDIMG");
        /**
         * Ordinal 58 is the last. A new property would take ordinal 59, offset 59 in readEntity
         * and slot 60 in bindValues.
         */
        public final static Property Minimgmoney = new Property(58, String.class, "minimgmoney", false, "MINIMGMONEY");
    }


    /**
     * Builds the DAO without a session, so no DaoSession registers it or holds its identity cache.
     */
    public UserDataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This is the form DaoSession uses, passing in its own cloned config.
     */
    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true prepends IF NOT EXISTS, which DbOpenHelper.onUpgrade relies on through
        // createAllTables; OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each int property becomes INTEGER NOT NULL and each String a nullable TEXT column. _id
        // INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert without _id gets a fresh key.
        // The column order here must follow the ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATES\" INTEGER NOT NULL," + // 1: states
                "\"TOKEN\" TEXT," + // 2: token
                "\"USER_ID\" INTEGER NOT NULL," + // 3: userId
                "\"TENGXUNCODE\" INTEGER NOT NULL," + // 4: tengxuncode
                "\"NICK\" TEXT," + // 5: nick
                "\"PIC\" TEXT," + // 6: pic
                "\"SEX\" TEXT," + // 7: sex
                "\"AGE\" TEXT," + // 8: age
                "\"MINACODE\" TEXT," + // 9: minacode
                "\"CODE\" TEXT," + // 10: code
                "\"USERCODE\" TEXT," + // 11: usercode
                "\"LOGINNAME\" TEXT," + // 12: loginname
                "\"INVITATIONCODE\" TEXT," + // 13: invitationcode
                "\"CREATETIME\" TEXT," + // 14: createtime
                "\"ENDONLINETIME\" TEXT," + // 15: endonlinetime
                "\"CHARMVALUE\" TEXT," + // 16: charmvalue
                "\"DIAMONDS\" TEXT," + // 17: diamonds
                "\"JINBI\" TEXT," + // 18: jinbi
                "\"MI\" TEXT," + // 19: mi
                "\"DONGTAI\" TEXT," + // 20: dongtai
                "\"DONGTAIALL\" TEXT," + // 21: dongtaiall
                "\"FANSNUM\" INTEGER NOT NULL," + // 22: fansnum
                "\"FANSNUMALL\" TEXT," + // 23: fansnumall
                "\"GUANZHU\" TEXT," + // 24: guanzhu
                "\"FRIENDMESSAGE\" TEXT," + // 25: friendmessage
                "\"GIFTFUNCTION\" TEXT," + // 26: giftfunction
                "\"MESSAGEALERT\" TEXT," + // 27: messagealert
                "\"NEARFUNCTION\" TEXT," + // 28: nearfunction
                "\"ONLINESTATUS\" TEXT," + // 29: onlinestatus
                "\"SHIPINSTATE\" TEXT," + // 30: shipinstate
                "\"SHIPINZB\" TEXT," + // 31: shipinzb
                "\"YINPINZB\" TEXT," + // 32: yinpinzb
                "\"TEENAGERS\" TEXT," + // 33: teenagers
                "\"STATUS\" INTEGER NOT NULL," + // 34: status
                "\"LAT\" TEXT," + // 35: lat
                "\"LON\" TEXT," + // 36: lon
                "\"ADDRESS\" TEXT," + // 37: address
                "\"XINGXIANG\" TEXT," + // 38: xingxiang
                "\"BIRTHDAY\" TEXT," + // 39: birthday
                "\"MYSIGN\" TEXT," + // 40: mysign
                "\"BIAOQIANNAME\" TEXT," + // 41: biaoqianname
                "\"NIANSHOURU\" TEXT," + // 42: nianshouru
                "\"SHENGAO\" TEXT," + // 43: shengao
                "\"TIZHONG\" TEXT," + // 44: tizhong
                "\"ZHIYENAME\" TEXT," + // 45: zhiyename
                "\"ISGUIZU\" INTEGER NOT NULL," + // 46: isguizu
                "\"MEDAL\" TEXT," + // 47: medal
                "\"GUIZUTIME\" TEXT," + // 48: guizutime
                "\"NOBLEID\" INTEGER NOT NULL," + // 49: nobleid
                "\"HEAD_WEAR\" TEXT," + // 50: headWear
                "\"TOUSHI_SVGA\" TEXT," + // 51: toushiSvga
                "\"IS_VIP\" TEXT," + // 52: isVip
                "\"GOODUSERCODE\" TEXT," + // 53: goodusercode
                "\"VISITOR_COUNT\" TEXT," + // 54: visitorCount
                "\"ROOMCOLLECTNUM\" INTEGER NOT NULL," + // 55: roomcollectnum
                "\"ISWANSHAN\" INTEGER NOT NULL," + // 56: iswanshan
                "\"ISSENDIMG\" INTEGER NOT NULL," + // 57: issendimg
                "\"MINIMGMONEY\" TEXT);"); // 58: minimgmoney
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // Statements are reused across entities, and null Strings below are skipped rather than
        // bound. Clearing first resets every slot to NULL, so a skipped field stores NULL instead
        // of the previous entity's value.
        stmt.clearBindings();

        // A null key leaves slot 1 NULL and SQLite picks the rowid, while a key of 42 from
        // setUserId(42) is bound as 42.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are 1-based, ordinal plus one, so STATES at ordinal 1 binds at slot 2. Primitive
        // ints are always bound, so an unset one stores 0 and NOT NULL holds.
        stmt.bindLong(2, entity.getStates());

        // Only null is skipped here; an empty string is bound as empty text, not NULL.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        // USER_ID at slot 4 normally carries the same number as slot 1, unless setId ran after
        // setUserId.
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getTengxuncode());

        // From here on, each String follows the same read, null-check and bind pattern at its
        // ordinal plus one.
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(6, nick);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(7, pic);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }

        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(9, age);
        }

        String minacode = entity.getMinacode();
        if (minacode != null) {
            stmt.bindString(10, minacode);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(11, code);
        }

        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(12, usercode);
        }

        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(13, loginname);
        }

        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(14, invitationcode);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(15, createtime);
        }

        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(16, endonlinetime);
        }

        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(17, charmvalue);
        }

        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(18, diamonds);
        }

        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(19, jinbi);
        }

        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(20, mi);
        }

        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(21, dongtai);
        }

        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(22, dongtaiall);
        }
        // FANSNUM is ordinal 22 and slot 23, and the text column FANSNUMALL follows at slot 24.
        stmt.bindLong(23, entity.getFansnum());

        // Slots run from 1 to 59 without gaps. Inserting a property in the middle would shift
        // every later slot here and every later offset in readEntity.
        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(24, fansnumall);
        }

        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(25, guanzhu);
        }

        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(26, friendmessage);
        }

        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(27, giftfunction);
        }

        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(28, messagealert);
        }

        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(29, nearfunction);
        }

        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(30, onlinestatus);
        }

        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(31, shipinstate);
        }

        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(32, shipinzb);
        }

        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(33, yinpinzb);
        }

        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(34, teenagers);
        }
        // STATUS binds at slot 35, apart from STATES at slot 2.
        stmt.bindLong(35, entity.getStatus());

        // The coordinates are bound as text exactly as held, with no numeric parsing.
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(36, lat);
        }

        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(37, lon);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(38, address);
        }

        String xingxiang = entity.getXingxiang();
        if (xingxiang != null) {
            stmt.bindString(39, xingxiang);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(40, birthday);
        }

        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(41, mysign);
        }

        String biaoqianname = entity.getBiaoqianname();
        if (biaoqianname != null) {
            stmt.bindString(42, biaoqianname);
        }

        String nianshouru = entity.getNianshouru();
        if (nianshouru != null) {
            stmt.bindString(43, nianshouru);
        }

        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(44, shengao);
        }

        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            stmt.bindString(45, tizhong);
        }

        String zhiyename = entity.getZhiyename();
        if (zhiyename != null) {
            stmt.bindString(46, zhiyename);
        }
        // ISGUIZU is ordinal 46 and binds at slot 47.
        stmt.bindLong(47, entity.getIsguizu());

        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(48, medal);
        }

        String guizutime = entity.getGuizutime();
        if (guizutime != null) {
            stmt.bindString(49, guizutime);
        }
        // NOBLEID is ordinal 49 and binds at slot 50.
        stmt.bindLong(50, entity.getNobleid());

        // headWear is ordinal 50 and binds at slot 51 to the column HEAD_WEAR.
        String headWear = entity.getHeadWear();
        if (headWear != null) {
            stmt.bindString(51, headWear);
        }

        String toushiSvga = entity.getToushiSvga();
        if (toushiSvga != null) {
            stmt.bindString(52, toushiSvga);
        }

        String isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindString(53, isVip);
        }

        String goodusercode = entity.getGoodusercode();
        if (goodusercode != null) {
            stmt.bindString(54, goodusercode);
        }

        String visitorCount = entity.getVisitorCount();
        if (visitorCount != null) {
            stmt.bindString(55, visitorCount);
        }
        // The three trailing int columns, ordinals 55 to 57, bind unconditionally at slots 56 to
        // 58.
        stmt.bindLong(56, entity.getRoomcollectnum());
        stmt.bindLong(57, entity.getIswanshan());
        stmt.bindLong(58, entity.getIssendimg());

        // Slot 59 is the last one and matches the table's 59 columns, so the statement must have
        // at least that many parameters.
        String minimgmoney = entity.getMinimgmoney();
        if (minimgmoney != null) {
            stmt.bindString(59, minimgmoney);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        // Wraps the raw Android statement so both entry points share the one binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block, and a NULL there yields null. offset shifts
        // every read when the entity's columns start later in the cursor, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        // Creates a blank entity and fills it through the overload below, which sets every field.
        UserDataBean entity = new UserDataBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        // int columns are NOT NULL, so they are read without an isNull check. The String columns
        // below check isNull so that SQL NULL becomes Java null.
        entity.setStates(cursor.getInt(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // For a row with _id 7 and USER_ID 42, this leaves id at 42 until the final line restores
        // it to 7.
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setTengxuncode(cursor.getInt(offset + 4));
        entity.setNick(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAge(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMinacode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUsercode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLoginname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInvitationcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreatetime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEndonlinetime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCharmvalue(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDiamonds(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setJinbi(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMi(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDongtai(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDongtaiall(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The offset matches the ordinal, so FANSNUM is read from offset 22.
        entity.setFansnum(cursor.getInt(offset + 22));
        entity.setFansnumall(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setGuanzhu(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFriendmessage(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setGiftfunction(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMessagealert(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setNearfunction(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOnlinestatus(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setShipinstate(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setShipinzb(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setYinpinzb(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTeenagers(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // STATUS is read from offset 34, not STATES at offset 1.
        entity.setStatus(cursor.getInt(offset + 34));
        entity.setLat(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setLon(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAddress(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setXingxiang(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBirthday(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMysign(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBiaoqianname(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setNianshouru(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setShengao(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setTizhong(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setZhiyename(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsguizu(cursor.getInt(offset + 46));
        entity.setMedal(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setGuizutime(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setNobleid(cursor.getInt(offset + 49));
        entity.setHeadWear(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setToushiSvga(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setIsVip(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setGoodusercode(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setVisitorCount(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        // The three int columns at offsets 55 to 57 are read back to back.
        entity.setRoomcollectnum(cursor.getInt(offset + 55));
        entity.setIswanshan(cursor.getInt(offset + 56));
        entity.setIssendimg(cursor.getInt(offset + 57));
        // Offset 58 is the last entity column, so the cursor must hold at least offset + 59
        // columns.
        entity.setMinimgmoney(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        // the key last: setUserId also sets it
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        // Copies SQLite's rowid into the entity. An entity inserted with a null id receives the
        // new rowid, and one keyed by setUserId(42) gets 42 back unchanged.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDataBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDataBean entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException. An entity keyed by setUserId or by a previous insert returns true.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, because the entity's fields and key are set through setters, which
        // readEntity(cursor, entity, offset) and updateKeyAfterInsert rely on.
        return true;
    }

}
