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
     * @param discrepancyId Component order id.
     * @param discrepancyLineNumber Component order line number.
     * @param partNumber Component part number.
     * @param partChange Component serial number.
     * @param referenceDesignator Disposition type.
     * @param affectedQuantity Component quantity.
     * @param componentDispositionType User id.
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
     * @param discrepancyId Component order id.
     * @param discrepancyLineNumber Component order line number.
     * @param partNumber Component part number.
     * @param partChange Component serial number.
     * @param referenceDesignator Disposition type.
     * @param affectedQuantity Component quantity.
     * @param componentDispositionType Current user id.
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
