/*
 * An empty type with no fields; its class alone carries meaning.
 */
package com.talritix.assistant.model.entity.employee;

public class EventWaybillCancelObsolete {
}
