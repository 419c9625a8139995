package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Plain Serializable data holder. Every field is an object type, so any of them may be null,
 * including the Boolean flag.
 */
public class ValidResultTypeDef implements Serializable {
	   private String resultId;

	    private String validResultType;

	   private String updtUserid;

	   private Date timeStamp;

	   private String lastAction;

	   /**
	    * A Boolean rather than a boolean, so it has three states: true, false, and null when never
	    * set. Callers that unbox it must handle null.
	    */
	   private Boolean obsoleteRecordFlag;

	   private String sqlId;
	   
	   private String validResultTypeDesc;

	  

	public ValidResultTypeDef() {
			super();
		}

	/**
	 * This constructor never sets validResultTypeDesc, so that field stays null until
	 * setValidResultTypeDesc is called.
	 */
	public ValidResultTypeDef(String resultId, String validResultType, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag, String sqlId) {
		super();
		this.resultId = resultId;
		this.validResultType = validResultType;
		this.updtUserid = updtUserid;
		// Keeps the caller's Date object itself, not a copy, so later changes to that Date show
		// through this object.
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.sqlId = sqlId;
	}

	/**
	 * @return the resultId
	 */
	public String getResultId() {
		return resultId;
	}

	/**
	 * @param resultId the resultId to set
	 */
	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	/**
	 * @return the validResultType
	 */
	public String getValidResultType() {
		return validResultType;
	}

	/**
	 * @param validResultType the validResultType to set
	 */
	public void setValidResultType(String validResultType) {
		this.validResultType = validResultType;
	}

	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * @param updtUserid the updtUserid to set
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		// Stores the given Date reference as is. Changing the Date afterwards also changes this
		// record's timeStamp.
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * @return the obsoleteRecordFlag
	 */
	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	/**
	 * @param obsoleteRecordFlag the obsoleteRecordFlag to set
	 */
	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * @return the sqlId
	 */
	public String getSqlId() {
		return sqlId;
	}

	/**
	 * @param sqlId the sqlId to set
	 */
	public void setSqlId(String sqlId) {
		this.sqlId = sqlId;
	}

	/**
	 * @return the validResultTypeDesc
	 */
	public String getValidResultTypeDesc() {
		return validResultTypeDesc;
	}

	/**
	 * @param validResultTypeDesc the validResultTypeDesc to set
	 */
	public void setValidResultTypeDesc(String validResultTypeDesc) {
		this.validResultTypeDesc = validResultTypeDesc;
	}

	

}
