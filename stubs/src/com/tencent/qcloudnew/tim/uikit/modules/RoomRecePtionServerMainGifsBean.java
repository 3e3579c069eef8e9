// Stands in for the TUIKit library copy: a server-wide gift notice (code 23) from the IM, posted on EventBus.
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

public class RoomRecePtionServerMainGifsBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String giftName;
        private String giftNum;
        private String giftTexiao;
        private String songliUserNiCheng;
        private String songliUserPic;
        private String shouliUserNiCheng;

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNum() {
            return giftNum;
        }

        /** Address of the gift's effect file. */
        public String getGiftTexiao() {
            return giftTexiao;
        }

        public String getSongliUserNiCheng() {
            return songliUserNiCheng;
        }

        public String getSongliUserPic() {
            return songliUserPic;
        }

        public String getShouliUserNiCheng() {
            return shouliUserNiCheng;
        }
    }
}
