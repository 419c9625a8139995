/*
 * Declares add, change and remove of contact types. Two update overloads each take the contact
 * type last.
 */
package com.alvotor.solumina.sfsqa.dao;

public interface IContactDao
{
	public void insertContactType(String contactType, String contactTypeDescription, String userName);

	/**
	 * The four-argument form also sets the description. The three-argument form below changes only
	 * the obsolete flag.
	 */
	public int updateContactType(String contactTypeDescription, String obsoleteRecordFlag, String userName, String contactType);

	public int deleteContactType(String contactType);

	public int updateContactType(String obsoleteRecordFlag, String userName, String contactType);

}
