package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for data collection variables. 
 */
public interface ICDCVariableDao {
	
	/**
	 * Organization id is a String in this interface but a Number in several methods below; pass
	 * the declared type.
	 */
	boolean selectVariableExists(String organizationId, String orderId);
	
	void insertDataCollectionVariable(String associationId, String organizationId, String variableName, String variableDescription, String variableType, String sessionUserId);

	boolean selectConstantReferenceExists(String organizationId, String orderId);

	/**
	 * The two updateDataCollectionVariable overloads differ by argument count, and their String
	 * parameters are easy to swap.
	 */
	int updateDataCollectionVariable(String organId, String variableId,	String modifiedBy, String description, String updatedBy);

	int updateDataCollectionVariable(String organizationId, String varibaleId, String variableDescription);

	List DCVariableSelect(String organizationId);
	
	void deleteDataCollectionVariable( String organizationId, String orderId);

	void insertStepDataCollectionFormulaDescription(String orderId, Number orderRevision, Number stepNumber, Number revision, String user, String type,Number timestamp, String updatedBy, String organizationId);

	void insertStepDataCollectionFormulaVariable(String orderId, Number orderRevision, Number stepNumber, Number revision, String user, String type,Number timestamp, String variableId, String variableOrganId, String createdBy, String organizationId);

	/**
	 * Both formula deletes take a top order and a top subject or timestamp in addition to the
	 * local keys.
	 */
	void deleteStepDataCollectionFormulaDescription(String orderNumber, Number plantId, Number orderRevision, Number subjectId, String dataCollectionNumber, String topOrder, Number subjectIdtop);

	void deleteStepDataCollectionFormulaVariable(String orderNumber, Number plantId, Number orderRevision, Number subjectId, String operationType, String orderNumberTop, Number timeStamp);

	/**
	 * The last parameter is a Number organization id, while the variable organization is a String.
	 */
	int updateStepDataCollectionFormulaDescription(String orderId, Number orderRevision, Number revision, Number subjectId, String type, String updatedBy,
			Number timestamp, String variableId, String variableOrganId, String createdBy, Number DCVariableOrganId);

	boolean checkUseRangeAndExecutionOrderExists(String orderId, Number revision, Number stepId, Number dataCollectionId,String variableId, String assignTypeDestination, Number organId	);

	String selectUomFormat(String uom);

	/**
	 * The eight-argument overload adds execution order and user name to the six-argument one
	 * further down.
	 */
	boolean selectDataCollectionFormulaVariableAlreadyExists(String orderId, Number revisionId, Number stepRevisionId, Number stepNumber, String objectType, String stepId, Number executionOrder, String userName);

	void unassignStepDataCollectionFormulaVariable( String topOrder, Number orderRevision, Number subjectId, Number stepNum, String orderNumberTop, String blockId, Number executionOrder, String variableId, String variableOrganId);

	Map selectConstantValueAndFormat(String orderNumber, String dataCollectionNumber);

	String selectCDCFormulaVariableTestValue(String orderNumber, Number plantId, Number orderRevision, Number subjectId, String dataCollectionNumber, String topOrder, Number subjectIdtop, String variableId);

	int updateStepDataCollection(String planId, Number revision, Number organId, Number subjectId, String seqNumber, String implDate, String updatedBy	);

	boolean selectVariableInPlanExists(String planId, Number operationNumber, Number tableId, Number organId, String variableName);

	List selectCDCUseRangesAndFormulas(String planNumber, Number revisionNo, Number subjectId, Number organId, String type, String orderNumberTop, String variableId	);

	boolean selectCDCFormulaVaribleInFormulaExists(String planId, Number revisionNo, Number subjectId, Number organId, String organizationId, String variableId);

	List selectPlanCDC(String orderNumber, Number operationId, Number operationRevisionNo,	Number stepRevisionNo,String orderNumberTop	);

	boolean selectDataCollectionFormulaVariableAlreadyExists(String orderId, Number revisionId, Number stepRevisionId, Number stepNumber, String objectType, String stepId	);

	String selectExternalFlag(String planId,Number revisionNo, Number subjectId, Number organId, String orderNumberTop, String planNumber, Number id	);

	List selectVariableList(String orderNumber, Number plantId, Number operationId, Number subjectId, String orderNumberTop, String type, Number typeId	);

	Map<String, Object> selectPlanOperationFormulaInfo(String planOrderTask, Number userAccountId, Number siteId, Number organizationId, String operationNumber, String locationId, Number stepNumber);

	String selectDataCollectionType(String planId, Number revisionNo, Number subjectId, Number stepId, String organizationId	);

	String selectBlockId(String organizationId, Number revisionNo, Number subjectId, Number sequenceNo, String editChangesForAllRevisionsFlag);

	boolean checkVariableIsConstant(String organizationId, String variableId);

	String selectDataCollectionUom(String variableId, String organizationId);

	/**
	 * The eleven-argument update replaces an old variable id with a new one at a given execution
	 * order; here the organization id is a String.
	 */
	int updateStepDataCollectionFormulaVariable(String blockId, Number revisionNo, Number subjectId, Number stepId, String organizationId, String oldVariableId, Number executionOrder,
			String newVariableId, String sessionUserId, String variableOrganId, String CDCOrganId);

	/**
	 * Takes the order number as a Number and the block id as a String, unlike other methods.
	 */
	int updateStepDataCollectionFormulaVariable(String modifiedBy, Number parentStepNumber,	String parentStepId, Number parentStepRevision, Number orderNumber, Number orderRevision,	String objectType, String blockId, Number sequenceNumber);

	boolean isVariableObsolete(String organizationId, String associationId);

	boolean checkDataCollectionIsCDC(String orderId, Number orderRevision, Number stepNumber, Number stepRevision, String stepId, String organizationId	);

	Map selectDataCollectionInformationMapInPlan(String blockId, Number revisionNo, Number subjectId, Number organId, String useOfVariable, Number sourceOrderId,Number sourceStepId, Number sourceRevision	);

	/**
	 * The edit-changes-for-all-revisions flag comes first, and the sequence number is a String.
	 */
	int updateStepDataCollectionDecimalDigit(String editChangesForAllRevisionsFlag, Number revisionNo, Number subjectId, Number organId, String sequenceNo,	Number sourceOrderId);

	Map selectNumberDecimalDigits(String planId,Number planRevision, Number organizationId, Number plantId, String blockId	);

	List selectCDCVariable(String planId, Number revisionNo, Number subjectId, Number organId, String associationType, String associationOrgId, Number associationId	);

	List selectCDCVariableForLookUp(String planId, Number revisionNo, Number subjectId, Number organId, String variableType	);

	List<Map<String, Object>> selectPlanCDCFormulaInfo(String planId, Number revisionNo, Number subjectId, Number organId, String sourceOrderId);

	/**
	 * Overload of the two-argument selectDataCollectionUom that looks the unit up by plan keys
	 * instead of by variable.
	 */
	String selectDataCollectionUom(String planId, Number revisionNo, Number subjectId, Number organId, String sequenceNo);

	List selectStandardOperationInformationUsingStepInfo(String orderId, Number orderRevision, Number locationId, Number revision	);
}
