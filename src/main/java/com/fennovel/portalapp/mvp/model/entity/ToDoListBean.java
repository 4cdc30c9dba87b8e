/*
 * Holds a to-do list response: a success flag and a ret payload with a TopNumBean of three
 * counters and a list of ListBean entries. Each ListBean extends BaseItem and carries a title,
 * dates, a read value, a type, a status, a creator name, a TargetBean and one ItemsBean of name
 * and tel strings. All members store and return values without checks, so unset ints read 0 and
 * unset objects read null.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.jess.arms.base.BaseItem;
import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class ToDoListBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * Uses this class's success field, which is false until setSuccess(true) runs.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RetBean {

        private TopNumBean topNum;
        private List<ListBean> list;

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTopNum(TopNumBean topNum) {
            this.topNum = topNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public TopNumBean getTopNum() {
            return topNum;
        }

        /**
         * stayNum, alreadyNum and myNum are independent ints; nothing here keeps them consistent
         * with each other or with the size of the list.
         */
        public static class TopNumBean {

            private int stayNum;
            private int alreadyNum;
            private int myNum;

            public void setAlreadyNum(int alreadyNum) {
                this.alreadyNum = alreadyNum;
            }

            public void setMyNum(int myNum) {
                this.myNum = myNum;
            }

            public void setStayNum(int stayNum) {
                this.stayNum = stayNum;
            }

            public int getStayNum() {
                return stayNum;
            }

            public int getMyNum() {
                return myNum;
            }

            public int getAlreadyNum() {
                return alreadyNum;
            }
        }

        /**
         * Extends BaseItem from the com.jess.arms library, so each entry can also be passed
         * wherever a BaseItem is accepted.
         */
        public static class ListBean extends BaseItem{

            /**
             * An int, not a boolean, with no range check; an entry never given a value reads 0.
             */
            private int isRead;
            private String dates;
            private String title;
            /**
             * A single ItemsBean object rather than a list, and null until setItems is called.
             */
            private ItemsBean items;
            private int todoType;
            private TargetBean target;
            private String status;
            private String createName;

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setDates(String dates) {
                this.dates = dates;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setItems(ItemsBean items) {
                this.items = items;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTodoType(int todoType) {
                this.todoType = todoType;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getDates() {
                return dates;
            }

            public String getTitle() {
                return title;
            }

            public ItemsBean getItems() {
                return items;
            }

            public String getCreateName() {
                return createName;
            }

            public String getStatus() {
                return status;
            }

            public TargetBean getTarget() {
                return target;
            }

            public int getTodoType() {
                return todoType;
            }

            /**
             * Holds a name and a tel string, both null until set; no format check is applied to
             * tel.
             */
            public static class ItemsBean {

                private String name;
                private String tel;

                public void setName(String name) {
                    this.name = name;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public String getName() {
                    return name;
                }

                public String getTel() {
                    return tel;
                }
            }
        }
    }
}
