package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Data access for transaction log rows that are waiting to be dispatched, and for the text stored
 * with them.
 */
public interface IBISServiceDao {
	/**
	 * userConnectionId is used to format the REF2 values for the client.
	 */
	public List getBISTransactionLogsForDispatch(String whereClause, String userConnectionId);
	/**
	 * columnName names the column that the text is read from; transctionId selects the row.
	 */
	public String getTextDataForBisLog(String columnName, String transctionId);
}
