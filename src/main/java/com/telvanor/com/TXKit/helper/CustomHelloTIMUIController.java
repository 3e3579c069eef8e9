/*
 * Draws a CustomHelloMessage inside a chat message view and makes it tappable. The text is shown,
 * and a tap opens the message's link only when it is an http or https URI with a host; otherwise
 * the tap shows an unsupported-message toast.
 */
package com.telvanor.com.TXKit.helper;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseAppLication;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

public class CustomHelloTIMUIController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    /**
     * Uses the application context for inflation. The parent view group receives the content view
     * before its text is filled.
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data) {
        //消息布局示例
        LayoutInflater inflater = LayoutInflater.from(BaseAppLication.getInstanceKit());//获取LayoutInflater实例
        // Inflated without a root; the parent attaches it through addMessageContentView.
        View view = inflater.inflate(R.layout.test_custom_message_layout1, null, false);//调用inflate方法加载布局
        parent.addMessageContentView(view);//parent添加指定的view
        TextView txt = view.findViewById(R.id.test_custom_message_tv);
        // A null message shows the unsupported text, and its tap only logs and toasts.
        if (data == null) {
            txt.setText("不支持的自定义消息");
        } else {
            txt.setText(data.text);
        }
        view.setClickable(true);
        //消息事件示例
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    Log.e(TAG, "Do what?");
                    ToastUtil.toastShortMessage("不支持的自定义消息");
                } else {
                    // A null link gives a null URI, which isWebLink rejects.
                    Uri uri = data.link == null ? null : Uri.parse(data.link);
                    if (!isWebLink(uri)) {
                        Log.e(TAG, "Unsupported link");
                        ToastUtil.toastShortMessage("不支持的自定义消息");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(uri);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseAppLication.getInstanceKit().startActivity(intent);//intent在这里使用的作用是实现一次界面的跳转
                }
            }
        });
    }

    private static boolean isWebLink(Uri uri) {
        if (uri == null || uri.getScheme() == null || uri.getHost() == null || uri.getHost().isEmpty()) {
            return false;
        }
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
