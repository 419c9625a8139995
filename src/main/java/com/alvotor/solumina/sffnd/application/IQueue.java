/*
 * Declares lookup and maintenance operations for queue types, which are found from task types,
 * plus a check for an edit-mode status combination.
 */
package com.alvotor.solumina.sffnd.application;

public interface IQueue {

	String selectQueueType(String currentTaskType, String nextTaskType);

	String selectQueueType(String taskType);

	void insertQueueType(String queueType, String queueDescription);

	/**
	 * The current key is passed last, as oldQueueType, after the new values.
	 */
	void updateQueueType(String queueType, String obsoleteRecordFlag, String queueDescription, String oldQueueType);

	void deleteQueueType(String queueType);

	String initialiseQueueType(String value1, String value2);

	boolean doesEditModeStatusExists(String editMode, String queueType, String documentType, String documentSubType,
			String workFlow);

	String selectFromQueueType(String fromTaskType, String endingTaskFlag);

}
