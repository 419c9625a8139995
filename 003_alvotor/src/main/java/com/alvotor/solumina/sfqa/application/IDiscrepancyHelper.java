package com.alvotor.solumina.sfqa.application;

/**
 * Contract for adding classification rows to a discrepancy item, always keyed by discrepancy id
 * plus line number. Defect and process types carry a sequence number that orders them; the second
 * defect insert also takes a language code.
 */
public interface IDiscrepancyHelper
{

    /**
     * @param discrepancyId id
     * @param lineNumber line no
     * @param causeType type
     * @param causeDescription desc
     * 
     */
    void insertCauseType(String discrepancyId, Number lineNumber, String causeType, String causeDescription, String discrepancyCategory, String discrepancySubCategory, String discrepancyCode, String languageCode);

    /**
     * @param discrepancyId id
     * @param lineNumber line no
     * @param defectType type
     * @param sequenceNumber no     
     */
    void insertDefectType(String discrepancyId, Number lineNumber, String defectType, Number sequenceNumber, String defectDescription);

    /**
     * @param discrepancyId id
     * @param lineNumber line no
     * @param defectType type
     * @param sequenceNumber no     
     */
    void insertDefectType(String discrepancyId, Number lineNumber, String defectType, Number sequenceNumber, String defectDescription, String languageCode);

    /**
     * @param discrepancyId id
     * @param lineNumber line no   
     * @param processType type
     * @param constraintDescription constraint
     * 
     */
    void insertProcessType(String discrepancyId, Number lineNumber, String processType, String constraintDescription, String processCategory, String processCode, String languageCode, Number sequenceNumber);

    /**
     * @param discrepancyId id
     * @param lineNumber line no   
     * @param symptomType type
     * 
     */
    void insertSymptomType(String discrepancyId, Number lineNumber, String symptomType);
}
