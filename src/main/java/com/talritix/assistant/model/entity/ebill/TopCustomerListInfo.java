package com.talritix.assistant.model.entity.ebill;

/**
 * The e-bill top customers list. No caller reads its content yet, so it holds no fields.
 */
public class TopCustomerListInfo {
}
