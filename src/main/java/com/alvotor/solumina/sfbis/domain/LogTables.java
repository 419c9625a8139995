/*
 * Holds one transaction log entry as a bean with seventeen values. The no-argument constructor
 * leaves every field null, and the other constructor sets all of them at once. Each field has a
 * plain getter and setter that neither checks nor copies its value. The three message texts are
 * java.sql.Clob handles rather than Strings, while the identifiers, the status and the references
 * are plain Strings.
 */
package com.alvotor.solumina.sfbis.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

/**
 * One entry of the BIS transaction log (SFBIS_LOG_TABLES): an inbound or outbound integration
 * message with its status, texts and the caller's references.
 */
public class LogTables implements Serializable, BISTransactionLog {
	/**
	 * Fixed at 1, so serialized instances stay readable across recompiles as long as the fields
	 * change only compatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String transactionId;
	private String updtUserid;
	/**
	 * timeStamp and messageDate are separate values; neither is set from the other here, and both
	 * are mutable Date objects stored by reference.
	 */
	private Date timeStamp;
	private String lastAction;
	private String transactionStatus;
	private String serviceName;
	private String messageId;
	private Date messageDate;
	/**
	 * Clob content is read through the Clob's own methods, such as getSubString or
	 * getCharacterStream, not through toString.
	 */
	private Clob messageText;
	private Clob errorText;
	private Clob warningText;
	private String ref1;
	private String ref2;
	private String ref3;
	private String ref4;
	private String ref5;
	/**
	 * Kept apart from messageId; the two are set and read independently.
	 */
	private String jmsMessageId;

	public LogTables() {
	}

	/**
	 * Constructor with all the fields
	 */
	public LogTables(String transactionId, String updtUserid, Date timeStamp, String lastAction, String transactionStatus, String serviceName,
			String messageId, Date messageDate, Clob messageText, Clob errorText, Clob warningText, String ref1,
			String ref2, String ref3, String ref4, String ref5, String jmsMessageId) {
		// Parameters come in field order and twelve of them are Strings, so swapped String
		// arguments still compile and end up in the wrong fields.
		this.transactionId = transactionId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.transactionStatus = transactionStatus;
		this.serviceName = serviceName;
		this.messageId = messageId;
		this.messageDate = messageDate;
		this.messageText = messageText;
		this.errorText = errorText;
		this.warningText = warningText;
		this.ref1 = ref1;
		this.ref2 = ref2;
		this.ref3 = ref3;
		this.ref4 = ref4;
		this.ref5 = ref5;
		this.jmsMessageId = jmsMessageId;
	}

	public String getTransactionId() {
		return this.transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		// Stores the caller's Date object, so a later change the caller makes to it shows up in
		// this entry.
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getTransactionStatus() {
		return this.transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getServiceName() {
		return this.serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getMessageId() {
		return this.messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public Date getMessageDate() {
		return this.messageDate;
	}

	public void setMessageDate(Date messageDate) {
		this.messageDate = messageDate;
	}

	public Clob getMessageText() {
		return this.messageText;
	}

	public void setMessageText(Clob messageText) {
		// Only the handle is stored; no text is read or copied here.
		this.messageText = messageText;
	}

	public Clob getErrorText() {
		return this.errorText;
	}

	public void setErrorText(Clob errorText) {
		this.errorText = errorText;
	}

	public Clob getWarningText() {
		return this.warningText;
	}

	public void setWarningText(Clob warningText) {
		this.warningText = warningText;
	}

	public String getRef1() {
		return this.ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return this.ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return this.ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return this.ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}

	public String getRef5() {
		return this.ref5;
	}

	public void setRef5(String ref5) {
		this.ref5 = ref5;
	}

	public String getJmsMessageId() {
		return this.jmsMessageId;
	}

	public void setJmsMessageId(String jmsMessageId) {
		this.jmsMessageId = jmsMessageId;
	}
}
