/*
 * Result of sending a chat message: a type code, an untyped payload, error text and an error flag
 * that defaults to false.
 */
package com.talritix.manager.model.entity.message;

public class ChatSendMessageResponse {

    public int type;
    public Object data;
    public String errMsg;
    public boolean isError = false;

}
