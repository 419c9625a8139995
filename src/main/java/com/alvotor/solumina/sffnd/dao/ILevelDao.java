package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

public interface ILevelDao {
	void deleteLevel(Number level);

	String getObsoleteFlag(Number level);

	/**
	 * Inserts an audit level with its description, over-inspection counts, frequency, random
	 * percent and the level to advance to.
	 */
	void insertLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs, Number overInspFreq,
		Number randomPercent, Number advanceToLevel);

	/**
	 * obsolete sets the level's obsolete flag.
	 */
	int updateLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs, Number overInspFreq, Number randomPercent,
		Number advanceToLevel, String obsolete);

	/**
	 * Returns true when a transaction rate of the level overlaps fromTransactionRate to
	 * thruTransactionRate; a given levelAdvCriteriaId is left out of the check.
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

	int updateUserOverInspEvents(String isGroupComplete, String groupCompleteNotes, Number level);

	int updateUserOverInspUnits(String isGroupObsolete, String groupCompleteNotes, Number level);
}
