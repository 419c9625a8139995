package com.alvotor.solumina.sfqa.application;

/**
 * Contract for defect types on a corrective action. Insert and update take a sequence number as a
 * Number, which orders the defect types; the description overloads set the description text as
 * well, and the delete overload with a language code narrows the removal to one language.
 */
public interface ICaDefectType
{
    /**
     * Insert a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param defectTypeData type
     * @param defectCount no
     * 
     */
    void insertDefectType(String caId, String defectTypeData, Number defectCount);

    /**
     * Insert a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param processType type
     * @param defectType desc
     * @param defectCount no
     * 
     */
    void insertDefectType(String caId, String processType,
                    String defectType, Number defectCount);

    /**
     * Update a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param defectType type
     * @param defectCount no
     * 
     */
    void updateDefectType(String caId, String defectType, Number defectCount);

    /**
     * Update a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param caId id
     * @param processType type
     * @param defectType desc
     * @param defectCount no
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
     * @param processType type
     * @param defectType languagecode
     * 
     */
    void deleteDefectType(String caId, String processType, String defectType);

}
