/*
 * Runs paged, filtered reads of BIS log and reply-log tables on a table whose name the caller
 * passes in. All three methods build the same optional WHERE clause. The transaction status must
 * match unless it is "ALL", and the timestamp must lie inside the given bounds, both ends
 * inclusive. The count method returns the total number of rows that match. The two list methods
 * return one page of rows, newest first, using ROWNUM numbering and mapping each row into a
 * LogTables or ReplyTables object.
 */
package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfbis.domain.ReplyTables;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * DAO functionality needed by Admin BIS components - reads BIS log and reply log tables
 */
public class BISAdminUtilsDaoImpl extends JdbcDaoSupport implements BISAdminUtilsDao {
	/**
	 * Used only to wrap the long text columns into CLOB values while rows are mapped into domain
	 * objects.
	 */
	private DAO dao = SoluminaServiceLocator.getDAO();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getRecordsCount(final String bisTable, final String transactionStatus, final Date fromDate,
			final Date toDate) {

		// The table name is pasted into the SQL text rather than bound as a parameter, so the
		// caller must supply an existing table name.
		StringBuilder selectSql = new StringBuilder().append("SELECT COUNT(*) FROM ").append(
				"    " + bisTable + " ");

		ParameterHolder parameters = new ParameterHolder();

		// based on search criteria append additional parameters/where clauses
		if ((!StringUtils.equals(transactionStatus, "ALL")) || (fromDate != null) || (toDate != null)) {
			// Set once a condition has been written, so that each later condition is prefixed with
			// AND; this yields "status AND from AND to" in whatever combination is present.
			boolean isAndNeeded = false;
			selectSql.append("    WHERE ");

			// A null status is not equal to "ALL", so it still adds the condition, bound to null.
			if (!StringUtils.equals(transactionStatus, "ALL")) {
				selectSql.append("  TRANSACTION_STATUS = ?  ");
				parameters.addParameter(transactionStatus);
				isAndNeeded = true;
			}

			if (null != fromDate) {
				if (isAndNeeded) {
					selectSql.append(" AND ");
				}
				selectSql.append("  TIME_STAMP >= ?  ");
				parameters.addParameter(fromDate);
				isAndNeeded = true;
			}

			// The upper bound is the last condition, so isAndNeeded is not updated after it.
			if (null != toDate) {
				if (isAndNeeded) {
					selectSql.append(" AND ");
				}
				selectSql.append("  TIME_STAMP <= ? ");
				parameters.addParameter(toDate);
			}
		}

		// Parameters were added in the same order as their placeholders, which is what lets
		// positional binding line up.
		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<LogTables> getBISLogTableEntries(final String bisLogTable, final String transactionStatus,
			final Date fromDate, final Date toDate, final int maxResultSize, final int currentPageNumber) {

		List<LogTables> list = new ArrayList<LogTables>();

		int rowNum = 0;

		// Three nested queries. The innermost one filters and sorts by TIME_STAMP, the middle one
		// numbers the sorted rows as RN, and the outer one filters on RN. ROWNUM is assigned
		// before ORDER BY within a single query, so numbering must happen outside the sort.
		StringBuilder selectSql = new StringBuilder().append("SELECT * FROM ").append("( SELECT ")
				.append("    A.* ,  ").append("    ROWNUM RN ").append("FROM  ").append("   ( SELECT ")
				.append("        TRANSACTION_ID,  ").append("        UPDT_USERID,  ").append("        TIME_STAMP,  ")
				.append("        LAST_ACTION,  ").append("        TRANSACTION_STATUS,  ")
				.append("        SERVICE_NAME,  ").append("        MESSAGE_ID,  ").append("        MESSAGE_DATE,  ")
				.append("        MESSAGE_TEXT,   ").append("        ERROR_TEXT,  ").append("        WARNING_TEXT,  ")
				.append("        REF1,  ").append("        REF2,  ").append("        REF3,  ")
				.append("        REF4,  ").append("        REF5,  ").append("        JMS_MESSAGE_ID ")
				.append("FROM  ").append("    " + bisLogTable + " ");

		ParameterHolder parameters = new ParameterHolder();

		// based on search criteria append additional parameters/where clauses
		if ((!StringUtils.equals(transactionStatus, "ALL")) || (fromDate != null) || (toDate != null)) {
			boolean isAndNeeded = false;
			selectSql.append("    WHERE ");

			if (!StringUtils.equals(transactionStatus, "ALL")) {
				selectSql.append("    TRANSACTION_STATUS = ? ");
				parameters.addParameter(transactionStatus);
				isAndNeeded = true;
			}

			if (null != fromDate) {
				if (isAndNeeded) {
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP >= ?  ");
				parameters.addParameter(fromDate);
				isAndNeeded = true;
			}

			if (null != toDate) {
				if (isAndNeeded) {
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP <= ?  ");
				parameters.addParameter(toDate);
			}
		}

		// Closes the inner and middle subqueries; the page filter below can only refer to RN from
		// outside them.
		selectSql.append("    ORDER BY TIME_STAMP DESC ) A ) ");

		// With a page size of 0 or 1 no RN filter is added, and every matching row is returned.
		if (maxResultSize > 1) {
			selectSql.append("    WHERE ");

			if (currentPageNumber > 0) {
				selectSql.append("    RN > ? AND ");
				// Example: page size 10 and page 3 give rowNum 20, so the filter becomes RN > 20
				// AND RN <= 30, which selects rows 21 to 30. A page number of 0 or below skips
				// this block and leaves only RN <= page size, which is the first page.
				rowNum = maxResultSize * (currentPageNumber - 1);
				parameters.addParameter(rowNum);
			}
			selectSql.append("    RN <= ? ");
			parameters.addParameter(rowNum + maxResultSize);
		}

		// Each row comes back as a map keyed by column name; the casts below depend on the driver
		// returning String and Date for these columns.
		List<Map<String, Object>> logTableList = queryForList(selectSql.toString(), parameters);

		if (logTableList.size() > 0) {
			Iterator<Map<String, Object>> listIterator = logTableList.listIterator();

			while (listIterator.hasNext()) {
				Map<String, Object> logTableMap = listIterator.next();

				// The constructor arguments are positional, so their order must match the
				// LogTables constructor exactly; the three text columns are converted to CLOBs.
				LogTables logTable = new LogTables((String) logTableMap.get("TRANSACTION_ID"),
						(String) logTableMap.get("UPDT_USERID"), (Date) logTableMap.get("TIME_STAMP"),
						(String) logTableMap.get("LAST_ACTION"), (String) logTableMap.get("TRANSACTION_STATUS"),
						(String) logTableMap.get("SERVICE_NAME"), (String) logTableMap.get("MESSAGE_ID"),
						(Date) logTableMap.get("MESSAGE_DATE"),
						dao.createClob((String) logTableMap.get("MESSAGE_TEXT")),
						dao.createClob((String) logTableMap.get("ERROR_TEXT")),
						dao.createClob((String) logTableMap.get("WARNING_TEXT")), (String) logTableMap.get("REF1"),
						(String) logTableMap.get("REF2"), (String) logTableMap.get("REF3"),
						(String) logTableMap.get("REF4"), (String) logTableMap.get("REF5"),
						(String) logTableMap.get("JMS_MESSAGE_ID"));

				list.add(logTable);
			}
		}

		return list;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ReplyTables> getBISReplyLogTableEntries(final String bisReplyTable, final String transactionStatus,
			final Date fromDate, final Date toDate, final int maxResultSize, final int currentPageNumber) {

		List<ReplyTables> list = new ArrayList<ReplyTables>();

		int rowNum = 0;

		// Same three-level ROWNUM structure as the log query, selecting the reply-log columns
		// instead.
		StringBuilder selectSql = new StringBuilder().append("SELECT * FROM ").append("( SELECT ")
				.append("    A.* ,  ").append("    ROWNUM RN ").append("FROM  ").append("( SELECT ")
				.append("    TRANSACTION_ID,  ").append("    UPDT_USERID,  ").append("    TIME_STAMP,  ")
				.append("    LAST_ACTION,  ").append("    TRANSACTION_STATUS,  ").append("    SERVICE_NAME,  ")
				.append("    MESSAGE_ID,  ").append("    ORIGINAL_MESSAGE_ID,  ").append("    REPLY_DATE,   ")
				.append("    REPLY_TEXT,  ").append("    REPLY_STATUS,  ").append("    WARNING_TEXT,  ")
				.append("    ERROR_TEXT, ").append("    JMS_MESSAGE_ID ").append("FROM  ")
				.append("    " + bisReplyTable + " ");

		ParameterHolder parameters = new ParameterHolder();

		// based on search criteria append additional parameters/where clauses
		if ((!StringUtils.equals(transactionStatus, "ALL")) || (fromDate != null) || (toDate != null)) {
			boolean isAndNeeded = false;
			selectSql.append("    WHERE ");

			if (!StringUtils.equals(transactionStatus, "ALL")) {
				selectSql.append("    TRANSACTION_STATUS = ? ");
				parameters.addParameter(transactionStatus);
				isAndNeeded = true;
			}

			if (null != fromDate) {
				if (isAndNeeded) {
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP >= ? ");
				parameters.addParameter(fromDate);
				isAndNeeded = true;
			}

			if (null != toDate) {
				if (isAndNeeded) {
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP <= ? ");
				parameters.addParameter(toDate);
			}
		}

		selectSql.append("    ORDER BY TIME_STAMP DESC ) A ) ");

		// Same paging rule as the log query: the filter applies only when the page size is above
		// 1, and the lower bound only when the page number is above 0.
		if (maxResultSize > 1) {
			selectSql.append("    WHERE ");

			if (currentPageNumber > 0) {
				selectSql.append("    RN > ? AND ");
				rowNum = maxResultSize * (currentPageNumber - 1);
				parameters.addParameter(rowNum);
			}

			selectSql.append("    RN <= ?  ");
			parameters.addParameter(rowNum + maxResultSize);
		}

		List<Map<String, Object>> replyTableList = queryForList(selectSql.toString(), parameters);

		if (replyTableList.size() > 0) {
			Iterator<Map<String, Object>> listIterator = replyTableList.listIterator();

			while (listIterator.hasNext()) {

				Map<String, Object> replyTableMap = listIterator.next();

				// The column order here follows the ReplyTables constructor. REPLY_TEXT,
				// WARNING_TEXT and ERROR_TEXT become CLOBs; REPLY_STATUS stays a plain String.
				ReplyTables replyTable = new ReplyTables((String) replyTableMap.get("TRANSACTION_ID"),
						(String) replyTableMap.get("UPDT_USERID"), (Date) replyTableMap.get("TIME_STAMP"),
						(String) replyTableMap.get("LAST_ACTION"), (String) replyTableMap.get("TRANSACTION_STATUS"),
						(String) replyTableMap.get("SERVICE_NAME"), (String) replyTableMap.get("MESSAGE_ID"),
						(String) replyTableMap.get("ORIGINAL_MESSAGE_ID"), (Date) replyTableMap.get("REPLY_DATE"),
						dao.createClob((String) replyTableMap.get("REPLY_TEXT")),
						(String) replyTableMap.get("REPLY_STATUS"),
						dao.createClob((String) replyTableMap.get("WARNING_TEXT")),
						dao.createClob((String) replyTableMap.get("ERROR_TEXT")),
						(String) replyTableMap.get("JMS_MESSAGE_ID"));

				list.add(replyTable);
			}
		}

		return list;
	}
}
