/*
 * Represents a user record as an ActiveAndroid row in the User table, with eight @Column fields
 * holding ids, contact data, a level and two codes. fastjson maps uid to the JSON key id through
 * the annotated accessors. copyProperties overwrites one instance's columns with another's, and
 * string2Bitmap turns Base64 text into a Bitmap.
 */
package com.solvifen.accounting.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;

@Table(name = "User")
public class UserBO extends Model {

    @Column
    private String avatarUrl;
    @Column
    private int defaultBookId;

    @Column
    private String discountCode;
    @Column
    private String name;
    @Column
    private String phone;
    @Column
    private String qrCode;
    @Column
    private int uid;

    @Column
    private int vipLevel;


    /**
     * Decodes the Base64 text to bytes and then to a Bitmap. A malformed string throws inside the
     * try and yields null, and BitmapFactory itself returns null when the bytes are not a
     * decodable image, so callers get null whenever either step fails.
     */
    public static Bitmap string2Bitmap(String str) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(str, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Overwrites all eight column fields with the values from anotherBO but leaves the row id kept
     * by Model untouched, so this object keeps its own row identity; a null argument changes
     * nothing.
     */
    public void copyProperties(UserBO anotherBO) {
        if (anotherBO != null) {
            this.uid = anotherBO.uid;
            this.phone = anotherBO.phone;
            this.name = anotherBO.name;
            this.avatarUrl = anotherBO.avatarUrl;
            this.vipLevel = anotherBO.vipLevel;
            this.defaultBookId = anotherBO.defaultBookId;
            this.discountCode = anotherBO.discountCode;
            this.qrCode = anotherBO.qrCode;
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getDefaultBookId() {
        return defaultBookId;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Both uid accessors carry the name id, so JSON that fastjson reads or writes uses the key id
     * for this value rather than uid.
     */
    @JSONField(name = "id")
    public int getUid() {
        return uid;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDefaultBookId(int defaultBookId) {
        this.defaultBookId = defaultBookId;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @JSONField(name = "id")
    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

}
