package com.telvanor.com.activity.mine;

/** Charm details: the charm records (leixing "2"), listed as DiamondListActivity lists diamonds. */
public class CharmDetailListActivity extends DiamondListActivity {
    @Override
    protected String title() {
        return "魅力值明细";
    }

    @Override
    protected String leixing() {
        return "2";
    }
}
