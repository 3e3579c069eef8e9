/*
 * Shows the app name with its version code and adds one clickable row per rules page below it.
 * initView finds the content text, then appends the rows to that text's parent, each row starting
 * a prepared Intent.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.activity.TxtThreeActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.update.CommonUtil;

/**
 * About us: the app's name and version code, shown as SettingActivity shows it ("V42"), and the
 * platform's rules: the live rules (LiveRuleActivity tag 1, 2, 3), the civility pact and the anchor guide.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_simple;
    }

    @Override
    protected void initData() {
        initTitle("关于我们", "", true);
    }

    @Override
    protected void initView() {
        TextView content = findViewById(R.id.tv_content);
        // For version code 42 this reads as the app name followed by " V42".
        content.setText(getString(R.string.app_name) + " V" + CommonUtil.getVersionCode(this));
        // The rows go into the content text's parent, so this cast throws ClassCastException
        // unless that parent is a LinearLayout.
        LinearLayout box = (LinearLayout) content.getParent();
        row(box, "平台行为规范", new Intent(this, LiveRuleActivity.class).putExtra("tag", "1"));
        row(box, "直播开通服务协议", new Intent(this, LiveRuleActivity.class).putExtra("tag", "2"));
        row(box, "直播管理规则", new Intent(this, LiveRuleActivity.class).putExtra("tag", "3"));
        row(box, "文明上网公约", new Intent(this, RulesActivity.class));
        row(box, "主播入驻", new Intent(this, TxtThreeActivity.class));
    }

    private void row(LinearLayout box, String title, Intent intent) {
        TextView row = new TextView(this);
        row.setText(title);
        // setPadding takes pixels, so the 24 above and below each row are not scaled by screen
        // density.
        row.setPadding(0, 24, 0, 24);
        row.setOnClickListener(v -> startActivity(intent));
        box.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
