/*
 * Part and tool loaders mirror each other: one pair works per alteration, the other per step
 * component named by a data collection id.
 */
package com.alvotor.solumina.sfwid.application;

/**
 * Loads alternate parts and tools for an alteration.
 */
public interface IOrderAlternatePart {
	void loadAlterationPart(String orderId, String alterationId);

	/**
	 * The component form needs operation and step keys, stock unit and location.
	 */
	void loadAlternatePartForComponent(String orderId, Number operationKey, Number stepKey, String partDatColId, String stockUom, String referenceDesignator, String findNumber, String plannedItemId, String program, String locationId, String calledFrom);

	void loadAlterationTool(String orderId, String alterationId);

	void loadAlternateToolForComponent(String orderId, Number operationKey, Number stepKey, String toolDatColId, String toolNo, String toolChg, String toolItemId, String program, String locationId, String calledFrom);
}
