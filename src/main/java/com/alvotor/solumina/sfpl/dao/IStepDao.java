/*
 * Declares the data access calls for plan steps and for the parts, tools, buyoffs, data
 * collections, text, slides and lines attached to them, including copies from one plan step to
 * another and between plans and orders. Many calls name one step by a plan id, operation key, step
 * key and step update number, in that order. Others name a plan revision by plan id, version,
 * revision and alterations, or name rows by table and column keys. Reads return boolean, Number,
 * String, typed maps, or raw or typed lists. Most writes return int or void, but insertStepMaster
 * returns Integer.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Step data access contract. Every method is abstract, so what each one reads or writes is set by
 * the implementing class. A caller can rely only on the parameter order and types and on the
 * return type shown here. Many parameters have the same Java type next to each other, so a swapped
 * argument still compiles; match arguments by position against the declaration.
 */
public interface IStepDao
{

	/**
	 * The boolean result answers a yes-or-no question. Every key argument is typed as Number, so
	 * Integer, Long or BigDecimal values are all accepted.
	 */
	public boolean selectStepPlmNumberExists(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey,
		Number stepKey);

	/**
	 * The step is named by plan id, operation key, step key and step update number, not by the
	 * plan version, revision and alterations the method above takes. The last String is a part
	 * data collection id.
	 */
	public boolean selectStepItemPlmNumberExists(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String partDataCollectionId);

	/**
	 * The result is a map keyed by String. Callers have to cast each value they read from it,
	 * because the value type is only Object.
	 */
	public Map<String, Object> selectStepRevisionHideStepFlag(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revisionKey,
		Number updateNumber);

	/**
	 * Has the same parameter types as selectStepItemPlmNumberExists, with a tool id in the last
	 * position. A part data collection id passed here by mistake still compiles.
	 */
	public boolean selectStepToolPlmNumberExists(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String toolId);

	/**
	 * The first parameter is spelled objectID. It is followed by three Numbers in a row,
	 * objTableKey, objAbsColnKey and startIndexSteps, and then a String user name.
	 */
	public Map<String, Object> selectToolInformationForPlmNumberCheck(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number startIndexSteps,
		String currentUser);

	/**
	 * The four leading values name the source step, and toPlanPartNo is a part number of the
	 * target plan. The answer comes back as a plain boolean, which cannot be null.
	 */
	public boolean checkPartsListHasMakePart(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String toPlanPartNo);

	/**
	 * Source step keys come first and target step keys second, each as plan id, operation key,
	 * step key and update number. copyStepToolInformation and
	 * copyStepDataCollectionlimitInformation take the target first, so check the direction for
	 * each copy call.
	 */
	public void copyStepBuyoffInformation(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String crossOrderFlag,
		String[][] mmSlideArr);

	/**
	 * Uses the same source-then-target order as copyStepBuyoffInformation. The two trailing
	 * booleans are copySourceInfo and then copyBOMInfo, and swapping them still compiles.
	 */
	public void copyStepImageListInformation(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		boolean copySourceInfo,
		boolean copyBOMInfo);

	/**
	 * Target step keys come first here, followed by datColId and limitKey, then the source step
	 * keys. The source data collection id is the final argument.
	 */
	public void copyStepDataCollectionlimitInformation(
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String datColId,
		String limitKey,
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String sourceDatColId);

	/**
	 * Target keys come first and source keys second, which is the reverse of
	 * copyStepBuyoffInformation. The call ends with the orientation and cross-order flag Strings,
	 * the String[][] mmSlideArr and the copyBOMInfo boolean.
	 */
	public void copyStepToolInformation(
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String orientationFlag,
		String crossOrderFlag,
		String[][] mmSlideArr,
		boolean copyBOMInfo);

	/**
	 * There are two overloads of deleteBuyOffs, with four and five arguments; only the next one
	 * takes referenceId. Both return an int.
	 */
	public int deleteBuyOffs(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	/**
	 * In this form the first Number is an operation key and the fourth is a step update number. In
	 * the four-argument form the first two Numbers are table and column keys.
	 */
	public int deleteBuyOffs(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * The raw List return has no element type, so every element needs a cast at the call site.
	 */
	public List selectBuyoffIds(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * Takes the same five parameters, in the same order, as selectBuyoffIds: a step plus a
	 * reference id. Elements of the raw List must be cast by the caller.
	 */
	public List selectToolInfo(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * Adds bomLineNo after referenceId. Both are Strings, so passing them in the wrong order still
	 * compiles.
	 */
	public List selectPartInfo(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId,
		String bomLineNo);

	/**
	 * Deletes by a single data collection id and a reference id, both Strings. The five-argument
	 * deleteDataCollections takes only a reference id.
	 */
	public int deleteDataCollection(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String dataCollectionId,
		String referenceId);

	/**
	 * After the step keys come six Strings in a fixed order: data collection id, buyoff id, tool
	 * id, part data collection id, object class and table name.
	 */
	public Map<String, Object> selectSlideInformation(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String dataCollectionId,
		String buyoffId,
		String toolId,
		String partDatColId,
		String objectClass,
		String tableName);

	/**
	 * Written without public, but interface methods are implicitly public and abstract. The slide
	 * id comes before the embedded reference id; insertStepDataCollectionInformation takes them in
	 * the opposite order.
	 */
	void deleteMMHtRef(
		String slideId,
		String slideEmbeddedRefId);

	/**
	 * deleteDataCollectionLimits has two overloads that differ only by the trailing refindex
	 * String. Passing null for refindex still selects the five-argument version.
	 */
	public int deleteDataCollectionLimits(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey);

	/**
	 * This form names a step by plan id, operation key, step key and update number plus a data
	 * collection id. The four-argument form starts with a String named objTableKey instead.
	 */
	public int deleteDataCollectionLimits(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String dataCollectionId);

	/**
	 * deleteDataCollections has two overloads. The second adds an index String, so a null literal
	 * in that position needs a cast to pick the intended overload.
	 */
	public int deleteDataCollections(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revColnKey);

	/**
	 * Takes the same types as the five-argument deleteDataCollectionLimits, so only the method
	 * name tells the two apart. The last String here is a reference id.
	 */
	public int deleteDataCollections(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * Has the same parameter types as the four-argument deleteDataCollectionLimits and
	 * deleteDataCollections: a String followed by three Numbers.
	 */
	public int deleteHtReferenceText(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey);

	/**
	 * Implicitly public, like every interface method. blockId and purpose are neighbouring
	 * Strings, and the raw List result needs casts.
	 */
	List selectStepMMHtReferenceText(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String blockId,
		String purpose);

	/**
	 * The singular form deletes by one part data collection id within one step update. deleteItems
	 * takes an object id and table keys instead.
	 */
	public int deleteItem(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String partDatColId);

	/**
	 * Here objTableKey is a Number. In deleteHtReferenceText and deleteDataCollectionLimits a
	 * parameter with the same name is a String.
	 */
	public int deleteItems(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	/**
	 * Has the same parameter list as deleteItems, deleteTools and the four-argument
	 * deleteStepLines, so a call sent to the wrong method still compiles.
	 */
	public int deleteStepDescription(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	/**
	 * Takes no step key, unlike insertStepMaster, which takes plan id, operation key and step key.
	 */
	public int deleteStepMaster(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey);

	/**
	 * Names the step by plan revision plus operation and step key, with no update number.
	 */
	public int deleteStepRevision(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey,
		Number stepKey);

	/**
	 * Mixes key and id parameters: String objTableKey, three Numbers, then a String tool object
	 * id.
	 */
	public int deleteText(
		String objTableKey,
		Number objAbsColnKey,
		Number partKey,
		Number fKRevColnKey,
		String toolObjectId);

	/**
	 * Removes one tool, named by its tool id, from one step update.
	 */
	public int deleteTool(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String toolId);

	/**
	 * The plural form takes table and column keys plus a step key rather than a tool id.
	 */
	public int deleteTools(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	/**
	 * Another overload at the end of the interface takes seven arguments: step keys, a BOM line
	 * number, a reference id and a component type.
	 */
	public int deleteStepLines(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	/**
	 * Has the same parameters as deleteReferencedParts and deleteReferencedMMObjects: a step plus
	 * a reference id.
	 */
	public int deleteReferencedTools(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * Only the method name separates this from deleteReferencedTools, because the parameter lists
	 * are identical.
	 */
	public int deleteReferencedParts(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * After the reference designation come eight flag Strings in the order serial, lot,
	 * expiration, spool and optional data collection 1 to 4. selectPartDescription places spool
	 * before expiration.
	 */
	public Map<String, Object> selectPartInformation(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String referenceDesignation,
		String serialFlag,
		String lotFlag,
		String expirationFlag,
		String spoolFlag,
		String optionalDc1Flag,
		String optionalDc2Flag,
		String optionalDc3Flag,
		String optionalDc4Flag);

	/**
	 * Five Numbers sit in a row between objectID and bomNo. The names objAbsColnKey and
	 * objAbsCoilnKey differ by only a few letters.
	 */
	public Map<String, Object> selectPartSideNoteInformation(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number objTblKey,
		Number objAbsCoilnKey,
		Number itemFKIntKeyAuth,
		String bomNo);

	/**
	 * The operation key and step key are both Numbers, and toolName and currentName are both
	 * Strings, so either pair can be swapped without a compile error.
	 */
	public boolean doesStepToolAlreadyExist(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number stepKey,
		String toolName,
		String currentName);

	/**
	 * Takes only the plan revision tuple. Elements of the raw List must be cast at the call site.
	 */
	public List getDuplicateRefDesItem(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations);

	/**
	 * No arguments are taken, so every identifier value comes from the implementation.
	 */
	public String getNextObjectId();

	/**
	 * Names the target by plan revision, operation key and step key, then takes the update number
	 * to write.
	 */
	public void insertCopyStepRevision(
		String toPlanId,
		Number toPlanVersion,
		Number toPlanRevision,
		Number toPlanAlterations,
		Number toOperationKey,
		Number toStepKey,
		Number stepUpdateNumber);

	/**
	 * This signature has a very long parameter list with many neighbouring Strings. Adding,
	 * removing or reordering a parameter means every implementation and every call site has to
	 * change together.
	 */
	public void insertItemIntoStep(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number updateNumber,
		String refClassFromExt,
		Number fKRevColnKey,
		String refPartPlnt,
		String refECORefAuth,
		String refObjectId,
		String refObjectKey,
		String refNumber,
		String refNumIndicator,
		String refCreatedById,
		String refTimeCreated,
		String refModifiedById,
		String refTimeModified,
		String refPartName,
		Number refQuantity,
		String refUOMCode,
		String refFlagCoilmmAuth,
		String refMMBOMLNo,
		String refMMBOMNoAuth,
		String refTALNoAuth,
		String refTATRefStrAuth,
		String refTypeFlagAuth,
		String refNotesAuth,
		String refFlagOptional,
		Number refSeq,
		Number refMainFlag,
		String refRequirementAuth,
		String refInstructionAuth,
		String refEffectivityAuth,
		String refRelationshipAuth,
		String refStatusAuth,
		String refRepairCodeAuth,
		String refObsoleteAuth,
		String refQtyEffPerAuth,
		String refObjectIdItem,
		String refModifiedByIdItem,
		String refCreatedByIdItem,
		String refOwnerGroupIdItem,
		String refClassNameItem,
		String refDescriptionItem,
		String refTypeNameItem,
		String refStatusValueItem,
		String refStatusNameAuth,
		Number refFlagLot,
		Number refTypeLotAuth,
		Number refMainFlagAuth,
		Date refTimeCreatedItem,
		Date refTimeModifiedItem,
		Date refTimeCreatedBOMAuth,
		Date refPurchaseLineCompDateAuth,
		Date refTimeCreatedAuth,
		String refReasonNameAuth,
		String refReasonValueItem,
		String refRevisionItem,
		String refFullDescriptionItem,
		String refObsoleteForAuth,
		String refIntKey,
		String refIntKeyAuth,
		String refState,
		String refPartUOM,
		String refPartFamily,
		String refProductFamily,
		String refTDLink,
		String refTDReferenceText,
		String refObjectIdCreator,
		String refObjectIdCreatorPerson,
		String refPlantBType,
		String refUOMCodeBType,
		String refSRDLinkBType,
		String refDeptCodeForAuth,
		String refBomRemarkForAuth,
		String refUsgFlagForAuth,
		Date refTimeModifiedAuth,
		Date refProductApDateAuth,
		String refQtyEffMinForAuth,
		String refImCategoryAuth,
		String refLineNoBOMAuth,
		String refPSNNoAuth,
		String refToolGrpClassAuth,
		String refqtyUsageForAuth,
		Number refPlantFlagAuth,
		String refSRDLinkAuth,
		String refKnoForAuth,
		String refEccnNoAuth,
		String refHtrefQtyAuth,
		String refHtscNoAuth,
		String refHtRefCountryAuth);

	/**
	 * Takes 14 parameters. The required and capture flags are passed as Numbers here, not Strings,
	 * and refTextList is a two-dimensional String array.
	 */
	public void insertOperationBuyOffToWid(
		String refObjectId,
		String objTableKey,
		Number objAbsColnKey,
		String optNumber,
		Number revColnKey,
		String createdBy,
		Number toolKey,
		Number alternateBuyoffKey,
		Number requiredFlag,
		Number captureWorkerFlag,
		Number captureApproverFlag,
		String refType,
		String text,
		String[][] refTextList);

	/**
	 * The target order is named by order id, operation key and step key with no update number,
	 * followed by an alteration id. The source is a full plan revision tuple plus operation and
	 * step keys.
	 */
	public void insertOperationImageListToWid(
		String toOrderId,
		Number toOperationKey,
		Number toStepKey,
		String alterationId,
		String fromPlanId,
		Number fromPlanVersion,
		Number fromPlanRevision,
		Number fromPlanAlterations,
		Number fromOperationKey,
		Number fromStepKey,
		String bomId,
		String calledFrom,
		boolean sameMBomChgBomNoexists);

	/**
	 * Copies the buyoffs of a plan step update into a step of an order alteration.
	 */
	public void insertStepBuyoffsToWid(
		String toOrderId,
		String toOperationNumber,
		Number toOperationKey,
		String toStepNumber,
		Number toStepKey,
		String alterationId,
		String fromPlanId,
		Number fromOperationKey,
		Number fromStepKey,
		Number fromStepUpdateNumber);

	/**
	 * Copies the tools of a plan step update into a step of an order alteration.
	 */
	public void insertStepToolsToWid(
		String toOrderId,
		String toOperationNumber,
		Number toOperationKey,
		String toStepNumber,
		Number toStepKey,
		String alterationId,
		String fromPlanId,
		Number fromOperationKey,
		Number fromStepKey,
		Number fromStepUpdateNumber);

	/**
	 * Four Numbers follow objectID: fKRevColnKey, skillCode, rank and idNum. Their order is set
	 * only by position.
	 */
	public void insertOperationSkillToWid(
		String objTableKey,
		Number objAbsColnKey,
		String objectID,
		Number fKRevColnKey,
		Number skillCode,
		Number rank,
		Number idNum,
		String type);

	/**
	 * Ends with three Strings in a row: the text, its reference type and the creating user.
	 */
	public void insertOperationText(
		String refObjectId,
		Number revColnKey,
		Number parentIntKey,
		String text,
		String refType,
		String createdBy);

	/**
	 * Takes 17 parameters. The unit of measure uomTB is a Number, and the final boolean overRide
	 * follows the text array and creating user.
	 */
	public void insertOperationToolToWid(
		String refObjectId,
		String objTableKeyTB,
		Number objAbsColnKeyTB,
		String optNumberTB,
		Number fkrevColnKeyTB,
		String usageTB,
		Number intKeyRequirementTB,
		Number toolIntKeyTB,
		Number toolAbsColnkeyTB,
		Number intKeyKbkeyTB,
		Number uomTB,
		String nomqtyTB,
		String toolgroupdescTB,
		String toolgroupnoTB,
		String[][] refTextList,
		String createdbyTB,
		boolean overRide);

	/**
	 * Takes 29 parameters. The only boolean is optionalAuth in position 25. actSuTimeQtyAuth is a
	 * Number while actSetTimeQtyAuth is a String.
	 */
	public void insertOrderOperationToWid(
		String refObjectId,
		String objTableKeyBType,
		Number objAbsCoInKey,
		String optNumBType,
		String fKCostGroupKeyAuth,
		String potypeDescValueAuth,
		String tskGrpDescriptionAuth,
		String classAuth,
		Number revColnKey,
		String preApproveFlagBType,
		String prunFlagAuth,
		Number actSuTimeQtyAuth,
		Number workCenterIntKeyAuth,
		Number opIntKeyAuth,
		Number opAbsCoInKeyAuth,
		Number stackingTypeAuth,
		String optDescriptionAuth,
		String operationCodeAuth,
		Number operationUpdateNo,
		String poTypeNameAuth,
		String refPoTypeAuth,
		String fkuomCodeWcAuth,
		String actMaTimeUomAuth,
		String actSetTimeQtyAuth,
		boolean optionalAuth,
		String planSetupAuth,
		Number actcrewSizeQtyAuth,
		String crewUomCodeAuth,
		String fKPlantAuth);

	/**
	 * Takes 49 parameters. Eight identifying Strings follow the step keys, then fifteen Vch, five
	 * Num, five Date and five Flag user fields, then the 255 and 4000 fields, the title and a
	 * Number display line.
	 */
	public void insertStepBuyoff(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String buyoffId,
		String buyoffType,
		String buyoffCertification,
		String action,
		String referenceId,
		String optionalFlag,
		String crossOrderFlag,
		String blockId,
		String ucfStepBuyoffVch1,
		String ucfStepBuyoffVch2,
		String ucfStepBuyoffVch3,
		String ucfStepBuyoffVch4,
		String ucfStepBuyoffVch5,
		String ucfStepBuyoffVch6,
		String ucfStepBuyoffVch7,
		String ucfStepBuyoffVch8,
		String ucfStepBuyoffVch9,
		String ucfStepBuyoffVch10,
		String ucfStepBuyoffVch11,
		String ucfStepBuyoffVch12,
		String ucfStepBuyoffVch13,
		String ucfStepBuyoffVch14,
		String ucfStepBuyoffVch15,
		Number ucfStepBuyoffNum1,
		Number ucfStepBuyoffNum2,
		Number ucfStepBuyoffNum3,
		Number ucfStepBuyoffNum4,
		Number ucfStepBuyoffNum5,
		Date ucfStepBuyoffDate1,
		Date ucfStepBuyoffDate2,
		Date ucfStepBuyoffDate3,
		Date ucfStepBuyoffDate4,
		Date ucfStepBuyoffDate5,
		String ucfStepBuyoffFlag1,
		String ucfStepBuyoffFlag2,
		String ucfStepBuyoffFlag3,
		String ucfStepBuyoffFlag4,
		String ucfStepBuyoffFlag5,
		String ucfStepBuyoffVch2551,
		String ucfStepBuyoffVch2552,
		String ucfStepBuyoffVch2553,
		String ucfStepBuyoffVch40001,
		String ucfStepBuyoffVch40002,
		String buyoffTitle,
		Number displayLineNo);

	/**
	 * Takes 58 parameters. nominalLimitValue is a Number while minimumLimitValue and
	 * maximumLimitValue are Strings, and collectionMandatoryFlag is a Number.
	 */
	public void insertStepDataCollection(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number updateNumber,
		String dataCollectionDescription,
		String numberOfDecimalPlaces,
		String specificationFlag,
		String specificationOperator,
		String limitValueNominal,
		String limitValueMin,
		String limitValueMax,
		String limitValueUOM,
		Number nominalLimitValue,
		String minimumLimitValue,
		String maximumLimitValue,
		String collectionInputTypeFlag,
		Number collectionMandatoryFlag,
		String collectionSubGroupSize,
		String controlNumber,
		String controlField,
		String xBarX,
		String xBarLCL,
		String xBarUCL,
		String rangeR,
		String rangeLCL,
		String rangeUCL,
		String automFlag,
		String individualG,
		String gUCL,
		String gLCL,
		String optPNAbsColnKey,
		String attribute1,
		String attribute2,
		String attribute3,
		String attribute4,
		String attribute5,
		Number itemAbsColnKey,
		Number revColnKey,
		Number fKRevColnKey,
		Number fKOptnIntKey,
		Number fKItemIntKey,
		Date timePerformed,
		Date timeCreated,
		Date timeModified,
		Date reworkCompDate,
		Date oflReworkCompDate,
		String objectID,
		String createdByID,
		String createdBy,
		String decimalPlaces1,
		String decimalPlaces2,
		String decimalPlaces3,
		String decimalPlaces4,
		String decimalPlaces5,
		String useSubscript,
		String isBuyOff,
		String indicator,
		String collectedDecimalPlaces);

	/**
	 * Takes 59 parameters. displayLineNo and decimalDigit are the only Numbers before the user
	 * fields, and slideEmbeddedRefId comes before slideId near the end.
	 */
	public void insertStepDataCollectionInformation(
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String datColId,
		String stdDatColId,
		String datColCert,
		String datColTitle,
		String datColUom,
		String datColRefId,
		Number displayLineNo,
		String dcOrientationFlag,
		String dcCrossOrderFlag,
		String optionalFlag,
		String blockId,
		String variableName,
		String visibility,
		Number decimalDigit,
		String calcDCFlag,
		String ucfStepDcVch1,
		String ucfStepDcVch2,
		String ucfStepDcVch3,
		String ucfStepDcVch4,
		String ucfStepDcVch5,
		String ucfStepDcVch6,
		String ucfStepDcVch7,
		String ucfStepDcVch8,
		String ucfStepDcVch9,
		String ucfStepDcVch10,
		String ucfStepDcVch11,
		String ucfStepDcVch12,
		String ucfStepDcVch13,
		String ucfStepDcVch14,
		String ucfStepDcVch15,
		Number ucfStepDcNum1,
		Number ucfStepDcNum2,
		Number ucfStepDcNum3,
		Number ucfStepDcNum4,
		Number ucfStepDcNum5,
		Date ucfStepDcDate1,
		Date ucfStepDcDate2,
		Date ucfStepDcDate3,
		Date ucfStepDcDate4,
		Date ucfStepDcDate5,
		String ucfStepDcFlag1,
		String ucfStepDcFlag2,
		String ucfStepDcFlag3,
		String ucfStepDcFlag4,
		String ucfStepDcFlag5,
		String ucfStepDcVch2551,
		String ucfStepDcVch2552,
		String ucfStepDcVch2553,
		String ucfStepDcVch40001,
		String ucfStepDcVch40002,
		String slideEmbeddedRefId,
		String slideId,
		String overInspectionReqdFlag,
		String resultId,
		String templateFileId);

	/**
	 * The target, lower and upper limits are passed as Strings, not Numbers, together with the
	 * limit id and the user name.
	 */
	public void insertStepDataCollectionLimit(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String dataCollectionId,
		String limitId,
		String targetValue,
		String lowerLimit,
		String upperLimit,
		String userName);

	/**
	 * insertStepInformation has three overloads with 7, 43 and 46 parameters. All three take the
	 * step key before the step update number.
	 */
	public void insertStepInformation(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String stepNumber,
		String stepState,
		String lastAction);

	/**
	 * This 43-parameter form places stdoperObjectId after the two numeric user fields and takes no
	 * step state, last action or insertion flag.
	 */
	public void insertStepInformation(
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number stepUpdateNo,
		String toStepNo,
		String toStepTitle,
		String ucfPlanStepVch1,
		String ucfPlanStepVch2,
		String ucfPlanStepVch3,
		String ucfPlanStepVch4,
		String ucfPlanStepVch5,
		String ucfPlanStepFlag1,
		String ucfPlanStepFlag2,
		Number ucfPlanStepNum1,
		Number ucfPlanStepNum2,
		String stdoperObjectId,
		String ucfPlanStepVch6,
		String ucfPlanStepVch7,
		String ucfPlanStepVch8,
		String ucfPlanStepVch9,
		String ucfPlanStepVch10,
		String ucfPlanStepVch11,
		String ucfPlanStepVch12,
		String ucfPlanStepVch13,
		String ucfPlanStepVch14,
		String ucfPlanStepVch15,
		Number ucfPlanStepNum3,
		Number ucfPlanStepNum4,
		Number ucfPlanStepNum5,
		Date ucfPlanStepDate1,
		Date ucfPlanStepDate2,
		Date ucfPlanStepDate3,
		Date ucfPlanStepDate4,
		Date ucfPlanStepDate5,
		String ucfPlanStepFlag3,
		String ucfPlanStepFlag4,
		String ucfPlanStepFlag5,
		String ucfPlanStepVch2551,
		String ucfPlanStepVch2552,
		String ucfPlanStepVch2553,
		String ucfPlanStepVch40001,
		String ucfPlanStepVch40002,
		Number executionOrder);

	/**
	 * The first sixteen positions match the 43-parameter form. This form then inserts stepState,
	 * lastAction and the boolean insertionFlag before the remaining user fields.
	 */
	public void insertStepInformation(
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number stepUpdateNumber,
		String stepNumber,
		String stepTitle,
		String ucfPlanStepVch1,
		String ucfPlanStepVch2,
		String ucfPlanStepVch3,
		String ucfPlanStepVch4,
		String ucfPlanStepVch5,
		String ucfPlanStepFlag1,
		String ucfPlanStepFlag2,
		Number ucfPlanStepNum1,
		Number ucfPlanStepNum2,
		String standardOperationObjectId,
		String stepState,
		String lastAction,
		boolean insertionFlag,
		String ucfPlanStepVch6,
		String ucfPlanStepVch7,
		String ucfPlanStepVch8,
		String ucfPlanStepVch9,
		String ucfPlanStepVch10,
		String ucfPlanStepVch11,
		String ucfPlanStepVch12,
		String ucfPlanStepVch13,
		String ucfPlanStepVch14,
		String ucfPlanStepVch15,
		Number ucfPlanStepNum3,
		Number ucfPlanStepNum4,
		Number ucfPlanStepNum5,
		Date ucfPlanStepDate1,
		Date ucfPlanStepDate2,
		Date ucfPlanStepDate3,
		Date ucfPlanStepDate4,
		Date ucfPlanStepDate5,
		String ucfPlanStepFlag3,
		String ucfPlanStepFlag4,
		String ucfPlanStepFlag5,
		String ucfPlanStepVch2551,
		String ucfPlanStepVch2552,
		String ucfPlanStepVch2553,
		String ucfPlanStepVch40001,
		String ucfPlanStepVch40002,
		Number executionOrder);

	/**
	 * Here stepNumber comes before stepUpdateNumber, whereas the seven-parameter
	 * insertStepInformation takes the update number first. The four source step keys come last.
	 */
	public void insertStepInformationFromCopy(
		String planId,
		Number operationKey,
		Number stepKey,
		String stepNumber,
		Number stepUpdateNumber,
		String stepState,
		String lastAction,
		String sourcePlanId,
		Number sourceOperationKey,
		Number sourceStepKey,
		Number sourceStepUpdateNumber);

	/**
	 * Returns Integer rather than int, so the result can be null. Unboxing it without a check can
	 * throw a NullPointerException.
	 */
	public Integer insertStepMaster(
		String planId,
		Number operationKey,
		Number stepKey);

	/**
	 * After the step update number come three Strings. The first is named unused, and it still
	 * takes a position before lastAction and hideStepWithoutPartFlag.
	 */
	public void insertStepRevision(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String unused,
		String lastAction,
		String hideStepWithoutPartFlag);

	/**
	 * Spelled Steptext, while updateStepTextInformation uses a capital T, so search for both
	 * spellings.
	 */
	public void insertSteptextInformation(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String textType,
		String stepText,
		String lastAction);

	/**
	 * After textType come six Strings in a row (tag, referenceId, objectId, value, lastAction and
	 * userName), so their order is kept only by position.
	 */
	public void insertStepTextSubVariable(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String textType,
		String tag,
		String referenceId,
		String objectId,
		String value,
		String lastAction,
		String userName);

	/**
	 * Has the same parameter list as updatePartsSuspectFlag. The suspect flag is passed as a
	 * String.
	 */
	public int updateToolsSuspectFlag(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String suspectFlag);

	/**
	 * Takes 61 parameters. The user fields are split: Vch1 to 3, Flag1, Num1 and Date1 appear
	 * early, and Vch4 to 15 and the other Num, Date and Flag fields come later.
	 */
	public void insertToolIntoStep(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String toolId,
		String toolNumber,
		String toolChange,
		String serialFlag,
		String expirationFlag,
		String toolNotes,
		Number quantity,
		String ucfVch1,
		String ucfVch2,
		String ucfVch3,
		String ucfFlag1,
		String orientationFlag,
		String crossOrderFlag,
		Number ucfNum1,
		Date ucfDate1,
		String optionalFlag,
		String referenceId,
		String blockId,
		String ucfVch4,
		String ucfVch5,
		String ucfVch6,
		String ucfVch7,
		String ucfVch8,
		String ucfVch9,
		String ucfVch10,
		String ucfVch11,
		String ucfVch12,
		String ucfVch13,
		String ucfVch14,
		String ucfVch15,
		String overuseFlag,
		String suspectFlag,
		String userName,
		Number ucfNum2,
		Number ucfNum3,
		Number ucfNum4,
		Number ucfNum5,
		Date ucfDate2,
		Date ucfDate3,
		Date ucfDate4,
		Date ucfDate5,
		String ucfFlag2,
		String ucfFlag3,
		String ucfFlag4,
		String ucfFlag5,
		String ucfVch2551,
		String ucfVch2552,
		String ucfVch2553,
		String ucfVch40001,
		String ucfVch40002,
		String bomLineNumber,
		Number displayLineNumber,
		String itemType,
		String itemSubtype,
		String toolTitle,
		String authoredFromFlag,
		String lastAction);

	/**
	 * The target is a plan step with an update number, but the source order step has none. The
	 * cross-order flag and the slide array come last.
	 */
	public void insertWidCopyStepBuyoff(
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number toStepUpdateNumber,
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey,
		String crossOrderFlag,
		String[][] mmSlideArr);

	/**
	 * Has the same source and target layout as insertWidCopyStepBuyoff and ends with a single
	 * boolean.
	 */
	public void insertWidCopyStepImageList(
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number toStepUpdateNumber,
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey,
		boolean isSameMBomExists);

	/**
	 * The data collection id sits between the target plan step and the source order step.
	 */
	public void insertWidStepDataCollectionLimit(
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number toStepUpdateNumber,
		String dataCollectionId,
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey);

	/**
	 * Takes 63 parameters. Like the 68-parameter overload it begins with four Strings and then a
	 * Number, so only the argument count decides which overload a call reaches.
	 */
	public void insertWidStepItems(
		String objectId,
		String objTableKey,
		String objAbs,
		String stepId,
		Number fkStepRevKey,
		Number fkStepCollectionKey,
		Number fkRevColnKeyAuth,
		String partPlantAuth,
		String effectiveDateAuth,
		Number updateNo,
		String partNumIndi,
		String partPlmNumber,
		String partName,
		String userName,
		String refDesAuth,
		String bomNoAuth,
		String replaceContextAuth,
		String clausePlnOperAuth,
		String allocateOperAuth,
		Number objKeyKbKeyAuth,
		String stepObjectAuth,
		String refClassFromExt,
		String refMMSlcNoAuth,
		String refPSNNoAuth,
		String refAmatComponentIdAuth,
		String refEccnNoAuth,
		String refGreenpartsAuth,
		String refHtrefQtyAuth,
		String refHtscNoAuth,
		String refHtRefCountryAuth,
		String refIndicatorMaterialAuth,
		String refSetUdAuth,
		Number refQVPElevelAuth,
		Number refSeqBOMAuth,
		String refUallowanceAuth,
		String refUCad_pmcMaterAuth,
		String refUComponentAuth,
		String refUtoolAuth,
		String refUtoolsetterAuth,
		String refUtoleranceAuth,
		String refAssmAttrAuth,
		String refKartkloseAuth,
		String refSPPStatusAuth,
		String refErrorCodeAuth,
		String refSpcColAuth,
		String refControlVolumeAuth,
		String refBomTypeAuth,
		String refBomRemarkAuth,
		String refBomlineNoAuth,
		String refAttribute1Auth,
		String refAttribute2Auth,
		String refAttribute3Auth,
		Date refTimeModifiedBOMAuth,
		Date refTimeCreatedBOMAuth,
		String refAttribute4Auth,
		String refAttribute5Auth,
		String refAttribute6Auth,
		String refAttribute7Auth,
		String refAttribute8Auth,
		String refAttribute9Auth,
		Number refLineNoAuth,
		String createdBy,
		String modifiedBy);

	/**
	 * This overload of insertWidStepItems matches the previous one but adds the Number
	 * ucfPlanItemNumber5 after ucfPlanItemNumber2. It also adds four Strings at the end,
	 * replacementPartNo, replacementPartChg, bomComponentId and authoredFromFlag.
	 */
	public void insertWidStepItems(
		String newBlockId,
		String refId,
		String suspectFlag,
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number toStepUpdateNumber,
		String partDatColId,
		String plannedItemId,
		Number plannedItemQty,
		String partNumIndi,
		String partPlmNumber,
		String itemNotes,
		String serialFlag,
		String lotFlag,
		String expFlag,
		String spoolFlag,
		String findNo,
		String refDes,
		Number refDesPrefrank,
		String partAction,
		String optionalDataCollectionFlag1,
		String optionalDataCollectionFlag2,
		String optionalDataCollectionFlag3,
		String optionalDataCollectionFlag4,
		String ucfPlanItemVch1,
		String ucfPlanItemVch2,
		String ucfPlanItemVch3,
		String ucfPlanItemVch4,
		String ucfPlanItemVch5,
		String ucfPlanItemFlag1,
		String ucfPlanItemFlag2,
		Number ucfPlanItemNumber1,
		Number ucfPlanItemNumber2,
		Number ucfPlanItemNumber5,
		String overConsumptionFlag,
		String partOrientationFlag,
		String partCrossOrderFlag,
		String newOptionalFlag,
		String itemCategory,
		String storeLocation,
		String unloadingPoint,
		String slideEmbeddedRefId,
		String slideId,
		String uom,
		String removeAction,
		String utilizationRule,
		String isTrackable,
		String newUidEntryName,
		String newUidItemFlag,
		String unitType,
		String effectivityFrom,
		String effectivityThru,
		Date effectivityFromDate,
		Date effectivityThruDate,
		String newPartNumber,
		String newPartChange,
		String securityGroup,
		String itemSubType,
		String partTitle,
		String stdPartFlag,
		Number newDisplayLineNumber,
		String bomLineNumber,
		String phantomKitPartNo,
		String replacementPartNo,
		String replacementPartChg,
		String bomComponentId,
		String authoredFromFlag);

	/**
	 * Names the source order step without an update number, plus the slide array.
	 */
	public List selectItemsToInsertWidStepItems(
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey,
		String[][] mmSlideArr);

	/**
	 * The boolean at the end is named sameBOMExists, which matches the name of two methods in this
	 * interface, but here it is just a parameter.
	 */
	public void insertWidStepTools(
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number toStepUpdateNumber,
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey,
		String orientationFlag,
		String crossOrderFlag,
		String[][] mmSlideArr,
		boolean sameBOMExists);

	/**
	 * Takes an order step with no update number. selectStepDataCollection is a separate family
	 * that takes table keys.
	 */
	public List selectDataCollection(
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey);

	/**
	 * Takes a step plus a reference id, the same parameter list as selectBuyoffIds and
	 * selectToolInfo.
	 */
	public List selectDataCollectionIds(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * Both parameters are Strings: an object id followed by an operation description.
	 */
	public boolean selectDoesOperationDescriptionExist(
		String objectId,
		String optDescription);

	/**
	 * Four Numbers lie between the String objTableKey and objectID, and their meaning follows
	 * position only.
	 */
	public boolean selectDoesOperationPartExist(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number toMinNoKey,
		Number toMinNoKbKey,
		String objectID);

	/**
	 * Names an order step without an update number, plus a part number String.
	 */
	public boolean selectDoesPartNumberExist(
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey,
		String toOrderPartNumber);

	/**
	 * A String named unused sits before the boolean resetHisFlag, and a value has to be passed for
	 * it.
	 */
	public boolean selectHasStepBuyoff(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String unused,
		boolean resetHisFlag);

	/**
	 * Takes only a plan id and an operation key, so it applies at operation level, with no step
	 * key.
	 */
	public boolean selectHasStepDataCollection(
		String planId,
		Number operationKey);

	/**
	 * Has the same two-parameter operation-level form as selectHasStepDataCollection and
	 * selectHasStepTools.
	 */
	public boolean selectHasStepItems(
		String planId,
		Number operationKey);

	/**
	 * Has the same two-parameter operation-level form as selectHasStepItems.
	 */
	public boolean selectHasStepTools(
		String planId,
		Number operationKey);

	/**
	 * revColnKey and revColnKeyAuth are adjacent Numbers.
	 */
	public List selectHtReferenceText(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number revColnKey,
		Number revColnKeyAuth);

	/**
	 * Names an order step without an update number, plus a text type.
	 */
	public List selectHtReferenceValues(
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey,
		String textType);

	/**
	 * operSeqNo and operationNum are the two trailing Strings.
	 */
	public boolean selectIsExistingStep(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number objKeyKbKey,
		String operSeqNo,
		String operationNum);

	/**
	 * dataCollectionId comes before referenceId, and both are Strings.
	 */
	public boolean selectIsExistingStepDataCollection(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String dataCollectionId,
		String referenceId);

	/**
	 * optnIntKey and optnAbsCoInKey are adjacent Numbers.
	 */
	public boolean selectIsStandardOperation(
		String objTableKey,
		Number objAbsColnKey,
		Number optnIntKey,
		Number optnAbsCoInKey,
		String optnObjId);

	/**
	 * Returns a primitive int, so the result can never be null.
	 */
	public int selectItemCountFromMbom(
		String partNumber);

	/**
	 * A call such as selectItemInformation(id, null, null, null) fits both this Number overload
	 * and the String overload and will not compile without casts.
	 */
	public Map<String, Object> selectItemInformation(
		String destinationPlanId,
		Number destinationPlanVersion,
		Number destinationPlanRevision,
		Number destinationPlanAlterations);

	/**
	 * This overload takes version, revision and alterations as Strings. Passing Number values
	 * selects the other overload.
	 */
	public Map<String, Object> selectItemInformation(
		String destinationPlanId,
		String destinationPlanVersion,
		String destinationPlanRevision,
		String destinationPlanAlterations);

	/**
	 * Every parameter is a String, including objAbsColnKey, which is a Number in most other
	 * methods.
	 */
	public String selectItemNotes(
		String objTableKey,
		String objAbsColnKey,
		String createdId);

	/**
	 * partNumber and bomAlternateNumber are Strings here, while selectOperationTextSubVariable
	 * takes parameters of the same names as Numbers.
	 */
	public Map<String, Object> selectItemQuantityAndNotes(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number revColnKey,
		Number toMinNoKey,
		String partNumber,
		String bomAlternateNumber);

	/**
	 * selectMaxStepUpdateNumber has two overloads. One takes Number keys and the other takes
	 * String keys, so the argument types alone decide which one runs.
	 */
	public Number selectMaxStepUpdateNumber(
		String planId,
		Number operationKey,
		Number stepKey);

	/**
	 * This overload takes the operation and step keys as Strings, so a call with null literals for
	 * both needs a cast to pick one overload.
	 */
	public Number selectMaxStepUpdateNumber(
		String planId,
		String operationKey,
		String stepKey);

	/**
	 * Has the same parameter types as the Number overload of selectMaxStepUpdateNumber, so only
	 * the name tells the two apart.
	 */
	public Number selectMaxStepUpdateNumberFromStepRev(
		String toPlanId,
		Number toOperKey,
		Number toStepKey);

	/**
	 * Returns Integer, so the result may be null.
	 */
	public Integer selectNextSequenceNumber();

	/**
	 * Returns a String, unlike selectNextSequenceNumber, which returns Integer.
	 */
	public String selectNextSoluminaSequence();

	/**
	 * Part number and change are both Strings and are taken in that order.
	 */
	public Map<String, Object> selectObsoleteRecordFlag(
		String replacementPartNo,
		String replacementPartChg);

	/**
	 * The operation is given as a Number key but the step as a String number.
	 */
	public Map<String, Object> selectOperationAndStepInformation(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey,
		String stepNumber);

	/**
	 * Names an order step without an update number.
	 */
	public List selectOperationItems(
		String orderId,
		Number operationKey,
		Number stepKey);

	/**
	 * Names the step by plan revision plus operation and step key.
	 */
	public Map<String, Object> selectOperationStepNumbers(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operKey,
		Number stepKey);

	/**
	 * revColnKey and revColnKey2 are neighbouring Numbers.
	 */
	public List selectOperationText(
		String objTableKey,
		Number objAbsColnKey,
		Number refIntKey,
		Number revColnKey,
		Number revColnKey2);

	/**
	 * partNumber and bomAlternateNumber are Numbers here, not the Strings used by
	 * selectItemQuantityAndNotes.
	 */
	public List selectOperationTextSubVariable(
		String objTableKey,
		Number updateNo,
		Number optnKey,
		Number partNumber,
		Number bomAlternateNumber);

	/**
	 * Takes a single String.
	 */
	public String selectOrderId(
		String createdByField);

	/**
	 * The flags are ordered serial, lot, spool and then expiration, unlike selectPartInformation
	 * and updateFlags, where expiration comes before spool.
	 */
	public List selectPartDescription(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String tempReferenceDesignation,
		String serialFlag,
		String lotFlag,
		String spoolFlag,
		String expirationFlag,
		String optionalDc1Flag,
		String optionalDc2Flag,
		String optionalDc3Flag,
		String optionalDc4Flag);

	/**
	 * Takes 15 parameters. The flags use the order serial, lot, expiration, spool and optional 1
	 * to 4.
	 */
	public Map<String, Object> selectOtherOperationsInformation(
		String destinationPlanId,
		Number destinationPlanVersion,
		Number destinationPlanRevision,
		Number destinationPlanAlterations,
		Number newOperationKey,
		Number toStepKey,
		String referenceDesignation,
		String serialFlag,
		String lotFlag,
		String expirationFlag,
		String spoolFlag,
		String optionalDc1Flag,
		String optionalDc2Flag,
		String optionalDc3Flag,
		String optionalDc4Flag);

	/**
	 * objForColnKey and objForCoInKey differ by only two letters.
	 */
	public Map<String, Object> selectPlannedInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number objForColnKey,
		Number refIntKey,
		Number objForCoInKey);

	/**
	 * The operation is given as a String number, not as a key.
	 */
	public Map<String, Object> selectPlannedWorkLocation(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String operationNumber);

	/**
	 * operationNoElement is a String.
	 */
	public List selectPlanOperationSteps(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String operationNoElement);

	/**
	 * Five Numbers follow the String table key. partNumber and index are Numbers here.
	 */
	public Map<String, Object> selectPlanStepInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number partNumber,
		Number index,
		Number stepKey);

	/**
	 * Returns a primitive int. intKeyKbkey is a String.
	 */
	public int selectStepCount(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number planStep,
		String intKeyKbkey);

	/**
	 * This overload returns a Map. The six-argument selectStepDataCollection returns a raw List.
	 */
	public Map<String, Object> selectStepDataCollection(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String seqId);

	/**
	 * Names the source step with update number.
	 */
	public List selectStepDataCollectionInformation(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo);

	/**
	 * refindex and seqId are the two trailing Strings.
	 */
	public Map<String, Object> selectStepDataCollectionLimit(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String refindex,
		String seqId);

	/**
	 * Returns an int.
	 */
	public int selectStepDescriptionCount(
		String objectId,
		Number planStepIntKey,
		Number refRevisionKey);

	/**
	 * Operation and step are given as String numbers.
	 */
	public boolean selectStepExists(
		String toPlanId,
		Number toPlanVersion,
		Number toPlanRevision,
		Number toPlanAlterations,
		String toOperNo,
		String toStepNo);

	/**
	 * Returns a typed list of maps, so no element casts are needed.
	 */
	public List<Map<String, Object>> selectStepHeaderInformation(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String operationNumber,
		String stepNumber);

	/**
	 * The raw-List counterpart of selectStepHeaderInformation, with the same types.
	 */
	public List selectStepInformation(
		String fromPlanId,
		Number fromPlanVersion,
		Number fromPlanRevision,
		Number fromPlanAlterations,
		String fromOperNo,
		String fromStepNo);

	/**
	 * refId is the last String.
	 */
	public List selectStepItems(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String refId);

	/**
	 * Returns a raw List. ISlideDao declares a method with the same name and parameters that
	 * returns List<Map<String, Object>>.
	 */
	public List selectStepKeysAndUpdateNumbers(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operKey,
		String stepNumber);

	/**
	 * Differs from selectStepCount by one more trailing String, bomNo.
	 */
	public int selectStepNumberCount(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number planStep,
		String intKeyKbkby,
		String bomNo);

	/**
	 * The step is given by String number under a Number operation key.
	 */
	public boolean selectStepNumberExistsForOperationKey(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey,
		String stepNo);

	/**
	 * Ends with textType.
	 */
	public List selectStepReferenceText(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String textType);

	/**
	 * Returns an int.
	 */
	public int selectStepRevisionCount(
		String objectId,
		Number stepKey,
		Number planStep,
		Number revColn);

	/**
	 * selectSteps has four overloads. Two of them take five arguments with different type
	 * patterns: (String, Number, Number, Number, String) and (String, Number, Number, Number,
	 * Number). The type of the last argument picks between them.
	 */
	public List selectSteps(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey);

	/**
	 * Five-argument form whose last parameter is a String seq.
	 */
	public List selectSteps(
		String objTableKey,
		Number operationKey,
		Number fKRevColnKey,
		Number focusStep,
		String seq);

	/**
	 * In this overload the names do not line up with the types. For example, createdByField is a
	 * Number and refRevisionKey is a boolean. Pass values by position and type, not by name.
	 */
	public List selectSteps(
		String createdById,
		Number lastModifiedBy,
		Number createdByField,
		Number objectId,
		String updateNo,
		boolean refRevisionKey);

	/**
	 * Five-argument form whose last parameter is a Number focusStep.
	 */
	public List selectSteps(
		String objTable,
		Number intKey,
		Number operationKey,
		Number operationRevisionKey,
		Number focusStep);

	/**
	 * selectStepText has two overloads, with four and six arguments.
	 */
	public List selectStepText(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber);

	/**
	 * Names the source step plus a reference id String.
	 */
	public List selectStepLines(
		String sourcePlanId,
		Number sourceOperationKey,
		Number sourceStepKey,
		Number sourceStepUpdateNumber,
		String sourceReferenceId);

	/**
	 * Takes five Numbers after the table key String.
	 */
	public List selectStepText(
		String objTableKey,
		Number objAbsColnKey,
		Number objColnKey,
		Number revColnKey,
		Number stepRevisionKey,
		Number fKRevColnKey);

	/**
	 * The name uses a lowercase t, and the method takes a plan step with an update number.
	 * selectStepTextSubVariables, with a capital T, takes an order step.
	 */
	public List selectSteptextSubVariables(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo,
		String textType);

	/**
	 * Takes an order step with no update number. The name differs from selectSteptextSubVariables
	 * only in the case of one letter.
	 */
	public List selectStepTextSubVariables(
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey,
		String textType);

	/**
	 * Ends with two Strings, lookupId and border.
	 */
	public int selectStepTextVariableCount(
		String objTableKey,
		Number objAbsColnKey,
		Number fKRevColnKey,
		Number stepKey,
		String lookupId,
		String border);

	/**
	 * Returns a String title.
	 */
	public String selectStepTitle(
		String objTableKey,
		Number revKey,
		Number objMastTbKey,
		Number objMastColId);

	/**
	 * This seven-argument overload returns a Map and ends with a boolean. The other two overloads
	 * return Number.
	 */
	public Map<String, Object> selectStepUpdateNumber(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operKey,
		Number stepKey,
		boolean refRevisionKey);

	/**
	 * All three parameters are Strings.
	 */
	public Map<String, Object> selectWidOperationInformation(
		String fromOrderId,
		String fromOperationNumber,
		String stepNumber);

	/**
	 * Names an order step without an update number.
	 */
	public List selectWidOperationText(
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey);

	/**
	 * The flags come first and the destination step keys come after them, the reverse of
	 * updateStepItemsFlags.
	 */
	public int updateFlags(
		String referenceDesignation,
		String serialFlag,
		String lotFlag,
		String expirationFlag,
		String spoolFlag,
		String optionalDc1Flag,
		String optionalDc2Flag,
		String optionalDc3Flag,
		String optionalDc4Flag,
		String destinationPlanId,
		Number newOperationKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String uidItemFlag,
		String uidEntryName);

	/**
	 * updateOrientationFlag has four overloads with 7, 6, 5 and 4 parameters. The 6-parameter and
	 * 4-parameter versions both start with (String, Number, Number), so count the arguments
	 * carefully.
	 */
	public int updateOrientationFlag(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceDesignation,
		String newFlag,
		String oldFlag);

	/**
	 * Has the same types as the seven-argument updateOrientationFlag. The new flag comes before
	 * the old flag.
	 */
	public int updateGridOrientationFlag(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId,
		String newFlag,
		String oldFlag);

	/**
	 * Names an order step without an update number, then takes the new flag and then the old one.
	 */
	public int updateOrientationFlag(
		String orderId,
		Number operationKey,
		Number stepKey,
		String referenceDesignation,
		String newFlag,
		String oldFlag);

	/**
	 * Has the same order-level layout as the six-argument updateOrientationFlag.
	 */
	public int updateOrderGridOrientationFlag(
		String orderId,
		Number operationKey,
		Number stepKey,
		String referenceId,
		String newFlag,
		String oldFlag);

	/**
	 * Starts with the Number currentUpdateNumber and takes no step keys. Its field order differs
	 * from insertItemIntoStep; for example, refQuantity follows refTimeCreated here but follows
	 * refPartName there.
	 */
	public int updateItemInStep(
		Number currentUpdateNumber,
		String refClassToExt,
		String refClassFromExt,
		String refPartPlnt,
		String refECORefAuth,
		String refObjectId,
		String refObjectKey,
		String refNumber,
		String refNumIndicator,
		String refCreatedById,
		String refTimeCreated,
		Number refQuantity,
		String refModifiedById,
		String refTimeModified,
		String refPartName,
		String refUOMCode,
		String refFlagCoilmmAuth,
		String refMMBOMLNo,
		String refMMBOMNoAuth,
		Number refSeq,
		Number refMainFlag,
		String refTALNoAuth,
		String refTATRefStrAuth,
		String refTypeFlagAuth,
		String refNotesAuth,
		String refFlagOptional,
		String refRequirementAuth,
		String refInstructionAuth,
		String refEffectivityAuth,
		Number refFlagLot,
		Number refTypeLotAuth,
		Number refMainFlagAuth,
		String refRelationshipAuth,
		String refStatusAuth,
		String refRepairCodeAuth,
		String refObsoleteAuth,
		String refQtyEffPerAuth,
		String refObjectIdItem,
		String refModifiedByIdItem,
		String refCreatedByIdItem,
		String refOwnerGroupIdItem,
		String refClassNameItem,
		String refDescriptionItem,
		String refTypeNameItem,
		Number refPlantFlagAuth,
		Number refNonStockFlag,
		Number refBomLineNoAuth,
		Date refTimeCreatedItem,
		Date refTimeModifiedItem,
		Date refTimeCreatedBOMAuth,
		Date refPurchaseLineCompDateAuth,
		Date refTimeCreatedAuth,
		String refStatusValueItem,
		String refStatusNameAuth,
		String refReasonNameAuth,
		String refReasonValueItem,
		String refRevisionItem,
		String refFullDescriptionItem,
		String refObsoleteForAuth,
		String refIntKey,
		String refIntKeyAuth,
		String refState,
		String refPartUOM,
		String refPartFamily,
		String refProductFamily,
		String refTDLink,
		String refTDReferenceText,
		String refObjectIdCreator,
		String refObjectIdCreatorPerson,
		String refPlantBType,
		Date refTimeModifiedAuth,
		Date refProductApDateAuth,
		String refUOMCodeBType,
		String refSRDLinkBType,
		String refDeptCodeForAuth,
		String refBomRemarkForAuth,
		String refUsgFlagForAuth,
		String refQtyEffMinForAuth,
		Number refLineNoAuth,
		String refImCategoryAuth,
		String refLineNoBOMAuth,
		String refPSNNoAuth,
		String refToolGrpClassAuth,
		String refqtyUsageForAuth);

	/**
	 * Starts with the String objectID.
	 */
	public int updateOperationOptionalFlag(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey);

	/**
	 * Takes 43 parameters. Num1 and Num2 come before Flag1 and Flag2 here, whereas
	 * insertStepInformation takes Flag1 and Flag2 first.
	 */
	public int updateStep(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String stepTitle,
		String ucfPlanStepVch1,
		String ucfPlanStepVch2,
		String ucfPlanStepVch3,
		String ucfPlanStepVch4,
		String ucfPlanStepVch5,
		Number ucfPlanStepNum1,
		Number ucfPlanStepNum2,
		String ucfPlanStepFlag1,
		String ucfPlanStepFlag2,
		String userName,
		String lastAction,
		String ucfPlanStepVch6,
		String ucfPlanStepVch7,
		String ucfPlanStepVch8,
		String ucfPlanStepVch9,
		String ucfPlanStepVch10,
		String ucfPlanStepVch11,
		String ucfPlanStepVch12,
		String ucfPlanStepVch13,
		String ucfPlanStepVch14,
		String ucfPlanStepVch15,
		Number ucfPlanStepNum3,
		Number ucfPlanStepNum4,
		Number ucfPlanStepNum5,
		Date ucfPlanStepDate1,
		Date ucfPlanStepDate2,
		Date ucfPlanStepDate3,
		Date ucfPlanStepDate4,
		Date ucfPlanStepDate5,
		String ucfPlanStepFlag3,
		String ucfPlanStepFlag4,
		String ucfPlanStepFlag5,
		String ucfPlanStepVch2551,
		String ucfPlanStepVch2552,
		String ucfPlanStepVch2553,
		String ucfPlanStepVch40001,
		String ucfPlanStepVch40002,
		Number executionOrder);

	/**
	 * limitValueAuth is a Number while the other limit values are Strings. refAbsColnKey is a
	 * Number and refAbsColnKey2 is a String.
	 */
	public int updateStepDataCollection(
		String stepParameterAuth,
		String descriptionAuth,
		String decimalPlacesAuth,
		String specFlagAuth,
		String specOperatorAuth,
		String limitValueNominalAuth,
		Number limitValueAuth,
		String limitValueMinAuth,
		String limitValueMaxAuth,
		String limitValueUOMAuth,
		String minLimitValueAuth,
		Number refIntKey,
		Number refAbsColnKey,
		Number refIntKeyKBType,
		String maxLimitValueAuth,
		String inputTypeFlagAuth,
		String mandatoryFlagAuth,
		String subGroupSizeAuth,
		Number fKRevColnKey,
		String controlNumAuth,
		String controlFieldAuth,
		String xBarXAuth,
		String xBarLCLAuth,
		String xBarUCLAuth,
		String rangeRAuth,
		String rangeLCLAuth,
		String rangeUCLAuth,
		String automaticFlagAuth,
		String individualGAuth,
		String gUCLAuth,
		String gLCLAuth,
		String refAbsColnKey2,
		String objectID,
		String createdByID,
		String createdBy,
		Number fKOptnIntKey,
		Number fKItemIntKey,
		Number updateNumber,
		Number revisionKey,
		Number stepKey,
		Date timePerformed,
		Date timeCreated,
		Date timeModified,
		Date reworkCompDate,
		Date oflReworkCompDate,
		String decimalPlacesDS,
		String useSubScript,
		String isBuyoff,
		String partNumber,
		String operationCode,
		String culture,
		String decimalPlaces1,
		String decimalPlaces2,
		String decimalPlaces3,
		String decimalPlaces4,
		String decimalPlaces5,
		String indicator,
		String collectedDecimalPlaces);

	/**
	 * Five Strings come first, then three Numbers, then two Strings.
	 */
	public int updateStepDataCollectionLimit(
		String objTableKey,
		String nominalCountA,
		String minCountA,
		String maxCountA,
		String createdByA,
		Number objAbsColnKey,
		Number stepKey,
		Number revColnKey,
		String indexA,
		String sequenceIdA);

	/**
	 * Returns void. The step keys and the part data collection id come before the flags.
	 */
	public void updateStepItemsFlags(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String partDatColId,
		String referenceDesignation,
		String serialFlag,
		String lotFlag,
		String expirationFlag,
		String spoolFlag,
		String optionalDc1Flag,
		String optionalDc2Flag,
		String optionalDc3Flag,
		String optionalDc4Flag,
		String optionalFlag,
		String uidItemFlag,
		String uidEntryName);

	/**
	 * Has two Strings named objectId and objectID, whose names differ only in the case of the last
	 * letter.
	 */
	public int updateStepNo(
		String objectId,
		Number seq,
		Number objTableKey,
		Number objAbsColnKey,
		String objectID);

	/**
	 * Takes a String followed by three Numbers.
	 */
	public int updateStepQATextToUpdated(
		String objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number stepRevisionKey);

	/**
	 * Takes the same types as updateStepNo, but here objectID is first and objectId is last.
	 */
	public int updateStepRevisionState(
		String objectID,
		Number seq,
		Number objTableKey,
		Number objAbsColnKey,
		String objectId);

	/**
	 * The state is a String.
	 */
	public int updateStepState(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String stepState);

	/**
	 * Has the same parameter list as updateStepTextInformationOnly.
	 */
	public void updateStepTextInformation(
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String textType,
		String stepText);

	/**
	 * Only the name separates this from updateStepTextInformation.
	 */
	public void updateStepTextInformationOnly(
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String textType,
		String stepText);

	/**
	 * Takes a text String even though the name says ToNull.
	 */
	public int updateStepTextToNull(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String text);

	/**
	 * objAbsColnKey is a String here, and intKey2 is a String.
	 */
	public int updateStepTextVariable(
		String objTableKey,
		String objAbsColnKey,
		Number objColnKey,
		Number intKey,
		Number objColnKey2,
		String intKey2,
		String objectId);

	/**
	 * stepUpdateNumber comes first here, ahead of planId, which is different from most methods in this
	 * interface.
	 */
	public int updateStepUpdateNumber(
		Number stepUpdateNumber,
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey,
		Number stepKey);

	/**
	 * Two Strings come first, then five Numbers.
	 */
	public int updateStepRevHideStepWithoutPartsFlag(
		String refUpdatedById,
		String refAbsColnKey,
		Number refIntKey,
		Number refUpdateNumber,
		Number intKey,
		Number intKeyKbkey,
		Number refRevisionKey);

	/**
	 * Takes 51 parameters. Position 11 is the Number fKRevColnKey, where the 53-parameter overload
	 * has a String.
	 */
	public int updateToolInStep(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number updateNumber,
		String itemNo,
		String refStatus,
		String refNameAuth,
		String refDcnoAuth,
		String refStatusNameAuth,
		String refDescription,
		Number fKRevColnKey,
		String refMMSlcNoAuth,
		String refPlmNumberAuth,
		String refTLCAuth,
		String refToolQtyMTS,
		Number refQuantityFromNUSKAuth,
		Date refTimeModifiedBOMAuth,
		String createdBy,
		String refDescriptionAuth,
		String refSrCodeAuth,
		String refAltSeqAuth,
		String refUtoolsetterAuth,
		String refUallowanceAuth,
		String refUtoleranceAuth,
		String refUtoolAuth,
		String refUComponentAuth,
		String refMEMOUserAuth,
		String refActivateFlagAuth,
		String refPlantAuth,
		String plmCodeAuth,
		String refClassNamePP,
		String refVersionNumberPP,
		Number refDigitPP,
		Number refKyoshuNoPP,
		Number refUnitQuantityPP,
		Number refNomxPSN,
		Date refTimeModifiedPP,
		Date refTimeCreatedPP,
		Date refTimeCreatedBOMAuth,
		Date refTimeModifiedEP,
		String refProductAreaNamePP,
		String refNominalValuePP,
		String refProductGroupPP,
		String pplistIdPP,
		String refMMSlcNoPIP,
		String itemNoPIP,
		String refQuantityStr,
		String refLevelPIP,
		String refPStatePIP,
		Number refQuantityCreationType,
		String refEquipmentAmountCreationType);

	/**
	 * This overload of updateToolInStep puts itemCodePIP before fKRevColnKey and adds
	 * refUomcodePIP at the end. Apart from that it matches the previous overload.
	 */
	public int updateToolInStep(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number updateNumber,
		String itemNo,
		String refStatus,
		String refNameAuth,
		String refDcnoAuth,
		String refStatusNameAuth,
		String refDescription,
		String itemCodePIP,
		Number fKRevColnKey,
		String refMMSlcNoAuth,
		String refPlmNumberAuth,
		String refTLCAuth,
		String refToolQtyMTS,
		Number refQuantityFromNUSKAuth,
		Date refTimeModifiedBOMAuth,
		String createdBy,
		String refDescriptionAuth,
		String refSrCodeAuth,
		String refAltSeqAuth,
		String refUtoolsetterAuth,
		String refUallowanceAuth,
		String refUtoleranceAuth,
		String refUtoolAuth,
		String refUComponentAuth,
		String refMEMOUserAuth,
		String refActivateFlagAuth,
		String refPlantAuth,
		String plmCodeAuth,
		String refClassNamePP,
		String refVersionNumberPP,
		Number refDigitPP,
		Number refKyoshuNoPP,
		Number refUnitQuantityPP,
		Number refNomxPSN,
		Date refTimeModifiedPP,
		Date refTimeCreatedPP,
		Date refTimeCreatedBOMAuth,
		Date refTimeModifiedEP,
		String refProductAreaNamePP,
		String refNominalValuePP,
		String refProductGroupPP,
		String pplistIdPP,
		String refMMSlcNoPIP,
		String itemNoPIP,
		String refQuantityStr,
		String refLevelPIP,
		String refPStatePIP,
		Number refQuantityCreationType,
		String refEquipmentAmountCreationType,
		String refUomcodePIP);

	/**
	 * The name differs from selectStepItemExists only by the s, and the parameter lists differ.
	 */
	public boolean selectStepItemsExists(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlteration,
		String operationNumber,
		String stepNumber,
		String bomCompId,
		String lineKind,
		String referenceDesignation);

	/**
	 * Takes two Strings, three Numbers, then a String.
	 */
	public int updateStepText(
		String createdByField,
		String objectID,
		Number updateNumber,
		Number lastRevisionKey,
		Number revColnKey,
		String modifiedByID);

	/**
	 * Takes a step plus a buyoff id and a reference id.
	 */
	public boolean selectStepBuyoffExists(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String buyoffId,
		String referenceId);

	/**
	 * The last parameter is named objectD.
	 */
	public int deleteStepBuyoff(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revisionKey,
		String createdById,
		String objectD);

	/**
	 * Four values come before the two trailing Strings.
	 */
	public void insertStepText(
		String objectId,
		Number revisionKey,
		Number abcoinKey,
		Number updateNumber,
		String objTable,
		String createdByField,
		String createdById);

	/**
	 * Has the same parameter list as ISlideDao.selectOperationUpdateNumber.
	 */
	public Number selectOperationUpdateNumber(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey);

	/**
	 * The user fields follow insertStepInformation order, with Vch1 to 5, then Flag1 and 2, then
	 * Num1 and 2. slideEmbeddedRefId comes before slideId.
	 */
	public void insertStepItems(
		String toPlanId,
		Number toOperKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String partDatColId,
		String itemId,
		String partRefId,
		String partBlockId,
		String partSuspectFlag,
		Number itemQuantity,
		String refPlmNumberSuffix,
		String itemNotes,
		String serialFlag,
		String lotFlag,
		String expirationFlag,
		String spoolFlag,
		String findNumber,
		String referenceDesignation,
		Number refDesPreferenceRank,
		String partAction,
		String optionalDcFlag1,
		String optionalDcFlag2,
		String optionalDcFlag3,
		String optionalDcFlag4,
		String ucfPlanItemVch1,
		String ucfPlanItemVch2,
		String ucfPlanItemVch3,
		String ucfPlanItemVch4,
		String ucfPlanItemVch5,
		String ucfPlanItemFlag1,
		String ucfPlanItemFlag2,
		Number ucfPlanItemNum1,
		Number ucfPlanItemNum2,
		String partOrientationFlag,
		String partCrossOrderFlag,
		String overConsumptionFlag,
		String itemCategory,
		String storeLocation,
		String unloadingPoint,
		String newOptionalFlag,
		String ucfPlanItemVch6,
		String ucfPlanItemVch7,
		String ucfPlanItemVch8,
		String ucfPlanItemVch9,
		String ucfPlanItemVch10,
		String ucfPlanItemVch11,
		String ucfPlanItemVch12,
		String ucfPlanItemVch13,
		String ucfPlanItemVch14,
		String ucfPlanItemVch15,
		Number ucfPlanItemNum3,
		Number ucfPlanItemNum4,
		Number ucfPlanItemNum5,
		Date ucfPlanItemDate1,
		Date ucfPlanItemDate2,
		Date ucfPlanItemDate3,
		Date ucfPlanItemDate4,
		Date ucfPlanItemDate5,
		String ucfPlanItemFlag3,
		String ucfPlanItemFlag4,
		String ucfPlanItemFlag5,
		String ucfPlanItemVch2551,
		String ucfPlanItemVch2552,
		String ucfPlanItemVch2553,
		String ucfPlanItemVch40001,
		String ucfPlanItemVch40002,
		String slideEmbeddedRefId,
		String slideId,
		String uom,
		String removeAction,
		String utilizationRule,
		String isTrackable,
		String uidEntryName,
		String uidItemFlag,
		String unitType,
		String effectivityFrom,
		String effectivityThru,
		Date effectivityFromDate,
		Date effectivityThruDate,
		String partNumber,
		String partChange,
		String securityGroup,
		String itemSubtype,
		String partTitle,
		String standardPartFlag,
		Number displayLineNumber,
		String bomLineNumber,
		String phantomParent,
		String replacementPartNo,
		String replacementPartRev,
		String bomCompId,
		String authoredFromFlag);

	/**
	 * Returns void. updatenumber sits between two Number keys.
	 */
	public void updateProcessTypesObject(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String optnObjectIdAuth,
		Number updatenumber,
		Number fKRevColnKey);

	/**
	 * selectPartInformation also exists as an overload that returns a Map. This one returns a raw
	 * List, so the declared result type depends on which arguments are passed.
	 */
	public List selectPartInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number step_ptr_objKey,
		Number startIndex,
		Number stepKey,
		String partNumber);

	/**
	 * Takes ten Strings, so every argument depends on position.
	 */
	public Map<String, Object> selectOperationItemsInformation(
		String refClassFromExt,
		String refAuthClass_a,
		String refNumber,
		String refAltSeqAuth,
		String refIntKey,
		String refAbsColnKey,
		String refOptionCpmponentID,
		String refBomlineNumber,
		String refRefDes,
		String refBomNoAuth);

	/**
	 * Flags are taken in the order serial, lot, expiration, spool and optional 1 to 4.
	 */
	public Map<String, Object> selectWidOperationItemsFlags(
		String newOrderId,
		Number newOperationKey,
		Number newStepKey,
		String referenceDesignation,
		String serialFlag,
		String lotFlag,
		String expirationFlag,
		String spoolFlag,
		String optionalDc1Flag,
		String optionalDc2Flag,
		String optionalDc3Flag,
		String optionalDc4Flag);

	/**
	 * slideId comes before slideEmbeddedRefId, the reverse of insertStepItems. desplayLineNumber
	 * and partLineNumber are adjacent Numbers.
	 */
	public void insertOperationItems(
		String toOrderId,
		String toOperationNumber,
		Number toOperationKey,
		String tempStepNumber,
		Number stepKey,
		String refId,
		String partDatColId,
		String itemId,
		String refNumber,
		Number itemQuantity,
		String referenceDesignation,
		String partNumber,
		String partChange,
		String partAction,
		String findNumber,
		Number refDesPreferenceRank,
		String itemNotes,
		String serialFlag,
		String lotFlag,
		String expirationFlag,
		String spoolFlag,
		String optionalDc1Flag,
		String optionalDc2Flag,
		String optionalDc3Flag,
		String optionalDc4Flag,
		String ucfPlanItemVch1,
		String ucfPlanItemVch2,
		String ucfPlanItemVch3,
		String ucfPlanItemVch4,
		String ucfPlanItemVch5,
		String ucfPlanItemFlag1,
		String ucfPlanItemFlag2,
		Number ucfPlanItemNumber1,
		Number ucfPlanItemNumber2,
		String overConsumptionFlag,
		String partOrientationFlag,
		String partCrossOrderFlag,
		String itemCategory,
		String storeLocation,
		String unloadingPoint,
		String optionalFlag,
		String ucfPlanItemVch6,
		String ucfPlanItemVch7,
		String ucfPlanItemVch8,
		String ucfPlanItemVch9,
		String ucfPlanItemVch10,
		String ucfPlanItemVch11,
		String ucfPlanItemVch12,
		String ucfPlanItemVch13,
		String ucfPlanItemVch14,
		String ucfPlanItemVch15,
		Number ucfPlanItemNumber3,
		Number ucfPlanItemNumber4,
		Number ucfPlanItemNumber5,
		Date ucfPlanItemDate1,
		Date ucfPlanItemDate2,
		Date ucfPlanItemDate3,
		Date ucfPlanItemDate4,
		Date ucfPlanItemDate5,
		String ucfPlanItemFlag3,
		String ucfPlanItemFlag4,
		String ucfPlanItemFlag5,
		String ucfPlanItemVch2551,
		String ucfPlanItemVch2552,
		String ucfPlanItemVch2553,
		String ucfPlanItemVch40001,
		String ucfPlanItemVch40002,
		String blockId,
		String suspectFlag,
		String slideId,
		String slideEmbeddedRefId,
		String alterationId,
		String uom,
		String removeAction,
		String utilizationRule,
		String isTrackable,
		String uidEntryName,
		String uidItemFlag,
		String unitType,
		String effectivityFrom,
		String effectivityThru,
		Date effectivityFromDate,
		Date effectivityThruDate,
		String securityGroup,
		Number desplayLineNumber,
		Number partLineNumber,
		String bomLineNumber,
		String phantomKitPartNo,
		String bomCompId,
		String replacementPartNo,
		String replacementPartChg,
		String standardPartFlag);

	/**
	 * selectStepUpdateNumber has two overloads, with five and six arguments. Both return a Number
	 * that can be null.
	 */
	public Number selectStepUpdateNumber(
		String destPlanId,
		Number destPlanVersion,
		Number destPlanRevision,
		Number destOperationKey,
		Number destStepKey);

	/**
	 * Returns a typed list of maps.
	 */
	public List<Map<String, Object>> selectStepRevisionInformation(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String operationNumber,
		String stepNumber);

	/**
	 * Ends with fKPlantAuth.
	 */
	public String selectPlannedWorkLocationInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number refIntKey,
		String fKPlantAuth);

	/**
	 * Returns a String rather than a boolean.
	 */
	public String checkVariableExists(
		String optContext,
		String variableName);

	/**
	 * formulaVarKey is the only Number.
	 */
	public void insertDataCollectionVariable(
		String optContext,
		String variableName,
		Number formulaVarKey);

	/**
	 * deleteStepDataCollectionFormulaDescription has two overloads. One has a trailing
	 * dataCollectionId String and the other does not.
	 */
	public int deleteStepDataCollectionFormulaDescription(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String dataCollectionId);

	/**
	 * Takes a step plus a data collection id.
	 */
	public int deleteStepDataCollectionFormulaVariables(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String dataCollectionId);

	/**
	 * Takes a String, three Numbers and then two Strings.
	 */
	public boolean checkDataCollectionIsCDC(
		String objTableKey,
		Number objColnKey,
		Number refIntKey,
		Number objColnKey2,
		String refIntKey2,
		String key);

	/**
	 * refchild is the last String.
	 */
	public String selectVariableName(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey,
		String refchild);

	/**
	 * The four-argument overload uses table and column keys.
	 */
	public int deleteStepDataCollectionFormulaVariables(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey);

	/**
	 * Has the same types as the four-argument deleteStepDataCollectionFormulaVariables.
	 */
	public int deleteStepDataCollectionFormulaDescription(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey);

	/**
	 * Destination first, then source; each side's data collection id follows its step keys.
	 */
	public void copyStepDataCollectionFormulaDescription(
		String destinationPlanId,
		Number newOperationKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String destinationDataCollectionId,
		String sourcePlanId,
		Number sourceOperationKey,
		Number sourceStepKey,
		Number sourceStepUpdateNumber,
		String dataCollectionId);

	/**
	 * Has the same layout as copyStepDataCollectionFormulaDescription.
	 */
	public void copyStepDataCollectionFormulaVariable(
		String destinationPlanId,
		Number newOperationKey,
		Number toStepKey,
		Number toStepUpdateNo,
		String destinationDataCollectionId,
		String sourcePlanId,
		Number sourceOperationKey,
		Number sourceStepKey,
		Number sourceStepUpdateNumber,
		String dataCollectionId);

	/**
	 * Takes a String, two Numbers, a String, three Numbers, then a String child key.
	 */
	public void copyStepDataCollectionFormulaDescriptionToOrder(
		String refObjectIdNewStep,
		Number fKAbsCoInKeyNewStep,
		Number intKeyAuthNewStep,
		String refObjectIdAuthOldStep,
		Number operUpdateNumberNewStep,
		Number refAbsColnKeyAuthOldStep,
		Number refIntKeyAuthOldStep,
		String childKey);

	/**
	 * This six-argument overload returns Number.
	 */
	public Number selectStepUpdateNumber(
		String objectID,
		Number intKey,
		Number intKeyKbkey,
		Number fKRevColnKey,
		Number refColnKey,
		Number refIntKey);

	/**
	 * Has the same layout as copyStepDataCollectionFormulaDescriptionToOrder.
	 */
	public void copyStepDataCollectionFormulaVariableToOrder(
		String refObjectIdNewStep,
		Number fKAbsCoInKeyNewStep,
		Number intKeyAuthNewStep,
		String refObjectIdAuthOldStep,
		Number operUpdateNumberNewStep,
		Number refAbsColnKeyAuthOldStep,
		Number refIntKeyAuthOldStep,
		String childKey);

	/**
	 * The target plan step comes first and the source order step last, with the data collection id
	 * between them.
	 */
	public void copyStepDataCollectionFormulaDescriptionToPlan(
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number toStepUpdateNumber,
		String dataCollectionId,
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey);

	/**
	 * Has the same layout as copyStepDataCollectionFormulaDescriptionToPlan.
	 */
	public void copyStepDataCollectionFormulaVariableToPlan(
		String toPlanId,
		Number toOperationKey,
		Number toStepKey,
		Number toStepUpdateNumber,
		String dataCollectionId,
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey);

	/**
	 * This six-argument overload returns a raw List.
	 */
	public List selectStepDataCollection(
		String createdByField,
		Number objAbsColnKey,
		Number fKAbsCoInKey,
		Number intKey,
		Number objAbsColnKey2,
		Number intKey2);

	/**
	 * Some times are passed twice, as Strings and again as Dates, for example refReworkCompDate
	 * and refReworkCompDate2.
	 */
	public void insertDataCollectionInformation(
		String refObjectId,
		String refCreatedById,
		String refLastModifiedBy,
		Number refIntKey,
		String refAbsColnKey,
		Number refRevisionKey,
		String refNum,
		String refAutoFlag,
		String refCaptureApproverFlag,
		String refCaptureWorkerFlag,
		String refDecresea,
		String refDifferImpl,
		String refEngSeqno,
		String refFlagSupervisor,
		String refFlagHti,
		Number refUpdateNumber,
		String refReworkCompDate,
		String refTimeCreated,
		String refTimePerformed,
		String refTimeModified,
		String refBuyoffTypeFlag,
		Number refFKOptnIntKey,
		String refCollectedDecimalPlaces,
		String refComments,
		String refControlField,
		String refControlNumber,
		String refDataCollectionID,
		String refDecreaseFlag,
		String refDecreaseSeverity,
		String refOfficialDescription,
		String refFormalProcFlag,
		String refGroupID,
		String refMandatoryFlag,
		String refMatrixWegihting,
		String refMaximumFreqDays,
		String refMaximumVariableCost,
		String refStartingFreqNum,
		String refMinimumFreqDays,
		String refMinimumVariableCost,
		Number refGridObjectID,
		Number refStepIntKey,
		Number refOperUpdateNo,
		Number refItemIntKey,
		Number refSpecOperator,
		Date refReworkCompDate2,
		Date refTimeCreated2,
		Date refTimePerformed2,
		Date refTimeModified2,
		Date refDifferImpl2,
		String refSpecMinMaxFlag,
		String refLimitValueUOM,
		String refInspType,
		String refPlmNumberSuffix,
		String refCreatedBy,
		String refControlField2,
		String refLimitValueMax,
		String refQuantityUOM,
		String refStatementText,
		String refSeqnumber,
		String refFlagSupervisor2,
		String refControlNumber2,
		String refLimitValueNominal,
		String refQuantity,
		String refEffectivityUP);

	/**
	 * Returns an int.
	 */
	public int selectTotalStepCount(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number galleryFlag,
		String mode);

	/**
	 * Ends with a boolean after three Strings.
	 */
	public List selectStepOperations(
		String objectID,
		Number revColnKey1,
		Number revColnKey2,
		Number intKey,
		String intKeyKbkey,
		String objTableKey,
		String mode,
		boolean refRevisionKey);

	/**
	 * Has the same layout as updateToolsSuspectFlag.
	 */
	public int updatePartsSuspectFlag(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String suspectFlag);

	/**
	 * Returns a String flag.
	 */
	public String selectStepSequenceFlag(
		String objectId,
		Number revisionKey,
		Number objTableKey);

	/**
	 * The four-argument overload names a plan step with its update number.
	 */
	public List selectSlides(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo);

	/**
	 * copySlide has two overloads. The second one adds slideTag and both return a String.
	 */
	public String copySlide(
		String mmSlideId,
		String copyControls);

	/**
	 * Adds slideTag as a third String.
	 */
	public String copySlide(
		String slideId,
		String copyControls,
		String slideTag);

	/**
	 * The three-argument overload names an order step without an update number.
	 */
	public List selectSlides(
		String fromOrderId,
		Number fromOperationKey,
		Number fromStepKey);

	/**
	 * itemId, refId and referenceDesignation are three neighbouring Strings.
	 */
	public boolean selectStepItemExists(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String itemId,
		String refId,
		String referenceDesignation);

	/**
	 * Has the step keys plus toolId and refId.
	 */
	public boolean selectStepToolExists(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String toolId,
		String refId);

	/**
	 * Names the operation by plan revision and operation key.
	 */
	public String selectStandardOperationObjectId(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey);

	/**
	 * The object id comes first, before the plan id.
	 */
	public int updateStandardOperationStepObjectId(
		String standardOperationObjectId,
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber);

	/**
	 * Takes the same parameters as the four-argument selectSlides.
	 */
	public List selectSlideWithControl(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo);

	/**
	 * refId comes before objectType.
	 */
	public boolean selectStepObjectExists(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String refId,
		String objectType);

	/**
	 * Mixes Strings and Numbers; count is a Number.
	 */
	public void insertOperationPrecedenceToWid(
		String refObjectId,
		Number updateNo2,
		String objTableAuth,
		Number updateNo,
		Number revColnKey,
		Number fkoperKey,
		Number count,
		Number optnKey,
		String createdBy,
		Number seqNumCapture);

	/**
	 * Ends with itemId and referenceDesignation.
	 */
	public Map<String, Object> selectPartDatColId(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String itemId,
		String referenceDesignation);

	/**
	 * Has the same layout as deleteReferencedParts.
	 */
	public int deleteReferencedMMObjects(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * Source and destination revision tuples of four values each.
	 */
	public boolean selectSameBOMExists(
		String srcObjectId,
		Number srcPlanVersion,
		Number srcPlanRevision,
		Number srcPlanAlterations,
		String destPlanId,
		Number destPlanVersion,
		Number destPlanRevision,
		Number destPlanAlterations);

	/**
	 * sameBOMExists has two overloads with different argument types, (String, Number, String,
	 * Number) and (String, String, Number).
	 */
	public boolean sameBOMExists(
		String sourcePlanId,
		Number sourcePlanUpdateNumber,
		String destinationPlanId,
		Number destinationPlanUpdateNumber);

	/**
	 * Three-argument overload starting with two Strings.
	 */
	public boolean sameBOMExists(
		String destOrderId,
		String srcObjectId,
		Number srcPlanUpdtNO);

	/**
	 * Takes a String followed by three Numbers.
	 */
	public int deleteImageList(
		String objObjectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number startIndexSteps);

	/**
	 * Ends with three Strings.
	 */
	public List selectPlanOperDC(
		String objTableKey,
		Number objColnKey,
		Number objKeyKb,
		Number operationKey,
		Number update,
		String characId,
		String valueId,
		String operationObjectId);

	/**
	 * updateNo2 is a String.
	 */
	public List planCDCInfoSelect(
		String refObjectID,
		String updateNo2,
		Number refObjAbsColnKey,
		Number objTable,
		Number revColnKey);

	/**
	 * Takes a destination plan id and an operation key.
	 */
	public Map<String, Object> selectOperationFlags(
		String destinationPlanId,
		Number newOperationKey);

	/**
	 * Despite Count in its name, the declared result is a raw List.
	 */
	public List selectPartActionCount(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		String revColnKeyAuth);

	/**
	 * Six Numbers lie between the two leading Strings and the trailing Strings.
	 */
	public List selectPlanStepDC(
		String objTableKey,
		Number objTableKey2,
		Number objAbsColnKey,
		Number fkRevColnKey,
		Number optnKeyKB,
		Number stepKeyKB,
		String characId,
		String valueId);

	/**
	 * The five-argument overload ends with an orientation String.
	 */
	public int updateOrientationFlag(
		String optnObjTableKey,
		Number optnObjAbsColnKey,
		Number optnObjColnKey,
		Number stepKey,
		String orientation);

	/**
	 * The four-argument overload has the same start as the six-argument one.
	 */
	public int updateOrientationFlag(
		String cmplObjTable,
		Number cmplObjAbsColId,
		Number cmplObjColKey,
		String orientation);

	/**
	 * Takes a String order id and then a destination revision tuple.
	 */
	public boolean selectSameMBomChgBomNoExists(
		String sourceOrderId,
		String destinationPlanId,
		Number destinationPlanVersion,
		Number destinationPlanRevision,
		Number destinationPlanAlterations);

	/**
	 * referenceId comes before planId.
	 */
	public List selectPlanInfoFromPart(
		String referenceId,
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber);

	/**
	 * Adds a flag String at the end.
	 */
	public List selectPlanInfoFromTool(
		String referenceId,
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String flag);

	/**
	 * Takes only a String.
	 */
	public List selectPlanBuyoffForResourcePalette(
		String objectID);

	/**
	 * Has the same parameter list as updatePlanFilterContext.
	 */
	public void insertPlanFilterContext(
		String verPurpose,
		String children,
		String pTable,
		String preObjectId,
		Number preInt,
		Number preAbs,
		Number preUpdNo);

	/**
	 * Only the name separates this from insertPlanFilterContext.
	 */
	public int updatePlanFilterContext(
		String verPurpose,
		String children,
		String pTable,
		String preObjectId,
		Number preInt,
		Number preAbs,
		Number preUpdNo);

	/**
	 * Takes three Strings followed by three Numbers, one of them userId.
	 */
	public boolean planFilterContextExists(
		String verPurpose,
		String children,
		String pTable,
		Number intKey,
		Number updateNumber,
		Number userId);

	/**
	 * Returns a String.
	 */
	public String checkPartActionExist(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String referenceId);

	/**
	 * Takes a String, three Numbers and then two Strings.
	 */
	public int updatePartActionOfWholeEmbedGrid(
		String updateNo,
		Number updateNo1,
		Number guid,
		Number updateNo2,
		String updNoOfUsers,
		String parent);

	/**
	 * children comes first, then three Numbers.
	 */
	public int deletePlanFilterContext(
		String children,
		Number userId,
		Number intKey,
		Number updateNumber);

	/**
	 * Takes one object id.
	 */
	public Map<String, Object> selectFileNameAndFileData(
		String objectId);

	/**
	 * Takes a String followed by two Numbers.
	 */
	public boolean isBatchFlagTrue(
		String objTableKey,
		Number objColnKey,
		Number objKeyKb);

	/**
	 * Eight Strings follow the step keys.
	 */
	public void insertStepLines(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String componentType,
		String bomLineNumber,
		String referenceId,
		String blockId,
		String standardItemId,
		String partAction,
		String bomLineId,
		String bomId);

	/**
	 * Takes a String, three Numbers, then three Strings.
	 */
	public int updateStepLines(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refDescription,
		String offi,
		String modifiedBy);

	/**
	 * Ends with three Strings.
	 */
	public boolean selectBomLineAuthoredForSameBlock(
		String objectId,
		Number revisionKey,
		Number lastRevisionKey,
		Number fKRevColnKey,
		String objectId2,
		String append,
		String number);

	/**
	 * Names the source step with update number.
	 */
	public List selectEmptyBOMLineAuthored(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo);

	/**
	 * The step is given as a String number.
	 */
	public List selectAuthoredLineForPartGrid(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		Number operationKey,
		String stepNumber,
		String refId);

	/**
	 * Ends with two Strings.
	 */
	public List selectAuthoredLineForToolGrid(
		String createdByField,
		Number revColnKey,
		Number revColnKey2,
		Number refIntKeyKb,
		Number refKeyKb,
		String createdById1,
		String createdById2);

	/**
	 * Returns a typed list of maps. ISlideDao has a three-argument method of the same name.
	 */
	public List<Map<String, Object>> selectExistingLineForGrid(
		String sourcePlanId,
		Number sourceOperationKey,
		Number sourceStepKey,
		Number sourceStepUpdateNumber,
		String sourceReferenceId,
		String componentType);

	/**
	 * The key objColnKey is a String here.
	 */
	public List selectPartExistForGrid(
		String objColnKey,
		Number revColnKey,
		Number toStepIntKey,
		Number revColnKey2,
		String itemNumber);

	/**
	 * Has the same types as selectPartExistForGrid.
	 */
	public List selectToolExistForGrid(
		String objColnKey,
		Number revColnKey,
		Number operationKey,
		Number stepKey,
		String itemNumber);

	/**
	 * Has the same types as selectToolExistForGrid.
	 */
	public List selectIllustrationExistForGrid(
		String objColnKey,
		Number revColnKey,
		Number operationKey,
		Number stepKey,
		String itemNumber);

	/**
	 * The seven-argument overload ends with the component type.
	 */
	public int deleteStepLines(
		String planId,
		Number operationKey,
		Number stepKey,
		Number stepUpdateNumber,
		String bomLineNumber,
		String refId,
		String componentType);

	/**
	 * Takes two Strings.
	 */
	public String selectLatestCompleteRevisionObjectId(
		String objectId,
		String objectTag);

	/**
	 * Returns a raw List.
	 */
	public List getLatestAuthoredObject(
		String objectId);

	/**
	 * Ends with a Number and a String.
	 */
	public int updatePartOnDragAndDrop(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refCreatedById,
		Number objkeyRefPA,
		String plmNumberRefPA);

	/**
	 * Begins and ends with Strings.
	 */
	public Map<String, Object> selectPartInfoInPlan(
		String obTableInPlanKey,
		Number obAbsColnKeyInPlan2,
		Number fKRevColnKeyInPlan,
		Number toPlnStepKeyKBInPlanKey,
		String obTableInPlanKey2);

	/**
	 * Has the same layout as updateToolOnDragAndDrop.
	 */
	public int updateDCOnDragAndDrop(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refCreatedById,
		Number objkeyRefPA);

	/**
	 * Has the same layout as updateDCOnDragAndDrop.
	 */
	public int updateToolOnDragAndDrop(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refCreatedById,
		Number objkeyRefPA);

	/**
	 * The name is spelled selec. Its types match selectPartInfoInPlan.
	 */
	public Map<String, Object> selecBuyoffInfoInPlan(
		String obTableInPlanKey1,
		Number obAbsColnKeyInPlan2,
		Number fKRevColnKeyInPlan,
		Number toPlnStepKeyKBInPlanKey,
		String obTableInPlanKey2);

	/**
	 * Ends with a key String.
	 */
	public String selectOperationAutoCompleteFlag(
		String optnObjTableKey,
		Number optnObjAbsColnKey,
		Number optnObjColnKey,
		Number revisionKey,
		String key);

	/**
	 * newSkillRevisionNumber is an array of Number. The interface does not say whether it may be empty or null,
	 * so the implementation decides how those cases are handled.
	 */
	public int updateOldestSkillAsMainSkill(
		String planId,
		Number operationKey,
		Number[] newSkillRevisionNumber);

	/**
	 * The result is a Number and may be null, so check it before unboxing.
	 */
	public Number selectUomDecimalDigits(
		String uom);

	/**
	 * Names a plan step with update number.
	 */
	public boolean isPlanOperIsStandardOper(
		String fromPlanId,
		Number fromOperKey,
		Number fromStepKey,
		Number fromStepUpdateNo);
}
