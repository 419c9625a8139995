package com.alvotor.solumina.sffnd.application;

public interface IPrivAlias
{
	/**
	 * privilege and privAlias are both Strings; privAlias is the alias inserted for privilege.
	 */
	public void insertPrivAlias(String privilege, String privAlias);

	public void deletePrivAlias(String privilege, String privAlias);

}
