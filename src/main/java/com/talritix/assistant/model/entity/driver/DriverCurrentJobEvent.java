/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.talritix.assistant.model.entity.driver;

public class DriverCurrentJobEvent {
}
