/*
 * Implements a Spring Validator for BomItemReferenceDesignator objects that runs its checks in a
 * fixed order and stops at the first that fails: mandatory id parts, then a quantity of exactly
 * one, then a whole non-negative preferred rank, then data length through the injected
 * DataLengthValidator. Both dataLengthValidator and message must be set through their setters
 * before validate runs.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class BomItemRefDesValidator implements Validator {

	private DataLengthValidator dataLengthValidator = null;
	private IMessage message = null;

	public BomItemRefDesValidator() {
	}

	/**
	 * Reports BomItemReferenceDesignator classes as supported, matching the type
	 * that validate casts the target to.
	 */
	public boolean supports(Class clazz) {
		return BomItemReferenceDesignator.class.isAssignableFrom(clazz);
	}

	public void validate(Object target, Errors errors) {
		BomItemReferenceDesignator bomItemRefDes = (BomItemReferenceDesignator)target;
		validateBomItemRefDesignator(bomItemRefDes, errors);
	}

	protected void validateBomItemRefDesignator(BomItemReferenceDesignator bomItemRefDes, Errors errors) {
		// A null id, an empty refDes or a null parent item id yields a single mandatory-field
		// error on bomItemRefDesId, and no later check runs.
		if (bomItemRefDes.getBomItemRefDesId() == null || StringUtils.isEmpty(bomItemRefDes.getBomItemRefDesId().getRefDes()) || 
				bomItemRefDes.getBomItemRefDesId().getParentBomItemId() == null ) {
			rejectValue("bomItemRefDesId", errors);
		} else if (bomItemRefDes.getReferenceDesignatorQuantity() == null || bomItemRefDes.getReferenceDesignatorQuantity().doubleValue() != NumberUtils.INTEGER_ONE.intValue()) {
			errors.reject("MFI_50037", "\n" + message.buildMessage("", "MFI_50037"));
		} else if(bomItemRefDes.getReferenceDesignatorPreferedRank()!=null) {
			// Scale is tested rather than value, so a rank of 3 passes but 3.0 (scale 1) and -1
			// are both rejected on referenceDesignatorPreferedRank.
			if(bomItemRefDes.getReferenceDesignatorPreferedRank().scale()!=0 || bomItemRefDes.getReferenceDesignatorPreferedRank().compareTo(new BigDecimal(0))<0) {
				String msg = message.buildMessage("", "MFI_49F877F63AD242418BC4122978CBE00A");
				errors.rejectValue("referenceDesignatorPreferedRank", "", msg);  //field, messageCode, defaultMessage
			} else {
				validateBomItemRefDesDataLengths(bomItemRefDes, errors);
			} 
		} else {
			// A null rank is allowed and goes straight to the length check.
			validateBomItemRefDesDataLengths(bomItemRefDes, errors);
		}
	}
	
	/**
	 * Builds the MANDATORY_FIELD text with the field name as its argument and records it against
	 * that field.
	 */
	private void rejectValue(String fieldName, Errors errors) {
		String args[] = {fieldName};
		String msg = message.buildMessage("", "MANDATORY_FIELD", fieldName);
		errors.rejectValue(fieldName, "MANDATORY_FIELD", args, msg);  //field, messageCode, args, defaultMessage
	}

	private void validateBomItemRefDesDataLengths(BomItemReferenceDesignator bomItemRefDes, Errors errors) {
		List fields = new ArrayList();
		// Only refDes is length-checked, under the REF_DES key; this runs only after the id check
		// has passed, so getBomItemRefDesId is non-null here.
		fields.add(new StringField("bomItemRefDesId.refDes", "REF_DES", bomItemRefDes.getBomItemRefDesId().getRefDes()));
		StringField bomItemRefDesDataLengthFields[] = (StringField[])fields.toArray(new StringField[fields.size()]);

		dataLengthValidator.validateLength(bomItemRefDesDataLengthFields, errors);
	}
	public DataLengthValidator getDataLengthValidator() {
		return dataLengthValidator;
	}

	public void setDataLengthValidator(DataLengthValidator dataLengthValidator) {
		this.dataLengthValidator = dataLengthValidator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
