package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

public interface IInspectionOrderUnit {

	public void updateLotNumber(
			String inspectionOrderId,
			String unitId,
			String vendorLotNumber);

	public void updateSampleSerialNumber(
			String inspectionOrderId,
			Number quantity,
			String status,
			String serialNumber,
			String unitId);

	public void stopOrCancelInspectionUnitPre(
			String inspectionOrderId,
			String inspectionOrderStepId,
			String identificationhold,
			Number quantityOnHold,
			String inspectionItemHold);

	/**
	 * The two stopOrCancelInspectionUnit overloads differ only by quantityPased, the Number
	 * argument placed before comments.
	 */
	public void stopOrCancelInspectionUnit(
			String inspectionOrderId,
			String stepId,
			String fromStepId,
			String inputType,
			Number timeWindow,
			Number quantityPased,
			String comments,
			String status,
			String holdId);

	public void stopOrCancelInspectionUnit(
			String inspectionOrderId,
			String stepId,
			String fromStepId,
			String inputType,
			Number timeWindow,
			String comments,
			String status,
			String holdId);

	public void generateInspOrderItemDCDataAndResampling(
			String inspectionOrderId,
			String itemId,
			String unitId,
			String status,
			Number qtyToSampleOnHold,
			String comments);

	/**
	 * Five overloads share this name; the versions taking owner and productionHoldId are listed
	 * later in this interface.
	 */
	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String comments,
			String targetStatus);

	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String comments,
			String targetStatus,
			String remarks,
			Number quantityPased);

	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String comments,
			String targetStatus,
			String remarks,
			Number quantityPased,
			String status);

	public void resampleInspectionOrder(
			String inspectionOrderId,
			String operationDate,
			List inspectionOrderStepId,
			String reasonCode,
			Number quantity,
			String comments);

	public void resampleInspectionOrder(
			String inspectionOrderId,
			String operationDate,
			List inspectionOrderStepId,
			String reasonCode,
			Number quantity,
			String comments,
			String itemId,
			Number lineNumber);

	/**
	 * retainedUnits is a raw Map whose key and value types the interface does not declare.
	 */
	public void resampleInspectionItem(
			Map retainedUnits,
			Number testNumber,
			String stepId,
			String inspectionOrderId,
			String item,
			String unitNum,
			String reason,
			String operationDate);

	public void setSupplierPartQualification(
			String operationDate,
			String inspectionItemId,
			String submitChanges,
			Number quantity,
			String inspectionId,
			Number lineNumber);

	public void updateInspectionOrderDescription(
			String referenceDescription,
			String inspectionOrderId,
			String comments);

	public void updateInspectionOrderDescription(
			String referenceDescription,
			String inspectionOrderId,
			String comments,
			String remarks);

	public void closeIncompleteInspOrderHold(
			String holdId);

	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String comments,
			String targetStatus,
			String owner,
			String productionHoldId,
			String submitChanges);

	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String comments,
			String targetStatus,
			String owner,
			String productionHoldId,
			String submitChanges,
			String groupInspectionOrderId);

	public void adjustPOShippedQty(
			String submitChanges,
			Number quantity,
			String lineNumber);

	/**
	 * retainedUnits and acRe are raw Maps, so the compiler does not check their contents.
	 */
	public void updateInspectionItemSampleSize(
			String imageId,
			Number quantity,
			String inspectionItemId,
			Map retainedUnits,
			Map acRe,
			String apId,
			String operationDate);

}
