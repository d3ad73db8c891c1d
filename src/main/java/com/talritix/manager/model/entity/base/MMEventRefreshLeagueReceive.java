/*
 * Has no fields or methods; an instance carries only its class.
 */
package com.talritix.manager.model.entity.base;

public class MMEventRefreshLeagueReceive {
}
