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
     * @param caId id
     * @param processType type
     * @param causeType desc
     * 
     */
    void insertCauseType(String caId, String processType, String causeType);

    /**
     * Insert a cause type for a corrective action.
     *
     * @param caId id
     * @param causeType type
     * @param defectType desc
     * @param respResourceType category
     * @param relatedToolNo sub category
     * @param relatedMachineNo code
     * @param processType languagecode
     * 
     */
    void insertCauseType(String caId, String causeType,
                    String defectType, String respResourceType,
                    String relatedToolNo, String relatedMachineNo,
                    String processType);
    
    /**
     * Delete a row from CORRECTIVEACTIONCAUSETYPE table.
     *
     * @param caId id
     * @param causeType type
     * 
     */
    void deleteCauseType(String caId, String causeType);

    /**
     * Delete a row from CORRECTIVEACTIONCAUSETYPE table.
     *
     * @param caId id
     * @param processType type
     * @param causeType languagecode
     * 
     */
    void deleteCauseType(String caId, String processType, String causeType);

}
