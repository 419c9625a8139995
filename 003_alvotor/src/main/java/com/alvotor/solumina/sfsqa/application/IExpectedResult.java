package com.alvotor.solumina.sfsqa.application;

/**
 * IExpectedResult. ExpectedResult Interface.
 */

public interface IExpectedResult {

    /**
     * isImage is passed as a String rather than a boolean.
     */
    public void insertExpectedResultTypeDefinition(final String resultTypeDefinitionName, final String resultTypeDefinitionDescription, final String isImage);

    /**
     * The old name is passed separately, so the name key can change in one update.
     */
    public void updateExpectedResultTypeDefinition(final String oldResultTypeDefinitionName, final String resultTypeDefinitionName, final String resultTypeDefinitionDescription,
            final String isImage);

    /**
     * This overload deletes by name alone; the one below also takes the description.
     */
    public void deleteExpectedResultTypeDefinition(final String resultTypeDefinitionName);

    /**
     * Overload that also takes a description along with the name.
     */
    public void deleteExpectedResultTypeDefinition(final String resultTypeDefinitionName, final String resultTypeDefinitionDescription);

    /**
     * Targets a single input value under a validation result name.
     */
    public void deleteExpectedResultSelected(final String validationResultName, final String inputValue);

    /**
     * plotThis is a String, not a boolean.
     */
    public void insertValidationResultType(final String validationResultName, final String validationResultDescription, final String plotThis);

    /**
     * Unlike insertValidationResultType, this also takes isDefaultValue and the old name.
     */
    public void updateValidationResultType(final String oldValidationResultName, final String validationResultName, final String validationResultDescription, final String plotThis,
            final String isDefaultValue);

    public void deleteValidationResultType(final String validationResultName);

    /**
     * Runs an operation named by a SQL id string; the caller supplies only the id.
     */
    public void executeSqlId(final String sqlId);

}
