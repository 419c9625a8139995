package com.alvotor.solumina.sffnd.carequestsourcegroup;

import java.util.List;

/**
 * Data Access Object (DAO) interface for the CaRequestSourceGroup table.  This 
 * interface declares methods your application will use to save and retrieve 
 * CaRequestSourceGroup records to/from your data store
 *
 */
public interface ICaRequestSourceGroupDao {

    /**
     * Persists the CaRequestSourceGroup to the database
     *
     * @param record Data record to persist
     */
    void save(CaRequestSourceGroup record);

    /**
     * Retrieves CaRequestSourceGroup from the database
     *
     * @param caRequestSourceGroup CaRequestSourceGroup to retrieve
     * @return CaRequestSourceGroup
     */
	CaRequestSourceGroup select(String caRequestSourceGroup);

	/**
     * Retrieves CaRequestSourceGroup from the database
     *
     * @param caRequestSourceGroup CaRequestSourceGroup to retrieve case insensitively
     * @return java.util.List
     */
	List selectInsensitive(String caRequestSourceGroup);

	/**
	* Deletes the CaRequestSourceGroup from the database
	*
	* @param caRequestSourceGroup Data record to delete
	*/
	void delete(CaRequestSourceGroup caRequestSourceGroup);

}
