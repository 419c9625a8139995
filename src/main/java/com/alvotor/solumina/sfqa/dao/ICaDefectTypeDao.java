/*
 * Declares lookups and writes for defect types tied to a caId: existence checks by process type or
 * caId, an insert, a count update and a delete.
 */
package com.alvotor.solumina.sfqa.dao;

public interface ICaDefectTypeDao {

	public int deleteCaDefect(String caId, String defectType);

	public boolean selectDefectTypeExists(String processType, String defectType);

	public void insertCaDefectInformation(String caId, String defectType,
			Number defectCount, String userName);
	
	public boolean selectDefectTypeInProcessTypeExists(String caId, String defectType);
	
	public boolean selectDefectTypeInCAExists(String caId, String defectType);
	
	/**
	 * Unlike the insert, this takes the count and user name before caId and defectType.
	 */
	public int updateCaDefect(Number defectCount, String userName, String caId, String defectType);

}
