/*
 * Checks the shop home: its goods, mix, flash-sale and category lists fill from the stub, sorting
 * and category filters reorder or narrow the goods, and taps open goods details and the order
 * list. User 1 is signed in before every test. Both tests wait on adapter counts, because the
 * lists fill from replies that arrive on other threads.
 */
package com.telvanor.com.activity.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop home lists the strips, categories and sorted goods, and opens goods and orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopHomeTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void signIn() {
        // Runs before each test so every screen opens with user 1's session.
        SignIn.as(1);
    }

    @Test
    public void browseSortFilterAndOpenGoods() throws Exception {
        Activity shop = Shop.open(MinaShopActivity.class);
        RecyclerView goods = shop.findViewById(R.id.recyclerview2);
        RecyclerView mix = shop.findViewById(R.id.recyclerview4);
        RecyclerView spike = shop.findViewById(R.id.recyclerview5);
        RecyclerView classes = shop.findViewById(R.id.recyclerview1);
        // All three counts are awaited together, so the assertions below see a fully loaded home.
        Shop.until("goods listed", () -> goods.getAdapter().getItemCount() == 6 && spike.getAdapter().getItemCount() > 0
                && classes.getAdapter().getItemCount() == 4);
        assertTrue(Screens.texts(shop).containsAll(java.util.Arrays.asList("全部", "中山乳鸽礼盒", "88.00")));
        // The mix list is checked only after the other lists are in.
        assertEquals(5, mix.getAdapter().getItemCount());

        Shop.tap(shop, R.id.tv_sort_price); // first tap: dearest first
        Shop.until("sorted by price", () -> goods.getAdapter().getItemCount() == 6);
        // After the first price tap, row 0 holds the dearest goods.
        assertEquals("蓝牙耳机", text(goods, 0));

        Shop.tap(Shop.row(classes, 2)); // 美妆
        // The category filter leaves a single goods in the list.
        Shop.until("one beauty goods", () -> goods.getAdapter().getItemCount() == 1);
        assertEquals("保湿面霜", text(goods, 0));

        Shop.tap(Shop.row(goods, 0).findViewById(R.id.root));
        Intent detail = Shop.started(shop);
        // A goods from the filtered list opens the platform mix detail for goods 104.
        assertEquals(GoodsDetailPlatformMixActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("goodsId"));
        // Opens the started detail screen before the flash-sale tap, so that tap's start is the
        // one checked next.
        Screens.next(shop);

        Shop.tap(Shop.row(spike, 0).findViewById(R.id.root));
        assertTrue(Shop.startedIs(shop, GoodsDetailSpikeActivity.class));
        Screens.next(shop);
        // Row 0 of the order menu opens the all-orders screen.
        Shop.tap(Shop.row(shop.findViewById(R.id.order_menu), 0).findViewById(R.id.order_item_tv));
        assertTrue(Shop.startedIs(shop, AllOrderActivity.class));
    }

    @Test
    public void goodsShowTheirNormsLogos() throws Exception {
        Activity shop = Shop.open(MinaShopActivity.class);
        RecyclerView goods = shop.findViewById(R.id.recyclerview2);
        Shop.until("goods listed", () -> goods.getAdapter().getItemCount() == 6);
        // The origin text comes from the goods' norms, which load after the goods list, so it is
        // polled separately.
        Shop.until("the pigeons' origin shown", () -> Screens.texts(shop).contains("广东中山"));
    }

    /**
     * Reads the name shown in a goods row, binding a fresh row through Shop.row when it is not
     * laid out.
     */
    private static String text(RecyclerView list, int position) {
        return ((android.widget.TextView) Shop.row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }
}
