/*
 * Checks an AlternateItem for required key fields and then for field lengths, adding every failure
 * to the Spring Errors object instead of stopping at the first. The mandatory checks read the
 * nested alternate item ID directly, so getAlternateItemId() and the inner getAlternateItemId()
 * must both be non-null. The length checks collect StringField entries and pass them as one array
 * to the injected DataLengthValidator, which must be set through setLengthValidator before use.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.item.AlternateItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class AlternatePartValidator implements Validator {
    private DataLengthValidator lengthValidator = null;

    @Override
    public boolean supports(Class clazz) {
        return AlternateItem.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object alternatePartToValidate, Errors errors) {
        // The cast is unchecked, so a target that is not an AlternateItem throws
        // ClassCastException. This relies on callers having checked supports first.
        AlternateItem alternatePart = (AlternateItem) alternatePartToValidate;
        validateMandatoryField(alternatePart, errors);
        validateFieldLength(alternatePart, errors);
    }

    protected void validateMandatoryField(AlternateItem alternatePart, Errors errors) {
        if (StringUtils.isEmpty(alternatePart.getAlternateItemId().getAlternateItemId().getItemNumber())) {
            rejectValue("alternatePartId.alternatePartId.itemNumber", errors);
        }

        if (StringUtils.isEmpty(alternatePart.getAlternateItemId().getAlternateItemId().getItemRevision())) {
            rejectValue("alternatePartId.partId.itemRevision", errors);
        }

        // Either a program or a work location is required
        if ((alternatePart.getAlternateItemId().getProgramId() == null || StringUtils.isEmpty(alternatePart.getAlternateItemId().getProgramId().getValue()))
                && (alternatePart.getAlternateItemId().getWorkLocationId() == null || StringUtils.isEmpty(alternatePart.getAlternateItemId().getWorkLocationId()
                        .getValue()))) {
            // When program and work location are both null or blank, both fields are rejected so
            // each one is flagged. For example, program "" with work location null gives two
            // MANDATORY_FIELD errors, while program "P1" with no work location gives none.
            rejectValue("alternatePartId.programId.value", errors);
            rejectValue("alternatePartId.workLocationId.value", errors);
        }

    }

    /**
     * Rejects the field under code MANDATORY_FIELD. The field path is passed as the single message
     * argument and also appears in the default text, e.g. "Mandatory field:
     * alternatePartId.programId.value is blank".
     */
    private void rejectValue(String fieldName, Errors errors) {
        String[] args = new String[1];
        args[0] = fieldName;
        errors.rejectValue(fieldName, "MANDATORY_FIELD", args, "Mandatory field: " + fieldName + " is blank");
    }

    protected void validateFieldLength(AlternateItem alternatePart, Errors errors) {
        // Program and work location are added only when their ID objects exist, so a missing one
        // is skipped instead of failing. Item number, revision, the five user varchar fields and
        // comments are always added, even when their values are null.
        List fields = new ArrayList();
        if (alternatePart.getAlternateItemId().getProgramId() != null) {
            fields.add(new StringField("id.program", "PROGRAM", alternatePart.getAlternateItemId().getProgramId().getValue()));
        }
        if (alternatePart.getAlternateItemId().getWorkLocationId() != null) {
            fields.add(new StringField("id.workLoc", "WORK_LOC", alternatePart.getAlternateItemId().getWorkLocationId().getValue()));
        }
        fields.add(new StringField("altItem.itemNumber", "PART_NO", alternatePart.getAlternateItemId().getAlternateItemId().getItemNumber()));
        fields.add(new StringField("altItem.itemRevision", "PART_CHG", alternatePart.getAlternateItemId().getAlternateItemId().getItemRevision()));

        fields.add(new StringField("ItemAlternateVarChar1", "UCF_ITEM_ALT_VCH1", alternatePart.getItemAltVarChar1()));
        fields.add(new StringField("ItemAlternateVarChar2", "UCF_ITEM_ALT_VCH2", alternatePart.getItemAltVarChar2()));
        fields.add(new StringField("ItemAlternateVarChar3", "UCF_ITEM_ALT_VCH3", alternatePart.getItemAltVarChar3()));
        fields.add(new StringField("ItemAlternateVarChar4", "UCF_ITEM_ALT_VCH4", alternatePart.getItemAltVarChar4()));
        fields.add(new StringField("ItemAlternateVarChar5", "UCF_ITEM_ALT_VCH5", alternatePart.getItemAltVarChar5()));

        fields.add(new StringField("comments", "COMMENTS", alternatePart.getComments()));
        // The raw List is turned into a typed StringField array because validateLength takes an
        // array, and every collected field is checked in this one call.
        lengthValidator.validateLength((StringField[]) fields.toArray(new StringField[fields.size()]), errors);
    }

    public void setLengthValidator(DataLengthValidator lengthValidator) {
        this.lengthValidator = lengthValidator;
    }

}
