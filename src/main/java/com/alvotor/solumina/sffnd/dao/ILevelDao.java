package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

public interface ILevelDao {
	void deleteLevel(Number level);

	String getObsoleteFlag(Number level);

	/**
	 * Sets a level's description, number, parent and sort order for a site. advanceToLevel ties the
	 * change to an audit transaction.
	 */
	void insertLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs, Number overInspFreq,
		Number randomPercent, Number advanceToLevel);

	/**
	 * level is passed twice, and obsolete sets the level's obsolete flag.
	 */
	int updateLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs, Number overInspFreq, Number randomPercent,
		Number advanceToLevel, String obsolete);

	/**
	 * Returns true when a transaction rate for the level overlaps; levelAdvCriteriaId narrows
	 * which rates are checked.
	 */
	boolean selectTransactionRateforOverlap(Number level, Number fromTransactionRate, Number thruTransactionRate, String levelAdvCriteriaId);

	void insertAdvancementCriteria(String levelAdvCriteriaId, Number level, Number fromTransactionRate, Number thruTransactionRate, Number noOfGoodOverInspUnitsToAdvance,
		Number noOfGoodOverInspDCsToAdvance);

	void updateAdvancementCriteria(String levelAdvCriteriaId, Number fromTransactionRate, Number thruTransactionRate, Number noOfGoodOverInspUnitsToAdvance, Number noOfGoodOverInspDCsToAdvance);

	void deleteAdvancementCriteria(String levelAdvCriteriaId);

	int updateObsoleteFlag(Number level, String obsolete);

	/**
	 * The sequence is returned as a String, and insertAdvancementCriteria and
	 * updateAdvancementCriteria take it in that form.
	 */
	String selectNextLevelCriteriaSequence();

	Map selectAuditLevelInformation(Number currentLevel);

	/**
	 * groupCompleteNotes is a String here, unlike the Number used elsewhere in this interface.
	 */
	int updateUserOverInspEvents(String isGroupComplete, String groupCompleteNotes, Number level);

	int updateUserOverInspUnits(String isGroupObsolete, String groupCompleteNotes, Number level);
}
