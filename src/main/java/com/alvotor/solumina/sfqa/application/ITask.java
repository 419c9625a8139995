/*
 * Declares task operations: returning a task between queue types, and fetching the next task as a
 * String or a raw List.
 */
package com.alvotor.solumina.sfqa.application;

import java.util.List;

public interface ITask
{
	void returnPriorTask(String taskId,String oldQueueType,String newQueueType,String notes,String taskType);
	String getNextTask(String taskType,String queueType,String status);
	List getNextTaskSubstring(String taskType,String queueType,String status);
}
