package com.alvotor.solumina.sfbis.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

/**
 * Reply Table
 * BIS - Business Integration Service
 */
public class ReplyTables implements Serializable, BISReplyLog
{
   /**
    * The value is fixed at 1, so serialized forms stay compatible only while the field set is
    * unchanged; bump it when fields are added, removed or retyped.
    */
   private static final long serialVersionUID = 1L;
   
   //** Associated Fields */
   private String transactionId;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;
   private String transactionStatus;
   private String serviceName;

   /**
    * Both message IDs are plain strings with no link enforced here; originalMessageId is set
    * separately from messageId and may be null.
    */
   private String messageId;
   private String originalMessageId;
   private Date replyDate;
   /**
    * The Clob fields hold references rather than copied text, so their content may only be
    * readable while the source that produced them is still open.
    */
   private Clob replyText;
   private String replyStatus;
   private Clob warningText;
   private Clob errorText;
   /**
    * The JMS message ID is kept apart from messageId, and nothing in this class requires the two
    * to match.
    */
   private String jmsMessageId;

   /**
    * Default constructor
    */
   public ReplyTables()
   {
   }

   /**
    * Constructor with all the fields
    */
   public ReplyTables(
	      String transactionId,
	      String updtUserid,
	      Date timeStamp,
	      String lastAction,
	      String transactionStatus,
	      String serviceName,
	      String messageId, 
	      String originalMessageId,
	      Date replyDate,
	      Clob replyText,
	      String replyStatus,
	      Clob warningText,
	      Clob errorText,
	      String jmsMessageId)
   {
	  // Every argument is stored as given, with no null check or defensive copy, including the
	  // mutable Date and Clob values.
	  this.transactionId = transactionId;
	  this.updtUserid = updtUserid;
	  this.timeStamp = timeStamp;
	  this.lastAction = lastAction;
	  this.transactionStatus = transactionStatus;
	  this.serviceName = serviceName;
	  this.messageId = messageId;
	  this.originalMessageId = originalMessageId;
	  this.replyDate = replyDate;
	  this.replyText = replyText;
	  this.replyStatus = replyStatus;
	  this.warningText = warningText;
	  this.errorText = errorText;
	  this.jmsMessageId = jmsMessageId;
      
   }

   /**
    * Get the business unique ID for the Reply.
    */
   public String getTransactionId()
   {
      return this.transactionId;
   }

   /**
    * Set the business unique ID for the Reply.
    */
   public void setTransactionId(String transactionId)
   {
      this.transactionId = transactionId;
   }

   /**
    * Get the user who last updated the Reply.
    */
   public String getUpdtUserid()
   {
      return this.updtUserid;
   }

   /**
    * Set the user who last updated the Reply.
    */
   public void setUpdtUserid(String updtUserid)
   {
      this.updtUserid = updtUserid;
   }

   /**
    * Get the timestamp of the Reply record.
    */
   public Date getTimeStamp()
   {
      // The stored Date is returned itself rather than a copy, so a caller that changes it changes
      // this record.
      return this.timeStamp;
   }

   /**
    * Set the timestamp of the Reply record.
    */
   public void setTimeStamp(Date timeStamp)
   {
	   this.timeStamp = timeStamp;
   }

   /**
    * Get the last action performed on the Reply.
    */
   public String getLastAction()
   {
	   return this.lastAction;
   }

   /**
    * Set the last action performed on the Reply.
    */
   public void setLastAction(String lastAction)
   {
	   this.lastAction = lastAction;
   }
   
   /**
    * Get the state of the transaction.
    */
   public String getTransactionStatus()
   {
	   return this.transactionStatus;
   }

   /**
    * Set the state of the transaction.
    */
   public void setTransactionStatus(String transactionStatus)
   {
	   this.transactionStatus = transactionStatus;
   }

   /**
    * Get the service name.
    */
   public String getServiceName()
   {
      return this.serviceName;
   }

   /**
    * Set the service name.
    */
   public void setServiceName(String serviceName)
   {
      this.serviceName = serviceName;
   }

   /**
    * Get the message ID of the Reply.
    */
   public String getMessageId()
   {
      return this.messageId;
   }

   /**
    * Set the message ID of the Reply.
    */
   public void setMessageId(String messageId)
   {
      this.messageId = messageId;
   }

   public String getOriginalMessageId() {
		return originalMessageId;
	}

	public void setOriginalMessageId(String originalMessageId) {
		this.originalMessageId = originalMessageId;
	}

	/**
    * Get the reply date.
    */
   public Date getReplyDate()
   {
      return this.replyDate;
   }

   /**
    * Set the reply date.
    */
   public void setReplyDate(Date replyDate)
   {
      this.replyDate = replyDate;
   }

   /**
    * Returns the stored Clob reference, which may be null when no reply text was set.
    */
   public Clob getReplyText()
   {
      return this.replyText;
   }

   /**
    * Set the reply text.
    */
   public void setReplyText(Clob replyText)
   {
      this.replyText = replyText;
   }

   /**
    * Get the ERP System message status.
    */
   public String getReplyStatus()
   {
      return this.replyStatus;
   }

   /**
    * Set the ERP System message status.
    */
   public void setReplyStatus(String replyStatus)
   {
      this.replyStatus = replyStatus;
   }

   /**
    * Get the ERP System message warning text.
    */
   public Clob getWarningText()
   {
      return this.warningText;
   }

   /**
    * Set the ERP System message warning text.
    */
   public void setWarningText(Clob warningText)
   {
      this.warningText = warningText;
   }

   /**
    * Get the ERP System message error text.
    */
   public Clob getErrorText()
   {
      return this.errorText;
   }

   /**
    * Set the ERP System message error text.
    */
   public void setErrorText(Clob errorText)
   {
      this.errorText = errorText;
   }

   public String getJmsMessageId() {
	   return jmsMessageId;
   }

   public void setJmsMessageId(String jmsMessageId) {
	   this.jmsMessageId = jmsMessageId;
   }

}
