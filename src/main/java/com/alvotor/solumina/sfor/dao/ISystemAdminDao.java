package com.alvotor.solumina.sfor.dao;

/**
 * Declares methods for selects related to system administration
 */
public interface ISystemAdminDao 
{
	/**
	 * Determine if a user is assigned to a specified work center
	 */
	boolean selectUserWorkCenterExists(String userId, String assignedLocationId);
	
	/**
	 * Selects the location id for a given location descriptor.
	 */
	String selectLocationId(String workLocation);
}
