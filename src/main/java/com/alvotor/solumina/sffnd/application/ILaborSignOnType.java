package com.alvotor.solumina.sffnd.application;

public interface ILaborSignOnType
{
	/**
	 * Sign-on type is identified by its code string.
	 */
	public void insertLaborSignOnType(String laborSignOnTypeString, String laborSignOnTypeDescription);

	/**
	 * newLaborSignOnType selects the record to update; an obsoleteRecordFlag of "Y" marks it obsolete.
	 */
	public void updateLaborSignOnType(String newLaborSignOnType, String newLaborSignOnTypeDescription, String obsoleteRecordFlag);

	public void deleteLaborSignOnType(String laborSignOnTypeString);
}
