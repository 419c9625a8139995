package com.alvotor.solumina.sfwid.application;

/**
 * Order work packages (OWP) and the work orders they hold.
 */
public interface IWorkPackage {

	void insertWorkOrder(String workPackageId, String orderId);
}
