/*
 * Read-only view of one logged message transaction: ids, service name, status, message date, five
 * free reference fields, and the message, error and warning text as Clobs. It shares its
 * transaction id, service name and message id fields with BISReplyLog.
 */
package com.alvotor.solumina.sfbis.domain;

import java.sql.Clob;
import java.util.Date;

public interface BISTransactionLog {

    public String getTransactionId();

    public String getUpdtUserid();

    public Date getTimeStamp();

    public String getLastAction();

    public String getTransactionStatus();

    public String getServiceName();

    public String getMessageId();

    public Date getMessageDate();

    public Clob getMessageText();

    public Clob getErrorText();

    public Clob getWarningText();

    public String getRef1();

    public String getRef2();

    public String getRef3();

    public String getRef4();

    public String getRef5();

}
