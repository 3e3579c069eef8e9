/*
 * Lets the caller edit a family name or a family notice. Input is capped at 10 or 100 characters,
 * depending on the type extra, and a live counter shows the count. Saving returns the trimmed
 * text. initData must run before initView because it sets maxLength, which the input filter and
 * the counter both read.
 */
package com.telvanor.com.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;

/**
 * Edits one text for its caller: extra "type" is "family_name" or "family_noticy"; saving returns the
 * text as the String extra "Result" with RESULT_OK, and the caller stores it.
 */
public class EditQianMingActivity extends BaseActivity {
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;

    /**
     * 10 when type is "family_name", and 100 for any other type or none.
     */
    private int maxLength;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_qian_ming;
    }

    @Override
    protected void initData() {
        // Any type other than "family_name", including a missing one, is treated as the notice.
        boolean name = "family_name".equals(getIntent().getStringExtra("type"));
        maxLength = name ? 10 : 100;
        initTitle(name ? "家族名称" : "家族公告", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // The LengthFilter caps typed and pasted text at maxLength, so the counter stays at or
        // below the cap.
        edit_commit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_textNum.setText(s.length() + "/" + maxLength);
            }
        });
        tv_textNum.setText("0/" + maxLength);
    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        // Trimmed so that whitespace-only input counts as empty and is rejected; for example, "
        // abc " is returned as "abc".
        String text = edit_commit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastshowUtils.showToastSafe("请输入内容");
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("Result", text));
        finish();
    }
}
