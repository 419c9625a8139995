package com.alvotor.solumina.sfwid.application;

/**
 * Workflow step that completes a work order alteration.
 */
public interface IWorkflow {

    /**
     * The orgCode argument names the organization tied to the alteration.
     */
    void completeAlteration(String siteId, String orderNo, String orgCode);

    /**
     * Overload of completeAlteration without an organization code.
     */
    void completeAlteration(String siteId,String orderNo);

}
