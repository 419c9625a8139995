/*
 * Declares lookups and writes that link a discrepancy line to a corrective action's causes,
 * defects, processes and location, department and work-centre records. Wherever a discrepancy is
 * named, its String id comes first and its line number follows as a Number. Reads return raw List
 * or Map results for the caller to cast.
 */
package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Raw List and Map results appear throughout, hence the raw-type suppression; callers cast the
 * elements.
 */
@SuppressWarnings("rawtypes")
public interface ICaDiscrepancyItemDao {

	/**
	 * The three lookups here share one parameter list (discrepancy id, line number, corrective
	 * action id) and differ only by name.
	 */
	public List selectDiscrepancyItemProcLocDeptWcs(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId);

	public List selectCauseType(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId);

	public List selectDiscrepancyDefectInformation(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId);

	/**
	 * Overloaded by arity: this three-argument form links the line to correctiveActionId, and the
	 * four-argument form below adds correctiveActionIdToCompare.
	 */
	public int updateDiscrepancyItem(String correctiveActionId, String discrepancyId, Number discrepancyLineNumber);
	
	public boolean selectCaProcLocDeptWcsExists(String correctiveActionId);

	public int updateDiscrepancyItem(String caId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionIdToCompare);

	/**
	 * selectCaCause and selectCaDefect each have one- and two-String overloads. The one-argument
	 * form filters by correctiveActionId.
	 */
	public List selectCaCause(String correctiveActionId);

	public List selectCaDefect(String correctiveActionId);

	public List selectDiscrepancyItem(String correctiveActionId, String caCauseOverrideFlag);

	/**
	 * Returns an int, while deleteDiscDefect with the same parameters is void.
	 */
	public int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Ten parameters, mostly Strings. Argument order must follow the declaration exactly.
	 */
	public void insertDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber, String causeType, String respResourceType, String userName, String defectType, String relatedToolNo, String relatedMachineNo, String processType, String mainCauseFlag);

	/**
	 * insertDiscCause, insertDiscDefect and insertDiscProcess take identical parameters, so only
	 * the method name decides which record is written.
	 */
	public void insertDiscCause(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId, String userName);
	
	public void insertDiscDefect(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId, String userName);
	
	public Map selectDiscrepancyItemText(
			String discrepancyId, Number discrepancyLineNumber);
	
	public List selectCaProcLocDeptWcs(String correctiveActionId);
	
	/**
	 * Two-argument overload of selectCaCause.
	 */
	public List selectCaCause(String correctiveActionId, String processType);
	
	public List selectCaDefect(String correctiveActionId, String processType);
	
	public void deleteDiscDefect(String discrepancyId, Number discrepancyLineNumber);
	
	public void insertDiscProcess(String discrepancyId, Number discrepancyLineNumber,
			String correctiveActionId, String userName);

	public List selectDiscRespLocDeptCenter(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId);
}
