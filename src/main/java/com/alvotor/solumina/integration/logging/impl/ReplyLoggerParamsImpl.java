/*
 * Exposes a reply's data under reply-oriented names while storing it in the inherited message
 * fields: reply creation date, reply text and transaction status map onto the message creation
 * date, message text and status. Only the original message ID and reply status have fields of
 * their own.
 */
package com.alvotor.solumina.integration.logging.impl;

import com.alvotor.solumina.integration.logging.ReplyLoggerParams;

import java.util.Date;

public class ReplyLoggerParamsImpl extends MessageLoggerParamsImpl implements ReplyLoggerParams {
    String originalMessageID;
    String replyStatus;

    public ReplyLoggerParamsImpl(String serviceName){
	   super(serviceName);
    }

    public void setServiveName(String serviceName) {
	   //do nothing, serviceName is set in class constructor and can't be changed
    }
    public String getOriginalMessageID() {
	   return originalMessageID;
    }

    public void setOriginalMessageID(String originalMessageID) {
	   this.originalMessageID = originalMessageID;
    }

    public Date getReplyCreationDate() {
	   return super.getMessageCreationDate();
    }

    public void setReplyCreationDate(Date replyCreationDate) {
	   super.setMessageCreationDate(replyCreationDate);
    }

    public String getReplyStatus() {
	   return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
	   this.replyStatus = replyStatus;
    }

    public String getReplyText() {
	   // Goes through getMessageText, so an XML object set with setXmlObject replaces the stored
	   // reply text.
	   return super.getMessageText();
    }

    public void setReplyText(String replyText) {
	   super.setMessageText(replyText);
    }

    public String getTransactionStatus() {
	   return super.getStatus();
    }

    public void setTransactionStatus(String transactionStatus) {
	   super.setStatus(transactionStatus);
    }
}
