package com.alvotor.solumina.sflta.dao;

/**
 * Account rows are keyed by an account id string.
 */
public interface IAccountDao {
	String selectLtaSendFlag(String accountID);
	int deleteLtaAccount(String accountID);
	String selectObsoleteRecordFlag(String accountID);
	void insertLtaAccount(String accountID,String description, String flag,String nlv,String lastModifiedDate);
	/**
	 * Returns the number of updated rows; 0 means no account matched.
	 */
	int updateLtaAccount(String ken_ac_tmk, String description, String ken_ac_hyj,String nlv, String lastModifiedDate);
	/**
	 * Returns a row count, so 0 shows no account was marked.
	 */
	int markAccountAsDeleted(String ken_ac_tmk);
}
