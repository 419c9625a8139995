/*
 * Declares two Number lookups for a tool on an order operation step; only the tool-length one also
 * filters by tool data collection status.
 */
package com.alvotor.solumina.sfwid.dao;

public interface IGetProcessToolsSideNotesDao {

	public Number selectMaximumToolLength(String orderId, Number operationKey, Number stepKey, String toolNumber, String toolChange, String toolDataCollectionStatus);
	
	public Number selectMaximumSerialLength(String orderId,
										Number operationKey,
										Number stepKey,
										String toolNumber, String toolChange); 
}
