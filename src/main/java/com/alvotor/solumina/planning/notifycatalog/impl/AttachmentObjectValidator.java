/*
 * Checks AttachmentObject instances through Spring's Validator contract: supports accepts the
 * class and its subclasses, and validate passes matching objects to per-field length checks, while
 * any other object raises a message error. setMessage must be called before validate meets a
 * non-AttachmentObject, since the message field starts null.
 */
package com.alvotor.solumina.planning.notifycatalog.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.AttachmentObject;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * AttachmentObjectValidator - Validator {@link Validator} for
 * {@link AttachmentObject}.
 * 
 */
public class AttachmentObjectValidator extends AbstractApplicationValidator
implements Validator {

	private IMessage message = null;

	@Override
	public boolean supports(Class clazz) {
		// isAssignableFrom makes subclasses of AttachmentObject supported as well.
		return AttachmentObject.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object attachmentObjectToValidate, Errors errors) {
		if (attachmentObjectToValidate instanceof AttachmentObject) {
			AttachmentObject attachmentObject = (AttachmentObject) attachmentObjectToValidate;
			validateFieldLength(attachmentObject, errors);
		} else {
			message
			.raiseError("MFI_7D3726EAF78F43578BDBDF36A543539A");
		}
	}

	/**
	 * Validate length for attributes
	 * 
	 * @param attachmentObject
	 * @param errors
	 * 
	 */
	public void validateFieldLength(AttachmentObject attachmentObject,
			Errors errors) {
		// Fields are addressed by property name on errors; the attachmentObject argument itself is
		// never read here.
		rejectIfExceedLength(errors, "objectTag", 50);
		rejectIfExceedLength(errors, "objectRev", 22);
		rejectIfExceedLength(errors, "objectDesc", 255);
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

}
