/*
 * Holds a title and description pair, with accessors and a string form meant for debugging output.
 */
package com.solvifen.accounting.model;

public class SettingItem {
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Produces output of the form SettingBO{title='Currency', desc='USD'}; a null field prints as
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "SettingBO{" + "title='" + title + '\'' + ", desc='" + desc + '\''
                + '}';
    }
}
