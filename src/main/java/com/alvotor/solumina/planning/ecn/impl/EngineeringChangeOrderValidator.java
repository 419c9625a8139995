/*
 * Validates an EngineeringChangeRequest through Spring's Validator contract: validate accepts only
 * that type and runs validateFieldLength, which applies two mandatory checks and three length
 * limits through inherited helpers. A wrong target type is reported through the injected IMessage
 * rather than by an exception, so setMessage must be called before validate can receive one.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validates the mandatory fields and field lengths of an engineering change request.
 */
public class EngineeringChangeOrderValidator extends AbstractApplicationValidator implements Validator
{
	private IMessage message = null;
	
	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) {
		return EngineeringChangeRequest.class.isAssignableFrom (clazz);
	}
	
	/** {@inheritDoc} */
	public void validate(Object engineeringChangeRequestObjectToValidate, Errors errors) {
		if (engineeringChangeRequestObjectToValidate instanceof EngineeringChangeRequest) {
			EngineeringChangeRequest ecnObject = (EngineeringChangeRequest)engineeringChangeRequestObjectToValidate;
			validateFieldLength(ecnObject, errors);
		}	
		else {
			message.raiseError("MFI_CE231069658A4836855CD482513C85A7");
		}
	}
	
	public void validateFieldLength(EngineeringChangeRequest ecnObject, Errors errors) {
		// The mandatory checks come before the length checks, and the nested path reaches
		// changeNumber inside changeRequestId. The limits are title 255, externalPlmNo 100 and
		// changeNumber 40.
		rejectIfFailMandatory(errors, "externalPlmNo");
		rejectIfFailMandatory(errors, "changeRequestId.changeNumber");
		rejectIfExceedLength(errors, "title", 255);
		rejectIfExceedLength(errors, "externalPlmNo", 100);
		rejectIfExceedLength(errors, "changeRequestId.changeNumber", 40);
	}
	
	public void setMessage(IMessage message) {
		this.message = message;
	}
}
