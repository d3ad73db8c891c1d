package com.talritix.assistant.model.entity.trans.monitor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Track replay settings: preset time spans (title and seconds back from now) and the limits of a
 * custom span, all in seconds as text.
 */
public class TransMonitorReplayConfig {

    @SerializedName("options")
    public ArrayList<Option> options = new ArrayList<>();
    @SerializedName("custom")
    public Custom custom = new Custom();

    public static class Option {
        @SerializedName("title")
        public String title;
        @SerializedName("diff")
        public String diff;
    }

    public static class Custom {
        @SerializedName("default_diff")
        public String defaultDiff;
        @SerializedName("max_diff")
        public String maxDiff;
        @SerializedName("min_diff")
        public String minDiff;
    }
}
