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
     * @param caCode cacode
     * @param caCodeDescription details
     * 
     */
    void insertCaCode(String caCode, String caCodeDescription);

    /**
     * Update a row in CORRECTIVEACTIONCODE table.
     *
     * @param caCodeId cacode id
     * @param caCode cacode
     * @param caCodeDescription details
     * @param obsoleteRecordFlag obsolete record flag
     * 
     */
    void updateCaCode(String caCodeId, String caCode, String caCodeDescription, String obsoleteRecordFlag);

    /**
     * Delete a row from CORRECTIVEACTIONCODE table.
     *
     * @param caCodeId cacode id
     * 
     */
    void deleteCaCode(String caCodeId);

    /**
     * Insert a row in CORRECTIVEACTIONAPPCODETYPE table.
     *
     * @param caId caId
     * @param caCodeId cacode id
     * 
     */
    void assignCorrectiveActionCode(String caId, String caCodeId);

    /**
     * Delete a row from CORRECTIVEACTIONAPPCODETYPE table.
     *
     * @param caId caId
     * @param caCodeId cacode id
     * 
     */
    void unassignCorrectiveActionCode(String caId, String caCodeId);

}
