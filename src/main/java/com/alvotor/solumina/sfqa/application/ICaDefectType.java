package com.alvotor.solumina.sfqa.application;

/**
 * Contract for defect types on a corrective action. Insert and update take a defect count as a
 * Number; the overloads that also take a processType ignore it and do what the shorter forms do.
 */
public interface ICaDefectType
{
    /**
     * Insert a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param defectTypeData type
     * @param defectCount defect count of each new row; 1 when null, otherwise at least 1
     * 
     */
    void insertDefectType(String caId, String defectTypeData, Number defectCount);

    /**
     * Insert a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param processType not used
     * @param defectType type
     * @param defectCount defect count
     * 
     */
    void insertDefectType(String caId, String processType,
                    String defectType, Number defectCount);

    /**
     * Update a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param defectType type
     * @param defectCount defect count; at least 1 when given
     * 
     */
    void updateDefectType(String caId, String defectType, Number defectCount);

    /**
     * Update a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param processType not used
     * @param defectType type
     * @param defectCount defect count
     * 
     */
    void updateDefectType(String caId, String processType,
                    String defectType, Number defectCount);

    /**
     * Delete a row from CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param defectType type
     * 
     */
    void deleteDefectType(String caId, String defectType);

    /**
     * Delete a row from CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param processType not used
     * @param defectType type
     * 
     */
    void deleteDefectType(String caId, String processType, String defectType);

}
