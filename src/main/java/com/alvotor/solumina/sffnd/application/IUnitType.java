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
     * Has no description; the three-argument overload adds one.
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
