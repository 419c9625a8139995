/*
 * Checks a SkillCategory for a non-empty skill category and skill type and for an obsolete flag of
 * exactly Y or N, adding each failure as a field error in Errors rather than throwing.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates the SkillCategory object
 * 
 * 
 */
public class SkillCategoryValidator extends BaseValidator implements Validator {

	public boolean supports(Class clazz) {
		return SkillCategory.class.equals(clazz);
	}

	public void onValidate(Object obj, Errors e) {

		ValidationUtils.rejectIfEmpty(e, "skillCategory", "skillCategory.required");
		ValidationUtils.rejectIfEmpty(e, "skillType", "skillType.required");
		SkillCategory skillCategory = (SkillCategory) obj;
		
		// A null, lowercase or any other flag value fails both equals checks and is rejected.
		if(!"Y".equals(skillCategory.getObsoleteRecordFlag())&&
				!"N".equals(skillCategory.getObsoleteRecordFlag()))
			e.rejectValue("obsoleteRecordFlag","obsolete.record.flag.YN");
	}
}
