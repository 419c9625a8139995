/*
 * Declares the write side of document type administration, plus one read, getDocumentInformation.
 * Most methods name their record by a document type, a subtype or corrective action type, and a
 * workflow. Every other method returns nothing, so a failure can reach a caller only as an
 * exception. Many operations come as pairs of overloads in which the longer one keeps the shorter
 * one's parameters in place and appends more at the end, so a caller that needs the appended
 * values must use the longer form.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.Map;

/**
 * Administration of document types: document subtypes, discrepancy types, corrective action
 * types, change types, default discrepancy types, operation types, document type attachments and the
 * privileges set up for them.
 */
public interface IDocumentType {

	/**
	 * Thirteen values with no changeDefautWorkflowFlag; the overload below takes the same thirteen
	 * in the same order and adds that flag.
	 */
	void insertDocumentSubtype(String documentType, String documentSubtype, String description,
			String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
			String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
			String generateTaskMethod, String completeTaskMethod);

	void insertDocumentSubtype(String documentType, String documentSubtype, String description,
			String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
			String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
			String generateTaskMethod, String completeTaskMethod, String changeDefautWorkflowFlag);

	/**
	 * Unlike the insert, the update takes no task method names and has a second confirm flag,
	 * confirmFlag2, in twelfth place. confirmFlag sits ninth, and since both are strings, swapping
	 * them would still compile.
	 */
	void updateDocumentSubtype(String documentType, String documentSubtype, String description,
			String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
			String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
			String confirmFlag2);

	/**
	 * Appends changeDefautWorkflowFlag after confirmFlag2, as the long insert does.
	 */
	void updateDocumentSubtype(String documentType, String documentSubtype, String description,
			String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
			String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
			String confirmFlag2, String changeDefautWorkflowFlag);

	/**
	 * A subtype is named by document type, subtype and workflow together, the same three values
	 * the insert and update carry.
	 */
	void deleteDocumentSubtype(String documentType, String documentSubtype, String workFlow);

	/**
	 * Also passes the subtype's isDefault value, which the three-argument overload does not
	 * supply.
	 */
	void deleteDocumentSubtype(String documentType, String documentSubtype, String workFlow, String isDefault);

	/**
	 * Uses the same three-value key as deleteDocumentSubtype, with an extra calledFrom string.
	 */
	void updateDocumentSubtypeAsObsolete(String documentType, String documentSubtype, String workFlow,
			String calledFrom);

	/**
	 * defaultCaType and defaultCaWorkFlow name a corrective action type by the same
	 * type-plus-workflow pair that insertCaType takes; autoCreateCaFlag is a string, like every
	 * flag in this interface.
	 */
	void insertDiscrepancyType(String documentType, String documentSubType, String workFlow,
			String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag);

	/**
	 * Separate from updateDiscrepancyType. Besides the same six values it takes one sectionTitle
	 * with its displayUdv and updateUdv, plus lienNumberGeneratorName.
	 */
	void updateDiscrepancyTypePre(String documentType, String documentSubType, String workFlow,
			String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag, String sectionTitle,
			String displayUdv, String updateUdv, String lienNumberGeneratorName);

	/**
	 * Short form: only the key and the default corrective action settings, with no UDV values and
	 * no lien number generator.
	 */
	void updateDiscrepancyType(String documentType, String documentSubType, String workFlow,
			String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag);

	/**
	 * Six current UDV values are followed by six next...UDVId values in the same order, from disc
	 * desc to corrective action, and then lienNumberGeneratorName. All twelve are strings, so only
	 * their position ties each next id to its UDV.
	 */
	void updateDiscrepancyType(String documentType, String documentSubType, String workFlow,
			String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag, String discDescSupportUDV,
			String itemLotSerUDV, String componentLotSerUDV, String defectClassificationUDV,
			String dispositionActionUDV, String correctiveActionUDV, String nextDiscDescUDVId,
			String nextItemLotSerUDVId, String nextComponentLotSerUDVId, String nextDefectClassificationUDVId,
			String nextDispositionActionUDVId, String nextCorrectiveActionUDVId, String lienNumberGeneratorName);

	/**
	 * Keyed by the same triple as insertDiscrepancyType.
	 */
	void deleteDiscrepancyType(String documentType, String documentSubType, String workFlow);

	/**
	 * The first five values are the ones unAssignDocTypeAttachment also takes; notes is the only
	 * extra.
	 */
	void assignDocTypeAttachment(String docType, String workFlow, String caType, String caSection,
			String objectId, String notes);

	void unAssignDocTypeAttachment(String docType, String workFlow, String caType, String caSection,
			String objectId);

	/**
	 * One UDV value per corrective action section (issue description, investigation, solution
	 * action plan, team assignment, risk assessment, root cause analysis), with no ucf fields.
	 */
	void insertCaType(String documentType, String correctiveActionType, String workFlow,
			String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV,
			String teamAssignmentUDV, String riskAssessmentUDV, String rootCauseAnalysisUDV);

	/**
	 * Appends fifteen ucf values in this order: Vch1 to Vch5, Num1 to Num3 as Number, Date1 and
	 * Date2, Flag1 to Flag3 as strings, then Vch2551 and Vch2552.
	 */
	void insertCaType(String documentType, String correctiveActionType, String workFlow,
			String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV,
			String teamAssignmentUDV, String riskAssessmentUDV, String rootCauseAnalysisUDV, String ucfCaTypeVch1,
			String ucfCaTypeVch2, String ucfCaTypeVch3, String ucfCaTypeVch4, String ucfCaTypeVch5,
			Number ucfCaTypeNum1, Number ucfCaTypeNum2, Number ucfCaTypeNum3, Date ucfCaTypeDate1,
			Date ucfCaTypeDate2, String ucfCaTypeFlag1, String ucfCaTypeFlag2, String ucfCaTypeFlag3,
			String ucfCaTypeVch2551, String ucfCaTypeVch2552);

	/**
	 * Takes one section's title and UDV display and update settings, plus the same fifteen ucf
	 * values as the long insert, but none of the six section UDV values.
	 */
	void updateCaTypePre(String documentType, String correctiveActionType, String workFlow,
			String sectionTitle, String displayUdv, String updateUdv, String ucfCaTypeVch1, String ucfCaTypeVch2,
			String ucfCaTypeVch3, String ucfCaTypeVch4, String ucfCaTypeVch5, Number ucfCaTypeNum1,
			Number ucfCaTypeNum2, Number ucfCaTypeNum3, Date ucfCaTypeDate1, Date ucfCaTypeDate2,
			String ucfCaTypeFlag1, String ucfCaTypeFlag2, String ucfCaTypeFlag3, String ucfCaTypeVch2551,
			String ucfCaTypeVch2552);

	/**
	 * Short form: only the six section UDV values, with no next ids and no ucf fields.
	 */
	void updateCaType(String documentType, String correctiveActionType, String workFlow,
			String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV,
			String teamAssignmentUDV, String riskAssessmentUDV, String rootCauseAnalysisUDV);

	/**
	 * Six next...UdvId values follow the six section UDVs in the same section order, then the same
	 * fifteen ucf values as the long insertCaType.
	 */
	void updateCaType(String documentType, String correctiveActionType, String workFlow,
			String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV,
			String teamAssignmentUDV, String riskAssessmentUDV, String rootCauseAnalysisUDV,
			String nextIssueDescriptionUdvId, String nextInvestigationUdvId, String nextSolutionActionPlanUdvId,
			String nextTeamAssignmentUdvId, String nextRiskAssessmentUdvId, String nextRootCuaseUdvId,
			String ucfCaTypeVch1, String ucfCaTypeVch2, String ucfCaTypeVch3, String ucfCaTypeVch4,
			String ucfCaTypeVch5, Number ucfCaTypeNum1, Number ucfCaTypeNum2, Number ucfCaTypeNum3,
			Date ucfCaTypeDate1, Date ucfCaTypeDate2, String ucfCaTypeFlag1, String ucfCaTypeFlag2,
			String ucfCaTypeFlag3, String ucfCaTypeVch2551, String ucfCaTypeVch2552);

	/**
	 * Takes a single documentType, correctiveActionType and workFlow, the same key as
	 * insertCaType.
	 */
	void deleteCaTypes(String documentType, String correctiveActionType, String workFlow);

	/**
	 * Returns a raw Map for a task id and document type, so callers read entries by key and cast
	 * each value themselves.
	 */
	Map getDocumentInformation(String taskId, String documentType);

	/**
	 * Takes a documentSubtype and a userName rather than the three-value key used elsewhere here;
	 * IOperationType declares its own insertOperationType with a different parameter list.
	 */
	void insertOperationType(String documentSubtype, String userName, String obsoleteRecordFlag,
			String description);

	/**
	 * Names the default discrepancy by defaultDiscDocType, defaultDiscType and
	 * defaultDiscWorkFlow, then takes four lien stop types: work order, inherited work order,
	 * discrepancy and inherited discrepancy.
	 */
	void insertDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
			String defaultDiscType, String defaultDiscWorkFlow, String lienWorkOrderStopType,
			String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
			String lienInheritedDiscrepancyStopType);

	/**
	 * Appends lienInheritedInspectionOrderStopType as a fifth stop type.
	 */
	void insertDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
			String defaultDiscType, String defaultDiscWorkFlow, String lienWorkOrderStopType,
			String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
			String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType);

	/**
	 * Unlike the insert, the update also takes lienNumberGeneratorName, placed before the stop
	 * types.
	 */
	void updateDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
			String defaultDiscType, String defaultDiscWorkFlow, String lienNumberGeneratorName,
			String lienWorkOrderStopType, String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
			String lienInheritedDiscrepancyStopType);

	void updateDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
			String defaultDiscType, String defaultDiscWorkFlow, String lienNumberGeneratorName,
			String lienWorkOrderStopType, String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
			String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType);

	/**
	 * One method for both insert and update. It takes changeType with no document type or
	 * workflow, while deleteChangeType below takes both of those as well.
	 */
	void insertUpdateChangeType(String changeType, String externalFlag, String descriptionEditMode,
			String descriptionUDVId, String affectedObjectsEditMode, String resultingObjectsEditMode,
			String transactionType);

	void deleteChangeType(String documentType, String changeType, String workFlow);

	/**
	 * The first six values are the ones deletePrivilegesSetup takes to name a setup;
	 * blockValidator is the only extra.
	 */
	void insertPrivilegesSetup(String documentType, String documentSubType, String workFlow, String editMode,
			String blockId, String queueType, String blockValidator);

	/**
	 * Edit mode is one of the six values that name a setup, so this call carries both the new
	 * editMode and the previous oldEditMode.
	 */
	void updatePrivilegesSetup(String documentType, String documentSubType, String workFlow, String editMode,
			String blockId, String queueType, String blockValidator, String oldEditMode);

	void deletePrivilegesSetup(String docType, String docSubType, String workFlow, String editMode,
			String blockId, String queueType);

	/**
	 * Copies from one document type, subtype, workflow and queue to another. Edit mode and block
	 * id are not among its parameters, unlike the other privileges methods.
	 */
	void copyPrivilegesSetup(String fromDocType, String fromDocSubType, String fromWorkFlow,
			String fromQueue, String toDocType, String toDocSubType, String toWorkFlow, String toQueue);

}
