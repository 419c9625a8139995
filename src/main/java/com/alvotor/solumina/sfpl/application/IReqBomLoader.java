package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Loads the requirements BOM and does position and count arithmetic over lists of nodes that run
 * in parallel. The lists are raw types, so the element types are not checked at compile time.
 */
public interface IReqBomLoader {
    /**
     * This modular function is used to load the Req Bom for the passed component
     */
    String loadReqBom(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId);

    /**
     * Sums reference designators for an item across the parallel lists passed in, which describe
     * parents, nodes and links.
     */
    int getItemReferenceDesignatorSum(String item, String referenceDesignator, List operKeys, List irecItems, List irecRefDes, List opt, List irecPartActions, List irecQuantity);

    /**
     * Counts end nodes in the list of previous node ids.
     */
    int getNumberOfEndNodes(List linksFrom);

    /**
     * Sums values across the parallel links.
     */
    int getSumOfParallels(List linksFrom);

    /**
     * Returns the position of nodeId within nodeIds, or -1.
     */
    int getPreviousNodePosition(String nodeId, List nodeIds);

    /**
     * Returns the position of operationKey within operKeys, or -1.
     */
    int getOperationPosition(Number operationKey, List operKeys);
}
