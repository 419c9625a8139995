package com.alvotor.solumina.systemadmin.customer;

import com.alvotor.solumina.exception.ValidationException;

/**
 * Customer persistence and existence checks work on CustomerId objects, not on plain strings.
 */
public interface CustomerApplication {

	/**
	 * Insert the customer into the database
	 * 
	 * @param customerId
	 */
    public void insertCustomer(CustomerId customerId);

    /**
     * Update the customer 
     * 
     * @param customerId
     */
    public void updateCustomer(CustomerId customerId);

    /**
     * Returns a populated CustomerId object based off of the customerId passed-in
     * @param customerId
     * @return
     */
    public CustomerId getCustomer(String customerId);

    /**
     * Verify customer already exist or not. It throws exception if not 
     * @param customerId
     * @return
     */
    public CustomerId checkExistence(CustomerId customerId) throws ValidationException;

    /**
     * Verify customer already exist or not. It creates the customer's record only when customer doesn't exist
     * If customer exist, it updates the existing customer's data with the customerId passed-in
     * @param customerId
     * @return
     */
    public CustomerId checkExistanceAndCreateCustomer(CustomerId customerId) throws ValidationException;
}
