/*
 * Validates an object classification attached to a multimedia object by checking the maximum
 * length of each of its text fields. The caller binds the classification to a Spring Errors
 * object, and the length checks report through it. Passing any other type raises a message error
 * through the injected IMessage instead.
 */
package com.alvotor.solumina.multimedia.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * This is a validator used for validating the object classifications to be
 * associated to multimedia object.
 */
public class MultimediaObjectClassificationValidator extends AbstractApplicationValidator implements Validator {
	/**
	 * Used only for the wrong-type case in validate, so it must be set before validate receives
	 * anything other than an ObjectClassification.
	 */
	private IMessage message = null;

	/**
	 * Method used to restrict the type of object
	 * 
	 * @param clazz
	 * @return boolean
	 */
	public boolean supports(Class clazz) {
		// Accepts ObjectClassification and any of its subtypes.
		return ObjectClassification.class.isAssignableFrom(clazz);
	}

	/**
	 * @see org.springframework.validation.Validator#validate(java.lang.Object,
	 *      org.springframework.validation.Errors)
	 */
	@Override
	public void validate(Object multimediaObjectClassificationToValidate, Errors errors) {

		// A wrong type raises an error through IMessage rather than adding anything to errors.
		if (multimediaObjectClassificationToValidate instanceof ObjectClassification) {
			ObjectClassification objectClassification = (ObjectClassification) multimediaObjectClassificationToValidate;
			validateFieldLength(objectClassification, errors);
		} else {
			message.raiseError("MFI_10F1749D14B842EEB4F179725149D747");
		}
	}

	/**
	 * This method validates length of fields on object classification
	 * 
	 * @param objectClassification
	 * 
	 * @param errors
	 * 
	 * @return No return value
	 */
	public void validateFieldLength(ObjectClassification objectClassification, Errors errors) {
		// Thirty-five checks run: fifteen short fcf fields and fifteen ucf fields are limited to
		// 50 characters, and five long fcf fields to 4000. The classification parameter itself is
		// not passed to them; each check gets only errors, a field name and a limit.
		rejectIfExceedLength(errors, "fcfObjclassVch1", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch2", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch3", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch4", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch5", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch6", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch7", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch8", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch9", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch10", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch11", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch12", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch13", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch14", 50);
		rejectIfExceedLength(errors, "fcfObjclassVch15", 50);
		rejectIfExceedLength(errors, "fcfObjclassLvch1", 4000);
		rejectIfExceedLength(errors, "fcfObjclassLvch2", 4000);
		rejectIfExceedLength(errors, "fcfObjclassLvch3", 4000);
		rejectIfExceedLength(errors, "fcfObjclassLvch4", 4000);
		rejectIfExceedLength(errors, "fcfObjclassLvch5", 4000);
		rejectIfExceedLength(errors, "ucfVch1", 50);
		rejectIfExceedLength(errors, "ucfVch2", 50);
		rejectIfExceedLength(errors, "ucfVch3", 50);
		rejectIfExceedLength(errors, "ucfVch4", 50);
		rejectIfExceedLength(errors, "ucfVch5", 50);
		rejectIfExceedLength(errors, "ucfVch6", 50);
		rejectIfExceedLength(errors, "ucfVch7", 50);
		rejectIfExceedLength(errors, "ucfVch8", 50);
		rejectIfExceedLength(errors, "ucfVch9", 50);
		rejectIfExceedLength(errors, "ucfVch10", 50);
		rejectIfExceedLength(errors, "ucfVch11", 50);
		rejectIfExceedLength(errors, "ucfVch12", 50);
		rejectIfExceedLength(errors, "ucfVch13", 50);
		rejectIfExceedLength(errors, "ucfVch14", 50);
		rejectIfExceedLength(errors, "ucfVch15", 50);

	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

}
