package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for work department records.
 */
public interface IWorkDepartmentDao {

	String selectObsoleteFlag(String distribution_code, String supplier_id);

	void insertWorkDepartment(String description, String objectId, String distribution_code, String supplier_id,
			String objectId2);

	/**
	 * The supplier id comes last here but fourth in insertWorkDepartment.
	 */
	void updateWorkDepartment(String description, String objectId, String distribution_code, String objectId2,
			String objectId3, String supplier_id);

	/**
	 * Marks a department obsolete as an alternative to deleteWorkDepartment.
	 */
	void updateWorkDepartmentAsObsolete(String description, String objectId, String distribution_code);

	void deleteWorkDepartment(String description, String objectId);

}
