/*
 * Lazily builds one shared Gson with CollectionAdapterFactory registered and hands it out through
 * getGson and its three aliases, which all return the same instance. isValidJson accepts only text
 * that parses to an object or an array.
 */
package assistant.common.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.internal.ConstructorConstructor;

import java.lang.reflect.Type;
import java.util.Collections;

/**
 * 全局共用的 Gson 实例；集合字段由 CollectionAdapterFactory 宽松解析。
 */
public class GsonProvider {
    /**
     * volatile lets the double-checked locking in getGson publish a fully built instance to other
     * threads.
     */
    private static volatile Gson gson;

    private GsonProvider() {
    }

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    ConstructorConstructor constructorConstructor =
                            new ConstructorConstructor(Collections.<Type, InstanceCreator<?>>emptyMap());
                    gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new CollectionAdapterFactory(constructorConstructor))
                            .create();
                }
            }
        }
        return gson;
    }

    public static Gson get() {
        return getGson();
    }

    public static Gson gson() {
        return getGson();
    }

    public static Gson getInstance() {
        return getGson();
    }

    /**
     * 是否为 JSON 对象或数组。
     */
    public static boolean isValidJson(String json) {
        if (json == null) {
            return false;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            // Primitives such as 42 or a quoted string parse fine but return false; malformed text
            // lands in the catch.
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
