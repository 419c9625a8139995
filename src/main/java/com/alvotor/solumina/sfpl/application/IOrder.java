package com.alvotor.solumina.sfpl.application;

/**
 * Order services of process planning used by work-order execution and supersede: creating the
 * inspection order of a work order from its inspection plan, and moving a work order's plan
 * parts-per-vehicle quantities to another plan revision.
 */
public interface IOrder {

	/**
	 * Creates an inspection order from the inspection plan for the given units and returns its
	 * order id, or an empty value when none was created.
	 */
	public String createInspectionOrder(String inspectionPlanId, String[] serialNumbers,
			String lotNumber, String workLocation, String itemId, String serialFlag, String lotFlag,
			String scheduledStartDate, String scheduledEndDate, String orderNumber, Number orderQuantity,
			String parentOrderId, String extension, String uom);

	/**
	 * Shows the user the message that an inspection order was created for the order.
	 */
	public void displayInspOrderCreateMessage(String itemId, String workLocation, String orderNumber);

	/**
	 * Moves the order's parts-per-vehicle quantities to the given plan revision.
	 */
	public void movePlanPpvQuantities(String orderId, String planId, Number planVersion,
			Number planRevision, Number planAlterations);
}
