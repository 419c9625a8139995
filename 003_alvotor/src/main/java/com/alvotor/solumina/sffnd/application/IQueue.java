package com.alvotor.solumina.sffnd.application;

/**
 * Each method here names a queue type by its string key; update takes the old key as well, so the
 * key itself can be renamed.
 */
public interface IQueue {

	String selectQueueType(String sclass, String queueType);

	String selectQueueType(String queueType);

	void insertQueueType(String queueType, String nameDefsecureGroup);

	void updateQueueType(String queueTypeOld, String queueType, String nameDefsecureGroup, String rvNbr);

	void deleteQueueType(String queueType);

	String initialiseQueueType(String editParams, String originalClass);

	boolean doesEditModeStatusExists(String rvNumber, String rvStatus, String sourceObj, String qProcessType,
			String qName);

	String selectFromQueueType(String nuQueueType, String qProcessType);

}
