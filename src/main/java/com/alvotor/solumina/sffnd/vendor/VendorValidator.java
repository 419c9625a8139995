/*
 * Spring validator for Vendor objects: it requires the vendor id and an obsolete flag of exactly Y
 * or N.
 */
package com.alvotor.solumina.sffnd.vendor;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class VendorValidator extends BaseValidator implements Validator {

	public boolean supports(Class clazz) {
		return Vendor.class.equals( clazz );
	}

	public void onValidate(Object obj, Errors e) {
    // rejectIfEmpty rejects null or an empty string, but a blank string of spaces passes.
    ValidationUtils.rejectIfEmpty( e, "vendor", "vendor.required" );
    Vendor vendor = (Vendor) obj;
    // Case matters, so "y", "" or null fails here.
    if (!("Y".equals(vendor.getObsoleteRecordFlag()) || "N".equals(vendor.getObsoleteRecordFlag()))) {
    	e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
    }
    
	}

}
