package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IUnitType
 */
public interface IUnitType {

    void insertUnitType(
            String transactionId,
            String unitType);

    /**
     * Has no description; the three-argument overload adds one.
     */
    void updateUnitType(
            String transactionId,
            String unitType);

    void updateUnitType(
            String transactionId,
            String unitType,
            String description);

    /**
     * Takes a transactionId, unlike the delete methods of several other interfaces here.
     */
    void deleteUnitType(
            String transactionId,
            String unitType);
}
