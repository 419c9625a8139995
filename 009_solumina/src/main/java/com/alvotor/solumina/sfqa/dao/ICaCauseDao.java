package com.alvotor.solumina.sfqa.dao;

/**
 * Interface for CA Cause API data access object.
 */
public interface ICaCauseDao {

	/**
	 * Deletes a CA Cause from the database.
	 * @param siteId - site ID
	 * @param caCauseToDelete - CA cause to delete
	 * @return - number of rows deleted
	 */
	public int deleteCaCause(String siteId, String caCauseToDelete);

	/**
	 * Determines whether a cause type exists
	 * @param siteId - site ID
	 * @param caCauseType - CA cause type
	 * @return - true if the cause type exists, false otherwise
	 */
	public boolean selectCauseTypeExists(String siteId, String caCauseType);

	/**
	 * Inserts a cause into the database.
	 * @param siteId - site ID
	 * @param caCodeId - CA cause identifier
	 * @param caCategory - cause type
	 * @param linkType - cause action
	 * @param modifier - cause modifier (user ID of who created it).
	 * @param method - method
	 * @param moCategory - category
	 * @param description - text description
	 */
	public void insertCaCause(String siteId, String caCodeId, String caCategory, 
			String linkType, String modifier, String method, String moCategory, String description);

	/**
	 * Determines whether a cause type in a process type exists.
	 * @param causeTypeInProcessType - cause type in the process
	 * @param caCodeId - CA code ID
	 * @return - true if the cause type in the process type exists; false otherwise.
	 */
	public boolean selectCauseTypeInProcessTypeExists(String causeTypeInProcessType, String caCodeId);
}
