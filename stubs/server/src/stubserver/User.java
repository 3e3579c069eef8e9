// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A user as the backend holds it. Serialized as is, it is the profile the app reads (MinePersonalBean's
 * data and LoginUserBean's user); password and token never leave the server.
 */
public class User {
    public int id;
    public int tengxuncode;
    public String loginname = "";
    public String nick = "";
    public String pic = "";
    public int sex;
    public int age;
    public String birthday = "";
    public String mysign = "";
    public String address = "";
    public String xingxiang = "";
    public String code = "";
    public String usercode = "";
    public String minacode = "";
    public String goodusercode = "";
    public String invitationcode = "";
    public int charmvalue;
    public int diamonds;
    public int jinbi;
    public double mi;
    public int dongtai;
    public int dongtaiall;
    public int guanzhu;
    public int fansnum;
    public int fansnumall;
    public String firends = "0";
    public String visitorCount = "0";
    public int roomcollectnum;
    public int messagealert = 1;
    public int giftfunction = 1;
    public int nearfunction = 1;
    public int friendmessage = 1;
    public int onlinestatus = 1;
    public int shipinstate;
    public int shipinzb;
    public int yinpinzb;
    public int states = 1;
    public int status;
    public int isReal;
    public int teenagers;
    /** 1 = profile completed, 2 = new user who still has to fill it in. */
    public int iswanshan = 1;
    public int issendimg;
    public String minimgmoney = "0";
    public String lat = "";
    public String lon = "";
    /** The city the app last reported (APP_updateWeiZhi); until then the city of the address. */
    public String city = "";
    public String biaoqianname = "";
    public String nianshouru = "";
    public String shengao = "";
    public String tizhong = "";
    public String zhiyename = "";
    public int isguizu;
    public String medal = "";
    public String guizutime = "";
    public int nobleid;
    public String headWear = "";
    public String toushiSvga = "";
    public String createtime = "";
    public String endonlinetime = "";
    public VipMap vipMap = new VipMap();
    public SignatureDto signatureDto = new SignatureDto();
    public List<Object> userAuthDtoList = new ArrayList<>();

    /** Ids of the users this one follows, has blacklisted, doesn't want to see the dynamics of, has beckoned. */
    transient Set<Integer> follows = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>(),
            noLook = new LinkedHashSet<>(), beckoned = new LinkedHashSet<>();

    /** MD5 of the password (lower-case hex). */
    transient String password = "";

    public String imId() {
        return String.valueOf(tengxuncode);
    }

    public String city() {
        return !city.isEmpty() ? city : address.replaceFirst("^.*?(省|自治区)", "");
    }

    /** True when either of the two has blacklisted the other. */
    public boolean blocks(User o) {
        return blacklist.contains(o.id) || o.blacklist.contains(id);
    }

    public static class VipMap {
        public String isVip = "0";
        public String vipEndDate = "";
    }

    public static class SignatureDto {
        public String voiceUrl = "";
        public String seconds = "0";
    }
}
