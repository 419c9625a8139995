/*
 * Checks a purchase-order header for Spring data binding, adding all problems to one Errors
 * object. validate first requires a non-empty PO number, release and supplier code. It then always
 * hands 24 string properties to the injected DataLengthValidator, so one value can fail both ways.
 * A target that is not a PO gets one global error whose text comes from the message service.
 * Mandatory-field messages here are fixed English text, so the message service is used only in the
 * wrong-type case; both collaborators must be set through their setters before validate runs.
 */
package com.alvotor.solumina.execution.po.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * PO Validator
 */
public class POValidator implements Validator {
    /**
     * Runs the size checks on the field list; null until setLengthValidator is called.
     */
    private DataLengthValidator lengthValidator = null;
    /**
     * Used only to build the default text of the wrong-type error; null until setMessage is
     * called.
     */
    private IMessage message = null;

    /**
     * Accepts PO and any subtype, since isAssignableFrom matches subclasses.
     */
    public boolean supports(Class clazz) {
        return PO.class.isAssignableFrom(clazz);
    }

    /**
     * Validates a PO.
     *
     * @param target The PO.
     * @param errors The Errors.
     */
    public void validate(Object target, Errors errors) {
        // A null or foreign target fails instanceof and falls through to the global error below.
        if (target instanceof PO) {
            PO po = (PO) target;
            // Mandatory checks come first, so their errors are registered before any length
            // errors; both steps always run.
            validateMandatoryField(po, errors);
            validateFieldLength(po, errors);
        } else {
            // reject adds an object-level error with no field, unlike the rejectValue calls used
            // for blank fields.
            errors.reject("MFI_0065FFE8883B4E9EBA3956EF438CA316",
                          message.buildMessage("", "MFI_0065FFE8883B4E9EBA3956EF438CA316"));
        }

    }

    /**
     * Validates a PO to ensure it's valid.
     *
     * @param po The PO.
     */
    private void validateMandatoryField(PO po, Errors errors) {
        // Make sure PO number, PO release and supplier code are not empty.
        if (StringUtils.isEmpty(po.getPoNumber())) {
            // isEmpty treats only null and "" as blank, so a value of spaces passes.
            rejectValue("poNumber", errors);
        }
        if (StringUtils.isEmpty(po.getPoRelease())) {
            rejectValue("poRelease", errors);
        }
        if (StringUtils.isEmpty(po.getSupplierCode())) {
            rejectValue("supplierCode", errors);
        }
    }

    private void rejectValue(String fieldName, Errors errors) {
        // The path doubles as the message argument, e.g. a null poRelease gives code
        // MANDATORY_FIELD, args {"poRelease"} and the default text "Mandatory field: poRelease is
        // blank".
        String[] args = new String[]{fieldName};
        errors.rejectValue(fieldName, "MANDATORY_FIELD",
                           args, "Mandatory field: " + fieldName + " is blank");
    }

    private void validateFieldLength(PO po, Errors errors) {
        List<StringField> fields = new ArrayList<StringField>();
        // Each entry pairs the property path that errors attach to with an uppercase name and the
        // current value; the first three paths match the mandatory checks, so one field can carry
        // both errors.
        fields.add(new StringField("poNumber", "PO_NUMBER", po.getPoNumber()));
        fields.add(new StringField("poRelease", "PO_RELEASE", po.getPoRelease()));
        fields.add(new StringField("supplierCode", "SUPPLIER_CODE", po.getSupplierCode()));
        fields.add(new StringField("supplierName", "SUPPLIER_NAME", po.getSupplierName()));

        fields.add(new StringField("ucfPohdrVch1", "UCF_POHDR_VCH1", po.getUcfPohdrVch1()));
        fields.add(new StringField("ucfPohdrVch2", "UCF_POHDR_VCH2", po.getUcfPohdrVch2()));
        fields.add(new StringField("ucfPohdrVch3", "UCF_POHDR_VCH3", po.getUcfPohdrVch3()));
        fields.add(new StringField("ucfPohdrVch4", "UCF_POHDR_VCH4", po.getUcfPohdrVch4()));
        fields.add(new StringField("ucfPohdrVch5", "UCF_POHDR_VCH5", po.getUcfPohdrVch5()));
        fields.add(new StringField("ucfPohdrVch6", "UCF_POHDR_VCH6", po.getUcfPohdrVch6()));
        fields.add(new StringField("ucfPohdrVch7", "UCF_POHDR_VCH7", po.getUcfPohdrVch7()));
        fields.add(new StringField("ucfPohdrVch8", "UCF_POHDR_VCH8", po.getUcfPohdrVch8()));
        fields.add(new StringField("ucfPohdrVch9", "UCF_POHDR_VCH9", po.getUcfPohdrVch9()));
        fields.add(new StringField("ucfPohdrVch10", "UCF_POHDR_VCH10", po.getUcfPohdrVch10()));
        fields.add(new StringField("ucfPohdrVch11", "UCF_POHDR_VCH11", po.getUcfPohdrVch11()));
        fields.add(new StringField("ucfPohdrVch12", "UCF_POHDR_VCH12", po.getUcfPohdrVch12()));
        fields.add(new StringField("ucfPohdrVch13", "UCF_POHDR_VCH13", po.getUcfPohdrVch13()));
        fields.add(new StringField("ucfPohdrVch14", "UCF_POHDR_VCH14", po.getUcfPohdrVch14()));
        fields.add(new StringField("ucfPohdrVch15", "UCF_POHDR_VCH15", po.getUcfPohdrVch15()));
        fields.add(new StringField("ucfPohdrVch2551", "UCF_POHDR_VCH255_1", po.getUcfPohdrVch2551()));
        fields.add(new StringField("ucfPohdrVch2552", "UCF_POHDR_VCH255_2", po.getUcfPohdrVch2552()));
        fields.add(new StringField("ucfPohdrVch2553", "UCF_POHDR_VCH255_3", po.getUcfPohdrVch2553()));
        fields.add(new StringField("ucfPohdrVch40001", "UCF_POHDR_VCH4000_1", po.getUcfPohdrVch40001()));
        fields.add(new StringField("ucfPohdrVch40002", "UCF_POHDR_VCH4000_2", po.getUcfPohdrVch40002()));

        // The list becomes an array because validateLength takes StringField[]; null values are
        // passed on unchanged.
        lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
    }

    public void setLengthValidator(DataLengthValidator lengthValidator) {
        this.lengthValidator = lengthValidator;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }
}
