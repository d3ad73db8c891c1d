package com.talritix.assistant.model.entity.login;

/**
 * Posted when the assistant has logged in; a marker event with no payload.
 */
public class RxBusEventLoginSuccess {
}
