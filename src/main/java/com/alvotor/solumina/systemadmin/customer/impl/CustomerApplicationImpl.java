/*
 * Finds, creates and reactivates customer records, checking each write with the injected
 * CustomerValidator before it goes through CustomerDao. Lookups go through getCustomer, which
 * returns the first stored match or null. checkExistanceAndCreateCustomer combines lookup, insert
 * and clearing the obsolete flag. Both customerDao and customerValidator must be set before use.
 */
package com.alvotor.solumina.systemadmin.customer.impl;

import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.systemadmin.customer.CustomerApplication;
import com.alvotor.solumina.systemadmin.customer.CustomerDao;
import com.alvotor.solumina.systemadmin.customer.CustomerId;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class CustomerApplicationImpl extends BaseSoluminaApplication implements CustomerApplication {
	protected CustomerDao customerDao;
    
	public CustomerDao getCustomerDao() {
		return customerDao;
	}

	public void setCustomerDao(CustomerDao customerDao) {
		this.customerDao = customerDao;
	}

	public CustomerValidator getCustomerValidator() {
		return customerValidator;
	}

	public void setCustomerValidator(CustomerValidator customerValidator) {
		this.customerValidator = customerValidator;
	}

	private CustomerValidator customerValidator = null;
	
	/**
	 * @see com.alvotor.solumina.systemadmin.customer.CustomerApplication#checkExistanceAndCreateCustomer(CustomerId)
	 */
	public CustomerId checkExistanceAndCreateCustomer(CustomerId customer) throws ValidationException {
		// if customer id already exists in the system, then return the obtained customer
		CustomerId newCustomer = getCustomer(customer.getCustomer());
		
		// No stored customer: insert it, where validation may throw ValidationException first,
		// then read it back so the caller gets the stored record rather than the argument.
		if (newCustomer == null) {
			insertCustomer(customer);
			newCustomer = getCustomer(customer.getCustomer());
		} else if (newCustomer.isObsolete()) {
			// An obsolete match is revived by clearing its flag and updating it, which validates
			// it again; a current match is returned as found, without validation.
			newCustomer.changeObsoleteRecordFlag(false);
			updateCustomer(newCustomer);
		}
        
        return newCustomer;
	}

	/**
	 * @see com.alvotor.solumina.systemadmin.customer.CustomerApplication#checkExistence(CustomerId)
	 */
	public CustomerId checkExistence(CustomerId customer) throws ValidationException {
		validateCustomer(customer);

        return getCustomer(customer.getCustomer());
	}

	public CustomerId getCustomer(String customer) {
		CustomerId customerObject = null;
    	
        // A null or empty id returns null without querying the DAO.
        if (StringUtils.isNotEmpty(customer)) {
        	List<CustomerId> customers = customerDao.querySystemAdministrationCustomer(customer);
        	if (customers != null && customers.size() > 0) {
        		// When several records match, only the first is returned.
        		customerObject = customers.get(0);
        	}
        }	
		
		return customerObject;
	}
	
	public void insertCustomer(CustomerId customer) {
		validateCustomer(customer);
		customerDao.insertCustomer(customer);
	}

	public void updateCustomer(CustomerId customer) {
		validateCustomer(customer);
		customerDao.updateCustomer(customer);
	}
	
	protected void validateCustomer(CustomerId customer) throws ValidationException {
		List errorList = new ArrayList();
		Errors e;
		
		//validate customer
	    e = new BindException(customer, "Customer [" + customer.getCustomer() + "]");
	    // The BindException serves as the Errors target and is named after the id, e.g. "Customer
	    // [C100]", so messages show which record failed.
	    customerValidator.validate(customer, e);			
	    if (e.hasErrors())
	    	errorList.add(e);
	
		// All failures leave in one ValidationException; with a single validator the array holds
		// at most one Errors.
		if (errorList.size() > 0)
			throw new ValidationException((Errors[])errorList.toArray(new Errors[errorList.size()]));
	}
}
