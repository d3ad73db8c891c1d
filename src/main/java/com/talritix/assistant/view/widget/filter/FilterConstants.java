/*
 * Shared string constants in two groups, mode codes and type codes; TYPE_ZERO and TYPE_ONE hold
 * the same strings as MODE_ZERO and MODE_ONE.
 */
package com.talritix.assistant.view.widget.filter;

public class FilterConstants {

    public static final String MODE_ZERO = "0";
    public static final String MODE_ONE = "1";
    public static final String MODE_TWO = "2";
    public static final String EMPTY = "";

    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_DAY = "day";
    public static final String TYPE_MONTH = "month";
}
