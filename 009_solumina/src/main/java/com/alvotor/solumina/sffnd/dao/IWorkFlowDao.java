package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

public interface IWorkFlowDao {

	/**
	 * Workflow setup rows are keyed by workflow, queue and task type, with an optional next queue
	 * and a status move from one value to another.
	 */
	public void insertWorkFlowSetup(String workFlowId, String queueId, String taskType, String nextQueueId, String statusFrom,String statusTo);
	/**
	 * Returns the number of rows changed, so 0 means no matching setup row existed and nothing was
	 * written.
	 */
	public int updateWorkFlowSetup(String workFlowId, String queueId, String taskType, String nextQueueId, String statusFrom,String statusTo);
	public void insertPriviledge(String objectId, String oldObjectId, String taskType, String userId);
	public boolean selectPriviledgeExists(String oldObjectId);
	public List selectQueueList(String workFlowId);
	/**
	 * Removes every setup row of one task type in the workflow and returns how many went.
	 */
	public int deleteWorkFlowSetup(String workFlowId, String taskType);
	public List selectWorkFlowSetup(String workFlowId);
	public List selectWorkFlowSetupWithHierarchy(String workFlowId);
	public void insertWorkFlow(String workFlowId, String queueId, String taskType, String statusFrom, String statusTo, String nextQueueId, String description, String siteCode, String userId);
	public int deleteWorkFlow(String workFlowId);
	public List selectSetupStatus(String workFlowId);
	/**
	 * Counts task types that have no next queue, which a caller can use to check that the workflow
	 * has an end point.
	 */
	public int selectTaskTypeCountWhenNextQueueIsNull(String workFlowId);
	public boolean selectTaskTypeExistsForQueue(String taskTypeId, String workFlowId);
	/**
	 * An overload with the same name takes one workflow id, so both exist and call sites must pick
	 * by argument count.
	 */
	public boolean selectTaskTypeExists(String workFlowId, String workId, boolean flag);
	public boolean selectQueueTypeExists(String workFlowId);
	public void insertQueueType(String objectId, String iconFile, String userId);
	public int updateTaskType(String taskTypeId, String iconFile);
	public boolean selectWorkFlowQueueExists(String workFlowId, String userId);
	/**
	 * Returns the flag as a String, not a boolean, so callers must compare the value themselves.
	 */
	public String selectEndingTaskFlag(String workFlowId, String userId, String description, String domain, String iconFile, String display);
	public Map selectWorkFlowProcs(String iconFile, String userId, String type);
	public List selectWorkFlowTasks(String iconFile, String userId, String type);
	public List selectWorkFlowForFromQueue(String iconFile, String userId, String type);
	/**
	 * The method name is spelled "selete"; callers must use that exact spelling.
	 */
	public String seleteToStatusFromWorkFlow(String statusFrom, String workFlowId);
	public List selectDefaultWorkFlow(String userId, String siteCode);
	/**
	 * Takes two site code arguments, which may be passed the same value.
	 */
	public List getBlockEditModesFromWorkFlow(String taskTypeId, String userId, String siteCode, String siteCode2);
	public boolean selectTaskTypeExists(String workflowId);

}
