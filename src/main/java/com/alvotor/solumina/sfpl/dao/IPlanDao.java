/*
 * Declares how plan records are read, inserted, updated and deleted, covering revisions,
 * descriptions, text and text objects, nodes and links, BOM line bindings, standard operations,
 * slides and effectivity. Only the two QA text copy methods take the Plan, Operation and Step
 * model types; every other member takes Strings, boxed Numbers, Dates and collections. Most copy
 * methods take a source pair of planId and update number, then a destination pair, then userName
 * and lastAction. Many names are overloaded so that argument count or types alone pick the query,
 * and neighbouring parameters often share a type, so the compiler does not catch swapped
 * arguments.
 */
package com.alvotor.solumina.sfpl.dao;

import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.Step;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for plan headers, revisions, text, nodes, BOM lines and related records. Most
 * lookups key a plan by id, version, revision and update number, passed in that order as Numbers
 * unless a signature says otherwise. Raw List and Map returns leave column typing to the caller.
 */
public interface IPlanDao {
    
	 /**
	  * The interface does not say how this differs from selectNextPlanId below. Check the
	  * implementation before treating the two as interchangeable.
	  */
	 String selectNextSequenceId();
	 /**
	  * Returns a primitive boolean for the four-part key, so there is no separate result for a key
	  * that matches nothing. The key is planId plus the version, revision and alterations Numbers.
	  */
	 public boolean selectPlanPlmNumberExists(String planId, Number planVersion, Number planRevision, Number planAlterations);
	 /**
	  * The filters are planId, planUpdateNumber, blockId and lastAction in that order. The
	  * four-argument deletePlanReferenceText takes the same four values in the same order, so one
	  * set of variables can feed both calls.
	  */
	 List selectPlanReferenceText(String planId, Number planUpdateNumber, String blockId, String lastAction);
	 /**
	  * Takes both the version/revision pair and planUpdateNumber, plus an operationNumber, and
	  * returns one String rather than a list of variables.
	  */
	 String selectMissingStandardTextVariable(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber);
	 /**
	  * This overload passes revision and version as Strings, in revision-then-version order. The
	  * Number overloads below put planVersion before planRevision, so the argument types alone
	  * decide which query runs.
	  */
	 int selectPlanCount(String planNumber,String planRevision,String planVersion,String itemId,String itemRevision);
	 /**
	  * The result is a raw List for the four-part key, so each row and each column value is cast
	  * where it is read.
	  */
	 List selectPlanHeaderInformation(String planId, Number planVersion, Number planRevision, Number planAlterations);
	 /**
	  * This overload and the next are told apart only by the extra itemId and itemRevision
	  * Strings. Both return a count, not a boolean, so callers compare the result against zero
	  * themselves.
	  */
	 public int selectPlanCount(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 /**
	  * itemId and itemRevision come straight after planId here. In the five-String overload they
	  * come last, after planVersion.
	  */
	 public int selectPlanCount(String planId,String itemId,String itemRevision,Number planVersion,Number planRevision,Number planUpdateNumber);
	 /**
	  * Takes only planId, so the result cannot tell one version or revision of the plan from
	  * another.
	  */
	 public boolean hasPlanHeader(String planId);
	 /**
	  * This overload takes planVersion before planRevision. The six-argument overload reverses the
	  * pair, so check the order at every call site.
	  */
	 public void insertPlanHeader(String planId,String planNumber,String planVersion,String planRevision);
	 /**
	  * This overload takes planRevision before planVersion, the reverse of the four-argument
	  * insertPlanHeader. Positional calls must follow each signature's own order, or the two
	  * values are stored swapped with no type error, since both are Strings.
	  */
	 public void insertPlanHeader(String planId,String planNumber,String planRevision,String planVersion, String itemId, String itemUom);
	 /**
	  * The key here is planId plus planUpdateNumber, with no version or revision.
	  * plannedOrderQuantity is the only other Number. The serial, lot and LTA send flags are
	  * Strings, and userName is the last argument.
	  */
	 public void insertPlanDescription(String planId, Number planUpdateNumber,String planNumber,String partNumber, String partChange,String itemType, String itemSubtype, String program, String planTitle, String planType, 
				String documentType,Number plannedOrderQuantity, String workFlow, String displaySequence,String itemId, String serialFlag, String lotFlag,String ltaSendFlag,String planState,
				String explicitBomLinkFlag,String bomId, String plannedLocationId, String model,String project, String uom, String userName);
	 /**
	  * This overload takes the full description row, with signer, effectivity, ERP and production
	  * fields. lotNumber is a String here and subjectPlan is a Number, the reverse of the shorter
	  * overload.
	  */
	 public void insertPlanDescription(String planId, Number planUpdateNumber, String planNumber, String planRevision, String planVersion,String status, String language, String description,
			 				String labelName, String labelTemplate, String workcenter,String lotNumber, Number subjectPlan, String serialNumber,  String signerComment,
			 				String signerPlan, String signerDescription, String signerVersion,String signerNumber,
			 				String seqDescription,String effOrderNo,String effType,String baseType,String secItem,String bopType,String planWorkflow,String designFile,
			 				Number comments,Number organism,String hazardStatement,String safetyStatement,String id, String parentEffStartDate,String parentEffEx,String department,String workbook,String erpReview,String erpMethod,
			 				String erpSrc,String releaser,String traveller,String graIcon,Number lineName,Number location,String line,String shipHealth,String locTraveller,String qty,String qualUnit,String sale,
			 				String rev,String releaseDate, String planValidity,String editModeTime,Number desuidReason,Number deSuIdBypassed,Number validateEffOrder,Date phase,Date uomComments,Date engUser,Date uomDesign,Date designComment,String mbomType,String mbomStatus,
			 				String signerRemark, String plantKey, String plannerInit, String orderapprove,String measuredBy,String uom, String labelStockDimension, String planExpireDate, String grade, String batchNo, String totalQty, String batchType, String lotNo, String seqKey, String orderKey, String productionPlant, String productionStartDate, String productionEndDate, String deviatedFromPlan);
	 /**
	  * Positions two to five, targetVersion, targetRevision, planAlterations and baseRevision, are
	  * all Numbers, as is baseVersionOrUpdateNumber near the end, so swapped arguments compile.
	  * The base values travel with the target values in a single call.
	  */
	 public void insertPlanRevision(String planId,Number targetVersion,Number targetRevision,Number planAlterations,Number baseRevision,String revisionStatus,String changeDocumentType, String changeDocumentId,String comments,String source,Number  baseVersionOrUpdateNumber,String userName);
	 /**
	  * Returns a raw List rather than a single type String. selectPlanTypeByInstructionsType
	  * returns the same kind of List but keys on planId alone.
	  */
	 public List selectPlanType(String planId, Number planVersion,Number planRevision,Number planAlterations);

	 /**
	  * Takes only an operation type String and no plan key, so the answer cannot depend on any
	  * plan. selectOperTypeExists has the same one-String, boolean shape.
	  */
	 boolean checkObsoleteOperationType (String operationType);
	 
	 /**
	  * Version and revision are Strings here but Numbers in most other methods. Callers holding
	  * Numbers must convert them before calling. The raw Map gives no column types, so each value
	  * must be cast at the use site.
	  */
	 public Map selectPlanInformation(String serialNumber, String lotNumber, String planNumber, String partNumber, String planId, Number planVersion,Number planRevision, Number planAlterations);
	 /**
	  * This takes the same arguments in the same order as selectPlanInformation just above.
	  */
	 public  List selectPlans(String serialNumber,  String lotNumber,  String planNumber, String partNumber,  String planId,  Number planVersion, Number planRevision,  Number planAlterations);
	 /**
	  * Takes no arguments and returns a String id, the same shape as selectNextSequenceId.
	  * selectNextPlanUpdateNumber, by contrast, needs a planId and returns a Number.
	  */
	 public String selectNextPlanId();
	 /**
	  * selectPlanIdByPlanNumber on the next line has the same four String parameters in the same
	  * order, so only the method name decides which query a call reaches.
	  */
	 public String selectPlanId(String planNumber, String planVersion, String serialNumber, String lotNumber);
	 /**
	  * A call written against selectPlanId compiles unchanged against this method, so check the
	  * name at each call site.
	  */
	 public String selectPlanIdByPlanNumber(String planNumber, String planVersion, String serialNumber, String lotNumber);
    /**
     * The result is a Number, not a primitive, so callers convert it before any comparison or
     * arithmetic.
     */
    public Number selectNextPlanUpdateNumber(String planId);
	 /**
	  * selectItemID further down differs from this name only by letter case and keys on partNumber
	  * and partChange. Java treats the two as separate methods.
	  */
	 public String selectItemId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 /**
	  * Takes planId and planVersion but no revision or update number, and returns an int.
	  */
	 public int updateManufacturingBillOfMaterialsChange(String planId,  Number planVersion,  String lastUpdateUser);
	 /**
	  * No planId is passed. The user comes first, then status and three Numbers, while most update
	  * methods here begin with planId.
	  */
	 public int updateCommunicationStatus(String lastUpdateUser,String status,Number planVersion,Number planRevision,Number planUpdateNumber);
	 /**
	  * selectRevStatus takes the same four arguments in the same order and also returns a String.
	  * selectPlanRevStatus takes all four key parts as Strings.
	  */
	 public String selectPlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations);
	 /**
	  * Extends the four-part key with operationKey and stepKey. The boolean selectSlides,
	  * selectSlideWithControlExists and selectPlanHasIncompleteIllustrations share this exact
	  * six-argument shape.
	  */
	 public boolean selectIsPlanHasIncompleteStandardText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);
	 /**
	  * Returns one raw Map for the update-number form of the key, so every value comes back as
	  * Object and is cast where used.
	  */
	 public Map selectAlertInfoTab(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 /**
	  * The four scope Strings are positional and come after the key in scope1 to scope4 order.
	  * selectPlanningScope takes the key alone.
	  */
	 public List selectPlanningScopeList(String planId, Number planVersion, Number planRevision, Number planUpdateNumber,String scope1,String scope2,String scope3,String scope4);
	 /**
	  * Same key as selectIsPlanHasIncompleteStandardText without the operation and step keys, but
	  * the last Number here is planUpdateNumber, not planAlterations.
	  */
	 public boolean selectIsPlanHasIncompleteStandardOperation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 /**
	  * incompleteObjects is one String argument, not a collection.
	  */
	 public List selectPlanIncompleteObjects(String planId, Number planVersion, Number planRevision, Number planUpdateNumber,String incompleteObjects);
	 /**
	  * selectExistModeStatus takes this same key plus an editMode String and also returns a
	  * boolean.
	  */
	 public boolean selectIsPlanInEditState(String planId, Number planVersion, Number planRevision, Number planAlterations);
	 /**
	  * Both values named in the method come back inside raw List rows and are cast where read.
	  */
	 public List selectPlanUpdateNumberAndState(String planId, Number planVersion, Number planRevision, Number planAlterations);
	 /**
	  * newPlanUpdateNumber is second and existingPlanUpdateNumber is last. Both are Numbers, so
	  * swapping them compiles. insertMROOperationSubject uses the same new-then-existing order.
	  */
	 public void insertNewPlanUpdate(String planId, Number newPlanUpdateNumber,String partNumber,String itemType,String itemSubtype, String partChange,String program,Number existingPlanUpdateNumber);
	 /**
	  * updateTaskPlanUpdateNo starts with these same five arguments and then adds program,
	  * project, model, plan type, part and item fields.
	  */
	 public int updatePlanUpdateNo(String planId,Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber);
	 /**
	  * This method and existsMROPlanSubject both take a String and a Number. The compiler does not
	  * stop an itemId being passed here or a planId there.
	  */
	 public boolean existsMROOperationSubject(String planId, Number planUpdateNumber);
	 public boolean existsMROPlanSubject(String itemId, Number planVersion);
	 public void insertMROOperationSubject(String planId, Number newPlanUpdateNumber, Number existingPlanUpdateNumber);
	 /**
	  * Element types in the returned raw List are not fixed, so each entry is cast to the type the
	  * caller expects.
	  */
	 public List selectPlanOperationKeys(String planId, Number planVersion, Number planRevision, Number planAlterations);
	 /**
	  * The Is prefix notwithstanding, this returns a Number, not a boolean, and keys on
	  * operationKey and operationUpdateNumber instead of a version or revision.
	  */
	 public Number selectIsPlanMinimumPlanRevision(String planId, Number operationKey, Number operationUpdateNumber);
	 /**
	  * Returns an int and takes the four-part key plus planUpdateNumber. The four Numbers run in
	  * version, revision, alterations, update number order.
	  */
	 public int selectPlanUpdateNoCountWithDifferentVersionOrRevision(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber);
	 /**
	  * This three-argument form takes planVersion and planAlterations, with no planRevision. The
	  * two-argument overload further down keys on planId and planVersion.
	  */
	 public Number selectMaxPlanRevision(String planId, Number planVersion, Number planAlterations);
	 /**
	  * The third argument here is planRevision, where selectMaxPlanRevision takes planAlterations.
	  * Both take a String and two Numbers, so a call compiles against either name.
	  */
	 public Number selectMaxPlanRevisionNonObsoletePlan(String planId, Number planVersion, Number planRevision);
	 /**
	  * Version and revision are not parameters, so a caller holding the four-part key first gets
	  * the update number from a Number-returning lookup such as
	  * selectPlanRevisionPlanUpdateNumber.
	  */
	 public List selectPlanText(String planId, Number planUpdateNumber);
	 /**
	  * Uses the same planId and planUpdateNumber key as selectPlanText and returns a primitive
	  * boolean.
	  */
	 public boolean isAnyImageAuthoredAsUdvInPlanHeader(String planId, Number planUpdateNumber);
	 /**
	  * This method takes the destination pair first and the source pair second, unlike the other
	  * copy methods. Both pairs are a String and a Number, so reversed pairs compile.
	  */
	 public void insertCopyPlanText(String destinationPlanId, Number destinationPlanUpdateNumber, String sourcePlanId,Number sourcePlanUpdateNumber, String userName,String lastAction);
	 /**
	  * Source pair, then destination pair, then userName and lastAction.
	  * insertPlanTextSubVariables, insertPlanNodes, insertPlanLinks, insertPlanTopicGroups and
	  * insertPlanTopicGroupParts use exactly this order.
	  */
	 public void copyPlanReferenceText(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,Number destinationPlanUpdateNumber, String userName, String lastAction);
	 public void insertPlanTextSubVariables(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,Number destinationPlanUpdateNumber, String userName,String lastAction);
	 public void insertPlanNodes(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,Number destinationPlanUpdateNumber, String userName,String lastAction);
	 /**
	  * Single-row form taking one textType, referenceId, tag, objectId and value.
	  * insertOrderTextSubVariable near the end has the same middle arguments, keyed by orderId
	  * instead, and adds lastAction after userName.
	  */
	 public void insertPlanTextSubVariable(String planId, Number planUpdateNumber, String textType,String referenceId, String tag,String objectId, String value,String userName);
	 /**
	  * This and selectReturnPlanNodes read under the same planId and planUpdateNumber pair that
	  * the node copy writes to as its destination.
	  */
	 public List selectOperationPlanNodes(String planId, Number planUpdateNumber);
	 public List selectReturnPlanNodes(String planId, Number planUpdateNumber);
	 /**
	  * operationKey comes before planId here, unlike the node update on the next line.
	  * operationNumber is a String, as in updateNode, while many other methods take it as a
	  * Number.
	  */
	 public int updatePlanNodeOperationKey(Number operationKey, String planId, Number planUpdateNumber, String operationNumber, String nodeTypePattern);
	 /**
	  * Keyed by a String nodeId within the planId and planUpdateNumber pair. lastAction comes
	  * before userName here, the reverse of the copy methods.
	  */
	 public int updatePlanNodeReturnToOperationKey(String planId, Number planUpdateNumber, String nodeId, String lastAction, String userName);
	 public void insertPlanLinks(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,Number destinationPlanUpdateNumber, String userName,String lastAction);
	 /**
	  * Runs the other way from the key-to-update-number lookups. It takes planId and
	  * planUpdateNumber, and the version, revision and alterations come back in a raw List.
	  */
	 public List selectPlanVersionRevisionAlterations(String planId, Number planUpdateNumber);
	 public void insertPlanTopicGroups(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,Number destinationPlanUpdateNumber, String userName,String lastAction);
	 /**
	  * Unlike the sibling copy methods, the source is the full four-part key plus its update
	  * number. The destination is an operation number, key and update number plus the plan update
	  * number. Seven of the twelve arguments are Numbers, so count positions carefully.
	  */
	 public void insertPlanTopicGroupOperations(String sourcePlanId, Number sourcePlanVersion,Number sourcePlanRevision, Number sourcePlanAlterations, Number sourcePlanUpdateNumber, String destinationPlanId,String destinationOperationNumber, Number destinationOperationKey,Number destinationOperationUpdateNumber, Number destinationPlanUpdateNumber, String userName, String lastAction);
	 public void insertPlanTopicGroupParts(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,Number destinationPlanUpdateNumber, String userName,String lastAction);
	 /**
	  * Returns an int. setPlanRevStatus further down takes the same five arguments in the same
	  * order and returns void.
	  */
	 public int updatePlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations,String revisionStatus);
	 /**
	  * Keys on planId and planUpdateNumber, not the four-part key used by
	  * updatePlanRevisionStatus, so state and revision status are reached through different keys.
	  */
	 public int updatePlanState(String planId, Number planUpdateNumber,String planState);
	 /**
	  * updateNode on the next line takes the operation number and title Strings first, then
	  * planId, planUpdateNumber and operationKey.
	  */
	 public List selectOperationNumberAndOperationTitleAndPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);
	 public int updateNode(String operationNumber, String operationTitle, String planId, Number planUpdateNumber, Number operationKey);
	 /**
	  * operationNumber comes first here. In the following method it comes last, and operationKey
	  * comes first there, so check the order at each call.
	  */
	 public int updateReturnToOperationNumber(String operationNumber, String planId, Number planUpdateNumber, Number operationKey);
	 public int updateReturnToOperationKeyIfReturnedToOperationIsDeleted(Number operationKey,String planId,Number planUpdateNumber, String operationNumber );
	 /**
	  * Takes only the four-part key with no other filter and returns an int.
	  */
	 public int selectCount(String planId, Number planVersion, Number planRevision, Number planAlterations);
	 public List selectNodeType(String planId, Number planUpdateNumber);
	 /**
	  * The flag value comes before planId and is a String, not a boolean.
	  */
	 public int updateNeedsReviewFlag(String needsReviewFlag, String planId, Number planUpdateNumber);
	 /**
	  * Takes textType then referenceId after the planId and planUpdateNumber pair, the same order
	  * as the four-argument deleteHtrefPlanText near the end.
	  */
	 public int deletePlanTextSubVariables(String planId,Number planUpdateNumber,String textType, String referenceId);
	 /**
	  * Turns the four-part key into a boxed update number. selectPlanUpdateNumberFromPlan takes
	  * the same four arguments and also returns a Number. selectPlanUpdateNumber takes only planId
	  * and planRevision.
	  */
	 public Number selectPlanRevisionPlanUpdateNumber(String planId,Number planVersion,Number planRevision,Number planAlterations);
	 public List selectPlanTypeByInstructionsType(String planId);
	 /**
	  * Same four-Number key and raw List return as selectPlanType.
	  */
	 public List selectEffType(String planId, Number planVersion,Number planRevision,Number planAlterations);
	 /**
	  * predNodeIdNum and counter follow planVersion, so this List form is picked by having four
	  * arguments.
	  */
	 public List selectFromPlanView(String planId, Number planVersion,Number predNodeIdNum,Number counter);
	 /**
	  * planRevision is a String here. isPlanObsolete also takes its key parts as Strings, while
	  * changeObsoleteFlag takes them as Numbers.
	  */
	 boolean selectIsPartObsolete(String planId, String planRevision);
	 /**
	  * The flag comes back as a String, not a boolean, so callers compare its text.
	  */
	 String selectUomIntegerFlag(String unitOfMeasure);
	 String selectRevStatus(String planId,Number planVersion,Number planRevision,Number planAlterations);
	 /**
	  * This is one of the few typed returns: each row is a Map from column name to value.
	  */
	 List<Map<String, Object>> selectPartChgMfgBomChng(String planId,Number planVersion,Number planRevision,Number planAlterations);
	 /**
	  * selectOperationNumber takes the same four arguments in the same order and also returns a
	  * raw List. selectOperNoByUnitProcessing adds a trailing name String.
	  */
	 List selectOperNo(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 /**
	  * Differs from selectItemId above only in letter case, and takes partNumber and partChange
	  * instead of a plan key.
	  */
	 String selectItemID(String partNumber,String partChange);
	 /**
	  * mfgBomChange is a String, the same field name that appears in updatePlanDescription's
	  * argument list.
	  */
	 boolean selectItemBomExists (String itemId,String mfgBomChange);
	 /**
	  * Every argument is positional and most are Strings. A shifted argument compiles silently, so
	  * keep call sites aligned with this exact order. The date fields are java.util.Date values,
	  * not formatted Strings.
	  */
	 int updatePlanDescription(String plannedLocationId, String planTitle, Number plannedOrderQuantity, String plannedCustomerId,
			String planType, String itemType, String itemSubtype, String model, String mfgIndexNo,
			String planningGroup, String engPartNo, String engPartChg, String engGroup, String partChange,
			String project, String maxOrderQuantity, String minOrderQuantity, String initialStores, String finalStores,
			String mfgBomChange, String unitType, String itemId, String planNumber, String unused24,
			String vch1, String vch2, String vch3, String vch4,
			String vch5, String vch6, String vch7, String vch8,
			String flag1, String flag2, Number num1, Number num2,
			String serialFlag, String lotFlag, String ltaSendFlag, String planId, Number planUpdateNumber,
			String vch9, String vch10, String vch11, String vch12,
			String vch13, String vch14, String vch15, Number num3,
			Number num4, Number num5, Date date1, Date date2, Date date3,
			Date date4, Date date5, String flag3, String flag4, String flag5,
			String vch2551, String vch2552, String vch2553, String vch40001,
			String vch40002, String unused65, String unused66, String bomNumber, String displaySequence,
			String unused69, String bomId, String unused71, String program,
			String explicitBomLinkFlag, String erpBomFlag, String orderUom, String unused76,
			String unused77);

	 /**
	  * This and selectExistLotEffectivityForWorkPlan each take only planId, so serial and lot
	  * effectivity are checked by separate calls.
	  */
	 boolean selectExistSerialEffectivity(String  planId);

	 /**
	  * Four Strings in item-then-part order, all positional, so a swap between them compiles.
	  */
	 boolean selectExistSamePlan(String itemId, String itemRevision, String partNumber, String partIdentifier);

	 boolean selectExistLotEffectivityForWorkPlan(String  planId);

	 /**
	  * This overload and the next share a name and differ only by the trailing blockId and
	  * lastAction. Both return an int count of affected rows, which callers can check against
	  * zero.
	  */
	 public int deletePlanReferenceText(String  planId, Number planUpdateNumber);
	 /**
	  * blockId and lastAction come in the same order as in selectPlanReferenceText.
	  */
	 public int deletePlanReferenceText(String planId, Number planUpdateNumber,String blockId, String lastAction);
		
	 /**
	  * Returns an int, like deletePlanReferenceText, and is keyed by the same planId and
	  * planUpdateNumber pair.
	  */
	 public int deletePlanTextMMObjectsWithNoReference(String planId,Number planUpdateNumber);
	 
	 /**
	  * This overload keys on planId and planUpdateNumber. The String overload further down takes
	  * planId, planRevision, planVersion and partRevision instead, and returns nothing.
	  */
	 public int deletePlanText(String planId,Number planUpdateNumber);

	 /**
	  * This and deletePlanNode return void, so unlike the int-returning deletePlanText they report
	  * no count.
	  */
	 public void deletePlanLink(String planId,Number planUpdateNumber);

	 public void deletePlanNode(String planId,Number planUpdateNumber);

	 /**
	  * Keyed by planVersion rather than planUpdateNumber, unlike the link and node deletes just
	  * above.
	  */
	 public void deletePlanBomLine(String planId,Number planVersion);
	 
	 public List selectOperationNumber(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 
	 /**
	  * Takes planUpdateNumber, while selectPlanRevisionsCount takes planVersion. Both take a
	  * String and a Number and return an int, so the compiler does not catch a mix-up.
	  */
	 public int selectCountFromPlanRev(String planId,Number planUpdateNumber);

	 public int selectPlanRevisionsCount(String planId, Number planVersion);
	 
	 /**
	  * Takes version and revision, with no alterations or update number.
	  */
	 public List selectSupercedeHoldOrders(String planId, Number planVersion, Number planRevision);
	 
	 /**
	  * This delete and deletePlanPwpXRef end with planUpdateNumber. deletePlaneff, deletePlgTask
	  * and deletePlanRev end with planAlterations. All return void.
	  */
	 public void deletePlanNotification(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public void deletePlanPwpXRef(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public void deletePlaneff(String planId,Number planVersion,Number planRevision, Number planAlterations);


	 /**
	  * selectLatestTaskId takes the same four arguments and returns a String too, so only the
	  * method name separates them.
	  */
	 public String selectTaskId(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	 public String selectLatestTaskId(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public void deletePlgTask(String planId,Number planVersion,Number planRevision, Number planAlterations);
	
	 public void deletePlanRev(String planId,Number planVersion,Number planRevision, Number planAlterations);

	 /**
	  * Keyed by planId and planUpdateNumber only, while deletePlanRev before it needs the
	  * four-part key and deletePlanMaster after it takes planId alone.
	  */
	 public void deletePlanDesc(String planId,Number planUpdateNumber);

	 /**
	  * Counts by planId alone, the same key deletePlanMaster takes.
	  */
	 public int selectCountPlanDesc(String planId);

	 public void deletePlanMaster(String planId);

	 /**
	  * This two-argument form returns the maximum revision for one version. The three-argument
	  * selectMaxPlanRevision above also takes a planRevision. The result is a Number, so callers
	  * must convert it with intValue or longValue before doing arithmetic.
	  */
	 public Number selectMaxPlanRevision(String planId,Number planVersion);

	 /**
	  * The boxed result can be passed as the planVersion argument of the two-argument
	  * selectMaxPlanRevision.
	  */
	 public Number selectMaxPlanVersion(String planId);

	 /**
	  * Returns a raw List. updateCommunicationStatus takes no planId at all.
	  */
	 public List selectCommunicationId(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	 /**
	  * Returns a single String for the four-part key.
	  */
	 public String selectOrderNo(String planId,Number planVersion,Number planRevision, Number planAlterations);

	 /**
	  * This method and the next four each take one String operationId. deleteStdOper and
	  * deleteObjectTag return void, so selectStdOperReferenceExist's boolean is the only reference
	  * result in this group.
	  */
	 public Map selectStdOperPlanDesc(String operationId);
	 public boolean checkStdOperAuthorAsLatest(String operationId);

	 public void deleteStdOper(String operationId);

	 public boolean selectStdOperReferenceExist(String operationId);

	 public void deleteObjectTag(String operationId);

	 /**
	  * Takes the revision as a Number. selectPlansUsingPreviousRevOfStdText takes objectRevision
	  * as a String, and the illustration form takes it as a Number.
	  */
	 public int updateObjectRev(String objectTag,Number objectRevision);
	 
	 public List selectPlanUpdateNumberList(String planId, Number planVersion, Number planRevision, Number planAlterations);

	 /**
	  * All four key parts are Strings, so callers holding Numbers convert them first.
	  */
	 public String selectPlanRevStatus(String speclanId, String specversion, String specRev, String specModulus);
	 
	 /**
	  * Returns one raw Map for the four-part key.
	  */
	 public Map selectUniquePartNumber(String planId,Number planVersion,Number planRevision,Number planAlterations);
	 
	 /**
	  * languageCode is the last argument. The lookup on the next line also ends with languageCode
	  * but begins with textId instead of planId.
	  */
	 public int selectPlanTextVariableCount(String planId, Number planUpdateNumber, String referenceId, String languageCode);
	 
	 List selectPropagationControlInformation(String textId,Number planVersion, Number planRevision,Number planUpdateNumber, String languageCode);
		
	/**
	 * textId trails the update-number form of the key.
	 */
	public List selectTableName(String planId,Number planVersion,Number planRevision,Number planUpdateNumber,String textId);
	 
	public List selectReferenceId(String textId);
	
	/**
	 * refId is a Number here, while selectMaxReferenceId returns a String, so a value from one is
	 * converted before being passed to the other.
	 */
	public int updatePlanTextVariables(String textId, Number refId, String compoundKey, String planId, String planNumber);

	/**
	 * Returns a String keyed by planId alone.
	 */
	public String selectMaxReferenceId(String planId);
	
	/**
	 * This overload returns void, so callers get no count of deleted rows. The Number overload
	 * above returns an int count.
	 */
	public void deletePlanText(String planId, String planRevision, String planVersion, String partRevision, String lastUpdateUser, String updateWhen);
	 
	/**
	 * This overload takes planVersion and lastUpdateUser instead of the planUpdateNumber, textType
	 * and referenceId of the earlier deletePlanTextSubVariables. The earlier one returns an int
	 * count; this one returns void.
	 */
	public void deletePlanTextSubVariables(String planId,Number planVersion,String lastUpdateUser);

	 /**
	  * This overload starts with objectId and objectName and takes planId last. The overload near
	  * the end starts with planId and a Number, so the argument types decide which one runs.
	  */
	 public void deleteHtrefPlanText(String objectId, String objectName,Number unused, String planId);

	 /**
	  * Takes planId, planUpdateNumber and blockId in the same places as selectPlanReferenceText,
	  * but its fourth String is calledFrom rather than lastAction.
	  */
	 public List selectPlanMMHtrefReferecneText(String planId,Number planUpdateNumber, String blockId,String calledFrom);
	 
	 /**
	  * All five arguments are Strings, revisionId included, so mistakes in position among them are
	  * not caught.
	  */
	 public Map selectTextTypeAndText(String planId, String lastUpdateUser,String language, String revisionId,String resultType);
   
	 /**
	  * planRevision and the date fields incWhen and authorDate are Strings, while planVersion is a
	  * Number.
	  */
	 public void insertPlanText(String planId,Number planVersion,String partNumber,String planRevision,String authorName,String insertCode,String incWhen,String authorDate);
	
	/**
	 * The plan, operation and step URL lookups differ by key. This one takes a Number sequence and
	 * tableToMod, the operation form takes activityNo and stepNumber with tableName, and the step
	 * form adds planVersion.
	 */
	public String selectUrlParams(String planId,String language,Number sequence,String tableToMod);
	
	/**
	 * oldObjectId comes before newObjectId. updateHtRefOperation and updateHtRefStep keep the
	 * old-then-new order but place the pair later. The unused8 slot still takes a value, keeping
	 * positions aligned.
	 */
	public int updateHtRef(String oldObjectId,String newObjectId,Number planUpdateNumber,String planId,String referenceId,String textType,String userName,String unused8);
	 
	 /**
	  * This overload keys on planId, planUpdateNumber and textType and stores the text as the current
	  * user. The later updatePlanText takes the text first and the userName last.
	  */
	 public int updatePlanText(String planId,Number planUpdateNumber, String textType,String text);
	
	 /**
	  * Returns an int. The step counterpart is selectHtrefCountStep.
	  */
	 public int selectOperationHtrefCount(String planId, Number sequence,Number planRevision,Number planUpdateNumber,String lastUpdateUser,String tableToMod);
	 
	 /**
	  * columnName, lastupdatefield and lastupdateuser are three adjacent positional Strings.
	  */
	 public void deleteOperationText(String planId, Number planVersion,Number planRevision,Number operationNumber,String columnName,String lastupdatefield,String lastupdateuser);

	/**
	 * Starts with objectId and objectName, as the plan-level delete does, then
	 * operationUpdateNumber before operationKey, with planId last. deleteHtrefStepText adds
	 * stepKey after operationKey.
	 */
	public void deleteHtrefOperationText(String objectId, String objectName,Number operationUpdateNumber, Number operationKey,String planId);

	/**
	 * Returns one raw Map.
	 */
	public Map selectOperationTextInformation(String planId, Number sequence,Number planRevision,Number planUpdateNumber,String language,String code);
	
	/**
	 * deleteStepSubVar adds stepNumber after activityNo. Both end with lastUpdateUser and return
	 * void.
	 */
	public void deleteSubVariables(String planId,Number planVersion,Number activityNo,String lastUpdateUser);
	
	/**
	 * startDate and updateWhen are Strings here, not Dates.
	 */
	public void insertOperationText(String planId,Number version,Number quantity,String order_no,String currentOrg,String serialNumber,String startDate,String referenceId,String lastUpdateUser,String updateWhen);
	
	public String selectUrlParamsOperation(String planId,String language,Number activityNo,Number stepNumber,String tableName);
	
	/**
	 * unused9 still takes a position before the call ends, so it cannot be left out.
	 */
	public int updateHtRefOperation(String planId, String referenceId, Number operationKey, Number operationUpdateNumber,String textType,String oldObjectId,String newObjectId,String userName,String unused9);
	 
	public int selectHtrefCountStep(String planId, Number planVersion,Number operationNumber, Number stepNumber,String keyUrls,String code,String tableToMod);
	
	/**
	 * keyUrls, currentOrg and code are adjacent Strings, so their order must match the signature.
	 */
	public void deleteStepText(String planId, Number planVersion,Number planUpdateNumber, Number stepNumber,String keyUrls,String currentOrg,String code,String lastUpdateUser);

	public void deleteHtrefStepText(String objectId, String objectName,Number stepUpdateNumber, Number operationKey,Number stepKey, String planId);

	/**
	 * Returns one raw Map.
	 */
	public Map selectStepTextInformation(String planId, Number planVersion,Number planUpdateNumber, Number stepNumber,String wbs,String currentOrg,String languageCode);
	
	public void deleteStepSubVar(String planId,Number planVersion,Number activityNo,Number stepNumber,String lastUpdateUser);
	
	/**
	 * The version is passed twice, once as the Number planVersion and once as the String
	 * planVersion2.
	 */
	public void insertStepText(String planId,Number planVersion,Number activityNo,Number stepNumber,String planRevision,String partNumber,String planVersion2,String key,String referenceId,String lastUpdateUser,String updateWhen);
	
	public String selectUrlParamsStep(String planId,String language,Number planVersion,Number activityNo,Number stepNumber,String pm);
	
	/**
	 * operationNumber and stepNumber are Strings here, though deleteStepText and most step methods
	 * take stepNumber as a Number.
	 */
	public int updateHtRefStep(String planId,String referenceId,Number planVersion,Number planRevision,Number planAlterations,String operationNumber,String stepNumber,String textType,String oldObjectId,String newObjectId);
	
	/**
	 * The text comes last, after referenceId, and the call returns an int.
	 */
	public int updateStepText(String planId,Number planVersion,Number activityNo,Number stepNumber, String referenceId, String text);

	/**
	 * activityNo is an Integer, not a Number, so a Long or another Number subtype does not compile
	 * here without conversion.
	 */
	public boolean selectPlanAlreadyExists(String planId,Integer activityNo);

	/**
	 * This is a two-argument variant of insertPlanText. The eight-argument overload above carries
	 * the author and date fields.
	 */
	public void insertPlanText(String planId, Number planUpdateNumber);

	/**
	 * Returns a raw List. planVersion and planRevision are Strings, placed after planNumber.
	 */
	public List selectMaximumPlanVersion(String planId, String planNumber,String planVersion,String planRevision);

	/**
	 * Returns one raw Map, narrowed by operationKey.
	 */
	public Map selectOperationDescExt(String planId, Number planVersion,Number planRevision, Number planAlterations, Number operationKey);

	public boolean selectExistModeStatus(String planId, Number planVersion,Number planRevision, Number planAlterations,String editMode);

	/**
	 * Takes planVersion but no revision. The owner String is last.
	 */
	public Map selectOperationText(String planId, Number planVersion, Number operationNumber,String owner);

	/**
	 * countFrom and counter are Numbers after planVersion, the same shape as the List
	 * selectFromPlanView.
	 */
	public List selectFromOperationView(String planId, Number planVersion,Number countFrom, Number counter);

	/**
	 * The Map overload adds planRevision and returns one row. The List overload of
	 * selectFromPlanView above takes no revision.
	 */
	public Map selectFromPlanView(String planId, Number planVersion,Number planRevision,Number planAlterations, Number planUpdateNumber);

	/**
	 * This shares the name selectPlanText with the List overload above. It is chosen by the third
	 * String argument and returns a single Map instead of a List.
	 */
	public Map selectPlanText(String planId, Number planUpdateNumber,String textType);

	/**
	 * Primitive boolean over the update-number form of the key.
	 */
	public boolean selectExistsStandardText(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	/**
	 * Returns void. outletKey and outletDisplayName are the two trailing Strings.
	 */
	public void insertPlanImage(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String outletKey, String outletDisplayName);

	/**
	 * planVersion and planRevision are Strings here, while countFrom, counter and planUpdateNumber
	 * are Numbers. planUpdateNumber is last.
	 */
	public List selectPlanInformationWithPartChange(String planId, String planVersion, String planRevision, String serialNumber, String RevisionkeyId, Number countFrom, Number counter, Number planUpdateNumber);

	/**
	 * Despite the select prefix, this returns void, so callers cannot read an existence result
	 * from it.
	 */
	public void selectPlanReturnInformationExists(String planId,Number planVersion);

	/**
	 * planUpdateNumber is a String here, while nearly every other method takes it as a Number.
	 */
	public List selectPlanNodeInformation(String planId, Number planVersion,String planUpdateNumber);

	/**
	 * Returns a String. functionId sits between planVersion and planUpdateNumber.
	 */
	public String selectPlanImage(String planId, Number planVersion,Number functionId, Number planUpdateNumber);

	public List selectPredecessorNodeId(String planId, Number planUpdateNumber,String nodeId);

	/**
	 * Adds returnToOperationKey after the nodeId taken by selectPredecessorNodeId.
	 */
	public boolean selectPlanNodeExists(String planId, Number planUpdateNumber,String nodeId, Number returnToOperationKey);

	/**
	 * The revision is passed twice, as the String planRevision fourth and as the Number
	 * planRevision2 last, with planUpdateNumber just before it.
	 */
	public void insertPlanReturnInformation(String planId, Number planVersion,String planNumber, String planRevision,String labelLine, String workcet,String pnlDescNumber,Number planUpdateNumber,Number planRevision2);
	
	/**
	 * Takes planRevision before planVersion, the reverse of the usual key order. Both are Numbers,
	 * so a swapped call compiles. The two-argument overload returns a List instead.
	 */
	public Map selectPlanDescription(String planId, Number planRevision,Number planVersion, Number planAlterations);
	 
	/**
	 * planVersion is a String, while extraBom, fiscalPeriod and fiscalCycle are Numbers.
	 */
	public int updatePlanSubject(String planId,String planNumber,String planVersion,String uomWeight,Number extraBom,Number fiscalPeriod,Number fiscalCycle);

	/**
	 * Takes planRevision as its second argument and no version.
	 */
	public Number selectPlanUpdateNumber(String planId, Number planRevision);
	
	/**
	 * countFrom is the only filter besides planId.
	 */
	public List selectPlanInformationForExecquery(String planId, Number countFrom);
	
	/**
	 * This overload returns a raw Map. The seven-argument overload returns Map<String, Object>,
	 * keyed additionally by item, item revision and part number.
	 */
	public Map selectPlan(String planId, Number planVersion,Number planRevision,Number planAlterations);

	/**
	 * itemId, itemRevision and partNumber sit between planId and planVersion. The last Number is
	 * planUpdateNumber, not planAlterations as in the four-argument form.
	 */
	public Map<String, Object> selectPlan(String planId, String itemId, String itemRevision, String partNumber, Number planVersion, Number planRevision, Number planUpdateNumber);

	/**
	 * The two overloads differ only by the trailing remarkNumber String. Leave it out and the
	 * seven-argument form is chosen.
	 */
	public Map selectToolSideNoteInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber,String code,String remarkNumber);

	public Map selectToolSideNoteInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber,String code);

	/**
	 * remarkNumber comes before textType, and operationNumber is a Number.
	 */
	public List selectTool(String planId, Number planVersion,Number planRevision,Number planUpdateNumber, Number operationNumber,String remarkNumber,String textType);

	/**
	 * Takes the key alone, without the four scope Strings of selectPlanningScopeList.
	 */
	public List selectPlanningScope(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);

	public List selectPlanDescription(String planId, Number planUpdateNumber);

	/**
	 * Returns one raw Map keyed by planId and planUpdateNumber.
	 */
	public Map selectPlanBOMDesc(String planId,Number planUpdateNumber);

	/**
	 * Returns a single String for the same two-part key.
	 */
	public String selectPlanDescSecurityGroup(String planId, Number planUpdateNumber);

	/**
	 * This overload keys on planId and planVersion only. The four-argument selectPlanInformation
	 * below adds revision and update number. Both return raw Lists.
	 */
	public List selectPlanInformation(String planId, Number planVersion);

	/**
	 * Returns a List for one operationNumber, while selectToolSideNoteInformation returns a Map
	 * and also takes a step.
	 */
	public List selectPlanSideNoteInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,Number operationNumber);

	/**
	 * The four-argument selectPlanInformation takes the same arguments in the same order and also
	 * returns a raw List.
	 */
	public List selectOrderedPlanInformation(String planId, Number planVersion, Number planRevision,Number planUpdateNumber);

	public Number selectPlanUpdateNumberFromPlan(String planId, Number planVersion,Number planRevision, Number planAlterations);

	/**
	 * Returns one raw Map for the four-part key.
	 */
	public Map selectPlanTextHolder(String planId, Number planVersion,Number planRevision, Number planAlterations);

	/**
	 * Starts from an orderId rather than a plan key.
	 */
	public List selectOrderOperationText(String orderId);
	
	/**
	 * Returns void and takes the update-number form of the key.
	 */
	public void deletePlanVlaidationKeys(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);
	
	/**
	 * todayDate is passed as a String, not a Date.
	 */
	public int updatePlanMaster(String planId,String serialNumber,String subject, String todayDate);
	
	/**
	 * This selectSlides returns a boolean and takes operationKey and stepKey.
	 */
	public boolean selectSlides(String planId, Number planVersion,Number planRevision, Number planAlterations, Number operationKey, Number stepKey);
	
	/**
	 * Returns void and is keyed by planId and planVersion.
	 */
	public void insertPlanTextInformation(String planId, Number planVersion,String cashier, String code);
	
	/**
	 * newObjectId comes before usedObjectId.
	 */
	public List selectFileDetails(String planId, Number planVersion,Number planRevision, Number planAlterations, String newObjectId,String usedObjectId);

	/**
	 * Returns one raw Map for the four-part key.
	 */
	public Map selectPlanOFDInfo(String planId, Number planVersion,Number planRevision, Number planAlterations);
	
	public boolean selectSlideWithControlExists(String planId, Number planVersion, Number planRevision, Number planAlterations,Number operationKey, Number stepKey);
	
	/**
	 * Returns a List, not a boolean, though Exists is in its name. complCycletime and countFrom
	 * come before planUpdateNumber.
	 */
	public List selectIncompleteSlideExists(String planId, Number complCycletime,Number countFrom, Number planUpdateNumber);
	
	/**
	 * Primitive boolean for the four-part key.
	 */
	public boolean isExternalIncompleteMmObjectExists(String planId, Number planVersion,Number planRevision, Number planAlterations);
	
	/**
	 * Takes the same nine arguments in the same order as the nine-argument selectFileDetails, so
	 * only the method name separates them.
	 */
	public List selectObjectDetails(String planId, Number planVersion,Number planRevision, Number planAlterations, String operationNumber,String stepNumber, String textType, String usedObjectId,String parentReferenceId);

	/**
	 * Unlike the six-argument selectFileDetails, this overload takes no newObjectId and narrows the
	 * references by operationNumber, stepNumber, textType and parentReferenceId.
	 */
	public List selectFileDetails(String planId, Number planVersion,Number planRevision, Number planAlterations, String operationNumber,String stepNumber, String textType,String usedObjectId, String parentReferenceId);
	
	/**
	 * standardOperationFlag is a String rather than a boolean, and operationNumber is a String
	 * here.
	 */
	public boolean selectIsOperationReferenced(String planId, Number planVersion,Number planRevision, Number planAlterations,String operationNumber, String standardOperationFlag);
	
	/**
	 * Returns the type as a String keyed by plan. selectInstructionTypeFromPlanType keys instead
	 * on documentType and planType and returns a Map.
	 */
	public String selectPlanInstructionsType(String planId, Number planVersion,Number planRevision, Number planAlterations);

	public Map selectInstructionTypeFromPlanType(String documentType, String planType);

	/**
	 * Three Strings in documentType, documentSubType, workFlow order, the same three that end
	 * selectTaskTypeByPlanType and selectValidModes.
	 */
	public Map selectPlanTypeInformation(String documentType, String documentSubType,String workFlow);

	/**
	 * Takes planId alone.
	 */
	public boolean selectOrderTypeExists(String planId);
	
	/**
	 * This method and selectPlanFile share the planId and planUpdateNumber key. The update takes
	 * an objectId, and the select returns a String. The inspection-plan pair below keys on
	 * inspectionPlanId and a Number revision.
	 */
	public int updatePlanFile(String planId, Number planUpdateNumber,String objectId);
	
	public String selectPlanFile(String planId, Number planUpdateNumber);
	
	/**
	 * partNumber and partChange follow the four-part key.
	 */
	public boolean selectPlanPartExistsInAnySubject(String planId, Number planVersion,Number planRevision, Number planAlterations, String partNumber, String partChange);

	/**
	 * effStartDtNmCurrent and effStartDt are Numbers, not Dates.
	 */
	List selectPreviousEffFromCurrentEffThru(String planId, Number planVersion,Number effStartDtNmCurrent, Number operationNumber,Number effStartDt);
	
	/**
	 * Returns a boxed Number rather than the int most count methods here return.
	 */
	public Number planVersionRevisionCount(String planNumber);
	 
	/**
	 * The delete keys on planVersion while insertPlanSecurityGroup keys on planUpdateNumber. The
	 * insert also has four unused-named slots that still take values.
	 */
	public int deletePlanSecurityGroup(String planId, Number planVersion);
	
	public void insertPlanSecurityGroup(String planId,Number planUpdateNumber,String securityGroup,String partNumber,String unused5,String unused6,String unused7,Number unused8);

	/**
	 * Takes no arguments and returns a raw List.
	 */
	public List selectLatestPlan();

	boolean selectOperTypeExists(String operationType);

	/**
	 * Returns a String that fits the taskType parameter of selectLastStatus.
	 */
	public String selectTaskTypeByPlanType(String documentType,String documentSubType, String workFlow);

	public String selectLastStatus(String taskType,String fromQueueType);

	/**
	 * selectEditModes has the same four-String shape. Its first argument is named status where
	 * this one says revisionStatus.
	 */
	public List selectValidModes(String revisionStatus, String documentType,String documentSubType,String workFlow);
	
	/**
	 * planVersion and planRevision are Strings, with outletType last.
	 */
	public List selectDispositionValidModes(String planId, String planNumber,String planVersion,String planRevision,String outletType);
	
	public String selectInspectionPlanFile(String inspectionPlanId, Number inspectionPlanRevision);
	
	/**
	 * Returns an int, and its key matches selectInspectionPlanFile's.
	 */
	public int updateInspectionPlanFile(String inspectionPlanId, Number inspectionPlanRevision,String objectId);

	/**
	 * Returns one raw Map for planId and planUpdateNumber.
	 */
	public Map selectPlanDescriptionForTask(String planId, Number planUpdateNumber);
	
	/**
	 * program, project and model come before planType and the part and item fields, all positional
	 * Strings.
	 */
	public int updateTaskPlanUpdateNo(String planId, Number planVersion,Number planRevision, Number planAlterations, Number planUpdateNumber,String program,String project,String model,String planType,String partNumber, String partChange,String itemType, String itemSubtype);

	/**
	 * Returns a String for planId and planUpdateNumber.
	 */
	public String selectPlanDisplaySequence(String planId, Number planUpdateNumber);

	/**
	 * The type String and the reserved String sit either side of a Number sequence.
	 */
	public List selectOperDatColInfo(String planId, Number planVersion,Number planRevision,Number operationNumber,  String type, Number sequence, String reserved);
	
	/**
	 * case2 sits between operationNumber and stepNumber, all Numbers.
	 */
	public List selectStepDatColInfo(String planId, Number planVersion,Number planRevision,Number operationNumber,Number case2, Number stepNumber, String referenceKey);

	/**
	 * Returns a Map, not a boolean, despite the Is prefix. It keys on partNumber with three
	 * Numbers: version, revision and planNumber.
	 */
	public Map selectIsItemStatusComplete(String partNumber,Number version,Number revision, Number planNumber);

	/**
	 * With four Numbers after planId this form is chosen. The trailing wbsCode String selects the
	 * other overload.
	 */
	public List selectComponentPartNotComplete(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	public List selectToolNotComplete(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	/**
	 * The first argument is named status here and revisionStatus in selectValidModes.
	 */
	public List selectEditModes(String status, String documentType,String documentSubType,String workFlow);

	/**
	 * This overload is told apart from the earlier four-Number form by its trailing String
	 * wbsCode. It uses the third Number as stepNumber, where the earlier form uses
	 * planUpdateNumber.
	 */
	public List selectComponentPartNotComplete(String planId, Number planVersion,Number planRevision, Number stepNumber,String wbsCode);

	/**
	 * Same pattern as selectComponentPartNotComplete: the trailing String wbsCodeForStep selects
	 * this overload over the planUpdateNumber form.
	 */
	public List selectToolNotComplete(String planId, Number planVersion,Number planRevision, Number stepNumber,String wbsCodeForStep);
	
	/**
	 * Two Strings in planWorkflow, subject order.
	 */
	public List selectWorkFlow(String planWorkflow, String subject);

	/**
	 * planTaskId and planNumber are Strings after planVersion.
	 */
	public boolean selectOrderPartNumberExistsInPlanTaskGroups(String planId, Number planVersion,String planTaskId, String planNumber);

	/**
	 * Takes the same arguments as selectOrderedPlanInformation. Only the name differs.
	 */
	public List selectPlanInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);
	
	/**
	 * parentTable is a trailing String.
	 */
	public String selectOperationType(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String parentTable);
	
	/**
	 * partNumber follows the four-part key.
	 */
	public List selectPartInformation(String planId, Number planVersion,Number planRevision, Number planAlterations,String partNumber);
	
	/**
	 * Uses a get prefix but the same planId and planUpdateNumber key as the select lookups.
	 */
	public String getPlanItemType(String planId, Number planUpdateNumber);

	/**
	 * Returns a List despite the is prefix. partNumber and partChange come before the plan key.
	 */
	public List isBomComponent(String partNumber, String partChange, String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Takes operationKey, stepKey and stepUpdateNumber, with no version or revision.
	 * partDataCollectionId is last.
	 */
	public void clearPhantomKitPartNoValueOfPlanComp(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber,String partDataCollectionId);

	/**
	 * Keyed by planId and planVersion only.
	 */
	public void deletePlanImageList(String planId, Number planVersion);

	/**
	 * copyBomInfo is a boxed Boolean; only TRUE copies the BOM lines, so a null acts as false.
	 */
	public void copyPlanTextImageList(String sourcePlanId, Number sourcePlanUpdateNumber,
			String destinationPlanId, Number destinationPlanUpdateNumber, Boolean copyBomInfo);
	
	/**
	 * The trailing name String sets this apart from selectOperNo.
	 */
	public List selectOperNoByUnitProcessing( String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String name);

	/**
	 * Three Numbers follow the replacementPlan String.
	 */
	public String selectInspectionPlanId(String replacementPlan, Number fromImg,Number toImg, Number imgOrder);

	/**
	 * todayDate comes first, and the String status sits between planVersion and planRevision,
	 * breaking the usual key order. quantity is last.
	 */
	public int updatePlanRevisionDetails(String todayDate, String planId,String orderId, Number planVersion, String status,
			Number planRevision, Number planUpdateNumber, Number quantity);
	
	/**
	 * This method, insertTextObject and updateTextObject share the objectId and languageCode key.
	 * The insert and the update take text then plainText in the same order.
	 */
	public String selectTextObject(String objectId, String languageCode);

	public void insertTextObject(String objectId, String languageCode, String text,String plainText);

	/**
	 * The plan-level form keys on referenceId and language. The step-level form takes activityNo,
	 * stepNumber, refKey and currentOrg.
	 */
	public void removeExistingSlidesFromPlanControlTable(String planId, Number planVersion, String referenceId, String language);
	
	public void removeExistingSlidesFromPlanStepControlTable(String planId, Number planVersion, Number activityNo, Number stepNumber, String refKey, String currentOrg);

	/**
	 * The Map is typed Map<String, Object>, but the update number and key still come back as
	 * Object and are cast to Number.
	 */
	public Map<String, Object> selectStepUpdateNumberAndStepKey(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber,Number stepNumber);

	/**
	 * lastUpdateWhen is a String. activityNo and key are Numbers placed between displayName and
	 * lastUpdateUser.
	 */
	public void insertTextHistObject(String orgid, String baseCurrencyCode, String displayName, Number activityNo, Number key, String lastUpdateUser,
			String lastUpdateWhen, String postStmt, String value);

	/**
	 * Two Numbers, planUpdateNumber and lineNo, sit among five Strings.
	 */
	public String selectTextId(String referenceId, String value, String remarkNumber, Number planUpdateNumber, Number lineNo, String lastUpdateWhen);

	/**
	 * newObjectId is last and can take the String from selectNewObjectId.
	 */
	public void insertTextObjectInRemainingLang(String objectId, String languageCode, String newObjectId);

	public void updateTextObject(String objectId, String languageCode, String text,String plainText);

	/**
	 * Each row maps column names to String values, so no numeric casting is needed here.
	 */
	public List<Map<String, String>> selectTextObjectLanguageCode(String partNumber);

	/**
	 * textObjects is a raw List, so element types are not checked at compile time.
	 */
	public List selectTextObjectExists(List textObjects);
	
	/**
	 * Returns a String id that fits the newObjectId parameters of insertTextObjectInRemainingLang,
	 * updateHtRef and the operation and step updates.
	 */
	public String selectNewObjectId();
	
	/**
	 * The three lookups nest. Plan text takes sequenceNumber, revisionKey and activityNo. This
	 * operation form adds component, and the step form adds operationNumber after component.
	 */
	public List selectHtReferencePlanOperTextObjects(String sequenceNumber, String revisionKey, Number activityNo,Number component);
	
	public List selectHtReferencePlanStepTextObjects(String sequenceNumber, String revisionKey, Number activityNo,Number component, Number operationNumber);
	 
	public List selectHtReferencePlanTextTextObjects(String sequenceNumber, String revisionKey, Number activityNo);

	/**
	 * The name starts with a capital I, unlike the other is methods, and Java matches names
	 * case-sensitively.
	 */
	public boolean IsMultiLanguageTextObjectExistsInPlan(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);
	
	/**
	 * objectRevision is a String here but a Number in the illustration counterpart.
	 * excludeStandardOperationPlans is a primitive boolean, and blockType is last.
	 */
	public List selectPlansUsingPreviousRevOfStdText(String objectTag, String objectRevision,String impactedPlanId, Number impactedPlanVersion, Number impactedPlanRevision,Number impactedPlanAlterations, boolean excludeStandardOperationPlans,String blockType);
	
	/**
	 * All eight arguments are Strings, with newBomId before oldBomId and two link flags at the
	 * end, so order mistakes compile.
	 */
	public void relinkBomToPlan(String itemId, String locationId, String bomSubtype,String newBomId, String oldBomId, String program, String locationLinkFlag, String programLinkFlag);
	
	/**
	 * Each set and clear method from here returns an int. This method and clearBOMLineAtPlan both
	 * take a bomId and a line String in the same order.
	 */
	public int setBOMAtPlanLine(String bomId, String bomLineNumber);
	
	/**
	 * bomId comes before planId here, followed by the four-part key.
	 */
	public int setBOMAtPlanLineByPlan(String bomId, String planId,Number planVersion, Number planRevision, Number planAlterations);
	
	public int setBOMAtStepLine(String displayObjectNumber, String urlTailString);

	/**
	 * Shares crossReference and flowOrder with clearBOMAtPlanLineByPlan, both Numbers after
	 * planId. whatControl is the String between planId and them.
	 */
	public int setBOMAtStepLineByPlan(String planId, String whatControl, Number crossReference, Number flowOrder,Number witControl);

	/**
	 * All six are Strings, lastUpdateDateTime included.
	 */
	public int clearBOMAtPlanLine(String planId, String revisionNo, String planRevision, String order_status,String currentOrg, String lastUpdateDateTime);
	
	public int clearBOMAtPlanLineByPlan(String planId, Number crossReference, Number flowOrder,Number witControl);
	
	/**
	 * All six are Strings, so stepNumber and stepSequence are text here.
	 */
	public int clearBOMAtStepLine(String param, String stepNumber, String planType,String planNumber, String planVersion, String stepSequence);
	
	/**
	 * The three Numbers after planId are workCenter, descriptions and phaseOrder.
	 */
	public int clearBOMAtStepLineByPlan(String planId,Number workCenter, Number descriptions,Number phaseOrder);
	
	public int clearBOMLineAtPlan(String bomId,String bomLineNo);
	
	/**
	 * Returns a String keyed by planId and planVersion.
	 */
	public String selectDeclaredLanguage(String planId, Number planVersion);
	
	/**
	 * mode is a trailing String after the update-number key.
	 */
	public boolean isQueueEditable(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String mode);
	
	public List selectBuildPartFromPlan(String planId, Number planVersion,Number planRevision, Number planAlterations);

	/**
	 * affectedToResultingMapped and whereClause are Strings after itemId and bomId.
	 */
	public List selectAllPlanRevisionsForSupercede(String planId, Number planVersion,Number planRevision, Number planAlterations, String itemId, String bomId, String affectedToResultingMapped,String whereClause);

	/**
	 * objectRevision is a Number and objectVersion a String here. objectType is last.
	 */
	public List selectPlansUsingPreviousRevOfIllustration(String objectTag, Number objectRevision,String objectVersion, String impactedPlanId, Number impactedPlanVersion,Number impactedPlanRevision, Number impactedPlanAlterations, boolean excludeStandardOperationPlans,String objectType);

	/**
	 * operationKey is a String here, though other methods take it as a Number.
	 */
	public List selectStandardOperationInfo(String planId, Number planVersion, Number planRevision, Number planAlterations,String operationKey);
	
	public boolean selectComponentPartExists(String planId);

	/**
	 * Its Numbers are named version and revision, not planVersion and planRevision, but they fill
	 * the same places.
	 */
	public boolean selectMajorChangeSignificanceOperExists(String planId, Number version,Number revision, Number planUpdateNumber);
	
	public Map selectPlanPPVInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	/**
	 * Takes the same four-part key as selectPlanPPVInformation, then the delta and array Strings
	 * and four Numbers, and returns void.
	 */
	public void updatePlanPPVInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, String delta, String array,Number indx, Number byname, Number bynameClass, Number declare);

	/**
	 * Keyed by planId alone. isExternalPlan near the end takes the four-part key.
	 */
	public String selectExternalErpNo(String planId);
	
	/**
	 * Takes one String, the same wbsCodeForStep used by the step overload of
	 * selectToolNotComplete.
	 */
	public List selectComponentPartsForMbom(String wbsCodeForStep);

	public List selectPlanResourceDatacollections(String planId, String parentRbaId);

	/**
	 * selectAuthoredLines is filtered by componentType. The methods after it key on bomId and
	 * bomLineId rather than a plan id.
	 */
	public List selectAuthoredLines(String planId, Number planVersion,Number planRevision, Number planAlterations, String componentType);

	public void deleteAuthoredBomCompInPlan(String bomId, String bomLineId, String bomComponentId,String tableName, String componentType);

	public void deleteStepDocumentsForAuthoredLine(String bomId, String bomLineId,String objectId, String componentType);

	public void deletePlanDocumentsForAuthoredLine(String bomId, String bomLineId,String objectId);

	/**
	 * Takes exactly the arguments of deleteStepDocumentsForAuthoredLine, and
	 * selectSlideInformation takes those of deleteAuthoredBomCompInPlan.
	 */
	public List selectStepDocumentsForAuthoredLine(String bomId, String bomLineId,String objectId, String componentType);

	public List selectSlideInformation(String bomId, String bomLineId,String bomComponentId, String tableName, String componentType);

	/**
	 * Returns an int keyed by planId and planUpdateNumber.
	 */
	public int deletePlanLinesWithNoReference(String planId, Number planUpdateNumber);

	public List selectDeletedIllustrationGrid(String planId, Number planUpdateNumber,String objectType);
	
	/**
	 * Five arguments keep this apart from the four-argument overload, but text and planId are both
	 * Strings, so text must stay first.
	 */
	public int updatePlanText(String text, String planId, Number planUpdateNumber, String textType, String userName);
	
	/**
	 * Returns void, with textType then referenceId, the same order as the four-argument
	 * deletePlanTextSubVariables.
	 */
	public void deleteHtrefPlanText(String planId, Number planUpdateNumber,String textType, String referenceId);
	
	/**
	 * whereClause is a trailing String after the four-part key.
	 */
	public List displayPlanLibraryObjects(String planId, Number planVersion,Number planRevision, Number planAlterations, String whereClause);
	
	/**
	 * operationNumber is a Number here, while stdTextInfoInPlan takes it as a String.
	 */
	public List stdOperationInfoInPlan(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber);

	public boolean selectPlanHasIncompleteIllustrations(String planId, Number planVersion,Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	/**
	 * All three are Strings.
	 */
	public List stdTextInfoInPlan(String operationNumber, String serialNumber,String wbsCodeForStep);

	public List selectStandardTextVariables(String object);

	/**
	 * This returns a boxed Boolean, unlike the primitive boolean exists checks elsewhere. Unboxing
	 * a null result throws a NullPointerException.
	 */
	Boolean selectStdTextObjectExists(String objectId);
	
	/**
	 * This returns a List<Map> whose Map entries are raw and must be cast per column.
	 */
	public List<Map> selectPlanAllStartingItemAndRev(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Returns a String for the update-number form of the key.
	 */
	public String selectPlanClaimUserId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);

	/**
	 * planInfo is a String between planId and planVersion, and toolNumber is last.
	 */
	public Map selectToolInfo(String planId, String planInfo, Number planVersion,Number planRevision, Number planUpdateNumber, String toolNumber);

	/**
	 * partNumber and partChange precede three Numbers: operationKey, stepKey and stepUpdateNumber.
	 * referenceId is last.
	 */
	boolean isToolExistInPlansParticularGrid(String planId, String partNumber,String partChange, Number operationKey,Number stepKey, Number stepUpdateNumber, String referenceId);

	/**
	 * Keyed by planNumber, not planId.
	 */
	List selectOperUpdateUserIdAndTimeStamp(String planNumber, Number planVersion);

    /**
     * This overload shares its name with the four-String selectExistSamePlan and is told apart
     * only by argument count.
     */
    boolean selectExistSamePlan(String documentType, String planNumber);
	
	/**
	 * startDate is a String, and the result is a boxed Number.
	 */
	public Number selectLatestDMLogId(String startDate, String fileName,String status);
	
	public List selectPlanInfo(String standardOperationObjectId);

	/**
	 * The operation, step and plan forms share leading planId and start, end and today date
	 * Strings. The step form adds siteId. The plan form alone takes a Number planUpdateNumber,
	 * placed between serialNumber and lotNumber, and has no org argument.
	 */
	List selectStandardTextVariablesForOperation(String planId, String planStartDate,String planEndDate,String todayDate, String currentOrg,
			String serialNumber, String lotNumber, String wbsCode,
			String org);

	List selectStandardTextVariablesForStep(String planId, String planStartDate,
			String planEndDate,
			String todayDate, String currentOrg,
			String serialNumber, String lotNumber, String wbsCode,
			String org, String siteId);

	List selectStandardTextVariablesForPlan(String planId, String planStartDate,String planEndDate,String todayDate, String currentOrg,
			String serialNumber, Number planUpdateNumber, String lotNumber, String wbsCode);

	/**
	 * bomVersion takes the third Number slot, where most four-part keys put planRevision.
	 */
	boolean isPlanRelatedMBomStatusComplete(String planId, Number planVersion,Number bomVersion,Number planUpdateNumber);

	/**
	 * This and copyPlanStepHtrefQAText are the only members taking model objects: an oldPlan plus
	 * a new Operation or Step.
	 */
	void copyPlanOperHtrefQAText(Plan oldPlan, Operation newOperation);

	void copyPlanStepHtrefQAText(Plan oldPlan, Step newStep);
	
	boolean isExternalPlan(String planId, Number planVersion, Number planRevision, Number planAlterations);

	public void insertOrderTextSubVariable(String orderId, String textType,String referenceId, String tag, String objectId, String value, String userName, String lastAction);

	/**
	 * Takes the same four arguments and returns a raw Map like the four-argument selectPlan, so
	 * only the name separates them.
	 */
	public Map getPlanInfo(String planId, Number planVersion,Number planRevision, Number planAlterations);

	/**
	 * This and checkPendingOrderExistFromPlan return raw Lists, not booleans, despite their check
	 * names.
	 */
	public List checkIfOrderExistFromPlan(String planId, Number sequenceNumber, Number counter, Number balanceQuantity);
	
	/**
	 * Returns void and keys on planId and planUpdateNumber.
	 */
	void setPlanWorkflow(String planId, Number planUpdateNumber,String workFlow);

	public void setPlanRevStatus(String planId, Number planVersion,Number planRevision, Number planAlterations, String revisionStatus);

	public List checkPendingOrderExistFromPlan(String planId, Number localeCode, Number partRevision, Number counter);
	
	/**
	 * obsoleteRecordFlag and revisionStatus are two trailing Strings after the four-part Number
	 * key.
	 */
	void changeObsoleteFlag(String planId, Number planVersion,Number planRevision, Number planAlterations, String obsoleteRecordFlag, String revisionStatus);

	/**
	 * All four key parts are Strings here.
	 */
	boolean isPlanObsolete(String planId, String planVersion, String planRevision,String planAlterations);

	/**
	 * columnName, tableName and columnValue are all positional Strings.
	 */
	boolean isStdOperObsolete(String columnName, String tableName, String columnValue);

	/**
	 * Takes planNumber, version and revision as Strings and returns a raw List.
	 */
	List selectPlanIdVerRevAlt(String planNumber, String planVersion, String planRevision);

	/**
	 * Takes both planAlterations and planUpdateNumber, then partNumber and partChange.
	 */
	public boolean selectPlanOperLocationExists(String planId, Number planVersion,Number planRevision, Number planAlterations, Number planUpdateNumber, String partNumber, String partChange);

	/**
	 * The text form takes operationNumber before textId. The step form puts planVersion there and
	 * adds operationNumber and stepNumber after planUpdateNumber. Both end with oldReferenceId
	 * then newRefId.
	 */
	public void updateNewRTFRefIdToMMObjectsForPlanText(String planId, Number operationNumber,String textId, Number planUpdateNumber, String oldReferenceId,String newRefId);

	public void updateNewRTFRefIdToMMObjectsForPlanStep(String planId, Number planVersion, String textId, Number planUpdateNumber, Number operationNumber, Number stepNumber, String oldReferenceId, String newRefId);

	/**
	 * This and the Ca control variant take keptRtfLinkIds as one String and return an int.
	 */
	public int removeExistingSlidesFromCaRequestControlTable(String caRequestId, String referenceId,String keptRtfLinkIds);
	
	public int removeExistingSlidesFromCaControlTable(String correctiveActionId, String referenceId,String keptRtfLinkIds);

}
