package com.alvotor.solumina.systemadmin.customer;

import com.alvotor.solumina.exception.ValidationException;

/**
 * Customer persistence and existence checks work on CustomerId objects, not on plain strings.
 */
public interface CustomerApplication {

	/**
	 * Insert the customer into the database
	 * 
	 * @param customer
	 */
    public void insertCustomer(CustomerId customer);

    /**
     * Update the customer 
     * 
     * @param customer
     */
    public void updateCustomer(CustomerId customer);

    /**
     * Returns a populated CustomerId object based off of the customer passed-in
     * @param customer
     * @return
     */
    public CustomerId getCustomer(String customer);

    /**
     * Verify customer already exist or not. It throws exception if not 
     * @param customer
     * @return
     */
    public CustomerId checkExistence(CustomerId customer) throws ValidationException;

    /**
     * Verify customer already exist or not. It creates the customer's record only when customer doesn't exist
     * If customer exist and is obsolete, it clears the existing customer's obsolete flag
     * @param customer
     * @return
     */
    public CustomerId checkExistanceAndCreateCustomer(CustomerId customer) throws ValidationException;
}
