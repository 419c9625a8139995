/*
 * Declares the part operations of an order, with no shared state and no bodies, so any result and
 * any required call order come from the implementing class. The methods cover serial information,
 * part data collection, side notes, embedded-part acknowledgement, selections and lookups for the
 * manufacturing BOM (MBOM). Most signatures start with an orderId and take Number keys for the
 * operation and step. Results come back as raw List or Map, Number, String, or nothing. Overloads
 * mostly grow by adding trailing String arguments, so arity alone picks the form.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

public interface IPart {
	/**
	 * The two forms differ only by the trailing partChange String. All arguments are Strings, so
	 * their order is not checked by the compiler.
	 */
	public void invokeSerialInformation(String partNumber,String serialNumber,String lotNumber,String invokeInd);
	/**
	 * A call with four Strings binds to the other form, and one with five binds here; an
	 * implementing class has to supply both.
	 */
	public void invokeSerialInformation(String partNumber,String serialNumber,String lotNumber,String invokeInd,String partChange);
	
   /**
    * The two Numbers at operationKey and stepKey follow a leading String. This String, Number, Number prefix
    * repeats across most operations in this interface.
    */
   void deleteDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotNumber, String assignedItemId, String plannedItemId, String componentSerialNumber, String componentLotNumber, String referenceDesignator, String asWorkedBomId
   );

   /**
    * assignedItemQuantity is a Number rather than a primitive, so it may be passed as null.
    */
   Number getLotPlannedQuantity(String orderId, String lotId, Number assignedItemQuantity);

   /**
    * This form takes referenceId before tabFlag. The shorter form takes tabFlag alone as its
    * fourth argument, so a referenceId passed there still compiles and is read as tabFlag.
    */
   String sideNote(String orderId, Number operationKey, Number stepKey, String referenceId, String tabFlag);

   String sideNote(String orderId, Number operationKey, Number stepKey, String tabFlag);

   /**
    * This form adds mustIssuePartsFlag after tabFlag and is the only sideNote form with six
    * arguments.
    */
   String sideNote(String orderId, Number operationKey, Number stepKey, String referenceId, String tabFlag, String mustIssuePartsFlag);

   /**
    * There are 23 parameters, and actualQuantity is the only Number after stepKey. Inserting a String before actualQuantity
    * shifts it into a String slot and fails to compile, while misplaced Strings do not.
    */
   void insertDataCollectionExecution(
       String orderId, Number operationKey, Number stepKey, String serialNumberList, String plannedItemId, String assignedItemId, String alterationComponentPartNumber, String alterationComponentPartChange, String referenceDesignator, Number actualQuantity, String comments, String componentSerialNumber,
       String componentLotNumber, String spoolNumber, String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag, String asWorkedBomId
   );

   /**
    * This method returns a single String, not a List, for one itemId and referenceDesignator
    * within an operation step.
    */
   String findDataCollection(String orderId, Number operationKey, Number stepKey, String itemId, String referenceDesignator);

   /**
    * The shorter insertFromMBom form omits operationKey and stepKey.
    */
   void insertFromMBom(
       String orderId, String operationKey, String stepKey, String operationNumber, String itemId, String referenceDesignator, Number referenceDesignatorPreferenceRank, String findNumber, Number manufacturingBomQuantity
   );

   /**
    * In the longer form, operationKey and stepKey are Strings, not the Numbers used elsewhere. A
    * caller holding Number keys must convert them before passing them.
    */
   void insertFromMBom(
       String orderId, String operationNumber, String itemId, String referenceDesignator, Number referenceDesignatorPreferenceRank, String findNumber, Number manufacturingBomQuantity
   );

   /**
    * This method takes no orderId. The quantity is keyed by item, lot, serial and processType
    * alone.
    */
   Number getAvailableLotQuantity(String itemId, String lotId, String serialId, String processType);

   /**
    * This form has seven parameters. IPartDCExecution declares another setPartStatus with nine,
    * adding partDataCollectionId and calledFrom, so the two are not overloads of one another.
    */
   void setPartStatus(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String assignedItemId, String referenceDesignator
   );

   void acknowledgeAllEmbeddedParts(
       String orderId, Number operationKey, Number stepKey, String referenceId, String serialNumber
   );

   /**
    * This form adds six String arguments after serialNumber. It has the same parameter list as
    * acknowledgeAllEmbeddedPartsPre, so only the method name tells the two apart.
    */
   void acknowledgeAllEmbeddedParts(
       String orderId, Number operationKey, Number stepKey, String referenceId, String serialNumber, String orderNumber, String operationStatus, String orderControlType, String OrderSerialflag, String mustIssuePartsFlag, String groupJobNo
   );

   /**
    * Unlike the other select methods, which return List, this one returns a raw Map for one
    * operation step.
    */
   Map selectAlternateOrderSerialOperationParts(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotId
   );

   /**
    * One form is all Strings; the other adds a Number operationKey and a String groupJobNo.
    */
   List selectOrderSerialAllOperationParts(String orderId, String serialId, String lotId);

   List selectOrderSerialAllOperationParts(String orderId, String serialId, String lotId, Number operationKey, String groupJobNo);

   /**
    * Here serialId comes before lotId. serialDataCollectionStatus takes them in the opposite
    * order, and since both are Strings a swap still compiles.
    */
   List selectOrderSerialOperationParts(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotId
   );

   /**
    * lotId precedes serialId in this signature.
    */
   String serialDataCollectionStatus(
       String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String plannedItemId, String referenceDesignator
   );

   List selectOrderSerialOperationParts(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String referenceId
   );

   /**
    * This form extends the six-argument form by a trailing groupJobNo, the same way the
    * five-argument form is extended to six by referenceId.
    */
   List selectOrderSerialOperationParts(
       String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String referenceId, String groupJobNo
   );

   List selectOrderOperationPartsInfo(String orderId, Number operationKey, Number stepKey, String referenceId);

   List selectOrderOperationPartsInfo(
       String orderId, Number operationKey, Number stepKey, String referenceId, String consolidatedList, String navigationLevel
   );

   /**
    * This form adds whereClause and groupJobNo after navigationLevel. whereClause is a String
    * passed through as given.
    */
   List selectOrderOperationPartsInfo(
       String orderId, Number operationKey, Number stepKey, String referenceId, String consolidatedList, String navigationLevel, String whereClause, String groupJobNo
   );

   List selectPartDataCollectionUnitMatrix(
       String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo, String crossOrderFlag
   );

   /**
    * This form differs from the nine-argument form only by a trailing calledFrom.
    */
   List selectPartDataCollectionUnitMatrix(
       String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo, String crossOrderFlag, String calledFrom
   );

   List selectPartDataCollectionDCMatrix(
       String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo, String crossOrderFlag
   );

   /**
    * Its parameters match selectPartDataCollectionUnitMatrix one for one, so the unit and DC
    * matrix methods can only be told apart by name.
    */
   List selectPartDataCollectionDCMatrix(
       String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo, String crossOrderFlag, String calledFrom
   );

   /**
    * Only the 12-parameter form ends with a Number, unitQty.
    */
   List selectPartDataCollectionDCMatrix(
       String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo, String crossOrderFlag, String calledFrom, String groupJobNo, Number unitQty
   );

   List selectPartDataCollectionUnitMatrixCopy(
       String orderId, Number operationKey, Number stepKey, String orderControl, String orderNumber, String lotNumber, String serialNumber, String toOrderNumberList, String toLotNumberList, String toSerialNumberList, String partNumber, String partChange,
       String referenceDesignator
   );

   /**
    * This form adds partDataCollectionId after referenceDesignator. Both forms take three list
    * parameters, toOrderNumberList, toLotNumberList and toSerialNumberList, as plain Strings.
    */
   List selectPartDataCollectionUnitMatrixCopy(
       String orderId, Number operationKey, Number stepKey, String orderControl, String orderNumber, String lotNumber, String serialNumber, String toOrderNumberList, String toLotNumberList, String toSerialNumberList, String partNumber, String partChange,
       String referenceDesignator, String partDataCollectionId
   );

   /**
    * crossOrderFlag comes second here, so operationKey and stepKey sit third and fourth rather
    * than second and third.
    */
   List selectPartDataCollectionSerialLookup(
       String orderId, String crossOrderFlag, Number operationKey, Number stepKey, String partDataCollectionId, String skipFlag, String orderControlType, String serialNumber
   );

   /**
    * This form has three leading Numbers, planVersion to planAlterations, unlike the two-Number prefix used elsewhere.
    */
   List selectMbomComponentPartNoLoookup(
       String planId, Number planVersion, Number planRevision, Number planAlterations, String itemId, String manufacturingBomChange, String bomNumber, String whereClause
   );

   /**
    * This form adds bomId and compPartNo after whereClause.
    */
   List selectMbomComponentPartNoLoookup(
       String planId, Number planVersion, Number planRevision, Number planAlterations, String itemId, String manufacturingBomChange, String bomNumber, String whereClause, String bomId, String compPartNo
   );

   List selectWidMbomComponentPartNoLoookup(
       String orderId, String itemId, String manufacturingBomChange, String bomNumber, String whereClause
   );

   /**
    * The order-based lookup takes orderId in place of the plan key and its three Number version
    * fields.
    */
   List selectWidMbomComponentPartNoLoookup(
       String orderId, String itemId, String manufacturingBomChange, String bomNumber, String whereClause, String bomId, String compPartNo
   );

   List selectMBOMPartsForTab(String orderId, String operationNumber, String whereClause);

   /**
    * operKey and stepKey come last here, after bomId, not after orderId. The three-argument form
    * has no Number keys at all.
    */
   List selectMBOMPartsForTab(
       String orderId, String operationNumber, String partNumber, String partChange, String bomNumber, String bomChange, String whereClause, String bomId, Number operKey, Number stepKey
   );

   /**
    * Compared with selectMBOMPartsForTab, this form drops bomNumber, bomChange and stepKey and
    * keeps only operKey.
    */
   List selectMBOMToolsForTab(
       String orderId, String operationNumber, String partNumber, String partChange, String whereClause, String bomId, Number operKey
   );

   /**
    * operKey is the only Number. There is no stepKey, so the selection works at operation level.
    */
   List selectOrderPartsInfo(String orderId, Number operKey, String calledFrom, String whereClause);

   List selectEndUnitComponents(String endUnitNo, String endUnitType, String whereClause);

   /**
    * This form takes the same arguments as the eleven-argument DC matrix lookup without its final
    * unitQty.
    */
   List selectPartDataCollectionUnitMatrixPre(
       String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo, String crossOrderFlag, String calledFrom, String groupJobNo
   );

   void acknowledgeAllEmbeddedPartsPre(
       String orderId, Number operationKey, Number stepKey, String referenceId, String serialNumber, String orderNumber, String operationStatus, String orderControlType, String OrderSerialflag, String mustIssuePartsFlag, String groupJobNo
   );

   /**
    * It takes a Map and returns a Map. Whether the returned Map is the one passed in depends on
    * the implementation.
    */
   Map setDefaultWarehouseIdInComponentPartMap(Map componentPartMap, String orderId, String serialId, String lotId, String plannedItemId, String compRefDes);

   /**
    * This method is keyed by itemId alone, with no order context.
    */
   List displayDefaultThumbnail(String itemId);
   
   /**
    * This is the only method without parameters, so it cannot be pointed at a part, serial or lot
    * the way invokeSerialInformation can.
    */
   void invokeSerialInformationFromMenu();      
}
