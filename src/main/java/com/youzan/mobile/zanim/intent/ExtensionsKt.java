package com.youzan.mobile.zanim.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 1, 10},
        bv = {1, 0, 2},
        k = 2,
        d1 = {"\0$\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\u001a\u0014\u0010\0\u001a\u0004\u0018\u00010\u0001*\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a*\u0010\u0004\u001a\n \u0006*\u0004\u0018\u0001H\u0005H\u0005\"\u0006\b\0\u0010\u0005\u0018\u0001*\u00020\u00072\u0006\u0010\b\u001a\u00020\tH\u0086\b\u00a2\u0006\u0002\u0010\n\u001a\f\u0010\u000b\u001a\u00020\f*\u0004\u0018\u00010\t\u00a8\u0006\r"},
        d2 = {"checkActivityAvailable", "Landroid/content/Intent;", "context", "Landroid/content/Context;", "fromJsonKT", "T", "kotlin.jvm.PlatformType", "Lcom/google/gson/Gson;", "json", "", "(Lcom/google/gson/Gson;Ljava/lang/String;)Ljava/lang/Object;", "isEmptyOrNull", "", "library_release"}
)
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
        return TextUtils.isEmpty((CharSequence) text);
    }
}
