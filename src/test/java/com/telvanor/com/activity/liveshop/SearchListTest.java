/*
 * Checks the mix-group search reached from a goods detail's "other mixes" entry. It opens goods
 * 103's platform mix detail, waits for the best group, then moves to SearchListActivity, which
 * lists the group's three goods. A name search narrows the list to one goods, whose tap passes
 * that goods and the mix group id on as extras. A search that matches nothing shows the no-data
 * view.
 */
package com.telvanor.com.activity.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

/** The goods of a mix group, searched by name, from a goods detail's "other mixes". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchListTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void searchTheMixGroupAndOpenAGoods() throws Exception {
        SignIn.as(1);
        Activity detail = Shop.open(GoodsDetailPlatformMixActivity.class, "goodsId", "103", "sourceObjectId", "-1", "sourceObjectType", "-1");
        TextView count = detail.findViewById(R.id.tv_count);
        Shop.until("best group shown", () -> count.getText().length() > 0);
        Shop.tap(detail, R.id.tv_mix_other);
        Activity search = Screens.next(detail);
        assertTrue(String.valueOf(search), search instanceof SearchListActivity);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // Three rows are the full goods list of the group before any search.
        Shop.until("the group's goods", () -> list.getAdapter().getItemCount() == 3);

        ((EditText) search.findViewById(R.id.input_serch)).setText("杏仁");
        Shop.tap(search, R.id.tv_search);
        // The same list view is reused by the search, so its adapter count drops to one.
        Shop.until("one found", () -> list.getAdapter().getItemCount() == 1);
        Shop.tap(Shop.row(list, 0).findViewById(R.id.root));
        Intent open = Shop.started(search);
        // The found goods opens with its own goodsId and the mixGroupId of the group being
        // searched.
        assertEquals("102", open.getStringExtra("goodsId"));
        assertEquals("1", open.getStringExtra("mixGroupId"));

        ((EditText) search.findViewById(R.id.input_serch)).setText("手机");
        Shop.tap(search, R.id.tv_search);
        // The no-data view, not an empty list alone, is the sign that nothing was found.
        Shop.until("nothing found", () -> search.findViewById(R.id.tv_no_data).isShown());
    }
}
