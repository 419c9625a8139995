/*
 * Declares the authoring and workflow contract for inspection plans. Most calls key a plan by an
 * inspectionPlanId String together with a Number revision; moveInspectionPlanToWorkPackage uses
 * the plan number instead. Content is built through header-tab updates, part links, step inserts,
 * copies, updates and deletes. launchInspectionPlan, validInspectionPlanMode and
 * runInspectionPlanAssembleText serve the editing view, while completeInspectionPlan and
 * generateInspectionPlanTask work on task ids. Several operations come as overload families whose
 * longer forms add or insert parameters, and because nearly all of these are Strings, an argument
 * one slot off still compiles. updateNextAuditRange is keyed by item and audited supplier location
 * rather than by plan.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.Map;

/**
 * Service for inspection plans: authoring (steps, items, revisions), workflow tasks and the audit
 * range kept per item and supplier.
 */
public interface IInspectionPlan {

	/**
	 * mode and planType are free Strings whose accepted values are set by the implementation.
	 * planType also appears on insertInspectionPlanInspectionStep and
	 * runInspectionPlanAssembleText. launchInNewTab is the one boolean here, and the method
	 * returns nothing, so a launch that cannot proceed can only surface as an exception.
	 */
	void launchInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision, String mode,
			String planType, boolean launchInNewTab);

	/**
	 * This method will move the inspection plan to a different Work package
	 */
	void moveInspectionPlanToWorkPackage(String fromPwpId, String inspectionPlanNumber,
			Number inspectionPlanRevision, String toPwpId);

	/**
	 * This method will move the inspection plan to a different Work package
	 */
	void moveInspectionPlanToWorkPackage(String fromPwpId, String inspectionPlanNumber,
			Number inspectionPlanRevision, String toPwpId, String documentType);

	/**
	 * This method will update an inspection plan header tab
	 */
	void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion,
			String inspectionPlanNumber, String inspectionPlanTitle, String notes);

	/**
	 * This method will update an inspection plan header UDF tab
	 */
	void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion,
			String inspectionPlanNumber, String inspectionPlanTitle, String notes, String ucfInspectionPlanVch1,
			String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
			String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
			String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10,
			String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13,
			String ucfInspectionPlanVch14, String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1,
			Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4,
			Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2,
			Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
			String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
			String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
			String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
			String ucfInspectionPlanVch40002);

	/**
	 * This method will update an inspection plan header UDF Tab
	 */
	void updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevsion,
			String inspectionPlanTitle, String notes, String ucfInspectionPlanVch1, String ucfInspectionPlanVch2,
			String ucfInspectionPlanVch3, String ucfInspectionPlanVch4, String ucfInspectionPlanVch5,
			String ucfInspectionPlanVch6, String ucfInspectionPlanVch7, String ucfInspectionPlanVch8,
			String ucfInspectionPlanVch9, String ucfInspectionPlanVch10, String ucfInspectionPlanVch11,
			String ucfInspectionPlanVch12, String ucfInspectionPlanVch13, String ucfInspectionPlanVch14,
			String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2,
			Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5,
			Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3,
			Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1,
			String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3, String ucfInspectionPlanFlag4,
			String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552,
			String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002);

	/**
	 * This method will insert the inspection plan parts
	 */
	void insertInspectionPlanParts(String inspectionPlanId, String partNumber, String partChange,
			String inspectionType);

	/**
	 * This method will insert the inspection plan parts
	 */
	void insertInspectionPlanParts(String inspectionPlanId, String partNumber, String partChange,
			String inspectionType, Number inspectionPlanRevision);

	/**
	 * This method will update Item master with source or Destination inspection plan.
	 */
	void updateItemMasterSourceOrDestPlanId(String inspectionType, String inspectionPlanId, String userName,
			String itemId, String partNumber, String partChange);

	/**
	 * This method will delete an inspection plan from an Item
	 */
	void deleteInspectionPlanPart(String inspectionPlanId, String itemId, String inspectionPlanType);

	/**
	 * This method will fetch the relevant mode for inspection plan tool
	 */
	String validInspectionPlanMode(String validToolMode, String inspectionPlanId, Number inspectionPlanRevision);

	/**
	 * Assemble step text for the inspection plan
	 */
	Map runInspectionPlanAssembleText(String currentNavLevelFieldName, String inspectionPlanId,
			String inspectionPlanNo, Number inspectionPlanRevision, String planType, String editMode);

	/**
	 * This overload accepts includeInAuditFlag and includeInSkipLotFlag but drops both when it
	 * delegates.
	 */
	void insertInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate, String planType,
			String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002);

	/**
	 * Matches the overload below except that it has no includeComponentInspection, which that one
	 * takes right after planType. Against the overload above, it lacks includeInAuditFlag, which
	 * sits between applySeverityRuleFlag and checkListFlag there, and includeInSkipLotFlag, which
	 * sits between faiOnlyStateFlag and failureFlag. Every flag is a String, so an argument list
	 * moved between overloads without realigning shifts each later value by one slot and still
	 * compiles.
	 */
	void insertInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag, String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag, String allowOverrideFlag, String priority,
			String certificate, String planType, String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002);

	/**
	 * Full insert: checks the create privilege and the step parameters, turns blank flags into "N",
	 * maps the failure-mode label to a one-letter code, and then writes the plan-step row.
	 */
	void insertInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag, String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag, String allowOverrideFlag, String priority,
			String certificate, String planType, String includeComponentInspection,
			String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002);

	/**
	 * deleteInspectionPlanInspectionStep used to delete inspection plan inspection steps.
	 */
	void deleteInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String calledFrom);

	/**
	 * deleteInspectionPlanInspectionStepLdc used to delete a location of an inspection plan
	 * inspection step.
	 */
	void deleteInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String locationId, String departmentId, String centerId);

	/**
	 * updateInspectionPlanStep is used to update inspection plan step.
	 */
	void updateInspectionPlanStep(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String stepNumber, Number executionOrder);

	/**
	 * Complete Inspection Plan
	 */
	void completeInspectionPlan(String taskId, String status);

	/**
	 * Works on task ids and a queueType String rather than on a plan id and revision, like
	 * completeInspectionPlan with its taskId and status. Which plan the tasks belong to must
	 * therefore come from stored task data.
	 */
	void generateInspectionPlanTask(String fromTaskId, String toTaskId, String queueType);

	/**
	 * The source step is named by inspectionStepId under the from plan and revision, and the copy
	 * is given newInspectionStepId under the to plan and revision. Source and target are separate
	 * argument pairs, each made of a String id and a Number revision, so swapping the two pairs
	 * still compiles and would copy in the opposite direction. calledFrom is a free String whose
	 * values the interface does not fix.
	 */
	void copyStepDetails(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String inspectionStepId, String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String calledFrom,
			String newInspectionStepId);

	/**
	 * Update next audit range.
	 */
	void updateNextAuditRange(String itemId, String auditedSupplierCode, String auditedLocationId,
			String auditedDepartmentId, String auditedCenterId, Number daysBetweenAudit, Number randomizationFactor);

}
