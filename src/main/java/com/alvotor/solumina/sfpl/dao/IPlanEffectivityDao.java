package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for plan effectivity: ranges of units, serials or dates that decide which plan
 * revision applies to a part.
 */
public interface IPlanEffectivityDao {
	
	
	/**
	 * Returns the effectivity rows of planId. The overload that also takes an effectivityType
	 * narrows the result to that type.
	 */
	public List selectPlanInfo(String planId);
	
	/**
	 * Lists the open-ended effectivity rows of planId with effectivityType.
	 */
	public List selectEffectivityFromOpenEnd(String planId, String effectivityType);
	
	/**
	 * Returns true when the range from effectivityFrom to effectivityThru overlaps an existing range of the same
	 * type for planId. Check this before inserting a range.
	 */
	public boolean selectDoesOverlapExist(String planId, String effectivityType, String effectivityFrom, String effectivityThru);

	/**
	 * Removes the unit rows so they can be written again. Pair it with insertToUpdateUnit,
	 * deleting first so the old rows do not remain next to the new ones.
	 */
	public void deleteToUpdateUnit(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom);


	/**
	 * Writes the replacement unit row after deleteToUpdateUnit, with notes and username.
	 */
	public void insertToUpdateUnit(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType,  String effectivityFrom, 
			String effectivityThru, String notes, String username);
	
	/**
	 * Deletes the effectivityType rows of the plan revision that start at effectivityFrom or, for
	 * DATE rows, at its characters 1 to 9.
	 */
	public void deleteEffectivity(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String effectivityType, String effectivityFrom);

	/**
	 * Returns each effectivity type of planId once. With longFormat, only the given plan version,
	 * revision and alterations are searched.
	 */
	public List<Map<String, Object>> selectUniqueEffectivityType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, boolean longFormat);
	
	
	/**
	 * Returns true when the plan revision given by planId, planVersion, planRevision and
	 * planAlterations exists.
	 */
	public boolean doesPlanExist(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Returns true when planId has no effectivity of a type other than effectivityType.
	 */
	public boolean hasExistingEffectivity(String planId, String effectivityType);
	
	public String selectPartNumber(String planId, Number planVersion, Number planRevision, Number planAlterations);

	public List selectPlanSerialFlagInformation( String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	public List selectPlanLotFlagInformation( String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Returns the effectivity rows of planId with effectivityType.
	 */
	public List selectPlanInformationForDate(String planId, String effectivityType);
	
	/**
	 * Ends the plan revision's effectivity range just before inputEffectivityFrom and returns the
	 * number of rows changed.
	 */
	public int updatePlanEffectivityForDate(Number inputEffectivityFrom, Number lengthFrom,
			String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom);

	/**
	 * Inserts a new effectivity row of effectivityType, from inputEffectivityThru + 1 (padded to
	 * lengthThru) through effectivityThru.
	 */
	public void insertPlanEffectivity(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String effectivityType, Number inputEffectivityThru, 
			Number lengthThru, String effectivityThru);

	/**
	 * Returns the effectivity rows of planId with effectivityType, with their dates.
	 */
	public List selectPlanEffectivityWithDate(String planId, String effectivityType);

	/**
	 * Updates date effectivity and returns the number of rows changed.
	 */
	public int updatePlanEffectivityWithDate(String stringDate, Date date, String planId,
			Number planVersion, Number planRevision, Number planAlterations, String effectivityType , String effectivityFrom);
	
	/**
	 * Inserts date effectivity.
	 */
	public void insertPlanEffectivityWithDate(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String effectivityType, Date date1, String stringDate1, 
			Date date2, String stringDate2);
	
	/**
	 * Same insert as insertPlanEffectivityWithDate, with the added notes value.
	 */
	public void insertPlanEffectivityWithDateWithNotes(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String effectivityType, Date date1, String stringDate1, 
			Date date2, String stringDate2, String notes);

	/**
	 * Returns a Y/N pair in EFF_FROM and EFF_THRU for each distinct range of planId: Y when its
	 * bounds are numbers.
	 */
	public List selectDistinctEffectivity(String planId);


	public List selectPlanInfo(String planId, String effectivityType);

	/**
	 * Returns true when the plan revision has an effectivityType row starting at effectivityFrom.
	 * Check it before inserting to avoid duplicates.
	 */
	public boolean doesEffectivityExist(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String effectivityType, String effectivityFrom);

	/**
	 * Updates effectivity that is already stored and returns the number of rows changed. Zero
	 * means nothing matched.
	 */
	public int updateExistingEffectivity(String effectivityThru, String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String effectivityType, String effectivityFrom);

	/**
	 * Inserts effectivity where none was found. effectivityFrom and effectivityThru are strings.
	 */
	public void insertToReplaceMissingEffectivity(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String effectivityType, String effectivityFrom, String effectivityThru, 
			String notes);

	/**
	 * Inserts typed effectivity that carries both unit-date strings and Date values.
	 */
	public void insertTypeCheckWithDates(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String effectivityType,  String effectivityFrom, String effectivityThru,  Date inputEffectivityFromDate, 
			Date inputEffectivityThruDate, String notes);
	
	/**
	 * Returns the serial and lot flags of the item as one map.
	 */
	public Map selectSerialLotFlagOfItem(String asWorkedBomId);
	
	/**
	 * Returns PLND_CUST_ID of each complete or released revision of planId, latest first.
	 */
	public List<Map<String, Object>> selectLatestPlanRevisionInfo(String planId);

	/**
	 * Returns the plan version type for the given keys as a single map.
	 */
	public Map<String, Object> selectPPVType(String planId, Number planVersion, Number planRevision, Number planAlterations);

}
