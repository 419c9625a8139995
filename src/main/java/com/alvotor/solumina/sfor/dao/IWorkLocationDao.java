package com.alvotor.solumina.sfor.dao;

import java.util.List;

/**
 * Declares methods for selects related to work locations
 */
public interface IWorkLocationDao 
{
	/**
	 * Filters work locations by session user; the no-argument form below takes no user filter.
	 */
	public List selectAssignedWorkLocation(String userId);

	public List selectWorkLocation();

	public boolean isWorkLocationExists(String location);
}
