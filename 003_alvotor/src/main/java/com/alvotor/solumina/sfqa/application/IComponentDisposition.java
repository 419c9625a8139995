package com.alvotor.solumina.sfqa.application;

/**
 * Contract for maintaining the DISPOSITIONTYPE table, keyed by the disposition type string. Flags
 * are passed as Strings, not booleans; update also records the acting user while insert does not.
 */
public interface IComponentDisposition
{
  /**
     * Insert a row in DISPOSITIONTYPE table.
     *
     *@param dispositionType PK id
     *@param dispositionDescription Description
     *@param scrapFlag Scrap Flag
     *@param rejectFlag Reject Flag
     *@param dispositionInstrFlag DispositionInstr Flag     
     *@param obsoleteFlag Obsolete Flag
     */
    void insertDispositionType(String dispositionType,
                               String dispositionDescription,
                               String scrapFlag,
                               String rejectFlag,
                               String dispositionInstrFlag,
                               String obsoleteFlag);

    /**
     * Update a row in DISPOSITIONTYPE table.
     *
     *@param dispositionType PK id
     *@param dispositionDescription Description
     *@param scrapFlag Scrap Flag
     *@param rejectFlag Reject Flag
     *@param dispositionInstrFlag DispositionInstr Flag     
     *@param obsoleteRecordFlag Obsolete Flag
     *@param userId User id
     */
    void updateDispositionType(String dispositionType,
                               String dispositionDescription,
                               String scrapFlag,
                               String rejectFlag,
                               String dispositionInstrFlag,
                               String obsoleteRecordFlag,
                               String userId);

    /**
     * Delete a row in DISPOSITIONTYPE table.
     *
     *@param dispositionType PK id
     */
    void deleteDispositionType(String dispositionType);

}
