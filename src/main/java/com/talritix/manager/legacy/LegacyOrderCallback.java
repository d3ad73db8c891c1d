/*
 * Declares one fetch keyed by the orderId string; marked deprecated.
 */
package com.talritix.manager.legacy;

/**
 * 运单：按运单号取运单详情。
 */
@Deprecated
public interface LegacyOrderCallback {
    void fetchOrder(String orderId);
}
