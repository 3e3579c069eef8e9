/*
 * Drives the wallet screens under Robolectric, from the balances through recharge, coin exchange,
 * withdrawal accounts and the pay password to the detail lists and the backpack. Each test makes a
 * new user through WalletProbe, signs in, opens a screen, taps through it, and then checks both
 * the text on screen and the user's state afterwards. Most screens are reached by tapping from the
 * wallet, and tapTo checks which activity each tap launched. Results that arrive asynchronously
 * are awaited with until, which pumps the main looper between polls. The backend starts once for
 * the class and all tests share it, so each test uses its own new users to keep its orders, coins
 * and records apart from the others.
 */
package com.telvanor.com.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.activity.MyBackpackActivity;
import com.telvanor.com.utils.Md5Util;
import com.telvanor.com.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;
import stubserver.WalletProbe;

/** The wallet and the screens it leads to, each on a new user of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    /**
     * Runs once before any test, so every test in the class uses the same started backend.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Signs in a new user with these balances and opens the wallet as the Mine page does. */
    private static Activity wallet(User u) throws Exception {
        // Signing in must come first so that the wallet's first load fetches this user's balances.
        SignIn.as(u.id);
        Activity wallet = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        // The diamond field stays empty until the balances arrive, so non-empty text marks the
        // load as done.
        until("wallet loaded", () -> text(wallet, R.id.tv_zhuanshi).length() > 0);
        return wallet;
    }

    @Test
    public void walletShowsTheBalancesAndLeadsOn() throws Exception {
        // The user starts with 30 diamonds and 250 coins, and the charm value is set directly on
        // the user object.
        User u = WalletProbe.newUser(30, 250);
        u.charmvalue = 7;
        // With "add" stored as 2.5 and 30 diamonds, the diamond field is expected to read 32.5.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).put("add", "2.5");
        Activity wallet = wallet(u);
        assertEquals("32.5", text(wallet, R.id.tv_zhuanshi));
        assertEquals("250", text(wallet, R.id.tv_jinbi));
        assertEquals("7", text(wallet, R.id.tv_meilizhi));
        assertEquals("≈25.00元", text(wallet, R.id.tv_ketixianMoney));

        // ids and screens are parallel arrays: the entry at index i is the view to tap and the
        // activity it must launch, so both must keep the same length and order.
        int[] ids = {R.id.tilt_right_tv, R.id.tv_chongzhi, R.id.tv_tixian, R.id.tv_duihuan, R.id.ll_zuanshimingX,
                R.id.ll_jinbiXQ, R.id.ll_itemMeLZ, R.id.ll_TimeMX, R.id.tvExchange};
        Class<?>[] screens = {AccountDetailactivity.class, RechargeActivity.class, WithdrawDepositActivity.class,
                MoneyConversionActivity.class, DiamondListActivity.class, GoldDetailListActivity.class,
                CharmDetailListActivity.class, FreeTimeCallActivity.class, ExchangeMallActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(wallet.findViewById(ids[i]));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop
            // checks only the launch caused by its own tap.
            assertEquals(screens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Opens the recharge screen from the wallet and asks to pay this amount by UnifyPay (Alipay). */
    private static Activity payByAlipay(User u, String amount) throws Exception {
        Activity recharge = tapTo(wallet(u), R.id.tv_chongzhi, RechargeActivity.class);
        // Waits until the recharge screen shows the user's own diamond count, so its balance
        // request has finished before the amount is typed.
        until("balance shown", () -> text(recharge, R.id.tv_zhuanshi).equals(String.valueOf(u.diamonds)));
        ((EditText) recharge.findViewById(R.id.et_money_shuru)).setText(amount);
        tap(recharge.findViewById(R.id.tv_queding));
        // The confirm tap opens a dialog for choosing the payment way, and tapping llAlipay sends
        // the pay request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llAlipay));
        // peek leaves the intent in the queue, so callers can still take it with
        // getNextStartedActivity.
        until("pay request sent", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        return recharge;
    }

    @Test
    public void rechargeListsTheAmountsAndATapPicksOne() throws Exception {
        Activity recharge = tapTo(wallet(WalletProbe.newUser(30, 0)), R.id.tv_chongzhi, RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.recy_money_view);
        // The expected count is read from the backend's seed data, so the test follows whatever
        // amounts are seeded.
        int amounts = Backend.start().store().seed.getAsJsonArray("rechargeAmounts").size();
        until("amounts listed", () -> grid.getAdapter().getItemCount() == amounts);
        assertTrue(Screens.texts(recharge).toString(), Screens.texts(recharge).containsAll(List.of("6元", "30元")));
        // Grid position 1 holds the 30 amount, so tapping it fills the input with "30".
        tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_money_item));
        assertEquals("30", text(recharge, R.id.et_money_shuru));
    }

    @Test
    public void rechargeUnpaidReportsTheFailure() throws Exception {
        User u = WalletProbe.newUser(30, 0);
        Activity recharge = payByAlipay(u, "6");
        // With nothing paid, the pay request comes back as an intent to RechargeActivity whose
        // data carries errCode 1003.
        Intent result = shadowOf(recharge).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1003", result.getData().getQueryParameter("errCode"));
        // The screen receives the pay result when the intent is fed back through onNewIntent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(recharge, result);
        until("failure reported", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order exists, but the stored diamonds and the shown balance both stay at 30.
        assertEquals("6/2", WalletProbe.orders(u));
        assertEquals(30, u.diamonds);
        assertEquals("30", text(recharge, R.id.tv_zhuanshi));
    }

    @Test
    public void rechargePaidRaisesTheBalance() throws Exception {
        User u = WalletProbe.newUser(30, 0);
        Activity recharge = payByAlipay(u, "6");
        // Drops the pay request intent so that only the result built below is handled.
        shadowOf(recharge).getNextStartedActivity();
        // what the payment app would send back after paying
        Intent paid = new Intent(recharge, RechargeActivity.class).setData(Uri.parse("unifypay://result?errCode=0000"));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(recharge, paid);
        // Paying 6 raises 30 diamonds to 90, so each unit of money is expected to give 10
        // diamonds.
        until("balance raised", () -> text(recharge, R.id.tv_zhuanshi).equals("90"));
        // the amounts are listed once, not again after the pay result
        assertEquals(Backend.start().store().seed.getAsJsonArray("rechargeAmounts").size(),
                ((RecyclerView) recharge.findViewById(R.id.recy_money_view)).getAdapter().getItemCount());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The order summary differs from the unpaid case, which expects "6/2".
        assertEquals("6/1", WalletProbe.orders(u));
        assertEquals(90, u.diamonds);
    }

    @Test
    public void rechargeByWeChatLeavesTheOrderUnpaid() throws Exception {
        User u = WalletProbe.newUser(30, 0);
        Activity recharge = tapTo(wallet(u), R.id.tv_chongzhi, RechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.et_money_shuru)).setText("30");
        tap(recharge.findViewById(R.id.tv_queding));
        // The WeChat button only creates the order. No pay result is fed back here, so the balance
        // stays at 30.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.WXPay));
        until("order made", () -> WalletProbe.orders(u).equals("30/0"));
        assertEquals(30, u.diamonds);
    }

    @Test
    public void rechargeAmountChecks() throws Exception {
        User u = WalletProbe.newUser(30, 0);
        Activity recharge = tapTo(wallet(u), R.id.tv_chongzhi, RechargeActivity.class);
        // An empty amount is refused with a toast before any payment dialog appears.
        tap(recharge.findViewById(R.id.tv_queding));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) recharge.findViewById(R.id.et_money_shuru)).setText("0");
        // Zero passes the first check and opens the dialog. The minimum is only enforced once a
        // payment way is chosen, and no order is created.
        tap(recharge.findViewById(R.id.tv_queding));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llAlipay));
        assertEquals("充值金额不能少于0.01元", ShadowToast.getTextOfLatestToast());
        assertEquals("", WalletProbe.orders(u));
    }

    @Test
    public void goldHistoryListsTheCoinRecords() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        // The coin record is added before the list opens, so the first load should already contain
        // it.
        WalletProbe.addCoins(u, 30, "每日签到");
        Activity list = tapTo(wallet(u), R.id.ll_jinbiXQ, GoldDetailListActivity.class);
        until("records listed", () -> Screens.texts(list).contains("+30"));
        assertTrue(Screens.texts(list).contains("每日签到"));
    }

    @Test
    public void exchangeCoinsForDiamondsAndSeeTheRecord() throws Exception {
        // 5 diamonds and 150 coins: the default package costs 100 coins for 10 diamonds, which
        // leaves 50 coins and 15 diamonds, shown as "15.0".
        User u = WalletProbe.newUser(5, 150);
        Activity mall = tapTo(wallet(u), R.id.tvExchange, ExchangeMallActivity.class);
        until("packages listed", () -> text(mall, R.id.tvmoney).equals("150"));
        // The diamond amount is shown with one decimal place, as "5.0" rather than "5".
        assertEquals("5.0", text(mall, R.id.tvAmount));
        tap(mall.findViewById(R.id.tv_exchange));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要花费100金币,兑换10钻石吗?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        tap(confirm.findViewById(R.id.tv_payBuy));
        // Waiting on the coin field makes sure the refresh after the exchange has finished before
        // the other fields are checked.
        until("balances refreshed", () -> text(mall, R.id.tvmoney).equals("50"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("15.0", text(mall, R.id.tvAmount));
        assertEquals(15, u.diamonds);
        assertEquals(50, u.jinbi);

        // The record screen opens from the mall, and the new entry is expected to read "10咪呐币".
        Activity record = tapTo(mall, R.id.tvRecord, ExchangeRecordActivity.class);
        until("record listed", () -> Screens.texts(record).contains("10咪呐币"));
    }

    @Test
    public void afterAnExchangeTheHighlightIsOnThePackageTheDialogOffers() throws Exception {
        // 700 coins: the package at position 1 costs 550 and leaves 150, which is too few for it
        // again, so the dialog falls back to the 100-coin package at position 0.
        User u = WalletProbe.newUser(0, 700);
        Activity mall = tapTo(wallet(u), R.id.tvExchange, ExchangeMallActivity.class);
        until("packages listed", () -> text(mall, R.id.tvmoney).equals("700"));
        RecyclerView grid = mall.findViewById(R.id.recycler);
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        tap(mall.findViewById(R.id.tv_exchange));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        until("balances refreshed", () -> text(mall, R.id.tvmoney).equals("150"));
        // This second exchange tap only opens the dialog and is not confirmed. The highlight must
        // match the package the dialog offers.
        tap(mall.findViewById(R.id.tv_exchange));
        assertEquals("确定要花费100金币,兑换10钻石吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertFalse(grid.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }

    @Test
    public void exchangeWithTooFewCoinsShowsTheServerMessage() throws Exception {
        // 99 coins is one short of the 100-coin package, so the exchange is refused and both
        // balances stay unchanged.
        User u = WalletProbe.newUser(5, 99);
        Activity mall = tapTo(wallet(u), R.id.tvExchange, ExchangeMallActivity.class);
        until("packages listed", () -> text(mall, R.id.tvmoney).equals("99"));
        tap(mall.findViewById(R.id.tv_exchange));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        until("refused", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(99, u.jinbi);
        assertEquals(5, u.diamonds);
    }

    /** Opens the withdrawal account form from the wallet's withdraw screen. */
    private static Activity addCard(User u) throws Exception {
        Activity withdraw = tapTo(wallet(u), R.id.tv_tixian, WithdrawDepositActivity.class);
        // The account line is empty until the withdraw screen's request finishes. A new user then
        // sees the not-set text.
        until("account shown", () -> text(withdraw, R.id.tv_account).length() > 0);
        assertEquals("未设置提现账户", text(withdraw, R.id.tv_account));
        return tapTo(withdraw, R.id.ll_add_card, AddCardActivity.class);
    }

    @Test
    public void saveTheWithdrawalAccounts() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        Activity form = addCard(u);
        ((EditText) form.findViewById(R.id.etName)).setText("张三");
        ((EditText) form.findViewById(R.id.etAccount)).setText("13900000000");
        // Saving a pair changes its button to the edit label "修改", which marks the save as done.
        tap(form.findViewById(R.id.tvSaveAli));
        until("saved", () -> text(form, R.id.tvSaveAli).equals("修改"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etCardRealName)).setText("张三");
        ((EditText) form.findViewById(R.id.etCardNumber)).setText("6222020000000000");
        tap(form.findViewById(R.id.tvSaveCard));
        until("card saved", () -> text(form, R.id.tvSaveCard).equals("修改"));
        // Map.of equality needs exactly these four keys with these values in the backend account.
        assertEquals(Map.of("aliname", "张三", "aliphonenum", "13900000000", "bankcardname", "张三", "bankcard", "6222020000000000"),
                WalletProbe.account(u));

        // A new wallet and withdraw screen are opened so the account line is read again. It shows
        // the Alipay pair, not the bank card.
        Activity withdraw = tapTo(wallet(u), R.id.tv_tixian, WithdrawDepositActivity.class);
        until("account shown", () -> text(withdraw, R.id.tv_account).equals("支付宝：张三 13900000000"));
    }

    @Test
    public void withdrawalAccountFormChecks() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        Activity form = addCard(u);
        // Waits until the form has loaded and shows its save label before tapping.
        until("form loaded", () -> text(form, R.id.tvSaveAli).equals("保存"));
        // With no name entered, the Alipay save is refused at once with a toast.
        tap(form.findViewById(R.id.tvSaveAli));
        assertEquals("请输入支付宝认证的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etCardRealName)).setText("张三");
        // A bank name without a card number is refused and nothing is sent, so the backend's
        // bankcardname stays empty.
        tap(form.findViewById(R.id.tvSaveCard));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        assertEquals("", WalletProbe.account(u).get("bankcardname"));

        // a saved pair's button first clears it for editing, sending nothing
        ((EditText) form.findViewById(R.id.etName)).setText("李四");
        ((EditText) form.findViewById(R.id.etAccount)).setText("13900000001");
        tap(form.findViewById(R.id.tvSaveAli));
        until("saved", () -> text(form, R.id.tvSaveAli).equals("修改"));
        // A second tap on a saved button clears the fields and restores the save label without
        // sending anything, so the backend still holds 李四.
        tap(form.findViewById(R.id.tvSaveAli));
        assertEquals("保存", text(form, R.id.tvSaveAli));
        assertEquals("", text(form, R.id.etName));
        assertEquals("李四", WalletProbe.account(u).get("aliname"));
    }

    /** Opens account safety as the settings screen does, then the pay password screen. */
    private static Activity payPassword(User u) throws Exception {
        // Signs in and starts account safety directly, not through the wallet.
        SignIn.as(u.id);
        Activity safety = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AccountSafetyActivity.class));
        return tapTo(safety, R.id.ll_pay_password, SetPayPassWordActivity.class);
    }

    @Test
    public void setThePayPassword() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        Activity screen = payPassword(u);
        ((EditText) screen.findViewById(R.id.et_PwdEditText)).setText("135790");
        tap(screen.findViewById(R.id.tv_Commit));
        // A successful save closes the screen, so isFinishing is polled until it does.
        until("closed", screen::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The backend stores the MD5 of the six digits, not the digits themselves.
        assertEquals(Md5Util.toMD5("135790"), WalletProbe.payPassword(u));
    }

    @Test
    public void payPasswordChecks() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        Activity screen = payPassword(u);
        // An empty password is checked on the screen itself, so its toast is there right after the
        // tap.
        tap(screen.findViewById(R.id.tv_Commit));
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_PwdEditText)).setText("1357");
        tap(screen.findViewById(R.id.tv_Commit));
        // Four digits break the six-digit rule. The screen stays open and nothing is stored, so
        // payPassword returns null.
        until("refused", () -> "支付密码为6位数字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(WalletProbe.payPassword(u));
    }

    @Test
    public void conversionShowsTheExchangeableCoinsAndTheRecord() throws Exception {
        User u = WalletProbe.newUser(0, 1130);
        // 1130 coins, and package id 2 is exchanged through the API for 550 coins, so 580 remain
        // exchangeable and the record shows 550 coins turned into +60 diamonds.
        assertEquals(0, WalletProbe.post(u, "APP_EXCHANGE", "id", "2"));
        Activity conversion = tapTo(wallet(u), R.id.tv_duihuan, MoneyConversionActivity.class);
        assertEquals("可兑换：580", text(conversion, R.id.tv_content));
        until("record listed", () -> Screens.texts(conversion).contains("550金币兑换钻石"));
        assertTrue(Screens.texts(conversion).contains("+60"));
    }

    @Test
    public void detailListsShowTheirOwnRecords() throws Exception {
        User u = WalletProbe.newUser(0, 100);
        User from = WalletProbe.newUser(20, 0);
        // Package 1 trades 100 coins for 10 diamonds, and gift 2 sent once by another user gives 5
        // charm, so each list gets its own distinct record.
        assertEquals(0, WalletProbe.post(u, "APP_EXCHANGE", "id", "1"));
        assertEquals(0, WalletProbe.post(from, "APP_SONGLINUM", "userid", String.valueOf(u.id), "giftid", "2", "giftnum", "1"));
        Activity wallet = wallet(u);

        Activity diamonds = tapTo(wallet, R.id.ll_zuanshimingX, DiamondListActivity.class);
        until("diamonds listed", () -> Screens.texts(diamonds).contains("金币兑换"));
        assertTrue(Screens.texts(diamonds).contains("+10"));
        // The gift's name, 爱心, which the backpack test shows for gift 2, must not appear among the
        // diamond records.
        assertFalse(Screens.texts(diamonds).toString().contains("爱心"));

        Activity charm = tapTo(wallet, R.id.ll_itemMeLZ, CharmDetailListActivity.class);
        until("charm listed", () -> Screens.texts(charm).contains("+5"));
        assertFalse(Screens.texts(charm).contains("金币兑换"));

        Activity bill = tapTo(wallet, R.id.tilt_right_tv, AccountDetailactivity.class);
        until("bill listed", () -> Screens.texts(bill).contains("兑换10钻石"));
        // The bill holds all three changes: +10 diamonds, +5 charm and -100 coins.
        assertTrue(Screens.texts(bill).containsAll(List.of("+10", "+5", "-100")));

        Activity free = tapTo(wallet, R.id.ll_TimeMX, FreeTimeCallActivity.class);
        // A new user has no free call time, which is shown as 0 minutes.
        until("free time shown", () -> text(free, R.id.tv_content).equals("剩余免费通话时长：0分钟"));
    }

    @Test
    public void backpackListsTheGiftsReceived() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        User from = WalletProbe.newUser(20, 0);
        // Gift 2 is sent twice, 2 and then 1, and gift 1 is sent four times, so the backpack
        // should merge them into two rows: 爱心x3 and 玫瑰x4.
        assertEquals(0, WalletProbe.post(from, "APP_SONGLINUM", "userid", String.valueOf(u.id), "giftid", "2", "giftnum", "2"));
        assertEquals(0, WalletProbe.post(from, "APP_SONGLINUM", "userid", String.valueOf(u.id), "giftid", "2", "giftnum", "1"));
        assertEquals(0, WalletProbe.post(from, "APP_SONGLINUM", "userid", String.valueOf(u.id), "giftid", "1", "giftnum", "4"));
        SignIn.as(u.id);
        Activity backpack = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyBackpackActivity.class));
        RecyclerView grid = backpack.findViewById(R.id.recyview_backpack);
        until("gifts listed", () -> grid.getAdapter().getItemCount() == 2);
        assertTrue(Screens.texts(backpack).toString(), Screens.texts(backpack).containsAll(List.of("爱心x3", "玫瑰x4")));
    }

    @Test
    public void emptyBackpackShowsTheEmptyView() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        SignIn.as(u.id);
        Activity backpack = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyBackpackActivity.class));
        // With no gifts, the refresh list is hidden and the state layout is shown in its place.
        until("list hidden", () -> backpack.findViewById(R.id.smartrefreshlayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, backpack.findViewById(R.id.stateLayout).getVisibility());
    }

    /**
     * Taps, then takes the activity the tap launched through Screens.next and checks its class. On
     * failure the message prints what came instead.
     */
    private static Activity tapTo(Activity from, int id, Class<? extends Activity> screen) throws Exception {
        tap(from.findViewById(id));
        Activity next = Screens.next(from);
        assertTrue(String.valueOf(next), screen.isInstance(next));
        return next;
    }

    private static void tap(View view) {
        Screens.tap(view);
        // Idling runs whatever the tap posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 750 times with a 20 ms sleep after each miss, about 15 seconds of waiting. Each
     * round idles the main looper so that callbacks posted by background work get to run. If the
     * condition never holds, the test fails with the given label.
     */
    private static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail(what);
    }
}
