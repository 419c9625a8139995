/*
 * Spring Validator for Skill objects. validate first requires a non-empty skill category in the
 * skill id, then hands that category to the injected DataLengthValidator under the SKILL_CATEGORY
 * key. Both checks report into the same Errors object, so one call can record several problems. A
 * target that is not a Skill is passed to message.raiseError instead. Both fields are set through
 * their setters and must be in place before validate runs.
 */
package com.alvotor.solumina.systemadmin.skill.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.skill.Skill;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class SkillValidator implements Validator{

	private DataLengthValidator lengthValidator = null;
	private IMessage message = null;

	/* (non-Javadoc)
	 * @see org.springframework.validation.Validator#supports(java.lang.Class)
	 */
	public boolean supports(@SuppressWarnings("unchecked") Class clazz) {
		// isAssignableFrom also accepts any subtype of Skill.
		return Skill.class.isAssignableFrom(clazz);
	}
	/* (non-Javadoc)
	 * @see org.springframework.validation.Validator#validate(java.lang.Object, org.springframework.validation.Errors)
	 */
	public void validate(Object target, Errors errors) {
		if (target instanceof Skill) {
			Skill skill = (Skill) target;
			
			// The mandatory check runs before the length check, and both run even when the first
			// one rejects the value.
			validateMandatoryField(skill, errors);
			validateFieldLength(skill, errors);
		} else {
			message.raiseError("MFI_9CACEB0510FD4338A371F13157A1FDE2");
		}
	}
	
	protected void validateMandatoryField(Skill skill, Errors errors) {
		String[] msgSubVariables = {"Skill Category"};
		// StringUtils.isEmpty treats null and "" alike, so either one is rejected. getSkillId() is
		// dereferenced and must not return null. The error is bound to the nested path
		// skillId.skillCategory, with "Skill Category" substituted into the MANDATORY_FIELD
		// message.
		if (StringUtils.isEmpty(skill.getSkillId().getSkillCategory())) {
			errors.rejectValue("skillId.skillCategory", "MANDATORY_FIELD", msgSubVariables,  message.buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
		}
	}
	
	protected void validateFieldLength(Skill skill, Errors errors) {
		List<StringField> fields = new ArrayList<StringField>();
		// The category is added even when it is null, so DataLengthValidator decides how a null
		// value is handled.
		fields.add(new StringField("skillCategory", "SKILL_CATEGORY", skill.getSkillId().getSkillCategory()));
		lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
	}
	
	public void setLengthValidator(DataLengthValidator lengthValidator) {
		this.lengthValidator = lengthValidator;
	}
	
	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
}
