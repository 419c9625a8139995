package com.alvotor.solumina.sfwid.dao;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data-access contract for serial and lot records, their operations and the rows attached to them:
 * buyoffs, data collections, items, tools, holds, as-worked BOM and serial nodes. Most methods
 * return raw List and Map types, so callers must cast the elements and values themselves and get
 * no compile-time check on what the implementation puts in them. Many methods share a name and
 * differ only in parameter count or types, so check the full signature before calling or changing
 * one.
 */
public interface ISerialDao {

	/**
	 * Reports existence only as a boolean, not how many rows match.
	 */
	boolean selectDataCollectionOutsideLimitExists(
		final String serialId,
		final Number operationKey,
		final String dataEntryId,
		final String authoredControl,
		final String serialDataCollectionEntryId);

	String selectOperationForcesSequentialSteps(
		final String orderId,
		final Number operationIteration);

	/**
	 * Returns a raw List. Its element type is whatever the implementation builds, so callers cast
	 * each element.
	 */
	List selectOperationNextOpenBuyoffControls(
		final String serialId,
		final Number operationKey,
		final String buyoffEntryLevel,
		final String buyoffStepId);

	List selectNextAvailableBuyoffsForParallelSteps(
		final String serialId,
		final Number operationKey,
		final String operationBuyoffEntryLevel,
		final String operationBuyoffStepId);

	List selectInqueueActiveSerials(
		final String serialId);

	boolean selectOperationDataCollectionExists(
		final String serialId,
		final Number operationKey,
		final String dataEntryId,
		final String dataEntryLevel,
		final String dataColName) ;

	boolean selectSerialOperationItemExists(
		final String serialId,
		final Number operationKey,
		final String operationEntryLevel,
		final String operationEntryId,
		final String partNumber,
		final String partVersion);

	/**
	 * Overloaded with the six-parameter form that takes Number versions, the seven-parameter forms
	 * that return a single Number, and forms keyed by serial, by refDes or by part. Changing a
	 * parameter type here can silently redirect existing calls to another overload.
	 */
	List selectOperationKey(
		final String orderId,
		final String orderVersion,
		final String nodeId,
		final String routingId,
		final String operationId);

	/**
	 * Returns a raw Map, so key names and value types are a contract with the implementation that
	 * the compiler does not check.
	 */
	Map selectSerialOperationAndSerialDescriptionInformation(
		final String serialId,
		final Number operationKey,
		final Number operationIteration,
		final String currentLotNumber,
		final String currentOrderId);

	/**
	 * Takes fifteen positional arguments, most of them String. A swapped pair of adjacent String
	 * arguments still compiles, so keep call sites in this exact order.
	 */
	List selectAllSerialOperationComponentPartsPriorToBuyoff(final String serialId,
															 final Number operationKey,
															 final Number operationIteration,
															 final String operationBuyoffEntryId,
															 final String operationBuyoffEntryLevel,
															 final String operationBuyoffStepId,
															 final String buyOffControlId,
															 final String operationText,
															 final String dataEntryId,
															 final String toolId,
															 final String componentPartNumber,
															 final String assignedMpn,
															 final String assignedCpn,
															 final String refDesValue,
															 final Number sequenceNumber);

	boolean selectSerialOperationAndOperationDescriptionExists(
		final String serialId,
		final Number operationKey,
		final Number operationIteration,
		final String orderId,
		final String targetNodeId,
		final String targetRoutingId);

	boolean selectIsUnitExcludedInPredecessorOfDecisionNode(final String payLoadType,
															final String orderId,
															final String sourceNodeId,
															final String effectivityType,
															final String revision,
															final String nodeType,
															final Number time,
															final String targetNodeId);

	/**
	 * A String result lets the caller compare against status codes directly. Whether it can be
	 * null when nothing matches is left to the implementation.
	 */
	String selectSerialStatus(
			final String serialId,
			final String orderId,
			final String orderVersion);

	/**
	 * One of several selectSerialOperationExists overloads. The three-, five- and six-argument
	 * forms differ in parameter types at the same arity. In the five-argument forms here and at
	 * 378, the third position is Number in one and String in the other, so a bare null literal in
	 * that position does not compile without a cast.
	 */
	boolean selectSerialOperationExists(
					final String serialId,
					final String orderId,
					final String orderVersion);

	/**
	 * Shares the selectSerialOperationItemsExists name with the two-argument form at 988 and the
	 * seven-argument form at 1954. Arity alone picks the overload.
	 */
	boolean selectSerialOperationItemsExists(
			final String serialId, 
			final Number operationIteration,
			final Number operationKey,
			final String revisionCode,
			final String partNumber, 
			final String scrapActionCode);
	
	List selectSerialOperationItemInformation(
			final String serialId, 
			final Number operationIteration, 
			final Number operationKey,
			final String revisionCode,
			final String partNumber,
			final String scrapActionCode);
	
	boolean selectSerialOperationAndOperationInformationExists(final String serialId,
																final Number operationIteration,
																final Number operationKey,
																final String targetOrderId,
																final String targetOrderVersion,
																final String targetNodeId);

	/**
	 * Same arity as the overload at 378. The third argument's static type (Number here, String
	 * there) decides which one runs.
	 */
	boolean selectSerialOperationExists(final String serialId,
										final Number operationIteration,
										final Number operationKey,
										final String targetOrderId,
										final String targetOrderVersion);
	
	String selectSerialOperationStatus(
			final String serialId, 
			final Number operationIteration, 
			final Number operationKey,
			final String userId, 
			final String userPassword);
	
	String selectNodeId(
			final String orderId,
			final String orderVersion,
			final String orderNodeKey,
			final String sorderId,
			final String sorderVersion);

	Map selectOperationDescription(
				final String orderId,
				final String orderVersion,
				final Number operationKey);

	boolean selectOrderNodeExists(
			final String orderId, 
			final String orderVersion,
			final Number orderNodeKey);

	String selectSerialId(final String orderId,
						  final String orderVersion,
						  final String lotNumber);

	boolean selectSerialOperationExists(final String serialId,
			 				    		final Number operationIteration,
			 				    		final Number operationKey,
			 				    		final String orderId,
			 				    		final String orderVersion,
			 				    		final String nodeId);

	/**
	 * The int result is returned as-is. Any meaning beyond that, such as an affected-row count,
	 * comes from the implementation.
	 */
	int updateSerialOperationMovePendingFlagForPredecessorNode(final String serialId, final String orderId, final String orderVersion, final String targetNodeId, final String sourceNodeId);

	/**
	 * Overloaded with the five-parameter updateOrderNode at 406. Both end in Number arguments, but
	 * the types in the middle positions differ, so calls resolve by the static types of all
	 * arguments.
	 */
	int updateOrderNode(final String orderId, final String orderVersion, final String index, final Number decisionFlag, final String decisionResults);

	Map selectSerialOperationAndLot(
				final String serialId,
				final Number operationIteration,
				final Number operationKey,
				final String sor,
				final String sov);

	String selectAutoCompleteFlag(
				final String serialId,
				final Number operationIteration,
				final Number operationKey);

	List selectOperationKeyByNodeType(
			final String orderId,
			final String orderVersion,
			final Number revisionCode);

    /**
     * Single-row form of the delete. The InBatch variant at 203 takes pre-built ParameterHolder
     * lists instead of individual keys.
     */
    int deleteSerialOperationDataCollections(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

    /**
     * Returns a two-dimensional int array. Its shape is defined by the implementation's batch
     * execution, so callers should not assume it has one entry per holder.
     */
    int[][] deleteSerialOperationDataCollectionsInBatch(final List<ParameterHolder> parameterHolders);

	/**
	 * The *Info delete methods take only serialId and operationKey, with no order id or version,
	 * so they address a wider key than the four-argument deletes below.
	 */
	int deleteSerialOperationDataCollectionInfo(
			final String serialId,
			final Number operationKey);

	int deleteAsWorkedBomInfo(
			final String serialId,
			final Number operationKey);

	int deleteSerialOperationItemsInfo(
			final String serialId,
			final Number operationKey);

	int deleteSerialOperationToolDataCollectionsInfo(
			final String serialId,
			final Number operationKey);

	int deleteSerialOperationToolsInBatchInfo(
			final String serialId,
			final Number operationKey);

	int deleteSerialOperationBuyoffsInfo(
			final String serialId,
			final Number operationKey);

	int deleteSerialOperationInfo(
			final String serialId,
			final Number operationKey);

    /**
     * The delete methods from here to deleteSerialOperation come in pairs: a four-key form and an
     * InBatch form taking ParameterHolder lists. Keep the two forms of each pair in step when
     * changing the key columns.
     */
    int deleteSerialOperationItems(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

    int[][] deleteSerialOperationItemsInBatch(final List<ParameterHolder> parameterHolders);

	int deleteAsWorkedBom(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

    int[][] deleteAsWorkedBomInBatch(final List<ParameterHolder> parameterHolders);

	int deleteSerialOperationToolDataCollections(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

    int[][] deleteSerialOperationToolDataCollectionsInBatch(final List<ParameterHolder> parameterHolders);

	int deleteSerialOperationTools(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

    int[][] deleteSerialOperationToolsInBatch(final List<ParameterHolder> parameterHolders);

	int deleteSerialOperationBuyoffs(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

    int[][] deleteSerialOperationBuyoffsInBatch(final List<ParameterHolder> parameterHolders);

	Map selectSerialOperationInformation(
    		final String serialId,
    		final Number operationIteration,
    		final Number operationKey,
    		final String orderId,
    		final String orderVersion);

	int updateOrderNodeInformation(
    		final String serialId,
    		final String nodeId,
    		final String routingId,
    		final Number operationIteration,
    		final Number operationKey);
	
	/**
	 * The single-row delete of the serial operation itself. Its InBatch counterpart is filled
	 * through prepareDeleteSerialOperationParameters.
	 */
	int deleteSerialOperation(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

	/**
	 * Adds parameters to the caller's list rather than returning a new list. The caller owns the
	 * list and later passes it to deleteSerialOperationInBatch.
	 */
	void prepareDeleteSerialOperationParameters(
			final List<ParameterHolder> parameterHolders,
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVerison);

    int[][] deleteSerialOperationInBatch(final List<ParameterHolder> parameterHolders);
	
	/**
	 * Overloaded by arity with the two-argument form that also filters by lot number.
	 */
	Map selectSerialDescription(final String serialId);

	Map selectSerialDescription(final String serialId, final String lotNumber);

	List selectOperationKey(
			final String orderId,
    		final Number orderVersion,
    		final String sorderId,
    		final Number sorderVersion,
			final String operationDescription,
    		final String operationRevision);

	/**
	 * Overloaded with the void four-argument selectSerialOperation at 512. Only this form returns
	 * data.
	 */
	Map selectSerialOperation(
    		final String serialId,
    		final Number operatonIteration,
    		final Number operationKey,
    		final String dataEntryId,
    		final String scopeOfResults);

	 /**
	  * Overloaded by arity with the six-argument updateActualStartDate at 2345, which takes a Date
	  * instead of a String.
	  */
	 int updateActualStartDate(
			 final String actualStartDate,
			 final String orderId,
			 final String orderVersion);

	 /** Sets the unit's actual start date to the date given unless it has one. */
	 int updateActualStartDate(final Date actualStartDate, final String orderId, final String lotId, final String serialId);

	 /**
	  * The first parameter is named actualStartDate but this is the end-date update. Pass the
	  * end-date value by position.
	  */
	 int updateActualEndDate(
			 final String actualStartDate,
			 final String orderId,
			 final String orderVersion);

	 String selectOperationOptionalFlag(
			 final String serialId,
			 final Number operationIteration,
			 final Number operationKey);

	 String selectSerialNumber(
			final String serialId);

	 String selectLotNumber(
			 final String serialId);

	 Map selectSerialAndLotDescription(
			 	final String orderId,
			 	final String orderVersion);
	 
	 /**
	  * The third argument is a Number and all the others are String, so it cannot be swapped with
	  * its neighbours without a compile error.
	  */
	 int updateMovePendingFlag(
    		final String serialId,
    		final String orderId,
    		final Number orogJointratio,
    		final String staticSorderId,
    		final String staticSorderVersion);
	 
	 /**
	  * Overloaded with the one-argument selectSerialNumber at 336 and the List-returning form at
	  * 1233. The return type differs by overload, so callers must match both arity and types.
	  */
	 String selectSerialNumber(
             final String lotNumber,
             final String orderId,
             final String orderVersion);

     /**
      * Overloaded by parameter types with the form at 374. Both take two arguments, and the
      * Number-versus-String second argument picks the overload.
      */
     int selectTotalOrderLinkAndOrderNode(
				final String serialId,
				final Number operationKey);

	 String selectStatusChangeNotes(final String serialId, final Number operationIteration, final Number operationKey);

	 /**
	  * Overloaded with the four-argument updateOperationDescription at 401. The parameter count
	  * decides which runs.
	  */
	 int updateOperationDescription(final String statusChangeNotes,
									final String serialId,
									final String key,
									final Number  iteration,
									final Number newIteration);

	 List selectOrderLinkAndOrderNodeDescription(
			 	final String orderId,
				final String orderVersion);

	 int selectTotalOrderLinkAndOrderNode(
				final String orderId,
				final String orderVersion);

	 boolean selectSerialOperationExists(
		final String serialId,
		final Number operationIteration,
		final String orderId,
		final String orderVersion,
		final String nodeId);

	 /**
	  * Returns a Number rather than an int, so the result may be null. Unboxing it without a check
	  * can throw NullPointerException.
	  */
	 Number selectOperationIteration(
			 final String serialIdKey,
			 final Number operatonKey,
			 final Number statusKey,
			 final String targetNodeId,
			 final String sourceNodeId,
			 final String targetRoutingId);

	 /**
	  * Seven positional arguments: three Number and four String, not grouped together. Keep the
	  * order exactly as declared.
	  */
	 int updateSerialOperation(final Number temp,
							   final String userName,
							   final String startDate,
							   final Number opKey,
							   final Number iteration,
							   final String topSerialKey,
							   final String serialKey);

	 int updateOperationDescription(final String userId,
									final String runDate,
									final Number operationIteration,
									final Number operationKey);

	 int updateOrderNode(final String username,
						 final String date,
						 final String finalDepth,
						 final Number operationIteration,
						 final Number operationKey);

	 int updateOrderDescription(
			 final Number useableQ,
			 final String runDate,
			 final String userId,
			 final Number reworkQ);

	 /**
	  * The first argument is a java.util.Date, while the other date value is passed as a String.
	  */
	 int updateSerialDescription(final Date compDate,
								 final String runBy,
								 final String date,
								 final String QA_C,
								 final String shipparcketID,
								 final String trackingNumber,
								 final String salesOrderNumber);

	 List selectNodeIdFromOrderNode(
			 final String orderId,
			 final String orderVersion,
			 final String routingId);

	 boolean selectOrderNodeAndOrderLinkExists(
			 final String orderId,
			 final String OrderVersion,
			 final String Rev_Code,
			 final String end);

	 /**
	  * Overloaded with the five-argument updateOrderNodeInformation at 280. Here every argument is
	  * a String, while the other takes Number iteration and key in its last two positions.
	  */
	 int updateOrderNodeInformation(
			 final String targetNodeId,
			 final String targetRoutingId,
			 final String operationIteration,
			 final String index,
			 final String OrderId);

	 String selectLotId(
			 final String lotNumber);

	 String selectLotIdByLotNumber(
			 final String orderId,
			 final String orderVersion);

	 String selectOperationStatus(
			 final String serialId,
			 final Number operationIteration,
			 final Number operationKey);

	 Map selectOrderNodeDescription(
			 final String orderId,
			 final String orderVersion,
			 final Number orderRevision);

	 int updateOrderNodeDescription(
			 final String nodeId,
			 final String routingId,
			 final Number operationIteration,
			 final String orderId);

	 int updateOrderDescription(
			final String userId,
			final Date actualTime,
			final String comments,
			final String serialId,
			final String lotId);

	boolean selectOperatonKeyExists(
			final String orderId,
			final String orderVersion,
			final String routingId,
			final String operationId);

	/**
	 * Returns a Number, so an absent quantity can surface as null rather than zero. Guard before
	 * unboxing.
	 */
	Number selectLotQuantity(
			final String lotId,
			final String orderId,
			final String orderVersion);

	String selectLotNumber(
			final String orderId,
			final String orderVersion);

	boolean selectHoldExists(
			final String orderId,
			final String orderVersion);

	List selectHoldSerialExists(
			final String targetNodeID,
			final String targetRoutingId,
			final String unitHoldId,
			final String manOrderId);

	int updateDiscrepancyItem(
			final String unitStatus,
			final String targetNodeId,
			final String targetRoutingId,
			final String unitHoldId,
			final String manOrderId);

	List selectOrderNodeInformation(
			final String orderId,
			final String orderVersion,
			final String sorderId,
			final Number orderRevision);
	
	/**
	 * This overload returns void, unlike the Map form at 314. Callers get no data back from it.
	 */
	void selectSerialOperation(
            final String serialId,
            final Number operationKey,
            final String orderId,
            final String orderVersion);
	
	boolean selectOrderNodeExists(final String orderId,
								  final Number orderVersion,
								  final String orderNodeKey,
								  final String orderNodeDecision,
								  final String sorderId);

	boolean selectSerialOperationDataCollectionExists(final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);
	
	boolean selectSerialOperationToolDataCollectionExists(final String serialId,
            final Number operationKey,
            final String orderId,
            final String orderVersion);	

	boolean selectAsWorkedBomExists(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

	 boolean selectSerialOperationBuyoffExists(
			 final String serialId,
			 final Number operationIteration,
			 final String targetOrderId,
			 final String targetOrderVersion,
			 final String targetNodeId);

	 /**
	  * Returns a Date, so the result may be null. The caller decides how to treat a missing start
	  * date.
	  */
	 Date selectActualStartDate(
             final String serialId,
             final Number operationIteration,
             final Number operationKey,
             final String targetOrderId,
             final String targetOrderVersion);

	 /**
	  * Same name and arity as the overload at 563. They differ only in the types of the fifth and
	  * seventh arguments, so null literals in those positions need casts.
	  */
	 Number selectOperationKey(
            final String orderId,
            final String orderVersion,
            final String rework,
            final String routingId,
            final String sorderId,
            final Number orderRevision,
            final Number Id);

	 Number selectOperationKey(
            final String orderId,
            final String orderVersion,
            final String Code,
            final String routingId,
            final Number useableQ,
            final String nodeId,
            final Number date);

	 Map selectSerialAndLotDescription(
            final String lotNumber,
            final String orderId,
            final String orderVersion);

	 Map selectAsWorkedItem(
            final String serialId,
            final String targetPartnumber,
            final String assignedComponentPart);

	 List selectOrderId(
            final String serialId,
            final String orderNodeId);

	 boolean isUnitActiveInWorkOrder(
            final String staticOrderId,
            final String staticSorderId,
            final String serialId);

	 List selectOrderId(
            final String orderId,
            final String orderVersion,
            final String serialId);
	 
	 List selectOrderInfo(String serialId, String orderId);
	 
	 Map selectManufacturingOrderId(
            final String serialId,
            final String orderId);

	 Map selectSerialAndLotInformation(
            final String targetOrderVersion,
            final String targetOrderId,
            final String lotNumber);

	 String selectSerialStatusFromSerialDescriptionHistory(final String serialId,
														   final String orderId,
														   final String orderVersion);

	 /**
	  * updateSerialDescription has many overloads, with argument counts of 5, 6, 7, 8 and more. At
	  * arity seven, the form at 621 and the form at 418 differ only in their first argument being
	  * String or Date.
	  */
	 int updateSerialDescription(
            final String targetPartNumber,
            final String revisionCode,
            final Date actualStartDate,
            final String feedbackNumber,
            final String partRevision,
            final String serialId,
            final String status,
            final String osorderId);

	 int updateSerialDescription(
            final String targetPartNumber,
            final String assignedComputerPart,
            final String revisionCode,
            final String actualEndDate,
            final String serialId,
    		final String status,
            final String osorderId);

	 /**
	  * Takes the same argument list, in the same order, as the seven-argument
	  * updateSerialDescription above it. The two are interchangeable at the call site only by
	  * name.
	  */
	 int updateSerialDescriptionAndEndDate(
                  final String targetPartNumber,
                  final String assignedComputerPart,
                  final String revisionCode,
                  final String actualEndDate,
                  final String serialId,
          		  final String status,
                  final String osorderId);

	 int updateRelevantOrderQuantity(
            final String targetPartNumber,
            final String assignedComputerPart
	 );

	 int updateRelevantLotQuantity(
            final String targetPartNumber,
            final String assignedComputerPart,
            final String revisionCode);
	 
	 Map selectAsWorkedItemInformation(
                 final String targetPartNumber,
                 final String assignedMasterParts,
                 final String assignedComputerMasterParts);

	 List selectAsWorkedBomInformationByAssignedItemId(
                final String componentPartNumber,
                final String serialId,
                final String orderId,
                final String orderVersion);

	 List selectSerialAndOrderDetails(
                final String orderId,
                final String orderVersion,
                final String lotNumber);

	 List selectSerialOperationAndOperationDescriptionInformation(
	             final String serialId,
	             final Number operationIteration,
	             final Number operationKey,
	             final String targetOrderId,
	             final String targetOrderVersion,
	             final String targetNodeId);
	 
	 List selectOrderAndSerialDescriptionAndAsWorkedItemInformation(
                final String targetPartNumber,
                final String assignedMasterParts,
                final String assignedComputerMasterParts);

	 List selectOrderAndSerialDescriptionAndAsWorkedItemInformation(
               final String targetPartNumber,
               final String assignedMasterParts,
               final String assignedComputerMasterParts,
               final String serialId);

	 List selectOperationKey(
	        	final String serialId,
	        	final Number operationIteration,
	        	final String orderId,
	        	final String orderVersoin);

	 boolean selectOrderAndSerialDescriptionExists(
               final String targetPartNumber,
               final String assignedMasterParts,
               final String assignedComputerMasterParts);

   /**
    * The two Number arguments sit between String arguments. Pass serialStatusCode and
    * statusReasonCode in the declared order.
    */
   public int updateActualInQueueDate(
           final String currentOrderId,
           final Number serialStatusCode,
           final Number statusReasonCode,
           final String configNumber,
		   final String serialNumber);
   
   /**
    * Overloaded with the three-String form at 326 and the five-argument form at 2352. This one
    * takes a Date end time and two Number counts.
    */
   public int updateActualEndDate(
           final Date actualEndDateTime,
           final String modifiedSeq,
           final Number noOfUnits,
           final Number unitsCompleted,
           final String orderId,
		   final String orderVersion);

   public List selectSerialIdAndLotIdFromSerialDescription(final String orderId,
           final String freeTextField1,
           final String freeTextField2,
           final String freeTextField3,
           final String serialId);
   
   public List selectSerialIdAndLotIdFromSerialOperation(final String orderId,
		                                                 final String newOrderVersion);
   
   /**
    * Returns a primitive int, so an implementation cannot report "no row" as null here.
    */
   public int selectMaximumHoldLevel(final String holdNumber,
          final String holdDate,
          final String holdStatus);

   public int updateSerialDescription(final String sequenceNumber,
          final String serialIdOrLotSequenceNumber,
          final String holdPriority,
          final String serialId,
          final String serialStatus,
          final String orderId);

   public int updateSerialDescription(final String maximumHoldLevel,
          final String serialId,
          final String orderId,
          final String serialStatus,
          final String holdId);

   public int updateSerialHoldStatusForIncompleteSerial(final String holdPriority,
          final String orderId,
          final String orderVersion,
          final String serialId);

   public int selectMaximumHoldLevelAll(final String holdNumber);
			 
   /**
    * Same name as the List-returning form at 710. This two-argument overload returns a single Map.
    */
   public Map selectSerialIdAndLotIdFromSerialDescription(final String serialId,
             final String orderId);

   /**
    * Takes forty positional arguments, mostly String, with Number and Date groups in the middle.
    * Type checks catch a misplaced group but not a swap within a group of the same type.
    */
   public void insertSerialHolds(final String serialId,
           final String orderId,
           final String orderVersion,
           final String operationIteration,
           final String operationKey,
           final String serialIdFreeText1,
           final String orderIdFreeText1,
           final String orderVersionFreeText1,
           final String noOfUnitsCompleteFreeText1,
           final String orderIdFreeText2,
           final String orderVersionFreeText2,
           final String sequenceFreeText2,
           final String dataCollectionNameFreeText2,
           final String orderIdFreeText3,
           final String orderVersionFreeText3,
           final String operationIterationFreeText3,
           final String operationKeyFreeText3,
           final String serialOperationForLotIdFreeText3,
           final String bomSequenceNumberFreeText3,
           final String orderIdFreeText4,
           final Number maxAttemptsFreeText5,
           final Number returnDaysFreeText5,
           final Number September,
           final Number October,
           final Number November,
           final Date serialHoldActualEndDateTime,
           final Date manOrderActualStartDateTime,
           final Date serialOperHoldActualStartDateTime,
           final Date serialOperHoldActualEndDateTime,
           final Date manOrderActualEndDateTime,
           final String calibrationIdFreeText6,
           final String orderVersionFreeText6,
           final String serialOperActualStartDateTimeFreeText6,
           final String serialOperActualEndDateTimeFreeText6,
           final String serialIdFreeText7,
           final String orderIdFreeText7,
           final String orderVersionFreeText7,
           final String serialOperActualEndDateTimeFreeText7,
           final String serialOperActualStartDateTimeFreeText7,
           final String holdNumber);
   
	public Map selectSerialIdAndLotId(final String orderId,
                               final String orderVersion);

	public List selectHoldInformation(final String serialId,
            final Number holdNumber,
            final String orderId,
            final String orderVersion,
            final String holdId);

	 public List selectSerialIdLotId(final String currentOrderId);
	 
	 List selectDiscrepancyItemSerialInformation(final String targetPartNumber, 
                 final String targetKey,
                 final String targetNodeId,
                 final String assignedMasterParts, 
                 final String assignedComputerPart,
                 final String targetRevisionCode);
	 
	 public Map selectItemDescription( final String returnTo,
            final String assignedComputerPart);

	/**
	 * This overload of selectOperationKey returns a single Number and takes a part number, a key
	 * and a quantity.
	 */
	public Number selectOperationKey(final String targetPartNumber,
                              final String targetKey,
                              final Number componentPartQuantity);

	public String selectIntegerFlag(final String integerFlag);
	 
	/**
	 * Thirteen positional arguments with Number values at positions two, three and twelve. Callers
	 * must keep String and Number arguments in their declared slots.
	 */
	public void insertSerialOperationItem( final String targetPartNumber,
                                    final Number componentPartQuantity,
                                    final Number componentCollectedQuantity,
                                    final String targetKey,
                                    final String targetNodeId,
                                    final String iteration,
                                    final String status,
                                    final String manOrderId,
                                    final String publishingOrg,
                                    final String manOrderVersion,
                                    final String assignedAltPartNumber,
                                    final Number componentPartsSequential,
                                    final String assignedMasterParts);

	public void bulkInsertSerialOperationItem(final String targetPartNumber,
                                    final Number componentPartQuantity,
                                    final Number componentPartsSequential,
                                    final String componentPartLot,
                                    final String manOrderId,
                                    final String manOrderVersion,
                                    final String faOrderId,
                                    final String faOrderVersion,
                                    final String assignedMasterParts,
                                    final Number integerFlag,
                                    final String targetKey);

	/**
	 * Shares the deleteSerialOperationItem name with the four-argument form at 1114, whose
	 * arguments mix Number and String.
	 */
	public int deleteSerialOperationItem(final String manOrderVersion,
                                  final String publishingOrg,
                                  final String targetPartNumber);

	/**
	 * The delete/deleteAll pairs from here to deleteAllSerialHold each take three String
	 * arguments. A call routed to the wrong member of a pair still compiles.
	 */
	public int deleteAllSerialOperationItem(final String serialId,
                                       final String OriginatorType,
                                       final String OriginatorNodeId);

	public int deleteSerialOperationToolDataCollection(final String serialId,
                                              final String OriginatorType,
                                              final String OriginatorNodeId);

	public int deleteAllSerialOperationToolDataCollection(final String serialId,
                                           	  final String OriginatorType,
                                           	  final String OriginatorNodeId);

	public int deleteSerialOperationTool(final String manOrderVersion,
                                  final String publishingOrg,
                                  final String componentPartNumber);

	public int deleteAllSerialOperationTool(final String serialNumber,
                                           final String OriginatorType,
                                           final String OriginatorNodeKey);

	public int deleteSerialOperationDataCollection(final String manOrderId,
                                          final String OriginatorType,
                                          final String OriginatorNodeId);

	public int deleteAllSerialOperationDataCollection( final String manOrderId,
                                              	final String OriginatorType,
                                               	final String OriginatorNodeKey);

	public int deleteSerialOperationBuyoff(final String serialId,
                                           final String OriginatorType,
                                           final String OriginatorNodeId);

	public int deleteAllSerialOperationBuyoff(final String userId,
                                              final String OriginatorType,
                                              final String OriginatorNodeKey);

	public int deleteSerialOperation(final String manOrderId,
                                     final String OriginatorType,
                                     final String OriginatorNodeId);

	public int deleteAllSerialOperation(final String serialId,
                                        final String OriginatorType,
                                        final String OriginatorNodeKey);

	public int deleteSerialHold(final String serialId,
                                final String OriginatedCollectEndDate,
                                final String OriginatedCollectStartDate);

	public int deleteAllSerialHold(final String serialId,
                                  final String OriginatedCollectEndDate,
                                  final String OriginatedCollectStartDate);

	boolean selectSerialDescriptionExistsForHoldStatus(final String serialId,
													   final String orderVersion);

	boolean selectSerialDescriptionExistsForSerialStatus(final String serialId,
													   final String orderVersion);

	boolean selectDiscrepancyItemExists(final String targetPartNumber);

	boolean selectDiscrepancyItemIsSerial(final String targetPartNumber);

	Map selectLotInformation(final String orderVersion);

	List selectUnitInformation(final String orderId);

	List selectLotSerialInformation(final String assignedSmta);

	Map selectLotInformationForAsWorkedItem(final String assignedSmta,
											final String assignedPartNo,
											final String assignedLotNumber);

	Map selectLotInformationForAsWorkedItem(final String assignedSmta,
											final String assignedPartNumber);

	int updateAsWorkedItemInformation(final String manufacturingSmta,
									  final String manufacturingPartNumber,
									  final String manufacturingLotNumber,
									  final String statusNotes,
									  final String statusFlag,
									  final String targetPartNumber,
									  final Number targetComponentPartsSequential);

	/**
	 * Takes no arguments. Each call's result is produced by the implementation, and this contract
	 * says nothing about uniqueness across calls.
	 */
	String selectNextSerialSequence();

	/**
	 * Overloaded by arity with the seven-argument insertLotDescription at 1390.
	 */
	void insertLotDescription(final String assignedComputerMasterParts,
							  final String assignedMasterParts,
							  final String assignedSmta,
							  final String nvarchar2,
							  final Number lotTypeFlag);

	Map selectAsWorkedItemDetails(final String targetPartNumber,
								  final String assignedMasterParts,
								  final String assignedComputerMasterParts);

	Map selectAsWorkedItemDetails(final String assignedMasterParts,
								  final String targetPartNumber);

	boolean selectSerialDescriptionExists(final String targetPartNumber,
										  final String assignedMasterParts,
										  final String assignedComputerMasterParts);

	/**
	 * Overloaded with the four-argument insertSerialDescription at 1136. Both are void, so
	 * failures can only surface as exceptions.
	 */
	void insertSerialDescription(final String targetPartNumber,
								 final String assignedMasterParts,
								 final String assignedComputerMasterParts,
								 final String lotType,
								 final String pieceNumber,
								 final String targetKey,
								 final String serialType,
								 final String lotNumber,
								 final String workedGroupIndicator,
								 final String partRevision,
								 final String feedbackNumber);

	List selectOperationKeyList(final String orderId,
								final String orderVersion,
								final Number serialNumber);

	void insertSerialOperationDescription(final String serialId,
										  final Number operationKey,
										  final Number statusReasonCode,
										  final String targetOrderId,
										  final String targetNodeID,
										  final String userId,
										  final String faOrderId,
										  final String assignedMasterParts,
										  final Number numberOfUnits,
										  final Number unitsCompleted,
										  final Number orogJointRatio);

	/**
	 * Overloaded by arity with the one-argument selectSerialDescriptionCount at 1242. Both return
	 * a Number that may be null.
	 */
	Number selectSerialDescriptionCount(final String orderId,
										final String orderVersion);

	int updateLotDescription(final String orderId,
							 final Number targetComponentPartsSequential);

	Number selectTotalLotQuantity(final String assignedSmta);

	int updateOrderDescription(final Number useableQuantity,
							   final String freeTextField1);

	boolean selectSerialOperationBuyoffInformationExists(final String targetNodeId,
														 final String targetRoutingId);

	boolean selectSerialOperationItemsExists(final String componentPartNumber,
										 final String assignedMasterParts);

	boolean selectSerialOperationToolExists(final String toolPartNumber,
											final String assignedMasterParts,
											final String targetPartNumber);

	boolean selectSerialOperationDataCollectionExists(final String componentPartNumber,
										 		final String assignedMasterParts);

	List selectSerialLotInformation(final String orderId);

	String selectItemId(final String orderId,
						final String orderVersion);

	Map selectOperationItemInformation(final String serialId,
									   final Number operationIteration,
									   final Number operationKey,
									   final String partNumber);

	/**
	 * Takes seventy-seven positional arguments. Date, Number and String values are interleaved, so
	 * keep this exact order at every call site when adding or removing a column.
	 */
	int updateOperationItems(final Number jointQtn,
			final String modifiedAltPart,
			final String componentPartNumber,
			final String modifiedSeq,
			final Number changedByUserId,
			final String changeSeq,
			final String orderId,
			final String targetNodeId,
			final String publishingOrg,
			final String itemId,
			final String parentItem,
			final String refNumber,
			final String assignedComputerMasterParts,
			final String assignedAltPart,
			final String assignedMasterParts,
			final String targetPartNumber,
			final String assignedMasterPartsRevision,
			final String rxRefNbr,
			final String assignedPartLot,
			final String assignedComputerMasterPartsRefNbr,
			final String assignedMasterPartsSequential,
			final Number componentPartQuantity,
			final Number componentCollectedQuantity,
			final String assignedComputerMasterPartsSequential,
			final String componentPartNumberNonSerial,
			final String componentPartNumberSerial,
			final String remoltedFlag,
			final String workedGroupIndicator,
			final String integerFlag,
			final String scrappedFlag,
			final String loadedFlag,
			final Number unitsTotal,
			final Number unitsCompleted,
			final String differenceQuantity,
			final String managerFlag,
			final String lsTicketCode,
			final String comments,
			final String expirationDate,
			final String configNumber,
			final String assignmentLocation,
			final String pieceNumber,
			final String workedPy,
			final String targetKey,
			final String freeTextField1,
			final String runBy,
			final Number orogJointRatio,
			final Number freeTextField6,
			final Number freeTextField7,
			final Date freeTextField24,
			final Date freeTextField25,
			final Date freeTextField26,
			final Date freeTextField27,
			final Date freeTextField28,
			final String authorizedDevice,
			final String adapterInbound,
			final String rv_low_value,
			final String freeTextField2,
			final String freeTextField3,
			final String freeTextField4,
			final String freeTextField5,
			final String freeTextField8,
			final String freeTextField9,
			final String freeTextField10,
			final String freeTextField11,
			final String freeTextField12,
			final String freeTextField13,
			final String freeTextField14,
			final String freeTextField15,
			final String freeTextField16,
			final String freeTextField17,
			final Number freeTextField21,
			final String freeTextField18,
			final String freeTextField19,
			final String freeTextField20,
			final String freeTextField29,
			final String partNumberChangeFlag);

	String selectEffectivityType(final String targetOrderId);

	boolean selectOrderDescriptionExistsForSerialNumber(final String serialId,
														final String targetOrderId,
														final String Status);

	/**
	 * The only method in this stretch with a parameterized return type, List<Map<String, Object>>.
	 * Its values still need casts to their concrete types.
	 */
	List<Map<String, Object>> selectSerialNumberIfAlreadyExists(final String serialId,
																final String targetOrderId,
																final String statusParameter);
	
	boolean selectOrderDescriptionExistsForSerial(final String serialId,
												final String targetKey,
												final String orderVersion);

	Map selectSerialOperStatusCount(final String serialId,
									final Number operationIteration);

	boolean selectOrderDescriptionExistsForLotNumber(final String lotNumber,
													 final String targetOrderId,
													 final String statusParameter);

	boolean selectOrderDescriptionExistsForSerialNumberForSupplemental(final String serialId,
													final String targetOrderId,
													final String statusCode);

	boolean selectOrderDescriptionExistsForLotNumberForSupplemental(final String lotNumber,
													 final String targetKey,
													 final String statusCode);
	
	/**
	 * Overloaded with the three-String deleteSerialOperationItem at 840. The Number arguments in
	 * positions two and three select this form.
	 */
	int deleteSerialOperationItem(final String partNumber,
								  final Number operationIteration,
								  final Number operationKey,
								  final String targetNodeId);
	
	Map selectOrderInformation(final String targetOrderVersion);

	int deleteOperationItem(final String componentPartKey,
                                       final Number componentPartsSequential,
                                       final Number componentCollectedQuantity,
									   final String componentPartNumber);
	
	String selectOperationNumber(final String orderId,
								 final Number orderVersion,
								 final Number targetNodeQuantity);

	Number selectPlannedItemQuantity(final String serialId,
									 final Number operationIteration,
									 final Number operationKey,
									 final String targetNodeInProgress,
									 final String tcdsCorrectiveActionId);

	void insertSerialDescription(final String targetPartNumber,
								 final String orderId,
								 final String orderVersion,
								 final String serialNumber);

	/**
	 * Overloaded by arity with the five-argument updateAsWorkedItem at 1247.
	 */
	int updateAsWorkedItem(final String componentPartLot,
						   final String targetAssignedAltPn,
						   final String componentPartLotAltPn,
						   final String targetAssignedMpn,
						   final String targetAssignedCpn,
						   final String targetAssignedAltPcZn);

	/**
	 * updateAsWorkedBom has overloads with 6, 8, 10, 11, 11 and 52 arguments. The two
	 * eleven-argument forms at 1811 and 1934 differ in argument types, so calls resolve by the
	 * static type of each argument.
	 */
	int updateAsWorkedBom(final String targetPartNumber,
						  final String itemId,
						  final String refNumber,
						  final String targetKey,
						  final String targetNodeId,
						  final String targetRoutingId);

	int updateSerialOperationBuyoff(final String jointQtn,
									final String lotItemId,
									final String changeSeq,
									final String componentPartNumber,
									final String assignedMasterParts);

	int updateSerialOperationDataCollection(final String jointQtn,
												  final String lotItemId,
												  final String changeSeq,
												  final String componentPartNumber,
												  final String assignedMasterParts);

	int updateSerialOperationItems(final String jointQtn,
										 final String lotItemId,
										 final String changeSeq,
										 final String componentPartNumber);

	void insertSerialOperationTool(final String referenceNumber,
								   final String itemId,
								   final String targetComponentPart,
								   final String targetKey);

	int updateSerialOperationToolDataCollection(final String jointQtn,
												final String lotItemId,
												final String changeSeq,
												final String componentPartNumber);

	int updateSerialDescriptionHistory(final String jointQtn,
										 final String lotItemId,
										 final String changeSeq,
										 final String componentPartNumber);

	int updateSerialOperationToolDataCollectionHistory(final String jointQtn,
											final String lotItemId,
											final String changeSeq,
											final String componentPartNumber);

	int updateSerialOperationBuyoffHistory(final String jointQtn,
										   final String lotItemId,
										   final String changeSeq,
										   final String componentPartNumber);

	int updateSerialOperationDataCollectionHistory(final String jointQtn,
										   		   final String lotItemId,
										           final String changeSeq,
										           final String componentPartNumber);

	int updateSerialOperationItemsHistory(final String jointQtn,
									   	  final String lotItemId,
									      final String changeSeq,
									      final String componentPartNumber);

	int updateSerialOperationToolHistory(final String jointQtn,
									   	 final String lotItemId,
									     final String changeSeq,
									     final String componentPartNumber);

	int updateSerialOperationHistory(final String jointQtn,
									   	 final String lotItemId,
									     final String changeSeq,
									     final String componentPartNumber);

	/**
	 * The extra fifth argument sets this apart from the four-argument *History updates above it.
	 */
	int updateAsWorkedBomHistory(final String jointQtn,
								 final String lotItemId,
								 final String changeSeq,
								 final String componentPartNumber,

								 final String assignedMasterParts
	);

	boolean selectSerialHoldExists(final String orderId,
								   final String orderVersion,
								   final String holdId);

	int deleteSerialDescription(final String orderId,
								final String orderVersion,
								final String assignedMasterParts);

	/**
	 * This overload of selectSerialNumber returns a List, while the others return a String.
	 */
	List selectSerialNumber(final String lotNumber,
							final Number targetComponentPartsSequential);

	List selectOrderSerialNumber(final String lotNumber);

	boolean selectLotDescriptionExists(final String orderId);

	Number selectLotQuantitySum(final String assignedSmta);

	Number selectSerialDescriptionCount(final String orderId);

	List selectWorkedItemInformation(final String targetPartNumber,
									final String assignedComputerMasterParts);

	int updateAsWorkedItem(final String targetPartNumber,
						   final Number componentPartsSequential,
						   final String targetAssignedMpn,
						   final String targetAssignedCpn,
						   final String targetAssignedAltPcZn);

	Map selectSerialDescriptionInformation(final String orderId);

	Map selectSerialAndLotDescriptionInformation(final String lotNumber,
											 final String orderId);

	int updateSerialDescription1(final String orderId,
									   final String orderVersion,
									   final String pieceNumber,
									   final String assignedMasterParts,
									   final String assignedComputerMasterParts,
									   final String targetKey,
									   final String targetNodeId,
									   final String newPieceNumber);

	int updateUidLabel(final String uidLabelFileName,
					   final String uidLabelFilesiz,
					   final String uidLabelFileData,
					   final String uidLabelFileMimeType,
					   final String sessionId);

	int updateSerialNumber(final String surfaceRecipeId,
						   final String surfaceRecipeVersion,
						   final String selectedActivityId,
						   final String surfaceId,
						   final String imageId,
						   final String imageIdVersion,
						   final String imageIdRevision,
						   final String activityDescription,
						   final String sessionId);

	int updateParentSerialNumber(final String probeAssemblyFileName,
								 final String probeAssemblyFilesiz,
								 final String probeAssemblyFileData,
								 final String sessionId);

	boolean selectDiscrepancyItemExists(final String orderId,
										final String orderVersion,
										final String serialId);

	void insertDiscrepancySerialItem(final String currentOpConfigName,
							 final String selectedActivity,
							 final String selectedRecipe,
							 final String selectedSectionId,
							 final String equipmentName,
							 final String processModuleName,
							 final String serialId,
							 final String targetLayer,
							 final String targetOpConfigVersion,
							 final Number startDateTime,
							 final String userName);

	int updateDiscrepancyComponentSerial(final String jointRatio,
										 final String lJointRatio,
										 final String emptyFlag,
										 final String emptyByPartNumberFlag,
										 final String linkedFlag,
										 final Number parcelStatus,
										 final String ma);

	int deleteDiscrepancyItemSerial(final String equipmentName,
									final String processModuleName,
									final String assignedType,
									final String discrepancyGroupCode,
									final Number discrepancyLineNumber,
									final String sessionId);

	/**
	 * Overloaded with the six-argument deleteDiscrepancyItemSerial at 1312 and the four-argument
	 * one at 2538.
	 */
	int deleteDiscrepancyItemSerial(final String emptyFlag,
									final String emptyByPartNumberFlag,
									final String linkedFlag,
									final Number parcelStatus,
									final String ma);

	int updateDiscrepancyComponentSerial(final String equipmentName,
										 final String processModuleName,
										 final String assignedType,
										 final String comments,
										 final String discrepancyGroupCode,
										 final String currentLocation,
										 final Number discrepancyLineNumber,
										 final String sessionId);

	boolean selectSerialDescriptionWithSerialStatusExists(final String freeTextField1,
														  final String targetPartNumber,
														  final String assignedMasterParts);

	boolean selectSerialDescriptionWithSerialStatusExists(final String assignedCpn,
														  final String serialId);

	boolean selectSerialDescriptionWithSerialHoldStatusExists(final String targetPartNumber,
														      final String assignedMasterParts);

	boolean isAnyWorkStartedInAnySerial(final String componentPartNumber,
													final String assignedMasterParts);

	boolean isAnyHoldExistOnAnySerial(final String sorderId,
									  final String componentPartNumber);

	int selectOrderAndSerialDescriptionCount(final String statusParameter,
											 final String serialId,
											 final String targetOrderId,
											 final String orderVersion);

	boolean selectDiscrepancyItemSerialExistsForDispositionOrderId(final String assignedAltPc,
																   final String targetPartNumber,
																   final String assignedMasterParts);

	boolean selectDiscrepancyItemSerialExists(final String assignedMasterParts,
											  final String targetKey,
											  final String targetRevisionCode);

	int deleteSerialDescription(final String orderVersion,
								final String orderId);

	int updateLotQuantity(final Number filler,
						  final String targetKey,
						  final String targetRevisionCode);

	Number selectTotalLotQuantity(final String targetKey,
								  final String targetRevisionCode);

	/**
	 * Overloaded by arity with the four-argument form at 1377. Both return a raw List.
	 */
	List selectOrderAndSerialDescription(final String orderId,
										 final String orderVersion,
										 final String condition);

	List selectOrderAndSerialDescription(final String orderId,
										 final String orderVersion,
										 final String inSQLValues,
										 final String userName);

	int selectOrderAndSerialDescriptionCount(final String orderId,
											 final String orderVersion,
											 final String serialId);

	int deleteAsWorkedItemInformation(final String orderId,
									  final String orderVersion,
									  final String assignedItemNumber);

	void insertLotDescription(final String targetPartNumber,
							  final Number componentPartsSequential,
							  final Number maintenanceValue,
							  final Number lotQuantity,
							  final Number lotSize,
							  final String lotNumber,
							  final String orderVersion);

	void insertLotDescriptionHistory(final String linkNode,
									final String orderId);

	void copyHold(final String firstName,
				  final String orderVersion);

	List selectSerialHoldInformation(final String key,
									 final String revision,
									 final String orderId,
									 final String orderVersion);

	List selectReusedSerialHoldInformation(final String orderId,
										   final String orderVersion,

										   final String formatId,
										   final String categoryId,
										   final String classId,
										   final String attributeId,
										   final String valueId);

	/**
	 * Sixty positional arguments with Date and Number values interleaved. A Date passed to the
	 * wrong Date slot still compiles.
	 */
	void insertHold(final String currentEconomicQuantityId,
					final String currentOnHandQuantity,
					final Date secondaryAbcAnalysis,
					final String secondaryEconomicQuantityId,
					final Number secondaryEconomicOrderQuantity,
					final String sic,
					final String secondaryOnHandQuantity,
					final String consProdRatio,
					final String defaultSystemOfUnitsIdPrimary,
					final String unitOfMeasure,
					final String targetRoutingId,
					final Number status,
					final Date secondaryStockingLevel,
					final Date secondaryReorderLevel,
					final Date ownWorkCenter,
					final Date repetitive,
					final String batchLevel,
					final Number secondaryUnitOfMeasure,
					final String secondaryLevel,
					final String batchCode,
					final String mfgOrderLedSequenceNumber,
					final String uomConversionFactorValue,
					final String holdId,
					final String batchSize,
					final String secondaryDefaultSystemOfUnitsId,
					final String collectStartUomCorrectiveAction,
					final String currentOrderQuantity,
					final String amountSpent,
					final String systemNumber,
					final String currentStockingLevel,
					final String secondaryReorderPointFlag,
					final String holdNumber,
					final String mfgOrderSequenceNumber,
					final String originatedFrom,
					final String customerField3,
					final String customerField4,
					final String customerField5,
					final String customerField6,
					final Number componentPartsSequential,
					final Number opackagecation,
					final Number buyoffId,
					final Number buyoffDataCollectionId,
					final Number notesId,
					final String batchMultiplier,
					final String toolResource,
					final String toolResourceBatchMultiplier,
					final String secondaryToolResourceBatchMultiplier,
					final String seedPart,
					final Date reasonClose,
					final Date changeStatusComments,
					final Date transactionHistoryReportFlag,
					final Date otherField7,
					final Date targetAssignedMpn,
					final String activationDate,
					final String eliminationTimeOffset,
					final String customerField2,
					final String systemId,
					final String formName,
					final String formViewName);

	int updateSerialHold(final String noOfUnitsComplete,
							   final String orderId,
							   final String orderVersion,
							   final String logId,
							   final String serialId);

	int updateSerialHoldHistory(final String noOfUnitsComplete,
									   final String orderId,
									   final String orderVersion,
									   final String logId,
									   final String serialId);

	boolean selectSerialHoldExists(final String refdesCompleteZn,
								   final String logId);

	int deleteHold(final String authorized,
				   final String flag);

	int deleteRespResourceForHold(final String authorized,
								   final String flag);

	List selectHoldIdList(final String authorized);

	 public void insertHoldHistory(final String noOfUnitsComplete,
									 final String logId,
									 final String refdesCompleteZn);

	List selectDiscrepancyItem(final String orderId);

	/**
	 * Takes a raw List and a primitive boolean. The boolean cannot be null, so every caller must
	 * choose a value.
	 */
	boolean selectDiscrepancyItemSerialExists(final String assignedMasterParts,
											  final Number formatId,
											  final List userTools,
											  final boolean flag);
	 
	 int updateDiscrepancyItem(final String targetPartNumber,
										final String targetKey,
										final Number componentPartQuantity);

	List selectSerialNumberOfDiscrepancyItem(final String targetPartNumber,
											 final Number componentPartQuantity);

	Number selectMaximumDiscrepancyLineNumber(final String targetPartNumber);

	Map selectEffectivityFrom(final String targetPartNumber);

	boolean selectDiscrepancyItemSerialExists(final String targetPartNumber,
											  final String componentPartQuantity);

	Map selectPlanEffectivityInformation(final String orderId,
										 final String orderRevision,
										 final String planEffectivityBegin);

	Map selectPlanEffectivityInformation(final String serialId,
										 final String targetOrderRevision,
										 final Number planEffectivity);

	boolean selectSerialOperationBuyoffExists(final String userId,
											  final Number targetKey,
											  final Number planEffectivityBegin,
											  final String targetRoutingId,
											  final String targetOrderVersion,
											  final String planEffectivityEnd,
											  final String buyoffStatus);

	List selectReferenceId(final String orderId,
						   final Number version,
						   final Number treeFlag,
						   final String planEffectivityEnd,
						   final String targetNodeId,
						   final String targetRoutingId);

	int updateSerialOperationBuyoffForRefereceId(final String dataBase,
												 final Number uniqueId,
												 final Number calibrationId,
												 final String activityName,
												 final String userName,
												 final String tableName,
												 final String targetOrderId,
												 final String targetOrderVersion,
												 final Number workingSmta);

	/**
	 * Several arguments that look like identifiers are declared as Number. Pass them as Number or
	 * the call will not compile.
	 */
	boolean selectSerialOperationPriorPendingBuyoffExists(final String watchDogError,
														  final Number serialId,
														  final Number sequenceNumber,
														  final String key,
														  final String columnName,
														  final Number tableName,
														  final Number activityName,
														  final Number userName,
														  final String targetRoutingId,
														  final Number targetOrderVersion);

	boolean selectSerialOperationPriorPendingBuyoffExistsForSteps(final String userGuid,
															final Number assignedComputerMasterParts,
															final Number buyoffId,
															final String columnType,
															final String targetOrderId,
															final Number authorId,
															final Number sessionId,
															final Number activityKey,
															final String tcdsCorrectiveActionId,
															final Number serialId);

	boolean selectSerialOperationToolExists(final String orderId,
											final Number operationKey,
											final String targetRoutingId,
											final String targetPartNumber,
											final String assignedAltPn,
											final String assignedMasterParts);

	Map selectSerialAllParts(final String orderId,
							 final Number operationIteration,
							 final Number setSpecified,
							 final String discrepancyGroupCode,
							 final String partNo,
							 final String value);

	List selectSerialOperationPartInformation(final String targetOrderId,
							                  final Number serialId,
							                  final Number operIteration,
							                  final String buyOffKey,
							                  final String dataCollectKey,
							                  final String opeItmsKey,
							                  final String opeToolKey,
							                  final String dispoGroup,
							                  final String processSeq,
							                  final String installQty,
							                  final String usageTypeCodes,
							                  final String cpn,
							                  final String smihmr,
							                  final String targetPartNumber,
							                  final String targetNodeId);

	List selectOperationAcknowledgePartInformation(final String computerPartNodeId,
							                       final Number computerPartKey,
							                       final Number serialId,
							                       final String serialOperNId,
							                       final String serialOperKey,
							                       final String dataColectKey,
							                       final String itemsKey,
							                       final String toolsKey,
							                       final String partNo,
							                       final String installQty,
							                       final String usageTypeCodes,
							                       final String cpn,
							                       final String targetPartNumber,
							                       final String targetNodeId);

	int deleteAsWorkedBomInformation(final String statusParameter);

	Number selectTotalPartQuantityFromAsWorkedBom(final String newOpNode,
												final String sorderId,
												final String orderVersion,
												final String refURC,
												final String refRevision,
												final String oldOpNode,
												final String partNumber);

	int updateRemoveFlag(final String refNumber,
						 final String targetPartNumber,
						 final String targetKey,
						 final String refRevision,
						 final String targetOrderVersion,
						 final String part,
						 final String orderVersion,
						 final String recheckURC,
						 final String revDifference);

	List selectAsWorkedBomDetail(final String orderId,
								 final String orderVersion,
								 final String assignedItemNum,
								 final String assignedPartNum);

	void insertSerialOperation(final String targetPartNumber,
							   final Number noOfUnitsCompleted,
							   final Number noOfUnitsTotal,
							   final String serialId,
							   final String addedKey,
							   final String newOrderId,
							   final String addedSeq,
							   final Date addedTimeStamp,
							   final String passedBy,
							   final Number sequenceNumber,
							   final Number targetNodeStatus,
							   final Number targetRoutingStatus);

	void insertSerialOperWhileWORelease(final String targetPartNumber,
										final Number configNumber,
										final Number configNumberBackup,
										final String targetNodeId,
										final String targetRoutingId,
										final Date addedTimeStamp,
										final String addedSeq,
										final Number targetNodeStatus,
										final Number targetRoutingStatus,
										final Number sorderId);

	void insertSerialOperBuyoffWhileWORelease(final String serialId,
											  final Number operationIteration,
											  final String dataCollectionId,
											  final String repeatingFlag,
											  final Number minimum,
											  final Number unitsTotal);

	void insertSerialOperDCWhileWORelease(final String serialId,
										  final Number operationIteration,
										  final String dataEntryId,
										  final String sequenceNumber,
										  final Number unitsCompleted,
										  final Number unitsTotal);
	
	void insertSerialOperItemsWhileWORelease(final String serialId,
			 final Number operationIteration,
			 final String orderId,
			 final String readyToCheckInFlag,
			 final Number unitsCompleted,
			 final Number unitsTotal);
	
	void insertSerialOperToolWhileWORelease(final String serialId,
			 final Number operationIteration,
			 final String dataCollectionId,
			 final String repeatingFlag,
			 final Number minimum,
			 final Number unitsTotal);
	
	void insertSerialOperationBuyoff(final String serialId,
			   final Number operIterationId,
			   final String operKey,
			   final String controlId,
			   final String controlFlag,
			   final String buyoffFlag,
			   final Number parallelFlag,
			   final Number pendingCount);
	
	void insertSerialOperationDataCollection(final String serialId,
			   final Number operIterationId,
			   final String operKey,
			   final String dataEntryId,
			   final String dataCollectionComplete,
			   final String dataCollectionValue,
			   final Number minValue,
			   final Number maxValue,
			   final String dateColType);
	
	void insertSerialOperationItems(final String serialId,
			 final Number operIterationId,
			 final String operKey,
			 final String mfgOrderId,
			 final String mfgOrderVersion,
			 final String lotItemId,
			 final Number componentUnitsTotal,
			 final Number componentUnitsCompleted);
	
	void insertSerialOperationTool(final String serialId,
	 final Number operIterationId,
	 final String toolId,
	 final String targetNodeId,
	 final String targetRoutingId,
	 final String dataEntryId,
	 final Number minValue,
	 final Number maxValue);
	
	boolean selectOperationDescriptionExists(final String orderId,
											  final Number operationIteration,
											  final Number operationKey,
											  final String orderId2);
	
	List selectReferenceDesignator(final String orderId);
	
	boolean selectSerialOperationExists(final String targetPartNumber, final Number operationIteration, final Number serialId);
	
	boolean selectSerialOperationDataCollectionExists(final String targetNodeId, 
			 final Number operationIteration, 
			 final Number operationKey,
			 final String serialId,
			 final String targetOrderVersion);
	
	int updateSerialOperationBuyoff(final String recheckURC, final String refDes, final String servsu, final Number refRevision, final Number oldOpNode,
			final String orderId, final String recheckRemoval, final String cpnCode);
	
	boolean selectSerialOperationBuyoffExists(final String key, final Number oldop, final String refDesCode, final String orderVersion, final String part,
			final Number refRevision);
	
	Map selectOperationItemInformationWithFlag(final String serialId,
											   final Number operationIteration,
											   final Number operationKey,
											   final String partNumber);
	
	Map selectItemDescriptionMasterAll(final String freeTextField2);
	
	List selectAsWorkedBomInformation(final String targetPartNumber, 
									  final String assignedComputerMasterParts);
	
	Map selectAsWorkedItemInformationByPartNumber(final String newOpNode, 
												  final String assignedMasterParts, 
												  final String assignedComputerMasterParts);
	
	List selectAsWorkedItemInformationByItemId(final String newOpNode, 
											   final String assignedMasterParts, 
											   final String assignedComputerMasterParts);
	
	List selectAsWorkedItemInformationByPartNo(final String targetPartNumber, 
											   final String sorderId, 
											   final String assignedComputerMasterParts);
	
	List selectAsWorkedItemInformationBySerialNo(final String targetPartNumber, 
												 final String assignedMasterParts);
	
	Map selectAsWorkedItemInformationByPartLot(final String targetPartNumber, 
                							   final String assignedMasterParts, 
                							   final String assignedComputerMasterParts);
	
	Map selectSerialLotInformation(final String serialId, final String orderId);
	
	Map selectSerialOperationPart(final String serialId, 
								  final Number operationIteration, 
								  final Number operationKey,
								  final String currentLotNumber,
								  final String currentOrderId, 
								  final String targetOrderVersion);
	
	int updateAsWorkedBom(final String targetPartNumber, final String assignedComputerMasterParts, final String sorderId, 
						  final Number targetComponentPartsSequential, final Number targetNodeDecisionResults, 
						  final String assignedMasterParts, final String recheckRevision, final String recheckQuantity);
	
	Number selectTotalPartQuantity(final String partNumber, 
			                       final String assignedComputerMasterParts, 
								   final String sorderId, 
								   final String orderVersion, 
								   final String targetLotItemId, 
								   final String targetOrderId, 
								   final String refRevision);
	
	int updateAsWorkedBom(final String targetPartNumber, 
			final String assignedAltPn, 
			final String assignedComputerAltPn, 
			final String assignedMasterParts, 
			final Number targetComponentPartsSequential,
			final Number targetNodeDecisionResults, 
			final String firstPart, 
			final String firstAltPart,
			final String secondPart, 
			final String secondAltPart,
			final String assignedComputerMasterParts);
	
	Number selectTotalPartQuantity(final String targetPartNumber,
					 final String assignedComputerPart,
					 final String partQuantity,
					 final String orderVersion,
					 final String targetNodeWorkInProgress,
					 final String targetOrderVersion,
					 final String targetLotItemId, final String targetOrderId, final String refRevision);
	
	Map selectAsWorkedItemInformationByPartLotNumber(final String targetPartNumber,
							   final String assignedMasterParts,
							   final String assignedComputerMasterParts);
	
	int updateAsWorkedBom(final String targetPartNumber,
			final String assignedAltPn,
			final String assignedComputerAltPn,
			final String assignedMasterParts,
			final String assignedComputerMasterParts,
			final String targetNodeId,
			final String targetRoutingId,
			final String firstPart,
			final String firstAltPart, 
			final String secondPart
			);
	
	 /**
	  * Eighty-three positional arguments ending in a primitive boolean checkFlag that is required
	  * at every call.
	  */
	 void insertAsWorkedBom(final String alternate461,
             final String umoFooter,
             final String item,
             final String editable,
             final Number user,
             final String consumedMfgOrder,
             final String consumedMfgOrderId,
             final String addedBy,
             final String addedTimeStamp,
             final String targetNodeId,
             final String targetRevisionCode,
             final String partEffectBegin,
             final String partEffectEnd,
             final String itemEffectBegin,
             final String itemEffectEnd,
             final String addedPartRevCode,
             final String refRevCode,
             final String firmwareBomKey,
             final String commodityCode,
             final Number refCode,
             final String usageUnderReview,
             final String usageApprovedBy,
             final String isssuedBy,
             final String usageApprovedByDt,
             final Date usageApprovedUomCorrectiveAction,
             final String usageClosedBySponsor,
             final String sponsor,
             final String usageFcNotes,
             final Date usageClosedByDt,
             final String TargetKey,
             final String dateGroup,
             final String assignedItemNo,
             final String assignedKey,
             final String assignedOpNumber,
             final String assignedRev_Code,
             final Number holdById,
             final String assignedOrderId,
             final String assignedOrderVersion,
             final Number numberField1,
             final Number numberField2,
             final String textField1,
             final String textField2,
             final String textField3,
             final String textField4,
             final String textField5,
             final String textField6,
             final String textField7,
             final String textField8,
             final String textField9,
             final String textField10,
             final String textField11,
             final String textField12,
             final String textField13,
             final String textField14,
             final String textField15,
             final Number numberField3,
             final Number numberField4,
             final Number numberField5,
             final Number numberField6,
             final Number numberField7,
             final Date dateField1,
             final Date dateField2,
             final Date dateField3,
             final Date dateField4,
             final Date dateField5,
             final String assignedAlt_Code,
             final String assignedAltPt_Code,
             final String changeLevel,
             final String bringToRegLog,
             final String textField16,
             final String textField17,
             final String textField18,
             final String textField19,
             final String textField20,
             final String textField21,
             final String textField22,
             final String textField23,
             final String textField24,
             final String textField25,
             final String textField26,
             final String textField27,
             final String textField28,
             final String textField29,
             final String textField30,
             final String textField31,
             final boolean checkFlag);

	int updateAsWorkedBom(final String useableQuantity,
					 final String orderVersion,
					 final String editionNote,
					 final String utureFlag,
					 final String targetKey,
					 final String targetNodeId,
					 final String targetRoutingId,
					 final Number tcdsCorrectiveActionId,
					 final Number currentEconomicOrderQuantity,
					 final Number calibrationValidationDates,
					 final String replacementLevel);

	boolean selectSerialDescriptionExists(final String orderId,
										final String orderVersion);

	List selectAsWorkedBom(final String targetPartNumber,
						   final String assignedMasterParts,
						   final String assignedComputerMasterParts,
						   final String orderVersion);

	boolean selectSerialOperationItemsExists(final String componentPartNumber,
			 final Number operationIteration,
			 final Number operationKey,
			 final String orderId,
			 final String orderVersion,
			 final String recheckUnderReview,
			 final String refDes);

	boolean selectSerialOperationPartExists(final String refDesIcon,
			 final Number track,
			 final Number operationKey,
			 final String recheckDate,
			 final String iterationValue,
			 final String recheckRemoval,
			 final String originatorType,
			 final String approvedByDt,
			 final String recheckProcSeq,
			 final String originatorNodeId,
			 final String recheckMfgRevision,
			 final String partStatus,
			 final String partSerialLotNumber);

	List selectStepKey(final String targetPartNumber, 
			 final Number operationIteration,
			 final String serialId,
			 final String targetOrderId,
			 final String targetOrderVersion);

	List selectSerialOperationBuyoffInformation(final String targetPartNumber, 
			 final Number operationIteration,
			 final String serialId,
			 final String targetOrderId,
			 final String targetOrderVersion);

	List selectOperationBuyoffInformation(final String targetPartNumber, 
			 final Number operationIteration,
			 final String serialId,
			 final String targetOrderId,
			 final String targetOrderVersion);

	List selectOperationBuyoffInformation(final String targetPartNumber, 
			 final Number operationIteration,
			 final String serialId,
			 final String targetOrderId,
			 final String targetOrderVersion,
			 final String dataCollectionId,
			 final String repeatingFlag);

	boolean selectSerialOperationBuyoffExists(final String recheckRefreeETADetermined,
			 final Number track,
			 final Number operationKey,
			 final String refRevision,
			 final String targetNodeId,
			 final String control,
			 final String cpnCode,
			 final Number pendingCount);

	int updateSerialOperationBuyoff(final String recheckRefreeETADetermined,
			 final String recheckApplicable,
			 final Number track,
			 final Number refRevision,
			 final String targetNodeId,
			 final String targetRoutingId,
			 final String control,
			 final String cpnCode,
			 final String buyoffType,
			 final Number pendingCount);

	int updateSerialOperationBuyoff(final String recBack,
			 final String recVsNre,
			 final Number track,
			 final Number refRevision,
			 final String targetNodeId,
			 final String targetRoutingId,
			 final String control,
			 final String cibut,
			 final Number pendingCount);

	boolean selectSerialOperationBuyoffExists(final String currentEconomic,
			 final Number track,
			 final Number operationKey,
			 final String refRevision,
			 final String key,
			 final String flag,
			 final Number buyoffCount);

	Number selectMinimumBuyoff(final String buyOffKey, 
			final Number iteration, 
			final Number oldOp, 
			final String refDes, 
			final String key, 
			final String serv_su, 
			final String cibut);

	boolean selectSerialOperationBuyoffExists(final String old,
			 final Number recheckSequence,
			 final Number track,
			 final Number refRevision,
			 final String recheckFiling,
			 final String refDes,
			 final String cpnCode);

	Number selectMaximumBuyoff(final String buyOffKey, 
			final Number iteration, 
			final Number oldOp, 
			final String refDes, 
			final String control, 
			final String cibut, 
			final String cpnCode);

	int updateBuyoffStatus(final String refDes,
			final String tcdsCorrectiveActionId,
			final Number track,
			final Number refRevision,
			final String assignedMasterParts,
			final String recheckStatus,
			final String control,
			final String recheckNotes,
			final Number pendingCount);

	boolean selectSerialOperationBuyoffExists(final String remoltedFlag,
			 final Number track,
			 final Number operationKey,
			 final String refRevision,
			 final String orderId,
			 final String control,
			 final String cibut,
			 final String recheckMfgLooseFlag);

	int updateBuyoffStatus(final String referenceDesignator,
			 final String ReferenceCode,
			 final Number track,
			 final Number operationKey,
			 final String recheckApplicable,
			 final String targetNodeId,
			 final String targetRoutingId,
			 final String cibut,
			 final String pendingCount);

	List selectOperationBuyoffInformation(final String key, 
								final Number iteration, 
								final String oldOp, 
								final String refDes, 
								final String control, 
								final String cpnCode);

	boolean selectOperationBuyoffExists(final String positionLong,
									final Number buyoffStepLevelFlag,
									final Number verWoAlignment,
									final String dev_targetKey,
									final String inspector,
									final String reassignedMasterParts,
									final String method,
									final String stepOrderKey,
									final Number buyoffPendingCount);

	int updateBuyoffStatus(final String refDes,
						   final String recheckApplicable,
						   final Number buyoffStepLevelFlag,
						   final Number refRevision,
						   final String targetNodeId,
						   final String targetRoutingId,
						   final String control,
						   final String cpnCode,
						   final String seq,
						   final Number pendingCount);

	int updateSerialOperationBuyoff(final String referenceDesignatorCode,
									final String referenceId,
									final Number num,
									final Number prevPendingBuyoffFlag,
									final String usageTypeCode,
									final String ftfxCode,
									final String pendingFlag,
									final String level11Flag,
									final String buyoffId);

	boolean selectSerialOperationPartViewExists(final String operationIteration,
                                                final Number operationKey,
                                                final Number buyoffVpSession,
                                                final String orderId,
                                                final String orderVersion,
                                                final String refDes,
                                                final String serialId,
                                                final String buyoffRenewal,
                                                final String serialIdForType,
                                                final String reqSeq,
                                                final String srKey,
                                                final String refDesCode,
                                                final String mfgRevCode);

	boolean selectSerialOperationItemExists(final String plugRefDesZn,
			 final Number recheckSequence,
			 final Number track,
			 final String operationKey,
			 final String refRevision,
			 final String targetNodeId);

	List selectOperationNumber(final String orderId,
							   final String orderVersion);

	List selectOrderId(final String orderId,
					   final String orderVersion,
					   final String assignedItemNum,
					   final String assignedPartNum);

	List selectDiscrepancyItemInformation(final String componentPartNumber,
											final String assignedMasterParts,
											final String targetPartNumber);

	Map selectAsWorkedBomAndItemDescriptionMasterAllInformation(final String oldOpNode,
																final String newOpNode,
																final Number earLevel,
																final Number refRevision,
																final String refDes,
																final String sorderId,
																final String orderVersion);

	Map selectAsWorkedBomInformation(final String targetPartNumber);

	/**
	 * Fifty-two positional arguments with a Date group at the start and a reverse-numbered text
	 * group at the end. Follow the declared order, not the numbering.
	 */
	int updateAsWorkedBom(final Date dateField1,
						  final String textField2,
						  final String monitorInd,
						  final String alPart,
						  final String monCert,
						  final Date dateField3,
						  final String textField1,
						  final String alMfg,
						  final String textField5,
						  final String textField6,
						  final String textField7,
						  final String fileName,
						  final String sesId,
						  final String textField10,
						  final String textField11,
						  final String textField12,
						  final String textField13,
						  final String textField14,
						  final String textField15,
						  final String textField16,
						  final String textField17,
						  final String textField18,
						  final String textField19,
						  final String textField20,
						  final String textField21,
						  final String textField22,
						  final String textField23,
						  final String textField24,
						  final String textField25,
						  final String shortShipFlag,
						  final String textField27,
						  final String Sar_ImageBody,
						  final Number numField8,
						  final Number numField7,
						  final Number numField21,
						  final Number numField9,
						  final Number numField10,
						  final Date dateField10,
						  final Date dateField9,
						  final Date dateField7,
						  final Date dateField11,
						  final Date dateField8,
						  final String textFiel40,
						  final String textField39,
						  final String textField38,
						  final String textField37,
						  final String textField36,
						  final String textField35,
						  final String textField34,
						  final String textField33,
						  final String textField32,
						  final String textField31);

	Map selectSerialInformation(final String orderId,
								final Number orderVersion,
								final Number assembly,
								final String assignedMasterParts,
								final String assignedComputerMasterParts);

	boolean selectSerialDescriptionExists(final String monReqDt,
										final String custPN,
										final String textField3,
										final String textField2);

	/**
	 * The parameter named serialId is declared as a Date. Callers must pass a Date in that
	 * position.
	 */
	int updateSerialOperation(final String actRT,
							   final String textField5,
							   final String actDt,
							   final Date serialId,
							   final Date dateField3,
							   final String textField1,
							   final String assPn,
							   final Number drRec_Code,
							   final Number textField27,
							   final String textField19,
							   final String textField20);

	int updateSerialOperationWithStartDate(final String serialStatus,
										   final String textField5,
										   final String mfrRecId,
										   final Date actualStartDate,
										   final Date actualEndDate,
										   final Date dateField2,
										   final String textField1,
										   final String textField3,
										   final Number drRec_Code,
										   final Number dateField1,
										   final String textField2,
										   final String textField23);

	int updateSerialOperationStatusAndDates(final String recStatus,
											final String umoFooter,
											final String drId,
											final Date actCmpDt,
											final String actDurInMin,
											final String assPartNum,
											final Number date,
											final Number textField27,
											final String textField22,
											final String textField24);

	boolean selectOperationItemsExist(final String targetPartNumber,
									  final String targetOrderId,
									  final String targetOrderVersion,
									  final String serialNumber);

	boolean selectAsWorkedBomExist(final String orderId,
								   final String orderId2,
								   final String refdesCode,
								   final String serialNumber);

	int updateSerialOperationItems(final String t5Quantity,
								final String assPnNumber,
								final String assPnRevision,
								final Number date,
								final Number byDate,
								final String itemEffDt,
								final String orderId,
								final String coNumber);

	List selectOrderNodeAndOperationDescription(final String targetOrderId,
												final String targetOrderVersion,
												final Number reportId,
												final Number cancelled);

	boolean selectSerialOperationForOrderExists(final String targetNodeId,
											  final Number assemblyLevel,
											  final Number refRevision,
											  final String orderId,
											  final String orderVersion);

	boolean selectSerialOperationInformationExists(final String targetNodeId,
											  final Number assemblyLevel,
											  final Number refRevision,
											  final String orderId,
											  final String orderVersion,
											  final String targetRoutingId);

	String selectSerialOperationStatus(final String serialId,
									   final Number assemblyLevel,
									   final String refRevision,
									   final String targetOrderVersion);

	/**
	 * The batch counterpart of the four-argument selectSerialOperationStatus at 2311. It returns a
	 * raw Map instead of a single String.
	 */
	Map selectSerialOperationStatusInBatch(final String serialId,
			   final Number assemblyLevel,
			   final String refRevision,
			   final String targetOrderVersion);

	Date selectActualInQueueDate(final String orderId,
								 final Number reportId,
								 final Number serialId,
								 final String comment,
								 final String targetNodeId);

	Date selectSignOnTimeStamp(final String reportId,
								final Number orderId,
								final Number assemblyLevel,
								final String refRevision,
								final String targetNodeId);

	boolean selectSerialOperationItemExists(final String orderId,
			 final String orderId2,
			 final String refdesCode,
			 final String serialNumber);

	boolean selectSerialOperationWithOperationStatusExists(final String targetNodeId,
			 final Number assemblyLevel,
			 final Number refRevision,
			 final String orderId,
			 final String orderVersion,
			 final String targetRoutingId);

	int updateActualStartDate(final Date actuStartDate,
							  final String assPn,
							  final Number txtNum29,
							  final Number drRev,
							  final String txtVal9,
							  final String txtVal60);

	int updateActualEndDate(final String actChk,
							final Number txtNum29,
							final Number drRev,
							final String txtVal9,
							final String txtVal60);

	String selectLotId(final String orderId,
					   final String targetPartNumber);

	List selectAsWorkedBomInformation(final String targetPartNumber,
									  final String refRevision,
									  final String orderId);

	int updateSerialOperationOrderId(final String orderId,
										 final String refRevision,
										 final String orderVersion,
										 final String userName);

	List selectOperationDataCollectionInformation(final String customerField6,
												  final Number customerField7,
												  final Number recheckApplicable,
												  final String buyoffTo,
												  final String dataEntryId);
	
	List selectOperationBuyoffInformation(final String buyoffIdTimeStamp,
										  final Number buyoffStepKey,
										  final Number buyoffUnitsTotal,
										  final String buyoffInspector,
										  final String buyoffId);

	List selectReferenceId(final String orderId,
			 final Number orderVersion,
			 final Number targetNodeAssociatedOrderId,
			 final String targetNodeAssociatedOrderVersion,
			 final String targetNodeId);

	List selectReferenceIdWithoutBuyoffStatus(final String orderId,
			 final Number orderVersion,
			 final Number targetNodeAssociatedOrderId,
			 final String targetNodeAssociatedOrderVersion,
			 final String targetNodeId);

	/**
	 * Returns Object, so the caller must cast to the expected column type.
	 */
	Object selectColumnValueFromSerialOperation(final String AND,
			 final String drRec_Code,
			 final Number txtNum27,
			 final Number txtNum29,
			 final String txtVal9,
			 final String colNm);

	boolean selectIsIncompleteDataCollectionInTextTypeBlock(final String assPnDescription,
			 final Number drRec_Code,
			 final Number txtNum27,
			 final String txtVal20);

	boolean selectIsIncompleteBuyoffInTextTypeBlock(final String includePropagationFlag,
			 final Number txtNum29,
			 final Number txtNum27,
			 final String txtVal9);

	boolean selectSingleHtReferenceOperationTextExists(final String custPN,
			 final String PN,
			 final Number drRev,
			 final Number eCI,
			 final String cid);

	String selectParameterValue(final String cid);

	boolean selectOperationDataCollectionWithOptionalFlagExists(final String assPnIte,
			 final Number drSec,
			 final String dropshipFlag,
			 final String refRevision,
			 final String refDesValue,
			 final String template);

	boolean selectSerialOperationItemExists(final String refRevision,
			 final Number drSec,
			 final String drType,
			 final String refDes,
			 final String controlId,
			 final String extraFlag,
			 final String dc,
             final String cpc_itemNumber);

	boolean selectSerialOperationToolExists(final String refType,
			 final Number drSec,
			 final String dropshipFlag,
			 final String itemRefDesValue,
			 final String dc,
			 final String zoneCode,
			 final String zoneCode2,
			 final String pn,
			 final String controlId);

	Map selectOperationDescription(final String assPnIte,
			 final Number PN,
			 final Number refRevision);

	List selectOperationKey(final String refDes);

	boolean selectSerialOperationDataCollectionExists(final String template,
			 final String templateId,
			 final String refDesValue);

	List selectOperationKeyDescription(final String refimg,
                          			   final String refRevision,
                          			   final Number drRec_Code);

	List selectOrderNodeAndLinkDescription(final String targetOrderId,
			 final String targetOrderVersion,
			 final String ref_URC,
			 final String targetNodeId);

	Map selectOperationItems(final String targetPartNumber,
			 final String partVersion,
			 final String orderId,
			 final String orderId2,
			 final String targetNodeId,
			 final String partQuantity,
			 final String itemNumber,
			 final String cpnCode,
			 final String control_Id,
			 final String assPnSection);

	boolean selectOrderLinkAndNodeExists(final String sorderId,
			 final String OrderId,
			 final String refdesCode);

	Map selectSerialAndLotNumber(final String targetPartNumber,
			 final String assignedMasterParts,
			 final String assignedComputerMasterParts);
	
	int updateAlterationFlag(final String alterationFlag,
			 final String repairContainerStatus,
			 final String repairCodeStatus,
			 final Number drRec_Code,
			 final Number iteration,
			 final String co_id);
	
	int updateOrderNodeWithAlterationFlag(final String alterationFlag,
			 final String repairContainerStatus,
			 final String repairCodeStatus,
			 final Number drRec_Code,
			 final Number iteration);

	List selectOperationItems(final Number iteration,
		 final Number oldOp,
		 final String it,
		 final String buyOffKey,
		 final String type);

	List selectOrderId(final Number iteration,
			 final Number oldOP,
			 final String refNumber,
			 final String itemNumber,
			 final String targetNodeId);

	boolean selectSerialOperationInformationExists(final String serialNumber,
			 final Number drSec,
			 final Number drRec_Code,
			 final String orderId,
			 final String orderVersion);

	int updateDiscrepancyComponentSerial(final String userName,
									 final String assignedMasterParts, 
									 final Number drRev);

	boolean selectAsWorkedBomExists(final String orderId2,
									final String orderId,
									final String orderVersion,
									final String refdesCode);

	boolean selectAsWorkedBomExists(final String targetPartNumber,
			 final String assignedMasterParts,
			 final String targetKey);

	Map selectItemFlags(final String targetPartNumber,
					    final Number iteration,
					    final Number oldOp,
					    final String targetNodeId);

	void insertDiscrepancyItemSerial(final String desRec_Code,
									 final String orderId,
									 final Number drSec_flag,
									 final String Rev_Code,
									 final String itemDescription);

	int deleteDiscrepancyItemSerial(final String orderId2,
									 final Number drRev,
									 final String orderId,
									 final String refdesCode);

	boolean selectAsWorkedItemExists(final String targetPartNumber,
									   final String assignedMasterParts);

	int updateSerialOperationItems(final String orderId,
										final String txtVal3,
										final String body,
										final Number txtNum5,
										final String bodyParts,
										final String txtVal8,
										final String refdes,
										final String orderId2);

	boolean selectOperationItemsExistForBulkSerial(final String targetPartNumber,
										final Number assignedComputerMasterParts,
										final Number refRevision,
										final String targetOrderId,
										final String offSet);

	int bulkUpdateSerialOperationItemsForRefDes(final String endDate,
			 final Number expiryDate,
			 final Number assPnType,
			 final String recheckRefDes,
			 final String recoveryToken,
			 final String jwdSignatureConfig,
			 final String tagId);

	int bulkUpdateSerialOperationItems(final String secondaryReorderPointFlag,
			 final Number buyoffQuantity,
			 final Number targetKey,
			 final String targetNodeId,
			 final String targetRoutingId);

	Map selectSerialOperationItemsAndLotItems(final String orderId2,
			 final String to,
			 final Number drsec,
			 final Number drRec_Code,
			 final String txtVal9,
			 final String targetLotId,
			 final Number orderId);

	int selectDiscrepancyItemSerialCount(final String orderId2,
			 final Number drRev,
			 final String orderId,
			 final String orderVersion);

	boolean discrepancyItemSerialRecordExist(final String type,
					 final Number drsec,
					 final String OffSet,
					 final String orderId,
					 final String refdesCode);

	List selectSerialAndOrderDetailsForUnit(final String repairContainerStatus,
			 final String targetPartNumber,
			 final String unitNumber);

	Number selectSerialCount(final String repairContainerStatus,
							 final String orderVersion);

	void insertOperationItems(final String mfgOrderId, 
		final String targetNodeId, 
		final String routingId, 
		final Number track, 
		final String recheckStatus, 
		final Number sequenceNumber, 
		final String control, 
		final Number orderKey, 
		final String supplementalOrderId, 
		final String supplementalOrderVersion, 
		final Number assemblyLevel, 
		final String jwvJWT, 
		final String partNumber, 
		final String tcdsCorrectiveActionId, 
		final String recheckMfgLooseFlag, 
		final Number repairContainerStatus, 
		final String old, 
		final String classification, 
		final String externalLevel11Inspectors, 
		final String recheckConsumedMfg, 
		final String recheckPercent, 
		final String repairCodeStatus, 
		final String validateFlag, 
		final String applicationType, 
		final String gxtValue, 
		final String dataXml, 
		final String text, 
		final String cpc_itemNumber, 
		final String targetLotId, 
		final String itemNumber2, 
		final String warningValue, 
		final String warningText, 
		final Number componentQuantity,
		final Number collectedQuantity,
		final String imageDataEditFlag, 
		final String credKey, 
		final String t5Quantity, 
		final String intEmpty, 
		final String intNull, 
		final String intFlag, 
		final String cpnDescription, 
		final String cpnCode, 
		final String vc_idmpMc, 
		final String suppStatus, 
		final String issueNo, 
		final String featureAssemblyFlag, 
		final String txtVal1, 
		final String editableFlag, 
		final String staticFlag ,
		final String fileName,
		final String key,
		final String operationIteration,
		final String offSet,
		final String txtVal2,
		final Number user,
		final Number stat,
		final Number numberField1,
		final Date dateCode, 
		final Date dateModified, 
		final Date datePublished, 
		final Date dateStartIssue, 
		final Date dateEffectiveTo, 
		final String textField1,
		final String textField2,
		final String textField3,
		final String textField4,
		final String textField5,
		final String textField6,
		final String textField7,
		final String textField8,
		final String textField9,
		final String textField10,
		final String textField11,
		final String textField12,
		final String textField13,
		final String textField14,
		final String textField15,
		final Number numberField2,
		final String textField16,
		final String textField17,
		final String textField18,
		final String textField19,
		final String textField20,
		final String textField21,
		final String textField22,
		final String textField23
		);

	String selectParameterValue(final String tcdsCorrectiveActionId,
												  final String applicationName);

	List selectAllSerialOperationComponentPart(final String targetPartNumber,
									final Number iteration,
									final Number oldOp,
									final String targetNodeId,
									final String buyoffTo,
									final String extraFlag,
									final String offSet,
									final String type_removalPcs,
									final String partNo,
									final String cpnSerialNumber,
									final String part_number,
									final String targetKey,
									final String refdesCode,
									final String itemNumber);

	/**
	 * Takes a boxed Boolean, so null is accepted at compile time. What null means is up to the
	 * implementation.
	 */
	List selectDiscrepancies(final String serial,final String refdes,final String operationIteration,Boolean which);

	List selectHighestPriorityTask(String orderID, Number assemblyLevel, Number refRevision, String targetNodeID, String targetRoutingID, String operationIteration, String offset);

	List selectIdsForControlsByRefId(final String orderId,
										final Number v1,
								  		final Number v2,
										final String ordVer,
										final String refDesZone,
										final String offset);

	List selectBuyoffInfo(String authorID, Number s, Number dropshipFlag, String refDesCode);

	String selectParentLotNo(String part);

	List selectDiscrepancyExists(String auditId, String type, String orderId, String offsetVersion, String part,String partZn,String censoredFlag);

	List selectRejectComponentExists(String auditId, String type, String orderId, String offsetVersion, String part,String partZn,String reference,String category,String actionValue);

	List selectBuyoffId(final String offSet, 
			final Number buyoffLevel, 
			final Number buyoffTimestamp, 
			final String ordId,
			final String offsetVersion,
			final Number levelNumber,
			final Number entryLevel,
			final String dataEntryId);

	List selectOperationsInQueueActiveAndOrByWorkCenter(final String key,final String orderId, boolean flag);

	List selectOperationsInQueueActiveWithOperNo(String key, String partNo);

	Map selectOperationDataCollection(String ordId,Number type,Number lotProcessNum,String offsetId);

	boolean selectUserHasCerts(final String serial,final String orderID);

	int updateUserActivity(final String orderId,
			 			final String planEffectivityBegin,
			 			final String activity);

	int updateUserActivity(final String support,
			final String msg,
			final String offset,
			final String contents);

	int updateUserActivitySerial(final String support,
			final String msg,
			final String work);

	List selectOrderIds(final String targetKey, final String targetOrderVersion, final String t5Quantity);

	List selectOrderIds(final String targetKey,
									final String targetOrderVersion,
									final String t5Quantity,
									final String orderId);

	int updateRemoveFlagForComponent(final String itemNumber,
			final String partNumber,
			final String ppc,
			final String pr,
			final String targetOrderId,
			final String targetOrderVersion,
			final String partQuantity,
			final String refRevision,
			final String orderId,
			final String orderVersion);

	int updateRemoveFlag(final String cpnCode,
			final String alternateRecCode,
			final String operationId,
			final String refDesValue,
			final String spec_cs,
			final String assPnCsKit);

	boolean selectOrderItemExists(final String itemNumber,
			final Number iteration,
			final Number oldOp,
			final String offsetId,
			final String assPnDescription,
			final String announcementId);

	String selectPartExists(final String itemNumber,
			final Number iteration,
			final Number oldOp,
			final String offsetBoolean);

	Number selectStepKey(String itemNumber, Number iteration, String orderId2, String orderId3, String itemNumber2, String value1, String value2, String value3);

	List selectOperationsAndStepHasSameRefDes(String itemNumber, Number iteration, Number oldOp, String offsetId, String targetOrderId, String targetOrderId1,String double2, String xBonusValue, String xBonusAmountInit);

	/**
	 * A same-name overload of the form at 2795, which differs in its fourth and sixth arguments: a
	 * Set and a List instead of Strings.
	 */
	List selectOperationsAndStepHasSameRefDes(
			final String itemNumber, 
			final Number iteration,
			final Number oldOp, 
			final Set<String> offsetId, 
			final String ordId, 
			final List<String> ordId1,
			final String double2, 
			final String xBonusValue,
			final String xBonusAmountInit);

	List selectSerialIds(final String serialNumber, 
			final String orderId,
			final String orderVersion);

	boolean selectAssignedAltPartExists(final String itemNumber, 
			final Number iteration, 
			final String oldOp,
			final String offsetBoolean);

	List selectReusedSerialDiscrepancyInformation(final String serialIdKey, 
			final String someValue,
			final String orderId,
			final String itemNumber,
			final String partNumber);

	public int updateOperationText(final String sessionId,
									final String offStatus,
									final Number width,
									final Number height);

	void insertRelatedOrderInformation(final String offsetCode,
									final String otherNo,
									final String otherName);

	int updateRelatedOrders(final String dummyCode,
							final String firstCol,
							final String olgrp_name);

	int updateSerialDescriptionForUid(final String textField3,
			final String textField2,
			final String textField1,
			final String assignedPCLoc,
			final String fileName,
			final String body,
			final String jobStartTime,
			final String locator);

	int updateAsWorkedBomForUid(final String olgrp_name,
			final String uom_note,
			final String isActive,
			final String assPnSection,
			final String assignedComputerBranchLoc);

	String selectSerialStatusBySerialNumber(final String offStatus,
													final String version);

	List selectParentPartList(final String assPnSection,
            final String part,
            final String targetPart,
            final String storgroupCode,
            final String assignedComputerPart,
            final String assignedGroupIndicator,
            final String effectBegin,
            final String effectEnd);

	Number selectTotalPartInstalledQty(final String assPnKit, final String assPnSection, final String part,final String cpnCode,final String partNo,final String storBinCode,final String assignedComputerPart,final String assignedComputerBranchLoc,final String acv,final String fcv,final String balance,boolean in);

	Number selectTotalPartRemovedQty(final String actionCode, final String assPnKit, final String assPnSection, final String part,final String partNo,final String storBinCode,final String assignedFCNAveCostBasePrice,final String assignedComputerPart,final String cva,final String acv,final String fcv,boolean in);

	int updateRemoveFlag(final String offAlignedSignature,final String cpnCode,final String partNo,final String storBinCode);

	int updateRemoveFlag(final String offAlignedSignature,final String itemNo,final String partNo,final String storBinCode,final String tagId,final String licenseKey,final String iss,final String issuedBy,final String refString,final String serialNumber,final String lotNumber);

	int updateRemoveFlag(final String oaSes,final String item,final String partNo);

	boolean orderOperIssuedItemExist(final String targetPartNumber,final Number componentCollectedQuantity,final String refDesIcon,final String col_1,final String orderVersion,final Number quantity);

	Number selectOrderOperItemCollectedQty(final String orderId,final Number componentCollectedQuantity,final String componentPartKey,final String operationIteration,final String partNumber,
			final String split,final String text,final String auth_server);
	
	Number selectTotalUsableQtyInOrder(final String sSesNbr,final String txtVal1,final String txtVal5,final String txtVal9, final String txtVal27,final String txtVal29,final String refDesIcon);
	
	boolean anotherIssuedItemExist(final String recheckURC,final Number alternateCategory,final String refdesCode,final String partRevision,final String partNumber,final String refDes,final String fclZone,final String refdesCompleteZn);
	
	List selectOrderOperItemIssuedItemExist(final String orderId,final Number operationIteration,final Number operationKey,final String targetPartNumber,final String col_1,final String text_10,final String refRevision,final String effectBegin,final String col_2,final boolean flag,final Number quantity);
	
	boolean selectIssuedItemExist(final String orderId,final Number operationIteration,final String targetPartNumber,final String classificationZn,final String refRevision,final String itemCode,final String col_1,final String col_2,final String conflictMfgCode,final boolean flag,final Number quantity);
	
	List selectAsWorkedBomIdList(final String orderId,final Number operationIteration,final Number operationKey,final String targetPartNumber,final String refRevision,final String itemCodeFilter,final String col_1,final String col_2);

	List selectOperationItemInformation(final String targetVersion, final String componentPartQuantity);

	List selectCrossOrderAndSerialInfo(final String problemPath,final String type,final List<String> customerKeywords,final Number severityRating,final Number invKey,final String searchRoot);

	List selectParametricDataCollectionCrossOrderAndSerialInfo(final String problemPath,final String type,final List<String> customerKeywords,final Number severityRating,final Number invKey,final String searchRoot);

	List selectToolCrossOrderAndSerialInfo(final String problemPath,final String type,final List<String> customerKeywords,final Number severityRating,final Number seesId,final String searchRoot);

	List selectOrderSupplementalRework(final String assignedPCLoc,final String featureKey,final String orderVersion);
	
	int updateIssuedConsumeFlag(final String buyoffSetup,final Number puCuCode,final String txtVal1,final String txtVal5,final String txtVal9,final String txtVal27,final String txtVal29,final String refDesIcon,final String desZone,final String correctiveTypeCode);
	
	List selectOrderPartInformation(final String custPO,final Number assemblyLevel,final Number refRevision,final String custPN,final String offset,final String cpn_code,final String remoltedFlag,final String control_Id,final String targetRoutingId,final String assPnDescription,final String serial,final String cpn_textfield7,final String cpc_itemNumber);
	
	boolean checkForAsWorkedBomItem(final String bonusAmountTotal, final Number valueIfBonusValueToZero, final Number dummyFlag, final String code,final String id);
	
	int updateSerialDescriptionWithDates(final String updPost,final String updPre,final Date createdDate,final Date actStartDt,final String custPO,final String custPN,final String orderId,final String orderVersion,final String auth_soft_cpu);
	
	List selectHighestPriorityTask(final String orderId, final Number assemblyLevel, final String refRevision, final String offsetId);
	
	String selectMfgOrderId(final String orderId, final String key, final String auth_soft);
	
	boolean isSupplementalOrderInHierarchy(final String sorderId, final String orderId,final String orderVersion);
	
	List selectSerialNumberTab(final String sorderId, final String sorderId1);
	
	List selectSerialNumberTab(final String sorderId, final String sorderId1, final String sorderId2, final String sorderId3);
	
	List selectInspectionUnits(final String sorderId, final String sorderId1,final String offset_serial);
	
	Number selectPartConsumedQty(final String sorderId, final String sorderId1,final String offset_serial);

	int selectInspectionUnitQty(final String sorderId, final String offset,final String value);

	String selectOrderType(final String assignedPCLoc);

	int updateSerialOperationItemInfo(final String orderId,final String txtVal3,final String body,final Number txtNum5,final Number refRevision,final String txtVal8,final String refdes,final String text_10,final String partNumber);

	int deleteAsWorkedItemDescription(final String authorized, final String comments,final String otherFunctionalCodes);
	
	List selectSerialOperationTools(final String desRec_Code, final String pst);

	List selectSerialOperationBuyoffs(final String desRec_Code, final String pst);

	int updateSerialOperationBuyoffStatus(final String compType,final String assignedComputerMasterParts,final String txtVal3,final Number txtNum5,final Number refRevision,final String txtVal8,final String refdesCode,final String assPnQty);

	List selectSerialOperationDataCollections(final String desRec_Code, final String pst);

	int updateSerialOperationDataCollectionStatus(final String compType,final String assignedComputerMasterParts,final String txtVal3,final Number txtNum5,final Number refRevision,final String txtVal8,final String refdesCode,final String assPnQty);

	boolean selectAnyOpenOrderExists(final String orderId, final String dualFlag, final String currentOrderParentId);

	List selectAllOrdersInUpperHierarchy(final String parentOrder,final String assignedPCLoc,final String featureKey);

	List selectIssuedMaterialInformation(final String orderId, final String orderId1,final String filterValue , final String cpcSendParm, final String param);

	List selectComponentConsumedOrders(String orderId,String orderVersion,String orderId2, String orderVersion2, String part, String refNum, String refdesCode,String operNum);

	List selectAllChlidrenOrdersInLowerHierarchy(String featureKey,String topAL,String maxAL, String assPnCode);

	Map selectItemInfo(final String partItems, final String unit_commitment_id);

	/**
	 * The only method here whose return value is keyed by String, and its inner Map is raw.
	 */
	Map<String, Map> selectOperationItemInfos(final String currentComponent, final Number iteration, final Number oldOp);

	Map<String, Map> selectSerialLotInfos(final String orderVersion, final List<String> containerId);

	/**
	 * Returns Map<String, List> with raw inner lists. The final primitive boolean must always be
	 * supplied.
	 */
	Map<String, List> selectSerialLotDescription(final String orderVersion, final Number abstractFlag, final Number entity_Title,
			final String custPN, final Number dansguardianCategory, final Number maxSeconds,
			final List<String> exceptionClientIp, final boolean requestVal);
	
	List selectAsWorkedBomInformations(final List<String> prefDesZone,final List<String> assignedSMTA);

	List selectAsWorkedBom(final String orderId,final String key,final String sor);

	Map selectRemoveActionFlags(final String mfgOrderId);

	List selectAvailableSerialNumbersForDecision(final String iss, final String assNvbRecord);

	List selectDiscComponentPartInformation(final String partNumber, final String itemNumber, final String jobCode, final String itemNumber2, final String assignedCompCem, final String assHpnBindavid, final String text_29);
	
	Map selectAsWorkedItemLotInformation(final String assignedMasterParts, final String assignedAltPc, final String component_part_number, final String substitute_component_id);
	 	 	
	List selectSerialLotSpoolNoIssued(final String comp_Part_Xid, final Number lotItemType, final String assignedMasterParts, final String mfgOrder, final String mfgOPPublishingOrg, final String componentPartNumber);
	
	int updateSerialOperItemCompleteQty(final Number complete,final String control_Id,final String exp_wvssAelsuidAlFer,final Number operationKey,final Number orderKey,final String lvChecks,final String lvChecks2,final String operationIteration);
	
	Number selectPartCollectedQuantity(final String ordeId,final Number touch,final Number deviceClass,final String applicationName,final String installQty,final String usageTypeCodes);
	
	List selectAliaPartForTab(final String u_Code, final String componentPartNumber);

	Map selectPartNoPartChg(final String refDesZone);

	List selectManufacturingOrderInfo(final String sorderId, final String sorderId1, final String assignedMasterParts, final String assignedAltNum, final String assignedAltPc,
			final String col_1);
	
	boolean selectAssignedAltToolExists(final String assignedAltPcZn,final Number dropshipFlag,final String assignedIssuedItemNum,final String refDesIcon, final String assignedMasterParts, final String act_bin);

	List selectAliasItemSerialInfo(final String assignedMasterParts, final String assignedAltPc, final String refDesIcon);

	Map selectAsWorkedItemInfo(final String targetKey, final String targetNodeId, final String targetRoutingId);

	boolean doesComponentPartAliasSerialLotExist(final String assignedMasterParts, final String assignedAltPc, final String refDesIcon);
	
	Map selectAsWorkedItemNumberInfo(final String assignedAltPcZn, final String component_part_number, final String assignedAltPcZn2);

	int updateOrderQuantity(final Number inspectionQuantity, final String serialUsed);

	int updateLotQuantity(final String lotSize, final Number serialUsed);

	int updatePartActionOfWholeEmbedGrid(String offset,Number drSec, Number txtVal1, String txtVal9, String buyoffTime);

	Map selectAsWorkedItemHoldInformation(final String unitNumber);

	boolean isSelectedUnitRemovedInOrder(final String targetPartNumberAssociatedOrderVersion,final String cpnCode,final String sorderId,final String orderVersion, final String partSerialLotNumberParentRefDes,final String issue,final String partNumberAssignedAltPartNumber, final String offset);

	List selectHighestPriorityTaskForGroupJob(Number assemblyLevel, String orderID, String refRevision,String operationIteration);

	List selectHighestPriorityTaskForGroupJob(String authorID);

	List selectIdsForControlsByRefIdForGroupJob(Number v3, String sessionUsername,String ordVer);

	List selectAllAuthoredCtrls(String authorId, Number txtNum5);

	void insertUserOperWalkThroughPtr(String currentComponentPart, String cpc_tool_number, Number drug, Number txtVal6, String serialNo, String userfield2,String component_part_id);

	void insertUserGroupJobWalkThroughPtr(String gmJUserName, String unit_commitment_id, String pstSelected, String itemNumber, String buyoff_id, Number sequenceNumber);

	void updateUserOperWalkThroughPtr(String currentComponent, String cpc_tool_number, Number drug, Number txtVal6, String serialNo, String userfield2, String component_part_id);

	void updateUserGroupJobWalkThroughPtr(String gmJUserName, String unit_commitment_id, String pstSelected, String itemNumber, String buyoff_id, Number sequenceNumber);

	Map selectUserOperWalkThroughPtr(String author, String serialId, Number dcGroupID);

	Map selectUserGroupJobWalkThroughPtr(String serialId, String control_Id);

	List selectAcceptedBuyoff(String ordId,Number takExit,Number takId,String authorId,String type, String assignedMasterParts);

	Map selectOrderEmbeddedTag(String key, Number iteration, Number oldOp, String targetRoutingId, String targetNodeId, String workOrderNo);

	List selectNonSerialIdAndLotIdFromSerialDescription(String orderId,String assignedPartNo,String componentPartNumberMasterPartsRevision,String componentPartNumberMasterParts);

	List selectCollectedParts(String targetPartNumber, Number orderVersion, Number auth_member, String sorderId, String assignedSMTA, String assignedMasterParts);

	List selectCollectedTools(String ti, Number version, Number t5Quantity, String sorderId, String assignedSMTA, String assignedMasterParts);

	List selectCollectedDatCols(String rBasID, Number version, Number t5Quantity, String sorderId, String assignedSMTA, String assignedMasterParts);

	boolean selectIncompleteDatColExistsInGrid(String homeVsMame, Number version, Number t5Quantity, String sorderId, String assignedSMTA, String assignedMasterParts);

	boolean selectIncompleteDatColExistsInGridForgroupJob(String offset,String offset1);

	int deleteUserOperWalkThroughPtr(String part, String topValve);

	int deleteUserOperWalkThroughPtrForGroupJob(String gmJUserName);

	int updateLotStatus(String topValve, String postId);

	int updateLotTableQuantity(String part, Number dcGroupID, Number dcGroupID2);

	int updateOrderStatusAndResumeFlag(String topValve, String workOrderId);

	List selectParametricDataCollectionAllUnitsInfo(String auth_bind_agent,Number dcGroupID, Number dcGroupID2, String targetPartNumber, String text_26);

	List selectHoldSerialLotInformation(String offset);

	List selectOrderHoldSerialLotInformation(String offset, String offset1);

	List selectOpenHoldExistsOnUnit(String offset, List offset1);

	List selectOpenHoldGroupJob(String branch);

	void insertSerialNodeOnOrderCreate(String sorderId, String orderId, String orderVersion, String user_Return, String pass_Return);

	List selectOrderLinkAndSerialNodeDescription(String orderId, String orderVersion, String offset,String offset1);
	
	int updateSerialNodeStatusChangeNotes(String serialId, String usageTypeCodes,String orderId, String orderVersion, String operationKey, String operationIteration);

	int updateOrderSerialNode(String sorderId, String orderId, String worker_name, String options);

	int deleteSerialNode(String offset, String offset1, String offset2);
	
	int deleteAllSerialNode(String offset, String offset1, String offset2);
	
	int updateSerialNodeIteration(Number parent, String complete_text, String lvchecks, String orderId, String auth_bind_agent, String usageTypeCodes);

	int updateSerialNodeIterations(String sorderId, Number operationKey, String itemNo, String cpc_itemNumber, String lotItemId,String usageTypeCodes);

	int updateSerialNodeIterationPredecessor(String orderId, String orderVersion, String serialId, String sOperIterationId, String operationIteration);

	int updateSerialNodeIterationExeCountURC(Number sb_exetime, Number cpu, Number dayExe, String orderId,String classification, String workOrderNo, String usageTypeCodes, String idmpMc);

	int updateSerialNodeIncrementIterations(String orderId, String orderVersion, String assignedPartNo, String assignedMasterParts, String assignedAlternatePartNo);

	int updateSerialNodeStatus(String orderId, String operationId, String assignedMasterParts, String assignedAlternatePartNo,String nodeId, String assignedAltPn);

	int updateSerialNodeWhileWORelease(String orderId, String targetNodeId, String targetRoutingId, Number pendingProcess, Number runningProcess, Number completeProcess);

	int updateSerialNodeStatusIterationExeCountAndURC(String orderId, Number ratType, Number type, Number appbookId, String operationNumber, String uname, String countZone, String activedescendant, String misc);
	
	String selectSerialNodeStatusChangeNotes(String orderId, String orderId1,String assPnItem, String assPnQty);

	int updateSerialNodeOrderId(String idmpMc, String portofolio, String dealerId, String orderId);

	int updateReplaceSerialNodeStatusChangeNotes(String orderId, String worker_name, String orderVersion, String currentNode, String sorderId, String operationId);

	int deleteSerialNodeForAllUnits(String offset, String offset1);

	int deleteSerialNodes(String key);

	List selectOrderInfo(String orderId);

	int updateSerialNodeIterationExeCountAndURCForAllUnits(Number burnCount, Number burnLimit, Number setFlagWhenLimitExceeds, String countZone, String scheduledTime, String units);

	int deleteDiscrepancyComponentSerial(String offset,Number drRev,String offset2,String itemNumber);

	void insertDiscrepancyComponentSerial(String orderId,String t5Quantity,String assignedAltPc,String assignedMasterParts,String assignedAltPn,String offsetBoolean,Number drSec_flag,String component_part_number);

	boolean selectDiscrepancyItemSerialRecordExists(String offset,Number drsec,String classificationZn,String serialOrderId);

	Map selectUIDInformation(String sorderId, String orderId);

	Map selectItemInfo(String bank, Number operationIteration,Number operationKey,String value);
	
	int updatePartOnDragAndDropInWo(String subscription_info, Number sessionVariable, Number discModeSelect, String postId,Number serverStartTime,String cpcSendParm);

	Map selectDCInfo(String topValve,Number dcGroupID,Number dcGroupID2,String targetPartNumber);
	
	int updateDCOnDragAndDropInWo(String subscription_info, Number sessionVariable, Number discModeSelect, String assPN,Number serverStartTime,String cpcSendParm);

	Map selectToolInfo(String topValve, Number dcGroupID ,Number dcGroupID2,String targetPartNumber);
			
	int updateToolOnDragAndDropInWo(String subscription_info, Number sessionVariable, Number discModeSelect, String postId ,Number serverStartTime,String cpcSendParm);

	Map selectBuyoffInfoMap(String topValve,Number dcGroupID ,Number dcGroupID2,String targetPartNumber);

	int updateOverInspectionUnitInfo(final String userid, final String pwd, final String thisValue, final String jdid);

	int updateInspOrderStepStatus(final String login, final String offset);
	
	int updateInspectionItemStatus(final String item, final String revision, final String status);

	boolean selectSerialDatColExists(final String offset, final String userTimezone);

	String selectHoldId(final String targetPartNumber, final String assignedComputerPartsSequential);

	Map selectInspectionOrderDetails(final String pwd1, final String pwd, final String jdidValue);
	
	boolean selectNotInqueueActivePendingOperationExist(final String targetPartNumber, final Number iteration);
	
	List selectInqueueActiveSerialOperationExist(final String pwd, final Number offset);

	int deleteStagingLocation(final String pwd, final String offset, final String value);

	boolean selectInspOrderSerialExist(final String authorId, final String pwd, final String value,final String component_part_number);

	int updateInspectionOrderQty(final String mfgOPPublishingOrg);
	
	int updateDiscrepancyItemSerial(final String sorderId,final String orderID,final String exe,final String aux,final Number username,final String consumed_mfg_opp,final String mfgOPPublishingOrg,final String forceMaintainFilenames);

	List selectInspectionOrders(final String targetPartNumber, final String offset, final String userTimezone);

	/**
	 * Takes a SerialDesc domain object rather than individual keys, as do the other SerialDesc
	 * methods down to updateSerialDescForStop.
	 */
	List selectSerialAndLotDescription(final SerialDesc serialDesc, final String password);

	void updateAsWorkedItemStatus(final SerialDesc serialDesc, final String password);

	List selectStoppedSerialOperInfo(final SerialDesc serialDesc, final String timezone);

	List selectRelatedOrders(final String component_part_number, final String targetPartNumber, final String targetPartNumber2, final String timezone);

	int updateSerialDescForStop(final SerialDesc serialDesc, final String timezone);

	int updateInspectionOrderQuantity(final Number useableQuantity, final String thisValue);

	/**
	 * Returns List<Map> with raw map elements, so key and value types are not checked by the
	 * compiler.
	 */
	List<Map> selectStagingLocations(final String timezone, final String component_part_number, final String co_id);

	void deleteStagingLocations(final String firm, final String equip, final String assOfp);

	List<Map> selectAllRelatedOrders(final String targetPartNumber, final String targetPartNumber2, final String offset, final String value);

	List<Map> selectMfgOrderInProcessQty(final String targetPartNumber, final String repo);
	
	boolean isArchivingStartedForUnit(final String mfgOPPublishingOrg, final String assignedMasterParts);

	List<Map<String, Object>> selectSerialCountList(final String sorderId);
	
	int updateSerialNumberInHold(final String reasonClose, final String currentKey, final String refdes1, final String componentPartNumber);

	List<Map<String, Object>> selectReusedHoldInformation(final String refdesCompleteZn);

	int updateVariables(final String totalPoints, final String gradusResultMin, final String gradusLastId, final String endTime, final String component_part_number);

	List<Map<String, String>> selectSerialAndLotInformation(final String targetPartNumber, final String component_part_number);

	boolean selectOperationDataCollectionExistsForTextType(final String backtrace, final Number scope, final String propagationFilter, final String filter, final String count,
			final Number severityFlag);

	void insertSerialOperationTool(final String targetPartNumber, final Number operationKey, final String offset, final String offset1, final String offset2);

	boolean selectSerialOperationToolExistsForTextType(final String text, final Number operationKey, final String offset, final String filler, final String qty, final String operNum,
			final String assCpu, final String issue, final String offset5, final Number severity);

	void insertSerialOperationItems(final String targetPartNumber, final Number operationKey, final String value1, final String value2, final String undoCallback);

	boolean selectSerialOperationItemExistsForTextType(final String cpc_Fm1, final Number operationKey, final String text, final String distance, final String fileName, final String PN,
			final String killPpidParm, final String assOfp, final Number severity);

	void insertSerialOperationDataCollection(final String targetPartNumber, final Number operationKey, final String value1, final String value2, final String dispResulat, final String offset1);

	void insertSerialOperationBuyoff(final String targetPartNumber, final Number operationKey, final String val1, final String val2, final String offset);

	boolean selectOperationDataCollectionWithOptionalFlagAndTextTypeExists(final String todopuskenbestand, final Number opnamedetailId, final String periodeFrom,
			final String periodeId, final String producer, final String fullUrl, final Number severityFlag);

	List<Map<String, Object>> selectNextAvailableBuyoffsToOpen(final String dvisitId, final Number svisitId);

	boolean selectDataCollectionOutsideLimitExistsForTextType(final String backtrace, final Number scope, final String propagationFilter, final String filter, final String offsetAddress,
			final Number severityFlag);

	List<Map<String, Object>> selectSerialOperationPriorPendingBuyoffs(final String targetPartNumber, final Number operationKey, final Number oldOPId);

	boolean selectSerialOperationItemExistsForTextType(final String target, final Number operationKey, final String text, final String distance, final String filename,
			final String component_part_number, final Number severityFlag);

	List<Map<String, Object>> selectOperationBuyoffs(final String backtrace, final Number severityFlag);

	boolean selectSerialOperationBuyoffExistsForTextType(final String serialId, final Number currentOpKey, final String operId, final Number dataColId, final String entryId,
			final String countFlag, final Number severityFlag);

	int updateSerialOperationBuyoffForReferenceId(final String serialId, final Number btn1, final Number btn2, final String dowRev, final String offset, final String wsigPartNumber,
			final String authorId, final String username);

	/**
	 * The Number orderVersion here differs from the String version taken by most methods in this
	 * interface. Convert before calling.
	 */
	void insertSerialNodes(final String sorderId, final String orderId, final Number orderVersion, final String zone);

	List<Map<String, Object>> selectOperationSerials(final String isoValue, final Number operationKey, final Number oldRefdRevision);

	void updateSerialNodes(final String sorderId, final String assignedMasterParts, final Number txtNum5, final String operNum, final String txtVal9);

}
