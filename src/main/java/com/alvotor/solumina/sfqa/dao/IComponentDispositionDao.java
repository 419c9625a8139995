/*
 * Maintains component disposition types keyed by componentDispositionType, with remove, scrap,
 * rework and reinstall flag Strings. selectObsoleteRecordFlag lets a caller choose between
 * deleting a type and marking it obsolete with updateObsoleteRecordFlag.
 */
package com.alvotor.solumina.sfqa.dao;

public interface IComponentDispositionDao {

    boolean selectComponentDispositionTypeExists(String componentDispositionType);

    int deleteComponentDispositionType(String componentDispositionType);

    int updateObsoleteRecordFlag(String obsoleteRecordFlag, String componentDispositionType);

    String selectObsoleteRecordFlag(String componentDispositionType);

    void insertComponentDispositionType(String componentDispositionType, String removeFlag,
            String scrapFlag, String userName, String dispositionDescription, String obsoleteRecordFlag,
            String reworkFlag, String reinstallFlag);

    /**
     * Argument order differs from the insert: userName comes first and the key comes last. All
     * eight are Strings, so a misordered call still compiles.
     */
    int updateComponentDispositionType(String userName, String removeFlag,
            String scrapFlag, String reinstallFlag, String reworkFlag,
            String dispositionDescription, String obsoleteRecordFlag, String componentDispositionType);
}
