package com.alvotor.solumina.sfqa.application;

/**
 * Contract for cause types attached to a corrective action. The longer insert overload also
 * records the discrepancy category, sub category, code and language, and the three-argument delete
 * targets a single language's row, so callers choosing an overload choose how much of the
 * classification is written or removed.
 */
public interface ICaCause
{
    /**
     * Insert a cause type for a corrective action.
     *
     * @param correctiveActionId id
     * @param causeType type
     * @param causeDescription desc
     * 
     */
    void insertCauseType(String correctiveActionId, String causeType, String causeDescription);

    /**
     * Insert a cause type for a corrective action.
     *
     * @param correctiveActionId id
     * @param causeType type
     * @param causeDescription desc
     * @param discrepancyCategory category
     * @param discrepancySubCategory sub category
     * @param discrepancyCode code
     * @param languageCode languagecode
     * 
     */
    void insertCauseType(String correctiveActionId, String causeType,
                    String causeDescription, String discrepancyCategory,
                    String discrepancySubCategory, String discrepancyCode,
                    String languageCode);
    
    /**
     * Delete a row from CORRECTIVEACTIONCAUSETYPE table.
     *
     * @param correctiveActionId id
     * @param causeType type
     * 
     */
    void deleteCauseType(String correctiveActionId, String causeType);

    /**
     * Delete a row from CORRECTIVEACTIONCAUSETYPE table.
     *
     * @param correctiveActionId id
     * @param causeType type
     * @param languageCode languagecode
     * 
     */
    void deleteCauseType(String correctiveActionId, String causeType, String languageCode);

}
