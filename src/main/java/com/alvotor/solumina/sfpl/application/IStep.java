/*
 * Declares the operations for editing plan steps and the rows attached to them, and for copying
 * steps between plans and work orders; apart from two constants it holds no state. Most methods
 * address a row by plan id, then version, revision and alteration numbers, then operation and step
 * numbers. Several order-side methods use an order id with version, revision and alt numbers
 * instead, and some copy and select methods use operation and step keys. The default methods
 * introduce only four kinds of value before forwarding: null, false, the text "COPY" and NO.
 * insertStepItems has two abstract end points: the narrow defaults stop at the form ending in
 * isTrackable, and the wider defaults reach the form ending in authoredFromFlag.
 */
package com.alvotor.solumina.sfpl.application;

import com.alvotor.common.OutputParameter;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Operations on plan steps and the objects attached to them: items, tools, buyoffs, data
 * collections and step text. Many methods come as overload chains. Each default overload adds
 * nothing of its own. It fills the parameters it lacks with fixed values and calls the next wider
 * overload, until an abstract method is reached. So a new parameter goes on the widest overload,
 * and every narrower default in the chain needs its forwarding call updated.
 */
public interface IStep {
	
	/**
	 * static constants used within this class and for accessing parameters passed to this class
	 */
	public static final String DEFAULT_STEP_TITLE = "";
	/**
	 * Flag value the default overloads pass for flags their callers cannot supply: optionalFlag
	 * and overUsedFlag on tools, uidItemFlag on items. Changing it changes the default for every
	 * caller of those narrower overloads.
	 */
	public static final String NO = "N";

	/**
	 * Hook called after a step has been copied. It takes the target version as a String, unlike
	 * the Number versions used by copyPlanStep.
	 */
	public void eventsAfterCopyStep(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String toPlanId,
			String toPlanVersion);
	
	/**
	 * Narrowest copy overload. It passes a null toExecutionOrder.
	 */
	public default void copyPlanStep(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperNo, String fromStepNo, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperNo, String toStepNo,
			String copyPartsFlag, String newStepkeyFlag, String toStepTitle) {
		
		// The added null goes into toExecutionOrder of the 16-argument overload. Traced to the
		// end, a call here reaches the abstract copy with toExecutionOrder null, calledFrom
		// "COPY", doNotCopyStdOperContent false and a null parameters map. All other arguments
		// pass through unchanged and in the same positions. So copying step 10 of operation 20
		// into step 30 carries those numbers through, with only those four trailing values added
		// along the way.
		copyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, 
				fromOperNo, fromStepNo, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, 
				toOperNo, toStepNo, copyPartsFlag, newStepkeyFlag,
		        toStepTitle, null);
	}

	/**
	 * Records the copy as coming from "COPY". Callers that need a different origin must use an
	 * overload that takes calledFrom.
	 */
	public default void copyPlanStep(String fromPlanId, Number fromPlanVersion,
						             Number fromPlanRevision, Number fromPlanAlterations,
						             String fromOperNo, String fromStepNo, String toPlanId,
						             Number toPlanVersion, Number toPlanRevision,
						             Number toPlanAlterations, String toOperNo, String toStepNo,
						             String copyPartsFlag, String newStepkeyFlag, 
						             String toStepTitle, Number toExecutionOrder){
		// This overload skips the 17-argument form and goes straight to the 18-argument form, so
		// it sets both trailing values in one call: "COPY" for calledFrom and false for
		// doNotCopyStdOperContent. Editing the literal changes the recorded origin for every
		// caller of this overload and of the narrowest one, because that one forwards here. The
		// 17-argument overload sets false on its own, so its callers are not affected.
		copyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, 
		             fromOperNo, fromStepNo, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, 
		             toOperNo, toStepNo, copyPartsFlag, newStepkeyFlag,  
		             toStepTitle, toExecutionOrder, 
		             "COPY", false);
	}
	
	/**
	 * Same as the overload above, but the caller sets calledFrom.
	 */
	public default void copyPlanStep(String fromPlanId, Number fromPlanVersion,
						             Number fromPlanRevision, Number fromPlanAlterations,
						             String fromOperNo, String fromStepNo, String toPlanId,
						             Number toPlanVersion, Number toPlanRevision,
						             Number toPlanAlterations, String toOperNo, String toStepNo,
						             String copyPartsFlag, String newStepkeyFlag, String toStepTitle, 
						             Number toExecutionOrder, String calledFrom){
		// This overload passes false for doNotCopyStdOperContent, so true can only reach the
		// abstract copy from a caller of the 18-argument or 19-argument form. The caller's
		// calledFrom goes through untouched, unlike the overload above, which always sends "COPY".
		copyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, 
		             fromOperNo, fromStepNo, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, 
		             toOperNo, toStepNo, copyPartsFlag, newStepkeyFlag,  
		             toStepTitle, toExecutionOrder, calledFrom, false);
	}
	
	/**
	 * Forwards to the abstract copy with a null parameters map. Implementations must therefore
	 * accept a missing map.
	 */
	public default void copyPlanStep(String fromPlanId, Number fromPlanVersion,
						             Number fromPlanRevision, Number fromPlanAlterations,
						             String fromOperNo, String fromStepNo, String toPlanId,
						             Number toPlanVersion, Number toPlanRevision,
						             Number toPlanAlterations, String toOperNo, String toStepNo,
						             String copyPartsFlag, String newStepkeyFlag, String toStepTitle, 
						             Number toExecutionOrder, String calledFrom, boolean doNotCopyStdOperContent){
		// This is the last default in the copy chain. The three narrower copyPlanStep defaults all
		// funnel through this call, so any copy started from them reaches the implementation with
		// parameters set to null. A caller that needs entries in the map must call the 19-argument
		// abstract form with its own Map. The Map is raw, so its key and value types are not
		// checked here.
		copyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, 
		             fromOperNo, fromStepNo, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, 
		             toOperNo, toStepNo, copyPartsFlag, newStepkeyFlag,  
		             toStepTitle, toExecutionOrder, calledFrom, doNotCopyStdOperContent, null);
	}
	
	/**
	 * Full step copy that every default copyPlanStep overload ends in.
	 */
	public void copyPlanStep(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String fromStepNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String toStepNumber, String copyPartsFlag, String newStepkeyFlag,
			String toStepTitle, Number toExecutionOrder, String calledFrom,
			boolean doNotCopyStdOperContent, Map parameters);

	/**
	 * Copies a step out of a work order. toTitle is the new step's title; when empty, the source
	 * step's title is kept.
	 */
	public void copyStepFromWid(String fromOrderId, String fromOperationNumber,
								String fromStepNumber, String toPlanId,
								Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
								String toOperationNumber, String toStepNumber,
								String copyComponentParts, String toTitle);

	/**
	 * Same copy, but with an explicit execution order for the new step.
	 */
	public void copyStepFromWid(String fromOrderId, String fromOperationNumber,
								String fromStepNumber, String toPlanId,
								Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
								String toOperationNumber, String toStepNumber,
								String copyComponentParts, String toTitle, Number toExecutionOrder);

	/**
	 * Two overloads with the same name differ only by toTitle. Because toTitle sits just before
	 * the Number toExecutionOrder, a call whose argument lists line up up to that point can bind
	 * to the wrong one if arguments are miscounted.
	 */
	public void copyStepFromWidInputMatrix(String orderId, String operationNumber,
											String stepNumber, String woOperationNumber,
											String partNumber, String partChange,
											Number planVersion, Number planRevision,
											Number planAlterations, String toOrderId,
											String toOperationNumber, String toStepNumber,
											String copyComponentParts, String calledFrom,
											Number toExecutionOrder);
	
	/**
	 * This form has sixteen parameters against fifteen. toTitle is inserted between calledFrom and
	 * toExecutionOrder, which pushes toExecutionOrder to the last position. No default connects
	 * the two forms, so each implementation provides both. How the shorter form treats the missing
	 * title is left to that implementation.
	 */
	public void copyStepFromWidInputMatrix(String orderId, String operationNumber,
            								String stepNumber, String woOperationNumber,
            								String partNumber, String partChange,
            								Number planVersion, Number planRevision,
            								Number planAlterations, String toOrderId,
            								String toOperationNumber, String toStepNumber,
            								String copyComponentParts, String calledFrom,
            								String toTitle, Number toExecutionOrder);
	
	/**
	 * Copies the objects under a step, identified by operation and step keys rather than numbers,
	 * from a source key pair to a target key pair.
	 */
	public void copyStepObjectsFromWid(String planId, Number planVersion,
			Number planRevision, String operationNumber, Number stepKey,
			Number operationKey, Number planAlterations,
			Number toOperationKey, Number toStepKey, String calledFrom);
	
	/**
	 * The overloads of this method add serialList and lotNumber, then woOperationNumber and
	 * stdOperCopyType. Note that serialList is a String here, while copyStepToWid takes String[].
	 */
	public void copyStepThruInputMatrix(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String toPlanId,
			String toOperationNumber, String toStepNumber, String orderId,
			Number operationKey, Number stepKey, Number toStepKey,
			String partNumber, String partChange, String copyComponentParts,
			String toTitle, String calledFrom, Number toExecutionOrder);
	
	/**
	 * This form appends serialList and lotNumber after toExecutionOrder and keeps the nineteen
	 * leading parameters in the same order. A call can therefore be widened to this form by adding
	 * two Strings at the end. No default bridges the three copyStepThruInputMatrix forms, so each
	 * one is implemented on its own.
	 */
	public void copyStepThruInputMatrix(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String toPlanId,
			String toOperationNumber, String toStepNumber, String orderId,
			Number operationKey, Number stepKey, Number toStepKey,
			String partNumber, String partChange, String copyComponentParts,
			String toTitle, String calledFrom, Number toExecutionOrder,
			String serialList, String lotNumber);
	
	/**
	 * This widest form is not a plain extension of the others. woOperationNumber is inserted right
	 * after orderId, and stdOperCopyType sits between calledFrom and toExecutionOrder. As a
	 * result, every argument after orderId moves relative to the 21-parameter form. A call taken
	 * from that form has to be rebuilt position by position: appending values leaves a String slot
	 * facing a Number argument, or the reverse.
	 */
	public void copyStepThruInputMatrix(String planId, Number planVersion,
																		Number planRevision, Number planAlterations,
																		String operationNumber, String stepNumber, String toPlanId,
																		String toOperationNumber, String toStepNumber, String orderId,
																		String woOperationNumber, Number operationKey, Number stepKey,
																		Number toStepKey, String partNumber, String partChange,
																		String copyComponentParts, String toTitle, String calledFrom,
																		String stdOperCopyType, Number toExecutionOrder, String serialList,
																		String lotNumber);
	
	/**
	 * copyStepToWid overloads grow from the narrowest form up to the form with
	 * plannedWorkLocation, plannedWorkDepartment, plannedWorkCenter and instructionType. Only the
	 * filterPartList variant is a default method; the others are abstract and each implementation
	 * must provide them.
	 */
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, Number fromStepKey, String toOrderId,
			String toOperationNumber, Number toOperationKey,
			String toStepNumber, Number toStepKey, String copyComponentParts);
	
	/**
	 * This form appends toTitle to the twelve-parameter form and keeps every earlier position. In
	 * all copyStepToWid forms the source is named by plan numbers plus fromOperationKey and
	 * fromStepKey, with no source operation or step number. The target carries both numbers and
	 * keys: toOperationNumber with toOperationKey, and toStepNumber with toStepKey.
	 */
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, Number fromStepKey, String toOrderId,
			String toOperationNumber, Number toOperationKey,
			String toStepNumber, Number toStepKey, String copyComponentParts,
			String toTitle);
	
	/**
	 * This form takes toTitle, calledFrom and toExecutionOrder after copyComponentParts. A
	 * separate fourteen-parameter form further down stops at calledFrom, so the two differ only by
	 * this trailing Number. Dropping toExecutionOrder from a call therefore binds it to that other
	 * abstract method, not to a default.
	 */
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, Number fromStepKey, String toOrderId,
			String toOperationNumber, Number toOperationKey,
			String toStepNumber, Number toStepKey, String copyComponentParts,
			String toTitle, String calledFrom, Number toExecutionOrder);

	/**
	 * This form appends serialList as a String[] and lotNumber. The array type differs from
	 * copyStepThruInputMatrix, where serialList is one String, so a value passed between the two
	 * must be converted. No other copyStepToWid form has seventeen parameters, so a call with two
	 * trailing nulls still binds here by count.
	 */
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, Number fromStepKey, String toOrderId,
			String toOperationNumber, Number toOperationKey,
			String toStepNumber, Number toStepKey, String copyComponentParts,
			String toTitle, String calledFrom, Number toExecutionOrder,
			String[] serialList, String lotNumber);
	
	/**
	 * This form appends stdOperCopyType after lotNumber, for eighteen parameters. The
	 * filterPartList default below repeats this list and adds filterPartList, but it forwards to
	 * the 23-parameter abstract form, not to this one. Behaviour given to this overload is
	 * therefore not applied to calls made through that default.
	 */
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion,
															Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey,
															Number fromStepKey, String toOrderId, String toOperationNumber,
															Number toOperationKey, String toStepNumber, Number toStepKey,
															String copyComponentParts, String toTitle, String calledFrom,
															Number toExecutionOrder, String[] serialList, String lotNumber,
															String stdOperCopyType);
	
	/**
	 * Passes null for plannedWorkLocation, plannedWorkDepartment, plannedWorkCenter and
	 * instructionType.
	 */
	public default void copyStepToWid(String fromPlanId, Number fromPlanVersion,
            Number fromPlanRevision, Number fromPlanAlterations,
            Number fromOperationKey, Number fromStepKey, String toOrderId,
            String toOperationNumber, Number toOperationKey,
            String toStepNumber, Number toStepKey, String copyComponentParts,
            String toTitle, String calledFrom, Number toExecutionOrder,
            String[] serialList, String lotNumber, String stdOperCopyType,
            List filterPartList)
	{
	    // The four trailing nulls fill plannedWorkLocation, plannedWorkDepartment,
	    // plannedWorkCenter and instructionType, in that order, to make 23 arguments.
	    // filterPartList and every earlier argument pass through unchanged. Since all four added
	    // values are Strings, only the count of 23 ties this call to the abstract form below.
	    copyStepToWid(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey, 
	                  fromStepKey, toOrderId, toOperationNumber, toOperationKey, 
	                  toStepNumber, toStepKey, copyComponentParts, 
	                  toTitle, calledFrom, toExecutionOrder, 
	                  serialList, lotNumber, stdOperCopyType, 
	                  filterPartList, null, null, null, null);
	}
	
	/**
	 * This is the widest copyStepToWid. filterPartList is a raw List, so the compiler does not
	 * check what it holds, and caller and implementation must agree on its contents. The four
	 * String fields after it arrive as null whenever the call comes through the 19-parameter
	 * default.
	 */
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, 
							  Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, 
							  String toOrderId, String toOperationNumber, Number toOperationKey, 
							  String toStepNumber, Number toStepKey, String copyComponentParts, 
							  String toTitle, String calledFrom, Number toExecutionOrder, 
							  String[] serialList, String lotNumber, String stdOperCopyType, 
							  List filterPartList, String plannedWorkLocation, String plannedWorkDepartment, String plannedWorkCenter, String instructionType);
	
	/**
	 * This form has fourteen parameters and ends in calledFrom, with no toExecutionOrder. No
	 * default links it to the other copyStepToWid forms, so an implementation supplies it
	 * separately, and any shared behaviour has to be called from inside that implementation.
	 */
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, Number fromStepKey, String toOrderId,
			String toOperationNumber, Number toOperationKey,
			String toStepNumber, Number toStepKey, String copyComponentParts,
			String toTitle, String calledFrom);
	
    /**
     * stepNumbers carries several steps in one String, while stepNumber names a single step. How
     * the String is split is up to the implementation.
     */
    public void deleteMultipleSteps(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber,
            String stepNumber, String stepNumbers);

	/**
	 * deleteStepItems has several overloads. The wider ones add referenceId, then blockId and
	 * blockType. The one with partDataCollectionId removes that part row and takes no part or item
	 * fields.
	 */
	public void deleteStepItems(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber,
            String stepNumber, Number itemQuantity, Number itemSequence,
            String partNumber, String partChange, String itemId, String referenceId);

    /**
     * This form has nine parameters: the plan numbers, operation and step, then partNumber,
     * partChange and itemId. It has no quantity, sequence or referenceId. Its count differs from
     * the twelve-parameter and fourteen-parameter forms, so a call cannot reach one of those by
     * accident. Here the seventh argument is partNumber, where the wider forms expect
     * itemQuantity.
     */
    public void deleteStepItems(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber,
            String stepNumber, String partNumber, String partChange,
            String itemId);
    
    /**
     * The first twelve parameters match the twelve-parameter form in order and type, so a caller
     * can move to this form by appending blockId and blockType. Both added values are Strings. A
     * call with two extra trailing nulls therefore binds here.
     */
    public void deleteStepItems(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber,
            String stepNumber, Number itemQuantity, Number itemSequence,
            String partNumber, String partChange, String itemId, String referenceId,
            String blockId, String blockType);
    
    /**
     * This is the only eleven-parameter deleteStepItems, so the count alone selects it. After
     * stepNumber, all five remaining parameters are Strings: partDataCollectionId,
     * lowestNavigationLevel, referenceId, blockId and calledFrom. No part number, change or item
     * id is passed. The wider part forms put a Number, itemQuantity, in the seventh slot.
     */
    public void deleteStepItems(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber,
            String stepNumber, String partDataCollectionId, String lowestNavigationLevel,
            String referenceId, String blockId, String calledFrom);
	
    /**
     * Like deleteStepItems, but also takes removeAction.
     */
    public void deleteStepParts(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber,
            String stepNumber, String partNumber, String partChange,
            String itemId, String referenceId, String blockId, String blockType, String removeAction);
    
	/**
	 * Takes only the plan identity, with no operation or step, so it works on the whole plan
	 * revision.
	 */
	public void deleteStepObjects(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * This method deletes by operation and step number. deleteFlag is passed through as given, and
	 * its accepted values are set by the implementation. It has the same seven-parameter shape as
	 * the start of deleteMultipleSteps, but there the seventh parameter is the single stepNumber
	 * and the multi-step String comes after it.
	 */
	public void deleteSteps(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String deleteFlag);
	
    /**
     * This plan-side tool delete has no planAlterations parameter, unlike the item and step
     * deletes. The fourth argument is therefore operationNumber, not an alteration number. The
     * tool is named by toolNumber, toolChange, serialFlag and toolId.
     */
    public void deleteStepTool(String planId, Number planVersion,
            Number planRevision, String operationNumber, String stepNumber,
            String toolNumber, String toolChange, String serialFlag,
            String toolId);
    
    /**
     * This form is the nine-parameter form with referenceId appended. Both end in Strings, so one
     * extra trailing String or null argument selects this form.
     */
    public void deleteStepTool(String planId, Number planVersion,
            Number planRevision, String operationNumber, String stepNumber,
            String toolNumber, String toolChange, String serialFlag,
            String toolId, String referenceId);

    /**
     * Returns the step item quantity for a part under a reference id within a plan.
     */
    public Number getStepItemQuantity(String referenceId1,
            String partNumber, String planId);
	
	/**
	 * Base item insert without the stepNumber, category or location fields. It is abstract and
	 * separate from the default chain below.
	 */
	public void insertStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String partNumber, String partChange, String referenceDesignation,
			Number referenceDesignationPreferredRank, String findNumber,
			Number itemQuantity, String partAction, String itemNotes,
			String serialFlag, String lotFlag, String expirationFlag,
			String spoolFlag, String optionalDc1Flag,
			String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String ucfPlanItemVch1,
			String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag,
			String crossOrderFlag);
	
	/**
	 * Starts the default chain. It passes null for the 26 user fields it lacks (vch6–15, num3–5,
	 * date1–5, flag3–5, the 255 and 4000 fields), and null for referenceId, blockId and blockType.
	 * itemId is passed through so the inserted id can be read back.
	 */
	public default void insertStepItems(String planId, Number planVersion,
				Number planRevision, Number planAlterations, String operationNumber,
				String partNumber, String partChange, String referenceDesignation,
				Number referenceDesignationPreferredRank, String findNumber, Number itemQuantity, String partAction,
				String itemNotes, String serialFlag, String lotFlag, String expirationFlag,
				String spoolFlag, String optionalDc1Flag,
				String optionalDc2Flag, String optionalDc3Flag,
				String optionalDc4Flag, String ucfPlanItemVch1,
				String ucfPlanItemVch2, String ucfPlanItemVch3,
				String ucfPlanItemVch4, String ucfPlanItemVch5,
				String ucfPlanItemFlag1, String ucfPlanItemFlag2,
				Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag,
				String orientationFlag, String crossOrderFlag, String itemCategory,
				String storeLocation, String unloadingPoint, 
				String stepNumber, String optionalFlag, OutputParameter itemId){
						
						// Argument count must match the next overload exactly. A missing null
						// would bind the values to a different overload or fail to compile.
						insertStepItems(planId, planVersion, planRevision, planAlterations, operationNumber, partNumber,
								partChange, referenceDesignation, referenceDesignationPreferredRank, findNumber, itemQuantity, partAction,
								itemNotes,serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, 
								optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, 
								ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, overConsumptionFlag, orientationFlag, crossOrderFlag, itemCategory, 
								storeLocation, unloadingPoint, stepNumber, optionalFlag, null, null,
								null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null,
								itemId, null, null, null);
		
	}
	
	/**
	 * Adds referenceId, blockId and blockType. It passes null for removeAction, utilizationRule
	 * and isTrackable to the abstract overload below.
	 */
	public default void insertStepItems(String planId, Number planVersion,
										 Number planRevision, Number planAlterations,
										 String operationNumber, String partNumber, String partChange,
										 String referenceDesignation, Number referenceDesignationPreferredRank, 
										 String findNumber, Number itemQuantity, 
										 String partAction, String itemNotes, String serialFlag,
										 String lotFlag, String expirationFlag, String spoolFlag,
										 String optionalDc1Flag, String optionalDc2Flag,
										 String optionalDc3Flag, String optionalDc4Flag,
										 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
										 String ucfPlanItemVch4, String ucfPlanItemVch5,
										 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
										 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
										 String overConsumptionFlag, String orientationFlag,
										 String crossOrderFlag, String itemCategory, String storeLocation,
										 String unloadingPoint, String stepNumber, String optionalFlag,
										 String ucfPlanItemVch6, String ucfPlanItemVch7,
										 String ucfPlanItemVch8, String ucfPlanItemVch9,
										 String ucfPlanItemVch10, String ucfPlanItemVch11,
										 String ucfPlanItemVch12, String ucfPlanItemVch13,
										 String ucfPlanItemVch14, String ucfPlanItemVch15,
										 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
										 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
										 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
										 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
										 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
										 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
										 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
										 OutputParameter itemId, String referenceId, String blockId, String blockType) {

		// This default ends at the 71-parameter abstract insert, whose last parameter is
		// isTrackable. Calls routed here never reach the widest insert, so they cannot set uid,
		// unitType, effectivity, subtype or BOM fields. Both narrower defaults land here. The one
		// that takes only itemId passes null for referenceId, blockId and blockType. The one that
		// also takes referenceId and blockId passes null only for blockType.
		insertStepItems(planId, planVersion, planRevision, planAlterations, operationNumber, partNumber, partChange, 
						referenceDesignation, referenceDesignationPreferredRank, findNumber, itemQuantity, partAction, itemNotes, serialFlag, lotFlag,
						expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, 
						ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, 
						ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, overConsumptionFlag, 
						orientationFlag, crossOrderFlag, itemCategory, storeLocation, unloadingPoint,  stepNumber, optionalFlag, 
						ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, 
						ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, 
						ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
						ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
						ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553, 
						ucfPlanItemVch40001, ucfPlanItemVch40002, itemId, referenceId, blockId, blockType, null, null, null);
		
		
	}
	
	/**
	 * Abstract target of the narrower item inserts. Implementations receive nulls for every field
	 * the calling overload lacked.
	 */
	public void insertStepItems(String planId, Number planVersion,
			 Number planRevision, Number planAlterations,
			 String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, 
			 String findNumber, Number itemQuantity, 
			 String partAction, String itemNotes, String serialFlag,
			 String lotFlag, String expirationFlag, String spoolFlag,
			 String optionalDc1Flag, String optionalDc2Flag,
			 String optionalDc3Flag, String optionalDc4Flag,
			 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			 String ucfPlanItemVch4, String ucfPlanItemVch5,
			 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			 String overConsumptionFlag, String orientationFlag,
			 String crossOrderFlag, String itemCategory, String storeLocation,
			 String unloadingPoint, String stepNumber, String optionalFlag,
			 String ucfPlanItemVch6, String ucfPlanItemVch7,
			 String ucfPlanItemVch8, String ucfPlanItemVch9,
			 String ucfPlanItemVch10, String ucfPlanItemVch11,
			 String ucfPlanItemVch12, String ucfPlanItemVch13,
			 String ucfPlanItemVch14, String ucfPlanItemVch15,
			 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			 OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule,String isTrackable);
	
	/**
	 * Adds the uid, unitType and effectivity fields. It forwards with null itemSubtype, partTitle
	 * and standardPartFlag.
	 */
	public default void insertStepItems(String planId, Number planVersion,
			 Number planRevision, Number planAlterations,
			 String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, 
			 String findNumber, Number itemQuantity, 
			 String partAction, String itemNotes, String serialFlag,
			 String lotFlag, String expirationFlag, String spoolFlag,
			 String optionalDc1Flag, String optionalDc2Flag,
			 String optionalDc3Flag, String optionalDc4Flag,
			 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			 String ucfPlanItemVch4, String ucfPlanItemVch5,
			 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			 String overConsumptionFlag, String orientationFlag,
			 String crossOrderFlag, String itemCategory, String storeLocation,
			 String unloadingPoint, String stepNumber, String optionalFlag,
			 String ucfPlanItemVch6, String ucfPlanItemVch7,
			 String ucfPlanItemVch8, String ucfPlanItemVch9,
			 String ucfPlanItemVch10, String ucfPlanItemVch11,
			 String ucfPlanItemVch12, String ucfPlanItemVch13,
			 String ucfPlanItemVch14, String ucfPlanItemVch15,
			 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			 OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule,String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			 String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate) {
		
			// This default goes to the overload that adds itemSubtype, partTitle and
			// standardPartFlag, not to the 71-parameter abstract. Every call here therefore ends
			// at the widest insert, after three more defaults add a null displayLineNo, a null
			// bomLineNumber and eight nulls. For example, a call with unitType and
			// effectivityFromDate set reaches the widest insert with both intact, and with
			// phantomParent through authoredFromFlag null.
			insertStepItems(planId, planVersion, planRevision, planAlterations, operationNumber, partNumber, partChange, referenceDesignation,
					referenceDesignationPreferredRank, findNumber, itemQuantity, partAction, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag,
					optionalDc1Flag,optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, 
					ucfPlanItemVch5,ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, overConsumptionFlag,  
					orientationFlag, crossOrderFlag, itemCategory, storeLocation, unloadingPoint,  stepNumber, optionalFlag,  
					ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,  
					ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,  
					ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1,ucfPlanItemDate2, 
					ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, 
					ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,  
					ucfPlanItemVch40001, ucfPlanItemVch40002, itemId, referenceId, blockId, blockType, removeAction, utilizationRule, isTrackable,uidEntryName,uidItemFlag,unitType,effectivityFrom,effectivityThru,
					effectivityFromDate, effectivityThruDate,
					null,null,null);
			
			
		}
			
	/**
	 * Forwards with a null displayLineNo, so the line position is left to the implementation.
	 */
	public default void insertStepItems(String planId, Number planVersion,
			 Number planRevision, Number planAlterations,
			 String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, 
			 String findNumber, Number itemQuantity, 
			 String partAction, String itemNotes, String serialFlag,
			 String lotFlag, String expirationFlag, String spoolFlag,
			 String optionalDc1Flag, String optionalDc2Flag,
			 String optionalDc3Flag, String optionalDc4Flag,
			 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			 String ucfPlanItemVch4, String ucfPlanItemVch5,
			 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			 String overConsumptionFlag, String orientationFlag,
			 String crossOrderFlag, String itemCategory, String storeLocation,
			 String unloadingPoint, String stepNumber, String optionalFlag,
			 String ucfPlanItemVch6, String ucfPlanItemVch7,
			 String ucfPlanItemVch8, String ucfPlanItemVch9,
			 String ucfPlanItemVch10, String ucfPlanItemVch11,
			 String ucfPlanItemVch12, String ucfPlanItemVch13,
			 String ucfPlanItemVch14, String ucfPlanItemVch15,
			 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			 OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule,String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			 String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype,String partTitle,String standardPartFlag) {
		
			// The 81 arguments received here become 82. itemSubtype, partTitle and
			// standardPartFlag pass on unchanged and reach the widest insert. This default is the
			// narrowest entry point at which a caller's standardPartFlag can be stored.
			insertStepItems(planId, planVersion, planRevision, planAlterations, operationNumber, partNumber, partChange, referenceDesignation,
					referenceDesignationPreferredRank, findNumber, itemQuantity, partAction, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag,
					optionalDc1Flag,optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, 
					ucfPlanItemVch5,ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, overConsumptionFlag,  
					orientationFlag, crossOrderFlag, itemCategory, storeLocation, unloadingPoint,  stepNumber, optionalFlag,  
					ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,  
					ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,  
					ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1,ucfPlanItemDate2, 
					ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, 
					ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,  
					ucfPlanItemVch40001, ucfPlanItemVch40002, itemId, referenceId, blockId, blockType, removeAction, utilizationRule, isTrackable,uidEntryName,uidItemFlag,unitType,effectivityFrom,effectivityThru,
					effectivityFromDate, effectivityThruDate,itemSubtype,partTitle,standardPartFlag,
					null);
			
			
		}
	
  /**
   * Forwards with a null bomLineNumber.
   */
  public default void insertStepItems(String planId, Number planVersion,
			 Number planRevision, Number planAlterations,
			 String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, 
			 String findNumber, Number itemQuantity, 
			 String partAction, String itemNotes, String serialFlag,
			 String lotFlag, String expirationFlag, String spoolFlag,
			 String optionalDc1Flag, String optionalDc2Flag,
			 String optionalDc3Flag, String optionalDc4Flag,
			 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			 String ucfPlanItemVch4, String ucfPlanItemVch5,
			 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			 String overConsumptionFlag, String orientationFlag,
			 String crossOrderFlag, String itemCategory, String storeLocation,
			 String unloadingPoint, String stepNumber, String optionalFlag,
			 String ucfPlanItemVch6, String ucfPlanItemVch7,
			 String ucfPlanItemVch8, String ucfPlanItemVch9,
			 String ucfPlanItemVch10, String ucfPlanItemVch11,
			 String ucfPlanItemVch12, String ucfPlanItemVch13,
			 String ucfPlanItemVch14, String ucfPlanItemVch15,
			 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			 OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule,String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			 String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype,String partTitle,String standardPartFlag, Number displayLineNo) {
		
			// This is the first default in the chain that accepts displayLineNo. A caller's own
			// line number reaches the widest insert only through this default or a direct call.
			// The call grows from 82 to 83 arguments.
			insertStepItems(planId, planVersion, planRevision, planAlterations, operationNumber, partNumber, partChange, referenceDesignation,
					referenceDesignationPreferredRank, findNumber, itemQuantity, partAction, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag,
					optionalDc1Flag,optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, 
					ucfPlanItemVch5,ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, overConsumptionFlag,  
					orientationFlag, crossOrderFlag, itemCategory, storeLocation, unloadingPoint,  stepNumber, optionalFlag,  
					ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,  
					ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,  
					ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1,ucfPlanItemDate2, 
					ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, 
					ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,  
					ucfPlanItemVch40001, ucfPlanItemVch40002, itemId, referenceId, blockId, blockType, removeAction, utilizationRule, isTrackable,uidEntryName,uidItemFlag,unitType,effectivityFrom,effectivityThru,
					effectivityFromDate, effectivityThruDate,itemSubtype,partTitle,standardPartFlag,displayLineNo,null);
			
			
		}
	
  /**
   * Forwards with null for the eight fields after bomLineNumber, phantomParent through
   * authoredFromFlag. It ends at the widest abstract insert.
   */
  public default void insertStepItems(String planId, Number planVersion,
			 Number planRevision, Number planAlterations,
			 String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, 
			 String findNumber, Number itemQuantity, 
			 String partAction, String itemNotes, String serialFlag,
			 String lotFlag, String expirationFlag, String spoolFlag,
			 String optionalDc1Flag, String optionalDc2Flag,
			 String optionalDc3Flag, String optionalDc4Flag,
			 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			 String ucfPlanItemVch4, String ucfPlanItemVch5,
			 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			 String overConsumptionFlag, String orientationFlag,
			 String crossOrderFlag, String itemCategory, String storeLocation,
			 String unloadingPoint, String stepNumber, String optionalFlag,
			 String ucfPlanItemVch6, String ucfPlanItemVch7,
			 String ucfPlanItemVch8, String ucfPlanItemVch9,
			 String ucfPlanItemVch10, String ucfPlanItemVch11,
			 String ucfPlanItemVch12, String ucfPlanItemVch13,
			 String ucfPlanItemVch14, String ucfPlanItemVch15,
			 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			 OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule,String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			 String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype,String partTitle,String standardPartFlag, Number displayLineNo, String bomLineNumber) {
		
			// All eight nulls could fill String or Number slots alike; the second one lands in the
			// Number unusedNumber. So only the total of 91 arguments, 83 passed through plus 8,
			// ties this call to the widest insert. bomLineNumber is the last value a caller can
			// supply through the defaults.
			insertStepItems(planId, planVersion, planRevision, planAlterations, operationNumber, partNumber, partChange, referenceDesignation,
					referenceDesignationPreferredRank, findNumber, itemQuantity, partAction, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag,
					optionalDc1Flag,optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, 
					ucfPlanItemVch5,ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, overConsumptionFlag,  
					orientationFlag, crossOrderFlag, itemCategory, storeLocation, unloadingPoint,  stepNumber, optionalFlag,  
					ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,  
					ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,  
					ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1,ucfPlanItemDate2, 
					ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, 
					ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,  
					ucfPlanItemVch40001, ucfPlanItemVch40002, itemId, referenceId, blockId, blockType, removeAction, utilizationRule, isTrackable,uidEntryName,uidItemFlag,unitType,effectivityFrom,effectivityThru,
					effectivityFromDate, effectivityThruDate,itemSubtype,partTitle,standardPartFlag,displayLineNo,bomLineNumber,
					null, null, null, null, null,
					null, null, null);
			
		} 
	
	/**
	 * Widest item insert. All default insertStepItems overloads reach it, directly or through the
	 * overload at 356.
	 */
	public void insertStepItems(String planId, Number planVersion,
			 Number planRevision, Number planAlterations,
			 String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, 
			 String findNumber, Number itemQuantity, 
			 String partAction, String itemNotes, String serialFlag,
			 String lotFlag, String expirationFlag, String spoolFlag,
			 String optionalDc1Flag, String optionalDc2Flag,
			 String optionalDc3Flag, String optionalDc4Flag,
			 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			 String ucfPlanItemVch4, String ucfPlanItemVch5,
			 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			 String overConsumptionFlag, String orientationFlag,
			 String crossOrderFlag, String itemCategory, String storeLocation,
			 String unloadingPoint, String stepNumber, String optionalFlag,
			 String ucfPlanItemVch6, String ucfPlanItemVch7,
			 String ucfPlanItemVch8, String ucfPlanItemVch9,
			 String ucfPlanItemVch10, String ucfPlanItemVch11,
			 String ucfPlanItemVch12, String ucfPlanItemVch13,
			 String ucfPlanItemVch14, String ucfPlanItemVch15,
			 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			 OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule,String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			 String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype,String partTitle,String standardPartFlag, Number displayLineNo, String bomLineNumber,
			 String phantomParent, Number unusedNumber, String bomComponentId,
			 String replacementPartNumber, String replacementPartChange, String uom,
			 String bomLineId, String authoredFromFlag);

	/**
	 * Same fields as the widest insertStepItems up to bomLineNumber, then bomLineText1,
	 * bomLineNumber2 and bomLineText2–6.
	 */
	public void insertBomLineOrComponent(String planId, Number planVersion,
			 Number planRevision, Number planAlterations,
			 String operationNumber, String partNumber, String partChange,
			 String referenceDesignation, Number referenceDesignationPreferredRank, 
			 String findNumber, Number itemQuantity, 
			 String partAction, String itemNotes, String serialFlag,
			 String lotFlag, String expirationFlag, String spoolFlag,
			 String optionalDc1Flag, String optionalDc2Flag,
			 String optionalDc3Flag, String optionalDc4Flag,
			 String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			 String ucfPlanItemVch4, String ucfPlanItemVch5,
			 String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			 Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			 String overConsumptionFlag, String orientationFlag,
			 String crossOrderFlag, String itemCategory, String storeLocation,
			 String unloadingPoint, String stepNumber, String optionalFlag,
			 String ucfPlanItemVch6, String ucfPlanItemVch7,
			 String ucfPlanItemVch8, String ucfPlanItemVch9,
			 String ucfPlanItemVch10, String ucfPlanItemVch11,
			 String ucfPlanItemVch12, String ucfPlanItemVch13,
			 String ucfPlanItemVch14, String ucfPlanItemVch15,
			 Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			 Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			 Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			 Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			 String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			 String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			 String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			 OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule,String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			 String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype,String partTitle,String standardPartFlag, Number displayLineNo, String bomLineNumber,
			 String bomLineText1, Number bomLineNumber2, String bomLineText2,
			 String bomLineText3, String bomLineText4, String bomLineText5,
			 String bomLineText6);
	
	/**
	 * Unlike the insertStepItems family, this method is addressed by plan id with operationKey,
	 * stepKey and stepUpdateNumber. It takes no version, revision or alteration numbers. No
	 * default in this interface calls it, so it has no padded variants, and every caller supplies
	 * all twelve arguments.
	 */
	public void insertStepLine(String planId, Number operationKey,
							Number stepKey, Number stepUpdateNumber,
							String componentType, String bomLineNumber, String referenceId,
							String blockId, String standardItemId, String partAction, String bomLineId,
							String bomId);
				
	/**
	 * Same parameter list as the widest insertStepTool, ending with the alternate-tool fields.
	 */
	public void insertBomLineOrTool(String planId, Number planVersion,
							   Number planRevision, Number planAlterations, String operationNumber,
							   String stepNumber, String toolNumber, String toolChange,
							   String serialFlag, String expirationFlag, String lowestNavigationLevel,
							   String toolNotes, Number quantity, String ucfPlanToolVch1,
							   String ucfPlanToolVch2, String ucfPlanToolVch3,
							   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
							   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
							   String optionalFlag, String referenceId, String blockId, String ucfPlanToolVch4,
							   String ucfPlanToolVch5,String ucfPlanToolVch6,
							   String ucfPlanToolVch7, String ucfPlanToolVch8,
							   String ucfPlanToolVch9,
							   String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
							   String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
							   Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
							   Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
							   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
							   String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
							   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType,
							   Number displayLineNo,String overUsedFlag, String toolId,
							   Number toolAlternateSequence, String toolCategory, String alternateOf, String alternateFlag);

	/**
	 * The insertSteps overloads differ in how much they take. This one takes executionOrder and
	 * stepKey. The next one takes executionOrder but no stepSequence or stepKey, and the wider
	 * overloads omit executionOrder and stepKey and add the step user fields, then stepText11.
	 */
	public void insertSteps(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String stepTitle, String stepType,
			Number stepSequence, Number executionOrder, Number stepKey, String stepNotes,
			String copyPartsFlag, String newStepkeyFlag, String calledFrom,
			String orderId, Number operationKey, Number stepLength,
			String stepStatus, String stepCategory);
	
	/**
	 * This form has eighteen parameters. Compared with the twenty-parameter form it drops
	 * stepSequence and stepKey, moves operationKey up after stepType, and places executionOrder
	 * after orderId. Parameters with the same name sit in different positions, so a call cannot be
	 * turned into the other form by deleting arguments. It also spells newStepKeyFlag with a
	 * capital K, while the other forms use newStepkeyFlag; the name does not affect binding.
	 */
	public void insertSteps(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String stepTitle, String stepType,
			Number operationKey, String stepNotes, String copyPartsFlag,
			String newStepKeyFlag, String calledFrom, String orderId,
			Number executionOrder, Number stepLength, String stepStatus,
			String stepCategory);
	
	/**
	 * After stepCategory this form appends stepText1–10, stepNumber2–4, stepDate1–5, stepFlag1–8
	 * and stepNumber5, for 45 parameters. stepNumber is the String step number, while stepNumber2
	 * to stepNumber5 are Numbers, so similar names do not mean similar types. A null literal fits
	 * either, so misplaced nulls compile without error.
	 */
	public void insertSteps(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String stepTitle, String stepType,
			Number stepSequence, String stepNotes, String copyPartsFlag,
			String newStepkeyFlag, String calledFrom, String orderId,
			Number operationKey, Number stepLength, String stepStatus,
			String stepCategory, String stepText1, String stepText2,
			String stepText3, String stepText4, String stepText5,
			String stepText6, String stepText7, String stepText8,
			String stepText9, String stepText10, Number stepNumber2,
			Number stepNumber3, Number stepNumber4, Date stepDate1,
			Date stepDate2, Date stepDate3, Date stepDate4, Date stepDate5,
			String stepFlag1, String stepFlag2, String stepFlag3,
			String stepFlag4, String stepFlag5, String stepFlag6,
			String stepFlag7, String stepFlag8, Number stepNumber5);
		
	/**
	 * This form takes the same 45 parameters plus stepText11 at the end. No default connects it to
	 * the 45-parameter form, so each implementation keeps both in step. The updateStep family
	 * pairs its two widest forms the same way, and its widest one also ends in stepText11.
	 */
	public void insertSteps(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber,
            String stepNumber, String stepTitle, String stepType,
            Number stepSequence, String stepNotes, String copyPartsFlag,
            String newStepkeyFlag, String calledFrom, String orderId,
            Number operationKey, Number stepLength, String stepStatus,
            String stepCategory, String stepText1, String stepText2,
            String stepText3, String stepText4, String stepText5,
            String stepText6, String stepText7, String stepText8,
            String stepText9, String stepText10, Number stepNumber2,
            Number stepNumber3, Number stepNumber4, Date stepDate1,
            Date stepDate2, Date stepDate3, Date stepDate4, Date stepDate5,
            String stepFlag1, String stepFlag2, String stepFlag3,
            String stepFlag4, String stepFlag5, String stepFlag6,
            String stepFlag7, String stepFlag8, Number stepNumber5, String stepText11);
		
	/**
	 * Inserts or updates one text entry on a step, selected by textType.
	 */
	public void insertUpdateStepText(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String textType, String textValue,
			String textFlag, String textCategory, String textNotes);

	/**
	 * Narrowest tool insert. It marks the tool not optional with NO and passes null referenceId
	 * and blockId.
	 */
	public default void insertStepTool(String planId, Number planVersion,
									   Number planRevision, Number planAlterations, String operationNumber,
									   String stepNumber, String toolNumber, String toolChange,
									   String serialFlag, String expirationFlag, String lowestNavigationLevel,
									   String toolNotes, Number quantity, String ucfPlanToolVch1,
									   String ucfPlanToolVch2, String ucfPlanToolVch3,
									   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
									   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag) {
		// This overload skips the 22-parameter form and calls the 24-parameter form directly,
		// setting NO and the two nulls in one step. From there, later defaults add 30 nulls, then
		// a null displayLineNo with overUsedFlag NO, then a null toolId, then four null alternate
		// fields. Traced through, a tool added here reaches the widest insert with optionalFlag
		// "N", overUsedFlag "N" and every extended field null.
		insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
				stepNumber, toolNumber, toolChange, serialFlag, expirationFlag, lowestNavigationLevel,
				toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
				ucfPlanToolFlag1,  ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
				crossOrderFlag, NO, null, null);
	}
	
	/**
	 * Same as the overload above, but the caller supplies optionalFlag.
	 */
	public default void insertStepTool(String planId, Number planVersion,
									   Number planRevision, Number planAlterations, String operationNumber,
									   String stepNumber, String toolNumber, String toolChange,
									   String serialFlag, String expirationFlag, String lowestNavigationLevel,
									   String toolNotes, Number quantity, String ucfPlanToolVch1,
									   String ucfPlanToolVch2, String ucfPlanToolVch3,
									   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
									   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
									   String optionalFlag) {
		// The caller's optionalFlag is forwarded unchanged, and referenceId and blockId go out as
		// null. From the 24-parameter form onward, the path is the same as for the narrowest
		// overload, so overUsedFlag still ends up as NO.
		insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
		stepNumber, toolNumber, toolChange, serialFlag, expirationFlag, lowestNavigationLevel,
		toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
		ucfPlanToolFlag1,  ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
		crossOrderFlag, optionalFlag, null, null);
	}
	
	/**
	 * Passes null for the 30 extended tool fields, vch4 through BlockType. The count must stay at
	 * 30, or the call binds elsewhere.
	 */
	public default void insertStepTool(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String toolNumber, String toolChange,
			String serialFlag, String expirationFlag, String lowestNavigationLevel,
			String toolNotes, Number quantity, String ucfPlanToolVch1,
			String ucfPlanToolVch2, String ucfPlanToolVch3,
			String ucfPlanToolFlag1, Number ucfPlanToolNum1,
			Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
			String optionalFlag, String referenceId, String blockId) {
		// The 30 nulls fill, in order: ucfPlanToolVch4 to Vch15, Num2 to Num5, Date2 to Date5,
		// Flag2 to Flag5, the three Vch255 fields, the two Vch4000 fields and BlockType. That is
		// 12 + 4 + 4 + 4 + 3 + 2 + 1 = 30, which brings the call to 54 arguments for the next
		// default.
		insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
		stepNumber, toolNumber, toolChange, serialFlag, expirationFlag, lowestNavigationLevel,
		toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
		ucfPlanToolFlag1,  ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
		crossOrderFlag, optionalFlag, referenceId, blockId,
		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * Forwards with a null displayLineNo and overUsedFlag set to NO, so the tool is not marked
	 * over-used.
	 */
	public default void insertStepTool(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String toolNumber, String toolChange,
			String serialFlag, String expirationFlag, String lowestNavigationLevel,
			String toolNotes, Number quantity, String ucfPlanToolVch1,
			String ucfPlanToolVch2, String ucfPlanToolVch3,
			String ucfPlanToolFlag1, Number ucfPlanToolNum1,
			Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
			String optionalFlag, String referenceId, String blockId, String ucfPlanToolVch4,
			String ucfPlanToolVch5,String ucfPlanToolVch6,
		    String ucfPlanToolVch7, String ucfPlanToolVch8,
		    String ucfPlanToolVch9,
            String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
            String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
            Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
            Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
            String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
            String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
            String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType) {
		// Every narrower insertStepTool default passes through this method, so all of them send
		// overUsedFlag NO. Only a caller of the 56-parameter form or wider can choose that flag.
		// BlockType and the extended fields pass through here unchanged, and the call grows from
		// 54 to 56 arguments.
		insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
        stepNumber, toolNumber, toolChange, serialFlag, expirationFlag, lowestNavigationLevel,
        toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
        ucfPlanToolFlag1,  ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
        crossOrderFlag, optionalFlag, referenceId, blockId, ucfPlanToolVch4,
		ucfPlanToolVch5, ucfPlanToolVch6, ucfPlanToolVch7, ucfPlanToolVch8,
		ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
        ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15, ucfPlanToolNum2,
        ucfPlanToolNum3, ucfPlanToolNum4, ucfPlanToolNum5, ucfPlanToolDate2,
        ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5,ucfPlanToolFlag2, ucfPlanToolFlag3, 
        ucfPlanToolFlag4, ucfPlanToolFlag5, ucfPlanToolVch2551,ucfPlanToolVch2552,ucfPlanToolVch2553,
        ucfPlanToolVch40001,ucfPlanToolVch40002, BlockType, null, NO);
	}
	
	/**
	 * Forwards with a null toolId.
	 */
	public default void insertStepTool(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String toolNumber, String toolChange,
			String serialFlag, String expirationFlag, String lowestNavigationLevel,
			String toolNotes, Number quantity, String ucfPlanToolVch1,
			String ucfPlanToolVch2, String ucfPlanToolVch3,
			String ucfPlanToolFlag1, Number ucfPlanToolNum1,
			Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
			String optionalFlag, String referenceId, String blockId, String ucfPlanToolVch4,
			String ucfPlanToolVch5,String ucfPlanToolVch6,
		    String ucfPlanToolVch7, String ucfPlanToolVch8,
		    String ucfPlanToolVch9,
            String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
            String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
            Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
            Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
            String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
            String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
            String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType,
            Number displayLineNo,String overUsedFlag) {
		// displayLineNo and overUsedFlag from the caller pass through unchanged, giving 57
		// arguments. The next default adds the four alternate-tool nulls. A tool inserted here
		// therefore reaches the widest insert with toolId null and toolCategory null.
		insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
        stepNumber, toolNumber, toolChange, serialFlag, expirationFlag, lowestNavigationLevel,
        toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
        ucfPlanToolFlag1,  ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
        crossOrderFlag, optionalFlag, referenceId, blockId, ucfPlanToolVch4,
		ucfPlanToolVch5, ucfPlanToolVch6, ucfPlanToolVch7, ucfPlanToolVch8,
		ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
        ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15, ucfPlanToolNum2,
        ucfPlanToolNum3, ucfPlanToolNum4, ucfPlanToolNum5, ucfPlanToolDate2,
        ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5,ucfPlanToolFlag2, ucfPlanToolFlag3, 
        ucfPlanToolFlag4, ucfPlanToolFlag5, ucfPlanToolVch2551,ucfPlanToolVch2552,ucfPlanToolVch2553,
        ucfPlanToolVch40001,ucfPlanToolVch40002, BlockType, displayLineNo, overUsedFlag, null);
	}
		
	/**
	 * Forwards with null toolAlternateSequence, toolCategory, alternateOf and alternateFlag. Tools
	 * inserted through the narrower overloads are therefore never alternates.
	 */
	public default void insertStepTool(String planId, Number planVersion,
				Number planRevision, Number planAlterations, String operationNumber,
				String stepNumber, String toolNumber, String toolChange,
				String serialFlag, String expirationFlag, String lowestNavigationLevel,
				String toolNotes, Number quantity, String ucfPlanToolVch1,
				String ucfPlanToolVch2, String ucfPlanToolVch3,
				String ucfPlanToolFlag1, Number ucfPlanToolNum1,
				Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
				String optionalFlag, String referenceId, String blockId, String ucfPlanToolVch4,
				String ucfPlanToolVch5,String ucfPlanToolVch6,
			    String ucfPlanToolVch7, String ucfPlanToolVch8,
			    String ucfPlanToolVch9,
	            String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
	            String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
	            Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
	            Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
	            String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
	            String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
	            String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType,
	            Number displayLineNo,String overUsedFlag, String toolId) {
			// The call grows from 57 to 61 arguments, so toolCategory is null on every default
			// path. A category can only be set by calling the widest insertStepTool directly, or
			// through insertBomLineOrTool, which has the same 61-parameter list. blockType keeps
			// the position that the narrower defaults fill with BlockType.
			insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
	        stepNumber, toolNumber, toolChange, serialFlag, expirationFlag, lowestNavigationLevel,
	        toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
	        ucfPlanToolFlag1,  ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
	        crossOrderFlag, optionalFlag, referenceId, blockId, ucfPlanToolVch4,
			ucfPlanToolVch5, ucfPlanToolVch6, ucfPlanToolVch7, ucfPlanToolVch8,
			ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
	        ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15, ucfPlanToolNum2,
	        ucfPlanToolNum3, ucfPlanToolNum4, ucfPlanToolNum5, ucfPlanToolDate2,
	        ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5,ucfPlanToolFlag2, ucfPlanToolFlag3, 
	        ucfPlanToolFlag4, ucfPlanToolFlag5, ucfPlanToolVch2551,ucfPlanToolVch2552,ucfPlanToolVch2553,
	        ucfPlanToolVch40001,ucfPlanToolVch40002, BlockType, displayLineNo, overUsedFlag,
	        toolId, null, null, null, null);
		}
	
	/**
	 * Widest tool insert. Every default insertStepTool overload ends here.
	 */
	public void insertStepTool(String planId, Number planVersion,
							   Number planRevision, Number planAlterations, String operationNumber,
							   String stepNumber, String toolNumber, String toolChange,
							   String serialFlag, String expirationFlag, String lowestNavigationLevel,
							   String toolNotes, Number quantity, String ucfPlanToolVch1,
							   String ucfPlanToolVch2, String ucfPlanToolVch3,
							   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
							   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
							   String optionalFlag, String referenceId, String blockId, String ucfPlanToolVch4,
							   String ucfPlanToolVch5,String ucfPlanToolVch6,
							   String ucfPlanToolVch7, String ucfPlanToolVch8,
							   String ucfPlanToolVch9,
							   String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
							   String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
							   Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
							   Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
							   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
							   String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
							   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String blockType,
							   Number displayLineNo,String overUsedFlag, String toolId,
							   Number toolAlternateSequence, String toolCategory, String alternateOf, String alternateFlag);
	
	/**
	 * Parameter order here is version, alteration, revision. That differs from the version,
	 * revision, alteration order used by most methods in this interface, so arguments must be
	 * placed to match.
	 */
	public void preCopyStep(String currPlanId, Number currPlanVer,
			Number currPlanAlt, Number currPlanRev, String currOperSeqNo,
			String currStepSeqNo, String targetPlan,
			Number targetPlanVer, Number targetPlanAltNo, Number targetPlanRev,
			String targetOper, String targetStep, String steps,
			String sNewKey);
	
	/**
	 * Same as above, with an extra Number step.
	 */
	public void preCopyStep(String currPlanId, Number currPlanVer,
							Number currPlanAlt, Number currPlanRev, String currOperSeqNo,
							String currStepSeqNo, String targetPlan, Number targetPlanVer,
							Number targetPlanAltNo, Number targetPlanRev, String targetOper,
							String targetStep, String steps, String sNewKey, Number step);
	
	/**
	 * The plan numbers here are in version, revision, alteration order, unlike preCopyStep.
	 */
	public void preCopyStepFromWid(String currOrderId, String currOperSeqNo,
			String currOperStepSeqNo, String mbomOperSeqNo,
			Number currPlanVer, Number currPlanRev, Number currPlanAltNo,
			String targetOrderId, String mOperSeqNo, String mStepSeqNo,
			String steps);
	
	/**
	 * This form appends a Number step to the eleven-parameter form, mirroring how the second
	 * preCopyStep appends its Number step. No default links the pair, so each implementation
	 * handles both. steps stays a String in both forms.
	 */
	public void preCopyStepFromWid(String currOrderId, String currOperSeqNo,
			String currOperStepSeqNo, String mbomOperSeqNo,
			Number currPlanVer, Number currPlanRev, Number currPlanAltNo,
			String targetOrderId, String mOperSeqNo, String mStepSeqNo,
			String steps, Number step);

	/**
	 * Plan identity arrives as Strings here, not Numbers.
	 */
	public void preInsertStepItems(String currPlanIdBom,
			String currPlanVerBom, String currPlanRevBom,
			String currPlanAltNoBom, String currOperSeqNoBom,
			String currStepSeqNoBom, Number quantPerPart, String rePartNum);
	
	/**
	 * Returns whether the reference designation is acceptable for the part on this step. Version,
	 * revision and alteration are Strings.
	 */
	public boolean referenceDesignationOk(String planId, String currPlanVer,
			String planRevision, String planAlterations,
			String operationNumber, String stepNumber,
			String referenceDesignation, String partNumber, String partChange,
			String findNumber);

	/**
	 * Renumbers every step of one operation, using the given increment.
	 */
	public void renumberAllSteps(String reInsertLastUsedPlanId,
			Number reInsertLastUsedVersion, Number reInsertLastUsedRevision,
			Number reInsertLastUsedAlteration, String operationNumber,
			Number reInsertLastUsedStepIncrement);

	/**
	 * Returns whether the operation references a standard operation.
	 */
	public boolean validateStdOperRefenced(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber);

	/**
	 * Moves one step from currStepSeqNo to newStepSeqNo.
	 */
	public void renumberStep(String planId, Number currPlanVer,
							  Number planRevision, Number planAlterations,
							  String operation, String currStepSeqNo,
							  String newStepSeqNo);
	/**
	 * Same as above, and also sets the step title.
	 */
	public void renumberStep(String planId, Number currPlanVer,
							  Number planRevision, Number planAlterations,
							  String operation, String currStepSeqNo,
							  String newStepSeqNo, String stepTitle);
	
	/**
	 * alternatePartChange is a Number here, while partChange is a String everywhere in this
	 * interface, so a change value must be converted before it is passed. The method returns void
	 * and the interface hands back nothing from it. The flags at the end follow the same order as
	 * the item insert flags: serial, expiration, spool, optional, lot, orientation, cross-order.
	 */
	public void showStepItems(String planId, Number planVersion,
							   Number planRevision, Number planAlterations,
							   String operationNumber, String stepNumber, String partNumber,
							   String alternatePartNumber, Number alternatePartChange,
							   String alternateOf, String findNumber, String referenceDesignation,
							   String partAction, String serialFlag, String expirationFlag,
							   String spoolFlag, String optionalFlag,String lotFlag,String orientationFlag,String crossOrderFlag);
	
	/**
	 * This is the narrowest buyoff insert: plan numbers, operation and step, then buyoffType,
	 * buyoffNumber, buyoffFlag, buyoffNotes and buyoffStatus. The two wider forms keep these
	 * eleven parameters in the same order and only append fields, so a call can be widened without
	 * moving existing arguments.
	 */
	public void insertStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, String buyoffStatus);
	
	/**
	 * This form appends buyoffText1 and buyoffText2. buyoffNumber is a String in every
	 * insertStepBuyoff form, while buyoffNumber1 to buyoffNumber5 in the wide form are Numbers.
	 * The similar names carry different types.
	 */
	public void insertStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, String buyoffStatus, String buyoffText1,
			String buyoffText2);
	
	/**
	 * This form appends buyoffText1–17, buyoffNumber1–5, buyoffDate1–5 and buyoffFlag1–10. That is
	 * 17 + 5 + 5 + 10 = 37 fields after the eleven shared ones, for 48 parameters. No default
	 * fills these from the narrower forms.
	 */
	public void insertStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, String buyoffStatus, String buyoffText1,
			String buyoffText2, String buyoffText3, String buyoffText4,
			String buyoffText5, String buyoffText6, String buyoffText7,
			String buyoffText8, String buyoffText9, String buyoffText10,
			String buyoffText11, String buyoffText12, String buyoffText13,
			String buyoffText14, String buyoffText15, String buyoffText16,
			String buyoffText17, Number buyoffNumber1, Number buyoffNumber2,
			Number buyoffNumber3, Number buyoffNumber4, Number buyoffNumber5,
			Date buyoffDate1, Date buyoffDate2, Date buyoffDate3,
			Date buyoffDate4, Date buyoffDate5, String buyoffFlag1,
			String buyoffFlag2, String buyoffFlag3, String buyoffFlag4,
			String buyoffFlag5, String buyoffFlag6, String buyoffFlag7,
			String buyoffFlag8, String buyoffFlag9, String buyoffFlag10);
	
	/**
	 * This form has a different shape from the other buyoff inserts. referenceId comes before
	 * buyoffType, and there is no buyoffNumber, buyoffFlag, buyoffNotes or buyoffStatus. The user
	 * fields follow the ucfVch, ucfNum, ucfDate, ucfFlag, Vch255 and Vch4000 pattern of
	 * insertStepDatCol, and buyoffTitle and displayLineNumber come last, for 50 parameters.
	 */
	public void insertStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String referenceId, String buyoffType,
			String buyoffCertification, String lowestNavigationLevel, String optionalFlag, String crossOrderFlag,
			String blockId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8,
			String ucfVch9, String ucfVch10, String ucfVch11,
			String ucfVch12, String ucfVch13, String ucfVch14,
			String ucfVch15, Number ucfNum1, Number ucfNum2,
			Number ucfNum3, Number ucfNum4, Number ucfNum5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfFlag4,
			String ucfFlag5, String ucfVch2551, String ucfVch2552,
			String ucfVch2553, String ucfVch40001, String ucfVch40002,String buyoffTitle, Number displayLineNumber);

	/**
	 * The updateStepBuyoff overloads add text fields in stages. The widest one ends with
	 * buyoffText19 and buyoffNumber9.
	 */
	public void updateStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2,
            Number buyoffNumber3, String passIcon);
	
	/**
	 * This form appends buyoffText1–3 to the fourteen-parameter form. In every updateStepBuyoff
	 * form, buyoffNumber1–3 sit before passIcon and the higher-numbered values come later.
	 * Numbered fields are not contiguous, so they must be placed by name, not by counting.
	 */
	public void updateStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2,
            Number buyoffNumber3, String passIcon,String buyoffText1,String buyoffText2,
            String buyoffText3);

	/**
	 * Starting from buyoffText1, this form runs to buyoffText18, then buyoffNumber4–8,
	 * buyoffDate1–5 and buyoffFlag1–10. That is 14 + 18 + 5 + 5 + 10 = 52 parameters. The first
	 * seventeen positions match the seventeen-parameter form, so that form's calls can be extended
	 * by appending.
	 */
	public void updateStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2,
            Number buyoffNumber3, String passIcon,String buyoffText1,String buyoffText2,String buyoffText3,String buyoffText4,String buyoffText5,
			String buyoffText6,String buyoffText7,String buyoffText8,String buyoffText9,String buyoffText10,String buyoffText11,
            String buyoffText12,String buyoffText13,String buyoffText14,String buyoffText15,String buyoffText16,String buyoffText17,
			String buyoffText18,Number buyoffNumber4,Number buyoffNumber5,Number buyoffNumber6,
			Number buyoffNumber7,Number buyoffNumber8,Date buyoffDate1,Date buyoffDate2,Date buyoffDate3,
            Date buyoffDate4,Date buyoffDate5,String buyoffFlag1,
			String buyoffFlag2, String buyoffFlag3, String buyoffFlag4,String buyoffFlag5, String buyoffFlag6, String buyoffFlag7,
			String buyoffFlag8, String buyoffFlag9, String buyoffFlag10);
	
	/**
	 * This form takes the 52 parameters above and appends buyoffText19 and buyoffNumber9.
	 * insertUpdateStepBuyoffPre has the same list but puts buyoffText20 before buyoffNumber9. The
	 * two agree by position only up to buyoffText19.
	 */
	public void updateStepBuyoff(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2,
            Number buyoffNumber3, String passIcon,String buyoffText1,String buyoffText2,String buyoffText3,String buyoffText4,String buyoffText5,
			String buyoffText6,String buyoffText7,String buyoffText8,String buyoffText9,String buyoffText10,String buyoffText11,
            String buyoffText12,String buyoffText13,String buyoffText14,String buyoffText15,String buyoffText16,String buyoffText17,
			String buyoffText18,Number buyoffNumber4,Number buyoffNumber5,Number buyoffNumber6,
			Number buyoffNumber7,Number buyoffNumber8,Date buyoffDate1,Date buyoffDate2,Date buyoffDate3,
            Date buyoffDate4,Date buyoffDate5,String buyoffFlag1,
			String buyoffFlag2, String buyoffFlag3, String buyoffFlag4,String buyoffFlag5, String buyoffFlag6, String buyoffFlag7,
			String buyoffFlag8, String buyoffFlag9, String buyoffFlag10,String buyoffText19,Number buyoffNumber9);
	
	/**
	 * Unlike most insertSteps overloads, every updateStep overload takes stepKey and
	 * executionOrder.
	 */
	public void updateStep(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number stepKey, 
			String operationNumber, Number stepSequence, String stepNumber,
			Number executionOrder, String stepTitle, String stepType, String stepNotes,
			String copyPartsFlag, String newStepkeyFlag, String calledFrom,
			String orderId, Number operationKey, Number stepLength,
			String stepStatus, String stepCategory);
	
	/**
	 * This form appends the same step user fields as the matching insertSteps form, in the same
	 * order: stepText1–10, stepNumber2–4, stepDate1–5, stepFlag1–8 and stepNumber5, for 47
	 * parameters. Unlike insertSteps, stepKey comes fifth, before operationNumber, and
	 * stepSequence precedes stepNumber. Argument lists therefore cannot be copied between insert
	 * and update.
	 */
	public void updateStep(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number stepKey, 
			String operationNumber, Number stepSequence, String stepNumber,
			Number executionOrder, String stepTitle, String stepType, String stepNotes,
			String copyPartsFlag, String newStepkeyFlag, String calledFrom,
			String orderId, Number operationKey, Number stepLength,
			String stepStatus, String stepCategory,
			String stepText1, String stepText2, String stepText3, String stepText4,
			String stepText5, String stepText6, String stepText7, String stepText8,
			String stepText9, String stepText10, Number stepNumber2, Number stepNumber3,
			Number stepNumber4, Date stepDate1, Date stepDate2, Date stepDate3,
			Date stepDate4, Date stepDate5, String stepFlag1, String stepFlag2,
			String stepFlag3, String stepFlag4, String stepFlag5, String stepFlag6,
			String stepFlag7, String stepFlag8, Number stepNumber5);
	
	/**
	 * This form takes the same 47 parameters plus stepText11 at the end, mirroring the widest
	 * insertSteps. No default connects it to the 47-parameter form.
	 */
	public void updateStep(String planId, Number planVersion,
							Number planRevision, Number planAlterations, Number stepKey,
							String operationNumber, Number stepSequence, String stepNumber,
							Number executionOrder, String stepTitle, String stepType, String stepNotes,
							String copyPartsFlag, String newStepkeyFlag, String calledFrom,
							String orderId, Number operationKey, Number stepLength,
							String stepStatus, String stepCategory,
							String stepText1, String stepText2, String stepText3, String stepText4,
							String stepText5, String stepText6, String stepText7, String stepText8,
							String stepText9, String stepText10, Number stepNumber2, Number stepNumber3,
							Number stepNumber4, Date stepDate1, Date stepDate2, Date stepDate3,
							Date stepDate4, Date stepDate5, String stepFlag1, String stepFlag2,
							String stepFlag3, String stepFlag4, String stepFlag5, String stepFlag6,
							String stepFlag7, String stepFlag8, Number stepNumber5,String stepText11);
	
	/**
	 * Forwards to the overload that has no partAction parameter, so partAction is not passed on
	 * from here.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank, String partAction,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag){
		// Here partAction is dropped, and the other 38 arguments go in order to the 38-parameter
		// default below, which has no partAction slot. partAction is next filled further along the
		// chain, where the 68-parameter default supplies it as null. The same chain also sets
		// uidItemFlag to NO.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag);
	}
	
	/**
	 * Forwards with null itemCategory, storeLocation, unloadingPoint and stepNumber.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String optionalFlag){
		// This overload skips to the 38-parameter default with itemCategory, storeLocation,
		// unloadingPoint and stepNumber as null. Those four stay null all the way to the widest
		// update. For example, optionalFlag "Y" given here arrives there as "Y", with the four
		// location and step fields null and uidItemFlag NO.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				null, null, null, null, optionalFlag);
	}
	
	/**
	 * Passes null for the 26 extended user fields and blockId.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag){
		// The 27 nulls cover ucfPlanItemVch6–15 (10), Num3–5 (3), Date1–5 (5), Flag3–5 (3), the
		// three Vch255 fields, the two Vch4000 fields and blockId. That is 10 + 3 + 5 + 3 + 3 + 2
		// + 1 = 27, giving 65 arguments for the next default.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag,
				null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null);
	}

	/**
	 * Forwards with null removeAction, utilizationRule and isTrackable.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId){
		// blockId and the extended user fields pass through unchanged. The three trailing nulls
		// make 68 arguments, and the next default turns that into 81 by adding uidItemFlag NO and
		// eleven more nulls.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
				ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,
				ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, blockId, null, null, null);
	}
	
	/**
	 * uidItemFlag is forced to NO. All other uid, reference, effectivity, subtype, title and
	 * standard-part fields are null. The 13 arguments after isTrackable bind to the overload that
	 * ends in standardPartFlag.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId,
			String removeAction,String utilizationRule,String isTrackable){
		// This default skips the 78-parameter default. Every narrower updateStepItems default runs
		// through it, so all of them send uidItemFlag NO and a null referenceId, partAction and
		// partDataCollectionId. A caller that needs any of these values must start at the
		// 78-parameter form or wider.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
				ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,
				ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, blockId, removeAction,utilizationRule,isTrackable,
				null,NO,null,null,null,null,null,null,null,null,null,null,null);
		
	}
	
	/**
	 * Forwards with null itemSubtype, partTitle and standardPartFlag.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId,
			String removeAction,String utilizationRule,String isTrackable, 
			String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId, String partAction, String unitType,String effectivityFrom,String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate){
		// The caller's uid, partDataCollectionId, referenceId, partAction, unitType and
		// effectivity values pass on unchanged. Only itemSubtype, partTitle and standardPartFlag
		// become null. Unlike the 68-parameter default, this one does not override uidItemFlag, so
		// a null from the caller stays null.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
				ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,
				ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, blockId, removeAction,utilizationRule,isTrackable, 
				uidEntryName, uidItemFlag, partDataCollectionId, referenceId, partAction, unitType,effectivityFrom,effectivityThru,
				effectivityFromDate, effectivityThruDate,null,null, null);
		
	}
	
	/**
	 * Forwards with a null displayLineNo.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId,
			String removeAction,String utilizationRule,String isTrackable, 
			String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId, String partAction, String unitType,String effectivityFrom,String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String itemSubtype, String partTitle, String standardPartFlag){
		// The 81 arguments pass on unchanged, and one null is appended for displayLineNo, making
		// 82. The next default then adds a null bomLineNumber.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
				ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,
				ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, blockId, removeAction,utilizationRule,isTrackable, 
				uidEntryName, uidItemFlag, partDataCollectionId, referenceId, partAction, unitType,effectivityFrom,effectivityThru,
				effectivityFromDate, effectivityThruDate,itemSubtype,partTitle,standardPartFlag,null);
		
	}
	
	/**
	 * Forwards with a null bomLineNumber.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId,
			String removeAction,String utilizationRule,String isTrackable, 
			String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId, String partAction, String unitType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate,String itemSubtype,String partTitle,String standardPartFlag, Number displayLineNo){
		// The call grows to 83 arguments. The default after this appends five more nulls, for
		// deletedLineItemId and bomLineText1 to bomLineText4, and reaches the widest update.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
				ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,
				ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, blockId, removeAction,utilizationRule,isTrackable, 
				uidEntryName, uidItemFlag, partDataCollectionId, referenceId, partAction, unitType,effectivityFrom,effectivityThru,
				effectivityFromDate, effectivityThruDate,itemSubtype,partTitle,standardPartFlag,displayLineNo,null);
		
	}
	
	/**
	 * Passes bomLineNumber on, and null for deletedLineItemId and bomLineText1–4, into the widest update.
	 */
	public default void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId,
			String removeAction,String utilizationRule,String isTrackable, 
			String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId, String partAction, String unitType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate,String itemSubtype,String partTitle,String standardPartFlag, Number displayLineNo,
			String bomLineNumber){
		// The widest update receives 88 arguments, and the last five come in as null here:
		// deletedLineItemId, then bomLineText1 to bomLineText4. No updateStepItems default sets
		// deletedLineItemId, so only direct callers of the widest form can pass one.
		updateStepItems(planId, planVersion, planRevision, planAlterations, operationNumber,
				itemId, itemQuantity, partNumber, partChange, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, itemNotes, findNumber,
				referenceDesignation, referenceDesignationPreferredRank,
				ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5,
				ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
				overConsumptionFlag, orientationFlag, crossOrderFlag,
				itemCategory, storeLocation, unloadingPoint, stepNumber, optionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
				ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,
				ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, blockId, removeAction,utilizationRule,isTrackable, 
				uidEntryName, uidItemFlag, partDataCollectionId, referenceId, partAction, unitType,effectivityFrom,effectivityThru,
				effectivityFromDate, effectivityThruDate,itemSubtype,partTitle,standardPartFlag,displayLineNo,
				bomLineNumber, null, null, null, null, null);
		
	}
	
	/**
	 * Widest item update. Every default updateStepItems overload ends here.
	 */
	public void updateStepItems(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId,
			String removeAction,String utilizationRule,String isTrackable,
			String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId, String partAction, String unitType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String itemSubtype, String partTitle, String standardPartFlag,
			Number displayLineNo, String bomLineNumber, String deletedLineItemId,
			String bomLineText1, String bomLineText2, String bomLineText3, String bomLineText4);
	
	/**
	 * Takes the operation as a Number operSeqNo and the step as a String, with partItemKey
	 * selecting the item.
	 */
	public void updateStepTextVariable(String reUpdateTextTextPlanId,
			Number reUpdateTextTextPlanVersion, Number reUpdateTextTextPlanRevision,
			Number reUpdateTextPlanAlteration, Number partItemKey,
			Number operSeqNo, String step, String variableName,
			String partComment);

	/**
	 * Narrowest tool update. It passes null for the 30 extended fields, vch4 through BlockType. It
	 * takes no referenceId or blockId, unlike insertStepTool.
	 */
	public default void updateStepTool(String planId, Number planVersion,
									   Number planRevision, Number planAlterations, String operationNumber,
									   String stepNumber, String toolNumber, String toolChange,
									   String serialFlag, String expirationFlag, String lowestNavigationLevel,
									   String toolNotes, Number quantity, String ucfPlanToolVch1,
									   String ucfPlanToolVch2, String ucfPlanToolVch3,
									   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
									   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
									   String optionalFlag) {
		// This list has no referenceId or blockId, so ucfPlanToolVch4 is the 23rd parameter in the
		// update, one place earlier than in insertStepTool. The null count is still 30 because
		// BlockType remains the last extended field, and the call reaches 52 arguments. Later
		// defaults add a null displayLineNo with overUsedFlag NO, then a null toolId and a null
		// toolCategory.
		updateStepTool(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, toolNumber, toolChange, 
					   serialFlag, expirationFlag, lowestNavigationLevel,
				       toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
				       ucfPlanToolFlag1, ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
				       crossOrderFlag, optionalFlag,
				       null, null, null, null, null, null, null, null, null, null,
				       null, null, null, null, null, null, null, null, null, null,
				       null, null, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * Forwards with a null displayLineNo and overUsedFlag set to NO.
	 */
	public default void updateStepTool(String planId, Number planVersion,
			   			   Number planRevision, Number planAlterations, String operationNumber,
			   			   String stepNumber, String toolNumber, String toolChange,
			   			   String serialFlag, String expirationFlag, String lowestNavigationLevel,
			   			   String toolNotes, Number quantity, String ucfPlanToolVch1,
			   			   String ucfPlanToolVch2, String ucfPlanToolVch3,
			   			   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
			   			   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
			   			   String optionalFlag, String ucfPlanToolVch4,
		 			       String ucfPlanToolVch5,String ucfPlanToolVch6,
			 			   String ucfPlanToolVch7, String ucfPlanToolVch8,
			 			   String ucfPlanToolVch9,
			 			   String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
			 			   String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
			 			   Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
			 			   Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
			 			   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
			 			   String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
			 			   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType) {
		// The narrowest updateStepTool default passes through here, so its updates also carry
		// overUsedFlag NO. The next default sends a null toolId and a null toolCategory. A caller
		// that wants its own overUsedFlag must use the 54-parameter form or wider.
		updateStepTool(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, toolNumber, toolChange, 
			   serialFlag, expirationFlag, lowestNavigationLevel,
		       toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
		       ucfPlanToolFlag1, ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
		       crossOrderFlag, optionalFlag, ucfPlanToolVch4,
		       ucfPlanToolVch5,ucfPlanToolVch6,
			   ucfPlanToolVch7, ucfPlanToolVch8,
			   ucfPlanToolVch9,
			   ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
			   ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15,
			   ucfPlanToolNum2, ucfPlanToolNum3, ucfPlanToolNum4, ucfPlanToolNum5,
			   ucfPlanToolDate2, ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5,
		       ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolFlag4, ucfPlanToolFlag5,
		       ucfPlanToolVch2551, ucfPlanToolVch2552, ucfPlanToolVch2553,
		       ucfPlanToolVch40001, ucfPlanToolVch40002, BlockType, null, NO);
	}
	
	/**
	 * Skips the toolId-only overload. It passes null toolId and toolCategory straight to the
	 * abstract update.
	 */
	public default void updateStepTool(String planId, Number planVersion,
			   			   Number planRevision, Number planAlterations, String operationNumber,
			   			   String stepNumber, String toolNumber, String toolChange,
			   			   String serialFlag, String expirationFlag, String lowestNavigationLevel,
			   			   String toolNotes, Number quantity, String ucfPlanToolVch1,
			   			   String ucfPlanToolVch2, String ucfPlanToolVch3,
			   			   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
			   			   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
			   			   String optionalFlag, String ucfPlanToolVch4,
		 			       String ucfPlanToolVch5,String ucfPlanToolVch6,
			 			   String ucfPlanToolVch7, String ucfPlanToolVch8,
			 			   String ucfPlanToolVch9,
			 			   String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
			 			   String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
			 			   Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
			 			   Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
			 			   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
			 			   String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
			 			   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType,
			 			   Number displayLineNo,String overUsedFlag) {
		// The two trailing nulls fill toolId and toolCategory, taking the call from 54 to 56
		// arguments. This default does not pass through the 55-parameter form, so behaviour placed
		// there never applies to calls that come from here.
		updateStepTool(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, toolNumber, toolChange, 
			   serialFlag, expirationFlag, lowestNavigationLevel,
		       toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
		       ucfPlanToolFlag1, ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
		       crossOrderFlag, optionalFlag, ucfPlanToolVch4,
		       ucfPlanToolVch5,ucfPlanToolVch6,
			   ucfPlanToolVch7, ucfPlanToolVch8,
			   ucfPlanToolVch9,
			   ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
			   ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15,
			   ucfPlanToolNum2, ucfPlanToolNum3, ucfPlanToolNum4, ucfPlanToolNum5,
			   ucfPlanToolDate2, ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5,
		       ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolFlag4, ucfPlanToolFlag5,
		       ucfPlanToolVch2551, ucfPlanToolVch2552, ucfPlanToolVch2553,
		       ucfPlanToolVch40001, ucfPlanToolVch40002, BlockType, displayLineNo, overUsedFlag, null, null);
	}
	
	/**
	 * Forwards with a null toolCategory.
	 */
	public default void updateStepTool(String planId, Number planVersion,
			   			   Number planRevision, Number planAlterations, String operationNumber,
			   			   String stepNumber, String toolNumber, String toolChange,
			   			   String serialFlag, String expirationFlag, String lowestNavigationLevel,
			   			   String toolNotes, Number quantity, String ucfPlanToolVch1,
			   			   String ucfPlanToolVch2, String ucfPlanToolVch3,
			   			   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
			   			   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
			   			   String optionalFlag, String ucfPlanToolVch4,
		 			       String ucfPlanToolVch5,String ucfPlanToolVch6,
			 			   String ucfPlanToolVch7, String ucfPlanToolVch8,
			 			   String ucfPlanToolVch9,
			 			   String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
			 			   String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
			 			   Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
			 			   Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
			 			   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
			 			   String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
			 			   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType,
			 			   Number displayLineNo,String overUsedFlag,String toolId) {
		// toolId passes through and toolCategory goes out as null. A tool category can be set only
		// by calling the widest updateStepTool directly.
		updateStepTool(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, toolNumber, toolChange, 
			   serialFlag, expirationFlag, lowestNavigationLevel,
		       toolNotes, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
		       ucfPlanToolFlag1, ucfPlanToolNum1, ucfPlanToolDate1, orientationFlag,
		       crossOrderFlag, optionalFlag, ucfPlanToolVch4,
		       ucfPlanToolVch5,ucfPlanToolVch6,
			   ucfPlanToolVch7, ucfPlanToolVch8,
			   ucfPlanToolVch9,
			   ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
			   ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15,
			   ucfPlanToolNum2, ucfPlanToolNum3, ucfPlanToolNum4, ucfPlanToolNum5,
			   ucfPlanToolDate2, ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5,
		       ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolFlag4, ucfPlanToolFlag5,
		       ucfPlanToolVch2551, ucfPlanToolVch2552, ucfPlanToolVch2553,
		       ucfPlanToolVch40001, ucfPlanToolVch40002, BlockType, displayLineNo, overUsedFlag, toolId, null);		       
	}
	
	/**
	 * Widest tool update. Every default updateStepTool overload ends here.
	 */
	public void updateStepTool(String planId, Number planVersion,
							   Number planRevision, Number planAlterations, String operationNumber,
							   String stepNumber, String toolNumber, String toolChange,
							   String serialFlag, String expirationFlag, String lowestNavigationLevel,
							   String toolNotes, Number quantity, String ucfPlanToolVch1,
							   String ucfPlanToolVch2, String ucfPlanToolVch3,
							   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
							   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
							   String optionalFlag, String ucfPlanToolVch4,
						       String ucfPlanToolVch5,String ucfPlanToolVch6,
						       String ucfPlanToolVch7, String ucfPlanToolVch8,
						       String ucfPlanToolVch9,
						       String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12, 
						       String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
						       Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
						       Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
					 		   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
					           String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
					 		   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType,
					 		   Number displayLineNo,String overUsedFlag, String toolId, String toolCategory);
	
	/**
	 * Plan version, revision and alteration arrive twice: as Strings for the source and as Numbers
	 * for the current plan.
	 */
	public List planToPlanStepCopy(String planId,
			String planVersion, String planRevision,
			String planAlterations, Number currPlanVer, Number currPlanRev,Number currPlanAlt, String references);

	/**
	 * The insertStepDataCollection overloads add dcText1–4, then the remaining text, number, date
	 * and flag fields.
	 */
	public void insertStepDataCollection(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String dataCollectionId, String dataCollectionType,
			String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes,
			Number minValue, Number maxValue, Number targetValue,
			String dcFlag1, String dcFlag2, String dcFlag3, Number dcSequence);
	
	/**
	 * dcText1–4 are inserted before dcSequence, so dcSequence stays last. A call widened from the
	 * nineteen-parameter form must put the four texts before that final Number, not after it.
	 */
	public void insertStepDataCollection(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String dataCollectionId, String dataCollectionType,
			String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes,
			Number minValue, Number maxValue, Number targetValue,
			String dcFlag1, String dcFlag2, String dcFlag3, 
			String dcText1, String dcText2, String dcText3, String dcText4, 
			Number dcSequence);

	/**
	 * This widest insertStepDataCollection has no dcSequence at all. dcNumber1 sits between
	 * dcText4 and dcText5. After the first 22 parameters come dcNumber1, dcText5–19, dcNumber2–6,
	 * dcDate1–5 and dcFlag4–13. A caller moving up from the 23-parameter form must therefore
	 * remove dcSequence and not simply append.
	 */
	public void insertStepDataCollection(String planId, Number planVersion,
				Number planRevision, Number planAlterations, String operationNumber,
				String stepNumber, String dataCollectionId, String dataCollectionType,
				String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes,
				Number minValue, Number maxValue, Number targetValue,
				String dcFlag1, String dcFlag2, String dcFlag3, 
				String dcText1, String dcText2, String dcText3, String dcText4, 
				Number dcNumber1, String dcText5, String dcText6, String dcText7,
				String dcText8, String dcText9, String dcText10, String dcText11, 
				String dcText12, String dcText13, String dcText14, String dcText15, 
				String dcText16, String dcText17, String dcText18, String dcText19,
				Number dcNumber2, Number dcNumber3, 
				Number dcNumber4, Number dcNumber5, Number dcNumber6, Date dcDate1, 
				Date dcDate2, Date dcDate3, Date dcDate4,
				Date dcDate5, String dcFlag4, String dcFlag5, String dcFlag6,
				String dcFlag7, String dcFlag8, String dcFlag9,
				String dcFlag10, String dcFlag11, String dcFlag12,
				String dcFlag13);
	
	/**
	 * Separate data collection insert. Here numberDecimalDigits sits between visibility and ucfVch1, so
	 * positional calls must follow that order.
	 */
	public void insertStepDatCol(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String referenceId, String standardDataCollectionId,
			String certification, String lowestNavigationLevel, String uom, String title,
			String upperLimit, String lowerLimit, String targetValue, String orientationFlag, 
			String crossOrderFlag, String optionalFlag, String blockId, String calculatedFlag, 
			String variableName, String visibility, Number numberDecimalDigits, String ucfVch1, 
			String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, 
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13,
			String ucfVch14, String ucfVch15,
			Number ucfNum1, Number ucfNum2, 
			Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, 
			Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5,
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
			String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553,
			String ucfVch40001, String ucfVch40002);
	
	/**
	 * This form takes no min, max or target values, unlike insertStepDataCollection, and dcNumber1
	 * sits between dcText10 and dcText11. dcSequence comes last, after dcFlag1–10. The widest
	 * insertStepDatCol repeats this list unchanged and then appends dcText26–28, dcBlob and
	 * stepKey.
	 */
	public void insertStepDatCol(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String dataCollectionId, String dataCollectionType,
			String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes,
			String dcText1, String dcText2, String dcText3, String dcText4, 
			String dcText5, String dcText6, String dcText7, String dcText8, 
			String dcText9, String dcText10, Number dcNumber1, String dcText11, 
			String dcText12, String dcText13, String dcText14, String dcText15, 
			String dcText16, String dcText17, String dcText18, String dcText19,
			String dcText20, String dcText21, String dcText22, String dcText23,
			String dcText24, String dcText25,
			Number dcNumber2, Number dcNumber3, 
			Number dcNumber4, Number dcNumber5, Number dcNumber6, Date dcDate1, 
			Date dcDate2, Date dcDate3, Date dcDate4, Date dcDate5,
			String dcFlag1, String dcFlag2, String dcFlag3, String dcFlag4,
			String dcFlag5, String dcFlag6, String dcFlag7, String dcFlag8,
			String dcFlag9, String dcFlag10,Number dcSequence);
	
	/**
	 * This form has no dataCollectionNotes and only dcFlag1 and dcFlag2. dcNumber1–4 come before
	 * dcText1, and dcNumber5 sits between dcText7 and dcText8, for 29 parameters. The order
	 * differs from insertStepDataCollection, so argument lists cannot be reused between insert and
	 * update.
	 */
	public void updateStepDataCollection(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String dataCollectionId, String dataCollectionType,
			String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, 
			Number minValue, Number maxValue, Number targetValue,
			String dcFlag1, String dcFlag2, 
			Number dcNumber1, Number dcNumber2, Number dcNumber3, Number dcNumber4, 
			String dcText1,
			String dcText2 , String dcText3, String dcText4, String dcText5,
			String dcText6, String dcText7, Number dcNumber5, String dcText8);

	/**
	 * This form repeats the 29-parameter form in the same order, then appends dcText9–24,
	 * dcNumber6–10, dcDate1–5 and dcFlag3–12. That is 16 + 5 + 5 + 10 = 36 more, for 65
	 * parameters. A call can move up from the narrower form by appending.
	 */
	public void updateStepDataCollection(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String dataCollectionId, String dataCollectionType,
			String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, 
			Number minValue, Number maxValue, Number targetValue,
			String dcFlag1, String dcFlag2, 
			Number dcNumber1, Number dcNumber2, Number dcNumber3, Number dcNumber4, 
			String dcText1,
			String dcText2 , String dcText3, String dcText4, String dcText5,
			String dcText6, String dcText7, Number dcNumber5, String dcText8,
			String dcText9, String dcText10, String dcText11, String dcText12,
			String dcText13, String dcText14, String dcText15, String dcText16,
			String dcText17, String dcText18, String dcText19, String dcText20,
			String dcText21, String dcText22, String dcText23, String dcText24,
			Number dcNumber6, Number dcNumber7, Number dcNumber8, Number dcNumber9, Number dcNumber10,
			Date dcDate1, Date dcDate2, Date dcDate3, Date dcDate4, Date dcDate5,
			String dcFlag3, String dcFlag4, String dcFlag5, String dcFlag6, String dcFlag7,
			String dcFlag8, String dcFlag9, String dcFlag10, String dcFlag11, String dcFlag12);
	
	/**
	 * This parameter list puts displayLineNumber among the string fields. numberDecimalDigits sits between visibility
	 * and blockId.
	 */
	public void updateStepDatCol(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String dataCollectionId, String limitId,
			String standardDataCollectionId, String certification, String lowestNavigationLevel, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String uom, String title, String upperLimit, 
			String lowerLimit, String targetValue, Number displayLineNumber, String orientationFlag, 
			String crossOrderFlag, String referenceId, String optionalFlag, String calculatedFlag, 
			String variableName, String visibility, Number numberDecimalDigits, String blockId,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8,
			String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNum1, Number ucfNum2, 
			Number ucfNum3, Number ucfNum4, Number ucfNum5, 
			Date ucfDate1, Date ucfDate2, 
			Date ucfDate3, Date ucfDate4, Date ucfDate5, 
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch2551,String ucfVch2552,String ucfVch2553,String ucfVch40001,String ucfVch40002);
    
	/**
	 * The second overload adds originatingId to select the row.
	 */
	public void deleteStepDataCollection(String planID,
			Number planVersion, Number planRevision, Number planAlternate,
			String operSeqNo, String stepSeqNo, String dcID, String dcType,
			String dcTitle, String dcInstrt);
	
	/**
	 * This form is identical to the ten-parameter form apart from originatingId at the end. Here
	 * the alteration is named planAlternate, and the operation and step are operSeqNo and
	 * stepSeqNo. They sit in the same positions as planAlterations, operationNumber and stepNumber
	 * in the other methods.
	 */
	public void deleteStepDataCollection(String planID,
			Number planVersion, Number planRevision, Number planAlternate,
			String operSeqNo, String stepSeqNo, String dcID, String dcType,
			String dcTitle, String dcInstrt,String originatingId);

	/**
	 * Fills a step with parts taken from an MBOM alternate.
	 */
	public void insertPartsFromMbom(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number stepKey,
			String operationNumber, String stepNumber, String newStepKeyFlag, 
			Number mbomAltNo, String mbomAltPlan, Number mbomAltOperKey, String calledFrom);

	/**
	 * Returns a String rather than a boolean. Its values are set by the implementation.
	 */
	public String hasParts(String orderId, Number versionId,
			Number revisionId, Number altId, String operationNumber, String stepNumber);
	
	/**
	 * This method is addressed by orderId with versionId, revisionId and altId, in the positions
	 * the plan methods use for planId and its three numbers. buyoffKey is a String, placed after
	 * buyoffType and buyoffNumber.
	 */
	public void deleteBuyoff(String orderId, Number versionId, Number revisionId, Number altId, 
			String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, 
			String buyoffKey, String buyoffFlag, String buyoffStatus);
	
	/**
	 * This form appends reference after buyoffStatus. Both forms end in a String, so one extra
	 * trailing argument selects this form.
	 */
	public void deleteBuyoff(String orderId, Number versionId, Number revisionId, Number altId, 
			String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, 
			String buyoffKey, String buyoffFlag, String buyoffStatus, String reference);
	
	/**
	 * Default item insert that has referenceId and blockId. It fills the 26 user fields and
	 * blockType with null and forwards to the overload that adds referenceId, blockId and
	 * blockType.
	 */
	public default void insertStepItems(String planId, Number planVersion,
				Number planRevision, Number planAlterations, String operationNumber,
				String partNumber, String partChange, String referenceDesignation,
				Number referenceDesignationPreferredRank, String findNumber, Number itemQuantity, String partAction,
				String itemNotes, String serialFlag, String lotFlag, String expirationFlag,
				String spoolFlag, String optionalDc1Flag,
				String optionalDc2Flag, String optionalDc3Flag,
				String optionalDc4Flag, String ucfPlanItemVch1,
				String ucfPlanItemVch2, String ucfPlanItemVch3,
				String ucfPlanItemVch4, String ucfPlanItemVch5,
				String ucfPlanItemFlag1, String ucfPlanItemFlag2,
				Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag,
				String orientationFlag, String crossOrderFlag, String itemCategory,
				String storeLocation, String unloadingPoint, 
				String stepNumber, String optionalFlag, OutputParameter itemId,
				String referenceId, String blockId) {

		// The 26 nulls sit between optionalFlag and itemId, just as in the default that takes only
		// itemId. Both therefore build the same 68-argument call and differ only in whether
		// referenceId and blockId are set. From there the path stops at the abstract insert that
		// ends in isTrackable.
		insertStepItems(planId, planVersion, planRevision, planAlterations, operationNumber, partNumber,
				partChange, referenceDesignation, referenceDesignationPreferredRank, findNumber, itemQuantity, partAction,
				itemNotes,serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, 
				optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, 
				ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, overConsumptionFlag, orientationFlag, crossOrderFlag, itemCategory, 
				storeLocation, unloadingPoint, stepNumber, optionalFlag, null, null,
				null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null,
				itemId, referenceId, blockId, null);
	}
	
	/**
	 * Delete by object key on an order step, identified by the order and altId.
	 */
	public void deleteStepItems(String orderId, Number versionId, Number revisionId, Number altId,
			String operationNumber, String stepNumber, Number objectKey, Number partTime, String partItemNum,
			String partItemVar, String refId, String reference, String blockId);
	/**
	 * The deleteStepTool overloads add blockType, then removeAction, overUsedFlag and
	 * toolCategory.
	 */
	public void deleteStepTool(String orderId, Number versionId, Number revisionId, String 
			operationNumber, String stepNumber, String partItemNum, String partItemVar, String partKey, String refId, String reference, String blockId);
	/**
	 * This is the eleven-parameter order-side form with blockType appended. Unlike the plan-side
	 * deleteStepTool, it names the tool by partItemNum, partItemVar and partKey, and it has no alt
	 * number after revisionId.
	 */
	public void deleteStepTool(String orderId, Number versionId, Number revisionId, String 
			operationNumber, String stepNumber, String partItemNum, String partItemVar, String partKey, String refId, String reference, String blockId, String blockType);
	/**
	 * This form adds removeAction, overUsedFlag and toolCategory after blockType, for fifteen
	 * parameters. No default links the three order-side forms, so each is implemented separately.
	 */
	public void deleteStepTool(String orderId, Number versionId, Number revisionId, String 
			operationNumber, String stepNumber, String partItemNum, String partItemVar, String partKey, String refId, String reference, String blockId, String blockType, String removeAction,
			String overUsedFlag, String toolCategory);
							   
	/**
	 * This method returns a raw List whose element type the interface does not fix. The query is
	 * keyed by orderId, versionNumber, revisionNumber and assignedLabor, then operationNumber and
	 * parentKey. strVar1 and strVar2 are passed as given.
	 */
	public List selectPlanOperDC(String orderId, Number versionNumber,
			Number revisionNumber, Number assignedLabor, String operationNumber,
			Number parentKey, String strVar1, String strVar2);
	
	/**
	 * For Numeric and Integer formats, converts value and the limits to client form and puts them
	 * into row; other formats return value unchanged.
	 */
	public String parseDataCollectionValue(Map row, String upperLimit,
			String lowerLimit, String targetValue, String valueKey, String value,
			String format);
	
	/**
	 * versionNumber is a String here while revisionNumber is a Number, unlike selectPlanOperDC,
	 * where both are Numbers. No operation number is passed; only parentKey follows the four
	 * leading values.
	 */
	public List planCDCInfoSelect(String orderId, String versionNumber,
			Number revisionNumber, Number assignedLabor, Number parentKey);
	
	/**
	 * This method returns a raw List, not a boolean. The first four parameters follow the same
	 * order-side pattern as selectPlanOperDC, narrowed to one step by operation and step number.
	 */
	public List useRemovePartDataCollectionCheck(String orderId, Number versionId,
			Number revisionNumber, Number assignedLabor, String operationNumber, String stepNumber);
	
	/**
	 * This method takes operationKey instead of an operation number, and both stepKey and
	 * stepNumber for the step. It returns a raw List with no element type declared.
	 */
	public List selectPlanStepDC(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey,
			Number stepKey, String stepNumber);
	
	/**
	 * This method identifies the step only by stepKey within the plan revision and passes no field
	 * values.
	 */
	public void updateStepsPre(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, Number stepKey);

	/**
	 * The step data collection save path. The blob and stepKey come last.
	 */
	public void insertUpdateStepDCPre(String newStepDatColPlanID,
			Number newStepDatColPlanVer, Number newStepDatColPlanRev,
			Number newStepDatColPlanAlt, String newStepDatColOperNo,
			String newStepDatColStepSeq, String newStepDatColDCID, String newStepDatColType,
			String newStepDatColTitle, String newStepDatColValue, String newStepDatColUnit,
			String newStepDatColNotes, Number newStepDatColMin, Number newStepDatColMax,
			Number newStepDatColTarget, String newStepDatColFlag1, String newStepDatColFlag2,
			String newStepDatColFlag3, String txt1, String txt2, String txt3, String txt4,
			String txt5, String txt6, String txt7, String txt8, String txt9, Number num1,
			String txt10, String txt11, String txt12, String txt13, String txt14,
			String txt15, String txt16, String txt17, String txt18, String txt19,
			String txt20, String txt21, String txt22, String txt23, String txt24,
			Number num2, Number num3, Number num4, Number num5, Number num6,
			Date date1, Date date2, Date date3, Date date4, Date date5,
			String flag1, String flag2, String flag3, String flag4, String flag5,
			String flag6, String flag7, String flag8, String flag9, String flag10,
			Number num7, String txt25, String txt26, String txt27, String txt28,
			byte[] blobval, Number stepKey);

	/**
	 * Widest insertStepDatCol. It adds dcText26–28, a binary blob and stepKey.
	 */
	public void insertStepDatCol(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String dataCollectionId, String dataCollectionType,
			String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes,
			String dcText1, String dcText2, String dcText3, String dcText4, 
			String dcText5, String dcText6, String dcText7, String dcText8, 
			String dcText9, String dcText10, Number dcNumber1, String dcText11, 
			String dcText12, String dcText13, String dcText14, String dcText15, 
			String dcText16, String dcText17, String dcText18, String dcText19,
			String dcText20, String dcText21, String dcText22, String dcText23,
			String dcText24, String dcText25,
			Number dcNumber2, Number dcNumber3, 
			Number dcNumber4, Number dcNumber5, Number dcNumber6, Date dcDate1, 
			Date dcDate2, Date dcDate3, Date dcDate4, Date dcDate5,
			String dcFlag1, String dcFlag2, String dcFlag3, String dcFlag4,
			String dcFlag5, String dcFlag6, String dcFlag7, String dcFlag8,
			String dcFlag9, String dcFlag10, Number dcSequence,
			String dcText26, String dcText27, String dcText28, byte[] dcBlob, Number stepKey);

	/**
	 * Widest updateStepDatCol. It takes strVar, numVar, dateVar and flagVar fields instead of the
	 * ucf fields of the other overload, and ends with strVar26–28 and binary media.
	 */
	public void updateStepDatCol(String planId, Number planVerNo,
			Number planRevNo, Number planAltNo, String operSeqNo,
			String currStepSeqNo, String dcid, String dcType,
			String dcName, String dcInst, String dcUnit, Number minVal, Number maxVal,
			Number targetVal, String lockFlag, String ptsFlag, String autoCompFlag, 
			String strVar1, String strVar2, Number displayLineNo, String strVar3, 
			String strVar4, String strVar5, String strVar6, String strVar7, 
			String strVar8, String strVar9, Number numVar1, String strVar10,
			String strVar11, String strVar12, String strVar13, String strVar14,
			String strVar15, String strVar16, String strVar17, String strVar18,
			String strVar19, String strVar20, String strVar21, String strVar22,
			String strVar23, String strVar24, String strVar25,
			Number numVar2, Number numVar3, 
			Number numVar4, Number numVar5, Number numVar6, 
			Date dateVar1, Date dateVar2, 
			Date dateVar3, Date dateVar4, Date dateVar5, 
			String flagVar1, String flagVar2, String flagVar3, String flagVar4, String flagVar5,
			String flagVar6,String flagVar7,String flagVar8,String flagVar9,String flagVar10,
			String strVar26, String strVar27, String strVar28, byte[] media);

	/**
	 * This method takes only parentPlanId, with no version, revision or alteration, and returns a
	 * raw List.
	 */
	public List selectPlanBuyoffForResourcePalette(String parentPlanId);

	/**
	 * The parameter order differs from the rest of the interface: filterName comes first,
	 * filterContext sits between planId and planVersion, and value comes last.
	 */
	public void insertPlanFilterContext(String filterName,
			String planId, String filterContext, Number planVersion,
			Number planRevision, Number planAlterations, String value);
	
	/**
	 * This method follows the widest updateStepBuyoff list up to buyoffText19, then inserts
	 * buyoffText20 before buyoffNumber9, for 55 parameters. Calls built for that update need one
	 * extra String added before the final Number.
	 */
	public void insertUpdateStepBuyoffPre(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2,
            Number buyoffNumber3, String passIcon,String buyoffText1,String buyoffText2,String buyoffText3,String buyoffText4,String buyoffText5,
			String buyoffText6,String buyoffText7,String buyoffText8,String buyoffText9,String buyoffText10,String buyoffText11,
            String buyoffText12,String buyoffText13,String buyoffText14,String buyoffText15,String buyoffText16,String buyoffText17,
			String buyoffText18,Number buyoffNumber4,Number buyoffNumber5,Number buyoffNumber6,
			Number buyoffNumber7,Number buyoffNumber8,Date buyoffDate1,Date buyoffDate2,Date buyoffDate3,
            Date buyoffDate4,Date buyoffDate5,String buyoffFlag1,
			String buyoffFlag2, String buyoffFlag3, String buyoffFlag4,String buyoffFlag5, String buyoffFlag6, String buyoffFlag7,
			String buyoffFlag8, String buyoffFlag9, String buyoffFlag10,String buyoffText19,String buyoffText20,Number buyoffNumber9);
	
	/**
	 * itemId is an OutputParameter, so the id can be returned when a row is inserted.
	 */
	public void insertUpdateStepItemsPre(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			OutputParameter itemId, Number itemQuantity, String partNumber, String partChange,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String itemNotes, String findNumber,
			String referenceDesignation, Number referenceDesignationPreferredRank,
			String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNum1, Number ucfPlanItemNum2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag,
			String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
			Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId, String blockType,
			String removeAction, String utilizationRule, String isTrackable,
			String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId,
			String partAction, String unitType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String itemSubtype, String partTitle,
			String standardPartFlag, Number displayLineNo, String bomLineNumber, String deletedLineItemId,
			String bomLineText1, Number bomLineNumber2, String bomLineText2, String bomLineText3,
			String bomLineText4, String bomLineText5);

	/**
	 * Tool save path. The second overload also takes blockType.
	 */
	public void insertUpdateStepToolPre(String planId, Number planVersion,
							   Number planRevision, Number planAlterations, String operationNumber,
							   String stepNumber, String toolNumber, String toolChange,
							   String serialFlag, String expirationFlag, String lowestNavigationLevel,
							   String toolNotes, Number quantity, String ucfPlanToolVch1,
							   String ucfPlanToolVch2, String ucfPlanToolVch3,
							   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
							   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
							   String optionalFlag, String ucfPlanToolVch4,
						       String ucfPlanToolVch5,String ucfPlanToolVch6,
						       String ucfPlanToolVch7, String ucfPlanToolVch8,
						       String ucfPlanToolVch9,
						       String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12, 
						       String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
						       Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
						       Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
					 		   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
					           String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
					 		   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String blockId,
					 		   Number displayLineNo, String overUsedFlag, String toolCategory, String toolLibChanged,
					 		   String toolId, String referenceId, Number toolKey);

	/**
	 * This form takes the same 59 parameters as the form above plus blockType. In both, the 52nd
	 * parameter is blockId, the slot that holds BlockType in updateStepTool, so tool argument
	 * lists cannot be copied across unchanged. toolId and referenceId come after toolLibChanged,
	 * and toolKey is the only Number after displayLineNo.
	 */
	public void insertUpdateStepToolPre(String planId, Number planVersion,
							   Number planRevision, Number planAlterations, String operationNumber,
							   String stepNumber, String toolNumber, String toolChange,
							   String serialFlag, String expirationFlag, String lowestNavigationLevel,
							   String toolNotes, Number quantity, String ucfPlanToolVch1,
							   String ucfPlanToolVch2, String ucfPlanToolVch3,
							   String ucfPlanToolFlag1, Number ucfPlanToolNum1,
							   Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag,
							   String optionalFlag, String ucfPlanToolVch4,
						       String ucfPlanToolVch5,String ucfPlanToolVch6,
						       String ucfPlanToolVch7, String ucfPlanToolVch8,
						       String ucfPlanToolVch9,
						       String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12, 
						       String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
						       Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5,
						       Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5,
					 		   String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5,
					           String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
					 		   String ucfPlanToolVch40001, String ucfPlanToolVch40002, String blockId,
					 		   Number displayLineNo, String overUsedFlag, String toolCategory, String toolLibChanged,
					 		   String toolId, String referenceId, Number toolKey, String blockType);

	/**
	 * Checks the effectivity range given both as text and as dates.
	 */
	public void validateEffectivities(String effectivityType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate);

	/**
	 * The method returns void, so a caller gets no result value to test.
	 */
	public void checkStdDatColUom(String dataCollectionType, String uom);

	/**
	 * decimalPlaces is a Number, matching numberDecimalDigits in insertStepDatCol and
	 * updateStepDatCol. format is a String, as in parseDataCollectionValue.
	 */
	public void checkValidationResultType(String resultId, String format,
			Number decimalPlaces);

	/**
	 * Moves a part between steps or blocks. dropPosition and the display line numbers give where
	 * it lands.
	 */
	public void updatePartOnDragAndDrop(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String fromOperationNumber,
			String fromStepNumber, String toOperationNumber, String toStepNumber,
			Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey,
			Number fromBlockKey, Number toBlockKey, String objectType, String dropPosition,
			Number fromDisplayLineNo, Number toDisplayLineNo, String itemId, String partNumber,
			String partChange, String referenceDesignation, String findNumber, String itemNotes,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalFlag, String orientationFlag, String crossOrderFlag, String referenceId,
			String blockId, String calledFrom);

	/**
	 * This method shares its first 18 parameters with updatePartOnDragAndDrop, through
	 * fromDisplayLineNo and toDisplayLineNo. The data collection fields and lockedFlag through
	 * overrideFlag follow, then referenceId, blockId, blockType and calledFrom. Unlike the part
	 * move, it carries blockType.
	 */
	public void updateDCOnDragAndDrop(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String fromOperationNumber,
			String fromStepNumber, String toOperationNumber, String toStepNumber,
			Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey,
			Number fromBlockKey, Number toBlockKey, String objectType, String dropPosition,
			Number fromDisplayLineNo, Number toDisplayLineNo, String dataCollectionId,
			String dataCollectionType, String dataCollectionName, String dataCollectionValue,
			String dataCollectionUnit, String dataCollectionNotes, String lockedFlag, String ptsFlag,
			String autoCompleteFlag, String enterableFlag, String overrideFlag, String referenceId,
			String blockId, String blockType, String calledFrom);

	/**
	 * This method shares the first 18 parameters with the other moves and, like the data
	 * collection move, carries blockType. Of the tool user fields only ucfPlanToolVch1–3 and
	 * ucfPlanToolFlag1 are passed, and there is no quantity.
	 */
	public void updateToolOnDragAndDrop(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String fromOperationNumber,
			String fromStepNumber, String toOperationNumber, String toStepNumber,
			Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey,
			Number fromBlockKey, Number toBlockKey, String objectType, String dropPosition,
			Number fromDisplayLineNo, Number toDisplayLineNo, String toolId, String toolNumber,
			String toolChange, String serialFlag, String expirationFlag, String lowestNavigationLevel,
			String toolNotes, String orientationFlag, String crossOrderFlag, String optionalFlag,
			String overUsedFlag, String toolCategory, String ucfPlanToolVch1, String ucfPlanToolVch2,
			String ucfPlanToolVch3, String ucfPlanToolFlag1, String referenceId, String blockId,
			String blockType, String calledFrom);

	/**
	 * This method shares the first 14 parameters with the other moves, through toBlockKey, but has
	 * no objectType, dropPosition or display line numbers. The buyoff is picked by buyoffType and
	 * buyoffNumber.
	 */
	public void updateBuyoffOnDragAndDrop(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String fromOperationNumber,
			String fromStepNumber, String toOperationNumber, String toStepNumber,
			Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey,
			Number fromBlockKey, Number toBlockKey, String buyoffType, String buyoffNumber,
			String buyoffFlag, String buyoffNotes, String passIcon, String referenceId,
			String blockId, String calledFrom);

	/**
	 * Plan-level check of the auto-complete flag against the step's buyoffs. The method below does
	 * the same for an order.
	 */
	public void checkIfAutoCompleteFlagAndDCExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String copyPartsFlag, Number operationKey, Number stepKey,
			String autoCompleteFlag);

	/**
	 * This order-side form takes orderId and copyPlanFlag in place of the plan numbers, the
	 * operation and step numbers, and copyPartsFlag. The operationKey, stepKey and
	 * autoCompleteFlag tail is the same as in the plan form.
	 */
	public void checkAutoCompleteFlagAndDCExists(String orderId, String copyPlanFlag,
			Number operationKey, Number stepKey, String autoCompleteFlag);
}
