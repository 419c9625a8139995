/*
 * Spring Validator for UserSkill objects. validate requires a non-empty skill category and user id
 * in the skill's UserSkillId, then sends both values to the injected DataLengthValidator. Every
 * finding goes into one Errors object, so one call can report several fields. A target that is not
 * a UserSkill goes to message.raiseError, using the same message key as SkillValidator's non-Skill
 * branch. lengthValidator and message are null until set.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.user.UserSkill;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserSkillValidator implements Validator{

    /**
     * Set through setLengthValidator and used only by validateFieldLength.
     */
    private DataLengthValidator lengthValidator = null;
    private IMessage message = null;

    /**
     * @see org.springframework.validation.Validator#supports(java.lang.Class)
     */
    public boolean supports(@SuppressWarnings("unchecked") Class clazz) {
        return UserSkill.class.isAssignableFrom(clazz);
    }

    /**
     * @see org.springframework.validation.Validator#validate(java.lang.Object,
     *      org.springframework.validation.Errors)
     */
    public void validate(Object target, Errors errors) {
        if (target instanceof UserSkill) {
        	UserSkill userSkill = (UserSkill) target;
            // The mandatory check runs before the length check. Both always run.
            validateMandatoryField(userSkill, errors);
            validateFieldLength(userSkill, errors);
        } else {
            message.raiseError("MFI_9CACEB0510FD4338A371F13157A1FDE2");
        }
    }

    /**
     * getUserSkillId() is dereferenced, so a UserSkill with no id throws NullPointerException
     * here, before the length check is reached.
     */
    protected void validateMandatoryField(UserSkill userSkill, Errors errors) {
        // StringUtils.isEmpty rejects both null and "".
        if (StringUtils.isEmpty(userSkill.getUserSkillId().getSkillCategory())) {
            String[] msgSubVariables = { "Skill Category" };
            // The error is bound to the skill category property of the user skill id; the message
            // still names the field "Skill Category".
            errors.rejectValue("userSkillId.skillCategory", "MANDATORY_FIELD", msgSubVariables, message
                    .buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
        }
        // This check is independent of the skill category check, so a skill with both values
        // missing gets two errors.
        if (StringUtils.isEmpty(userSkill.getUserSkillId().getUserid())) {
            String[] msgSubVariables = { "userid" };
            // Unlike the category error, this one is bound to the top-level property "userid", not
            // a path under userSkillId.
            errors.rejectValue("userid", "MANDATORY_FIELD", msgSubVariables, message
                    .buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
        }
        
    }

    protected void validateFieldLength(UserSkill userSkill, Errors errors) {
        List<StringField> fields = new ArrayList<StringField>();
        // This check passes an empty array when there is no id. With an id, both values are added
        // even when they are null.
        if (userSkill.getUserSkillId() != null) {
            fields.add(new StringField("userid", "USERID", userSkill.getUserSkillId().getUserid()));
            fields.add(new StringField("Skill Category", "SKILL_CATEGORY", 
                    userSkill.getUserSkillId().getSkillCategory()));
        }
        // One validateLength call covers every collected field, and the array is sized to the
        // list.
        lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
    }

    /**
     * @param lengthValidator
     *            the lengthValidator to set
     */
    public void setLengthValidator(DataLengthValidator lengthValidator) {
        this.lengthValidator = lengthValidator;
    }

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

}
