/*
 * Contract for copying closed or active work orders into the snapshot held by a context.
 */
package com.alvotor.solumina.reporting.data.impl;

public interface DataCopier {

    void copyClosedOrders(DataContext ctx);

    void copyOpenedOrders(DataContext ctx);
}
