/*
 * ActiveAndroid TypeSerializer that stores a MsgModel column as a JSON string. deserialize returns
 * null when the stored value is not a String or cannot be parsed, because every exception is
 * swallowed. serialize writes "" both for null data and on failure.
 */
package com.talritix.manager.model.entity.message;

import assistant.common.util.gson.GsonProvider;

import com.activeandroid.serializer.TypeSerializer;
import com.google.gson.Gson;

public class MsgModelSerializer extends TypeSerializer {

	private final Gson mGson = GsonProvider.getGson();

	@Override
	public Class<?> getDeserializedType() {
		return MsgModel.class;
	}

	@Override
	public Class<?> getSerializedType() {
		return String.class;
	}

	@Override
	public MsgModel deserialize(Object serialized) {

		MsgModel result = null;

		try {
			String temp = (String) serialized;
			result = mGson.fromJson(temp, MsgModel.class);
		} catch (Exception ex) {}

		return result;
	}

	@Override
	public String serialize(Object data) {

		String result = "";
		try {
			result = data == null ? "" : mGson.toJson((MsgModel) data);
		} catch (Exception ex) {}

		return result;
	}
}
