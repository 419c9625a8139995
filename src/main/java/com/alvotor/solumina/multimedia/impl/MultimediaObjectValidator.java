package com.alvotor.solumina.multimedia.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * This is a validator used for validating the Multimedia Object.
 */
public class MultimediaObjectValidator extends AbstractApplicationValidator implements Validator{
	private IMessage message = null;
	/**
	 * Method used to restrict the type of object
	 *
	 * @param clazz
	 * @return boolean
	 */
	public boolean supports(Class clazz) {
		return MultimediaObject.class.isAssignableFrom(clazz);
	}

	/**
	 * @see org.springframework.validation.Validator#validate(java.lang.Object,
	 *      org.springframework.validation.Errors)
	 */
	@Override
	public void validate(Object multimediaObjectToValidate, Errors errors) {

		// Any other type raises the error message rather than adding to errors.
		if (multimediaObjectToValidate instanceof MultimediaObject) {
			MultimediaObject multimediaObject = (MultimediaObject) multimediaObjectToValidate;
			validateFieldLength(multimediaObject, errors);
		} else {
			message.raiseError("MFI_30C9B174F09449C2AC4BC64737895980");
		}
	}

	/**
	 * This method validates length of fields on MM object.
	 *
	 * @param multimediaObject
	 * 
	 * @param errors
	 * 
	 * @return No return value
	 */
	public void validateFieldLength(MultimediaObject multimediaObject, Errors errors) {
		rejectIfFailMandatory(errors, "objectTag");
		rejectIfFailMandatory(errors, "objectVer");
		rejectIfExceedLength(errors, "objectVer", 10);
		rejectIfExceedLength(errors, "objectTag", 50);
		rejectIfExceedLength(errors, "objectDesc", 255);

	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	
}
