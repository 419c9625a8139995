package com.alvotor.solumina.sfbis.domain;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.integration.common.IntegrationService;
import com.alvotor.solumina.integration.logging.MessageLogger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Represents a record of the service definition table
 * 
 *
 */

public class ServiceDef implements Serializable, IntegrationService, ServiceDefinition {

	/**
	 * The class is Serializable and may be sent between processes, so changing its fields should
	 * be weighed against this fixed version id.
	 */
	private static final long serialVersionUID = 1L;
	
	private String serviceName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String directionIndicator;
	private Boolean enabledFlag;
	private Boolean replyEnabledFlag;
	private Boolean loggingFlag;
	private String queueName;
	private String replyQueueName;
	private String logTableName;
	private String replyLogTableName;
	private int concurrentConsumers;
	private String soluminaRefTableName;
	private java.sql.Clob selectSqlLog;
	private String description;
	private String webServiceURL;
	
	public ServiceDef() {
	}
	
	/**
	 * 
	 * @param serviceName
	 * @param updtUserid
	 * @param timeStamp
	 * @param lastAction
	 * @param directionIndicator
	 * @param enabledFlag
	 * @param replyEnabledFlag
	 * @param loggingFlag
	 * @param queueName
	 * @param replyQueueName
	 * @param logTableName
	 * @param replyLogTableName
	 * @param concurrentConsumers
	 * @param soluminaRefTableName
	 * @param selectSqlLog
	 */
	public ServiceDef( String serviceName, 
						String updtUserid, 
						Date timeStamp, 
						String lastAction, 
						String directionIndicator, 
						Boolean enabledFlag, 
						Boolean replyEnabledFlag, 
						Boolean loggingFlag, 
						String queueName, 
						String replyQueueName, 
						String logTableName, 
						String replyLogTableName, 
						int concurrentConsumers, 
						String soluminaRefTableName, 
						java.sql.Clob selectSqlLog ) {
	    this.serviceName = serviceName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.directionIndicator = directionIndicator;
		this.enabledFlag = enabledFlag;
		this.replyEnabledFlag = replyEnabledFlag;
		this.loggingFlag = loggingFlag;
		this.queueName = queueName;
		this.replyQueueName = replyQueueName;
		this.logTableName = logTableName;
		this.replyLogTableName = replyLogTableName;
		this.concurrentConsumers = concurrentConsumers;
		this.soluminaRefTableName = soluminaRefTableName;
		this.selectSqlLog = selectSqlLog;
	}
	
	/**
	 * 
	 * @param serviceName
	 * @param updtUserid
	 * @param timeStamp
	 * @param lastAction
	 * @param directionIndicator
	 * @param enabledFlag
	 * @param replyEnabledFlag
	 * @param loggingFlag
	 * @param queueName
	 * @param replyQueueName
	 * @param logTableName
	 * @param replyLogTableName
	 * @param concurrentConsumers
	 * @param soluminaRefTableName
	 * @param selectSqlLog
	 * @param description
	 */
	public ServiceDef( String serviceName, 
						String updtUserid, 
						Date timeStamp, 
						String lastAction, 
						String directionIndicator, 
						Boolean enabledFlag, 
						Boolean replyEnabledFlag, 
						Boolean loggingFlag, 
						String queueName, 
						String replyQueueName, 
						String logTableName, 
						String replyLogTableName, 
						int concurrentConsumers, 
						String soluminaRefTableName, 
						java.sql.Clob selectSqlLog, 
						String description ) {
	    this.serviceName = serviceName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.directionIndicator = directionIndicator;
		this.enabledFlag = enabledFlag;
		this.replyEnabledFlag = replyEnabledFlag;
		this.loggingFlag = loggingFlag;
		this.queueName = queueName;
		this.replyQueueName = replyQueueName;
		this.logTableName = logTableName;
		this.replyLogTableName = replyLogTableName;
		this.concurrentConsumers = concurrentConsumers;
		this.soluminaRefTableName = soluminaRefTableName;
		this.selectSqlLog = selectSqlLog;
		this.description = description;
	}
	
	/**
	 * 
	 * @param serviceName
	 * @param updtUserid
	 * @param timeStamp
	 * @param lastAction
	 * @param directionIndicator
	 * @param enabledFlag
	 * @param replyEnabledFlag
	 * @param loggingFlag
	 * @param queueName
	 * @param replyQueueName
	 * @param logTableName
	 * @param replyLogTableName
	 * @param concurrentConsumers
	 * @param soluminaRefTableName
	 * @param selectSqlLog
	 * @param description
	 * @param webServiceURL
	 */
	public ServiceDef( String serviceName, 
						String updtUserid, 
						Date timeStamp, 
						String lastAction, 
						String directionIndicator, 
						Boolean enabledFlag, 
						Boolean replyEnabledFlag, 
						Boolean loggingFlag, 
						String queueName, 
						String replyQueueName, 
						String logTableName, 
						String replyLogTableName, 
						int concurrentConsumers, 
						String soluminaRefTableName, 
						java.sql.Clob selectSqlLog, 
						String description,
						String webServiceURL ) {
	    this.serviceName = serviceName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.directionIndicator = directionIndicator;
		this.enabledFlag = enabledFlag;
		this.replyEnabledFlag = replyEnabledFlag;
		this.loggingFlag = loggingFlag;
		this.queueName = queueName;
		this.replyQueueName = replyQueueName;
		this.logTableName = logTableName;
		this.replyLogTableName = replyLogTableName;
		this.concurrentConsumers = concurrentConsumers;
		this.soluminaRefTableName = soluminaRefTableName;
		this.selectSqlLog = selectSqlLog;
		this.description = description;
		this.webServiceURL = webServiceURL;
	}
	
	/**
	 * Get the service name
	 * @return
	 */
	public String getServiceName() {
		return this.serviceName;
	}
	
	/**
	 * Set the service name
	 * @param serviceName
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	
	/**
	 * Get the user id
	 * @return
	 */
	public String getUpdtUserid() {
		return this.updtUserid;
	}
	
	/**
	 * Set the user id 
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
	 * 
	 * @param timeStamp
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	/**
	 * Get last action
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
	 * Get the direction indicator
	 * @return
	 */
	public String getDirectionIndicator() {
		return this.directionIndicator;
	}
	
	/**
	 * Set the direction indicator
	 * @param directionIndicator
	 */
	public void setDirectionIndicator(String directionIndicator) {
		this.directionIndicator = directionIndicator;
	}
	
	/**
	 * Get enabled flag
	 * @return
	 */
	public Boolean getEnabledFlag() {
		return this.enabledFlag;
	}

	/**
	 * Set the enabled flag
	 * @param enabledFlag
	 */
	public void setEnabledFlag(Boolean enabledFlag) {
		this.enabledFlag = enabledFlag;
	}
	
	/**
	 * Get the reply enabled flag
	 * @return
	 */
	public Boolean getReplyEnabledFlag() {
		return this.replyEnabledFlag;
	}
	
	/**
	 * Set the reply enabled flag
	 * @param replyEnabledFlag
	 */
	public void setReplyEnabledFlag(Boolean replyEnabledFlag) {
		this.replyEnabledFlag = replyEnabledFlag;
	}

	/**
	 * Get the logging flag
	 * @return
	 */
	public Boolean getLoggingFlag() {
		return this.loggingFlag;
	}

	/**
	 * Set the logging flag
	 * @param loggingFlag
	 */
	public void setLoggingFlag(Boolean loggingFlag) {
		this.loggingFlag = loggingFlag;
	}
	
	/**
	 * Get the queue name
	 * @return
	 */
	public String getQueueName() {
		return this.queueName;
	}
	
	/**
	 * Set the queue name
	 * @param queueName
	 */
	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}
	
	/**
	 * Get the reply queue name
	 * @return
	 */
	public String getReplyQueueName() {
		return this.replyQueueName;
	}
	
	/**
	 * Set the reply queue name
	 * @param replyQueueName
	 */
	public void setReplyQueueName(String replyQueueName) {
		this.replyQueueName = replyQueueName;
	}
	
	/**
	 * Get the log table name
	 * @return
	 */
	public String getLogTableName() {
		return this.logTableName;
	}
	
	/**
	 * Set the log table name
	 * @param logTableName
	 */
	public void setLogTableName(String logTableName) {
		this.logTableName = logTableName;
	}
	
	/**
	 * Get the reply log table name
	 * @return
	 */
	public String getReplyLogTableName() {
		return this.replyLogTableName;
	}
	
	/**
	 * Set the reply log table name
	 * @param replyLogTableName
	 */
	public void setReplyLogTableName(String replyLogTableName) {
		this.replyLogTableName = replyLogTableName;
	}
	
	/**
	 * Get the concurrent consumers
	 * @return
	 */
	public int getConcurrentConsumers() {
		return this.concurrentConsumers;
	}
	
	/**
	 * Set the concurrent consumers
	 * @param concurrentConsumers
	 */
	public void setConcurrentConsumers(int concurrentConsumers) {
		this.concurrentConsumers = concurrentConsumers;
	}

	/**
	 * Get the solumina reference table name
	 * @return
	 */
	public String getSoluminaRefTableName() {
		return this.soluminaRefTableName;
	}
	
	/**
	 * Set the solumina reference table name
	 * @param soluminaRefTableName
	 */
	public void setSoluminaRefTableName(String soluminaRefTableName) {
		this.soluminaRefTableName = soluminaRefTableName;
	}
	
	/**
	 * Get the select sql for logging
	 * @return
	 */
	public java.sql.Clob getSelectSqlLog() {
		return this.selectSqlLog;
	}
	
	/**
	 * Set the select sql for logging
	 * @param selectSqlLog
	 */
	public void setSelectSqlLog(java.sql.Clob selectSqlLog) {
		this.selectSqlLog = selectSqlLog;
	}

	public String getDescription() {
		return this.description;
	}
	
	public void setDescription( String description ) {
		this.description = description;
	}
	
    /**
     * Service destinations are not supported here; always returns null.
     * 
     * @return null
     */
    public List getIntegrationSerivceDestinations() {
        // Returns null, not an empty list; callers must check for null before iterating.
        return null;
    }

    /**
     * Service destinations are not supported here; the list is ignored.
     * 
     * @param integrationServiceDestinations ignored
     * @return null
     */
    public List setIntegrationSerivceDestinations(List integrationServiceDestinations) {
        // The argument is discarded and null is returned.
        return null;
    }
    
	/**
	 * Get the directionIndicator value as an int, rather than a string.
	 * OUTBOUND=1, INBOUND=0, anything else -1
	 * @return
	 */
	public int getDirection() {
		// The match is exact and case-sensitive; "outbound" or a null indicator gives -1.
		if ("OUTBOUND".equals(this.directionIndicator))
			return 1;
		if ("INBOUND".equals(this.directionIndicator))
			return 0;
		return -1;
	}
	
	/**
	 * No logger is held; callers always get null. setMessageLogger is a no-op, so this stays null.
	 */
	public MessageLogger getMessageLogger() {
		return null;
	}
	
	public String getReferenceTableName() {
		return this.soluminaRefTableName;
	}
	
	public String getSampleLogSelectSQL() {
		try {
			// The 1-based Clob read matches Failover. Unlike Failover, a read failure is rethrown
			// unchecked instead of returning null.
			return selectSqlLog == null ? null : selectSqlLog.getSubString(1, (int) selectSqlLog.length());
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public Date getUpdateTimestamp() {
		return this.getTimeStamp();
	}
	
	public String getUpdateUserId() {
		return this.updtUserid;
	}
	
	public boolean isEnabled() {
		// Auto-unboxing throws NullPointerException when the flag is null, for example on an
		// object built with the no-argument constructor.
		return this.enabledFlag;
	}
	
	public boolean isLogging() {
		// Throws NullPointerException if loggingFlag was never set.
		return this.loggingFlag;
	}
	
	public boolean isReplyEnabled() {
		// Throws NullPointerException if replyEnabledFlag was never set.
		return this.replyEnabledFlag;
	}

	/**
	 * Only 1 and 0 are mapped. Any other value leaves directionIndicator unchanged, so
	 * setDirection(-1) does not undo an earlier direction.
	 */
	public void setDirection(int direction) {
		if (direction==1)
			this.directionIndicator = "OUTBOUND";
		else if (direction==0)
			this.directionIndicator = "INBOUND";		
	}
	
	/**
	 * The string form is ignored and the enabled flag stays as it was. Only the boolean overload
	 * changes it.
	 */
	public void setEnabled(String enabled) {
		// intentionally ignored
	}
	public void setEnabled(boolean enabled) {
		this.enabledFlag = new Boolean(enabled);
		
	}
	
	public void setLogging(String logging) {
		// Only the exact string "Y" enables logging. Null, "y" or "YES" all set the flag false.
		if (StringUtils.equals(logging,"Y")) {
			this.loggingFlag = new Boolean(true);
		} else {
			this.loggingFlag = new Boolean(false);
		}		
	}
	public void setLogging(boolean logging) {
		this.loggingFlag = new Boolean(logging);
	}
	
	public void setMessageLogger(MessageLogger messageLogger) {
		// intentionally ignored
	}
	
	public void setReferenceTableName(String referenceTableName) {
		this.soluminaRefTableName = referenceTableName;
	}
	
	public void setReplyEnabled(String replyEnabled) {
		// Same rule as setLogging: only exact "Y" is true, and everything else, including null, is
		// false.
		if (StringUtils.equals(replyEnabled,"Y")) {
			this.replyEnabledFlag = new Boolean(true);
		} else {
			this.replyEnabledFlag = new Boolean(false);
		}		
	}
	public void setReplyEnabled(boolean replyEnabled) {
		this.replyEnabledFlag = new Boolean(replyEnabled);
	}
	
	public void setSampleLogSelectSQL(String sampleLogSelectSQL) {
		if (sampleLogSelectSQL != null) {
			// The DAO is looked up here on each call, because this class holds no DAO field. A
			// null argument clears the Clob without touching the DAO.
			DAO dao = SoluminaServiceLocator.getDAO();
			this.selectSqlLog = dao.createClob(sampleLogSelectSQL);
		} else {
			this.selectSqlLog = null;
		}
	}

	public void setUpdateTimestamp(Date updateTimestamp) {
		this.timeStamp = updateTimestamp;
	}
	
	public void setUpdateUserId(String updateUserId) {
		this.updtUserid = updateUserId;
	}
	
	/**
	 * Get the web service url
	 * @return
	 */
	public String getWebServiceURL() {
		return this.webServiceURL;
	}

	/**
	 * Set the web service url
	 * @param webServiceURL
	 */
	public void setWebServiceURL(String webServiceURL) {
		this.webServiceURL = webServiceURL;
	}

}
