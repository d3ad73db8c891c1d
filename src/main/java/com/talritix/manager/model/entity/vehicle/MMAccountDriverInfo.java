/*
 * Carries a driver's account summary (name, phone, amount to settle, a count, a leader flag and
 * certification text) and can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair that must write and read the same fields in the same
 * order.
 */
package com.talritix.manager.model.entity.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

public class MMAccountDriverInfo extends MMModel implements Parcelable {

	/**
	 * Android uses this creator to rebuild instances from a Parcel, so it must stay public,
	 * static, final and named CREATOR.
	 */
	public static final Creator<MMAccountDriverInfo> CREATOR = new Creator<MMAccountDriverInfo>() {
		@Override
		public MMAccountDriverInfo createFromParcel(Parcel in) {
			return new MMAccountDriverInfo(in);
		}

		@Override
		public MMAccountDriverInfo[] newArray(int size) {
			return new MMAccountDriverInfo[size];
		}
	};

	private String carrecord_driver_name = "";					// 司机姓名
	private String carrecord_driver_phone = "";					// 司机电话
	private float settle_todo = 0.0f;							// 待结算金额
	private int total_num = 0;										// 总欠款数目
	private boolean isDriverLeader = false;						// 是否被设置为主要司机
	private String isDriverCerted = "";                         // 是否认证

	public MMAccountDriverInfo() {
	}

	/**
	 * Reads in exactly the order that writeToParcel writes: two strings, a float, an int, a byte
	 * and then a string. A new field must be added at the same position in both methods, or every
	 * later value is read from the wrong bytes.
	 */
	protected MMAccountDriverInfo(Parcel in) {
		carrecord_driver_name = in.readString();
		carrecord_driver_phone = in.readString();
		settle_todo = in.readFloat();
		total_num = in.readInt();
		// The boolean travels as a byte: true is written as 1 and read back as true because 1 !=
		// 0.
		isDriverLeader = in.readByte() != 0;
		isDriverCerted = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(carrecord_driver_name);
		dest.writeString(carrecord_driver_phone);
		dest.writeFloat(settle_todo);
		dest.writeInt(total_num);
		dest.writeByte((byte) (isDriverLeader ? 1 : 0));
		dest.writeString(isDriverCerted);
	}

	public boolean isDriverLeader() {
		return isDriverLeader;
	}

	public void setDriverLeader(boolean driverLeader) {
		isDriverLeader = driverLeader;
	}

	public String getCarrecord_driver_name() {
		return carrecord_driver_name;
	}

	public void setCarrecord_driver_name(String carrecord_driver_name) {
		this.carrecord_driver_name = carrecord_driver_name;
	}

	public String getCarrecord_driver_phone() {
		return carrecord_driver_phone;
	}

	public void setCarrecord_driver_phone(String carrecord_driver_phone) {
		this.carrecord_driver_phone = carrecord_driver_phone;
	}

	public float getSettle_todo() {
		return settle_todo;
	}

	public void setSettle_todo(float settle_todo) {
		this.settle_todo = settle_todo;
	}

	public int getTotal_num() {
		return total_num;
	}

	public void setTotal_num(int total_num) {
		this.total_num = total_num;
	}

	public String getIsDriverCerted() {
		return isDriverCerted;
	}

	public void setIsDriverCerted(String isDriverCerted) {
		this.isDriverCerted = isDriverCerted;
	}
}
