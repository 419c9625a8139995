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
	 * Updates the obsolete record flag, modifier and date on a CA Code
	 * @param obsoleteRecordFlag - obsolete record flag
	 * @param userName - user ID of who is modifying the CA Code
	 * @param caCodeId - ID of the CA Code to update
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
	 * @param caCode - the CA Code, compared ignoring case 
	 * @return - true if a CA Code exists with that code, false otherwise
	 */
	public boolean selectCaCodeExists(String caCode);
	
	/**
	 * Determines the CA Code with the ID specified
	 * @param caCodeId - ID of the CA Code 
	 * @return - the CA Code; an EmptyResultDataAccessException is thrown if no CA Code has that ID
	 */
	public String selectCaCode(String caCodeId);
	
	/**
	 * Assign an existing CA Code to a specified corrective action
	 * @param caId - ID of the corrective action 
	 * @param caCodeId - ID of the CA Code
	 * @param userName - user ID
	 */
	public void assignCaCode(String caId, String caCodeId, String userName);
	
	/**
	 * Delete the record in the SFQA_CA_CODE_XREF table
	 * @param caId - ID of the corrective action
	 * @param caCodeId - ID of the CA Code assigned to it
	 * @return - number of rows deleted from SFQA_CA_CODE_XREF
	 */
	public int unassignCaCode(String caId, String caCodeId);
	
	/**
	 * Determines whether the CA Code is assigned to the corrective action
	 * @param caId - ID of the corrective action
	 * @param caCodeId - ID of the CA Code
	 * @return - true if the CA Code is assigned to the corrective action, false otherwise
	 */
	public boolean selectCaCodeExists(String caId, String caCodeId);
}
