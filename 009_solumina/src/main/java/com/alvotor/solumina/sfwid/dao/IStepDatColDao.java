package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for data collection over-inspection: flags, audit levels, holds, events, groups and
 * liens.
 */
public interface IStepDatColDao {
	
	public String getDataCollectionOverInspectionFlag(String OrderId,
			Number OperationKey, Number StepKey, String DataCollectionId);
	public boolean isDCWithOverInspectionAuditExists(String OrderId,
			Number OperationKey, String AuditLevel, String ResultType);
	public List selectUserDataCollectionInformation(String OrderId,
			Number OperationKey);
	
	public int selectTotalDataCollectionsForUnit(String OrderId,
			Number OperationKey, String UnitNumber, String DataCollectionId);
	public int selectUserNoOfDataCollections(String OrderId,
			Number OperationKey, String UnitNumber, String DataCollectionId, String UserId);
	public int updateDCoverInspection(String OrderId,
			Number OperationKey, Number StepKey, String UnitNumber, String DataCollectionId,
			String UserId, String Select, String AuditLevel);
	/**
	 * Overload keyed by a default reason and a user. The other selectHoldExists is keyed by an
	 * operation key.
	 */
	public boolean selectHoldExists(String OrderId, Number defaultReason, String UnitNumber, String DataCollectionId, String UserId);
	public List selectOverInspectionDCInformation(String OrderId,
			Number OperationKey, String UnitNumber);
	public List selectAllOverInspectionDCInformation(String OrderId,
			Number OperationKey);
	public Map selectOrderOperSerialDC(String OrderId,
			Number OperationKey, Number StepKey, String UnitNumber, 
			String DataCollectionId, String AuditLevel, String UserId);
	public List selectOrderOperOIDCUnitMatrix(String OrderId,
			Number OperationKey, Number StepKey, String UserId, 
			String UnitId, String WorkCenter, String TitleFieldType);
	public List selectDatColSerialInformation(String OrderId,
			Number OperationKey);
	public Map selectOrderOperSerialDCUpdtUserInfo(String OrderId,
			Number OperationKey, Number StepKey, String UnitNumber, 
			String DataCollectionId, String UserId);
	
	public List selectDatColInformation(String OrderId,
			Number OperationKey, String UnitNumber, String UserId, String BatchId);
	
	/**
	 * Sets the over-inspection flag for one data collection at screen level and records who
	 * over-inspected it and the event.
	 */
	public int updateDcOverInspectionFlag(String OrderId,
			String Screen, Number UoADefault, String DataCollectionId, 
			String OverInspectedBy, String EventNumber);
	public List selectOrderSerials(String OrderId, String UnitNumber, Number OperationKey, 
			Number StepKey, Number AttemptNumInc, String UserId, String PartNumber);
	
	/**
	 * Looks up audit level details by numeric audit level alone, with no order or operation in the
	 * key.
	 */
	public Map selectAuditLevelInformation(Number AuditLevel);
	
	public boolean isOverInspectionDCComplete(String OrderId, Number AuditLevel);
	
	public Number selectOperationKey(String OrderId, String SerialNumber);
	
	public String selectHoldType(String OrderId, String EventNumber);
	
	public boolean selectDatColOverInspected(String OrderId, 
			Number OperationKey, Number StepKey, String DataCollectionId, String UserId);
	
	public List selectSerialsAvailableForOverInspection(String OrderId, Number OperationKey);
	
	/**
	 * The second overload narrows the holds to a single data collection.
	 */
	public List selectOrderHoldsInfo(String OrderId, String UnitNumber, String AuditLevel);	
	
	public List selectOrderHoldsInfo(String OrderId, String UnitNumber, String AuditLevel, String DataCollectionId);
	
	public List selectUnitsCollectedByUser(String OrderId, Number OperationKey, String UserId);
	
	public Map selectNoOfUnitCountedFlag(String OrderId, Number OperationKey, String UnitNumber, String DataCollectionId);
	
	public int updateNoOfUnitCountedFlag (String OrderId, Number AuditLevel, String UnitNumber, String UnitQuantity);
	
	public Map selectDiscrepancyInformation(String OrderId, String UnitNumber);
	
	public int selectNoOfDcCollectedByUser(String OrderId, Number OperationKey, 
			String UnitNumber,String DataCollectionId,String UserId);
	
	public int updateDCOverInspectionHoldId(String OrderId, String UnitNumber, Number StepKey, String DataCollectionId);
	
	public boolean selectUnitHoldExists(String OrderId, String UnitNumber);
	
	public int updateOnCancelDCoverInspection(String OrderId, Number AuditLevel, Number OperationKey, 
			String UnitNumber, String DatColFlag, String UoAFlag, String UserId);
	
	public boolean selectHoldExists(String OrderId, Number OperationKey, String UnitNumber, String DataCollectionId);
		
	public int updateDCOldUpdateUser(String OrderId, String UnitNumber, Number StepKey, 
			Number AttemptNumInc, String DataCollectionId, String EventNumber, String UserId);
	
	/**
	 * Records an over-inspection event. Take EventNumber from selectNextEventNumber so event
	 * numbers stay unique.
	 */
	public void insertOverInpsectionEvent(Number EventNumber, String OrderId, 
			String ManualNumber, String UnitNumber, String Description, 
			Number ResetQty, Number ComQty,Number AdditionalQty, String AddnCompleted);
	
	/**
	 * Each call consumes the next event number.
	 */
	public Number selectNextEventNumber();
		
	public int updateDcEventNumber(String OrderId, String UnitNumber, Number OperationKey,
			Number EventNumber);
		
	public List selectDatColInformation(String OrderId,
			Number OperationKey, String DataCollectionId, Number StepKey);	
	
	/**
	 * Excludes the unit's step from over-inspection. The int returned is the number of rows
	 * affected.
	 */
	public int excludeDcOverInspection(String OrderId, String UnitNumber, Number OperationKey
			, Number StepKey);
	/**
	 * GroupNumber ties the flagged rows to an event group. Use selectNextGroupNumber to start a
	 * new group.
	 */
	public int updateDcOverInspectionFlag(String OrderId, String UnitNumber, Number OperationKey, 
			String StepNumber, String OverInspectedBy, String EventNUmber, Number GroupNumber);
	
	public int selectEventsInGroup(String OrderId, Number EventNumber);
	
	/**
	 * Each call consumes the next group number.
	 */
	public Number selectNextGroupNumber();

	public Map selectUserEventGroup(String UserId, String UnitNumber);
	
	public String selectGroupCompleteFlag(String OrderId, Number EventNumber);
	
	/**
	 * AuditLevelInc is a string here, while other methods take the audit level as a Number.
	 */
	public List selectDiLien(String OrderId, String UnitNumber,
			String DataCollectionId, String AuditLevelInc); 
	
	public List selectDiLienList(String OrderId, String UnitNumber,
			String AuditLevelInc); 
	
	public List selectClosedDiLienList(String OrderId, String UnitNumber,
			String AuditLevelInc);
	
	public List selectInheritedDiLienList(String OrderId, String UnitNumber,
			String AuditLevelInc);
	
	public List selectClosedInheritedDiLienList(String OrderId, String UnitNumber,
			String AuditLevelInc);
	
	public List selectWorkOrderLien(String OrderId, String UnitNumber,
			String AuditLevelInc, String DataCollectionId);
	
	public List selectWOLienList(String OrderId, String UnitNumber,
			String PartNumber);
	
	public List selectClosedWOLienList(String OrderId, String UnitNumber,
			String PartNumber);
	
	/**
	 * DataCollectionIdRev narrows the inherited work order liens to one data collection revision.
	 */
	public List selectInheritedWOLienList(String OrderId, String UnitNumber,
			String PartNumber, String DataCollectionIdRev);

	public List selectClosedInheritedWOLienList(String OrderId, String UnitNumber,
			String PartNumber, String DataCollectionIdRev);
	
	/**
	 * UnitQuantityStringFormat is passed through to shape how the unit quantity appears in the
	 * result.
	 */
	public List selectUnitsLastGroup(String OrderId, String DataCollectionId, Number AuditLevel, 
			Number AuditLevelRevision, Number GroupNumber, String UnitQuantityStringFormat);
	
	public Number selectTotalUnitsInGroup(Number EventNumber, String OverInspectedBy);
	
	/**
	 * MasterSectionFlag is written together with the group's completion state.
	 */
	public int updateGroupCompleteFlag(Number EventNumber, String MasterSectionFlag);
	
	/**
	 * Insert keyed by audit level revision. ResetQty, ComQty and AdditionalQty carry the unit
	 * counts for the group.
	 */
	public void insertOverInpsectionUnits(Number AuditLevelRevision, String OrderId,
			String UnitNumber, String Screen, String DataCollectionId, String EventNumber, Number ResetQty, Number ComQty,
			Number AdditionalQty, String AddnCompleted,  Number AdditionalCount, Number GroupCount);
	
	public List selectOverInspectionUnitsInformation(Number ProductionMethod);
	
	public List selectOrderOverInspectionUnitsGroups(String OrderId, String UnitNumber);
	
	/**
	 * Picks units for the next group. LastGroupNumberInc and ControlOrder steer which units are
	 * picked.
	 */
	public Map selectRandomlySelectedUnits(String UnitNumber, Number LastGroupNumberInc, Number ControlOrder);
	
	public Number selectUnitsMaxGroup();
	
	/**
	 * Overload without an order id, so the event number alone identifies the group.
	 */
	public String selectGroupCompleteFlag(Number EventNumber);
	
	public Map getOverInspectionGridStatus(String OrderId, Number AuditLevelRevision, String DataCollectionId);
	
	/**
	 * Used when no control order applies. UnitQuantity limits how many serials are returned.
	 */
	public List selectOrderSerialsForNoneControlOrder(String OrderId, String UnitNumber, Number OperationKey,
			Number StepKey, Number UnitQuantity, String WorkCenter, String UpdUserId);
	
	/**
	 * Typed map of flag values for one data collection on an operation step.
	 */
	public Map<String, String> getDataCollectionOverInspectionFlags(String DataCollectionId, Number OperationKey,
			Number StepKey);
	
	public List selectAllDatColOverInspected(String OrderId, Number OperationKey, Number StepKey);
}
