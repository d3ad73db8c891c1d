/*
 * Has no fields, so it carries nothing but its class identity.
 */
package com.talritix.assistant.model.entity.loan;

public class LoanEventApplySuccess {
}
