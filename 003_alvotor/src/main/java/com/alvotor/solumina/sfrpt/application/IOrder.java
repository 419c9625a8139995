package com.alvotor.solumina.sfrpt.application;

public interface IOrder
{
	/**
	 * Both chart calls take the same four keys; neither returns a value.
	 */
	void getXbarRbarChart(String p_Product,String p_ProcessFlow,String p_Step,String p_Sublot);
	void getDualXbarRbarChart(String p_Product,String p_ProcessFlow,String p_Step,String p_Sublot);
}
