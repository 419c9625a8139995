package com.alvotor.solumina.sfqa.dao;

/**
 * Maintains slide and file rows in the discrepancy item and discrepancy record control tables.
 */
public interface IDiscrepancyTextObjectDao {
    /**
     * Removing existing slides before inserting new ones for the same keys avoids leaving
     * duplicate slide rows.
     */
    void removeExistingSlidesFromDiscItemControlTable(String refDiscRefId, Number textId, String discRefId, String fileName, String origTaskId);

    void insertSlideInDiscItemControlTable(String refDiscRefId, Number textId, String discRefId, String fileName, String origTaskId, Number version, String refTextId);

    /**
     * Updates slide count and file location once slides are stored.
     */
    void updateDiscItemControlTableDetails(String referenceId, Number numSlides, String newFileId, String newLocation, String discRefId, String refDiscRefId, Number textId);

    void removeExistingSlidesFromDiscRecordControlTable(String refDiscRefId, String contentId, String name, String ref);

    void insertSlideInDiscRecordControlTable(String refDiscRefId, String description, String name, String discSerialId, Number textId, String discRefId);

    /**
     * numSlides is a String here but a Number in the item-table variant.
     */
    void updateDiscRecordControlTableDetails(String referenceId, String numSlides, String discTaskSeq, String discRefId, String refDiscRefId, Number textId);
}
