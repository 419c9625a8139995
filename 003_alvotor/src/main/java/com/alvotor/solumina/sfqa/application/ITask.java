package com.alvotor.solumina.sfqa.application;

import java.util.List;

public interface ITask
{
	void returnPriorTask(String p_UserID,String p_NCOwner,String p_NCSource,String p_NCNumber,String p_NCActionCode);
	/**
	 * Returns a single task as a String; the substring variant below returns a List for the same
	 * inputs.
	 */
	String getNextTask(String p_UserID,String p_Department,String p_TaskGroup);
	List getNextTaskSubstring(String p_UserID,String p_Department,String p_TaskGroup);
}
