/*
 * Serializable pair of a downstream value and a segment name read from JSON.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SegmentSug implements Serializable {
    public String downstream;

    @SerializedName("segment_name")
    public String segmentName;
}
