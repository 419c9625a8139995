/*
 * Implements a Spring Validator for BomItem objects that records each header failure rather than
 * stopping at the first, and also changes the target in place: an empty item MBOM change becomes
 * null and an empty find number becomes N/A. The parent id, item id and quantity checks run
 * independently. Length checks of twenty-one string fields run only when the shared Errors holds
 * no error at all. Both dataLengthValidator and message must be injected before use.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class BomItemValidator implements Validator {

	private DataLengthValidator dataLengthValidator = null;
	private IMessage message = null;

	public BomItemValidator() {
	}

	public boolean supports(Class clazz) {
		return BomItem.class.isAssignableFrom(clazz);
	}

	public void validate(Object target, Errors errors) {
		BomItem bomItem = (BomItem)target;
		validateBomItem(bomItem, errors);
	}

	/**
	 * Runs the parent, item id and quantity checks without short-circuiting between them, then the
	 * optional length check.
	 */
	private void validateBomItem(BomItem bomItem, Errors errors) {
		// A null id, parent bom id or parent part id is recorded as a missing parent bom id.
		if (bomItem.getBomItemId() == null || bomItem.getBomItemId().getParentBomId() == null || 
			StringUtils.isEmpty(bomItem.getBomItemId().getParentBomId().getMfgBomChg()) || 
			bomItem.getBomItemId().getParentBomId().getPartId() == null ||
			StringUtils.isEmpty(bomItem.getBomItemId().getParentBomId().getPartId().getItemRevision()) ||
			StringUtils.isEmpty(bomItem.getBomItemId().getParentBomId().getPartId().getItemNumber())) {
			rejectValue("parentBomId", errors);
		}
                // Turns an empty but non-null item MBOM change into null, altering the target even
                // when validation later fails.
                if(bomItem.getBomItemId()!=null && bomItem.getBomItemId().getItemMfgBomChg()!=null && StringUtils.isEmpty(bomItem.getBomItemId().getItemMfgBomChg()))
                {
                    bomItem.getBomItemId().setItemMfgBomChg(null);
                }
		// Checked separately from the parent check above, so one item can get both a parentBomId
		// and a bomItemId error.
		if (bomItem.getBomItemId() == null || bomItem.getBomItemId().getPartId() == null || 
				StringUtils.isEmpty(bomItem.getBomItemId().getPartId().getItemRevision()) ||
				StringUtils.isEmpty(bomItem.getBomItemId().getPartId().getItemNumber())) {
				rejectValue("bomItemId", errors);
		} 
		
    	// Defaults a null or empty find number to N/A before any length check sees it.
    	if (StringUtils.isEmpty(bomItem.getFindNumber())){
			bomItem.changeFindNumber("N/A");
    	}
		// A null quantity is a mandatory-field error; a negative value such as -1 is a global
		// error, while zero passes because compareTo returns 0.
		if (bomItem.getQuantity() == null) {
			rejectValue("quantity", errors);
		} else if (bomItem.getQuantity().compareTo(new BigDecimal("0")) < 0) {
			String msg = message.buildMessage("", "MFI_724F4257D76943CC860B4CB030091ED7");
			errors.reject("", msg);
		}
		// bomItemHasErrors looks at every error in errors, including any recorded before validate
		// was called, so an earlier failure also skips these length checks; passing it also
		// ensures bomItemId and its partId are non-null for the dereferences below.
		if (!bomItemHasErrors(errors)) {
			validateBomItemDataLengths(bomItem, errors);
		}
	}
	
	/**
	 * Pairs each property path with a key and its current value, then validates all of them in one
	 * call.
	 */
	private void validateBomItemDataLengths(BomItem bomItem, Errors errors) {
		List fields = new ArrayList();

		fields.add(new StringField("partId.itemNumber", "PART_NO", bomItem.getBomItemId().getPartId().getItemNumber()));
		fields.add(new StringField("partId.itemRevision", "PART_CHG", bomItem.getBomItemId().getPartId().getItemRevision()));
		fields.add(new StringField("itemNotes", "ITEM_NOTES", bomItem.getItemNotes()));
		fields.add(new StringField("partAction", "PART_ACTION", bomItem.getPartAction()));
		fields.add(new StringField("mbomVarChar1", "UCF_MBOM_VCH1", bomItem.getMbomVarChar1()));
		fields.add(new StringField("mbomVarChar2", "UCF_MBOM_VCH2", bomItem.getMbomVarChar2()));
		fields.add(new StringField("mbomVarChar3", "UCF_MBOM_VCH3", bomItem.getMbomVarChar3()));
		fields.add(new StringField("mbomVarChar4", "UCF_MBOM_VCH4", bomItem.getMbomVarChar4()));
		fields.add(new StringField("mbomVarChar5", "UCF_MBOM_VCH5", bomItem.getMbomVarChar5()));
		fields.add(new StringField("mbomVarChar6", "UCF_MBOM_VCH6", bomItem.getMbomVarChar6()));
		fields.add(new StringField("mbomVarChar7", "UCF_MBOM_VCH7", bomItem.getMbomVarChar7()));
		fields.add(new StringField("mbomVarChar8", "UCF_MBOM_VCH8", bomItem.getMbomVarChar8()));
		fields.add(new StringField("mbomVarChar9", "UCF_MBOM_VCH9", bomItem.getMbomVarChar9()));
		fields.add(new StringField("mbomVarChar10", "UCF_MBOM_VCH10", bomItem.getMbomVarChar10()));
		fields.add(new StringField("mbomVarChar11", "UCF_MBOM_VCH11", bomItem.getMbomVarChar11()));
		fields.add(new StringField("mbomVarChar12", "UCF_MBOM_VCH12", bomItem.getMbomVarChar12()));
		fields.add(new StringField("mbomVarChar13", "UCF_MBOM_VCH13", bomItem.getMbomVarChar13()));
		fields.add(new StringField("mbomVarChar14", "UCF_MBOM_VCH14", bomItem.getMbomVarChar14()));
		fields.add(new StringField("mbomVarChar15", "UCF_MBOM_VCH15", bomItem.getMbomVarChar15()));
		fields.add(new StringField("bomItemAlternateGroup", "ALT_GROUP", bomItem.getBomItemAlternateGroup()));
		fields.add(new StringField("bomLineNumber", "BOM_LINE_NO", bomItem.getBomLineNumber()));
		StringField bomItemDataLengthFields[] = (StringField[])fields.toArray(new StringField[fields.size()]);

		dataLengthValidator.validateLength(bomItemDataLengthFields, errors);
	}

	/**
	 * Reports true unless getAllErrors is null or empty.
	 */
	private boolean bomItemHasErrors(Errors errors) {
		boolean bomItemHasErrors = true;
		if (errors.getAllErrors() == null || errors.getAllErrors().isEmpty()) {
			bomItemHasErrors = false;
		}
		return bomItemHasErrors;
	}
	
	/**
	 * Builds the MANDATORY_FIELD text with the field name as its argument and records it on that
	 * field.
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
