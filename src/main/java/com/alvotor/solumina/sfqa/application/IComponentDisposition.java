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
     *@param componentDispositionType PK id
     *@param dispositionDescription Description
     *@param scrapFlag Scrap Flag
     *@param reworkFlag Reject Flag
     *@param reinstallFlag DispositionInstr Flag     
     *@param removeFlag Obsolete Flag
     */
    void insertDispositionType(String componentDispositionType,
                               String dispositionDescription,
                               String scrapFlag,
                               String reworkFlag,
                               String reinstallFlag,
                               String removeFlag);

    /**
     * Update a row in DISPOSITIONTYPE table.
     *
     *@param componentDispositionType PK id
     *@param dispositionDescription Description
     *@param scrapFlag Scrap Flag
     *@param reworkFlag Reject Flag
     *@param reinstallFlag DispositionInstr Flag     
     *@param removeFlag Obsolete Flag
     *@param obsoleteRecordFlag User id
     */
    void updateDispositionType(String componentDispositionType,
                               String dispositionDescription,
                               String scrapFlag,
                               String reworkFlag,
                               String reinstallFlag,
                               String removeFlag,
                               String obsoleteRecordFlag);

    /**
     * Delete a row in DISPOSITIONTYPE table.
     *
     *@param componentDispositionType PK id
     */
    void deleteDispositionType(String componentDispositionType);

}
