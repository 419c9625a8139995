package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;

public interface IUChartPackage
{
	/**
	 * Returns a String result rather than a boolean.
	 */
	String checkSufficientPopulation(String p_Product,String p_ProcessFlow,String p_Entry,Date p_CheckDate,String p_Exit);
	Number getDefectPerUnit(String p_Product,String p_ProcessFlow,String p_SNScrapReason);
	Number getUbar(String p_Product,String p_ProcessFlow,String p_Entry,Date p_CheckDate,String p_Exit);
	/**
	 * Limits computed from a given mean and sample size n.
	 */
	Number getUpperControlLimit(Number p_Ubar,Number p_n);
	Number getLowerControlLimit(Number p_Ubar,Number p_n);
	/**
	 * Limits looked up by product, process flow, date and entry rather than computed from supplied
	 * values.
	 */
	Number getUpperControlLimit(String p_Product,String p_ProcessFlow,Date p_CheckDate,String p_Entry);
	Number getLowerControlLimit(String p_Product,String p_ProcessFlow,Date p_CheckDate,String p_Entry);
	/**
	 * Units and part serial numbers are passed as arrays alongside the lookup keys.
	 */
	Number getUChartValues(String p_Product,String p_ProcessFlow,Date p_CheckDate,String p_Entry,Number[] p_Units,Number[] p_PartSNs);
	void setUChartValues(String p_UserID,Number p_ArticleKey);
	/**
	 * Article key is a String here but a Number in the other overload.
	 */
	void setUChartValues(String p_ArticleKey,Number p_MaxValue,String p_Create);
	/**
	 * The date is passed as a String.
	 */
	void resetUChartValues(String p_Product,String p_ProcessFlow,String p_Step,String p_UserID,String p_Date);
	/**
	 * Max records bounds how many values are cleared.
	 */
	void clearUChartValues(String p_UserID,Number p_MaxRecords);
	List getUChartOperationReport(Number p_OperationKey,String p_OperationQty,String p_PartID,String p_StepID,String p_ProcessFlowID,Date p_DefaultDateTime);
	List getUChartOrderReport(Number p_OperationKey,String p_OperationQty,String p_PartID,String p_StepID,Date p_DefaultDateTime);
}
