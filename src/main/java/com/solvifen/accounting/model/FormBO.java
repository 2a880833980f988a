/*
 * Represents one row of an income and expense report, keyed by type or by month. A row is built
 * from JSON or from a monthly template and passed around by Parcel or Java serialization.
 * generateMonthlyFormList creates twelve empty month slots. initProfitFormData then swaps matching
 * profit rows into those slots and folds each slot's net value into the row.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FormBO implements Parcelable, Serializable {
    public static final Creator<FormBO> CREATOR = new FormBOCreator();
    private Integer id;
    private Integer inoutTypeId;
    private String inoutTypeName;
    private double income;
    private double expense;
    private double netValue;
    private int formType;
    /**
     * Month number; generateMonthlyFormList sets 1 to 12, and initProfitFormData uses month - 1 as
     * the list index.
     */
    private int month;

    private double percent;

    protected FormBO(Parcel in) {
        // readValue pairs with writeValue, so a null id or type id survives the round trip.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        inoutTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        inoutTypeName = in.readString();
        income = in.readDouble();
        expense = in.readDouble();
        netValue = in.readDouble();
        formType = in.readInt();
        month = in.readInt();
        percent = in.readDouble();
    }

    public FormBO() {
    }

    public static List<FormBO> generateMonthlyFormList() {
        List<FormBO> formBOList = new ArrayList<>();
        // Index i - 1 holds month i, the layout that initProfitFormData relies on.
        for (int i = 1; i <= 12; i++) {
            FormBO formBO = new FormBO();
            formBO.setMonth(i);
            formBOList.add(formBO);
        }
        return formBOList;
    }

    public static void initProfitFormData(List<FormBO> formBOList, List<FormBO> profitFormBOList) {
        // If either list is null there is nothing to merge, and the slots are left unchanged.
        if (formBOList == null || profitFormBOList == null) return;
        for (FormBO profitFormBO : profitFormBOList) {
            int month = profitFormBO.getMonth();
            // month must lie between 1 and the list size, otherwise List.get throws
            // IndexOutOfBoundsException.
            FormBO formBO = formBOList.get(month - 1);
            profitFormBO.setNetValue(profitFormBO.getNetValue() + formBO.getNetValue());
            // The slot now holds the profit row itself, so a second profit row for the same month
            // adds onto the first. For example, with a slot net of 100 and profit rows of 50 and
            // 20, the results are 150 and then 170.
            formBOList.set(month - 1, profitFormBO);
        }
    }

    public FormBO(JSONObject json) {
        // optInt yields 0 when the key inoutTypedId is absent, so this path never leaves the boxed
        // field null. optDouble gives NaN for a missing amount key. id, formType, month and
        // percent keep their defaults.
        inoutTypeId = json.optInt("inoutTypedId");
        inoutTypeName = json.optString("inoutTypeName");
        income = json.optDouble("increase");
        expense = json.optDouble("decrease");
        netValue = json.optDouble("netValue");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Named decrease but backed by expense; increase and income pair the same way.
     */
    public double getDecrease() {
        return expense;
    }

    public int getFormType() {
        return formType;
    }

    public Integer getId() {
        return id;
    }

    public double getIncrease() {
        return income;
    }

    public Integer getInoutTypeId() {
        return inoutTypeId;
    }

    public String getInoutTypeName() {
        return inoutTypeName;
    }

    public int getMonth() {
        return month;
    }

    public double getNetValue() {
        return netValue;
    }

    public double getPercent() {
        return percent;
    }

    public void setDecrease(double decrease) {
        this.expense = decrease;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncrease(double increase) {
        this.income = increase;
    }

    public void setInoutTypeId(Integer inoutTypeId) {
        this.inoutTypeId = inoutTypeId;
    }

    public void setInoutTypeName(String inoutTypeName) {
        this.inoutTypeName = inoutTypeName;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.inoutTypeId);
        dest.writeString(this.inoutTypeName);
        dest.writeDouble(this.income);
        dest.writeDouble(this.expense);
        dest.writeDouble(this.netValue);
        dest.writeInt(this.formType);
        dest.writeInt(this.month);
        dest.writeDouble(this.percent);
    }
}
