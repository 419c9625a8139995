package com.alvotor.solumina.sfqa.application;

import java.util.Date;
import java.util.List;

public interface IInvestigationOrderExecution
{
	/**
	 * Shortest overload: only identifies the checklist item and attribute, with no captured data
	 * or object bytes.
	 */
	void completeChecklistItemDatCol(String p_UserID,String p_CreateInvestigationOrder,String p_Product,String p_LoggedAlarm,Number p_InvestigationOrderNbr,String p_InvestigationOrderHeadHeadStep,String p_InvestigationOrderStep,String p_InvestigationOrderItem,String p_Attribute);
	/**
	 * Adds the data source, data type and raw object bytes to the short form; callers that attach
	 * a file or image use this form.
	 */
	void completeChecklistItemDatCol(String p_UserID,String p_CreateInvestigationOrder,String p_Product,String p_LoggedAlarm,Number p_InvestigationOrderNbr,String p_InvestigationOrderHeadHeadStep,String p_InvestigationOrderStep,String p_InvestigationOrderItem,String p_Attribute,String p_DataSource,String p_DataType,byte[] p_ObjectData);
	/**
	 * Full form: every measurement, spec limit, control limit, date and requirement flag is passed
	 * positionally, so argument order must match exactly. Several neighbouring parameters share a
	 * type (five actuals, several Number limits), so a swap still compiles.
	 */
	void completeChecklistItemDatCol(String p_UserID,String p_CreateInvestigationOrder,String p_Product,String p_LoggedAlarm,Number p_InvestigationOrderNbr,String p_InvestigationOrderHeadHeadStep,String p_InvestigationOrderStep,String p_InvestigationOrderItem,String p_Attribute,String p_DataSource,String p_DataType,byte[] p_ObjectData,String p_DataCollectionValues,String p_ToEmail,String p_CCEmail,String p_Subject,String p_Message,String p_Device,String p_UOM,String p_GaugeID,String p_Actual1,String p_Actual2,String p_Actual3,String p_Actual4,String p_Actual5,String p_XBar,String p_Range,Number p_MinSpec,Number p_MaxSpec,Number p_Target,Number p_LowerCL,Number p_UpperCL,Date p_StartDate,Date p_EndDate,Date p_CheckoutExpiration,Date p_TLSValidation,Date p_Config,String p_SPCEnabled,String p_SPCOverride,String p_LotRequired,String p_LotOverride,String p_EmployeeRequired,String p_Employee,String p_MachineRequired,String p_Machine,String p_WorkCenterRequired,String p_MultiSampleRequired);		
	void completeVerificationCheckListStep(String p_UserID,String p_Invoke,String p_VerificationStep);
	void closeVerificationStep(String p_UserID,String p_Invoke,String p_HeadStep);
	void completeCAInvestigationOrder(String p_UserID);
	void closeCAInvestigationOrder(String p_UserID,String p_CloseInvestigationOrder);
	void executeVerificationItemDCPre(String p_UserID,String p_ExecutedVerificationItem,String p_Product,Number p_InvestigationOrderNbr,String p_InvestigationOrderHeadHeadStep,Number p_InvestigationOrderStep,String p_InvestigationOrderItem);
	/**
	 * Carries both a String object-data value and a byte array of object bytes; the two are
	 * separate parameters and neither replaces the other.
	 */
	void executeCAInvestigationOrderItemDataCollection(String p_UserID,String p_ExecutedCAInvestigationOrderItem,String p_Product,String p_LoggedAlarm,Number p_InvestigationOrderNbr,String p_InvestigationOrderHeadHeadStep,String p_InvestigationOrderStep,String p_InvestigationOrderItem,Number p_MinSpec,Number p_MaxSpec,String p_Attribute,String p_DataSource,String p_ObjectData,String p_DataCollectionValues,String p_ToEmail,String p_CCEmail,String p_Subject,String p_Message,String p_Device,Number p_SampleSize,String p_UOM,String p_Actual1,byte[] p_ObjectBytes);
	/**
	 * Extends the shorter overload, keeping its first twenty-three parameters in the same order
	 * and appending further actuals, statistics, limits, dates and flags after the object bytes.
	 */
	void executeCAInvestigationOrderItemDataCollection(String p_UserID,String p_ExecutedCAInvestigationOrderItem,String p_Product,String p_LoggedAlarm,Number p_InvestigationOrderNbr,String p_InvestigationOrderHeadHeadStep,String p_InvestigationOrderStep,String p_InvestigationOrderItem,Number p_MinSpec,Number p_MaxSpec,String p_Attribute,String p_DataSource,String p_ObjectData,String p_DataCollectionValues,String p_ToEmail,String p_CCEmail,String p_Subject,String p_Message,String p_Device,Number p_SampleSize,String p_UOM,String p_Actual1,byte[] p_ObjectBytes,String p_Actual2,String p_Actual3,String p_Actual4,String p_Actual5,String p_XBar,String p_Range,String p_GaugeID,String p_Actual6,String p_Actual7,String p_Actual8,String p_Actual9,String p_Actual10,String p_StdDev,String p_Mean,String p_Comments,Number p_LowerCL,Number p_UpperCL,Number p_Target,Number p_SampleMin,Number p_SampleMax,Date p_StartDate,Date p_EndDate,Date p_VerifyExpirationDate,Date p_CheckoutExpiration,Date p_TLSValidation,String p_SPCEnabled,String p_SPCOverride,String p_LotRequired,String p_LotOverride,String p_EmployeeRequired,String p_Employee,String p_MachineRequired,String p_Machine,String p_WorkCenterRequired,String p_MultiSampleRequired);
	/**
	 * Item status and discrepancy indicator are Numbers, while classification and verification
	 * method are Strings.
	 */
	void completeCAInvestigationOrderItem(String p_UserID,String p_ExecutedCAInvestigationOrderItem,String p_CompleteInvestigationOrderItem,String p_InvestigationOrderItem,Number p_InvestigationItemStatus,String p_VerificationMethod,Number p_IsDiscrepancyRgsn,String p_Classification);
	void completeVerificationStep(String p_UserID,String p_CompleteVerificationStep,String p_Product,String p_LoggedAlarm,Number p_InvestigationOrderNbr);
	void activateInspectionOrderStep(String p_UserID,String p_Invoke);
	void nextCAInvestigationOrderTask(String p_UserID,String p_NextCAInvestigationOrderTask);
	/**
	 * Is-next-activity is a Number flag passed alongside the next-activity name, not a boolean.
	 */
	void executeNextVerificationtionItemDCPre(String p_UserID,String p_NextActivityVerificationItem,Number p_IsNextActivity,String p_NextActivity,String p_Signature);
	void activateInspectionOrderStepPre(String p_UserID,String p_Invoke);
	void skipCAInvestigationOrderStepPre(String p_UserID,String p_Invoke);
	/**
	 * Takes the same next-activity pair as the next-item call, so a skip can also name where
	 * execution continues.
	 */
	void skipCAInvestigationOrderVerificationStep(String p_UserID,String p_Invoke,Number p_IsNextActivity,String p_NextActivity);
	void forceCloseCAInvestigationOrderStepPre(String p_UserID,String p_Invoke);
	/**
	 * Unlike the pre-check, this needs product, logged alarm and head step to close the step.
	 */
	void forceCloseCAInvestigationOrderStep(String p_UserID,String p_Invoke,String p_Product,String p_LoggedAlarm,String p_InspectionOrderHeadHeadStep);
	void excludeCAInvestigationOrderStepPre(String p_UserID,String p_Invoke,String p_ExcludeType,String p_Reason);
	/**
	 * Repeats the exclude type and reason given to the pre-check, plus the head step being
	 * excluded.
	 */
	void excludeCAInvestigationOrderStep(String p_UserID,String p_Invoke,String p_ExcludeType,String p_Reason,String p_InspectionHeadStep);
	/**
	 * Returns a raw List; element type is not fixed by the signature.
	 */
	List displayInvestigationOrderResult(String p_UserID,String p_Invoke);
}
