/*
 * Declares existence checks, copy inserts, default task group inserts and updates over order
 * subject and operation subject rows, each scoped by an order. The update methods return int while
 * the inserts return void.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;

/**
 The data access interface for the SFWID_SUBJECT table. 
 */
public interface ISfwidSubjectDao 
{
	/**
	 * True when the order has the subject with subjectNumber.
	 */
	boolean selectOrderSubjectExists(String orderId,Number subjectNumber);

	void insertCopyOrderSubjects(String copyOrderId,String orderId, Number sequence, String subjectType, String subjectTitle, String displayFlag, String createBy,String modifiedBy);
	
	void insertDefaultTaskGroup(String orderId);

	/**
	 * Takes the same orderId as insertDefaultTaskGroup plus an operationKey.
	 */
	void insertDefaultTaskGroupOperation(String orderId,Number operationKey);

	void insertCopyOperationSubjects(String copyorderId,String orderId,Number revision,Number parentStepNumber,Number operationNumber,Number sequence,String objectType, String workCenter,String locationCode,String modifiedBy, String createBy);

	/**
	 * includedFlag comes first, the key (orderId, subjectNumber) sits in the middle, and notes
	 * comes last. All arguments are positional, so check the order when calling.
	 */
	int updateOrderSubject(String includedFlag,String alterationId, String discrepancyId,Number discrepancyLineNumber, String orderId, Number subjectNumber,  String notes );
	
	int updateOperationOptionalFlag(String orderId, String orderSubjectId, Number orderRevision	, Number plantId);
	
	/**
	 * Same as updateOperationOptionalFlag with an extra objectType String before orderSubjectId.
	 */
	int updateOperationIncludedFlag(String orderId, String objectType, String orderSubjectId, Number orderRevision	, Number plantId);

	int updateOrderSubjectDiscrepancyId(String discrepancyId, Number discrepancyLineNumber, String orderId);

	int updateOperSubjectDiscrepancyId(String discrepancyId, Number discrepancyLineNumber, String orderId);
	
	List selectOperationsBelongToSubjectOnHold(String orderId);

	/**
	 * parentStepNumber is a String here, though insertCopyOperationSubjects takes it as a Number.
	 */
	int updateOperationSubject(String orderNumber, String parentStepNumber, Number parentStepRevision, Number accountId);
}
