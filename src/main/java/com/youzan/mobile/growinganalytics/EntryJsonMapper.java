package com.youzan.mobile.growinganalytics;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

@Metadata(k = 3, mv = {1, 1, 7}, bv = {1, 0, 2}, d1 = "\0\u0010\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0006", d2 = {"toJson", "Lorg/json/JSONObject;", "key", "", "type", "value", "invoke"})
final class EntryJsonMapper extends Lambda<JSONObject> implements Function3<String, String, String, JSONObject> {
    public static final EntryJsonMapper INSTANCE = new EntryJsonMapper();

    EntryJsonMapper() {
        super(3);
    }

    @Override
    @NotNull
    public final JSONObject invoke(@NotNull String key, @NotNull String type, @NotNull String value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", key);
            jsonObject.put("type", type);
            jsonObject.put("data", value);
            return jsonObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
