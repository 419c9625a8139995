package com.alvotor.solumina.sffnd.customer;

import java.util.List;

/**
 * Describes the DAO interface for the Customer domain object.
 * 
 */
public interface ICustomerDao {

    /**
     * Saves the Customer being passed.
     * 
     * @param record
     *            the Customer to save.
     */
    void save(Customer record);
    /**
     * Select customer based on customer id passed.
     *
     * @param customerId Id of customer.
     * @return Customer object.
     */
    Customer select(String customerId);
    /**
     * Returns a list of customers matching the customer id passed, case insensitive.
     *
     * @param customerId id of the customer.
     * @return List of customers.
     */
    List selectInsensitive(String customerId);

    /**
     * Delete a customer.
     * 
     * @param key
     *            the customer being deleted.
     */
    void delete(Customer key);
}
