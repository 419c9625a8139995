/*
 * Declares paged lookups of BIS log and reply table rows, filtered by table name, transaction
 * status and date range, plus a matching row count.
 */
package com.alvotor.solumina.admin.bis;

import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfbis.domain.ReplyTables;

import java.util.Date;
import java.util.List;

public interface BISAdminUtilsDao {

	public List<LogTables> getBISLogTableEntries(String bisLogTable, String transactionStatus, Date fromDate, Date toDate, int maxResultSize, int currentPageNumber);

	public List<ReplyTables> getBISReplyLogTableEntries(String bisReplyTable, String transactionStatus, Date fromDate, Date toDate, int maxResultSize, int currentPageNumber);

	/**
	 * Takes the same filters as the two paged lookups, so its count can size their pages.
	 */
	public int getRecordsCount(String bisTable, String transactionStatus, Date fromDate, Date toDate);

}
