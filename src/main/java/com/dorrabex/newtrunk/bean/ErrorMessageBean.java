/*
 * Models a nested status payload: a top-level status and statusText, one ListBean with a name and
 * a list of UserDataListBean entries, each carrying its own status, stt and their text forms.
 * Every accessor stores or returns references as given, and all three classes are Serializable, so
 * the whole tree serializes as long as the List instance behind userDataList does.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorMessageBean implements Serializable {

    /**
     * Holds a single ListBean, not a collection; the collection is userDataList inside it.
     */
    private ListBean list;
    private String status;

    private String statusText;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ListBean implements Serializable {

        private String name;
        private List<UserDataListBean> userDataList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns null, not an empty list, when nothing was set.
         */
        public List<UserDataListBean> getUserDataList() {
            return userDataList;
        }

        /**
         * Keeps the caller's list reference, not a copy, so later additions to that list show up
         * through getUserDataList.
         */
        public void setUserDataList(List<UserDataListBean> userDataList) {
            this.userDataList = userDataList;
        }

        public static class UserDataListBean implements Serializable {

            private String status;
            private String stt;
            private String statusText;
            private String sttText;

            public String getStt() {
                return stt;
            }

            public void setStt(String stt) {
                this.stt = stt;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public String getSttText() {
                return sttText;
            }

            public void setSttText(String sttText) {
                this.sttText = sttText;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
