/*
 * Declares two void, no-argument operations, so their inputs come entirely from the implementer.
 */
package com.alvotor.solumina.sfor.application;

public interface IMove {
    void moveReport();
    void moveUdv();
}
