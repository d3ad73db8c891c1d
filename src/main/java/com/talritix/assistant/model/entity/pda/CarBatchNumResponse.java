package com.talritix.assistant.model.entity.pda;

import com.google.gson.annotations.SerializedName;

/**
 * A new truck batch number from the server.
 */
public class CarBatchNumResponse {

    @SerializedName("car_batch")
    public String carBatch;
}
