/*
 * Implements a Spring Validator for Bom objects that checks only the header: the bom id, with its
 * part number, part revision and manufacturing BOM change, must be present, and only then are five
 * string fields length-checked through the injected DataLengthValidator. Both collaborators must
 * be set through their setters before validate runs.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class BomValidator implements Validator {

	private DataLengthValidator dataLengthValidator;
	private IMessage message;

	public BomValidator() {
	}

	public boolean supports(Class clazz) {
		return Bom.class.isAssignableFrom(clazz);
	}

	public void validate(Object target, Errors errors) {
		Bom bom = (Bom)target;
		validateBom(bom, errors);
	}

	/**
	 * Adds nothing beyond validateBomHeader; the header is the only part validated.
	 */
	private void validateBom(Bom bom, Errors errors) {
		validateBomHeader(bom, errors);
	}

	private void validateBomHeader(Bom bom, Errors errors) {
		// Any missing piece yields a single mandatory-field error on bomId and skips the length
		// checks, which would otherwise dereference the same null parts.
		if (bom.getBomId() == null ||
			bom.getBomId().getPartId() == null || 
			StringUtils.isEmpty(bom.getBomId().getPartId().getItemRevision()) ||
			StringUtils.isEmpty(bom.getBomId().getPartId().getItemNumber()) ||
			StringUtils.isEmpty(bom.getBomId().getMfgBomChg())) {
			rejectValue("bomId", errors);
		} else {
			validateBomDataLengths(bom, errors);
		}
	}

	/**
	 * Checks item number, revision, MBOM change, comments and status against their keys; the
	 * values are read again from the bom, so bomId and partId must be non-null.
	 */
	private void validateBomDataLengths(Bom bom, Errors errors) {
		List fields = new ArrayList();

		fields.add(new StringField("bomId.partId.itemNumber", "PART_NO", bom.getBomId().getPartId().getItemNumber()));
		fields.add(new StringField("bomId.partId.itemRevision", "PART_CHG", bom.getBomId().getPartId().getItemRevision()));
		fields.add(new StringField("bomId.mfgBomChg", "MFG_BOM_CHG", bom.getBomId().getMfgBomChg()));
		fields.add(new StringField("comments", "COMMENTS", bom.getComments()));
		fields.add(new StringField("manufacturingBomStatus", "STATUS", bom.getManufacturingBomStatus()));

		StringField bomDataLengthFields[] = (StringField[])fields.toArray(new StringField[fields.size()]);

		dataLengthValidator.validateLength(bomDataLengthFields, errors);
	}

	/**
	 * Formats MANDATORY_FIELD with the field name and records it as a field error.
	 */
	private void rejectValue(String fieldName, Errors errors) {
		String args[] = {fieldName};
		String msg = message.buildMessage("", "MANDATORY_FIELD", fieldName);
		errors.rejectValue(fieldName, "MANDATORY_FIELD", args, msg);  //field, messageCode, args, defaultMessage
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
