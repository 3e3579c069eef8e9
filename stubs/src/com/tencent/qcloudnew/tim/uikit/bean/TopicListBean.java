// Stands in for the TUIKit library copy: the server's list of dynamic topics.
package com.tencent.qcloudnew.tim.uikit.bean;

import java.util.List;

public class TopicListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private boolean selector;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** Whether the topic is the one picked in the topic dialog (local state, not from the server). */
        public boolean getSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
