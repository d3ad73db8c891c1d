/*
 * Holds one tracking entry of a vehicle batch, filled by Gson from the id, track_time, detail and
 * operator keys.
 */
package com.talritix.manager.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization computes one from the
 * class shape and any change to the fields changes it. trackTime has a getter but no setter.
 */
public class CarBatchTrackItem implements Serializable{

	@SerializedName("id")
	private String id;

	@SerializedName("track_time")
	private String trackTime;

	@SerializedName("detail")
	private String detail;

	@SerializedName("operator")
	private String operator;

	public String getId(){
		return id;
	}

	public String getTrackTime(){
		return trackTime;
	}

	public String getDetail(){
		return detail;
	}

	public String getOperator(){
		return operator;
	}

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setId(String id) {
        this.id = id;
    }
}
