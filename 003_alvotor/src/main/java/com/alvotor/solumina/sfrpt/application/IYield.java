package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;

public interface IYield
{
	void invokeYield(String p_GroupByType,String p_TestDetails,String p_BreakdownByLot,String p_Product,String p_ProcessFlow,Date p_StartDate,Date p_EndDate,String p_TestedTypes,String p_CapabilityBraches);
	/**
	 * All dates are Strings here, unlike the Date range in the invoke call.
	 */
	List getYieldTotals(String p_ActualStartDateFrom,String p_ActualStartDateTo,String p_DateReceived,String p_ReceviedDateFrom,String p_Product);
	/**
	 * Takes a received-to date that the category query below does not.
	 */
	List getTestOperation(String p_PartID,String p_OperationNumber,String p_EnglishContent,String p_Product,String p_ProcessFlow,String p_ActualStartDateFrom,String p_ActualStartDateTo,String p_DateReceived,String p_ReceviedDateFrom,String p_ReceivedDateTo);
	List getTestCategory(String p_PartID,String p_OperationNumber,String p_EnglishContent,String p_Product,String p_ProcessFlow,String p_ActualStartDateFrom,String p_ActualStartDateTo,String p_DateReceived,String p_ReceviedDateFrom);
}
