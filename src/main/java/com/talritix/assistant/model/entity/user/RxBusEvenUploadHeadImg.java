/*
 * An empty class with no state; its type alone tells receivers anything.
 */
package com.talritix.assistant.model.entity.user;

public class RxBusEvenUploadHeadImg {
}
