package com.alvotor.solumina.sfqa.application;

/**
 * Contract for corrective action codes. The first three methods maintain the code list itself;
 * assign and unassign only link or unlink an existing code to one corrective action, so
 * unassigning leaves the code defined and deleting the code is a separate step.
 */
public interface ICaCode
{
    /**
     * Insert a row in CORRECTIVEACTIONCODE table.
     *
     * @param correctiveActionCode cacode
     * @param description details
     * 
     */
    void insertCaCode(String correctiveActionCode, String description);

    /**
     * Update a row in CORRECTIVEACTIONCODE table.
     *
     * @param correctiveActionCode cacode
     * @param description details
     * @param codeType details
     * @param inactiveFlag details
     * 
     */
    void updateCaCode(String correctiveActionCode, String description, String codeType, String inactiveFlag);

    /**
     * Delete a row from CORRECTIVEACTIONCODE table.
     *
     * @param correctiveActionCode cacode
     * 
     */
    void deleteCaCode(String correctiveActionCode);

    /**
     * Insert a row in CORRECTIVEACTIONAPPCODETYPE table.
     *
     * @param correctiveActionId caId
     * @param correctiveActionCode cacode
     * 
     */
    void assignCorrectiveActionCode(String correctiveActionId, String correctiveActionCode);

    /**
     * Delete a row from CORRECTIVEACTIONAPPCODETYPE table.
     *
     * @param correctiveActionId caId
     * @param correctiveActionCode cacode
     * 
     */
    void unassignCorrectiveActionCode(String correctiveActionId, String correctiveActionCode);

}
