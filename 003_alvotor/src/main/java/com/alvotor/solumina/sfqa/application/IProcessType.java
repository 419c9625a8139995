package com.alvotor.solumina.sfqa.application;

public interface IProcessType
{
	/**
	 * Takes both a process type code and a name, plus notes, at a given level.
	 */
	void insertProcessType(String p_UserID,String p_Level,String p_ProcessType,String p_ProcessTypeName,String p_NLSionName,String p_Notes);
}
