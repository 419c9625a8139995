package com.alvotor.solumina.sfsqa.application;

/**
 * ICotsi. Cotsi Interface.
 */

public interface ICotsi {

    /**
     * Takes no arguments and returns nothing, so any effect is on state reached by the
     * implementation.
     */
    public void initializeCotsi();

}
