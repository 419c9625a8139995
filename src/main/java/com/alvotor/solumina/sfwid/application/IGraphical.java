/*
 * Declares drop handlers for data collections, parts, tools and buyoffs on an order operation
 * step. Every handler is keyed by orderId, operationKey and stepKey, and also takes slide
 * references and an edit mode. Each kind has a chain of overloads, and every longer form adds
 * trailing arguments to the shorter one.
 */
package com.alvotor.solumina.sfwid.application;

/**
 * Drop handlers for order operation data collections, parts, tools and buyoffs.
 */
public interface IGraphical {

    /**
     * The longer overloads add calledFrom; argument positions stay fixed across overloads.
     */
    void dropOrderOperDatCol( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String slideReferenceId, String slideId, String editMode );

    void dropOrderOperDatCol( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String slideReferenceId, String slideId, String editMode, String calledFrom );

    /**
     * Part drops take planItemId and referenceDesignator where data collection drops take a single
     * dataCollectionId, which makes eight base arguments.
     */
    void dropOrderOperPart( String orderId, Number operationKey, Number stepKey, String planItemId, String referenceDesignator, String slideReferenceId, String slideId, String editMode );

    void dropOrderOperPart( String orderId, Number operationKey, Number stepKey, String planItemId, String referenceDesignator, String slideReferenceId, String slideId, String editMode, String calledFrom );

    /**
     * The widest part form adds partDataCollectionId after calledFrom, for ten arguments in all.
     */
    void dropOrderOperPart( String orderId, Number operationKey, Number stepKey, String planItemId, String referenceDesignator, String slideReferenceId, String slideId, String editMode, String calledFrom, String partDataCollectionId );

    /**
     * Tool drops follow the same overload chain as part drops, with toolNo and toolChg in the
     * places of planItemId and referenceDesignator.
     */
    void dropOrderOperTool( String orderId, Number operationKey, Number stepKey, String toolNo, String toolChg, String slideReferenceId, String slideId, String editMode );

    void dropOrderOperTool( String orderId, Number operationKey, Number stepKey, String toolNo, String toolChg, String slideReferenceId, String slideId, String editMode, String calledFrom );

    /**
     * Adds toolId after calledFrom, so an implementation gets toolNo and toolId as separate
     * values.
     */
    void dropOrderOperTool( String orderId, Number operationKey, Number stepKey, String toolNo, String toolChg, String slideReferenceId, String slideId, String editMode, String calledFrom, String toolId );

    /**
     * Buyoff drops add at most calledFrom, with no overload taking a further id.
     */
    void dropOrderOperBuyoff( String orderId, Number operationKey, Number stepKey, String buyoffId, String slideReferenceId, String slideId, String editMode );

    void dropOrderOperBuyoff( String orderId, Number operationKey, Number stepKey, String buyoffId, String slideReferenceId, String slideId, String editMode, String calledFrom );

}
