/*
 * Mutable holder for one activity entry: an id, an activity type code, a description and a resId,
 * with plain getters and setters and no checks; the int fields read 0 and desc reads null until
 * set.
 */
package com.solvifen.accounting.model;

public class ActivityItem {

    private int activityType;
    private String desc;
    private int id;
    private int resId;

    public int getActivityType() {
        return activityType;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
