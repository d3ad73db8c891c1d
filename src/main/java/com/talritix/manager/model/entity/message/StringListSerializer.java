/*
 * ActiveAndroid TypeSerializer that stores a list field as a JSON array string and reads it back
 * as ArrayList<String>, using the shared Gson from GsonProvider.
 */
package com.talritix.manager.model.entity.message;

import assistant.common.util.gson.GsonProvider;

import com.activeandroid.serializer.TypeSerializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListSerializer extends TypeSerializer {

	private final Gson mGson = GsonProvider.getGson();

    @Override
    public Class<?> getDeserializedType() {
        // This returns ArrayList. A field type will only
        // match this serializer if it compares equal to that class.
        return ArrayList.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public ArrayList<String> deserialize(Object serialized) {

        ArrayList<String> result = null;

        try {
            String temp = (String) serialized;
			// The anonymous TypeToken keeps String as the element type, which ArrayList.class
			// alone would lose. A cast or parse failure leaves result null. Gson also returns null
			// for "", so a null list saved as "" reads back as null.
			result = mGson.fromJson(temp, new TypeToken<ArrayList<String>>() {}.getType());
        } catch (Exception ex) {}

        return result;
    }

    @Override
    public String serialize(Object data) {

        String result = "";
        try {
			// toJson(data) uses the runtime type of data. A list of non-strings is therefore
			// written as is, but reads back through the String-typed deserialize above.
			result = data == null ? "" : mGson.toJson(data);
        } catch (Exception ex) {}

        return result;
    }
}
