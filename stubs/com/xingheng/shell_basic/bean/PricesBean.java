// Stand-in for the app shell's basic library: one course price of the course page.
package com.xingheng.shell_basic.bean;

import java.util.List;

public class PricesBean {
    private int id;
    private String name;
    private String memo;
    private boolean ishot;
    private int clickNum;
    private boolean sendTopic;
    private String livevip;
    private transient List<CourseInfo.Teacher> teacherList;
    private transient String imgBaseUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public boolean ishot() {
        return ishot;
    }

    public int getClickNum() {
        return clickNum;
    }

    public boolean isSendTopic() {
        return sendTopic;
    }

    public String getLivevip() {
        return livevip;
    }

    public List<CourseInfo.Teacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<CourseInfo.Teacher> teacherList) {
        this.teacherList = teacherList;
    }

    public String getImgBaseUrl() {
        return imgBaseUrl;
    }

    public void setImgBaseUrl(String imgBaseUrl) {
        this.imgBaseUrl = imgBaseUrl;
    }
}
