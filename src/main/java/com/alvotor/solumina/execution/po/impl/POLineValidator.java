/*
 * Checks a purchase-order line item for Spring data binding, adding every problem to one Errors
 * object instead of stopping at the first. validate first flags a blank line item id, part number,
 * part revision or unit of measure and a null quantity. It then always sends 29 string properties
 * to the injected DataLengthValidator for size checks, so one value can get both kinds of error. A
 * target of any other type gets a single global error instead. The length validator and the
 * message service come in through setters and must be set before validate runs, since both are
 * used without null checks.
 */
package com.alvotor.solumina.execution.po.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * PoLine Validator
 */
public class POLineValidator implements Validator {
    /**
     * Runs the size checks on the field list built in validateFieldLength; null until
     * setLengthValidator is called.
     */
    private DataLengthValidator lengthValidator = null;
    /**
     * Builds the text of the wrong-type and mandatory-field messages; null until setMessage is
     * called.
     */
    private IMessage message = null;

    /**
     * Spring asks this to decide whether the validator applies; subclasses of PoLineItem also
     * match, because isAssignableFrom accepts any subtype.
     */
    public boolean supports(Class clazz) {
        return PoLineItem.class.isAssignableFrom(clazz);
    }

    /**
     * Validates a PO Line Item.
     *
     * @param target The PO Line Item.
     * @param errors The Errors.
     */
    public void validate(Object target, Errors errors) {
        // Checked again here because validate can be called without supports; a null or foreign
        // target fails instanceof and takes the else branch.
        if (target instanceof PoLineItem) {
            PoLineItem poLineItem = (PoLineItem) target;
            // Mandatory checks run first, so their errors are registered before any length errors;
            // neither step stops the other.
            validateMandatoryField(poLineItem, errors);
            validateFieldLength(poLineItem, errors);
        } else {
            // Records an object-level error that is not tied to any field, with the message
            // service supplying the default text for the code.
            errors.reject
                    ("MFI_1AEBA15AA5BC42C1AE390D465EB46754",
                            message.buildMessage("","MFI_1AEBA15AA5BC42C1AE390D465EB46754"));
        }

    }

    private void validateFieldLength(PoLineItem poLineItem, Errors errors) {
        // Each entry pairs the property path that errors attach to with an uppercase name and the
        // current value; poItemQty is left out because it is not a string.
        List<StringField> fields = new ArrayList<StringField>();
        // The nested path id.poLineItem is the same one the mandatory check uses, so both kinds of
        // error land on the same field.
        fields.add(new StringField("id.poLineItem", "PO_LINE_ITEM", poLineItem.getPOLineId().getPoLineItem()));
        fields.add(new StringField("partNumber", "PART_NO", poLineItem.getPartNumber()));
        fields.add(new StringField("partRevision", "PART_CHG", poLineItem.getPartRevision()));
        fields.add(new StringField("uom", "UOM", poLineItem.getUom()));
        fields.add(new StringField("supplier", "OWNER_CODE", poLineItem.getSupplier()));
        fields.add(new StringField("inspectionType", "INSPECTION_TYPE", poLineItem.getInspectionType()));
        fields.add(new StringField("serialPrefix", "SERIAL_PREFIX", poLineItem.getSerialPrefix()));
        fields.add(new StringField("drawingNo", "DRAWING_NO", poLineItem.getDrawingNo()));
        fields.add(new StringField("drawingChg", "DRAWING_CHG", poLineItem.getDrawingChg()));
        fields.add(new StringField("ucfPolineVch1", "UCF_POLINE_VCH1", poLineItem.getUcfPolineVch1()));
        fields.add(new StringField("ucfPolineVch2", "UCF_POLINE_VCH2", poLineItem.getUcfPolineVch2()));
        fields.add(new StringField("ucfPolineVch3", "UCF_POLINE_VCH3", poLineItem.getUcfPolineVch3()));
        fields.add(new StringField("ucfPolineVch4", "UCF_POLINE_VCH4", poLineItem.getUcfPolineVch4()));
        fields.add(new StringField("ucfPolineVch5", "UCF_POLINE_VCH5", poLineItem.getUcfPolineVch5()));
        fields.add(new StringField("ucfPolineVch6", "UCF_POLINE_VCH6", poLineItem.getUcfPolineVch6()));
        fields.add(new StringField("ucfPolineVch7", "UCF_POLINE_VCH7", poLineItem.getUcfPolineVch7()));
        fields.add(new StringField("ucfPolineVch8", "UCF_POLINE_VCH8", poLineItem.getUcfPolineVch8()));
        fields.add(new StringField("ucfPolineVch9", "UCF_POLINE_VCH9", poLineItem.getUcfPolineVch9()));
        fields.add(new StringField("ucfPolineVch10", "UCF_POLINE_VCH10", poLineItem.getUcfPolineVch10()));
        fields.add(new StringField("ucfPolineVch11", "UCF_POLINE_VCH11", poLineItem.getUcfPolineVch11()));
        fields.add(new StringField("ucfPolineVch12", "UCF_POLINE_VCH12", poLineItem.getUcfPolineVch12()));
        fields.add(new StringField("ucfPolineVch13", "UCF_POLINE_VCH13", poLineItem.getUcfPolineVch13()));
        fields.add(new StringField("ucfPolineVch14", "UCF_POLINE_VCH14", poLineItem.getUcfPolineVch14()));
        fields.add(new StringField("ucfPolineVch15", "UCF_POLINE_VCH15", poLineItem.getUcfPolineVch15()));
        fields.add(new StringField("ucfPolineVch2551", "UCF_POLINE_VCH255_1", poLineItem.getUcfPolineVch2551()));
        fields.add(new StringField("ucfPolineVch2552", "UCF_POLINE_VCH255_2", poLineItem.getUcfPolineVch2552()));
        fields.add(new StringField("ucfPolineVch2553", "UCF_POLINE_VCH255_3", poLineItem.getUcfPolineVch2553()));
        fields.add(new StringField("ucfPolineVch40001", "UCF_POLINE_VCH4000_1", poLineItem.getUcfPolineVch40001()));
        fields.add(new StringField("ucfPolineVch40002", "UCF_POLINE_VCH4000_2", poLineItem.getUcfPolineVch40002()));

        // The list is turned into an array because validateLength takes StringField[]; null values
        // are passed through as they are.
        lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
    }

    /**
     * StringUtils.isEmpty is true only for null or "", so a value of spaces such as " " passes
     * these checks.
     */
    private void validateMandatoryField(PoLineItem poLineItem, Errors errors) {
        if (StringUtils.isEmpty(poLineItem.getPOLineId().getPoLineItem())) {
            // The short label "poLineItem" becomes the message argument, while the error itself
            // stays bound to the nested path id.poLineItem.
            rejectValue("id.poLineItem", errors, "poLineItem");
        }
        // Quantity is not a string, so only null is rejected; zero or negative quantities pass.
        if (poLineItem.getPoItemQty()==null) {
            rejectValue("poItemQty", errors);
        }
        if (StringUtils.isEmpty(poLineItem.getPartNumber())) {
            rejectValue("partNumber", errors);
        }
        if (StringUtils.isEmpty(poLineItem.getPartRevision())) {
            rejectValue("partRevision", errors);
        }
        if (StringUtils.isEmpty(poLineItem.getUom())) {
            rejectValue("uom", errors);
        }
    }

    /**
     * Uses the path as its own label, e.g. a blank uom gives code MANDATORY_FIELD with args
     * {"uom"} on field uom.
     */
    private void rejectValue(String fieldName, Errors errors) {
        rejectValue(fieldName, errors, fieldName);
    }

    private void rejectValue(String fieldName, Errors errors, String fieldLabel) {
        String[] args = new String[]{fieldLabel};
        // The default text is built from the path, not the label, so for the line item id it uses
        // "id.poLineItem" while args carry "poLineItem".
        String errorMessage = message.buildMessage("","MANDATORY_FIELD", fieldName);
        errors.rejectValue(fieldName, "MANDATORY_FIELD", args, errorMessage);
    }

    public void setLengthValidator(DataLengthValidator lengthValidator) {
        this.lengthValidator = lengthValidator;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }
}
