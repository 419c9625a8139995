package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for the SFPL_SUBJECT table. 
 */
public interface ISfplSubjectDao 
{
	/**
	 * Overloads of selectSubjectNumber differ only in parameter count and types, so passing an
	 * Integer where a String is expected picks a different query; match argument types exactly.
	 */
	List selectSubjectNumber(String orderNumber,Number plantId,Number siteId,Number subjectNumber );

	List selectUnlinkedOperations(String orderNumber);

	/**
	 * Adds a revision filter and returns typed rows, unlike the four-key overload above, which
	 * returns a raw List.
	 */
	List<Map<String, Object>> selectSubjectNumber(String orderNumber,Number plantId,Number siteId,Number subjectNumber,Number revision);
	
	List<Map<String, Object>> selectDistinctBuildItemType(String orderNumber,Number plantId, Number siteId, Number subjectNumber,String taskGroupJobType);

	/**
	 * Here the site is passed as a String code, not a numeric id, and subjects are filtered by
	 * type rather than by number.
	 */
	List selectSubjectNumber(String orderId,Number plant,String siteCode,String subjectType);

	/**
	 * The five-argument form takes a task group key, the two-argument form below takes only the
	 * order; pick the overload whose keys the caller actually holds.
	 */
	boolean selectTaskGroupNumberExists(Number taskGroupNumber,String orderNumber,Number taskGroupKey,Number siteId,Number subjectNumber);

	boolean selectTaskGroupNumberExists(Number taskGroupNumber,String orderNumber);

	/**
	 * Returns a Number, so callers must convert it themselves before doing arithmetic on it.
	 */
	Number selectNextTaskGroupNumber(String orderNumber,Number plantId,Number siteId,Number subjectNumber);

	Number selectNextTaskGroupNumber(String orderNumber);

	Number selectPlanUpdateNumber(String orderNumber,Number plantId,Number siteId,Number subjectNumber);
	
	/**
	 * Task group numbers are passed as an array; an empty array is still a valid argument, and
	 * what it selects depends on the query behind this method.
	 */
	List<Map<String, Object>> selectTaskGroupOperations(String orderNumber, Number orderRevPlantId, Number orderRevSiteId, Number subjectNumber,Number[] taskGroupNumbers);

	boolean selectOperationNumberExists(String orderId, String planId,Number revision,Number siteId, Number operationNumber);

	/**
	 * Differs from the overload above in taking subject operation keys as an array plus a single
	 * order operation key.
	 */
	List<Map<String, Object>> selectTaskGroupOperations(String orderNumber, Number[] subjectOperationKey,Number orderOperationKey);
	
	/**
	 * Several insertPlanSubject overloads take different column sets; argument order differs
	 * between them, so passing values positionally can swap the sequence and revision.
	 */
	void insertPlanSubject( String orderId, Number plantId, Number siteId, Number sequence, String subjectType, String subjectTitle, Number subjectId, Number revision);
	
	void insertPlanNodes( String orderId, Number plantId, String nodeId, String nodeType, String parentNodeId, Number sequence, String createdBy, 
			Number accountId, String modifiedBy);
	
	Map selectOperationKey(String orderId,String operationNumber,Number plantId,Number siteId,Number revision);

	String selectNextNodeId();
	
	/**
	 * The twelve-argument overload adds a standard flag and an operation text id; this one omits
	 * them.
	 */
	void insertPlanSubjectOperation(String orderId,Number plantId,Number siteId,Number subjectId,Number operationNumber,String operationId,Number revision,String objectType,Number sequence,Number includedFlag);
	
	void insertPlanSubjectOperation(String orderId,Number plantId,Number siteId,Number subjectId,Number operationNumber,String operationId,Number revision,String objectType,Number sequence,Number includedFlag,Number standardFlag,Number operationTextId);
	
	void insertOrderSubjectOperation(String orderId,Number plantId,Number siteId,Number subjectId,String operationId,String objectType,String workCenter,String locationId,String displayFlag,Number sequence,Number includedFlag);
	
	/**
	 * Unlike the eleven-argument form, this one takes a quantity where the other takes an included
	 * flag, and adds a standard flag and a text id.
	 */
	void insertOrderSubjectOperation(String orderId,Number plantId,Number siteId,Number subjectId,String operationId,String objectType,String workCenter,String locationId,String displayFlag,Number sequence,Number quantity,Number standardFlag,Number operationTextId);
	
	void insertPlanSubjectParts(String orderId,Number plantId,Number siteId,Number subjectId, String partNumber,String partStatus,Number quantityInBase, Number operationNumber);

	void insertPlanSubject( String orderId, Number plantId, Number siteId, Number sequence, String subjectType, String subjectTitle, Number revision);

	void insertPlanNodes( String orderId, Number plantId, String nodeId, String nodeType, String parentNodeId, Number sequence, String createdBy, Number accountId, Number subjectId);

	/**
	 * This overload takes a node id and sequence, while the next one takes an on-hold flag
	 * instead.
	 */
	void insertPlanSubject( String orderId, Number plantId, Number siteId, String subjectType, String createdBy, String subjectTitle, String modifiedBy, Number revision, Number sequence, String nodeId);

	void insertPlanSubject( String orderId, Number plantId, Number siteId, String subjectType, String createdBy, String subjectTitle, String modifiedBy, Number revision, String onHoldFlag);

    /**
     * Returns an int, so callers can check how many rows were updated.
     */
    int updateIncluded(String orderId, String planId,Number revision, Number siteId);

	String selectStandardFlag(String orderId, Number taskGroupNumber);

	Map selectOrderTaskGroup(String orderNumber, Number taskGroupNumber);

    int deleteSubjectOperation(String orderId, Number revision);

    int deleteOrderSubject(String orderId, Number revision);

	List selectPlanSubjectParts(String planId, Number subjectId, Number revision);

	List<Map<String, Object>> selectOrderOperations(String orderId);
	
	List<Map<String, Object>> selectPlanSubjects( String orderId, Number plantId, String planSubjectType);
	
	List<Map<String, Object>> selectOrderSubjects( String orderId, String planSubjectType);
}
