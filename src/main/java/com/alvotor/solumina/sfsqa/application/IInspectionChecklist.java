package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;

/**
 * Service for checklist steps of an inspection plan: checklist items and the items that follow
 * each answer (true, false, skip).
 */
public interface IInspectionChecklist {

	/**
	 * This method deles the checklist items.
	 */
	void deleteChecklistItems(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId);

	/**
	 * This method shows the insert checklist window.
	 */
	void insertChecklistItemPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inpectionStepName, String inspectionItemName, String format, Number exeOrder, String optionalFlag,
			String inspectionItemDesc);

	/**
	 * This method inserts the checklist item
	 */
	void insertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate);

	/**
	 * This method inserts the checklist item
	 */
	void insertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String expectedResultType);

	/**
	 * This method inserts the checklist item
	 */
	void insertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String expectedResultType, String trueExpectedResultType, String falseExpectedResultType,
			String skipExpectedResultType);

	/**
	 * This method inserts the checklist item
	 */
	void insertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String format, String trueFormat, String falseFormat, String skipFormat, String ucfCheckListIIVch1,
			String ucfCheckListIIVch2, String ucfCheckListIIVch3, String ucfCheckListIIVch4,
			String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10,
			String ucfCheckListIIVch11, String ucfCheckListIIVch12, String ucfCheckListIIVch13,
			String ucfCheckListIIVch14, String ucfCheckListIIVch15, Date ucfCheckListIIDate1,
			Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4, Date ucfCheckListIIDate5,
			String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1,
			Number ucfCheckListIINum2, Number ucfCheckListIINum3, Number ucfCheckListIINum4,
			Number ucfCheckListIINum5, String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2,
			String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2);

	/**
	 * This method show update checklist page
	 */
	void updateChecklistItemPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionItemId, String inspectionItemName, Number exeOrder,
			Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String optionalFlag, String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag,
			String notes, String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String expectedResultType);

	/**
	 * This method show update checklist page
	 */
	void updateChecklistItemPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionItemId, String inspectionItemName, Number exeOrder,
			Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String optionalFlag, String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag,
			String notes, String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String expectedResultType, String trueExpectedResultType, String falseExpectedResultType,
			String skipExpectedResultType);

	/**
	 * This method show update checklist page
	 */
	void updateChecklistItemPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionItemId, String inspectionItemName, Number exeOrder,
			Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String optionalFlag, String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag,
			String notes, String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String format, String trueFormat, String falseFormat, String skipFormat, String ucfCheckListIIVch1,
			String ucfCheckListIIVch2, String ucfCheckListIIVch3, String ucfCheckListIIVch4,
			String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10,
			String ucfCheckListIIVch11, String ucfCheckListIIVch12, String ucfCheckListIIVch13,
			String ucfCheckListIIVch14, String ucfCheckListIIVch15, Date ucfCheckListIIDate1,
			Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4, Date ucfCheckListIIDate5,
			String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1,
			Number ucfCheckListIINum2, Number ucfCheckListIINum3, Number ucfCheckListIINum4,
			Number ucfCheckListIINum5, String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2,
			String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2);

	/**
	 * This method updates checklist item
	 */
	void updateChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate);

	/**
	 * This method updates checklist item
	 */
	void updateChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String expectedResultType);

	/**
	 * This method updates checklist item
	 */
	void updateChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String expectedResultType, String trueExpectedResultType, String falseExpectedResultType,
			String skipExpectedResultType);

	/**
	 * This method updates checklist item
	 */
	void updateChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag, String notes,
			String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo, String rejectValue, String certificate,
			String format, String trueFormat, String falseFormat, String skipFormat, String ucfCheckListIIVch1,
			String ucfCheckListIIVch2, String ucfCheckListIIVch3, String ucfCheckListIIVch4,
			String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10,
			String ucfCheckListIIVch11, String ucfCheckListIIVch12, String ucfCheckListIIVch13,
			String ucfCheckListIIVch14, String ucfCheckListIIVch15, Date ucfCheckListIIDate1,
			Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4, Date ucfCheckListIIDate5,
			String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1,
			Number ucfCheckListIINum2, Number ucfCheckListIINum3, Number ucfCheckListIINum4,
			Number ucfCheckListIINum5, String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2,
			String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2);

	/**
	 * This method inserts checklist execution rule for given filed values.
	 */
	void insertChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String poClause, String poClauseDescription,
			String questionAction);

	/**
	 * This method updates checklist execution rule for given filed values.
	 */
	void updateChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String poClause, String poClauseDescription,
			String questionAction);

	/**
	 * This method deletes the checklist execution rules for given field values.
	 */
	void deleteChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String poClause);

	/**
	 * This method selects the inspection checklist item
	 */
	List selectInspectionChecklistItem(String inspectionPlanId, Number inspectionPlanRev,
			String inspectionStepId);

	/**
	 * This method selects the verification definition inspection items
	 */
	List selectVerificationDefInspectionItems(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId);

}
