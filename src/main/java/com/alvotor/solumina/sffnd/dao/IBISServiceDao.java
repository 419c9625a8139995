package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Data access for transaction log rows that are waiting to be dispatched, and for the text stored
 * with them.
 */
public interface IBISServiceDao {
	/**
	 * userConnectionId sets the order of the returned rows.
	 */
	public List getBISTransactionLogsForDispatch(String whereClause, String userConnectionId);
	/**
	 * transctionId names the column that the text is read from.
	 */
	public String getTextDataForBisLog(String columnName, String transctionId);
}
