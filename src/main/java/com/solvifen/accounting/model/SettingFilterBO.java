/*
 * Holds an optional filter made of a start time, an end time, a user id and an activity type. The
 * filter can be parcelled or turned into a URL query string. Every field is boxed and may be null.
 * toQuery puts all four into a map, buildQueryString drops the null ones and joins the rest as
 * key=value pairs, and toQuery then strips the leading separator.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SettingFilterBO implements Parcelable {
    public static final Parcelable.Creator<SettingFilterBO> CREATOR = new SettingFilterBOCreator();

    private Long start;
    private Long until;
    private Integer uid;
    private Integer activityType;

    public SettingFilterBO() {

    }

    protected SettingFilterBO(Parcel in) {
        // All four fields are read with readValue to match writeValue, so a filter with unset
        // fields comes back with the same nulls.
        start = (Long) in.readValue(Long.class.getClassLoader());
        until = (Long) in.readValue(Long.class.getClassLoader());
        uid = (Integer) in.readValue(Integer.class.getClassLoader());
        activityType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(start);
        dest.writeValue(until);
        dest.writeValue(uid);
        dest.writeValue(activityType);
    }

    /**
     * Appends &key=value for each non-null entry, using the value's toString. Pairs come out in
     * the HashMap's iteration order, which Java does not fix.
     */
    private String buildQueryString(Map<String, Object> parameters) {
        StringBuilder sb = new StringBuilder();

        Iterator<String> keys = parameters.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = parameters.get(key);
            if (value == null) {
                continue;
            }

            sb.append("&");
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }

        return sb.toString();
    }

    public Integer getActivityType() {
        return activityType;
    }

    public Long getStart() {
        return start;
    }

    public Integer getUid() {
        return uid;
    }

    public Long getUntil() {
        return until;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUntil(Long until) {
        this.until = until;
    }

    public String toQuery() {
        Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("start", start);
        parameters.put("until", until);
        parameters.put("uid", uid);
        parameters.put("activityType", activityType);

        String query = buildQueryString(parameters);
        // Drops the & that buildQueryString puts before the first pair. Example: start=100 and
        // uid=5, with until and activityType null, build &start=100&uid=5 (pair order may vary)
        // and return start=100&uid=5. With all four null the builder yields an empty string and
        // this returns an empty string too.
        return query.length() > 0 ? query.substring(1) : "";
    }
}
