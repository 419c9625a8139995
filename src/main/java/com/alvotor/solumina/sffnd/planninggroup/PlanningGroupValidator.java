/*
 * Rejects a PlanningGroup whose planning group name is empty or whose obsolete record flag is
 * anything other than exactly Y or N.
 */
package com.alvotor.solumina.sffnd.planninggroup;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class PlanningGroupValidator extends BaseValidator implements Validator{


	public PlanningGroupValidator() {
	}

	@Override
	public boolean supports(Class clazz) {
		// Exact class match, so a subclass of PlanningGroup is not supported.
		return PlanningGroup.class.equals(clazz);
	}

	@Override
	public void onValidate(Object obj, Errors e) {
		ValidationUtils.rejectIfEmpty(e, "planningGroup", "planningGroup.required");

		PlanningGroup planningGroup = (PlanningGroup) obj;
		// A null flag, or a lowercase y or n, fails both comparisons and is rejected.
		if (!"Y".equals(planningGroup.getObsoleteRecordFlag()) && !"N".equals(planningGroup.getObsoleteRecordFlag())) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}
}
