/*
 * Read-only view of one logged reply. It holds transaction, service, message and original message
 * ids, the reply date and status, and the reply, error and warning text as JDBC Clobs. Under JDBC,
 * a Clob is valid only for the duration of the transaction that produced it.
 */
package com.alvotor.solumina.sfbis.domain;

import java.sql.Clob;
import java.util.Date;

public interface BISReplyLog {

    public String getTransactionId();

    public String getUpdtUserid();

    public Date getTimeStamp();

    public String getLastAction();

    public String getTransactionStatus();

    public String getServiceName();

    public String getMessageId();

    public String getOriginalMessageId();

    public Date getReplyDate();

    public Clob getReplyText();

    public String getReplyStatus();

    public Clob getErrorText();

    public Clob getWarningText();

}
