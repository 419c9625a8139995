/*
 * Declares reads, inserts, updates and deletes over subject, subject-operation, subject-part and
 * node rows. Most methods are keyed either by a plan (planId with version, revision and
 * alteration, or with an update number) or by an order (orderId). Many come as overload pairs
 * whose source is a plan in one and an order in the other, and the argument types select the
 * variant. Return types mix raw List and Map with typed List<Map<String, Object>>.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for the SFPL_SUBJECT table. 
 */
public interface ISfplSubjectDao 
{
	/**
	 * Returns a raw List, so element types are unchecked. The four trailing keys are all Number,
	 * so a swapped argument still compiles.
	 */
	List selectSubjectNumber(String planId,Number planRevision,Number operationKey,Number operUpdtNo );

	List selectUnlinkedOperations(String orderId);

	/**
	 * Filters by plan version and alterations instead of operUpdtNo and returns typed rows, unlike
	 * the four-key overload above, which returns a raw List.
	 */
	List<Map<String, Object>> selectSubjectNumber(String planId,Number planRevision,Number planVersion,Number planAlterations,Number operationKey);
	
	/**
	 * planRevision comes before planVersion here, the reverse of selectTaskGroupNumberExists. Both
	 * are Number, so a swap compiles silently. subjectNumbers is a single String, not the Number[]
	 * that selectTaskGroupOperations takes.
	 */
	List<Map<String, Object>> selectDistinctBuildItemType(String planId,Number planRevision, Number planVersion, Number planAlteration,String subjectNumbers);

	/**
	 * Takes partNumber and partChange as Strings where the four-argument form at the top takes two
	 * Numbers, and the compiler picks the overload by those types.
	 */
	List selectSubjectNumber(String planId,Number planRevision,String partNumber,String partChange);

	boolean selectTaskGroupNumberExists(Number subjectNumber,String planId,Number planVersion,Number planRevision,Number planAlteration);

	/**
	 * Order-keyed counterpart of the plan-keyed check above; the same pairing repeats for
	 * selectNextTaskGroupNumber and selectTaskGroupOperations.
	 */
	boolean selectTaskGroupNumberExists(Number subjectNumber,String orderId);

	/**
	 * Returns a Number, the type the subjectNumber parameters of the insert methods take.
	 */
	Number selectNextTaskGroupNumber(String planId,Number planVersion,Number planRevision,Number planAlteration);

	Number selectNextTaskGroupNumber(String orderId);

	/**
	 * Turns the four-part plan key into one Number, the form that planUpdateNumber parameters such
	 * as those of insertPlanSubjectOperation and selectPlanSubjects take.
	 */
	Number selectPlanUpdateNumber(String planId,Number planVersion,Number planRevision,Number planAlteration);
	
	List<Map<String, Object>> selectTaskGroupOperations(String planId, Number planVersion, Number planRevision, Number planAlteration,Number[] subjectNumber);

	boolean selectOperationNumberExists(String operationNumber, String planId,Number planVersion,Number planRevision, Number planAlteration);

	/**
	 * Unlike the plan overload, adds a stepKey and puts the subject array second.
	 */
	List<Map<String, Object>> selectTaskGroupOperations(String orderId, Number[] subjectNumber,Number stepKey);
	
	/**
	 * Several insertPlanSubject overloads take different column sets; argument order differs
	 * between them.
	 */
	void insertPlanSubject( String toPlanId, Number toPlanUpdateNumber, Number toSubjectNumber, Number subjectRevision, String userName, String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber);
	
	/**
	 * Both insertPlanNodes overloads take nine arguments. This one ends with a String
	 * fromNodeNumber and the order-based one ends with a Number stepKey, which is what separates
	 * them at compile time.
	 */
	void insertPlanNodes( String toPlanId, Number toPlanUpdateNumber, String nodeId, String toNodeNumber, String userName, Number operationKey, String fromPlanId, 
			Number fromPlanUpdateNumber, String fromNodeNumber);
	
	Map selectOperationKey(String operationNumber,String planId,Number planVersion,Number planRevision,Number planAlteration);

	/**
	 * Returns a String, the type of the nodeId parameter of insertPlanNodes.
	 */
	String selectNextNodeId();
	
	/**
	 * Ten arguments with the source given as fromOrderId. The twelve-argument overload below takes
	 * fromPlanId instead and adds fromPlanUpdateNumber and fromOperationUpdateNumber.
	 */
	void insertPlanSubjectOperation(String planId,Number planUpdateNumber,Number subjectNumber,Number subjectRevision,Number operationKey,String userName,Number operationUpdateNumber,String fromOrderId,Number fromSubjectNumber,Number fromOperationKey);
	
	void insertPlanSubjectOperation(String planId,Number planUpdateNumber,Number subjectNumber,Number subjectRevision,Number operationKey,String userName,Number operationUpdateNumber,String fromPlanId,Number fromPlanUpdateNumber,Number fromSubjectNumber,Number fromOperationKey,Number fromOperationUpdateNumber);
	
	void insertOrderSubjectOperation(String orderId,Number subjectNumber,Number subjectRevision,Number operationKey,String userName,String obsoleteRecordFlag,String includedFlag,String alterationId,String fromOrderId,Number fromSubjectNumber,Number fromOperationKey);
	
	/**
	 * Unlike the eleven-argument form, which copies from the order fromOrderId, this one copies from
	 * the plan fromPlanId.
	 */
	void insertOrderSubjectOperation(String orderId,Number subjectNumber,Number subjectRevision,Number operationKey,String userName,String obsoleteRecordFlag,String includedFlag,String alterationId,String fromPlanId,Number fromPlanUpdateNumber,Number fromSubjectNumber,Number fromOperationKey,Number fromOperationUpdateNumber);
	
	void insertPlanSubjectParts(String toPlanId,Number toPlanUpdateNumber,Number toSubjectNumber,Number subjectRevision, String userName,String fromPlanId,Number fromPlanUpdateNumber, Number fromSubjectNumber);

	/**
	 * Seven-argument form that targets a plan but takes its source as orderId and
	 * fromSubjectNumber, unlike the eight-argument plan-to-plan form.
	 */
	void insertPlanSubject( String toPlanId, Number toPlanUpdateNumber, Number toSubjectNumber, Number subjectRevision, String userName, String orderId, Number fromSubjectNumber);

	void insertPlanNodes( String toPlanId, Number toPlanUpdateNumber, String nodeId, String toNodeNumber, String userName, Number operationKey, String orderId, Number fromOperationKey, Number stepKey);

	/**
	 * This overload copies the subject from the plan fromPlanId, while the next one copies it from
	 * the order fromOrderId.
	 */
	void insertPlanSubject( String toOrderId, Number toSubjectNumber, Number subjectRevision, String userName, String includedFlag, String standardFlag, String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber, String alterationId);

	void insertPlanSubject( String toOrderId, Number toSubjectNumber, Number subjectRevision, String userName, String includedFlag, String standardFlag, String fromOrderId, Number fromSubjectNumber, String alterationId);

    int updateIncluded(String included, String orderId,Number operationKey, Number stepKey);

	String selectStandardFlag(String orderId, Number subjectNumber);

	Map selectOrderTaskGroup(String orderId, Number subjectNumber);

    int deleteSubjectOperation(String orderId, Number subjectNumber);

    int deleteOrderSubject(String orderId, Number subjectNumber);

	/**
	 * Takes the same three source arguments as the from-side of insertPlanSubjectParts.
	 */
	List selectPlanSubjectParts(String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber);

	List<Map<String, Object>> selectOrderOperations(String orderId);
	
	/**
	 * subjectNumbers is one String here and in the order variant below, so caller and
	 * implementation must agree on how several numbers are packed into it.
	 */
	List<Map<String, Object>> selectPlanSubjects( String planId, Number planUpdateNumber, String subjectNumbers);
	
	List<Map<String, Object>> selectOrderSubjects( String orderId, String subjectNumbers);
}
