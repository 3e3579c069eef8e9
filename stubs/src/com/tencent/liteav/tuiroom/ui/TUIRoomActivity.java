// Stand-in for the TUIRoom module (com.tencent.liteav.tuiroom): its entry screen (create or join a meeting),
// plain: started without a room, it shows just its title.
package com.tencent.liteav.tuiroom.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TUIRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("TUIRoom");
        setContentView(text);
    }
}
