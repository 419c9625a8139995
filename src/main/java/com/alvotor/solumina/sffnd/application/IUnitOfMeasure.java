package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IUnitOfMeasure
 */
public interface IUnitOfMeasure {

    void insertUnitOfMeasure(String uomString,
                             String uomDescription,
                             String integerFlag,
                             String trackAsWholeFlag);

    /**
     * Adds format and decimalPlaces; decimalPlaces is a Number.
     */
    void insertUnitOfMeasure(String uomString,
                             String uomDescription,
                             String integerFlag,
                             String trackAsWholeFlag,
                             String format,
                             Number decimalPlaces);

    void updateUnitOfMeasure(String uomString,
                             String uomDescription,
                             String integerFlag,
                             String trackAsWholeFlag,
                             String obsoleteRecordFlag);

    /**
     * Adds format and decimalPlaces; an integerFlag of Y sets the format to Integer.
     */
    void updateUnitOfMeasure(String uomString,
                             String uomDescription,
                             String integerFlag,
                             String trackAsWholeFlag,
                             String obsoleteRecordFlag,
                             String format,
                             Number decimalPlaces);

    void deleteUnitOfMeasure(String uom,
                             String uomDescription);

    /**
     * Takes no uomDescription, unlike the two-argument delete.
     */
    void deleteUnitOfMeasure(String uomString);
}
