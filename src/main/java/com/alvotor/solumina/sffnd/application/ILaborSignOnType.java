package com.alvotor.solumina.sffnd.application;

public interface ILaborSignOnType
{
	/**
	 * Sign-on type is identified by its code string.
	 */
	public void insertLaborSignOnType(String laborSignOnTypeString, String laborSignOnTypeDescription);

	/**
	 * newLaborSignOnTypeDescription is the current code and obsoleteRecordFlag the replacement.
	 */
	public void updateLaborSignOnType(String newLaborSignOnType, String newLaborSignOnTypeDescription, String obsoleteRecordFlag);

	public void deleteLaborSignOnType(String laborSignOnTypeString);
}
