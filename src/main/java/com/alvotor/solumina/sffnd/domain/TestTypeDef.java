package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Test Type Definition Domain Class
 *
 */
public class TestTypeDef implements Serializable {

	/**
	 * Lookup row for test types, keyed by the testType string.
	 */
	private static final long serialVersionUID = 1L;
	private String testType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boolean wrapper, so the obsolete state may be null as well as true or false.
	 */
	private Boolean obsoleteRecordFlag;
	/**
	 * Not accepted by the parameterized constructor; it is set only through setTestTypeDesc and
	 * stays null otherwise.
	 */
	private String testTypeDesc;

	/**
	 * default constructor
	 */
	public TestTypeDef() {

	}

	/**
	 * Parameterized Constructor
	 */
	public TestTypeDef(String testType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		// The description is left null here and must be set separately.
		this.testType = testType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * @return the testType
	 */
	public String getTestType() {
		return testType;
	}

	/**
	 * @param testType
	 *            the testType to set
	 */
	public void setTestType(String testType) {
		this.testType = testType;
	}

	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * @param updtUserid
	 *            the updtUserid to set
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
	 * @param timeStamp
	 *            the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction
	 *            the lastAction to set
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
	 * @param obsoleteRecordFlag
	 *            the obsoleteRecordFlag to set
	 */
	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getTestTypeDesc() {
		return testTypeDesc;
	}

	public void setTestTypeDesc(String testTypeDesc) {
		this.testTypeDesc = testTypeDesc;
	}

}
