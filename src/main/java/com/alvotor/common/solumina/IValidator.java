package com.alvotor.common.solumina;

/**
 * Validates various properties.
 * 
 */
public interface IValidator {
    /**
     * Checks to see if an attribute is empty or null.
     * 
     */
    public void checkMandatoryField(String attribute, String value);
    
    /**
     * Checks to see if an attribute is null.
     * 
     * @param attribute    attribute to be checked
     * @param value        value of the attribute
     */
    public void checkMandatoryField(String attribute, Number value);
    
    /**
     * Checks to see if an attribute is empty or null.
     * 
     * @param attribute    attribute to be checked
     * @param value        value of the attribute
     * @param messageId  id of the message raised with the attribute when the value is empty or null
     */
    public void checkMandatoryField(String attribute, 
                                    String value, 
                                    String messageId);
    
    /**
     * Checks to see if a value is empty or null.
     * 
     * @param value    value to be checked
     * @param messageId        id of the message raised when the value is empty or null
     */
    public void checkIsEmpty(String value, String messageId);
    
    /**
     * Checks to see if a value is null.
     *
     * @param value        value to be checked
     * @param messageId      id of the message raised when the value is null
     */
    public void checkIsNull(Object value, String messageId);
    
    /**
     * Checks to see if a object is null.
     * 
     * @param attribute    name of the attribute to be checked
     * @param value        value of the attribute
     * @param messageId      id of the message raised with the attribute when the value is null
     */
    public void checkIsNull(String attribute, Object value, String messageId);
    
    /**
     * Check to see if a number attribute is < 0.
     * 
     * @param attribute    attribute to be checked
     * @param valueToCheck  value that should not be less than 0
     */
    public void checkIsLessThanZero(String attribute, 
                                    Number valueToCheck);
    
    /**
     * Checks to see if a number value is {@literal <} 0.
     * 
     * @param messageId    id of the message raised when the value is {@literal <} 0
     * @param valueToCheck  value that should not be {@literal <} 0
     */
    public void checkIsValueLessThanZero(String messageId, 
                                         Number valueToCheck);
    
    /**
     * Checks to see if a number value is negative or null.
     * 
     * @param messageId       id of the message raised when the value is negative or null
     * @param valueToCheck    value that should not be negative/null
     */
    public void checkIsValueNullOrLessThanZero(String messageId, 
                                               Number valueToCheck);
    
    /**
     * Check to see that a value is not null and less than zero.
     */
    public void checkIsValueNotNullAndLessThanZero(String messageId, Number value);
    
    /**
     * Check to see if a number attribute is < 1.
     * 
     */
    public void checkIsLessThanOne(
            String attribute,
            Number valueToCheck);
    
    /**
     * Check to see if a number value is < 1.
     */
    public void checkIsValueLessThanOne(
            String messageId,
            Number valueToCheck);
    
    /**
     * Check to see if the specified value is within the max length.
     */
    public void checkStringLength(String field,
                                  String value,
                                  int len,
                                  String messageId);
    
    /**
     * Check to see if the specified value is within the max length.
     */
    public void checkStringLength(String value, int len, String messageId);
    
    /**
     * Checks the flag value.
     */
    public void checkFlagValue(String flag, String value, String permittedPattern);

    /**
     * Guaranteeing a user privilege has been granted.
     */
    public void checkUserPrivilege(String privilege);

    /**
     * Checks if two numbers are equal (taking into account numeric type).
     */
    public boolean isEqualInteger(Number intVal1, Number intVal2);

    /**
     * Checks if a number is greater than another number (taking into account numeric type)
     */
    public boolean isGreaterInteger(Number intVal1, Number intVal2);

    /**
     * Checks if a number is less than another number (taking into account numeric type)
     */
    public boolean isLessInteger(Number intVal1, Number intVal2);

    /**
     * Checks if a number is greater or equal to another number (taking into account numeric type)
     */
    public boolean isGreaterOrEqualInteger(Number intVal1, Number intVal2);

    /**
     * Checks if two floating point numbers are equal (taking into account numeric type).
     */
    public boolean isEqualDouble(Number val1, Number val2);

    /**
     * Checks if two numbers are equal (taking into account numeric type).
     */
    public boolean isEqualNumber(Number val1, Number val2, Class dataType);

    /**
     * Checks if a number is greater than another number (taking into account numeric type).
     */
    public boolean isGreaterNumber(Number val1, Number val2, Class dataType);

    /**
     * Checks if a number is less than another number (taking into account numeric type).
     */
    public boolean isLessNumber(Number val1, Number val2, Class dataType);

    /**
     * Checks if a number is greater or equal than another number (taking into account numeric type).
     */
    public boolean isGreaterOrEqualNumber(Number val1, Number val2, Class dataType);

    /**
     * Checks if a number is less than or equal than another number (taking into account numeric type).
     */
    public boolean isLessOrEqualNumber(Number val1, Number val2, Class dataType);

    /**
     * Checks if a number is between two other numbers (taking into account numeric type).
     */
    public boolean isBetweenNumber(Number val, Number min, Number max, Class dataType);  
}
