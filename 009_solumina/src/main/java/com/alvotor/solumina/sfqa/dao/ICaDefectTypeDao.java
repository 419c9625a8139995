package com.alvotor.solumina.sfqa.dao;

/**
 * Data access for defect types attached to corrective actions; all ids are passed as Strings.
 */
public interface ICaDefectTypeDao {

	public int deleteCaDefect(String assySerialUnitId, String visionDefectTypeEntryId);

	public boolean selectDefectTypeExists(String sequenceNumber, String inspectionInstructionTypeId);

	public void insertCaDefectInformation(String defectTypeDescription, String defectTypeId,
			Number aim, String resultValue);
	
	public boolean selectDefectTypeInProcessTypeExists(String processTypeId, String defectTypeId);
	
	public boolean selectDefectTypeInCAExists(String defectTypeId, String caId);
	
	/**
	 * The sequence is a Number placed before the String ids.
	 */
	public int updateCaDefect(Number defectTypeSequence, String defectTypeId, String caId, String processTypeId);

}
