/*
 * Empty Serializable type with no fields or behavior of its own.
 */
package com.talritix.manager.model.entity.loan;

import java.io.Serializable;

public class MMLoanManYi implements Serializable {

}
