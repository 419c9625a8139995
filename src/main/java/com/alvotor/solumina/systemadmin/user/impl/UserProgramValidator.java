/*
 * Spring Validator for UserProgram objects. validate requires a non-empty program and user id in
 * the object's id, then sends those values that are present to the injected DataLengthValidator.
 * Both steps record into the same Errors object, so a single call can report a missing user id
 * together with an over-long program. A target that is not a UserProgram goes to
 * message.raiseError. lengthValidator and message are null until their setters run.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.user.UserProgram;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserProgramValidator implements Validator{

    /**
     * Injected through setLengthValidator; validateFieldLength uses it.
     */
    private DataLengthValidator lengthValidator = null;
    private IMessage message = null;

    /**
     * @see org.springframework.validation.Validator#supports(java.lang.Class)
     */
    public boolean supports(@SuppressWarnings("unchecked") Class clazz) {
        return UserProgram.class.isAssignableFrom(clazz);
    }

    /**
     * @see org.springframework.validation.Validator#validate(java.lang.Object,
     *      org.springframework.validation.Errors)
     */
    public void validate(Object target, Errors errors) {
        if (target instanceof UserProgram) {
        	UserProgram userProgram = (UserProgram) target;
            // Both steps always run in this order, whatever the first one records.
            validateMandatoryField(userProgram, errors);
            validateFieldLength(userProgram, errors);
        } else {
            message.raiseError("MFI_47A485653C7E4C9FBE06C3B477BF6E7E");
        }
    }

    /**
     * getId() is dereferenced, so a UserProgram with no id throws NullPointerException. The fields
     * are checked independently, so when both are missing two errors are recorded.
     */
    protected void validateMandatoryField(UserProgram userProgram, Errors errors) {
        if (StringUtils.isEmpty(userProgram.getId().getProgram())) {
            String[] msgSubVariables = { "program" };
            // This error is bound to the top-level property "program", not a nested id path, with
            // "program" substituted into the MANDATORY_FIELD message.
            errors.rejectValue("program", "MANDATORY_FIELD", msgSubVariables, message
                    .buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
        }
        // null and "" are both treated as missing. The error goes on the top-level property
        // "userid".
        if (StringUtils.isEmpty(userProgram.getId().getUserid())) {
            String[] msgSubVariables = { "userid" };
            errors.rejectValue("userid", "MANDATORY_FIELD", msgSubVariables, message
                    .buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
        }
        
    }

    protected void validateFieldLength(UserProgram userProgram, Errors errors) {
        List<StringField> fields = new ArrayList<StringField>();
        // Only null values are skipped; "" is still length-checked. With both values null, an
        // empty array is passed to validateLength.
        if (userProgram.getId().getUserid() != null)
            fields.add(new StringField("userid", "USERID", userProgram.getId().getUserid()));
        if (userProgram.getId().getProgram() != null)
            fields.add(new StringField("program", "PROGRAM", userProgram.getId().getProgram()));
        // All collected fields go to a single validateLength call, and the array is sized to match
        // the list.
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
