package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IUnitOfMeasure
 */
public interface IUnitOfMeasure {

    void insertUnitOfMeasure(String siteId,
                             String transactionId,
                             String unitCode,
                             String unitType);

    /**
     * Adds source and unitFactor; unitFactor is a Number.
     */
    void insertUnitOfMeasure(String siteId,
                             String transactionId,
                             String unitCode,
                             String unitType,
                             String source,
                             Number unitFactor);

    void updateUnitOfMeasure(String siteId,
                             String transactionId,
                             String unitCode,
                             String unitType,
                             String description);

    /**
     * newUnitCode lets the code change. It follows unitCode, and both are Strings.
     */
    void updateUnitOfMeasure(String siteId,
                             String transactionId,
                             String unitCode,
                             String newUnitCode,
                             String unitType,
                             String description,
                             Number unitFactor);

    void deleteUnitOfMeasure(String siteId,
                             String unitCode);

    /**
     * Takes no siteId, unlike the two-argument delete.
     */
    void deleteUnitOfMeasure(String unitCode);
}
