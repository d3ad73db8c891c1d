/*
 * Pairs a waybill's sign data with per-field edit and display rules.
 */
package com.talritix.assistant.model.entity.sign;

public class SignInfoResponseModel {

    public SignPropertyModel property;
    public SignInfoModel info;
}
