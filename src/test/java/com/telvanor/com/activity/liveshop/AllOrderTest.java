/*
 * Robolectric tests for the order list and the order detail screens, run against one stub backend
 * that is shared by the whole class. Each test signs in, seeds orders through ShopProbe, and opens
 * a screen. It then polls with Shop.until until the asynchronous loads finish, taps views, and
 * checks both the on-screen text and the state on the server. The error test swaps the detail and
 * update handlers on the stub server for failing ones and puts the real ones back in finally, so
 * later tests see normal responses.
 */
package com.telvanor.com.activity.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.activity.EditAddressActivity;
import com.telvanor.com.entity.AddressBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopProbe;
import stubserver.StubServer;

/** My orders by status (pay, confirm receipt, delete) and one order's detail with its address and street changed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AllOrderTest {

    /**
     * Runs once before any test, so every test talks to the same backend and sees orders seeded by
     * the other tests.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Reads only the first row, so callers first wait until the list has at least one row.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) Shop.row(list, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void filterConfirmReceiptDeleteAndPay() throws Exception {
        // User 4 also gets an order in another test and the backend persists, so the counts below
        // use ">=" where earlier orders may still be listed.
        SignIn.as(4);
        String shipped = ShopProbe.newOrder(4, 3);
        String toPay = ShopProbe.newOrder(4, 1);
        Activity orders = Shop.open(AllOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        Shop.until("all orders", () -> list.getAdapter().getItemCount() >= 3);

        Shop.tap(orders, R.id.layout_e); // shipped
        // The count of exactly one on this tab shows that the filter left only the order seeded as
        // shipped.
        Shop.until("shipped only", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("待收货", text(list, R.id.tv_status));
        Shop.tap(Shop.row(list, 0).findViewById(R.id.tv_confirm));
        Shop.confirm();
        // Polls the server and then the toast, because confirming runs asynchronously after the
        // dialog is accepted.
        Shop.until("received", () -> "4".equals(ShopProbe.status(shipped)));
        Shop.until("told", () -> "收货成功".equals(Shop.toast()));
        // Lets the list reload finish before switching tabs, so the reload does not land on top of
        // the next filter.
        Shop.settle(); // the list reloads

        Shop.tap(orders, R.id.layout_f); // received
        Shop.until("received ones", () -> list.getAdapter().getItemCount() >= 2);
        Shop.tap(Shop.row(list, 0).findViewById(R.id.tv_delete));
        Shop.confirm();
        // Polls the stub rather than the list, because the check is that the order is gone on the
        // server, not just that its row is gone.
        Shop.until("deleted", () -> "deleted".equals(ShopProbe.status(shipped)));

        Shop.tap(orders, R.id.layout_b); // to pay
        // Also checks the status text, because a count of one by itself could still match rows
        // from the previous tab.
        Shop.until("one to pay", () -> list.getAdapter().getItemCount() == 1 && "待付款".equals(text(list, R.id.tv_status)));
        assertEquals("去支付", text(list, R.id.tv_confirm));
        Shop.tap(Shop.row(list, 0).findViewById(R.id.tv_confirm));
        // Paying only starts the order screen, with the order code passed as the "data" extra.
        Intent pay = Shop.started(orders);
        assertEquals(GoodsOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(toPay, pay.getStringExtra("data"));
    }

    @Test
    public void aPaidOrderOffersReceiptButNoDelete() throws Exception {
        SignIn.as(4);
        ShopProbe.newOrder(4, 2);
        // The "orderStatus" extra opens the list already filtered.
        Activity orders = Shop.open(AllOrderActivity.class, "orderStatus", "2");
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        Shop.until("paid orders", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("待发货", text(list, R.id.tv_status));
        assertEquals("确认收货", text(list, R.id.tv_confirm));
        assertEquals(android.view.View.GONE, Shop.row(list, 0).findViewById(R.id.tv_delete).getVisibility());
    }

    /** A server error on the detail or on the address change, or leaving before the detail arrives, keeps the app up. */
    @Test
    public void orderDetailOutlivesServerErrorsAndAnEarlyLeave() throws Exception {
        SignIn.as(3);
        String code = ShopProbe.newOrder(3, 2);
        StubServer server = Backend.start();
        // The counter makes the first detail request fail. The latch holds the second response
        // until the screen has been closed, and the ten-second timeout keeps the stub from
        // blocking forever.
        AtomicInteger asked = new AtomicInteger();
        CountDownLatch left = new CountDownLatch(1);
        StubServer.Handler detailReal = server.json(DETAIL, r -> {
            if (asked.incrementAndGet() == 1) {
                throw new IllegalStateException("down"); // answered with HTTP 500
            }
            left.await(10, TimeUnit.SECONDS);
            return Collections.singletonMap("goodsImg", "goods.png");
        });
        StubServer.Handler updateReal = server.json(UPDATE, r -> {
            throw new IllegalStateException("down");
        });
        try {
            OrderDetailActivity detail = (OrderDetailActivity) Shop.open(OrderDetailActivity.class, "code", code);
            Shop.until("detail asked", () -> asked.get() == 1);
            // Lets the failed detail response be handled before the address is edited.
            Shop.settle();
            Shop.tap(detail, R.id.layout_edit);
            Intent pick = Shop.started(detail);
            AddressBean.DataBean.ResultBean address = new AddressBean.DataBean.ResultBean();
            address.setName("阿强");
            address.setAddress("广东省深圳市南山区");
            // Delivers the picked address directly, in place of the address picker's result.
            shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", address));
            Shop.settle();
            // The name stays empty because the detail never loaded and the address update was
            // answered with an error.
            assertEquals("", detail.tv_name.getText().toString());

            Shop.open(OrderDetailActivity.class, "code", code);
            Shop.until("asked again", () -> asked.get() == 2);
            // Screens are closed before the latch is released, so the second detail response
            // reaches a screen that is already gone.
            Screens.closeAll();
            left.countDown();
            Shop.settle();
        } finally {
            // Puts the real handlers back even if an assertion failed, because the server is
            // shared with the other tests.
            server.json(DETAIL, detailReal);
            server.json(UPDATE, updateReal);
        }
    }

    /**
     * Endpoint paths whose handlers the error test replaces on the stub server.
     */
    private static final String DETAIL = "server-serve/general@c/order/myorder.info";
    private static final String UPDATE = "server-serve/general@c/order/updateSimpleInfo";

    @Test
    public void viewAnOrderAndChangeItsAddress() throws Exception {
        SignIn.as(3);
        String code = ShopProbe.newOrder(3, 2);
        Activity orders = Shop.open(AllOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        Shop.until("orders", () -> list.getAdapter().getItemCount() > 0);
        Shop.tap(Shop.row(list, 0).findViewById(R.id.root));
        OrderDetailActivity detail = (OrderDetailActivity) Screens.next(orders);
        // Waits for the detail to load, using the order code as the sign that it arrived.
        Shop.until("detail shown", () -> code.contentEquals(detail.tv_order.getText()));
        assertEquals("中山乳鸽礼盒", detail.tv_good_name.getText().toString());

        Shop.tap(detail, R.id.layout_edit);
        Intent pick = Shop.started(detail);
        Activity addresses = Screens.next(detail);
        RecyclerView rows = addresses.findViewById(R.id.recyclerview);
        Shop.until("addresses", () -> rows.getAdapter().getItemCount() == 1);
        Shop.tap(Shop.row(rows, 0).findViewById(R.id.tv_edit));
        Intent editIntent = Shop.started(addresses);
        Activity edit = Screens.next(addresses);
        assertTrue(String.valueOf(edit), edit instanceof EditAddressActivity);
        EditText name = edit.findViewById(R.id.edt_name);
        EditText street = edit.findViewById(R.id.edt_address_detail);
        Shop.until("address loaded", () -> "阿强".contentEquals(name.getText()));
        assertEquals("广东省深圳市南山区 科技园1栋", street.getText().toString());
        name.setText("阿强收");
        street.setText("广东省深圳市南山区 海岸城2栋");
        Shop.tap(edit, R.id.tv_confirm);
        Shop.until("saved", edit::isFinishing);
        // Checks the saved name on the stub server, not on screen, before the list has reloaded.
        assertEquals("阿强收", ShopProbe.addressName("2"));

        // Robolectric does not pass results between activities, so the editor's result is handed
        // to the list by hand, which triggers the list to reload.
        shadowOf(addresses).receiveResult(editIntent, Activity.RESULT_OK, null);
        Shop.until("list reloaded", () -> "阿强收".contentEquals(((TextView) Shop.row(rows, 0).findViewById(R.id.tv_name)).getText()));
        // Tapping a row chooses that address and finishes the list, whose recorded result is then
        // passed to the detail.
        Shop.tap(Shop.row(rows, 0));
        assertTrue(addresses.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Shop.until("address shown", () -> "阿强收".contentEquals(detail.tv_name.getText()));
        // Shows the detail replaced the street, not appended to it.
        assertEquals("广东省深圳市南山区 海岸城2栋", detail.tv_address.getText().toString().trim()); // the old street is gone
        assertTrue(ShopProbe.address(code), ShopProbe.address(code).startsWith("阿强收 广东省深圳市南山区"));
    }
}
