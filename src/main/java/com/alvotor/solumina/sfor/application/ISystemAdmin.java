/*
 * Declares one lookup returning a String for a user id and a work location.
 */
package com.alvotor.solumina.sfor.application;

public interface ISystemAdmin {

	public String getSystemAdmin(String userId, String workLocation);

}
