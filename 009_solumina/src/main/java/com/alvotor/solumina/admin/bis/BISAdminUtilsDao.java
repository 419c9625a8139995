package com.alvotor.solumina.admin.bis;

import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfbis.domain.ReplyTables;

import java.util.Date;
import java.util.List;

/**
 * Read-side queries over the BIS log and reply tables, each bounded by a start and end date
 * applied to a caller-named column.
 */
public interface BISAdminUtilsDao {

	public List<LogTables> getBISLogTableEntries(String dateFilterColumn, String orderBy, Date sdate, Date edate, int i, int j);

	public List<ReplyTables> getBISReplyLogTableEntries(String dateFilterColumn, String orderBy, Date sdate, Date edate, int i, int j);

	public int getRecordsCount(String dateFilterColumn, String input, Date sdate, Date edate);

}
