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
     * @param fieldsToValidate array of fields that will be validated for size
     * @param errors container for any validation errors found
     */
    public void validateLength(StringField[] fieldsToValidate,
            Errors errors);

    /**
     * Checks an input string for its length in comparison to a corresponding field
     * length in the database table.
     * @param columnName The database column name whose maximum length applies.
     * @param columnValue The string to be checked against the column's maximum length.
     */
    public void validateLength(String columnName, String columnValue);
}
