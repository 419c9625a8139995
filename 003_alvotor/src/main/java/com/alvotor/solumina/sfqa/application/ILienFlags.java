package com.alvotor.solumina.sfqa.application;

public interface ILienFlags
{
	/**
	 * Change-late priority is numeric; the alarm code is a String.
	 */
	void updateOperationDate(String p_UserID,Number p_ChangeLatePriority,String p_AlarmCode);
}
