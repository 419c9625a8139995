package com.alvotor.solumina.sfqa.application;

/**
 * Contract for disposition checks on a component identified by order, line, part and serial
 * number. Each check returns a String instead of throwing, so callers must read the result to
 * learn whether the reinstall or removal may go ahead.
 */
public interface IComponent
{
    /**
     * Check if a component can be reinstalled into the inventory based on 
     * the disposition type and the flags (InspectionRequiredFlag and ReworkFlag) 
     * set on the disposition instructions.
     * @param discrepancyId Discrepancy id.
     * @param discrepancyLineNumber Discrepancy line number.
     * @param partNumber Component part number.
     * @param partChange Component part change.
     * @param referenceDesignator Component reference designator.
     * @param affectedQuantity Affected quantity.
     * @param componentDispositionType Component disposition type.
     * @return string
     */
    String reinstallDispositionCheck(
        String discrepancyId,
        Number discrepancyLineNumber,
        String partNumber,
        String partChange,
        String referenceDesignator,
        Number affectedQuantity,
        String componentDispositionType);
    
    /**
     * Check if a component can be removed from the inventory based on the 
     * disposition type and the remove disposition check criteria.
     * @param discrepancyId Discrepancy id.
     * @param discrepancyLineNumber Discrepancy line number.
     * @param partNumber Component part number.
     * @param partChange Component part change.
     * @param referenceDesignator Component reference designator.
     * @param affectedQuantity Affected quantity.
     * @param componentDispositionType Component disposition type.
     * @return String
     */
    String removeDispositionCheck(
        String discrepancyId,
        Number discrepancyLineNumber,
        String partNumber,
        String partChange,
        String referenceDesignator,
        Number affectedQuantity,
        String componentDispositionType);

}
