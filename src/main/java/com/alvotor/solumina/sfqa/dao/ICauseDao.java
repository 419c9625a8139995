/*
 * Maintains cause type lookup records by refId. Several calls also take assetType, and their flag
 * check or delete then applies only to that refId and assetType pair.
 */
package com.alvotor.solumina.sfqa.dao;

public interface ICauseDao {
    boolean selectCauseTypeExists(String refId);

    /**
     * This five-String overload and the eight-String one below it differ only in arity, so the
     * argument count picks which update runs.
     */
    int updateCauseType(String causeDescription, String refId, String refIdId, String assetType, String userId);

    int deleteCauseType(String refId, String assetType);

    void insertCauseType(String controlId, String causeDescription, String assetTypeCd, String userId,
            String isReportedCause, String assetType, String causeId);

    String selectObsoleteRecordFlag(String refId, String assetType);

    int updateCauseType(String causeDescription, String refId, String assetType, String userId, String active, String affectedArea, String ataCode, String assetTypeCd);
}
