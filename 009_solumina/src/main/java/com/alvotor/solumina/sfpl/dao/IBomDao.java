package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The interface returns raw List and Map types in many places, and this suppression keeps those
 * signatures from producing compiler warnings.
 */
@SuppressWarnings( "rawtypes" )
public interface IBomDao {
    /**
     * Several methods below are overloaded, sometimes with different return types. Callers select
     * an overload only by the number and static types of their arguments, so adding or dropping an
     * argument can silently bind to a different query.
     */
    public boolean selectMBomStatusComplete( String bomId, String planId );

    public Map<String, Object> selectBomInfo( String bomId );

    public List selectMBOMTransformation( String bomId, String planId, String revision );

    public boolean isUnapprovedMBOMTransformationDifferenceExists( String transformationId );

    public boolean isUnapprovedMBOMToolTransformationDifferenceExists( String MbomToolId );

    public boolean isUnapprovedMBOMDocumentTransformationDifferenceExists( String MbomDocumentId );

    public List selectUnapprovedMBOMTransformation( String bomId );

    public List selectMBOMToolTransformation( String bomId, String planId, String transformationId );

    public List selectMBOMDocumentTransformation( String bomId, String planId, String transformationId );

    public List selectPredecessorPhantomComponent( String bomId, String assemblyId );

    public List selectsucceedingPhantomComponent( String bomId, String assemblyId );

    /**
     * The paging and filter values are passed in a fixed order. Adjacent Number and String
     * arguments share a type, so a swapped pair still compiles.
     */
    public List selectMbomToolsList( String bomId, Number lineNo, Number pageStart, Number pageEnd, Number pageSize, String orderField, String orderType, String itemIdFilter, String nameFilter, Number quantityFilter, String unitFilter, String statusFilter, String noteFilter );

    public List selectAllMBomComponents( String bomId, String planId, String orderId );

    public List selectAllImportedMBomComponents( String bomId, String planId, String orderId );

    /**
     * The activeMBom flag is a primitive boolean, so callers must always supply it; it cannot be
     * left null the way the String filters can.
     */
    public Map<String, Object> getMatchingBomDetail( String bomId, String itemId, String bomType, String workFlow, boolean activeMBom, String name, String description, String attribute1, String attribute2 );

    public String selectMBomStatus( String bomId );

    public int updateCommunicationStatus( String bomId, String status );

    public int updateBOMToLinkPriorRevision( String bomId, String planId, String orderId );

    public int updatePlanBomNumber( String bomId, String planId );

    public int updateBOMNumberInPlanAndOrder( String bomId, String planId );

    public List selectBomTaskForStatus( String bomId, String status );

    public boolean selectMBomStatusExists( String bomId, String parentBomId, String parentBomRevision );

    public boolean selectParentMBomStatusExists( String itemId, String revision );

    public Number selectMBomQuantity( String attribute2, String status, String bomType, String workFlow );

    /**
     * This overload takes six arguments, including a primitive boolean. The three-String overload
     * below is a separate method, not a shortcut to this one.
     */
    public boolean selectMBomReferenceDesignatorExists( String quantity, String lineNo, String attribute2, String attribute3, String bomType, boolean workFlow );

    public List selectMBomReferenceDesignator( String quantity, String attribute1 );

    /**
     * The quantity and the spot value are Number, not String, unlike most of the neighbouring
     * identifiers.
     */
    public void insertMBomReferenceDesignator( String bomId, String lineNo, String planId, String mbomIdToUse, String itemIdToUseLine, String attribute2, Number quantity, Number inserSpotId, String attribute4 );

    public Number selectReferenceDesignatorQuantitySum( String bomId, String lineNo, String itemId, String referenceDesignator );

    /**
     * This short updateMBom overload is separate from the long one further down. The two differ in
     * arity and in the trailing boolean.
     */
    public int updateMBom( Number quantity, String itemidToUse, String status, String planId, String attribute8, boolean userToUse );

    public Number selectMBomTotalReferenceDesignatorQuantity( String bomId, String lineNo );

    /**
     * This returns a List for two arguments. The three-argument overload further down returns a
     * Map instead.
     */
    public List selectMBomInfoForInspOrder( String bomId, String itemId );

    public boolean selectMBomReferenceDesignatorExists( String bomId, String lineId, String itemId );

    public boolean selectMBomRevisionExists( String bomId );

    /**
     * This insert is purely positional and has dozens of same-typed String and Date parameters.
     * Any change to the order must be matched in every implementation and every caller, because a
     * misordered call still compiles.
     */
    public void insertMBom( String bomId, String itemId, String revision, String planId, String orderId, Number quantity, String itemIdToUse, String unit, boolean activeMBom, String status, String planIdToUse, String name, String description, String mbomIdToUse, String itemIdToUseLine, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, String attribute7, String attribute8, String attribute9, String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, Number number1, Number number2, Number number3, Number number4, Number number5, String flag1, String flag2, String flag3, String flag4, String flag5, Date date1, Date date2, Date date3, Date date4, Date date5, String text1, String text2, String text3, Date startDate, Date endDate, String userId, String groupId, String groupName, String bomComment,
                                    String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, String text13, String text14, String text15, String text16, String text17 );

    /**
     * The long run of same-typed attribute, number, flag and date parameters means a shift by one
     * position still compiles. Keep the order identical to updateMbomTool where the shared fields
     * appear.
     */
    public void insertMbomTool( String bomId, String toolId, String planId, Number quantity, String unit, String status, String planIdToUse, String orderId, String name, String description, Date startDate, Date endDate, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, String attribute7, String attribute8, String attribute9, String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, String attribute15, String attribute16, String attribute17, String attribute18, String attribute19, String attribute20, String attribute21, String attribute22, String attribute23, String attribute24, String attribute25, Number number1, Number number2, Number number3, Number number4, Number number5, String
                                    flag1, String flag2, String flag3, String flag4, String flag5, Date date1, Date date2, Date date3, Date date4, Date date5, String userId );

    /**
     * This mirrors insertMbomTool, but it adds leadUserId at the end and has no planIdToUse or
     * description.
     */
    public int updateMbomTool( String bomId, String toolId, Number quantity, String unit, String status, String planId, String orderId, String name, Date startDate, Date endDate, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, String attribute7, String attribute8, String attribute9, String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, String attribute15, String attribute16, String attribute17, String attribute18, String attribute19, String attribute20, String attribute21, String attribute22, String attribute23, String attribute24, String attribute25, Number number1, Number number2, Number number3, Number number4, Number number5, String flag1, String flag2, String flag3, String flag4, String flag5, Date date1, Date date2, Date date3, Date date4, Date date5, String userId, String leadUserId );

    public int deleteMBom( String bomId, String planId, String orderId, String userId );

    /**
     * Here the dates come before the flags, which is the reverse of the order used in insertMBom.
     * Callers copying argument lists between the two must reorder them.
     */
    public int updateMBom( Number quantity, String itemIdToUse, String status, String planId, String orderId, String unit, String userId, String name, String description, String mbomIdToUse, String itemIdToUseLine, Date startDate, Date endDate, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, String attribute7, String attribute8, String attribute9, String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, String attribute15, String attribute16, String attribute17, String attribute18, String attribute19, String attribute20, String attribute21, Number number1, Number number2, Number number3, Number number4, Number number5,
                                    Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5, String itemId, String revision, String bomType, String workFlow, String bomNumber, String planBomNumber, String mrpEnabled, String effectivityType, String ebomPrdStructure, String boFlag, String originUsage, String soFlag, String prdStructure, String systemForm );

    public boolean selectWorkOrderExists( String itemId, String revision );

    public List selectItemInformation( String itemId, String revision );

    /**
     * This overload takes two Strings. The overload that takes a String and three Numbers is a
     * separate query with the same name.
     */
    public Map<String, Object> selectPlanInformation( String bomNumber, String actualUserId );

    /**
     * The three updateMBomRevision overloads, with three, four and many parameters, differ only by
     * arity. The first two are all Strings, so adding one argument to a call switches it to the
     * other overload.
     */
    public int deleteMBomRevision( String status, String userId );

    /**
     * startDate is passed here as a String, not a Date, unlike the long overload further down.
     */
    public int updateMBomRevision( String status, String userId, String startDate );

    public int updateMBomRevision( String status, String revision, String userId, String startDate );

    public int updateMBomRevisionForEbom( String bomId, String itemId );

    public String selectItemIdNotCaseSensitive( String itemId, String revision );

    public Map<String, Object> selectPartNumberAndPartChangeForItem( String itemId );

    public Map<String, Object> selectPartInformation( String revision );

    public boolean selectItemIdExistsInManufacturingBOM( String itemId );

    /**
     * This positional insert mixes String, Number and Date blocks. Keep the text1 to text16 block
     * last so it lines up with the other overload's shape expectations in implementations.
     */
    public void insertMBomRevision( String itemId, String revision, String userId, String actualUserId, String workflow, String currentStatus, String workLocationId, String bomId, String actualOrderId, String bomNumber, String planBOMNumber, String customerId, Date dateCreated, String plannerId, String progId, String effectName, String effectType, String mrpEnabled, String prdStructure, String bomType, String createdBy, String ecoId, String ebomId, String ebomRevision, String itemCategory, String changeNotes, String displayChanges, String displayReferenceDesig, String standard, String boFlag, String soFlag, String partStructure, String hasTool, String partType, Number number1, Number number2, Number number3, Number number4, Number number5, Date date1, Date date2, Date date3, Date date4, Date date5, String
                                    text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, String text13, String text14, String text15, String text16 );

    public Map<String, Object> getAllBomComponentsForYield( String bomId );

    public Number getTotalAuthoredCompQtyInPlan( String planId, Number bomId, Number lineNo, Number quantity, Number originalPlanId, String originalOrderId, String compId, String partNo );

    public Number getTotalAuthoredCompQtyInOrder( String bomId, String compId, String orderId, String revision );

    public int copyPriorTransformations( String bomId, String revision );

    public int copyPriorApprovalStatus( String status, String bomNumber, String userId );

    public void insertTransformation( String bomId, String planId, String orderId, String bomIdToUse, String itemIdToUse, String status, String planIdToUse, String revision, String bomNumber, Date dateCreated, String createdBy, Date approvedDate );

    public int updateTransformation( String status, String userId, String transfromationStatus );

    public int approveTransformationInBulk( String bomId, String revision );

    public int updateTransformationStatus( String transformationId, String planId );

    public int updateAutoMatchedTransformations( String bomId );

    public int updateRelevantTransformation( String bomId, String planId, String bomNumber );

    public int deleteTransformation( String transformationId, String itemId, String revision );

    public Map<String, Object> selectTransformation( String bomId, String itemId, String revision );

    public boolean selectMatchingTransformedRecords( String bomId, String compId, String tabName );

    public List selectUnusedTransformations( String bomId );

    /**
     * This eight-String overload shares its name with the long insertMBomRevision above, and the
     * two are told apart only by parameter count.
     */
    public void insertMBomRevision( String revision, String effectName, String itemId, String revision2, String bomId, String status, String worflow, String planId );

    public Map<String, Object> selectBomInformation( String bomId, String bomNumber );

    public boolean checkCyclicRelationship( String bomId, String bomNumberToUse );

    public boolean checkCyclicRelationshipForBuildItem( String assemblyId, String bomId );

    /**
     * Same name as the two-String selectPlanInformation. The Number parameter types decide which
     * overload is bound.
     */
    public Map<String, Object> selectPlanInformation( String planId, Number bomId, Number lineNo, Number quantity );

    public Map<String, Object> getItemNotes( String itemId, String bomType, String workFlow );

    public void insertEBom( String itemId, String revision, String bomId, String itemIdToUse, String mbomId, Number quantity, String unit, String userId );

    public void insertEBomReferenceDesignator( String lineNo, String itemId, String itemIdToUse, String bomId, String planId, Number quantity, String designator );

    public boolean selectStandardPartFlagExists( String planId, String status, String partId );

    public Number selectEBomQuantity( String status, String itemIdToUseLine, String bomId, String itemId );

    public String selectWorkLocation( String bomId );

    public Number selectEBomTotalReferenceDesignatorQuantity( String orderId, String bomId, String lineNo, String itemId );

    public Map<String, Object> selectMBomChange( String bomNumber );

    public int updateEBom( String itemId, String revision, String itemIdToUse, String bomId, String approverId, Number quantity, String unit, String reason );

    public int updateQuantity( Number quantity, String bomId, String itemIdToUse, String mbomId, String revision );

    public int updateEBomReferenceDesignator( String bomIdToUse, String itemIdToUseLine, String bomId, String itemIdToUse, String unit, Number quantity, String status );

    /**
     * quantity is a String in this signature, while most other quantity parameters here are
     * Number.
     */
    public int deleteEBom( String bomIdToUse, String quantity, String unit, String status );

    /**
     * This deleteEBomReferenceDesignator has four Strings. The six-argument overload below ends
     * with a primitive boolean and must always receive one.
     */
    public int deleteEBomReferenceDesignator( String reason, String remark, String bomIdToUseBomId, String itemIdToUse );

    public int deleteEBomReferenceDesignator( String bomIdToUseBomId, String itemIdToUseLine, String reason, String remark, String isAdditional, boolean status );

    public List selectOrderNodeInformation( String orderId );

    public List selectOperationItemInformation( String operationId );

    public String selectMBomObsoleteRecordFlag( String bomId );

    public int updateMBomObsoleteRecordFlag( String status, String isAdditional, String userId );

    public boolean selectMBomRevExists( String bomNumber, String itemId, String bomType );

    public boolean selectMBomLineExists( String bomId, String itemId );

    public int updateMBomRevision( String bomId, String revision, String bomType, String workflow, String description, Date startDate, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, String attribute7, String attribute8, String attribute9, String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, String attribute15, String attribute16, String attribute17, String attribute18, String attribute19, String attribute20, Number number1, Number number2, Number number3, Number number4, Number number5, Date date1, Date date2, Date date3, Date date4, Date date5,
                                    String flag1, String flag2, String flag3, String flag4, String flag5, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11 );

    public List selectMBomLines( String bomId );

    /**
     * Quantities arrive here as Strings, while the generic number1 to number5 slots are Number. Do
     * not mix up the two groups when building calls.
     */
    public void insertMbomLine( String bomId, String lineNo, String mbomlineid, String lineId, String bomNumber, String sourceId, String finalAssyId, String planId, String sequenceId, String description, String quantityper, String quantity, String quantityUom, String operation, String targetApplic, String crs_parent_id, String crs_parent_name, String crs_parent_desc, String crs_child_id, String mpccomponenttype, String mpcmod, Number number1, Number number2, Number number3, Number number4, Number number5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5 );

    /**
     * The argument order differs from insertMbomLine, for example targetApplic comes third here.
     * Do not reuse an insert argument list for an update call unchanged.
     */
    public int updateMbomLine( String bomId, String lineNo, String targetApplic, String lineId, String bomNumber, String componentId, String finalAssyId, String planId, String sequenceId, String description, String quantityper, String quantity, String quantityUom, String operation, String abc, String crsParentId, String crsParentName, String crsParentDesc, String crsChildId, String mpccomponenttype, String mpcmod, Number number1, Number number2, Number number3, Number number4, Number number5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5 );

    public int deleteMbomLine( String bomId, String lineId );

    public boolean selectMbomHasLine( String bomId );

    public boolean selectMbomLineHasComponents( String bomId, String lineId );

    public Number selectComponentQuantity( String itemId, String lineNo );

    public void insertComponentReferenceDesignator( String bomId, String compId, Number quantity, Number sequence, String referenceDesignator, String userId );

    public Number selectComponentReferenceDesignatorQtySum( String mbomId, String compid );

    public int updateComponentQty( Number quantity, String successormbomnumber, String compId );

    public int updateComponentReferenceDesignator( Number quantity, Number sequence, String referenceDesignator, String bomId, String compId, String userId );

    public int deleteComponentReferenceDesignator( String bomId, String userId, String ecoId );

    public Map<String, Object> selectMbomRevisionInformation( String bomId, String revision );

    public Map<String, Object> selectMBomComponents( String status, String bomType );

    public Map<String, Object> selectMBomTools( String status, String bomType );

    public List selectDistinctEffectivityForLine( String bomId, String bomLineId );

    public List selectMBomComponentInfo( String componentId, String bomType, String workFlow );

    public List selectMBomToolInfo( String toolId, String bomType, String workFlow );

    public List selectMBomDocumentInfo( String documentId, String bomType );

    public List selectMBomDocumentOrigInfo( String userId );

    public void deleteMBomDocumentsOrig( String userId, String documentRevision );

    public Map<String, Object> selectMBomDocumentInformation( String mbomNumber, String mbomLineId );

    public List selectIncompleteBOMDocument( String bomId );

    /**
     * Both effectivity bounds are Number here. The date-based variants below take Date instead.
     */
    public int updateMbomLineComponentEffectivity( String bomId, Number beforeNo, Number eovereNo, String effectivityType );

    public void deleteComponent( String bomId, String compId, String lineNo );

    public void deleteBomToolComponent( String revision, String userId, String ecoNumber );

    /**
     * updateCompEffectivityWithDate and updateCompEffectivityWithDate1 have identical signatures.
     * Only the name selects which one runs.
     */
    public int updateCompEffectivityWithDate( String compId, String bomId, Date fromDate, Date beforeDate );

    public int updateCompEffectivityWithDate1( String compId, String bomId, Date fromDate, Date beforeDate );

    public int updateLineComponentEffectivityFrom( String bomId, Number fromNo, Number eovereNo, String effectivityType );

    public int deleteAllReferenceDesignatorForComp( String bomId, String compId );

    public int deleteToUpdateUnit( String bomId, String compId, String lineNo );

    public int updateBomNoRelatedFields( String bomId, String itemId, String revision, String partType );

    public boolean selectMBomCompExists( String bomId, String itemId, String revision, String planId, boolean activeComp );

    public boolean selectMBomToolCompExists( String toolId, String itemId );

    public int deleteMBOMRevision( String bomId );

    public boolean selectWorkOrderUsingMbomExists( String bomNumber );

    public boolean selectPlanUsingMbomExists( String bomId, boolean activeMbom );

    public List selectMbomNoLevelInformation( String bomId );

    public int deleteMBOMSecurityGroup( String bomNumber );

    public List selectCommunicationIdList( String bomId );

    public String selectMBomRevisionBomType( String bomId );

    public void insertMBomRevisionSecurityGroup( String bomNumber, String revision, String bomType, String bomWorkFlow, String prevBomId, String currStatus );

    public boolean isReferredAsChildBom( String bomId );

    public Map<String, Object> selectLatestBomRevInfo( String bomId );

    public Map<String, Object> selectPriorBOMInfo( String bomId );

    public Map<String, Object> selectDefaultWorkFlow( String bomId, String orderId );

    public Map<String, Object> selectBuildPartNotComplete( String bomId );

    public List selectCompPartNotComplete( String bomId );

    public List selectCompToolNotComplete( String bomId );

    public List selectPriorBomPlanInfo( String bomId, String status, String bomType );

    /**
     * rowLimit is the last argument and is a Number, separate from the String filters before it.
     */
    public List selectFilteredMbomParts( String compId, Number sequenceId, Number parentId, Number childId, Number rownum, String applic, String mafg, String qtyper, String qty, String description, String quantityLower, String orientationType, String noteFrom, String noteType, String x, String y, String z, String rotation, Number rowLimit );

    public List selectMBOMScope( String bomId, String custProdId, String changeStatus, String bomNumber, String seqNum, String workFlow, String unit, String daeTime, String dateLastUpdated, String lastUpdateBy, String closed, String mailRecipient, String createdBy, String projectId );

    public String selectMBomCompPhantomKit( String bomId, String compNumber );

    public boolean selectPBOMExists( String compId );

    public Number selectLatestPBomRevision( String bomId, String planId );

    public boolean pbomRevInProcesStatusExists( String bomId );

    public boolean pbomComponentPartExists( String mcid, String status );

    public boolean selectInspectionOrderUsingMbomExists( String bomId, String bomIdToUse );

    public int selectMBomRevisionCount( String itemId, String bomType );

    public boolean mbomRevisionOriginsFromEbom( String bomId );

    public Map<String, Object> selectComponentPartsForInspectionDetails( String planId, String planIdToUse );

    public void assignDocToBom( String bomId, String compId, String tabName, String totalTrips );

    public void deleteBOMDocLink( String relId, String relCmp, String relType );

    /**
     * This three-argument overload returns a Map, while the two-argument version returns a List.
     * Callers must cast or assign according to the arity they use.
     */
    public Map<String, Object> selectMBomInfoForInspOrder( String bomId, String itemId, String status );

    public void insertMBOMConfiguration( String id, String attribute1, String attribute2 );

    public void insertMBOMToolConfiguration( String bomId, String id, String attribute1 );

    public void insertMBOMDocumentConfiguration( String bomId, String id, String attribute1 );

    public boolean isBOMComponentConfigExist( String bomNumber, String bomId, String label );

    public boolean isBOMToolConfigExist( String bomNumber, String bomId, String label );

    public boolean isBOMDocumentConfigExist( String bomNumber, String bomId, String label );

    public int deleteMBOMConfig( String attribute1, String attribute2, String attribute3 );

    public List selectMBOMConfig( String bomId, String planId );

    public List selectMBOMToolConfig( String bomId, String planId );

    public List selectMBOMDocumentConfig( String bomId, String planId );

    public Map<String, Object> selectBomLineId( String transformationId, String planId );

    public Map<String, Object> selectExternalBomLineId( String transformationId, String externalBomId );

    public List selectMbomRev( String bomId1, String bomId2, String itemId, String comment, String bomRev1, String bomRev2, String workflow1, String workflow2, String bomRevCom );

    public List selectCompareBOMDetails( String planId, String userId );

    public boolean isBOMDetailsExists( String bomId1, String itemId1, String bomType1, String workFlow1, String bomId2, String itemId2, String bomType2 );

    public Map<String, Object> selectBOMRevLineDetails( String bomNumber, String bomId1 );

    public Map<String, Object> selectBomCompRefDetails( String bomId, String lineId, String itemIdToUse, String mbomId );

    public List selectBomCompId( String bomId, String componentId, String status, String attribute1 );

    public int selectBomForPlan( String bomId, Number itemIdToUse, String bomIdToUse, String planId );

    public void relinkLatestCompBomId( String itemId, String bomId, String componentId, String revision, String lineId, String bomType, String workflow );

    public void resetChildBom( String itemId, String bomId, String bomType, String workFlow );

    public boolean isChildBomComplete( String bomId );

    public boolean checkBomOnItemNotComplete( String itemId );

    /**
     * Two of the Number parameters share names used as String elsewhere. The Number types here are
     * what the signature binds.
     */
    public boolean selectIsMBomExistsInPlanView( String itemId, String revision, String lineNo, Number quantity, Number itemIdToUse, Number rowNum );

    public List selectPlanInfoByBOMId( String bomId );

    public void deleteAllMBomTransformations( String nodeRefId );

    public void deleteAllConfigTransformations( String bomId );

    public void deleteImportedBom( String bomId );

    public void deleteTransformedBomComps( String nodeRefId );

    public boolean isBomRevisioned( String bomId );

    public boolean isMbomCreatedByEbom( String bomId );

    public int updatePlanInformation( String bomId, String itemId, String revision, String orderId, String unit, String status, String planId, Number quantity, String name, String description, String bomType, String bomWorkFlow );

    public Map<String, Object> selectCurrentPlanTaskInfo( String planId, Number bomId, Number lineNo, Number quantity );

    public int updateBomBuildPart( String bomId, String itemId, String planId );

    public int updateParentItemIdForComponents( String revision, String userid, String primaryAssembly );

    public boolean selectBomHasRelatedTool( String bomId );

    public int updateBomCompLineNo( String bomId, String compId, String lineNo );

    public int updateBomToolLineNo( String bomId, String toolId, String lineNo );

    public int updateBomDocumentLineNo( String bomId, String compId, String lineNo );

    public int deleteAllConfigForComp( String bomId, String compId );

    public List selectBomWorkFlows( String bomId, String timeStamp );

    public boolean selectIncompleteBomCount( String bomId );

    public int deleteToolConfig( String attribute1, String attribute2, String attribute3 );

    public int deleteDocumentConfig( String attribute1, String attribute2, String attribute3 );

    public List selectLineNoForLineView( String bomId, Number qty, String itemId, String bomType, String workFlow );

    public List selectPlanForLine( String bomId, String beforeDate, String afterDate );

    public Map<String, Object> selectLastAuthoringBOMInfo( String bomId, String planId );

    public List selectMbomRevisionFromEbom( String bomId );

    public List selectAllBomCompTool( String bomId, String changedState );

    public List selectAllImportedBomCompTool( String bomId, String maintenanceOtShutdown );

    public List selectAllBomDocument( String bomId, String ordinalFno );

    public List selectAllImportedBomDocument( String bomId, String maintenanceOtShutdown );

    public boolean selectCompHavingNonDateEffExist( String compId );

    public boolean bomNoExists( String itemId );

    public boolean isCompWithNonDateEffExists( String mbomId );

    public Map<String, Object> isEffOkWithPhantomFlag( String mbomId );

    /**
     * This insert and updateAlternatesOfComponent share the same parameter order. Keep them in
     * step so one argument list serves both.
     */
    public void insertAlternatesOfComponent( String bomId, String compId, String altPartId, Number priority, String altPartNo, String altPartChg, String userId, Date effFromDate, Date effThruDate, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, String attribute7, String attribute8, String attribute9, String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, String attribute15, String attribute16, String attribute17, String attribute18, String attribute19, String attribute20, Number number1, Number number2, Number number3, Number number4, Number number5, String flag1, String flag2, String flag3, String flag4, String flag5, Date date1, Date date2, Date date3, Date date4, Date date5 );

    public int updateAlternatesOfComponent( String bomId, String compId, String altPartId, Number priority, String altPartNo, String altPartChg, String userId, Date effFromDate, Date effThruDate, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, String attribute7, String attribute8, String attribute9, String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, String attribute15, String attribute16, String attribute17, String attribute18, String attribute19, String attribute20, Number number1, Number number2, Number number3, Number number4, Number number5, String flag1, String flag2, String flag3, String flag4, String flag5, Date date1, Date date2, Date date3, Date date4, Date date5 );

    public List selectAlternatesOfComponents( String alternateBomId, String planId );

    public List selectPartAndAlternateInformation( String bomId, Number inspectionOrderId, Number itemId, Number planId, String inspectorId );

    public void deleteAlternatesOfComponents( String alternateBomId, String planId, String bomId );

    public Map<String, Object> selectPartInfo( String itemId, String planId );

    public boolean isAltPartExistForComp( String alternateBomId, String planId, String itemId );

    public void copyCompAlternates( String itemId, String bomId, String planId, String alternateBomId, String revision );

    public List selectAlternatesInformation( String priorBomId, String planId, String bomId, String nodeId, String partNumber );

    public boolean anyUnapprovedDifferenceInAlternatePart( String itemId, String alternateBomId, String planId );

    public boolean anyUnapprovedDifferenceInReferenceDesignator( String bomId, String planId, String priorBomId );

    public boolean anyUnapprovedDifferenceInConfiguration( String transformationId, String planId, String bomId );

    public boolean anyDifferenceInAlternatePart( String transformationId, String planId, String bomId );

    public boolean anyDifferenceInReferenceDesignator( String transformationId, String planId, String bomId );

    public boolean anyDifferenceInConfiguration( String transformationId, String planId, String bomId );

    public Map<String, Object> selectAlternatesTransformation( String bomId, String planId, String revision, String itemId );

    public void insertAlternatesTransforamation( String bomId, String itemId, String planId, String revision, String path, String taskStatus, String priorBomPlanId, String unit, String tasktemplabel, String progAlias, Date dateCreated, String createdBy, Date approvedDate );

    public int updateRelevantAlternatesTransformation( String bomId, String planId, String status, String unit, String compId );

    public int copyPriorAlternatesApprovalStatus( String bomId, String workLocationId, String priorBomId, String plannerId );

    public int copyPriorRefDesApprovalStatus( String bomId, String planId, String MbomId, String orderId );

    public int copyPriorConfigApprovalStatus( String nodeRefId, String priorPlanId, String node2, String node3 );

    public List<Map<String, Object>> selectUnusedAlternatesTransformations( String itemId, String planId, String revision, String alternateBomId, String bomId );

    public int deleteAlternatesTransformation( String bomId1, String bomId2, String planId2, String planId1 );

    public int updateAlternateTransformation( String status, String userId, String planId );

    public boolean alternateExists( String planId, String bomId );

    /**
     * This returns a typed List of String, unlike most raw List results in this interface.
     */
    public List<String> getAllUnApprovedAlternate( String process_inst_id, String process_type );

    public int copyPriorAlternateTransformations( String bomId, String priorBomId );

    public int copyPriorRefDesTransformations( String assemblyId, String priorBomNo );

    public int copyPriorConfigTransformations( String nodeRefId, String priorBomNo );

    public int updateAutoMatchedAlternatesTransformations( String bomId );

    public String selectImportedAlternateGroup( String bomId, String revision );

    public boolean isAlternateHavingNonDateEffExist( String bomId );

    public boolean hasExistingEffectivityWithThisEffectivityType( String planId, String bomId );

    public List selectDistinctEffectivity( String bomId );

    public List selectMBomEffectivityInformation( String bomId, String lineId );

    public boolean doesEffectivityExist( String planId, String bomId, String transformationId );

    public int updateExistingEffectivity( String orderId, String lineId, String effectivityType, String componentId );

    public void insertToReplaceMissingEffectivity( String source, String table, String key, String value );

    public void insertTypeCheckWithDates( String value, String effectivityType, String planId, String orderId, Date fromDate, Date toDate );

    public List<Map<String, Object>> selectEffectivityFromOpenEnd( String bomId, String effectivityType );

    public boolean selectDoesOverlapExist( String effectivty, String lineId, String effLineBefore, String effLineAfter );

    public void deleteBomEffectivityByEfftype( String orderId, String lineId, String effectivityType );

    public void insertAlphaNumericEffectivity( String orderId, String lineId, String effectivityType, String effectivityFrom, String effectivityTo );

    public void deleteEffectivity( String friendlyName, String bomId, String bomType );

    public List<Map<String, Object>> selectBomInformationForDate( String bomId, String planId );

    public int updateBomEffectivity( Number effectivity, Number value, String effectivityType, String bomId, String planId );

    public void insertBomEffectivity( String bomId, String effectivityType, Number effectivityFrom, Number effectivityThru, String userId );

    public List selectBomEffectivityWithDate( String effectivityType, String value );

    public int updateBomEffectivityWithDate( String bomId, Date effectivityDate, String effectivityType, String compId, String userId );

    public void insertBomEffectivityWithDate( String bomId, String compId, Date fromDate, String effectivityType, Date toDate, String userId );

    public List<Map<String, Object>> selectBomEffectivityInfo( String bomId, String planId );

    public List<Map<String, Object>> selectBomEffectivityInfoByBomId( String bomId );

    public Map<String, Object> selectMBomSerialLotInformation( String effectivityType );

    public Map<String, Object> selectMBomSerialLotInformationWithoutProgramLocation( String bomId );

    /**
     * The one-argument deleteBomEffectivity and the two-argument deleteBomEffectivity are separate
     * overloads. Passing an effectivity type selects the second.
     */
    public void deleteBomEffectivity( String bomId );

    public List<Map<String, Object>> selectBomEffectivityByUpdatedBuildItemFlags( String toDate, String createdBy, String dateCreated, String exemptVacationPaidLeaveDays, String lastUpdatedLeaveDays, String workFlow );

    public void deleteBomEffectivity( String bomId, String effectivityType );

    public Map<String, Object> selectItemSerialLotInfoUsingLocationAndProgram( String allEffectivityProgram, String programId, String systemId );

    public Map<String, Object> selectItemSerialLotInfoWithoutUsingLocationAndProgram( String allEffectivityProgram );

    public List<Map<String, Object>> selectBomCompareDetail( String status, String communication2, String frequency, String plannedEndDate );

    public boolean isBomComponentsAuthoredInPlan( String bomId, String planId );

    public boolean isBomComponentsAuthoredInOrder( String bomId, String itemId );

    public int updateBomComponentToolId( String bomId, String toolId, String itemId );

    public List<Map<String, Object>> selectBomEffectivityByLocationFlag( String effectivityType, String effectivityValue );

    public List<Map<String, Object>> selectBomEffectivityByProgramFlag( String createdBy, String lastUpdatedDate );

    /**
     * This takes two primitive booleans positioned among Strings, and both are required on every
     * call.
     */
    public boolean checkForParentChildBomLink( String selectedValue, String childBomId, String parentBomId, String childBomRevision, String comments, boolean primarySite, String parentRevision );

    public List selectMBOMReferenceDesignatorTab( String bomId, String nodeId, String compId, String tabName, String trans );

    public Map selectRefDesTransformation( String greyColor, String greenColor, String redColor, String colorName, String componentId );

    public void insertRefDesTransformationDetails( String componentId, String bomId, String planId, String bomId_1, String itemId, String status, String revision, String transformationId, String path, String timestamp, String singlePart );

    public void copyCompRefDes( String bomId, String changedState, String bomId_1, String itemId, String timestamp );

    public boolean transformedRefDesExistForComp( String componentId, String componentId_1, String bomId );

    public boolean importedRefDesExistForComp( String transformationId, String componentId, String configId );

    public boolean importedConfigExists( String transformationId, String componentId, String configId );

    public int updateRefDesTransfromation( String transformationId, String componentId, String componentId_1, String planId );

    public int deleteRefDesTransfromation( String transformationId );

    public boolean isAllRefDesApproved( String bomId, String planId );

    public List<String> getAllUnApprovedRefDes( String nodeRefId, String planId );

    public int deleteAllReferenceDesignatorTransForComp( String bomRebuildId, String nodeId );

    public int deleteAllAlternateTransForComp( String phantomFlag, String initStatus, String itemId );

    public boolean transformedBomCompExists( String revisionFlag, String bomFlag );

    public boolean importedBomCompExists( String revisionFlag, String bomFlag );

    public boolean transformedToolExists( String planId, String userId );

    public boolean importedBOMToolExists( String toolId, String editEndProgram );

    public boolean importedAltPartExistForComp( String effectivityStatus, String oldValue, String newValue );

    public List selectMBOMConfigurationTab( String bomId, String nodeId, String compId, String tabName, String trans );

    public Map selectConfigTransformation( String greyColor, String greenColor, String redColor, String colorName, String componentId );

    public void insertConfigTransformationDetails( String componentId, String bomId, String planId, String bomId_1, String itemId, String status, String revision, String transformationId, String path, String timestamp, String singlePart );

    public int updateConfigTransfromation( String transformationId, String componentId, String componentId_1, String planId );

    public int deleteConfigTransfromation( String transformationId );

    public boolean isAllConfigApproved( String bomId, String planId );

    public List<String> getAllUnApprovedConfig( String bomNumber, String planId );

    public int deleteAllConfigurationTransForComp( String bomRebuildId, String nodeId );

    public String getMBOMConfigNameFromConfigId( String bomId );

    public int updateImplicitBomLinkToExplicitWithPlan( String bomId, String planId, String explicitBomId );

    public int updateAutoMatchedRefDesTransformations( String bomId );

    public int updateAutoMatchedConfigurationsTransformations( String bomId );

    public boolean isRefDesTransfromationAlreadyApproved( String bomId );

    public boolean isTransfromationAlreadyApproved( String planId );

    public boolean isConfigTransfromationAlreadyApproved( String bomId );

    public boolean isAltTransfromationAlreadyApproved( String bomId );

    public String selectRefDesTransformationId( String bomId, String planId, String bomId_1, String itemId );

    public String selectConfigTransformationId( String bomId, String itemId, String revision );

    public boolean isBomCreatedFromExternalSys( String bomId );

    public int deleteUnusedRefDesTransformation( String bomId, String nodeId, String compId, String tabName );

    public int deleteUnusedConfigTransformation( String externalSyncStatus, String itemId, String timestamp, String stsvalue );

    public int deleteUnusedAltTransformation( String componentId, String itemId, String revision );

    public List selectMBomAltTransform( String bomId, String alternateBomId, String path );

    public List selectMBomTransform( String bomId, String planId );

    public boolean isPlanExistsOnMbom( String bomId );

    /**
     * This single-argument overload shares its name with the two-argument
     * isBomComponentsAuthoredInPlan. Omitting planId binds to this one.
     */
    public boolean isBomComponentsAuthoredInPlan( String bomId );
}
