/*
 * Shows one message's HTML body from the messageContent extra, titled by the MessageType extra,
 * which can be "Terrace" or "System".
 */
package com.telvanor.com.activity.message;

import android.widget.TextView;

import butterknife.BindView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class SystemMessageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_Content)
    TextView tv_Content;
    private String MessageType;
    private String messageContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_details;
    }

    @Override
    protected void initData() {
        MessageType=getIntent().getStringExtra("MessageType");
        // MessageType must be present, since equals is called on it directly. Any value other than
        // the two checked skips initTitle.
        if (MessageType.equals("Terrace")){
            initTitle("活动详情","",true);
        }else if (MessageType.equals("System")){
            initTitle("消息详情","",true);
        }
        messageContent=getIntent().getStringExtra("messageContent");
    }

    @Override
    protected void initView() {
        // Relies on messageContent stored by initData. A missing extra shows the text "null".
        RichText.fromHtml(""+messageContent).into(tv_Content);
    }
}
