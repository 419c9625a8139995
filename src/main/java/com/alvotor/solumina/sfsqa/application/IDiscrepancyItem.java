package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

/**
 * Supplier-quality discrepancy items raised from inspection orders. No implementation is in the
 * tree; the methods are the ones its callers use.
 */
public interface IDiscrepancyItem {

	/**
	 * Raises a supplier-quality discrepancy item for a part, from an inspection order or from the
	 * disposition of a work-order discrepancy (SQA and audit instructions); a null discrepancy id
	 * starts a new discrepancy. The parameters named pN (by position) are passed null by every caller;
	 * the responsible supplier code is passed in two positions.
	 */
	void insertDiscrepancyItem(String discrepancyId, String partNumber, String partChange, String stepNumber,
			String inspectionStepId, String rejectWorkLocation, String rejectWorkDepartment, String rejectWorkCenter,
			Number affectedQuantity, String p10, String p11, String p12, String p13, String serialNumber,
			String lotNumber, String defectiveFeature, String inspectionItemId, String actualCondition,
			String routeType, String p20, String p21, String inspectionOrderId, String serialFlag, String lotFlag,
			String supplierCode, String purchaseOrderNumber, String purchaseOrderLineItem, Number inspectionItemCount,
			String sampleNumber, String discrepancyType, String p31, String p32, String p33, String program,
			String p35, String responsibleSupplierCode, String p37, String p38, String responsibleSupplier,
			String p40, String status, String ucfDiscrepancyVch1, String ucfDiscrepancyVch2,
			String ucfDiscrepancyVch3, String ucfDiscrepancyVch4, String ucfDiscrepancyVch5,
			String ucfDiscrepancyVch6, String ucfDiscrepancyVch7, String ucfDiscrepancyVch8,
			String ucfDiscrepancyVch9, String ucfDiscrepancyVch10, String ucfDiscrepancyVch11,
			String ucfDiscrepancyVch12, String ucfDiscrepancyVch13, String ucfDiscrepancyVch14,
			String ucfDiscrepancyVch15, Number ucfDiscrepancyNumber1, Number ucfDiscrepancyNumber2,
			Number ucfDiscrepancyNumber3, Number ucfDiscrepancyNumber4, Number ucfDiscrepancyNumber5,
			Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3,
			Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5, String ucfDiscrepancyItemFlag1,
			String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3, String ucfDiscrepancyItemFlag4,
			String ucfDiscrepancyItemFlag5, String ucfDiscrepancyVch2551, String ucfDiscrepancyVch2552,
			String ucfDiscrepancyVch2553, String ucfDiscrepancyVch40001, String ucfDiscrepancyVch40002, String p77,
			String p78, String p79, String p80, String p81, String p82, String p83, String p84, String p85,
			String p86, String p87, String p88, String p89, String p90, String p91, String p92, String p93,
			String p94, String p95, String p96, String p97, String p98, String p99, String p100, String p101,
			String p102, String p103, String p104, String p105, String p106, String p107, String p108, String p109,
			String p110, String p111, String poRelease, String p113, String assignWorkflowHighestQueue);

	/**
	 * Checks that the affected quantity fits the unidentified quantity of the inspection order for the
	 * item, and raises an error when it does not.
	 */
	void validateInspOrderUnidentifiedQty(Number affectedQuantity, String itemId, String inspectionOrderId,
			String p4);

}
