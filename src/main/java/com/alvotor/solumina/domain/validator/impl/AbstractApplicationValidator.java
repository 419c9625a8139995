package com.alvotor.solumina.domain.validator.impl;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Abstract validator to provide generic utility methods for subclasses.
 */
public abstract class AbstractApplicationValidator implements Validator {

    /**
     * Create an mandatory error message if the value of the field is blank.
     * 
     * @param errors
     * @param field
     */
    protected void rejectIfFailMandatory(Errors errors, String field) {
        // rejectIfEmpty treats null or an empty string as missing, but a value of only spaces
        // passes. The field name fills the first message argument.
        ValidationUtils.rejectIfEmpty(errors, field, "MANDATORY_FIELD", new String[] { field },
                "Mandatory field: " + field + " is blank");
    }

    /**
     * Create an mandatory error message if the value of the field is blank.
     * 
     * @param errors
     * @param field
     * @param fieldToDisplay
     */
    protected void rejectIfFieldFailMandatory(Errors errors, String field, String fieldToDisplay) {
        // Same as rejectIfFailMandatory, but the message shows fieldToDisplay instead of the bound
        // field path, so the error stays on the real field.
        ValidationUtils.rejectIfEmpty(errors, field, "MANDATORY_FIELD", new String[] { fieldToDisplay },
                "Mandatory field: " + fieldToDisplay + " is blank");
    }

    /**
     * Check the length of the String value to the specified max string length.<br>
     * If the String value length exceed the specified max length, reject the field with error message.
     * 
     * @param errors
     * @param field
     * @param maxFieldLength
     */
    protected void rejectIfExceedLength(Errors errors, String field, int maxFieldLength) {
        String fieldValue = null;
        try {
            // A failed lookup or a non-String value (the cast fails) lands in the catch, so only
            // String fields are ever length-checked.
            fieldValue = (String) errors.getFieldValue(field);
        }
        catch (Exception e) {
            // value stays null and the length check is skipped
        }
        if (fieldValue != null) {
            // A length equal to the maximum passes; only longer values are rejected, e.g. max 10
            // rejects an 11-character value.
            if (fieldValue.length() > maxFieldLength) {
                errors.rejectValue(field, "INVALID_FIELD_LENGTH", new String[] { field, Integer.toString(maxFieldLength) },
                        "The value length is larger than the column max length of " + maxFieldLength);
            }
        }
    }
}
