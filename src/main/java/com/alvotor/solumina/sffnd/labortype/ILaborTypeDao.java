package com.alvotor.solumina.sffnd.labortype;

import java.util.List;

/**
 * The interface LaborTypeDao implements basic DAO 
 * operations for interacting with the database to perform
 * CRUD on Labor types.
 * 
 */
public interface ILaborTypeDao {	
	/**
	 * Retrieves all Labor Types matching the LaborType
	 * passed in
	 * 
	 * @param laborType The labor type to search for
	 * @return List All matching LaborTypes
	 */
	public List selectInsensitive(String laborType);
	/**
	 * Saves a LaborType
	 * 
	 * @param laborType the labor type to save
	 */
	public void save(LaborType laborType);
	/**
	 * Retrieves a LaborType based on the
	 * LaborType passed in
	 * 
	 * @param laborType The labor type to search for
	 * @return LaborType the matching LaborType
	 */
	public LaborType select(String laborType);
	/**
	 * Deletes a LaborType
	 * 
	 * @param laborType The LaborType to delete
	 */
	public void delete(LaborType laborType);
	/**
	 * This method checks whether any labor type matches the given 
	 * labor type, and returns true or false accordingly.
	 * 
	 * @param laborType The labor type to search for
	 * @return boolean
	 */
	public boolean selectLaborTypeIsUsed(String laborType);
	/**
	 * This method returns all the labor types that are not obsolete 
	 *
	 * @return List
	 */
	public List getAllNonObsoleteLaborTypes();
	/**
	 * This method returns all the labor types that are both obsolete and non obsolete
	 *
	 * @return List
	 */
	public List getAllLaborTypes();
}
