/*
 * Persists one-time guide flags and the last chosen start and end times of three inventory filters
 * in one private preferences file. Every method reopens the file through the application context
 * and reads with a default of false or 0. Writes use apply, which updates the in-memory values at
 * once, so a value written just before is read back in the same process. clear() wipes every key
 * together.
 */
package assistant.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import assistant.common.util.AppConfig;

/**
 * 引导弹窗是否已显示、各库存筛选页上次选的时间段；退出登录时 clear() 清空。
 */
public class DialogStateManager {

    private static final String NAME = "dialog_state";
    private static final String INTRODUCE_SHOWN = "introduce_shown";
    private static final String LAYER_GUIDE_SHOWN = "layer_guide_shown";
    private static final String DELIVERY_START_TIME = "delivery_start_time";
    private static final String DELIVERY_END_TIME = "delivery_end_time";
    private static final String INCOMING_START_TIME = "incoming_start_time";
    private static final String INCOMING_END_TIME = "incoming_end_time";
    private static final String ALL_START_TIME = "all_start_time";
    private static final String ALL_END_TIME = "all_end_time";

    /**
     * Created lazily under the class lock. It keeps no fields, so all its state lives in the
     * preferences file.
     */
    private static DialogStateManager instance;

    public static synchronized DialogStateManager getInstance() {
        if (instance == null) {
            instance = new DialogStateManager();
        }
        return instance;
    }

    /**
     * Looked up on every call; the platform caches the SharedPreferences instance per file name.
     */
    private SharedPreferences prefs() {
        return AppConfig.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until markIntroduceShown has run, because a missing flag reads as false.
     */
    public boolean shouldShowIntroduce() {
        return !prefs().getBoolean(INTRODUCE_SHOWN, false);
    }

    public void markIntroduceShown() {
        prefs().edit().putBoolean(INTRODUCE_SHOWN, true).apply();
    }

    /**
     * Same pattern for the layer guide: pending until setLayerGuideShown stores true.
     */
    public boolean isLayerGuidePending() {
        return !prefs().getBoolean(LAYER_GUIDE_SHOWN, false);
    }

    public void setLayerGuideShown() {
        prefs().edit().putBoolean(LAYER_GUIDE_SHOWN, true).apply();
    }

    /**
     * Each time getter reads 0 when nothing has been saved; values are stored exactly as callers
     * pass them.
     */
    public long getDeliveryStartTime() {
        return prefs().getLong(DELIVERY_START_TIME, 0L);
    }

    public void setDeliveryStartTime(long time) {
        prefs().edit().putLong(DELIVERY_START_TIME, time).apply();
    }

    public long getDeliveryEndTime() {
        return prefs().getLong(DELIVERY_END_TIME, 0L);
    }

    public void setDeliveryEndTime(long time) {
        prefs().edit().putLong(DELIVERY_END_TIME, time).apply();
    }

    public long getIncomingStartTime() {
        return prefs().getLong(INCOMING_START_TIME, 0L);
    }

    public void setIncomingStartTime(long time) {
        prefs().edit().putLong(INCOMING_START_TIME, time).apply();
    }

    public long getIncomingEndTime() {
        return prefs().getLong(INCOMING_END_TIME, 0L);
    }

    public void setIncomingEndTime(long time) {
        prefs().edit().putLong(INCOMING_END_TIME, time).apply();
    }

    public long getAllStartTime() {
        return prefs().getLong(ALL_START_TIME, 0L);
    }

    public void setAllStartTime(long time) {
        prefs().edit().putLong(ALL_START_TIME, time).apply();
    }

    public long getAllEndTime() {
        return prefs().getLong(ALL_END_TIME, 0L);
    }

    public void setAllEndTime(long time) {
        prefs().edit().putLong(ALL_END_TIME, time).apply();
    }

    /**
     * Removes every key in this file, which makes both guides pending again and resets all times
     * to 0.
     */
    public void clear() {
        prefs().edit().clear().apply();
    }
}
