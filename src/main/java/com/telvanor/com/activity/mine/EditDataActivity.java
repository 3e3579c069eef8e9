package com.telvanor.com.activity.mine;

import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.activity.login.PerfecttheinformationActivity;

/**
 * Edits the nickname and sex (from NewMineFragment's settings sheet) through APP_completeMaterial, as the
 * profile-completion screen saves them; the Mine tab shows the new values on its next refresh.
 */
public class EditDataActivity extends PerfecttheinformationActivity {

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("编辑资料");
        edt_nick.setText(userDataBean.getNick());
        if ("1".equals(userDataBean.getSex())) {
            rg_sex.check(R.id.rb_boy);
        } else if ("2".equals(userDataBean.getSex())) {
            rg_sex.check(R.id.rb_girl);
        }
        ((TextView) findViewById(R.id.tv_submit)).setText("保存");
    }

    @Override
    protected void saved() {
        finish();
    }
}
