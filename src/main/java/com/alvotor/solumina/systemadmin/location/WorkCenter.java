package com.alvotor.solumina.systemadmin.location;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <details>
 * <dt><b>Description:</b>
 * <dd>Defines Work Center field properties and methods
 * 
 * </details>
 */
public interface WorkCenter {

	/**
	 * Gets the WorkCenterId
	 * 
	 * @return the work center id
	 */
	public WorkCenterId getWorkCenterId();

	/**
	 * Get the workCenterTitle
	 * 
	 * @return the workCenterTitle
	 */
	public String getWorkCenterTitle();

	/**
	 * Gets the centerVarChar1 user-defined field
	 * 
	 * @return the centerVarChar1 user-defined field
	 */
	public String getCenterVarChar1();

	/**
	 * Gets the centerNumber1 user-defined field
	 * 
	 * @return the centerNumber1 user-defined field
	 */
	public BigDecimal getCenterNumber1();

	/**
	 * Gets the centerFlag1 field
	 * 
	 * @return center flag field
	 */
	public Character getCenterFlag1();

	/**
	 * Gets the audit trail timestamp
	 * 
	 * @return
	 */
	public Date getUpdateTimestamp();

	/**
	 * Gets the audit trail user
	 * 
	 * @return
	 */
	public String getUpdateUserId();

	/**
	 * Gets the audit trail action
	 * 
	 * @return
	 */
	public String getLastAction();

	/**
	 * Returns true if this {@link WorkCenter} is set as obsolete
	 * 
	 * @return true if this {@link WorkCenter} is set as obsolete
	 */
	public boolean isObsolete();

	/**
	 * Sets the centerNumber1 field value
	 * 
	 * @param centerNumber1
	 */
	public void changeCenterNumber1(BigDecimal centerNumber1);

	/**
	 * Sets the workCenterTitle field value
	 * 
	 * @param workCenterTitle
	 */
	public void changeWorkCenterTitle(String workCenterTitle);

	/**
	 * Sets the centerVarChar1 field value
	 * 
	 * @param centerVarChar1
	 */
	public void changeCenterVarChar1(String centerVarChar1);

	/**
	 * Sets the centerFlag1 value
	 * 
	 * @param centerFlag1
	 */
	public void changeCenterFlag1(Character centerFlag1);

	/**
	 * Sets the work center record as obsolete
	 * 
	 * @param obsoleteRecordFlag
	 */
	public void changeObsoleteRecordFlag(boolean obsoleteRecordFlag);

	/**
	 * <p>
	 * Returns a user field value. It is used with a prefix letter then underscore and the column value without any underscore (in upper case)
	 * </p>
	 * 
	 * @param fieldName
	 *            the id of the user field to be resolved
	 * @return the value of the respective user field
	 */
	public Object getUserField(String fieldName);

	/**
	 * <p>
	 * Sets a value for a work center. It is used with a prefix letter then underscore and the column value without any underscore (in upper case)
	 * </p>
	 * 
	 * @param fieldName
	 *            the id of the user field
	 * @param field
	 *            the user field value to set
	 * 
	 */
	public void setUserField(String fieldName, Object field);

	/**
	 * Sets the centerVarChar2 field value
	 * 
	 * @param centerVarChar2
	 */
	public void changeCenterVarChar2(String centerVarChar2);

	/**
	 * Sets the centerVarCharValue3 field value
	 * 
	 * @param centerVarChar3
	 */
	public void changeCenterVarChar3(String centerVarChar3);

	/**
	 * Sets the centerVarCharValue4 field value
	 * 
	 * @param centerVarChar4
	 */
	public void changeCenterVarChar4(String centerVarChar4);

	/**
	 * Sets the centerVarCharValue5 field value
	 * 
	 * @param centerVarChar5
	 */
	public void changeCenterVarChar5(String centerVarChar5);

	/**
	 * Sets the CenterVarChar2551 field value
	 * 
	 * @param centerVarChar2551
	 */

	public void changeCenterVarChar2551(String centerVarChar2551);

	/**
	 * Sets the CenterVarChar2552 field value
	 * 
	 * @param centerVarChar2552
	 */
	public void changeCenterVarChar2552(String centerVarChar2552);

	/**
	 * Sets the centerNumber2 field value
	 * 
	 * @param centerNumber2
	 */
	public void changeCenterNumber2(BigDecimal centerNumber2);

	/**
	 * Sets the centerNumber3 field value
	 * 
	 * @param centerNumber3
	 */
	public void changeCenterNumber3(BigDecimal centerNumber3);

	/**
	 * Sets the centerFlag2 value
	 * 
	 * @param centerFlag2
	 */
	public void changeCenterFlag2(Character centerFlag2);

	/**
	 * Sets the centerFlag3 value
	 * 
	 * @param centerFlag3
	 */
	public void changeCenterFlag3(Character centerFlag3);

	/**
	 * Sets the ucfWorkCenterDate1 value
	 * 
	 * @param ucfWorkCenterDate1
	 */
	public void changeUcfWorkCenterDate1(Date ucfWorkCenterDate1);

	/**
	 * Sets the ucfWorkCenterDate2 value
	 * 
	 * @param ucfWorkCenterDate2
	 */
	public void changeUcfWorkCenterDate2(Date ucfWorkCenterDate2);

	/**
	 * Gets the CenterVarChar2 user-defined field
	 * 
	 * @return the CenterVarChar2 user-defined field
	 */
	public String getUcfWorkCenterVch2();

	/**
	 * Gets the CenterVarChar3 user-defined field
	 * 
	 * @return the CenterVarChar3 user-defined field
	 */
	public String getUcfWorkCenterVch3();

	/**
	 * Gets the CenterVarChar4 user-defined field
	 * 
	 * @return the CenterVarChar4 user-defined field
	 */
	public String getUcfWorkCenterVch4();

	/**
	 * Gets the CenterVarChar5 user-defined field
	 * 
	 * @return the CenterVarChar5 user-defined field
	 */
	public String getUcfWorkCenterVch5();

	/**
	 * Gets the CenterVarChar2551 user-defined field
	 * 
	 * @return the CenterVarChar2551 user-defined field
	 */
	public String getUcfWorkCenterVch2551();

	/**
	 * Gets the CenterVarChar2552 user-defined field
	 * 
	 * @return the CenterVarChar2552 user-defined field
	 */
	public String getUcfWorkCenterVch2552();

	/**
	 * @return the workCenterType
	 */
	public String getWorkCenterType();

	/**
	 * @param workCenterType
	 *            the workCenterType to set
	 */
	public void setWorkCenterType(String workCenterType);

}
