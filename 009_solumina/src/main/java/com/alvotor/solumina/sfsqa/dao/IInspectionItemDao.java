package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface defines all queries for Inspection Item.
 */

public interface IInspectionItemDao
{

	/**
	 * Inspection item types, classes, tools and supplemental counts; revisions travel as String
	 * with a Number revisionSequence unless noted.
	 */
	void insertInspectionItemType( String objectUid, String status, String userId );

	/**
	 * Two overloads; the three-argument form takes no userId.
	 */
	int updateInspectionItemType( String status, String userId, String typeItemObjectUid, String typeItemObjectUid1 );

	int updateInspectionItemType( String status, String typeItemObjectUid, String typeItemObjectUid1 );

	int deleteInspectionItemType( String typeItemObjectUid );

	/**
	 * The sequenceNumber is the only key deleteInspectionItemClass takes.
	 */
	void insertInspectionItemClass( Number classIndicator, String additionalId2, Number sequenceNumber, String type, String userId );

	int updateInspectionItemClass( String userId, Number classIndicator, String type, String objectUid, Number sequenceNumber );

	int deleteInspectionItemClass( Number sequenceNumber );

	String selectInspectionItemStatus( String identifier, String revision, Number sequenceNumber, String item );

	int deleteInspectionItemTool( String identifier, String revision, Number sequenceNumber, String item );

	int deleteInspectionItemSupplemental( String identifier, String revision, String item );

	String selectOwnerType( String objectId );

	/**
	 * The sequence value is returned as a String.
	 */
	String getNextSequence( );

	/**
	 * Every column is a positional argument with long runs of same-typed values; a misplaced
	 * argument compiles.
	 */
	void insertInspectionItem( String identifier, String revision, Number revisionSequence, String objectId, String description, String planningGroup,
			String sampleRuleObjectId, Number groupReqQty, String copyGroupJobstep, String groupStepDesc, Number pmeasIndicatorInspectionItem,
			String inspectionStep, Number numberRequiredDocuments, String drawingFlagInsp, String drawingObjectId, String bucketIdentifier,
			String actualStepReference, String actualRevReference, String stepTitle, String stepDescription, Date loggedDate, String taskLinkObjectId,
			String procedureReference, String loggedBy, String reasonCode, String statusStepReef, String statusStepRev, String loggingLocation,
			String loggingLocationDesc, String loggingLocationName, String effectivityActionId, String effectivityActionStatus, String extensionStatus,
			String extensionStatusDesc, String extensionStatusName, String effectivityImportDate, String effectivityImportId, String effectivityImportName,
			String effectivityImportStatus, Number maxCloseOnNumber, Number closeOnNumber, Number itemCountRequested, Number requiredItemCount,
			Number lateItemAllowance, Date dueDate, Date intendedDueDate, Date functionRequestDate, Date externalDueDate,
			Date externalFunctionalRequestDate, String formatPri, String refPri, String stationPri, String formatTask, String refTask, String stationTask,
			String refWi, String workInstructionName, String workInstructionObjectId, String refWis, Number customSoloAuditIndicatorTest,
			Number testAuditIndicator, String custom10testAuditId, String lockingUserId, String projectCode, String processAuditId,
			String buildItemReference, String documentAuditId, String incomingQuantityUnits, String requestedQuantityUnitId, String itemCountUnit,
			String inspMethodReference );

	void insertInspDefInspItems( String identifier, String revision, Number revisionSequence, String objectId, String description, Number groupReqQty,
			String stepDescription2, String inspectionStep, Number numberRequiredDocuments, String drawingFlagInsp, String drawingObjectId,
			Number closeOnNumber, String formatPri, String refPri, String statusStepPri, String formatTask, String refTask, String statusTask,
			String faiInspectionIndicator, String clientRequirementAction, String splCharName );

	void insertInspectionItemSupplemental( String description, String identifier, Number revisionSequence, String objectUid, Number requestedCount,
			String projectCode );

	/**
	 * Several parameters named as dates are typed String or Number, so the caller supplies them
	 * already in those forms.
	 */
	void insertInspectionItemTools( String identifier, String itemNumber, Number revisionSequence, String objectUid, String maxFuDate, String cpkValue,
			String partName, Number closeOnNumber, String gaugeCode, String upperEngineeringTolerance, String jigNumber, String faiJigMaxFuData,
			String gaugeType, Number maxSpaCodeFuFreq, String spaCode, String maxCpkFuFreq, String partDocumentAuditId, String qualityGauge,
			String functionalGaugeIndicator, String objectType, String reasonMet, String correctiveActionRequired, String faiJigFuFreq,
			String functionalGaugeId, String calibrationGauge, String statementMet, String giAcceptor, String faiJigMsrUnits, String faiJigLastModDg,
			Number lastModifiedDate1, Number lastModifiedTesterDate, Number nextModifiedDate, Number currentFrequency, Number costPerCalibration,
			Date lastModifiedDate2, Date nextModifiedDate1, Date currentFrequency1, Date costPerCalibration1, Date lastModifiedDate3,
			String propertyName, String propertyValueExpected, String propertyValueActual, String faiJigErrUnits, String faiJigMaxFuFreq, String toolName,
			String additionalId, String additionalId1, String additionalId2, String orderInfo );

	void insertInspectionItemToolsFromDatColType( String identifier, String itemNumber, Number revisionSequence, String text, String text1,
			String text2 );

	/**
	 * Very long positional update; the String revisionSequence2 differs from the Number
	 * revisionSequence used elsewhere.
	 */
	int updateInspectionItems( String workstationId, String correctionInstructionObjectId, String altResultId, Number altResultRev,
			String correctionStepName, String inspectionMethodCodeDescription, Number counterActionId, String counterActionName,
			Number counterActionIndicator, String resultTypeName, String severityId, String severityName, String severityDescription,
			String counterActionDescription, String statisticalDistribution, String upperSpecValue, Date functionalRequestDate,
			String lowerSpecValue, String nominalValue, String statisticalLsl, String statisticalUsl, String capabilityFactor,
			String multiplicationFactor, String additionalId, String createdBy, String projectCode, String repositoryObjectId, String lastModifiedBy,
			String additionalId1, String inspectionItemIdentifier, String revisionSequence2, String aql, String idKeyword,
			String conformalCoatingReference, String buildItemId, Number mandateId, Number masterDocumentIdentifier, Number documentRevision,
			Number applicableSpecificationDocAuditId, Number transferFlag, Date resultTypeDate, Date currentValueDate, Date maxValueDate,
			Date minValueDate, Date averageValueDate, String baseUomName, String spcType, String spcDesc, String dataFileName, String objectType,
			String inspectionItemReference, String sourceStepName, String workflowProfileId, String workflowProfile, String nextInspectionItem,
			Number nextItemResultDescription, String nextItem, String nextRevisionSequence, Number nextProjectId, String workstationId1, String itemId,
			String nextWorkflowStepReference, String buildItem, String buildItemProject, String fullObjectId, String nextWorkflowStepRevisionSequence,
			String sourceObjectTypeId, String addInfoPlan, String nextItemRevision, String nextItemStatus );

	/**
	 * revisionSequence is a String here, while most methods take it as a Number.
	 */
	int updateInspectionItemSupplemental( Number totalCount, String identifier, String revision, String revisionSequence, String objectUid );

	int updateInspectionItemTools( Number closeOnNumber, String nextModifiedDate, String lastModifiedDate, String lastModifiedDate1, String identifier,
			String revision, Number revisionSequence, String objectUid, String cpkValue, String effectivityActionDescription, String partName,
			String gaugeCode, String effectivityActionId, String jigNumber, String spaCode, String qualityGauge, String functionalGaugeIndicator,
			String objectType, String lastModifiedDate3, String correctiveActionRequired, String functionalGaugeId, String calibrationGauge,
			Number frequency, Number maxCpkFuDate, Number maxSpaCodeFuFreq, Number lastModifiedDate4, Number maxJigFuFreq, Date nextModifiedDate4,
			Date currentFrequency1, Date currentFrequency2, Date nextModifiedDate3, Date nextModifiedDate5, String toolName,
			String effectivityActionName, String effectivityActionContent, String gaugeType, String jigFuFreqUom, String additionalId,
			String additionalId1, String additionalId2, String lastModifiedDateObjectId, String upperEngineeringTolerance, String deltaUnit,
			String statementMet, String giAcceptor, Number sdaToolDocumentAuditData, String itemNumberObjectId, String sdaToolDocumentId,
			String faiAlertIndicator );

	/**
	 * Beyond the definition keys, this also takes a tool document id and an alert indicator.
	 */
	int deleteInspectionItemTools( String identifier, String revision, Number revisionSequence, String objectUid, String sdaToolDocumentId,
			String faiAlertIndicator );

	List selectSubordinates( String identifier, String revision, String objectId, Number physDocSubsteps );

	int deleteInspDefDetails( String identifier, String revision, Number revisionSequence, String objectUid );

	int deleteInspDefInspItem( String identifier, String revision, Number revisionSequence, String objectUid );

	int updateInspectionItem( String status, String identifier, Number revisionSequence, String objectId, String packageObjectUid, String reasonCode );

	Map selectInspectionItemDetails( String identifier, String revision, String inspectionStep, Number revisionSequence );

	Number selectInspectionItemSupplemental( String identifier, String revision, Number revisionSequence, String item );

	int updateInspectionItemStatus( String inspectionMethodLabel, String identifier, Number revisionSequence, String item, String reinspectionTypeReference,
			String statusStepTitle );

	/**
	 * Takes grouping attributes and a revision sequence but no identifier.
	 */
	boolean selectSubordinateOrGroupExists( String sampleRuleObjectId, String planningGroup, Number groupReqQty, String stepDescription2,
			Number revisionSequence );

	/**
	 * Despite the copy name this returns a String.
	 */
	String copySlide( String identifier, String revision, String objectId );

	/**
	 * Overloads the six-argument insertInspectionItemSupplemental; the parameter order differs,
	 * description leading there and identifier leading here.
	 */
	void insertInspectionItemSupplemental( String identifier, String revision, Number revisionSequence, String objectId, String description, Number itemCountRequested,
			String reinspectionTypeReference, String reinspectionIndicatorInsp, String inspMethodLabel );

	String selectResultId( String resultId );

	boolean selectSampleRuleAQLExist( String resultId, Number resultRev );

	void insertInspectionItemName( String description, String identifier, String description2, String description3, String sponsor );

	/**
	 * Two overloads; the six-argument form also carries the specification fields.
	 */
	int updateInspectionItemName( String description, String identifier, String sponsor );

	int updateInspectionItemName( String description, String identifier, String sponsor, String specificationId, String specDrawingNumber,
			String engineeringSpec );

	int deleteInspectionItemName( String identifier );

	String selectInspectionItemNameId( String specName );

	Map selectInspectionItemEngineeringSpecification( String identifier, String revision, Number revisionSequence, String objectId );

	String selectInspectionItemName( String identifier, String revision, Number revisionSequence, String inspItemName );

	List selectAlternateInspItems( String srObjectId, String altInspMethodId, String soeId, Number revision );

	String selectIsSupplierLocationFlag( String identifier, String revision );

	void insertStandardDataCollectionType( String cptfield16, String name, String title, String folderName, String catfield11, String refwp,
			Number refwr, String culoField8, String refFieldA, String description, String refFieldB, String refFieldC );

	boolean selectStandardDataCollectionExists( String name );

	String selectStandardDataCollectionId( String name );

	/**
	 * lockedDuration is a Number; the lock parameters are passed along with the collection data.
	 */
	String selectDataCollectionType( String collectionData, String authorizationId, Number lockedDuration, String lockingUserId );

	boolean isSlideRefExists( String slideReference );

	/**
	 * pmeasIndicator and revision are Numbers among String keys; keep positional order.
	 */
	void insertPaiInspDefInspItems( String reference, String reference1, Number pmeasIndicator, String seqNo, String objectId, Number revision,
			String jobstep, String step, String documentAuditId, String testAuditId, String identifier, Number itemCountRequested, String drawingFlag,
			String faiReqInd, String description );

}
