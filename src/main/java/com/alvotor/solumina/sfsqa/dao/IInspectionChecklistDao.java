/*
 * Declares the queries and writes for checklist items in one inspection step and for the execute
 * rules attached to an item by PO clause. Apart from getNextSequence, every method takes the
 * inspection plan id, the plan revision as a Number and the step id. Most also add an item id,
 * item name or execution order. Deletes and updates return an int, while the insert returns
 * nothing.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface defines all queries for Inspection Checklist.
 */
public interface IInspectionChecklistDao
{
	/**
	 * Keyed by the item id; the four-key checks that follow use the item name instead.
	 */
	boolean selectCheckListItemReferenceExists( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

	/**
	 * Returns nothing, so a caller gets no answer value from it, unlike the boolean checks around
	 * it.
	 */
	void selectChecklistItemExists( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName );

	/**
	 * The extra inspectionItemId argument is what separates this from the void and boolean checks with
	 * four keys.
	 */
	boolean selectChecklistItemExist( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String checklistItemName, String inspectionItemId );

	/**
	 * Looks up one item by name and returns a raw Map, while selectChecklistItemInformation below
	 * takes an item id and returns a List.
	 */
	Map selectChecklistItemDetail( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName );

	List selectChecklistItemInformation( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

	String getNextSequence( );

	/**
	 * Has no item key, so its result spans the step rather than one item.
	 */
	List selectChecklistQuestionsDetail( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId );

	/**
	 * This check, selectCheckListQuestionName and selectCheckListExecutionOrder tie an execution
	 * order to an item: the first two go from an order to existence or a name, and the last goes
	 * from an item id back to its order.
	 */
	boolean selectCheckListItemExecutionOrderExists( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number executionOrder );

	String selectCheckListQuestionName( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number executionOrder );

	Number selectCheckListExecutionOrder( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

	/**
	 * Keyed by item name, as are selectChecklistItemDetail and selectGoToQuestions.
	 */
	String selectCheckListFormat( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName );

	/**
	 * Every column is a positional argument, many of them Strings; swapping two same-typed
	 * arguments still compiles.
	 */
	int updateChecklistItem( String inspectionItemName, String inspectionItemType, Number executionOrder, String status, String cdcRequiredFlag,
			String userName, String inspectionMethod, String unitOfMeasure, String resultId, String certificate, String trueSkipToInspectionItemId,
			String falseSkipToInspectionItemId, String skipToInspectionItemId, String targetValue, String lowerLimit, String upperLimit, Date oboleteDate,
			Number obsoleteCount, Number insectionItemGrouping, String notes, String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3, String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6,
			String ucfCheckListIIVch7, String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11, String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3, String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1,
			Number ucfCheckListIINum2, Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3,
			String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2, String dataCollectionType, String templateFileId, String skillCategory );

	/**
	 * Takes only the step keys, so it answers whether the step holds any checklist item.
	 */
	boolean selectAnyCheckListItemExists( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId );

	/**
	 * An execute rule is addressed by the four item keys plus a PO clause; the insert, update and
	 * deletes below take those keys in different positions.
	 */
	boolean selectPoClauseExists( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause );

	/**
	 * The keys and PO clause come first, then the clause description, question action and user.
	 */
	void insertChecklistExecuteRules( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause,
			String poClauseDescription, String questionAction, String userName );

	/**
	 * Here the new questionAction and userName lead and the keys follow, with poClauseDescription
	 * last; since all but the revision are Strings, a call written in the insert's order still
	 * compiles.
	 */
	int updateChecklistExecuteRules( String questionAction, String userName, String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String poClause, String poClauseDescription );

	/**
	 * The execute-rule deletes take fewer keys in turn: this one goes down to the PO clause, the
	 * overload below down to the item, and deleteChecklistExecuteRule down to the step.
	 */
	int deleteChecklistExecuteRules( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId,
			String poClause );

	int deleteChecklistExecuteRules( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId );

	int deleteChecklistExecuteRule( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId );

	/**
	 * Shares its parameter list with the eight-argument updateChecklistItem below, so only the
	 * method name tells the two calls apart.
	 */
	int updateChecklistRelatedItem( String userName, String cdcRequiredFlag, Number exeOrder, String notes,
			String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

	int updateChecklistItem( String userName, String cdcRequiredFlag, Number exeOrder, String notes,
			String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

	/**
	 * Takes the item id, where deleteChecklistItems stops at the step.
	 */
	int deleteChecklistItem( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

	/**
	 * Removes every checklist item of the inspection step inspectionStepId in the given plan
	 * revision.
	 */
	int deleteChecklistItems( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId );

	Map selectGoToQuestions( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName );

	List selectInspectionChecklistItem( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId );

	/**
	 * Takes only the step keys, like selectInspectionChecklistItem, and both return a raw List.
	 */
	List selectVerificationDefInspectionItems( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId );

	String selectInspectionItemType( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

	List selectSubordinateVerificationItems( String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId );

}
