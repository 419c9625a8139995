package com.alvotor.solumina.sfrpt.application;

public interface IDataCollection
{
	/**
	 * Overloads differ by whether a user is passed or machine type replaces product, process flow
	 * and step.
	 */
	void calculateXbarRbar(String p_Product,String p_ProcessFlow,String p_Step);
	void calculateXbarRbar(String p_User,String p_Product,String p_ProcessFlow,String p_Step);
	void calculateXbarRbar(String p_User,String p_MachineType);
}
