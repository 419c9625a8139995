/*
 * Spring Validator for user definitions. When the target is a UserDefinition, validate runs three
 * checks in order: the user id must be present; the name, custom text, flag, payroll and email
 * fields go to the injected DataLengthValidator; and a set shift must read 1, 2 or 3. All three
 * record into the same Errors object instead of throwing, so one call can collect several
 * problems. Any other target gets a single global error whose text comes from
 * message.buildMessage. The setters must supply lengthValidator and message before use.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.systemadmin.user.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserValidator implements Validator{
	
	/**
	 * Injected by setLengthValidator and used once, by validateFieldLength.
	 */
	private DataLengthValidator lengthValidator = null;
    /**
     * Needed both to build error text and for the unsupported-target branch, so it must be set
     * before any call.
     */
    private IMessage message = null;

    /* (non-Javadoc)
     * @see org.springframework.validation.Validator#supports(java.lang.Class)
     */
    public boolean supports(@SuppressWarnings("unchecked") Class clazz) {
        return User.class.isAssignableFrom(clazz);
    }

    /* (non-Javadoc)
     * @see org.springframework.validation.Validator#validate(java.lang.Object, org.springframework.validation.Errors)
     */
    public void validate(Object target, Errors errors) {
        // validate acts on UserDefinition instances; supports tests against User.
        if (target instanceof UserDefinition) {
        	UserDefinition user = (UserDefinition) target;
        	
        	// All three checks run in sequence, and each adds its own errors regardless of the
        	// others.
        	validateMandatoryField(user, errors);
            validateFieldLength(user, errors);
            validateDataValues(user, errors);
        } else {
            // This is a global error (empty code, built default message), not one bound to a
            // field.
            errors.reject("", message.buildMessage("", "MFI_84B6EBA00E4A4CF886FE28FF4085BA3B"));
        }
    }

        
    /**
     * A null shift is skipped. Otherwise the shift is compared by its toString form. For example,
     * a shift of 4 gives "4", which matches none of "1", "2" or "3", so a global error is recorded
     * with "4" substituted into the message.
     */
    private void validateDataValues(UserDefinition user, Errors errors) {
    	if ((user.getShift() != null) && (!(("1").equalsIgnoreCase(user.getShift().toString())
                || ("2").equalsIgnoreCase(user.getShift().toString()) || ("3")
                .equalsIgnoreCase(user.getShift().toString()))))
        	errors.reject("", message.buildMessage("", "MFI_2A3088151AED417E85B59B97D93054F3", user.getShift().toString()));
		
	}

	/**
	 * A null user id and an empty user id produce the same MANDATORY_FIELD error on "userid", with
	 * "User ID" as the label.
	 */
	protected void validateMandatoryField(UserDefinition user, Errors errors) {
		String[] msgSubVariables = {"User ID"};
		if (user.getUserid() == null) {
			errors.rejectValue("userid", "MANDATORY_FIELD", msgSubVariables, message.buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
		}
		else
		{
			if (StringUtils.isEmpty(user.getUserid())) {
				errors.rejectValue("userid", "MANDATORY_FIELD", msgSubVariables, message.buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
			}
		}
	}
	
	protected void validateFieldLength(UserDefinition user, Errors errors) {
		List<StringField> fields = new ArrayList<StringField>();
		// Text values are added even when null, so DataLengthValidator decides how nulls are
		// treated. Each StringField pairs a bean property name with an upper-case key and the
		// value.
		fields.add(new StringField("userid", "USERID", user.getUserid()));
		fields.add(new StringField("lastName", "LAST_NAME", user.getLastName()));
		fields.add(new StringField("firstName", "FIRST_NAME", user.getFirstName()));
		fields.add(new StringField("middleName", "MIDDLE_NAME", user.getMiddleName()));
		fields.add(new StringField("nameSuffix", "NAME_SUFFIX", user.getNameSuffix()));
		fields.add(new StringField("fullName", "FULL_NAME", user.getFullName()));
		// Fifteen short custom text fields come first, followed by three UCF_USER_VCH255 fields
		// and two UCF_USER_VCH4000 fields. The property names here (userVarChar…) differ from the
		// getter names (getUcfUserVch…).
		fields.add(new StringField("userVarChar1", "UCF_USER_VCH1", user.getUcfUserVch1()));
		fields.add(new StringField("userVarChar2", "UCF_USER_VCH2", user.getUcfUserVch2()));
		fields.add(new StringField("userVarChar3", "UCF_USER_VCH3", user.getUcfUserVch3()));
		fields.add(new StringField("userVarChar4", "UCF_USER_VCH4", user.getUcfUserVch4()));
		fields.add(new StringField("userVarChar5", "UCF_USER_VCH5", user.getUcfUserVch5()));
		fields.add(new StringField("userVarChar6", "UCF_USER_VCH6", user.getUcfUserVch6()));
		fields.add(new StringField("userVarChar7", "UCF_USER_VCH7", user.getUcfUserVch7()));
		fields.add(new StringField("userVarChar8", "UCF_USER_VCH8", user.getUcfUserVch8()));
		fields.add(new StringField("userVarChar9", "UCF_USER_VCH9", user.getUcfUserVch9()));
		fields.add(new StringField("userVarChar10", "UCF_USER_VCH10", user.getUcfUserVch10()));
		fields.add(new StringField("userVarChar11", "UCF_USER_VCH11", user.getUcfUserVch11()));
		fields.add(new StringField("userVarChar12", "UCF_USER_VCH12", user.getUcfUserVch12()));
		fields.add(new StringField("userVarChar13", "UCF_USER_VCH13", user.getUcfUserVch13()));
		fields.add(new StringField("userVarChar14", "UCF_USER_VCH14", user.getUcfUserVch14()));
		fields.add(new StringField("userVarChar15", "UCF_USER_VCH15", user.getUcfUserVch15()));
		fields.add(new StringField("userVarChar2551", "UCF_USER_VCH255_1", user.getUcfUserVch2551()));
		fields.add(new StringField("userVarChar2552", "UCF_USER_VCH255_2", user.getUcfUserVch2552()));
		fields.add(new StringField("userVarChar2553", "UCF_USER_VCH255_3", user.getUcfUserVch2553()));
		fields.add(new StringField("userVarChar40001", "UCF_USER_VCH4000_1", user.getUcfUserVch40001()));
		fields.add(new StringField("userVarChar40002", "UCF_USER_VCH4000_2", user.getUcfUserVch40002()));
		// Unlike the text fields, each flag is added only when it is non-null, because it is
		// turned into a String with toString.
		if (user.getUcfUserFlag1() != null)
			fields.add(new StringField("userFlag1", "UCF_USER_FLAG1", user.getUcfUserFlag1().toString()));
		if (user.getUcfUserFlag2() != null)
			fields.add(new StringField("userFlag2", "UCF_USER_FLAG2", user.getUcfUserFlag2().toString()));
		if (user.getUcfUserFlag3() != null)
			fields.add(new StringField("userFlag3", "UCF_USER_FLAG3", user.getUcfUserFlag3().toString()));
		if (user.getUcfUserFlag4() != null)
			fields.add(new StringField("userFlag4", "UCF_USER_FLAG4", user.getUcfUserFlag4().toString()));
		if (user.getUcfUserFlag5() != null)
			fields.add(new StringField("userFlag5", "UCF_USER_FLAG5", user.getUcfUserFlag5().toString()));
		fields.add(new StringField("payrollId", "PAYROLL_ID", user.getPayrollId()));
		fields.add(new StringField("emailAddress", "EMAIL_ADDRESS", user.getEmailAddress()));
	
		// Every field is checked in one call, in the order added, and the array is sized exactly
		// to the list.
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
