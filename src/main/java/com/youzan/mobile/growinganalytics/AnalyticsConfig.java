/*
 * Holds one analytics setting, the minimum database limit, read once from the application's
 * manifest meta-data with a fallback default.
 */
package com.youzan.mobile.growinganalytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * 统计配置，可在 AndroidManifest 的 meta-data 中覆盖默认值
 */
public final class AnalyticsConfig {
    public static final Companion Companion = new Companion();

    private static final String META_MINIMUM_DATABASE_LIMIT = "com.youzan.mobile.growinganalytics.MinimumDatabaseLimit";
    /**
     * Equals 20971520.
     */
    private static final int DEFAULT_MINIMUM_DATABASE_LIMIT = 20 * 1024 * 1024;

    private static AnalyticsConfig instance;

    private final long minimumDatabaseLimit;

    private AnalyticsConfig(Bundle metaData) {
        // No meta-data, a missing key or a non-int value all give the default; the int is then
        // stored as a long.
        this.minimumDatabaseLimit = metaData == null ? DEFAULT_MINIMUM_DATABASE_LIMIT
                : metaData.getInt(META_MINIMUM_DATABASE_LIMIT, DEFAULT_MINIMUM_DATABASE_LIMIT);
    }

    public final long getMinimumDatabaseLimit() {
        return this.minimumDatabaseLimit;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final synchronized AnalyticsConfig getInstance(@NotNull Context ctx) {
            // Built on the first call only; later calls return it whatever context they pass.
            if (instance == null) {
                Bundle metaData = null;
                try {
                    ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                    metaData = info.metaData;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                instance = new AnalyticsConfig(metaData);
            }
            return instance;
        }
    }
}
