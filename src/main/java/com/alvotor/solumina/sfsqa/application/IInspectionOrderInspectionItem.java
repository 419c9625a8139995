/*
 * Declares a contract of four methods that attach inspection items to an inspection order named by
 * a String id. Three return void and the longest overload returns boolean. Quantities are typed as
 * Number, so an implementation can receive any numeric wrapper.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.List;

public interface IInspectionOrderInspectionItem {

	/**
	 * Unlike the overloads below, this takes no list of items. The purchase order and its line
	 * item are named by Strings, and faiFlag is a String rather than a boolean.
	 */
	public void insertPOClauseMandateInspectionItems(
			String inspectionOrderId,
			String inspectionOrderType,
			String itemId,
			String purchaseOrderId,
			String purchaseOrderLineItem,
			String faiFlag,
			Number inspectionOrderQuantity);

	/**
	 * applicableInspectionItems is a raw List, so the element type is not checked when the code compiles.
	 */
	public void insertInspectionOrderInspectionItem(
			String inspectionOrderId,
			Number inspectionOrderQuantity,
			List applicableInspectionItems,
			String obtainedFrom,
			boolean fullInspection);

	/**
	 * Extends the five-argument form with component, BOM and inspection plan identifiers.
	 * fullInspection moves from last place to ninth, so recheck positional calls when switching
	 * between overloads.
	 */
	public void insertInspectionOrderInspectionItem(
			String inspectionOrderId,
			Number inspectionOrderQuantity,
			List applicableInspectionItems,
			String obtainedFrom,
			String componentItemId,
			String bomComponentId,
			String inspectionPlanId,
			Number inspectionPlanRevision,
			boolean fullInspection,
			String bomId);

	/**
	 * Unlike the other two overloads, this one returns a boolean.
	 */
	public boolean insertInspectionOrderInspectionItem(
			String inspectionOrderId,
			Number inspectionOrderQuantity,
			List applicableInspectionItems,
			String obtainedFrom,
			String componentItemId,
			String bomComponentId,
			String inspectionPlanId,
			Number inspectionPlanRevision,
			boolean fullInspection,
			String bomId,
			String inspOrderItemId,
			String udpateActivtiyFlag);

}
