/*
 * Empty Serializable type; it declares no fields or methods.
 */
package com.talritix.manager.model.entity.loan;

import java.io.Serializable;

public class MMLoanManYiOpen implements Serializable {

}
