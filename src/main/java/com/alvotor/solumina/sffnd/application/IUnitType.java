package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IUnitType
 */
public interface IUnitType {

    void insertUnitType(
            String unitType,
            String unitTypeDescription);

    /**
     * Same as the three-argument overload with obsoleteRecordFlag "N".
     */
    void updateUnitType(
            String unitType,
            String unitTypeDescription);

    void updateUnitType(
            String unitType,
            String unitTypeDescription,
            String obsoleteRecordFlag);

    void deleteUnitType(
            String unitType,
            String unitTypeDescription);
}
