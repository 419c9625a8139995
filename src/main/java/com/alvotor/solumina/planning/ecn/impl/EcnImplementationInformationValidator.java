/*
 * Checks an EcnChangeImplType bound to a Spring Errors object for text fields that run too long.
 * validate checks the target's type and hands it to validateFieldLength, which passes each field
 * path and its limit to the inherited rejectIfExceedLength.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.planning.ecn.EcnChangeImplType;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class EcnImplementationInformationValidator extends
		AbstractApplicationValidator implements Validator {
	private IMessage message = null;
	
	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) {
		return EcnChangeImplType.class.isAssignableFrom (clazz);
	}
	
	/** {@inheritDoc} */
	public void validate(Object ecnChangeImplTypeObjectToValidate, Errors errors) {
		// Any other target type, including null, fails this test and throws instead of recording
		// an error, so callers should check supports first.
		if (ecnChangeImplTypeObjectToValidate instanceof EcnChangeImplType) {
			EcnChangeImplType ecnImplInfo = (EcnChangeImplType)ecnChangeImplTypeObjectToValidate;
			validateFieldLength(ecnImplInfo, errors);
		}	
		else {
			throw new RuntimeException("Target object must be of type EcnChangeImplType");
		}
	}
	
	public void validateFieldLength(EcnChangeImplType ecnImplInfo, Errors errors) {
		// The limits are implementationType 40, implementationNo 40 and implementationDesc 255;
		// each call takes only errors and a field path, so the values are reached through errors,
		// not through ecnImplInfo.
		rejectIfExceedLength(errors, "implementationType", 40);
		rejectIfExceedLength(errors, "implementationNo", 40);
		rejectIfExceedLength(errors, "implementationDesc", 255);
	}
	
	public void setMessage(IMessage message) {
		this.message = message;
	}
}
