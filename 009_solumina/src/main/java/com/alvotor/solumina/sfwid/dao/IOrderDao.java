package com.alvotor.solumina.sfwid.dao;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.domain.SerialDesc;
import com.alvotor.solumina.sfwid.domain.SerialDescId;

import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Data-access contract for work orders and everything hung off them: operations, steps, text,
 * holds, BOM items, tools, serial/lot units, aliases and alteration references. Callers depend
 * only on these signatures, so changing a parameter type or order breaks every caller at compile
 * time. Reordering two parameters of the same type compiles fine and silently swaps their values.
 */
public interface IOrderDao {

   /**
    * The int result of the delete and update methods is handed back to the caller, so callers can
    * branch on it. Changing any of these to void removes that signal for every caller.
    */
   int deleteAlterationDescription(String orderId);

   int deleteAlterationTasks(String orderId);

   /**
    * Keys here are typed as Number while the sibling deletes take String ids. Callers must pass
    * the numeric key form, not the string id.
    */
   void deleteAsWorkedBom(String orderId, Number operationKey, Number stepKey, String alternateItemId);

   Map<String, Object> selectItemInfo(String serialId);

   List<Map<String, Object>> selectOrderIdList(String serialId, String itemId, Number operationKey);

   /**
    * Raw List return. Elements come back as Object, so callers must cast each one, and a wrong
    * cast fails only at run time.
    */
   List selectLotLookupList(String itemId, Number operationKey, Number stepKey, String lotId, String alternateItemId);

   List<Map<String, Object>> selectOrderLookupList(String itemId, Number operationKey, Number stepKey, String serialId, String username);

   String selectSupercedeGlobalParameterValue(String id, String shortName);

   int deleteAsWorkedBoms(String orderId);

   void deleteBuyoff(String orderId, String operationId, String stepId, String itemId);

   int deleteSerialHolds(String orderId);

   int deleteHolds(String orderId);

   int deleteRespResourceHold(String orderId);

   int deleteHtReferenceOrderText(String orderId);

   List selectHtReferenceOrderTextObjects(String orderId, String textId, String objectId);

   int deleteHtReferenceOrderText(String orderId, String textId, String objectId);

   void deleteHtrefOrderText(String orderId, String textId);

   void deleteOperationDatCol(String orderId, String operationId, String stepId, String datColId);

   /**
    * Overload of the String-keyed version below. A call whose third or fourth argument is a bare
    * null literal cannot pick between them and will not compile. Callers must cast the null to
    * Number or String.
    */
   void deleteOperationItems(String orderId, Number operationKey, Number stepKey, String itemId);

   /**
    * String-keyed twin of the Number-keyed overload above. The same null-literal ambiguity applies
    * to both.
    */
   void deleteOperationItems(String orderId, String operationId, String stepId, String itemId);

   void deleteOperationIllustration(String orderId, Number operationKey, Number stepKey, String wfObjectId);

   void deleteOrderTextIllustration(String orderId, String textId, String objectId, String wfObjectId);

   void deleteOperationProcess(String orderId, String operationId, String skillId);

   int deleteOperationSubject(String orderId);

   void deleteOperationTool(String orderId, String operationId, String stepId, String itemId, String attribute);

   int deleteOrderDescription(String orderId);

   int deleteOrderItemAlteration(String orderId);

   int deleteOrderItemAlterationReference(String orderId);

   /**
    * Runs every ParameterHolder gathered in the list as one batch. The result is a two-dimensional
    * int array that the caller receives, not a single count. Fill the list first through the
    * matching prepare method.
    */
   int[][] deleteOrderItemAlterationReferenceInBatch(List<ParameterHolder> actionList);

   /**
    * Returns nothing. Its only effect a caller can see is what it adds to the caller-owned list.
    * Call it once per row, then pass the same list to the batch delete above.
    */
   void prepareParamToDeleteOrderItemAlterationReference(List<ParameterHolder> actionList, String orderId, Number parentOperationKey, Number stepKey, String bomKey);

   void deleteOrderLink(String orderId, String nodeId);

   void deleteOrderLink2(String orderId, String nodeId);

   int deleteOrderLinks(String orderId);

   int deleteOrderNodes(String orderId);

   int deleteOrderNote(String orderId, String noteId);

   int deleteOrderNotes(String orderId);

   int deleteOrderNotifications(String orderId);

   int deleteOrderReferenceText(String orderId, String textId, String objectId);

   int deleteOrderTextMMObjectsWithNoReference(String orderId, String textId);

   int deleteOrderSubject(String orderId);

   int deleteOrderText(String orderId);

   void deleteOrderText(String orderId, String textId);

   int deleteOrderTextSubVariable(String orderId, String textId, String name);

   int deleteOrderTextSubVariableInformation(String orderId, String textId, String attribute);

   int deleteOrderTextSubVariables(String orderId, String textId);

   void deleteSerialBuyoff(String orderId, String operationId, String stepId, String itemId);

   void deleteSerialOperationDatCol(String orderId, String operationId, String stepId, String datColId);

   void deleteSerialOperationItems(String orderId, String operationId, String stepId, String itemId);

   void deleteSerialOperationTool(String orderId, String operationId, String stepId, String itemId, String attribute);

   void deleteSerialOperBuyoffWithoutId(String orderId, Number operationKey, Number controllingUserKey);

   void deleteSerialOperDataCollectionWithoutId(String orderId, Number operationKey, Number controllingUserKey);

   int deleteTask(String orderId);

   void deleteToolTableRow(String orderId, String astk, Number operationKey, String qualityStrategy, String attribute);

   /**
    * Every value, including the date, is passed as a String. Callers must format dates and numbers
    * to text before calling.
    */
   void insertHtReferenceOrderText(String parameter, String unitHint, String user, String unitId, String field1, String field2, String field3, String field4, String field5, String field6,
      String date);

   void insertOperationDescription(String orderId, Number operationKey, Number controllingUserKey, String operationType, String minDate, Number unitQuantity, String operationDesc,
      String toNuid, String fromNuid);

   boolean checkOperationExists(String orderId);

   void insertOperationDescription(String orderId, Number operationKey, Number controllingUserKey, String operationType, String continuousFlag, Number outLierFlag, String maxDate,
      String occurRate, String workCellId, String operationDesc, String fromNuid, String toNuid);

   void insertOperationSubject(String secondarySource, String objectId);

   void insertOperationText(String modifier, Number operationKey, String operationType, Number controllingUserKey, String modDate, String operationDesc);

   /**
    * Very long positional list that mixes String, Number and Date. Adjacent parameters of the same
    * type can be swapped without any compiler error, so match positions exactly.
    */
   void insertOrderNote(String orderId, String objectId, String field1, Number field2, Number field3, String field4, String field5, String field6, String field7, String field8, String field9,
      String field10, String field11, String field12, String field13, Number field14, Number field15, Date date1, String field16, String field17, String field18, String field19, String field20,
      String field21, String field22, String field23, String field24, String field25, String field26, String field27, String field28, String field29, String field30, String field31, Number field32,
      Number field33, Number field34, Date date2, Date date3, Date date4, Date date5, String field35, String field36, String field37, String field38, String field39);

   void insertOrderNotification(String nodeId, String unitId, String orderModDate, String orderDesc, String initialNotes, String orderStartDate, String orderEndDate, String orderStatus,
      String orderConditions, String orderNotes);

   int updateImageListObjectId(String orderId, String textId, Number sequence, Number proceedIfFailed, String textType, String stepKey, String hyperLink);

   void insertOrderSubject(String secondarySource, String objectId);

   void insertOrderText(String orderId, String secondarySource, String secondaryType, String objectId);

   void insertOrderTextSubVariable(String orderId, String textId, String name, String field1, String field2, String field3, String defaultValue);

   void insertSerialOperationBuyoffCopy(Number origStepKey, String toOrder, String fromOrder, Number toStepKey);

   void insertSerialOperationDataCollectionCopy(Number origStepKey, String toUnitID, String toOrder, Number toStepKey, String fromOrder);

   void insertSerialOperationPartCopy(String toUnitID, String toOrder, Number toStepKey, Number origStepKey);

   void insertSerialOperationToolCopy(String toUnitID, String toOrder, Number toStepKey, Number origStepKey);

   Date selectActualEndDate(String orderId);

   Date selectActualStartDate(String orderId);

   boolean selectAlterationDescriptionExists(String nodeId, String systemId);

   List selectAlterationTasks(String alterationId);

   List selectOrderAlterationDescription(String orderId);

   boolean selectAssignedOrderItemAlterationReferenceExists(String orderId, Number parentOperationKey, Number stepKey, String itemId, String alternateItemId);

   List selectAsWorkedBom(String orderId, String itemId, String serialId, String primarySource);

   Map<String, Object> selectAsWorkedItemInformationByItemId(String orderId, String itemId, String serialId);

   boolean selectBuyoffExists(String orderId, String primarySource, String primaryKey, String secondarySource);

   boolean selectDatColIdExists(String orderId, String objectId, String unitID, String secondarySource);

   int selectDiscrepancyItemCount(String orderId, Number sequence);

   boolean selectDiscrepancyItemExists(String alterationId);

   List selectEffectivityThroughDate(String itemName, Number itemConfigID, Number approverNodID, Number approverTypeID, Date effDate);

   String selectEffectivityType(String orderId, Number alternateItemId, Number altkey, Number rteKey);

   boolean selectHoldExists(String nodeId, String holdId);

   /**
    * Takes a String array as its third argument. The two-argument overload above has a different
    * arity, so the two never collide.
    */
   boolean selectHoldExists(String orderId, String holdId, String[] attributeArray);

   List selectHoldInformation(String orderId, String primarySource, String primaryID, String primaryKey, String secondarySource, String secondaryID);

   boolean selectHoldsExist(String alterationId);

   boolean selectHtReferenceExists(String orderId, String textId);

   boolean isSlideNoMoreReferenced(String modDate);

   boolean selectHtReferenceOrderTextExists(String orderId, String textId);

   List selectItemAlterationReferenceInformation(String orderId, String shortDescription, String itemId, String field1, String field2);

   Map<String, Object> selectItemDescription(String itemId);

   boolean selectItemDescriptionExists(String orderId, String shortDescription, String stateCodeID, String field1, String field2, Number field3, Number sequence, String currentRev);

   String selectItemId(String orderId, String shopOrder);

   Map<String, Object> selectSerialLotFlag(String lotId);

   Map<String, Object> selectLotAndOrderDescription(String orderId);

   int selectLotCount(String orderId);

   List selectLotId(String orderId);

   String selectLotNumber(String itemId);

   Number selectLotQuantity(String itemId, String orderId);

   Map<String, Object> selectLotSerialFlags(String orderId, String field1, String itemId, String field2, String field3, String field4);

   boolean selectMmObjectExists(String orderId, String textId, String objectId);

   String selectNextOrderSequence();

   String selectNextRequestId();

   Number selectNextOrderSequenceNumber();

   String selectNextAliasSequence();

   Map<String, Object> selectPredNodeAndSuccNodeInformation(String curNodeId, String topology);

   boolean selectNoteTypeExists(String noteType);

   Map<String, Object> selectOperationDescription(String orderId, Number sequence);

   Map<String, Object> selectOperationDescription(String orderId, String itemId, String configId);

   boolean selectOperationDescriptionExists(String orderId, Number sequence);

   List selectOperationInformation(String orderId);

   boolean selectOperationItemIdExists(String orderId, String operationId, String alternateItemId, String serialId);

   List selectOperationItemInformation(String serialId, String alternateItemId);

   List selectOperationKey(String itemId);

   /**
    * Overloads of selectOperationKey differ in return type as well: List, List of Map, and Number.
    * Pick the one whose return shape the caller expects.
    */
   List selectOperationKey(String orderId, Number sequence);

   List<Map<String, Number>>  selectOperationKey(String itemId, Number alternateItemId, String altLogId, String altPosition);

   /**
    * Shares the (String, second argument) shape with the (String, Number) overload above. A null
    * literal in second position is ambiguous, so cast it.
    */
   Number selectOperationKey(String orderId, String itemId);

   Number selectOperationKey(String curNodeId, String itemId, Number stepKey);

   List selectOperationKeyWithSerialLotIds(String orderId, Number stepKey, String qualityStrategy, String alternateItemId);

   boolean selectOperationProcessExists(String orderId, String operationId, String skillId);

   boolean selectOperationSkillExists(String orderId, String operationId, String effectivityType);

   int selectOperationTextCount(String orderId, Number sequence);

   boolean selectOperationTextExists(String orderId);

   boolean selectOrderAndLotDescriptionExists(String hierListKey, String objVersion, String orderId);

   boolean selectOrderDescriptionAndHoldExists(String orderId, String holdId);

   boolean selectOrderDescriptionExists(String orderId);

   List selectOrderId(String itemId, String serialId);

   String selectOrderId(String orderId, String primarySource, String primaryID);

   List selectOrderIdFromSerialAndOrderDescription(String orderId, String itemId, String serialId);

   List selectOrderIdFromSerialDescription(String orderId, String itemId);

   List selectOrderIdFromSerialDescription(String orderId, String itemId, String itemRevi, String lotID);

   boolean selectOrderIdLinkIdExists(String orderId, String nodeId);

   boolean selectOrderIdNodeIdExists(String orderId, String linkId);

   boolean selectOrderIdTextTypeExists(String orderId, String textType);

   List selectOrderItemAlterationReference(String alternateItemId);

   boolean selectOrderItemAlterationReferenceExists(String orderId, Number parentOperationKey, Number stepKey, String childOperationKey);

   boolean selectOrderNodeExistsWithAlterationFlagYes(String orderId, String nodeId, String fromNuid);

   boolean selectOrderNodeExistsAtRowColumn(String orderId, Number row, Number column);

   boolean selectOrderNodeExistsAtRowColumn(String orderId, Number row, Number column, String topology);

   int selectOrderNodeMatchingToOperations(String orderId, String unitId, String itemId);

   Map<String, Object> selectOrderNoteTypeUser(String nodeId, String atpPlanID);

   String selectOrderNoteStatus(String objectId, String noteType);

   boolean selectOrderNotificationExists(String orderId, String configID, String atpID, String modDate);

   String selectOrderNumberByOrderId(String orderId);

   Number selectOrderQuantity(String orderId);

   Number selectOrderScrapQuantity(String orderId);

   List selectOrderReferenceTextReferenceIds(String orderId, String textId, String objectId);

   List selectOrderReferenceTextWithNoSubVariables(String interRef, String pricingDate, String[] plantArray, String stagingBranchId);

   String selectWidOrderReferenceTextObjectId(String orderId, String workCenterID, String locationID, String atpID, String userID);

   String selectOrderStatus(String orderId);

   boolean selectOrderStatusExists(String orderId, String statusId);

   List selectOrderTextInformation(String nodeId, String atpPlanID);

   boolean selectOrderTextSubVariableExists(String orderId, String textId);

   Number selectParentOrderCount(String orderId);

   boolean selectPlanEffectivityExists(String orderId, Number orderQuantity, Number altSeq, Number totalScrapped, Date orderStartDate, Date orderEndDate, Date curDate);

   List selectPlanEffectivityInformation(String unitID, Number altSeq, Number totalScrapped, Number lotUnits);

   List selectPredSuccOrderNodes(String orderId);

   List selectOperationItemAndOrderDescription(String orderId);

   Date selectRevisedEndDate(String orderId);

   Date selectRevisedStartDate(String orderId);

   Map selectMaxMinScheduledDates(String orderId);

   boolean isAnyUndefinedSchedDate(String orderId);

   Map<String, Object> selectScrapStopQuantity(String orderId, String itemId, String serialId);

   int selectSerialBuyoffCount(String orderId, Number controllingUserKey);

   int selectSerialDataCollectionCount(String orderId, Number controllingUserKey);

   Number selectSerialDescriptionCount(String lotNumber);

   boolean selectSerialDescriptionExists(String itemId);

   boolean selectSerialDescriptionExists(String itemId, String lotId);

   Map<String, Object> selectSerialFlagLotFlag(String orderId, String lotId, String releaseStatus);

   Map<String, Object> selectSerialFlagLotFlagLotQuantity(String itemId, String lotNumber, String lotId);

   List selectSerialId(String lotNumber);

   List selectSerialLotId(String lotNumber);

   List selectSerialLotId(String lotNumber, Number quantity);

   List<Map<String, Object>> selectSerialLotInformation(String lotNumber);

   List selectActiveSerialLotInformation(String orderId);

   boolean isInProcessSerialExists(String serialId, String lotId);

   List selectSerialNumber(String oldSerialId);

   List selectSerialNumber(String itemId, String lotNumber, Number alternateItemId, String workCellId, String ecrId, String atpId);

   int selectSerialOperationcount(String orderId, Number sequence);

   boolean selectSerialOperationExists(String lotNumber, Number effectiveFromDate, Number altkey);

   boolean selectSerialOperationExists(String orderId, Number sequence, Number stepKey, String itemId, String buyoffPoint);

   List selectSerialOperationInformation(String orderId, String itemId, String serialId, Number sequence);

   int selectSerialOperationToolDataCollectionCount(String orderId, Number sequence, Number stepKey, String field1);

   String selectSerialScrapNumber(String configID, String lotId, String field1, String field2);

   String selectStandardPartFlag(String offsetFlam);

   boolean  selectToolExists(String curNodeId, String currCriteriaId, String baseCriteriaId, String routingType, String approvalstatusID);

   List selectUnionActiveAndPendingOrders(String serialID, Number planID, Number qty);

   Map<String, Object> selectUnionOfOperationOrderAndAlterationInformation(String startNodeId, String orderID, String altStatus, Number altSeq);

   String selectUrlParameters(String objectType, String uniqueVersionId, String secondaryId);

   int selectWorkedBomCount(String walkInSerialLotNo, Number planID, Number altSeq, String walkInSeqNO);

   /**
    * Its first parameter is typed Date. Pass the date value first and the node id second.
    */
   int updateActualStartDate(Date sequence, String nodeId);

   int updateAlterationId(String orderId, String modifier, String modDate, String systemId);

   int updateDiscrepancyItem(String moddate, String alterationId, String modifier, String systemId);

   List<Map<String, Object>> selectEligibleVerifyReworkHoldForRelatedDIs(String serialID, String orderId, String itemId);

   /**
    * Positional list mixing String, Date and Number. Values of the same type in adjacent slots are
    * not checked by the compiler, so order must match exactly.
    */
   int updateFullOrderDescription(String orderId, String primaryId, Number sequence, String orderModDate, String shortDescription, String stateCodeID, String field1, Date actualStart,
      Date actualEnd, String field2, String initialNotes, String field3, String field4, String field5, String field6, String daysOut, String field7, String field8, String field9, String field10,
      String field11, String field12, String field13, String field14, String field15, String field16, Number field17, Number field18, Number field19, Number field20, Number field21, String field22,
      String field23, String field24, String field25, String field26, Date revisedStart, Date revisedEnd, Date targetStart, Date targetEnd, Date unitRevisionLevel, String field27, String field28,
      String alterationId, String field29, String field30);

   int updateHtReferenceOrderText(String workCenterID, String location, String hrPerDay, String shift, String field1, String field2, String billabilityCriteria);

   int updateLotDescription(Number lotKey, String lotType);

   int updateLotDescription(String orderId, String lotType);

   int updateOperationDescription(String orderId, String operationId, String alternateItemId, String shortDescription, String routingType, Number modlogsys, Number seq);

   int updateOperationDescriptionWithOccurRate(String nodeId, String field1, String quantity, String position, String workCenterID, Number quantity2, Number occurRate, Number field4);

   int updateOperationNumber(String nodeId, String field1, Number position);

   /**
    * Six Date parameters come before the order id, with the id last, unlike the sibling overloads
    * that take the id first.
    */
   int updateOrderDescription(Date plantId, Date baseUOMID, Date shortDescription, Date stateCodeID, Date firstDate, Date daysOut, String orderId);

   /**
    * Overloads (String, Number, String) and (String, String, String) collide when the second
    * argument is a bare null literal. Cast it to pick one.
    */
   int updateOrderDescription(String orderId, Number quantity, String field1);

   int updateOrderDescription(String orderId, String shortDescription, Date modlogsys, String field1);

   int updateOrderDescription(String orderId, String field1, String field2);

   int updateOrderDescription(String itemId, String field1, String field2, String field3);

   int updateOrderDescriptionInformation(String recordState, Date endDate, String modifier, String primarySource);

   int updateOrderDescriptionInformation(String recordState, String modifier, String primarySource);

   /**
    * Same positional hazard as the other long insert and update lists. Only the declared types are
    * enforced.
    */
   int updateOrderNote(String orderId, Number displaySequence, Number flowId, String objVersion, String name, String user, String materialGroup, String state, String approvedBy, String createdBy,
      String changedBy, String MIMEType, Number listID, Number title, Date notifyOnChange, String revision, String lockToVersion, String changeDate, String fileSize, String flagFileLoc,
      String isUniqueCopy, String fileIntegrityCode, String fileVersion, String checkoutDate, String checkoutID, String isMasterFile, String isCurrent, String creationDate, String changeAccess,
      String homeRefFlag, String objectType, String checkoutComment, String cfflags, Number useForObjectID, Number mimeFlag, Number language, Date query, Date daysOut, Date expirationDate,
      Date recordState, String primarySource, String primaryId, String primaryKey, String name2, String subVariableID);

   int updateOrderNote(String orderId, String shortDescription, String state, String recordState, String noteType);

   int updateOrderNoteStatus(String shortDescription, String origRevision, String recordState, String userAccess);

   int updateOrderText(String recordState, String primarySource, String primaryId, String primaryKey, String secondarySource);

   int updateOrderTextAlterationId(String orderId, String primarySource, String primaryId, String primaryKey);

   int updateOrderTextInformation(String recordState, String orderId, String primarySource, String primaryKey);

   int updateOutLierFlag(String orderId, Number stepKey, String itemId);

   int updateOutLierFlag(String orderId, String sequence, Number field1, Number newRev, String field2, String field3, String field4);

   int updateSubVariableValue(String modifier, String modDate, String field1);

   boolean selectDiscrepancyItemExists(String alterationId, String field1, String field2);

   boolean selectHoldIdExists(String primaryId, String primaryKey, String orderId, String primarySource, String currRev);

   boolean selectHoldIdExists(String primaryId, String primaryKey, String orderId);

   boolean selectDiscrepancyItemExits(String alterationId);

   List selectAsWorkedItemInformation(String itemId);

   Map<String, Object> selectOperationInformation(String itemId, Number sequence, Number stepKey);

   Map<String, Object> selectOperationInformationAltLog(String orderId, Number sequence, Number stepKey, String altPosition);

   /**
    * Takes a primitive boolean. Callers cannot pass null here, unlike the boxed parameters
    * elsewhere.
    */
   int selectSerialOperCount(String orderId, Number primaryId, boolean primaryKey);

   boolean selectAlternateBranchesExists(String orderId, Number stepKey, String buyoffPoint);

   Number selectTotalDiscrepancy(String orderId, Number primaryId);

   Number selectTotalHolds(String orderId, Number primaryId);

   Map<String, Object> selectTimeStampUserName(String lotId, Number stepKey, Number primaryId);

   Map<String, Object> selectOperationDescription(String orderId, Number orderQuantity, Number quantity);

   Number selectOperationDnf(String orderId, Number stepKey);

   List selectStandardTextData(String textId, String workflowRelated);

   List selectPropagationControl(String orderId, String orderMask);

   List selectTableName(String orderMask, String module);

   int deleteOperationTextSubVariable(String orderId, Number stepKey, Number sequence, String field1, String field2);

   int deleteOperationTextSubVariableInformation(String orderId, Number stepKey, Number sequence, String field1, String field2);

   int deleteHtReferenceOperationText(String mmText, String itemVer, String eco, Number editor, Number itemID);

   Map<String, Object> selectOperationText(String resourceId, Number typeId, Number crit1, String util);

   boolean isOperationTextExist(String orderId, Number seq, Number drwVer, String field1);

   Map<String, Object> selectOperationTextAltLog(String usageType, Number usageId, Number objectId, String field1, String field2);

   void insertHtReferenceOperationText(String itemName, String configID, Number operationKey, Number stepKey, String funcId, String eco, String field1, String field2, String field3, String field4,
      String field5, String field6, String field7);

   String selectUrlParameters(String orderId, String primaryKey, Number unitRevisionLevel, Number sequence, String imageName);

   int updateHtReferenceOperationText(String workCenterID, String locationID, String float1, String int1, String text, String baseUOMID, String vendorID, Number routingId, Number stepID, String consolidationGroup);

   int updateAlterationId(String nodeId, String position, Number operationKey, Number stepKey, String atRouting, String baseCriteriaId);

   int updateOperationText(String orderId, String position, String operationStatus, Number stepKey, Number sequence, String textId);

   Map<String, Object> selectOperationDescription(String orderId, Number row, String column, String position);

   int selectHtReferenceOperationTextExcludedStepKeyCount(String orderId, Number stepKey, Number field1, String field2);

   int deleteOperationTextSubVariableExcludedStepKey(String orderId, Number stepKey, Number sequence, String field1, String field2);

   List selectOrderTextHistory(String orderId);

   List selectOrderText(String orderId);

   boolean isImageAsUDVAuthoredInOrder(String orderId);

   List selectOperationTextHistory(String orderId);

   List selectOperationText(String orderId);

   void insertOrderDescription(String objectId, String field1, String field2, Number displaySequence, Number vaultkey, Number vaultkey2, Number masterKey, String masterVersion,
      String masterFilename, String megType, String urn, String name, Number slaveFlag, String name2, String nodeCount, String field3, String field4, String field5, String linkCount, String field6,
      String field7, Date layerCount, Date layerCount2, Date created, Date modified, Date layerName, Date filetime, String primarySource, String primaryId, String primaryKey, String secondarySource,
      String field8, String secondaryId, String field9, String field10, String field11, String secondaryKey, Number vaultkey23, String field12, String field13, String stagingBranchId, String field14,
      String field15, String field16, String field17, String field18, String field19, String field20, String field21, Number vaultkey232, String field22, String field23, String filter, String field24,
      String field25, String field26, String field27, String field28, String field29, String field30, String field31, Number vaultkey3, String field32, String field33, String field34, String field35,
      String field36, String field37, String field38, String field39, Number vaultkey233, Number vaultkey234, String field40, String field41, String field42, Number vaultkey235, String field43,
      String field44, Number vaultkey4, Number vaultkey5, String primaryTypeName, String pHYSDEVID, String sPECNODEID, String dEPONODEID, String item, String pLANNINGTYPEID, String paramPackageId,
      String layerformat, String messageQueue, Number vaultkey236, Number vaultkey237, Number vaultkey238, Date fileattime, Date layerattime, Date filecreat, Date layercreat, Date filemodified,
      String mSGQueueID, String hEARTBEAT, String dELAY, String activeinactiveFlag, String errorHisId, String contentType, String packageTypeID, String errorCode, String packetID, String adType,
      String primaryTypeID, String pAGE, String userId, String appActivity, String shopOrderAltId, String supersedePartNo, String uOMId, String revSequence, Number vaultkey6, Number vaultkey7,
      Number vaultkey8, Date lastUpdate, Date cAGEdate, Date layerName2, Date displayCondi, Date filtertime, String imageUrl, String imageId, String cOMNID, String pARENTNODEID,
      String pARENTCOMPID, String field45, String field46, String field47, String field48, String field49, String field50, String field51, String field52, String field53, String field54,
      String field55, String field56, String field57, String field58, String field59, String field60, String field61, String field62, String field63, String field64, String field65, String field66);

   void insertOrderText(String objectId, String secondarySource, String secondaryId, String secondaryKey, String secondarySource2, Number useSecondaryKey, Date date1,
      String date2);

   void insertHtReferenceOrderText(String objectId, String secondarySource);

   void insertOrderLink(String orderId, String nodeId);

   void insertOrderDescriptionHistory(String orderId, String primaryId, String primarySource, String primaryKey);

   void insertOrderNode(String orderId, String nodeId);

   void insertOrderTextHistory(String orderId, String primarySource, String primaryId, String secondarySource, String date11, Date date12, String secondaryKey, String secondaryId,
      Number textId, String primaryKey, Date date13, String date14);

   void insertOrderNotes(String orderId, String objectId);

   void insertOrderNotesHistory(String orderId, String objectId);

   void insertTask(String orderId, String objectId);

   void insertTaskHistory(String orderId, String objectId);

   void insertOperationDescription(String orderId, String objectId);

   void insertOperationProcess(String orderId, String objectId);

   void insertOperationDescriptionHistory(String orderId, String objectId);

   /**
    * Extra values arrive as a String matrix. Every cell is text, so callers must convert numbers
    * and dates before filling it.
    */
   void insertOperationBuyoff(String orderId, String objectId, String[][] params);

   void insertOperationBuyoffHistory(String orderId, String objectId, String[][] params);

   void insertOperationCrew(String orderId, String objectId);

   void insertOperationCrewHistory(String orderId, String objectId);

   void insertOperationDataCollectionFormulaDescription(String orderId, String objectId);

   void insertOperationDataCollectionFormulaVariables(String orderId, String objectId);

   void insertOperationDataCollectionHistory(String orderId, String objectId, String[][] params);

   void insertUserActivity(String usageType, String reference, String controllingUser, boolean usageId);

   void insertOperationItem(String orderId, String objectId, String[][] params);

   void insertOperationItemHistory(String orderId, String objectId, String[][] params);

   void insertOperationMMObjectsHistory(String orderId, String objectId);

   void insertOrderItemAlterationReference(String orderId, String objectId);

   void insertOrderItemAlterationReferenceHistory(String orderId, String objectId);

   void insertOperationSkill(String orderId, String objectId);

   void insertOperationSkillHistory(String orderId, String objectId);

   void insertOperationText(String objectId, Number drw_version, String version, Number rev, String rev_date, Date usedRev, String usageType, String obj_id, String configID, Number stepKey,
      String alternateItemId, Number sequence);

   void insertOperationTextHistory(String objectId, Number drw_version, String version, Number rev, String rev_date, Date usedRev, String usageType, String obj_id, String configID,
      Number stepKey, String alternateItemId, Date sequence, String text, String layerHistory);

   void insertOperationTool(String orderId, String objectId, String[][] params);

   void insertOperationToolHistory(String orderId, String objectId, String[][] params);

   void insertOperationProcessHistory(String orderId, String objectId);

   void insertHtReferenceOperationText(String objectId, String secondarySource, Number primaryKey, Number secondaryKey, String secondarySource2, Date date1, String secondaryId, String field1,
      String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, Number field10);

   void insertOrderNotification(String orderId, String objectId);

   void insertOperationTextSubVariable(String orderId, String objectId);

   void insertOrderTextSubVariable(String orderId, String objectId);

   Map<String, Object> selectOrderDetails(String orderId);
   
   String selectParentOrderId(String orderId);

   Map<String, Object> selectOrderDetailsWhileReleaseOrder(String orderId);

   Map<String, Object> selectOrderControlDetails(String orderId);

   Map<String, Object> selectOrderScopeDetails(String orderId);

   List selectInstalledItemOnOrder(String planId, String configName, String effectiveThroughOrderId);

   String selectNextOrderSequenceM();

   boolean selectAlterationDescriptionAndTaskExists(String nodeId, String systemId);

   Map<String, Object> selectOrderIdWithOrderNumber(String orderId, String primarySource);

   Number selectOrderRevision(String orderId, String currentRevision);

   int selectOrderLinkWithPredecessorNodeIdCount(String predecessorId, String status);

   int selectOrderLinkWithSuccessorNodeIdCount(String successorId, String status);

   List selectOperationKey(String orderId, Number sequence, String alternateItemId);

   int deleteOrderReturnInformation(String orderId);

   List selectOrderNodeDescription(String orderId);

   Map<String, Object> selectOrderDescription(String orderId);

   Map<String, Object> selectItemDescriptionAll(String itemId);

   void insertOrderDescription(String modDate, String key, String modDate2, Number primaryIdNumber, Number origDaysOut, Number daysOut, Number flowId, String orderId, String qualityStrategy,
      String orderStartDate, String scopeInfo, String DIDetails, Number lotUnits, String bomRevLevel, String program, String lotLocation, String lotDepartment, String unitsComplete,
      Date orderEndDate, Date targetStart, String itemId, String initialNotes, String revision, String origRevision, String atpQty, String createDate, String enterDate, String orderModDate,
      String parameterDefVers, String userAccess, String setted, String toInMachine, String toPeek, String toPPIPower, String toPi, String fragmentId, String bcigenerated, String workCellId,
      String updtedBomRev, String msgClass, String lastUser, String processDesc, String failures, String failureIndicator, String statusId, String automate, String shopOrder,
      String alternateItemId, String lastCompOper, String subCategory, String bomNumber, Number orderOper, Number postAusFlag, String altId, String units, String isDeleted, String name,
      String plantCode, String queueType, String tchnlOrgs, String curStepId, String pt, String oBJTYPE, String fMSLOTNUMBER, String LFR, String needVendor, Number lotSeq, Number prevLExt,
      String datePattern, String isLoc, String textFmt, String typeFile, String TMS, String optiPlex, String releaseDate, Number prevLRound, Number secLevel, Number prdtid, Date targetEnd,
      Date revisedStart, Date revisedEnd, Date actualStart, Date LTARecDate, String charge, String intval, String part, String compGroup, String intType, String LTA, String LTARecId,
      String toleranceFlag, String secFLag, String objectType, String scrupDown, String dispType, String qcInterval, String OCAPAction, String primarySource, String primaryId,
      String secondarySource, String secondaryId, Number number1, Number number2, Number number3, Date timeSend, Date nextDate, Date prevLpos, Date journId, Date date1, String primarySource2,
      String primaryId2, String primaryKey, String secondarySource2, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8,
      String field9, String field10, String field11, String field12, String field13);

   void insertOrderDescription(String objectId, String field1, String field2, Number field3, Number field4, Number field5, Number field6, String field7, String field8, String usageType,
      String field9, String field10, Number field11, String configID, String field12, String field13, String field14, String field15, Date date1, Date date2, String field16, String field17,
      String field18, String field19, String field20, String field21, String field22, String field23, String field24, String field25, String field26, String field27, String orderID,
      String primaryID, String sequence, String msgDate, String toolAutomate, String pickedUpBy, String releasedBy, String lSWP, String lSAF, String lSAL, String uSWP, String uSAF, String uSAL,
      String showNet, String field28, String sWP, String releaseDate, String lastUser, String machType, Number effectivityKey, Number refToADTF, String reservablePlant, String catId,
      String iDNumber, String revision, String baseUOMID, String resvProgram, String prodLineID, String validFrom, String validThugh, String quarantineStock, String field29, String field30,
      String field31, Number refToADTS, Number displaySequence, String field32, String field33, String field34, String field35, String key, String keyDate, String unitCostParam,
      Number reccurence, Number plantID, Number number1, Date date3, Date date4, Date date5, Date date6, Date date21, String currency, String workCellId, String linkDesc, String nodeType,
      String currNodeId, String sortDate, String topology, String primarySource, String primaryKey, String secondarySource, String secondaryType, String secondaryKey, String secondarySource2,
      String secondaryType2, String secondaryKey2, String field36, String field37, String field38, Number number2, Number number3, Number number4, Date date7, Date date8, Date date9,
      Date date10, Date date11, String field39, String field40, String field41, String field42, String field43, String field44, String field45, String field46, String field47, String field48,
      String field49, String field50, String field51, String field52, String field53, String field54, String field55, String field56, String field57, String field58, String field59,
      String field60, String field61, String field62, String field63);

   void insertConfiguration(String orderId, String configName, String primarySource);

   String selectConfigurationId(String orderId);

   List selectConfigIdFromParentOrder(String orderId);

   boolean selectValidationErrorLogExists(String orderId, String name);

   List selectCommunicationId(String orderId);

   int deleteOrderRevisionControl(String orderId);

   List selectSerialNumbers(String orderId);

   String selectLotDescription(String lotId);

   /**
    * Three-argument overloads of selectOperationDescriptionExists take (String, String, Number),
    * (String, Number, Number) and (String, Number, String). A bare null in second or third
    * position is ambiguous, so cast it.
    */
   boolean selectOperationDescriptionExists(String orderId, String depPlantID, Number stepKey);

   String selectAlterationStatus(String orderId, Number stepKey, Number sequence);

   boolean selectOperationDescriptionExists(String itemId, Number stepKey, Number sequence);

   boolean selectStepNumberExists(String orderId, Number sequence, String altPosition);

   Number selectTotalHolds(String orderId, Number sequence, String altPosition);

   List selectOrderNode(String itemId, String alternateItemId, String configId);

   void selectOrderLinkExists(String predecessorNodeId, String unitId);

   boolean selectEditModeStatusExists(String orderId, String stagingBranchId, String Field1, String Field2, String Field3, String Field4);

   List selectQueueType(String orderId, String modlogsys);

   String selectNodeId(String orderId, Number sequence, String altPosition);

   boolean selectOperationDescriptionExists(String itemId, Number sequence, String altPosition);

   int updateStatus(String orderId, Number sequence, String altPosition);

   int updateSerialOperBuyoff(String itemId, Number sequence);

   boolean selectHoldInformationExists(String objectId, String field1, String field2, String field3, String field4, String field5);
   
   int updateLtaSendFlag(String orderId, String position);
   
   void deleteSerialVariables(String serialId,Number stepKey,Number sequense,String field1);

   void deleteCDCFormulaVariables(String orderId,String field1,String field2,String field3);

   void deleteCDCFormula(String objectId, String formulaId, String field1, String field2);

   int deleteOrderWorkPackage(String orderId);

   List selectCalculatedDataCollectionInformation(String orderId, Number sequence, Number stepKey,String routingType);

   List selectCalculatedDataCollectionInformation(String orderId, Number sequence,String formulaId);

   List selectChild1OrderId(String parentOrderId);

   List selectChild2OrderId(String parentOrderId);

   int updateOriginalOrderId(String orderId, String originalOrderNID);

   int updateOriginalOrderIdAndParentOrderId(String orderId, String parentOrderId, String originalOrderNID);

   int updateOriginalOrderIdAndParentOrderIdInformation(String orderId, String parentOrderId);

   int selectParentOrderIdCount(String orderId);

   int updateOrderSplitFlag(String orderId);
   
   int deleteOrderLienInformation(String orderId,String nodeId);
   
   int deleteDiscrepancyLienInformation(String orderId,String nodeId);

   String selectNewOrderNumber(String orderId, String alternateItemId);

   List selectOrderNodeInformation(String itemId, String columnId, String alternateItemId);

   boolean selectSerialOperationExists(String orderId,Number sequence);

   int updateAlterationFlag(String orderId, String position, String lastCompOper);

   boolean selectOrderNodeAndLinkExists(String curNodeId, String unitId, String topology);

   boolean selectOperationExists(String orderId, Number sequence, String altPosition);

   List selectOperationDataCollectionInformation(String objectId, String drawingNumber);

   String selectOrderLocked(String orderId);
   
   int updateOrderLocked(String orderId, String position, String lastCompOper);

   Map<String, Object> selectOrderOperationDescription(String orderId, Number sequence, Number stepKey);

   List selectPartiallyCompletedBuyoffs(String orderId);

   int updatePartiallyCompletedQuantity(String orderId, Number stepKey, Number sequence, String altPosition, String seqNum, String shortDescription, Number vendorID, boolean toBOMID);

   List selectOperationsWithPartialBuyoff(String orderId);
   
   int updateBuyoffStatus(String orderId,String position);

   List selectCalculatedDataCollectionInformation(String orderId, Number sequence, Number stepKey,String routingType,String resourceId,String controlType,Number fromOperationDbId);

   List selectSlides(String orderId);

   List selectHtRefOperationText(String orderId);

   boolean selectHasPartiallyCompletedBuyoffs(String orderId);

   String selectOrderSectionInformation(String orderId, String objectId, Number operationKey, Number stepKey);

   String selectOrderDatColSectionInformation(String orderId, String objectId, Number operationKey, Number stepKey);

   String selectOrderToolSectionInformation(String orderId, String objectId, Number operationKey, Number stepKey);

   String selectOrderIllustrationInformation(String orderId, String objectId, Number operationKey, Number stepKey);

   String selectOrderPartSectionInformation(String orderId, String objectId, Number operationKey, Number stepKey);

   boolean selectOrderNodeExists(String itemId, String alternateItemId);

   int updateOrderNumberInUserActivity(String orderId, String itemId);

   boolean selectExternalErpPlmNumbers(String orderId);

   List selectAsBuiltBomInfo(String orderId, String alternateItemId);

   List selectBuildItemAsBuiltBomInfo(String serialId, String serialId2, String controllingUserKey);
   
   List selectAsBuiltBomInformation(Number sequence, String orderId, String itemId, String alternateItemId, String alternateItemId2);

   /**
    * Takes a boxed Boolean. The three-argument signature is distinct from the five-argument
    * overload above only by arity.
    */
   List selectAsBuiltBomInformation(String orderId, String itemId, Boolean quantity);

   Map<String, Object> selectOperationStatus(String orderId, Number sequence, Number stepKey);

   boolean selectDispositionBlockExists(String orderId, Number sequence, Number stepKey, String altPosition);

   boolean selectStepExecutedExists(String orderId, Number sequence, Number stepKey);

   String selectOrderItemId(String orderId);

   boolean selectCalculatedDataCollectionExists(String ecrId, Number controllingUserKey,String altPosition);

   boolean selectCalculatedDataCollectionExists(String objectId, Number stepKey, Number sequence,String altPosition);

   boolean selectCalculatedDataCollectionExists(String itemId, Number stepKey, Number sequence, String objectId, String altPosition, String objectId2, Number sequence2);

   int updateOrderLoadEmbControlFlag(String orderId, String modulePath);

   String selectMultiUnitFlag(String orderId);

   Map selectPlanAndAlterationInfo(String orderId);

   String selectOrderWorkPackage(String orderId);

   String selectCrossOrderFlag(String scopeSequence,Number scopeItemAlterationKey,Number scopeTableAlterationKey,String scopeTableName);

   void updateAlterationId(String orderId, String objectId, String objectType);

   void deleteHoldOnAlteration(String objectId, String pprovData);

   boolean selectIncompleteSlideExists(String orderId);

   boolean isExternalIncompleteMmObjectExists(String orderId);

   List selectWOInfoByPartSerialLot(String itemId,String serialId,String lotNumber);

   List selectObjectDetails(String orderId,String checkId,String itemId,Number configId,Number routingDBID,String altPosition,String altPositions,String configurationId);

   List selectFileDetails(String orderId,String checkId,String itemId,Number configId,Number routingDBID,String altPosition,String altPositions,String configurationId);

   boolean selectIsOperationReferenced(String orderId,Number sequence);

   List selectRemovedComponentsInfo(String orderId, String alternateItemId, String columnId, String configuredItemId, String exclusionId, String refFlag);

   List selectRemoveFromPartForComponent(String orderId, String compOrderId, String creationDate, String itemId, String compItemId, String ecrId, String refDes,
        String referenceFlag, String attachedId, String seq);

   boolean selectComponenetWithSameRefDesExists(String orderId, String partItemId, String refDes, String referenceFlag, String attachedId);

   String selectOrderInstructionType(String orderId);

   List selectWOInfo(String orderId, String orderNumber);

   Map<String,String> selectDispostionOrderNo(String orderId, String keyDate, String curVersion, String mostCurrVersion);
   
   String selectOrderCondition(String orderId);
   
   String selectOrderIdByOrderNumber(String orderNumber);
   

   Map<String, Object> selectLotInformation(String modDate);
   
   int deleteOrderRelationship(String orderId);
   
   boolean selectOrderWithSameWorkPackageExists(String orderId, String workPackageId);
   
   List selectWorkOrderInfoFromPlan(String serialId, Number sequence, String itemId); 
   
   List selectOperationNumberWithHold(String orderId, String userID, String holdId);
   
   List selectDeletedComponentPartGrid(String orderId, Number sequence, Number stepKey, String configId,
		   String addItemKey, String refDesignators);
   
   List selectDeletedComponentToolGrid(String orderId, Number sequence, Number stepKey, String configId,
		   String sMCSAddedBy, String fromOper);
   
   List selectDeletedIllustrationGrid(String orderId, Number sequence, Number stepKey, String localNuid);
   
   int deleteSecurityGroups(String orderId);

   List selectOrderItemInformation(String serialId, String itemId);

   List selectOrderConfigId(String orderId);
   
   void insertOrderSecurityGroup(String orderId, String userID, String create_dt, Number primaryKey, String revLevel, String field1,
		   String field2, String user);
   
   String selectOrderSecurityGroup(String orderId, String objectId, String altPosition, String userID, Number seq);
   
   String selectInstructionsTypeForStandAloneOrder(String orderId);

   String selectPartDatColId(String orderId,Number seq, Number seq2, String configID, String altPosition, String usageType, String user);

   Map<String, Object> selectFaiOperationRequiredFlag(String orderId);

   Number selectAsBuiltBomActualQty(String scrapReportKey, String itemId, String orderId,
		   String operationId, String seq, String	atpID,
		   String userID, String shippingpoint);
   
   Map<String, Object> getItemDescriptionInformation(String itemId,  String description, String vendorPartNo, String alternateItemId);
   
   List selectExpiredInstalledItems();

   void insertOperationPrecedenceToWid(String userKey, String itemKey);

   void insertOperationPrecedenceHistToWid(String userKey, String itemKey);
   
   boolean selectIncludedOperationHoldExists(String orderId,String changeLogID,String fromNUID);

   String selectTaskTypeByOrderType(String orderId, String orderType, String hierListName);

   boolean selectAnyIncludedOperationExists(String orderId,String fromNUID);

   Number selectFirstOperationKey(String orderId);

   boolean selectTaskGroupExists(String orderId, Number stepKey);

   void insertOrderTaskGroup(String orderId, String key, Number key2, Number key3);

   void insertChangeLogDetails(String message, String charID);

   boolean selectIsOrderNoteMMObjectReferenced(String orderId, String controllingUserKey, String stepKey);

   int updateOrderNotes(String orderId, String changeLogID,String moddate,String modifier,String fromNUID);

   List selectNoteId(String orderId);
   
   List selectInQueueActiveOrderList(String type,String name, String queue);
   
   List selectInQueueActiveOrderListLookup(String name,String User,String queue);
   
   List selectInQueueActiveOrderList(String name,String User,String queue,String queue3);
   
   /**
    * Lookup is by the composite SerialDescId, not by separate key strings.
    */
   SerialDesc getSerialDesc(SerialDescId serialDescId); 

   List<Map<String, Object>>  getWorkOrderHistory(String orderId);
   
   String selectDisplaySequence(String orderId);
   
   boolean selectIsInstructionTypeMRO(String orderId);

   int updateDisplaySequence(String orderNumber,String orderId);
   
   List selectOperationSequence(String orderId);

   List selectOperDatColInfo(String orderId, String serialId, Number demandQuantity, Number orderQuantity,String releaseQuantity);

   Map<String, Object> selectBuildPartStatusNotComplete(String itemId);

   List selectCompPartStatusNotComplete(String serialId);
   
   List selectCompToolStatusNotComplete(String serialId);

   List selectCompPartStatusNotComplete(String serialId,String alterationId);

   List selectCompToolStatusNotComplete(String serialId,String alterationId);
   
   List selectComponentTrace(String orderId,String physicalDocId,String projectId);
   Map<String, Object> selectOrderSerialInfo(String serialId,String altPosition,String lotId);

   String selectInstructionTypeFromOrderType(String stagingBranchId,String altPosition);
   
   boolean selectNodeNumberExists(String orderId,String elementDbId);
      
   int updateNodeNumber(String nodeId,String physicalProperty,String itemNUID);
   boolean selectOperationOrStepExists(String objectId, Number sequence, Number stepKey);
   
   List selectUniqueEffectivityType(String orderId, Number sequence, Number sequence2, Number sequence3, boolean altPos);

   String selectPlanId(String i_orderId);
   Map<String, Object> selectItemInfo(String itemID,String workedAltPosition);
   
   int updateScrapQuantityForAsWorkedItem(String orderId,String itemId,String alternateItemId,Number scrapQuantity);
   
   int updateScrapQuantityForLotDescription(String lotId,String itemId,Number scrapQuantity);
   
   int updateScrapQuantityForOrderDescription(String orderId,Number scrapQuantity);

   int updateCompleteQuantityForLotDescription(String orderId,String lotId,Number completeQuantity);

   String selectAltOutsideDispBlockFlag(String orderId);

   int updateAltOutsideDispBlockFlag(String orderId, String itemId);

   Map<String, Object> selectRemoveActionFlagsFromCompDispType(String configID);

   void insertDefaultOperationChangeLog(String orderId, String refToGroupOps, Number stepKeyDbid, Number sequence, String altPosition, String stepKey, String configId, String altPositions);

   void insertDefaultOperationNodeChangeLog(String parentNodeId, String imageList, String field1, String field2, String refColumn, String alternateItemId, String nodeId, String altPosition);

   boolean selectInstallComponenetForSameRefDesExists(String curNodeId, String reference, String nodeKey, String alternateItemId,
                String attachedNodeDBID, String seq, String refDes);

   boolean isInstalledComponentForReinstallSameUnitExists(String alternateItemId, String reference,String itemId, String itemReference,
               String itemID, String creationDate, String serialId);

   boolean isInstalledComponentForReplaceWithSamePartExists(String elementDBId,String imageList, String objectId,
               String altId, String itemId);

   boolean isInstalledComponentForReplaceWithDifferentPartExists(String orderId, String itemId, String componentId,
               String alternateItemId, String itemId2, String serialId);

   boolean isUsedComponentExists(String orderId,String alternateItemId, String primaryUnit, String alternateItemId2,
               String disposition, String mVID, String alternateItemVariantId,
               String buyoffAuthId);

   boolean selectInstallComponenetForSameRefDesOnly(String refDesig,String reference,String alternateItemId,String attachedId,
                String listName);

int updateAutoStartCompleteFlags( String parameter);

int updateUnitProcessing( String parameter);

int updateReconcileScrap(String alternateItemId);

List isBomComponent(String orderId, String altPos, String orderNumber);

boolean selectSameMBomExists(String orderId, String atpPlanID);

boolean isSameBuildPartOrderAndOrder( String orderId, String altPos);

boolean isSameBuildPartOrderAndPlan( String orderId,String atpPlanID, Number sequence);

int updateSplitOrderInformation(String configID, String itemId, String description, String position);

int updateOperationAvailableQuantity( String description,Number alternateItemId);

int updateOperationQuantities(String description,Number alternateItemId,Number operationKey, Number sequence);

Map<String, Object> selectStartingItem(String orderId);
 
void insertItemAliasInfo(String orderId,String oldAlias,String newAlias,String valueString,String itemrev,String alternateItemId,String configId,String seq,
                         String createDate,String upgradeFromAlias,Number removeFromService,String altPosition,String secondaryRec,String sourceFlag,String lotId,
                         String compModifyRft,String otherUnitPart,String actionAction,String effectiveFrom,String effectivityType,String effectiveThrough,
                         String moddate,String copyType,String Description,String modifier);

 List selectAliasInfoExists(String orderId,String sequence,String alternateItemId);

int deleteAliasBySerialId(String orderId);

int deleteAliasBySerialId(String orderId,String unitID,String field1,String field2,String field3);

List selectAliasByUpgradeSerialId(String orderId);

int deleteAliasByLotId(String lotId);

Map<String, Object> selectAsWorkedItemInfo( String orderId, String altPosition);

void insertAsWorkedItemInfo(String workedAlternateItemId,String itemId,String description,String alternateItemId,
                              String vendorPartNo,String partRevision,String seq,String serializationFlag,
                              Number scrapQuantity,String workedAlternateItemId1,String orderable,String uom);

int updateLatestUpgradeItemInfo( String VendorId, String VendorName, String OIN, String muId, String flag, String partItemId,
                                     String CS, Number createdate, String latestItemRev, String sfStatus, String description,
                                     String itemID, String itemRev, String releaseState, String updateDate, String category,
                                     String updateby, String controlType, String updSource, String baseUOMID, String inWIP);

List selectAliasInfoExistsWithFlag(String alternateItemId,String flag,String orderId,String createdDate,boolean lastUpgradePartNo);

int updateAliasInfo(String configID,String priceElement,String changeId,String effectivityType,String alternateItemId,String upgradeFromAlias);


 List selectAltItemTextChangeLog(String orderId,String unitId,String altId);

 List selectOperWithInvalidCompleteCycleQuantity(String orderId);

 List selectOperStatus(String orderId,Number seq);

 boolean selectOperationCloseStatus(String orderId,String altPos);

 List selectPartAction(String orderId);

 List selectOperationToolInformation(String orderId,String sequence);

 int deleteOrderToolAlterationReference(String orderId);

 /**
  * Tool counterpart of the item batch delete. Fill the list through
  * prepareParamToDeleteOrderToolAlterationReference first.
  */
 int[][] deleteOrderToolAlterationReferenceInBatch(List<ParameterHolder> actionList);

 /**
  * Adds to the caller-owned list and returns nothing. The batch delete above consumes that same
  * list.
  */
 void prepareParamToDeleteOrderToolAlterationReference(List<ParameterHolder> actionList,String orderId, Number stepKey, Number sequence, String alternateItemId);

 List selectOperationToolAndOrderDescription(String orderId);

 boolean selectOrderToolAlterationReferenceExists(String orderId,Number stepKey,Number toSeq,String refToPart);

 boolean selectToolDescriptionExists(String orderId,String numberWarning,String attribute,String rowWarnings,String orderId2,String alternateItemId,Number configuredItemId,Number orderID,String userName);

 void insertOrderToolAlterationReference(String orderId,String configID,Number stepKey,Number primaryKey,String objID,String objVersion,String alternateItemId,
                                         String version,String fileSize,String refToPart,String unitDbId,String clientPartNum,String matches2ParUid,String comment,Number quantity, Number modlogsys,
                                         Number jobId, String rowWarnings, String runProgram, String statusId,Date created,Date modified, String maintainPart,String primaryType, String accum,
                                         String defaultPart, String segId, String partItemPath,String replInPropagation,String matchesPartUid2, String unchangedInService,String rollup,
                                         String propagate,String overrideDistancesType,String overrideTime, String distanceType, Number reservedDouble1, Number reservedDouble2,
                                         String reservedString1,String reservedString2,Date reservedDate1,Date reservedDate2,Date reservedDate3, String objectType,String description,String actionAction);

 /**
  * Builds batch parameters without touching the database. Pass the list to
  * insertOrderToolAlterationReferenceInBatch afterwards. Its parameter order differs from the
  * single-row insert above, for example objectType and description come before the reserved dates,
  * so do not copy argument lists between the two.
  */
 void prepareInsertOrderToolAlterationReferenceParams(List<ParameterHolder> actionList, String orderId, String configID, Number stepKey, Number primaryKey,
                                                     String objID, String objVersion, String alternateItemId, String version, String fileSize,
                                                     String refToPart, String unitDbId, String clientPartNum, String matches2ParUid,
                                                     String comment, Number quantity, Number modifylsys, Number jobId, String rowWarnings,
                                                     String selectProgram, String statusId, Date creation_dt, Date modify_dt,
                                                     String maintainPart, String primaryType, String accum, String defaultPart,
                                                     String segId, String partItemPath, String replInPropagation, String matches2ParUid2,
                                                     String unchangedInService, String rollup, String propagate, String overrideValsFlg,
                                                     String overrideTime, String distance, Number reservedDouble1,
                                                     Number reservedDouble2, String objectType, String description, Date reservedDate1,
                                                     Date reservedDate2, Date reservedDate3, String reservedString1, String reservedString2,
                                                     String actionAction);


 /**
  * Runs the rows queued by the matching prepare method. An empty list gives it nothing to insert.
  */
 void insertOrderToolAlterationReferenceInBatch(List<ParameterHolder> actionList);

 int deleteOrderToolAlteration(String orderId);

 void insertOrderToolAlterationReference(String fileSize,String fileName);

 List selectAlternateItems(String nodeId,String alternateItemId);

 Map<String, Object> selectItemInformation(String itemInstanceName,String sequence,String altPosition);

List selectUIDInfo(String alternateItemId,String displayName,String alternateItemId2);

List selectUIDInfoWhereUsed(String alternateItemId,String displayName,String alternateItemId2);

int deleteAliasBySerialIdWithFlag(String orderId,String serializationFlag);

Map<String, Object> selectUIDInfoFromItemMaster(String elementDBId);

String selectLocationId(String plantCode);

String selectDepartmentId(String plantCode,String salesOrgCode);

String selectCenterId(String plantCode,String salesOrgCode,String distChnlCode);

void insertOrderToolAlterationReferenceHistory(String objectId,String imageList);

 void deleteOrderTextImageList(String orderId);

boolean selectUnitStatus(String orderId,String unitId,String unitId2,String objectId,String usageType,String primarySource);

 void insertOperationImageList(String orderId,String imageList);

 void insertOrderTextImageList(String orderId,String imageList);

int deleteAlterationChangeLog(String orderId);

 List selectOperationPartInformation(String orderId,Number sequence,Number seq,String altPosition,String MSC);

 List selectOperationPartInformationAltLog(String orderId,Number sequence,Number routing,String extendedSequenceNumber,String MSC,String version);

 List selectOrderPartInfoForTab(String orderId, String alternateItemId, Number stepKey, String parentOperRefDBID,String stepRefDBID,String configId);

 List selectHtReferenceOrderOperTextObjects(String orderId,Number sequence,Number routing,String version);

 List selectHtReferenceOrderTextTextObjects(String orderId,String version);

 List selectRemovedPartFromOrder(String orderId);

 /**
  * Takes a ListIterator, which is a live cursor shared with the caller. Any advance the callee
  * makes moves the caller's position too.
  */
 boolean isPartInstalledInOrder(String orderId,String MSC,String altPosition,Number stepKey,ListIterator seq,String nutID);

 /**
  * Also receives a shared ListIterator, so the caller's cursor position is not guaranteed after
  * the call.
  */
 boolean isPartInstalledInOrderForAlterationPropagation(String orderId, String refToPart, String configId,
                Number jobId, ListIterator selectProgram, String objectVersion, String objectId, String statusId,
                Number planID);

 Number selectRemovePartQtyForOrderForRemoveAction(String orderId, String alternateItemId, String primaryUnit,
                boolean alternateItemId2, String refToPart, String seq, String configId);

 Number selectRemovePartQtyForAlterationPropagation(String orderId, String imageList, String configId,
                boolean modifier, String objectId, String refColumn, String itemId, String objectType,
                String itemId2);

 boolean IsMultiLanguageTextObjectExistsInOrder(String objectId);

 boolean isSameUnitReinstalledInOrder(String orderId,Number stepKey,String imageList,String alternateItemId,
                String nutID,String objectId,String imageList2,String objectType);

 List selectNeededReInstallPartFromOrder(String orderId);

 boolean IsMultiLanguageTextObjectExistsInOperOrder(String configID,String userId);

 void relinkBomToOrder( String orderId, String configID, String configId,
                String lastUser, String contextName, String nodeName, String nodeCategory,
                String alternateItemId);

 int updateorderScheduleData(String headerDesc, String orderType, String orderStatus, String instructionUid,
                String instructionType, Date modifiedDate, Date atpDate, Date recInstallDate, Date adjustedNeedDate,
                String orderId, String alterationId);

 List selectComponentTraceWhereUsed(String orderId,String physicalDocId,String projectId);

 List isCompletingOperFromGroupJob(String orderId,Number lotQuantity,String modProgram);

 int completeGroupJob(String modProgram);

 boolean selectComponentPartExists(String srlNumber);

 List selectIssuedPartsInfo(String serialId,String itemId,String fCSTimestamp,String ltaMsgId);

 int changeAuthorization(String moddate,String modProgram,String modifier,String itemId);

Map<String, Object> selectOrderAlterationInformation(String orderId);

List selectGroupJobSerials(String orderId);

Map<String, Object> selectReportInformation(String serialId);


Map<String, Object> selectInspectionOrderDtls(String nodeId);

List<Map<String, Object>> selectAllRelatedItemIDs(String nodeId);

List selectItemSerialLotRelatedInfo(String i_orderId, String itemId, String lotId);

boolean isExistSerailLotInParentOrder(String orderId,String itemId,String[] modifiers, boolean conversion, boolean consFIFOFlag);

Map<String, Object> selectProcessPlanInfo(String useCaseList);

int updateProcessPlanRevLastPpvCompleteDate(String physicalPropertyPlanID,Number useCaseList,Number mdlstheme,Number currBlkID);

List selectDefaultOperationDescription(String objectId,String field1,Number sequence);

List selectDefaultOperationNode(String field, Number seq);

int updateOrderAlterationLock(String orderId,String modifier);

int deleteAliasByLotId(String lotID,String altId,String field1,String field2,String field3,String field4);

boolean selectIsProgramOrLocationChangedForWorkOrder(String itemId,String altId);
 List selectStandardTextIllustration(String parRefDBID);

List selectStandardTextVariablesInPlan(String msgId,String route);

List selectOperInfo(String orderId,Number sequence,Number crew);

List<Map> selectStartingItemScrappedUnits(String orderId,String itemId,String lotQuantity,String planId,String modProgram,Number sequence);

int deleteOrderConfig(String orderId);

List selectAlterationDetail(String orderId);

List selectOrderDescAlt(String orderId);

boolean isBomReferencedInOrderAltertionHistory(String localSystemId);

int updateAlterationId(String orderId,String alterationId);

List selectOperUserIdTimeStamp(String toConfigurationId,String lotID);

List selectOperUserIdTimeStamp(String orderId,Number sequence);

int deleteItemAliasByLatestUpgradePartNo(String orderId,String alternateItemId);

List selectOrdersUsingPreviousRevOfStandardText( String configId,String currentEffectiveVersion,String lastUpdateDate,String lastServerDBId);

List selectOrdersUsingPreviousRevOfIllustrationsAndFile( String configuredItemId,String imageList,String lastUpdateDate,String currentEffectiveVersion,String lastServerDBId);

List selectOrdersUsingPreviousRevOfStandardOperation( String parentRefDBID,String currentEffectiveVersion,String lastUpdateDate,String lastServerDBId);

List selectBomAlternateDetailsForOrder(String orderId,String alternateItemId);

List selectBomAlternateDetailsForOrder(String orderId,Number stepKey,Number customerOrderId,String alternateId,String refToPart,String statusId);

 /**
  * Queues one row into the caller-owned list. Its parameter order matches the single-row
  * insertOrderItemAlterationReference below, so the two argument lists line up one to one.
  */
 void prepareInsertOrderItemAlterationReferenceParams(List<ParameterHolder> actionList, String orderId, String configID, Number stepKey, Number plannerGroupId,
                                                      String imageList, String alternateItemId, String propertyNameString, String propertyValueString,
                                                      String modDate, String objectDBId, String objectId, String objectId2, String ecrId,
                                                      String altPosition, Number revisedDmdQty, Number steSeq, String altId, String physicalPropertyPlanID,
                                                      Date lastServerDBId, Date physicalPropertyId, String felxFormLayoutID, String ecrIdDBid, String configName,
                                                      String typeDBItemId, String refColumn, String alternateItemId3, String nodeDBId, String developedPropertyPlanID,
                                                      String altPosition2, String instrumentId, String lastServerDBId2, String lastUpdateDate, Number seq,
                                                      Number number1, Number number2, String conItemId, String itemID, String msgID,
                                                      Date costDate, Date currentEffectiveVersion, Date lastUpdateDate2, String MSC, String overrideSmallerRatioFlag,
                                                      String buyoffPointId, String altId2, String parRefDBID, Number number3,
                                                      String statusId, String name, String field1, Date date1, Date date2, String field2, String field3);

/**
 * Executes the rows queued by prepareInsertOrderItemAlterationReferenceParams. It returns no
 * counts, unlike the batch deletes.
 */
void insertOrderItemAlterationReferenceInBatch(List<ParameterHolder> actionList);

void insertOrderItemAlterationReference(String orderId, String configID,  Number stepKey, Number plannerGroupId,
                                        String imageList, String alternateItemId, String propertyNameString, String propertyValueString,
                                        String modDate, String objectDBId, String objectId, String objectId2, String ecrId,
                                        String altPosition,  Number revisedDmdQty, Number steSeq, String altId, String physicalPropertyPlanID,
                                        Date lastServerDBId, Date physicalPropertyId, String felxFormLayoutID, String ecrIdDBid, String configName,
                                        String typeDBItemId, String refColumn, String alternateItemId3, String nodeDBId, String developedPropertyPlanID,
                                        String altPosition2, String instrumentId, String lastServerDBId2, String lastUpdateDate, Number seq,
                                        Number number1, Number number2, String conItemId, String itemID, String msgID,
                                        Date costDate, Date currentEffectiveVersion, Date lastUpdateDate2, String MSC, String overrideSmallerRatioFlag,
                                        String buyoffPointId, String altId2, String parRefDBID, Number number3,
                                        String statusId, String name, String field1, Date date1, Date date2, String field2, String field3);



List selectInspectionOrderIdfromWorkOrderLot(String orderId);

boolean selectParentOrderOrDIExist(String i_orderId);

Map<String, Object> selectSerialLot(String orderId);

List selectSupplementalOrders(String i_orderId, String i_comp_oper);

List selectDiscrepancyRelatedToDispOrder(String stagingBranchId, Number min_unit_rev, String configID);

int deleteItemAliasByUpgradePartNo(String alternateItemID, String previousRevSequence);

int deleteItemAliasByAliasPartNo(String alternateItemId,String previousRevSequence);

List selectReusedAsWorkedBom(String workedPlantID,String type,String dispMMObjectId);

List selectInspOrderUnitInformation(String i_orderId, String packorder, String out_ship_flag);

int updateOriginalInspectionOrderId(String workedLotQty,String parentOrderNID,String orderNumber,String orderId);

List selectInspOrderQtyForUnits(String i_orderId);

int updateInspectionOrderQuantities(String orderId,Number recievedBy,Number sequence,Number crew,Number lotQuantity,Number orderQuantity,Number vRuleCnt,Number unitQtyMeasIntHrs);

List selectHoldRef1ForHold(String holdId);

boolean selectInspOrderUnitExists(String orderId,String MSC);

List selectOrdersRelatedOrderFromWorkOrder(String i_orderId);

/**
 * Returns a boxed Boolean. Unboxing a null result into a boolean throws NullPointerException, so
 * check for null first.
 */
Boolean selectIncompleteInspOrderHoldExists(String userId,String holdId);
List selectWidScopeList(String orderId, String currentReleaseQuantity, String auth_no, String inv_pos);

List selectSerialInformation(String resourceId,String conid);

int deleteOrderIssuedItems(String orderId);

int removeReferancesFromAsWorkedItem(String orderId);

boolean checkAlterationDueToDisposition(String orderId,Number stepKey, Number sequence, String altPosition);

String getTextClobFromOperAlt(String orderId,Number stepKey, String alternateItemId, Number sequence);

/**
 * Returns a typed List of String, unlike most lookups here, so no cast is needed.
 */
List<String> getTextArray(String sequence);

Map<String, Object> selectStandardOperationAlterationLog(String orderId,Number stepKey, String alternateItemId);

String selectAlterationId(String orderId,String altPos);

Map selectRemovedComponentsDetails(String orderId);

boolean selectImageListExists(String itemId,String itemId2,String alternateItem,String imageList);

void deleteImageList(String itemId,String itemId2,String alternateItem,String imageList);

List<Map<String, Object>> selectAliasInfo(String alternateItemId,String alternateItemId2,String seq);

List<Map<String, Object>> getAsBuiltBomInfo( String tableName,String orderId,String itemId);

List selectDeletedDataCollectionGrid(String orderId, Number sequence, Number stepKey, String configId,
		   String sMCSAddedBy, String fromOper);

List selectDeletedBuyoffGrid(String orderId, Number sequence, Number stepKey, String configId,
		   String sMCSAddedBy, String fromOper);

Map<String, Object> selectOrderControlFlags(String orderId);

List selectRelatedOrdersForScrapUnits(String serialId,String itemId,String lotNumber,Number alternateItemId,String alternateItemId2);

void removeExistingSlidesFromOrderControlTable(String customerOrderId,String refToMMObject,String objTyp,String busRefId);

void removeExistingSlidesFromOrderOperControlTable(String customerOrderId,Number stepKey,Number sequence,String refToOper,String busRefID);

Map<String, Object> selectOrderAltStatus(String accum);

boolean isOrderExistsOnObsoletePlan(String orderNumber);

boolean isComponentInstalled(String orderId,String orderID);

boolean selectOrderExists(String orderId);
}
