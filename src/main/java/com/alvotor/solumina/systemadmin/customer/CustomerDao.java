/*
 * Declares a customer query by String plus insert and update, all working on CustomerId values.
 */
package com.alvotor.solumina.systemadmin.customer;

import java.util.List;

public interface CustomerDao {

	List<CustomerId> querySystemAdministrationCustomer(String customer);

	public void insertCustomer(CustomerId customer);

	public void updateCustomer(CustomerId customer);

}
