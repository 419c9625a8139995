package com.alvotor.solumina.sffnd.application;

public interface IPartType
{
	public void insertPartType(String aUserId, String aPartType);

	/**
	 * aNewPartType comes before the old aPartType.
	 */
	public void updatePartType(String aUserId, String aNewPartType, String aPartType);

	public void deletePartType(String aUserId, String aPartType);
}
