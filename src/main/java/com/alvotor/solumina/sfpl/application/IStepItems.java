/*
 * Declares the contract for authoring and checking plan step items, with no state of its own and
 * no call order fixed by the interface itself. Void methods return no value, String methods hand
 * back one flag or id, and several methods return a raw Map so that one call can carry many
 * values. Many methods identify the plan by planId with version, revision and alterations. Others
 * identify a step by an operationKey together with parallel stepKey and stepUpdateNumber arrays.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface IStepItems {
	
	public void checkItemQtyBasedOnUom(Number itemQuantity, String uom );
	
	public String setOrientationFlag(String orientationFlag );
	
	/**
	 * stepKey and stepUpdateNumber arrive as a pair of arrays. The same pair is also passed to
	 * getStepItemDisplyLineNo, getStepItemSuspectFlag and
	 * updateAllStepItemsDCFlagsWhenReferenceDesignatorIsGiven.
	 */
	public void checkIfPartActionIsDifferentInSameGrid(String planId,
			 String partAction, String referenceId, Number operationKey, Number[] stepKey,Number[] stepUpdateNumber );
	
	/**
	 * integerFlag is the only boolean here and all the other flags are Strings, so their values
	 * are not checked at compile time.
	 */
	String checkUtilizationRuleAndIntegerFlag(String serialFlag, String removeAction, String utilizationRule, boolean integerFlag,
	        String compRemoveFlag, String reinstallFlag, String scrapFlag);
	
	String checkReplacementObsoleteRecordFlagAndGetReplacementItemId(String replacementPartNo,String replacementPartChg) ;
	
	String raiseErrorIfOverConsumptionFlagIsN(Number itemQuantity, String overConsumptionFlag,String optionalFlag );
	
	void raiseErrorForSpecifiedReferenceDesignator(String referenceDesignation,Number itemQuantity, String overConsumptionFlag);
	
	/**
	 * Returns a raw Map, so callers must cast what they read.
	 * updateEffectivityWhenComponentAuthoredFromBom takes the same BOM, unit type and effectivity
	 * values, with the plan identity in place of calledFrom.
	 */
	public Map setEffectivityWhenComponentAuthoredFromBom(String calledFrom, String bomId,String bomCompId, String unitType,
			String effectivityFrom,String effectivityThru,Date effectivityFromDate, Date effectivityThruDate);
	
	String checkSerialFlagAndQtyIfComponentIntegerFlagIsY(Number itemQuantity,String serialFlag,boolean integerFlag);
	
	public Number getStepItemDisplyLineNo( String planId,  String referenceId, Number displayLineNo,
	        Number dropDispLineNo, Number operationKey, Number[] stepKey, Number[] stepUpdateNumber );
	
	void checkOrientationFlagWhenRemoveActionIsGiven(String partAction,String orientationFlag,String tempSerialFlag,String tempRemoveAction,String tempUtilizationRule);
	
	public void checkIfAuthoringCompIsMakePartOrCyclicRelationFound(String partNumber, String replacementPartNo,
			String parentItemId,String parentManufacturingBomChange,String localItemId,String parentPartNumber,String replacementLocalItemId);
	
	String validateUIDEntry(String planId, String serialFlag,
	        String uidEntryName, String uidItemFlag, String localItemId,
	        String partDataCollectionId, Number planUpdateNumber);
	
	String getStepItemSuspectFlag( String planId, Number planVersion, Number planRevision, Number planAlterations,
			String stepNumber, String referenceId,
	        Number operationKey, Number[] stepKey, Number[] stepUpdateNumber );
	
	/**
	 * Takes the plan identity, the operation number and the item's part, quantity, BOM and UOM
	 * values as one positional list. Swapping two adjacent String arguments still compiles.
	 */
	public String initialValidationBeforeInsertUpdateStepItems(String planId, Number planVersion, Number planRevision,
			 Number planAlterations, String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, Number itemQuantity,
			 String overConsumptionFlag, Number displayLineNo, String bomLineNumber, String bomCompId,
			 String uom,
	        String tempSerialFlag,String orientationFlag);
	
	/**
	 * Takes sixteen arguments, with the same serial, lot, expiration, spool, optional DC and UID
	 * flags that updateAllStepItemsDCFlagsWhenReferenceDesignatorIsGiven takes, and returns them
	 * as an untyped raw Map.
	 */
	public Map validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven( String planId,
			 Number planVersion, Number planRevision, Number planAlterations,
			 String referenceDesignation, String serialFlag, String lotFlag,
			 String expirationFlag, String spoolFlag, String optionalDc1Flag,
	        String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag,
	        String uidEntryName, String uidItemFlag, String orientationFlag );
	
	Map updateEffectivityWhenComponentAuthoredFromBom(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String bomId, String bomCompId,String unitType,String effectivityFrom,
			String effectivityThru, Date effectivityFromDate,Date effectivityThruDate);
	
	/**
	 * Takes both utilizationRule and tempUtilizationRule, and returns a raw Map instead of a
	 * single value.
	 */
	Map validationAndSetDefaultValuesIfPartActionIsRemove(String partAction, String compRemoveFlag, String reinstallFlag, String dispositionInstructionFlag,
	        String scrapFlag, String utilizationRule, String tempUtilizationRule, boolean integerFlag, String serialFlag,
	        String removeAction, String isTrackable, String replacementPartNo, String replacementPartChg, String uom, String replaceWithDiffPartFlag) ;
	
	public String getBomIdFromBomPlan(String planId, Number planVersion, Number planRevision, 
			   Number planAlterations);
	
	/**
	 * Unlike the step lookups above, this method takes stepKey with no stepUpdateNumber array.
	 */
	void checkExnternalPlmNumberExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
	        String stepNumber, String calledFrom, Number operationKey, Number[] stepKey);
	
	/**
	 * Takes referenceDesignation and tempReferenceDesignation as separate arguments, and takes
	 * stepKey with stepUpdateNumber but no operationKey.
	 */
	public void updateAllStepItemsDCFlagsWhenReferenceDesignatorIsGiven(String planId, 
    		Number planVersion, Number planRevision, Number planAlterations,
    		String serialFlag, String lotFlag ,String expirationFlag ,String spoolFlag ,
    		String optionalDc1Flag,String optionalDc2Flag,String optionalDc3Flag,String optionalDc4Flag,
    		String referenceDesignation,String optionalFlag,
    		String uidEntryName,String uidItemFlag,
    		Number[] stepKey,Number[] stepUpdateNumber,
    		String tempReferenceDesignation) ;
	
	/**
	 * The List, Iterator and String[][] parameters are raw or untyped, so their element types are
	 * not checked at compile time. toStepKey is a single Number here, while the step-item methods
	 * above take stepKey arrays.
	 */
	public void copyPartsToWid(String toOrderId, String toOperationNumber, Number toOperationKey, 
    		String toStepNumber, Number toStepKey, String[] serialList, String lotNumber,
    		List filterPartList, String[][] mmSlideArr, String toItemId,
    		String alterationId, boolean sameMBomChgBomNoexists, List serialOperationDescriptionList,
    		Iterator partInformationIterator, String calledFrom, String stdOperCopyType);
	
}
