/*
 * A Spring Validator for Program records. supports accepts only the Program class itself, not
 * subclasses such as UserProgram. onValidate requires a non-empty program key and an obsolete flag
 * of exactly "Y" or "N", so null fails.
 */
package com.alvotor.solumina.sffnd.program;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class ProgramValidator extends BaseValidator implements Validator {

	public boolean supports(Class aClass) {
		return Program.class.equals(aClass);
	}

	public void onValidate(Object o, Errors errors) {
		ValidationUtils.rejectIfEmpty(errors, "program", "program.required");
		Program record = (Program) o;
		if (!("Y".equals(record.getObsoleteRecordFlag()) || "N".equals(record.getObsoleteRecordFlag()))) {
			errors.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}

}
