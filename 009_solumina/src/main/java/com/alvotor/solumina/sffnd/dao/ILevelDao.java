package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

public interface ILevelDao {
	void deleteLevel(Number levelId);

	String getObsoleteFlag(Number levelId);

	/**
	 * Sets a level's description, number, parent and sort order for a site. auditTransId ties the
	 * change to an audit transaction.
	 */
	void insertLevel(Number updatedLevelId, String updatedLevelDesc, Number updatedLevelNumber, Number updatedParentLevelId, Number updatedSortOrder,
		Number siteId, Number auditTransId);

	/**
	 * levelKey is passed twice, and updatedobsoleteFlag sets the level's obsolete flag.
	 */
	int updateLevel(Number levelKey, String updatedLevelDesc, Number updatedLevelNumber, Number updatedParentLevelId, Number levelKey2, Number siteId,
		Number auditTransId, String updatedobsoleteFlag);

	/**
	 * Returns true when a transaction rate for the level overlaps; transactionTypeFilter narrows
	 * which rates are checked.
	 */
	boolean selectTransactionRateforOverlap(Number siteId, Number levelKey, Number transactionRateId, String transactionTypeFilter);

	void insertAdvancementCriteria(String nextCriteriaSequence, Number updatedLevelId, Number siteId, Number criteriaModType, Number auditTransId,
		Number criteriaPercent);

	void updateAdvancementCriteria(String nextCriteriaSequence, Number updatedLevelId, Number criteriaPercent, Number criteriaModType, Number siteId);

	void deleteAdvancementCriteria(String modeChangeSequence);

	int updateObsoleteFlag(Number siteId, String obsoleteFlag);

	/**
	 * The sequence is returned as a String, and insertAdvancementCriteria and
	 * updateAdvancementCriteria take it in that form.
	 */
	String selectNextLevelCriteriaSequence();

	Map selectAuditLevelInformation(Number levelId);

	/**
	 * siteId is a String here, unlike the Number used elsewhere in this interface.
	 */
	int updateUserOverInspEvents(String URID, String siteId, Number updateUserOverInspEvents);

	int updateUserOverInspUnits(String userId, String siteId, Number overInspectedUnits);
}
