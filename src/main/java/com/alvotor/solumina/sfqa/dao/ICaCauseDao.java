package com.alvotor.solumina.sfqa.dao;

/**
 * Interface for CA Cause API data access object.
 */
public interface ICaCauseDao {

	/**
	 * Deletes a CA Cause from the database.
	 * @param caId - CA ID
	 * @param causeType - CA cause to delete
	 * @return - number of rows deleted
	 */
	public int deleteCaCause(String caId, String causeType);

	/**
	 * Determines whether a cause type exists
	 * @param processType - process type; definitions for ANY also match
	 * @param causeType - CA cause type
	 * @return - true if the cause type exists, false otherwise
	 */
	public boolean selectCauseTypeExists(String processType, String causeType);

	/**
	 * Inserts a cause into the database.
	 * @param caId - CA ID
	 * @param causeType - cause type
	 * @param userName - user ID of who created it.
	 * @param defectType - defect type
	 * @param respResourceType - responsible resource type
	 * @param relatedToolNo - related tool number
	 * @param relatedMachineNo - related machine number
	 * @param processType - process type
	 */
	public void insertCaCause(String caId, String causeType, String userName, 
			String defectType, String respResourceType, String relatedToolNo, String relatedMachineNo, String processType);

	/**
	 * Determines whether a cause type in a process type exists.
	 * @param caId - CA ID whose process types are searched
	 * @param causeType - cause type
	 * @return - true if the cause type in the process type exists; false otherwise.
	 */
	public boolean selectCauseTypeInProcessTypeExists(String caId, String causeType);
}
