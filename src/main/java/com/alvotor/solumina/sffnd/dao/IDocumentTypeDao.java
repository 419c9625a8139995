/*
 * Declares the data access contract for document type configuration: document subtypes and their
 * work flows, operation, order, plan, change, discrepancy and corrective action types,
 * attachments, and the edit mode privilege rows per queue type and block. Most methods are keyed
 * by document type and subtype, usually with a work flow, and pass each column as a positional
 * String, Number or Date argument. Boolean methods answer existence or protection checks, int
 * methods come from updates and deletes, and Map methods each return one record, including
 * document information looked up by task id for plans, orders, BOMs, inspections, discrepancies,
 * corrective actions and standard text.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDocumentTypeDao {
		
	/**
	 * The obsolete flag and setup status are given on insert. The update below changes isDefault but
	 * not setupStatus.
	 */
	public void insertDocumentSubtype(String documentType, String documentSubtype, String instructionsType, String workFlow, String taskType,
			String description, String visibleFlag, String obsoleteRecordFlag, String reservedFlag, String numberGeneratorName,
			String workFlowDescription, String setupStatus, String generateTaskMethod, String completeTaskMethod, String isDefault);
	/**
	 * Unlike the insert, takes no taskType, reservedFlag or generate and complete task method, so
	 * a caller cannot change those through this call; returns an int where the insert returns
	 * nothing.
	 */
	public int updateDocumentSubtype(String documentType, String documentSubtype, String instructionsType, String workFlow,
			String description,String visibleFlag, String obsoleteRecordFlag, String numberGeneratorName, String workFlowDescription, String isDefault);
	/**
	 * Delete and obsolete marking take the same three-part key of type, subtype and work flow, so
	 * a caller can choose either for one record.
	 */
	public int deleteDocumentSubtype(String documentType, String documentSubtype, String workFlow);
	public int updateDocumentSubtypeAsObsolete(String documentType, String documentSubtype, String workFlow);
	/**
	 * Checks type and subtype only; selectDocumentSubTypeWorkFlowExists adds the work flow and the
	 * overload further down adds instructionsType.
	 */
	public boolean selectDocumentSubTypeExists(String documentType, String documentSubtype);
	public boolean selectDocumentSubTypeWorkFlowExists(String documentType, String documentSubtype,
			String workFlow);
	public boolean selectIsDocumentSubtypeProtected(String documentType, String documentSubtype, String workFlow);
	/**
	 * Argument order differs between these two checks: the protection check takes workFlow last,
	 * this task type check takes it first.
	 */
	public boolean selectIsTaskTypeActiveForDocumentSubtype(String workFlow, String documentType, String documentSubtype);
	/**
	 * This overload also matches instructionsType, treating two nulls as equal.
	 */
	public boolean selectDocumentSubTypeExists(String documentType, String documentSubtype, String instructionsType);
	/**
	 * Takes userName before obsoleteRecordFlag and description, an order unlike the subtype
	 * methods, which put the description ahead of the flags.
	 */
	public void insertOperationType(String operationType, String userName, String obsoleteRecordFlag,
			String description);
	/**
	 * Differs from updateDocumentSubtype above only by letter case; it sets instructionsType with
	 * a user name and returns nothing.
	 */
	public void updateDocumentSubType(String documentType, String documentSubtype, String instructionsType, String userName);
	public String selectDocumentSubType(String documentType, String documentSubtype);
	public boolean selectDocumentSubTypeWithInstruction(String documentType, String documentSubtype, String instructionsType, String workFlow);
	public boolean selectIsTaskTypeProtected(String taskType);
	public Map selectDocTypeInfo(String documentType, String documentSubtype, String workFlow);
	/**
	 * isDefault is passed as a String flag, not a boolean, alongside the three-part key.
	 */
	public boolean selectDefaultDocumentSubTypeExists(String documentType, String documentSubtype, String workFlow, String isDefault);
	public String selectDefaultWorkFlow(String documentType, String documentSubtype);
	public boolean selectWorkFlowExists(String documentType, String documentSubtype);
	/**
	 * An attachment is identified by document type, work flow, CA type, CA section and objectId together.
	 */
	public boolean selectAttachmentExists(String documentType, String workFlow, String correctiveActionType, String caSection,
			String objectId);
	/**
	 * Insert, delete and the attachment existence check share the same five-part key in the same
	 * order; the insert adds userName and notes.
	 */
	public void insertDocTypeAttachment(String documentType, String workFlow, String correctiveActionType, String caSection,
			String objectId, String userName, String notes);
	public int deleteDocTypeAttachment(String documentType, String workFlow, String correctiveActionType, String caSection,
			String objectId);
	/**
	 * The insert takes only the default CA settings; the update below adds current and next UDV
	 * ids for each block and a lien number generator name.
	 */
	public void insertDiscrepancyType(String documentType, String discrepancyType, String workFlow, String defaultCaType,
			String defaultCaWorkFlow, String autoCreateCaFlag, String userName);
	public void updateDiscrepancyType(String documentType, String discrepancyType, String workFlow,
			String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag, String discDescUdvId, String itemLotSerUdvId,
			String compLotSerUdvId, String defectClassUdvId, String dispActionUdvId, String corrActionUdvId, String nextDiscDescUdvId,
			String nextItemLotSerUdvId, String nextCompLotSerUdvId, String nextDefectClassUdvId, String nextDispActionUdvId,
			String nextCorrActionUdvId, String lienNumberGeneratorName);
	public void deleteDiscrepancyType(String documentType, String discrepancyType, String workFlow);
	public boolean selectInsertedUDVExist(String udvId);
	public boolean selectCATypeExist(String documentType, String correctiveActionType, String workFlow);
	/**
	 * The ucf arguments come in a fixed run of five Strings, three Numbers, two Dates, three flags
	 * and two more Strings, the same run used by updateCaType and insertCommTextMMObjects.
	 */
	public void insertCaType(String documentType, String correctiveActionType, String workFlow, String issueDescriptionUdvId,
			String investigationUdvId, String solutionActionPlanUdvId, String userName, String teamAssignmentUdvId, String riskAssessmentUdvId, String rootCauseAnalysisUdvId,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			Number ucfNum1, Number ucfNum2, Number ucfNum3, Date ucfDate1, Date ucfDate2,
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVch2551, String ucfVch2552);	
	/**
	 * Takes six current UDV ids, with userName between the third and fourth, then six next UDV ids
	 * in the same block order, before the ucf run.
	 */
	public int updateCaType(String documentType, String correctiveActionType, String workFlow, String issueDescriptionUdvId,
			String investigationUdvId, String solutionActionPlanUdvId, String userName, String teamAssignmentUdvId, String riskAssessmentUdvId, String rootCauseAnalysisUdvId,
			String nextIssueDescriptionUdvId, String nextInvestigationUdvId, String nextSolutionActionPlanUdvId, String nextTeamAssignmentUdvId, String nextRiskAssessmentUdvId,
			String nextRootCauseAnalysisUdvId, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3, Date ucfDate1,
			Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVch2551,
			String ucfVch2552);
	/**
	 * workFlow is matched along with correctiveActionType.
	 */
	public int deleteCaType(String documentType, String correctiveActionType, String workFlow);
	/**
	 * The order type check against order descriptions takes no work flow, while the alteration
	 * check below adds one.
	 */
	public boolean selectProcessOrderTypeExistInOrderDesc(String documentType, String orderType);
	public int selectDocumentTypecount(String documentType, String documentSubtype);
	public boolean selectProcessOrderTypeExistInAlterationDesc(String documentType, String orderType, String workFlow);
	
	/**
	 * Returns true when a record of the same type and subtype under another work flow uses a number
	 * generator other than numberGeneratorName; calledFrom is not used.
	 */
	public boolean selectDiffNumberGeneratorExists(String documentType, String documentSubtype, String workFlow,
			String numberGeneratorName, String calledFrom);
	
	/**
	 * Both set a number generator name for a type and subtype; only
	 * updateDocSubTypeNumberGenerator also takes a description.
	 */
	public void updateDocSubTypeNumberGenerator(String documentType, String documentSubtype,
			 String numberGeneratorName, String userName, String description);
	
	public void updateExistingRecordNumberGenerator(String documentType, String documentSubtype, String numberGeneratorName,
			String userName);
	
	/**
	 * Privilege setup is keyed by type, subtype, work flow and queue type; this check,
	 * copyPrividgeSetup and deleteExistingPriviledgeSetup work at that level, while
	 * insertPrivilegesSetup, deletePrivilegesSetup and updatePrivilegesSetup also take edit mode
	 * and block id.
	 */
	public boolean selectPriviledgeSetupExists(String documentType, String documentSubtype, String workFlow, String queueType);
	
	/**
	 * Copies the edit mode rows of the from type, subtype, work flow and queue type onto the to ones.
	 */
	public void copyPrividgeSetup(String fromDocumentType, String fromDocumentSubtype, String fromWorkFlow, String fromQueueType,
			String toDocumentType, String toDocumentSubtype, String toWorkFlow, String toQueueType);
	
	/**
	 * Argument order starts with queueType and blockId, unlike the other privilege methods, which
	 * start with documentType.
	 */
	public boolean selectblockIdExists(String queueType, String blockId, String documentType, String documentSubtype, String workFlow);
	
	/**
	 * Each of these lookups takes only a taskId and returns one Map for its kind of document; the
	 * caller picks the method that matches the task's document.
	 */
	public Map selectPlanDocumentInformation(String taskId);
	
	public Map selectBomDocumentInformation(String taskId);
	
	public Map selectOrderDocumentInformation(String taskId);
	
	public Map selectInspectionPlanDocumentInformation(String taskId);
	
	public Map selectInspectionDefinitionDocumentInformation(String taskId);
	
	public Map selectCorrectiveActionDocumentInformation(String taskId);	
	
	public Map selectCAActionItemDocumentInformation(String taskId);
	
	public Map selectDiscrepancyDocumentInformation(String taskId);
	
	public Map selectStandardTextDocumentInformation(String taskId);
	
	public List selectTaskType(String documentType, String documentSubtype);
	
	public boolean selectDocumentSubTypeWithDescription(String documentType, String documentSubtype, String description, String workFlow);
	
	/**
	 * Takes the full set of subtype fields alongside the number generator name and answers, as a
	 * boolean, whether that name may be updated.
	 */
	public boolean selectIsNumberGeneratorNameUpdatable(String documentType, String documentSubtype, String workFlow,
			String workFlowDescription, String description, String instructionsType, String visibleFlag, String obsoleteRecordFlag,
			String isDefault, String numberGeneratorName);
	
	/**
	 * Returns a Number rather than a boolean, unlike the other existence checks in this interface.
	 */
	public Number checkDocSubTypeExist(String documentType, String documentSubtype);
	
	/**
	 * The insert takes no lienNumberGeneratorName, which the update below does accept.
	 */
	public void insertOrderTypeDef(String orderType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow,
			String lienWorkOrderStopType, String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType, String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType);
	
	/**
	 * orderType is the key of the row that is changed.
	 */
	public int updateOrderTypeDef(String orderType, String defaultDiscDocType, String defaultDiscType,
			String defaultDiscWorkFlow, String lienNumberGeneratorName, String lienWorkOrderStopType,
			String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType, String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType);
	
	public int deleteOrderTypeDef(String orderType);
	
	public int deletePlanTypeDef(String planType);
	
	/**
	 * Plan type definitions carry only the default discrepancy document type, type and work flow,
	 * a subset of the order type fields.
	 */
	public void insertPlanTypeDef(String planType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow);
	
	/**
	 * planType is the key of the row that is changed.
	 */
	public int updatePlanTypeDef(String planType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow);
	
	public boolean selectDiscrepancyTypeExist(String discrepancyType);
	
	/**
	 * Overload of selectCATypeExist that takes the corrective action type alone, without document
	 * type or work flow.
	 */
	public boolean selectCATypeExist(String correctiveActionType);
	
	public boolean selectPlanTypeExist(String documentType, String planType);
	
	public Map selectChangeDocumentInformation(String taskId);
	
	public boolean selectChangeTypeInfoExists(String changeType);
	
	/**
	 * Insert and update take the same change type fields in the same order;
	 * selectChangeTypeInfoExists above can decide which of the two applies.
	 */
	public void insertChangeTypeInfo(String changeType, String externalFlag, String descriptionEditMode, String descriptionUdvId, 
			String affectedObjectsEditMode, String resultingObjectsEditMode, String userName);
	
	public int updateChangeTypeInfo(String changeType, String externalFlag, String descriptionEditMode, String descriptionUdvId, String affectedObjectsEditMode, String resultingObjectsEditMode,
			String userName);
	
	/**
	 * Matches changeType together with documentType, unlike selectChangeTypeInfoExists, which
	 * takes changeType alone.
	 */
	public boolean selectChangeTypeExists(String changeType, String documentType);
	
	public int deleteChangeTypeDef(String changeType);
	
	/**
	 * Document type information is looked up from the owning object's key: a four-part plan key
	 * here, then an order id or a change request id; selectAlterationWorkFlow returns only a work
	 * flow string.
	 */
	public Map selectDocumentTypeInfoforPlan(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	public Map selectDocumentTypeInfoforWorkOrder(String orderId);
	
	public String selectAlterationWorkFlow(String alterationId);
	
	public Map selectDocumentTypeInfoforChangeRequest(String changeRequestId);
	
	public void insertPrivilegesSetup(String documentType, String documentSubtype, String workFlow, 
			String editMode, String blockId, String queueType, String blockValidator);
	
	/**
	 * queueType is matched as well as the other key columns.
	 */
	public int deletePrivilegesSetup(String documentType, String documentSubtype, String workFlow, String editMode, 
			String blockId, String queueType);
	
	public int deleteExistingPriviledgeSetup(String documentType, String documentSubtype, String workFlow, String queueType);
	
	public int updatePrivilegesSetup(String documentType, String documentSubtype, String workFlow, String editMode, String blockId,
			String queueType, String blockValidator);
	
	public boolean selectOrderTypeExists(String orderType);
	
	public boolean selectPlanTypeExists(String planType);
	
	public int updateCurrentDefaultWorkflow(String documentType, String documentSubtype, String workFlow);
	
	/**
	 * Returns one boolean for two conditions named together, so a caller cannot tell which one
	 * held.
	 */
	public boolean isWorkflowOrWorkflowSetupExistsForDocSubtype(String documentType, String documentSubtype, String workFlow);
	
	/**
	 * Returns the edit mode string of one block, the read counterpart of the rows written by
	 * insertPrivilegesSetup.
	 */
	public String getEditModeOfBlock(String documentType, String documentSubtype, String workFlow, String queueType, String blockId);
}
