/*
 * Declares the reads and writes for production units, each a serial or a lot within an order:
 * looking up status, dates, flags and attached rows; testing whether rows exist; and inserting,
 * updating and deleting those rows. Most row keys are built from an orderId, a Number operationKey
 * and stepKey, and String lotId and serialId. The relative order of lotId and serialId changes
 * from method to method, so each call site must follow its own signature. Operation data is
 * cleared through three kinds of delete: four-key deletes, *Info deletes keyed by order and
 * operation, and InBatch deletes over ParameterHolder lists. For the serial operation row itself,
 * the caller first fills the list through prepareDeleteSerialOperationParameters and then passes
 * it to deleteSerialOperationInBatch. The interface holds no state, so any other ordering between
 * calls is up to the caller.
 */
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

	/**
	 * Keyed by orderId and operationIteration alone, with no operation or step key. The answer
	 * comes back as a String rather than a boolean, so callers must interpret the text the
	 * implementation returns.
	 */
	String selectOperationForcesSequentialSteps(
		final String orderId,
		final Number operationIteration);

	/**
	 * Returns a raw List. Its element type is whatever the implementation builds, so callers cast
	 * each element.
	 */
	List selectOperationNextOpenBuyoffControls(
		final String orderId,
		final Number operationKey,
		final String lotId,
		final String serialId);

	/**
	 * Takes the same four keys as selectOperationNextOpenBuyoffControls, but with serialId and
	 * lotId in swapped positions. Both are String, so a call copied from that method compiles and
	 * passes each id into the other's slot.
	 */
	List selectNextAvailableBuyoffsForParallelSteps(
		final String orderId,
		final Number operationKey,
		final String serialId,
		final String lotId);

	/**
	 * Takes only a serialId, with no order, operation or step key, so its arguments do not narrow
	 * the result to a single order.
	 */
	List selectInqueueActiveSerials(
		final String serialId);

	/**
	 * Keyed by serial and operation plus three data entry identifiers. All but operationKey are
	 * String, so the trailing three ids can be reordered without a compile error.
	 */
	boolean selectOperationDataCollectionExists(
		final String serialId,
		final Number operationKey,
		final String dataEntryId,
		final String dataEntryLevel,
		final String dataColName) ;

	/**
	 * At arity six this shares its name with a form whose third argument is a Number
	 * recheckSequence rather than a String. A null literal in the third position fits both forms,
	 * so it needs a cast.
	 */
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
		final String reason,
		final String nodeId,
		final String nodeType,
		final String alterationReason);

	/**
	 * Returns a raw Map, so key names and value types are a contract with the implementation that
	 * the compiler does not check.
	 */
	Map selectSerialOperationAndSerialDescriptionInformation(
		final String orderId,
		final Number operationKey,
		final Number stepKey,
		final String lotId,
		final String serialId);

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

	/**
	 * Keyed by the orderId, operationKey, stepKey, lotId, serialId tuple plus an includedFlag. The
	 * same tuple recurs in several checks that differ only in their trailing filter, so the method
	 * name is what tells them apart.
	 */
	boolean selectSerialOperationAndOperationDescriptionExists(
		final String orderId,
		final Number operationKey,
		final Number stepKey,
		final String lotId,
		final String serialId,
		final String includedFlag);

	/**
	 * The arguments resemble those of the seven-argument selectOperationKey that returns a Number,
	 * but in a different order and with excludedReason added. stepKey is the only Number here, at
	 * position seven, so reordering the String arguments between the two methods still compiles.
	 */
	boolean selectIsUnitExcludedInPredecessorOfDecisionNode(final String orderId,
															final String decisionNodeId,
															final String nodeType,
															final String lotId,
															final String serialId,
															final String excludedStatus,
															final Number stepKey,
															final String excludedReason);

	/**
	 * A String result lets the caller compare against status codes directly. Whether it can be
	 * null when nothing matches is left to the implementation.
	 */
	String selectSerialStatus(
			final String orderId,
			final String serialId,
			final String lotId);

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
	
	/**
	 * Uses the same five-key prefix as selectSerialOperationAndOperationDescriptionExists, with
	 * continuousFlowFlag as a sixth String. It returns rows instead of a boolean.
	 */
	List selectSerialOperationItemInformation(
			final String orderId, 
			final Number operationKey, 
			final Number stepKey,
			final String lotId,
			final String serialId,
			final String continuousFlowFlag);
	
	/**
	 * Its parameter types and names match selectOperationIteration exactly, including the trailing
	 * statusChangeReason. Swapping the two method names at a call site compiles, but this one
	 * returns a boolean and the other a Number.
	 */
	boolean selectSerialOperationAndOperationInformationExists(final String orderId,
																final Number operationKey,
																final Number stepKey,
																final String lotId,
																final String serialId,
																final String statusChangeReason);

	/**
	 * Same arity as the overload ending in movePendingFlag. The third argument's static type
	 * (Number here, String there) decides which one runs.
	 */
	boolean selectSerialOperationExists(final String orderId,
										final Number operationKey,
										final Number stepKey,
										final String lotId,
										final String serialId);
	
	/**
	 * Overloaded with a four-argument selectSerialOperationStatus keyed by serialId,
	 * assemblyLevel, refRevision and targetOrderVersion. The two differ in arity, so the argument
	 * count alone picks the form.
	 */
	String selectSerialOperationStatus(
			final String orderId, 
			final Number operationKey, 
			final Number stepKey,
			final String lotId, 
			final String serialId);
	
	/**
	 * Takes the same five names as the five-argument selectOperationKey, all String, but in a
	 * different order: orderId, nodeType, reason, alterationReason, nodeId. Arguments copied from
	 * a selectOperationKey call without reordering still compile.
	 */
	String selectNodeId(
			final String orderId,
			final String nodeType,
			final String reason,
			final String alterationReason,
			final String nodeId);

	/**
	 * Overloaded with selectOperationDescription(String, Number, Number). A null second argument
	 * fits both forms, so the call needs a cast to String or Number to compile.
	 */
	Map selectOperationDescription(
				final String orderId,
				final String orderVersion,
				final Number operationKey);

	/**
	 * Overloaded by arity with the five-argument selectOrderNodeExists, which takes operationKey,
	 * nodeType, lotId and serialId. This form names the node by orderVersion and a Number
	 * orderNodeKey instead.
	 */
	boolean selectOrderNodeExists(
			final String orderId, 
			final String orderVersion,
			final Number orderNodeKey);

	/**
	 * Maps an order, version and lot number to one serial id String. The declared type permits
	 * null when nothing matches.
	 */
	String selectSerialId(final String orderId,
						  final String orderVersion,
						  final String lotNumber);

	/**
	 * The six-argument selectSerialOperationExists, keyed by serialId, operationIteration and
	 * operationKey, then orderId, orderVersion and nodeId. It is the only form of that name with
	 * six arguments, so the count alone selects it.
	 */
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
	 * Overloaded with the five-parameter updateOrderNode that starts with alterFlag. The two differ
	 * only in the last argument (String decisionResults here, Number stepKey there), so calls
	 * resolve by its static type.
	 */
	int updateOrderNode(final String orderId, final String orderVersion, final String index, final Number decisionFlag, final String decisionResults);

	/**
	 * operationIteration comes before operationKey here. Both are Number, so passing them in
	 * operationKey-first order compiles and looks up the wrong iteration.
	 */
	Map selectSerialOperationAndLot(
				final String serialId,
				final Number operationIteration,
				final Number operationKey,
				final String sor,
				final String sov);

	/**
	 * Takes no lot or serial id, so the result cannot vary by unit. The String return lets the
	 * caller compare against flag values directly.
	 */
	String selectAutoCompleteFlag(
				final String orderId,
				final Number operationKey,
				final Number stepKey);

	/**
	 * The third parameter is named revisionCode but declared Number. Revision-like values
	 * elsewhere in this interface are usually String, so convert before calling.
	 */
	List selectOperationKeyByNodeType(
			final String orderId,
			final String orderVersion,
			final Number revisionCode);

    /**
     * Single-row form of the delete. The InBatch variant at 203 takes pre-built ParameterHolder
     * lists instead of individual keys.
     */
    int deleteSerialOperationDataCollections(
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

    /**
     * Returns a two-dimensional int array. Its shape is defined by the implementation's batch
     * execution, so callers should not assume it has one entry per holder.
     */
    int[][] deleteSerialOperationDataCollectionsInBatch(final List<ParameterHolder> parameterHolders);

	/**
	 * The *Info delete methods take only orderId and operationKey, with no serial or lot id,
	 * so they address a wider key than the four-argument deletes below.
	 */
	int deleteSerialOperationDataCollectionInfo(
			final String orderId,
			final Number operationKey);

	/**
	 * The *Info counterpart of deleteAsWorkedBom, without the serialId and lotId keys.
	 */
	int deleteAsWorkedBomInfo(
			final String orderId,
			final Number operationKey);

	/**
	 * The *Info counterpart of deleteSerialOperationItems, without serialId and lotId.
	 */
	int deleteSerialOperationItemsInfo(
			final String orderId,
			final Number operationKey);

	/**
	 * The *Info counterpart of deleteSerialOperationToolDataCollections, without serialId and
	 * lotId.
	 */
	int deleteSerialOperationToolDataCollectionsInfo(
			final String orderId,
			final Number operationKey);

	/**
	 * Despite InBatch in its name, this takes orderId and operationKey directly and returns a
	 * single int. It does not take a ParameterHolder list or return int[][] as the other InBatch
	 * deletes do.
	 */
	int deleteSerialOperationToolsInBatchInfo(
			final String orderId,
			final Number operationKey);

	/**
	 * The *Info counterpart of deleteSerialOperationBuyoffs, without serialId and lotId.
	 */
	int deleteSerialOperationBuyoffsInfo(
			final String orderId,
			final Number operationKey);

	/**
	 * The *Info counterpart of deleteSerialOperation. When a caller clears rows across several of
	 * these deletes, the caller sets the order, because the interface imposes none.
	 */
	int deleteSerialOperationInfo(
			final String orderId,
			final Number operationKey);

    /**
     * The delete methods from here to deleteSerialOperation come in pairs: a four-key form and an
     * InBatch form taking ParameterHolder lists. Keep the two forms of each pair in step when
     * changing the key columns.
     */
    int deleteSerialOperationItems(
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

    /**
     * Batch form of deleteSerialOperationItems over a caller-built ParameterHolder list. It
     * returns int[][] rather than a single count.
     */
    int[][] deleteSerialOperationItemsInBatch(final List<ParameterHolder> parameterHolders);

	/**
	 * Four-key form for the as-worked BOM. Like the other four-key deletes, serialId comes before
	 * lotId.
	 */
	int deleteAsWorkedBom(
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

    /**
     * Batch counterpart of deleteAsWorkedBom, taking ParameterHolder entries instead of individual
     * keys.
     */
    int[][] deleteAsWorkedBomInBatch(final List<ParameterHolder> parameterHolders);

	/**
	 * Four-key form for serial operation tool data collections, with serialId before lotId as in
	 * its siblings.
	 */
	int deleteSerialOperationToolDataCollections(
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

    /**
     * Batch counterpart of deleteSerialOperationToolDataCollections.
     */
    int[][] deleteSerialOperationToolDataCollectionsInBatch(final List<ParameterHolder> parameterHolders);

	/**
	 * Four-key form for serial operation tools.
	 */
	int deleteSerialOperationTools(
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

    /**
     * Batch counterpart of deleteSerialOperationTools.
     */
    int[][] deleteSerialOperationToolsInBatch(final List<ParameterHolder> parameterHolders);

	/**
	 * Four-key form for serial operation buyoffs.
	 */
	int deleteSerialOperationBuyoffs(
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

    /**
     * Batch counterpart of deleteSerialOperationBuyoffs. Like the others, it returns int[][].
     */
    int[][] deleteSerialOperationBuyoffsInBatch(final List<ParameterHolder> parameterHolders);

	/**
	 * Takes the same five keys as selectSerialOperationAndSerialDescriptionInformation, but with
	 * serialId before lotId where that method takes lotId first. Both are String, so a call copied
	 * between them without reordering compiles and passes the ids into each other's slots.
	 */
	Map selectSerialOperationInformation(
    		final String orderId,
    		final Number operationKey,
    		final Number stepKey,
    		final String serialId,
    		final String lotId);

	/**
	 * Its parameter names and types match updateOrderNode(alterFlag, userName, orderId,
	 * operationKey, stepKey) exactly, so the method name alone decides which update runs.
	 */
	int updateOrderNodeInformation(
    		final String alterFlag,
    		final String userName,
    		final String orderId,
    		final Number operationKey,
    		final Number stepKey);
	
	/**
	 * The single-row delete of the serial operation itself. Its InBatch counterpart is filled
	 * through prepareDeleteSerialOperationParameters.
	 */
	int deleteSerialOperation(
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

	/**
	 * Adds parameters to the caller's list rather than returning a new list. The caller owns the
	 * list and later passes it to deleteSerialOperationInBatch.
	 */
	void prepareDeleteSerialOperationParameters(
			final List<ParameterHolder> parameterHolders,
			final String orderId,
			final Number operationKey,
			final String serialId,
			final String lotId);

    /**
     * Consumes the list that prepareDeleteSerialOperationParameters fills, so the prepare calls
     * must come first. A list built for another InBatch delete has the same type and still
     * compiles here.
     */
    int[][] deleteSerialOperationInBatch(final List<ParameterHolder> parameterHolders);
	
	/**
	 * Overloaded by arity with the two-argument form that also filters by lot number.
	 */
	Map selectSerialDescription(final String orderId);

	/**
	 * The second parameter is serialNumber, a String like orderId, so swapping the two compiles.
	 */
	Map selectSerialDescription(final String orderId, final String serialNumber);

	/**
	 * The only selectOperationKey that takes Number orderVersion and Number sorderVersion. Most
	 * methods here pass orderVersion as a String, so callers holding a String version must convert
	 * it first.
	 */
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
	  * Overloaded by arity with the four- and six-argument updateActualStartDate, which take a
	  * leading Date actualStartDate.
	  */
	 int updateActualStartDate(
			 final String orderId,
			 final String lotId,
			 final String serialId);

	 /** Sets the unit's actual start date to the date given unless it has one. */
	 int updateActualStartDate(final Date actualStartDate, final String orderId, final String lotId, final String serialId);

	 /**
	  * Sets the unit's actual end date to the current date; no date is passed.
	  */
	 int updateActualEndDate(
			 final String orderId,
			 final String lotId,
			 final String serialId);

	 /**
	  * Keyed by serialId, operationIteration and operationKey. The two Number keys sit next to
	  * each other, so swapping them compiles.
	  */
	 String selectOperationOptionalFlag(
			 final String serialId,
			 final Number operationIteration,
			 final Number operationKey);

	 /**
	  * Keyed by orderId alone, so one String stands for the whole order. The declared type permits
	  * null.
	  */
	 String selectSerialNumber(
			final String orderId);

	 /**
	  * Overloaded by arity with selectLotNumber(orderId, lotId). Both forms return a String.
	  */
	 String selectLotNumber(
			 final String orderId);

	 /**
	  * Here the lot number comes second; in the three-argument selectSerialAndLotDescription it
	  * comes first. Both are String, so reordering between the overloads is not caught.
	  */
	 Map selectSerialAndLotDescription(
			 	final String orderId,
			 	final String lotNumber);
	 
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
             final String orderId,
             final String serialId,
             final String lotId);

     /**
      * Overloaded by parameter types with the form at 374. Both take two arguments, and the
      * Number-versus-String second argument picks the overload.
      */
     int selectTotalOrderLinkAndOrderNode(
				final String orderId,
				final Number operationKey);

	 /**
	  * Takes the same three keys as selectOperationOptionalFlag, in the same order: serialId,
	  * operationIteration, operationKey.
	  */
	 String selectStatusChangeNotes(final String serialId, final Number operationIteration, final Number operationKey);

	 /**
	  * Overloaded with the four-argument updateOperationDescription, which has no userName. The
	  * parameter count decides which runs.
	  */
	 int updateOperationDescription(final String statusChangeNotes,
									final String userName,
									final String orderId,
									final Number  operationKey,
									final Number stepKey);

	 /**
	  * selectTotalOrderLinkAndOrderNode(orderId, nodeId) takes the same arguments but returns an
	  * int instead of these rows.
	  */
	 List selectOrderLinkAndOrderNodeDescription(
			 	final String orderId,
				final String nodeId);

	 /**
	  * Overloads of this name are told apart by the static type of the second argument. A null
	  * nodeId literal matches both forms and needs a String cast.
	  */
	 int selectTotalOrderLinkAndOrderNode(
				final String orderId,
				final String nodeId);

	 /**
	  * Unlike the other five-argument form, this has no stepKey and ends with movePendingFlag.
	  */
	 boolean selectSerialOperationExists(
		final String orderId,
		final Number operationKey,
		final String lotId,
		final String serialId,
		final String movePendingFlag);

	 /**
	  * Returns a Number rather than an int, so the result may be null. Unboxing it without a check
	  * can throw NullPointerException.
	  */
	 Number selectOperationIteration(
			 final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String lotId,
			 final String serialId,
			 final String statusChangeReason);

	 /**
	  * Seven positional arguments: three Number and four String, not grouped together. Keep the
	  * order exactly as declared.
	  */
	 int updateSerialOperation(final Number operationIteration,
							   final String userName,
							   final String orderId,
							   final Number operationKey,
							   final Number stepKey,
							   final String lotId,
							   final String serialId);

	 /**
	  * This form has the same first argument, statusChangeNotes, as the five-argument overload.
	  * Dropping userName from a call therefore switches to this form instead of failing to
	  * compile.
	  */
	 int updateOperationDescription(final String statusChangeNotes,
									final String orderId,
									final Number operationKey,
									final Number stepKey);

	 /**
	  * Shares its full parameter list with the five-argument updateOrderNodeInformation that takes
	  * Number keys. Renaming either method can silently redirect calls to the other.
	  */
	 int updateOrderNode(final String alterFlag,
						 final String userName,
						 final String orderId,
						 final Number operationKey,
						 final Number stepKey);

	 /**
	  * completeQuantity and oldCompleteQuantity are both Number, at the first and last positions,
	  * so swapping them compiles.
	  */
	 int updateOrderDescription(
			 final Number completeQuantity,
			 final String userName,
			 final String orderId,
			 final Number oldCompleteQuantity);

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

	 /**
	  * Returns a List of node ids for an order version and routing, where selectNodeId returns a
	  * single String.
	  */
	 List selectNodeIdFromOrderNode(
			 final String orderId,
			 final String orderVersion,
			 final String routingId);

	 /**
	  * selectOrderLinkAndNodeExists takes the first three of these arguments in the same order,
	  * but without nodeType.
	  */
	 boolean selectOrderNodeAndOrderLinkExists(
			 final String orderId,
			 final String nodeId,
			 final String alterFlag,
			 final String nodeType);

	 /**
	  * Overloaded with the five-argument updateOrderNodeInformation at 280. Here every argument is
	  * a String, while the other takes Number iteration and key in its last two positions.
	  */
	 int updateOrderNodeInformation(
			 final String alterFlag,
			 final String userName,
			 final String orderId,
			 final String nodeId,
			 final String nodeType);

	 /**
	  * The one-argument selectLotId is keyed by lotNumber. The two-argument form takes orderId and
	  * serialId instead.
	  */
	 String selectLotId(
			 final String lotNumber);

	 /**
	  * Keyed by orderId and orderVersion and returns a single String. The declared type permits
	  * null.
	  */
	 String selectLotIdByLotNumber(
			 final String orderId,
			 final String orderVersion);

	 /**
	  * Keyed by order, operation and step without a lot or serial id. selectSerialOperationStatus
	  * takes these same keys plus lotId and serialId.
	  */
	 String selectOperationStatus(
			 final String orderId,
			 final Number operationKey,
			 final Number stepKey);

	 /**
	  * nodeType sits between orderId and the Number operationKey. selectOrderNodeInformation takes
	  * similar names in a different order, with nodeId added.
	  */
	 Map selectOrderNodeDescription(
			 final String orderId,
			 final String nodeType,
			 final Number operationKey);

	 /**
	  * operationIteration is the only Number, in third position. orderId comes last here, unlike
	  * most methods in this interface.
	  */
	 int updateOrderNodeDescription(
			 final String nodeId,
			 final String routingId,
			 final Number operationIteration,
			 final String orderId);

	 /**
	  * This is the only updateOrderDescription overload with a Date, in second position. The other
	  * forms take four arguments starting with a Number, or two arguments.
	  */
	 int updateOrderDescription(
			final String userId,
			final Date actualTime,
			final String comments,
			final String serialId,
			final String lotId);

	/**
	 * Keyed by orderId, lotId and serialId with no operation key, plus optionalFlag as the fourth
	 * String.
	 */
	boolean selectOperatonKeyExists(
			final String orderId,
			final String lotId,
			final String serialId,
			final String optionalFlag);

	/**
	 * Returns a Number, so an absent quantity can surface as null rather than zero. Guard before
	 * unboxing.
	 */
	Number selectLotQuantity(
			final String lotId,
			final String orderId,
			final String orderVersion);

	/**
	 * Both arguments are String, so orderId and lotId can be swapped without a compile error.
	 */
	String selectLotNumber(
			final String orderId,
			final String lotId);

	/**
	 * Keyed only by orderId and stopType. selectHoldSerialExists adds serialId and lotId but
	 * returns a List instead of a boolean.
	 */
	boolean selectHoldExists(
			final String orderId,
			final String stopType);

	/**
	 * Despite the Exists suffix, this returns a raw List rather than a boolean, so the caller
	 * inspects the list itself.
	 */
	List selectHoldSerialExists(
			final String orderId,
			final String serialId,
			final String lotId,
			final String stopType);

	/**
	 * Overloaded with the three-argument updateDiscrepancyItem(String, String, Number). Here
	 * newStatus, oldStatus and unitStatus are all String, so the compiler does not check their
	 * order.
	 */
	int updateDiscrepancyItem(
			final String newStatus,
			final String userName,
			final String orderId,
			final String oldStatus,
			final String unitStatus);

	/**
	 * Three String arguments come before the Number operationKey, so orderId, nodeId and nodeType
	 * can be reordered without a compile error.
	 */
	List selectOrderNodeInformation(
			final String orderId,
			final String nodeId,
			final String nodeType,
			final Number operationKey);
	
	/**
	 * This overload returns void, unlike the Map form at 314. Callers get no data back from it.
	 */
	void selectSerialOperation(
            final String orderId,
            final Number operationKey,
            final String lotId,
            final String serialId);
	
	/**
	 * The five-argument selectOrderNodeExists. lotId and serialId close the list, in that order.
	 */
	boolean selectOrderNodeExists(final String orderId,
								  final Number operationKey,
								  final String nodeType,
								  final String lotId,
								  final String serialId);

	/**
	 * One of four selectSerialOperationDataCollectionExists overloads, with two, three, four and
	 * five arguments. This four-argument form takes a Number operationKey second.
	 */
	boolean selectSerialOperationDataCollectionExists(final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);
	
	/**
	 * Has the same parameter list as the four-argument selectSerialOperationDataCollectionExists
	 * and selectAsWorkedBomExists. At a call site only the name tells the three checks apart.
	 */
	boolean selectSerialOperationToolDataCollectionExists(final String serialId,
            final Number operationKey,
            final String orderId,
            final String orderVersion);	

	/**
	 * Overloaded with selectAsWorkedBomExists(String, String, String, String). A null second
	 * argument fits both forms and needs a cast.
	 */
	boolean selectAsWorkedBomExists(
			final String serialId,
			final Number operationKey,
			final String orderId,
			final String orderVersion);

	 /**
	  * The five-argument selectSerialOperationBuyoffExists. Other overloads take six arguments
	  * (one form), seven (three forms) and eight (two forms).
	  */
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

	 /**
	  * Differs from the other seven-argument selectOperationKey in the fifth and sixth positions:
	  * Number stepKey then String excludedStatus here, String sorderId then Number orderRevision
	  * there. A call with null literals at both positions is ambiguous without a cast.
	  */
	 Number selectOperationKey(
            final String orderId,
            final String decisionNodeId,
            final String lotId,
            final String serialId,
            final Number stepKey,
            final String excludedStatus,
            final Number operationKey);

	 /**
	  * The three-argument form adds orderVersion. Like the two-argument form, it returns a raw
	  * Map.
	  */
	 Map selectSerialAndLotDescription(
            final String lotNumber,
            final String orderId,
            final String orderVersion);

	 /**
	  * Keyed by serialId, lotId and itemId. selectAsWorkedItemInformation takes the same three ids
	  * in the order itemId, serialId, lotId.
	  */
	 Map selectAsWorkedItem(
            final String serialId,
            final String lotId,
            final String itemId);

	 /**
	  * The two-argument selectOrderId. Other overloads add excludedOrderId, or take order, item
	  * and node keys with Number iteration values.
	  */
	 List selectOrderId(
            final String lotId,
            final String serialId);

	 /**
	  * orderId comes first, then lotId and serialId. That is a different order from the
	  * serialId-then-lotId keys of the four-key deletes.
	  */
	 boolean isUnitActiveInWorkOrder(
            final String orderId,
            final String lotId,
            final String serialId);

	 /**
	  * excludedOrderId is a String like lotId and serialId, so it can land in the wrong slot
	  * without a compile error.
	  */
	 List selectOrderId(
            final String lotId,
            final String serialId,
            final String excludedOrderId);
	 
	 /**
	  * Overloaded by arity with the one-argument selectOrderInfo(orderId). Both return a raw List.
	  */
	 List selectOrderInfo(String lotId, String serialId);
	 
	 /**
	  * Returns a Map rather than a single id, so callers read the value out of the map by key.
	  */
	 Map selectManufacturingOrderId(
            final String lotId,
            final String serialId);

	 /**
	  * targetOrderVersion comes before targetOrderId here. All three arguments are String, so a
	  * call written id-first compiles and swaps them.
	  */
	 Map selectSerialAndLotInformation(
            final String targetOrderVersion,
            final String targetOrderId,
            final String lotNumber);

	 /**
	  * Reads a status String for serialId, orderId and orderVersion. It is a separate method from
	  * selectSerialStatus, which takes orderId, serialId and lotId.
	  */
	 String selectSerialStatusFromSerialDescriptionHistory(final String serialId,
														   final String orderId,
														   final String orderVersion);

	 /**
	  * updateSerialDescription has many overloads, with argument counts of 5, 6, 7, 8 and more. At
	  * arity seven, the form at 621 and the form at 418 differ only in their first argument being
	  * String or Date.
	  */
	 int updateSerialDescription(
            final String userName,
            final String statusChangeReason,
            final Date startDate,
            final String statusChangeNotes,
            final String lotId,
            final String serialId,
            final String status,
            final String orderId);

	 /**
	  * actualEndDate is declared String here, not Date, so the caller passes the date as text.
	  */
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

	 /**
	  * Takes two String arguments and no order id.
	  */
	 int updateRelevantOrderQuantity(
            final String targetPartNumber,
            final String assignedComputerPart
	 );

	 /**
	  * Takes the same first two arguments as updateRelevantOrderQuantity, plus revisionCode.
	  */
	 int updateRelevantLotQuantity(
            final String targetPartNumber,
            final String assignedComputerPart,
            final String revisionCode);
	 
	 /**
	  * Returns a single raw Map keyed by itemId, serialId and lotId.
	  * selectAsWorkedItemInformationByItemId returns a List and is keyed by serial and lot numbers
	  * instead of ids.
	  */
	 Map selectAsWorkedItemInformation(
                 final String itemId,
                 final String serialId,
                 final String lotId);

	 /**
	  * All four arguments are String, with componentPartNumber first and orderVersion last.
	  */
	 List selectAsWorkedBomInformationByAssignedItemId(
                final String componentPartNumber,
                final String serialId,
                final String orderId,
                final String orderVersion);

	 /**
	  * Three String keys: order, version, lot number.
	  */
	 List selectSerialAndOrderDetails(
                final String orderId,
                final String orderVersion,
                final String lotNumber);

	 /**
	  * Its parameter types and names match the six-argument selectSerialOperationExists, which
	  * returns a boolean. This method returns rows.
	  */
	 List selectSerialOperationAndOperationDescriptionInformation(
	             final String serialId,
	             final Number operationIteration,
	             final Number operationKey,
	             final String targetOrderId,
	             final String targetOrderVersion,
	             final String targetNodeId);
	 
	 /**
	  * The three-argument form. The four-argument overload adds serialId at the end.
	  */
	 List selectOrderAndSerialDescriptionAndAsWorkedItemInformation(
                final String targetPartNumber,
                final String assignedMasterParts,
                final String assignedComputerMasterParts);

	 /**
	  * Adding serialId selects this overload by arity. Both forms return a raw List.
	  */
	 List selectOrderAndSerialDescriptionAndAsWorkedItemInformation(
               final String targetPartNumber,
               final String assignedMasterParts,
               final String assignedComputerMasterParts,
               final String serialId);

	 /**
	  * Takes serialId, Number operationIteration, orderId and orderVersoin. The one-, four-, five-
	  * and six-argument selectOperationKey forms return a List, while the three- and
	  * seven-argument forms return a Number.
	  */
	 List selectOperationKey(
	        	final String serialId,
	        	final Number operationIteration,
	        	final String orderId,
	        	final String orderVersoin);

	 /**
	  * Takes the same three arguments as the three-argument
	  * selectOrderAndSerialDescriptionAndAsWorkedItemInformation, but returns a boolean instead of
	  * rows.
	  */
	 boolean selectOrderAndSerialDescriptionExists(
               final String targetPartNumber,
               final String assignedMasterParts,
               final String assignedComputerMasterParts);

   /**
    * The two Number arguments sit between String arguments. Pass operationKey and
    * stepKey in the declared order.
    */
   public int updateActualInQueueDate(
           final String orderId,
           final Number operationKey,
           final Number stepKey,
           final String lotId,
		   final String serialId);
   
   /**
    * Overloaded with the three-String form and the five-argument form. This one adds a leading
    * Date actualEndDate to the five-argument form.
    */
   public int updateActualEndDate(
           final Date actualEndDate,
           final String orderId,
           final Number operationKey,
           final Number stepKey,
           final String lotId,
		   final String serialId);

   /**
    * The three freeTextField values sit between orderId and serialId. All five arguments are
    * String, so their order is unchecked.
    */
   public List selectSerialIdAndLotIdFromSerialDescription(final String orderId,
           final String freeTextField1,
           final String freeTextField2,
           final String freeTextField3,
           final String serialId);
   
   /**
    * Takes orderId and newOrderVersion. Like the five-argument
    * selectSerialIdAndLotIdFromSerialDescription, it returns a List.
    */
   public List selectSerialIdAndLotIdFromSerialOperation(final String orderId,
		                                                 final String newOrderVersion);
   
   /**
    * Returns a primitive int, so an implementation cannot report "no row" as null here.
    */
   public int selectMaximumHoldLevel(final String holdNumber,
          final String holdDate,
          final String holdStatus);

   /**
    * The six-String updateSerialDescription. Because a five-String form also exists, adding or
    * dropping one argument switches overloads instead of failing to compile.
    */
   public int updateSerialDescription(final String sequenceNumber,
          final String serialIdOrLotSequenceNumber,
          final String holdPriority,
          final String serialId,
          final String serialStatus,
          final String orderId);

   /**
    * serialId comes second and orderId third here. In the six-argument form serialId is fourth and
    * orderId last.
    */
   public int updateSerialDescription(final String maximumHoldLevel,
          final String serialId,
          final String orderId,
          final String serialStatus,
          final String holdId);

   /**
    * lotId comes before serialId here, both as String.
    */
   public int updateSerialHoldStatusForIncompleteSerial(final String holdStatus,
          final String orderId,
          final String lotId,
          final String serialId);

   /**
    * One-argument counterpart of selectMaximumHoldLevel, keyed by holdNumber only. It also returns
    * a primitive int.
    */
   public int selectMaximumHoldLevelAll(final String holdNumber);
			 
   /**
    * Same name as the List-returning form at 710. This two-argument overload returns a single Map.
    */
   public Map selectSerialIdAndLotIdFromSerialDescription(final String orderId,
             final String serialNumber);

   /**
    * Takes forty positional arguments, mostly String, with Number and Date groups in the middle.
    * Type checks catch a misplaced group but not a swap within a group of the same type.
    */
   public void insertSerialHolds(final String holdId,
           final String orderId,
           final String lotId,
           final String serialId,
           final String userName,
           final String unused6,
           final String unused7,
           final String unused8,
           final String unused9,
           final String unused10,
           final String unused11,
           final String unused12,
           final String unused13,
           final String unused14,
           final String unused15,
           final String unused16,
           final String unused17,
           final String unused18,
           final String unused19,
           final String unused20,
           final Number unused21,
           final Number unused22,
           final Number unused23,
           final Number unused24,
           final Number unused25,
           final Date unused26,
           final Date unused27,
           final Date unused28,
           final Date unused29,
           final Date unused30,
           final String unused31,
           final String unused32,
           final String unused33,
           final String unused34,
           final String unused35,
           final String unused36,
           final String unused37,
           final String unused38,
           final String unused39,
           final String unused40);
   
	/**
	 * Returns a single raw Map for an order and version. selectSerialIdLotId takes one order id
	 * and returns a List.
	 */
	public Map selectSerialIdAndLotId(final String orderId,
                               final String orderVersion);

	/**
	 * holdNumber is a Number here, while selectMaximumHoldLevel and selectMaximumHoldLevelAll take
	 * holdNumber as a String.
	 */
	public List selectHoldInformation(final String serialId,
            final Number holdNumber,
            final String orderId,
            final String orderVersion,
            final String holdId);

	 /**
	  * Takes one order id and returns a raw List. The similarly named selectSerialIdAndLotId takes
	  * two arguments and returns a Map.
	  */
	 public List selectSerialIdLotId(final String currentOrderId);
	 
	 /**
	  * Six String arguments, so each must be placed by its declared position.
	  */
	 List selectDiscrepancyItemSerialInformation(final String targetPartNumber, 
                 final String targetKey,
                 final String targetNodeId,
                 final String assignedMasterParts, 
                 final String assignedComputerPart,
                 final String targetRevisionCode);
	 
	 /**
	  * Two String arguments, returning a raw Map.
	  */
	 public Map selectItemDescription( final String returnTo,
            final String assignedComputerPart);

	/**
	 * This overload of selectOperationKey returns a single Number and takes a part number, a key
	 * and a quantity.
	 */
	public Number selectOperationKey(final String targetPartNumber,
                              final String targetKey,
                              final Number componentPartQuantity);

	/**
	 * Keyed by a unit-of-measure string. The flag comes back as a String, not a boolean.
	 */
	public String selectIntegerFlag(final String uom);
	 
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

	/**
	 * Eleven arguments, with Number values at positions two, three and ten. Its list is unrelated
	 * to insertSerialOperationItem despite the similar name.
	 */
	public void bulkInsertSerialOperationItem(final String orderId,
                                    final Number operationKey,
                                    final Number stepKey,
                                    final String referenceDesignator,
                                    final String userName,
                                    final String partNumber,
                                    final String partChange,
                                    final String itemStatus,
                                    final String plannedItemId,
                                    final Number operationIteration,
                                    final String partDataCollectionId);

	/**
	 * Shares the deleteSerialOperationItem name with the four-argument form at 1114, whose
	 * arguments mix Number and String.
	 */
	public int deleteSerialOperationItem(final String orderId,
                                  final String serialId,
                                  final String lotId);

	/**
	 * The delete/deleteAll pairs from here to deleteAllSerialHold each take three String
	 * arguments. A call routed to the wrong member of a pair still compiles.
	 */
	public int deleteAllSerialOperationItem(final String orderId,
                                       final String serialIdList,
                                       final String lotId);

	/**
	 * The single-serial form. Its deleteAll counterpart takes the same types, with a String
	 * serialIdList in the second slot.
	 */
	public int deleteSerialOperationToolDataCollection(final String orderId,
                                              final String serialId,
                                              final String lotId);

	/**
	 * serialIdList is a single String, not a java.util.List. How several ids are packed into it is
	 * left to the implementation.
	 */
	public int deleteAllSerialOperationToolDataCollection(final String orderId,
                                           	  final String serialIdList,
                                           	  final String lotId);

	/**
	 * The single-serial delete for tools, keyed by orderId, serialId and lotId.
	 */
	public int deleteSerialOperationTool(final String orderId,
                                  final String serialId,
                                  final String lotId);

	/**
	 * The deleteAll form for tools. Passing a single id here compiles, because the list is also a
	 * String.
	 */
	public int deleteAllSerialOperationTool(final String orderId,
                                           final String serialIdList,
                                           final String lotId);

	/**
	 * The single-serial delete for data collections.
	 */
	public int deleteSerialOperationDataCollection(final String orderId,
                                          final String serialId,
                                          final String lotId);

	/**
	 * The deleteAll form for data collections.
	 */
	public int deleteAllSerialOperationDataCollection( final String orderId,
                                              	final String serialIdList,
                                               	final String lotId);

	/**
	 * The single-serial delete for buyoffs.
	 */
	public int deleteSerialOperationBuyoff(final String orderId,
                                           final String serialId,
                                           final String lotId);

	/**
	 * The deleteAll form for buyoffs.
	 */
	public int deleteAllSerialOperationBuyoff(final String orderId,
                                              final String serialIdList,
                                              final String lotId);

	/**
	 * The three-String deleteSerialOperation. The four-key form takes a Number operationKey
	 * second, so arity picks between them.
	 */
	public int deleteSerialOperation(final String orderId,
                                     final String serialId,
                                     final String lotId);

	/**
	 * The deleteAll form for the serial operation rows themselves.
	 */
	public int deleteAllSerialOperation(final String orderId,
                                        final String serialIdList,
                                        final String lotId);

	/**
	 * The single-serial delete for holds.
	 */
	public int deleteSerialHold(final String orderId,
                                final String serialId,
                                final String lotId);

	/**
	 * The deleteAll form for holds, closing this group of pairs.
	 */
	public int deleteAllSerialHold(final String orderId,
                                  final String serialIdList,
                                  final String lotId);

	/**
	 * Takes serialId and orderVersion but no orderId.
	 */
	boolean selectSerialDescriptionExistsForHoldStatus(final String serialId,
													   final String orderVersion);

	/**
	 * Has the same parameters as selectSerialDescriptionExistsForHoldStatus, so only the name
	 * tells them apart.
	 */
	boolean selectSerialDescriptionExistsForSerialStatus(final String serialId,
													   final String orderVersion);

	/**
	 * The one-argument form. The three-argument overload adds orderVersion and serialId.
	 */
	boolean selectDiscrepancyItemExists(final String orderId);

	/**
	 * Returns a boolean keyed by orderId alone.
	 */
	boolean selectDiscrepancyItemIsSerial(final String orderId);

	/**
	 * Returns a single Map for the order. selectUnitInformation and selectLotSerialInformation
	 * take the same one-argument key and return Lists.
	 */
	Map selectLotInformation(final String orderId);

	/**
	 * One orderId in, a raw List out.
	 */
	List selectUnitInformation(final String orderId);

	/**
	 * Same signature as selectUnitInformation, so only the name differs.
	 */
	List selectLotSerialInformation(final String orderId);

	/**
	 * The three-argument form. The two-argument overload drops lotNumber.
	 */
	Map selectLotInformationForAsWorkedItem(final String partNumber,
											final String serialNumber,
											final String lotNumber);

	/**
	 * The two-argument overload, keyed by partNumber and serialNumber.
	 */
	Map selectLotInformationForAsWorkedItem(final String partNumber,
											final String serialNumber);

	/**
	 * lotQuantity is the only Number, in last position. lotNumber and newLotNumber are adjacent
	 * Strings, so swapping them compiles.
	 */
	int updateAsWorkedItemInformation(final String partNumber,
									  final String serialNumber,
									  final String lotNumber,
									  final String newLotNumber,
									  final String orderId,
									  final String orderType,
									  final Number lotQuantity);

	/**
	 * Takes no arguments. Each call's result is produced by the implementation, and this contract
	 * says nothing about uniqueness across calls.
	 */
	String selectNextSerialSequence();

	/**
	 * Overloaded by arity with the seven-argument insertLotDescription at 1390.
	 */
	void insertLotDescription(final String orderId,
							  final String lotId,
							  final String lotNumber,
							  final String userName,
							  final Number lotQuantity);

	/**
	 * Has the same parameter list as the three-argument selectLotInformationForAsWorkedItem; only
	 * the name differs.
	 */
	Map selectAsWorkedItemDetails(final String partNumber,
								  final String serialNumber,
								  final String lotNumber);

	/**
	 * The two-argument form, matching the two-argument selectLotInformationForAsWorkedItem.
	 */
	Map selectAsWorkedItemDetails(final String partNumber,
								  final String serialNumber);

	/**
	 * The three-argument selectSerialDescriptionExists. Other forms take lotId and serialId, or
	 * four unrelated String fields.
	 */
	boolean selectSerialDescriptionExists(final String orderId,
										  final String lotId,
										  final String serialId);

	/**
	 * Overloaded with the four-argument insertSerialDescription at 1136. Both are void, so
	 * failures can only surface as exceptions.
	 */
	void insertSerialDescription(final String orderId,
								 final String lotId,
								 final String serialId,
								 final String userName,
								 final String serialNumber,
								 final String serialStatus,
								 final String uidEntryName,
								 final String uidItemFlag,
								 final String itemId,
								 final String uidLabel,
								 final String lotNumber);

	/**
	 * Returns a List of keys for an order, filtered by autoExcludeFlag and a Number stepKey.
	 */
	List selectOperationKeyList(final String orderId,
								final String autoExcludeFlag,
								final Number stepKey);

	/**
	 * Eleven arguments. insertSerialOperation takes the same list with a Date statusDate inserted
	 * before statusChangeReason.
	 */
	void insertSerialOperationDescription(final String orderId,
										  final Number operationKey,
										  final Number stepKey,
										  final String lotId,
										  final String serialId,
										  final String userName,
										  final String serialOperationStatus,
										  final String statusChangeReason,
										  final Number operationIteration,
										  final Number operationExecutionCount,
										  final Number operationUrc);

	/**
	 * Overloaded by arity with the one-argument selectSerialDescriptionCount at 1242. Both return
	 * a Number that may be null.
	 */
	Number selectSerialDescriptionCount(final String orderId,
										final String lotId);

	/**
	 * Takes orderId and a Number lotQuantity, with no lotId, unlike updateLotQuantity.
	 */
	int updateLotDescription(final String orderId,
							 final Number lotQuantity);

	/**
	 * The one-argument selectTotalLotQuantity. The two-argument form takes targetKey and
	 * targetRevisionCode.
	 */
	Number selectTotalLotQuantity(final String assignedSmta);

	/**
	 * The two-argument updateOrderDescription, with a Number first and a String second.
	 */
	int updateOrderDescription(final Number useableQuantity,
							   final String freeTextField1);

	/**
	 * Two String keys: targetNodeId, then targetRoutingId.
	 */
	boolean selectSerialOperationBuyoffInformationExists(final String targetNodeId,
														 final String targetRoutingId);

	/**
	 * The two-String form. The six- and seven-argument forms take Number keys.
	 */
	boolean selectSerialOperationItemsExists(final String componentPartNumber,
										 final String assignedMasterParts);

	/**
	 * The three-String selectSerialOperationToolExists. Its six- and nine-argument forms take a
	 * Number second.
	 */
	boolean selectSerialOperationToolExists(final String toolPartNumber,
											final String assignedMasterParts,
											final String targetPartNumber);

	/**
	 * The two-String form. It shares parameter names with the two-argument
	 * selectSerialOperationItemsExists.
	 */
	boolean selectSerialOperationDataCollectionExists(final String componentPartNumber,
										 		final String assignedMasterParts);

	/**
	 * The one-argument form returns a List. The two-argument form with unitNumber returns a Map.
	 */
	List selectSerialLotInformation(final String orderId);

	/**
	 * Keyed by orderId and orderVersion. The declared type permits null.
	 */
	String selectItemId(final String orderId,
						final String orderVersion);

	/**
	 * The four-argument form returns a Map. The two-argument selectOperationItemInformation
	 * returns a List.
	 */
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

	/**
	 * Keyed by planId. selectEffectivityFrom takes the same planId and returns a Map.
	 */
	String selectEffectivityType(final String planId);

	/**
	 * partNumber, orderType, serialNumber: the same list as selectMfgOrderId, which returns a
	 * String instead of a boolean.
	 */
	boolean selectOrderDescriptionExistsForSerialNumber(final String partNumber,
														final String orderType,
														final String serialNumber);

	/**
	 * The only method in this stretch with a parameterized return type, List<Map<String, Object>>.
	 * Its values still need casts to their concrete types.
	 */
	List<Map<String, Object>> selectSerialNumberIfAlreadyExists(final String serialId,
																final String targetOrderId,
																final String statusParameter);
	
	/**
	 * A boolean keyed by serialId, targetKey and orderVersion.
	 */
	boolean selectOrderDescriptionExistsForSerial(final String serialId,
												final String targetKey,
												final String orderVersion);

	/**
	 * Returns a raw Map for serialId and a Number operationIteration.
	 */
	Map selectSerialOperStatusCount(final String serialId,
									final Number operationIteration);

	/**
	 * lotNumber comes first here, with orderId second and partNumber third.
	 */
	boolean selectOrderDescriptionExistsForLotNumber(final String lotNumber,
													 final String orderId,
													 final String partNumber);

	/**
	 * The supplemental check takes serialId, targetOrderId and statusCode.
	 */
	boolean selectOrderDescriptionExistsForSerialNumberForSupplemental(final String serialId,
													final String targetOrderId,
													final String statusCode);

	/**
	 * The lot-number counterpart of the supplemental serial check, taking targetKey in the middle.
	 */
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
	
	/**
	 * A single-argument lookup keyed by targetOrderVersion.
	 */
	Map selectOrderInformation(final String targetOrderVersion);

	/**
	 * Has the same parameter types as the four-argument deleteSerialOperationItem, (String,
	 * Number, Number, String). Renaming one of them lets calls compile against the other.
	 */
	int deleteOperationItem(final String componentPartKey,
                                       final Number componentPartsSequential,
                                       final Number componentCollectedQuantity,
									   final String componentPartNumber);
	
	/**
	 * The three-argument form returns a String. selectOperationNumber(orderId, orderVersion)
	 * returns a List.
	 */
	String selectOperationNumber(final String orderId,
								 final Number operationKey,
								 final Number stepKey);

	/**
	 * Returns a Number, so the declared type permits null. Guard before unboxing.
	 */
	Number selectPlannedItemQuantity(final String serialId,
									 final Number operationIteration,
									 final Number operationKey,
									 final String targetNodeInProgress,
									 final String tcdsCorrectiveActionId);

	/**
	 * The four-String insertSerialDescription. The eleven-argument form starts with orderId, lotId
	 * and serialId.
	 */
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

	/**
	 * The five-String form. Other updateSerialOperationBuyoff overloads take eight, nine and ten
	 * arguments.
	 */
	int updateSerialOperationBuyoff(final String jointQtn,
									final String lotItemId,
									final String changeSeq,
									final String componentPartNumber,
									final String assignedMasterParts);

	/**
	 * Has the same parameter list as the five-String updateSerialOperationBuyoff.
	 */
	int updateSerialOperationDataCollection(final String jointQtn,
												  final String lotItemId,
												  final String changeSeq,
												  final String componentPartNumber,
												  final String assignedMasterParts);

	/**
	 * The four-String form. The two eight-argument overloads differ at the fifth argument: a
	 * Number stepKey in one, a String bodyParts in the other.
	 */
	int updateSerialOperationItems(final String jointQtn,
										 final String lotItemId,
										 final String changeSeq,
										 final String componentPartNumber);

	/**
	 * The four-String form. The eight-argument insertSerialOperationTool starts with orderId and a
	 * Number operationKey.
	 */
	void insertSerialOperationTool(final String referenceNumber,
								   final String itemId,
								   final String targetComponentPart,
								   final String targetKey);

	/**
	 * Takes the same four-String list (jointQtn, lotItemId, changeSeq, componentPartNumber) as
	 * updateSerialOperationItems.
	 */
	int updateSerialOperationToolDataCollection(final String jointQtn,
												final String lotItemId,
												final String changeSeq,
												final String componentPartNumber);

	/**
	 * One of the *History updates with the four-String jointQtn, lotItemId, changeSeq,
	 * componentPartNumber list.
	 */
	int updateSerialDescriptionHistory(final String jointQtn,
										 final String lotItemId,
										 final String changeSeq,
										 final String componentPartNumber);

	/**
	 * Same four-String list as the other *History updates.
	 */
	int updateSerialOperationToolDataCollectionHistory(final String jointQtn,
											final String lotItemId,
											final String changeSeq,
											final String componentPartNumber);

	/**
	 * Same four-String list. Only the method name selects the buyoff history.
	 */
	int updateSerialOperationBuyoffHistory(final String jointQtn,
										   final String lotItemId,
										   final String changeSeq,
										   final String componentPartNumber);

	/**
	 * Same four-String list, for data collection history.
	 */
	int updateSerialOperationDataCollectionHistory(final String jointQtn,
										   		   final String lotItemId,
										           final String changeSeq,
										           final String componentPartNumber);

	/**
	 * Same four-String list, for item history.
	 */
	int updateSerialOperationItemsHistory(final String jointQtn,
									   	  final String lotItemId,
									      final String changeSeq,
									      final String componentPartNumber);

	/**
	 * Same four-String list, for tool history.
	 */
	int updateSerialOperationToolHistory(final String jointQtn,
									   	 final String lotItemId,
									     final String changeSeq,
									     final String componentPartNumber);

	/**
	 * Same four-String list, for serial operation history.
	 */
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

	/**
	 * The three-argument form. A two-argument overload takes refdesCompleteZn and logId.
	 */
	boolean selectSerialHoldExists(final String orderId,
								   final String orderVersion,
								   final String holdId);

	/**
	 * The three-argument form. The two-argument deleteSerialDescription takes orderId and
	 * serialId.
	 */
	int deleteSerialDescription(final String orderId,
								final String orderVersion,
								final String assignedMasterParts);

	/**
	 * This overload of selectSerialNumber returns a List, while the others return a String.
	 */
	List selectSerialNumber(final String lotNumber,
							final Number targetComponentPartsSequential);

	/**
	 * Keyed by lotNumber alone.
	 */
	List selectOrderSerialNumber(final String lotNumber);

	/**
	 * Returns a boolean for an order.
	 */
	boolean selectLotDescriptionExists(final String orderId);

	/**
	 * Returns a Number, which may be null. Guard before unboxing.
	 */
	Number selectLotQuantitySum(final String orderId);

	/**
	 * The one-argument form of selectSerialDescriptionCount.
	 */
	Number selectSerialDescriptionCount(final String orderId);

	/**
	 * itemId comes first, then serialNumber.
	 */
	List selectWorkedItemInformation(final String itemId,
									final String serialNumber);

	/**
	 * The five-argument updateAsWorkedItem, with a Number second. The six-argument form is all
	 * String.
	 */
	int updateAsWorkedItem(final String targetPartNumber,
						   final Number componentPartsSequential,
						   final String targetAssignedMpn,
						   final String targetAssignedCpn,
						   final String targetAssignedAltPcZn);

	/**
	 * Keyed by orderId alone.
	 */
	Map selectSerialDescriptionInformation(final String orderId);

	/**
	 * lotNumber comes first and orderId second, the reverse of
	 * selectSerialAndLotDescription(orderId, lotNumber).
	 */
	Map selectSerialAndLotDescriptionInformation(final String lotNumber,
											 final String orderId);

	/**
	 * The trailing 1 is part of the method name, so this is not an overload of
	 * updateSerialDescription. Calls must use this exact name.
	 */
	int updateSerialDescription1(final String orderId,
									   final String orderVersion,
									   final String pieceNumber,
									   final String assignedMasterParts,
									   final String assignedComputerMasterParts,
									   final String targetKey,
									   final String targetNodeId,
									   final String newPieceNumber);

	/**
	 * serialNumber and lotNumber bracket the three ids serialId, lotId and itemId.
	 */
	int updateUidLabel(final String serialNumber,
					   final String serialId,
					   final String lotId,
					   final String itemId,
					   final String lotNumber);

	/**
	 * Nine String arguments, with sessionId last.
	 */
	int updateSerialNumber(final String surfaceRecipeId,
						   final String surfaceRecipeVersion,
						   final String selectedActivityId,
						   final String surfaceId,
						   final String imageId,
						   final String imageIdVersion,
						   final String imageIdRevision,
						   final String activityDescription,
						   final String sessionId);

	/**
	 * Four String arguments, with sessionId last as in updateSerialNumber.
	 */
	int updateParentSerialNumber(final String probeAssemblyFileName,
								 final String probeAssemblyFilesiz,
								 final String probeAssemblyFileData,
								 final String sessionId);

	/**
	 * The three-argument form, with serialId last.
	 */
	boolean selectDiscrepancyItemExists(final String orderId,
										final String orderVersion,
										final String serialId);

	/**
	 * startDateTime is declared Number, not Date. It is the only Number among the eleven
	 * arguments.
	 */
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

	/**
	 * The seven-argument form, with a Number parcelStatus sixth. Overloads take three and eight
	 * arguments.
	 */
	int updateDiscrepancyComponentSerial(final String jointRatio,
										 final String lJointRatio,
										 final String emptyFlag,
										 final String emptyByPartNumberFlag,
										 final String linkedFlag,
										 final Number parcelStatus,
										 final String ma);

	/**
	 * The six-argument form, with a Number discrepancyLineNumber fifth.
	 */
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

	/**
	 * The eight-argument form, with a Number discrepancyLineNumber seventh.
	 */
	int updateDiscrepancyComponentSerial(final String newSerialNumber,
										 final String serialId,
										 final String lotId,
										 final String newLotId,
										 final String calledFrom,
										 final String discrepancyId,
										 final Number discrepancyLineNumber,
										 final String unused);

	/**
	 * The three-argument form. The two-argument overload takes serialId and orderId.
	 */
	boolean selectSerialDescriptionWithSerialStatusExists(final String freeTextField1,
														  final String targetPartNumber,
														  final String assignedMasterParts);

	/**
	 * The two-argument form, with serialId first.
	 */
	boolean selectSerialDescriptionWithSerialStatusExists(final String serialId,
														  final String orderId);

	/**
	 * Has the same parameters as the two-argument selectSerialDescriptionWithSerialStatusExists.
	 */
	boolean selectSerialDescriptionWithSerialHoldStatusExists(final String serialId,
														      final String orderId);

	/**
	 * serialIdList is a String, as in the deleteAll methods.
	 */
	boolean isAnyWorkStartedInAnySerial(final String orderId,
													final String serialIdList);

	/**
	 * Has the same parameters as isAnyWorkStartedInAnySerial.
	 */
	boolean isAnyHoldExistOnAnySerial(final String orderId,
									  final String serialIdList);

	/**
	 * Takes orderId, itemId, serialId, lotId. The three-argument count takes serialId, lotId,
	 * itemId.
	 */
	int selectOrderAndSerialDescriptionCount(final String orderId,
											 final String itemId,
											 final String serialId,
											 final String lotId);

	/**
	 * Takes the same three String keys as the following selectDiscrepancyItemSerialExists.
	 */
	boolean selectDiscrepancyItemSerialExistsForDispositionOrderId(final String orderId,
																   final String serialId,
																   final String lotId);

	/**
	 * The three-argument form. Other overloads take two arguments, or four including a raw List
	 * and a primitive boolean.
	 */
	boolean selectDiscrepancyItemSerialExists(final String orderId,
											  final String serialId,
											  final String lotId);

	/**
	 * The two-argument deleteSerialDescription.
	 */
	int deleteSerialDescription(final String orderId,
								final String serialId);

	/**
	 * A Number lotQuantity comes first. The other updateLotQuantity takes a String lotSize and a
	 * Number serialUsed.
	 */
	int updateLotQuantity(final Number lotQuantity,
						  final String orderId,
						  final String lotId);

	/**
	 * The two-argument form. Its Number result may be null.
	 */
	Number selectTotalLotQuantity(final String targetKey,
								  final String targetRevisionCode);

	/**
	 * Overloaded by arity with the four-argument form at 1377. Both return a raw List.
	 */
	List selectOrderAndSerialDescription(final String serialId,
										 final String lotId,
										 final String itemId);

	/**
	 * The four-argument form adds orderId in front.
	 */
	List selectOrderAndSerialDescription(final String orderId,
										 final String serialId,
										 final String lotId,
										 final String itemId);

	/**
	 * Returns a primitive int.
	 */
	int selectOrderAndSerialDescriptionCount(final String serialId,
											 final String lotId,
											 final String itemId);

	/**
	 * Keyed by serialId, lotId and partNumber.
	 */
	int deleteAsWorkedItemInformation(final String serialId,
									  final String lotId,
									  final String partNumber);

	/**
	 * Four adjacent Number arguments at positions two to five, which can be reordered without a
	 * compile error.
	 */
	void insertLotDescription(final String targetPartNumber,
							  final Number componentPartsSequential,
							  final Number maintenanceValue,
							  final Number lotQuantity,
							  final Number lotSize,
							  final String lotNumber,
							  final String orderVersion);

	/**
	 * Two String arguments.
	 */
	void insertLotDescriptionHistory(final String linkNode,
									final String orderId);

	/**
	 * Returns void and takes two Strings.
	 */
	void copyHold(final String firstName,
				  final String orderVersion);

	/**
	 * Four String arguments.
	 */
	List selectSerialHoldInformation(final String key,
									 final String revision,
									 final String orderId,
									 final String orderVersion);

	/**
	 * serialNumber comes before partNumber here.
	 */
	List selectReusedSerialHoldInformation(final String serialNumber,
										   final String partNumber,

										   final String unused3,
										   final String unused4,
										   final String unused5,
										   final String unused6,
										   final String unused7);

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

	/**
	 * updateSerialHoldHistory takes the same parameter list.
	 */
	int updateSerialHold(final String noOfUnitsComplete,
							   final String orderId,
							   final String orderVersion,
							   final String logId,
							   final String serialId);

	/**
	 * Has the same parameter list as updateSerialHold.
	 */
	int updateSerialHoldHistory(final String noOfUnitsComplete,
									   final String orderId,
									   final String orderVersion,
									   final String logId,
									   final String serialId);

	/**
	 * The two-argument form.
	 */
	boolean selectSerialHoldExists(final String refdesCompleteZn,
								   final String logId);

	/**
	 * Two String arguments.
	 */
	int deleteHold(final String authorized,
				   final String flag);

	/**
	 * orderId comes first, then holdId.
	 */
	int deleteRespResourceForHold(final String orderId,
								   final String holdId);

	/**
	 * Keyed by authorized alone, like the first argument of deleteHold.
	 */
	List selectHoldIdList(final String authorized);

	 /**
	  * Returns void and takes three Strings.
	  */
	 public void insertHoldHistory(final String noOfUnitsComplete,
									 final String logId,
									 final String refdesCompleteZn);

	/**
	 * Returns the discrepancy rows for an order.
	 */
	List selectDiscrepancyItem(final String orderId);

	/**
	 * Takes a raw List and a primitive boolean. The boolean cannot be null, so every caller must
	 * choose a value.
	 */
	boolean selectDiscrepancyItemSerialExists(final String assignedMasterParts,
											  final Number formatId,
											  final List userTools,
											  final boolean flag);
	 
	 /**
	  * The three-argument form, ending with a Number.
	  */
	 int updateDiscrepancyItem(final String targetPartNumber,
										final String targetKey,
										final Number componentPartQuantity);

	/**
	 * The Number quantity comes second.
	 */
	List selectSerialNumberOfDiscrepancyItem(final String targetPartNumber,
											 final Number componentPartQuantity);

	/**
	 * The Number result may be null.
	 */
	Number selectMaximumDiscrepancyLineNumber(final String discrepancyId);

	/**
	 * Keyed by the same planId as selectEffectivityType.
	 */
	Map selectEffectivityFrom(final String planId);

	/**
	 * The two-argument form, with serialId then lotId.
	 */
	boolean selectDiscrepancyItemSerialExists(final String serialId,
											  final String lotId);

	/**
	 * Overloaded with the form that takes a Number unitNumber. A null third argument fits both and
	 * needs a cast.
	 */
	Map selectPlanEffectivityInformation(final String planId,
										 final String effectivityType,
										 final String unitNumber);

	/**
	 * The form with a Number unitNumber.
	 */
	Map selectPlanEffectivityInformation(final String planId,
										 final String effectivityType,
										 final Number unitNumber);

	/**
	 * A seven-argument form ending in a String buyoffStatus. Another seven-argument form ends in a
	 * Number, and a third has a Number fourth.
	 */
	boolean selectSerialOperationBuyoffExists(final String userId,
											  final Number targetKey,
											  final Number planEffectivityBegin,
											  final String targetRoutingId,
											  final String targetOrderVersion,
											  final String planEffectivityEnd,
											  final String buyoffStatus);

	/**
	 * The six-argument selectReferenceId. The five-argument form is keyed by order, operation,
	 * step, lot and serial.
	 */
	List selectReferenceId(final String orderId,
						   final Number version,
						   final Number treeFlag,
						   final String planEffectivityEnd,
						   final String targetNodeId,
						   final String targetRoutingId);

	/**
	 * displayLineNo is a Number, in last position. updateSerialOperationBuyoffForReferenceId is a
	 * separate method with a different parameter list.
	 */
	int updateSerialOperationBuyoffForRefereceId(final String orderId,
												 final Number operationKey,
												 final Number stepKey,
												 final String lotId,
												 final String serialId,
												 final String referenceId,
												 final String buyoffStatus,
												 final String userName,
												 final Number displayLineNo);

	/**
	 * Several arguments that look like identifiers are declared as Number. Pass them as Number or
	 * the call will not compile.
	 */
	boolean selectSerialOperationPriorPendingBuyoffExists(final String orderId,
														  final Number operationKey,
														  final Number stepKey,
														  final String lotId,
														  final String serialId,
														  final Number controlSequenceNumber,
														  final Number displayLineNo,
														  final Number stepRanker,
														  final String textType,
														  final Number availableQuantity);

	/**
	 * Has the same types as selectSerialOperationPriorPendingBuyoffExists, but stepRanker and
	 * displayLineNo trade places at positions seven and eight. Both are Number, so a call copied
	 * between the two compiles with those values swapped.
	 */
	boolean selectSerialOperationPriorPendingBuyoffExistsForSteps(final String orderId,
															final Number operationKey,
															final Number stepKey,
															final String lotId,
															final String serialId,
															final Number controlSequenceNumber,
															final Number stepRanker,
															final Number displayLineNo,
															final String textType,
															final Number availableQuantity);

	/**
	 * The six-argument form, with a Number operationKey second.
	 */
	boolean selectSerialOperationToolExists(final String orderId,
											final Number operationKey,
											final String targetRoutingId,
											final String targetPartNumber,
											final String assignedAltPn,
											final String assignedMasterParts);

	/**
	 * Six arguments, ending in findNumber.
	 */
	Map selectSerialAllParts(final String orderId,
							 final Number operationKey,
							 final Number stepKey,
							 final String lotId,
							 final String serialId,
							 final String findNumber);

	/**
	 * serialId is declared Number here, unlike the String serialId everywhere else.
	 */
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

	/**
	 * After stepKey come eight String flags, then itemStatus, referenceId and partialStatus.
	 */
	List selectOperationAcknowledgePartInformation(final String orderId,
							                       final Number operationKey,
							                       final Number stepKey,
							                       final String serialFlag,
							                       final String lotFlag,
							                       final String spoolFlag,
							                       final String expirationFlag,
							                       final String optionalData1Flag,
							                       final String optionalData2Flag,
							                       final String optionalData3Flag,
							                       final String optionalData4Flag,
							                       final String itemStatus,
							                       final String referenceId,
							                       final String partialStatus);

	/**
	 * Takes a single String argument.
	 */
	int deleteAsWorkedBomInformation(final String statusParameter);

	/**
	 * Seven String arguments, returning a Number.
	 */
	Number selectTotalPartQuantityFromAsWorkedBom(final String newOpNode,
												final String sorderId,
												final String orderVersion,
												final String refURC,
												final String refRevision,
												final String oldOpNode,
												final String partNumber);

	/**
	 * The nine-String updateRemoveFlag. Other overloads take three, four, six and eleven Strings,
	 * so arity alone chooses.
	 */
	int updateRemoveFlag(final String refNumber,
						 final String targetPartNumber,
						 final String targetKey,
						 final String refRevision,
						 final String targetOrderVersion,
						 final String part,
						 final String orderVersion,
						 final String recheckURC,
						 final String revDifference);

	/**
	 * Has the same parameter names as the four-argument selectOrderId.
	 */
	List selectAsWorkedBomDetail(final String orderId,
								 final String orderVersion,
								 final String assignedItemNum,
								 final String assignedPartNum);

	/**
	 * Twelve arguments, with statusDate as the only Date.
	 */
	void insertSerialOperation(final String orderId,
							   final Number operationKey,
							   final Number stepKey,
							   final String lotId,
							   final String serialId,
							   final String userName,
							   final String serialOperationStatus,
							   final Date statusDate,
							   final String statusChangeReason,
							   final Number operationIteration,
							   final Number operationExecutionCount,
							   final Number operationUrc);

	/**
	 * Takes the insertSerialOperation list without lotId and serialId.
	 */
	void insertSerialOperWhileWORelease(final String orderId,
										final Number operationKey,
										final Number stepKey,
										final String userName,
										final String serialOperationStatus,
										final Date statusDate,
										final String statusChangeReason,
										final Number operationIteration,
										final Number operationExecutionCount,
										final Number operationUrc);

	/**
	 * Six arguments (String, Number, String, String, Number, Number), a layout shared by the other
	 * *WhileWORelease inserts below.
	 */
	void insertSerialOperBuyoffWhileWORelease(final String orderId,
											  final Number operationKey,
											  final String userName,
											  final String buyoffStatus,
											  final Number operationIteration,
											  final Number operationExecutionCount);

	/**
	 * Same six-argument layout, with dataCollectionStatus fourth.
	 */
	void insertSerialOperDCWhileWORelease(final String orderId,
										  final Number operationKey,
										  final String userName,
										  final String dataCollectionStatus,
										  final Number operationIteration,
										  final Number operationExecutionCount);
	
	/**
	 * Same six-argument layout, with itemStatus fourth.
	 */
	void insertSerialOperItemsWhileWORelease(final String orderId,
			 final Number operationKey,
			 final String userName,
			 final String itemStatus,
			 final Number operationIteration,
			 final Number operationExecutionCount);
	
	/**
	 * Same six-argument layout, with toolStatus fourth.
	 */
	void insertSerialOperToolWhileWORelease(final String orderId,
			 final Number operationKey,
			 final String userName,
			 final String toolStatus,
			 final Number operationIteration,
			 final Number operationExecutionCount);
	
	/**
	 * The eight-argument form. The five-argument overload ends with serialIdList instead of lotId,
	 * serialId and the Number pair.
	 */
	void insertSerialOperationBuyoff(final String orderId,
			   final Number operationKey,
			   final String lotId,
			   final String serialId,
			   final String userName,
			   final String buyoffStatus,
			   final Number operationIteration,
			   final Number operationExecutionCount);
	
	/**
	 * dataCollectionStatus comes last here, after the Number pair.
	 */
	void insertSerialOperationDataCollection(final String orderId,
			   final Number operationKey,
			   final String lotId,
			   final String serialId,
			   final String userName,
			   final String dataCollectionValue,
			   final Number operationIteration,
			   final Number operationExecutionCount,
			   final String dataCollectionStatus);
	
	/**
	 * The eight-argument form, with the same layout as insertSerialOperationBuyoff.
	 */
	void insertSerialOperationItems(final String orderId,
			 final Number operationKey,
			 final String lotId,
			 final String serialId,
			 final String userName,
			 final String itemStatus,
			 final Number operationIteration,
			 final Number operationExecutionCount);
	
	/**
	 * The eight-argument form, with the same layout as insertSerialOperationItems.
	 */
	void insertSerialOperationTool(final String orderId,
	 final Number operationKey,
	 final String lotId,
	 final String serialId,
	 final String userName,
	 final String toolStatus,
	 final Number operationIteration,
	 final Number operationExecutionCount);
	
	/**
	 * operationStatus is the last argument.
	 */
	boolean selectOperationDescriptionExists(final String orderId,
											  final Number operationKey,
											  final Number stepKey,
											  final String operationStatus);
	
	/**
	 * Takes a single orderId.
	 */
	List selectReferenceDesignator(final String orderId);
	
	/**
	 * A three-argument form in which serialId is a Number. The other three-argument form is all
	 * String, so null literals in both the second and third positions are ambiguous.
	 */
	boolean selectSerialOperationExists(final String targetPartNumber, final Number operationIteration, final Number serialId);
	
	/**
	 * The five-argument form.
	 */
	boolean selectSerialOperationDataCollectionExists(final String targetNodeId, 
			 final Number operationIteration, 
			 final Number operationKey,
			 final String serialId,
			 final String targetOrderVersion);
	
	/**
	 * updateSerialOperationBuyoffStatus has the same types but takes serialId before lotId, where
	 * this method takes lotId first.
	 */
	int updateSerialOperationBuyoff(final String buyoffStatus, final String userName, final String orderId, final Number operationKey, final Number stepKey,
			final String lotId, final String serialId, final String buyoffId);
	
	/**
	 * The six-argument form, ending in a Number.
	 */
	boolean selectSerialOperationBuyoffExists(final String key, final Number oldop, final String refDesCode, final String orderVersion, final String part,
			final Number refRevision);
	
	/**
	 * Has the same parameter types as selectItemInfo(String, Number, Number, String).
	 */
	Map selectOperationItemInformationWithFlag(final String orderId,
											   final Number operationKey,
											   final Number stepKey,
											   final String partDataCollectionId);
	
	/**
	 * Keyed by itemId.
	 */
	Map selectItemDescriptionMasterAll(final String itemId);
	
	/**
	 * The two-argument form returns a List. The one-argument form returns a Map.
	 */
	List selectAsWorkedBomInformation(final String targetPartNumber, 
									  final String assignedComputerMasterParts);
	
	/**
	 * Returns a single Map.
	 */
	Map selectAsWorkedItemInformationByPartNumber(final String newOpNode, 
												  final String assignedMasterParts, 
												  final String assignedComputerMasterParts);
	
	/**
	 * Keyed by itemId, serialNumber and lotNumber. Returns a List.
	 */
	List selectAsWorkedItemInformationByItemId(final String itemId, 
											   final String serialNumber, 
											   final String lotNumber);
	
	/**
	 * Returns a List.
	 */
	List selectAsWorkedItemInformationByPartNo(final String targetPartNumber, 
											   final String sorderId, 
											   final String assignedComputerMasterParts);
	
	/**
	 * Takes two arguments.
	 */
	List selectAsWorkedItemInformationBySerialNo(final String targetPartNumber, 
												 final String assignedMasterParts);
	
	/**
	 * Has the same parameter list as selectAsWorkedItemInformationByPartLotNumber and the
	 * three-argument selectAsWorkedItemDetails.
	 */
	Map selectAsWorkedItemInformationByPartLot(final String partNumber, 
                							   final String serialNumber, 
                							   final String lotNumber);
	
	/**
	 * The two-argument form returns a Map.
	 */
	Map selectSerialLotInformation(final String orderId, final String unitNumber);
	
	/**
	 * Six arguments, with Number values second and third.
	 */
	Map selectSerialOperationPart(final String serialId, 
								  final Number operationIteration, 
								  final Number operationKey,
								  final String currentLotNumber,
								  final String currentOrderId, 
								  final String targetOrderVersion);
	
	/**
	 * The eight-argument updateAsWorkedBom.
	 */
	int updateAsWorkedBom(final String removeFlag, final String userName, final String orderId, 
						  final Number operationKey, final Number stepKey, 
						  final String partDataCollectionId, final String parentSerialId, final String parentLotId);
	
	/**
	 * The seven-String form. The nine-String overload also returns a Number.
	 */
	Number selectTotalPartQuantity(final String orderId, 
			                       final String assignedItemId, 
								   final String referenceDesignator, 
								   final String serialNumber, 
								   final String lotNumber, 
								   final String parentSerialId, 
								   final String parentLotId);
	
	/**
	 * This eleven-argument form has Numbers at positions five and six. The other eleven-argument
	 * form has them at eight, nine and ten.
	 */
	int updateAsWorkedBom(final String removeFlag, 
			final String comments, 
			final String userName, 
			final String orderId, 
			final Number operationKey,
			final Number stepKey, 
			final String partDataCollectionId, 
			final String serialNumber,
			final String lotNumber, 
			final String parentSerialId,
			final String parentLotId);
	
	/**
	 * The nine-String form.
	 */
	Number selectTotalPartQuantity(final String targetPartNumber,
					 final String assignedComputerPart,
					 final String partQuantity,
					 final String orderVersion,
					 final String targetNodeWorkInProgress,
					 final String targetOrderVersion,
					 final String targetLotItemId, final String targetOrderId, final String refRevision);
	
	/**
	 * Has the same parameter list as selectAsWorkedItemInformationByPartLot.
	 */
	Map selectAsWorkedItemInformationByPartLotNumber(final String partNumber,
							   final String serialNumber,
							   final String lotNumber);
	
	/**
	 * The ten-String form.
	 */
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
	  * Eighty-six positional arguments ending in a primitive boolean acknowledgeAll that is required
	  * at every call.
	  */
	 void insertAsWorkedBom(final String asWorkedBomId,
             final String userName,
             final String orderId,
             final String orderNumber,
             final Number operationKey,
             final String operationNumber,
             final String referenceDesignator,
             final String assignedItemId,
             final String plannedItemId,
             final String lotId,
             final String serialId,
             final String parentItemId,
             final String parentSerialId,
             final String parentLotId,
             final String partNumber,
             final String itemType,
             final String itemSubtype,
             final String partChange,
             final String partTitle,
             final Number partQuantity,
             final String lotNumber,
             final String serialNumber,
             final String findNumber,
             final String spoolNumber,
             final Date expirationDate,
             final String optionalData1,
             final String optionalData2,
             final String optionalData3,
             final Date optionalData4,
             final String removeFlag,
             final String partAction,
             final String parentPartNumber,
             final String parentLotNumber,
             final String parentSerialNumber,
             final String comments,
             final Number stepKey,
             final String stepNumber,
             final String uom,
             final Number operationIteration,
             final Number operationExecutionCount,
             final String ucfVch1,
             final String ucfVch2,
             final String ucfVch3,
             final String ucfVch4,
             final String ucfVch5,
             final String ucfVch6,
             final String ucfVch7,
             final String ucfVch8,
             final String ucfVch9,
             final String ucfVch10,
             final String ucfVch11,
             final String ucfVch12,
             final String ucfVch13,
             final String ucfVch14,
             final String ucfVch15,
             final Number ucfNum1,
             final Number ucfNum2,
             final Number ucfNum3,
             final Number ucfNum4,
             final Number ucfNum5,
             final Date ucfDate1,
             final Date ucfDate2,
             final Date ucfDate3,
             final Date ucfDate4,
             final Date ucfDate5,
             final String ucfFlag1,
             final String ucfFlag2,
             final String ucfFlag3,
             final String ucfFlag4,
             final String ucfFlag5,
             final String ucfVch255a,
             final String ucfVch255b,
             final String ucfVch255c,
             final String ucfVch4000a,
             final String ucfVch4000b,
             final String uidItemFlag,
             final String uidEntryName,
             final String uidComposite,
             final String partDataCollectionId,
             final String uidLabel,
             final String constructType,
             final String securityGroup,
             final String removedFromPart,
             final String removedFromSerialNumber,
             final String removedFromLotNumber,
             final boolean acknowledgeAll);

	/**
	 * The eleven-argument form with Numbers at positions eight to ten.
	 */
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

	/**
	 * The two-argument form, with lotId first.
	 */
	boolean selectSerialDescriptionExists(final String lotId,
										final String serialId);

	/**
	 * The four-argument selectAsWorkedBom. The three-argument form takes serialNumber,
	 * assignedItemId and partDataCollectionId.
	 */
	List selectAsWorkedBom(final String targetPartNumber,
						   final String assignedMasterParts,
						   final String assignedComputerMasterParts,
						   final String orderVersion);

	/**
	 * The seven-argument form.
	 */
	boolean selectSerialOperationItemsExists(final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String lotId,
			 final String serialId,
			 final String partDataCollectionId,
			 final String itemStatus);

	/**
	 * Has the same parameter list as selectSerialOperationPartViewExists.
	 */
	boolean selectSerialOperationPartExists(final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String referenceId,
			 final String itemStatus,
			 final String serialFlag,
			 final String lotFlag,
			 final String spoolFlag,
			 final String expirationFlag,
			 final String optionalData1Flag,
			 final String optionalData2Flag,
			 final String optionalData3Flag,
			 final String optionalData4Flag);

	/**
	 * The five-argument form returns a List. The eight-argument selectStepKey returns a Number.
	 */
	List selectStepKey(final String targetPartNumber, 
			 final Number operationIteration,
			 final String serialId,
			 final String targetOrderId,
			 final String targetOrderVersion);

	/**
	 * Has the same parameter list as the five-argument selectOperationBuyoffInformation that takes
	 * a String third.
	 */
	List selectSerialOperationBuyoffInformation(final String targetPartNumber, 
			 final Number operationIteration,
			 final String serialId,
			 final String targetOrderId,
			 final String targetOrderVersion);

	/**
	 * The other five-argument overload takes a Number stepKey third. A null third argument fits
	 * both and needs a cast.
	 */
	List selectOperationBuyoffInformation(final String targetPartNumber, 
			 final Number operationIteration,
			 final String serialId,
			 final String targetOrderId,
			 final String targetOrderVersion);

	/**
	 * stepClause is a String in third position, where related methods take a Number stepKey.
	 */
	List selectOperationBuyoffInformation(final String orderId, 
			 final Number operationKey,
			 final String stepClause,
			 final String lotId,
			 final String serialId,
			 final String buyoffStatus,
			 final String blockId);

	/**
	 * An eight-argument form ending in a Number rank. The other eight-argument form ends in a
	 * String.
	 */
	boolean selectSerialOperationBuyoffExists(final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String lotId,
			 final String serialId,
			 final String blockId,
			 final String textType,
			 final Number rank);

	/**
	 * newStatus (first) and oldStatus (seventh) are both String.
	 */
	int updateSerialOperationBuyoff(final String newStatus,
			 final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String lotId,
			 final String serialId,
			 final String oldStatus,
			 final String blockId,
			 final String textType,
			 final Number rank);

	/**
	 * A nine-argument form ending in a Number pendingCount.
	 */
	int updateSerialOperationBuyoff(final String recBack,
			 final String recVsNre,
			 final Number track,
			 final Number refRevision,
			 final String targetNodeId,
			 final String targetRoutingId,
			 final String control,
			 final String cibut,
			 final Number pendingCount);

	/**
	 * A seven-argument form ending in a Number buyoffCount.
	 */
	boolean selectSerialOperationBuyoffExists(final String currentEconomic,
			 final Number track,
			 final Number operationKey,
			 final String refRevision,
			 final String key,
			 final String flag,
			 final Number buyoffCount);

	/**
	 * Has the same parameter types as selectMaximumBuyoff.
	 */
	Number selectMinimumBuyoff(final String buyOffKey, 
			final Number iteration, 
			final Number oldOp, 
			final String refDes, 
			final String key, 
			final String serv_su, 
			final String cibut);

	/**
	 * A seven-argument form with Numbers at positions two to four.
	 */
	boolean selectSerialOperationBuyoffExists(final String old,
			 final Number recheckSequence,
			 final Number track,
			 final Number refRevision,
			 final String recheckFiling,
			 final String refDes,
			 final String cpnCode);

	/**
	 * Its Number result may be null.
	 */
	Number selectMaximumBuyoff(final String buyOffKey, 
			final Number iteration, 
			final Number oldOp, 
			final String refDes, 
			final String control, 
			final String cibut, 
			final String cpnCode);

	/**
	 * Ends in a Number pendingCount. The other nine-argument form ends in a String pendingCount,
	 * so a null there is ambiguous.
	 */
	int updateBuyoffStatus(final String refDes,
			final String tcdsCorrectiveActionId,
			final Number track,
			final Number refRevision,
			final String assignedMasterParts,
			final String recheckStatus,
			final String control,
			final String recheckNotes,
			final Number pendingCount);

	/**
	 * An eight-argument form with a String in last position.
	 */
	boolean selectSerialOperationBuyoffExists(final String remoltedFlag,
			 final Number track,
			 final Number operationKey,
			 final String refRevision,
			 final String orderId,
			 final String control,
			 final String cibut,
			 final String recheckMfgLooseFlag);

	/**
	 * The pendingCount is a String here.
	 */
	int updateBuyoffStatus(final String referenceDesignator,
			 final String ReferenceCode,
			 final Number track,
			 final Number operationKey,
			 final String recheckApplicable,
			 final String targetNodeId,
			 final String targetRoutingId,
			 final String cibut,
			 final String pendingCount);

	/**
	 * The six-argument form, where oldOp is a String.
	 */
	List selectOperationBuyoffInformation(final String key, 
								final Number iteration, 
								final String oldOp, 
								final String refDes, 
								final String control, 
								final String cpnCode);

	/**
	 * Nine arguments, with Numbers at positions two, three and nine.
	 */
	boolean selectOperationBuyoffExists(final String positionLong,
									final Number buyoffStepLevelFlag,
									final Number verWoAlignment,
									final String dev_targetKey,
									final String inspector,
									final String reassignedMasterParts,
									final String method,
									final String stepOrderKey,
									final Number buyoffPendingCount);

	/**
	 * The ten-argument form.
	 */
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

	/**
	 * A nine-argument form ending in a String buyoffId.
	 */
	int updateSerialOperationBuyoff(final String referenceDesignatorCode,
									final String referenceId,
									final Number num,
									final Number prevPendingBuyoffFlag,
									final String usageTypeCode,
									final String ftfxCode,
									final String pendingFlag,
									final String level11Flag,
									final String buyoffId);

	/**
	 * Has the same parameter list as selectSerialOperationPartExists.
	 */
	boolean selectSerialOperationPartViewExists(final String orderId,
                                                final Number operationKey,
                                                final Number stepKey,
                                                final String referenceId,
                                                final String itemStatus,
                                                final String serialFlag,
                                                final String lotFlag,
                                                final String spoolFlag,
                                                final String expirationFlag,
                                                final String optionalData1Flag,
                                                final String optionalData2Flag,
                                                final String optionalData3Flag,
                                                final String optionalData4Flag);

	/**
	 * In this form operationKey is declared String.
	 */
	boolean selectSerialOperationItemExists(final String plugRefDesZn,
			 final Number recheckSequence,
			 final Number track,
			 final String operationKey,
			 final String refRevision,
			 final String targetNodeId);

	/**
	 * The two-argument form returns a List.
	 */
	List selectOperationNumber(final String orderId,
							   final String orderVersion);

	/**
	 * The four-argument selectOrderId.
	 */
	List selectOrderId(final String orderId,
					   final String orderVersion,
					   final String assignedItemNum,
					   final String assignedPartNum);

	/**
	 * Three String arguments.
	 */
	List selectDiscrepancyItemInformation(final String componentPartNumber,
											final String assignedMasterParts,
											final String targetPartNumber);

	/**
	 * Seven arguments, with Numbers third and fourth.
	 */
	Map selectAsWorkedBomAndItemDescriptionMasterAllInformation(final String oldOpNode,
																final String newOpNode,
																final Number earLevel,
																final Number refRevision,
																final String refDes,
																final String sorderId,
																final String orderVersion);

	/**
	 * The one-argument form returns a Map.
	 */
	Map selectAsWorkedBomInformation(final String targetPartNumber);

	/**
	 * Fifty-two positional arguments with a Date group at the start and a reverse-numbered text
	 * group at the end. Follow the declared order, not the numbering.
	 */
	int updateAsWorkedBom(final Date expirationDate,
						  final String spoolNumber,
						  final String optionalData1,
						  final String optionalData2,
						  final String optionalData3,
						  final Date unused,
						  final String optionalData4,
						  final String comments,
						  final String serialNumber,
						  final String lotNumber,
						  final String stagingLocation,
						  final String removedFromPart,
						  final String removedFromSerialNumber,
						  final String removedFromLotNumber,
						  final String uidLabel,
						  final String userName,
						  final String asWorkedBomId,
						  final String ucfVch1,
						  final String ucfVch2,
						  final String ucfVch3,
						  final String ucfVch4,
						  final String ucfVch5,
						  final String ucfVch6,
						  final String ucfVch7,
						  final String ucfVch8,
						  final String ucfVch9,
						  final String ucfVch10,
						  final String ucfVch11,
						  final String ucfVch12,
						  final String ucfVch13,
						  final String ucfVch14,
						  final String ucfVch15,
						  final Number ucfNum1,
						  final Number ucfNum2,
						  final Number ucfNum3,
						  final Number ucfNum4,
						  final Number ucfNum5,
						  final Date ucfDate1,
						  final Date ucfDate2,
						  final Date ucfDate3,
						  final Date ucfDate4,
						  final Date ucfDate5,
						  final String ucfFlag1,
						  final String ucfFlag2,
						  final String ucfFlag3,
						  final String ucfFlag4,
						  final String ucfFlag5,
						  final String ucfVch255a,
						  final String ucfVch255b,
						  final String ucfVch255c,
						  final String ucfVch4000a,
						  final String ucfVch4000b);

	/**
	 * orderVersion is a Number here.
	 */
	Map selectSerialInformation(final String orderId,
								final Number orderVersion,
								final Number assembly,
								final String assignedMasterParts,
								final String assignedComputerMasterParts);

	/**
	 * The four-String form.
	 */
	boolean selectSerialDescriptionExists(final String monReqDt,
										final String custPN,
										final String textField3,
										final String textField2);

	/**
	 * actualInQueueDate and actualEndDate are adjacent Dates and can be swapped without a compile
	 * error.
	 */
	int updateSerialOperation(final String serialOperationStatus,
							   final String userName,
							   final String statusChangeNotes,
							   final Date actualInQueueDate,
							   final Date actualEndDate,
							   final String statusChangeReason,
							   final String orderId,
							   final Number operationKey,
							   final Number stepKey,
							   final String lotId,
							   final String serialId);

	/**
	 * Three Dates in a row, at positions four to six.
	 */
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

	/**
	 * Ten arguments with a single Date.
	 */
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

	/**
	 * Four String arguments.
	 */
	boolean selectOperationItemsExist(final String targetPartNumber,
									  final String targetOrderId,
									  final String targetOrderVersion,
									  final String serialNumber);

	/**
	 * Has the same parameter list as the four-argument selectSerialOperationItemExists.
	 */
	boolean selectAsWorkedBomExist(final String orderId,
								   final String orderId2,
								   final String refdesCode,
								   final String serialNumber);

	/**
	 * The eight-argument form, with a Number fifth.
	 */
	int updateSerialOperationItems(final String itemStatus,
								final String userName,
								final String orderId,
								final Number operationKey,
								final Number stepKey,
								final String lotId,
								final String serialId,
								final String partDataCollectionId);

	/**
	 * Returns a List.
	 */
	List selectOrderNodeAndOperationDescription(final String orderId,
												final String nodeType,
												final Number operationKey,
												final Number stepKey);

	/**
	 * Five arguments.
	 */
	boolean selectSerialOperationForOrderExists(final String targetNodeId,
											  final Number assemblyLevel,
											  final Number refRevision,
											  final String orderId,
											  final String orderVersion);

	/**
	 * The six-argument form. A five-argument overload also exists.
	 */
	boolean selectSerialOperationInformationExists(final String orderId,
											  final Number operationKey,
											  final Number stepKey,
											  final String lotId,
											  final String serialId,
											  final String serialOperationStatus);

	/**
	 * selectSerialOperationStatusInBatch takes the same four arguments.
	 */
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

	/**
	 * Returns a Date, which may be null.
	 */
	Date selectActualInQueueDate(final String orderId,
								 final Number operationKey,
								 final Number stepKey,
								 final String lotId,
								 final String serialId);

	/**
	 * Keyed by userName rather than by a lot or serial.
	 */
	Date selectSignOnTimeStamp(final String orderId,
								final Number operationKey,
								final Number stepKey,
								final String signOnType,
								final String userName);

	/**
	 * The four-String selectSerialOperationItemExists.
	 */
	boolean selectSerialOperationItemExists(final String orderId,
			 final String orderId2,
			 final String refdesCode,
			 final String serialNumber);

	/**
	 * Six arguments.
	 */
	boolean selectSerialOperationWithOperationStatusExists(final String targetNodeId,
			 final Number assemblyLevel,
			 final Number refRevision,
			 final String orderId,
			 final String orderVersion,
			 final String targetRoutingId);

	/**
	 * Has the same shape as the six-argument updateActualEndDate.
	 */
	int updateActualStartDate(final Date actualStartDate,
							  final String orderId,
							  final Number operationKey,
							  final Number stepKey,
							  final String lotId,
							  final String serialId);

	/**
	 * The five-argument form adds operation and step keys.
	 */
	int updateActualEndDate(final String orderId,
							final Number operationKey,
							final Number stepKey,
							final String lotId,
							final String serialId);

	/**
	 * The two-argument selectLotId.
	 */
	String selectLotId(final String orderId,
					   final String serialId);

	/**
	 * The three-argument selectAsWorkedBomInformation.
	 */
	List selectAsWorkedBomInformation(final String targetPartNumber,
									  final String refRevision,
									  final String orderId);

	/**
	 * Four String arguments.
	 */
	int updateSerialOperationOrderId(final String orderId,
										 final String refRevision,
										 final String orderVersion,
										 final String userName);

	/**
	 * Keyed by the five-part unit key.
	 */
	List selectOperationDataCollectionInformation(final String orderId,
												  final Number operationKey,
												  final Number stepKey,
												  final String lotId,
												  final String serialId);
	
	/**
	 * Keyed by the five-part unit key.
	 */
	List selectOperationBuyoffInformation(final String orderId,
										  final Number operationKey,
										  final Number stepKey,
										  final String lotId,
										  final String serialId);

	/**
	 * The five-argument selectReferenceId.
	 */
	List selectReferenceId(final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String lotId,
			 final String serialId);

	/**
	 * Has the same parameters as the five-argument selectReferenceId.
	 */
	List selectReferenceIdWithoutBuyoffStatus(final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String lotId,
			 final String serialId);

	/**
	 * Returns Object, so the caller must cast to the expected column type.
	 */
	Object selectColumnValueFromSerialOperation(final String AND,
			 final String drRec_Code,
			 final Number txtNum27,
			 final Number txtNum29,
			 final String txtVal9,
			 final String colNm);

	/**
	 * Returns a boolean.
	 */
	boolean selectIsIncompleteDataCollectionInTextTypeBlock(final String assPnDescription,
			 final Number drRec_Code,
			 final Number txtNum27,
			 final String txtVal20);

	/**
	 * Uses the same (String, Number, Number, String) layout as the method above.
	 */
	boolean selectIsIncompleteBuyoffInTextTypeBlock(final String includePropagationFlag,
			 final Number txtNum29,
			 final Number txtNum27,
			 final String txtVal9);

	/**
	 * referenceId comes first, then the order, operation and step keys, then blockId.
	 */
	boolean selectSingleHtReferenceOperationTextExists(final String referenceId,
			 final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String blockId);

	/**
	 * The one-argument form. The two-argument overload adds moduleName.
	 */
	String selectParameterValue(final String parameterName);

	/**
	 * Six arguments.
	 */
	boolean selectOperationDataCollectionWithOptionalFlagExists(final String assPnIte,
			 final Number drSec,
			 final String dropshipFlag,
			 final String refRevision,
			 final String refDesValue,
			 final String template);

	/**
	 * The eight-argument form.
	 */
	boolean selectSerialOperationItemExists(final String refRevision,
			 final Number drSec,
			 final String drType,
			 final String refDes,
			 final String controlId,
			 final String extraFlag,
			 final String dc,
             final String cpc_itemNumber);

	/**
	 * The nine-argument form.
	 */
	boolean selectSerialOperationToolExists(final String refType,
			 final Number drSec,
			 final String dropshipFlag,
			 final String itemRefDesValue,
			 final String dc,
			 final String zoneCode,
			 final String zoneCode2,
			 final String pn,
			 final String controlId);

	/**
	 * Takes a Number second.
	 */
	Map selectOperationDescription(final String assPnIte,
			 final Number PN,
			 final Number refRevision);

	/**
	 * The one-argument selectOperationKey, which returns a List.
	 */
	List selectOperationKey(final String refDes);

	/**
	 * The three-String form.
	 */
	boolean selectSerialOperationDataCollectionExists(final String template,
			 final String templateId,
			 final String refDesValue);

	/**
	 * Returns a List.
	 */
	List selectOperationKeyDescription(final String refimg,
                          			   final String refRevision,
                          			   final Number drRec_Code);

	/**
	 * Four String arguments.
	 */
	List selectOrderNodeAndLinkDescription(final String targetOrderId,
			 final String targetOrderVersion,
			 final String ref_URC,
			 final String targetNodeId);

	/**
	 * Here expirationFlag comes before spoolFlag. The other flag lists in this interface put
	 * spoolFlag first, and since both are String, copying one list to the other compiles.
	 */
	Map selectOperationItems(final String orderId,
			 final String referenceDesignator,
			 final String serialFlag,
			 final String lotFlag,
			 final String expirationFlag,
			 final String spoolFlag,
			 final String optionalData1Flag,
			 final String optionalData2Flag,
			 final String optionalData3Flag,
			 final String optionalData4Flag);

	/**
	 * Three String arguments.
	 */
	boolean selectOrderLinkAndNodeExists(final String orderId,
			 final String nodeId,
			 final String alterFlag);

	/**
	 * Returns a Map.
	 */
	Map selectSerialAndLotNumber(final String targetPartNumber,
			 final String assignedMasterParts,
			 final String assignedComputerMasterParts);
	
	/**
	 * Its first five parameters match updateOrderNodeWithAlterationFlag.
	 */
	int updateAlterationFlag(final String alterationFlag,
			 final String repairContainerStatus,
			 final String repairCodeStatus,
			 final Number drRec_Code,
			 final Number iteration,
			 final String co_id);
	
	/**
	 * Has the same first five parameters as updateAlterationFlag.
	 */
	int updateOrderNodeWithAlterationFlag(final String alterationFlag,
			 final String repairContainerStatus,
			 final String repairCodeStatus,
			 final Number drRec_Code,
			 final Number iteration);

	/**
	 * Returns a List. The two Numbers come first.
	 */
	List selectOperationItems(final Number iteration,
		 final Number oldOp,
		 final String it,
		 final String buyOffKey,
		 final String type);

	/**
	 * Returns a List. The two Numbers come first.
	 */
	List selectOrderId(final Number iteration,
			 final Number oldOP,
			 final String refNumber,
			 final String itemNumber,
			 final String targetNodeId);

	/**
	 * The five-argument form.
	 */
	boolean selectSerialOperationInformationExists(final String serialNumber,
			 final Number drSec,
			 final Number drRec_Code,
			 final String orderId,
			 final String orderVersion);

	/**
	 * The three-argument form.
	 */
	int updateDiscrepancyComponentSerial(final String userName,
									 final String assignedMasterParts, 
									 final Number drRev);

	/**
	 * The four-String form.
	 */
	boolean selectAsWorkedBomExists(final String orderId2,
									final String orderId,
									final String orderVersion,
									final String refdesCode);

	/**
	 * The three-String form.
	 */
	boolean selectAsWorkedBomExists(final String targetPartNumber,
			 final String assignedMasterParts,
			 final String targetKey);

	/**
	 * Returns a Map.
	 */
	Map selectItemFlags(final String targetPartNumber,
					    final Number iteration,
					    final Number oldOp,
					    final String targetNodeId);

	/**
	 * Five arguments, with a Number third.
	 */
	void insertDiscrepancyItemSerial(final String desRec_Code,
									 final String orderId,
									 final Number drSec_flag,
									 final String Rev_Code,
									 final String itemDescription);

	/**
	 * The four-argument deleteDiscrepancyItemSerial.
	 */
	int deleteDiscrepancyItemSerial(final String orderId2,
									 final Number drRev,
									 final String orderId,
									 final String refdesCode);

	/**
	 * Two arguments.
	 */
	boolean selectAsWorkedItemExists(final String targetPartNumber,
									   final String assignedMasterParts);

	/**
	 * The eight-argument form, with a Number fourth.
	 */
	int updateSerialOperationItems(final String orderId,
										final String txtVal3,
										final String body,
										final Number txtNum5,
										final String bodyParts,
										final String txtVal8,
										final String refdes,
										final String orderId2);

	/**
	 * Five arguments.
	 */
	boolean selectOperationItemsExistForBulkSerial(final String orderId,
										final Number operationKey,
										final Number stepKey,
										final String parentItemId,
										final String referenceDesignator);

	/**
	 * Its first five parameters match bulkUpdateSerialOperationItems.
	 */
	int bulkUpdateSerialOperationItemsForRefDes(final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String partDataCollectionId,
			 final String userName,
			 final String referenceDesignator,
			 final String parentItemId);

	/**
	 * Five arguments.
	 */
	int bulkUpdateSerialOperationItems(final String orderId,
			 final Number operationKey,
			 final Number stepKey,
			 final String partDataCollectionId,
			 final String userName);

	/**
	 * orderId is a Number here, in last position, while orderId2 is a String in first position.
	 */
	Map selectSerialOperationItemsAndLotItems(final String orderId2,
			 final String to,
			 final Number drsec,
			 final Number drRec_Code,
			 final String txtVal9,
			 final String targetLotId,
			 final Number orderId);

	/**
	 * Returns a primitive int.
	 */
	int selectDiscrepancyItemSerialCount(final String orderId2,
			 final Number drRev,
			 final String orderId,
			 final String orderVersion);

	/**
	 * Five arguments.
	 */
	boolean discrepancyItemSerialRecordExist(final String type,
					 final Number drsec,
					 final String OffSet,
					 final String orderId,
					 final String refdesCode);

	/**
	 * Returns a List.
	 */
	List selectSerialAndOrderDetailsForUnit(final String repairContainerStatus,
			 final String targetPartNumber,
			 final String unitNumber);

	/**
	 * Returns a Number.
	 */
	Number selectSerialCount(final String repairContainerStatus,
							 final String orderVersion);

	/**
	 * Eighty-six positional arguments, with five Dates at positions fifty-eight to sixty-two.
	 * operationIteration is a String here, while most other methods take it as a Number.
	 */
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

	/**
	 * The two-argument form.
	 */
	String selectParameterValue(final String parameterName,
												  final String moduleName);

	/**
	 * Fourteen arguments.
	 */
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
	List selectDiscrepancies(final String serialId,final String lotId,final String itemId,Boolean serialExists);

	/**
	 * The seven-argument form. A four-argument overload also exists.
	 */
	List selectHighestPriorityTask(String orderId, Number operationKey, Number stepKey, String serialIdList, String lotId, String stepNumber, String optionalFlag);

	/**
	 * serialIdList is a String.
	 */
	List selectIdsForControlsByRefId(final String orderId,
										final Number operationKey,
								  		final Number stepKey,
										final String referenceId,
										final String serialIdList,
										final String lotId);

	/**
	 * Returns a List. selectBuyoffInfoMap takes the same arguments and returns a Map.
	 */
	List selectBuyoffInfo(String orderId, Number operationKey, Number stepKey, String buyoffId);

	/**
	 * Takes a single orderId.
	 */
	String selectParentLotNo(String orderId);

	/**
	 * Returns a List.
	 */
	List selectDiscrepancyExists(String auditId, String type, String orderId, String offsetVersion, String part,String partZn,String censoredFlag);

	/**
	 * Returns a List.
	 */
	List selectRejectComponentExists(String orderId, String itemId, String parentLotNumber, String parentSerialNumber, String serialFlag,String lotFlag,String expirationFlag,String spoolFlag,String referenceDesignator);

	/**
	 * Eight arguments.
	 */
	List selectBuyoffId(final String offSet, 
			final Number buyoffLevel, 
			final Number buyoffTimestamp, 
			final String ordId,
			final String offsetVersion,
			final Number levelNumber,
			final Number entryLevel,
			final String dataEntryId);

	/**
	 * Ends in a primitive boolean, so every caller must pass a value.
	 */
	List selectOperationsInQueueActiveAndOrByWorkCenter(final String orderId,final String userName, boolean considerUserWorkCenter);

	/**
	 * Two String arguments.
	 */
	List selectOperationsInQueueActiveWithOperNo(String key, String partNo);

	/**
	 * Has the same types as selectDCInfo.
	 */
	Map selectOperationDataCollection(String orderId,Number operationKey,Number stepKey,String dataCollectionId);

	/**
	 * Returns a boolean.
	 */
	boolean selectUserHasCerts(final String userName,final String certification);

	/**
	 * The three-String form.
	 */
	int updateUserActivity(final String orderId,
			 			final String planEffectivityBegin,
			 			final String activity);

	/**
	 * The four-String form.
	 */
	int updateUserActivity(final String support,
			final String msg,
			final String offset,
			final String contents);

	/**
	 * Three String arguments.
	 */
	int updateUserActivitySerial(final String newOrderId,
			final String serialId,
			final String lotId);

	/**
	 * The three-String form.
	 */
	List selectOrderIds(final String targetKey, final String targetOrderVersion, final String t5Quantity);

	/**
	 * The four-String form.
	 */
	List selectOrderIds(final String parentSerialId,
									final String parentLotId,
									final String parentItemId,
									final String referenceDesignator);

	/**
	 * Ten String arguments.
	 */
	int updateRemoveFlagForComponent(final String partNumber,
			final String serialNumber,
			final String lotNumber,
			final String spoolNumber,
			final String parentPartNumber,
			final String parentSerialNumber,
			final String parentLotNumber,
			final String removeFlag,
			final String userName,
			final String unused);

	/**
	 * The six-String form.
	 */
	int updateRemoveFlag(final String orderId,
			final String referenceDesignator,
			final String removeFlag,
			final String userName,
			final String parentSerialNumber,
			final String parentLotNumber);

	/**
	 * Returns a boolean.
	 */
	boolean selectOrderItemExists(final String itemNumber,
			final Number iteration,
			final Number oldOp,
			final String offsetId,
			final String assPnDescription,
			final String announcementId);

	/**
	 * Returns a String.
	 */
	String selectPartExists(final String orderId,
			final Number operationKey,
			final Number stepKey,
			final String referenceIdOrOptionalFlag);

	/**
	 * The eight-argument form returns a Number.
	 */
	Number selectStepKey(String itemNumber, Number iteration, String orderId2, String orderId3, String itemNumber2, String value1, String value2, String value3);

	/**
	 * Nine arguments.
	 */
	List selectOperationsAndStepHasSameRefDes(String itemNumber, Number iteration, Number oldOp, String offsetId, String targetOrderId, String targetOrderId1,String double2, String xBonusValue, String xBonusAmountInit);

	/**
	 * A same-name overload of the form above, which differs in its fourth and sixth arguments: a
	 * Set and a List instead of Strings.
	 */
	List selectOperationsAndStepHasSameRefDes(
			final String orderId, 
			final Number operationKey,
			final Number stepKey, 
			final Set<String> partDataCollectionIds, 
			final String skippedReferenceDesignator, 
			final List<String> referenceDesignators,
			final String serialId, 
			final String lotId,
			final String removeFlag);

	/**
	 * Returns a List.
	 */
	List selectSerialIds(final String serialNumber, 
			final String orderId,
			final String orderVersion);

	/**
	 * Returns a boolean.
	 */
	boolean selectAssignedAltPartExists(final String orderId, 
			final Number operationKey, 
			final String plannedItemId,
			final String assignedItemId);

	/**
	 * Five String arguments.
	 */
	List selectReusedSerialDiscrepancyInformation(final String partNumber, 
			final String serialNumber,
			final String unused3,
			final String unused4,
			final String unused5);

	/**
	 * oldLineNumber and newLineNumber are adjacent Numbers and can be swapped without a compile
	 * error.
	 */
	public int updateOperationText(final String orderId,
									final String discrepancyId,
									final Number oldLineNumber,
									final Number newLineNumber);

	/**
	 * Returns void.
	 */
	void insertRelatedOrderInformation(final String orderId,
									final String relatedOrderId,
									final String userName);

	/**
	 * Three String arguments.
	 */
	int updateRelatedOrders(final String dummyCode,
							final String firstCol,
							final String olgrp_name);

	/**
	 * Eight String arguments.
	 */
	int updateSerialDescriptionForUid(final String textField3,
			final String textField2,
			final String textField1,
			final String assignedPCLoc,
			final String fileName,
			final String body,
			final String jobStartTime,
			final String locator);

	/**
	 * Five String arguments.
	 */
	int updateAsWorkedBomForUid(final String olgrp_name,
			final String uom_note,
			final String isActive,
			final String assPnSection,
			final String assignedComputerBranchLoc);

	/**
	 * Returns a String.
	 */
	String selectSerialStatusBySerialNumber(final String offStatus,
													final String version);

	/**
	 * Returns a List.
	 */
	List selectParentPartList(final String partNumber,
            final String serialNumber,
            final String lotNumber,
            final String spoolNumber,
            final String referenceDesignator,
            final String orderPartNumber,
            final String parentSerialId,
            final String parentLotId);

	/**
	 * Eleven Strings followed by a primitive boolean.
	 */
	Number selectTotalPartInstalledQty(final String assPnKit, final String assPnSection, final String part,final String cpnCode,final String partNo,final String storBinCode,final String assignedComputerPart,final String assignedComputerBranchLoc,final String acv,final String fcv,final String balance,boolean in);

	/**
	 * Eleven Strings followed by a primitive boolean.
	 */
	Number selectTotalPartRemovedQty(final String actionCode, final String assPnKit, final String assPnSection, final String part,final String partNo,final String storBinCode,final String assignedFCNAveCostBasePrice,final String assignedComputerPart,final String cva,final String acv,final String fcv,boolean in);

	/**
	 * The four-String form.
	 */
	int updateRemoveFlag(final String removeFlag,final String userName,final String orderId,final String referenceDesignator);

	/**
	 * The eleven-String form.
	 */
	int updateRemoveFlag(final String offAlignedSignature,final String itemNo,final String partNo,final String storBinCode,final String tagId,final String licenseKey,final String iss,final String issuedBy,final String refString,final String serialNumber,final String lotNumber);

	/**
	 * The three-String form.
	 */
	int updateRemoveFlag(final String oaSes,final String item,final String partNo);

	/**
	 * Returns a boolean.
	 */
	boolean orderOperIssuedItemExist(final String orderId,final Number operationKey,final String assignedItemId,final String plannedItemId,final String referenceDesignator,final Number partLineNumber);

	/**
	 * operationIteration is a String here.
	 */
	Number selectOrderOperItemCollectedQty(final String orderId,final Number componentCollectedQuantity,final String componentPartKey,final String operationIteration,final String partNumber,
			final String split,final String text,final String auth_server);
	
	/**
	 * Returns a Number.
	 */
	Number selectTotalUsableQtyInOrder(final String sSesNbr,final String txtVal1,final String txtVal5,final String txtVal9, final String txtVal27,final String txtVal29,final String refDesIcon);
	
	/**
	 * Returns a boolean.
	 */
	boolean anotherIssuedItemExist(final String recheckURC,final Number alternateCategory,final String refdesCode,final String partRevision,final String partNumber,final String refDes,final String fclZone,final String refdesCompleteZn);
	
	/**
	 * A boolean anyStep at position ten.
	 */
	List selectOrderOperItemIssuedItemExist(final String orderId,final Number operationKey,final Number stepKey,final String plannedPartNumber,final String plannedPartChange,final String assignedItemId,final String plannedItemId,final String referenceDesignator,final String consumedFlag,final boolean anyStep,final Number partLineNumber);
	
	/**
	 * A boolean at position ten.
	 */
	boolean selectIssuedItemExist(final String orderId,final Number operationIteration,final String targetPartNumber,final String classificationZn,final String refRevision,final String itemCode,final String col_1,final String col_2,final String conflictMfgCode,final boolean flag,final Number quantity);
	
	/**
	 * Returns a List.
	 */
	List selectAsWorkedBomIdList(final String orderId,final Number operationKey,final Number stepKey,final String partDataCollectionId,final String serialNumber,final String lotNumber,final String parentSerialId,final String parentLotId);

	/**
	 * The two-argument form returns a List.
	 */
	List selectOperationItemInformation(final String orderId, final String referenceDesignator);

	/**
	 * Takes a List<String> of units.
	 */
	List selectCrossOrderAndSerialInfo(final String orderId,final String orderControlType,final List<String> units,final Number operationKey,final Number stepKey,final String partDataCollectionId);

	/**
	 * Has the same types as selectCrossOrderAndSerialInfo.
	 */
	List selectParametricDataCollectionCrossOrderAndSerialInfo(final String orderId,final String orderControlType,final List<String> units,final Number operationKey,final Number stepKey,final String dataCollectionId);

	/**
	 * Has the same types as selectCrossOrderAndSerialInfo.
	 */
	List selectToolCrossOrderAndSerialInfo(final String problemPath,final String type,final List<String> customerKeywords,final Number severityRating,final Number seesId,final String searchRoot);

	/**
	 * Three String arguments.
	 */
	List selectOrderSupplementalRework(final String assignedPCLoc,final String featureKey,final String orderVersion);
	
	/**
	 * Ten arguments.
	 */
	int updateIssuedConsumeFlag(final String orderId,final Number operationKey,final String plannedItemId,final String referenceDesignator,final String issuedItemId,final String serialNumber,final String lotNumber,final String spoolNumber,final String consumedFlag,final String userName);
	
	/**
	 * Thirteen arguments.
	 */
	List selectOrderPartInformation(final String orderId,final Number operationKey,final Number stepKey,final String partDataCollectionId,final String referenceDesignator,final String serialFlag,final String lotFlag,final String spoolFlag,final String expirationFlag,final String optionalData1Flag,final String optionalData2Flag,final String optionalData3Flag,final String optionalData4Flag);
	
	/**
	 * Returns a boolean.
	 */
	boolean checkForAsWorkedBomItem(final String bonusAmountTotal, final Number valueIfBonusValueToZero, final Number dummyFlag, final String code,final String id);
	
	/**
	 * Dates at positions three and four.
	 */
	int updateSerialDescriptionWithDates(final String updPost,final String updPre,final Date createdDate,final Date actStartDt,final String custPO,final String custPN,final String orderId,final String orderVersion,final String auth_soft_cpu);
	
	/**
	 * The four-argument form.
	 */
	List selectHighestPriorityTask(final String orderId, final Number operationKey, final String serialIdList, final String lotId);
	
	/**
	 * Returns a String.
	 */
	String selectMfgOrderId(final String partNumber, final String orderType, final String serialNumber);
	
	/**
	 * Returns a boolean.
	 */
	boolean isSupplementalOrderInHierarchy(final String mfgOrderId, final String orderId,final String orderType);
	
	/**
	 * The two-String form.
	 */
	List selectSerialNumberTab(final String sorderId, final String sorderId1);
	
	/**
	 * The four-String form.
	 */
	List selectSerialNumberTab(final String sorderId, final String sorderId1, final String sorderId2, final String sorderId3);
	
	/**
	 * Returns a List.
	 */
	List selectInspectionUnits(final String itemId, final String serialNumber,final String lotNumber);
	
	/**
	 * Returns a Number.
	 */
	Number selectPartConsumedQty(final String sorderId, final String sorderId1,final String offset_serial);

	/**
	 * Returns a primitive int.
	 */
	int selectInspectionUnitQty(final String sorderId, final String offset,final String value);

	/**
	 * Returns a String.
	 */
	String selectOrderType(final String orderId);

	/**
	 * Nine arguments.
	 */
	int updateSerialOperationItemInfo(final String orderId,final String txtVal3,final String body,final Number txtNum5,final Number refRevision,final String txtVal8,final String refdes,final String text_10,final String partNumber);

	/**
	 * Keyed by serialNumber, lotNumber, partNumber.
	 */
	int deleteAsWorkedItemDescription(final String serialNumber, final String lotNumber,final String partNumber);
	
	/**
	 * Returns a List.
	 */
	List selectSerialOperationTools(final String orderId, final String lotId);

	/**
	 * Has the same signature as selectSerialOperationTools.
	 */
	List selectSerialOperationBuyoffs(final String orderId, final String lotId);

	/**
	 * Here serialId comes before lotId.
	 */
	int updateSerialOperationBuyoffStatus(final String buyoffStatus,final String userName,final String orderId,final Number operationKey,final Number stepKey,final String serialId,final String lotId,final String buyoffId);

	/**
	 * Has the same signature as selectSerialOperationTools.
	 */
	List selectSerialOperationDataCollections(final String orderId, final String lotId);

	/**
	 * Has the same shape as updateSerialOperationBuyoffStatus.
	 */
	int updateSerialOperationDataCollectionStatus(final String dataCollectionStatus,final String userName,final String orderId,final Number operationKey,final Number stepKey,final String serialId,final String lotId,final String dataCollectionId);

	/**
	 * Returns a boolean.
	 */
	boolean selectAnyOpenOrderExists(final String itemId, final String serialId, final String lotId);

	/**
	 * Returns a List.
	 */
	List selectAllOrdersInUpperHierarchy(final String orderId,final String serialId,final String lotId);

	/**
	 * Five String arguments.
	 */
	List selectIssuedMaterialInformation(final String orderId, final String orderId1,final String filterValue , final String cpcSendParm, final String param);

	/**
	 * Eight String arguments.
	 */
	List selectComponentConsumedOrders(String orderId,String orderVersion,String orderId2, String orderVersion2, String part, String refNum, String refdesCode,String operNum);

	/**
	 * excludedOrderIds is a String.
	 */
	List selectAllChlidrenOrdersInLowerHierarchy(String orderId,String serialId,String lotId, String excludedOrderIds);

	/**
	 * The two-String form.
	 */
	Map selectItemInfo(final String partNumber, final String partChange);

	/**
	 * The only method here whose return value is keyed by String, and its inner Map is raw.
	 */
	Map<String, Map> selectOperationItemInfos(final String orderId, final Number operationKey, final Number stepKey);

	/**
	 * Returns Map<String, Map>.
	 */
	Map<String, Map> selectSerialLotInfos(final String orderVersion, final List<String> containerId);

	/**
	 * Returns Map<String, List> with raw inner lists. The final primitive boolean must always be
	 * supplied.
	 */
	Map<String, List> selectSerialLotDescription(final String orderId, final Number operationKey, final Number stepKey,
			final String orderNumber, final Number orderQuantity, final Number orderScrapQuantity,
			final List<String> units, final boolean withReferenceDesignators);
	
	/**
	 * Takes two List<String> arguments, which can be swapped without a compile error.
	 */
	List selectAsWorkedBomInformations(final List<String> serialNumbers,final List<String> assignedItemIds);

	/**
	 * The three-String form.
	 */
	List selectAsWorkedBom(final String serialNumber,final String assignedItemId,final String partDataCollectionId);

	/**
	 * Returns a Map.
	 */
	Map selectRemoveActionFlags(final String removeAction);

	/**
	 * Returns a List.
	 */
	List selectAvailableSerialNumbersForDecision(final String iss, final String assNvbRecord);

	/**
	 * Seven String arguments.
	 */
	List selectDiscComponentPartInformation(final String orderId, final String itemId, final String parentLotNumber, final String parentSerialNumber, final String lotNumber, final String serialNumber, final String referenceDesignator);
	
	/**
	 * Returns a Map.
	 */
	Map selectAsWorkedItemLotInformation(final String itemId, final String lotNumber, final String serialFlag, final String lotFlag);
	 	 	
	/**
	 * Six arguments, with a Number second.
	 */
	List selectSerialLotSpoolNoIssued(final String comp_Part_Xid, final Number lotItemType, final String assignedMasterParts, final String mfgOrder, final String mfgOPPublishingOrg, final String componentPartNumber);
	
	/**
	 * The Number completeQuantity comes first.
	 */
	int updateSerialOperItemCompleteQty(final Number completeQuantity,final String userName,final String orderId,final Number operationKey,final Number stepKey,final String serialId,final String lotId,final String partDataCollectionId);
	
	/**
	 * Here lotId comes before serialId.
	 */
	Number selectPartCollectedQuantity(final String orderId,final Number operationKey,final Number stepKey,final String lotId,final String serialId,final String partDataCollectionId);
	
	/**
	 * Returns a List.
	 */
	List selectAliaPartForTab(final String serialId, final String lotId);

	/**
	 * Returns a Map.
	 */
	Map selectPartNoPartChg(final String itemId);

	/**
	 * Six String arguments.
	 */
	List selectManufacturingOrderInfo(final String partNumber, final String orderId, final String serialNumber, final String lotNumber, final String serialFlag,
			final String lotFlag);
	
	/**
	 * dropshipFlag is a Number.
	 */
	boolean selectAssignedAltToolExists(final String assignedAltPcZn,final Number dropshipFlag,final String assignedIssuedItemNum,final String refDesIcon, final String assignedMasterParts, final String act_bin);

	/**
	 * Returns a List.
	 */
	List selectAliasItemSerialInfo(final String assignedMasterParts, final String assignedAltPc, final String refDesIcon);

	/**
	 * Returns a Map.
	 */
	Map selectAsWorkedItemInfo(final String targetKey, final String targetNodeId, final String targetRoutingId);

	/**
	 * Has the same parameters as selectAliasItemSerialInfo.
	 */
	boolean doesComponentPartAliasSerialLotExist(final String assignedMasterParts, final String assignedAltPc, final String refDesIcon);
	
	/**
	 * Returns a Map.
	 */
	Map selectAsWorkedItemNumberInfo(final String itemId, final String serialId, final String lotId);

	/**
	 * The Number comes first.
	 */
	int updateOrderQuantity(final Number inspectionQuantity, final String serialUsed);

	/**
	 * The String comes first.
	 */
	int updateLotQuantity(final String lotSize, final Number serialUsed);

	/**
	 * Five arguments.
	 */
	int updatePartActionOfWholeEmbedGrid(String offset,Number drSec, Number txtVal1, String txtVal9, String buyoffTime);

	/**
	 * Returns a Map.
	 */
	Map selectAsWorkedItemHoldInformation(final String unitNumber);

	/**
	 * Returns a boolean.
	 */
	boolean isSelectedUnitRemovedInOrder(final String targetPartNumberAssociatedOrderVersion,final String cpnCode,final String sorderId,final String orderVersion, final String partSerialLotNumberParentRefDes,final String issue,final String partNumberAssignedAltPartNumber, final String offset);

	/**
	 * The four-argument form.
	 */
	List selectHighestPriorityTaskForGroupJob(Number stepKey, String stepNumber, String mandatoryFlag,String groupJobNo);

	/**
	 * The one-argument form.
	 */
	List selectHighestPriorityTaskForGroupJob(String groupJobNo);

	/**
	 * Three arguments.
	 */
	List selectIdsForControlsByRefIdForGroupJob(Number stepKey, String referenceId,String groupJobNo);

	/**
	 * Returns a List.
	 */
	List selectAllAuthoredCtrls(String orderId, Number operationKey);

	/**
	 * Has the same parameters as updateUserOperWalkThroughPtr.
	 */
	void insertUserOperWalkThroughPtr(String userName, String orderId, Number operationKey, Number stepKey, String tagType, String textType,String referenceId);

	/**
	 * Has the same parameters as updateUserGroupJobWalkThroughPtr.
	 */
	void insertUserGroupJobWalkThroughPtr(String gmJUserName, String unit_commitment_id, String pstSelected, String itemNumber, String buyoff_id, Number sequenceNumber);

	/**
	 * Has the same parameters as insertUserOperWalkThroughPtr.
	 */
	void updateUserOperWalkThroughPtr(String userName, String orderId, Number operationKey, Number stepKey, String tagType, String textType, String referenceId);

	/**
	 * Has the same parameters as insertUserGroupJobWalkThroughPtr.
	 */
	void updateUserGroupJobWalkThroughPtr(String gmJUserName, String unit_commitment_id, String pstSelected, String itemNumber, String buyoff_id, Number sequenceNumber);

	/**
	 * Returns a Map.
	 */
	Map selectUserOperWalkThroughPtr(String userName, String orderId, Number operationKey);

	/**
	 * Returns a Map.
	 */
	Map selectUserGroupJobWalkThroughPtr(String userName, String groupJobNo);

	/**
	 * Six arguments.
	 */
	List selectAcceptedBuyoff(String orderId,Number operationKey,Number stepKey,String referenceId,String groupJobNo, String unused);

	/**
	 * Returns a Map.
	 */
	Map selectOrderEmbeddedTag(String key, Number iteration, Number oldOp, String targetRoutingId, String targetNodeId, String workOrderNo);

	/**
	 * Four String arguments.
	 */
	List selectNonSerialIdAndLotIdFromSerialDescription(String orderId,String assignedPartNo,String componentPartNumberMasterPartsRevision,String componentPartNumberMasterParts);

	/**
	 * Six arguments.
	 */
	List selectCollectedParts(String targetPartNumber, Number orderVersion, Number auth_member, String sorderId, String assignedSMTA, String assignedMasterParts);

	/**
	 * Has the same types as selectCollectedParts.
	 */
	List selectCollectedTools(String ti, Number version, Number t5Quantity, String sorderId, String assignedSMTA, String assignedMasterParts);

	/**
	 * Has the same types as selectCollectedParts.
	 */
	List selectCollectedDatCols(String rBasID, Number version, Number t5Quantity, String sorderId, String assignedSMTA, String assignedMasterParts);

	/**
	 * Returns a boolean.
	 */
	boolean selectIncompleteDatColExistsInGrid(String orderId, Number operationKey, Number stepKey, String referenceId, String serialIdList, String lotId);

	/**
	 * The two-String form.
	 */
	boolean selectIncompleteDatColExistsInGridForgroupJob(String referenceId,String groupJobNo);

	/**
	 * orderId comes first, then userName.
	 */
	int deleteUserOperWalkThroughPtr(String orderId, String userName);

	/**
	 * Takes a single String.
	 */
	int deleteUserOperWalkThroughPtrForGroupJob(String gmJUserName);

	/**
	 * Two String arguments.
	 */
	int updateLotStatus(String topValve, String postId);

	/**
	 * Three arguments.
	 */
	int updateLotTableQuantity(String part, Number dcGroupID, Number dcGroupID2);

	/**
	 * Two String arguments.
	 */
	int updateOrderStatusAndResumeFlag(String topValve, String workOrderId);

	/**
	 * Returns a List.
	 */
	List selectParametricDataCollectionAllUnitsInfo(String orderId,Number operationKey, Number stepKey, String dataCollectionId, String templateFileId);

	/**
	 * Returns a List.
	 */
	List selectHoldSerialLotInformation(String holdId);

	/**
	 * Two String arguments.
	 */
	List selectOrderHoldSerialLotInformation(String offset, String offset1);

	/**
	 * Takes a raw List.
	 */
	List selectOpenHoldExistsOnUnit(String orderId, List unitNumbers);

	/**
	 * Returns a List.
	 */
	List selectOpenHoldGroupJob(String groupJobNo);

	/**
	 * Returns void.
	 */
	void insertSerialNodeOnOrderCreate(String orderId, String userName, String lotId, String serialId, String nodeId);

	/**
	 * Returns a List.
	 */
	List selectOrderLinkAndSerialNodeDescription(String orderId, String nodeId, String serialId,String lotId);
	
	/**
	 * Six String arguments.
	 */
	int updateSerialNodeStatusChangeNotes(String statusChangeNotes, String userName,String orderId, String nodeId, String serialId, String lotId);

	/**
	 * Four String arguments.
	 */
	int updateOrderSerialNode(String orderId, String nodeId, String serialId, String lotId);

	/**
	 * The single form.
	 */
	int deleteSerialNode(String orderId, String serialId, String lotId);
	
	/**
	 * The deleteAll form.
	 */
	int deleteAllSerialNode(String orderId, String serialIdList, String lotId);
	
	/**
	 * Six arguments.
	 */
	int updateSerialNodeIteration(Number parent, String complete_text, String lvchecks, String orderId, String auth_bind_agent, String usageTypeCodes);

	/**
	 * Six arguments.
	 */
	int updateSerialNodeIterations(String sorderId, Number operationKey, String itemNo, String cpc_itemNumber, String lotItemId,String usageTypeCodes);

	/**
	 * operationIteration is a String.
	 */
	int updateSerialNodeIterationPredecessor(String orderId, String orderVersion, String serialId, String sOperIterationId, String operationIteration);

	/**
	 * Eight arguments.
	 */
	int updateSerialNodeIterationExeCountURC(Number operationIteration, Number operationExecutionCount, Number operationUrc, String userName,String orderId, String nodeId, String serialId, String lotId);

	/**
	 * Five String arguments.
	 */
	int updateSerialNodeIncrementIterations(String userName, String orderId, String nodeId, String serialId, String lotId);

	/**
	 * Here lotId comes before serialId.
	 */
	int updateSerialNodeStatus(String serialNodeStatus, String userName, String orderId, String lotId,String serialId, String nodeId);

	/**
	 * Six arguments.
	 */
	int updateSerialNodeWhileWORelease(String orderId, String nodeId, String serialNodeStatus, Number operationIteration, Number operationExecutionCount, Number operationUrc);

	/**
	 * Nine arguments.
	 */
	int updateSerialNodeStatusIterationExeCountAndURC(String serialNodeStatus, Number operationIteration, Number operationExecutionCount, Number operationUrc, String userName, String orderId, String nodeId, String serialId, String lotId);
	
	/**
	 * Returns a String.
	 */
	String selectSerialNodeStatusChangeNotes(String orderId, String nodeId,String serialId, String lotId);

	/**
	 * Four String arguments.
	 */
	int updateSerialNodeOrderId(String idmpMc, String portofolio, String dealerId, String orderId);

	/**
	 * Six String arguments.
	 */
	int updateReplaceSerialNodeStatusChangeNotes(String oldText, String newText, String orderId, String nodeId, String serialId, String lotId);

	/**
	 * Two String arguments.
	 */
	int deleteSerialNodeForAllUnits(String orderId, String nodeId);

	/**
	 * Takes a single String.
	 */
	int deleteSerialNodes(String orderId);

	/**
	 * The one-argument form.
	 */
	List selectOrderInfo(String orderId);

	/**
	 * Six arguments.
	 */
	int updateSerialNodeIterationExeCountAndURCForAllUnits(Number operationIteration, Number operationExecutionCount, Number operationUrc, String userName, String orderId, String nodeId);

	/**
	 * Four arguments.
	 */
	int deleteDiscrepancyComponentSerial(String offset,Number drRev,String offset2,String itemNumber);

	/**
	 * Eight arguments.
	 */
	void insertDiscrepancyComponentSerial(String orderId,String t5Quantity,String assignedAltPc,String assignedMasterParts,String assignedAltPn,String offsetBoolean,Number drSec_flag,String component_part_number);

	/**
	 * Returns a boolean.
	 */
	boolean selectDiscrepancyItemSerialRecordExists(String offset,Number drsec,String classificationZn,String serialOrderId);

	/**
	 * Returns a Map.
	 */
	Map selectUIDInformation(String lotId, String serialId);

	/**
	 * The four-argument form.
	 */
	Map selectItemInfo(String orderId, Number operationKey,Number stepKey,String partDataCollectionId);
	
	/**
	 * Six arguments.
	 */
	int updatePartOnDragAndDropInWo(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,Number displayLineNo,String referenceId);

	/**
	 * Has the same types as selectOperationDataCollection.
	 */
	Map selectDCInfo(String orderId,Number operationKey,Number stepKey,String dataCollectionId);
	
	/**
	 * Has the same shape as updatePartOnDragAndDropInWo.
	 */
	int updateDCOnDragAndDropInWo(String orderId, Number operationKey, Number stepKey, String dataCollectionId,Number displayLineNo,String referenceId);

	/**
	 * Returns a Map.
	 */
	Map selectToolInfo(String orderId, Number operationKey ,Number stepKey,String toolId);
			
	/**
	 * Has the same shape as updatePartOnDragAndDropInWo.
	 */
	int updateToolOnDragAndDropInWo(String orderId, Number operationKey, Number stepKey, String toolId ,Number displayLineNo,String referenceId);

	/**
	 * Has the same arguments as selectBuyoffInfo.
	 */
	Map selectBuyoffInfoMap(String orderId,Number operationKey ,Number stepKey,String buyoffId);

	/**
	 * Four String arguments.
	 */
	int updateOverInspectionUnitInfo(final String userid, final String pwd, final String thisValue, final String jdid);

	/**
	 * Two String arguments.
	 */
	int updateInspOrderStepStatus(final String login, final String offset);
	
	/**
	 * Three String arguments.
	 */
	int updateInspectionItemStatus(final String item, final String revision, final String status);

	/**
	 * Returns a boolean.
	 */
	boolean selectSerialDatColExists(final String offset, final String userTimezone);

	/**
	 * Returns a String.
	 */
	String selectHoldId(final String targetPartNumber, final String assignedComputerPartsSequential);

	/**
	 * Returns a Map.
	 */
	Map selectInspectionOrderDetails(final String pwd1, final String pwd, final String jdidValue);
	
	/**
	 * Returns a boolean.
	 */
	boolean selectNotInqueueActivePendingOperationExist(final String orderId, final Number operationKey);
	
	/**
	 * Has the same arguments as selectNotInqueueActivePendingOperationExist.
	 */
	List selectInqueueActiveSerialOperationExist(final String orderId, final Number operationKey);

	/**
	 * Has the same arguments as deleteStagingLocations.
	 */
	int deleteStagingLocation(final String partNumber, final String serialNumber, final String lotNumber);

	/**
	 * Returns a boolean.
	 */
	boolean selectInspOrderSerialExist(final String authorId, final String pwd, final String value,final String component_part_number);

	/**
	 * Takes a single String.
	 */
	int updateInspectionOrderQty(final String mfgOPPublishingOrg);
	
	/**
	 * username is a Number here.
	 */
	int updateDiscrepancyItemSerial(final String sorderId,final String orderID,final String exe,final String aux,final Number username,final String consumed_mfg_opp,final String mfgOPPublishingOrg,final String forceMaintainFilenames);

	/**
	 * Returns a List.
	 */
	List selectInspectionOrders(final String itemId, final String lotNumber, final String serialNumber);

	/**
	 * Takes a SerialDesc domain object rather than individual keys, as do the other SerialDesc
	 * methods down to updateSerialDescForStop.
	 */
	List selectSerialAndLotDescription(final SerialDesc serialDesc, final String password);

	/**
	 * Returns void.
	 */
	void updateAsWorkedItemStatus(final SerialDesc serialDesc, final String password);

	/**
	 * Returns a List.
	 */
	List selectStoppedSerialOperInfo(final SerialDesc serialDesc, final String timezone);

	/**
	 * Four String arguments.
	 */
	List selectRelatedOrders(final String component_part_number, final String targetPartNumber, final String targetPartNumber2, final String timezone);

	/**
	 * Returns a primitive int.
	 */
	int updateSerialDescForStop(final SerialDesc serialDesc, final String timezone);

	/**
	 * The Number comes first.
	 */
	int updateInspectionOrderQuantity(final Number useableQuantity, final String thisValue);

	/**
	 * Returns List<Map> with raw map elements, so key and value types are not checked by the
	 * compiler.
	 */
	List<Map> selectStagingLocations(final String partNumber, final String serialNumber, final String lotNumber);

	/**
	 * Returns void.
	 */
	void deleteStagingLocations(final String partNumber, final String serialNumber, final String lotNumber);

	/**
	 * Returns a List<Map>.
	 */
	List<Map> selectAllRelatedOrders(final String itemId, final String serialId, final String lotId, final String condition);

	/**
	 * Returns a List<Map>.
	 */
	List<Map> selectMfgOrderInProcessQty(final String lotId, final String serialId);
	
	/**
	 * Returns a boolean.
	 */
	boolean isArchivingStartedForUnit(final String mfgOPPublishingOrg, final String assignedMasterParts);

	/**
	 * Returns a List<Map<String, Object>>.
	 */
	List<Map<String, Object>> selectSerialCountList(final String orderId);
	
	/**
	 * Four String arguments.
	 */
	int updateSerialNumberInHold(final String reasonClose, final String currentKey, final String refdes1, final String componentPartNumber);

	/**
	 * Returns a List<Map<String, Object>>.
	 */
	List<Map<String, Object>> selectReusedHoldInformation(final String refdesCompleteZn);

	/**
	 * Five String arguments.
	 */
	int updateVariables(final String totalPoints, final String gradusResultMin, final String gradusLastId, final String endTime, final String component_part_number);

	/**
	 * Returns a List<Map<String, String>>.
	 */
	List<Map<String, String>> selectSerialAndLotInformation(final String orderId, final String serialIdList);

	/**
	 * Six arguments.
	 */
	boolean selectOperationDataCollectionExistsForTextType(final String backtrace, final Number scope, final String propagationFilter, final String filter, final String count,
			final Number severityFlag);

	/**
	 * The five-argument form.
	 */
	void insertSerialOperationTool(final String orderId, final Number operationKey, final String userName, final String toolStatus, final String serialIdList);

	/**
	 * Ten arguments.
	 */
	boolean selectSerialOperationToolExistsForTextType(final String text, final Number operationKey, final String offset, final String filler, final String qty, final String operNum,
			final String assCpu, final String issue, final String offset5, final Number severity);

	/**
	 * The five-argument form.
	 */
	void insertSerialOperationItems(final String orderId, final Number operationKey, final String userName, final String itemStatus, final String serialIdList);

	/**
	 * Nine arguments.
	 */
	boolean selectSerialOperationItemExistsForTextType(final String cpc_Fm1, final Number operationKey, final String text, final String distance, final String fileName, final String PN,
			final String killPpidParm, final String assOfp, final Number severity);

	/**
	 * The six-argument form.
	 */
	void insertSerialOperationDataCollection(final String orderId, final Number operationKey, final String userName, final String dataCollectionValue, final String dataCollectionStatus, final String serialIdList);

	/**
	 * The five-argument form.
	 */
	void insertSerialOperationBuyoff(final String orderId, final Number operationKey, final String userName, final String buyoffStatus, final String serialIdList);

	/**
	 * Seven arguments.
	 */
	boolean selectOperationDataCollectionWithOptionalFlagAndTextTypeExists(final String todopuskenbestand, final Number opnamedetailId, final String periodeFrom,
			final String periodeId, final String producer, final String fullUrl, final Number severityFlag);

	/**
	 * Returns a List<Map<String, Object>>.
	 */
	List<Map<String, Object>> selectNextAvailableBuyoffsToOpen(final String orderId, final Number operationKey);

	/**
	 * Six arguments.
	 */
	boolean selectDataCollectionOutsideLimitExistsForTextType(final String backtrace, final Number scope, final String propagationFilter, final String filter, final String offsetAddress,
			final Number severityFlag);

	/**
	 * Returns a List<Map<String, Object>>.
	 */
	List<Map<String, Object>> selectSerialOperationPriorPendingBuyoffs(final String orderId, final Number operationKey, final Number availableQuantity);

	/**
	 * Seven arguments.
	 */
	boolean selectSerialOperationItemExistsForTextType(final String target, final Number operationKey, final String text, final String distance, final String filename,
			final String component_part_number, final Number severityFlag);

	/**
	 * Returns a List<Map<String, Object>>.
	 */
	List<Map<String, Object>> selectOperationBuyoffs(final String orderId, final Number operationKey);

	/**
	 * Seven arguments.
	 */
	boolean selectSerialOperationBuyoffExistsForTextType(final String serialId, final Number currentOpKey, final String operId, final Number dataColId, final String entryId,
			final String countFlag, final Number severityFlag);

	/**
	 * buyoffIdList is a String.
	 */
	int updateSerialOperationBuyoffForReferenceId(final String orderId, final Number operationKey, final Number stepKey, final String lotId, final String serialId, final String buyoffStatus,
			final String userName, final String buyoffIdList);

	/**
	 * The Number orderVersion here differs from the String version taken by most methods in this
	 * interface. Convert before calling.
	 */
	void insertSerialNodes(final String sorderId, final String orderId, final Number orderVersion, final String zone);

	/**
	 * Returns a List<Map<String, Object>>.
	 */
	List<Map<String, Object>> selectOperationSerials(final String orderId, final Number operationKey, final Number stepKey);

	/**
	 * Returns void.
	 */
	void updateSerialNodes(final String orderId, final String userName, final Number operationKey, final String serialIdList, final String lotId);

}
