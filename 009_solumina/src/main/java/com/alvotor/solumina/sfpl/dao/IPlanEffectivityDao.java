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
	 * Returns plan rows for a site. The overload that also takes a part number narrows the result
	 * to that part.
	 */
	public List selectPlanInfo(String siteId);
	
	/**
	 * Lists effectivity rows for an id, filtered by the open-end unit type.
	 */
	public List selectEffectivityFromOpenEnd(String open_endunit_type, String id);
	
	/**
	 * Returns true when the range from from_unit to to_unit overlaps an existing range of the same
	 * type at the site. Check this before inserting a range.
	 */
	public boolean selectDoesOverlapExist(String open_endunit_type, String site, String from_unit, String to_unit);

	/**
	 * Removes the unit rows so they can be written again. Pair it with insertToUpdateUnit,
	 * deleting first so the old rows do not remain next to the new ones.
	 */
	public void deleteToUpdateUnit(String site, Number numLastRevision, Number numCurrentPartRevision, Number planNumber,
			String plan_id, String open_endunit_type);


	/**
	 * Writes the replacement unit row after deleteToUpdateUnit, moving from current_unit_sysid to
	 * new_unit_sysid.
	 */
	public void insertToUpdateUnit(String site, Number plan_id, Number partnum, Number planNumber, String revision,  String alias_sysid, 
			String open_endunit_type, String current_unit_sysid, String new_unit_sysid);
	
	/**
	 * Deletes effectivity rows of one type and units label for the given plan version.
	 */
	public void deleteEffectivity(String id, Number revision, Number PlanNumber, Number plansequenceint, 
			String effectivityType, String unitsLabel);

	/**
	 * Returns each effectivity type once for the plan version. The boolean argument changes the
	 * query.
	 */
	public List<Map<String, Object>> selectUniqueEffectivityType(String site, Number partrevisionnum, Number plannumber,
			Number plansequenceint, boolean id);
	
	
	/**
	 * Returns true when a plan exists for the part at the given revision, plan number and
	 * sequence.
	 */
	public boolean doesPlanExist(String partnum, Number revision, Number PlanNumber, Number plansequenceint);

	/**
	 * Returns true when the id already has effectivity of the given type.
	 */
	public boolean hasExistingEffectivity(String id, String type);
	
	public String selectPartNumber(String planID, Number revision, Number planNumber, Number plansequenceint);

	public List selectPlanSerialFlagInformation( String partNumber, Number revision, Number planNumber, Number plansequenceint);
	
	public List selectPlanLotFlagInformation( String partNumber, Number revision, Number planNumber, Number plansequenceint);
	
	/**
	 * The effectivity date is passed as a string, so the caller must supply it in the form the
	 * query expects.
	 */
	public List selectPlanInformationForDate(String partnum, String effDate);
	
	/**
	 * Moves date effectivity for a plan revision and returns the number of rows changed.
	 */
	public int updatePlanEffectivityForDate(Number revision, Number planNumber,
			String partnum, Number plansequenceint, Number sequenceint, Number usesequenceint, String Id, String open_endfinal_rt);

	/**
	 * Inserts a new effectivity row of the given type and status using the serial bounds passed
	 * in.
	 */
	public void insertPlanEffectivity(String site, Number SetwoMinimumIntId, Number partrevisionnum, 
			Number plannumber, String type, Number serialcustomnum, 
			Number serialcustomnum1, String statusval);

	/**
	 * Returns the date effectivity rows for an id and type.
	 */
	public List selectPlanEffectivityWithDate(String Id, String type);

	/**
	 * Updates date effectivity and returns the number of rows changed. isOpenEnded is a string
	 * flag and is not converted.
	 */
	public int updatePlanEffectivityWithDate(String Id, Date parsedValue, String dateActionStart,
			Number partrevisionnum, Number planNumber, Number plansequenceint, String newRevision , String isOpenEnded);
	
	/**
	 * Inserts date effectivity. The form ending in actionEnded also stores that value.
	 */
	public void insertPlanEffectivityWithDate(String site, Number Final_Outcom, Number partrevisionnum, 
			Number selectedPlanNumber, String partnum, Date Imported_Flag, String lastPart, 
			Date colorStatus, String dateCheckEnd);
	
	/**
	 * Same insert as insertPlanEffectivityWithDate, with the added actionEnded value.
	 */
	public void insertPlanEffectivityWithDateWithNotes(String site, Number Final_Outcom, Number partrevisionnum, 
			Number plannumber, String partnum, Date imported_Flag, String lastPart, 
			Date colorStatus, String dateCheckEnd, String actionEnded);

	/**
	 * Returns each effectivity of the part once.
	 */
	public List selectDistinctEffectivity(String partnum);


	public List selectPlanInfo(String site, String partnum);

	/**
	 * Returns true when effectivity of the given type and label already exists for this plan
	 * version. Check it before inserting to avoid duplicates.
	 */
	public boolean doesEffectivityExist(String site, Number revision, Number PlanNumber, Number plansequenceint, 
			String effectivityType, String unitsLabel);

	/**
	 * Updates effectivity that is already stored and returns the number of rows changed. Zero
	 * means nothing matched.
	 */
	public int updateExistingEffectivity(String siteId, String labelFinal, Number Final_Outcom, Number partrevisionnum, 
			Number selectedPlanNumber, String partnum, String effRevision);

	/**
	 * Inserts effectivity where none was found. The date is passed as a string.
	 */
	public void insertToReplaceMissingEffectivity(String site, Number Final_Outcom, Number partrevisionnum, 
			Number selectedPlanNumber, String partnum, String dateActionStart, String Imported_Flag, 
			String lastPart);

	/**
	 * Inserts typed effectivity that carries both unit-date strings and Date values.
	 */
	public void insertTypeCheckWithDates(String siteId, Number revision_id, Number PlanVersion, 
			Number planNumber, String effectivityType,  String unit_dateB, String unit_dateA,  Date Final_Side, 
			Date oldRevision, String effectivityUnit_from);
	
	/**
	 * Returns the serial and lot flags of the item as one map.
	 */
	public Map selectSerialLotFlagOfItem(String partNumber);
	
	/**
	 * Returns the latest plan revision information for an effective value.
	 */
	public List<Map<String, Object>> selectLatestPlanRevisionInfo(String effectiveValue);

	/**
	 * Returns the plan version type for the given keys as a single map.
	 */
	public Map<String, Object> selectPPVType(String revision, Number PlanNumber, Number alias_sysid, Number plan_id);

}
