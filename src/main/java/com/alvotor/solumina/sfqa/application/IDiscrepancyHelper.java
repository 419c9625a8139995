package com.alvotor.solumina.sfqa.application;

/**
 * Contract for adding classification rows to a discrepancy item, always keyed by discrepancy id
 * plus line number. The second defect insert also takes currentBlock.
 */
public interface IDiscrepancyHelper
{

    /**
     * @param discrepancyId id
     * @param discrepancyLineNumber line no
     * @param causeType type
     * @param defectType defect type
     * 
     */
    void insertCauseType(String discrepancyId, Number discrepancyLineNumber, String causeType, String defectType, String respResourceType, String relatedToolNo, String relatedMachineNo, String processType);

    /**
     * @param discrepancyId id
     * @param discrepancyLineNumber line no
     * @param defectType type
     * @param defectCount count, 1 when null     
     */
    void insertDefectType(String discrepancyId, Number discrepancyLineNumber, String defectType, Number defectCount, String calledFrom);

    /**
     * @param discrepancyId id
     * @param discrepancyLineNumber line no
     * @param defectType type
     * @param defectCount count, 1 when null     
     */
    void insertDefectType(String discrepancyId, Number discrepancyLineNumber, String defectType, Number defectCount, String calledFrom, String currentBlock);

    /**
     * @param discrepancyId id
     * @param discrepancyLineNumber line no   
     * @param processType type
     * @param responseWorkLocation not used
     * 
     */
    void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType, String responseWorkLocation, String responseWorkDepartment, String responseWorkCenter, String defectType, Number defectCount);

    /**
     * @param discrepancyId id
     * @param discrepancyLineNumber line no   
     * @param symptomType type
     * 
     */
    void insertSymptomType(String discrepancyId, Number discrepancyLineNumber, String symptomType);
}
