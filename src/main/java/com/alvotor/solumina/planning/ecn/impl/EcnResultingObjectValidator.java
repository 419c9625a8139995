/*
 * Validates an EcnResultingObject through Spring's Validator contract. validate checks the type,
 * then always runs the mandatory checks before the length checks. The length limits depend on the
 * object's type, compared without regard to case.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.planning.ecn.EcnResultingObject;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class EcnResultingObjectValidator extends AbstractApplicationValidator implements Validator {
	
	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) {
		return EcnResultingObject.class.isAssignableFrom (clazz);
	}

	/** {@inheritDoc} */
	public void validate(Object object, Errors errors) {
		if (object instanceof EcnResultingObject) {
			EcnResultingObject ecnResultingObject = (EcnResultingObject)object;
			validateMandatoryField(ecnResultingObject , errors);
			validateFieldLength(ecnResultingObject, errors);
		}
		else {
			throw new RuntimeException("Target object must be of type EcnResultingObject");
		}
	}
		
	/**
	 * Number and revision are required for every object type, whatever the length rules below
	 * apply.
	 */
	public void validateMandatoryField(EcnResultingObject ecnResultingObject, Errors errors){
		rejectIfFailMandatory(errors, "resultingObjectNumber");
		rejectIfFailMandatory(errors, "resultingObjectRev");
	}
	
	public void validateFieldLength(EcnResultingObject ecResultingObject, Errors errors) {
		// equalsIgnoreCase is null-safe, so a null type, like any type other than PART, Mbom or
		// Process Plan, gets no length checks. PART and Mbom share number 50 and revision 10, and
		// Mbom also limits ref3 to 40.
		if(StringUtils.equalsIgnoreCase(ecResultingObject.getObjectType(), "PART") || StringUtils.equalsIgnoreCase(ecResultingObject.getObjectType(), "Mbom")){
			rejectIfExceedLength(errors, "resultingObjectNumber", 50);			
			rejectIfExceedLength(errors, "resultingObjectRev", 10);
			if(StringUtils.equalsIgnoreCase(ecResultingObject.getObjectType(), "Mbom")){
				rejectIfExceedLength(errors, "ref3", 40);	
			}
		}
		else if(StringUtils.equalsIgnoreCase(ecResultingObject.getObjectType(), "Process Plan")){	
			rejectIfExceedLength(errors, "resultingObjectNumber", 40);
		}		
	}
}
