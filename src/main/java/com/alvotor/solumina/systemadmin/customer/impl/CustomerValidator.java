/*
 * Spring Validator for customer ids that records a missing id and a length problem into the given
 * Errors, reporting both when both apply. A target that is not a CustomerId is not recorded in
 * Errors but raised through the injected IMessage. Both lengthValidator and message must be
 * injected before validate is called.
 */
package com.alvotor.solumina.systemadmin.customer.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.customer.CustomerId;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class CustomerValidator implements Validator {

	private DataLengthValidator lengthValidator = null;
	private IMessage message = null;
	
	/** 
	 * @see org.springframework.validation.Validator#supports(Class)
	 */
	public boolean supports(Class clazz) {
		return CustomerId.class.isAssignableFrom(clazz);
	}

	/** 
	 * @see org.springframework.validation.Validator#validate(Object, Errors)
	 */
	public void validate(Object target, Errors errors) {
		if (target instanceof CustomerId) {
			CustomerId customer = (CustomerId) target;

			// Both checks always run, so an empty id can collect a mandatory error plus whatever
			// the length check adds.
			validateMandatoryField(customer, errors);
			
			validateFieldLength(customer, errors);
		}
		else{
			message.raiseError("MFI_F1574F3F88E14BE9990A541B0FBB1922");
		}
	}

	/** 
	 * validates if mandatory customer field has value.
	 * @param customer CustomerId
	 * @param errors Errors
	 */
	protected void validateMandatoryField(CustomerId customer, Errors errors){
		if(StringUtils.isEmpty(customer.getCustomer())){
			String[] msgSubVariables = new String[] {"Customer"};
			// The error is bound to the custId property, with the label "Customer" used both as
			// message argument and inside the default text built by message.
			errors.rejectValue("custId", "MANDATORY_FIELD", msgSubVariables, 
					message.buildMessage("","MANDATORY_FIELD",msgSubVariables[0]));
		}
	}
	
	/** 
	 * Validate's fields length.
	 * @param customer CustomerId
	 * @param errors Errors
	 */
	protected void validateFieldLength(CustomerId customer, Errors errors){
		List fields = new ArrayList();
		// Pairs the customer property path with the key "CUST_ID"; lengthValidator applies its
		// rule for that key and records any breach in errors.
		fields.add(new StringField("customer", "CUST_ID", customer.getCustomer()));
		lengthValidator.validateLength((StringField[])fields.toArray(new StringField[fields.size()]), errors);
	}
	
	/**
	 * @param lengthValidator The lengthValidator to set.
	 */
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
