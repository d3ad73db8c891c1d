package com.youzan.mobile.zanim.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExtensionsKt {
    @Nullable
    public static final Intent checkActivityAvailable(@NotNull Intent intent, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(intent, "$receiver");
        Intrinsics.checkParameterIsNotNull(context, "context");
        intent.setPackage(context.getPackageName());
        return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
    }

    private static final <T> T fromJsonKT(@NotNull Gson gson, String json) {
        Intrinsics.needClassReification();
        return gson.fromJson(json, new TypeToken<T>() {}.getType());
    }

    public static final boolean isEmptyOrNull(@Nullable String text) {
        return TextUtils.isEmpty(text);
    }
}
