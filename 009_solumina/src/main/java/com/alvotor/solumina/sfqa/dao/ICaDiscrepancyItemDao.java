package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public interface ICaDiscrepancyItemDao {

	public List selectDiscrepancyItemProcLocDeptWcs(String discrepancyItemId, Number objectTypeId, String workFlowStepId);

	public List selectCauseType(String discrepancyItemId, Number incidentSequence, String processOwnerId);

	public List selectDiscrepancyDefectInformation(String discrepancyItemId, Number incidentSequence, String processOwnerId);

	/**
	 * Overloaded by arity: this three-argument form takes a status id, and the four-argument form
	 * below adds processOwnerId.
	 */
	public int updateDiscrepancyItem(String discId, String incidentStatusId, Number incidentSequence);
	
	public boolean selectCaProcLocDeptWcsExists(String processTypeId);

	public int updateDiscrepancyItem(String discrepancyItemId, String city, Number incidentSequence, String processOwnerId);

	/**
	 * selectCaCause and selectCaDefect each have one- and two-String overloads. The one-argument
	 * form filters by caId.
	 */
	public List selectCaCause(String caId);

	public List selectCaDefect(String caId);

	public List selectDiscrepancyItem(String caExecutionId, String caId);

	public int deleteDiscrepancyCause(String causeId, Number causeSequence);

	/**
	 * Ten parameters, mostly Strings, with userId appearing twice. Argument order must follow the
	 * declaration exactly.
	 */
	public void insertDiscrepancyCause(String causeId, Number inspectionCharSequence, String cause, String userId, String causeDescription, String revision, String revision2, String businessStepSequence, String userId2, String inspectionCount);

	public void insertDiscCause(String causeId, Number causeSequence, String causeDescription, String userId);
	
	public void insertDiscDefect(String defectTypeId, Number defectTypeSequence, String defectTypeDescription, String userId);
	
	public Map selectDiscrepancyItemText(
			String discDescId, Number incidentSequenceNumber);
	
	public List selectCaProcLocDeptWcs(String caId);
	
	/**
	 * Two-argument overload of selectCaCause.
	 */
	public List selectCaCause(String causeId, String causeId1);
	
	public List selectCaDefect(String causeId, String causeId1);
	
	public void deleteDiscDefect(String discIndexId, Number discrepancyItemSequence);
	
	public void insertDiscProcess(String processOwnerId, Number responsibleProcess,
			String protectedFlag, String responsibleContact);

	public List selectDiscRespLocDeptCenter(String processOwnerId, Number imageId, String plannedCompDate);
}
