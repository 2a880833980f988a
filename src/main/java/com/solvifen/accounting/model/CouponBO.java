/*
 * Extends MngBO with coupon terms and parcels them after the parent's fields: a discount amount,
 * an accumulate flag, a minimum order price, creation and expiry times, and a use status. The
 * Parcel constructor and writeToParcel must stay in lockstep, including the one-byte encoding of
 * the boolean.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券Object
 */

public class CouponBO extends MngBO {
	
	private double voucherAmount;			// 优惠价格
	private boolean supportAccumulate;		// 是否累加
	private double minOrderPrice;			// 最小订单价格
	private long createTime;				// 创建时间
	private long expireTime;				// 失效时间
	private int useStatus;					// 使用状态
	
	public CouponBO()
	{
		
	}
	
	public long getCreateTime()
	{
		return createTime;
	}
	
	public long getExpireTime() {
		return expireTime;
	}
	
	public double getMinOrderPrice() {
		return minOrderPrice;
	}
	
	public int getUseStatus() {
		return useStatus;
	}
	
	public double getVoucherAmount() {
		return voucherAmount;
	}
	
	public boolean isSupportAccumulate() {
		return supportAccumulate;
	}
	
	public void setCreateTime(final long createTime)
	{
		this.createTime = createTime;
	}
	
	public void setExpireTime(final long expireTime)
	{
		this.expireTime = expireTime;
	}
	
	public void setMinOrderPrice(double minOrderPrice) {
		this.minOrderPrice = minOrderPrice;
	}
	
	public void setSupportAccumulate(boolean supportAccumulate) {
		this.supportAccumulate = supportAccumulate;
	}
	
	public void setUseStatus(final int useStatus)
	{
		this.useStatus = useStatus;
	}
	
	public void setVoucherAmount(final double voucherAmount)
	{
		this.voucherAmount = voucherAmount;
	}
	
	/**
	 * The flag travels as a byte: any nonzero value reads as true, and writeToParcel only emits 1
	 * or 0.
	 */
	protected CouponBO(Parcel in) {
		super(in);
		voucherAmount = in.readDouble();
		supportAccumulate = in.readByte() != 0;
		minOrderPrice = in.readDouble();
		createTime = in.readLong();
		expireTime = in.readLong();
		useStatus = in.readInt();
	}
	
	/**
	 * Zero, as no file descriptors are parcelled.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent fields first, matching super(in) in the parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeDouble(voucherAmount);
		dest.writeByte((byte) (supportAccumulate ? 1 : 0));
		dest.writeDouble(minOrderPrice);
		dest.writeLong(createTime);
		dest.writeLong(expireTime);
		dest.writeInt(useStatus);
	}
	
	/**
	 * Android looks up this static CREATOR field by name to rebuild coupons from a Parcel.
	 */
	public static final Parcelable.Creator<CouponBO> CREATOR = new CouponBOCreator();
}
