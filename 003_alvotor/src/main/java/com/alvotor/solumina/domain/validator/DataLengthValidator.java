package com.alvotor.solumina.domain.validator;

import org.springframework.validation.Errors;

/**
 * Validates maximum sizes for fields that have the potential to exceed
 * their proper size in the database.
 *
 */
public interface DataLengthValidator {

    /**
     * Validate fields for size.
     *
     * @param fieldsToValidateArray array of fields that will be validated for size
     * @param errorsToAddTo container for any validation errors found
     */
    public void validateLength(StringField[] fieldsToValidateArray,
            Errors errorsToAddTo);

    /**
     * Checks an input string for its length in comparison to a corresponding field
     * length in the database table.
     * @param value The string to be checked against.
     * @param fieldName The field name to be compared against the data type from the database.
     */
    public void validateLength(String value, String fieldName);
}
