package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for work order workflow records; the boolean select methods report whether a
 * matching row exists rather than returning it.
 */
public interface IWorkflowDao {
	public Map selectAlterationTaskAndOrderDescription(String alterationTaskKey);
	
	public boolean selectTextSubvariableExists (String subVariableKey);
	
	public boolean selectDiscrepancyItemExists(String oderKey,String itemNumber);
	
	public boolean selectSerialOperationExists(String itemNumber,String serialNumber);

	public List selectSerialDescription(String orderKey, String serialNumber);
	
	public boolean selectOrderDescriptionExists (String orderKey);

	/**
	 * Returns the number of rows updated, so zero means no order matched the key.
	 */
	public int updateOrderDescription (String orderDescription, String orderKey);

	public boolean selectHoldsExists (String orderKey, String holdKey);

	public List selectHoldId (String orderKey, String holdName, String holdClass);

	public int updateHolds (String orderKey, String holdName, String holdClass, String holdReason);

	/**
	 * Operation numbers and step numbers are passed as Number so callers may supply any numeric
	 * type.
	 */
	public List selectOperationKey (String orderKey,Number operNo, String operKey, String holdClass);

	public List selectStepKey (String orderKey,Number operNo, Number stpNo);

	public int updateOrderNode (String nodeDescription, String orderKey);

	public int updateAlterationDescription (String altDescription, String alterationKey);

	/**
	 * Returns nothing, so any failed check has to surface as an exception rather than a result.
	 */
	public void workFlowValidationAlterationCompleteCheck(String alterationTaskKey, String orderKey, Number operNo, Number stpNo, Number itemNumber, String actorKey);

	public boolean selectOperationDescriptionExists (String orderKey,Number operationNumber, String unitKey);

	public int updateOperationDescription (String operDescription, String orderKey, Number operationNumber, String unitKey);

	public String selectOperationStatus (String orderKey, Number operationNumber, Number stepNumber);

	public List selectSerialInformation (String orderKey);

	/**
	 * Takes both an operation number and an operation key; callers choose which identifies the
	 * operation.
	 */
	public List selectModifiedTextOperationKey(String orderKey,Number operNo, String oper,String operKey);	

	public List selectModifiedTextStepKey(String orderKey,Number operNo, String oper,Number stepNumber);
}
