package com.alvotor.solumina.sfsqa.dao;

/**
 * Maintains contact types.
 */
public interface IContactDao
{
	public void insertContactType(String userId, String contactType, String contactTypeDescription);

	/**
	 * The four-argument form also takes the previous contact type, so a row can be renamed; the
	 * three-argument form does not.
	 */
	public int updateContactType(String userId, String contactType, String contactTypeDescription, String prevContactType);

	public int deleteContactType(String contactType);

	public int updateContactType(String userId, String contactType, String contactTypeDescription);

}
