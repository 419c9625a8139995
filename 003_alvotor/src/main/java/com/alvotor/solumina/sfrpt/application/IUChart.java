package com.alvotor.solumina.sfrpt.application;

import java.util.Date;

public interface IUChart
{
	/**
	 * Capability breached is a Number, not a boolean.
	 */
	void invokeUChart(String p_SubstituteParameters,String p_SubstituteParameter1,String p_SubstituteParameter2,String p_SubstituteParameter3,Number p_CapabilityBreached);
	void invokeUChart(String p_Product,String p_ProcessFlow,String p_Seq);
	/**
	 * Sets the sample date for one product and process flow.
	 */
	void setSampleDate(String p_Product,String p_ProcessFlow,Date p_sampleDate);
}
