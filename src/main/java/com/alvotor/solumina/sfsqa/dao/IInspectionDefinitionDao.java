/*
 * Declares the data access for an item's inspection definition revisions. It covers the revision
 * row, its inspection items, the links from items to inspection steps and the master, subordinate
 * and alternate groupings. It also covers tools, supplemental counts, tasks, packages, PPV data,
 * security groups, block status and drawing data. Most methods take itemId, ownerCode and a
 * revision, though the methods keyed by locationId drop the owner code and a few use identifier,
 * revision and revisionSequence. Deletes return an int and inserts return nothing; updates return
 * an int except updateInspDefBlockStatus. Copy-style methods take a source and a destination key
 * set, in an order that differs from method to method.
 */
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
	 * An inspection definition is keyed by itemId, ownerCode and usually an
	 * inspectionDefinitionRevision; some methods pass the revision as a String instead of a Number.
	 */
	boolean selectInspectionDefinitionExists( String itemId, String ownerCode );

	/**
	 * Has no revision, like deleteItemOwner; supplierLocationFlag is its only value besides the
	 * keys and user.
	 */
	void insertItemOwner( String itemId, String ownerCode, String userName, String supplierLocationFlag );

	/**
	 * Twelve of its thirteen parameters are Strings and only the revision is a Number, so two
	 * swapped arguments still compile.
	 */
	void insertInspectionDefinition( String itemId, String ownerCode, Number inspectionDefinitionRevision, String queueType, String userName, String inspectionDefinitionType, String documentType,
			String drawingNo, String drawingChg, String workFlow, String commodityJurisdiction, String commodityClassification, String securityGroup );

	/**
	 * The package id comes first here, whereas deletePackageFromInspDef takes its package id,
	 * pwpId, between the owner code and the revision.
	 */
	void assignPackageToInspDef( String packageId, String itemId, String ownerCode, Number inspectionDefinitionRevision );

	List selectCommunicationIdAndTaskId( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * This delete and the ones down to deleteInspectionDefinitionRev take the same three keys,
	 * except deleteTask, which takes only a task id, and deletePackageFromInspDef, which adds
	 * pwpId.
	 */
	int deleteInspectonDefinitionDetails( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	int deleteTask( String taskId );

	int deleteInspectionDefinitionTask( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	int deletePackageFromInspDef( String itemId, String ownerCode, String pwpId, Number inspectionDefinitionRevision );

	int deleteInspectionDefinitionPPVInformation( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	int deleteInspectionDefinitionRev( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Takes only itemId and ownerCode, without a revision, so it is not limited to one revision.
	 */
	int deleteItemOwner( String itemId, String ownerCode );

	/**
	 * The drawing revision is named drawingRev here and drawingChg in insertInspectionDefinition;
	 * keys lead and values follow, the reverse of updateInspectionDefinitionItemDrawing.
	 */
	int updateInspectionDefinitionDrawing( String itemid, String ownerCode, Number inspectionDefinitionRevision, String drawingNo, String drawingRev,
			String commodityJurisdiction, String commodityClassification );

	/**
	 * Takes one step id and one item id with a sequenceNo; insertInspectionStepList takes a step
	 * id list in the same position and is otherwise identical.
	 */
	void insertInspectionStep( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionStepId, String inspectionItemId, Number sequenceNo, String userName );

	List selectMasterSubInspectionItems( String itemId, String ownerCode, Number inspDefRevision, String whereClause );

	/**
	 * Has the same parameter list as removeInspectionItemGroupNumber, with groupNumber and
	 * userName before the keys, so only the method name decides which one runs.
	 */
	int updateInspectionItemGroupNumber( Number groupNumber, String userName, String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId );

	/**
	 * Adds a leading groupNumber to the parameter list of updateInspItemSamplingLogic and is
	 * otherwise identical to it.
	 */
	int updateInspectionItemGroupNumberAndSamplingLogic( Number groupNumber, Number classNumber, String sampleRuleId, Number acceptanceQualityLevel,
			String userName, String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * The four-argument form takes a single masterInspectionItemId in place of inspectionItemIdList
	 * and mode.
	 */
	List selectSubInspectionItems( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemIdList, String mode );

	List selectSubInspectionItems( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterInspectionItemId );

	/**
	 * Same shape as the four-argument selectSubInspectionItems, with source-prefixed key names.
	 */
	List selectSubInspectionItemsAndAlternates( String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String masterInspectionItemId );

	/**
	 * The keys lead except inspectionItemId, which comes last, after userName.
	 */
	int updateMasterSubItemInfo( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterSubFlag, Number groupNumber, String faiInspectionFlag,
			String masterInspectionItemId, String userName, String inspectionItemId );

	Number selectGroupNumber( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * Takes one inspection item id, while selectInspectionSteps below takes a from and a to item
	 * id.
	 */
	List selectInspctionSteps( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	List selectInspectionItemsInfo( String itemId, String ownerCode, Number inspectionDefinitionRevision, Number groupNumber, String masterSubFlag, String status );

	/**
	 * Shares its parameter list with deleteInspDefStepsOfBucket; only the name tells them apart.
	 */
	int deleteAllInspectionSteps( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	int deleteInspDefStepsOfBucket( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	List selectInspectionSteps( String itemId, String ownerCode, Number inspectionDefinitionRevision, String fromInspectionItemId, String toInspectionItemId );

	/**
	 * Overloaded with a four-argument form below; this one also takes inspectionItemId and mode.
	 */
	List selectInspectionItemsWithSameGroup( String itemId, String ownerCode, Number inspectionDefinitionRevision, Number groupNumber, String inspectionItemId, String mode );

	String selectMasterSubItemFlag( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	Map selectMasterInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	String selectTaskId( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Its only non-key values are status and userName, and they lead, where
	 * updateInspectionItemStatus puts them after the keys.
	 */
	int updateInspectionDefinitionDescription( String status, String userName, String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Unlike updateInspectionDefinitionDescription, this also takes drawingChange.
	 */
	int updatePreviousInspectionDefinitionRevisionDescription( String userName, String itemId, String ownerCode, String drawingNumber,
			String drawingChange, Number inspectionDefinitionRevision );

	/**
	 * Two deleteInspectionStep overloads: this one also takes inspectionItemId, the other takes
	 * only four keys.
	 */
	int deleteInspectionStep( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionStepId, String inspectionItemId );

	/**
	 * Takes a mode String, as do the five-argument selectSubInspectionItems and the six-argument
	 * selectInspectionItemsWithSameGroup.
	 */
	List selectMasterAndSubordinateInspectionItems( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterInspectionItemId,
			String mode );

	List selectInspectionItemsWithSameGroup( String itemId, String ownerCode, Number inspectionDefinitionRevision, Number groupNumber );

	int deleteInspectionStep( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionStepId );

	/**
	 * Same shape as the four-argument selectInspectionItemsWithSameGroup, with
	 * destination-prefixed key names.
	 */
	List selectMasterInspectionItemsWithSameGroup( String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision, Number groupNumber );

	/**
	 * Its only non-key values, sequenceNumber and userName, lead, and the step and item ids close
	 * the list.
	 */
	int updateInspectionItem( Number sequenceNumber, String userName, String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionStepId,
			String inspectionItemId );

	/**
	 * This and selectLatestInspDefinitionRevision both take only itemId and ownerCode; this one
	 * returns a raw Map, the other a Number.
	 */
	Map selectInspectionDefinitionMaxRevision( String itemId, String ownerCode );

	/**
	 * These three existence checks take only the revision keys.
	 */
	boolean selectInspectionDefinitionInspectionItemExists( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	boolean selectInspectionItemInspectionStepExists( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	boolean selectCommunicationExists( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * The revision is a Number here.
	 */
	int updateInspectionItemStatus( String itemId, String ownerCode, Number inspectionDefinitionRevision, String status, String userName );

	/**
	 * This overload takes every column of an inspection item by position, ending with the drawing,
	 * sheet, zone and coordinate Strings. The ten-argument overload below takes source keys
	 * instead of column values, so the argument count chooses between them.
	 */
	void insertInspDefinitionInspItems( String userName, String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspItemId,
			String inspItemNameId, String referenceNo, String status, Number classNumber, String inspectionMethod,
			String sampleRuleId, String uom, Number frequency, String flightSafetyFlag,
			String validateResultFlag, String faiInspectionFlag, String cdcRequiredFlag, String icFlag, String subcomponentIcFlag,
			Number defaultExecutionOrder, String b4FinalAssemblyFlag, Number currentObsoleteCount, String masterSubFlag, Number aql,
			String targetValue, String lowerLimit, String upperLimit, Date obsoleteDate,
			Number obsoleteCount, String resultId, String cert, Number groupNo, String masterInspItemId,
			String masterInspItemName, String ucfInspItemVch1, String ucfInspItemVch2, String ucfInspItemVch3, String ucfInspItemVch4,
			String ucfInspItemVch5, String ucfInspItemVch6, String ucfInspItemVch7, String ucfInspItemVch8, String ucfInspItemVch9,
			String ucfInspItemVch10, String ucfInspItemVch11, String ucfInspItemVch12, String ucfInspItemVch13, String ucfInspItemVch14,
			String ucfInspItemVch15, Number ucfInspItemNum1,
			Number ucfInspItemNum2, Number ucfInspItemNum3, Number ucfInspItemNum4, Number ucfInspItemNum5, Date ucfInspItemDate1,
			Date ucfInspItemDate2, Date ucfInspItemDate3, Date ucfInspItemDate4, Date ucfInspItemDate5, String ucfInspItemFlag1, String ucfInspItemFlag2, String ucfInspItemFlag3, String ucfInspItemFlag4, String ucfInspItemFlag5,
			String ucfInspItemVch2551, String ucfInspItemVch2552, String ucfInspItemVch2553, String ucfInspItemVch40001, String ucfInspItemVch40002, String inspItemDescription,
			String slideId, String slideEmbeddedReferenceId, String isAlternateAssigned, String dataCollectionType,
			String templateFileId, String skillCategory, String drawingNo, String drawingChg,
			String sheetNo, String zone, String xCoord, String yCoord,
			String zCoord );

	/**
	 * Copies the details of inspItemId from previousInspDefRevision to inspectionDefinitionRevision;
	 * confusing the two revisions reverses the copy.
	 */
	void copyInspectionDefinitionDetails( String userName, String itemId, String ownerCode, Number previousInspDefRevision,
			Number inspectionDefinitionRevision, String inspItemId );

	String selectInspectionDefinitionStatus( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * These two lookups each take a single code and no definition keys.
	 */
	String selectSupplierName( String supplierCode );

	String selectMandateNumber( String mandateId );

	/**
	 * Unlike insertInspDefinitionDetails, the source item id leads and no source item, owner or
	 * revision is passed; the destination keys follow userName.
	 */
	void insertInspectionDefinitionDetails( String sourceInspItemId, String userName, String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision,
			String newInspItemId );

	/**
	 * Plural and singular existence checks differ: here groupNumber is a Number and comes first,
	 * below stepNumber is a String and comes last.
	 */
	boolean selectInspectionStepsExists( Number groupNumber, String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Keyed by identifier, a String revision and revisionSequence, the same leading keys as
	 * selectAlternateInspectionItems, rather than the itemId, ownerCode and revision triple.
	 */
	boolean selectInspectionStepExists( String identifier, String revision, Number revisionSequence, String stepNumber );

	/**
	 * Source keys lead and destination keys follow, the reverse of insertInspDefinitionRevision;
	 * newMasterInspectionItemId precedes userName and masterInspectionItemId closes the list.
	 */
	void insertInspectionItemTools( String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String newMasterInspectionItemId, String userName, String masterInspectionItemId );

	/**
	 * Takes ownerType and no revision.
	 */
	List selectInspDefinitionRelatedDocuments( String itemId, String ownerCode, String ownerType );

	int deleteInspectionItemTools( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	int deleteInspectionItemSupplemental( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * The trailing masterSubFlag makes this delete conditional on it, unlike the other
	 * definition deletes.
	 */
	int deleteInspectionDefinitionInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterSubFlag );

	int updateInspItemSamplingLogic( Number classNumber, String sampleRuleId, Number acceptanceQualityLevel, String userName, String itemId,
			String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * Takes the same keys as updateInspItemSamplingLogic and returns a raw Map.
	 */
	Map selectInspectionItemSamplingLogic( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	List selectInspectionItems( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Adds status to the three keys of selectInspectionItems.
	 */
	List selectInspectionItemsInfoMasterSub( String itemId, String ownerCode, Number inspectionDefinitionRevision, String status );

	/**
	 * Uses the same parameter order as copyInspectionDefinitionDetails, with the previous revision
	 * before the new one.
	 */
	void copyInspectionItemTools( String userName, String itemId, String ownerCode, Number previousInspDefRevision, Number inspectionDefinitionRevision,
			String inspItemId );

	void copyInspectionItemSupplementalCount( String userName, String itemId, String ownerCode, Number previousInspDefRevision, Number inspectionDefinitionRevision,
			String inspItemId );

	int removeInspectionItemGroupNumber( Number groupNumber, String userName, String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId );

	Map selectInspectionItemInformation( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	Number selectLatestInspDefinitionRevision( String itemId, String ownerCode );

	/**
	 * The destination keys come first and the source keys last; both groups share types, so
	 * order matters.
	 */
	void insertInspDefinitionRevision( String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision, String userName, String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision );

	/**
	 * Uses the source keys that the inserts below take last.
	 */
	List selectInspDefinitionInspItems( String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision );

	/**
	 * newInspItemId and masterInspItemId sit with the destination keys, and inspItemId sits with
	 * the source keys at the end.
	 */
	void insertInspDefinitionInspItems( String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision, String newInspItemId, String masterInspItemId, String userName,
			String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String inspItemId );

	/**
	 * Identical to the insert above without masterInspItemId.
	 */
	void insertInspDefinitionDetails( String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision, String newInspItemId, String userName,
			String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String inspItemId );

	/**
	 * Takes destination then source keys, with no item ids.
	 */
	void insertPackageReference( String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision, String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision );

	List selectInspDefinitionTask( String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision );

	/**
	 * The destination task id leads and the source task id comes last.
	 */
	void insertTask( String destinationTaskId, String userName, String sourceTaskId );

	/**
	 * The item id is named subordinateInspItemId and comes last, after the keys.
	 */
	int updateInspDefInspItemFaiInspFlag( String faiInspectionFlag, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String subordinateInspItemId );

	/**
	 * Keyed by taskId alone, not by the definition keys.
	 */
	Map selectInspectionDefinitionInformation( String taskId );

	/**
	 * commStatus leads and the keys follow.
	 */
	int updateCommunicationStatus( String commStatus, String itemId, String ownerCode, Number inspectionDefinitionRevision );

	Map selectInspectionDefinitionDrawingInfo( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	List selectInspDefinitionItemObjectId( String itemid, String ownerCode, Number inspectionDefinitionRevision );

	int updateInspectionDefinitionItemDrawing( String drawingNo, String drawingRev, String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId );

	/**
	 * Takes two object id Strings, objectId and objectId2, with sourceItemObjectId and revision
	 * between them; only their names tell them apart.
	 */
	int updateInspectionItemObjectId( String objectId, String sourceItemObjectId, Number revision, String objectId2, String objectType );

	Map selectBuildItemNotComplete( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	List selectToolNotComplete( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	int deleteInspectionDefinitionChangeLog( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Keyed by both the master and the alternate item id, in that order, as are
	 * insertMasterAlternateItemInfo and deleteAlternateInspectionItem.
	 */
	boolean selectAlternateInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterInspectionItemId, String alternateInspectionItemId );

	boolean isCompPartsForInspectionExistsOnItem( String itemId );

	/**
	 * groupNumber and alternateAssignedFlag come before inspectionItemId and userName is last,
	 * while updateMasterItemIsAlterAssignedFlag puts the flag and user first.
	 */
	int updateMasterAlternateItemInfo( String itemId, String ownerCode, Number inspectionDefinitionRevision, Number groupNumber,
			String alternateAssignedFlag, String inspectionItemId, String userName );

	void insertAlternateInspectionItemStep( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String masterInspectionItemId,
			String userName );

	void insertMasterAlternateItemInfo( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterInspectionItemId,
			String alternateInspectionItemId, String userName );

	/**
	 * Looked up by the alternate item id only.
	 */
	Map selectMasterAlternateInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String alternateInspectionItemId );

	int deleteAlternateInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterInspectionItemId,
			String alternateInspectionItemId );

	boolean selectMasterInspectionItemAssignedExists( String itemId, String ownerCode, Number inspectionDefinitionRevision, String masterInspectionItemId );

	int updateMasterItemIsAlterAssignedFlag( String alternateAssignedFlag, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String masterInspectionItemId );

	/**
	 * The current revision comes before the previous one, the reverse of
	 * copyInspectionDefinitionDetails.
	 */
	void insertAlternateInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, Number previousInspDefRevision, String userName );

	List selectAlternateInspectionItems( String identifier, String revision, Number revisionSequence, String sourceInspectionItem );

	/**
	 * Source keys lead and destination keys follow; inspectionItemId is followed by
	 * newMasterInspectionItemId, and subInspectionItemId by newSubInspectionItemId.
	 */
	void insertAlternateInspectionItem( String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String destinationItemId,
			String destinationOwnerCode, Number destinationInspDefRevision, String inspectionItemId, String newMasterInspectionItemId, String subInspectionItemId, String newSubInspectionItemId,
			String userName );

	/**
	 * Takes itemId and ownerCode without a revision.
	 */
	String selectSupplierCode( String itemId, String ownerCode );

	String selectSelectableFlag( String datColType );

	List selectLatestInspDefInfoOfItem( String itemId, String inspectionDefinitionType );

	Map selectInspectionDefinitionInfo( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Returns a raw Map for one item, revision and location; insertInspDefPPVInfo and
	 * updateInspDefPPVInfo take the same three keys first.
	 */
	Map selectPPVInfoExistsForPart( String itemId, Number inspectionDefinitionRevision, String locationId );

	void insertInspDefPPVInfo( String itemId, Number inspectionDefinitionRevision, String locationId, String ppvReqFlag, Number ppvQty, String ppvType );

	/**
	 * Beyond the insert's values it takes pending, in-process and complete quantities as Numbers.
	 */
	int updateInspDefPPVInfo( String itemId, Number inspectionDefinitionRevision, String locationId, String ppvReqFlag, Number ppvQty,
			String ppvType, Number ppvPendingQty, Number ppvInprocessQty, Number ppvCompleteQty );

	List selectPartInspDefinitions( String itemId, Number inspectionDefinitionRevision );

	/**
	 * The source revision comes before the target and locationId comes last, while
	 * copyPPVInformation puts the new revision first and oldRevision last.
	 */
	void copyPPVInfoToInspDefRevInsert( String itemId, Number inspectionDefinitionRevision, Number copyToInspectionDefinitionRevision, String locationId );

	void copyPPVInformation( Number inspectionDefinitionRevision, String userName, String itemId, String ownerCode, Number oldRevision );

	/**
	 * The two overloads differ after userName: this one takes a partNumber, the other a fromItemId
	 * and a fromInspectionDefinitionRevision.
	 */
	void insertInspDefSecurityGroup( String itemId, String ownerCode, Number inspectionDefinitionRevision, String userName, String partNumber );

	void insertInspDefSecurityGroup( String itemId, String ownerCode, Number inspectionDefinitionRevision, String userName, String fromItemId,
			Number fromInspectionDefinitionRevision );

	int deleteInspDefSecurityGroups( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Takes the revision as a String, between ownerCode and toWorkPackageId, with
	 * fromWorkPackageId first.
	 */
	int updateInspDefinitionReleasePacakge( String fromWorkPackageId, String itemId, String ownerCode, String inspectionDefinitionRevision, String toWorkPackageId );

	/**
	 * Overloads selectInspectionItems(itemId, ownerCode, inspectionDefinitionRevision) but takes the
	 * revision as a String plus inspectionItemIdList.
	 */
	List selectInspectionItems( String itemId, String ownerCode, String inspectionDefinitionRevision, String inspectionItemIdList );

	void insertInspectionStepList( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionStepIdList, String inspectionItemId, Number sequenceNo,
			String userName );

	List selectDistinctInspectionItemStepList( String itemId, String ownerCode, Number inspectionDefinitionRevision, Number groupNumber );

	boolean selectInpectionItemInspectionStepExists( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemIdToCopy,
			String inspectionStepId );

	/**
	 * The revision comes before ownerCode here, unlike the methods around it.
	 */
	List selectInspectionBlockPriviladge( String itemId, Number inspectionDefinitionRevision, String ownerCode );

	/**
	 * The block status check, insert and update take the same keys plus blockId; the update
	 * returns nothing, so no count comes back from it.
	 */
	boolean isBlockStatusExists( String itemId, String ownerCode, Number inspectionDefinitionRevision, String blockId );

	void insertInspDefBlockStatus( String itemId, String ownerCode, Number inspectionDefinitionRevision, String blockId, String status, String userName );

	void updateInspDefBlockStatus( String itemId, String ownerCode, Number inspectionDefinitionRevision, String blockId, String status, String userName );

	List selectInspectionItemsWithSteps( String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Looks up by drawing number and change instead of a revision.
	 */
	Map selectInspectionDefinitionRevForDrawingInfo( String itemId, String ownerCode, String drawingNo, String drawingChg );

	/**
	 * Same parameter list as the ten-argument insertInspDefinitionInspItems.
	 */
	void insertInspDefInspItemsSuppCount( String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision, String newInspItemId, String masterInspItemId, String userName,
			String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String inspItemId );
}
