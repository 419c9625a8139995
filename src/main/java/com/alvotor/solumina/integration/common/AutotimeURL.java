package com.alvotor.solumina.integration.common;

/**
 * The URLs of the Autotime (time and attendance) interfaces, read from the destination
 * definitions (bean {@code autotimeURL}): the attendance URLs, chosen per transaction and skipping
 * the ones found unreachable, and the work order, work order issue and revision delta URLs.
 */
public interface AutotimeURL {

	/**
	 * The first active attendance URL for the transaction id, or "" when none is active.
	 */
	public String getAttendanceInterfaceUrl(String xid);

	/**
	 * The first active attendance URL for the transaction id that answers and is not the skipped
	 * one; URLs that do not answer are marked inactive. "" when none qualifies.
	 */
	public String getValidAttendanceInterfaceUrl(String xid, String skippedUrl);

	/**
	 * Reads the URLs from the database again and marks them all active.
	 */
	public void initialize();

	/**
	 * This is one fixed URL, not chosen per transaction like the attendance URLs.
	 */
	public String getWorkOrderInterfaceURL();

	public String getWorkOrderIssueInterfaceURL();

	public String getWorkOrderRevisionDeltaInterfaceURL();

	/**
	 * The time allowed to connect when a URL is checked, in milliseconds.
	 */
	public int getConnectionTimeout();

	/**
	 * The value is in milliseconds, as for getConnectionTimeout, and applies to the checks made by
	 * getValidAttendanceInterfaceUrl.
	 */
	public void setConnectionTimeout(int timeout);

}
