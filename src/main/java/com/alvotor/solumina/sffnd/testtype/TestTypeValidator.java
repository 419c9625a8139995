/*
 * Spring validator for TestType: it requires a non-empty testType and an obsolete flag of exactly
 * "Y" or "N", and records a field error on each rule that fails.
 */
package com.alvotor.solumina.sffnd.testtype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class TestTypeValidator extends BaseValidator implements Validator {

	@Override
	public boolean supports(Class arg0) {
		return TestType.class.equals(arg0);
	}

	@Override
	public void onValidate(Object obj, Errors e) {
		// Reads the field through Errors, so a null or empty testType is rejected under the code
		// testType.required.
		ValidationUtils.rejectIfEmpty(e, "testType", "testType.required");
        TestType testType = (TestType)obj;
        // The comparison is case-sensitive and fails on null, so "y" or a missing flag is rejected
        // as well.
        if (!"Y".equals(testType.getObsoleteRecordFlag())
        	&& !"N".equals(testType.getObsoleteRecordFlag())) {
     
        	e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");	
        }
	}
}
