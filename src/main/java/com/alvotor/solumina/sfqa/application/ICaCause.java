package com.alvotor.solumina.sfqa.application;

/**
 * Contract for cause types attached to a corrective action. The longer insert overload also
 * records the defect type, responsible resource type, related tool and machine numbers and process
 * type; the three-argument insert and delete do not use processType.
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
