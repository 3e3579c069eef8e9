package com.telvanor.com.activity.mine;

/** The wallet's bill: the wealth records of every kind, listed as DiamondListActivity lists one kind. */
public class AccountDetailactivity extends DiamondListActivity {
    @Override
    protected String title() {
        return "账单";
    }

    @Override
    protected String leixing() {
        return "";
    }
}
