package com.alvotor.solumina.sfsqa.application;

public interface ISeverity {

	public void deleteRuleDetail(
			String suggestedSeverity,
			String itemId,
			String inspectionOrderId,
			String defectId);

	public void checkSeverityRuleInp(
			Number quantity,
			Number quantityOnOrder,
			Number acceptNumber,
			String status,
			String itemId,
			String inspectionOrderId,
			String severityRuleId,
			Number rejectNumber);

	public void insertRuleDetail(
			String suggestedSeverity,
			String itemId,
			String inspectionOrderId,
			String status,
			String programId,
			String deliverableId,
			String systemName,
			String description,
			String dateCreated,
			Number quantity,
			Number quantityOnOrder,
			Number quantity2,
			Number acceptNumber,
			String defectId,
			String severityRuleId);

	/**
	 * The method name inserRuleDetail is spelled this way in the interface; it is a separate
	 * method from insertRuleDetail.
	 */
	public void inserRuleDetail(
			String programId,
			String suggestedSeverity,
			String status,
			String dateCreated,
			String originalSeverity,
			Number terminalNumber,
			Number batchNumber,
			Number acceptNumber,
			Number rejectNumber,
			String defectId);

	/**
	 * Same as inserRuleDetail, with buildHierarchy added at the end.
	 */
	public void insertRuleDetail(
			String programId,
			String suggestedSeverity,
			String status,
			String dateCreated,
			String originalSeverity,
			Number terminalNumber,
			Number batchNumber,
			Number acceptNumber,
			Number rejectNumber,
			String defectId,
			String buildHierarchy);

	public void updateRuleDetail(
			String status,
			String programId,
			String suggestedSeverity,
			String dateCreated,
			String severityRuleId,
			String operationId,
			String deliverableId,
			String systemName,
			String description,
			Number quantity,
			Number quantityOnOrder,
			Number acceptNumber,
			Number rejectNumber,
			String defectId,
			String suggestedSeverityId);

	public void updateRuleDetail(
			String suggestedSeverity,
			String dateCreated,
			String severityRuleId,
			String operationId,
			Number quantity,
			Number quantityOnOrder,
			Number acceptNumber,
			Number rejectNumber,
			String defectId);

	/**
	 * Adds buildHierarchy to the nine-argument updateRuleDetail.
	 */
	public void updateRuleDetail(
			String suggestedSeverity,
			String dateCreated,
			String severityRuleId,
			String operationId,
			Number quantity,
			Number quantityOnOrder,
			Number acceptNumber,
			Number rejectNumber,
			String defectId,
			String buildHierarchy);

	public void deleteSeverityRuleDetails(
			String severityRuleId,
			String operationId,
			String defectId);

	public void deleteSeverityRule(
			String severityRuleId);

	/**
	 * Adds buildHierarchy to the three-argument delete.
	 */
	public void deleteSeverityRuleDetails(
			String severityRuleId,
			String operationId,
			String defectId,
			String buildHierarchy);

	public void updateSeverityRuleDetails(
			String suggestedSeverity,
			String severityRuleId,
			String operationId,
			Number quantity,
			Number quantityOnOrder,
			Number acceptNumber,
			Number rejectNumber,
			String defectId);

	public void updateSeverityRule(
			String operationId,
			String programId);

	public void insertSeverityRule(
			String operationId);

	public void insertSeverityRuleDetails(
			String suggestedSeverity,
			String severityRuleId,
			String operationId,
			Number quantity,
			Number quantityOnOrder,
			Number acceptNumber,
			Number rejectNumber,
			String defectId);

	/**
	 * Returns an int, unlike the other ISeverity methods.
	 */
	public int applySeveritySwitching(
			String programId,
			String logLevel);

}
