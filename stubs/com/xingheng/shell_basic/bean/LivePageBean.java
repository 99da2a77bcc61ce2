// Stand-in for the app shell's basic library: the live page data.
package com.xingheng.shell_basic.bean;

import com.xingheng.contract.bokecc.BokeccLiveReplayInfo;

import java.util.List;

public class LivePageBean {
    private String basepath;
    private List<LiveItemBean> lives;

    public String getBasepath() {
        return basepath;
    }

    public List<LiveItemBean> getLives() {
        return lives;
    }

    public enum TeachCastStatus {
        ORDERED, NOT_ORDER, LIVING, PLAY_BACK_PREPARING, PLAY_BACK_READY
    }

    /**
     * One live, or a month divider (made with the month's label). Ordered by start time.
     */
    public static class LiveItemBean implements Comparable<LiveItemBean> {
        private int id;
        private String title;
        private String teacherName;
        private String teacherImg;
        private long startTime;
        private long endTime;
        private int appointNum;
        private int role;
        private String address;
        private boolean order;
        private LiveTestTopicBean liveTestTopicBean;
        private transient List<BokeccLiveReplayInfo.RecordsBean> recordsBeanList;
        private transient int viewType;
        private transient boolean monthLastItem;
        private transient String month;
        public transient String baseUrl;

        public LiveItemBean() {
        }

        public LiveItemBean(String month) {
            this.month = month;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getAppointNum() {
            return appointNum;
        }

        public int getRole() {
            return role;
        }

        /** The live's room. */
        public String getAddress() {
            return address;
        }

        public LiveTestTopicBean getLiveTestTopicBean() {
            return liveTestTopicBean;
        }

        public void setRecordsBeanList(List<BokeccLiveReplayInfo.RecordsBean> recordsBeanList) {
            this.recordsBeanList = recordsBeanList;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public boolean isMonthLastItem() {
            return monthLastItem;
        }

        public void setMonthLastItem(boolean monthLastItem) {
            this.monthLastItem = monthLastItem;
        }

        public String getMonth() {
            return month;
        }

        /** Booked before the start, live until the end, then a replay once records are attached. */
        public TeachCastStatus getTeachCastStatus() {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                return order ? TeachCastStatus.ORDERED : TeachCastStatus.NOT_ORDER;
            }
            if (now <= endTime) {
                return TeachCastStatus.LIVING;
            }
            return recordsBeanList == null || recordsBeanList.isEmpty()
                    ? TeachCastStatus.PLAY_BACK_PREPARING : TeachCastStatus.PLAY_BACK_READY;
        }

        @Override
        public int compareTo(LiveItemBean other) {
            return Long.compare(startTime, other.startTime);
        }
    }

    public static class LiveTestTopicBean {
        int id;
        String title;
    }
}
