/*
 * Checks a SkillType for a non-empty skill type code and an obsolete flag of exactly Y or N,
 * adding field errors to Errors rather than throwing.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates the SkillType object
 * 
 * 
 */
public class SkillTypeValidator extends BaseValidator implements Validator {

	public SkillTypeValidator() {
		super();
	}
	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) {
		return SkillType.class.equals(clazz);
	}

	public void onValidate(Object obj, Errors e) {

		ValidationUtils.rejectIfEmpty(e, "skillType", "skillType.required");
		
		SkillType skillType = (SkillType) obj;
		
		// A null flag fails both comparisons, so it is rejected like any value other than Y or N.
		if(!"Y".equals(skillType.getObsoleteRecordFlag())&&
				!"N".equals(skillType.getObsoleteRecordFlag()))
			e.rejectValue("obsoleteRecordFlag","obsolete.record.flag.YN");
		
	}
}
