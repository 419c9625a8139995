package com.alvotor.solumina.sffnd.customer;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Row for one customer, keyed by the customer id; the obsolete state comes from ObsoletableObject.
 */
public class Customer extends ObsoletableObject implements Serializable {

	/**
	 * A fixed serial version keeps stored instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 8842514861359412280L;
	private String customer;
	/**
	 * The DAO inserts while this is null and updates once it is set, so only a row read back from
	 * the store should carry a timestamp.
	 */
	private Date updateTimestamp = null;
	/**
	 * This is null until the store or updateWithValuesFrom sets it.
	 */
	private String updateUserId = null;
	private String lastAction;
	private String customerDescription;


	/**
	 * Every field stays null here, including the timestamp, so a customer built this way is
	 * inserted when saved.
	 */
	public Customer() {

	}

	/**
	 * @param customer the string representing the <code>Customer</code>
	 */
	public Customer(String customer) {
		this.customer = customer;
	}

	/**
	 * @param customer the string representing the <code>Customer</code>
	 * @param customerDescription the description
	 * @param isObsolete whether the record is obsolete
	 */
	public Customer(String customer, String customerDescription, boolean isObsolete) {
		this.customer = customer;
		this.customerDescription = customerDescription;
		// The obsolete state is kept by the parent class and set through its setter.
		setObsolete(isObsolete);
	}

	/**
	 * Returns the customer.
	 * @return String
	 */
	public String getCustomer() {
		return customer;
	}

	/**
	 * Sets the customer.
	 * @param customer The customer to set
	 */
	public void setCustomer(String customer) {
		this.customer = customer;
	}

	/**
	 * Returns the customerDescription.
	 * @return String
	 */
	public String getCustomerDescription() {
		return customerDescription;
	}

	/**
	 * Sets the customerDescription.
	 * @param customerDescription The customerDescription to set
	 */
	public void setCustomerDescription(String customerDescription) {
		this.customerDescription = customerDescription;
	}

	/**
	 * Updates the values of this Customer object with the values contained in the specified Customer object.
	 *
	 * @param newCustomerValues the Customer object containing new values
	 *
	 */
	public void updateWithValuesFrom(Customer newCustomerValues) {
		// Only the description and the obsolete flag are copied. The id, timestamp and last action
		// stay, so the row keeps its key and is still updated rather than inserted.
		setCustomerDescription(newCustomerValues.getCustomerDescription());
		// The stored flag value is copied as it is, rather than converted through a boolean.
		setObsoleteRecordFlag(newCustomerValues.getObsoleteRecordFlag());
		// The caller is recorded as the updater even when no value actually changed.
		setUpdateUserId( ContextUtil.getUsername() );
	}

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
