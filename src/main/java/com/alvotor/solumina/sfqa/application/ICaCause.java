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
     * @param processType not used
     * @param causeType cause type
     * 
     */
    void insertCauseType(String caId, String processType, String causeType);

    /**
     * Insert a cause type for a corrective action.
     *
     * @param caId id
     * @param causeType type
     * @param defectType defect type
     * @param respResourceType responsible resource type; Tool or Machine makes the tool or machine no required
     * @param relatedToolNo related tool no
     * @param relatedMachineNo related machine no
     * @param processType process type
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
     * @param processType not used
     * @param causeType cause type
     * 
     */
    void deleteCauseType(String caId, String processType, String causeType);

}
