/*
 * Carries one stock document and moves it between Android components as a Parcel. It holds the ids
 * of the business unit, storage, accounts, supplier, staff, department, project and in/out type,
 * plus a time, activity type, comment, total, attachment link, package type and three lists of
 * GoodsItemBO lines. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order, and each goods list is written through every GoodsItemBO's own writeToParcel. Nullable
 * references are boxed Integers sent with writeValue, while id, activityTime, activityType and
 * totalAmount are primitives and always present.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StorageBO implements Parcelable {
    public static final Parcelable.Creator<StorageBO> CREATOR = new StorageBOCreator();

    private int id;
    /**
     * Boxed ids may be null to mean unset. writeValue and readValue keep that null across a
     * Parcel, which writeInt could not do without throwing on unboxing.
     */
    private Integer businessUnitId;
    private Integer storageId;
    private Integer accountId;
    private Integer borrowPaymentAccountId;
    private Integer borrowSupplierId;
    private Integer staffId;
    private Integer departmentId;
    private long activityTime;
    private int activityType;
    private String comment;
    private Integer projectId;
    /**
     * totalAmount is stored as given; nothing here sums it from the item lists.
     */
    private double totalAmount;
    private String attachmentUrl;
    private Integer packageType;
    /**
     * Three separate line lists. The getters and setters hand over the list objects themselves, so
     * a caller that changes a returned list also changes this document.
     */
    private List<GoodsItemBO> items;
    private List<GoodsItemBO> formItems;
    private List<GoodsItemBO> toItems;
    private Integer inoutTypeId;

    public StorageBO() {

    }

    /**
     * Field-by-field mirror of writeToParcel. A new field must go in at the same position in both
     * methods, or every later value is read from the wrong bytes.
     */
    protected StorageBO(Parcel in) {
        id = in.readInt();
        businessUnitId = (Integer) in.readValue(Integer.class.getClassLoader());
        storageId = (Integer) in.readValue(Integer.class.getClassLoader());
        accountId = (Integer) in.readValue(Integer.class.getClassLoader());
        borrowPaymentAccountId = (Integer) in.readValue(Integer.class.getClassLoader());
        borrowSupplierId = (Integer) in.readValue(Integer.class.getClassLoader());
        staffId = (Integer) in.readValue(Integer.class.getClassLoader());
        departmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        activityTime = in.readLong();
        activityType = in.readInt();
        comment = in.readString();
        projectId = (Integer) in.readValue(Integer.class.getClassLoader());
        totalAmount = in.readDouble();
        attachmentUrl = in.readString();
        packageType = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList builds each element through GoodsItemBO.CREATOR and returns null
        // when writeTypedList was given a null list, so a null items, formItems or toItems list
        // stays null.
        items = in.createTypedArrayList(GoodsItemBO.CREATOR);
        formItems = in.createTypedArrayList(GoodsItemBO.CREATOR);
        toItems = in.createTypedArrayList(GoodsItemBO.CREATOR);
        // inoutTypeId is read last because writeToParcel writes it last, after the three lists.
        inoutTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeValue(businessUnitId);
        dest.writeValue(storageId);
        dest.writeValue(accountId);
        dest.writeValue(borrowPaymentAccountId);
        dest.writeValue(borrowSupplierId);
        dest.writeValue(staffId);
        dest.writeValue(departmentId);
        dest.writeLong(activityTime);
        dest.writeInt(activityType);
        dest.writeString(comment);
        dest.writeValue(projectId);
        dest.writeDouble(totalAmount);
        dest.writeString(attachmentUrl);
        dest.writeValue(packageType);
        // Each list is written as a count followed by a marker and the writeToParcel output for
        // every element; a null list is written as a count of -1.
        dest.writeTypedList(items);
        dest.writeTypedList(formItems);
        dest.writeTypedList(toItems);
        dest.writeValue(inoutTypeId);
    }

    public Integer getAccountId() {
        return accountId;
    }

    public long getActivityTime() {
        return activityTime;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public Integer getBorrowPaymentAccountId() {
        return borrowPaymentAccountId;
    }

    public Integer getBorrowSupplierId() {
        return borrowSupplierId;
    }

    public Integer getBusinessUnitId() {
        return businessUnitId;
    }

    public String getComment() {
        return comment;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public List<GoodsItemBO> getFormItems() {
        return formItems;
    }

    public int getId() {
        return id;
    }

    public Integer getInoutTypeId() {
        return inoutTypeId;
    }

    public List<GoodsItemBO> getItems() {
        return items;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public Integer getStorageId() {
        return storageId;
    }

    public List<GoodsItemBO> getToItems() {
        return toItems;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setBorrowPaymentAccountId(Integer borrowPaymentAccountId) {
        this.borrowPaymentAccountId = borrowPaymentAccountId;
    }

    public void setBorrowSupplierId(Integer borrowSupplierId) {
        this.borrowSupplierId = borrowSupplierId;
    }

    public void setBusinessUnitId(Integer businessUnitId) {
        this.businessUnitId = businessUnitId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setFormItems(List<GoodsItemBO> formItems) {
        this.formItems = formItems;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInoutTypeId(Integer inoutTypeId) {
        this.inoutTypeId = inoutTypeId;
    }

    public void setItems(List<GoodsItemBO> items) {
        this.items = items;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setStaffId(Integer staffId) {
        this.staffId = staffId;
    }

    public void setStorageId(Integer storageId) {
        this.storageId = storageId;
    }

    public void setToItems(List<GoodsItemBO> toItems) {
        this.toItems = toItems;
    }

    /**
     * totalAmount is primitive, so a document that never had it set reports 0.0 rather than null.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
