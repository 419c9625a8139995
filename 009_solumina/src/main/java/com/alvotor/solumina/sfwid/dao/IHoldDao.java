package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access contract for holds, including verify-rework holds, and their related resources.
 */
public interface IHoldDao {

	/**
	 * This method is used to insert a hold into the Hold table.
	 */
	public abstract void insertHold(String wrkOrgExtText,
			String ProductId,
			String exclusionKey,
			String serialLotControlCode,
			String lotNo,
			String docNo,
			String docPartNo,
			String docType,
			Number wrkOrgExtNo,
			Date docRel,
			Date scheduledStartDate,
			String plantNo,
			Number resultVal,
			String accessCode,
			String itemNo,
			String primaryLotNo,
			String path,
			String holdId,
			String attribute1,
			String attribute2,
			String attribute3,
			String attribute4,
			String attribute5,
			String attribute6,
			String attribute7,
			String attribute8,
			String attribute9,
			String attribute10,
			String attribute11,
			String attribute12,
			String attribute13,
			String attribute14,
			String attribute15,
			Number numberAttribute1,
			Number numberAttribute2,
			Number numberAttribute3,
			Number numberAttribute4,
			Number numberAttribute5,
			String flagAttribute1,
			String flagAttribute2,
			String flagAttribute3,
			String flagAttribute4,
			String flagAttribute5,
			Date dateAttribute1,
			Date dateAttribute2,
			Date dateAttribute3,
			Date dateAttribute4,
			Date dateAttribute5,
			String textAttribute1,
			String textAttribute2,
			String textAttribute3,
			String textAttribute4,
			String textAttribute5,
			String textAttribute6,
			String textAttribute7);
			
	
	/**
	 * Same as the insertHold above, plus class name, second path, CWP number, process component,
	 * object type and a quality check number.
	 */
	public abstract void insertHold(String wrkOrgExtText,
			String ProductId,
			String exclusionKey,
			String serialLotControlCode,
			String lotNo,
			String docNo,
			String docPartNo,
			String docType,
			Number wrkOrgExtNo,
			Date docRel,
			Date scheduledStartDate,
			String plantNo,
			Number resultVal,
			String accessCode,
			String itemNo,
			String primaryLotNo,
			String path,
			String holdId,
			String attribute1,
			String attribute2,
			String attribute3,
			String attribute4,
			String attribute5,
			String attribute6,
			String attribute7,
			String attribute8,
			String attribute9,
			String attribute10,
			String attribute11,
			String attribute12,
			String attribute13,
			String attribute14,
			String attribute15,
			Number numberAttribute1,
			Number numberAttribute2,
			Number numberAttribute3,
			Number numberAttribute4,
			Number numberAttribute5,
			String flagAttribute1,
			String flagAttribute2,
			String flagAttribute3,
			String flagAttribute4,
			String flagAttribute5,
			Date dateAttribute1,
			Date dateAttribute2,
			Date dateAttribute3,
			Date dateAttribute4,
			Date dateAttribute5,
			String textAttribute1,
			String textAttribute2,
			String textAttribute3,
			String textAttribute4,
			String textAttribute5,
			String textAttribute6,
			String textAttribute7,
			String className,
			String path1,
			String CWP_Number,
			String processCompNo,
			String objectType,
			Number qualityCheckN);

	public abstract boolean selectHoldStatusExistsForItem(String wrkOrgText, String originOrderNo);
	
	public abstract boolean selectClosedApproveOrRejectHoldStatusExists(String originLot, String workingOrder);
	
	public abstract boolean selectHoldStatusExists(String orderNo, String serialNo, String lotNo);
	
	public abstract boolean selectIncompleteVerifyReworkHoldExistsForDiscrepancy(String lotNo, String serialNo, Number sequenceNo);
			
	/**
	 * Three updateHold overloads exist. This one takes a Number hold id and a boolean rework flag.
	 */
	public abstract int updateHold(Number holdId, String originOrder, String userId, 
			Date scheduledStartDate, String originSerial, String originProductNo, 
			String originLot, String originSite, String originSequence, 
			String orderNo, String stationId, 
			boolean reworkFlag,
			String attribute1, String attribute2, String attribute3, String attribute4, String attribute5,
			String attribute6, String attribute7, String attribute8, String attribute9, String attribute10,
			String attribute11, String attribute12, String attribute13, String attribute14, String attribute15,
			Number numberAttribute1, Number numberAttribute2, Number numberAttribute3, Number numberAttribute4,
			Number numberAttribute5,
			String flagAttribute1, String flagAttribute2, String flagAttribute3, String flagAttribute4,
			String flagAttribute5,
			Date dateAttribute1, Date dateAttribute2, Date dateAttribute3, Date dateAttribute4, Date dateAttribute5,
			String textAttribute1, String textAttribute2, String textAttribute3, String textAttribute4,
			String textAttribute5, String textAttribute6, String textAttribute7);
		
	
	/**
	 * This updateHold overload takes the rework flag as a String and has only six text attributes.
	 */
	public abstract int updateHold(String wrkOrgLocText, Date scheduledStartDate,
								   String serialNo, String userId,
								   String modifiedBy,String reworkFlag, String orderNo,
								   String attribute1, String attribute2, String attribute3, String attribute4, String attribute5,
								   String attribute6, String attribute7, String attribute8, String attribute9, String attribute10,
								   String attribute11, String attribute12, String attribute13, String attribute14, String attribute15,
								   Number numberAttribute1, Number numberAttribute2, Number numberAttribute3, Number numberAttribute4,
								   Number numberAttribute5,
								   String flagAttribute1, String flagAttribute2, String flagAttribute3, String flagAttribute4,
								   String flagAttribute5,
								   Date dateAttribute1, Date dateAttribute2, Date dateAttribute3, Date dateAttribute4, Date dateAttribute5,
								   String textAttribute1, String textAttribute2, String textAttribute3, String textAttribute4,
								   String textAttribute5, String textAttribute6);
	
	public abstract Integer selectSerialHoldCount(String workingOder);
	
	public abstract Map selectHoldInformation(String originSerial, String originPart);
	
	public abstract Map selectHoldInformationByGroupJob(String originGroupJob, String wrkOrderText);
	
	/**
	 * Takes the hold id as a String, unlike the Number hold id in updateHold.
	 */
	public abstract int updateHoldStatus(String serialLotCode, String originLot, 
			String holdId, String recipeNo, String parameterSetNo, 
			String attribute1, String attribute2, String attribute3, String attribute4, String attribute5,
			String attribute6, String attribute7, String attribute8, String attribute9, String attribute10,
			String attribute11, String attribute12, String attribute13, String attribute14, String attribute15,
			Number numberAttribute1, Number numberAttribute2, Number numberAttribute3, Number numberAttribute4,
			Number numberAttribute5,
			String flagAttribute1, String flagAttribute2, String flagAttribute3, String flagAttribute4,
			String flagAttribute5,
			Date dateAttribute1, Date dateAttribute2, Date dateAttribute3, Date dateAttribute4, Date dateAttribute5,
			String textAttribute1, String textAttribute2, String textAttribute3, String textAttribute4,
			String textAttribute5, String textAttribute6);
	
	
	public abstract List selectSerialNumbers(String exclItem);
	
	public abstract List selectLotNumbers(String itemNo);
	
	/**
	 * This updateHold overload only updates lot and control references with a timestamp.
	 */
	public abstract int updateHold(String usedLotNo, String serialLotControlCode, 
			String orderNo, Date timeStamp, String lotPartNo);
    
	
	/**
	 * Two overloads with unrelated parameter lists. Both return a List of matching holds.
	 */
	public abstract List selectHoldExistsForInstalledItem(String wrkOrgNode, Number weighNo,
			String referenceKey, String serialLotControlCode, String lotPartNo, String customerNo, 
			String processCode, String taxCollectionPoint, String weighNoAlpha);
	
	public abstract List selectHoldExistsForInstalledItem(String recipeNo, String parameterSetNo,String action, String originSerialLotCodeOper, String originLotAppOper);
	
	/**
	 * Returns the next hold sequence value as a String.
	 */
	public abstract String selectNextHoldSequence();
	
	public abstract int updateHoldReferences(String holdId, String wrkOrgExNo, String serialLotNo, String lotPartNo, String originSequence);
	
	public abstract Date selectScheduleStartDate(String orderNo, String palNode);
	
	public abstract Map selectOrderWorkScopeHold(String orderNo);
	
	public abstract int updateHoldNotes(String holdNo, String itemPartNo, String holdNotes, String userId);
		
	public abstract boolean selectOperationLevelHoldExists(String orderNo, Number sequenceNo);
		
	public abstract List selectTaskGroupHoldInformation(String orderNo, Number operationSequenceNo);
	
	/**
	 * This method is used to update a hold into the Hold table.
	 */

	public abstract int updateInWorkHold(String orderNo, String holdId, 
			String itemProcessCode, Date timeStamp, String itemNo);

	
	public abstract List selectHoldForHoldType(String userId, String siteNo, String holdType);
	
	/**
	 * Returns a boxed Boolean rather than a primitive boolean.
	 */
	public Boolean selectIncompleteInspOrderHoldExists(String userId);
	
	public String selectPartNumberForDI(String orderNo, String palNo);
	
	public void insertResponsibleResourceType(String orderNo,String serialNo,String orderId,String action,String onHandQty,String commHdrNo);
	
	public int updateResponsibleResourceType(String ownerUri,String itemLotNo,String onHandQty,String schedStartDurationFlag,String plannedQty,String wrkOrgType);
	
	public abstract String selectPartNoForDI(String orderNo, Number OperationNo) ;
	
	public List selectIssuedPartsUnitsHold(String orderNo, String serialNo, String partNo, String lotNo) ;
	
	public List selectInstalledPartsUnitsHold(String orderNo, String serialNo, String partNo, String lotNo) ;

	public abstract List selectGroupJobSerialInfo(String orderNo);
	
	public abstract int deleteIncompleteInspectionHold(String orderNo, String siteUri);
	
	public abstract int deleteHoldResources(String siteUri, String itemLotNo);

	public abstract List selectOOCInfo(String orderNo);
	
	public abstract List<Map<String, Object>> selectHoldHistory(String orderNo, String serialNo);
	
	public abstract int updateTaskGroupHoldStatus(String orderNo, String platNoderef, String status);
	
	/**
	 * isTaskSkippedOrAborted changes which rework holds are returned.
	 */
	public abstract List<Map<String, Object>> selectReworkHoldDetails(String orderNo, boolean isTaskSkippedOrAborted, String holdId, Number operationNo);
	
	public abstract List<Map<String, Object>> selectWOLienHolds(String orderNo, String wrkOrgNode);
	
	public abstract int updateVerifyReworkHold(String holdNo, String holdId, String status);
	
	public abstract int selectDiscInfoFromDispOrder(String orderId);
	
	public abstract int closeIncompleteVerifyReworkHoldForOrder(String orderNo);
	
	public abstract int updateHoldRejectAction(String holdNo, String orderId, String userId);
	
	/**
	 * Returns the latest sequence number of the verify-rework hold for the order, operation and
	 * formula.
	 */
	public abstract int getLatestSequenceNumberOfVerifyReworkHold(String orderId, Number operationNo, String hamFormula);
	
	public abstract boolean isDIReopenedByClosingVerifyReworkHold(String orderId, Number operationNo, String hamFormula);

	public abstract boolean isReworkHoldExistWithRedispositionUnits(String orderId, Number operationNo);

	public abstract List<Map<String, Object>> selectReworkHoldDetailsForDiscrepancy(String orderId, Number operationNo);

	/**
	 * An updateHoldStatus overload keyed only by order id, user and rework flag.
	 */
	public abstract int updateHoldStatus(String orderId, String userId, String reworkFlag);

	public abstract List<Map<String, Object>> selectOrderHolds(String orderNo);

	public abstract int reOpenEligibleVerifyReworkHold(String orderId, String userId, String hamFormula);
	
	/**
	 * Creates verify-rework holds when a discrepancy is split and returns the number inserted.
	 */
	public abstract int insertVerifyReworkHoldOnDiscrepancySplit(String orderId, Number operationNo, String hamFormula, String userId, Number uom, String documentType, String hamFormulaScale);
	
	public abstract int updateSerialHoldForVerifyReworkHolds(String orderNo, String holdId, String status, String hamFormula, String userId);
	
	public abstract boolean selectWorkOrderAllSTOPUnitExists(String orderId);
	
	public abstract List<Map<String, Object>> selectClosedAndApprovedVerifyReworkHoldsToOpen(String orderNo, String hamFormula, String dtField);

	public abstract List<Map<String, Object>> selectAlterExistingInstructionsExistsForDiffOper(String orderNo, Number operationNo, String dtField);
	
	public abstract int updateVerifyReworkHoldStatus(String orderId, String partNo, String productId, String hamFormula, String type, String voidFlag, String subSystem);
	
	/**
	 * Returns whether the operation status blocks disposition of the discrepancy.
	 */
	public abstract boolean checkOperStatusForDIDispBlock(String orderId, String equId, Number uom);

}
