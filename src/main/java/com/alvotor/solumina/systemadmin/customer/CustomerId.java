package com.alvotor.solumina.systemadmin.customer;

import java.util.Date;

/**
 * Customer record including audit trail fields and user-defined fields reached by string id.
 */
public interface CustomerId {

	/**
	 * Gets the customer value.
	 * @return customer value
	 */
	public String getCustomer();

	/**
	 * Gets the customer description value.
	 * @return the customer description value
	 */
	public String getCustomerDescription();

	/**
	 * Gets the obsolete value to know whether the customer is Obsolete.
	 * @return the obsolete value
	 */
	public boolean isObsolete();

	/**
	 * Gets the audit trail timestamp.
	 * @return the audit trail timestamp
	 */
	public Date getUpdateTimestamp();

	/**
	 * Returns the audit trail user id.
	 * @return the audit trail user id
	 */
	public String getUpdateUserId();
	
	/**
	 * Gets the last action value.
	 * @return the last action value
	 */
	public String getLastAction();
	
	/**
	 * Returns a user field value. It is used with a prefix letter then underscore and the column value without any
	 * underscore (in upper case)
	 * @param pFieldName
	 *            the id of the user field to be resolved
	 * @return the value of the respective user field
	 */
	public Object getUserField(String pFieldName);
	
	/**
	 * @param pObsoleteRecordFlag
	 */
	public void changeObsoleteRecordFlag(Boolean pObsoleteRecordFlag);
	
	/**
	 * @param pDescription
	 */
	public void changeCustomerDescription(String pDescription);
	
	/**
	 * Sets a value for a customer.
	 * @param pFieldName
	 *            the name of the user field
	 * @param pField
	 *            the value to assign
	 * 
	 */
	public void setUserField(String pFieldName,Object pField);
}
