/*
 * Passes operation deletes straight through to the sfpl IOperation service, with the plan key,
 * operation number and delete-plan flag unchanged. The operation field must be set through
 * setOperation first.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISfplObject;
import com.alvotor.solumina.sfpl.application.IOperation;

/**************************************************
 * Implements methods for SFPL Objects
 **************************************************/
public class SfplObjectImpl implements ISfplObject
{
	/*
	 * SFPL OPERATION
	 */
	private IOperation operation = null;
	
	/**
	 * The deletePlanFlag is passed on unchanged, and its meaning is left to IOperation.
	 */
	public void deleteOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String deletePlanFlag)
	{
		operation.deleteOperation(planId, planVersion, planRevision, planAlterations, operationNumber, deletePlanFlag);
	}

	/**
	 * Until this setter is called, deleteOperation throws a NullPointerException.
	 */
	public void setOperation(IOperation operation)
	{
		this.operation = operation;
	}
}
