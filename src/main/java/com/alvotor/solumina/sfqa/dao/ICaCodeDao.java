package com.alvotor.solumina.sfqa.dao;

/**
 * Interface definition for CA Code data access object.
 */
public interface ICaCodeDao {

	/**
	 * Create a new CA Code
	 * @param caCodeId - CA code ID
	 * @param caCode - CA code
	 * @param caCodeDescription - CA code description
	 * @param userName - user ID of who is defining the CA Code
	 */
	public void insertCaCode(String caCodeId, String caCode, String caCodeDescription, String userName);
	
	/**
	 * Updates a CA Code in the database
	 * @param caCode - CA code
	 * @param caCodeDescription - CA code description
	 * @param userName - user ID of who is modifying the CA Code
	 * @param obsoleteRecordFlag - obsolete record flag
	 * @param caCodeId - ID of the CA Code to update
	 * @return - number of rows updated
	 */
	public int updateCaCode(String caCode, String caCodeDescription, String userName, String obsoleteRecordFlag, String caCodeId);
	
	/**
	 * Deletes a CA Code from the database
	 * @param caCodeId - CA code ID
	 * @return - number of rows deleted
	 */
	public int deleteCaCode(String caCodeId);

	/**
	 * Updates the modifier and date on a CA Code
	 * @param obsoleteRecordFlag - old CA Code
	 * @param userName - old site ID
	 * @param caCodeId - new CA Code
	 * @return - number of rows updated
	 */
	public int updateCaCode(String obsoleteRecordFlag, String userName, String caCodeId);
	
	/**
	 * Determines the next sequence number of the CA Code
	 * @return - the next sequence number if everything goes well; an empty string if 
	 * some contraints were broken
	 */
	public String selectNextCaCodeSequence();
	
	/**
	 * Determines whether the CA Code specified exists
	 * @param caCode - the CA Code ID 
	 * @return - true if a CA Code exists with from that ID, false otherwise
	 */
	public boolean selectCaCodeExists(String caCode);
	
	/**
	 * Determines the CA Code assigned to the user specified
	 * @param caCodeId - the user's ID 
	 * @return - the CA code ID, or an empty string if the user isn't assigned to a CA Team
	 */
	public String selectCaCode(String caCodeId);
	
	/**
	 * Assign an existing CA team to a specified user
	 * @param caId - the CA Code 
	 * @param caCodeId - site ID
	 * @param userName - user ID
	 */
	public void assignCaCode(String caId, String caCodeId, String userName);
	
	/**
	 * Delete the record in the CA_CODE_LINK table
	 * @param caId - the user ID that is assigned to a CA Team
	 * @param caCodeId - User
	 * @return - number of rows deleted from CA_CODE_LINK
	 */
	public int unassignCaCode(String caId, String caCodeId);
	
	/**
	 * Determines whether user is assigned to CA Team
	 * @param caId - user ID
	 * @param caCodeId - the type of link the user has to the team
	 * @return - true if the user is assigned to the CA Team, false otherwise
	 */
	public boolean selectCaCodeExists(String caId, String caCodeId);
}
