/*
 * Validator for WorkCenter objects: a work center id must be present and the obsolete flag must be
 * exactly Y or N.
 */
package com.alvotor.solumina.sffnd.worklocation;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class WorkCenterValidator extends BaseValidator {

	protected void onValidate(Object obj, Errors e) {
		ValidationUtils.rejectIfEmpty(e, "workCenter", "work.center.id.required");
		
		WorkCenter workLocation = (WorkCenter) obj;

		// Any other value, including null or a lowercase "y", is rejected under
		// obsolete.record.flag.YN.
		if (!("Y".equals(workLocation.getObsoleteRecordFlag()) || "N".equals(workLocation.getObsoleteRecordFlag()))) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}

	public boolean supports(Class clazz) {
		return WorkCenter.class.equals(clazz);
	}

}
