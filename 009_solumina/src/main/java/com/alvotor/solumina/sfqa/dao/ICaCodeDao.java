package com.alvotor.solumina.sfqa.dao;

/**
 * Interface definition for CA Code data access object.
 */
public interface ICaCodeDao {

	/**
	 * Create a new CA Code
	 * @param category - CA code category
	 * @param codeType - CA code code type
	 * @param definingUser - user ID of who is defining the CA Code
	 * @param siteId - site ID
	 */
	public void insertCaCode(String category, String codeType, String definingUser, String siteId);
	
	/**
	 * Updates a CA Code in the database
	 * @param description - CA code description
	 * @param definingUser - user ID of who is modifying the CA Code
	 * @param mfSiteId - site ID
	 * @param systemId - system ID
	 * @param oldCa - old CA Code
	 * @return - number of rows updated
	 */
	public int updateCaCode(String description, String definingUser, String mfSiteId, String systemId, String oldCa);
	
	/**
	 * Deletes a CA Code from the database
	 * @param caCodeId - CA code ID
	 * @return - number of rows deleted
	 */
	public int deleteCaCode(String caCodeId);

	/**
	 * Updates the modifier and date on a CA Code
	 * @param oldCa - old CA Code
	 * @param oldCaSite - old site ID
	 * @param newCa - new CA Code
	 * @return - number of rows updated
	 */
	public int updateCaCode(String oldCa, String oldCaSite, String newCa);
	
	/**
	 * Determines the next sequence number of the CA Code
	 * @return - the next sequence number if everything goes well; an empty string if 
	 * some contraints were broken
	 */
	public String selectNextCaCodeSequence();
	
	/**
	 * Determines whether the CA Code specified exists
	 * @param caCodeId - the CA Code ID 
	 * @return - true if a CA Code exists with from that ID, false otherwise
	 */
	public boolean selectCaCodeExists(String caCodeId);
	
	/**
	 * Determines the CA Code assigned to the user specified
	 * @param linkId - the user's ID 
	 * @return - the CA code ID, or an empty string if the user isn't assigned to a CA Team
	 */
	public String selectCaCode(String linkId);
	
	/**
	 * Assign an existing CA team to a specified user
	 * @param caCodeId - the CA Code 
	 * @param siteId - site ID
	 * @param linkId - user ID
	 */
	public void assignCaCode(String caCodeId, String siteId, String linkId);
	
	/**
	 * Delete the record in the CA_CODE_LINK table
	 * @param linkId - the user ID that is assigned to a CA Team
	 * @param linkType - User
	 * @return - number of rows deleted from CA_CODE_LINK
	 */
	public int unassignCaCode(String linkId, String linkType);
	
	/**
	 * Determines whether user is assigned to CA Team
	 * @param linkId - user ID
	 * @param linkType - the type of link the user has to the team
	 * @return - true if the user is assigned to the CA Team, false otherwise
	 */
	public boolean selectCaCodeExists(String linkId, String linkType);
}
