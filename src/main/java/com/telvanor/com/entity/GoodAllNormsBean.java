/*
 * Response holder for grouped options: data holds a list of NormsGroupBean, each a named group
 * with its own list of ItemsBean entries. Each entry carries an id, a name and a selector flag.
 * The classes only store and return references, so nothing here keeps at most one item selected
 * per group or checks ids for duplicates.
 */
package com.telvanor.com.entity;

import java.util.List;

public class GoodAllNormsBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NormsGroupBean> normsGroup;

        public List<NormsGroupBean> getNormsGroup() {
            return normsGroup;
        }

        public void setNormsGroup(List<NormsGroupBean> normsGroup) {
            this.normsGroup = normsGroup;
        }

        public static class NormsGroupBean {

            private String name;
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {

                private String id;
                private String name;
                /**
                 * Defaults to false. As a plain field, any number of items in a group can be true
                 * at once, so single-choice behaviour must be enforced by whatever code sets it.
                 */
                private boolean selector;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean getSelector() {
                    return selector;
                }

                public void setSelector(boolean selector) {
                    this.selector = selector;
                }
            }
        }
    }
}
