/*
 * Gson-mapped row of the abnormal list, holding id, number, route ends, type, remark, state and
 * the operations allowed on it. It implements Serializable, and every field is a String or an
 * ArrayList of String.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AbnormalItem implements Serializable {

	@SerializedName("number")
	public String number;

	/*异常对象ID*/
	@SerializedName("id")
	public String abnormalId;

	/**
	 * The key contains a literal pipe; Gson matches it verbatim, so the JSON must use exactly
	 * Order|arr.
	 */
	@SerializedName("Order|arr")
	public String arr;

	@SerializedName("Order|start")
	public String start;

	/*运单点操作列表*/
	@SerializedName("can_op_buttons")
	public ArrayList<String> opTypes;

	@SerializedName("add_company_id")
	public String addCompanyId;

	@SerializedName("add_user_id")
	public String addUserId;

	@SerializedName("add_time")
	public String addTime;

	@SerializedName("abn_type")
	public String abnType;

	@SerializedName("abn_rmk")
	public String remark;

	@SerializedName("state")
	public String state;

}
