/*
 * Mutable holder for a field name, the matching database column name and the field's string value;
 * arrays of these go to DataLengthValidator.validateLength so each value can be checked against
 * its column size.
 */
package com.alvotor.solumina.domain.validator;

/**
 * Represents a field from our persistent layer.
 */
public class StringField {

    private String fieldName;
    private String databaseField;
    private String fieldValue;
    
    /**
     * Any argument may be null; the constructor stores them unchanged.
     */
    public StringField(String fieldName, String databaseField,
            String fieldValue) {
        super();
        this.fieldName = fieldName;
        this.databaseField = databaseField;
        this.fieldValue = fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }
    
    public String getDatabaseField() {
        return databaseField;
    }
    
    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setDatabaseField(String databaseField) {
        this.databaseField = databaseField;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
