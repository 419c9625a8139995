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
     *@param reworkFlag Rework Flag
     *@param reinstallFlag Reinstall Flag     
     *@param removeFlag Remove Flag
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
     *@param reworkFlag Rework Flag
     *@param reinstallFlag Reinstall Flag     
     *@param removeFlag Remove Flag
     *@param obsoleteRecordFlag Obsolete Record Flag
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
