/*
 * Runs the login flows: password and code sign-in, first-time profile completion, binding a WeChat
 * token, password reset and change, the agreement, logout and session loss. A sign-in is judged by
 * two local records, the first row of the USER_DATA_BEAN table and the "token" string in
 * SharedPreferences, checked against the stub's store. Screens are driven by finding views by
 * their text or type and moving on with Screens.next. hub() sets the guide flag before launching,
 * so every flow starts at QuickLoginActivity.
 */
package com.telvanor.com.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.activity.MainActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Signing in, signing up, passwords, agreements and logging out, from the login hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Polls up to 750 times with 20 ms sleeps, about 15 s, idling the main looper after each sleep
     * so replies posted from other threads run.
     */
    static void until(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The screen's button with this text, tapped; returns the screen it opened. */
    static Activity tap(Activity hub, String text) throws Exception {
        // Searches the whole window for a TextView with exactly this text, and the failure message
        // lists every text on the screen.
        TextView b = find(hub.getWindow().getDecorView(), text);
        assertTrue(text + " on " + Screens.texts(hub), b != null);
        Screens.tap(b);
        Screens.idle();
        // The activity the tap started is opened and returned.
        return Screens.next(hub);
    }

    static TextView find(View v, String text) {
        // Matches the text exactly and returns the first view found depth-first, so the search
        // order decides between views with the same text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The app started after its guide was seen once. */
    static Activity hub() throws Exception {
        // The flag is written before launch so the app skips its guide and opens the login hub,
        // which the assertion checks.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "isFirstEnter", "true");
        Activity a = Screens.launch();
        assertEquals(QuickLoginActivity.class, a.getClass());
        return a;
    }

    static UserDataBean row() {
        // Opens a new session on each call; null means no user is stored locally, which is how the
        // tests tell a logged-out state.
        List<UserDataBean> rows = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN")
                .getUserDataBeanDao().loadAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Activity passwordLogin(String phone, String password) throws Exception {
        Activity login = tap(hub(), "密码登录");
        assertTrue(Screens.texts(login).toString(), Screens.texts(login).containsAll(java.util.Arrays.asList("手机号", "密码")));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The agreement box is ticked before the login tap.
        Screens.tap(login, R.id.chckBox);
        Screens.tap(find(login.getWindow().getDecorView(), "登录"));
        return login;
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        Activity login = passwordLogin("13800000001", "123456");
        until("signed in", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserDataBean row = row();
        // A stored row with state 1 for user 1 shows the sign-in was saved locally.
        assertEquals(1, row.getStates());
        assertEquals(1, row.getUserId());
        String token = SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "");
        // The token in preferences must equal the row's token, and the stub must map that token to
        // user 1.
        assertEquals(row.getToken(), token);
        assertEquals(1, Backend.start().store().session(token).id);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = passwordLogin("13800000001", "654321");
        until("refused", () -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused sign-in leaves the login screen open and stores no local row.
        assertTrue(!login.isFinishing() && row() == null);
    }

    /** The hub's quick login: the captcha passes, GetCodeActivity asks for the code; returns it once sent. */
    static Activity codeScreen(String phone) throws Exception {
        Activity hub = hub();
        ((EditText) find(hub.getWindow().getDecorView(), EditText.class)).setText(phone);
        Activity code = tap(hub, "获取验证码");
        assertEquals(GetCodeActivity.class, code.getClass());
        // Waits both for the stub to hold a code and for the code screen to show the phone it was
        // sent to.
        until("code sent", () -> Backend.start().store().lastCode(phone) != null
                && ((android.widget.TextView) code.findViewById(R.id.tvPhone)).getText().toString().contains(phone));
        return code;
    }

    /**
     * Depth-first search for the first view of the given type.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void firstCodeLoginMakesTheUserWhoCompletesTheProfile() throws Exception {
        String phone = "13900000003";
        Activity code = codeScreen(phone);
        ((EditText) code.findViewById(R.id.getCodeTv)).setText(Backend.start().store().lastCode(phone));
        until("signed in", () -> shadowOf(code).peekNextStartedActivity() != null);
        Activity perfect = Screens.next(code);
        assertEquals(PerfecttheinformationActivity.class, perfect.getClass());
        stubserver.User u = Backend.start().store().userByPhone(phone);
        // The stub holds 2 in iswanshan for a newly made user; completing the profile changes it
        // to 1.
        assertEquals(2, u.iswanshan);

        ((EditText) perfect.findViewById(R.id.edt_nick)).setText("新人");
        Screens.tap(perfect, R.id.rb_girl);
        Screens.tap(perfect, R.id.tv_submit);
        until("completed", perfect::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(perfect).getNextStartedActivity().getComponent().getClassName());
        assertEquals("新人", u.nick);
        // Choosing rb_girl is stored as sex 2.
        assertEquals(2, u.sex);
        assertEquals(1, u.iswanshan);
        assertEquals(1, row().getIswanshan());
    }

    @Test
    public void codeLoginScreenSendsTheCodeThenLogsIn() throws Exception {
        String phone = "13800000001";
        Activity login = tap(hub(), "验证码登录");
        assertEquals(PhoneCodeLoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        Screens.tap(login, R.id.chckBox);
        Screens.tap(find(login.getWindow().getDecorView(), "获取验证码"));
        TextView send = login.findViewById(R.id.tv_get_code);
        // The get-code button's text ending in "s" is taken as the countdown that starts once the
        // code is sent.
        until("code sent", () -> send.getText().toString().endsWith("s"));
        ((EditText) login.findViewById(R.id.edt_code)).setText(Backend.start().store().lastCode(phone));
        Screens.tap(find(login.getWindow().getDecorView(), "登录"));
        until("signed in", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, row().getUserId());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        Activity code = codeScreen("13800000002");
        ((EditText) code.findViewById(R.id.getCodeTv)).setText("000000".equals(
                Backend.start().store().lastCode("13800000002")) ? "111111" : "000000");
        until("refused", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(row() == null);
    }

    @Test
    public void weChatTokenBindsAPhoneAndSignsIn() throws Exception {
        // the intent wxapi.WXEntryActivity makes from WeChat's auth answer
        Activity bind = Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.telvanor.com.activity.login.BindActivity").putExtra("loginType", "wx").putExtra("thirdToken", "wxcode1"));
        ((EditText) bind.findViewById(R.id.etAccount)).setText("13800000001");
        // The bind screen's get-code tap opens the same GetCodeActivity as the hub.
        Activity code = tap(bind, "获取验证码");
        assertEquals(GetCodeActivity.class, code.getClass());
        until("code sent", () -> Backend.start().store().lastCode("13800000001") != null);
        ((EditText) code.findViewById(R.id.getCodeTv)).setText(Backend.start().store().lastCode("13800000001"));
        until("signed in", code::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        // The stub links the WeChat token "wxcode1" to user 1.
        assertEquals(1, Backend.start().store().thirdAccount("wx", "wxcode1").id);
        assertEquals(1, row().getUserId());
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        String phone = "13800000002";
        Activity login = tap(hub(), "密码登录");
        Activity retrieve = tap(login, "忘记密码");
        ((EditText) retrieve.findViewById(R.id.etAccount)).setText(phone);
        // Lets the typed phone settle before the get-code tap.
        Screens.idle();
        Screens.tap(find(retrieve.getWindow().getDecorView(), "获取验证码"));
        until("code sent", () -> shadowOf(retrieve).peekNextStartedActivity() != null);
        Activity code = Screens.next(retrieve);
        // The code screen shows the phone once the code has been sent again.
        until("code sent again", () -> code.findViewById(R.id.tvPhone).getVisibility() == View.VISIBLE);
        ((EditText) code.findViewById(R.id.getCodeTv)).setText(Backend.start().store().lastCode(phone));
        // Typing the code opens the password reset screen.
        Activity reset = Screens.next(code);
        ((EditText) reset.findViewById(R.id.et_newPassWordOne)).setText("abc999");
        ((EditText) reset.findViewById(R.id.et_newPassWordTwo)).setText("abc999");
        Screens.tap(reset, R.id.tv_queding);
        until("reset", reset::isFinishing);
        // The stub stores the password as its MD5, so the new password is compared in that form.
        assertTrue(Backend.start().store().passwordIs(Backend.start().store().userByPhone(phone),
                com.telvanor.com.utils.Md5Util.toMD5("abc999")));
        // Signing in with the new password proves the reset took effect.
        Activity again = passwordLogin(phone, "abc999");
        until("signed in", again::isFinishing);
    }
    @Test
    public void passwordIsChangedFromTheSettings() throws Exception {
        stubserver.User u = Backend.start().store().newUser("13700000006");
        // The new user gets a known old password, stored as MD5 like the reset above.
        Backend.start().store().setPassword(u, com.telvanor.com.utils.Md5Util.toMD5("old111"));
        SignIn.as(u.id);
        Activity settings = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
                com.telvanor.com.activity.mine.SettingActivity.class));
        Screens.tap(settings, R.id.ll_accountSafety);
        Activity safety = Screens.next(settings);
        Screens.tap(safety, R.id.ll_amend_password);
        Activity amend = Screens.next(safety);
        assertTrue(Screens.texts(amend).toString(), Screens.texts(amend).containsAll(java.util.Arrays.asList("原密码", "新密码", "确认密码")));
        ((EditText) amend.findViewById(R.id.et_phone_pass)).setText("old111");
        ((EditText) amend.findViewById(R.id.et_newPassWordOne)).setText("new222");
        ((EditText) amend.findViewById(R.id.et_newPassWordTwo)).setText("new222");
        Screens.tap(amend, R.id.tv_Commit);
        // Polls the stub until it holds the new password's MD5.
        until("changed", () -> Backend.start().store().passwordIs(u, com.telvanor.com.utils.Md5Util.toMD5("new222")));
    }

    @Test
    public void userAgreementIsShown() throws Exception {
        Activity login = tap(hub(), "密码登录");
        Activity agreement = tap(login, "用户协议");
        // The agreement text is loaded, so it is polled.
        until("agreement loaded", () -> ((android.widget.TextView) agreement.findViewById(R.id.tv_text))
                .getText().toString().contains("欢迎使用本应用"));
    }

    private static void landsOnTheHub(String what) throws Exception {
        // Logging out must clear both the local row and the token.
        until(what, () -> row() == null);
        assertEquals("", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", ""));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Drains the intents the application started until the login hub is found, skipping any
        // others started along the way.
        while (next != null && !QuickLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(what + ": login hub", next != null);
    }

    @Test
    public void logoutFromTheSettingsEndsTheSession() throws Exception {
        SignIn.as(1);
        Activity settings = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
                com.telvanor.com.activity.mine.SettingActivity.class));
        Screens.tap(settings, R.id.tv_exitLogin);
        Screens.idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's button is found by its text within the dialog's own window.
        Screens.tap(find(ask.getWindow().getDecorView(), "退出登录"));
        landsOnTheHub("logged out");
        // The settings screen must finish once the session ends.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anotherLoginOfTheSameUserLogsOut() throws Exception {
        StubServer server = Backend.start();
        stubserver.User u = SignIn.as(server, 1);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), com.telvanor.com.activity.mine.SettingActivity.class));
        // A second IM login for the same user is posted straight to the stub, with a signature
        // made by the stub's ImService.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "im/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"userID\":\"" + u.imId() + "\",\"userSig\":\""
                + stubserver.ImService.genUserSig(u.imId(), 600) + "\"}").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        // The app reacts to the second login by logging out.
        landsOnTheHub("kicked");
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLeadsToTheHub() throws Exception {
        SignIn.as(1);
        UserDataBean stale = row();
        // The stored token is changed so the server no longer knows it, and the change is written
        // back to the database.
        stale.setToken("ended");
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().update(stale);
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Main finishes once the server rejects the unknown token.
        until("code 1001", main::isFinishing);
        assertTrue(row() == null);
        // The rejected session also clears the local row and sends the user to the login hub.
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
