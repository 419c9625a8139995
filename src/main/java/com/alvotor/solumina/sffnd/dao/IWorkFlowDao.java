package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

public interface IWorkFlowDao {

	/**
	 * Workflow setup rows are keyed by task type and queue, with an optional next queue.
	 */
	public void insertWorkFlowSetup(String taskType, String queue, String taskClass, String nextQueue, String rejectQueue,String userName);
	/**
	 * Returns the number of rows changed, so 0 means no matching setup row existed and nothing was
	 * written.
	 */
	public int updateWorkFlowSetup(String taskType, String queue, String taskClass, String nextQueue, String rejectQueue,String userName);
	public void insertPriviledge(String userId, String priv, String privDescription, String stype);
	public boolean selectPriviledgeExists(String priviledge);
	public List selectQueueList(String taskType);
	/**
	 * Removes the setup row of one task type and queue and returns how many went.
	 */
	public int deleteWorkFlowSetup(String taskType, String queue);
	public List selectWorkFlowSetup(String taskType);
	public List selectWorkFlowSetupWithHierarchy(String taskType);
	public void insertWorkFlow(String fromTaskType, String fromQueueType, String fromStatus, String toTaskType, String toQueueType, String toStatus, String newTaskAction, String endingTaskFlag, String userName);
	public int deleteWorkFlow(String fromTaskType);
	public List selectSetupStatus(String taskType);
	/**
	 * Counts the setup rows of the task type that have no next queue, which a caller can use to
	 * check that the workflow has an end point.
	 */
	public int selectTaskTypeCountWhenNextQueueIsNull(String taskType);
	public boolean selectTaskTypeExistsForQueue(String taskType, String queue);
	/**
	 * An overload with the same name takes only taskType, so call sites must pick by argument
	 * count.
	 */
	public boolean selectTaskTypeExists(String taskType, String queue, boolean isQueue);
	public boolean selectQueueTypeExists(String queueType);
	public void insertQueueType(String queueType, String queueDescription, String userName);
	public int updateTaskType(String taskType, String setupStatus);
	public boolean selectWorkFlowQueueExists(String queueType, String taskId);
	/**
	 * Returns the flag as a String, not a boolean, so callers must compare the value themselves.
	 */
	public String selectEndingTaskFlag(String fromTaskType, String fromQueueType, String fromStatus, String toTaskType, String toQueueType, String toStatus);
	public Map selectWorkFlowProcs(String documentType, String documentSubType, String workFlow);
	public List selectWorkFlowTasks(String fromTaskType, String fromQueueType, String fromStatus);
	public List selectWorkFlowForFromQueue(String fromTaskType, String fromQueueType, String fromStatus);
	/**
	 * The method name is spelled "selete"; callers must use that exact spelling.
	 */
	public String seleteToStatusFromWorkFlow(String fromTaskType, String fromQueueType);
	public List selectDefaultWorkFlow(String documentType, String documentSubType);
	public List getBlockEditModesFromWorkFlow(String documentType, String documentSubType, String workFlow, String status);
	public boolean selectTaskTypeExists(String taskType);

}
