package com.talritix.assistant.model.entity.pda;

import android.os.Parcel;
import android.os.Parcelable;

public class CarDepartFilterModel implements Parcelable {

	/**
	 * 车次号
	 */
	public String batchNum;
	/**
	 * 途经站点
	 */
	public String route;
	/**
	 * 出场起始时间
	 */
    public String startTime;
    public String startTimeShow;
	/**
	 * 出场截止时间
	 */
    public String endTime;
    public String endTimeShow;
	/**
	 * 车牌号
	 */
	public String truckNum;
	/**
	 * 司机姓名
	 */
	public String driverName;
	/**
	 * 车次状态
	 */
	public String batchStatus;

	public CarDepartFilterModel() {
	}

	protected CarDepartFilterModel(Parcel in) {
		batchNum = in.readString();
		route = in.readString();
		startTime = in.readString();
		startTimeShow = in.readString();
		endTime = in.readString();
		endTimeShow = in.readString();
		truckNum = in.readString();
		driverName = in.readString();
		batchStatus = in.readString();
	}
    
    public static final Creator<CarDepartFilterModel> CREATOR = new Creator<CarDepartFilterModel>() {
		@Override
		public CarDepartFilterModel createFromParcel(Parcel in) {
			return new CarDepartFilterModel(in);
		}

		@Override
		public CarDepartFilterModel[] newArray(int size) {
			return new CarDepartFilterModel[size];
		}
	};
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(batchNum);
		dest.writeString(route);
		dest.writeString(startTime);
		dest.writeString(startTimeShow);
		dest.writeString(endTime);
		dest.writeString(endTimeShow);
		dest.writeString(truckNum);
		dest.writeString(driverName);
		dest.writeString(batchStatus);
	}
}
