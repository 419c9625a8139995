/*
 * Declares a side-notes text lookup for a tool at an order operation step, returned as a String,
 * in two overloads.
 */
package com.alvotor.solumina.sfwid.application;

public interface IGetProcessToolsSideNotes {

    /**
     * The second overload adds a buyoff number.
     */
    String getProcessToolsSideNotes( String orderId, Number operationKey, Number stepKey, String toolNumber, String toolChange );

    /**
     * Adds one String named showAll to the five-argument form.
     */
    String getProcessToolsSideNotes( String orderId, Number operationKey, Number stepKey, String toolNumber, String toolChange, String showAll );

}
