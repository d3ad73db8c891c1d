/*
 * Declares no state, so every instance is interchangeable and carries only its type.
 */
package com.talritix.assistant.model.entity.netorder;

public class NetOrderTransforBusEvent {
}
