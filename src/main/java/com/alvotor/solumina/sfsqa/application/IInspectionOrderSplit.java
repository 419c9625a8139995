/*
 * Declares split operations on an inspection order identified by origInspectionOrderId, grouped as
 * pre, confirm and split methods plus discrepancy handling. Serial and sample numbers travel as
 * single String lists rather than collections, and quantities travel as Number. Most groups are
 * overload chains in which each longer form appends parameters to a shorter one. The shared
 * leading arguments therefore keep their positions across overloads.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;

public interface IInspectionOrderSplit {

	public void splitInspectionOrderPre(
			String origInspectionOrderId);

	/**
	 * Appends splitQty to the one-argument form. With the other form, the caller supplies no
	 * quantity at all.
	 */
	public void splitInspectionOrderPre(
			String origInspectionOrderId,
			Number splitQty);

	public void splitInspectionOrderConfirm(
			String origInspectionOrderId,
			String origInspectionOrderNumber,
			String serialNumberList,
			String sampleNumberList,
			String noteText);

	/**
	 * Same as the five-argument confirm, with splitQuantity appended last, after noteText.
	 */
	public void splitInspectionOrderConfirm(
			String origInspectionOrderId,
			String origInspectionOrderNumber,
			String serialNumberList,
			String sampleNumberList,
			String noteText,
			Number splitQuantity);

	/**
	 * Returns a String, which the other split methods do not; callers that need the result of a
	 * split use one of these overloads.
	 */
	public String splitInspectionOrder(
			String origInspectionOrderId,
			Number splitQuantity,
			String serialNumberList,
			String sampleNumberList,
			String noteText,
			String calledFrom);

	/**
	 * Appends isCalledFromWO and newInspectionOrderNumber to the six-argument split.
	 * isCalledFromWO is passed as a String, not a boolean.
	 */
	public String splitInspectionOrder(
			String origInspectionOrderId,
			Number splitQuantity,
			String serialNumberList,
			String sampleNumberList,
			String noteText,
			String calledFrom,
			String isCalledFromWO,
			String newInspectionOrderNumber);

	/**
	 * Adds newInspectionOrderId after newInspectionOrderNumber, so both a new number and a new id
	 * can be passed. Both are Strings, so a swap between them compiles unnoticed.
	 */
	public String splitInspectionOrder(
			String origInspectionOrderId,
			Number splitQuantity,
			String serialNumberList,
			String sampleNumberList,
			String noteText,
			String calledFrom,
			String isCalledFromWO,
			String newInspectionOrderNumber,
			String newInspectionOrderId);

	/**
	 * Each overload adds one trailing parameter to the one before it, so callers can pick the
	 * shortest list that fits.
	 */
	public void splitSQADiscrepancyItem(
			String discrepancyId,
			Number discrepancyLineNumber,
			Number discrepancyLineQuantity,
			String lineTitle,
			String lineDispositionType,
			String serialUnitId,
			String sampleUnitId,
			String control,
			Number inspectedQuantity,
			String relatedOrderSerialNumber,
			String splitOrderId,
			String relatedOrderLotNumber,
			String calledFrom);

	/**
	 * Appends affectedQty, a Number, after calledFrom.
	 */
	public void splitSQADiscrepancyItem(
			String discrepancyId,
			Number discrepancyLineNumber,
			Number discrepancyLineQuantity,
			String lineTitle,
			String lineDispositionType,
			String serialUnitId,
			String sampleUnitId,
			String control,
			Number inspectedQuantity,
			String relatedOrderSerialNumber,
			String splitOrderId,
			String relatedOrderLotNumber,
			String calledFrom,
			Number affectedQty);

	/**
	 * Appends actualDeliveryDate, the one Date parameter type used in this interface.
	 */
	public void splitSQADiscrepancyItem(
			String discrepancyId,
			Number discrepancyLineNumber,
			Number discrepancyLineQuantity,
			String lineTitle,
			String lineDispositionType,
			String serialUnitId,
			String sampleUnitId,
			String control,
			Number inspectedQuantity,
			String relatedOrderSerialNumber,
			String splitOrderId,
			String relatedOrderLotNumber,
			String calledFrom,
			Number affectedQty,
			Date actualDeliveryDate);

	/**
	 * Longest form: appends serialLotNumber, a String, after the Date, so it cannot be confused
	 * positionally with the Date.
	 */
	public void splitSQADiscrepancyItem(
			String discrepancyId,
			Number discrepancyLineNumber,
			Number discrepancyLineQuantity,
			String lineTitle,
			String lineDispositionType,
			String serialUnitId,
			String sampleUnitId,
			String control,
			Number inspectedQuantity,
			String relatedOrderSerialNumber,
			String splitOrderId,
			String relatedOrderLotNumber,
			String calledFrom,
			Number affectedQty,
			Date actualDeliveryDate,
			String serialLotNumber);

	/**
	 * Takes the same arguments as the shorter splitInspectionOrder overload but returns nothing.
	 */
	public void splitInspectionOrderDICheck(
			String origInspectionOrderId,
			Number splitQuantity,
			String serialNumberList,
			String sampleNumberList,
			String noteText,
			String calledFrom);

	/**
	 * Returns a raw List, so the element type is unchecked and callers must cast each element. The
	 * sample numbers come in as one String.
	 */
	public List selectSplitInspectionOrderDiscrepancies(
			String origInspectionOrderId,
			String sampleNumberList);

	/**
	 * Takes origInspectionOrderId and inspectionOrderId as two Strings side by side, and splitQty
	 * and affectedQty as two Numbers. Keep the declared order, since a swapped pair still
	 * compiles.
	 */
	public void splitInspectionOrderDiscrepancy(
			String origInspectionOrderId,
			String inspectionOrderId,
			Number splitQty,
			String discrepancyId,
			Number discrepancyLineNumber,
			Number affectedQty,
			String sampleNumberList);

}
