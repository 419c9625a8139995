/*
 * Declares void methods for expected result type definitions and validation result types, plus
 * executeSqlId. Flags such as selectFlag and obsoleteRecordFlag are passed as Strings, not
 * booleans. Validation result types are inserted by type but deleted by a separate resultId, so
 * callers need that id to remove one.
 */
package com.alvotor.solumina.sfsqa.application;

/**
 * IExpectedResult. ExpectedResult Interface.
 */

public interface IExpectedResult {

    /**
     * selectFlag is passed as a String rather than a boolean.
     */
    public void insertExpectedResultTypeDefinition(final String expectedResultType, final String expectedResultTypeDescription, final String selectFlag);

    /**
     * Takes the insert arguments plus obsoleteRecordFlag, which is also a String.
     */
    public void updateExpectedResultTypeDefinition(final String expectedResultType, final String expectedResultTypeDescription, final String selectFlag,
            final String obsoleteRecordFlag);

    public void deleteExpectedResultTypeDefinition(final String expectedResultType);

    /**
     * This overload adds displayLineNumber as a String, not a Number; a call with one argument
     * binds to the overload above.
     */
    public void deleteExpectedResultTypeDefinition(final String expectedResultType, final String displayLineNumber);

    /**
     * Both arguments are Strings, so expectedResultType and eresValue must be passed in this
     * order.
     */
    public void deleteExpectedResultSelected(final String expectedResultType, final String eresValue);

    public void insertValidationResultType(final String validationResultType, final String validationResultTypeDescription, final String sqlId);

    /**
     * Unlike insertValidationResultType, this also takes obsoleteRecordFlag and resultId.
     */
    public void updateValidationResultType(final String validationResultType, final String validationResultTypeDescription, final String sqlId, final String obsoleteRecordFlag,
            final String resultId);

    /**
     * Deletes by resultId alone, not by validationResultType.
     */
    public void deleteValidationResultType(final String resultId);

    public void executeSqlId(final String sqlId);

}
