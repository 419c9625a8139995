/*
 * Declares unit-level operations on an inspection order. These cover lot and serial number
 * changes, stopping or cancelling units and whole orders, resampling, sample-size updates and
 * purchase order quantity adjustment. Every method returns void. Serial and sample lists mostly
 * travel as single Strings; the exceptions are obsoleteUnitIdList, a raw List, and two item maps,
 * raw Maps.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

public interface IInspectionOrderUnit {

	public void updateLotNumber(
			String inspectionOrderId,
			String oldLotNumber,
			String newLotNumber);

	/**
	 * sampleNumber is a Number and unitId is a String. The old serial number comes before the new
	 * one, as in updateLotNumber.
	 */
	public void updateSampleSerialNumber(
			String inspectionOrderId,
			Number sampleNumber,
			String unitId,
			String oldSerialNumber,
			String newSerialNumber);

	public void stopOrCancelInspectionUnitPre(
			String inspectionOrderId,
			String itemId,
			String serialFlag,
			Number inspOrderQty,
			String calledFrom);

	/**
	 * The two stopOrCancelInspectionUnit overloads differ only by nonSampedQty, the Number
	 * argument placed before notes.
	 */
	public void stopOrCancelInspectionUnit(
			String inspectionOrderId,
			String serialFlag,
			String serialList,
			String sampledNoList,
			Number inspOrderQty,
			Number nonSampedQty,
			String notes,
			String itemId,
			String calledFrom);

	public void stopOrCancelInspectionUnit(
			String inspectionOrderId,
			String serialFlag,
			String serialList,
			String sampledNoList,
			Number inspOrderQty,
			String notes,
			String itemId,
			String calledFrom);

	public void generateInspOrderItemDCDataAndResampling(
			String inspectionOrderId,
			String itemId,
			String serialOrSampleNumberList,
			String serialFlag,
			Number inspOrderQty,
			String actionType);

	/**
	 * Five overloads share this name; the versions taking changeRequestId, releasePackageId and
	 * plannedActionId are listed later in this interface.
	 */
	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String actionType,
			String calledFrom);

	/**
	 * Appends discrepancyId and discrepancyLineNumber to the three-argument form.
	 */
	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String actionType,
			String calledFrom,
			String discrepancyId,
			Number discrepancyLineNumber);

	/**
	 * Appends notes to the discrepancy form.
	 */
	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String actionType,
			String calledFrom,
			String discrepancyId,
			Number discrepancyLineNumber,
			String notes);

	/**
	 * obsoleteUnitIdList is a raw List, unlike the String lists elsewhere here, so its element
	 * type is unchecked.
	 */
	public void resampleInspectionOrder(
			String inspectionOrderId,
			String itemId,
			List obsoleteUnitIdList,
			String serialFlag,
			Number inspOrderQty,
			String actionType);

	/**
	 * Appends discrepancyId and discrepancyLineNumber, matching the discrepancy overloads of
	 * stopOrCancelInspectionOrder.
	 */
	public void resampleInspectionOrder(
			String inspectionOrderId,
			String itemId,
			List obsoleteUnitIdList,
			String serialFlag,
			Number inspOrderQty,
			String actionType,
			String discrepancyId,
			Number discrepancyLineNumber);

	/**
	 * inspectionItemMap is a raw Map whose key and value types the interface does not declare.
	 */
	public void resampleInspectionItem(
			Map inspectionItemMap,
			Number newInspOrderQty,
			String actionType,
			String obsoleteUnitIdsString,
			String inspectionOrderId,
			String itemId,
			String userName,
			String serialFlag);

	/**
	 * Keyed by supplierCode and itemId, not by an inspection order id. The plan revision and
	 * discrepancy line number are Numbers.
	 */
	public void setSupplierPartQualification(
			String supplierCode,
			String itemId,
			String inspectionPlanId,
			Number inspectionPlanRevision,
			String discrepancyId,
			Number discrepancyLineNumber);

	/**
	 * status comes first and inspectionOrderId last, the reverse of most methods here.
	 */
	public void updateInspectionOrderDescription(
			String status,
			String userName,
			String inspectionOrderId);

	/**
	 * Appends notes to the three-argument form.
	 */
	public void updateInspectionOrderDescription(
			String status,
			String userName,
			String inspectionOrderId,
			String notes);

	public void closeIncompleteInspOrderHold(
			String inspectionOrderId);

	/**
	 * Six Strings, while the six-argument discrepancy overload has a Number in fifth place.
	 * Passing a bare null as the fifth argument matches both, so that call is ambiguous and will
	 * not compile without a cast.
	 */
	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String actionType,
			String calledFrom,
			String changeRequestId,
			String releasePackageId,
			String plannedActionId);

	/**
	 * Appends notes to the six-String form. No other overload has seven arguments, so calls never
	 * compete with the discrepancy forms.
	 */
	public void stopOrCancelInspectionOrder(
			String inspectionOrderId,
			String actionType,
			String calledFrom,
			String changeRequestId,
			String releasePackageId,
			String plannedActionId,
			String notes);

	/**
	 * action is a String passed after the Number qtyToUpdate.
	 */
	public void adjustPOShippedQty(
			String inspectionOrderId,
			Number qtyToUpdate,
			String action);

	/**
	 * inspOrderInfoMap and inspectionItemMap are raw Maps, so the compiler does not check their contents.
	 */
	public void updateInspectionItemSampleSize(
			String inspectionOrderId,
			Number newInspOrderQty,
			String userName,
			Map inspOrderInfoMap,
			Map inspectionItemMap,
			String inspStepId,
			String actionType);

}
