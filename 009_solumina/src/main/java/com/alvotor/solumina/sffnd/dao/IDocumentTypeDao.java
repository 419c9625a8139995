package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for document types and subtypes and the setup records tied to them. These include
 * attachments, number generators, privileges, and the definitions of order, plan, change and
 * corrective action types.
 */
public interface IDocumentTypeDao {
		
	/**
	 * The obsolete flag and status are given on insert. The update below changes status but not
	 * obsoleteFlag.
	 */
	public void insertDocumentSubtype(String siteId, String docTypeId, String docSubtypeId, String description, String createdBy,
			String creationDate, String modifiedBy, String modificationDate, String status, String defaultWorkflowId,
			String instruction, String blockId, String includeMultiMedia, String orgCode, String obsoleteFlag);
	public int updateDocumentSubtype(String description, String modifiedBy, String modificationDate, String status,
			String defaultWorkflowId,String instruction, String includeMultiMedia, String siteId, String docTypeId, String docSubtypeId);
	public int deleteDocumentSubtype(String siteId, String docTypeId, String docSubtypeId);
	/**
	 * Marks the subtype as obsolete and returns the number of rows changed. Use this in place of
	 * deleteDocumentSubtype while the subtype is still referenced.
	 */
	public int updateDocumentSubtypeAsObsolete(String siteId, String docTypeId, String docSubtypeId);
	/**
	 * This overload checks only the type and subtype pair.
	 */
	public boolean selectDocumentSubTypeExists(String docTypeId, String docSubtypeId);
	/**
	 * This overload also matches the default workflow.
	 */
	public boolean selectDocumentSubTypeWorkFlowExists(String docTypeId, String docSubtypeId,
			String defaultWorkflow);
	public boolean selectIsDocumentSubtypeProtected(String siteId, String docTypeId, String docSubtypeId);
	public boolean selectIsTaskTypeActiveForDocumentSubtype(String siteId, String taskTypeId, String docSubtypeId);
	/**
	 * origDocSubtypeId lets a rename check for a conflict while leaving out the row being renamed.
	 */
	public boolean selectDocumentSubTypeExists(String docTypeId, String docSubtypeId, String origDocSubtypeId);
	public void insertOperationType(String operationTypeId, String description, String createdBy,
			String creationDate);
	/**
	 * Returns nothing, unlike updateDocumentSubtype, which returns a row count.
	 */
	public void updateDocumentSubType(String description, String lastModifiedBy, String docTypeId, String docSubtypeId);
	public String selectDocumentSubType(String docTypeId, String docSubtypeId);
	public boolean selectDocumentSubTypeWithInstruction(String instruction, String siteId, String docTypeId, String docSubtypeId);
	public boolean selectIsTaskTypeProtected(String docSubTypeId);
	public Map selectDocTypeInfo(String siteId, String docTypeId, String docSubtypeId);
	public boolean selectDefaultDocumentSubTypeExists(String defaultWorkflowId, String siteId, String docTypeId, String docSubtypeId);
	public String selectDefaultWorkFlow(String docTypeId, String docSubtypeId);
	public boolean selectWorkFlowExists(String defaultWorkflowId, String siteId);
	/**
	 * An attachment is identified by site, type, subtype, modifying user and filename together.
	 */
	public boolean selectAttachmentExists(String siteId, String docTypeId, String docSubtypeId, String lastModifiedBy,
			String filename);
	public void insertDocTypeAttachment(String siteId, String docTypeId, String docSubtypeId, String lastModifiedBy,
			String filename, String lastModificationDate, String createdBy);
	public int deleteDocTypeAttachment(String siteId, String docTypeId, String docSubtypeId, String lastModifiedBy,
			String filename);
	public void insertDiscrepancyType(String siteId, String discrepancyTypeId, String description, String lastModifiedBy,
			String lastModificationDate, String createdBy, String creationDate);
	public void updateDiscrepancyType(String description, String instruction, String createdBy,
			String creationDate, String lastModifiedBy, String lastModificationDate, String siteFlag, String workflowId,
			String password, String origComment, String comment, String originatorNote, String ownerNote,
			String correctiveActionNote, String reviewerNote, String includeMultiMedia, String siteId,
			String discrepancyTypeId, String protectedFlag);
	/**
	 * The site id is given twice, as siteId_2 and siteId.
	 */
	public void deleteDiscrepancyType(String siteId_2, String discrepancyTypeId, String siteId);
	public boolean selectInsertedUDVExist(String securityPrivileges);
	public boolean selectCATypeExist(String updatedCATypeId, String orgCode, String siteId);
	/**
	 * Mixes String, Number and Date values. The argument order must match the column order
	 * exactly.
	 */
	public void insertCaType(String siteId, String effectivityDate, String description, String companyName,
			String createdDate, String createdBy, String modifiedBy, String flag1, String flag2, String flag3,
			String flag4, String orgCode, String obsoleteFlag, String note1, String completionDate,
			Number materialCode, Number reviewerNotifyFlag, Number machineCode, Date activationDate, Date endDate,
			String symbol, String photoCboFlag, String photoPrtFlag, String nameCode, String modifiedDate);	
	/**
	 * The order of this parameter list differs from insertCaType. materialCode is a Number on
	 * insert but a String here.
	 */
	public int updateCaType(String effectivityDate, String description, String companyName, String createdDate,
			String createdBy, String modifiedBy, String flag1, String flag2, String flag3, String flag4,
			String orgCode, String obsoleteFlag, String note1, String completionDate, String materialCode,
			String reviewerNotifyFlag, String machineCode, String activationDate, String note2, String symbol,
			String lastModificationDate, Number nameCode, Number photoCboFlag, Number photoPrtFlag, Date startDate,
			Date endDate, String siteId, String caTypeId, String lastModifiedBy, String updatedCATypeId,
			String origCATypeId);
	/**
	 * updatedCATypeId is matched along with caTypeId.
	 */
	public int deleteCaType(String siteId, String caTypeId, String updatedCATypeId);
	public boolean selectProcessOrderTypeExistInOrderDesc(String orderTypeId, String siteId);
	public int selectDocumentTypecount(String orderTypeId, String siteId);
	public boolean selectProcessOrderTypeExistInAlterationDesc(String orderTypeId, String siteId, String alterationTypeId);
	
	/**
	 * Returns true when another record in the same block already uses numberGenerator.
	 */
	public boolean selectDiffNumberGeneratorExists(String siteId, String docTypeId, String subtypeId,
			String blockId, String numberGenerator);
	
	public void updateDocSubTypeNumberGenerator(String numberGenerator, String lastModifiedBy,
			 String siteId, String docTypeId, String docSubtypeId);
	
	/**
	 * Arguments with the _2 suffix identify the record that is already stored, not the one being
	 * edited.
	 */
	public void updateExistingRecordNumberGenerator(String siteId_2, String docTypeId_2, String docSubtypeId_2,
			String numberGenerator);
	
	public boolean selectPriviledgeSetupExists(String siteId, String docTypeId, String docSubtypeId, String accessLevel);
	
	/**
	 * Copies one privilege row for a role onto the target type and subtype.
	 */
	public void copyPrividgeSetup(String siteId_2, String docTypeId_2, String docSubtypeId_2, String roleId,
			String privilege, String createdBy, String creationDate, String lastModifiedBy);
	
	public boolean selectblockIdExists(String docTypeId, String docSubtypeId, String attribute, String siteId, String blockId);
	
	public Map selectPlanDocumentInformation(String planId);
	
	public Map selectBomDocumentInformation(String bomId);
	
	public Map selectOrderDocumentInformation(String orderId);
	
	public Map selectInspectionPlanDocumentInformation(String inspectionPlanId);
	
	public Map selectInspectionDefinitionDocumentInformation(String inspectionCategoryId);
	
	public Map selectCorrectiveActionDocumentInformation(String correctiveActionId);	
	
	public Map selectCAActionItemDocumentInformation(String actionItemId);
	
	public Map selectDiscrepancyDocumentInformation(String discrepancyId);
	
	public Map selectStandardTextDocumentInformation(String stdTextId);
	
	public List selectTaskType(String orgCode, String docTypeId);
	
	public boolean selectDocumentSubTypeWithDescription(String siteId, String docTypeId, String docSubtypeId, String description);
	
	/**
	 * Arguments without a suffix describe the edited record, and those with _2 describe the stored
	 * record to compare against.
	 */
	public boolean selectIsNumberGeneratorNameUpdatable(String siteId, String docTypeId, String docSubtypeId,
			String blockId, String numberGenerator, String includeMultiMedia, String siteId_2, String docTypeId_2,
			String docSubtypeId_2, String blockId_2);
	
	/**
	 * Returns a Number instead of a boolean.
	 */
	public Number checkDocSubTypeExist(String docTypeId_2, String docSubtypeId_2);
	
	public void insertOrderTypeDef(String description, String createdBy, String creationDate, String orderClass,
			String orgCode, String protectedFlag, String createdByUserId, String modifyUser, String originalId);
	
	/**
	 * orderedTypeId is the current key, and updateOrderType carries the new value.
	 */
	public int updateOrderTypeDef(String description, String defaultWorkflow, String instruction,
			String orderClass, String orgCode, String protectedFlag,
			String modifyUser, String modifyUserId, String orderedTypeId, String updateOrderType);
	
	public int deleteOrderTypeDef(String orderdTypeId);
	
	public int deletePlanTypeDef(String planTypeId);
	
	public void insertPlanTypeDef(String description, String createdBy, String createdDate, String modifyTypeId);
	
	/**
	 * updatePlanType is the key of the row that is changed.
	 */
	public int updatePlanTypeDef(String description, String createdBy, String createdDate, String updatePlanType);
	
	public boolean selectDiscrepancyTypeExist(String origDiscrepancyTypeId);
	
	public boolean selectCATypeExist(String origCATypeId);
	
	public boolean selectPlanTypeExist(String updatePlanType, String orgCode);
	
	public Map selectChangeDocumentInformation(String changeRequestId);
	
	public boolean selectChangeTypeInfoExists(String changeRequestTypeId);
	
	public void insertChangeTypeInfo(String changeRequestTypeId, String description, String protectedFlag, String docSubtypeIdAssociation, 
			String createdBy, String creationDate, String includeMultiMedia);
	
	public int updateChangeTypeInfo(String description, String protectedFlag, String modifyUser, String modifyDate, String changeRequestTypeId, String docSubtypeId,
			String includeMultiMedia);
	
	public boolean selectChangeTypeExists(String origDocTypeId, String orgCode);
	
	public int deleteChangeTypeDef(String changeRequestTypeId);
	
	public Map selectDocumentTypeInfoforPlan(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	public Map selectDocumentTypeInfoforWorkOrder(String orderTypeId);
	
	public String selectAlterationWorkFlow(String workFlowId);
	
	public Map selectDocumentTypeInfoforChangeRequest(String changeRequestTypeId);
	
	public void insertPrivilegesSetup(String orgCode, String docTypeId, String docSubtypeId, 
			String disciplineType, String accessPrivilege, String createdDate, String createdBy);
	
	/**
	 * updatePrivilegesDocType is matched as well as the other key columns.
	 */
	public int deletePrivilegesSetup(String orgCode, String docTypeId, String docSubtypeId, String disciplineType, 
			String accessPrivilege, String updatePrivilegesDocType);
	
	/**
	 * Removes existing privileges before copyPrividgeSetup writes the new ones.
	 */
	public int deleteExistingPriviledgeSetup(String siteId_2, String docTypeId_2, String docSubtypeId_2, String accessLevel);
	
	public int updatePrivilegesSetup(String orgCode, String docTypeId, String docSubtypeId, String disciplineType, String accessPrivilege,
			String modifyDate, String modifyUser);
	
	public boolean selectOrderTypeExists(String orderTypeId);
	
	public boolean selectPlanTypeExists(String updatePlanType);
	
	public int updateCurrentDefaultWorkflow(String defaultWorkflow, String docTypeId, String docSubtypeId);
	
	/**
	 * Returns true when either a workflow or a workflow setup exists for the subtype.
	 */
	public boolean isWorkflowOrWorkflowSetupExistsForDocSubtype(String siteId, String docTypeId, String subtypeId);
	
	public String getEditModeOfBlock(String siteId, String stuffTypeId, String stuffId, String blockId, String queueId);
}
