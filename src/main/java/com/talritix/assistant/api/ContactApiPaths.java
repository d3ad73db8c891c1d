/*
 * Holds one relative endpoint path for saving a contact, under a lowercase finance module.
 */
package com.talritix.assistant.api;

public interface ContactApiPaths {

    String contactSavePath = "/api/finance/mobile/contact/save";
}
