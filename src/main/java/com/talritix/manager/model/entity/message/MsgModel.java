/*
 * Message record mapped by Gson through the @SerializedName keys. toJson writes it with the shared
 * Gson from GsonProvider, so output follows that instance's settings.
 */
package com.talritix.manager.model.entity.message;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MsgModel {

	@SerializedName("id")
	public String id;

	@SerializedName("img")
	public String img;

	@SerializedName("title")
	public String title;

	@SerializedName("content")
	public String content;

	@SerializedName("type")
	public String type;

	@SerializedName("label")
	public String label;

	public String toJson() {
		Gson gson = GsonProvider.getGson();
		return gson.toJson(this);
	}
}
