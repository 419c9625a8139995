/*
 * Declares query timing logs. Each insertQueryTimeLog call records a query with its type, origin,
 * bound values, a threshold, the measured response time and the user. The threshold can be read
 * and set, and getMinThresholdAllowed returns a minimum allowed threshold.
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.sql.ParameterHolder;

public interface IQueryTimeLogger
{
	/**
	 * The threshold and the measured time are both long millisecond values, so the caller supplies
	 * the threshold in force for each entry.
	 */
	public void insertQueryTimeLog(String aQuery, String aQueryType, String aQueryOrigin,
			ParameterHolder aValueMap, long aQueryResponseTimeThresholdMillis, long aQueryResponseTimeMillis,
			String aUser);

	public void setQueryResponseThreshold(long aQueryResponseThreshold);
	
	public long getQueryResponseThreshold();
	
	public long getMinThresholdAllowed();

}
