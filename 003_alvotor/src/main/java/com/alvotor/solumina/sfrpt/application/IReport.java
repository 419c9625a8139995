package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IReport
{
	Map getReportDefinition();
	void insertReportType(String p_CreateRunType,String p_ReportName,String p_Enable);
	void updateReportType(String p_ReportName,String p_UpdateRunType,String p_Enable);
	void deleteReportType(String p_DeleteRunType);
	/**
	 * Input date and type arrive as Strings; the substitute date is used with the Date array
	 * argument.
	 */
	Date adjustDate(String p_InputDate,String p_InputType,Date p_SubstituteDate,Date[] p_Date);
	/**
	 * Previous date is passed as a String together with current, entry and exit operation numbers.
	 */
	List getReportPlanHeader(String p_PreviousDatets,Number p_CurrentOper,Number p_EntryOper,Number p_ExitOper);
	List selectReportPlanTitleText(String p_Step,Number p_CurrentOper,String p_Lang);
	/**
	 * Operation and step positions are Numbers; language is last.
	 */
	List selectReportPlanOperQAText(String p_Cont,Number p_CurrentOper,Number p_SeqNbr_,Number p_CurrentStep,Number p_LastOper,Number p_FirstOper,String p_Lang);
	List selectReportPlanOperPlanningText(String p_Cont,Number p_CurrentOper,Number p_SeqNbr_,Number p_CurrentStep,Number p_LastOper,Number p_FirstOper,String p_Lang);
	/**
	 * Same as the overload above with a trailing delimiter.
	 */
	List selectReportPlanOperPlanningText(String p_Cont,Number p_CurrentOper,Number p_SeqNbr_,Number p_CurrentStep,Number p_LastOper,Number p_FirstOper,String p_Lang,String p_Delim);
	List selectReportPlanStepText(String p_Cont,Number p_CurrentOper,Number p_CurrentStep,Number p_SeqNbr_,Number p_LastOper,Number p_FirstOper,Number p_Validations,String p_Lang);
	/**
	 * Adds a delimiter, but placed before the language argument, unlike the planning-text overload
	 * where it comes last.
	 */
	List selectReportPlanStepText(String p_Cont,Number p_CurrentOper,Number p_CurrentStep,Number p_SeqNbr_,Number p_LastOper,Number p_FirstOper,Number p_Validations,String p_Delim,String p_Lang);
	List selectReportOrderTitleText(String p_BuyerCode,String p_Lang);
	List selectReportOrderOperationaAndStepText(String p_Cont,Number p_CurrentOper,Number p_CurrentStep,String p_Lang);
	List selectReportCAText(String p_Lang);
}
