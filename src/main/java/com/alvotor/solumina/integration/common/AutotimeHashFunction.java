package com.alvotor.solumina.integration.common;

/**
 * Spreads the Autotime attendance traffic over the configured attendance URLs: hashes a
 * transaction id (xid) to a non-negative number, which the caller reduces modulo the number of
 * URLs.
 */
public interface AutotimeHashFunction {

	/**
	 * A non-negative hash of the xid.
	 */
	public int getHashedIndex(String xid);

}
