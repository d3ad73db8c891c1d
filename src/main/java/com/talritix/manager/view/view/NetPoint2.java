/*
 * Mutable pair of name and code strings; NetPointSelectDialog2 lists these and reports the tapped
 * one.
 */
package com.talritix.manager.view.view;

public class NetPoint2 {

	String name;
	String code;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
