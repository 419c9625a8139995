package com.alvotor.solumina.sffnd.testtype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Row for one test type, keyed by the test type string; the obsolete state comes from
 * ObsoletableObject.
 */
public class TestType extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = 4780268584103075220L;
	private String testType;
	/**
	 * The DAO inserts while this is null and updates once it is set, so only a row read back from
	 * the store should carry a timestamp.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	private String testTypeDescription;


	/**
	 * Leaves every field null, the key and timestamp included, so until set this row counts as new
	 * to the DAO.
	 */
	public TestType() {

	}

	/**
	 * @param testType the string representing the <code>TestType</code>
	 */
	public TestType(String testType) {
		this.testType = testType;
	}

	/**
	 * @param testType the string representing the <code>TestType</code>
	 * @param testTypeDescription the description
	 * @param isObsolete whether the record is obsolete
	 */
	public TestType(String testType, String testTypeDescription, boolean isObsolete) {
		this.testType = testType;
		this.testTypeDescription = testTypeDescription;
		// The obsolete state is kept by ObsoletableObject and set through its method.
		setObsolete(isObsolete);
	}

	/**
	 * Returns the testType.
	 * @return String
	 */
	public String getTestType() {
		return testType;
	}

	/**
	 * Sets the testType.
	 * @param testType The testType to set
	 */
	public void setTestType(String testType) {
		this.testType = testType;
	}

	/**
	 * Returns the testTypeDescription.
	 * @return String
	 */
	public String getTestTypeDescription() {
		return testTypeDescription;
	}

	/**
	 * Sets the testTypeDescription.
	 * @param testTypeDescription The testTypeDescription to set
	 */
	public void setTestTypeDescription(String testTypeDescription) {
		this.testTypeDescription = testTypeDescription;
	}

	/**
	 * Updates the values of this TestType object with the values contained in the specified TestType object.
	 *
	 * @param newTestTypeValues the TestType object containing new values
	 *
	 */
	public void updateWithValuesFrom(TestType newTestTypeValues) {
		// Copies only the description and obsolete flag. Key, lastAction and updateTimestamp are
		// untouched, so a stored row is still updated rather than inserted. A null argument throws
		// NullPointerException.
		setTestTypeDescription(newTestTypeValues.getTestTypeDescription());
		setObsoleteRecordFlag(newTestTypeValues.getObsoleteRecordFlag());
		// The caller is recorded as the updater even when no value actually changed.
		setUpdateUserId( ContextUtil.getUsername() );
	}

	/**
	 * These override audit accessors declared by a supertype; this class keeps the values in its
	 * own fields.
	 */
	@Override
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public String getUpdateUserId() {
		return updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
