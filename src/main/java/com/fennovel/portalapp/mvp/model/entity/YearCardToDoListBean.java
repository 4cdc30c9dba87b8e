/*
 * Models a to-do list response: the wrapper holds a RetBean with two counts and a list of entries.
 * Each entry has a title, two messages, a button label, an image, a creation date and a
 * TargetBean. Members only store and return fields.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.jess.arms.base.BaseItem;
import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class YearCardToDoListBean extends BaseResponse {

    private RetBean ret;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {

        /**
         * bulkheadSize and size are set independently, and nothing ties size to the length of
         * maps, so callers that need the entry count should check the list itself.
         */
        private int bulkheadSize;
        private int size;

        /**
         * Despite its name, this is a List of ListBean entries; it is null until setMaps is
         * called.
         */
        private List<ListBean> maps;

        public void setBulkheadSize(int bulkheadSize) {
            this.bulkheadSize = bulkheadSize;
        }

        public void setMaps(List<ListBean> maps) {
            this.maps = maps;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<ListBean> getMaps() {
            return maps;
        }

        public int getSize() {
            return size;
        }

        public int getBulkheadSize() {
            return bulkheadSize;
        }

        public static class ListBean extends BaseItem {

            private TargetBean target;
            private String todoMsg2;
            private String btn;
            private String createDate;
            private String img;
            private String title;
            private String todoMsg;


            public void setBtn(String btn) {
                this.btn = btn;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTodoMsg(String todoMsg) {
                this.todoMsg = todoMsg;
            }

            public void setTodoMsg2(String todoMsg2) {
                this.todoMsg2 = todoMsg2;
            }

            public TargetBean getTarget() {
                return target;
            }

            public String getImg() {
                return img;
            }


            public String getTodoMsg2() {
                return todoMsg2;
            }


            public String getTodoMsg() {
                return todoMsg;
            }

            public String getTitle() {
                return title;
            }

            public String getBtn() {
                return btn;
            }

            public String getCreateDate() {
                return createDate;
            }


        }
    }
}
