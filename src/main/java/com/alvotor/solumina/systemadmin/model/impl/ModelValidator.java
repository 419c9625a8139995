/*
 * Checks a Model in two steps: the name must be present, then its length is checked by the
 * injected DataLengthValidator. Problems are recorded in the Spring Errors passed in, not thrown.
 * A target that is not a Model is instead reported through the injected IMessage. Both
 * lengthValidator and message must be injected before validate is called.
 */
package com.alvotor.solumina.systemadmin.model.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.model.Model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validates the object ModelDef for mandatory fields and data length 
 *
 */

public class ModelValidator implements Validator {

	private DataLengthValidator lengthValidator = null;
	private IMessage message = null;

	public boolean supports(Class clazz) {
		// Any subtype of Model is accepted, because isAssignableFrom matches subclasses and
		// implementations.
		return Model.class.isAssignableFrom(clazz);
	}

	public void validate(Object target, Errors errors) {
		if (target instanceof Model) {
			Model model = (Model) target;
			this.validateMandatoryField(model, errors);
			this.validateFieldLength(model, errors);
		} else {
			// A wrong target type is reported through message.raiseError, not through errors, so
			// the caller's Errors stays empty in this case.
			message.raiseError("MFI_39A67D3632474B5A81922176F6D6C7D1");
		}

	}

	protected void validateMandatoryField(Model model, Errors errors) {
		if (StringUtils.isEmpty(model.getModel())) {
			String[] msgSubVariables = {"Model"};
			// The error is attached to the model property under the code MANDATORY_FIELD, with
			// "Model" substituted into both the argument list and the default message.
			errors.rejectValue("model", "MANDATORY_FIELD", msgSubVariables,
					message.buildMessage("", "MANDATORY_FIELD", msgSubVariables[0]));
		}
	}

	/**
	 * Both checks always run, so an empty name still goes through the length check after being
	 * rejected as missing.
	 */
	protected void validateFieldLength(Model model, Errors errors) {
		List fields = new ArrayList();
		// The property name model is paired with the name MODEL and the current value.
		fields.add(new StringField("model", "MODEL", model.getModel()));
		lengthValidator.validateLength((StringField[]) fields.toArray(new StringField[fields.size()]), errors);
	}

	public void setLengthValidator(DataLengthValidator lengthValidator) {
		this.lengthValidator = lengthValidator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

}
