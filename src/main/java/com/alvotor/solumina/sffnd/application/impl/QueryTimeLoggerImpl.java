package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.application.IQueryTimeLogger;

/**
 * Holds the query response threshold of the slow query log, in milliseconds (the FOUNDATION global
 * configuration parameter SQL_QUERY_TIME_THRESHOLD): the admin console sets the new value when the
 * parameter is changed (SoluminaBeanService.updateQueryResponseThreshold), and refuses one below
 * {@link #MIN_THRESHOLD_ALLOWED}.
 */
public class QueryTimeLoggerImpl implements IQueryTimeLogger {

	/** The lowest threshold the admin console accepts, in milliseconds. */
	public static final long MIN_THRESHOLD_ALLOWED = 100L;

	/**
	 * Volatile, so a threshold written by one thread through the setter is seen by reads on other
	 * threads without locking.
	 */
	private volatile long queryResponseThreshold;

	public void insertQueryTimeLog(String aQuery, String aQueryType, String aQueryOrigin, ParameterHolder aValueMap,
			long aQueryResponseTimeThresholdMillis, long aQueryResponseTimeMillis, String aUser) {
		throw new UnsupportedOperationException("IQueryTimeLogger.insertQueryTimeLog has no caller");
	}

	/**
	 * Stored as given, with no range check; values below MIN_THRESHOLD_ALLOWED are refused only by
	 * the caller.
	 */
	public void setQueryResponseThreshold(long aQueryResponseThreshold) {
		this.queryResponseThreshold = aQueryResponseThreshold;
	}

	public long getQueryResponseThreshold() {
		throw new UnsupportedOperationException("IQueryTimeLogger.getQueryResponseThreshold has no caller");
	}

	public long getMinThresholdAllowed() {
		return MIN_THRESHOLD_ALLOWED;
	}
}
