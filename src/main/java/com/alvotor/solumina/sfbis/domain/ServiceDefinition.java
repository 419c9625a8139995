package com.alvotor.solumina.sfbis.domain;

import com.alvotor.solumina.integration.logging.MessageLogger;

import java.util.Date;

/**
 * IBIS interface for service definitions
 *
 */
public interface ServiceDefinition {
    
    /**
     * Get the service name
     * @return
     */
	public String getServiceName();

	/**
	 * Set the service name
	 * @param serviceName
	 */
	public void setServiceName(String serviceName);
	
	/**
	 * Get the user id
	 * @return
	 */
	public String getUpdtUserid();
	
	/**
	 * Set the user id 
	 * @param updtUserid
	 */
	public void setUpdtUserid(String updtUserid);
	
	/**
	 * Get the time stamp
	 * @return
	 */
	public Date getTimeStamp();
	
	/**
	 * Set the time stamp
	 * 
	 * @param timeStamp
	 */
	public void setTimeStamp(Date timeStamp);
	
	/**
	 * Get last action
	 * @return
	 */
	public String getLastAction();
	
	/**
	 * Set the last action
	 * @param lastAction
	 */
	public void setLastAction(String lastAction);
	
	/**
	 * Get the direction indicator
	 * @return
	 */
	public String getDirectionIndicator();
	
	/**
	 * Set the direction indicator
	 * @param directionIndicator
	 */
	public void setDirectionIndicator(String directionIndicator);
	
	/**
	 * Get enabled flag
	 * @return
	 */
	public Boolean getEnabledFlag();

	/**
	 * Set the enabled flag
	 * @param enabledFlag
	 */
	public void setEnabledFlag(Boolean enabledFlag);
	
	/**
	 * Get the reply enabled flag
	 * @return
	 */
	public Boolean getReplyEnabledFlag();
	
	/**
	 * Set the reply enabled flag
	 * @param replyEnabledFlag
	 */
	public void setReplyEnabledFlag(Boolean replyEnabledFlag);

	/**
	 * Get the logging flag
	 * @return
	 */
	public Boolean getLoggingFlag();

	/**
	 * Set the logging flag
	 * @param loggingFlag
	 */
	public void setLoggingFlag(Boolean loggingFlag);
	
	/**
	 * Get the queue name
	 * @return
	 */
	public String getQueueName();
	
	/**
	 * Set the queue name
	 * @param queueName
	 */
	public void setQueueName(String queueName);
	
	/**
	 * Get the reply queue name
	 * @return
	 */
	public String getReplyQueueName();
	
	/**
	 * Set the reply queue name
	 * @param replyQueueName
	 */
	public void setReplyQueueName(String replyQueueName);
	
	/**
	 * Get the log table name
	 * @return
	 */
	public String getLogTableName();
	
	/**
	 * Set the log table name
	 * @param logTableName
	 */
	public void setLogTableName(String logTableName);
	
	/**
	 * Get the reply log table name
	 * @return
	 */
	public String getReplyLogTableName();
	
	/**
	 * Set the reply log table name
	 * @param replyLogTableName
	 */
	public void setReplyLogTableName(String replyLogTableName);
	
	/**
	 * Get the concurrent consumers
	 * @return
	 */
	public int getConcurrentConsumers();
	
	/**
	 * Set the concurrent consumers
	 * @param concurrentConsumers
	 */
	public void setConcurrentConsumers(int concurrentConsumers);

	/**
	 * Get the solumina reference table name
	 * @return
	 */
	public String getSoluminaRefTableName();
	
	/**
	 * Set the solumina reference table name
	 * @param soluminaRefTableName
	 */
	public void setSoluminaRefTableName(String soluminaRefTableName);
	
	/**
	 * Get the select sql for logging
	 * @return
	 */
	public java.sql.Clob getSelectSqlLog();
	
	/**
	 * Set the select sql for logging
	 * @param selectSqlLog
	 */
	public void setSelectSqlLog(java.sql.Clob selectSqlLog);
	
	/**
	 * Get the Description
	 * @return
	 */
	public String getDescription();
	
	/**
	 * Set the Description
	 * @param description
	 */
	public void setDescription(String description);
	
	/**
	 * Get the directionIndicator value as an int, rather than a string.
	 * OUTBOUND=1, INBOUND=0
	 * @return
	 */
	public int getDirection();
	
	
	/**
	 * ServiceDef always returns null here.
	 */
	public MessageLogger getMessageLogger();
	
	public String getReferenceTableName();
	
	public String getSampleLogSelectSQL();

	public Date getUpdateTimestamp();
	
	public String getUpdateUserId();
	
	/**
	 * In ServiceDef this unboxes enabledFlag, so it throws NullPointerException when the flag is
	 * unset.
	 */
	public boolean isEnabled();
	
	public boolean isLogging();
	
	public boolean isReplyEnabled();

	/**
	 * ServiceDef maps 1 to OUTBOUND and 0 to INBOUND, and ignores any other value.
	 */
	public void setDirection(int direction);
	
	/**
	 * ServiceDef ignores this string form. Use the boolean overload or setEnabledFlag to change
	 * the flag.
	 */
	public void setEnabled(String enabled);
	
	public void setEnabled(boolean enabled);
	
	/**
	 * In ServiceDef, only the exact string "Y" means true.
	 */
	public void setLogging(String logging);

	public void setLogging(boolean logging);
	
	public void setMessageLogger(MessageLogger messageLogger);
	
	public void setReferenceTableName(String referenceTableName);
	
	/**
	 * In ServiceDef, only the exact string "Y" means true; null and any other text mean false.
	 */
	public void setReplyEnabled(String replyEnabled);
	public void setReplyEnabled(boolean replyEnabled);
	
	/**
	 * A null argument clears the stored SQL. Any other value is turned into a Clob through the
	 * DAO.
	 */
	public void setSampleLogSelectSQL(String sampleLogSelectSQL);

	public void setUpdateTimestamp(Date updateTimestamp);
	
	public void setUpdateUserId(String updateUserId);
	
	/**
	 * getter of webServiceURL
	 * @return
	 */
	public String getWebServiceURL();
	
	/**
	 * setter of webServiceURL
	 * @param webServiceURL
	 */
	public void setWebServiceURL(String webServiceURL);

}
