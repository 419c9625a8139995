package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Operations for validating and placing part items on plan steps; implementations are not shown,
 * so each comment covers only what the signatures fix.
 */
public interface IStepItems {
	
	public void checkItemQtyBasedOnUom(Number quantity, String uom );
	
	public String setOrientationFlag(String orientationFlag );
	
	/**
	 * The two grabbed key arrays are passed side by side, so callers should keep them the same
	 * length and order.
	 */
	public void checkIfPartActionIsDifferentInSameGrid(String partAction,
			 String partNumber, String bomId, Number lineNumber, Number[] grabbedStepKeys,Number[] grabbedOperationKeys );
	
	/**
	 * Returns a String result rather than throwing only, so callers must read the return value as
	 * well as catch errors.
	 */
	String checkUtilizationRuleAndIntegerFlag(String integerFlag, String partNumber, String partChange, boolean isNewRecord,
	        String orderNumber, String operationNumber, String stepNumber);
	
	String checkReplacementObsoleteRecordFlagAndGetReplacementItemId(String replacementItemNumber,String replacementItem) ;
	
	String raiseErrorIfOverConsumptionFlagIsN(Number quantity, String partNumber,String overConsumptionFlag );
	
	void raiseErrorForSpecifiedReferenceDesignator(String refDesignator,Number qty, String partNumber);
	
	/**
	 * Returns a raw Map; the caller must know the key names, since the type gives no checking.
	 */
	public Map setEffectivityWhenComponentAuthoredFromBom(String orderNumber, String partNumber,String bomPlan, String partPlan,
			String partBom,String referenceDesignator,Date partEffectivityStart, Date partEffectivityEnd);
	
	String checkSerialFlagAndQtyIfComponentIntegerFlagIsY(Number integerFlag,String partNumber,boolean isIntegerFlag);
	
	/**
	 * Display line and line number are separate inputs, so a step item may show a line number
	 * other than its stored one.
	 */
	public Number getStepItemDisplyLineNo( String orderNumber,  String partNumber, Number displayLine,
	        Number operationKey, Number stepKey, Number[] grabbedStepKeys, Number[] grabbedOperationKeys );
	
	/**
	 * Quantity, effectivity and line number arrive as Strings here, unlike the Number forms in
	 * sibling methods, so callers convert before calling.
	 */
	void checkOrientationFlagWhenRemoveActionIsGiven(String partNumber,String quantity,String partEffectivityStart,String lineNumber,String referenceDesignator);
	
	public void checkIfAuthoringCompIsMakePartOrCyclicRelationFound(String orderNumber, String partNumber,
			String authoringComp,String quantity,String lineNumber,String bomId,String planId);
	
	/**
	 * The combined parameter names mean one argument carries different meanings depending on the
	 * entry mode; keep the argument order unchanged.
	 */
	String validateUIDEntry(String uidEntry, String orderNumber,
	        String actionOrlineNumberOrPlan, String operationOrLineNumber, String stepOrQuantity,
	        String uom, Number lineNumber);
	
	String getStepItemSuspectFlag( String orderNumber, Number planKey, Number operationKey, Number stepKey,
			String itemReferenceBomId, String itemReferencePlanId,
	        Number lineNumber, Number[] grabbedStepKeys, Number[] grabbedOperationKeys );
	
	/**
	 * The three Temp parameters are passed alongside the resolved values, so callers supply both
	 * forms.
	 */
	public String initialValidationBeforeInsertUpdateStepItems(String orderNumber, Number planKey, Number operationKey,
			 Number stepKey, String partNumber, String bomId, String planId,
			 String partAction, Number quantity, Number lineNumber,
			 String reference, Number displayLineNumber, String operationOrLineNumber, String stepOrQuantity,
			 String TempActionOrlineNumberOrPlan,
	        String TempOperationOrOperationNumber,String TempStepOrStepNumber);
	
	public Map validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven( String orderNumber,
			 Number planKey, Number operationKey, Number stepKey,
			 String partNumber, String partEffectivity, String authoringComp,
			 String quantity, String lineNumber, String referenceDesignator,
	        String bomId, String planId, String oppPosition,
	        String overConsumptionFlag, String integerFlag, String serialFlag );
	
	Map updateEffectivityWhenComponentAuthoredFromBom(String oppCapability, Number planKey, Number operationKey,
			Number stepKey, String bomPlan, String partPlan,String partBom,String referenceDesignator,
			String supplier, Date effectivityDate,Date obsoleteDate);
	
	Map validationAndSetDefaultValuesIfPartActionIsRemove(String partEffectivity, String partNumber, String bomId, String referenceDesignator,
	        String billItem, String bomOrderNumber, String planId, boolean isInsert, String overConsumptionFlag,
	        String serialFlag, String integerFlag, String activeFlag, String consumptionType, String obsoleteFlag, String replacementItemNumber) ;
	
	public String getBomIdFromBomPlan(String bomPlan, Number operationKey, Number stepKey, 
			   Number quantity);
	
	/**
	 * Only grabbed step keys are taken here, not operation keys, unlike the other grabbed-key
	 * methods.
	 */
	void checkExnternalPlmNumberExists(String orderNumber, Number planKey, Number operationKey, Number stepKey,
	        String partNumber, String referenceDesignator, Number lineNumber, Number[] grabbedStepKeys);
	
	public void updateAllStepItemsDCFlagsWhenReferenceDesignatorIsGiven(String orderNumber, 
    		Number planKey, Number operationKey, Number stepKey,
    		String overConsumptionFlag, String integerFlag ,String serialFlag ,String consumptionType ,
    		String partAction,String partNumber,String partPlan,String partBom,
    		String lineNumber,String referenceDesignator,
    		String newPartRev,String newPartNumber,
    		Number[] grabbedStepKeys,Number[] grabbedOperationKeys,
    		String oppPosition) ;
	
	/**
	 * Takes an Iterator and a List over the same step data, so the caller owns the iterator's
	 * position and should not reuse it after the call.
	 */
	public void copyPartsToWid(String sourceOperationAction, String targetOperation, Number sourceOperationKey, 
    		String stepAction, Number sourceStepKey, String[] targetSteps, String endOperation,
    		List currentUserId, String[][] stepItems, String sourceBom,
    		String sourcePlan, boolean componentsAdded, List existingStepInterAll,
    		Iterator itrStepInterAll, String startStep, String endStep);
	
}
