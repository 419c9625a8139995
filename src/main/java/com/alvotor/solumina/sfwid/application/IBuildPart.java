/*
 * Declares two calls that replace an old part number and change with a new pair: one is keyed by
 * order id, the other by plan id with version, revision and alterations.
 */
package com.alvotor.solumina.sfwid.application;

/**
 * Changes the part that a work order or a plan builds.
 */
public interface IBuildPart {

	/**
	 * The BOM arguments run mfgBomChg, itemType, itemSubtype, bomNo, bomId here. The plan form
	 * orders them differently, so they cannot be copied across by position.
	 */
	void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg, String itemType, String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom, String inspectionOrderId, String location, String program);

	/**
	 * Takes locationId where the order form takes location. It has no calledFrom or
	 * inspectionOrderId.
	 */
	void updatePlanBuildPartPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String bomNo, String mfgBomChg, String bomId, String itemType, String itemSubtype, String explicitBomLink, String orderUom, String locationId, String program);
}
