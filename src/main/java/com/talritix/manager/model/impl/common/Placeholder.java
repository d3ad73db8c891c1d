/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.talritix.manager.model.impl.common;

public class Placeholder {
}
