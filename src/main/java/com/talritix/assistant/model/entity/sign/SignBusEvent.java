/*
 * An empty type whose only information is its class.
 */
package com.talritix.assistant.model.entity.sign;

public class SignBusEvent {
}
