/*
 * Declares the data access operations for work order operations and the rows attached to them:
 * steps, serial and lot rows, controls such as buyoffs, data collections, parts and tools, crews
 * and skills, holds, group jobs, node and link rows, and alteration log copies. Most methods take
 * an order id String first and pass operation and step keys as Number. Reads come back as a raw
 * Map for one row, a raw List for many rows, a boolean for an existence test, or a single String,
 * Number, Date or Set value, and writes return an int or nothing. Many names are overloaded across
 * arities and parameter types, so the static types of the arguments decide at compile time which
 * method a call reaches, and a literal null can match more than one overload. The interface holds
 * no state between calls, so any order between the inserts, updates and deletes is up to the
 * callers.
 */
package com.alvotor.solumina.sfwid.dao;

import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.sffnd.domain.ToolSerialDef;
import com.alvotor.solumina.sffnd.domain.ToolSerialDefId;
import com.alvotor.solumina.sfwid.domain.OperBuyoff;
import com.alvotor.solumina.sfwid.domain.OperBuyoffId;
import com.alvotor.solumina.sfwid.domain.OperDatCol;
import com.alvotor.solumina.sfwid.domain.OperDatColId;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OperItems;
import com.alvotor.solumina.sfwid.domain.OperItemsId;
import com.alvotor.solumina.sfwid.domain.OperTool;
import com.alvotor.solumina.sfwid.domain.OperToolId;
import com.alvotor.solumina.sfwid.domain.SerialOperBuyoffId;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;
import com.alvotor.solumina.sfwid.domain.SerialOperId;
import com.alvotor.solumina.sfwid.domain.SerialOperItemsId;
import com.alvotor.solumina.sfwid.domain.SerialOperToolId;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data access contract for work order operations, their serial and lot rows, holds, crews,
 * controls and alteration logs. Most methods take raw List and Map types, so callers cast elements
 * and keys unchecked, and a wrong cast only fails at run time.
 */
public interface IOperationDao
{

	/**
	 * Fourteen positional parameters. The planned tool number and change come before the assigned
	 * tool number and change, and all four are Strings, so swapping a pair compiles and writes the
	 * wrong values. toolId comes last, whereas the serial buyoff and item inserts take their
	 * control id before the user name.
	 */
	public void insertSerialOperationTool(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String plannedToolNumber, String plannedToolChange, String userName, String assignedToolNumber, String assignedToolChange, Number toolQuantity, String toolStatus, Number operationIteration, String toolId);
	
	/**
	 * condition is an extra SQL condition on the holds, added with AND when not blank.
	 */
	public List selectOrderHoldsBySerialLot(String orderId, String serialId, String lotId, String condition);

	
	/**
	 * Takes the same trailing condition String as selectOrderHoldsBySerialLot above but no serial
	 * or lot id, so the order id and that condition are the only filters it can receive.
	 */
	public List selectHoldsForWorkOrderIssueParts(String orderId, String condition);

	/**
	 * Keyed by order id alone; the selectDiscrepancyItemExists overloads further down add an
	 * operation key and, in one form, a step key.
	 */
	public boolean selectDiscrepancyExists(String orderId);

	/**
	 * Returns a String rather than a boolean despite the Exists name, so callers test the text
	 * they get back, and as a reference type its result is not guaranteed to be non-null.
	 */
	public String selectOperTypeExists(String orderId);

	/**
	 * Has exactly the same parameter types as selectAnyDataCollectionDoneInFooter below, so the
	 * compiler cannot catch a call to the wrong one, and neither takes a step key.
	 */
	public boolean selectAnyDataCollectionDoneInStepOrFooter(String orderId, Number operationKey);

	public boolean selectAnyDataCollectionDoneInFooter(String orderId, Number operationKey);

	/**
	 * Nine-argument form carrying lotId, serialId and operationIteration. The seven-argument
	 * overload further down has no lot or serial id, puts buyoffId right after stepKey and adds a
	 * Number unitStepKey, so the arity alone separates the two.
	 */
	public void insertSerialOperationBuyoff(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String buyoffId, String userName, String buyoffStatus, Number operationIteration);

	/**
	 * Returns Number, a reference that can be null, so callers check it before unboxing. serialKey
	 * is a Number, while serialNumber and the lotId, toolKey and destination after it are four
	 * adjacent Strings that can be swapped without a compile error.
	 */
	public Number selectToolSerialCollectedQuantity(String orderId, Number operationKey, Number serialKey, String serialNumber, String lotId, String toolKey, String destination);

	/**
	 * From lotId through itemStatus every parameter is a String, nine in a row, so a swap anywhere
	 * in that run compiles. partNumber and partChange sit side by side and are the easiest pair to
	 * invert.
	 */
	public void insertSerialOperationItems(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String partDataCollectionId, String plannedItemId, String referenceDesignator, String partNumber, String partChange, String userName, String itemStatus, Number operationIteration);

	/**
	 * Overloaded with (String, Number) returning List and with (String, String, Number) returning
	 * Map. A literal null as the second argument does not compile here, because both the String
	 * and Number forms match; cast the null to pick one.
	 */
	public Map selectOperationInformation(String orderId, String operationNumber);

	/**
	 * One-argument member of the selectOperationToolExists family; the wider forms add Number keys
	 * and, in the five-argument form, two trailing Strings.
	 */
	public boolean selectOperationToolExists(String orderId);

	/**
	 * Number parameters accept Integer, Long, BigDecimal and so on. Implementations see only the
	 * Number type, so precision depends on how each one converts the value.
	 */
	public Number selectControlSequenceNumber(String orderId, Number operationKey, Number stepKey, String referenceId, String tagType);

	/**
	 * Takes the step both as a Number stepNumber and as a String step, and the compiler checks
	 * neither against the other, so callers must keep the two consistent themselves.
	 */
	public Map selectOrderEmbedControlInformation(String orderId, Number stepNumber, Number displayLineNo, String type, String step);

	/**
	 * Ten parameters with a boolean includeFooter near the end. lotId and serialId are adjacent
	 * Strings that swap silently. controlSequenceNumber is a Number, the same type
	 * selectControlSequenceNumber returns, so that result can be passed here without conversion.
	 */
	public boolean selectAnyControlHasFinalStatus(String orderId, Number operationKey, Number stepKey, String referenceId, String lotId, String serialId, Number controlSequenceNumber, String controlType, boolean includeFooter, String alterationId);

	/**
	 * Passes the step as stepNumber and the control as controlKey, where many neighbouring methods
	 * use stepKey and referenceId. Seven of the ten parameters are Strings that can be swapped
	 * without a compile error.
	 */
	public boolean selectAnyControlHasFinalStatusWithInTheTextType(String orderId, Number operationKey, Number stepNumber, String controlKey, String displayMode, String status, Number displayLineNo, String type, String numValueTextType, String alterationId);

	/**
	 * Buyoff counterpart of the check above. It takes a Number internalSequenceNumber where that
	 * method has status and displayLineNo, and it has no alterationId, so the two are not
	 * interchangeable.
	 */
	public boolean selectAnyBuyoffHasFinalStatusWithinTheTextType(String orderId, Number operationKey, Number stepNumber, String buyoffKey, String displayMode, Number internalSequenceNumber, String buyoffType, String numValueTextType);

	/**
	 * One-argument form of a four-way overload. The others take (String, Number), (String, Number,
	 * String), and an operation key with a reference designator followed by eight flag Strings.
	 */
	public boolean selectOperationItemExists(String orderId);

	/**
	 * Returns a raw List. lastAction is a filter argument here and in the delete that follows,
	 * which takes the same keys except textType.
	 */
	public List selectWidOperationReferenceTextWithBuyoffsAndDataCollections(String orderId, Number operationKey, Number stepKey, String blockId, String textType, String lastAction);

	public int deleteWidOperationReferenceText(String orderId, Number operationKey, Number stepKey, String blockId, String lastAction);

	/**
	 * Keyed by stepNumber rather than stepKey. The raw List fixes no element type, so callers cast
	 * each element they read.
	 */
	public List selectSignOnUserId(String orderId, Number operationKey, Number stepNumber);

	public Map selectDataCollectionSequenceNumberAndStepRanker(String orderId, Number operationKey, Number stepKey, String dataCollectionId);

	/**
	 * Removes crew rows for one userId. deleteOperationCrew further down has no user id parameter,
	 * so it cannot be narrowed the same way.
	 */
	public int deleteCrew(String orderId, Number operationKey, String userId);

	/**
	 * Returns Number, so callers guard against null before intValue. updateCrew below takes the
	 * new quantity as its first argument, ahead of the keys.
	 */
	public Number selectAssignedCrewQuantity(String orderId, Number operationKey);

	/**
	 * The value being written comes first and the keys follow. quantity and operationKey are both
	 * Number, so swapping them compiles.
	 */
	public int updateCrew(Number quantity, String orderId, Number operationKey);

	/**
	 * Same parameter types in the same order as selectOperationCrewExists below, differing only in
	 * whether the third argument is named employee or userId, so a call to the wrong method
	 * compiles.
	 */
	public boolean selectCrewInformationExists(String orderId, Number operationKey, String employee, String alterationId);

	public boolean selectSkillCategoryExists(String skillCategory);

	public boolean selectOperationCrewExists(String orderId, Number operationKey, String userId, String alterationId);

	/**
	 * alterationRevision is a String here, while insertOperationDescription,
	 * updateInstructionDevAckWarningReadFlag and updateAlterationRevision take it as a Number, so
	 * a caller holding a Number has to convert it for this call.
	 */
	public int updateOperationCrew(String orderId, Number operationKey, String userId, String alterationId, Number qompleteQuantity, String alterationRevision);

	/**
	 * Returns a Number total, so a null result needs a check before arithmetic.
	 */
	public Number selectTotalAssignedLaborHours(String orderId, Number operationKey, String alterationId);

	/**
	 * Looks the order up by orderNumber rather than the orderId most other methods take; both are
	 * Strings, so passing one for the other compiles.
	 */
	public Map selectOrderInformation(String orderNumber);

	/**
	 * Same (String, String) shape and Map return as selectOperationInformation(String, String), so
	 * the compiler cannot flag a call made to one when the other was meant.
	 */
	public Map selectOperationDetail(String orderId, String operationNumber);

	/**
	 * Several selectSerialOperationExists overloads share the first parameters and differ only in
	 * later types. With null arguments, add explicit casts or the call is ambiguous.
	 */
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number lastChangeNo);
	
	/**
	 * Returns a raw Map, so each value read from it needs a cast chosen by the caller.
	 */
	public Map selectNodeInformation(String orderId, Number operationKey);

	/**
	 * Two-argument form; the five-argument overload further down takes oityMid, oitId and oityRev
	 * Strings around a Number operationKey, so the arity keeps them apart.
	 */
	public boolean selectHoldExists(String orderId, Number nodeKey);

	/**
	 * Differs from the overload below only in the type of the third argument (Number nodeKey or
	 * String stepKey). A null third argument is ambiguous unless it is cast.
	 */
	public boolean selectOrderNodeExists(String orderId, Number operationKey, Number nodeKey, String alterationId);

	/**
	 * userId is the only filter passed beyond the order and operation keys; no flag value is a
	 * parameter.
	 */
	public boolean selectSerialOperationExistsWithMovePendingFlag(String orderId, Number operationKey, String userId);

	/**
	 * Returns a raw List whose element type the signature does not fix, so callers cast each
	 * element.
	 */
	public List selectSuccessorNodeId(String orderId, Number operationKey, Number nodeKey);

	/**
	 * Two-Number form. The (String, String) overload further down takes an operation number
	 * instead of keys, and its different arity keeps the two from clashing.
	 */
	public boolean selectOperationExists(String orderId, Number operationKey, Number lastChangeNo);

	public boolean selectUserActivityExists(String orderId, Number operationKey);

	/**
	 * Two-argument form; the overload further down adds a Number stepKey.
	 */
	public boolean selectDiscrepancyItemExists(String orderId, Number operationKey);

	/**
	 * Clashes with selectOperationDescriptionExists(String, String) when the second argument is a
	 * literal null, since both a Number and a String parameter accept it; cast the null to choose.
	 */
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey);

	/**
	 * Takes both the operation number String and the operation key Number, and nothing checks that
	 * they refer to the same operation.
	 */
	public boolean selectOperationDescriptionWithWorkOrderPendingExists(String orderId, String operationNumber, Number operationKey);

	/**
	 * Returns a List for the whole order, while the (String, String) overload returns a single
	 * Map, so the return type changes with the argument count.
	 */
	public List selectSerialDescription(String orderId);

	/**
	 * Operation number String plus step key Number. Other overloads take (String) returning Number
	 * and two four-argument forms returning List.
	 */
	public Number selectOperationKey(String orderId, String operationNumber, Number stepKey);

	/**
	 * Overloaded with (String, Number). The two forms differ only by the trailing alterationId, so
	 * dropping it silently calls the other method.
	 */
	public int deleteOperationDescription(String orderId, Number lastChangeNo, String alterationId);

	/**
	 * Both arguments are Strings and the operation is named by its number, not by key.
	 */
	public int updateNeedsReviewFlag(String orderId, String operationNumber);

	/**
	 * Returns a boxed Integer, which may be null. Unboxing it into an int would then throw
	 * NullPointerException.
	 */
	public Integer selectNextSequenceNumber();

	public String selectNextSoluminaSequence();

	/**
	 * Overloaded with (String, String alterationId) below. A null second argument needs a cast to
	 * choose between them.
	 */
	public boolean selectHoldStatusExists(String orderId, Number operationKey);

	/**
	 * Clashes with selectOperationKeyExists(String, Number) when the second argument is a literal
	 * null; cast it to String or Number.
	 */
	public boolean selectOperationKeyExists(String orderId, String alterationId);

	/**
	 * Same arity as the overload taking (String, String, String, Number, String). When both the
	 * fourth and fifth arguments are literal nulls both match and the call is ambiguous. Here
	 * status is fourth and lastChangeNo fifth.
	 */
	public int updateOperationDescription(String orderId, String operationNumber, String stepNumber, String status, Number lastChangeNo);

	/**
	 * Same arity as the five-String updateOrderNode further down, so a literal null first argument
	 * matches both. lastChangeNo leads here, ahead of the order id.
	 */
	public int updateOrderNode(Number lastChangeNo, String orderId, String operationNumber, String stepNumber, String alterationId);

	/**
	 * stepKey is a String here though many methods pass it as Number, so a Number step key has to
	 * be converted before this call.
	 */
	public boolean selectOrderNodeExists(String orderId, Number operationKey, String stepKey, String alterationId);

	/**
	 * Returns a raw Map for one operation; values need casts.
	 */
	public Map selectOrderOperation(String orderId, Number operationKey);

	/**
	 * Shares its two keys with selectHtReferenceOperationTextObjects just below, so the same keys
	 * can read the rows before they are removed.
	 */
	public int deleteHtReferenceOperationText(String orderId, Number operationKey);

	public List selectHtReferenceOperationTextObjects(String orderId, Number operationKey);

	/**
	 * Two-key form; a four-argument overload further down adds a Number alternateRouteNo and a
	 * String skillName.
	 */
	public int deleteOperationSkill(String orderId, Number operationKey);

	/**
	 * Two-key form; the three-argument overload adds a walkNum String and uses lastOperationId as
	 * its Number.
	 */
	public int deleteOperationProcess(String orderId, Number operationKey);

	/**
	 * Unlike deleteCrew, takes no user id.
	 */
	public int deleteOperationCrew(String orderId, Number operationKey);

	public int deleteUserActivity(String orderId, Number operationKey);

	public int deleteOperationAssignment(String orderId, Number operationKey);

	public int deleteHolds(String orderId, Number operationKey);

	/**
	 * Uses the operation number String rather than the Number operation key that the deletes
	 * around it take.
	 */
	public int deleteOrderNotification(String orderId, String operationNumber);

	/**
	 * A four-argument overload further down adds previousOperationKey and serialOperationId;
	 * leaving them off calls this form instead.
	 */
	public int deleteOperationText(String orderId, Number operationKey);

	/**
	 * Two-key form; the four-argument overload (String, Number, Number, String) is a separate
	 * method with its own keys.
	 */
	public int deleteOperationBuyoff(String orderId, Number operationKey);

	/**
	 * Two-key form; the four-argument overload with windowId, currentDocId and documentId is a
	 * separate method.
	 */
	public int deleteOperationDataCollection(String orderId, Number operationKey);

	public int deleteOperationTool(String orderId, Number operationKey);

	public int deleteOperationItems(String orderId, Number operationKey);

	/**
	 * Two-key form; the four-argument overload takes docId, doId and doneType.
	 */
	public int deleteSerialOperationDataCollection(String orderId, Number operationKey);

	public int deleteSerialOperationItem(String orderId, Number operationKey);

	public int deleteSerialOperationTool(String orderId, Number operationKey);

	/**
	 * Two-key form; the four-argument overload takes mid, amid and documentId.
	 */
	public int deleteSerialOperationBuyoff(String orderId, Number operationKey);

	/**
	 * Clashes with deleteSerialOperation(String, String) when the second argument is a literal
	 * null, since both Number and String accept it.
	 */
	public int deleteSerialOperation(String orderId, Number operationKey);

	/**
	 * Deletes by node id String, not by the operation key the deletes around it take.
	 */
	public int deleteOrderLink(String orderId, String nodeId);

	/**
	 * Takes an operation key Number, whereas the deleteOrderNode in IOfdDao takes a String node
	 * id.
	 */
	public int deleteOrderNode(String orderId, Number operationKey);

	public int deleteOperationDescription(String orderId, Number operationKey);

	public int deleteOperationImageList(String orderId, Number operationKey);

	/**
	 * Sets returnToOperationKey on the nodes that return to operationKey; clearNumber also clears
	 * their return-to operation number.
	 */
	public int updateOrderNode(String orderId, Number returnToOperationKey, Number operationKey, boolean clearNumber);

	public boolean selectOperationKeyExists(String orderId, Number operationKey);

	/**
	 * Takes the planned start Date first and the keys after it, and receives no operation key.
	 */
	public int updateHold(Date plannedStartDate, String orderId, String alterationId);

	public boolean selectHoldStatusExists(String orderId, String alterationId);

	public Map selectHoldInformation(String orderId, Number attachmentInternalSequenceNumber, String file, String alterationId);

	public boolean selectSerialHoldExists(String orderId);

	/**
	 * Seven parameters in which operationStatus is a Number and operationKey a String placed last,
	 * so a Number key has to be converted to text for this call.
	 */
	public boolean selectOperationStatusExists(String orderId, Number operationStatus, Number controlSequence, String status, String operationNumber, String alterationId, String operationKey);

	/**
	 * Returns a List, while the (String, String) overload returns a Map, so the static type of the
	 * second argument decides which result type a call gets.
	 */
	public List selectOperationInformation(String orderId, Number modificationNo);

	/**
	 * Returns a primitive int, so this method has no way to report "no row" apart from a value.
	 */
	public int selectNumberOfOperations(String orderId, Number operationKey);

	/**
	 * Single-argument form; overloads with three and four arguments take further String or Number
	 * keys.
	 */
	public String selectSerialNumber(String orderId);

	/**
	 * startDate and endDate are Strings, and the value previousSequenceNumber comes first. The
	 * signature fixes no text format for the dates.
	 */
	public int updateCrewMember(Number previousSequenceNumber, String orderId, String startDate, Number paymentPoolId, String alterationId, String endDate);

	/**
	 * Takes operationKey and userId, which updateCrewMember lacks, and the same String startDate.
	 */
	public void insertCrewMember(String orderId, Number operationKey, String userId, String alterationId, Number paymentPoolId, String startDate, Number sequenceNumber);

	/**
	 * previousSequenceNumber and paymentPoolId are both Number and swap silently.
	 */
	public int updateActualCrewQuantity(Number previousSequenceNumber, String orderId, Number paymentPoolId);

	/**
	 * Returns Number, so null must be handled before unboxing.
	 */
	public Number selectCrewQuantity(String orderId, Number paymentPoolId, String startDate);

	public String selectUserShift(String orderId, String userId);

	public List selectUserShiftSkillInformation(String orderId, Number operationKey, String userId, String unused);

	/**
	 * lastChangeNo is a String here, though many other methods take it as a Number. shift and
	 * status are Strings next to it.
	 */
	public String selectCurrentUserId(String orderId, Number operationKey, String lastChangeNo, String shift, String status);

	/**
	 * Clashes with selectOperationInformation(String, Number, Number) when the second argument is
	 * a literal null; both return Map.
	 */
	public Map selectOperationInformation(String orderId, String operationNumber, Number exclusionFlag);

	/**
	 * Overloaded with a one-argument form. Omitting alterationId selects the other method rather
	 * than passing null.
	 */
	public Number selectMaximumHoldLevel(String orderId, String alterationId);

	/**
	 * Returns Number, which may be null when there is no hold. Check it before calling intValue or
	 * similar.
	 */
	public Number selectMaximumHoldLevel(String orderId);

	/**
	 * previousOperationKey is a Number but predecessorOperKey a String. Its arity matches
	 * updateOperationDescription(String, String, String, String, Number), so literal nulls in both
	 * the fourth and fifth positions are ambiguous.
	 */
	public int updateOperationDescription(String orderId, String operationNumber, String workcenterType, Number previousOperationKey, String predecessorOperKey);

	/**
	 * Starts with operationKey instead of the order id and returns a primitive int, so it never
	 * returns null.
	 */
	public int selectOperationNumberLength(Number operationKey, Number lastChangeNo, Number customerFlag);

	public List selectOperationTextInformation(String orderId, Number operationKey, String userId);

	public List selectOperationItemInformation(String orderId, Number operationKey);

	/**
	 * Clashes with selectOperationDescription(String, Number, String) when the third argument is a
	 * literal null; both return Map.
	 */
	public Map selectOperationDescription(String orderId, Number operationKey, Number stepKey);

	public boolean selectOperationExists(String orderId, String operationNumber);

	public boolean selectOperationInTaskGroup(String orderId, Number operationKey);

	/**
	 * Twenty-five positional parameters, mostly Strings, with a boolean completeFlag and Numbers
	 * for operationKey, highestLocationType, holdNumber and totalSplitoffQuantity. The much longer
	 * overload further down has a different arity, so the count decides which one is called.
	 */
	public void insertOperationDescription(String orderId, Number operationKey, String customer, String instructionNumber, String workcenterType, String attachmentRef, String stepNumber, String status, String initializationFlag, String pickLotId, String pickSerialNumber, String existenceFlag, String autoStartFlag, Number highestLocationType, String stepName, String addendumDescription, String addendumLongDescription, String runTime, Number holdNumber, String currentControlSequence, String userSequenceNumber, boolean completeFlag, String attachmentType, Number totalSplitoffQuantity, String effectivityGroupNumber);

	/**
	 * Eight arguments. The six-argument overload further down shares the first three keys but then
	 * takes two user ids and the text, so textType, lastAction and alterationId exist only in this
	 * form.
	 */
	public void insertOperationText(String orderId, Number operationKey, Number stepKey, String textType, String text, String userName, String lastAction, String alterationId);

	/**
	 * Six arguments with Strings and Numbers interleaved; the nine-argument overload further down
	 * is a separate method.
	 */
	public void insertOperationSkill(String orderId, Number prevOpId, String customer, String workcenterType, Number recentOpId, String prevOtid);

	/**
	 * attributes is a two-dimensional String array whose row and column sizes the signature does
	 * not fix. attachmentRef is a boolean here, though insertOperationDescription takes a String
	 * attachmentRef.
	 */
	public void insertOperationTool(String orderId, String operationNumber, Number operationKey, String prevsequenceNumber, String alterationId, Number sequenceNumber, String description, String[][] attributes, boolean attachmentRef);

	/**
	 * Ten-argument form with a String[][] attributes; the long overload further down is the one
	 * that carries the ucf fields.
	 */
	public void insertOperationBuyoff(String orderId, String operationNumber, Number operationKey, String buyoffKey, String instructionNumber, Number displayLineNo, String munit, String buyoffSubType, String stepNumber, String[][] attributes);

	/**
	 * operationKey is a String here rather than a Number, workcenter is a Number, and isActiveRef
	 * is a trailing boolean.
	 */
	public void insertOperationImageList(String orderId, Number sequenceNumber, String operationNumber, String actualQuantity, Number workcenter, String userId, String operationKey, String revision,
			boolean isActiveRef);

	public boolean selectOperationItemExists(String orderId, Number lastOperationId, String attachmentName);

	public String selectOperationStepSequentialFlag(String orderId, Number operationKey);

	/**
	 * actualSetupEndDate is typed Number, not Date, so a Date value has to be converted before the
	 * call.
	 */
	public void insertOperationDataCollection(String orderId, String operationNumber, Number operationKey, String fault, String lastOperationId, String controlReference, String stepNumber, Number actualSetupEndDate);

	public List selectHtReferenceOperationTextInformation(String orderId, Number operationKey, String userId);

	/**
	 * Fifteen parameters that start with referenceId rather than the order id, with orderId
	 * eleventh. The three URL parts are adjacent Strings that swap silently.
	 */
	public void insertHtReferenceOperationText(String referenceId, String userName, String lastAction, String objectId, String objectType, String objectName, String blockId,
			String urlPrefix, String urlParameters, String urlSuffix, String orderId, Number operationKey, Number stepKey, String textType, String alterationId);

	public List selectOperationTextSubVariable(String orderId, Number operationKey);

	/**
	 * tag and value are adjacent Strings, as are referenceId and objectId, so a swap compiles.
	 */
	public void insertOperationTextSubVariable(String orderId, Number operationKey, Number stepKey, String textType, String tag, String value, String referenceId, String objectId,
			String userName, String lastAction);

	public List selectTextAndTextTypeFromOperationText(String orderId, Number operationKey, Number stepKey);

	public boolean isImageAuthoredAsUDVInOper(String orderId, Number operationKey, Number stepKey);

	/**
	 * attachmentInternalSequenceNumber is a String in this form; the five-argument overload takes
	 * alterationId and textType and is chosen by arity.
	 */
	public int updateAlterationId(String orderId, String attachmentInternalSequenceNumber, Number operationKey, Number actualSequenceNumber);

	public boolean selectOperationTextExists(String orderId, Number operationKey, Number stepKey, String textType);

	/**
	 * isCurrentSequenceFlag is a Number; previousOperationNumber and operationNumber are adjacent
	 * Strings that can be swapped silently.
	 */
	public int updateHtReferenceOperationWidText(String orderId, Number isCurrentSequenceFlag, Number previousOperationKey, String previousOperationNumber, String operationNumber);

	/**
	 * The new text comes first and the keys after it; both text and orderId are Strings.
	 */
	public int updateOperationText(String text, String orderId, Number operationKey, Number stepKey, String textType);

	public int deleteOperationText(String orderId, Number operationKey, Number previousOperationKey, String serialOperationId);

	/**
	 * Returns a String. The one-argument overload returns a Map and the (Number, String) form a
	 * String, so the return type follows the overload chosen.
	 */
	public String selectAlterationId(String orderId, Number previousOperationKey, Number priorSetupEndDate);

	/**
	 * Eighteen arguments, the first ten of them Numbers, so any two hour or quantity values can be
	 * swapped without a compile error. The keys orderId, operationKey and stepKey come last.
	 */
	public int updateOperationDescription(Number laborHoursSetup, Number durationHoursSetup, Number laborHoursInspect, Number durationHoursInspect, Number laborHoursPerUnit, Number durationHoursPerUnit, Number crewQuantitySetup, Number crewQuantity,
			Number machineHoursPerUnit, Number unitsPerRun, String setupType, Number machineHoursSetup, String engineeringStandardFlag, Number moveHours, String alterationId, String orderId, Number operationKey,
			Number stepKey);

	/**
	 * isCurrentSequenceFlag is passed as a Number.
	 */
	public List selectSerialOperationAvailable(String orderId, Number operationKey, Number isCurrentSequenceFlag);

	public List selectSerialOperationIncomplete(String orderId, Number operationKey, Number stepKey);

	/**
	 * Most of these parameters are positional and of the same type. Swapping two Strings compiles
	 * without complaint and writes to the wrong column, so match the order exactly.
	 */
	public void insertOperationBuyoff(String orderId, String operationNumber, String stepNumber, Number operationKey, Number stepKey, String buyoffId, String buyoffType, String buyoffCertification,
			String state, String userName, String alterationId, String blockId, String referenceId, String optionalFlag, String crossOrderFlag, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfFlag4, String ucfFlag5, String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String buyoffTitle, Number displayLineNo);

	public void insertSerialOperationBuyoff(String orderId, Number operationKey, Number stepKey, String buyoffId, String buyoffStatus, Number unitStepKey, String userName);

	/**
	 * buyoffStatus is the value written and comes first; only the order id and operation key
	 * follow, with no step key.
	 */
	public int updateSerialOperationBuyoff(String buyoffStatus, String orderId, Number operationKey);

	/**
	 * One of four selectOperationDataCollectionExists overloads, with arities two, three, four and
	 * five, so the argument count alone picks the method.
	 */
	public boolean selectOperationDataCollectionExists(String orderId, Number operationKey);

	public boolean selectOperationDataCollectionExists(String orderId, Number displayMode, Number displayLineNo);

	public boolean selectOperationItemsExists(String orderId, Number operationKey, Number lastChangeNo);

	/**
	 * Three overloads with (String, Number...) shapes: one argument (String), two Numbers, and a
	 * different third type elsewhere. Count the arguments with care.
	 */
	public boolean selectOperationToolExists(String orderId, Number stepNumber, Number displayLineNo);

	public boolean selectOperationBuyoffExists(String orderId, Number operationKey);

	/**
	 * Two-argument form; the three-argument selectOperationItemsExists adds lastChangeNo.
	 */
	public boolean selectOperationItemsExists(String orderId, Number operationKey);

	public boolean selectOperationToolExists(String orderId, Number operationKey);

	/**
	 * Returns the flag as a String, not a boolean. IOfdDao declares a method with the same name
	 * and parameters.
	 */
	public String selectAutoCompleteFlag(String orderId, Number operationKey, Number stepKey);

	/**
	 * Eight arguments alternating Strings and Numbers. stepNumber is a Number here, while several
	 * other methods pass step numbers as String.
	 */
	public int updateOperationDescription(String orderId, String operationNumber, Number lastOperationKey, Number stepNumber, String stepGroupNumber, String description, Number revision,
			Number alteredSequenceNo);

	public String selectIncludedFlag(String orderId, Number operationKey, Number stepKey);

	/**
	 * Very long positional list that mixes String, Number and Date in no fixed pattern. Reordering
	 * or inserting a parameter shifts every following argument at all call sites.
	 */
	public int updateOperationDescription(String orderId,String operationNumber,String actionsFlag,String exceptionDescription,String exceptionDetailedDescription,
			String operationType,String operationTypeDescription,String defaultMachineId,String reviewLoc,String alternateOperation,
			Number calculatedSetupTime,String functionUE,String functionLE,Number reviewOper,Number primaryOperation,
			String operationGroupCode,String operationElementNumber,
			String reviewQuantity,Number reviewItemDeleted,String assemblySequence,Date activate, Number dataItemGroup,String planningMethod, String durationUnits, String setupStartedFlag, String preventDuplicateFlag, String dupErrorSource, Number dupErrorSpec,
			Number primaryLocation,String secondaryLocation,String actualSetupStartDate,String setupType,String setupStartedDate,
			Number setupPaused,Number startedDate,String paused,String completed,
			String actualSetupDuration,String assignedMachineId,String resultsRecordingFlag,String actualMachineId,String machineWorking,
			String quantityComplete,String pauseDuration,String actualSetupCompleted,Number runStartDate,Number runEndDate,
			Number laborDuration,Date runPauseDate,Date totalLaborDuration,Date adjacentOperation,Date runPauseTime,
			Date numberOfLabors,String reviewFlag,String numberOfOperators,String responseAction,String batchAction,
			String availabilityFlag,String operType,String numberOfMachine,String responsibleOperation,String rateAction,
			String pendingItemNum,String specialPeriod,String plannedMachineId,String prevTimePhase,String planWorkInProgressQuantity,
			String labor2,String allocFixedValue,String setupId,String setupDescription,String setupOvhdRate,
			String setupCrewSize,String runID,Number runDesc,Number runStdTime,Number runOverheadRate,
			Date runCrewSize,Date setupAutoCompleted,Date cutAndCombine,Date setupSplits,String id,String setupMaterialCode,
			String setupToolingMaterialCode,String controlAction,String totalSplitOffQuantity,String splitOffSequenceNumber,String userId,
			String modificationNo,String aliasName, String totalCommittedQuantity, String completedCommittedQuantity,Number productTestDuration,
			String productRecordingFlag,String minuteId,String actualReviewQuantity,Number newOperation,String reportSerialFlag,
			String reportSerialPoint,Number resourceReportPoint,String supervisorId,String planComplete,Number planCommittedQuantity,String ustatus,
			String reporter,String startControl);

	public Map selectBuyoffType(String orderId, Number operationKey, Number lastChangeNo, String buyoffKey);

	/**
	 * Starts with referenceId and puts the order id second; both are Strings, so swapping them
	 * compiles.
	 */
	public boolean selectHtReferenceOperationTextExists(String referenceId, String orderId, Number operationKey, Number stepKey);

	/**
	 * A long positional list mixing Strings, Numbers and Dates. The runs of flag Strings near the
	 * end swap silently, so argument order has to match exactly.
	 */
	public int updateOperationBuyoff(String orderId, String otxtno, String operationNumber, String stepTitle, String sequenceNumber, String maxOperationNumber, String subtypeNumber,
			String priorSubtypeNumber, Number operationKey, Number operationDisplayLineNo, String shortDescription, String operationGroupCode, String operationElementNumber, String reportPoint, String productFeature,
			String qaOperation, String assemblyType, String primaryOperationType, String operationFunction, String secondaryAssyReference, String defaultMachineId, String currentUserId, String timePhase,
			String inspNoneFlag, String inspItemGroup, String inspMethod, String inspControlPlan, String inspLevel, Number time, Number setupHms, Number runHms, Number queueHms, Number moveHms, Date inspRoutingStartDate, Date inspRoutingEndDate,
			Date setupStartDate, Date setupEndDate, Date buyOffDate, String setupStartFlag, String setupCompleteFlag, String buyOffFlag, String closeFlag, String scrapFlag, String holdFlag,
			String commitFlag, String scheduleReviewedFlag, String yieldFlag, String passConditionalFlag, String preventDupFlag, Number qaRejectQuantity);

	public boolean selectOperationDataCollectionExists(String orderId, Number lastOperationId, Number alteredSequenceNo, String targetAttachmentName, String mcfForSfwid);

	/**
	 * Four-argument form with Number docId and doId and a String doneType; the two-argument
	 * overload is a separate method.
	 */
	public int deleteSerialOperationDataCollection(String orderId, Number docId, Number doId, String doneType);

	public int deleteOperationDataCollection(String orderId, Number windowId, Number currentDocId, String documentId);

	/**
	 * Ten parameters, eight of them Strings that swap silently. It returns a Map, while the
	 * five-argument overload returns a List.
	 */
	public Map selectSlideInformation(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String buyoffId, String toolId, String partDataCollectionId, String referenceDesignator, String objectClass, String tableName);

	/**
	 * Returns a List, while the ten-argument overload of the same name returns a Map.
	 */
	public List selectSlideInformation(String orderId, Number operationKey, Number stepKey, String referenceId, String tableName);

	/**
	 * Same parameters as selectPartInfo below, so a call to the wrong one compiles.
	 */
	public List selectToolInfo(String orderId, Number operationKey, Number stepKey, String referenceId);

	public List selectPartInfo(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * One-argument form returning Number; the wider overloads return either Number or List.
	 */
	public Number selectOperationKey(String orderId);

	/**
	 * Seven arguments. Numbers lead, the order id sits fifth, and the two walk number Strings are
	 * separated by orderId.
	 */
	public int updateOperationProcess(Number rtgId, Number retValue, String prevwalkNum, Number sequenceNumber, String orderId, String actualWalkNum, String refDoc);

	public int deleteOperationProcess(String orderId, Number lastOperationId, String walkNum);

	/**
	 * Takes no order id; the process type String is the only argument.
	 */
	public boolean selectProcessTypeExists(String processType);

	public boolean selectProcessTypeExistsFromOperationProcess(String orderId, Number operationkey, Number sequenceNumber, String processType);

	/**
	 * docId is a String while folderId and iterationNumber are Numbers.
	 */
	public void insertOperationProcess(String orderId, Number previousOperationId, Number recentOperationId, String otxtClause, Number iterationNumber, Number folderId, String osubType, String docId);

	public int deleteOperationSkill(String orderId, Number lastOperationId, Number alternateRouteNo, String skillName);

	public boolean selectOperationSkillExists(String orderId, Number lastOperationId, String targetAttachmentName);

	/**
	 * Nine arguments in which alternateRouteNo is a String, though the deleteOperationSkill
	 * overload just above takes alternateRouteNo as a Number.
	 */
	public void insertOperationSkill(String orderId, Number lastOperationId, Number alteredSequenceNo, String targetAttachmentName, String defaultSkill, Number otid, Number priorSetupEndDate, String routeDocId,
			String alternateRouteNo);

	public boolean selectOperationDataCollectionExists(String orderId, Number displaySequenceNumber, Number retValue, String documentId);

	/**
	 * A very long positional list of flag Strings followed by Numbers and Dates; neighbouring
	 * flags swap without a compile error.
	 */
	public int updateOperationDataCollection(String orderId, Number stepNumberInt, Number mips, String docType, String docId, String docSubtype, String predecessorAttachmentId, String wdcDocId, String mcodeDocId,
			String addendumWidgetId, String lrTemplateId, String lslName, String lcr, String lql, Number grsEventId, String onUpperLimitOutAlert, String onLowerLimitOutAlert, String repetitionControl,
			Number initSync, String autoPopulate, String mcfFlag, String refDocFlag, String deptFlag, String achFifoFlag, String achFlag, String flocFlag, String popFlag, String autoStartFlag, String routeFlag,
			String printSliderFlag, String activate, String conditionalIgnore, String autoSign, String shopFlowCompleteFlag, String keepRunningFlag, String popSliderFlag, String baselineFlag, String passFailCriteria,
			Number minLimit, Number setLimit, Number ntpLimit, Number maxPopulationQuantity, Number bdctID, Date defaultynPos, Date slideShow, Date lsl, Date ucl, Date lcl, String titleLevel, String cycleCountDependent,
			String dummyValue, String resourceEventId, String longDescription, String lowerLimitFormat, String upperLimitFormat, String unitOfMeasure, String dataCollectionType, String optionalFlag,
			String crossOrderFlag, String calcFlag, String updateUserId);

	/**
	 * otid comes first and the order id third, while the two skill updates that follow take the
	 * order id first and otid second.
	 */
	public int updateOperationSkill(Number otid, Number lastOperationId, String orderId, String targetAttachmentName, String defaultSkill, Number alteredSequenceNo, Number priorSetupEndDate, String routeDocId);

	public int updateOperationSkillAsSecondarySkill(String orderId, Number otid, Number lastOperationId, String targetAttachmentName, String jobRate);

	/**
	 * Same leading parameters as updateOperationSkillAsSecondarySkill, plus a trailing
	 * aliasSuiteRevision.
	 */
	public int updateOperationSkillAsPrimarySkill(String orderId, Number otid, Number lastOperationId, String targetAttachmentName, String jobRate, String aliasSuiteRevision);

	/**
	 * Returns Number, which can be null. The two Double-returning methods that follow take exactly
	 * the same parameters, so a call to the wrong one compiles.
	 */
	public Number selectDisplayLineNumber(String orderId, Number operationKey, Number stepKey, String referenceId, Number dropDisplayLineNo);

	/**
	 * Returns a boxed Double. A null result cannot be unboxed to double without a check.
	 */
	public Double selectMaxDisplayLineNumber(String orderId, Number operationKey, Number stepKey, String referenceId, Number dropDisplayLineNo);

	/**
	 * Same rule as above: a null Double must be handled before arithmetic.
	 */
	public Double selectMaxDisplayLineNo(String orderId, Number operationKey, Number stepKey, String referenceId, Number dropDisplayLineNo);

	/**
	 * Ten arguments. The long overload further down is a separate method with dataCollectionValue,
	 * comments and the ucf fields, and it puts operationIteration in a different position.
	 */
	public void insertSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String dataCollectionId, String userName,
			Number operationIteration, String dataCollectionStatus, String templateFileId);

	/**
	 * lastChangeNo is a String here, not a Number.
	 */
	public boolean selectOperationDescriptionExists(String orderId, String lastChangeNo);

	/**
	 * alterationRevision is the last argument and a Number, right after the String
	 * stepSequenceFlag. The Date slots are spread through the list, so only the exact order keeps
	 * values in their columns.
	 */
	public void insertOperationDescription(String orderId, Number currentOperationKey, Number buyoffSequence, String operationNumber, String currentUserId, String currentTempLot, String currentTempSerial,
			String iterationNumber, String qaFunction, String setupPrintout, String traceDataRecording, Number completeQuantity, Number closeQuantity, String productionBom, String configOrdering, String productRouting,
			String partSubstitutionCode, String inventoryCost, String calendarCode, String quotationNumber, String quoteLine, Number last, String operationGroupCode, String operationElementNumber, String pseudoFlag,
			Number lastChange, String monthlyQualityFlag, Date plannedStartDate, Number attachLocationNo, String cascadeFlag, String flagIgnoreBoolean, String hydroFlag, String stdverFlag, String wkctrdescFlag,
			String wdescripnFlag, String checkoperFlag, String icapplFlag, String apply, String flag, String mfflag, String vclFlag, String baseFlag, Number bom, Number set, Number maxAccountId,
			Date plannedEndDate, Date scheduledStartDate, Date scheduledEndDate, Date revisedStartDate, String bldFlag, String bomFlag, String effOrddescFlag, String promdateFlag, String addrevFlag, String hstFlag,
			String rcgrpFlag, String af, String icProfile, String customer, String workLocation, String workDepartment, String workCenter, String operationTitle, Number managerSequence, String operOptFlag,
			String autoStartFlag, String autoCompleteFlag, String crewFlag, Number userExitFlag, String testType, String batchFlag, Number workCenterPriority, String alterationId, String stepSequenceFlag,
			Number alterationRevision);

	/**
	 * Six-argument form taking userId, currentUserId and text as three adjacent Strings that swap
	 * silently.
	 */
	public void insertOperationText(String orderId, Number operationKey, Number stepKey, String userId, String currentUserId, String text);

	/**
	 * Takes no order id; operationKey, userId and serialOperType are the only arguments.
	 */
	public int updateReturnToOperationKey(Number operationKey, String userId, String serialOperType);

	/**
	 * Besides the clash with the (String, Number, Number) form, it also clashes with the (String,
	 * String, Number) overload when both the second and third arguments are literal nulls.
	 */
	public Map selectOperationDescription(String orderId, Number lastOperationId, String targetAttachmentName);

	/**
	 * retValue follows displaySequenceNumber, and both Numbers swap silently.
	 */
	public boolean selectOperationBuyoffExists(String orderId, Number displaySequenceNumber, Number retValue);

	public int updateOperationTextInformation(String orderId, String targetTypeId, String fixedTypeId, Number lastOperationId, Number alteredSequenceNo, String fixedText);

	public int deleteOperationDescriptionHistory(String orderId, Number alteredSequenceNo, String attachmentName);

	/**
	 * Takes a String and then a Number after the order id, the reverse of the (String, Number,
	 * String) overload.
	 */
	public Map selectOperationDescription(String orderId, String widType, Number firstWorkCenter);

	/**
	 * Dates, Numbers and Strings appear in three runs, and within each run neighbouring values
	 * swap silently.
	 */
	public int updateOperationDescription(String orderId, String primaryAttachment, String labelAttachment, Date route, Date requiredDate, Date attachDate, Date actualOperationNumber,
			Number alternateOperation, Number shortDescription, Number plannedStartQuantity, Number plannedCompleteQuantity, String currentUserId, String shrinkage, Number compLevel, String majorIndexFlag, String minorIndexFlag);

	public int updateOperationMachineId(String orderId, String operationNumber, String machineIdFlag, Number operationKey, Number metricDescription);

	/**
	 * Four Dates in a row, then userId and effectivityType; the dates swap without a compile
	 * error.
	 */
	public int updateOperationStepsLocationsDates(String orderId, String operationNumber, String stepNumber, Date correctOperationId, Date metricEffectivityId, Date nodeTypeOperationId, Date mfgTimeStart,
			String userId, String effectivityType);

	public int updateScheduledPriority(String orderId, String operationNumber);

	/**
	 * Clashes with selectOrderNodeInformation(String, Number, String) when the third argument is a
	 * literal null; both return Map.
	 */
	public Map selectOrderNodeInformation(String orderId, Number operationKey, Number stepKey);

	/**
	 * Alteration log variant of the method above, with a trailing completeAlterationId String.
	 */
	public Map selectOrderNodeInformationAltLog(String orderId, Number operationKey, Number stepKey, String completeAlterationId);

	/**
	 * attachmentId and attachmentName are both typed Number.
	 */
	public List selectSerialOperationBuyoffInformation(String orderId, Number attachmentId, Number attachmentName);

	public String selectOperationNumberFromOperationDescription(String orderId, Number operationKey, Number stepKey);

	/**
	 * The pair differ in name and in the trailing dataCollectionId, so the name decides whether
	 * that id is passed.
	 */
	public boolean selectSerialOperationDataCollectionExistsWithoutDataCollectionId(String orderId, Number operationKey, Number stepKey);

	public boolean selectSerialOperationDataCollectionExistsWithDataCollectionId(String orderId, Number operationKey, Number stepKey, String dataCollectionId);

	/**
	 * One of four selectAsWorkedBomExists overloads with arities two, three, four and five. Each
	 * arity has one form, so null arguments do not make them ambiguous.
	 */
	public boolean selectAsWorkedBomExists(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

	/**
	 * docrefid and docRefId differ only in letter case and are both Numbers, so they are easy to
	 * swap.
	 */
	public boolean selectAsWorkedBomExists(String orderId, Number docId, Number docrefid, Number docRefId, String doId);

	public boolean selectSerialOperaionToolDataCollectionExists(String orderId, Number operationKey, Number stepKey, String toolId);

	public String selectBlockId(String orderId, Number operationKey, Number stepKey, String controlId);

	/**
	 * serialOperationStatus is a String. The IOfdDao method with the same name takes only the
	 * order id and operation key.
	 */
	public boolean selectSerialOperationWithStatusExists(String orderId, Number operationKey, String serialOperationStatus);

	public Map selectStepInformation(String orderId, Number operationKey, Number stepKey);

	/**
	 * Two-argument form; the three-argument overload adds stepKey.
	 */
	public String selectOperationNumber(String orderId, Number operationKey);

	/**
	 * currentSequenceNumber and lastOperationId are Strings in this overload.
	 */
	public String selectSerialNumber(String orderId, String currentSequenceNumber, String lastOperationId);

	public String selectLotNumber(String orderId, String lastOperationId);

	public Map selectSerialOperationDataCollectionInformation(String orderId, Number lastChangeNo, Number lastOperationId, String currentSequenceNumber, String lastOperationNumber);

	public String selectStepNumber(String orderId, Number operationKey, Number stepKey);

	/**
	 * Same first three parameters as selectSkillCategoryInfo below, which adds documentId.
	 */
	public List selectSkillCategory(String orderId, Number firstChangeNo, Number lastDataCollectionKey);

	public List selectSkillCategoryInfo(String orderId, Number firstChangeNo, Number lastDataCollectionKey, String documentId);

	public boolean selectUserSkillExists(String orderId, String userId);

	public boolean selectOperationItemExists(String orderId, Number displaySequenceNumber);

	/**
	 * Returns a primitive int count; lastChangeNo and alternateRouteNo are Strings in this form.
	 */
	public int selectOrderItemAlternateCount(String orderId, Number maxIteration, Number mfgOrderItemIter, String lastChangeNo, String alternateRouteNo);

	public boolean selectOperationSkillExists(String orderId, Number operationKey);

	/**
	 * Overloaded with (String, String, Number, String); both return List and differ in arity.
	 */
	public List selectAssignedLaborHours(String orderId, Number operationKey, String targetAttachmentName);

	public List selectAssignedLaborHours(String orderId, String oprId, Number oprSeqId, String possessionKey);

	public Map selectOperationToolInformation(String orderId, Number operationKey, Number stepKey, String toolId);

	public Map selectSerialOperationToolDataCollectionInformation(String orderId, Number oittxid, Number opid, String oprTransType, String toolNo, String serialNumber);

	public Map selectSerialOperationPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

	/**
	 * Nine arguments, seven of them Strings, with the two Numbers in the middle; dataCollectionId
	 * and status are adjacent Strings.
	 */
	public int updateSerialOperationDataCollection(String orderId, String reloc, String sequence, String modificationNo, Number operationKey, Number alteredSequenceNo, String dataCollectionId,
			String status, String oitMid);

	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number currentSequenceNumber, String operationNumber);

	public boolean selectSerialWidOperationExists(String orderId, Number itemMid, Number oitMid);

	/**
	 * selectSerialOperationDataCollectionExists has overloads of arity three, four and six, so the
	 * argument count alone picks the method.
	 */
	public boolean selectSerialOperationDataCollectionExists(String orderId, Number lastOperationId, Number vid, String oitMid);

	public Map selectSerialOperationTool(String orderId, Number itemSeqId, Number altRuleSeqId, String transactionKey, String toolNo);

	public boolean selectOperationToolExists(String orderId, Number lastOperationId, Number vid, String oitMid, String sequenceNumber);

	/**
	 * Typed Map<String, Object>. It clashes with the List-returning (String, Number, String,
	 * String) overload when the third argument is a literal null.
	 */
	public Map<String, Object> selectOperationDataCollectionInformation(String orderId, Number operationKey, Number stepKey, String dataCollectionId);

	public String selectSerialNumberByOrderId(String orderId);

	/**
	 * serialNumber is the only String filter after the keys; selectSerialIdAndLotIdList takes the
	 * same parameters and returns a List.
	 */
	public Map selectSerialIdAndLotId(String orderId, Number operationKey, Number stepKey, String serialNumber);

	public boolean selectSerialOperationDataCollectionExists(String orderId, Number itemMid, Number oitMid, String docId, String printDocId, String serialId);

	/**
	 * The ucf groups run Vch, Num, Flag, Date here, while the buyoff and data collection
	 * definition inserts put Date before Flag. Flag is String and Date is Date, so a wrong group
	 * order fails to compile, but the order within the fifteen Vch Strings is not checked.
	 */
	public void insertSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String dataCollectionId, String userName,
			String dataCollectionValue, String comments, Number operationIteration, Number operationExecutionCount, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6,
			String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String dataCollectionStatus,
			Number completeQuantity);

	/**
	 * serialId comes before lotId here, the reverse of insertSerialOperationDataCollection.
	 */
	public Map selectDataCollectionValue(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId);

	/**
	 * Forty-nine positional arguments. The keys orderId through lotId sit in the middle, after the
	 * ucfDate group and before the ucfVch255 fields, and serialId again precedes lotId.
	 */
	public int updateSerialOperationDataCollection(String dataCollectionValue, String comments, String lastAction, String userName, Number operationIteration, Number operationExecutionCount, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13,
			String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfFlag4, String ucfFlag5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String serialId, String lotId, String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String dataCollectionStatus, Number completeQuantity);

	/**
	 * Takes one standard data collection id and returns a raw Map; the plural form below takes a
	 * list.
	 */
	public Map selectDataCollectionTypeDefinition(String standardDataCollectionId);

	/**
	 * Typed map keyed by each requested type. Values are raw Maps, so reading their entries still
	 * needs casts.
	 */
	public Map<String, Map> selectDataCollectionTypeDefinitions(List<String> standardDataCollectionIds);

	/**
	 * The five statistics values lead as Numbers and swap silently; serialId precedes lotId among
	 * the keys.
	 */
	public int updateSerialOperationDataCollection(Number subgroupSize, Number cpu, Number cpl, Number cpk, Number standardDeviation, String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialId, String lotId);

	/**
	 * Takes no order id and returns Number, which can be null.
	 */
	public Number selectWesternElectricRule(String standardDataCollectionId, String userName);

	public boolean selectSerialOperationDataCollectionExists(String orderId, Number operationKey, Number stepKey);

	public String selectOperationType(String orderId, Number modificationNo, Number orderIteration);

	public Map selectOperationTextHistory(String orderId, Number operationKey, Number oitTid, String oityMid, Number revision);

	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number revision);

	/**
	 * Two-argument form of selectOrderNodeExists; the four-argument forms add a node key or step
	 * key and an alteration id.
	 */
	public boolean selectOrderNodeExists(String orderId, Number operationKey);

	/**
	 * Both this update and updateOrderDescriptionInformation take only the order id, so the name
	 * alone decides which one runs.
	 */
	public int updateOrderDescription(String orderId);

	/**
	 * Returns java.util.Date, a reference, so a null must be handled before formatting or
	 * comparing.
	 */
	public Date selectActualStartDate(String orderId, Number operationKey, Number stepKey);

	public int updateOperationDescription(String orderId, Number operationKey, Number revision);

	public int updateOrderDescriptionInformation(String orderId);

	public int updateOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey);

	/**
	 * itemMid is a Number while issueUnitMid and oitMid are Strings.
	 */
	public String selectSerialNumber(String orderId, Number itemMid, String issueUnitMid, String oitMid);

	/**
	 * Clashes with selectOperationKey(String, String, Number, String) when both the third and
	 * fourth arguments are literal nulls; both return List.
	 */
	public List selectOperationKey(String orderId, String nodeType, String statusChangeReason, Number operationKey);

	public Map selectSerialLot(String orderId);

	/**
	 * Like deleteOperationNumber below, takes only an operation number String and no order id.
	 */
	public void insertOperationNumber(String operationNumber);

	public int deleteOperationNumber(String operationNumber);

	/**
	 * Differs from the overload below only by a trailing revision Number, so leaving it off calls
	 * the other method.
	 */
	public int updateOutLierFlag(String orderId, String oityMid, Number operationKey, Number revision);

	public int updateOutLierFlag(String orderId, String oityMid, Number operationKey);

	/**
	 * Clashes with the (String, String, String, String, String, Number, Number) overload when the
	 * second argument is a literal null, since both a Date and a String parameter accept it.
	 */
	public int updateOperationDescription(String orderId, Date date, String action, String userName, String unused, Number operationKey, Number stepKey);

	/**
	 * Eight arguments with actualStartDate as a Date in third place, while releaseDate is a
	 * String.
	 */
	public int updateOperationDescription(String orderId, String oitmid, Date actualStartDate, String oityMid, String operUserId, String releaseDate, Number operationKey, Number stepKey);

	public int updateOperationDescription(String orderId, String oitmid, String oityMid, String operUserId, String releaseDate, Number operationKey, Number stepKey);

	public int updateOperationDescription(String orderId, String oitmid, String oitType, String operUserId, Number operationKey, Number stepKey);

	public List selectSerialDescriptionInformation(String orderId, String oitType);

	/**
	 * Returns a raw List; IOfdDao has a selectLotId that returns a single String for the same
	 * order id.
	 */
	public List selectLotId(String orderId);

	public List selectOperationKey(String orderId, String oityMid, Number operationKey, String refBomType);
	
	/**
	 * Ends with lotId then serialId, both Strings, so swapping them compiles.
	 */
	public String selectSerialOperationStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId);
	
	public String selectOperationStatus(String orderId, Number operationKey, Number stepKey);

	/**
	 * alteredSequenceNo is the only Number. The IOfdDao method with the same name takes a Number
	 * lotQuantity fourth and a user id last.
	 */
	public void insertLotDescription(String orderId, String osiLotId, String oitSerNo, Number alteredSequenceNo, String oirState);


	/**
	 * Every parameter is a String, so the compiler checks none of their positions.
	 */
	public void insertSerialDescription(String orderId, String oityMid, String oityRid, String sequence, String reloc, String peot);

	public int deleteSerialOperation(String orderId, String sidMid);

	public int deleteSerialDescription(String orderId, String oityMid);

	public int deleteLotDescription(String orderId, String oityRid);

	/**
	 * Returns a Map for one oityMid, unlike the List-returning one-argument form.
	 */
	public Map selectSerialDescription(String orderId, String oityMid);

	/**
	 * Same arity as selectSerialOperationExists(String, String, String, String, String), so
	 * literal nulls in both the second and third positions match both methods.
	 */
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number lastChangeNo, String iln, String baType);

	/**
	 * Seven parameters, six of them Strings, with starttime and endtime as Strings rather than
	 * Dates.
	 */
	public boolean selectOrderNodeAndSerialOperationExists(String orderId, String oitTid, String starttime, String endtime, String state, Number alteredSequenceNo, String oityMid);

	public int updateOrderNodeDescription(String orderId, String oitMid, String correctOperationId);

	public Map selectOperationDescriptionAndOrderNodeInformation(String orderId, Number operationKey, Number stepKey);

	public Map selectOrderNodeInformation(String orderId, String oityRid, String oitrType, Number nodekey);
	
	/**
	 * Clashes with selectOrderNodeInformation(String, Number, String) when the second argument is
	 * a literal null.
	 */
	public Map selectOrderNodeInformation(String orderId, String oitType, String oitMid);

	public boolean selectOrderNodeAndOrderLinkExists(String orderId, Number currentOperationKey, String oitType, String oitMid);

	/**
	 * Returns a Map, while the three-argument overload returns a List.
	 */
	public Map selectSerialOperationInformation(String orderId, Number editType, Number internalSequenceNumber, String oityType, String oitnamSequence);

	public boolean selectSerialOperationExists(String orderId, String nodeId, String lotId, String serialId, String serialOperationStatus);

	/**
	 * Six-argument form whose alteredSequenceNo is a String. The (String, Number, Number, String,
	 * String, String) overload has the same arity, so literal nulls in both the second and third
	 * positions need a cast.
	 */
	public boolean selectSerialOperationExists(String orderId, String osiLotId, String oitTid, String oityMid, String oitnamSequence, String alteredSequenceNo);

	/**
	 * Seven arguments; alteredSequenceNo and alternateRouteNo are Numbers here.
	 */
	public boolean selectSerialOperationExists(String orderId, Number alteredSequenceNo, Number alternateRouteNo, String oitTid, String oityMid, String oitnamSequence, String oitRid);

	public boolean selectIsUnitActiveInOperation(String orderId, Number lastOperationId, String lastDataCollectionKey, String oitTid);

	public String selectOperationNumber(String orderId, Number operationKey, Number stepKey);

	public Map selectOrderNodeInformation(String orderId, Number operationKey, String nodeType);

	/**
	 * Returns Number, so a null result needs handling before unboxing.
	 */
	public Number selectTotalSerialOperationStatus(String orderId, Number lastOperationId);

	public List selectSerialOperationInformation(String orderId, Number operationKey, Number stepKey);

	public List selectNodeId(String orderId, String nodeType, Number operationKey);

	public List selectOrderNodeInformationWithNodeType(String orderId, String nodeId);

	public Map selectSerialOperationAndOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey, String lotId, String serialId);

	/**
	 * Two-argument form of the selectSerialOperationExists family.
	 */
	public boolean selectSerialOperationExists(String orderId, Number retValue);

	/**
	 * Four arguments ending in a String status. This arity is unique in the family, so nulls here
	 * are not ambiguous.
	 */
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey, String serialOperationStatus);

	public boolean selectSerialOperationInformationExists(String orderId, Number operationKey);

	public boolean selectSerialIdExists(String orderId, Number operationKey);

	public Map selectSerialOperation(String orderId, Number operationKey);

	public Map selectOrderAndSerialDescription(String orderId);

	/**
	 * Three-argument form with two Numbers; the two-argument overload is a separate method.
	 */
	public int deleteUserActivity(String orderId, Number lastOperationKey, Number lastatDate);

	public String selectSerialId(String orderId, Number revision);

	/**
	 * Nine arguments; text, customerCode, cleCode and userId are four adjacent Strings.
	 */
	public void insertOperationTextInformation(String orderId, Number modificationNo, Number pathId, String operationNumber, String text, String customerCode, String cleCode, String userId,
			Number displayLineNo);

	/**
	 * Returns a primitive int count.
	 */
	public int selectOperationTextSubVariableCount(String orderId, Number lastOperationId, Number vid, String oitMid);

	/**
	 * Takes no order id; userId and text lead as Strings.
	 */
	public int updateSubVariableValue(String userId, String text, Number operationKey, Number alteredSequenceNo, String currentSequenceNo);

	public List selectSignOnUserIdInformation(String orderId, Number alteredSequenceNo, Number operationKey);

	public boolean selectSerialOperExists(String orderId, Number lastOperationId);

	/**
	 * Clashes with selectOperationDescriptionInformation(String, Number, Number) when the second
	 * argument is a literal null.
	 */
	public Map selectOperationDescriptionInformation(String orderId, String operationNumber, Number stepKey);

	public List selectSerialDescriptionInformation(String orderId);

	public List selectSerialOperationAndOrderNodeInformation(String orderId, String oitType, String oitMid, Number alteredSequenceNo, String currentSequenceNumber);

	/**
	 * Returns Number. retValue and lastOperationId are Numbers, and progNode and iteration are
	 * Strings.
	 */
	public Number selectOperationIteration(String orderId, Number retValue, Number lastOperationId, String progNode, String iteration);

	/**
	 * The value written, alteredSequenceNo, comes first and the order id second.
	 */
	public int updateSerialOperation(Number alteredSequenceNo, String orderId, String iln, Number currentSequenceNumber, String osiLotSortSeq, String baType);

	public boolean selectSerialOperationExists(String orderId, Number alteredSequenceNo, Number alternateRouteNo, String oitTid, String oityMid, String oitRid);

	public int updateOrderNode(String orderId, String oityType, Number operationKey);

	public Map selectOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey);

	public Map selectOperationDescriptionInformation(String orderId, Number operationKey);

	/**
	 * Takes only a customer id, no order id.
	 */
	public String selectCustDetails(String customerId);

	public String selectCompleteCycleQuantityColor(String orderId, Number operationKey);

	public Map selectLabelPartInformation(String orderId, Number operationKey);

	public Map selectLabelToolInformation(String orderId, Number operationKey);

	public int updateOperationDescriptionWithAutoExcludeFlag(String orderId, String oityMid, Number targetMcfForSfwid, Number operationKey);

	public Map selectSerialOperationDescription(String orderId, Number pathId, Number atid, String oityMid, String oityType);

	/**
	 * selectOrderIdOperNoOperKey and its step variant each have an AltLog form that adds
	 * completeAlterationId as the last argument.
	 */
	public List selectOrderIdOperNoOperKey(String orderId, String operationNumber);

	public List selectOrderIdOperNoOperKeyAltLog(String orderId, String operationNumber, String completeAlterationId);

	public List selectOrderIdOperNoOperKeyStepNoStepKey(String orderId, String operationNumber, String stepNumber);

	public List selectOrderIdOperNoOperKeyStepNoStepKeyAltLog(String orderId, String operationNumber, String stepNumber, String completeAlterationId);

	public List selectOperationInformationForCopyToPlan(String orderId, String oitMid);

	public List selectOperationToolInfo(String orderId, Number operationKey, Number stepKey);

	public List selectOperationBuyoffInfo(String orderId, Number operationKey, Number stepKey);

	/**
	 * Three adjacent booleans, byOperation, byStep and byReference, swap silently; the
	 * ten-argument overload adds checkCurrentUnits.
	 */
	public List selectOperationDataCollectionInfo(String orderId, Number operationKey, Number stepKey, String referenceId, String orderControlType, boolean byOperation, boolean byStep, boolean byReference, String currentUnits);

	/**
	 * Adds a fourth boolean, checkCurrentUnits, so four booleans now sit together at the end.
	 */
	public List selectOperationDataCollectionInfo(String orderId, Number operationKey, Number stepKey, String referenceId, String orderControlType, boolean byOperation, boolean byStep, boolean byReference, String currentUnits,
			boolean checkCurrentUnits);

	public List selectOperationDataCollectionSerialInfo(String orderId, Number oitTID, Number opID, String oprTransType);

	/**
	 * referenceId comes first and the order id second.
	 */
	public String selectTextType(String referenceId, String orderId, Number operationKey, Number stepKey);

	/**
	 * Keyed by discrepancy id and line number, with no order id.
	 */
	public String selectDispositionTextType(String discrepancyId, Number discrepancyLineNumber, String referenceId);

	public List selectSerialOperationExistsWithStatusChangeNotes(String orderId, Number itemMid, Number oitMid, String distKey);

	public int deleteOrderItemAlterationXRef(String orderId, Number operationKey);

	/**
	 * serialId precedes lotId here.
	 */
	public List selectOrderNodeAndOperationDescription(String orderId, Number operationKey, String nodeId, String serialId, String lotId);

	/**
	 * estmatedStartDate is a String, and four String parameters in a row can swap silently.
	 */
	public int updateOrderNode(String orderId, String userId, String estmatedStartDate, String alterationId);

	/**
	 * Forty-six arguments. Compared with the forty-nine-argument overload it lacks lastAction,
	 * operationIteration and operationExecutionCount, and the different arity keeps the two apart.
	 */
	public int updateSerialOperationDataCollection(String dataCollectionValue, String comments, String userName, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7,
			String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Number ucfNum4, Number ucfNum5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, Date ucfDate1, Date ucfDate2,
			Date ucfDate3, Date ucfDate4, Date ucfDate5, String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId,
			String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String dataCollectionStatus, Number completeQuantity);

	/**
	 * The eight trailing flags put spoolFlag before expirationFlag, while updateOperationItems and
	 * updateFlags put expirationFlag first. Every flag is a String, so a mismatch compiles.
	 */
	public boolean selectOperationItemExists(String orderId, Number operationKey, String referenceDesignator, String serialFlag, String lotFlag, String spoolFlag, String expirationFlag, String optionalData1Flag, String optionalData2Flag,
			String optionalData3Flag, String optionalData4Flag);

	/**
	 * The flag values lead, and the keys come after userName, alterationId and optionalFlag.
	 * referenceDesignator sits among the keys here but comes first in updateFlags.
	 */
	public int updateOperationItems(String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalData1Flag, String optionalData2Flag, String optionalData3Flag, String optionalData4Flag, String userName, String alterationId,
			String optionalFlag, String orderId, String referenceDesignator, String uidItemFlag, String uidEntryName, Number operationKey, Number stepKey, String partDataCollectionId);

	public int deleteSerialOperationBuyoff(String orderId, Number mid, Number amid, String documentId);

	public int deleteOperationBuyoff(String orderId, Number firstChangeNo, Number docIdInt, String docId);
	
	public List selectLotSerialId(String orderId, Number operationKey, Number stepKey);
	
	public List selectOrderId(String orderId, Number editType, Number targetRecordId, String userId, String oTId, String lCtlSeqNo, String alternateContextName);
	
	public List selectCrossOrderIdFromSerial(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String orderControl, String unitNumber, String calledFrom);

	/**
	 * Returns a primitive int count.
	 */
	public int selectOperationDescriptionCount(String orderId, Number lastOperationKey);

	public boolean selectOrderNodeAndLinkExists(String orderId, Number currentOperationKey);

	/**
	 * updateOperationText has overloads of five, six and seven arguments, so arity selects the
	 * method.
	 */
	public int updateOperationText(String orderId, String oitMid, String oityMid, String customer, Number operationKey, Number shortDescription, String userId);

	public boolean selectSerialOperInfoExists(String orderId, Number operationKey);

	public int updateOperationText(String orderId, String customer, String barCode, Number operationKey, Number alteredSequenceNo, String xmlValue);

	public boolean selectOperationWithAlterationStatusExists(String orderId, Number operationKey, Number stepKey);

	public List selectOperationAlterationDetails(String orderId, Number operationKey);

	public String selectQueueType(String orderId, Number operationKey, Number stepKey);

	public boolean selectAsWorkedBomExists(String orderId, String partDataCollectionId);

	public boolean selectAsWorkedBomExists(String orderId, Number componentPart, String oityMid);

	/**
	 * A long positional list whose ucf groups run Vch, Num, Date, Flag. timeStamp is a Date, and
	 * numberOfDecimalDigits and templateUpdateCount are Numbers.
	 */
	public void insertOperationDataCollection(String orderId, String operationNumber, String stepNumber, Number operationKey, Number stepKey, String dataCollectionId, String standardDataCollectionId, String certification,
			String title, String targetValue, String uom, String upperLimit, String lowerLimit, String lastAction, Date timeStamp, String userName, String alterationId, String referenceId,
			Number displayLineNo, String orientationFlag, String crossOrderFlag, String optionalFlag, Number numberOfDecimalDigits, String calculatedFlag, String variableName, String visibility, String blockId,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11,
			String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String slideEmbeddedReferenceId, String slideId, String auditFlag, String resultId, String templateFileId,
			Number templateUpdateCount);

	/**
	 * Every parameter is a String, so only position tells the flag from the ids.
	 */
	public int updateOrderNode(String alterFlag, String userName, String orderId, String nodeId, String unused);

	public void insertProcedureTypesObject(String orderId, Number lastOperationKey, Number alteredSequenceNo, String oityType, Number coid, Number businessOrdr);

	/**
	 * Returns a Map; the three-argument overload further down returns a List.
	 */
	public Map selectOperationItems(String orderId, String oityRid, String correctOperationId, String operType, String parentClNo, String origWin, String oqsamCode, String sortPos, String ushot, String refChqty);

	/**
	 * A very long positional list. Its item flags run serialFlag, lotFlag, expirationFlag,
	 * spoolFlag, the same order as updateFlags.
	 */
	public void insertOperationItems(String orderId, String autoclose, Number currentOperationKey, String autopkey, Number revision, String oityRid, String oiryMid, String oityMid, String osnScannedSerial, Number controlKey,
			String parentClNo, String otxtClause, String otid, String osnTestResultName, Number lastChangeNo, String oityType, String oityMagType, String oitRid, String orderNo, String intCode1, String maxSamples,
			String approvalStatus, String alterationId, String oitId, String otid2, String fieldName, String customerText, String nonFinalDC, String docrefid, String busnessprintDocId, String tops,
			Number opId, Number alteredSequenceNo, String docrefid2, String labelText, String dwieViewType, String dwieServerName, String dwieLocationPath, String dwieDrawingName, String dwieDrawingRevision,
			String documentType, String dwieModelRevision, String ownerRef, String revision2, String ownerName, String format2, String seetopsLink, String checkoutFlag, String idcFinalStatus, String formula,
			Number oualog, Number triggerId, Number miId, Date actualPurgeDate, Date plannedStartDate, Date plannedEndDate, Date effectiveFromDate, Date effectiveThruDate, String tr, String cdatCut,
			String partBufferLoc, String tfcode, String dmType, String odfRtId, String dubsCode, String partNumber, String partChg, String partTitle, String itemType, String itemSubtype, String trackableFlag,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String uom, String storeLoc, String unloadingPoint, String refDes, String findNumber, String bomLineNo, Date expirationDate,
			Date installDate, Number baruid, String userId, String plannedAction, String optionalFlag, String crossOrderFlag, String kitFlag, String updateUserId);

	/**
	 * Returns Number.
	 */
	public Number selectSerialCount(String orderId);

	/**
	 * Returns Number, while selectSerialOperationInqueAndActiveCount below returns int, so only
	 * this one can yield null.
	 */
	public Number selectSerialOperationIncompleteCount(String orderId, Number operationKey);

	public int selectSerialOperationInqueAndActiveCount(String orderId, Number operationKey);

	/**
	 * operationKey is a String in this method.
	 */
	public List selectPredecessorOperationKey(String orderId, String operationKey, String alterationId, String status);

	public boolean selectSerialOperationInformationExists(String orderId, Number operationKey, Number stepKey);

	/**
	 * serialId comes before lotId, and toolId is last.
	 */
	public String selectToolDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String toolId);

	public int deleteCDCFormulaVariables(String orderId, Number operationKey);

	public int deleteCDCFormula(String orderId, Number operationKey);

	/**
	 * The description and variable inserts share their first four parameters in the same order,
	 * with formulaId third and stepKey fourth.
	 */
	public void insertOperationDataCollectionFormulaDescription(String orderId, Number operationKey, String formulaId, Number stepKey, String formula, String description, String userId);

	public void insertOperationDataCollectionFormulaVariable(String orderId, Number operationKey, String formulaId, Number stepKey, String variableName, String dataCollectionId, String userId);

	public List selectOperationDataCollectionInformation(String orderId, Number operationKey, String dataCollectionId, String alterationId);

	/**
	 * Returns void, unlike the other delete methods here, which return an int.
	 */
	public void deleteSerialVariables(String orderId, Number operationKey);

	public void updateOrderEmbeddedObject(String orderId, Number operationKey);

	/**
	 * serialIds and allSerialIdsOfOrder are raw Lists, and nothing in the signature ties their element
	 * types or lengths together.
	 */
	public List selectDependentDataCollectionInformation(String orderId, String variableName, List serialIds, List allSerialIdsOfOrder);

	public Map selectDataCollectionInformation(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId);

	public String selectPredecessorDecisionNode(String orderId, Number operationKey, Number nodeKey);

	public List selectExistStdOperVarsInOrder(String orderId, String standardOperationObjectId);

	public String selectFormat(String orderId, Number operationKey, Number stepKey, String dataCollectionId);

	/**
	 * selectIsToolDone and selectIsPartDone share their parameters, so a call to the wrong one
	 * compiles.
	 */
	public boolean selectIsToolDone(String orderId, Number operationKey, Number stepKey, String referenceId);

	public boolean isToolExistInOrdersParticularGrid(String orderId, String toolNumber, String toolChange, Number operationKey, Number stepKey, String referenceId);

	/**
	 * Keyed by toolId, while the tool delete below is keyed by referenceId; both are Strings in
	 * the last slot.
	 */
	public int deleteSerialToolInformation(String orderId, Number operationKey, Number stepKey, String toolId);

	public int deleteToolInformation(String orderId, Number operationKey, Number stepKey, String referenceId);

	public boolean selectIsPartDone(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * Keyed by partDataCollectionId, while the part delete below is keyed by referenceId; both are
	 * Strings in the last slot.
	 */
	public int deleteSerialPartInformation(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

	public int deletePartInformation(String orderId, Number operationKey, Number stepKey, String referenceId);

	public int deleteMMObjectInformation(String orderId, Number operationKey, Number stepKey, String referenceId);

	public List selectStartingOperations(String orderId);

	public List selectInQueueOperations(String orderId);

	public List selectOrderInQueueOperations(String orderId);

	public boolean selectIsOperationStarting(String orderId, Number operationKey);

	/**
	 * The flag value comes first and the keys after it.
	 */
	public int updateStepSequenceFlag(String stepSequenceFlag, String orderId, Number operationKey);

	public List selectRefIds(String orderId, Number operationKey);

	public List selectSerialNumbers(String orderId, Number operationKey, String status);

	/**
	 * Keyed by group job number, with no order id.
	 */
	public List selectGroupJobSerials(String groupJobNo, Number operationKey);

	/**
	 * One of the few methods with a generic return type; each element is a raw Map.
	 */
	public List<Map> getAllGroupJobs(String orderId, Number operationKey, String serialId, String lotId);

	public boolean isUnitIncludedInGroupJobByGroupJobs(String groupJobNo);

	public String selectUnitGroupJobNo(String orderId, Number operationKey, String serialId, String lotId);

	public List selectCompletePending(String orderId, Number operationKey, Number stepKey, String userId);

	public boolean selectSerialExclude(String orderId, Number operationKey, String serialId);

	public Map selectOperStepKey(String orderId, String operationNumber, String stepNumber);

	/**
	 * This and the two checks after it take identical (String, Number) parameters, so only the
	 * name tells them apart.
	 */
	public boolean doesOrderHaveSerialsToDo(String orderId, Number operationKey);

	public boolean doesOrderNeedsMoreSerials(String orderId, Number operationKey);

	public boolean doesOrderOperationNeedMoreSerials(String orderId, Number operationKey);

	public boolean doesOrderOperationIncludedInGroupJob(String orderId, Number operationKey);

	public boolean isSerialInQueue(String orderId, Number operationKey, String serialId);

	public List selectSerialIdAndLotIdList(String orderId, Number operationKey, Number stepKey, String serialNumber);

	public String selectDataCollectioinIsOkToWork(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String controlId, String referenceDesignator, String controlKind,
			String unused9, String unused10);

	public boolean selectAnyControlHasFinalStatusInFooter(String orderId, Number operationKey, Number stepKey, String controlKey, String displayMode, Number displayLineNo, String type);

	/**
	 * operationKey is a String in this method.
	 */
	public List selectCompleteSerialsFromPreviousOperations(String orderId, String operationKey, String serialId, String lotId, String status);

	public boolean isWorkStatedForAnyStep(String orderId, Number operationKey);

	/**
	 * executionOrder is a Number, and includeCurrentStep is the trailing boolean.
	 */
	public boolean isWorkStartedForAnyPreviousStep(String orderId, Number operationKey, Number executionOrder, boolean includeCurrentStep);

	public void updateControlSequence(String orderId, Number operationKey);

	public List selectDctypeSelectableValue(String standardDataCollectionId);

	public String selectValidResultFlag(String standardDataCollectionId, String value);

	public Map selectOrderOperSerialDC(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId, String format);

	/**
	 * Two void overloads, (String, String, String) and (String, String, Number, Number); this one
	 * takes operationKeys as a single String.
	 */
	public void updateOperDescLoadEmbedControlFlag(String loadFlag, String orderId, String operationKeys);

	public void updateOperDescLoadEmbedControlFlag(String workOrderNumber, String oityMid, Number xverId, Number userId);

	public void rebuildSfwidOrderEmbedControlTable(String orderId, Number operationKey);

	public List dependantCompletedDataCollectionValueList(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId);

	/**
	 * Result values are Number, so callers choose the conversion (intValue, longValue) themselves.
	 */
	public Map<String, Number> selectGroupJobSerialAndSkipCount(String groupJobNo, Number stepKey, String dataCollectionId);

	public boolean isExistsQaBlock(String orderId, Number operationKey, Number stepKey);

	public String selectUomOfAuthoredPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

	public List selectPrimarySkillFlagCount(String orderId, Number lastChangeNo, Number operationKey);

	public String selectValidOperTypes(String orderId);

	/**
	 * Takes a WorkOrderOperation object instead of separate fields, unlike the other update
	 * methods.
	 */
	public int updateOperationUCFFields(WorkOrderOperation workOrderOperationField, String alterationId, Number dispHide, Number otyketj);

	/**
	 * Returns Number.
	 */
	public Number selectBuyoffMaxDisplayLineNumber(String orderId, Number operationKey, Number stepKey, String referenceId);

	public Map getOperationSidePanelFields(String nOrderKey, Number nOperID, Number nAktAlternatifOperID);
	
	public String selectSerialOperationToolDataCollectionSerialNo(String orderId, Number prodID, Number serialNo, String unitNo, String serialOperTID,
			String searchButtonTID);

	/**
	 * Returns a Set, so any duplicate ids collapse into one entry.
	 */
	public Set<String> selectIsDataCollectionFile(String orderId, Number operationKey, String format, String groupJobNo);

	public List selectOrderSlidesWithControl(String orderId, Number operationKey, Number stepKey);

	public List selectOrderUDVSlidesWithControl(String orderId, Number alteredSequenceNo, Number completeInt);

	public List selectOrderInlineSlidesWithControl(String orderId, Number alteredSequenceNo, Number completeInt);

	/**
	 * The four slide updates share their first four parameters; the part form adds one more
	 * String, oityNumber.
	 */
	public int updateDataCollectionSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityMid, String oitText);

	public int updateBuyoffSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityMid, String oitText);

	public int updatePartSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityNumber, String oityMid, String oitText);

	public int updateToolSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oitMid, String oityRid);

	/**
	 * Eight arguments, six of them Strings.
	 */
	public boolean selectIsOrientationDifferent(String orderId, Number operationKey, Number stepKey, String referenceId, String orientationFlag, String partDataCollectionId, String referenceDesignator, String gridName);

	/**
	 * Returns a Set<String>; unitNumbers is passed as a single String.
	 */
	public Set<String> selectDataCollectionIdsWithOutsideLimitValue(String orderId, Number operationKey, String unitNumbers);

	public List selectSerialNumbersNotCompleted(String orderId, String oitType, Number operationKey, String oit_id);

	public List selectSerialNumbersInQueue(String orderId, Number operationKey);

	public boolean selectObjectExists(String orderId, Number operationKey, Number stepKey, String referenceId, String objectKind);
	
	public boolean selectAnyOpenControlsExists(String orderId, Number operationKey, Number mid, String oitTid);

	public boolean selectPendingSerialExists(String workorderId, Number oittxid);

	/**
	 * Four existence checks with identical (String, Number) parameters, so only the name tells
	 * them apart.
	 */
	public boolean selectOperationDataCollectionExist(String orderId, Number operationKey);

	public boolean selectOperationBuyoffExist(String orderId, Number operationKey);

	public boolean selectOperationItemExist(String orderId, Number operationKey);

	public boolean selectOperationToolExist(String orderId, Number operationKey);

	public Map selectOperationStepNumber(String orderId, Number alteredSequenceNo, Number operationKey);

	public int updateOperationDescription(String orderId, String lcleValue, String userId, Number completeInt);

	public List selectDispositionOperationTextInformation(String orderId, Number oitxId, String fkIntPidCode);

	public int updateStandardFlag(String orderId, String currentSequenceNumber, String oityMid, Number editType, Number lastChangeNo, String currentUserId);

	public List selectComponentPartInfo(String orderId, Number operationKey);

	public List selectNodes(String orderId, String longSequenceNumber, String oityProcessForSfwid, String oityNodeName);

	public List selectSuccessorNodes(String orderId, String nodeId, String nodeType);

	/**
	 * Clashes with selectOperationInformation(String, String, Number) when the second argument is
	 * a literal null.
	 */
	public Map selectOperationInformation(String orderId, Number operationKey, Number stepKey);

	public boolean selectPrecedentOperConditionExists(String orderId, Number lastChangeNo, Number modificationNo, String mid, Number retValue, Number aid, String oityMid);

	public Map selectAlterationId(String orderId);

	public boolean selectTargetOperActionExists(String orderId, Number editType, Number lastChangeNo, String oityMid, String widType, Number priorSetupStartDate, Number relOption);

	public void insertOperationPrecedence(String orderId, Number lastChangeNo, String oityMid, String widType, Number editType, Number retValue, String mid, String alternateRtgType, Number aid);

	public int deleteOperationPrecedence(String orderId, Number operationKey, Number alteredSequenceNo, String attachementId, String targetAttachmentId, Number retValue, Number aid, String negRowString);

	public List selectOperationPrecedenceInfo(String orderId, Number operationKey, String operationAction);

	public void insertOperationPrecedenceToWid(String orderId, Number lastChangeNo, String oityMid, Number editType, String widType, Number retValue);

	public int deleteOperationPrecedence(String orderId, Number operationKey, Number stepKey);

	public boolean selectHoldExists(String orderId, String oityMid, Number operationKey, String oitId, String oityRev);

	/**
	 * alteredSequenceNo is a String here.
	 */
	public int updateHolds(String orderId, String actualSetupStartDate, String oityMid, String oitId, Number operationKey, String alteredSequenceNo);

	/**
	 * The insert and the update below share exactly the same parameters, so a call to the wrong
	 * one compiles; subSelected is the trailing boolean.
	 */
	public void insertCurrentUnits(String orderId, Number operationKey, Number stepKey, String currentUnits, String userName, boolean subSelected);

	public int updateCurrentUnits(String orderId, Number operationKey, Number stepKey, String currentUnits, String userName, boolean subSelected);

	public Map selectCurrentUnits(String orderId, Number lastChangeNo, Number operationKey, String issueId, boolean isGroupJob);

	public List selectAllUserCurrentUnitsForOrder(String orderId, Number operationKey, boolean groupJob);

	public int deleteCurrentUnits(String orderId, Number operationKey, Number stepKey, String userName);

	public int deleteCurrentUnitsForOperation(String orderId, Number operationKey, boolean groupJob);

	public List selectAvailableUnits(String orderId, Number operationKey, Number stepKey, String tagType, String crossOrderFlag, String controlIds, String status);

	public List selectCrossOrders(String orderId, Number operationKey, String crossOrderFlag);

	/**
	 * Returns List<Map>, so the list is typed but each Map is raw.
	 */
	public List<Map> selectCrossOrderList(String orderId, Number operationKey);
	
	public Map selectLotAndOrderNumbers(String orderId);

	public List selectStepsForOperation(String workorderId, Number oittxid, Number currentSequenceNumber);

	/**
	 * Four Dates in a row, each new value followed by its old one, so swapping them compiles.
	 */
	public int updateOperationDescription(String workorderId, String currentSequenceNo, String currentUserId, Date newActualSetupStartDate, Date oldActualSetupStartDate, Date newActualStartDate,
			Date oldActualStartDate, String status, String alterationId, Number operationKey);

	public boolean selectHasStepDC(String orderId, Number operationKey, Number stepKey, String tableName, String textType);

	public boolean selectHasStepDCAltLog(String orderId, Number operationKey, Number stepKey, String tableName, String textType, String completeAlterationId);

	public boolean selectIncludedOperationExists(String orderId, String includeOperations);

	public String selectAcknowledgeFlag(String orderId, Number operationKey, Number stepKey, String referenceId, String forceRemovePartAcknowledge, String forceReferencePartAcknowledge);

	/**
	 * Both this and the next count return a primitive int; this one adds workCenter.
	 */
	public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String workLocation, String workDepartment, String workCenter);

	public int selectCountStarForWorkLocationWorkDepartment(String workLocation, String workDepartment);

	public boolean selectDiscrepancyItemExists(String orderId, Number operationKey, Number stepKey);

	/**
	 * referenceDesignator comes first here but sits among the keys in updateOperationItems.
	 */
	public int updateFlags(String referenceDesignator, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalData1Flag, String optionalData2Flag, String optionalData3Flag, String optionalData4Flag, String uidItemFlag,
			String uidEntryName, String orderId, Number operationKey, Number stepKey);
	
	public List selectOrderStepItems(String orderId, Number mid, Number oitKey);
	public List selectOrderOperStepItems(String orderId, Number operationKey, String calledFrom, String condition);
	
	public Map selectWidOperationItemsFlags(String orderId, Number newId, String itemSeqId, String worbPnId, String desc, String name, String sortSequence,
			String roteModifier, String oityMidType, String summaryFlag, String mmodelObjectId);

	public List selectOrderOperStepTools(String orderId, Number workMid, String itemSeqId, String itemDesC);

	public List filterSerials(String orderId, String oityMid, String modificationNo, String currentSequenceNumber);

	public List getDataCollectionSideNoteInfo(String orderId, Number viewMode, Number pathLevel, String mid);

	public Map selectDataCollectionType(String orderId, Number viewMode, Number pathLevel, String mid);

	public List selectSerialOperationDataCollection(String orderId, Number itemMid, Number oitMid, String oityMid);
	
	public int updateAlterationId(String orderId, String alterationId, Number operationKey, Number stepKey, String textType);

	public List selectOpenDataCollection(String orderId, Number alteredSequenceNo, Number completeInt, String oitRid, String uVRel, String dataCollectionKey);

	/**
	 * Same parameters as selectOpenBuyoff further down, with lotId before serialId.
	 */
	public List selectOpenPartDataCollection(String orderId, Number operationKey, Number stepKey, String referenceId, String lotId, String serialId);

	public List selectOpenToolDataCollection(String orderId, Number alteredSequenceNo, Number completeInt, String oitType, String uVRel, String dataCollectionKey);

	public List selectOpenBuyoff(String orderId, Number operationKey, Number stepKey, String referenceId, String lotId, String serialId);

	public List getInQueueActiveOperationList(String orderId, String oityMid, String oityMidTemp);

	/**
	 * Entity lookups by composite id. Whether a missing row yields null or an exception depends on
	 * the implementation.
	 */
	public OperDatCol getOperDatCol(OperDatColId id);

	public OperItems getOperItems(OperItemsId id);

	public OperTool getOperTool(OperToolId id);

	public OperBuyoff getOperBuyoff(OperBuyoffId id);

	/**
	 * These completion checks take composite id objects rather than order and operation keys.
	 */
	public boolean isSerialOperationCompleted(SerialOperId id);

	public boolean isSerialOperItemCompleted(SerialOperItemsId id);

	public boolean isSerialOperBuyoffCompleted(SerialOperBuyoffId id);

	public SerialOperDatCol getSerialOperDatCol(SerialOperDatColId id);

	public boolean isSerialOperToolCompleted(SerialOperToolId id);

	public List selectOperItems(String orderId, Number operationKey, String plannedItemId);

	public List selectAlternateInstalledPart(String orderId, Number alteredSequenceNo, String oityxattrib, String oitTid, String oitnMid, String qualBom2dec, String oityMidType, String orbpId, String formsStartLoc);

	public OperDesc getOperDesc(OperDescId id);

	public ToolSerialDef getToolSerialDef(ToolSerialDefId id);

	public boolean isPendingPredNodeExits(String orderId, String alteredSequenceNo, String ctrlSeqId, String dcKey);

	public List getFromCompletedOperation(String orderId, String pathDir, String winType, String skipped);

	/**
	 * Returns Number.
	 */
	public Number selectMaxSequenceNumber(String orderId);

	public int updateSequenceNumber(Number operationKey, String orderId, Number executionOrder, String alterationId);

	/**
	 * withNode is a trailing boolean.
	 */
	public List selectOperations(String orderId, String includedFlag, boolean withNode);

	public List selectOrderOperationHeader(String orderId, Number operationKey);

	public List selectOrderOperationHeaderAltLog(String orderId, Number lastChangeNo, String xverId);

	public Map selectOperationFlags(String orderId, Number operationKey, Number stepKey);

	/**
	 * Overloaded with a four-argument form that adds alterationId. Omitting it calls a different
	 * method.
	 */
	public int updateSequenceNumber(Number operationKey, String orderId, Number executionOrder);

	/**
	 * The old and new execution order are both Numbers and swap silently.
	 */
	public int updateOrderOperationsExecutionOrder(String orderId, Number oldExecutionOrder, Number newExecutionOrder, String alterationId);

	public int updateBuyoffFlags(String orderId, String busKey, Number pdmid, String oitMid, Number lastChangeNo, Number alteredSequenceNo);

	public int updateToolFlags(String orderId, String oit_id, String oityMid, Number lastChangeNo, String modificationNo, Number alteredSequenceNo, String currentUserId, Number mid);

	public int updateDataCollectionFlags(String orderId, String oit_id, String oityMid, Number cid, String currentUserId, Number submittedValueInt, String mid, Number strfdsttCount);

	public List selectOperationItems(String orderId, Number operationKey, Number stepKey);

	public int updatePartDataCollectionFlags(String orderId, String oityNumber, String oityMid, Number cid, String currentUserId, Number submittedValueInt, String mid, Number strfdsttCount);

	public int updatePartDataCollectionFlags(String orderId, String oitMagLoc, Number oitMid, String oit_ID, Number calcFlag, String desc, Number completeInt);

	public int updatePercentageComplete(Number completeInt, String orderId, String idNumber, String type, Number mid);

	/**
	 * Returns a String, while selectCurrentUnits returns a Map.
	 */
	public String getCurrentUnits(String orderId, Number operationKey, Number stepKey, String userName);

	public List selectOperationsForFirstColumn(String orderId, String displaySequence);
	
	public Map selectKittedToolDataCollectionSerialInformation(String orderId, Number oittxid, Number opID, String oprTransType);

	public List selectExecutableBuyoffs(String orderId, Number lastChangeNo, Number systemOwner, String systemName, String systemLoc, String systemContentNumber);

	public int updateOrientationFlag(String orderId, Number alteredSequenceNo, Number pdmid, String sequenceNumber);
	
	public String selectOrientationFlag(String orderId, Number pdmid, Number sequenceNumber, String lastChangeNo);

	public String selectPendingSerials(String workorderId, Number modificationNo, Number oitMid, String relProdQuantsrl, String oityXattrib, String oitMidTemp, String nzRel);

	public int updateOperationStatus(String orderId, String status, String userName, String statusChangeReason, Number operationKey, Number stepKey);

	public boolean selectIncludedOperExists(String orderId);

	/**
	 * Map values are Number, and get returns null for a key that is absent.
	 */
	public Map<String, Number> selectOrderItemAlternateCounts(String orderId, Number operationKey, Number stepKey, String assignedItemFlag);

	public Map selectOrderItemRemoveActionFlags(String orderId, Number operationKey, Number alteredSequenceNo, String operationNumber);

	public List selectOrderToOrderOperCopy(String orderId, Number iterationNumber, String layoutXverId, Number simulationNo, String hierarchyXverId, String widType);

	/**
	 * Returns Number; function and direction are Strings after nodeId.
	 */
	public Number selectCompleteQuantity(String orderId, String nodeId, String function, String direction);

	public Map selectCompleteControlQuantity(String orderId, Number currentSequenceNumber);

	/**
	 * Overloads of arity five and six; in both, the second to fourth arguments are Numbers that
	 * swap silently.
	 */
	public int updateOperationQuantities(String orderId, Number ownerPath, Number cid, Number viewMode, String newPriICMternative);

	public int updateOperationQuantities(String orderId, Number operationKey, Number orderQuantity, Number orderScrapQuantity, String action, Number quantity);

	public List selectSuccessorOperations(String orderId, String nodeId, String excludedStatus);

	public int updateAlterFlag(String userName, String orderId, String nodeId);
	
	/**
	 * Returns Number.
	 */
	public Number selectMinCompletePredecessorQuantity(String orderId, String nodeId);

	public boolean selectIsAutomatatedOperationOKtoComplete(String orderId, Number operationKey, Number lastChangeNo);

	public int updateOpeartionScrapQuantity(Number operationKey, String orderId, String oityMid, Number lastChangeNo, String currentUserId);

	/**
	 * Nine arguments, six of them Strings, with serialId before lotId.
	 */
	public Map selectCompleteControlQuantity(String orderId, Number operationKey, Number stepKey, String controlId, String unused, String serialId, String lotId, String controlKind, String function);

	public boolean selectMachineIdCalibrateUses(String workUnit, String oitQualifier);

	public boolean isMachineAlreadyAssigned(String orderId, String oityRid, String oityMid, String targetTextType);

	public boolean selectIsAnyOperationOpen(String orderId);

	public int deleteOrderToolAlterationXRef(String orderId, Number operationKey);

	public Map selectOperItemSerialLotFlag(String orderId, Number cDflt, String mfgApprovedSource, Number itemId);

	public List selectCompletedOperations(String orderId);

	public List selectExcludedOperations(String orderId);

	/**
	 * The new slide id comes before the old one; both are Strings and swap silently.
	 */
	public int updateImageForIGO(String newSlideId, String oldSlideId, String orderId, Number operationKey, Number stepKey);


	public int updateRefIdSpecificImageForIGO(String orderId, String formatFlag, Number controlQuantity, Number primarySequenceNumber, String sequenceOperExclFlag, String ccmVID);

	public Map getOperType(String orderId, Number operationKey, Number alteredSequenceNo);
	
	public String checkPartActionExist(String orderId, Number operationKey, Number stepKey, String referenceId);

	public Number selectMaxNodesOfPreviousNode(String orderId, String pfxSeq);

    /**
     * Typed as a list of String to Object maps, so values still need casting by column.
     */
    public List<Map<String,Object>> selectOrderNodes(String orderId);

	/**
	 * The group job forms take no order id; stepKey leads and groupJobNo comes last.
	 */
	public String selectAcknowledgeFlagForGroupJob(Number stepKey, String referenceId, String forceRemovePartAcknowledge, String forceReferencePartAcknowledge, String groupJobNo);

	public List selectAvailableUnitsForGroupJob(Number stepKey, String tagType, String partDataCollectionId, String groupJobNo);

	public boolean selectPartDataCollectionExistsForGroupJob(String groupJobNo, Number stepKey, String partDataCollectionIds);

	public List selectAvailableToolUnitsForGroupJob(Number stepKey, String toolId, String groupJobNo);

	public boolean selectToolDataCollectionExistsForGroupJob(String groupJobNo, Number stepKey, String toolIds);

	public List selectOpenBuyoffForGroupJob(Number stepKey, String referenceId, String groupJobNo);

	public Number selectOperationUpdtNo(String orderId, Number operationKey, Number stepKey);

	public int updateAcknowledgeRequiredFlag(String userName, String orderId, Number operationKey, Number operationUpdateNumber, String planId, String readFlag, String calledFrom);

	public int updateAcknowledgeRequiredFlagForGroupJob(String userName, String planId, Number planVersion, Number planRevision, Number planAlterations, String acknowledgeRequired, String unused,
			String groupJobNo);

	public int updateDeviationAckRequiredFlag(String oitType, Number dcId, String oitRid, Number rowUpdtNum, String instructionRevisionNumber, String otypType, String devAckFlag);

	public int updateInstructionChgAckWarningReadFlag(String userName, Number operationKey, Number operationUpdateNumber, String warningReadFlag, String planId);

	public int updateInstructionDevAckWarningReadFlag(String orderId, Number operationKey, String alterationId, Number alterationRevision, String warningReadFlag, String userName);

	public boolean isPurgeRequiredForInstructionReadAckRecords(String oitType, String oitRid, Number dcId, Number rowUpdtNum);

	public int purgeInstructionReadAckRecords(Number dcId, Number rowUpdtNum, String currentSequenceNumber);

	/**
	 * Returns Number; horizonDays is the trailing Number.
	 */
	public Number selectReadAckRequireTimeElapsed(String orderId, Number operationKey, Number stepKey, Number operationUpdateNumber, String planId, Number horizonDays);

	public Number selectReadAckRequireTimeElapsedForGroupJob(String planId, Number planVersion, Number planRevision, Number planAlterations, Number horizonDays);

	public Number selectDevAckRequireTimeElapsed(String orderId, Number operationKey, String alterationId, Number alterationRevision, String userName, Number horizonDays);

	public boolean isPurgableRecordsExists(Number dcId, Number rowUpdtNum, String currentSequenceNumber);

	public boolean selectBatchOperationExists(String orderId);

	public int updateOperationBatchFlag(String oit_ID);

	public boolean selectOperIncludedIntoGroupJobExists(String oit_Id);

	public boolean isOrderOperIncludedIntoInQueueOrActiveGroupJob(String oit_Id);

	public List selectAvailableDataCollectionUnitsForGroupJob(Number stepKey, String dataCollectionId, String groupJobNo);

	public boolean selectParametricDataCollectionExistsForGroupJob(String groupJobNo, Number stepKey, String dataCollectionIds);

	public List selectGroupJobOperationDataCollectionInfo(String groupJobNo, Number operationKey, Number stepKey, String referenceId, String orderId);

	/**
	 * The AltLog inserts take a raw List as their last argument. Its element type is not fixed by
	 * the signature, so callers and implementations must agree on it.
	 */
	public void insertOperDescAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperTextAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperTextSubVarAltLog(String orderId, Number revision, String alterationId, List operations);
	
	public void insertHtrefOperTextAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperMmObjectsAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperBuyoffAltLog(String orderId, Number revision, String alterationId, List operations);

	public List selectOperKeys(String orderId, String alterationId, Number revision);

	public int selectAlterationRev(String workorderId);
	
	public String selectAlterationId(Number alterationRevision, String orderId);

	public int selectNumberOfAlterationForOder(String orderId);
	
	/**
	 * Returns a primitive int, while the operation-level maximum just below returns Number.
	 */
	public int selectMaximumAtlerationRevOfOder(String orderId);
	
	public Number selectMaximumAltRevOfOderOperationToAck(String orderId, Number operationKey, String alterationId);

	/**
	 * alterationRevision is a Number here.
	 */
	public int updateAlterationRevision(String alterationId, Number alterationRevision);

	public void insertOperDataColAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperDcFormulaDescAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperDcFormulaVarAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperItemsAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperToolAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperCrewAltLog(String orderId, Number revision, String alterationId, List operations);
	
	public void insertOperProcessAltLog(String orderId, Number revision, String alterationId, List operations);
	
	public void insertOperPrecedenceAltLog(String orderId, Number revision, String alterationId, List operations);

	public void insertOperSkillAltLog(String orderId, Number revision, String alterationId, List operations);

	/**
	 * The order-level AltLog inserts take no List; only the operation-level ones do.
	 */
	public void insertOrderDesAltLog(String orderId, Number revision, String alterationId);

	public void insertOrderNodeAltLog(String orderId, Number revision, String alterationId);

	public void insertOrderLinkAltLog(String orderId, Number revision, String alterationId);

	public void insertOrderSubjectAltLog(String orderId, Number revision, String alterationId);

	public void insertOperSubjectAlterationLog(String orderId, Number revision, String alterationId);

	public void insertOrderTextAltLog(String orderId, Number revision, String alterationId);

	public void insertOrderTextSubVarAltLog(String orderId, Number revision, String alterationId);

	public void insertHtrefOrderTextAltLog(String orderId, Number revision, String alterationId);

	public void insertOrderMmObjectsSubVarAltLog(String orderId, Number revision, String alterationId);

	/**
	 * Alteration log deletes all take one orderId String and return an int.
	 */
	public int deleteOrderDescAlterationLog(String orderId);

	public int deleteOrderNodeAlterationLog(String orderId);

	public int deleteOrderLinkAlterationLog(String orderId);

	public int deleteOrderSubjectAlterationLog(String orderId);

	public int deleteOperSubjectAlterationLog(String orderId);

	public int deleteOrderTextAlterationLog(String orderId);

	public int deleteOrderTextSubvarAlterationLog(String orderId);

	public int deleteHtrefOrderTextAlterationLog(String orderId);

	public int deleteOrderMmObjectsAlterationLog(String orderId);

	public int deleteOperDescAlterationLog(String orderId);

	public int deleteOperTextAlterationLog(String orderId);

	public int deleteOperTextSubvarAlterationLog(String orderId);

	public int deleteHtrefWidOperTextAlterationLog(String orderId);

	public int deleteOperMmObjectsAlterationLog(String orderId);

	public int deleteOperBuyoffAlterationLog(String orderId);

	public int deleteOperDatColAlterationLog(String orderId);

	public int deleteOperDcFormulaDescAlterationLog(String orderId);

	public int deleteOperDcFormulaVarsAlterationLog(String orderId);

	public int deleteOperItemsAlterationLog(String orderId);

	public int deleteOperToolAlterationLog(String orderId);

	public int deleteOperCrewAlterationLog(String orderId);
	
	public int deleteOperProcessAlterationLog(String orderId);
	
	public int deleteOperPrecedenceAlterationLog(String orderId);

	public int deleteOperSkillAlterationLog(String orderId);


	/**
	 * PrevAltLog inserts mirror the AltLog inserts above with the same parameter shapes. Keep both
	 * sets in step when changing either.
	 */
	public void insertOperDescPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List relInstBeginCode);

	/**
	 * operationKey sits where the AltLog inserts take revision; both are Number, so a call built
	 * for the wrong set compiles.
	 */
	public void insertOperTextPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List alternateRtgType);
	
	public void insertOperTextSubVarPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName);

	public void insertHtrefOperTextPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List pNumBatebom);

	public void insertMmObjectsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName);

	public void insertOperBuyoffPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib);

	public void insertOperDataColPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List doId);

	public void insertOperDcFormulaDescPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib);

	public void insertOperDcFormulaVarsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitid);

	public void insertOperItemsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperToolPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperCrewPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);
	
	public void insertOperProcessPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);
	
	public void insertOperPrecedencePrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid);

	public void insertOperSkillPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List prevprobnum);

	public String selectAlterationType(String alteredOperationNumber);

	public int deleteUserOperDeviationAck(String orderId, Number operationKey);

	public int deleteUserOperLastPos(String orderId, Number operationKey);

	public List selectSerialLotUnits(String orderId);

	public List selectGroupJobNoForOperations(String workOrderNumber, String oityRid);

	/**
	 * A boolean mbom in fourth position, followed by five Strings.
	 */
	public List selectAvailableUnitsForOrder(String workOrderNumber, Number convertedId, Number alteredSequenceNo, boolean mbom, String defonProcess, String osiLotID, String strAcrQty, String displaySpecKey,
			String amid);

	public List selectGlobalConfigurationParamters();

	public int updateSerialNodeIterationsMinusOne(String workOrderNumber, String strOsiLotID, String strOityMid, String template, String strOityRid);

	/**
	 * Takes no order id; the keys are the operation key, the update number and planId.
	 */
	public int deleteOperationInstructionReadAckRecords(Number operationKey, Number operationUpdateNumber, String planId);

	public boolean isAnyOperSerialNotIncludedInGroupJobExists(String workOrderNumber, Number operationKey);

	public List selectGroupJobStepKey(String groupJobNo);

	public boolean isPendingPartDataCollectionExist(String orderId, Number operationKey, Number alteredSequenceNo, String widType, String attachmentName, String mergeObjsRid);

	public boolean isPendingToolDataCollectionExist(String p2msObjId, Number prodId, Number idcId, String operationNumber, String oitObjId, String oityMid);

	public Map selectOperationInfo(String orderId, Number id, Number nosn);

	public boolean selectIsRequiredAckForGroupJob(String workOrderNumber);

    /**
     * This and selectAllLinkes return raw Lists for the whole order.
     */
    public List selectAllNodes(String orderId);

    public List selectAllLinkes(String orderId);

    public Map selectMaxNodeColumnAndNodeRow(String orderId);

	public List getTaskgropuOperations(String orderId, Number subjectNumber);

    /**
     * operationKeys is an array; a null or empty array gives false.
     */
    public boolean isAnySuccessorNodeActiveOrClose(String orderId, Number[] operationKeys);

	public Map<String, Object> selectOperInformation(String orderId, Number operationKey, Number stepKey);

	public Map selectMaxNodeRowForGivenColumn(String orderId, Number column);

	/**
	 * Returns String-valued maps, unlike most selects, which return raw Maps.
	 */
	public List<Map<String, String>> getAllNodesForGivenRowColumn(String orderId, Number column, Number row);

	/**
	 * List<Map<String, Number>>, so each value is a Number.
	 */
	public List<Map<String, Number>> getAllOverlappedNodes(String orderId);

	public boolean selectActivePendingInQueueSerialsForOperationExists(String orderId, Number nwbk);

	public boolean isOperOrStepHavingDispBlock(String orderId, Number operationKey, Number stepKey);

	public boolean selectAnyOperationControlsExists(String orderId, String windowRid, String windowMid, Number operInVersion);
}
