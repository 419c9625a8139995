/*
 * Declares account reads and writes keyed by accountName, each returning a flag String, an int or
 * nothing.
 */
package com.alvotor.solumina.sflta.dao;

public interface IAccountDao {
	String selectLtaSendFlag(String accountName);
	int deleteLtaAccount(String accountName);
	String selectObsoleteRecordFlag(String accountName);
	void insertLtaAccount(String accountName,String accountDescription, String obsoelteRecordFlag,String ltaSendFlag,String userName);
	/**
	 * Takes accountName last, unlike insertLtaAccount, which takes it first.
	 */
	int updateLtaAccount(String accountDesciption, String obsoleteRecordFlag, String ltaSendFlag,String userName, String accountName);
	int markAccountAsDeleted(String accountName);
}
