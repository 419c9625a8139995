/*
 * Validates the UnitID held by a Unit. It length-checks the lot and serial numbers through the
 * injected DataLengthValidator, then rejects either value when it equals N/A in any letter case,
 * building the default message text from IMessage. Both collaborators come from setters and are
 * used on every call.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UnitValidator implements Validator{
	
	/** Data field length validator. */
	private DataLengthValidator lengthValidator = null;
	
	private IMessage message = null;
	@SuppressWarnings("rawtypes")
	@Override
	public boolean supports(Class clazz) {
		return Unit.class.isAssignableFrom(clazz);
	}

	
	@Override
	public void validate(Object unitToValidate, Errors errors) {
		UnitID unit	= ((Unit)unitToValidate).getUnitID();
		validateFieldLength(unit, errors);
		// "N/A" is not accepted as a serial or lot number
		if(StringUtils.equalsIgnoreCase(unit.getSerialNumber(), "N/A"))
		{
			// Rejecting with an empty error code records a global error, not a field error; the
			// readable text comes only from the message built for this key.
			errors.reject("", message.buildMessage("", "MFI_9CE1786D33C4402288DF8E640BB1ED02"));
		}
		// equalsIgnoreCase returns false for null, so a missing lot number is not rejected here,
		// while "n/a" is.
		if(StringUtils.equalsIgnoreCase(unit.getLotNumber(), "N/A"))
		{
			errors.reject("", message.buildMessage("", "MFI_748B2CF7522C4702BE413ABAB5CEABA5"));
		}
		
	}
	
	protected void validateFieldLength( UnitID unitId,
			Errors errors) {
		List<StringField> fields	= new ArrayList<StringField>();
		fields.add(new StringField("unitID.lotNumber", "LOT_NO", unitId.getLotNumber()));
		fields.add(new StringField("unitID.serialNumber", "SERIAL_NO", unitId.getSerialNumber()));
		lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
	}
	
	public void setLengthValidator( DataLengthValidator lengthValidator ) {
        this.lengthValidator = lengthValidator;
    }
	
	public void setMessage(IMessage message) {
		this.message = message;
	}


	
}
