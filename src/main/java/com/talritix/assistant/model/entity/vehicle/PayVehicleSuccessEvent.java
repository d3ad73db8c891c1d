/*
 * Declares no state, so an instance carries nothing but its type.
 */
package com.talritix.assistant.model.entity.vehicle;

public class PayVehicleSuccessEvent {
}
