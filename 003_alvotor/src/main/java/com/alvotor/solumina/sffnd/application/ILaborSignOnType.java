package com.alvotor.solumina.sffnd.application;

public interface ILaborSignOnType
{
	/**
	 * Sign-on type is identified by its code string.
	 */
	public void insertLaborSignOnType(String aUserId, String aSignOnType);

	/**
	 * aSignOnType is the current code and aNewSignOnType the replacement.
	 */
	public void updateLaborSignOnType(String aUserId, String aSignOnType, String aNewSignOnType);

	public void deleteLaborSignOnType(String aSignOnType);
}
