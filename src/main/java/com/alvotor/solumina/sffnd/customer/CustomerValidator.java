package com.alvotor.solumina.sffnd.customer;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validator class for validating Customer domain class.
 * 
 */
public class CustomerValidator extends BaseValidator implements Validator {

    /**
     * Returns true if the object passed is of the type supported by this class.
     * 
     * @see org.springframework.validation.Validator#supports(java.lang.Class)
     */
    public boolean supports(Class clazz) {
        return Customer.class.equals(clazz);
    }

    /**
     * Validates whether or not the given value is invalid.
     * 
     *@see com.alvotor.solumina.domain.validator.BaseValidator#onValidate(Object, org.springframework.validation.Errors)
     */
    public void onValidate(Object target, Errors errors) {
        // This check runs before the cast, against the "customer" property of the target.
        ValidationUtils.rejectIfEmpty(errors, "customer", "customer.required");

        Customer customer = (Customer) target;

        // Only the exact strings "Y" and "N" pass; null or lowercase values are rejected.
        if (!"Y".equals(customer.getObsoleteRecordFlag())
                && !"N".equals(customer.getObsoleteRecordFlag())) {
            errors.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }
    }


}
