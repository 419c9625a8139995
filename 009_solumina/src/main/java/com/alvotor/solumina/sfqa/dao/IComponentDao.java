package com.alvotor.solumina.sfqa.dao;

/**
 * Lookups on component disposition types and planned item quantities.
 */
public interface IComponentDao {
   	boolean selectComponentDispositionTypeExists(String dispositionTypeId, String componentId);

   	String selectDispositionOrderId(String discrepancyItemId, Number revision);

    /**
     * Returns a Number, so callers must handle a null result when no quantity is found.
     */
    Number selectPlannedItemQuantity(String compId, String name, String productVariant, String description, String itemMasterId);

    boolean selectComponentDispositionTypeExistsWithRemoveFlag(String refTextId, String productVariantId);
}
