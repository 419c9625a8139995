package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;

public interface IInspectionOrderSplit {

	public void splitInspectionOrderPre(
			String inspectionOrderId);

	public void splitInspectionOrderPre(
			String inspectionOrderId,
			Number quantity);

	public void splitInspectionOrderConfirm(
			String newInspectionOrderId,
			String targetStatus,
			String inspectorId,
			String comment,
			String programId);

	public void splitInspectionOrderConfirm(
			String newInspectionOrderId,
			String targetStatus,
			String inspectorId,
			String comment,
			String programId,
			Number quantity);

	/**
	 * Returns a String, which the other split methods do not; callers that need the result of a
	 * split use one of these overloads.
	 */
	public String splitInspectionOrder(
			String inspectionOrderId,
			Number quantity,
			String targetStatus,
			String inspectorId,
			String comment,
			String programId);

	public String splitInspectionOrder(
			String inspectionOrderId,
			Number quantity,
			String targetStatus,
			String inspectorId,
			String comment,
			String programId,
			String poNumber,
			String poLineNumber);

	public String splitInspectionOrder(
			String inspectionOrderId,
			Number quantity,
			String targetStatus,
			String inspectorId,
			String comment,
			String programId,
			String poNumber,
			String poLineNumber,
			String targetOperationId);

	/**
	 * Each overload adds one trailing parameter to the one before it, so callers can pick the
	 * shortest list that fits.
	 */
	public void splitSQADiscrepancyItem(
			String note,
			Number quantity,
			Number next,
			String inspectionOrderId,
			String itemId,
			String unitId,
			String inspOrderIdSource,
			String inspectorId,
			Number quantityUsed,
			String stepId,
			String status,
			String comments,
			String targetStatus);

	public void splitSQADiscrepancyItem(
			String note,
			Number quantity,
			Number next,
			String inspectionOrderId,
			String itemId,
			String unitId,
			String inspOrderIdSource,
			String inspectorId,
			Number quantityUsed,
			String stepId,
			String status,
			String comments,
			String targetStatus,
			Number inspOrderStepId);

	public void splitSQADiscrepancyItem(
			String note,
			Number quantity,
			Number next,
			String inspectionOrderId,
			String itemId,
			String unitId,
			String inspOrderIdSource,
			String inspectorId,
			Number quantityUsed,
			String stepId,
			String status,
			String comments,
			String targetStatus,
			Number inspOrderStepId,
			Date dateCreated);

	public void splitSQADiscrepancyItem(
			String note,
			Number quantity,
			Number next,
			String inspectionOrderId,
			String itemId,
			String unitId,
			String inspOrderIdSource,
			String inspectorId,
			Number quantityUsed,
			String stepId,
			String status,
			String comments,
			String targetStatus,
			Number inspOrderStepId,
			Date dateCreated,
			String inspId);

	/**
	 * Takes the same arguments as the shorter splitInspectionOrder overload but returns nothing.
	 */
	public void splitInspectionOrderDICheck(
			String inspectionOrderId,
			Number quantity,
			String targetStatus,
			String inspectorId,
			String comment,
			String programId);

	public List selectSplitInspectionOrderDiscrepancies(
			String inspectionOrderId,
			String newInspectionOrderId);

	/**
	 * The parameter name inspecctionOrderIdSource is spelled this way in the interface;
	 * implementations may use any name.
	 */
	public void splitInspectionOrderDiscrepancy(
			String discrepancyId,
			String newInspectionOrderId,
			Number quantity,
			String inspecctionOrderIdSource,
			Number discrepancyItemId,
			Number next,
			String note);

}
