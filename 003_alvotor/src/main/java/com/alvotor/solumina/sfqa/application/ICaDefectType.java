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
     * @param correctiveActionId id
     * @param defectType type
     * @param sequenceNumber no
     * 
     */
    void insertDefectType(String correctiveActionId, String defectType, Number sequenceNumber);

    /**
     * Insert a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param correctiveActionId id
     * @param defectType type
     * @param defectDescription desc
     * @param sequenceNumber no
     * 
     */
    void insertDefectType(String correctiveActionId, String defectType,
                    String defectDescription, Number sequenceNumber);

    /**
     * Update a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param correctiveActionId id
     * @param defectType type
     * @param sequenceNumber no
     * 
     */
    void updateDefectType(String correctiveActionId, String defectType, Number sequenceNumber);

    /**
     * Update a row in CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param correctiveActionId id
     * @param defectType type
     * @param defectDescription desc
     * @param sequenceNumber no
     * 
     */
    void updateDefectType(String correctiveActionId, String defectType,
                    String defectDescription, Number sequenceNumber);

    /**
     * Delete a row from CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param correctiveActionId id
     * @param defectType type
     * 
     */
    void deleteDefectType(String correctiveActionId, String defectType);

    /**
     * Delete a row from CORRECTIVEACTIONDEFECTTYPE table.
     *
     * @param correctiveActionId id
     * @param defectType type
     * @param languageCode languagecode
     * 
     */
    void deleteDefectType(String correctiveActionId, String defectType, String languageCode);

}
