package com.alvotor.solumina.sffnd.worklocation;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates a workDepartment: the workDepartment value is required and the obsolete flag must be Y
 * or N.
 */
public class WorkDepartmentValidator extends BaseValidator implements Validator {

	/** {@inheritDoc} */
	@Override
	public boolean supports(Class clazz) {
		return WorkDepartment.class.equals(clazz);
	}

	/** {@inheritDoc} */
	@Override
	public void onValidate(Object obj, Errors e) {
		// rejectIfEmpty rejects null or an empty string only; a value of blanks passes.
		ValidationUtils.rejectIfEmpty(e, "workDepartment", "work.department.required");

		// supports() admits only WorkDepartment, so any other type throws ClassCastException here.
		WorkDepartment workDepartment = (WorkDepartment) obj;

		// Only the exact strings "Y" and "N" pass; any other value, null included, is rejected.
		if (!"Y".equals(workDepartment.getObsoleteRecordFlag()) && !"N".equals(workDepartment.getObsoleteRecordFlag())) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}
}
