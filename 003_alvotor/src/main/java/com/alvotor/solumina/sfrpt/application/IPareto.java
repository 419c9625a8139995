package com.alvotor.solumina.sfrpt.application;

import java.util.Date;

public interface IPareto
{
	/**
	 * Failure counts and the inclusion flag are passed as Strings, not numbers.
	 */
	void invokeFailure(String p_GroupByType,String p_Dpm,String p_IncludeFailures,String p_NumberOfFailures,String p_Product,Date p_StartDate,Date p_EndDate,String p_ProcessFlow,String p_MachineOperation);
}
