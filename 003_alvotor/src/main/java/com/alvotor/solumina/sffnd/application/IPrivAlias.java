package com.alvotor.solumina.sffnd.application;

public interface IPrivAlias
{
	/**
	 * aUserId and aUser are both Strings; aUser is the alias target.
	 */
	public void insertPrivAlias(String aUserId, String aUser);

	public void deletePrivAlias(String aUserId, String aUser);

}
