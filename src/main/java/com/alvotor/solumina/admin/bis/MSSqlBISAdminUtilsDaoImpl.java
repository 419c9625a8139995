/*
 * Fetches one page of rows from a BIS log table or reply log table on SQL Server and maps each row
 * to a LogTables or ReplyTables object. Rows can be filtered by transaction status and by a
 * time-stamp range. Both methods build the same nested query: an inner SELECT TOP sorted newest
 * first, a middle query that numbers those rows with ROW_NUMBER, and an outer WHERE that keeps one
 * page by row number. Placeholder values come from a ParameterHolder in the order they are added,
 * and the inherited queryForList returns the rows as maps keyed by column name.
 */
package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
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

public class MSSqlBISAdminUtilsDaoImpl extends BISAdminUtilsDaoImpl {

	/**
	 * Used only to wrap the text columns, which the row maps carry as Strings, into Clob values
	 * for the domain objects.
	 */
	private DAO dao = SoluminaServiceLocator.getDAO();

	/**
	 * Returns the BIS Log Table Entries
	 * @param bisLogTaBle
	 * @param transactionStatus
	 * @param fromDate
	 * @param toDate
	 * @param pageSize
	 * @param pageNumber
	 * @return List<LogTables>
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public List<LogTables> getBISLogTableEntries(String bisLogTaBle,
			String transactionStatus, Date fromDate, Date toDate,
			int pageSize, int pageNumber) {
		List<LogTables> logTableObj = new ArrayList<LogTables>();
		int index = 0;
		int max = 0;
		// The table name is appended as SQL text, because JDBC placeholders can bind values but
		// not identifiers.
		StringBuilder selectSql = new StringBuilder()
		.append("SELECT * FROM ")
		.append("( SELECT ")
		.append("    A.* ,  ")
		.append("    ROW_NUMBER() over (order by (select null)) AS RN ")
		.append("FROM  ")
		.append("   ( SELECT TOP ( ? ) ")
		.append("        TRANSACTION_ID,  ")
		.append("        UPDT_USERID,  ")
		.append("        TIME_STAMP,  ")
		.append("        LAST_ACTION,  ")
		.append("        TRANSACTION_STATUS,  ")
		.append("        SERVICE_NAME,  ")
		.append("        MESSAGE_ID,  ")
		.append("        MESSAGE_DATE,  ")
		.append("        MESSAGE_TEXT,   ")
		.append("        ERROR_TEXT,  ")
		.append("        WARNING_TEXT,  ")
		.append("        REF1,  ") 
		.append("        REF2,  ")
		.append("        REF3,  ")
		.append("        REF4,  ") 
		.append("        REF5,  ")
		.append("        JMS_MESSAGE_ID ")
		.append("FROM  ")
		.append("    "+bisLogTaBle+" ");

		ParameterHolder parameters = new ParameterHolder();
		// The TOP value is the last row number the requested page needs, so the inner query reads
		// no further. For example, pageSize 20 and pageNumber 3 give 20*2+20 = 60. A pageNumber of
		// 0 or less falls back to the first pageSize rows.
		if(pageNumber > 0){
			max = pageSize * (pageNumber-1)+pageSize;
			parameters.addParameter(max);
		}else
			parameters.addParameter(pageSize);

		//Creating Dynamic SQL
		if(!StringUtils.equals(transactionStatus, "ALL") || fromDate != null || toDate != null){
			// Records whether a condition has already been written, so that each later one is
			// joined with AND. The end-date test comes last, so it does not need to set this flag.
			boolean flag=false;
			selectSql.append("    WHERE ");

			if(!StringUtils.equals(transactionStatus, "ALL")){
				selectSql.append("    TRANSACTION_STATUS = ? ");
				parameters.addParameter(transactionStatus);
				flag=true;
			}          
			if(fromDate != null){
				if(flag){
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP >= ? ");
				parameters.addParameter(fromDate);
				flag=true;
			}          
			if(toDate != null){
				if(flag){
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP <= ? ");
				parameters.addParameter(toDate);
			} 
		} 
		// SQL Server accepts ORDER BY inside a derived table only together with TOP, so the inner
		// query needs its TOP clause. A and B are the aliases that the nested derived tables
		// require.
		selectSql.append("    ORDER BY TIME_STAMP DESC ) A ) B ");
		// With pageSize 1 or less no row-number filter is added, and the TOP limit alone bounds
		// the result.
		if(pageSize > 1){
			selectSql.append("    WHERE ");
			// Continuing the example, RN > 40 AND RN <= 40+20 keeps rows 41 to 60. When pageNumber
			// is 0 or less, index stays 0 and only RN <= pageSize applies.
			if(pageNumber > 0){
				selectSql.append("    RN > ? AND ");
				index = pageSize * (pageNumber-1);
				parameters.addParameter(index);
			}
			selectSql.append("    RN <= ? ");
			parameters.addParameter(index + pageSize);
		}
		// Values bind in the order they were added: TOP limit, status, from date, to date, then
		// the lower and upper row bounds. Each value is present only when its SQL fragment was
		// appended.
		List<Map<String, Object>> logTableList = this.queryForList(selectSql.toString(), parameters);
		// An empty result skips the loop, so the caller gets an empty list rather than null.
		if (logTableList.size() > 0) {
			Iterator<Map<String, Object>>  listIterator = logTableList.listIterator();
			LogTables entry = null;
			while(listIterator.hasNext()){
				Map<String, Object> keyValPair = listIterator.next();
				// Each row map becomes one LogTables, in the order the query returns them. Columns
				// are cast by name, and the message, error and warning text go through createClob.
				entry = new LogTables(
						(String) keyValPair.get("TRANSACTION_ID"),
						(String) keyValPair.get("UPDT_USERID"),
						(Date) keyValPair.get("TIME_STAMP"),
						(String) keyValPair.get("LAST_ACTION"),
						(String) keyValPair.get("TRANSACTION_STATUS"),
						(String) keyValPair.get("SERVICE_NAME"),
						(String) keyValPair.get("MESSAGE_ID"),
						(Date) keyValPair.get("MESSAGE_DATE"),
						dao.createClob((String) keyValPair.get("MESSAGE_TEXT")),
						dao.createClob((String) keyValPair.get("ERROR_TEXT")),                        
						dao.createClob((String) keyValPair.get("WARNING_TEXT")),
						(String) keyValPair.get("REF1"),
						(String) keyValPair.get("REF2"),
						(String) keyValPair.get("REF3"),
						(String) keyValPair.get("REF4"),
						(String) keyValPair.get("REF5"),
						(String) keyValPair.get("JMS_MESSAGE_ID")
						);
				logTableObj.add(entry);
			}
		}

		return logTableObj;
	}

	/**
	 * Get the Table Object which holds BIS Reply Log Entries.
	 * @param bisReplyLogTable
	 * @param transactionStatus
	 * @param fromDate
	 * @param toDate
	 * @param pageSize
	 * @param pageNumber
	 * @return List<ReplyTables>
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public List<ReplyTables> getBISReplyLogTableEntries(
			String bisReplyLogTable, String transactionStatus, Date fromDate,
			Date toDate, int pageSize, int pageNumber) {

		// Follows the same paging and filtering steps as getBISLogTableEntries; only the selected
		// columns and the mapped type differ.
		List<ReplyTables> replyTableObj = new ArrayList<ReplyTables>();
		int index =0;
		int max = 0; 


		//Creating SQL 
		StringBuilder selectSql = new StringBuilder()
		.append("SELECT * FROM ")
		.append("( SELECT ")
		.append("    A.* ,  ")
		.append("    ROW_NUMBER() over (order by (select null)) AS RN ")
		.append("FROM  ")
		.append("   ( SELECT TOP ( ? ) ")
		.append("    TRANSACTION_ID,  ")
		.append("    UPDT_USERID,  ")
		.append("    TIME_STAMP,  ")
		.append("    LAST_ACTION,  ")
		.append("    TRANSACTION_STATUS,  ")
		.append("    SERVICE_NAME,  ")
		.append("    MESSAGE_ID,  ")
		.append("    ORIGINAL_MESSAGE_ID,  ")
		.append("    REPLY_DATE,   ")
		.append("    REPLY_TEXT,  ")
		.append("    REPLY_STATUS,  ")
		.append("    WARNING_TEXT,  ")
		.append("    ERROR_TEXT, ")
		.append("    JMS_MESSAGE_ID  ")
		.append("FROM  ")
		.append("    "+bisReplyLogTable+" ");

		ParameterHolder parameters = new ParameterHolder();
		// For example, pageSize 10 and pageNumber 2 give TOP(20), and the outer filter then keeps
		// RN 11 to 20.
		if(pageNumber > 0){
			max = pageSize * (pageNumber -1) + pageSize;
			parameters.addParameter(max);
		}else
			parameters.addParameter(pageSize);

		//Creating Dynamic SQL  
		if(!StringUtils.equals(transactionStatus, "ALL") || fromDate != null || toDate != null){
			boolean flag=false;                                   
			selectSql.append("    WHERE ");

			if(!StringUtils.equals(transactionStatus, "ALL")){
				selectSql.append("    TRANSACTION_STATUS = ? ");
				parameters.addParameter(transactionStatus);
				flag=true;
			}          
			if(fromDate != null){
				if(flag){
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP >= ? ");
				parameters.addParameter(fromDate);
				flag=true;
			}          
			if(toDate != null){
				if(flag){
					selectSql.append(" AND ");
				}
				selectSql.append("    TIME_STAMP <= ? ");
				parameters.addParameter(toDate);
			} 
		}
		selectSql.append("    ORDER BY TIME_STAMP DESC ) A ) B ");
		// As in the log query, a pageSize of 1 or less adds no row-number bounds.
		if(pageSize > 1){
			selectSql.append("    WHERE ");
			if(pageNumber > 0){
				selectSql.append("    RN > ? AND ");
				index = pageSize * (pageNumber-1);
				parameters.addParameter(index);
			}
			selectSql.append("    RN <= ?  ");
			parameters.addParameter(index + pageSize);
		}
		// The placeholder order matches the log query: TOP limit, optional filters, then the row
		// bounds.
		List<Map<String, Object>> replyTableList = this.queryForList(selectSql.toString(), parameters);
		if (replyTableList.size() > 0) {             
			Iterator<Map<String, Object>>  listIterator = replyTableList.listIterator();
			ReplyTables entry = null;
			while(listIterator.hasNext()){
				Map<String, Object> keyValPair = listIterator.next();
				// The reply date is cast to Date, and the reply, warning and error text are
				// wrapped into Clobs.
				entry = new ReplyTables(
						(String) keyValPair.get("TRANSACTION_ID"),
						(String) keyValPair.get("UPDT_USERID"),
						(Date) keyValPair.get("TIME_STAMP"),
						(String) keyValPair.get("LAST_ACTION"),
						(String) keyValPair.get("TRANSACTION_STATUS"),
						(String) keyValPair.get("SERVICE_NAME"),
						(String) keyValPair.get("MESSAGE_ID"),
						(String) keyValPair.get("ORIGINAL_MESSAGE_ID"),
						(Date) keyValPair.get("REPLY_DATE"),
						dao.createClob((String) keyValPair.get("REPLY_TEXT")),
						(String) keyValPair.get("REPLY_STATUS"),
						dao.createClob((String) keyValPair.get("WARNING_TEXT")),
						dao.createClob((String) keyValPair.get("ERROR_TEXT")),
						(String) keyValPair.get("JMS_MESSAGE_ID")
						);
				replyTableObj.add(entry);
			}

		}
		return replyTableObj;        
	}

}
