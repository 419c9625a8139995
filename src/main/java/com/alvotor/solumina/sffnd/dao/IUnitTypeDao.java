/*
 * Declares inserts, existence checks, updates, deletes and obsolete marking for unit types keyed
 * by a String unit type.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IUnitTypeDao {

    void insertUnitType(String inUnitType, String inUnitTypeDescription, String userName);

    boolean selectUnitTypeExists(String inUnitType);

    int updateUnitType(String inUnitType, String inUnitTypeDescription, String inUserName, String inObsoleteRecordFlag);

    int deleteUnitType(String inUnitType);

    int updateUnitTypeAsObsolete(String inUnitType, String userName);

}
