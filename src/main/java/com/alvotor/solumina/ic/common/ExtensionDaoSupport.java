package com.alvotor.solumina.ic.common;

import java.util.Date;

public interface ExtensionDaoSupport {
	/**
	 * Takes the time from the database rather than the application server, so timestamps agree
	 * with other database-written values.
	 */
	public Date selectDBSystemDate();  //Retrieves the current database system date
}
