// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sign-in, SMS codes, passwords, the own profile, the IM signature and the agreements. */
public class UserApi implements Api {

    @Override
    public void register(StubServer s) {
        Store store = s.store();

        // loginType 1: phone + MD5 password; 2: phone + SMS code, which makes a new user on first use.
        s.form("APP_login", r -> {
            String phone = r.need("loginname");
            User u = store.userByPhone(phone);
            if ("2".equals(r.param("loginType"))) {
                if (!store.useCode(phone, r.param("code"))) {
                    throw ApiError.fail("验证码错误");
                }
                if (u == null) {
                    u = store.newUser(phone);
                }
            } else if (u == null || !hasPassword(store, u) || !store.passwordIs(u, r.param("password"))) {
                throw ApiError.fail("账号或密码错误");
            }
            return new Reply("登录成功", signIn(store, u));
        });

        StubServer.Handler sendCode = r -> {
            String phone = r.need("loginname");
            if (!phone.matches("1\\d{10}")) {
                throw ApiError.fail("请输入正确的手机号");
            }
            store.sendCode(phone);
            return new Reply("验证码已发送", null);
        };
        s.form("APP_SEND_LOGIN_CODE", sendCode);
        s.form("APP_GetCode", sendCode);

        // Third-party sign-in (WeChat/QQ): the phone, proved by its SMS code, is bound to the account.
        s.form("APP_THIRDTOKENREGISTER", r -> {
            String type = r.need("thirdType");
            String token = r.need("thirdToken");
            String phone = r.need("loginname");
            if (!store.useCode(phone, r.param("mobileCode"))) {
                throw ApiError.fail("验证码错误");
            }
            User u = store.userByPhone(phone);
            if (u == null) {
                u = store.newUser(phone);
            }
            store.bindThirdAccount(type, token, u);
            return new Reply("绑定成功", signIn(store, u));
        });

        s.form("APP_zhaohui_pass", r -> {
            String phone = r.need("loginname");
            User u = store.userByPhone(phone);
            if (u == null) {
                throw ApiError.fail("该手机号未注册");
            }
            if (!store.useCode(phone, r.param("code"))) {
                throw ApiError.fail("验证码错误");
            }
            store.setPassword(u, r.need("password"));
            return new Reply("密码重置成功", null);
        });

        s.form("APP_user_xiugai", r -> {
            User u = r.user();
            if (!hasPassword(store, u) || !store.passwordIs(u, r.param("password"))) {
                throw ApiError.fail("原密码错误");
            }
            String newPassword = r.need("newpassword");
            if (!newPassword.equalsIgnoreCase(r.param("surepassword", ""))) {
                throw ApiError.fail("两次密码不相同");
            }
            store.setPassword(u, newPassword);
            return new Reply("密码修改成功", null);
        });

        s.form("APP_getMessage", Req::user);

        s.form("APP_completeMaterial", r -> {
            User u = r.user();
            u.nick = r.need("nicheng");
            u.sex = r.intParam("sex", u.sex);
            u.iswanshan = 1;
            return new Reply("保存成功", null);
        });

        s.form("APP_getUserSig", r -> {
            User u = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("logincode", String.valueOf(u.tengxuncode));
            data.put("userSig", ImService.genUserSig(String.valueOf(u.tengxuncode), 7 * 24 * 3600));
            data.put("gfqun", store.setting("gfqun"));
            return data;
        });

        s.form("APP_yonghuxieyi", r -> Map.of("yonghuxieyi", store.text("yonghuxieyi")));
        s.form("APP_yinsixieyi", r -> Map.of("yinsixieyi", store.text("yinsixieyi")));
    }

    /** A user made by an SMS-code sign-in has no password until one is set. */
    private static boolean hasPassword(Store store, User u) {
        return !store.passwordIs(u, "");
    }

    /** LoginUserBean's data: a new session token and the user. */
    private static Map<String, Object> signIn(Store store, User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.login(u));
        data.put("user", u);
        return data;
    }
}
