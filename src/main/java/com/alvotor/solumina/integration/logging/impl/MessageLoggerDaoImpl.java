/*
 * Stores and reads back integration message logs through JDBC: inbound messages go to
 * SFBIS_LOG_TABLES and reply confirmations go to SFBIS_REPLY_TABLES. The two insert methods build
 * a fixed column list, generate an upper-case UUID as TRANSACTION_ID, add the current user, the
 * current time and "INSERTED", and then append the caller's fields in column order. The two select
 * methods look rows up by MESSAGE_ID and turn each result map into a MessageLoggerParamsImpl. The
 * inserts catch and log every Throwable, while the selects let query errors reach the caller. No
 * state is kept between calls.
 */
package com.alvotor.solumina.integration.logging.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.integration.logging.MessageLoggerDao;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * JDBC access to SFBIS_LOG_TABLES for inbound messages and SFBIS_REPLY_TABLES for replies.
 */
public class MessageLoggerDaoImpl extends JdbcDaoSupport implements
		MessageLoggerDao {

	/**
	 * Mixes four generated values (id, user, clock time, action) with the fields taken from the
	 * params, so a caller only has to fill in the message data.
	 */
	@Override
	public void insertMessage(MessageLoggerParams messageLoggerParams) {
		// Any failure, including SQL errors, is only logged; the caller gets no signal that the
		// row was not written.
		try {
			// Column order here must match the order of addParameter calls below; the statement
			// has 17 placeholders and 17 parameters.
			StringBuffer insertSql = new StringBuffer()
					.append("INSERT INTO SFBIS_LOG_TABLES ")
					.append("(   TRANSACTION_ID, ")
					.append("    UPDT_USERID, ")
					.append("    TIME_STAMP, ")
					.append("    LAST_ACTION, ")
					.append("    SERVICE_NAME, ")
					.append("    MESSAGE_ID, ")
					.append("    TRANSACTION_STATUS, ")
					.append("    MESSAGE_DATE, ")
					.append("    MESSAGE_TEXT, ")
					.append("    ERROR_TEXT, ")
					.append("    WARNING_TEXT, ")
					.append("    REF1, ")
					.append("    REF2, ")
					.append("    REF3, ")
					.append("    REF4, ")
					.append("    REF5, ")
					.append(" \tJMS_MESSAGE_ID ")
					.append(") VALUES (")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ") // REF1
					.append("    ?, ") // REF2
					.append("    ?, ") // REF3
					.append("    ?, ") // REF4
					.append("    ?, ") // REF5
					.append("    ?) "); // JMS_MESSAGE_ID
			
			
			ParameterHolder parameters = new ParameterHolder();
			
			// A fresh upper-case UUID is the row key; it is also written back to the params so the
			// caller can refer to this row.
			String transactionId = UUID.randomUUID().toString().toUpperCase();
			// The id is set on the params before the insert runs, so if the insert then fails and
			// is swallowed, the caller still holds an id that has no row behind it.
			messageLoggerParams.setTransactionId(transactionId);

			parameters.addParameter(transactionId);
			// Unlike the reply insert, no fallback is applied here, so a missing user context
			// stores a null UPDT_USERID.
			parameters.addParameter(ContextUtil.getUsername());
			// TIME_STAMP is the server clock at insert time. It is separate from MESSAGE_DATE,
			// which comes from the caller through getMessageCreationDate.
			parameters.addParameter(new Date());
			// LAST_ACTION is always "INSERTED" for new rows.
			parameters.addParameter("INSERTED");
			parameters.addParameter(messageLoggerParams.getServiceName());
			parameters.addParameter(messageLoggerParams.getMessageID());
			parameters.addParameter(messageLoggerParams.getStatus());
			parameters.addParameter(messageLoggerParams.getMessageCreationDate());
			parameters.addParameter(messageLoggerParams.getMessageText());
			parameters.addParameter(messageLoggerParams.getErrorText());
			parameters.addParameter(messageLoggerParams.getWarningText());
			parameters.addParameter(messageLoggerParams.getRef1());
			parameters.addParameter(messageLoggerParams.getRef2());
			parameters.addParameter(messageLoggerParams.getRef3());
			parameters.addParameter(messageLoggerParams.getRef4());
			parameters.addParameter(messageLoggerParams.getRef5());
			parameters.addParameter(messageLoggerParams.getJmsMessageId());

			this.insert(insertSql.toString(), parameters);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Returns one entry for every row whose MESSAGE_ID matches, so duplicate message ids give
	 * several entries. With no ORDER BY, the order of the entries is whatever the database
	 * returns.
	 */
	@Override
	public List selectMessageLogByMessageID(String messageID) {

		List returnList = new ArrayList();
		
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT TRANSACTION_ID, ")
				.append("        UPDT_USERID, ")
				.append("        TIME_STAMP, ")
				.append("        LAST_ACTION, ")
				.append("        TRANSACTION_STATUS, ")
				.append("        SERVICE_NAME, ")
				.append("        MESSAGE_ID, ")
				.append("        MESSAGE_DATE, ")
				.append("        MESSAGE_TEXT, ")
				.append("        ERROR_TEXT, ")
				.append("        WARNING_TEXT, ")
				.append("        REF1, ")
				.append("        REF2, ")
				.append("        REF3, ")
				.append("        REF4, ")
				.append("        REF5, ")
				.append("        JMS_MESSAGE_ID ")
				.append("   FROM SFBIS_LOG_TABLES ")
				.append("  WHERE MESSAGE_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(messageID);

		// Unlike the inserts, nothing here catches exceptions, so a failing query propagates to
		// the caller.
		List list = this.queryForList(selectSql.toString(), params);

		// A null or empty result falls through to an empty list, so callers never receive null.
		if ((list != null) && (list.size() > 0)) {

			Iterator iter = list.iterator();

			while (iter.hasNext()) {

				// Lookups use the column names exactly as written in the SELECT. A key the map
				// does not hold gives null through Map.get, so a mismatch leaves the field null
				// rather than raising an error.
				Map planMap = (Map) iter.next();
				
				String transactionStatus = (String) planMap.get("TRANSACTION_STATUS");
				String serviceName = (String) planMap.get("SERVICE_NAME");
				String messageIDString = (String) planMap.get("MESSAGE_ID");
				
				String messageText = (String) planMap.get("MESSAGE_TEXT");
				String warningText = (String) planMap.get("WARNING_TEXT");
				String errorText = (String) planMap.get("ERROR_TEXT");
				// The creation date is read from MESSAGE_DATE, the stored message date.
				Date messageCreationDate = (Date) planMap.get("MESSAGE_DATE");
				
				String ref1 = (String) planMap.get("REF1");
				String ref2 = (String) planMap.get("REF2");
				String ref3 = (String) planMap.get("REF3");
				String ref4 = (String) planMap.get("REF4");
				String ref5 = (String) planMap.get("REF5");
				String jmsMessageId = (String) planMap.get("JMS_MESSAGE_ID");
				
				// Only the service name goes through the constructor; everything else is set
				// afterwards. TRANSACTION_ID, UPDT_USERID, TIME_STAMP and LAST_ACTION are selected
				// but never copied, so the returned objects carry no transaction id.
				MessageLoggerParamsImpl messageLoggerParams = new MessageLoggerParamsImpl(
						serviceName);
				messageLoggerParams.setMessageCreationDate(messageCreationDate);
				messageLoggerParams.setMessageID(messageIDString);
				messageLoggerParams.setMessageText(messageText);
				messageLoggerParams.setRef1(ref1);
				messageLoggerParams.setRef2(ref2);
				messageLoggerParams.setRef3(ref3);
				messageLoggerParams.setRef4(ref4);
				messageLoggerParams.setRef5(ref5);
				messageLoggerParams.setStatus(transactionStatus);
				messageLoggerParams.setWarningText(warningText);
				messageLoggerParams.setErrorText(errorText);
				messageLoggerParams.setJmsMessageId(jmsMessageId);
				
				
				returnList.add(messageLoggerParams);
			}
		}

		return returnList;
	}
	
	/**
	 * Reply rows are returned as MessageLoggerParamsImpl, not as reply params. REPLY_TEXT is
	 * mapped into the message text and REPLY_DATE into the creation date.
	 */
	@Override
	public List selectReplyConfirmMessage(String messageID) {

		List returnList = new ArrayList();
		
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT TRANSACTION_ID, ")
				.append("        UPDT_USERID, ")
				.append("        TIME_STAMP, ")
				.append("        LAST_ACTION, ")
				.append("        SERVICE_NAME, ")
				.append("        MESSAGE_ID, ")
				.append("        TRANSACTION_STATUS, ")
				.append("        REPLY_DATE, ")
				.append("        REPLY_TEXT, ")
				.append("        ORIGINAL_MESSAGE_ID, ")
				.append("        JMS_MESSAGE_ID ")
				.append("   FROM SFBIS_REPLY_TABLES ")
				.append("  WHERE MESSAGE_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(messageID);

		List list = this.queryForList(selectSql.toString(), params);

		if ((list != null) && (list.size() > 0)) {

			Iterator iter = list.iterator();

			while (iter.hasNext()) {

				Map planMap = (Map) iter.next();
				
				String transactionStatus = (String) planMap.get("TRANSACTION_STATUS");
				String serviceName = (String) planMap.get("SERVICE_NAME");
				String messageIDString = (String) planMap.get("MESSAGE_ID");
				// The text field of the returned object therefore holds the reply body, not an
				// inbound message.
				String messageText = (String) planMap.get("REPLY_TEXT");
				Date messageCreationDate = (Date) planMap.get("REPLY_DATE");
				
				String jmsMessageId = (String) planMap.get("JMS_MESSAGE_ID");
				
				// ORIGINAL_MESSAGE_ID is selected but not copied, and REPLY_STATUS, WARNING_TEXT
				// and ERROR_TEXT are not selected at all. These reply fields cannot be recovered
				// through this method.
				MessageLoggerParamsImpl messageLoggerParams = new MessageLoggerParamsImpl(
						serviceName);
				messageLoggerParams.setMessageCreationDate(messageCreationDate);
				messageLoggerParams.setMessageID(messageIDString);
				messageLoggerParams.setMessageText(messageText);
				messageLoggerParams.setStatus(transactionStatus);
				messageLoggerParams.setJmsMessageId(jmsMessageId);
				
				
				returnList.add(messageLoggerParams);
			}
		}

		return returnList;
	}

	/**
	 * Follows the same pattern as insertMessage: a generated id, the user, the current time and
	 * "INSERTED", then the caller's fields. Any failure is logged and swallowed here as well.
	 */
	@Override
	public void insertReplyConfirmMessage(ReplyLoggerParams replyLoggerParams) {
		try {
			
			// 14 columns and 14 placeholders; keep them in step with the parameter order below.
			StringBuffer insertSql = new StringBuffer()
					.append("INSERT INTO SFBIS_REPLY_TABLES ")
					.append("(   TRANSACTION_ID, ")
					.append("    UPDT_USERID, ")
					.append("    TIME_STAMP, ")
					.append("    LAST_ACTION, ")
					.append("    SERVICE_NAME, ")
					.append("    MESSAGE_ID, ")
					.append("    ORIGINAL_MESSAGE_ID, ")
					.append("    TRANSACTION_STATUS, ")
					.append("    REPLY_DATE, ")
					.append("    REPLY_TEXT, ")
					.append("    REPLY_STATUS, ")
					.append("    WARNING_TEXT, ")
					.append("    ERROR_TEXT, ")
					.append(" \tJMS_MESSAGE_ID ")
					.append(") VALUES (")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?) "); // JMS_MESSAGE_ID
			
			ParameterHolder parameters = new ParameterHolder();
			
			// A new random id is generated for each reply. It is not derived from the original
			// message's transaction id.
			String transactionId = UUID.randomUUID().toString().toUpperCase();
			replyLoggerParams.setTransactionId(transactionId);
			

			// ContextUtil.getUsername is called twice on the line below, once for the null check
			// and once for the value.
			parameters.addParameter(transactionId);
			// Replies are often written without a user context, so a fixed user name fills
			// UPDT_USERID when none is available.
			parameters.addParameter(ContextUtil.getUsername() == null ? "SOLUMINA-IC" : ContextUtil.getUsername());
			parameters.addParameter(new Date());
			parameters.addParameter("INSERTED");
			parameters.addParameter(replyLoggerParams.getServiceName());
			parameters.addParameter(replyLoggerParams.getMessageID());
			// ORIGINAL_MESSAGE_ID is written from the params and comes back only through a direct
			// query on the table, because selectReplyConfirmMessage does not map it.
			parameters.addParameter(replyLoggerParams.getOriginalMessageID());
			parameters.addParameter(replyLoggerParams.getTransactionStatus());
			parameters.addParameter(replyLoggerParams.getReplyCreationDate());
			parameters.addParameter(replyLoggerParams.getReplyText());
			parameters.addParameter(replyLoggerParams.getReplyStatus());
			parameters.addParameter(replyLoggerParams.getWarningText());
			parameters.addParameter(replyLoggerParams.getErrorText());
			parameters.addParameter(replyLoggerParams.getJmsMessageId());

			this.insert(insertSql.toString(), parameters);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	@Override
	public int updateMessageStatus(String jmsMessageID, String transactionStatus, String errorText)
	{
		// Always returns 0 and updates nothing.
		return 0;
	}

}
