package com.alvotor.solumina.sfbis.domain;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.domain.dao.DAO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;

/**
 * Represents a record in the failover table
 * 
 *
 */

public class Failover implements Serializable, com.alvotor.solumina.integration.common.FailoverParams {
	

	private String transactionId;
	private ServiceDef serviceDef;
	private String externalEntity;
	private String transactionStatus;
	private String messageId;
	private Date messageDate;
	private java.sql.Clob messageText;
	private java.sql.Clob errorText;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String ref1;
	private String ref2;
	private String ref3;
	private String ref4;
	private String ref5;

	
	/**
	 * Used only by setServiceDefinition and the string-to-Clob setters. It is fetched each time an
	 * instance is built, including instances made through the no-argument constructor.
	 */
	private DAO dao = SoluminaServiceLocator.getDAO();

	
	/**
	 * The no-argument constructor leaves every field null. getServiceName then returns null, and
	 * setServiceName does nothing until a ServiceDef is set.
	 */
	public Failover() {
	}
	
	/**
	 * 
	 * @param transactionId
	 * @param serviceDef
	 * @param externalEntity
	 * @param transactionStatus
	 * @param updtUserid
	 * @param timeStamp
	 * @param lastAction
	 */
	public Failover( String transactionId, 
						ServiceDef serviceDef, 
						String externalEntity, 
						String transactionStatus, 
						String updtUserid, 
						Date timeStamp, 
						String lastAction  ) {
		this.transactionId = transactionId;
		this.serviceDef = serviceDef;
		this.externalEntity = externalEntity;
		this.transactionStatus = transactionStatus;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * 
	 * @param transactionId
	 * @param serviceDef
	 * @param externalEntity
	 * @param transactionStatus
	 * @param messageId
	 * @param messageDate
	 * @param messageText
	 * @param errorText
	 * @param updtUserid
	 * @param timeStamp
	 * @param lastAction
	 * @param ref1
	 * @param ref2
	 * @param ref3
	 * @param ref4
	 * @param ref5
	 */
	public Failover( String transactionId, 
						ServiceDef serviceDef, 
						String externalEntity, 
						String transactionStatus, 
						String messageId,
						Date messageDate,
						java.sql.Clob messageText,
						java.sql.Clob errorText,
						String updtUserid, 
						Date timeStamp, 
						String lastAction,
						String ref1,
						String ref2,
						String ref3,
						String ref4,
						String ref5
						 ) {
		this.transactionId = transactionId;
		this.serviceDef = serviceDef;
		this.externalEntity = externalEntity;
		this.transactionStatus = transactionStatus;
		this.messageId = messageId;
		this.messageDate = messageDate;
		this.messageText = messageText;
		this.errorText = errorText;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ref1 = ref1;		
		this.ref2 = ref2;
		this.ref3 = ref3;
		this.ref4 = ref4;
		this.ref5 = ref5;
	}

	/**
	 * Get the transaction Id
	 * @return
	 */
	public String getTransactionId() {
		return this.transactionId;
	}
	
	/**
	 * Set the transaction Id
	 * @param transactionId
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * Get the related ServiceDef object of the failover record
	 * @return
	 */
	public ServiceDef getServiceDef() {
		return this.serviceDef;
	}
	
	/**
	 * Set the ServiceDef object for the failover record
	 * @param serviceDef
	 */
	public void setServiceDef(ServiceDef serviceDef) {
		this.serviceDef = serviceDef;
	}
	
	/**
	 * Exposes the same ServiceDef through the ServiceDefinition interface, so both getters return
	 * the same object.
	 */
	public ServiceDefinition getServiceDefinition() {
		return this.serviceDef;
	}
	
	public void setServiceDefinition(ServiceDefinition serviceDefinition) {
		// The argument is not stored. The ServiceDef is reloaded by its service name, using that
		// name as the primary key. Any unsaved changes on the argument are lost, and an unknown
		// name leaves serviceDef as whatever dao.get returns for a missing key.
		this.serviceDef = (ServiceDef)dao.get(ServiceDef.class, serviceDefinition.getServiceName());
	}
	
	/**
	 * Get the service name for the failover service
	 * @return
	 */
	public String getServiceName() {
		if (this.serviceDef != null) {
			return this.serviceDef.getServiceName();
		} else {
		  return null;
		}
	}
	
	/**
	 * Set the service name
	 * @param serviceName
	 */
	public void setServiceName(String serviceName) {
		// Renames the linked ServiceDef object itself, not a field on this record, so every holder
		// of that ServiceDef sees the new name. With no ServiceDef set, the call is silently
		// dropped.
		if (this.serviceDef != null) {
			this.serviceDef.setServiceName(serviceName);
		}
	}
	
	/**
	 * Get the external entity
	 * @return
	 */
	public String getExternalEntity() {
		return this.externalEntity;
	}
	
	/**
	 * Set the external entity
	 * @param externalEntity
	 */
	public void setExternalEntity(String externalEntity) {
		this.externalEntity = externalEntity;
	}
	
	/**
	 * Get the transaction status
	 * @return
	 */
	public String getTransactionStatus() {
		return this.transactionStatus;
	}
	
	/**
	 * Set the transaction status
	 * @param transactionStatus
	 */
	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}
	
	/**
	 * Get the message id
	 * @return
	 */
	public String getMessageId() {
		return this.messageId;
	}
	
	/**
	 * Set the message id
	 * @param messageId
	 */
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	
	/**
	 * Get the message date
	 * @return
	 */
	public Date getMessageDate() {
		return this.messageDate;
	}
	
	/**
	 * Set the message date
	 * @param messageDate
	 */
	public void setMessageDate(Date messageDate) {
		this.messageDate = messageDate;
	}
	
	/**
	 * Get the message text
	 * @return
	 */
	public java.sql.Clob getMessageText() {
		return this.messageText;
	}
	
	/**
	 * Set the message text
	 * @param messageText
	 */
	public void setMessageText(java.sql.Clob messageText) {
		this.messageText = messageText;
	}
	
	/**
	 * Get the message text as a String
	 * @return
	 */
	public String getMessageTextString() {
		try {
			if (this.messageText == null) {
				return null;
			} else {
				// Clob positions start at 1. The length is cast to int, which is enough for texts
				// up to Integer.MAX_VALUE characters. A read failure returns null, so callers
				// cannot tell it apart from absent text.
				return this.messageText.getSubString(1, (int)this.messageText.length());
			}
		} catch (SQLException e) {
			return null;
		}
	}
	
	/**
	 * Set the message text as a string
	 * @param messageText
	 */
	public void setMessageTextString(String messageText) {
		// The Clob is built by the DAO, so this setter needs a working DAO from the service
		// locator.
		this.messageText = dao.createClob(messageText);
	}
	
	/**
	 * Get the error text
	 * @return
	 */
	public java.sql.Clob getErrorText() {
		return this.errorText;
	}
	
	/**
	 * Set the error text
	 * @param errorText
	 */
	public void setErrorText(java.sql.Clob errorText) {
		this.errorText = errorText;
	}
	
	/**
	 * Get the error text as a String
	 * @return
	 */
	public String getErrorTextString() {		
		try {
			if (this.errorText == null) {
				return null;
			} else {
				// Same rules as getMessageTextString: 1-based start, int length, and null on
				// SQLException.
				return this.errorText.getSubString(1, (int)this.errorText.length());
			}
		} catch (SQLException e) {
			return null;
		}
	}
	
	/**
	 * Set the error text as a String
	 * @param errorText
	 */
	public void setErrorTextString(String errorText) {
		this.errorText = dao.createClob(errorText);
	}
	
	/**
	 * Get the update userid
	 * @return
	 */
	public String getUpdtUserid() {
		return this.updtUserid;
	}
	
	/**
	 * Set the update userid
	 * @param updtUserid
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	
	/**
	 * Get the time stamp
	 * @return
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}
	
	/**
	 * Set the time stamp
	 * @param timeStamp
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	/**
	 * Get the last action
	 * @return
	 */
	public String getLastAction() {
		return this.lastAction;
	}
	
	/**
	 * Set the last action
	 * @param lastAction
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	
	/**
	 * Get the event listener name
	 * @return
	 */
	public String getEventListenerName() {
		// The event listener name shares storage with ref1. Writing either one overwrites the
		// other.
		return this.ref1;
	}
	
	/**
	 * Set the event listener name, stored in ref1
	 * @param eventListenerName
	 */
	public void setEventListenerName(String eventListenerName) {
		this.ref1 = eventListenerName;
	}	
	
	/**
	 * Get the ref1
	 * @return
	 */
	public String getRef1() {
		return this.ref1;
	}
	
	/**
	 * Set the ref1
	 * @param ref1
	 */
	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}
	
	/**
	 * Get the ref2
	 * @return
	 */
	public String getRef2() {
		return this.ref2;
	}
	
	/**
	 * Set the ref2
	 * @param ref2
	 */
	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}	
	

	/**
	 * Get the ref3
	 * @return
	 */
	public String getRef3() {
		return this.ref3;
	}
	
	/**
	 * Set the ref3
	 * @param ref3
	 */
	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}	

	/**
	 * Get the ref4
	 * @return
	 */
	public String getRef4() {
		return this.ref4;
	}
	
	/**
	 * Set the ref4
	 * @param ref4
	 */
	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}	
	
	/**
	 * Get the ref5
	 * @return
	 */
	public String getRef5() {
		return this.ref5;
	}
	
	/**
	 * Set the ref5
	 * @param ref5
	 */
	public void setRef5(String ref5) {
		this.ref5 = ref5;
	}
	

}
