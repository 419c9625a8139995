/*
 * Declares the work-order data-access surface as method signatures only. It groups into existence
 * checks that return boolean, lookups that return String, Number, Date, Map or List, and insert,
 * update and delete calls, many of which take an order id first and operation and step keys after
 * it. The interface holds no state, so the one call order it implies is the batch pairing: a
 * prepare method appends a ParameterHolder to a list the caller owns, and the matching InBatch
 * method later receives that same list. Operation and step keys are Number in some signatures and
 * String in others, so a caller may have to convert keys when moving between methods. Many row
 * results come back as an untyped Map or a raw List, which leaves type checking of the values to
 * run time in the caller.
 */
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
   int deleteAlterationDescription(String alterationId);

   /**
    * Keyed by an order id, while deleteAlterationDescription just above is keyed by an alteration
    * id. Both are plain String, so passing one id where the other is expected compiles without
    * warning.
    */
   int deleteAlterationTasks(String orderId);

   /**
    * Keys here are typed as Number while the sibling deletes take String ids. Callers must pass
    * the numeric key form, not the string id.
    */
   void deleteAsWorkedBom(String orderId, Number operationKey, Number stepKey, String assignedItemId);

   /**
    * Returns one Map<String, Object>, so callers read columns by string key and cast each value,
    * and a wrong key or type shows up only at run time. A two-argument overload further down takes
    * a part number and part change instead of an item id.
    */
   Map<String, Object> selectItemInfo(String itemId);

   /**
    * Serial id comes first and item id second, the reverse of selectOrderId(itemId, serialId)
    * further down. Both are String, so a swapped pair compiles. Each element of the list is a
    * Map<String, Object> row.
    */
   List<Map<String, Object>> selectOrderIdList(String serialId, String itemId, Number operationKey);

   /**
    * Raw List return. Elements come back as Object, so callers must cast each one, and a wrong
    * cast fails only at run time.
    */
   List selectLotLookupList(String orderIdList, Number operationKey, Number stepKey, String dataCollectionId, String whereClause);

   /**
    * Takes the same five parameters as selectLotLookupList above, but the result is typed
    * List<Map<String, Object>>, so elements need no cast while their values still do. orderIdList
    * is a single String, not a collection.
    */
   List<Map<String, Object>> selectOrderLookupList(String orderIdList, Number operationKey, Number stepKey, String dataCollectionId, String whereClause);

   /**
    * Returns the value as one String. moduleName comes before parameterName, and because both are
    * String the compiler does not check their order.
    */
   String selectSupercedeGlobalParameterValue(String moduleName, String parameterName);

   /**
    * Takes only the order id and returns an int. The singular deleteAsWorkedBom above is void and
    * also needs Number keys and an assigned item id.
    */
   int deleteAsWorkedBoms(String orderId);

   /**
    * Operation and step keys are String here, unlike the Number keys of deleteAsWorkedBom, so a
    * caller holding Number keys must turn them into text first. The buyoff id comes last.
    */
   void deleteBuyoff(String orderId, String operationKey, String stepKey, String buyoffId);

   /**
    * First of three order-level hold deletes in a row. Each takes only an order id and returns an
    * int, and none of them accepts a hold type, status or serial id.
    */
   int deleteSerialHolds(String orderId);

   int deleteHolds(String orderId);

   int deleteRespResourceHold(String orderId);

   /**
    * One-argument overload. The three-argument form below adds a text type and a reference id.
    * Both return int, and because their arities differ, null arguments cannot make a call
    * ambiguous.
    */
   int deleteHtReferenceOrderText(String orderId);

   /**
    * Raw List result. blockId and mode are both String and sit next to each other, so swapping
    * them compiles.
    */
   List selectHtReferenceOrderTextObjects(String orderId, String blockId, String mode);

   int deleteHtReferenceOrderText(String orderId, String textType, String referenceId);

   /**
    * Spelled differently from deleteHtReferenceOrderText and declared void rather than int, so a
    * caller cannot branch on a row count here.
    */
   void deleteHtrefOrderText(String orderId, String referenceId);

   /**
    * All four parameters are String, including the operation and step keys. The serial variant
    * deleteSerialOperationDatCol further down has the same shape.
    */
   void deleteOperationDatCol(String orderId, String operationKey, String stepKey, String dataCollectionId);

   /**
    * Overload of the String-keyed version below. A call whose third or fourth argument is a bare
    * null literal cannot pick between them and will not compile. Callers must cast the null to
    * Number or String.
    */
   void deleteOperationItems(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

   /**
    * String-keyed twin of the Number-keyed overload above. The same null-literal ambiguity applies
    * to both.
    */
   void deleteOperationItems(String orderId, String operationKey, String stepKey, String partDataCollectionId);

   /**
    * Uses Number keys, while deleteOperationDatCol just above uses String keys for the same
    * operation and step positions. The id comes last, as in the other per-step deletes.
    */
   void deleteOperationIllustration(String orderId, Number operationKey, Number stepKey, String objectDataCollectionId);

   /**
    * Takes no operation or step keys. The row is addressed by text type and object id, with the
    * object data-collection id last.
    */
   void deleteOrderTextIllustration(String orderId, String textType, String objectId, String objectDataCollectionId);

   /**
    * Takes a String operation key and no step key. processType is the third and last argument.
    */
   void deleteOperationProcess(String orderId, String operationKey, String processType);

   int deleteOperationSubject(String orderId);

   /**
    * Five String parameters, with toolId and toolNumber side by side, so swapping those two
    * compiles. deleteSerialOperationTool further down has the same shape.
    */
   void deleteOperationTool(String orderId, String operationKey, String stepKey, String toolId, String toolNumber);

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
   void prepareParamToDeleteOrderItemAlterationReference(List<ParameterHolder> actionList, String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

   /**
    * Has the same (String, String) signature as deleteOrderLink2 below. The two differ only by
    * name, so the compiler does not catch a call to the wrong one.
    */
   void deleteOrderLink(String orderId, String nodeId);

   void deleteOrderLink2(String orderId, String nodeId);

   /**
    * Order-wide counterpart of deleteOrderLink. It takes no node id and returns an int instead of
    * void.
    */
   int deleteOrderLinks(String orderId);

   int deleteOrderNodes(String orderId);

   /**
    * Returns int, unlike the void deleteOrderLink above. The note id comes after the order id.
    */
   int deleteOrderNote(String orderId, String noteId);

   int deleteOrderNotes(String orderId);

   int deleteOrderNotifications(String orderId);

   /**
    * Takes the same (orderId, blockId, lastAction) triple as selectOrderReferenceTextReferenceIds
    * further down, so the lookup and the delete can be called with identical arguments.
    */
   int deleteOrderReferenceText(String orderId, String blockId, String lastAction);

   /**
    * Takes two Strings, the order id and then the block id, and no text type.
    */
   int deleteOrderTextMMObjectsWithNoReference(String orderId, String blockId);

   int deleteOrderSubject(String orderId);

   /**
    * The one-argument overload returns int, but the (orderId, textType) overload below is void.
    * Only this form reports a count.
    */
   int deleteOrderText(String orderId);

   void deleteOrderText(String orderId, String textType);

   /**
    * Takes three Strings in the order (orderId, referenceId, tag). The next method takes (orderId,
    * textType, referenceId), so referenceId moves from second to third place between these
    * neighbours.
    */
   int deleteOrderTextSubVariable(String orderId, String referenceId, String tag);

   int deleteOrderTextSubVariableInformation(String orderId, String textType, String referenceId);

   /**
    * Two-argument form keyed by order id and reference id, with no tag. It returns int like its
    * neighbours.
    */
   int deleteOrderTextSubVariables(String orderId, String referenceId);

   /**
    * Mirrors deleteBuyoff above: four Strings, String keys, and the buyoff id last.
    */
   void deleteSerialBuyoff(String orderId, String operationKey, String stepKey, String buyoffId);

   void deleteSerialOperationDatCol(String orderId, String operationKey, String stepKey, String dataCollectionId);

   /**
    * Matches only the String-keyed deleteOperationItems overload. No Number-keyed serial twin is
    * declared, so a caller with Number keys must convert them.
    */
   void deleteSerialOperationItems(String orderId, String operationKey, String stepKey, String partDataCollectionId);

   void deleteSerialOperationTool(String orderId, String operationKey, String stepKey, String toolId, String toolNumber);

   /**
    * Takes Number keys and no id, unlike the String-keyed serial deletes above, which end with an
    * id.
    */
   void deleteSerialOperBuyoffWithoutId(String orderId, Number operationKey, Number stepKey);

   void deleteSerialOperDataCollectionWithoutId(String orderId, Number operationKey, Number stepKey);

   int deleteTask(String taskId);

   /**
    * toolId comes before the Number operation key here. The per-step tool delete above takes the
    * keys first and the tool id after them.
    */
   void deleteToolTableRow(String orderId, String toolId, Number operationKey, String qualityStrategy, String attribute);

   /**
    * Every value, including the date, is passed as a String. Callers must format dates and numbers
    * to text before calling.
    */
   void insertHtReferenceOrderText(String parameter, String unitHint, String user, String unitId, String field1, String field2, String field3, String field4, String field5, String field6,
      String date);

   /**
    * Nine-parameter form. The twelve-parameter overload below puts optionalFlag, included and
    * standardFlag between operationStatus and operationType, so operationType moves from ninth to
    * twelfth place.
    */
   void insertOperationDescription(String orderId, Number operationKey, Number stepKey, String operationNumber, String userId, Number operationUpdateNumber, String title,
      String operationStatus, String operationType);

   /**
    * Takes only an order id, so it cannot test for one particular operation. The
    * selectOperationDescriptionExists overloads further down also take an operation key.
    */
   boolean checkOperationExists(String orderId);

   /**
    * The three added flags are String rather than boolean, so the compiler does not check the
    * values a caller passes for them.
    */
   void insertOperationDescription(String orderId, Number operationKey, Number stepKey, String operationNumber, String userId, Number operationUpdateNumber, String title,
      String operationStatus, String optionalFlag, String included, String standardFlag, String operationType);

   /**
    * Subject id comes before order id, as in insertOrderSubject further down, while
    * deleteOperationSubject takes only the order id. Both ids are String, so reversing them
    * compiles.
    */
   void insertOperationSubject(String subjectId, String orderId);

   /**
    * textType sits between the Number operation key and the Number step key. updateOperationText
    * further down orders its parameters (orderId, textType, text, operationKey, stepKey, userId)
    * instead.
    */
   void insertOperationText(String orderId, Number operationKey, String textType, Number stepKey, String userId, String text);

   /**
    * Very long positional list that mixes String, Number and Date. Adjacent parameters of the same
    * type can be swapped without any compiler error, so match positions exactly.
    */
   void insertOrderNote(String orderId, String noteId, String noteType, Number operationKey, Number stepKey, String noteTitle, String noteText, String noteStatus, String vch1, String vch2, String vch3,
      String vch4, String vch5, String flag1, String flag2, Number num1, Number num2, Date date1, String userId, String objectId, String objectReference, String vch6, String vch7,
      String vch8, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, String flag3, String flag4, String flag5, Number num3,
      Number num4, Number num5, Date date2, Date date3, Date date4, Date date5, String vch255_1, String vch255_2, String vch255_3, String vch4000_1, String vch4000_2);

   /**
    * Takes ten Strings. Date-named values such as orderModDate, orderStartDate and orderEndDate
    * are String here, so callers must format them before the call. A two-argument overload further
    * down shares the name.
    */
   void insertOrderNotification(String nodeId, String unitId, String orderModDate, String orderDesc, String initialNotes, String orderStartDate, String orderEndDate, String orderStatus,
      String orderConditions, String orderNotes);

   /**
    * stepKey is a String while sequence and proceedIfFailed are Number, so a step key held as a
    * Number for other methods must be converted to text first.
    */
   int updateImageListObjectId(String orderId, String textId, Number sequence, Number proceedIfFailed, String textType, String stepKey, String hyperLink);

   void insertOrderSubject(String subjectId, String orderId);

   /**
    * userId comes before text here, while updateOrderTextInformation further down takes text first
    * and userId last. All four parameters are String.
    */
   void insertOrderText(String orderId, String textType, String userId, String text);

   /**
    * Seven String parameters in a row. Only their position tells value, tag, objectId and userId
    * apart.
    */
   void insertOrderTextSubVariable(String orderId, String textType, String referenceId, String value, String tag, String objectId, String userId);

   /**
    * toOrder comes before fromOrder, both String, and the two Number step keys sit first and last.
    * Swapping either pair compiles.
    */
   void insertSerialOperationBuyoffCopy(Number origStepKey, String toOrder, String fromOrder, Number toStepKey);

   /**
    * Adds toUnitID after origStepKey and moves fromOrder to last place, so the argument order
    * differs from the buyoff copy above.
    */
   void insertSerialOperationDataCollectionCopy(Number origStepKey, String toUnitID, String toOrder, Number toStepKey, String fromOrder);

   /**
    * Drops fromOrder and puts origStepKey last, after toStepKey. Both keys are Number, so
    * exchanging them is not caught. insertSerialOperationToolCopy below has the same shape.
    */
   void insertSerialOperationPartCopy(String toUnitID, String toOrder, Number toStepKey, Number origStepKey);

   void insertSerialOperationToolCopy(String toUnitID, String toOrder, Number toStepKey, Number origStepKey);

   /**
    * Returns a java.util.Date reference, which the declared type allows to be null.
    * selectActualStartDate below has the same shape.
    */
   Date selectActualEndDate(String orderId);

   Date selectActualStartDate(String orderId);

   /**
    * alterationId comes first and alterationType second, both String.
    */
   boolean selectAlterationDescriptionExists(String alterationId, String alterationType);

   List selectAlterationTasks(String orderId);

   List selectOrderAlterationDescription(String orderId);

   /**
    * plannedItemId comes before assignedItemId at the end. Both are String, so exchanging them
    * compiles and asks about the wrong pairing.
    */
   boolean selectAssignedOrderItemAlterationReferenceExists(String orderId, Number operationKey, Number stepKey, String plannedItemId, String assignedItemId);

   /**
    * removeFlag is a String, not a boolean. It follows serialId and assignedItemId, which are also
    * String.
    */
   List selectAsWorkedBom(String orderId, String assignedItemId, String serialId, String removeFlag);

   /**
    * Returns a Map keyed by item, serial and lot. The one-argument selectAsWorkedItemInformation
    * further down returns a raw List instead.
    */
   Map<String, Object> selectAsWorkedItemInformationByItemId(String itemId, String serialId, String lotId);

   /**
    * Uses String keys like deleteBuyoff, so the same four arguments fit both the existence check
    * and the delete.
    */
   boolean selectBuyoffExists(String orderId, String operationKey, String stepKey, String buyoffId);

   boolean selectDatColIdExists(String orderId, String operationKey, String stepKey, String dataCollectionId);

   /**
    * Returns an int count, while selectDiscrepancyItemExists below returns a boolean for the order
    * as a whole.
    */
   int selectDiscrepancyItemCount(String orderId, Number operationKey);

   boolean selectDiscrepancyItemExists(String orderId);

   /**
    * Three Number parameters sit together between itemName and effDate. The compiler cannot tell
    * them apart, so their order must match exactly.
    */
   List selectEffectivityThroughDate(String itemName, Number itemConfigID, Number approverNodID, Number approverTypeID, Date effDate);

   /**
    * Three adjacent Number parameters follow the order id, and the compiler does not check their
    * order.
    */
   String selectEffectivityType(String orderId, Number alternateItemId, Number altkey, Number rteKey);

   boolean selectHoldExists(String orderId, String holdStatus);

   /**
    * Takes a String array as its third argument. The two-argument overload above has a different
    * arity, so the two never collide.
    */
   boolean selectHoldExists(String orderId, String holdStatus, String[] holdTypes);

   /**
    * Six String parameters, none of them named as an order id.
    */
   List selectHoldInformation(String itemId, String holdType, String holdStatus, String program, String locationId, String anyValue);

   /**
    * Keyed by an alteration id, unlike the selectHoldExists overloads above, which take an order
    * id first.
    */
   boolean selectHoldsExist(String alterationId);

   boolean selectHtReferenceExists(String objectId, String objectType);

   boolean isSlideNoMoreReferenced(String objectId);

   boolean selectHtReferenceOrderTextExists(String orderId, String referenceId);

   /**
    * orderId is the fourth of five Strings here, not the first as in most order lookups.
    */
   List selectItemAlterationReferenceInformation(String plannedItemId, String program, String locationId, String orderId, String calledFrom);

   Map<String, Object> selectItemDescription(String itemId);

   /**
    * Eight parameters, with orderId fifth after four item attributes, followed by two Number keys
    * and a String id.
    */
   boolean selectItemDescriptionExists(String alternateItemId, String program, String locationId, String stockUom, String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

   /**
    * Returns a single String id from a part number and change. The two-argument selectItemInfo
    * overload takes the same pair but returns a Map.
    */
   String selectItemId(String partNumber, String partChange);

   /**
    * Keyed by a lot id alone. selectLotSerialFlags below takes part and location attributes
    * instead.
    */
   Map<String, Object> selectSerialLotFlag(String lotId);

   Map<String, Object> selectLotAndOrderDescription(String orderId);

   /**
    * Returns an int for the order id. selectLotId below returns a raw List and selectLotNumber a
    * String for the same argument.
    */
   int selectLotCount(String orderId);

   List selectLotId(String orderId);

   String selectLotNumber(String orderId);

   /**
    * lotId comes before orderId, the reverse of most methods here. Both are String.
    */
   Number selectLotQuantity(String lotId, String orderId);

   Map<String, Object> selectLotSerialFlags(String partNumber, String partChange, String itemType, String itemSubtype, String program, String locationId);

   boolean selectMmObjectExists(String orderId, String textType, String objectId);

   /**
    * Returns a String. selectNextOrderSequenceNumber below returns a Number, so pick the one whose
    * type the caller stores.
    */
   String selectNextOrderSequence();

   String selectNextRequestId();

   Number selectNextOrderSequenceNumber();

   String selectNextAliasSequence();

   /**
    * nodeId comes first and orderId second, both String, so passing them in the usual order-first
    * way still compiles.
    */
   Map<String, Object> selectPredNodeAndSuccNodeInformation(String nodeId, String orderId);

   boolean selectNoteTypeExists(String noteType);

   /**
    * Two-argument overload with a Number operation key. Other overloads take (String, String,
    * String), (String, Number, Number) and (String, Number, String, String).
    */
   Map<String, Object> selectOperationDescription(String orderId, Number operationKey);

   /**
    * Three-String overload. A call with null in both the second and third position also fits the
    * (String, Number, Number) overload and will not compile without a cast.
    */
   Map<String, Object> selectOperationDescription(String orderId, String operationNumber, String stepNumber);

   boolean selectOperationDescriptionExists(String orderId, Number operationKey);

   /**
    * Returns a raw List for the whole order. The three-argument overload further down returns a
    * Map for one step.
    */
   List selectOperationInformation(String orderId);

   boolean selectOperationItemIdExists(String orderId, String operationKey, String stepKey, String partDataCollectionId);

   /**
    * Same (orderId, alterationId) shape as selectOperationToolInformation further down. Both
    * parameters are String.
    */
   List selectOperationItemInformation(String orderId, String alterationId);

   List selectOperationKey(String orderId);

   /**
    * Overloads of selectOperationKey differ in return type as well: List, List of Map, and Number.
    * Pick the one whose return shape the caller expects.
    */
   List selectOperationKey(String orderId, Number operationKey);

   /**
    * Element maps are typed Map<String, Number>, so values come back as Number without a cast.
    * selectOperationKeyWithSerialLotIds below takes the same four parameters but returns a raw
    * List.
    */
   List<Map<String, Number>>  selectOperationKey(String orderId, Number stepKey, String lotId, String serialId);

   /**
    * Shares the (String, second argument) shape with the (String, Number) overload above. A null
    * literal in second position is ambiguous, so cast it.
    */
   Number selectOperationKey(String orderId, String operationNumber);

   /**
    * nodeId is first and orderId second. A call with null in both the second and third position
    * also fits the (String, Number, String) overload, so it is ambiguous and needs a cast.
    */
   Number selectOperationKey(String nodeId, String orderId, Number stepKey);

   /**
    * Same parameter list as the typed four-argument selectOperationKey above, but with a raw List
    * result.
    */
   List selectOperationKeyWithSerialLotIds(String orderId, Number stepKey, String lotId, String serialId);

   boolean selectOperationProcessExists(String orderId, String operationKey, String processType);

   boolean selectOperationSkillExists(String orderId, String operationKey, String skillCategory);

   /**
    * Returns an int count per order and Number operation key. selectOperationTextExists below
    * takes only the order id.
    */
   int selectOperationTextCount(String orderId, Number operationKey);

   boolean selectOperationTextExists(String orderId);

   /**
    * Takes no order id. The check uses part number, instructions type and lot number, all String.
    */
   boolean selectOrderAndLotDescriptionExists(String partNumber, String instructionsType, String lotNumber);

   boolean selectOrderDescriptionAndHoldExists(String orderId, String holdType);

   /**
    * Takes an order number, not an order id. Both are String, so passing the id compiles.
    */
   boolean selectOrderDescriptionExists(String orderNumber);

   /**
    * The two-argument form returns a raw List, while the three-argument overload below returns a
    * single String, so the result type changes with the argument count.
    */
   List selectOrderId(String itemId, String serialId);

   /**
    * lotId sits between itemId and serialId. selectOrderIdList above starts with serialId instead.
    */
   String selectOrderId(String itemId, String lotId, String serialId);

   List selectOrderIdFromSerialAndOrderDescription(String orderId, String itemId, String serialId);

   /**
    * Two- and four-argument overloads share this name. The four-argument one takes a serial number
    * rather than a serial id.
    */
   List selectOrderIdFromSerialDescription(String orderId, String serialId);

   List selectOrderIdFromSerialDescription(String orderId, String itemId, String serialNumber, String lotId);

   boolean selectOrderIdLinkIdExists(String orderId, String linkId);

   boolean selectOrderIdNodeIdExists(String orderId, String nodeId);

   boolean selectOrderIdTextTypeExists(String orderId, String textType);

   /**
    * Keyed by a planned item id alone, with no order or operation keys.
    */
   List selectOrderItemAlterationReference(String plannedItemId);

   boolean selectOrderItemAlterationReferenceExists(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

   boolean selectOrderNodeExistsWithAlterationFlagYes(String orderId, String nodeType, String decisionType);

   /**
    * Row and column are Number. The four-argument overload below adds an operation number as a
    * String.
    */
   boolean selectOrderNodeExistsAtRowColumn(String orderId, Number row, Number column);

   boolean selectOrderNodeExistsAtRowColumn(String orderId, Number row, Number column, String operationNumber);

   /**
    * Returns an int, not a boolean. unitId sits between orderId and itemId, all three String.
    */
   int selectOrderNodeMatchingToOperations(String orderId, String unitId, String itemId);

   Map<String, Object> selectOrderNoteTypeUser(String orderId, String noteId);

   /**
    * Returns the status as a String, while selectOrderNoteTypeUser above returns a Map for the
    * same (orderId, noteId) pair.
    */
   String selectOrderNoteStatus(String orderId, String noteId);

   boolean selectOrderNotificationExists(String orderId, String objectId, String objectTag, String objectRevision);

   /**
    * selectOrderIdByOrderNumber further down goes the other way. Both take and return String, so
    * calling the wrong one compiles.
    */
   String selectOrderNumberByOrderId(String orderId);

   /**
    * Returns a Number, so the caller picks the conversion, such as intValue or doubleValue. The
    * declared type also allows null, unlike an int result.
    */
   Number selectOrderQuantity(String orderId);

   Number selectOrderScrapQuantity(String orderId);

   List selectOrderReferenceTextReferenceIds(String orderId, String blockId, String lastAction);

   /**
    * urlPrefixes is a String array, so several prefixes travel in one argument. blockId follows it
    * in last place.
    */
   List selectOrderReferenceTextWithNoSubVariables(String orderId, String objectType, String[] urlPrefixes, String blockId);

   String selectWidOrderReferenceTextObjectId(String orderId, String objectType, String blockId, String textType, String referenceId);

   String selectOrderStatus(String orderId);

   boolean selectOrderStatusExists(String orderId, String orderStatus);

   List selectOrderTextInformation(String orderId, String textType);

   boolean selectOrderTextSubVariableExists(String orderId, String referenceId);

   /**
    * Returns a Number, while selectParentOrderIdCount further down returns an int. A Number result
    * needs intValue before integer use.
    */
   Number selectParentOrderCount(String originalOrderId);

   /**
    * Three Numbers follow the order id, and three Dates close the list. Within each run the
    * compiler cannot catch a swap.
    */
   boolean selectPlanEffectivityExists(String orderId, Number orderQuantity, Number altSeq, Number totalScrapped, Date orderStartDate, Date orderEndDate, Date curDate);

   /**
    * unitID is followed by three Number parameters, and lotUnits is the last of them.
    */
   List selectPlanEffectivityInformation(String unitID, Number altSeq, Number totalScrapped, Number lotUnits);

   List selectPredSuccOrderNodes(String orderId);

   List selectOperationItemAndOrderDescription(String orderId);

   Date selectRevisedEndDate(String orderId);

   Date selectRevisedStartDate(String orderId);

   /**
    * Raw Map, so keys and values both come back as Object and need casts.
    */
   Map selectMaxMinScheduledDates(String orderId);

   boolean isAnyUndefinedSchedDate(String orderId);

   /**
    * lotId comes before serialId here, while selectOrderSerialInfo further down takes serialId
    * before lotId.
    */
   Map<String, Object> selectScrapStopQuantity(String orderId, String lotId, String serialId);

   /**
    * Returns int counts here and in the next method, but selectSerialDescriptionCount below
    * returns a Number for the same kind of answer.
    */
   int selectSerialBuyoffCount(String orderId, Number operationKey);

   int selectSerialDataCollectionCount(String orderId, Number operationKey);

   /**
    * Returns a Number rather than an int, unlike the two counts just above.
    */
   Number selectSerialDescriptionCount(String orderId);

   boolean selectSerialDescriptionExists(String orderId);

   /**
    * Two-argument overload that adds a lot id to the one-argument check above.
    */
   boolean selectSerialDescriptionExists(String orderId, String lotId);

   /**
    * orderStatus is a third String, after lotId.
    */
   Map<String, Object> selectSerialFlagLotFlag(String orderId, String lotId, String orderStatus);

   /**
    * Takes itemId, lotNumber and lotId in that order. lotNumber and lotId are both String and
    * adjacent.
    */
   Map<String, Object> selectSerialFlagLotFlagLotQuantity(String itemId, String lotNumber, String lotId);

   List selectSerialId(String orderId);

   List selectSerialLotId(String orderId);

   /**
    * Adds a Number operation key to the one-argument overload above. Both return a raw List.
    */
   List selectSerialLotId(String orderId, Number operationKey);

   /**
    * Typed List<Map<String, Object>>, while selectActiveSerialLotInformation below returns a raw
    * List for the same order id.
    */
   List<Map<String, Object>> selectSerialLotInformation(String orderId);

   List selectActiveSerialLotInformation(String orderId);

   /**
    * Takes serialId then lotId, both String, and no order id.
    */
   boolean isInProcessSerialExists(String serialId, String lotId);

   List selectSerialNumber(String orderId);

   /**
    * Six-argument overload whose third parameter is a Number among five Strings.
    */
   List selectSerialNumber(String itemId, String lotNumber, Number alternateItemId, String workCellId, String ecrId, String atpId);

   int selectSerialOperationcount(String orderId, Number operationKey);

   boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey);

   /**
    * Five-argument overload that adds serial and lot ids after the Number keys. A two-argument
    * overload further down takes only the order id and operation key.
    */
   boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey, String serialId, String lotId);

   /**
    * stepKey is last here, after lotId and serialId. selectOperationKeyWithSerialLotIds above
    * takes stepKey second.
    */
   List selectSerialOperationInformation(String orderId, String lotId, String serialId, Number stepKey);

   /**
    * textType follows the two Number keys, and the result is an int count.
    */
   int selectSerialOperationToolDataCollectionCount(String orderId, Number operationKey, Number stepKey, String textType);

   String selectSerialScrapNumber(String configID, String lotId, String field1, String field2);

   String selectStandardPartFlag(String itemId);

   boolean  selectToolExists(String curNodeId, String currCriteriaId, String baseCriteriaId, String routingType, String approvalstatusID);

   /**
    * Two Number parameters follow serialID, and no order id is named.
    */
   List selectUnionActiveAndPendingOrders(String serialID, Number planID, Number qty);

   Map<String, Object> selectUnionOfOperationOrderAndAlterationInformation(String startNodeId, String orderID, String altStatus, Number altSeq);

   String selectUrlParameters(String objectType, String uniqueVersionId, String secondaryId);

   /**
    * Same (orderId, Number, Number, textType) shape as
    * selectSerialOperationToolDataCollectionCount above.
    */
   int selectWorkedBomCount(String orderId, Number operationKey, Number stepKey, String textType);

   /**
    * Its first parameter is typed Date. Pass the date value first and the order id second.
    */
   int updateActualStartDate(Date actualStartDate, String orderId);

   /**
    * orderId is first and modDate is a String. Other updateAlterationId overloads put an
    * alteration id first, so an id in the wrong slot compiles.
    */
   int updateAlterationId(String orderId, String modifier, String modDate, String systemId);

   /**
    * The date is the first argument and is a String, followed by alterationId, modifier and
    * systemId.
    */
   int updateDiscrepancyItem(String moddate, String alterationId, String modifier, String systemId);

   /**
    * serialId comes first, orderId second and itemId third, all String.
    */
   List<Map<String, Object>> selectEligibleVerifyReworkHoldForRelatedDIs(String serialId, String orderId, String itemId);

   /**
    * Positional list mixing String, Date and Number. Values of the same type in adjacent slots are
    * not checked by the compiler, so order must match exactly.
    */
   int updateFullOrderDescription(String orderId, String primaryId, Number sequence, String orderModDate, String shortDescription, String stateCodeID, String field1, Date actualStart,
      Date actualEnd, String field2, String initialNotes, String field3, String field4, String field5, String field6, String daysOut, String field7, String field8, String field9, String field10,
      String field11, String field12, String field13, String field14, String field15, String field16, Number field17, Number field18, Number field19, Number field20, Number field21, String field22,
      String field23, String field24, String field25, String field26, Date revisedStart, Date revisedEnd, Date targetStart, Date targetEnd, Date unitRevisionLevel, String field27, String field28,
      String alterationId, String field29, String field30);

   /**
    * Seven Strings, none named as an order id. hrPerDay and shift are passed as text.
    */
   int updateHtReferenceOrderText(String workCenterID, String location, String hrPerDay, String shift, String field1, String field2, String billabilityCriteria);

   /**
    * (Number, String) overload. The (String, String) overload below shares the name, and a bare
    * null first argument fits both and will not compile.
    */
   int updateLotDescription(Number lotQuantity, String lotId);

   /**
    * Order id first here, while the overload above takes the lot id second.
    */
   int updateLotDescription(String orderId, String lotNumber);

   /**
    * Two Number parameters close the list after five Strings.
    */
   int updateOperationDescription(String orderId, String operationId, String alternateItemId, String shortDescription, String routingType, Number modlogsys, Number seq);

   /**
    * orderId is the fifth argument, after four location and user Strings, and three Number values
    * close the list.
    */
   int updateOperationDescriptionWithOccurRate(String locationId, String departmentId, String centerId, String userId, String orderId, Number operationKey, Number stepKey, Number occurRate);

   /**
    * The Number operation key is last, after the String operation number.
    */
   int updateOperationNumber(String orderId, String operationNumber, Number operationKey);

   /**
    * Six Date parameters come before the order id, with the id last, unlike the sibling overloads
    * that take the id first.
    */
   int updateOrderDescription(Date scheduledStartDate, Date scheduledEndDate, Date revisedStartDate, Date revisedEndDate, Date actualStartDate, Date actualEndDate, String orderId);

   /**
    * Overloads (String, Number, String) and (String, String, String) collide when the second
    * argument is a bare null literal. Cast it to pick one.
    */
   int updateOrderDescription(String orderId, Number quantity, String quantityType);

   /**
    * Four-argument overload with a Date in third place. If a date is passed already formatted as a
    * String, the call binds to the all-String overload below. A bare null third argument is
    * ambiguous.
    */
   int updateOrderDescription(String orderId, String orderStatus, Date actualEndDate, String userId);

   /**
    * Three Strings. A call whose second argument is a String rather than a Number binds here, not
    * to the quantity overload above.
    */
   int updateOrderDescription(String orderId, String orderHoldStatus, String userId);

   /**
    * Its first parameter is named itemId, not orderId, although it shares its name with the
    * order-keyed overloads.
    */
   int updateOrderDescription(String itemId, String field1, String field2, String field3);

   /**
    * Four-argument form with a Date in second place. The three-String overload below has a
    * different arity, so the two never collide.
    */
   int updateOrderDescriptionInformation(String recordState, Date endDate, String modifier, String primarySource);

   int updateOrderDescriptionInformation(String recordState, String modifier, String primarySource);

   /**
    * Same positional hazard as the other long insert and update lists. Only the declared types are
    * enforced.
    */
   int updateOrderNote(String orderId, Number operationKey, Number stepKey, String noteId, String noteType, String noteTitle, String noteText, String vch1, String vch2, String vch3,
      String vch4, String vch5, Number num1, Number num2, Date date1, String flag1, String flag2, String vch6, String vch7, String vch8,
      String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, String flag3, String flag4,
      String flag5, String userId, String operationNumber, String unused, Number num3, Number num4, Number num5, Date date2, Date date3, Date date4,
      Date date5, String vch255_1, String vch255_2, String vch255_3, String vch4000_1, String vch4000_2);

   /**
    * Five-String overload. noteTitle, noteText and noteStatus are adjacent and the compiler does
    * not check their order.
    */
   int updateOrderNote(String orderId, String noteId, String noteTitle, String noteText, String noteStatus);

   /**
    * orderId is third, after noteStatus and userId, and noteId is last.
    */
   int updateOrderNoteStatus(String noteStatus, String userId, String orderId, String noteId);

   int updateOrderText(String recordState, String primarySource, String primaryId, String primaryKey, String secondarySource);

   int updateOrderTextAlterationId(String orderId, String textType, String alterationId, String userId);

   /**
    * text comes first and orderId second, unlike insertOrderText, which starts with orderId.
    */
   int updateOrderTextInformation(String text, String orderId, String textType, String userId);

   /**
    * Three-argument overload. The seven-argument overload below takes a String sequence second
    * instead of a Number key.
    */
   int updateOutLierFlag(String orderId, Number operationKey, String outlierFlag);

   int updateOutLierFlag(String orderId, String sequence, Number field1, Number newRev, String field2, String field3, String field4);

   /**
    * modDate is a String here.
    */
   int updateSubVariableValue(String modifier, String modDate, String field1);

   /**
    * Three-argument overload of the one-argument check above. It adds a status and a type.
    */
   boolean selectDiscrepancyItemExists(String orderId, String discrepancyStatus, String discrepancyType);

   /**
    * orderId is third, after two hold references. The three-argument overload below ends with
    * orderId.
    */
   boolean selectHoldIdExists(String holdReference1, String holdReference2, String orderId, String holdType, String holdStatus);

   boolean selectHoldIdExists(String holdReference1, String holdReference2, String orderId);

   /**
    * Keyed by an alteration id. Its name differs by one letter from the
    * selectDiscrepancyItemExists overloads, which take an order id.
    */
   boolean selectDiscrepancyItemExits(String alterationId);

   /**
    * The one-argument form returns a raw List, while the item, serial and lot lookup above returns
    * a Map.
    */
   List selectAsWorkedItemInformation(String itemId);

   Map<String, Object> selectOperationInformation(String orderId, Number operationKey, Number stepKey);

   /**
    * Adds completeAlterationId after the Number keys of the three-argument
    * selectOperationInformation, and returns a Map.
    */
   Map<String, Object> selectOperationInformationAltLog(String orderId, Number operationKey, Number stepKey, String completeAlterationId);

   /**
    * Takes a primitive boolean. Callers cannot pass null here, unlike the boxed parameters
    * elsewhere.
    */
   int selectSerialOperCount(String orderId, Number operationKey, boolean openOnly);

   boolean selectAlternateBranchesExists(String orderId, Number operationKey, String linkType);

   /**
    * Returns a Number total. An overload further down adds a hold status as a String.
    */
   Number selectTotalDiscrepancy(String orderId, Number operationKey);

   Number selectTotalHolds(String orderId, Number operationKey);

   /**
    * Returns a Map per order, operation and step, with Number keys.
    */
   Map<String, Object> selectTimeStampUserName(String orderId, Number operationKey, Number stepKey);

   Map<String, Object> selectOperationDescription(String orderId, Number operationKey, Number stepKey);

   Number selectOperationDnf(String orderId, Number operationKey);

   List selectStandardTextData(String textId, String workflowRelated);

   /**
    * orderMask is second here but first in selectTableName below.
    */
   List selectPropagationControl(String orderId, String orderMask);

   List selectTableName(String orderMask, String module);

   /**
    * Ends with (referenceId, tag). The next method ends with (textType, referenceId), so
    * referenceId changes position between them.
    */
   int deleteOperationTextSubVariable(String orderId, Number operationKey, Number stepKey, String referenceId, String tag);

   int deleteOperationTextSubVariableInformation(String orderId, Number operationKey, Number stepKey, String textType, String referenceId);

   /**
    * The Number keys come last here, after textType and referenceId, the reverse of the two
    * deletes above.
    */
   int deleteHtReferenceOperationText(String orderId, String textType, String referenceId, Number operationKey, Number stepKey);

   Map<String, Object> selectOperationText(String orderId, Number operationKey, Number stepKey, String textType);

   /**
    * Boolean check that takes the same four arguments as selectOperationText just above.
    */
   boolean isOperationTextExist(String orderId, Number operationKey, Number stepKey, String textType);

   /**
    * Same parameters as selectOperationText, with completeAlterationId added at the end.
    */
   Map<String, Object> selectOperationTextAltLog(String orderId, Number operationKey, Number stepKey, String textType, String completeAlterationId);

   /**
    * configID is a String while the operation and step keys are Number. Seven Strings follow, told
    * apart only by position.
    */
   void insertHtReferenceOperationText(String itemName, String configID, Number operationKey, Number stepKey, String funcId, String eco, String field1, String field2, String field3, String field4,
      String field5, String field6, String field7);

   /**
    * Five-argument overload with two Numbers between primaryKey and imageName. It cannot collide
    * with the three-String form above.
    */
   String selectUrlParameters(String orderId, String primaryKey, Number unitRevisionLevel, Number sequence, String imageName);

   /**
    * float1 and int1 are String. Only routingId and stepID are Number.
    */
   int updateHtReferenceOperationText(String workCenterID, String locationID, String float1, String int1, String text, String baseUOMID, String vendorID, Number routingId, Number stepID, String consolidationGroup);

   /**
    * alterationId comes first and orderId second, then the Number keys. alterationStatus and
    * userId close the list.
    */
   int updateAlterationId(String alterationId, String orderId, Number operationKey, Number stepKey, String alterationStatus, String userId);

   /**
    * text comes third, before the Number keys, and userId is last.
    */
   int updateOperationText(String orderId, String textType, String text, Number operationKey, Number stepKey, String userId);

   /**
    * row is a Number but column is a String, unlike selectOrderNodeExistsAtRowColumn, where both
    * are Number.
    */
   Map<String, Object> selectOperationDescription(String orderId, Number row, String column, String position);

   /**
    * Returns an int count with the reference id after the keys. The matching delete below also
    * takes a text type before the reference id.
    */
   int selectHtReferenceOperationTextExcludedStepKeyCount(String orderId, Number operationKey, Number stepKey, String referenceId);

   int deleteOperationTextSubVariableExcludedStepKey(String orderId, Number operationKey, Number stepKey, String textType, String referenceId);

   /**
    * Order text and operation text lookups come in history and current pairs. Each takes only the
    * order id and returns a raw List.
    */
   List selectOrderTextHistory(String orderId);

   List selectOrderText(String orderId);

   boolean isImageAsUDVAuthoredInOrder(String orderId);

   List selectOperationTextHistory(String orderId);

   List selectOperationText(String orderId);

   /**
    * Parameters named a1 to a150 carry no meaning in their names, so callers must match values by
    * position and type. Runs of adjacent Strings and adjacent Dates give the compiler nothing to
    * check.
    */
   void insertOrderDescription(String a1, String a2, String a3, Number a4, Number a5, Number a6, Number a7, String a8,
      String a9, String a10, String a11, String a12, Number a13, String a14, String a15, String a16, String a17, String a18, String a19, String a20,
      String a21, Date a22, Date a23, Date a24, Date a25, Date a26, Date a27, String a28, String a29, String a30, String a31,
      String a32, String a33, String a34, String a35, String a36, String a37, Number a38, String a39, String a40, String a41, String a42,
      String a43, String a44, String a45, String a46, String a47, String a48, String a49, Number a50, String a51, String a52, String a53, String a54,
      String a55, String a56, String a57, String a58, String a59, String a60, String a61, Number a62, String a63, String a64, String a65, String a66,
      String a67, String a68, String a69, String a70, Number a71, Number a72, String a73, String a74, String a75, Number a76, String a77,
      String a78, Number a79, Number a80, String a81, String a82, String a83, String a84, String a85, String a86, String a87,
      String a88, String a89, Number a90, Number a91, Number a92, Date a93, Date a94, Date a95, Date a96, Date a97,
      String a98, String a99, String a100, String a101, String a102, String a103, String a104, String a105, String a106, String a107,
      String a108, String a109, String a110, String a111, String a112, String a113, String a114, String a115, Number a116, Number a117,
      Number a118, Date a119, Date a120, Date a121, Date a122, Date a123, String a124, String a125, String a126, String a127,
      String a128, String a129, String a130, String a131, String a132, String a133, String a134, String a135, String a136, String a137, String a138,
      String a139, String a140, String a141, String a142, String a143, String a144, String a145, String a146, String a147, String a148, String a149, String a150);

   /**
    * Eight positional parameters: five Strings, a Number, a Date, then a String. It differs in
    * arity from the four-String insertOrderText above.
    */
   void insertOrderText(String a1, String a2, String a3, String a4, String a5, Number a6, Date a7,
      String a8);

   /**
    * One of many two-String inserts with parameters named a1 and a2. They share one signature, so
    * only the method name decides which one runs.
    */
   void insertHtReferenceOrderText(String a1, String a2);

   void insertOrderLink(String a1, String a2);

   void insertOrderDescriptionHistory(String a1, String a2, String a3, String a4);

   void insertOrderNode(String a1, String a2);

   /**
    * Twelve positional parameters, with a Date sixth. The eight-argument insertOrderText has a
    * Number sixth and a Date seventh.
    */
   void insertOrderTextHistory(String a1, String a2, String a3, String a4, String a5, Date a6, String a7, String a8,
      Number a9, String a10, Date a11, String a12);

   void insertOrderNotes(String a1, String a2);

   void insertOrderNotesHistory(String a1, String a2);

   void insertTask(String a1, String a2);

   void insertTaskHistory(String a1, String a2);

   /**
    * Two-String overload beside the nine- and twelve-parameter insertOperationDescription forms.
    * Arity keeps them apart.
    */
   void insertOperationDescription(String a1, String a2);

   void insertOperationProcess(String a1, String a2);

   void insertOperationDescriptionHistory(String a1, String a2);

   /**
    * Extra values arrive as a String matrix. Every cell is text, so callers must convert numbers
    * and dates before filling it.
    */
   void insertOperationBuyoff(String a1, String a2, String[][] a3);

   /**
    * Same (String, String, String[][]) shape as insertOperationBuyoff above.
    */
   void insertOperationBuyoffHistory(String a1, String a2, String[][] a3);

   void insertOperationCrew(String a1, String a2);

   void insertOperationCrewHistory(String a1, String a2);

   void insertOperationDataCollectionFormulaDescription(String a1, String a2);

   void insertOperationDataCollectionFormulaVariables(String a1, String a2);

   void insertOperationDataCollectionHistory(String a1, String a2, String[][] a3);

   /**
    * Its last parameter is a primitive boolean, so null cannot be passed there.
    */
   void insertUserActivity(String a1, String a2, String a3, boolean a4);

   /**
    * The only String[][] insert that names its parameters. values is the matrix, with orderId and
    * operationNumber before it.
    */
   void insertOperationItem(String orderId, String operationNumber, String[][] values);

   void insertOperationItemHistory(String a1, String a2, String[][] a3);

   void insertOperationMMObjectsHistory(String a1, String a2);

   void insertOrderItemAlterationReference(String a1, String a2);

   void insertOrderItemAlterationReferenceHistory(String a1, String a2);

   void insertOperationSkill(String a1, String a2);

   void insertOperationSkillHistory(String a1, String a2);

   /**
    * Twelve positional parameters. The six-argument insertOperationText above has the same first
    * five parameter types.
    */
   void insertOperationText(String a1, Number a2, String a3, Number a4, String a5, Date a6, String a7, String a8, String a9, Number a10,
      String a11, Number a12);

   /**
    * Its first eleven parameter types match the twelve-argument insertOperationText. The twelfth
    * is a Date here but a Number there, and two Strings follow.
    */
   void insertOperationTextHistory(String a1, Number a2, String a3, Number a4, String a5, Date a6, String a7, String a8, String a9,
      Number a10, String a11, Date a12, String a13, String a14);

   void insertOperationTool(String a1, String a2, String[][] a3);

   void insertOperationToolHistory(String a1, String a2, String[][] a3);

   void insertOperationProcessHistory(String a1, String a2);

   /**
    * Seventeen positional parameters, with a Date sixth and a Number last. It differs in arity
    * from the thirteen-argument form above.
    */
   void insertHtReferenceOperationText(String a1, String a2, Number a3, Number a4, String a5, Date a6, String a7, String a8,
      String a9, String a10, String a11, String a12, String a13, String a14, String a15, String a16, Number a17);

   void insertOrderNotification(String a1, String a2);

   void insertOperationTextSubVariable(String a1, String a2);

   void insertOrderTextSubVariable(String a1, String a2);

   /**
    * Returns a Map keyed by order id. Several neighbouring lookups (release, control and scope
    * details) share this (String) to Map shape.
    */
   Map<String, Object> selectOrderDetails(String orderId);
   
   String selectParentOrderId(String orderId);

   Map<String, Object> selectOrderDetailsWhileReleaseOrder(String orderId);

   Map<String, Object> selectOrderControlDetails(String orderId);

   Map<String, Object> selectOrderScopeDetails(String orderId);

   /**
    * planId is a String here, while selectUnionActiveAndPendingOrders takes planID as a Number.
    */
   List selectInstalledItemOnOrder(String planId, String configName, String effectiveThroughOrderId);

   String selectNextOrderSequenceM();

   boolean selectAlterationDescriptionAndTaskExists(String orderId, String alterationNumber);

   /**
    * Takes orderNumber then orderType and returns a Map. selectOrderIdByOrderNumber further down
    * returns a String from the number alone.
    */
   Map<String, Object> selectOrderIdWithOrderNumber(String orderNumber, String orderType);

   Number selectOrderRevision(String orderId, String currentRevision);

   /**
    * nodeId first and orderId second, as in the successor count below.
    */
   int selectOrderLinkWithPredecessorNodeIdCount(String nodeId, String orderId);

   int selectOrderLinkWithSuccessorNodeIdCount(String nodeId, String orderId);

   /**
    * Three-argument overload with a String step number. It is ambiguous with
    * selectOperationKey(String, String, Number) only when both trailing arguments are a bare null.
    */
   List selectOperationKey(String orderId, Number operationKey, String stepNumber);

   int deleteOrderReturnInformation(String orderId);

   List selectOrderNodeDescription(String orderId);

   Map<String, Object> selectOrderDescription(String orderId);

   Map<String, Object> selectItemDescriptionAll(String itemId);

   /**
    * The dates are schedStartDate, schedEndDate and the ucf date runs. orderQty and the ucf number
    * fields are Number, and the flags are String.
    */
   void insertOrderDescription(String orderId, String orderNo, String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdtNo, String updtUserid, String orderStatus,
      String asgndLocationId, String orderCustId, String customerOrderNo, Number orderQty, String parentOrderId, String origOrderId, String initialStores, String finalStores, String contractNo,
      Date schedStartDate, Date schedEndDate, String orderType, String instructionsType, String serialFlag, String lotFlag, String itemId, String partNo, String partChg, String itemType,
      String itemSubtype, String program, String mfgBomChg, String model, String planTitle, String orderUom, String unitType, String project, String unitNo, String splitFlag,
      String altId, String altStatus, String planNo, String ucfPlanVch1, String ucfPlanVch2, String ucfPlanVch3, String ucfPlanVch4, String ucfPlanVch5, String ucfPlanVch6,
      String ucfPlanVch7, String ucfPlanVch8, String ucfPlanFlag1, String ucfPlanFlag2, Number ucfPlanNum1, Number ucfPlanNum2, String unscrapFlag, String mfgIndexNo, String engPartNo, String engPartChg,
      String engGroup, String plgGroup, String ltaSendFlag, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3, String ucfOrderVch4, String ucfOrderVch5, String ucfOrderFlag1, Number ucfOrderNum1, Number ucfOrderNum2,
      String ucfPlanVch9, String ucfPlanVch10, String ucfPlanVch11, String ucfPlanVch12, String ucfPlanVch13, String ucfPlanVch14, String ucfPlanVch15, Number ucfPlanNum3, Number ucfPlanNum4, Number ucfPlanNum5, Date ucfPlanDate1,
      Date ucfPlanDate2, Date ucfPlanDate3, Date ucfPlanDate4, Date ucfPlanDate5, String ucfPlanFlag3, String ucfPlanFlag4, String ucfPlanFlag5, String ucfPlanVch2551, String ucfPlanVch2552, String ucfPlanVch2553, String ucfPlanVch40001,
      String ucfPlanVch40002, String ucfOrderVch6, String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9, String ucfOrderVch10, String ucfOrderVch11, String ucfOrderVch12, String ucfOrderVch13,
      String ucfOrderVch14, String ucfOrderVch15, Number ucfOrderNum3, Number ucfOrderNum4, Number ucfOrderNum5, Date ucfOrderDate1, Date ucfOrderDate2, Date ucfOrderDate3, Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2,
      String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551, String ucfOrderVch2552, String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002, String uidEntryName, String uidItemFlag, String bomNo,
      String securityGroup, String displaySequence, String inventoryStockLoc, String accountLabor, String accountMaterial);

   /**
    * Same parameter list as the overload above, with eight Strings added after accountMaterial,
    * from aliasPartNo to schedPriority. A call that stops after accountMaterial binds to the
    * shorter overload.
    */
   void insertOrderDescription(String orderId, String orderNo, String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdtNo, String updtUserid, String orderStatus, String asgndLocationId,
      String orderCustId, String customerOrderNo, Number orderQty, String parentOrderId, String origOrderId, String initialStores, String finalStores, String contractNo, Date schedStartDate, Date schedEndDate, String orderType, String instructionsType,
      String serialFlag, String lotFlag, String itemId, String partNo, String partChg, String itemType, String itemSubtype, String program, String mfgBomChg, String model, String planTitle,
      String orderUom, String unitType, String project, String unitNo, String splitFlag, String altId, String altStatus, String planNo, String ucfPlanVch1, String ucfPlanVch2, String ucfPlanVch3, String ucfPlanVch4,
      String ucfPlanVch5, String ucfPlanVch6, String ucfPlanVch7, String ucfPlanVch8, String ucfPlanFlag1, String ucfPlanFlag2, Number ucfPlanNum1, Number ucfPlanNum2, String unscrapFlag, String mfgIndexNo,
      String engPartNo, String engPartChg, String engGroup, String plgGroup, String ltaSendFlag, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3, String ucfOrderVch4, String ucfOrderVch5,
      String ucfOrderFlag1, Number ucfOrderNum1, Number ucfOrderNum2, String ucfPlanVch9, String ucfPlanVch10, String ucfPlanVch11, String ucfPlanVch12, String ucfPlanVch13, String ucfPlanVch14, String ucfPlanVch15,
      Number ucfPlanNum3, Number ucfPlanNum4, Number ucfPlanNum5, Date ucfPlanDate1, Date ucfPlanDate2, Date ucfPlanDate3, Date ucfPlanDate4, Date ucfPlanDate5, String ucfPlanFlag3, String ucfPlanFlag4, String ucfPlanFlag5, String ucfPlanVch2551,
      String ucfPlanVch2552, String ucfPlanVch2553, String ucfPlanVch40001, String ucfPlanVch40002, String ucfOrderVch6, String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9, String ucfOrderVch10,
      String ucfOrderVch11, String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14, String ucfOrderVch15, Number ucfOrderNum3, Number ucfOrderNum4, Number ucfOrderNum5, Date ucfOrderDate1, Date ucfOrderDate2, Date ucfOrderDate3,
      Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2, String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551, String ucfOrderVch2552, String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002, String uidEntryName,
      String uidItemFlag, String bomNo, String securityGroup, String displaySequence, String inventoryStockLoc, String accountLabor, String accountMaterial, String aliasPartNo, String aliasPartChg, String bomId, String declaredLanguageCode,
      String explicitBomLinkFlag, String commodityJurisdiction, String commodityClassification, String schedPriority);

   /**
    * Takes orderId, configurationId and userId, all String. selectConfigurationId below returns
    * the id from a configuration name.
    */
   void insertConfiguration(String orderId, String configurationId, String userId);

   String selectConfigurationId(String configurationName);

   List selectConfigIdFromParentOrder(String orderId);

   boolean selectValidationErrorLogExists(String orderId, String name);

   List selectCommunicationId(String orderId);

   int deleteOrderRevisionControl(String orderId);

   /**
    * Takes the same single order id as selectSerialNumber above. Both return a raw List.
    */
   List selectSerialNumbers(String orderId);

   String selectLotDescription(String lotId);

   /**
    * Three-argument overloads of selectOperationDescriptionExists take (String, String, Number),
    * (String, Number, Number) and (String, Number, String). A bare null in second or third
    * position is ambiguous, so cast it.
    */
   boolean selectOperationDescriptionExists(String orderId, String operationNumber, Number stepKey);

   /**
    * Returns a String from the order id and two Number keys.
    */
   String selectAlterationStatus(String orderId, Number operationKey, Number stepKey);

   boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey);

   /**
    * stepNumber is a String here, unlike the Number stepKey of the neighbouring overloads.
    */
   boolean selectStepNumberExists(String orderId, Number operationKey, String stepNumber);

   /**
    * Adds a String hold status to the two-argument selectTotalHolds.
    */
   Number selectTotalHolds(String orderId, Number operationKey, String holdStatus);

   /**
    * predecessorNodeId is the last of three Strings.
    */
   List selectOrderNode(String orderId, String nodeType, String predecessorNodeId);

   void selectOrderLinkExists(String orderId, String successorNodeId);

   /**
    * Six Strings. Field1 to Field4 follow stagingBranchId and are told apart only by position.
    */
   boolean selectEditModeStatusExists(String orderId, String stagingBranchId, String Field1, String Field2, String Field3, String Field4);

   List selectQueueType(String orderId, String taskType);

   /**
    * nodeType comes last, after the Number operation key, and the result is a String.
    */
   String selectNodeId(String orderId, Number operationKey, String nodeType);

   boolean selectOperationDescriptionExists(String orderId, Number operationKey, String stepNumber);

   int updateStatus(String orderId, Number operationKey, String operationStatus);

   /**
    * Takes itemId and a Number sequence, with no order id.
    */
   int updateSerialOperBuyoff(String itemId, Number sequence);

   /**
    * Has exactly five hold-type slots, so a caller with fewer types still passes five arguments,
    * unlike the String[] overload of selectHoldExists.
    */
   boolean selectHoldInformationExists(String orderId, String holdType1, String holdType2, String holdType3, String holdType4, String holdType5);
   
   int updateLtaSendFlag(String orderId, String ltaSendFlag);
   
   /**
    * Number keys, with the data-collection id last.
    */
   void deleteSerialVariables(String orderId,Number operationKey,Number stepKey,String dataCollectionId);

   void deleteCDCFormulaVariables(String orderId,String field1,String field2,String field3);

   /**
    * Keyed by objectId and formulaId, not by an order id.
    */
   void deleteCDCFormula(String objectId, String formulaId, String field1, String field2);

   int deleteOrderWorkPackage(String orderId);

   /**
    * Four-argument overload ending in a variable name. The three-argument one below ends in a
    * formula id, and the seven-argument one further down has a Number named sequence second.
    */
   List selectCalculatedDataCollectionInformation(String orderId, Number operationKey, Number stepKey,String variableName);

   List selectCalculatedDataCollectionInformation(String orderId, Number operationKey,String formulaId);

   /**
    * Two child lookups from one parent id, both returning a raw List.
    */
   List selectChild1OrderId(String parentOrderId);

   List selectChild2OrderId(String parentOrderId);

   /**
    * In this update and the next two, the target order id is last, after the original or parent
    * id. All parameters are String.
    */
   int updateOriginalOrderId(String originalOrderId, String orderId);

   int updateOriginalOrderIdAndParentOrderId(String originalOrderId, String parentOrderId, String orderId);

   int updateOriginalOrderIdAndParentOrderIdInformation(String parentOrderId, String orderId);

   int selectParentOrderIdCount(String parentOrderId);

   /**
    * Takes only the order id and no flag value.
    */
   int updateOrderSplitFlag(String orderId);
   
   int deleteOrderLienInformation(String orderId,String partNumber);
   
   int deleteDiscrepancyLienInformation(String orderId,String partNumber);

   /**
    * Returns a String from the order id and a suffix.
    */
   String selectNewOrderNumber(String orderId, String suffix);

   List selectOrderNodeInformation(String itemId, String columnId, String alternateItemId);

   boolean selectSerialOperationExists(String orderId,Number operationKey);

   /**
    * nodeId comes last, after the flag.
    */
   int updateAlterationFlag(String orderId, String alterationFlag, String nodeId);

   /**
    * nodeId comes first and orderId second.
    */
   boolean selectOrderNodeAndLinkExists(String nodeId, String orderId, String linkType);

   /**
    * Takes a Number operation key and a String operation number together.
    */
   boolean selectOperationExists(String orderId, Number operationKey, String operationNumber);

   List selectOperationDataCollectionInformation(String objectId, String drawingNumber);

   /**
    * Returns the locked state as a String. updateOrderLocked below takes it as a String flag too.
    */
   String selectOrderLocked(String orderId);
   
   int updateOrderLocked(String orderId, String lockedFlag, String userId);

   Map<String, Object> selectOrderOperationDescription(String orderId, Number operationKey, Number stepKey);

   List selectPartiallyCompletedBuyoffs(String orderId);

   /**
    * Three Numbers are mixed in with the Strings, and a primitive boolean closes the list.
    */
   int updatePartiallyCompletedQuantity(String orderId, Number stepKey, Number sequence, String altPosition, String seqNum, String shortDescription, Number vendorID, boolean toBOMID);

   List selectOperationsWithPartialBuyoff(String orderId);
   
   int updateBuyoffStatus(String orderId,String buyoffStatus);

   /**
    * Seven-argument overload whose second parameter is a Number named sequence and whose last
    * parameter is a Number.
    */
   List selectCalculatedDataCollectionInformation(String orderId, Number sequence, Number stepKey,String routingType,String resourceId,String controlType,Number fromOperationDbId);

   List selectSlides(String orderId);

   List selectHtRefOperationText(String orderId);

   boolean selectHasPartiallyCompletedBuyoffs(String orderId);

   /**
    * The id comes second, before the Number keys, while the per-step deletes take the keys first
    * and the id last. The four methods below share this layout.
    */
   String selectOrderSectionInformation(String orderId, String buyoffId, Number operationKey, Number stepKey);

   String selectOrderDatColSectionInformation(String orderId, String dataCollectionId, Number operationKey, Number stepKey);

   String selectOrderToolSectionInformation(String orderId, String toolId, Number operationKey, Number stepKey);

   String selectOrderIllustrationInformation(String orderId, String objectDataCollectionId, Number operationKey, Number stepKey);

   String selectOrderPartSectionInformation(String orderId, String partDataCollectionId, Number operationKey, Number stepKey);

   boolean selectOrderNodeExists(String orderId, String nodeId);

   int updateOrderNumberInUserActivity(String orderId, String orderNumber);

   /**
    * Declared to return boolean, so the caller gets a yes-or-no answer, not values.
    */
   boolean selectExternalErpPlmNumbers(String orderId);

   List selectAsBuiltBomInfo(String orderId, String parentSerialId);

   /**
    * serialId and serialId2 are adjacent Strings.
    */
   List selectBuildItemAsBuiltBomInfo(String serialId, String serialId2, String controllingUserKey);
   
   /**
    * Five-argument overload that starts with a Number sequence, followed by four Strings.
    */
   List selectAsBuiltBomInformation(Number sequence, String orderId, String itemId, String alternateItemId, String alternateItemId2);

   /**
    * Takes a boxed Boolean. The three-argument signature is distinct from the five-argument
    * overload above only by arity.
    */
   List selectAsBuiltBomInformation(String orderId, String parentItemId, Boolean includeRemoved);

   Map<String, Object> selectOperationStatus(String orderId, Number operationKey, Number stepKey);

   boolean selectDispositionBlockExists(String orderId, Number operationKey, Number stepKey, String textTypePrefix);

   boolean selectStepExecutedExists(String orderId, Number operationKey, Number stepKey);

   String selectOrderItemId(String orderId);

   /**
    * Three overloads share this name: (String, Number, String), (String, Number, Number, String),
    * and a seven-argument one that starts with itemId.
    */
   boolean selectCalculatedDataCollectionExists(String orderId, Number operationKey,String variableName);

   boolean selectCalculatedDataCollectionExists(String orderId, Number operationKey, Number stepKey,String variableName);

   boolean selectCalculatedDataCollectionExists(String itemId, Number stepKey, Number sequence, String objectId, String altPosition, String objectId2, Number sequence2);

   int updateOrderLoadEmbControlFlag(String orderId, String flag);

   String selectMultiUnitFlag(String orderId);

   /**
    * Raw Map result.
    */
   Map selectPlanAndAlterationInfo(String orderId);

   String selectOrderWorkPackage(String orderId);

   /**
    * Two Numbers sit between the String scope sequence and the table name.
    */
   String selectCrossOrderFlag(String scopeSequence,Number scopeItemAlterationKey,Number scopeTableAlterationKey,String scopeTableName);

   /**
    * This three-argument overload is void, while the other updateAlterationId overloads return
    * int.
    */
   void updateAlterationId(String alterationId, String orderId, String alterationStatus);

   /**
    * orderId first and alterationId second here.
    */
   void deleteHoldOnAlteration(String orderId, String alterationId);

   boolean selectIncompleteSlideExists(String orderId);

   boolean isExternalIncompleteMmObjectExists(String orderId);

   /**
    * The third argument is a lot number, not a lot id.
    */
   List selectWOInfoByPartSerialLot(String itemId,String serialId,String lotNumber);

   /**
    * Same eight-parameter signature as selectFileDetails below.
    */
   List selectObjectDetails(String orderId,String checkId,String itemId,Number configId,Number routingDBID,String altPosition,String altPositions,String configurationId);

   List selectFileDetails(String orderId,String checkId,String itemId,Number configId,Number routingDBID,String altPosition,String altPositions,String configurationId);

   boolean selectIsOperationReferenced(String orderId,Number operationKey);

   List selectRemovedComponentsInfo(String orderId, String alternateItemId, String columnId, String configuredItemId, String exclusionId, String refFlag);

   /**
    * Ten Strings, including creationDate, so the date is passed as text.
    */
   List selectRemoveFromPartForComponent(String orderId, String compOrderId, String creationDate, String itemId, String compItemId, String ecrId, String refDes,
        String referenceFlag, String attachedId, String seq);

   boolean selectComponenetWithSameRefDesExists(String orderId, String partItemId, String refDes, String referenceFlag, String attachedId);

   String selectOrderInstructionType(String orderId);

   List selectWOInfo(String orderId, String orderNumber);

   /**
    * Typed Map<String, String>, so values need no cast but arrive as text. keyDate is a String.
    */
   Map<String,String> selectDispostionOrderNo(String orderId, String keyDate, String curVersion, String mostCurrVersion);
   
   String selectOrderCondition(String orderId);
   
   String selectOrderIdByOrderNumber(String orderNumber);
   

   Map<String, Object> selectLotInformation(String orderId);
   
   int deleteOrderRelationship(String orderId);
   
   boolean selectOrderWithSameWorkPackageExists(String orderId, String workPackageId);
   
   /**
    * A Number sequence sits between serialId and itemId.
    */
   List selectWorkOrderInfoFromPlan(String serialId, Number sequence, String itemId); 
   
   /**
    * holdStatus comes before holdType, both String.
    */
   List selectOperationNumberWithHold(String orderId, String holdStatus, String holdType);
   
   /**
    * The part grid ends with addItemKey and refDesignators, while the tool, data-collection and
    * buyoff grid lookups end with sMCSAddedBy and fromOper.
    */
   List selectDeletedComponentPartGrid(String orderId, Number operationKey, Number stepKey, String configId,
		   String addItemKey, String refDesignators);
   
   List selectDeletedComponentToolGrid(String orderId, Number operationKey, Number stepKey, String configId,
		   String sMCSAddedBy, String fromOper);
   
   List selectDeletedIllustrationGrid(String orderId, Number operationKey, Number stepKey, String localNuid);
   
   /**
    * Keyed by an order number, like insertOrderSecurityGroup below.
    */
   int deleteSecurityGroups(String orderNumber);

   List selectOrderItemInformation(String orderId, String controlType);

   List selectOrderConfigId(String orderId);
   
   /**
    * Eight parameters, with a Number secondKeyValue among the Strings and calledFrom last.
    */
   void insertOrderSecurityGroup(String orderNumber, String userId, String keyValue, Number secondKeyValue, String tableName, String columnName,
		   String secondColumnName, String calledFrom);
   
   /**
    * keyValue and the Number secondKeyValue come after the table and column names here, while the
    * insert above puts them before those names.
    */
   String selectOrderSecurityGroup(String tableName, String columnName, String secondColumnName, String keyValue, Number secondKeyValue);
   
   String selectInstructionsTypeForStandAloneOrder(String orderType);

   /**
    * Seven parameters, with the Number keys second and third.
    */
   String selectPartDatColId(String orderId,Number operationKey, Number stepKey, String partAction, String referenceId, String itemId, String referenceDesignator);

   Map<String, Object> selectFaiOperationRequiredFlag(String orderId);

   /**
    * All eight parameters are String, and the result is a Number.
    */
   Number selectAsBuiltBomActualQty(String scrapReportKey, String itemId, String orderId,
		   String operationId, String seq, String	atpID,
		   String userID, String shippingpoint);
   
   Map<String, Object> getItemDescriptionInformation(String partNumber,  String partChange, String program, String locationId);
   
   /**
    * Takes no arguments.
    */
   List selectExpiredInstalledItems();

   void insertOperationPrecedenceToWid(String userKey, String itemKey);

   void insertOperationPrecedenceHistToWid(String userKey, String itemKey);
   
   boolean selectIncludedOperationHoldExists(String orderId,String changeLogID,String fromNUID);

   /**
    * Takes three Strings. selectInstructionTypeFromOrderType further down takes two.
    */
   String selectTaskTypeByOrderType(String documentType, String orderType, String workFlow);

   boolean selectAnyIncludedOperationExists(String orderId,String included);

   Number selectFirstOperationKey(String orderId);

   boolean selectTaskGroupExists(String orderId, Number stepKey);

   /**
    * key is a String, while key2 and key3 are Number.
    */
   void insertOrderTaskGroup(String orderId, String key, Number key2, Number key3);

   void insertChangeLogDetails(String message, String charID);

   boolean selectIsOrderNoteMMObjectReferenced(String objectId, String orderId, String noteId);

   /**
    * newObjectId and objectId are adjacent Strings in the first two slots.
    */
   int updateOrderNotes(String newObjectId, String objectId,String orderId,String noteId,String objectReference);

   List selectNoteId(String orderId);
   
   /**
    * Three- and four-String overloads share this name, beside a Lookup variant. All three take
    * Strings only.
    */
   List selectInQueueActiveOrderList(String type,String name, String queue);
   
   List selectInQueueActiveOrderListLookup(String name,String User,String queue);
   
   List selectInQueueActiveOrderList(String name,String User,String queue,String queue3);
   
   /**
    * Lookup is by the composite SerialDescId, not by separate key strings.
    */
   SerialDesc getSerialDesc(SerialDescId serialDescId); 

   List<Map<String, Object>>  getWorkOrderHistory(String orderId);
   
   String selectDisplaySequence(String orderId);
   
   /**
    * Takes a single parameter named orderIdOrType.
    */
   boolean selectIsInstructionTypeMRO(String orderIdOrType);

   int updateDisplaySequence(String orderId,String displaySequence);
   
   List selectOperationSequence(String orderId);

   /**
    * releaseQuantity is a String, while demandQuantity and orderQuantity are Number.
    */
   List selectOperDatColInfo(String orderId, String serialId, Number demandQuantity, Number orderQuantity,String releaseQuantity);

   Map<String, Object> selectBuildPartStatusNotComplete(String itemId);

   /**
    * Parts and tools each have a one-argument and a two-argument overload. The second adds an
    * alteration id.
    */
   List selectCompPartStatusNotComplete(String serialId);
   
   List selectCompToolStatusNotComplete(String serialId);

   List selectCompPartStatusNotComplete(String serialId,String alterationId);

   List selectCompToolStatusNotComplete(String serialId,String alterationId);
   
   /**
    * Takes the same three Strings as selectComponentTraceWhereUsed further down.
    */
   List selectComponentTrace(String orderId,String physicalDocId,String projectId);
   /**
    * serialId comes before lotId.
    */
   Map<String, Object> selectOrderSerialInfo(String orderId,String serialId,String lotId);

   /**
    * Takes two Strings. selectTaskTypeByOrderType above adds a workflow argument.
    */
   String selectInstructionTypeFromOrderType(String documentType,String orderType);
   
   boolean selectNodeNumberExists(String orderId,String nodeNumber);
      
   /**
    * nodeId comes first and orderId last, while selectNodeNumberExists above takes orderId first.
    */
   int updateNodeNumber(String nodeId,String nodeNumber,String orderId);
   boolean selectOperationOrStepExists(String orderId, Number operationKey, Number stepKey);
   
   /**
    * Three adjacent Numbers, then a primitive boolean.
    */
   List selectUniqueEffectivityType(String orderId, Number sequence, Number sequence2, Number sequence3, boolean altPos);

   String selectPlanId(String orderId);
   /**
    * Two-String overload of selectItemInfo, keyed by part number and change.
    */
   Map<String, Object> selectItemInfo(String partNumber,String partChange);
   
   /**
    * partNumber leads, not an item id, and scrapQuantity is a Number at the end.
    */
   int updateScrapQuantityForAsWorkedItem(String partNumber,String lotId,String serialId,Number scrapQuantity);
   
   /**
    * The lot and order counterparts also take the quantity as a Number in last place.
    */
   int updateScrapQuantityForLotDescription(String orderId,String lotId,Number scrapQuantity);
   
   int updateScrapQuantityForOrderDescription(String orderId,Number scrapQuantity);

   int updateCompleteQuantityForLotDescription(String orderId,String lotId,Number completeQuantity);

   String selectAltOutsideDispBlockFlag(String alterationId);

   /**
    * flag comes first and alterationId second.
    */
   int updateAltOutsideDispBlockFlag(String flag, String alterationId);

   Map<String, Object> selectRemoveActionFlagsFromCompDispType(String componentDispositionType);

   void insertDefaultOperationChangeLog(String orderId, String alterationId, Number unused3, Number unused4, String unused5, String unused6, String unused7, String unused8);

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

/**
 * Takes a single String and returns an int, like the next two updates.
 */
int updateAutoStartCompleteFlags( String parameter);

int updateUnitProcessing( String parameter);

int updateReconcileScrap(String alternateItemId);

/**
 * Returns a raw List despite the is prefix, so callers test the list rather than a boolean.
 */
List isBomComponent(String partNumber, String partChange, String orderId);

boolean selectSameMBomExists(String orderId, String otherOrderId);

boolean isSameBuildPartOrderAndOrder( String orderId, String otherOrderId);

/**
 * planVersion is a Number after two String ids.
 */
boolean isSameBuildPartOrderAndPlan( String orderId,String planId, Number planVersion);

int updateSplitOrderInformation(String configID, String itemId, String description, String position);

int updateOperationAvailableQuantity( String orderId,Number availableQuantity);

/**
 * Two quantities and then the operation key, all Number and adjacent.
 */
int updateOperationQuantities(String orderId,Number availableQuantity,Number completeQuantity, Number operationKey);

Map<String, Object> selectStartingItem(String orderId);
 
/**
 * Twenty-five parameters, and quantity is the only Number, so a misplaced String anywhere else
 * still compiles.
 */
void insertItemAliasInfo(String aliasId,String upgradeItemId,String aliasItemId,String latestUpgradeItemId,String upgradeLotId,String upgradeSerialId,String aliasLotId,String aliasSerialId,
                         String latestUpgradeLotId,String latestUpgradeSerialId,Number quantity,String finishedPartFlag,String userId,String aliasPartNumber,String aliasPartChange,
                         String aliasLotNumber,String aliasSerialNumber,String upgradePartNumber,String upgradePartChange,String upgradeLotNumber,String upgradeSerialNumber,
                         String latestUpgradePartNumber,String latestUpgradePartChange,String latestUpgradeLotNumber,String latestUpgradeSerialNumber);

 /**
  * Returns a raw List. selectAliasInfo further down takes the same three ids and returns a typed
  * list of maps.
  */
 List selectAliasInfoExists(String itemId,String serialId,String lotId);

int deleteAliasBySerialId(String serialId);

/**
 * Five-String overload. aliasPartNumber, partNumber, aliasPartChange and partChange alternate.
 */
int deleteAliasBySerialId(String serialId,String aliasPartNumber,String partNumber,String aliasPartChange,String partChange);

List selectAliasByUpgradeSerialId(String serialId);

int deleteAliasByLotId(String lotId);

Map<String, Object> selectAsWorkedItemInfo( String itemId, String serialId);

/**
 * Twelve parameters, and scrapQuantity is the only Number.
 */
void insertAsWorkedItemInfo(String workedAlternateItemId,String itemId,String description,String alternateItemId,
                              String vendorPartNo,String partRevision,String seq,String serializationFlag,
                              Number scrapQuantity,String workedAlternateItemId1,String orderable,String uom);

/**
 * Lists the serial ids before the lot ids (aliasSerialId, aliasLotId), while insertItemAliasInfo
 * lists lot ids first. All are String, so a mismatch compiles.
 */
int updateLatestUpgradeItemInfo( String aliasId, String aliasItemId, String aliasSerialId, String aliasLotId, String latestUpgradeItemId, String latestUpgradeSerialId,
                                     String latestUpgradeLotId, Number quantity, String userId, String aliasPartNumber, String aliasPartChange,
                                     String aliasLotNumber, String aliasSerialNumber, String upgradePartNumber, String upgradePartChange, String upgradeLotNumber,
                                     String upgradeSerialNumber, String latestUpgradePartNumber, String latestUpgradePartChange, String latestUpgradeLotNumber, String latestUpgradeSerialNumber);

/**
 * A primitive boolean closes the list after four Strings.
 */
List selectAliasInfoExistsWithFlag(String itemId,String serialId,String lotId,String finishedPartFlag,boolean selfUpgraded);

int updateAliasInfo(String configID,String priceElement,String changeId,String effectivityType,String alternateItemId,String upgradeFromAlias);


 List selectAltItemTextChangeLog(String orderId,String unitId,String altId);

 List selectOperWithInvalidCompleteCycleQuantity(String orderId);

 List selectOperStatus(String orderId,Number operationKey);

 boolean selectOperationCloseStatus(String orderId,String operationNumber);

 List selectPartAction(String orderId);

 List selectOperationToolInformation(String orderId,String alterationId);

 /**
  * Same (String) to int shape as deleteOrderToolAlteration further down.
  */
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
 void prepareParamToDeleteOrderToolAlterationReference(List<ParameterHolder> actionList,String orderId, Number operationKey, Number stepKey, String toolId);

 List selectOperationToolAndOrderDescription(String orderId);

 /**
  * toolId comes last, after the Number keys.
  */
 boolean selectOrderToolAlterationReferenceExists(String orderId,Number operationKey,Number stepKey,String toolId);

 /**
  * Nine parameters, with orderId sixth.
  */
 boolean selectToolDescriptionExists(String alternateItemId,String toolNumber,String toolChange,String program,String locationId,String orderId,Number operationKey,Number stepKey,String toolId);

 /**
  * Three Numbers follow ucfOrderToolAltVch5, then three flags and two Dates. The item variant has
  * only two Numbers and two flags there.
  */
 void insertOrderToolAlterationReference(String orderToolAltId,String orderId,Number operKey,Number stepKey,String asgndToolNo,String asgndToolChg,String plndToolNo,
                                         String plndToolChg,String updtUserid,String ucfOrderToolAltVch1,String ucfOrderToolAltVch2,String ucfOrderToolAltVch3,String ucfOrderToolAltVch4,String ucfOrderToolAltVch5,Number ucfOrderToolAltNum1, Number ucfOrderToolAltNum2,
                                         Number ucfOrderToolAltNum3, String ucfOrderToolAltFlag1, String ucfOrderToolAltFlag2, String ucfOrderToolAltFlag3,Date ucfOrderToolAltDate1,Date ucfOrderToolAltDate2, String ucfOrderToolAltVch2551,String ucfOrderToolAltVch2552, String assignedToolFlag,
                                         String toolId, String ucfOrderToolAltVch6, String ucfOrderToolAltVch7,String ucfOrderToolAltVch8,String ucfOrderToolAltVch9, String ucfOrderToolAltVch10,String ucfOrderToolAltVch11,
                                         String ucfOrderToolAltVch12,String ucfOrderToolAltVch13,String ucfOrderToolAltVch14, String ucfOrderToolAltVch15, Number ucfOrderToolAltNum4, Number ucfOrderToolAltNum5,
                                         String ucfOrderToolAltFlag4,String ucfOrderToolAltFlag5,Date ucfOrderToolAltDate3,Date ucfOrderToolAltDate4,Date ucfOrderToolAltDate5, String ucfOrderToolAltVch2553,String ucfOrderToolAltVch40001,String ucfOrderToolAltVch40002);

 /**
  * Builds batch parameters without touching the database. Pass the list to
  * insertOrderToolAlterationReferenceInBatch afterwards. After actionList, its parameters are in
  * the order of the single-row insert above.
  */
 void prepareInsertOrderToolAlterationReferenceParams(List<ParameterHolder> actionList, String orderToolAltId, String orderId, Number operKey, Number stepKey,
                                                     String asgndToolNo, String asgndToolChg, String plndToolNo, String plndToolChg, String updtUserid,
                                                     String ucfOrderToolAltVch1, String ucfOrderToolAltVch2, String ucfOrderToolAltVch3, String ucfOrderToolAltVch4,
                                                     String ucfOrderToolAltVch5, Number ucfOrderToolAltNum1, Number ucfOrderToolAltNum2, Number ucfOrderToolAltNum3, String ucfOrderToolAltFlag1,
                                                     String ucfOrderToolAltFlag2, String ucfOrderToolAltFlag3, Date ucfOrderToolAltDate1, Date ucfOrderToolAltDate2,
                                                     String ucfOrderToolAltVch2551, String ucfOrderToolAltVch2552, String assignedToolFlag, String toolId,
                                                     String ucfOrderToolAltVch6, String ucfOrderToolAltVch7, String ucfOrderToolAltVch8, String ucfOrderToolAltVch9,
                                                     String ucfOrderToolAltVch10, String ucfOrderToolAltVch11, String ucfOrderToolAltVch12, String ucfOrderToolAltVch13,
                                                     String ucfOrderToolAltVch14, String ucfOrderToolAltVch15, Number ucfOrderToolAltNum4,
                                                     Number ucfOrderToolAltNum5, String ucfOrderToolAltFlag4, String ucfOrderToolAltFlag5, Date ucfOrderToolAltDate3,
                                                     Date ucfOrderToolAltDate4, Date ucfOrderToolAltDate5, String ucfOrderToolAltVch2553, String ucfOrderToolAltVch40001,
                                                     String ucfOrderToolAltVch40002);


 /**
  * Runs the rows queued by the matching prepare method. An empty list gives it nothing to insert.
  */
 void insertOrderToolAlterationReferenceInBatch(List<ParameterHolder> actionList);

 int deleteOrderToolAlteration(String orderId);

 /**
  * Two-String overload that shares only its name with the long insert above.
  */
 void insertOrderToolAlterationReference(String fileSize,String fileName);

 List selectAlternateItems(String orderId,String plannedItemId);

 Map<String, Object> selectItemInformation(String itemInstanceName,String sequence,String altPosition);

List selectUIDInfo(String alternateItemId,String displayName,String alternateItemId2);

List selectUIDInfoWhereUsed(String alternateItemId,String displayName,String alternateItemId2);

int deleteAliasBySerialIdWithFlag(String serialId,String finishedPartFlag);

Map<String, Object> selectUIDInfoFromItemMaster(String itemId);

String selectLocationId(String workLocation);

String selectDepartmentId(String locationId,String workDepartment);

/**
 * Takes the location and department ids in that order, matching the results of the two lookups
 * above.
 */
String selectCenterId(String locationId,String departmentId,String workCenter);

void insertOrderToolAlterationReferenceHistory(String objectId,String imageList);

 void deleteOrderTextImageList(String orderId);

/**
 * Six Strings, with unitId and unitId2 adjacent.
 */
boolean selectUnitStatus(String orderId,String unitId,String unitId2,String objectId,String usageType,String primarySource);

 void insertOperationImageList(String orderId,String imageList);

 /**
  * Same (orderId, imageList) shape as insertOperationImageList above.
  */
 void insertOrderTextImageList(String orderId,String imageList);

int deleteAlterationChangeLog(String orderId);

 List selectOperationPartInformation(String orderId,Number sequence,Number seq,String altPosition,String MSC);

 /**
  * extendedSequenceNumber and version are Strings. The plain variant above takes altPosition in
  * that slot.
  */
 List selectOperationPartInformationAltLog(String orderId,Number sequence,Number routing,String extendedSequenceNumber,String MSC,String version);

 List selectOrderPartInfoForTab(String orderId, String alternateItemId, Number stepKey, String parentOperRefDBID,String stepRefDBID,String configId);

 /**
  * Number keys come before textType. The order-text variant below drops the keys.
  */
 List selectHtReferenceOrderOperTextObjects(String orderId,Number operationKey,Number stepKey,String textType);

 List selectHtReferenceOrderTextTextObjects(String orderId,String textType);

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

 /**
  * A primitive boolean named alternateItemId2 is fourth, between Strings.
  */
 Number selectRemovePartQtyForOrderForRemoveAction(String orderId, String alternateItemId, String primaryUnit,
                boolean alternateItemId2, String refToPart, String seq, String configId);

 /**
  * A primitive boolean named modifier is fourth, between Strings.
  */
 Number selectRemovePartQtyForAlterationPropagation(String orderId, String imageList, String configId,
                boolean modifier, String objectId, String refColumn, String itemId, String objectType,
                String itemId2);

 boolean IsMultiLanguageTextObjectExistsInOrder(String objectId);

 boolean isSameUnitReinstalledInOrder(String orderId,Number stepKey,String imageList,String alternateItemId,
                String nutID,String objectId,String imageList2,String objectType);

 List selectNeededReInstallPartFromOrder(String orderId);

 boolean IsMultiLanguageTextObjectExistsInOperOrder(String configID,String userId);

 /**
  * Void with eight Strings. newBomId comes before oldBomId.
  */
 void relinkBomToOrder( String itemId, String locationId, String bomSubtype,
                String newBomId, String oldBomId, String program, String locationLinkFlag,
                String programLinkFlag);

 /**
  * Four adjacent Dates, with orderId and alterationId last.
  */
 int updateorderScheduleData(String headerDesc, String orderType, String orderStatus, String instructionUid,
                String instructionType, Date modifiedDate, Date atpDate, Date recInstallDate, Date adjustedNeedDate,
                String orderId, String alterationId);

 List selectComponentTraceWhereUsed(String orderId,String physicalDocId,String projectId);

 /**
  * A Number lotQuantity sits between two Strings, and the result is a raw List.
  */
 List isCompletingOperFromGroupJob(String orderId,Number lotQuantity,String modProgram);

 int completeGroupJob(String modProgram);

 boolean selectComponentPartExists(String orderId);

 List selectIssuedPartsInfo(String serialId,String itemId,String fCSTimestamp,String ltaMsgId);

 /**
  * moddate is a String.
  */
 int changeAuthorization(String moddate,String modProgram,String modifier,String itemId);

Map<String, Object> selectOrderAlterationInformation(String alterationId);

List selectGroupJobSerials(String orderId);

Map<String, Object> selectReportInformation(String reportType);


Map<String, Object> selectInspectionOrderDtls(String orderId);

List<Map<String, Object>> selectAllRelatedItemIDs(String itemId);

List selectItemSerialLotRelatedInfo(String itemId, String serialId, String lotId);

/**
 * Takes a String array of modifiers and two adjacent primitive booleans. Swapping the booleans
 * compiles.
 */
boolean isExistSerailLotInParentOrder(String orderId,String itemId,String[] modifiers, boolean conversion, boolean consFIFOFlag);

Map<String, Object> selectProcessPlanInfo(String orderId);

/**
 * Three adjacent Numbers follow one String.
 */
int updateProcessPlanRevLastPpvCompleteDate(String physicalPropertyPlanID,Number useCaseList,Number mdlstheme,Number currBlkID);

List selectDefaultOperationDescription(String objectId,String field1,Number sequence);

List selectDefaultOperationNode(String field, Number seq);

int updateOrderAlterationLock(String orderId,String alterLocked);

/**
 * orderId is second here, after lotId, unlike the one-argument deleteAliasByLotId.
 */
int deleteAliasByLotId(String lotId,String orderId,String aliasPartNumber,String partNumber,String aliasPartChange,String partChange);

boolean selectIsProgramOrLocationChangedForWorkOrder(String orderId,String alterationId);
 List selectStandardTextIllustration(String parRefDBID);

List selectStandardTextVariablesInPlan(String msgId,String route);

List selectOperInfo(String orderId,Number operationKey,Number stepKey);

/**
 * List<Map> with raw Map elements. lotQuantity is a String, and sequence is the only Number.
 */
List<Map> selectStartingItemScrappedUnits(String orderId,String itemId,String lotQuantity,String planId,String modProgram,Number sequence);

int deleteOrderConfig(String orderId);

List selectAlterationDetail(String orderId);

List selectOrderDescAlt(String orderId);

boolean isBomReferencedInOrderAltertionHistory(String bomId);

/**
 * Two-String overload of updateAlterationId: alterationId, then orderId.
 */
int updateAlterationId(String alterationId,String orderId);

/**
 * (String, String) overload. The (String, Number) overload below fits a bare null second argument
 * too, so such a call is ambiguous.
 */
List selectOperUserIdTimeStamp(String orderId,String operationNumber);

List selectOperUserIdTimeStamp(String orderId,Number operationKey);

int deleteItemAliasByLatestUpgradePartNo(String orderId,String partNumber);

/**
 * objectTag, objectRevision and objectVersion come before orderId. The file variant below adds
 * objectType last.
 */
List selectOrdersUsingPreviousRevOfStandardText( String objectTag,String objectRevision,String objectVersion,String orderId);

List selectOrdersUsingPreviousRevOfIllustrationsAndFile( String objectTag,String objectRevision,String objectVersion,String orderId,String objectType);

List selectOrdersUsingPreviousRevOfStandardOperation( String objectTag,String objectRevision,String objectVersion,String orderId);

List selectBomAlternateDetailsForOrder(String orderId,String plannedItemId);

/**
 * Six-argument overload with Number keys second and third.
 */
List selectBomAlternateDetailsForOrder(String orderId,Number operationKey,Number stepKey,String plannedItemId,String partDataCollectionId,String bomId);

 /**
  * Queues one row into the caller-owned list. Its parameter order matches the single-row
  * insertOrderItemAlterationReference below, so the two argument lists line up one to one.
  */
 void prepareInsertOrderItemAlterationReferenceParams(List<ParameterHolder> actionList, String orderItemAltId, String orderId, Number operKey, Number stepKey,
                                                      String asgndItemId, String plndItemId, String refDes, String findNo,
                                                      String updtUserid, String ucfOrderItemAltVch1, String ucfOrderItemAltVch2, String ucfOrderItemAltVch3, String ucfOrderItemAltVch4,
                                                      String ucfOrderItemAltVch5, Number ucfOrderItemAltNum1, Number ucfOrderItemAltNum2, String ucfOrderItemAltFlag1, String ucfOrderItemAltFlag2,
                                                      Date ucfOrderItemAltDate1, Date ucfOrderItemAltDate2, String assignedItemFlag, String partDatColId, String ucfOrderItemAltVch6,
                                                      String ucfOrderItemAltVch7, String ucfOrderItemAltVch8, String ucfOrderItemAltVch9, String ucfOrderItemAltVch10, String ucfOrderItemAltVch11,
                                                      String ucfOrderItemAltVch12, String ucfOrderItemAltVch13, String ucfOrderItemAltVch14, String ucfOrderItemAltVch15, Number ucfOrderItemAltNum3,
                                                      Number ucfOrderItemAltNum4, Number ucfOrderItemAltNum5, String ucfOrderItemAltFlag3, String ucfOrderItemAltFlag4, String ucfOrderItemAltFlag5,
                                                      Date ucfOrderItemAltDate3, Date ucfOrderItemAltDate4, Date ucfOrderItemAltDate5, String ucfOrderItemAltVch2551, String ucfOrderItemAltVch2552,
                                                      String ucfOrderItemAltVch2553, String ucfOrderItemAltVch40001, String ucfOrderItemAltVch40002, Number priority,
                                                      String unitType, String effFrom, String effThru, Date effFromDate, Date effThruDate, String altGroup, String bomCompId);

/**
 * Executes the rows queued by prepareInsertOrderItemAlterationReferenceParams. It returns no
 * counts, unlike the batch deletes.
 */
void insertOrderItemAlterationReferenceInBatch(List<ParameterHolder> actionList);

/**
 * ucfOrderItemAltNum1 and Num2 are followed directly by two flags, while the tool insert has three
 * Numbers and three flags there, so the two layouts differ.
 */
void insertOrderItemAlterationReference(String orderItemAltId, String orderId,  Number operKey, Number stepKey,
                                        String asgndItemId, String plndItemId, String refDes, String findNo,
                                        String updtUserid, String ucfOrderItemAltVch1, String ucfOrderItemAltVch2, String ucfOrderItemAltVch3, String ucfOrderItemAltVch4,
                                        String ucfOrderItemAltVch5,  Number ucfOrderItemAltNum1, Number ucfOrderItemAltNum2, String ucfOrderItemAltFlag1, String ucfOrderItemAltFlag2,
                                        Date ucfOrderItemAltDate1, Date ucfOrderItemAltDate2, String assignedItemFlag, String partDatColId, String ucfOrderItemAltVch6,
                                        String ucfOrderItemAltVch7, String ucfOrderItemAltVch8, String ucfOrderItemAltVch9, String ucfOrderItemAltVch10, String ucfOrderItemAltVch11,
                                        String ucfOrderItemAltVch12, String ucfOrderItemAltVch13, String ucfOrderItemAltVch14, String ucfOrderItemAltVch15, Number ucfOrderItemAltNum3,
                                        Number ucfOrderItemAltNum4, Number ucfOrderItemAltNum5, String ucfOrderItemAltFlag3, String ucfOrderItemAltFlag4, String ucfOrderItemAltFlag5,
                                        Date ucfOrderItemAltDate3, Date ucfOrderItemAltDate4, Date ucfOrderItemAltDate5, String ucfOrderItemAltVch2551, String ucfOrderItemAltVch2552,
                                        String ucfOrderItemAltVch2553, String ucfOrderItemAltVch40001, String ucfOrderItemAltVch40002, Number priority,
                                        String unitType, String effFrom, String effThru, Date effFromDate, Date effThruDate, String altGroup, String bomCompId);



List selectInspectionOrderIdfromWorkOrderLot(String orderId);

boolean selectParentOrderOrDIExist(String orderId);

Map<String, Object> selectSerialLot(String orderId);

List selectSupplementalOrders(String i_orderId, String i_comp_oper);

/**
 * A Number sits between two Strings.
 */
List selectDiscrepancyRelatedToDispOrder(String stagingBranchId, Number min_unit_rev, String configID);

/**
 * Same (orderId, partNumber) shape as deleteItemAliasByAliasPartNo below and
 * deleteItemAliasByLatestUpgradePartNo above.
 */
int deleteItemAliasByUpgradePartNo(String orderId, String partNumber);

int deleteItemAliasByAliasPartNo(String orderId,String partNumber);

List selectReusedAsWorkedBom(String workedPlantID,String type,String dispMMObjectId);

List selectInspOrderUnitInformation(String i_orderId, String packorder, String out_ship_flag);

/**
 * workedLotQty is a String, and orderId comes last.
 */
int updateOriginalInspectionOrderId(String workedLotQty,String parentOrderNID,String orderNumber,String orderId);

List selectInspOrderQtyForUnits(String i_orderId);

/**
 * Seven adjacent Numbers follow the order id, and the compiler cannot check their order.
 */
int updateInspectionOrderQuantities(String orderId,Number recievedBy,Number sequence,Number crew,Number lotQuantity,Number orderQuantity,Number vRuleCnt,Number unitQtyMeasIntHrs);

List selectHoldRef1ForHold(String holdId);

boolean selectInspOrderUnitExists(String orderId,String MSC);

List selectOrdersRelatedOrderFromWorkOrder(String orderId);

/**
 * Returns a boxed Boolean. Unboxing a null result into a boolean throws NullPointerException, so
 * check for null first.
 */
Boolean selectIncompleteInspOrderHoldExists(String userId,String holdId);
/**
 * currentReleaseQuantity is passed as a String.
 */
List selectWidScopeList(String orderId, String currentReleaseQuantity, String auth_no, String inv_pos);

List selectSerialInformation(String orderId,String serialNumber);

int deleteOrderIssuedItems(String orderId);

int removeReferancesFromAsWorkedItem(String orderId);

/**
 * Number keys, then a String alteration status, with a boolean result.
 */
boolean checkAlterationDueToDisposition(String orderId,Number operationKey, Number stepKey, String alterationStatus);

/**
 * textType sits between the Number operation key and the Number step key.
 */
String getTextClobFromOperAlt(String orderId,Number operationKey, String textType, Number stepKey);

/**
 * Returns a typed List of String, unlike most lookups here, so no cast is needed.
 */
List<String> getTextArray(String text);

Map<String, Object> selectStandardOperationAlterationLog(String orderId,Number operationKey, String completeAlterationId);

/**
 * Returns a String id from an order id and a status.
 */
String selectAlterationId(String orderId,String alterationStatus);

/**
 * Raw Map result.
 */
Map selectRemovedComponentsDetails(String orderId);

/**
 * Same four Strings as deleteImageList below, so the check and the delete take identical
 * arguments.
 */
boolean selectImageListExists(String itemId,String itemId2,String alternateItem,String imageList);

void deleteImageList(String itemId,String itemId2,String alternateItem,String imageList);

/**
 * Same three ids as selectAliasInfoExists, but with a typed list of maps.
 */
List<Map<String, Object>> selectAliasInfo(String itemId,String serialId,String lotId);

List<Map<String, Object>> getAsBuiltBomInfo( String partNumber,String serialId,String lotId);

/**
 * Same (String, Number, Number, String, String, String) shape as the tool and buyoff grid lookups.
 */
List selectDeletedDataCollectionGrid(String orderId, Number operationKey, Number stepKey, String configId,
		   String sMCSAddedBy, String fromOper);

List selectDeletedBuyoffGrid(String orderId, Number operationKey, Number stepKey, String configId,
		   String sMCSAddedBy, String fromOper);

Map<String, Object> selectOrderControlFlags(String orderId);

/**
 * A Number availableQuantity comes before the String condition.
 */
List selectRelatedOrdersForScrapUnits(String orderId,String serialId,String lotId,Number availableQuantity,String condition);

/**
 * keptRtfLinkIds is one String, not a collection.
 */
void removeExistingSlidesFromOrderControlTable(String orderId,String blockId,String referenceId,String keptRtfLinkIds);

/**
 * Operation variant that takes Number keys in place of a block id.
 */
void removeExistingSlidesFromOrderOperControlTable(String orderId,Number operationKey,Number stepKey,String referenceId,String keptRtfLinkIds);

Map<String, Object> selectOrderAltStatus(String orderId);

boolean isOrderExistsOnObsoletePlan(String orderId);

/**
 * Takes partNumber and lotNumber, with no order id.
 */
boolean isComponentInstalled(String partNumber,String lotNumber);

/**
 * Takes a single order id and returns a boolean.
 */
boolean selectOrderExists(String orderId);
}
