package com.alvotor.solumina.sffnd.labortype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class LaborTypeValidator extends BaseValidator implements Validator {

    /**
	 * Does the validator support the class passed in.
	 * 
	 * @param clazz The class to check
     */
    @Override
    public boolean supports(Class clazz) {
        return LaborType.class.isAssignableFrom(clazz);
    }

    /**
     * Validate the labor type
     * 
     * 
     * @param obj The object to validate
     * @param e The spring errors object used to report back 
     * any validation errors.
     */
    @Override
    public void onValidate(Object obj, Errors e) {
    	
        // Rejects a null or empty laborType value.
        ValidationUtils.rejectIfEmpty(e, "laborType", "laborType.required");
        LaborType laborType = (LaborType) obj;
        // The obsolete flag must be exactly "Y" or "N"; a null or lower-case value is rejected.
        if (!"Y".equals(laborType.getObsoleteRecordFlag()) 
        		&& !"N".equals(laborType.getObsoleteRecordFlag())) {
            e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }

    }
}
