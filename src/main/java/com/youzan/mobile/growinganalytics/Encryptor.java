/*
 * Declares an empty final class that has no fields or methods.
 */
package com.youzan.mobile.growinganalytics;

public final class Encryptor {
}
