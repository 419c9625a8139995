/*
 * Stores integration messages and replies as rows through an injected DAO, reads them back by
 * message id, and updates message status. Both insert methods build one row from a params object
 * and stamp it with a new uppercase UUID as transaction id, the current user and time, and the
 * last action "INSERTED". The two select methods return the rows whose messageId equals the given
 * id. updateMessageStatus rewrites status and error text on log rows matched by JMS message id.
 * setDao must run before any other method here, because each of them calls the dao field.
 */
package com.alvotor.solumina.integration.logging.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.integration.logging.MessageLoggerDao;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfbis.domain.ReplyTables;

import java.sql.Clob;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TransactionLoggerDaoImpl extends JdbcDaoSupport implements MessageLoggerDao  {
    protected DAO dao;

    public void insertMessage(MessageLoggerParams messageLoggerParams){
	   LogTables logTable=new LogTables();
	   // A new uppercase random UUID is written back into the params, so callers can read the
	   // transaction id after the insert.
	   String transactionId=UUID.randomUUID().toString().toUpperCase();

	   messageLoggerParams.setTransactionId(transactionId);
	   logTable.setTransactionId(transactionId);
	   logTable.setUpdtUserid(ContextUtil.getUsername());
	   logTable.setTimeStamp(new Date());
	   logTable.setLastAction("INSERTED");

	   logTable.setServiceName(messageLoggerParams.getServiceName());
	   logTable.setMessageId(messageLoggerParams.getMessageID());
	   logTable.setTransactionStatus(messageLoggerParams.getStatus());
	   logTable.setMessageDate(messageLoggerParams.getMessageCreationDate());
	   // With MessageLoggerParamsImpl, this text is rendered from the XmlObject when one is set,
	   // rather than taken from the stored message text.
	   logTable.setMessageText(dao.createClob(messageLoggerParams.getMessageText()));
	   // Error and warning texts are recomputed from the params here, not taken from the stored
	   // errorText and warningText.
	   logTable.setErrorText(dao.createClob(messageLoggerParams.getTextFromErrors()));
	   logTable.setWarningText(dao.createClob(messageLoggerParams.getTextFromProcessingMessages()));
	   logTable.setRef1(messageLoggerParams.getRef1());
	   logTable.setRef2(messageLoggerParams.getRef2());
	   logTable.setRef3(messageLoggerParams.getRef3());
	   logTable.setRef4(messageLoggerParams.getRef4());
	   logTable.setRef5(messageLoggerParams.getRef5());
       logTable.setJmsMessageId(messageLoggerParams.getJmsMessageId());
	   // The transaction id is written into the params before this insert, so if the insert
	   // throws, the params still carry an id that no row has.
	   dao.insert(logTable);
    }

    public List<LogTables> selectMessageLogByMessageID(String messageID) {
	   ObjectQuery q = new ObjectQuery(LogTables.class);
	   // No uniqueness is enforced on messageId by insertMessage, so one id can match several rows
	   // and all of them are returned.
	   q.and(q.eq("messageId", messageID));
	   return (List<LogTables>) dao.select(q);
    }

    public List<ReplyTables> selectReplyConfirmMessage(String messageID) {
	   ObjectQuery q = new ObjectQuery(ReplyTables.class);
	   q.and(q.eq("messageId", messageID));
	   return (List<ReplyTables>) dao.select(q);
    }

    public void insertReplyConfirmMessage(ReplyLoggerParams replyLoggerParams) {
	   ReplyTables replyTable = new ReplyTables();
	   String transactionId = UUID.randomUUID().toString().toUpperCase();

	   // The reply gets its own UUID, separate from the transaction id of the logged message it
	   // answers.
	   replyLoggerParams.setTransactionId(transactionId);
	   replyTable.setTransactionId(transactionId);
	   // Falls back to a fixed user id when there is no user in context; insertMessage has no such
	   // fallback.
	   replyTable.setUpdtUserid(ContextUtil.getUsername() == null ? "SOLUMINA-IC" : ContextUtil.getUsername());
	   replyTable.setTimeStamp(new Date());
	   replyTable.setLastAction("INSERTED");

	   replyTable.setServiceName(replyLoggerParams.getServiceName());
	   replyTable.setMessageId(replyLoggerParams.getMessageID());
	   replyTable.setOriginalMessageId(replyLoggerParams.getOriginalMessageID());

	   replyTable.setTransactionStatus(replyLoggerParams.getTransactionStatus());
	   replyTable.setReplyDate(replyLoggerParams.getReplyCreationDate());
	   replyTable.setReplyText(dao.createClob(replyLoggerParams.getReplyText()));
	   replyTable.setReplyStatus(replyLoggerParams.getReplyStatus());
	   // Unlike insertMessage, this stores the cached warning and error texts, which are current
	   // only if setErrors and addMessages ran after their inputs were last changed.
	   replyTable.setWarningText(dao.createClob(replyLoggerParams.getWarningText()));
	   replyTable.setErrorText(dao.createClob(replyLoggerParams.getErrorText()));
        replyTable.setJmsMessageId(replyLoggerParams.getJmsMessageId());

	   dao.insert(replyTable);
    }
    /**
     * Matches by JMS message id, not transaction id, and returns the result of dao.executeUpdate
     * unchanged; each matching log row gets the new status, and its error text is replaced by the
     * new one.
     */
    public int updateMessageStatus(String jmsMessageID, String transactionStatus, String errorText){
       Clob c=dao.createClob(errorText);
       UpdateQuery q = new UpdateQuery(LogTables.class);
       // Only LogTables rows are changed here; a reply row stored with the same JMS message id
       // keeps its own status and error text.
       q.set("transactionStatus", transactionStatus)
       .set("errorText", c)
       .where(q.eq("jmsMessageId",jmsMessageID));
       return dao.executeUpdate(q);

    }
    public void setDao(DAO dao) {
	   this.dao = dao;
    }
}
