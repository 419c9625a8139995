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
    String loadReqBom(String p_selected_component, Number p_selected_level, Number p_row, Number p_column, String p_pop_up_window_value);

    /**
     * Sums reference designators for an item across the parallel lists passed in, which describe
     * parents, nodes and links.
     */
    int getItemReferenceDesignatorSum(String PlanRevisionId, String ItemNumber, List parentCategory, List parent, List pid, List rn, List rd, List parallelLinks);

    /**
     * Counts end nodes in the list of previous node ids.
     */
    int getNumberOfEndNodes(List previousnodeid);

    /**
     * Sums values across the parallel links.
     */
    int getSumOfParallels(List parallelLinks);

    /**
     * Returns the position of the reference designator within rd.
     */
    int getPreviousNodePosition(String referenceDesignator, List rd);

    /**
     * Returns the position of the operation id within oid.
     */
    int getOperationPosition(Number operationid, List oid);
}
