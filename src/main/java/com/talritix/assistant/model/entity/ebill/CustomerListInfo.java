package com.talritix.assistant.model.entity.ebill;

/**
 * One page of the e-bill customer list. No caller reads its content yet, so it holds no fields.
 */
public class CustomerListInfo {
}
