/*
 * Drives the three goods detail screens (platform mix, live mix and flash sale) under Robolectric
 * against a stub backend, ending each purchase on GoodsOrderActivity. Each test signs in a user,
 * opens a screen with string extras through Shop.open and waits for its replies with Shop.until.
 * It then taps through the spec dialog and checks the result through ShopProbe, whose order
 * records are slash-separated strings matched by prefix or substring. Tests that swap a StubServer
 * handler put it back in a finally block, because the backend stays up for the later tests in the
 * class. The two private helpers act on whichever dialog was shown last, so the spec dialog must
 * already be open.
 */
package com.telvanor.com.activity.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ApiError;
import stubserver.ShopProbe;
import stubserver.StubServer;

/** The goods details (platform mix, live mix, flash sale) order into GoodsOrderActivity; the heart keeps favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsDetailTest {

    @BeforeClass
    public static void backend() {
        // The tests below call Backend.start() again to reach the same server and override its
        // handlers; here it only makes sure the backend is up before any screen opens.
        Backend.start();
    }

    /** The spec dialog's quantity emptied by the keyboard; + makes it 1. */
    private static void emptyQuantityThenAdd() {
        // Shop.inDialog returns null when no dialog is showing, so this needs the spec dialog
        // already open.
        EditText num = Shop.inDialog(R.id.edt_num);
        num.setText("");
        // An emptied field plus the add tap must give "1": the sequence is "" then + then "1",
        // with no parse failure on the empty text.
        Shop.tap(Shop.inDialog(R.id.tv_add));
        assertEquals("1", num.getText().toString());
    }

    /** Taps the first choice of the spec dialog's first norm group, then buys. */
    private static void chooseAndBuy() {
        // Shop.row binds a fresh holder when the list has not laid out row 0 yet, so this tap
        // reaches the first norm of the first group even before layout.
        Shop.tap(Shop.row(Shop.inDialog(R.id.recyclerview1), 0).findViewById(R.id.root));
        // Buying only goes through because a norm was tapped first;
        // buyingWithoutChoosingASpecIsRefused covers the toast that appears otherwise.
        Shop.tap(Shop.inDialog(R.id.tv_buy));
    }

    @Test
    public void joinPlatformMixGroupBuy() throws Exception {
        SignIn.as(1);
        // Extras are read as key/value pairs in order, and every value is put as a String, the
        // "-1" source id and type included.
        Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "101", "sourceObjectId", "-1", "sourceObjectType", "-1");
        TextView count = detail.findViewById(R.id.tv_count);
        // A filled tv_count is the sign that the best-group reply was drawn, so the taps below act
        // on a loaded screen.
        Shop.until("best group shown", () -> count.getText().length() > 0);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("中山乳鸽礼盒"));

        // The join button opens a dialog whose tv_join_now leads on to the spec dialog.
        Shop.tap(detail, R.id.tv_join);
        Shop.tap(Shop.inDialog(R.id.tv_join_now));
        emptyQuantityThenAdd();
        chooseAndBuy();
        // The order is created through a server round trip, so the start of the order screen is
        // polled rather than asserted right away.
        Shop.until("order screen opened", () -> Shop.startedIs(detail, GoodsOrderActivity.class));
        // The order code that the order screen receives in its "data" extra must be the one the
        // stub recorded last for user 1.
        String code = Shop.started(detail).getStringExtra("data");
        assertEquals(code, ShopProbe.lastOrder(1));
        // contains is used rather than equals, because orders placed by earlier tests in the class
        // stay in the list.
        assertTrue(ShopProbe.orders(1).contains("101/0/1/1/"));
    }

    @Test
    public void liveMixGoodsFromTheShopList() throws Exception {
        SignIn.as(1);
        Activity shop = Shop.open(MinaShopActivity.class);
        RecyclerView goods = shop.findViewById(R.id.recyclerview2);
        // The second check waits for a real bound row with a root view, not just a non-zero count.
        Shop.until("goods listed", () -> goods.getAdapter().getItemCount() > 0
                && Shop.row(goods, 0).findViewById(R.id.root) != null);
        Shop.tap(Shop.row(goods, 0).findViewById(R.id.root)); // 101, on show in 小美's live
        Activity detail = Screens.next(shop);
        // A goods tapped in the shop's list opens the live mix detail, not the platform mix one.
        assertTrue(String.valueOf(detail), detail instanceof GoodsDetailLiveMixActivity);
        Shop.until("norms loaded", () -> ((TextView) detail.findViewById(R.id.tv_good_name)).getText().length() > 0);

        Shop.tap(detail, R.id.tv_join);
        Shop.tap(Shop.inDialog(R.id.tv_join_now));
        emptyQuantityThenAdd();
        chooseAndBuy();
        Shop.until("order screen opened", () -> Shop.startedIs(detail, GoodsOrderActivity.class));
        // The newest record is the last in the list, so orders left by earlier tests do not
        // matter.
        String last = ShopProbe.orders(1).get(ShopProbe.orders(1).size() - 1);
        // The goods and the first two fields match the platform join, but the record must not end
        // in "/1/" as the platform join's record does.
        assertTrue(last, last.startsWith("101/0/1/") && !last.endsWith("/1/"));
    }

    @Test
    public void buyFlashSaleFromTheShopStrip() throws Exception {
        SignIn.as(1);
        Activity shop = Shop.open(MinaShopActivity.class);
        RecyclerView spikes = shop.findViewById(R.id.recyclerview5);
        // the skeleton's placeholder rows stand in the list until the spikes arrive
        Shop.until("spikes listed", () -> spikes.getAdapter().getItemCount() > 0
                && Shop.row(spikes, 0).findViewById(R.id.root) != null);
        Shop.tap(Shop.row(spikes, 0).findViewById(R.id.root));
        Activity detail = Screens.next(shop);
        assertTrue(String.valueOf(detail), detail instanceof GoodsDetailSpikeActivity);
        // An exact "59.00" shows the flash-sale price has replaced whatever the screen drew first.
        Shop.until("spike price shown", () -> "59.00".contentEquals(((TextView) detail.findViewById(R.id.tv_price)).getText()));

        // The flash sale buys straight from tv_buy, with no join dialog before the spec dialog.
        Shop.tap(detail, R.id.tv_buy);
        emptyQuantityThenAdd();
        chooseAndBuy();
        Shop.until("order screen opened", () -> Shop.startedIs(detail, GoodsOrderActivity.class));
        // The flash-sale order for goods 106 carries 1 in its second field, where the mix orders
        // above carry 0.
        assertTrue(ShopProbe.orders(1).toString(), ShopProbe.orders(1).get(ShopProbe.orders(1).size() - 1).startsWith("106/1/1/"));
    }

    /** Norms that could not be had: the new-group entry opens nothing. */
    @Test
    public void newGroupWithoutTheNormsOpensNothing() throws Exception {
        StubServer server = Backend.start();
        // json returns the handler it replaces; it is kept in norms so the finally block can put
        // it back.
        StubServer.Handler norms = server.json(NORMS, r -> {
            // ApiError.fail makes the stub answer with this message, and the screen shows it as
            // the toast waited for below.
            throw ApiError.fail("规格加载失败");
        });
        try {
            SignIn.as(1);
            Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "102", "sourceObjectId", "-1", "sourceObjectType", "-1");
            Shop.until("norms refused", () -> "规格加载失败".equals(Shop.toast()));
            Shop.tap(detail, R.id.layout_new);
            // null means either no dialog is showing or the one shown has no buy button, so no
            // spec dialog opened.
            assertNull(Shop.inDialog(R.id.tv_buy));
        } finally {
            server.json(NORMS, norms);
        }
    }

    /**
     * The stub path of the norms request, overridden and then restored by
     * newGroupWithoutTheNormsOpensNothing.
     */
    private static final String NORMS = "server-basedata/general@c/goodAllNorms";

    /** The goods' details answer a server error; the screen stays and its norms still come. */
    @Test
    public void goodsDetailsOutliveAServerError() throws Exception {
        StubServer server = Backend.start();
        // A one-element array lets the handler lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] asked = {false};
        server.json(GOODS_102, r -> {
            asked[0] = true;
            throw new IllegalStateException("down"); // answered with HTTP 500
        });
        try {
            SignIn.as(1);
            Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "102", "sourceObjectId", "-1", "sourceObjectType", "-1");
            // The flag proves the failing request was made; settle then lets its error reply land
            // before the tap.
            Shop.until("details asked", () -> asked[0]);
            Shop.settle();
            Shop.tap(detail, R.id.layout_new);
            // The spec dialog appearing shows the norms still loaded after the details request
            // failed.
            Shop.until("norms shown", () -> Shop.inDialog(R.id.tv_buy) != null);
        } finally {
            // Here null is put back rather than a kept handler.
            server.json(GOODS_102, null);
        }
    }

    private static final String GOODS_102 = "server-basedata/general@c/goods/102";

    /** A new group started without picking a mix group: the picker marks the one the order goes to. */
    @Test
    public void newGroupPickerMarksTheBestGroupsMixGroup() throws Exception {
        SignIn.as(1);
        // 小美的美妆混拼 (the second mix group holding 102) sells the most for a while
        Runnable undo = ShopProbe.platformGroupBuy("3", 500);
        try {
            Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "102", "sourceObjectId", "-1", "sourceObjectType", "-1");
            TextView count = detail.findViewById(R.id.tv_count);
            // "500个" is the count the probe set, which shows the boosted group has become the best
            // group.
            Shop.until("best group shown", () -> "500个".contentEquals(count.getText()));
            Shop.tap(detail, R.id.layout_new);
            RecyclerView picker = Shop.inDialog(R.id.recyclerview4);
            // Row 1 of the picker is the boosted group, and it must be the selected row while row
            // 0 is not.
            assertEquals("小美的美妆混拼", ((TextView) Shop.row(picker, 1).findViewById(R.id.tv_name)).getText().toString());
            assertTrue(Shop.row(picker, 1).findViewById(R.id.root).isSelected());
            assertFalse(Shop.row(picker, 0).findViewById(R.id.root).isSelected());
        } finally {
            undo.run();
        }
    }

    @Test
    public void heartAddsAndRemovesTheFavourite() throws Exception {
        SignIn.as(2);
        Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "102", "sourceObjectId", "-1", "sourceObjectType", "-1");
        View heart = detail.findViewById(R.id.layout_zan);
        Shop.tap(heart);
        // The heart's selected state changes only after the server answers, so it is polled.
        Shop.until("marked", heart::isSelected);
        // The stub records favourites per user under a slash-separated key; the same key must be
        // gone after the second tap.
        assertTrue(ShopProbe.favourite(2, "102/0/-10"));
        Shop.tap(heart);
        Shop.until("unmarked", () -> !heart.isSelected());
        assertFalse(ShopProbe.favourite(2, "102/0/-10"));
    }

    @Test
    public void buyingWithoutChoosingASpecIsRefused() throws Exception {
        SignIn.as(1);
        // Counting orders first lets the final check ignore orders placed earlier in the class.
        int before = ShopProbe.orders(1).size();
        Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "105", "sourceObjectId", "-1", "sourceObjectType", "-1");
        Shop.until("norms loaded", () -> ((TextView) detail.findViewById(R.id.tv_good_name)).getText().length() > 0);
        Shop.tap(detail, R.id.layout_new);
        Shop.tap(Shop.inDialog(R.id.tv_buy));
        assertEquals("请选择规格", Shop.toast());
        // An unchanged count shows the refusal happened on the client, before any order was
        // created.
        assertEquals(before, ShopProbe.orders(1).size());
    }

    @Test
    public void aBuyerWithoutAPhoneBindsOneFirst() throws Exception {
        stubserver.User u = SignIn.as(2);
        // The stub's user object is changed directly, and the finally block restores it for later
        // tests.
        u.loginname = "";
        try {
            Activity detail = Shop.open(GoodsDetailSpikeActivity.class, "goodsId", "106", "objectId", "1", "objectType", "1",
                    "sourceObjectId", "-1", "sourceObjectType", "-1");
            // Opening the spike screen for a user with an empty loginname brings up the
            // bind-a-phone dialog, whose yes button is waited for.
            Shop.until("asked to bind a phone", () -> Shop.inDialog(R.id.tv_yes) != null);
            Shop.tap(Shop.inDialog(R.id.tv_yes));
            Activity bind = Screens.next(detail);
            assertTrue(String.valueOf(bind), bind instanceof ForgetPwdActivity);
            ((android.widget.EditText) bind.findViewById(R.id.edt_phone)).setText("13900000002");
            Shop.tap(bind, R.id.tv_get_code);
            Shop.until("code sent", () -> "验证码已发送".equals(Shop.toast()));
            ((android.widget.EditText) bind.findViewById(R.id.edt_code)).setText(Backend.start().store().lastCode("13900000002"));
            Shop.tap(bind, R.id.tv_confirm);
            Shop.until("bound", bind::isFinishing);
            // Binding writes the new phone into the stub user's loginname.
            assertEquals("13900000002", u.loginname);
        } finally {
            // Puts back the phone number user 2 has in the rest of the suite.
            u.loginname = "13800000002";
        }
    }

    @Test
    public void joinAGroupPickedFromAllGroups() throws Exception {
        SignIn.as(1);
        Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "102", "sourceObjectId", "-1", "sourceObjectType", "-1");
        TextView count = detail.findViewById(R.id.tv_count);
        Shop.until("best group shown", () -> count.getText().length() > 0);
        Shop.tap(detail, R.id.tv_all);
        // The intent that opened the groups list is kept, because receiveResult must be given the
        // same request.
        android.content.Intent all = Shop.started(detail);
        Activity groups = Screens.next(detail);
        // The groups screen's list is reached as the first child of the first child of the content
        // view, so this depends on that layout nesting.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup) groups.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Shop.until("groups listed", () -> list.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) Shop.row(list, 0).findViewById(R.id.tv_titkle)).getText().toString().startsWith("中山特产混拼  已拼"));
        Shop.tap(Shop.row(list, 0));
        // Robolectric does not hand an activity's result back to the one that started it, so the
        // result intent is taken from the groups screen and delivered to detail by hand.
        android.content.Intent picked = org.robolectric.Shadows.shadowOf(groups).getResultIntent();
        org.robolectric.Shadows.shadowOf(detail).receiveResult(all, Activity.RESULT_OK, picked);
        Screens.idle();

        Shop.tap(Shop.inDialog(R.id.tv_join_now));
        chooseAndBuy();
        Shop.until("order screen opened", () -> Shop.startedIs(detail, GoodsOrderActivity.class));
        // The fourth field of the order record equals the dumplingId the groups screen returned,
        // which proves the order went to the picked group.
        assertTrue(ShopProbe.orders(1).get(ShopProbe.orders(1).size() - 1).startsWith("102/0/1/" + picked.getStringExtra("dumplingId") + "/"));
    }
}
