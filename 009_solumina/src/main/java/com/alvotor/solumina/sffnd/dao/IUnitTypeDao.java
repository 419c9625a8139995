package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for unit type records, including obsolete marking as an alternative to deletion.
 */
public interface IUnitTypeDao {

    void insertUnitType(String objectId, String objectName, String traceId);

    boolean selectUnitTypeExists(String objectId);

    int updateUnitType(String objectId, String objectId2, String objectName, String objectId3);

    int deleteUnitType(String objectId);

    /**
     * An alternative to deleteUnitType that keeps the record.
     */
    int updateUnitTypeAsObsolete(String objectId, String text);

}
