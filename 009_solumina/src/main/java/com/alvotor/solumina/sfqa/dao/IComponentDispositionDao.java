package com.alvotor.solumina.sfqa.dao;

/**
 * Data access for component disposition types, with an obsolete record flag for soft retirement as
 * an alternative to delete.
 */
public interface IComponentDispositionDao {

    boolean selectComponentDispositionTypeExists(String accountingCd);

    int deleteComponentDispositionType(String refId);

    /**
     * Sets the record flag instead of removing the row; returns the count of changed rows.
     */
    int updateObsoleteRecordFlag(String recordFlag, String refId);

    String selectObsoleteRecordFlag(String refId);

    void insertComponentDispositionType(String refId, String componentDispositionDescription,
            String dueDateOffset, String dueDateOffsetUoM, String recordFlag, String componentDispositionCode,
            String name, String status);

    /**
     * Parameter order differs from insertComponentDispositionType, so match arguments by name, not
     * by position.
     */
    int updateComponentDispositionType(String name, String componentDispositionDescription,
            String dueDateOffsetUoM, String refId, String dueDateOffset,
            String objectText, String componentDispositionCode, String recordFlag);
}
