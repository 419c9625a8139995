/*
 * Checks a CaRequestSourceGroup before it is saved: the group code must not be empty, and the
 * obsolete flag must be exactly Y or N.
 */
package com.alvotor.solumina.sffnd.carequestsourcegroup;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Performs validations on a CaRequestSourceGroup object
 */
public class CaRequestSourceGroupValidator extends BaseValidator implements Validator {

	@Override
	public boolean supports(Class clazz) {
		// Exact class match, so subclasses are not supported.
		return CaRequestSourceGroup.class.equals(clazz);
	}

	@Override
	public void onValidate(Object obj, Errors e) {
		// A whitespace-only code still passes; only null or "" is rejected.
		ValidationUtils.rejectIfEmpty( e, "caRequestSourceGroup", "caRequestSourceGroup.required" );
		
		CaRequestSourceGroup caRequestSourceGroup = ( CaRequestSourceGroup ) obj;
		
		// reject unless the obsolete flag is Y or N
		if (!"Y".equals(caRequestSourceGroup.getObsoleteRecordFlag()) && !"N".equals(caRequestSourceGroup.getObsoleteRecordFlag())) {
			// A null flag is rejected too.
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}

}
