/*
 * Declares one lookup that returns a String for a given user id.
 */
package com.alvotor.solumina.sfor.application;

public interface IUser {
	
	public String getUserName(String userId);

}
