/*
 * Declares the approve, reject, process and cancel actions for a verify rework hold task, each
 * tied to a user id. The first three take the same long run of alarm, product, limit, date and
 * status parameters. The order of the trailing parameters differs between them, so a caller cannot
 * reuse one argument list for another. All four return void.
 */
package com.alvotor.solumina.sfqa.application;

import java.util.Date;

public interface IVerifyReworkHoldApproval
{
	/**
	 * The second parameter names the approval task. The shared parameters run from p_Product to
	 * p_EnteredValue, then p_SourceScreen, p_ScreenCommand and p_ProductNumber close the list.
	 * This method has no p_Product_ or p_Comment_.
	 */
	void approveOrRejectVerifyReworkHold(String p_UserID,String p_VerifyReworkHoldApprovalTask,String p_Product,String p_LoggedAlarm,String p_ProductSL,String p_AutoCreateInvestigation,String p_Quantity,String p_Target,String p_LowerCL,String p_UpperCL,String p_UOM,String p_RadioButton,String p_Comment,String p_UserAction,String p_Note,String p_Activity,String p_SourceApplication,String p_ProcessObject,String p_Alarm,String p_Value,Number p_ArticleKey,Number p_ProductKey,Number p_ProcessFlowKey,Number p_AlarmKey,Number p_AlarmEventKey,String p_AlarmType,String p_AlarmCode,String p_AlarmCodeReason,String p_AlarmStatus,String p_StartType,Date p_StartedDate,Date p_Validated,Date p_Released,Date p_CloseDate,Date p_ReopenDate,String p_CloseUser,String p_ReopenUser,String p_ClosedThisPass,String p_IsInvestigation,String p_Function,String p_Notes,String p_LocalNotes,Number p_QueuePass,Number p_Validation,String p_EquipmentID,Number p_Scrap,String p_LossPriority,String p_CloseUserPriority,String p_ParentAlarmKey,Number p_TreeLevel,Number p_AlarmTypeCategory,Number p_EnteredValue,String p_SourceScreen,String p_ScreenCommand,String p_ProductNumber);
	/**
	 * Same shared prefix through p_EnteredValue, but p_Product_ and p_Comment_ come before
	 * p_SourceScreen, p_ScreenCommand and p_ProductNumber.
	 */
	void processVerifyReworkHold(String p_UserID,String p_ProcessVerifyReworkHold,String p_Product,String p_LoggedAlarm,String p_ProductSL,String p_AutoCreateInvestigation,String p_Quantity,String p_Target,String p_LowerCL,String p_UpperCL,String p_UOM,String p_RadioButton,String p_Comment,String p_UserAction,String p_Note,String p_Activity,String p_SourceApplication,String p_ProcessObject,String p_Alarm,String p_Value,Number p_ArticleKey,Number p_ProductKey,Number p_ProcessFlowKey,Number p_AlarmKey,Number p_AlarmEventKey,String p_AlarmType,String p_AlarmCode,String p_AlarmCodeReason,String p_AlarmStatus,String p_StartType,Date p_StartedDate,Date p_Validated,Date p_Released,Date p_CloseDate,Date p_ReopenDate,String p_CloseUser,String p_ReopenUser,String p_ClosedThisPass,String p_IsInvestigation,String p_Function,String p_Notes,String p_LocalNotes,Number p_QueuePass,Number p_Validation,String p_EquipmentID,Number p_Scrap,String p_LossPriority,String p_CloseUserPriority,String p_ParentAlarmKey,Number p_TreeLevel,Number p_AlarmTypeCategory,Number p_EnteredValue,String p_Product_,String p_Comment_,String p_SourceScreen,String p_ScreenCommand,String p_ProductNumber);
	/**
	 * After p_EnteredValue it keeps the order of approveOrRejectVerifyReworkHold, p_SourceScreen,
	 * p_ScreenCommand, p_ProductNumber, then appends p_RejectComment, p_Product_, p_Comment_,
	 * p_RejectReason, p_RejectCode and p_Signature. Here p_Product_ and p_Comment_ come after
	 * p_ProductNumber, not before p_SourceScreen as in processVerifyReworkHold.
	 */
	void processRejectVerifyReworkHold(String p_UserID,String p_RejectVerifyReworkHoldTask,String p_Product,String p_LoggedAlarm,String p_ProductSL,String p_AutoCreateInvestigation,String p_Quantity,String p_Target,String p_LowerCL,String p_UpperCL,String p_UOM,String p_RadioButton,String p_Comment,String p_UserAction,String p_Note,String p_Activity,String p_SourceApplication,String p_ProcessObject,String p_Alarm,String p_Value,Number p_ArticleKey,Number p_ProductKey,Number p_ProcessFlowKey,Number p_AlarmKey,Number p_AlarmEventKey,String p_AlarmType,String p_AlarmCode,String p_AlarmCodeReason,String p_AlarmStatus,String p_StartType,Date p_StartedDate,Date p_Validated,Date p_Released,Date p_CloseDate,Date p_ReopenDate,String p_CloseUser,String p_ReopenUser,String p_ClosedThisPass,String p_IsInvestigation,String p_Function,String p_Notes,String p_LocalNotes,Number p_QueuePass,Number p_Validation,String p_EquipmentID,Number p_Scrap,String p_LossPriority,String p_CloseUserPriority,String p_ParentAlarmKey,Number p_TreeLevel,Number p_AlarmTypeCategory,Number p_EnteredValue,String p_SourceScreen,String p_ScreenCommand,String p_ProductNumber,String p_RejectComment,String p_Product_,String p_Comment_,String p_RejectReason,String p_RejectCode,String p_Signature);
	/**
	 * Needs only the user id and the cancel task, none of the alarm or product data.
	 */
	void cancelRejectVerifyReworkHold(String p_UserID,String p_CancelRejectReworkHoldTask);
}
