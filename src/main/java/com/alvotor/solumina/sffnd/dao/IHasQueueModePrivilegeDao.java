/*
 * Declares one boolean check of an edit mode for a queue type and document setup.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IHasQueueModePrivilegeDao {

	boolean selectEditModeStatusExists(String editMode, String queueType, String documentType, String documentSubType, String workFlow);

}
