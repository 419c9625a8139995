package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface defines all queries for Inspection Definition.
 */

public interface IInspectionDefinitionDao
{
	/**
	 * Defines an inspection definition keyed by identifier, revision and usually a
	 * revisionSequence; some methods pass the revision as a Number instead of a String.
	 */
	boolean selectInspectionDefinitionExists( String identifier, String revision );

	void insertItemOwner( String objectId, String text1, String text2, String objectTypeId );

	void insertInspectionDefinition( String identifier, String revision, Number revisionSequence, String text, String text1, String text2, String text3,
			String text4, String text5, String text6, String text7, String text8, String text9 );

	/**
	 * The package name comes first, ahead of the definition keys.
	 */
	void assignPackageToInspDef( String packageName, String identifier, String revision, Number revisionSequence );

	/**
	 * Returns ids that callers may need before the delete methods below remove the rows.
	 */
	List selectCommunicationIdAndTaskId( String identifier, String revision, Number revisionSequence );

	/**
	 * The several delete methods each cover one part of a definition; a full removal needs each of
	 * them, and the order in which callers run them is theirs to keep.
	 */
	int deleteInspectonDefinitionDetails( String identifier, String revision, Number revisionSequence );

	int deleteTask( String taskId );

	int deleteInspectionDefinitionTask( String identifier, String revision, Number revisionSequence );

	int deletePackageFromInspDef( String packageName, String identifier, String revision, Number revisionSequence );

	int deleteInspectionDefinitionPPVInformation( String identifier, String revision, Number revisionSequence );

	int deleteInspectionDefinitionRev( String identifier, String revision, Number revisionSequence );

	/**
	 * Takes only identifier and revision, without revisionSequence, so it is not limited to one
	 * revision sequence.
	 */
	int deleteItemOwner( String identifier, String revision );

	/**
	 * The revision here is a Number, unlike the String revision the insert and delete methods
	 * take.
	 */
	int updateInspectionDefinitionDrawing( String drawingInfo, String drawingNumber, Number revision, String objectId, String objectType,
			String identifier, String ownerObjectId );

	void insertInspectionStep( String text, String text1, Number number, String text2, String text3, Number number1, String text4 );

	List selectMasterSubInspectionItems( String objectId, String identifier, Number revision, String status );

	/**
	 * The overload with groupNumber first differs from updateInspectionItem only by the trailing
	 * masterInspItem argument.
	 */
	int updateInspectionItemGroupNumber( Number groupNumber, String planningGroup, String sampleRuleObjectId, String identifier, Number revision,
			String objectId );

	int updateInspectionItemGroupNumberAndSamplingLogic( Number groupNumber, Number masterItemCount, String planningGroup, Number groupReqQty,
			String aql, String sampleRuleObjectId, String identifier, Number revision, String objectId );

	/**
	 * Two overloads differ only by a trailing status argument; the four-argument form takes no
	 * status value.
	 */
	List selectSubInspectionItems( String objectId, String identifier, Number revision, String masterSubItem, String status );

	List selectSubInspectionItems( String objectId, String identifier, Number revision, String masterSubItem );

	List selectSubInspectionItemsAndAlternates( String objectId, String identifier, Number revision, String masterSubItem );

	/**
	 * pmeasValueCount is a String although it names a count.
	 */
	int updateMasterSubItemInfo( String identifier, String revision, Number revisionSequence, String objectId, Number pmeasIndicator, String pmeasName,
			String pmeasUnit, String pmeasValueCount, String masterSubItem );

	Number selectGroupNumber( String projectCode, String identifier, Number revision, String groupingInspItemRef );

	List selectInspctionSteps( String identifier, String revision, Number revisionSequence, String objectId );

	List selectInspectionItemsInfo( String objectId, String identifier, Number revision, Number revisionSequence, String identifier1, String status );

	/**
	 * deleteAllInspectionSteps and deleteInspDefStepsOfBucket share the same signature; only the
	 * method name selects which one runs.
	 */
	int deleteAllInspectionSteps( String identifier, String revision, Number revisionSequence, String objectId );

	int deleteInspDefStepsOfBucket( String identifier, String revision, Number revisionSequence, String objectId );

	List selectInspectionSteps( String masterSubItem, String identifier, Number revision, String objectId, String status );

	/**
	 * Overloaded with a four-argument form below; this one also takes status and projectCode.
	 */
	List selectInspectionItemsWithSameGroup( String objectId, String identifier, Number revision, Number groupNumber, String status, String projectCode );

	String selectMasterSubItemFlag( String objectId, String identifier, Number revision, String masterSubItem );

	Map selectMasterInspectionItem( String identifier, String revision, Number revisionSequence, String objectId );

	String selectTaskId( String objectId, String identifier, Number revision );

	int updateInspectionDefinitionDescription( String description, String descriptionId, String identifier, String revision, Number revisionSequence );

	/**
	 * Unlike updateInspectionDefinitionDescription, this also takes lastModifiedBy.
	 */
	int updatePreviousInspectionDefinitionRevisionDescription( String description, String descriptionId, String identifier, String revision,
			String lastModifiedBy, Number revisionSequence );

	/**
	 * Two deleteInspectionStep overloads: this one takes a second object id, the other takes only
	 * four keys.
	 */
	int deleteInspectionStep( String identifier, String revision, Number revisionSequence, String objectId, String objectId2 );

	List selectMasterAndSubordinateInspectionItems( String identifier, String revision, Number revisionSequence, String objectId,
			String masterSubItem );

	List selectInspectionItemsWithSameGroup( String objectId, String identifier, Number revision, Number number );

	int deleteInspectionStep( String identifier, String revision, Number revisionSequence, String objectId );

	List selectMasterInspectionItemsWithSameGroup( String objectId, String identifier, Number revision, Number number );

	int updateInspectionItem( Number groupNumber, String planningGroup, String sampleRuleObjectId, String identifier, Number revision, String objectId,
			String masterInspItem );

	/**
	 * The maximum revision comes back as a Map, so callers read it by key.
	 */
	Map selectInspectionDefinitionMaxRevision( String identifier, String revision );

	boolean selectInspectionDefinitionInspectionItemExists( String identifier, String revision, Number revisionSequence );

	boolean selectInspectionItemInspectionStepExists( String identifier, String revision, Number revisionSequence );

	boolean selectCommunicationExists( String identifier, String revision, Number revisionSequence );

	/**
	 * The revision is a Number here and two object ids are passed side by side.
	 */
	int updateInspectionItemStatus( String status, String identifier, Number number, String objectId, String objectId1 );

	/**
	 * Every column is a positional argument, with runs of same-typed String and Date values; a
	 * shifted argument still compiles.
	 */
	void insertInspDefinitionInspItems( String parentReference, String parentCfi, String objectId, Number number, String identifier,
			String parentCfi1, String parentPrimarySequenceNumber, String primarySequenceNumber, Number number2, String inspectionItem,
			String objectIdDescription2, String inspectionItem1, Number pmeasIndicatorInspectionItem, String methodIdReference,
			String reinspectionTypeReference, String reinspectionIndicatorInsp, String inspectionType, String inspMethodLabel, String replacedBy,
			Number itemCountRequested, String itemUnit, Number inspectionLotSize, String severityRef, Number numberOfDocuments,
			String drawingFlagInsp, String objectUid, String blockNumberReference, Date sampleDate,
			Number replacementIndicatorInsp, String sampleSize, String aqlValue, Number previousLotNumber, String referenceField28,
			String referenceField29, String referenceField30, String referenceField31, String referenceField32, String referenceField33,
			String referenceField34, String referenceField35, String referenceField36, String referenceField37, String referenceField38,
			String referenceField39, String referenceField40, String referenceField41, String referenceField42, String referenceField43,
			String referenceField44, Number number4,
			Number number5, Number creationAuditCategoryIndicatorCreationAudit, Number revisionIndicatorCreationAudit, Number number7, Date text1,
			Date text2, Date text3, Date text4, Date text5, String text6, String text7, String text8, String altAuditId, String text9,
			String lockingUserReference, String text10, String text11, String text12, String repairFieldReference1, String repairFieldReference2,
			String repairFieldReference3, String repairFieldReference4, String repairFieldReference5, String repairFieldReference6,
			String repairFieldReference7, String repairFieldReference8, String repairFieldReference9, String repairFieldReference10,
			String requestedQuantityUnitReference, String itemCountUnitReference, String sampleTypeReference, String severityDesc,
			String originFieldReference );

	/**
	 * The target keys come first and the source revision and sequence last; confusing the two
	 * reverses the copy.
	 */
	void copyInspectionDefinitionDetails( String identifier, String revision, String identifier2, Number revisionSequence,
			Number sourceDefinitionRevisionSequence, String sourceDefinitionRevision );

	String selectInspectionDefinitionStatus( String identifier, String revision, Number revisionSequence );

	String selectSupplierName( String supplierCode );

	String selectMandateNumber( String projectCode );

	/**
	 * Overload family: insertInspectionDefinition, insertInspDefinitionDetails and this method are
	 * separate signatures, not aliases.
	 */
	void insertInspectionDefinitionDetails( String identifier, String revision, String format, String subrepository, Number revisionSequence,
			String expertise );

	/**
	 * Plural and singular existence checks differ: here the step number is a Number and comes
	 * first, below it is a String and comes last.
	 */
	boolean selectInspectionStepsExists( Number stepNumber, String identifier, String revision, Number revisionSequence );

	boolean selectInspectionStepExists( String identifier, String revision, Number revisionSequence, String stepNumber );

	void insertInspectionItemTools( String identifier, String itemNumber, Number revisionSequence, String objectUid, String objectId,
			Number revisionSequence1, String accessPath, String status, String externalId );

	List selectInspDefinitionRelatedDocuments( String identifier, String revision, String itemNumber );

	int deleteInspectionItemTools( String identifier, String revision, Number revisionSequence );

	int deleteInspectionItemSupplemental( String identifier, String revision, Number revisionSequence );

	/**
	 * The trailing status argument makes this delete conditional on it, unlike the other
	 * definition deletes.
	 */
	int deleteInspectionDefinitionInspectionItem( String identifier, String revision, Number revisionSequence, String status );

	int updateInspItemSamplingLogic( Number groupNumber, String planningGroup, Number reqItemCount, String aql, String sampleRuleObjectId,
			String identifier, Number revisionSequence, String itemNumber );

	Map selectInspectionItemSamplingLogic( String identifier, String revision, Number revisionSequence, String itemNumber );

	List selectInspectionItems( String objectId, String identifier, Number revision );

	List selectInspectionItemsInfoMasterSub( String objectId, String identifier, Number revision, String status );

	/**
	 * Copies take target keys then source keys, the same order as copyInspectionDefinitionDetails.
	 */
	void copyInspectionItemTools( String identifier, String revision, String identifier2, Number revisionSequence, Number revisionSequence1,
			String sourceInspectionItem );

	void copyInspectionItemSupplementalCount( String identifier, String revision, String identifier2, Number revisionSequence, Number revisionSequence1,
			String sourceInspectionItem );

	/**
	 * The String parameter named object is passed as given.
	 */
	int removeInspectionItemGroupNumber( Number masterInspItemCount, String masterJobstep, String identifier, String revision, Number revisionSequence,
			String object );

	Map selectInspectionItemInformation( String objectId, String identifier, Number revision, String sourceInspectionItem );

	Number selectLatestInspDefinitionRevision( String identifier, String revision );

	/**
	 * The second identifier and revision group describe the other revision; both groups share
	 * types, so order matters.
	 */
	void insertInspDefinitionRevision( String identifier, String revision, Number revisionSequence, String objectId, String objectId1, String revision1,
			Number revisionSequence1 );

	List selectInspDefinitionInspItems( String identifier, String revision, Number revisionSequence );

	/**
	 * Overloads the long insertInspDefinitionInspItems; the argument count selects which one runs.
	 */
	void insertInspDefinitionInspItems( String identifier, String revision, Number revisionSequence, String objectId, String objectId1, String worklistId,
			String stepId, String objectId2, Number revisionSequence1, String applicableRefDoc );

	void insertInspDefinitionDetails( String identifier, String revision, Number revisionId, String description, String serialPartIdentifier,
			String planningContainerIds, String storageProperty, Number revisionSequence, String sitesPropagated );

	void insertPackageReference( String identifier, String revision, Number revisionId, String packageName, String packageObjectUid,
			Number revisionSequence );

	List selectInspDefinitionTask( String identifier, String revision, Number revisionSequence );

	void insertTask( String objectId, String ownerObjectId, String objectTypeId );

	/**
	 * Links the item to an inspection item id and a work step id.
	 */
	int updateInspDefInspItemFaiInspFlag( String objectId, String faiInspectionItemId, String workStepId, String serialPartIdentifier,
			Number revisionSequence, String itemNumber );

	Map selectInspectionDefinitionInformation( String identifier );

	int updateCommunicationStatus( String objectId, String identifier, String revision, Number revisionSequence );

	Map selectInspectionDefinitionDrawingInfo( String identifier, String revision, Number revisionSequence );

	List selectInspDefinitionItemObjectId( String identifier, String revision, Number revisionSequence );

	int updateInspectionDefinitionItemDrawing( String drawingInfo, String drawingNumber, String accessPath, String drawingObjectId, Number revision,
			String objectId );

	int updateInspectionItemObjectId( String objectId, String sourceItemObjectId, Number revision, String objectId2, String objectType );

	Map selectBuildItemNotComplete( String buildItem, String identifier, Number revision );

	List selectToolNotComplete( String objectUid, String identifier, Number revision );

	/**
	 * Parameter names here follow a different style from the rest of the interface; use them as
	 * they stand.
	 */
	int deleteInspectionDefinitionChangeLog( String olsairef, String olsairev, Number olsairev_seq );

	boolean selectAlternateInspectionItem( String itemNumber, String identifier, Number revision, String objectId, String sourceInspectionItem );

	boolean isCompPartsForInspectionExistsOnItem( String itemNumber );

	/**
	 * sourceInspectionItem is a Number here but a String in most other methods.
	 */
	int updateMasterAlternateItemInfo( String identifier, String revision, Number revisionSequence, Number sourceInspectionItem,
			String inspectionItemName, String sourceAlternateInspectionItem, String objectDesc2 );

	void insertAlternateInspectionItemStep( String identifier, String revision, Number revisionSequence, String inspectionItemName, String sourceFormat,
			String sourceInspectionStepName );

	void insertMasterAlternateItemInfo( String identifier, String revision, Number revisionSequence, String sourceAlternateInspectionItem,
			String masterInspectionItemLink, String sourceInspectionMethodId );

	Map selectMasterAlternateInspectionItem( String identifier, String revision, Number revisionSequence, String sourceAlternateInspectionItem );

	int deleteAlternateInspectionItem( String identifier, String revision, Number revisionSequence, String sourceAlternateInspectionItem,
			String inspectionItemName );

	boolean selectMasterInspectionItemAssignedExists( String identifier, String revision, Number revisionSequence, String sourceAlternateInspectionItem );

	/**
	 * isAlterAssigned is a Number flag rather than a boolean.
	 */
	int updateMasterItemIsAlterAssignedFlag( String identifier, String revision, String sourceAlternateInspectionItem, String sourceInspectionStepName,
			Number isAlterAssigned, String inspectionMethodId );

	/**
	 * Two insertAlternateInspectionItem overloads: five arguments for the build-source copy,
	 * eleven for the full item.
	 */
	void insertAlternateInspectionItem( String identifier, String revision, Number revisionSequence, Number buildSourceSequence, String buildPartNumber );

	List selectAlternateInspectionItems( String identifier, String revision, Number revisionSequence, String sourceInspectionItem );

	void insertAlternateInspectionItem( String identifier, String revision, Number revisionSequence, String sourceInspectionItem,
			String masterInspectionItem, Number itemCountRequested, String sampleS8, String itemNumber, String masterVersion, String objectType,
			String objectType2 );

	String selectSupplierCode( String identifier, String revision );

	String selectSelectableFlag( String identifier );

	List selectLatestInspDefInfoOfItem( String identifier, String revision );

	Map selectInspectionDefinitionInfo( String identifier, String revision, Number revisionSequence );

	Map selectPPVInfoExistsForPart( String identifier, Number revision, String identifier2 );

	/**
	 * The item id and item revision come first and the definition keys last, the reverse of most
	 * methods here.
	 */
	void insertInspDefPPVInfo( String itemId, Number itemRev, String userEntered, String userEntered2, Number revisionSequence, String identifier );

	/**
	 * Three revision-sequence Numbers appear side by side; the names, not the types, tell them
	 * apart.
	 */
	int updateInspDefPPVInfo( String identifier, Number revisionSequence, String identifier2, String userEntered, Number revisionSequence2,
			String userEntered2, Number itemRevisionSequence, Number itemRevision, Number itemRevisionSequence2 );

	List selectPartInspDefinitions( String identifier, Number revisionSequence );

	void copyPPVInfoToInspDefRevInsert( String identifier, Number revisionSequence, Number toInspDefRev, String toInspDefId );

	void copyPPVInformation( Number oldRevisionSequence, String oldIdentifier, String identifier, String identifier2, Number oldRevision );

	/**
	 * Two overloads: this one takes a group and mode, the other a master item, type reference and
	 * Number indicator.
	 */
	void insertInspDefSecurityGroup( String identifier, String revision, Number revisionSequence, String connectSecurityGroup, String securityGroupMode );

	void insertInspDefSecurityGroup( String identifier, String revision, Number revisionSequence, String masterItemId, String objectTypeReference,
			Number inspectionDefSecGrpIndicator );

	int deleteInspDefSecurityGroups( String identifier, String revision, Number revisionSequence );

	/**
	 * The method name is spelled as declared and callers must use that spelling.
	 */
	int updateInspDefinitionReleasePacakge( String releasePackage, String retentionState, String stateChangedInfo, String identifier, String revision );

	/**
	 * Overloads selectInspectionItems(objectId, identifier, revision) but takes revision as a
	 * String plus masterSubItem.
	 */
	List selectInspectionItems( String objectId, String identifier, String revision, String masterSubItem );

	void insertInspectionStepList( String identifier, String revision, Number revisionSequence, String inspectionItem, String worklistId, Number m,
			String alternateId );

	/**
	 * identifier2 is typed Number despite its name.
	 */
	List selectDistinctInspectionItemStepList( String identifier, String revision, Number revisionSequence, Number identifier2 );

	boolean selectInpectionItemInspectionStepExists( String identifier, String revision, Number revisionSequence, String alternateId,
			String inspectionItem );

	List selectInspectionBlockPriviladge( String identifier, Number revisionSequence, String objectId );

	/**
	 * Check this before insertInspDefBlockStatus or updateInspDefBlockStatus, which share one
	 * signature; the caller picks insert or update.
	 */
	boolean isBlockStatusExists( String identifier, String revision, Number revisionSequence, String objectId );

	void insertInspDefBlockStatus( String identifier, String revision, Number revisionSequence, String currentBlock, String blockName, String micStatus );

	void updateInspDefBlockStatus( String identifier, String revision, Number revisionSequence, String currentBlock, String blockName, String micStatus );

	List selectInspectionItemsWithSteps( String objectId, String identifier, Number revision );

	Map selectInspectionDefinitionRevForDrawingInfo( String identifier, String revision, String identifier2, String revision2 );

	/**
	 * Same parameter shape as the ten-argument insertInspDefinitionInspItems, with parentCfi in
	 * place of objectId2.
	 */
	void insertInspDefInspItemsSuppCount( String identifier, String revision, Number revisionSequence, String objectId, String objectId1, String worklistId,
			String stepId, String parentCfi, Number revisionSequence1, String applicableRefDoc );
}
