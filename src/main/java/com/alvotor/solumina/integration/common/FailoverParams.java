package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.sfbis.domain.ServiceDefinition;

import java.util.Date;

/**
 * A failover record (table SFBIS_FAILOVER): an outbound message or event that could not be sent
 * and is kept to be sent again, with its service, destination (external entity), status, message
 * text and the listener that is to replay it. The domain class {@code Failover} implements it.
 */
public interface FailoverParams {

	/**
	 * Identifies the record: the recovery DAO sets its status and error text, and deletes it, by
	 * this id.
	 */
	public String getTransactionId();

	public void setTransactionId(String transactionId);

	public ServiceDefinition getServiceDefinition();

	public void setServiceDefinition(ServiceDefinition serviceDefinition);

	public String getServiceName();

	public void setServiceName(String serviceName);

	/**
	 * The destination the message was to go to.
	 */
	public String getExternalEntity();

	public void setExternalEntity(String externalEntity);

	/**
	 * "EVENT PENDING", "MESSAGE PENDING" or "NEEDS REVIEW".
	 */
	public String getTransactionStatus();

	public void setTransactionStatus(String transactionStatus);

	public String getMessageId();

	public void setMessageId(String messageId);

	public Date getMessageDate();

	public void setMessageDate(Date messageDate);

	public String getMessageTextString();

	public void setMessageTextString(String messageText);

	/**
	 * Set together with the status when a replay fails (see
	 * IFailoverRecoveryDao.updateFailoverForError).
	 */
	public String getErrorTextString();

	public void setErrorTextString(String errorText);

	public String getUpdtUserid();

	public void setUpdtUserid(String updtUserid);

	public Date getTimeStamp();

	public void setTimeStamp(Date timeStamp);

	public String getLastAction();

	public void setLastAction(String lastAction);

	/**
	 * The bean name of the listener that replays the event.
	 */
	public String getEventListenerName();

	public void setEventListenerName(String eventListenerName);

	public String getRef1();

	public void setRef1(String ref1);

	/**
	 * For Autotime messages this is the user: the recovery run reads the users with pending
	 * messages from column REF2 and replays each user's messages in turn.
	 */
	public String getRef2();

	public void setRef2(String ref2);

	public String getRef3();

	public void setRef3(String ref3);

	public String getRef4();

	public void setRef4(String ref4);

	public String getRef5();

	public void setRef5(String ref5);

}
