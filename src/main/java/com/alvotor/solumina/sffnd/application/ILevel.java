/*
 * Declares the contract for maintaining inspection levels and their advancement criteria, with
 * insert, update and delete operations that all return void. A level is passed as a Number.
 * Advancement criteria carry a String levelAdvCriteriaId, which update and delete use to pick a
 * row.
 */
package com.alvotor.solumina.sffnd.application;

public interface ILevel
{
	public void deleteLevel(Number level);

	public void insertLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs,
			Number overInspFreq, Number randomPercent, Number advanceToLevel);

	/**
	 * obsolete is a String while level is a Number.
	 */
	public void updateLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs,
			Number overInspFreq, Number randomPercent, Number advanceToLevel,
			String obsolete);

	public void insertAdvancementCriteria(Number level, Number fromTransactionRate, Number thruTransactionRate,
			Number noOfGoodOverInspUnitsToAdvance, Number noOfGoodOverInspDCsToAdvance);

	/**
	 * Takes a levelAdvCriteriaId that insertAdvancementCriteria neither accepts nor returns, so
	 * callers must get that id from somewhere other than these methods.
	 */
	public void updateAdvancementCriteria(Number level, String levelAdvCriteriaId, Number fromTransactionRate,
			Number thruTransactionRate, Number noOfGoodOverInspUnitsToAdvance, Number noOfGoodOverInspDCsToAdvance);

	public void deleteAdvancementCriteria(String levelAdvCriteriaId);
}
