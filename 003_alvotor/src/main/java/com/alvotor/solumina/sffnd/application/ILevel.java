package com.alvotor.solumina.sffnd.application;

public interface ILevel
{
	/**
	 * Levels are keyed by a Number here.
	 */
	public void deleteLevel(Number aLevel);

	public void insertLevel(Number aInsertLevel, String aLevelDescription, Number aProduceMfgOrder, Number aDurationUser,
			Number aItemsMFGDef, Number aMPSOptionalParameters, Number aOMOOptionalParameters);

	/**
	 * a_old_level is a String while the new level aInsertLevel is a Number.
	 */
	public void updateLevel(Number aInsertLevel, String aLevelDescription, Number aProduceMfgOrder, Number aDurationUser,
			Number aItemsMFGDef, Number aMPSOptionalParameters, Number aOMOOptionalParameters,
			String a_old_level);

	public void insertAdvancementCriteria(Number bomLkpOnHand, Number bomLkpOnOrder, Number allOrdersStartedDate,
			Number orderReleasedDate, Number maxUOM);

	/**
	 * The old on-order lookup value is passed as a String and selects the row to change.
	 */
	public void updateAdvancementCriteria(Number bomLkpOnHand, String bomLkpOnOrder_old, Number allOrdersStartedDate,
			Number orderReleasedDate, Number operationDays, Number lookAheadDays);

	public void deleteAdvancementCriteria(String bomLkpOnOrder);
}
