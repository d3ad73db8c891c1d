/*
 * Gson target for a notice list response: the "list" array of ChatNotifyItem entries plus a "time"
 * string.
 */
package com.talritix.manager.model.entity.message;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoticeListResponse {
	@SerializedName("list")
	public ArrayList<ChatNotifyItem> list;

	@SerializedName("time")
	public String time;
}
