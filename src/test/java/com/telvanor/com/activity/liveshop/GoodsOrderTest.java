/*
 * Exercises GoodsOrderActivity and the screens it leads to: a balance payment guarded by a pay
 * password, the recommendations screen with its share, first-time pay password setup and refused
 * payments. Orders are created in the stub with ShopProbe.newOrder and opened through orderScreen,
 * which waits for both the order and the address reply. The tests read results back from the stub:
 * the status is "2" after a balance payment and stays "1" when nothing was paid. Handlers swapped
 * on the StubServer are restored in finally blocks.
 */
package com.telvanor.com.activity.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.base.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ShopProbe;
import stubserver.StubServer;

/** Confirm an order and pay from the balance with the pay password, see the recommendations and share them; set the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsOrderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** The order screen as the goods details open it, once the order and the default address are in. */
    private static Activity orderScreen(String code) throws Exception {
        // The order code is passed in the "data" extra, the same key the goods detail screens use.
        Activity order = Shop.open(GoodsOrderActivity.class, "data", code);
        TextView total = order.findViewById(R.id.tv_rel_price);
        Shop.until("order loaded", () -> total.getText().length() > 0);
        // Either the no-address view or a filled name ends the wait, so paying is not attempted
        // before the address reply arrives.
        Shop.until("address loaded", () -> order.findViewById(R.id.tv_no_data).isShown()
                || ((TextView) order.findViewById(R.id.tv_name)).getText().length() > 0);
        return order;
    }

    @Test
    public void payFromTheBalanceThenSeeRecommendations() throws Exception {
        SignIn.as(Backend.start(), 1);
        // The pay password is set in the stub, so the dialog's six digits can match it.
        ShopProbe.setPayPassword(1, "123456");
        double before = ShopProbe.balance(1);
        String code = ShopProbe.newOrder(1);
        Activity order = orderScreen(code);
        // The screen writes the default address onto the order on the server, and the stub's copy
        // is polled until it does.
        Shop.until("default address put on the order", () -> ShopProbe.address(code).startsWith("测试用户 广东省中山市石岐区"));
        assertEquals("测试用户", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());

        // Tapping the coin icon chooses balance payment; without it the pay tap is refused with a
        // toast, as aWrongPayPasswordIsToldAndNothingIsPaid shows.
        Shop.tap(order, R.id.iv_coin);
        Shop.tap(order, R.id.tv_pay);
        Shop.until("password asked", () -> Shop.inDialog(R.id.vcet_1) != null);
        ((EditText) Shop.inDialog(R.id.vcet_1)).setText("123456");
        Shop.tap(Shop.inDialog(R.id.tv_pay));
        Shop.until("recommendations opened", () -> Shop.startedIs(order, RecommendActivity.class));
        assertEquals("2", ShopProbe.status(code));
        // The balance must fall by exactly 88, the order's price; the delta allows for double
        // rounding.
        assertEquals(before - 88, ShopProbe.balance(1), 0.001);

        Activity recommend = Screens.next(order);
        RecyclerView goods = recommend.findViewById(R.id.recyclerview);
        // Exactly three goods of the order's mix group are listed.
        Shop.until("mix group goods listed", () -> goods.getAdapter().getItemCount() == 3);
        // tv_num is read as a field of the activity, not looked up by view id.
        TextView ladder = ((RecommendActivity) recommend).tv_num;
        Shop.until("ladder drawn", () -> ladder.getText().toString().startsWith("下一阶梯省"));
        // a friend's plain chat text arrives while the recommendations are open
        Backend.start().im().sendText(Backend.start().store().user(2).imId(), Backend.start().store().user(1).imId(), null, "你好");
        // Lets the chat message be handled while the screen is open, before the share tap.
        Shop.settle();
        Shop.tap(recommend, R.id.tv_share); // the first tap fetches the share code the link ends with, and shares
        // The fetched share code is stored on the locally kept user, and that is what is polled.
        Shop.until("share code kept", () -> "?shareCode=YQ1001".equals(UserManager.getUser(recommend).getShareCode()));
        // Robolectric's ShadowLog captures the WeChat SDK's log lines, and a "sendReq" entry is
        // taken as proof that the share request was sent.
        Shop.until("shared to WeChat", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
        Shop.tap(recommend, R.id.tv_order);
        assertTrue(Shop.startedIs(recommend, AllOrderActivity.class));
    }

    /** The recommendations' list and best group answer a server error; the screen stays. */
    @Test
    public void recommendationsOutliveAServerError() throws Exception {
        SignIn.as(1);
        StubServer server = Backend.start();
        // An AtomicInteger is used because the handlers run on the stub's threads while the test
        // thread polls the count.
        AtomicInteger asked = new AtomicInteger();
        // One failing handler serves both endpoints, so a count of two means both requests were
        // made.
        StubServer.Handler down = r -> {
            asked.incrementAndGet();
            throw new IllegalStateException("down"); // answered with HTTP 500
        };
        // The handlers returned by json are kept and restored in finally.
        StubServer.Handler list = server.json(LIST, down);
        StubServer.Handler group = server.json(GROUP, down);
        try {
            Activity recommend = Shop.open(RecommendActivity.class, "type", "0", "mixGroupId", "1", "goodsId", "101");
            Shop.until("both asked", () -> asked.get() == 2);
            Shop.settle();
            // tv_share still being shown after both errors means the screen stayed open.
            assertTrue(recommend.findViewById(R.id.tv_share).isShown());
        } finally {
            server.json(LIST, list);
            server.json(GROUP, group);
        }
    }

    private static final String LIST = "server-basedata/general@c/queryMixGroupGoodsList";
    private static final String GROUP = "server-basedata/general@c/goods/getGoodsCurrentExampleInfoInDumpingOrMixGroup";

    @Test
    public void setThePayPasswordWhenPayingFirstTime() throws Exception {
        // User 3 has no pay password, so the pay tap asks to set one first.
        SignIn.as(3);
        Activity order = orderScreen(ShopProbe.newOrder(3));
        Shop.tap(order, R.id.iv_coin);
        Shop.tap(order, R.id.tv_pay);
        Shop.until("asked to set one", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        Shop.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));

        Activity first = Screens.next(order);
        assertTrue(String.valueOf(first), first instanceof SetPayPwdActivity);
        Shop.until("title", () -> "请设置支付密码,用于支付验证".contentEquals(((TextView) first.findViewById(R.id.tv_title)).getText()));
        ((EditText) first.findViewById(R.id.vcet_1)).setText("246810");
        Activity second = Screens.next(first);
        assertTrue(String.valueOf(second), second instanceof SetPayPwdTwoActivity);
        ((EditText) second.findViewById(R.id.vcet_1)).setText("246810");
        // Entering a matching second entry saves the password and finishes the screen.
        Shop.until("saved", () -> second.isFinishing());
        assertEquals("支付密码设置成功", Shop.toast());
        assertTrue(ShopProbe.hasPayPassword(3));
    }

    @Test
    public void payingNeedsAPayTypeAndAnAddress() throws Exception {
        // With no address, the pay tap is refused before any password is asked.
        SignIn.as(2); // 小美 has no address
        String code = ShopProbe.newOrder(2);
        Activity order = orderScreen(code);
        Shop.until("no address shown", () -> order.findViewById(R.id.tv_no_data).isShown());
        Shop.tap(order, R.id.tv_pay);
        assertEquals("请添加收货地址", Shop.toast());
        assertEquals("1", ShopProbe.status(code));
    }

    @Test
    public void aWrongPayPasswordIsToldAndNothingIsPaid() throws Exception {
        SignIn.as(1);
        ShopProbe.setPayPassword(1, "123456");
        String code = ShopProbe.newOrder(1);
        Activity order = orderScreen(code);
        // The first pay tap comes before any pay type is chosen and must be refused with a toast.
        Shop.tap(order, R.id.tv_pay);
        assertEquals("请选择支付方式", Shop.toast());
        Shop.tap(order, R.id.iv_coin);
        Shop.tap(order, R.id.tv_pay);
        Shop.until("password asked", () -> Shop.inDialog(R.id.vcet_1) != null);
        ((EditText) Shop.inDialog(R.id.vcet_1)).setText("654321");
        // The wrong code is told twice: once as soon as it is typed, and again by the server when
        // pay is tapped.
        Shop.until("told", () -> "密码错误,请重新输入".equals(Shop.toast()));
        Shop.tap(Shop.inDialog(R.id.tv_pay));
        Shop.until("refused", () -> "支付密码错误".equals(Shop.toast()));
        // The order stays at status "1", so nothing was paid.
        assertEquals("1", ShopProbe.status(code));
    }

    @Test
    public void wechatPaymentStaysUnpaid() throws Exception {
        SignIn.as(1);
        String code = ShopProbe.newOrder(1);
        Activity order = orderScreen(code);
        // Waits until the address is on the order, so any refusal below is not about the address.
        Shop.until("address on the order", () -> !ShopProbe.address(code).trim().isEmpty());
        Shop.tap(order, R.id.iv_wechat);
        Shop.tap(order, R.id.tv_pay);
        Shop.settle();
        assertEquals("1", ShopProbe.status(code));
        // started may be null when nothing was opened; either way the recommendations screen must
        // not follow an unpaid WeChat payment.
        assertTrue(Shop.started(order) == null || !Shop.startedIs(order, RecommendActivity.class));
    }
}
