/*
 * Checks a supplier contact for the Spring validation framework: its id must hold a supplier code,
 * first name and last name, it must have a contact type, and its contact record must pass the
 * shared length check. Every problem is added to the caller's Errors rather than thrown, so one
 * call can report several faults; SupplierApplicationImpl.validateContact gathers these per
 * contact and throws them together.
 */
package com.alvotor.solumina.supplierquality.supplier.impl;

import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.supplierquality.supplier.SupplierContact;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactId;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactImpl;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class SupplierContactValidator implements Validator {

    private PersistentObjectValidater lengthValidator = null;
    private IMessage message = null;

    @SuppressWarnings("unchecked")
    public boolean supports(Class clazz) {
        return SupplierContact.class.isAssignableFrom(clazz);
    }
    
    @Override
    public void validate(Object target, Errors errors) {
    	if( target instanceof SupplierContact) {
			SupplierContact contact = (SupplierContact) target;
			validateMandatoryField(contact, errors);
			validateFieldLength(contact, errors);
		} else {
			// Any other target becomes a global error with an empty code, so only the built
			// message text tells it apart.
			errors.reject("", message.buildMessage("", "MFI_24663CA7C9C147B294FD62966E702A2B"));
		}    	
    }

    /**
     * Method to validate the mandatory fields.
     * @param contact
     * @param errors
     */
    private void validateMandatoryField(SupplierContact contact, Errors errors) {
    	// The id is read without a null check, so a contact must carry one; StringUtils.isEmpty
    	// rejects null and "" but lets a blank such as " " through.
    	SupplierContactId id = contact.getId();
        
        
        if( StringUtils.isEmpty(id.getSupplierCode()) ) {
            rejectValue("id.supplierCode", errors);
        }
        if( StringUtils.isEmpty(id.getFirstName()) ) {
            rejectValue("id.firstName", errors);
        }
        if( StringUtils.isEmpty(id.getLastName()) ) {
            rejectValue("id.lastName", errors);
        }
        if( StringUtils.isEmpty(contact.getContactType()) ) {
        	rejectValue("contactType", errors);
        }
    }
    
    private void rejectValue(String fieldName, Errors errors) {
        String[] args = { fieldName };
        // The path is resolved against the object bound to errors, and the same name is both the
        // error argument and the message argument, so "id.lastName" yields a MANDATORY_FIELD error
        // that names id.lastName.
        errors.rejectValue(fieldName, "MANDATORY_FIELD", args,  message.buildMessage("", "MANDATORY_FIELD", fieldName));
    }

    /**
     * Method to validate the data lengths.
     * @param contact
     * @param errors
     */
    private void validateFieldLength(SupplierContact contact, Errors errors) {
    	// Length errors are bound against the record in e, then copied into the caller's errors.
    	Errors e = new BindException(((SupplierContactImpl)contact).getContactRecord(), errors.getObjectName());
		lengthValidator.validatePersistentObject(((SupplierContactImpl)contact).getContactRecord(), e);    	
		// The binder reuses errors.getObjectName() because Spring's addAllErrors refuses errors
		// whose object name differs from the target's.
		if( e.hasErrors() ) {
			errors.addAllErrors(e);
		}
	}

	public void setLengthValidator(PersistentObjectValidater lengthValidator) {
        this.lengthValidator = lengthValidator;
    }

	/**
	 * Must be set before validate runs, as every rejection builds its text through this message
	 * service.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

}
