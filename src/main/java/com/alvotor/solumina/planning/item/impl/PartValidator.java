/*
 * Checks an Item before it is saved and records every problem on the Spring Errors object instead
 * of throwing. validate first rejects a blank part number, revision or stock UOM, then passes the
 * item's string fields to the injected length validator. That validator has to be set through
 * setLengthValidator before validate runs.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.item.Item;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * PartValidator is used to insert validation on the part for the business rules.
 */
public class PartValidator implements Validator {

	private DataLengthValidator lengthValidator = null;

	@SuppressWarnings("rawtypes")
	@Override
    public boolean supports(Class clazz) {
		return Item.class.isAssignableFrom(clazz);
	}

	@Override
    public void validate(Object partToValidate, Errors errors) {
		Item part = (Item) partToValidate;
		// Both checks always run, so a single item can collect mandatory-field and length errors
		// in one pass.
		validateMandatoryField(part, errors);
		validateFieldLength(part, errors);
	}

	/**
	 * Verify  that the mandatory fields are not empty
	 */
	protected void validateMandatoryField(Item part, Errors errors) {
		// isEmpty treats both null and "" as blank, so either value rejects the field.
		if (StringUtils.isEmpty(part.getItemID().getItemNumber())) {
			rejectValue("partId.partNumber", errors);
		}
		if (StringUtils.isEmpty(part.getItemID().getItemRevision())) {
			rejectValue("partId.partChange", errors);
		}
		if (part.getItemDetail().getStockUom() == null || StringUtils.isEmpty(part.getItemDetail().getStockUom())) {
			rejectValue("stockUom", errors);

		}
	}

	/**
	 * rejecting the value errors
	 */
	private void rejectValue(String fieldName, Errors errors) {
		// The field path serves as the error field, as the message argument and as part of the
		// default message, all under the one code MANDATORY_FIELD.
		String[] args = { fieldName };
		errors.rejectValue(fieldName, "MANDATORY_FIELD", args, "Mandatory field: " + fieldName + " is blank");

	}

	/**
	 * Verify the lengths of the string fields
	 */
	protected void validateFieldLength(Item part, Errors errors) {

		// Each StringField pairs the bean path used for reporting with a name the length validator
		// checks against, plus the current value, which may be null.
		List<StringField> fields = new ArrayList<StringField>();
		fields.add(new StringField("partId.partNumber", "PART_NO", part.getItemID().getItemNumber()));
		fields.add(new StringField("partId.partChange", "PART_CHG", part.getItemID().getItemRevision()));
		fields.add(new StringField("partTitle", "PART_TITLE", part.getTitle()));
		fields.add(new StringField("parentEngineeringPartNumber", "PARENT_ENG_PART_NO", part.getParentEngineeringPartNumber()));
		fields.add(new StringField("parentEngineeringPartChange", "PARENT_ENG_PART_CHG", part.getParentEngineeringPartChange()));
		fields.add(new StringField("itemVarChar1", "UCF_ITEM_VCH1", part.getItemVarChar1()));
		fields.add(new StringField("itemVarChar2", "UCF_ITEM_VCH2", part.getItemVarChar2()));
		// The list is turned into an array so that every field is checked in a single call.
		lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
	}

	/**
	 * @param lengthValidator the lengthValidator to set
	 */
	public void setLengthValidator(DataLengthValidator lengthValidator) {
		this.lengthValidator = lengthValidator;
	}
}
