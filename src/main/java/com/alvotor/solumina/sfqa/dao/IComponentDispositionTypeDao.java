/*
 * Declares the persistence operations on component disposition type records: creating one with its
 * description and flag columns, updating it, deleting it outright or marking it obsolete, and
 * reading back either its obsolete flag or its flags as a map.
 */
package com.alvotor.solumina.sfqa.dao;

import java.util.Map;

/**
 * Data access for component disposition types.
 */
public interface IComponentDispositionTypeDao {

	void insertComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String replacewithSamePartFlag, String removeFlag, String userName,
			String rerurnToVendor, String dispInstructionFlag, String returnToInventoryFlag,
			String reinstallSameUnitFlag, String replaceWithDiffPartFlag, String requiredExternalProcessingFlag);

	String selectObsoleteRecordFlag(String componentDispositionType);

	/**
	 * Unlike the insert, this takes obsoleteRecordFlag, so an update sets that flag together with
	 * the description and the other flag columns.
	 */
	int updateComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String replacewithSamePartFlag, String removeFlag, String obsoleteRecordFlag,
			String userName, String returnToVendor, String dispInstructionFlag, String returnToInventoryFlag,
			String reinstallSameUnitFlag, String replaceWithDiffPartFlag, String requiredExternalProcessingFlag);

	int deleteComponentDispositionType(String componentDispositionType);

	int updateComponentDispositionTypeAsObsolete(String componentDispositionType);

	Map selectComonentDispositionFlags(String componentDispositionType);

}
