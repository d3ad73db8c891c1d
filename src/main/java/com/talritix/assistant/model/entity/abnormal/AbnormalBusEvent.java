/*
 * Declares an empty class with no fields or methods, so only its type can tell instances apart.
 */
package com.talritix.assistant.model.entity.abnormal;

public class AbnormalBusEvent {
}
