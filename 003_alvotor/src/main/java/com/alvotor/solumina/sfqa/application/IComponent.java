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
     * @param orderId Component order id.
     * @param lineNumber Component order line number.
     * @param partNumber Component part number.
     * @param serialNumber Component serial number.
     * @param dispositionType Disposition type.
     * @param quantity Component quantity.
     * @param userId User id.
     * @return string
     */
    String reinstallDispositionCheck(
        String orderId,
        Number lineNumber,
        String partNumber,
        String serialNumber,
        String dispositionType,
        Number quantity,
        String userId);
    
    /**
     * Check if a component can be removed from the inventory based on the 
     * disposition type and the remove disposition check criteria.
     * @param orderId Component order id.
     * @param lineNumber Component order line number.
     * @param partNumber Component part number.
     * @param serialNumber Component serial number.
     * @param dispositionType Disposition type.
     * @param quantity Component quantity.
     * @param userId Current user id.
     * @return String
     */
    String removeDispositionCheck(
        String orderId,
        Number lineNumber,
        String partNumber,
        String serialNumber,
        String dispositionType,
        Number quantity,
        String userId);

}
