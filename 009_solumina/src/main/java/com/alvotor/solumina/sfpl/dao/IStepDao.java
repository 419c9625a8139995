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
		String partNumberSuffix,
		Number objTableKey,
		Number objAbsColnKey,
		Number impactedForEffectivity,
		Number impactedForBuildGroup,
		Number startIndexSteps);

	public boolean selectStepItemPlmNumberExists(
		String partNumberSuffix,
		Number objTableKey,
		Number objAbsColnKey,
		Number intKeyKbkey,
		String bomNo);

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

	public boolean selectStepToolPlmNumberExists(
		String partNumberSuffix,
		Number objTableKey,
		Number objAbsColnKey,
		Number intKeyKbkey,
		String bomNo);

	public Map<String, Object> selectToolInformationForPlmNumberCheck(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number startIndexSteps,
		String currentUser);

	public boolean checkPartsListHasMakePart(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number currentExceededLimitValue,
		String plantValue);

	/**
	 * The first parameter here is a String named objTableKey, while other methods take objTableKey
	 * as a Number. Convert the value to the type each method declares rather than assuming the two
	 * forms are interchangeable.
	 */
	public void copyStepBuyoffInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number parentStepKey,
		String userName,
		Number updateNo,
		Number refStepUpdateNo,
		Number fKRevColnKey,
		String refPartName,
		String[][] refPartNames);

	public void copyStepImageListInformation(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String userName,
		Number updateNo,
		Number refStepUpdateNo,
		Number fKRevColnKey,
		boolean createTimeCopy,
		boolean fullPostCopy);

	public void copyStepDataCollectionlimitInformation(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String currentUserName,
		String objectIdNewSstep,
		String objectIdOldStep,
		Number updateNumberNewStep,
		Number lastRevisionKeyNewStep,
		Number selectedRevisionKeyOldStep,
		String refindex);

	public void copyStepToolInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number parentStepKey,
		String userName,
		Number updateNo,
		Number refStepUpdateNo,
		Number fKRevColnKey,
		String refPartPlnt,
		String refUOMCode,
		String[][] refToolNames,
		boolean fullPostCopy);

	/**
	 * There are two overloads of deleteBuyOffs. This one has no buyoffObjectId and the next one
	 * adds it. Both return an int.
	 */
	public int deleteBuyOffs(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	public int deleteBuyOffs(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String buyoffObjectId);

	/**
	 * The raw List return has no element type, so every element needs a cast at the call site.
	 */
	public List selectBuyoffIds(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey,
		String buyoffObjectId);

	public List selectToolInfo(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey,
		String stepBOMNo);

	public List selectPartInfo(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey,
		String stepPlmNumber,
		String stepBOMNo);

	public int deleteDataCollection(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String collectionSeq,
		String parentStepIntKey);

	public Map<String, Object> selectSlideInformation(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number fKRevColnKey,
		String fileName,
		String removeVersion,
		String objectID1,
		String fileName1,
		String class_,
		String authored);

	void deleteMMHtRef(
		String refObjectId,
		String userName);

	/**
	 * deleteDataCollectionLimits has two overloads that differ only by the trailing refindex
	 * String. Passing null for refindex still selects the five-argument version.
	 */
	public int deleteDataCollectionLimits(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey);

	public int deleteDataCollectionLimits(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String refindex);

	/**
	 * deleteDataCollections has two overloads. The second adds an index String, so a null literal
	 * in that position needs a cast to pick the intended overload.
	 */
	public int deleteDataCollections(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revColnKey);

	public int deleteDataCollections(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revColnKey,
		String index);

	public int deleteHtReferenceText(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey);

	List selectStepMMHtReferenceText(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number fKRevColnKey,
		String lowerLimit,
		String upperLimit);

	public int deleteItem(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String buyoffObjectId);

	public int deleteItems(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	public int deleteStepDescription(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	public int deleteStepMaster(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey);

	public int deleteStepRevision(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number stepKey,
		Number fKRevColnKey);

	public int deleteText(
		String objTableKey,
		Number objAbsColnKey,
		Number partKey,
		Number fKRevColnKey,
		String toolObjectId);

	public int deleteTool(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String buyoffObjectId);

	public int deleteTools(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	public int deleteStepLines(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey);

	public int deleteReferencedTools(
		String objTableKey,
		Number objAbsColnKey,
		Number refStepKey,
		Number fKRevColnKey,
		String itemBOMNo);

	public int deleteReferencedParts(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey,
		String refobjectID);

	public Map<String, Object> selectPartInformation(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String itemNo,
		String bomNo,
		String partObjectId,
		String objectId1,
		String opt,
		String optIndicator,
		String qtyUomCode,
		String uomDesc,
		String partUomCode);

	public Map<String, Object> selectPartSideNoteInformation(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number objTblKey,
		Number objAbsCoilnKey,
		Number itemFKIntKeyAuth,
		String bomNo);

	public boolean doesStepToolAlreadyExist(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number stepKey,
		String toolName,
		String currentName);

	public List getDuplicateRefDesItem(
		String intKey,
		Number objAbsColnKey,
		Number intKey1,
		Number objAbsColnKey1);

	/**
	 * No arguments are taken, so every identifier value comes from the implementation.
	 */
	public String getNextObjectId();

	public void insertCopyStepRevision(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number revColnkey,
		Number planStepIntKey,
		Number rank,
		Number intKeyRequirement);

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

	public void insertOperationImageListToWid(
		String refobjectId,
		Number refIntKeyBType,
		Number imageKeyBType,
		String imageTypeBType,
		String createdBy,
		Number intKeyBType,
		Number updateNoBType,
		Number fKRevColnKeyBType,
		Number fKRevColnKeyAuth,
		Number count,
		String optNumBType,
		String refType,
		boolean overRide);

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

	public void insertOperationSkillToWid(
		String objTableKey,
		Number objAbsColnKey,
		String objectID,
		Number fKRevColnKey,
		Number skillCode,
		Number rank,
		Number idNum,
		String type);

	public void insertOperationText(
		String refObjectId,
		Number revColnKey,
		Number parentIntKey,
		String text,
		String refType,
		String createdBy);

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

	public void insertStepBuyoff(
		String refObjectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String refCreatedById,
		String refRequired,
		String refType,
		String refPlmNumber,
		String refPlmNumberSuffix,
		String refPartName,
		String refLimitValueUOM,
		String refControlNumber,
		String refControlField,
		String refSpecialFlag,
		String refStatementText,
		String refDetails,
		String refLimitValueNominal,
		String refLimitValueMax,
		String refLimitValueMin,
		String refSpecMinMaxFlag,
		String refQuantityUOM,
		String refQuantity,
		String refCaptureWorkerFlag,
		String refCaptureApproverFlag,
		String refGroupID,
		String refSerialNo,
		String refTouchUp,
		Number refSeqnumber,
		Number refSpecOperator,
		Number refDataCollectionID,
		Number refFlagSupervisor,
		Number refBuyoffTypeFlag,
		Date refReworkCompDate,
		Date refTimePerformed,
		Date refTimeCreated,
		Date refTimeModified,
		Date refDifferImpl,
		String refComment1,
		String refComment2,
		String refComment3,
		String refComment4,
		String refComment5,
		String refComment6,
		String refComment7,
		String refComment8,
		String refComment9,
		String refComment10,
		String refComment11,
		Number refFlagHti);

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

	public void insertStepDataCollectionInformation(
		String optContextValue,
		Number objTableKey,
		Number objAbsColnKey,
		Number rank,
		String refFlagHti,
		String refDataCollectionID,
		String refSpecMinMaxFlag,
		String refReworkCompDate,
		String refLimitValueUOM,
		String refTimeCreated,
		Number refSpecificationOperator,
		String refCreatedById,
		String refPlmNumberSuffix,
		String refCreatedBy,
		String refTimePerformed,
		String refControlField,
		String refLimitValueMax,
		Number refSequenceKey,
		String refQuantityUOM,
		String refStatementText,
		String refSeqnumber,
		String refFlagSupervisor,
		String refControlNumber,
		String refLimitValueNominal,
		String refQuantity,
		String refBuyoffTypeFlag,
		String refLimitValueMin,
		String refRequired,
		String refSpecialFlag,
		String refCaptureApproverFlag,
		String refGroupID,
		String refDifferImpl,
		String refTimeModified,
		String refMaximumLimitValue,
		Number refUpdateNumber,
		Number refRevisionKey,
		Number refFKOptnIntKey,
		Number refIntKey,
		Number refAbsColnKey,
		Date refOFLReworkCompDate,
		Date refReworkCompDate1,
		Date refTimePerformed1,
		Date refTimeCreated1,
		Date refTimeModified1,
		String refMinimumLimitValue,
		String refComment1,
		String refRequired1,
		String refObjectID,
		String refGroupID1,
		String refComment2,
		String refComment3,
		String refComment4,
		String refComment5,
		String refComment6,
		String refComment7,
		String refComment8,
		String refComment9,
		String refComment10,
		String refComment11);

	public void insertStepDataCollectionLimit(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number updateNumber,
		String nomDCDataKey,
		String nominalCount,
		String minCount,
		String maxCount,
		String sequenceId,
		String subgroupSize);

	/**
	 * insertStepInformation has three overloads with 7, 43 and 46 parameters. The first one takes
	 * stepRevisionKey before operationRevisionKey. The third one reverses that order, so the two
	 * Number arguments have to be swapped when moving a call between them.
	 */
	public void insertStepInformation(
		String operationObjectId,
		Number operationKey,
		Number stepRevisionKey,
		Number operationRevisionKey,
		String createdByField,
		String createdById,
		String lastModifiedBy);

	public void insertStepInformation(
		String refObjectID,
		Number revColnKey,
		Number objTableKey,
		Number objColnKey,
		String refProcessSheetNumber,
		String refProcessLevelNum,
		String refBomlineRenumberFlag,
		String refCopyFlag,
		String refNoReuseFlag,
		String refBomlineNumber,
		String refCopyInto3dDesignFlag,
		String refProductAssocRefDes,
		String refChangeNumber,
		Number refIntKey,
		Number refAbsColnKey,
		String refTimeCreated,
		String refTimeModified,
		String refCreatedBy,
		String refReserved,
		String refOwnership,
		String refCreatedById,
		String refModifiedById,
		String refOwnerGroupId,
		String refLastModifiedBy,
		String refCreatedByField,
		String refLastModifiedBy2,
		Number refRevisionKey,
		Number refUpdateNumber2,
		Number refPlanStepIntKey,
		Date refTimeCreated2,
		Date refTimeCreated3,
		Date refTimeCreated4,
		Date refTimeModified2,
		Date refTimePerformed,
		String refAbsColnKey2,
		String refCreatedByField2,
		String refObjectId,
		String refModifiedBy,
		String createdByField,
		String createdById,
		String lastModifiedBy,
		String refModifiedByField,
		Number stepKey);

	public void insertStepInformation(
		String operationObjectId,
		Number operationKey,
		Number operationRevisionKey,
		Number stepRevisionKey,
		String createdByField,
		String createdById,
		String lastModifiedBy,
		String contextObjectId,
		String reqType,
		String reqPlnt,
		String reqLevel,
		String reqCompSheetNo,
		String reqCompSheetObj,
		Number lineNo,
		Number fKStepTextRevIntKey,
		String reqPosForNumber,
		String reqRefDes,
		String altRefDes,
		boolean insertionDeleteFlag,
		String contextIntKey,
		String contextAbsColnKey,
		String contextCreatedById,
		String contextObjectId2,
		String contextCreatedByField,
		String partIntKey,
		String partAbsColnKey,
		String contextCreatedById2,
		String contextModifiedById,
		String updateDateTime,
		Number seq,
		Number fKItemColnAbsColnKey,
		Number fKItemIntKey,
		Date timeCreated,
		Date modifiedDateTime,
		Date timePerformed,
		Date tempDate,
		Date tempDate2,
		String createdDateTime,
		String cachedFlag,
		String contextStepParentIntKey,
		String timePerformed2,
		String contextStepParentIntKey2,
		String contextModifiedById2,
		String contextStepFKOptnIntKey,
		String contextStepObjectId,
		Number updateNumber);

	public void insertStepInformationFromCopy(
		String operationObjectId,
		Number operationKey,
		Number operationRevisionKey,
		String createdByField,
		Number refRevisionKey,
		String refCreatedById,
		String refLastModifiedBy,
		String refCreatedByField,
		Number stepKey,
		Number updateNumber,
		Number toPlanKey);

	/**
	 * Returns Integer rather than int, so the result can be null. Unboxing it without a check can
	 * throw a NullPointerException.
	 */
	public Integer insertStepMaster(
		String refObjectId,
		Number refIntKey,
		Number refAbsColnKey);

	public void insertStepRevision(
		String refObjectId,
		Number revColnKey,
		Number refRevisionKey,
		Number refUpdateNumber,
		Number refPlanStepIntKey,
		Number refIntKeyRequirement,
		Number refStepIntKey,
		String refModifiedByIdCoil,
		String refModifiedByIdStep,
		String refCreatedByIdCoil);

	public void insertSteptextInformation(
		String refObjectId,
		Number revColnKey,
		Number versionKey,
		Number stepKey,
		String refObjectId2,
		String refCreatedByField,
		String refLastModifiedById);

	public void insertStepTextSubVariable(
		String refObjectId,
		Number revColnKey,
		Number fKRevColnKey,
		Number objAbsColnKey,
		String fKStepMasterObjId,
		String refCreatedDateTime,
		String refModifiedById,
		String refObjectId2,
		String refKey,
		String refConverters,
		String refKeyVisualRep);

	public int updateToolsSuspectFlag(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number startIndexSteps,
		String suspectFlag);

	public void insertToolIntoStep(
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
		Number refIntKey,
		String refObjectId,
		String refCreatedById,
		String refModifiedById,
		String refOwnerGroupId,
		String refUOMCodeAuth,
		String refToolMIDNo,
		Number refQuantity,
		Date timeModifiedBOMAuth,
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
		String refProductAreaNamePP,
		String refNominalValuePP,
		String refProductGroupPP,
		String pplistIdPP,
		Number refDigitPP,
		Number refKyoshuNoPP,
		Number refUnitQuantityPP,
		Number refNomxPSN,
		Date refTimeModifiedPP,
		Date timeCreatedBOMEp,
		Date refTimeCreatedPP,
		Date refTimeModifiedEP,
		String refMMSlcNoPIP,
		String itemNoPIP,
		String refQuantityStr,
		String refLevelPIP,
		String refPStatePIP,
		String refToolLenPIP,
		String refWorkLimitPIP,
		String itemCodePIP,
		String refTypeNamePIP,
		String refUomcodePIP,
		Number refBomLineNoEP,
		String refToolLenPSN,
		String refNameEP,
		String refBomTypeEP,
		String refObjectIdCreationType,
		String refObjectId1CreationType);

	public void insertWidCopyStepBuyoff(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number parentStepKey,
		String objectId,
		Number buyoffTypeFlag,
		Number seqNumber,
		String type,
		String[][] refPartNames);

	public void insertWidCopyStepImageList(
		String objectId,
		Number imageTypeKey,
		Number objAbsColnKey,
		Number stepKey,
		String userName,
		Number updateNumber,
		Number refStepUpdateNo,
		boolean overRMode);

	public void insertWidStepDataCollectionLimit(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number updateNumber,
		String objectID,
		String createdById,
		Number fkRevColnKey,
		Number refindex);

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
	 * refAltSeqAuth after refSeqBOMAuth. It also adds four attribute Strings at the end.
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
		Number refAltSeqAuth,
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
		String modifiedBy,
		String refAttribute10Auth,
		String refAttribute11Auth,
		String refAttribute12Auth,
		String refAttribute13Auth);

	public List selectItemsToInsertWidStepItems(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		String[][] refItemNames);

	public void insertWidStepTools(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String userName,
		Number updateNo,
		Number refStepUpdateNo,
		String objObjectId,
		String refPartPlnt,
		String[][] refToolNames,
		boolean overRMode);

	public List selectDataCollection(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey);

	public List selectDataCollectionIds(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey,
		String stepPlmNumber);

	public boolean selectDoesOperationDescriptionExist(
		String objectId,
		String optDescription);

	public boolean selectDoesOperationPartExist(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number toMinNoKey,
		Number toMinNoKbKey,
		String objectID);

	public boolean selectDoesPartNumberExist(
		String objectId,
		Number updateNumber,
		Number refIntKeyBType,
		String refPart);

	public boolean selectHasStepBuyoff(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String objectID,
		boolean resetHisFlag);

	public boolean selectHasStepDataCollection(
		String objTableKey,
		Number objAbsColnKey);

	public boolean selectHasStepItems(
		String objTableKey,
		Number objAbsColnKey);

	public boolean selectHasStepTools(
		String objTableKey,
		Number objAbsColnKey);

	public List selectHtReferenceText(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number revColnKey,
		Number revColnKeyAuth);

	public List selectHtReferenceValues(
		String objTableKey,
		Number updateNo,
		Number stepKey,
		String objectId);

	public boolean selectIsExistingStep(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number objKeyKbKey,
		String operSeqNo,
		String operationNum);

	public boolean selectIsExistingStepDataCollection(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number objKeyKbKey,
		String characId,
		String valueId);

	public boolean selectIsStandardOperation(
		String objTableKey,
		Number objAbsColnKey,
		Number optnIntKey,
		Number optnAbsCoInKey,
		String optnObjId);

	public int selectItemCountFromMbom(
		String itemNo);

	public Map<String, Object> selectItemInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number objKeyKBKey,
		Number fKRevColnKey);

	public Map<String, Object> selectItemInformation(
		String objectID,
		String createdById,
		String modifiedById,
		String objectId2);

	public String selectItemNotes(
		String objTableKey,
		String objAbsColnKey,
		String createdId);

	public Map<String, Object> selectItemQuantityAndNotes(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number revColnKey,
		Number toMinNoKey,
		String partNumber,
		String bomAlternateNumber);

	/**
	 * selectMaxStepUpdateNumber has two overloads. One takes Number revision keys and the other
	 * takes String keys, so the argument types alone decide which one runs.
	 */
	public Number selectMaxStepUpdateNumber(
		String objectID,
		Number revColnKey1,
		Number revColnKey2);

	public Number selectMaxStepUpdateNumber(
		String text,
		String intKey1,
		String intKey2);

	public Number selectMaxStepUpdateNumberFromStepRev(
		String text,
		Number text1,
		Number revColnKey2);

	/**
	 * Returns Integer, so the result may be null.
	 */
	public Integer selectNextSequenceNumber();

	public String selectNextSoluminaSequence();

	public Map<String, Object> selectObsoleteRecordFlag(
		String objTableKey,
		String obsoleteRecordFlag);

	public Map<String, Object> selectOperationAndStepInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number intKey,
		Number obAbsCoInKey,
		Number key,
		String objectID);

	public List selectOperationItems(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey);

	public Map<String, Object> selectOperationStepNumbers(
		String objTableKey,
		Number objAbsColnKey,
		Number objColnKey,
		Number rev,
		Number rev2,
		Number min);

	public List selectOperationText(
		String objTableKey,
		Number objAbsColnKey,
		Number refIntKey,
		Number revColnKey,
		Number revColnKey2);

	public List selectOperationTextSubVariable(
		String objTableKey,
		Number updateNo,
		Number optnKey,
		Number partNumber,
		Number bomAlternateNumber);

	public String selectOrderId(
		String createdByField);

	public List selectPartDescription(
		String objectID,
		Number revColnKey,
		Number fKRevColnKey,
		Number refAbsColnKey,
		String optCode,
		String category,
		String descriptionType,
		String variableType,
		String variableId,
		String variableUomCode,
		String tableDesignator,
		String minValue,
		String maxValue);

	public Map<String, Object> selectOtherOperationsInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number objColnKey,
		Number refIntKey,
		Number objAbsCoInKey,
		Number objectID,
		String optionalField,
		String workCenterId,
		String workCenterSortObj,
		String controlFlagCapture,
		String inlineCriticalFlag,
		String criticalFlag,
		String rawMaterialFlag,
		String sortSeq,
		String batchNum);

	public Map<String, Object> selectPlannedInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number objForColnKey,
		Number refIntKey,
		Number objForCoInKey);

	public Map<String, Object> selectPlannedWorkLocation(
		String objTableKey,
		Number objForColnKey,
		Number objCoInKey,
		Number objKeyKbKey,
		String fKPlantAuth);

	public List selectPlanOperationSteps(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey,
		String objectID);

	public Map<String, Object> selectPlanStepInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number partNumber,
		Number index,
		Number stepKey);

	public int selectStepCount(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number planStep,
		String intKeyKbkey);

	public Map<String, Object> selectStepDataCollection(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String seqId);

	public List selectStepDataCollectionInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number fKRevColnKey);

	public Map<String, Object> selectStepDataCollectionLimit(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String refindex,
		String seqId);

	public int selectStepDescriptionCount(
		String objectId,
		Number planStepIntKey,
		Number refRevisionKey);

	public boolean selectStepExists(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number parentStep,
		String operSeqNo,
		String operationNum);

	public List<Map<String, Object>> selectStepHeaderInformation(
		String objectID,
		Number revColnKey1,
		Number revColnKey2,
		Number intKey,
		String intKeyKbkey,
		String objTableKey);

	public List selectStepInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number stepRevision,
		String objectID,
		String sequence);

	public List selectStepItems(
		String objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number fKRevColnKey,
		String objectID);

	public List selectStepKeysAndUpdateNumbers(
		String objTableKey,
		Number objAbsColnKey,
		Number toMinCoInKey,
		Number objKeyKbkby,
		Number fKRevColnKey,
		String objectId);

	public int selectStepNumberCount(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number planStep,
		String intKeyKbkby,
		String bomNo);

	public boolean selectStepNumberExistsForOperationKey(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number planStep,
		Number operationKey,
		String intKeykbkey);

	public List selectStepReferenceText(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKeyKB,
		Number fKRevColnKey,
		String objectID);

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
		String objectId,
		Number revColnKey,
		Number fKRevColnKey,
		Number stepKey);

	public List selectStepLines(
		String refObjectId,
		Number revColnKey,
		Number lastRevisionKey,
		Number stepKey,
		String partRevisionKey);

	public List selectStepText(
		String objTableKey,
		Number objAbsColnKey,
		Number objColnKey,
		Number revColnKey,
		Number stepRevisionKey,
		Number fKRevColnKey);

	public List selectSteptextSubVariables(
		String objTableKey,
		Number objColnKey,
		Number intKey,
		Number objColnKey2,
		String intKey2);

	public List selectStepTextSubVariables(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String objectIdstepMaster);

	public int selectStepTextVariableCount(
		String objTableKey,
		Number objAbsColnKey,
		Number fKRevColnKey,
		Number stepKey,
		String lookupId,
		String border);

	public String selectStepTitle(
		String objTableKey,
		Number revKey,
		Number objMastTbKey,
		Number objMastColId);

	public Map<String, Object> selectStepUpdateNumber(
		String objTableKey,
		Number objAbsColnKey,
		Number stepTextRevKey,
		Number stepKey,
		Number fKRevColnKey,
		Number updateNumber,
		boolean refRevisionKey);

	public Map<String, Object> selectWidOperationInformation(
		String objTableKey,
		String objAbsColnKey,
		String stepKey);

	public List selectWidOperationText(
		String objTableKey,
		Number objAbsColnKey,
		Number intKey);

	public int updateFlags(
		String refOperScrape,
		String refRawMaterial,
		String refIsCritical_i,
		String refIsInlineCritical_i,
		String refReceiptInspS,
		String refReceiptInspA,
		String refMustStop_i,
		String refAutoStart,
		String refAutoComplete,
		String refPollTime,
		Number refFlagVTPCK2,
		Number refFk,
		Number refFKOptnAbsCoInKey,
		String refObjectId,
		String refPverState);

	/**
	 * updateOrientationFlag has four overloads with 7, 6, 5 and 4 parameters. The 6-parameter and
	 * 4-parameter versions both start with (String, Number, Number), so count the arguments
	 * carefully.
	 */
	public int updateOrientationFlag(
		String optnObjTableKey,
		Number optnObjAbsColnKey,
		Number optnObjColnKey,
		Number stepKey,
		String optnObjectId,
		String stepRevisionKey,
		String objectID);

	public int updateGridOrientationFlag(
		String stepGridObjTableKey,
		Number stepGridObjAbsColnKey,
		Number stepGridObjColnKey,
		Number stepKey,
		String stepGridObjectId,
		String row,
		String objectID);

	public int updateOrientationFlag(
		String cmplObjTable,
		Number cmplObjAbsColId,
		Number cmplObjColKey,
		String cmplInstanceId,
		String optnInstanceKey,
		String orientation);

	public int updateOrderGridOrientationFlag(
		String cmplObjTable,
		Number cmplObjAbsColId,
		Number cmplObjColKey,
		String optnIntKey,
		String optnAbsCoInKey,
		String orientation);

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

	public int updateOperationOptionalFlag(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey);

	public int updateStep(
		String operationObjectId,
		Number operationKey,
		Number stepRevisionKey,
		Number operationRevisionKey,
		String createdByField,
		String createdById,
		String lastModifiedBy,
		String contextObjectId,
		String reqType,
		String reqPlnt,
		Number lineNo,
		Number fKStepTextRevIntKey,
		String reqLevel,
		String reqCompSheetNo,
		String reqCompSheetObj,
		String reqPosForNumber,
		String reqRefDes,
		String altRefDes,
		String contextIntKey,
		String contextAbsColnKey,
		String contextCreatedById,
		String contextObjectId2,
		String contextCreatedByField,
		String partIntKey,
		String partAbsColnKey,
		String contextCreatedById2,
		Number seq,
		Number fKItemColnAbsColnKey,
		Number fKItemIntKey,
		Date timeCreated,
		Date modifiedDateTime,
		Date timePerformed,
		Date tempDate,
		Date tempDate2,
		String contextModifiedById,
		String updateDateTime,
		String createdDateTime,
		String insertionDeleteFlag,
		String cachedFlag,
		String contextStepParentIntKey,
		String timePerformed2,
		String contextModifiedById2,
		Number updateNumber);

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

	public void updateStepItemsFlags(
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		String replaceContextAuth,
		String clausePlnOperAuth,
		String allocateOperAuth,
		String refGreenpartsAuth,
		String refHtrefQtyAuth,
		String refHtscNoAuth,
		String refHtRefCountryAuth,
		String refUComponentAuth,
		String refUtoolAuth,
		String refUtoolsetterAuth,
		String refUtoleranceAuth,
		String refUallowanceAuth,
		String objectIdPpRel);

	public int updateStepNo(
		String objectId,
		Number seq,
		Number objTableKey,
		Number objAbsColnKey,
		String objectID);

	public int updateStepQATextToUpdated(
		String objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number stepRevisionKey);

	public int updateStepRevisionState(
		String objectID,
		Number seq,
		Number objTableKey,
		Number objAbsColnKey,
		String objectId);

	public int updateStepState(
		String stepId,
		Number revColnKey,
		Number objTableKey,
		Number objAbsColnKey,
		String stepKey);

	public void updateStepTextInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number updateNumber,
		Number fKRevColnKey,
		String objectId,
		String text);

	public void updateStepTextInformationOnly(
		String objTableKey,
		Number objAbsColnKey,
		Number updateNumber,
		Number fKRevColnKey,
		String objectId,
		String text);

	public int updateStepTextToNull(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number fKRevColnKey,
		String text);

	public int updateStepTextVariable(
		String objTableKey,
		String objAbsColnKey,
		Number objColnKey,
		Number intKey,
		Number objColnKey2,
		String intKey2,
		String objectId);

	/**
	 * versionKey comes first here, ahead of objectId, which is different from most methods in this
	 * interface.
	 */
	public int updateStepUpdateNumber(
		Number versionKey,
		String objectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number stepKey1,
		Number updateNumber);

	public int updateStepRevHideStepWithoutPartsFlag(
		String refUpdatedById,
		String refAbsColnKey,
		Number refIntKey,
		Number refUpdateNumber,
		Number intKey,
		Number intKeyKbkey,
		Number refRevisionKey);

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

	public boolean selectStepItemsExists(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number objColnKey,
		String refCreatedByIdAuth,
		String refPartPlntAuth,
		String refUOMCodeAuth,
		String refRefDesAuth,
		String refBomNoAuth);

	public int updateStepText(
		String createdByField,
		String objectID,
		Number updateNumber,
		Number lastRevisionKey,
		Number revColnKey,
		String modifiedByID);

	public boolean selectStepBuyoffExists(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revisionKey,
		String createdById,
		String objectD);

	public int deleteStepBuyoff(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revisionKey,
		String createdById,
		String objectD);

	public void insertStepText(
		String objectId,
		Number revisionKey,
		Number abcoinKey,
		Number updateNumber,
		String objTable,
		String createdByField,
		String createdById);

	public Number selectOperationUpdateNumber(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number revKey,
		Number fKRevColnKey);

	public void insertStepItems(
		String calledFrom,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refCreatedById,
		String refPartPlntAuth,
		String refOwnerApplicationId,
		String refECORefAuth,
		String refNumber,
		Number refItemFromMbomCount,
		String refPlmNumberSuffix,
		String itemBOMNO,
		String refPartName,
		String refPartPlntPA,
		String refAlternateChild,
		String refBomlineNumber,
		String refOptioncomponentID,
		String refQuantity,
		Number refSeqBOM,
		String refObjectId,
		String refModifiedById,
		String refCreatedByField,
		String refAbsColnKey,
		String refLastModifiedBy,
		String refOwnerGroupId,
		String refClass,
		String refLastModifiedByField,
		String refClassName,
		String refStatusValue,
		String refStatusName,
		String refOptionalFlagReference2,
		Number refExceededLimit,
		Number refOptionCpmponentRevepKeyPlan,
		String refDoNotIssueFlag,
		String refPartRevepKey,
		String refRepairCode,
		String refPartUOM,
		String refPlntPart,
		String refCategoryPart,
		String refProductFamily,
		String refFullDescriptionPart,
		String refObsoleteFlag,
		String refIntKeyKBType,
		String refIntKeyKB,
		String refIntKeyKBKey,
		String refParentIntKey,
		String refAmatComponentId,
		String refAssmAttrCatPart,
		String refAgreementCount,
		String refB_attributePart,
		Number isBuyoff,
		Number refOptionalFlag,
		Number refItemIntKeyKB,
		Date refTimeCreated2,
		Date refTimeCreated3,
		Date refTimeCreated4,
		Date refTimeCreated5,
		Date refTimeCreated6,
		String refB_commentPart,
		String refB_revPartPart,
		String refCoatingPart,
		String refCodeValuePart,
		String refCommercialPartNPart,
		String refCommodityPart,
		String refCuirassPart,
		String refCollectionGroupPart,
		String refB_categoryPart,
		String refB_descriptionPart,
		String refB_pmCmEnggPart,
		String refB_ProdPmcMaterPart,
		String refB_quotationPart,
		String refBRMachiningAmatTaskOutPart,
		String refibMljmDeliveryAtPart,
		String refibMljmDrawingAtPart,
		String refibMljmManufPeriodTypePart,
		String refPurchasePartNPart,
		String refSupplierPart,
		Date refTimeModifiedPart,
		Date refProductApplicationDatePart,
		String refQuotationNumberPart,
		String refBrassdummyPart,
		String userNamePPRel,
		String refCaptureApproverFlagPPRel,
		String refCaptureWorkerFlagPPRel,
		String refControlFieldPPRel,
		Number seqReferencePPRel,
		String refGroupIDPPRel,
		String refPlmNumberSuffixPPRel,
		String refQuantityUomCodePPRel,
		String refRequiredPPRel,
		String refBuyoffTypeFlagPPRel,
		String refControlNumberPPRel);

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

	public Map<String, Object> selectWidOperationItemsFlags(
		String partNumber,
		Number objTableKey,
		Number objAbsColnKey,
		String refReturnFlag,
		String refQuantity,
		String refPreviousDateOfProductionAuth,
		String refOwnerGroupId,
		String refClassName,
		String refDescription,
		String refStatusValue,
		String refStatusName,
		String refRevision);

	public void insertOperationItems(
		String refObjectId,
		String objTableKeyBType,
		Number objAbsCoInKey,
		String optNumBType,
		Number revColnKey,
		String refClassFromExt,
		String refPartPlntAutn,
		String refECORefAuth,
		String refNumber,
		Number updateNumber,
		String numIndicator,
		String refCreatedById,
		String refModifedById,
		String refOwnerGroupId,
		String createBy,
		Number usgQty,
		String refPartName,
		String refUOMCode,
		String refFlagCoilmmAuth,
		String refTALNoAuth,
		String refNotesAuth,
		String refFlagOptional,
		String refRequirementAuth,
		String refInstructionAuth,
		String refEffectivityAuth,
		String refRelationshipAuth,
		String refRepairCodeAuth,
		String refQtyEffPerAuth,
		String refObjectIdItem,
		String refModifiedByIdItem,
		String refCreatedByIdItem,
		String refOwnerGroupIdItem,
		Number refSeq,
		Number refMainFlag,
		String refClassNameItem,
		String refDescriptionItem,
		String refTypeNameItem,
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
		Number refFlagLot,
		Number refTypeLotAuth,
		Number refPlantFlagAuth,
		Date refTimeCreatedItem,
		Date refTimeModifiedItem,
		Date refTimeCreatedBOMAuth,
		Date refPurchaseLineCompDateAuth,
		Date refTimeCreatedAuth,
		String refTDReferenceText,
		String refObjectIdCreator,
		String refObjectIdCreatorPerson,
		String refPlantBType,
		String refUOMCodeBType,
		String refSRDLinkBType,
		String refDeptCodeForAuth,
		String refUsgFlagForAuth,
		String refQtyEffMinForAuth,
		String refImCategoryAuth,
		String refPSNNoAuth,
		String refToolGrpClassAuth,
		String refqtyUsageForAuth,
		String refSRDLinkAuth,
		String refKnoForAuth,
		String refEccnNoAuth,
		String refHtrefQtyAuth,
		String refHtscNoAuth,
		String refHtRefCountryAuth,
		String refInsituFlagAuth,
		String refSelect,
		String refImAuth,
		Date refTimeModifiedAuth,
		Date refProductApDateAuth,
		String refPhantomFlagAsAuth,
		Number refNonStockFlag,
		Number refBomLineNoAuth,
		String refMaxSupQtyAuth,
		String refAgreeCntAuth,
		String refWealthContentAuth,
		String refRefDesAuth,
		String createdBy2,
		String refObjectId2);

	/**
	 * selectStepUpdateNumber has two overloads, with five and six arguments. Both return a Number
	 * that can be null.
	 */
	public Number selectStepUpdateNumber(
		String refToAbsColnKey,
		Number refFKStepRevIntKey,
		Number refUpdateNumber,
		Number stepIntKey,
		Number fKRevColnKey);

	public List<Map<String, Object>> selectStepRevisionInformation(
		String objectId,
		Number revColnKey1,
		Number revColnKey2,
		Number revKey,
		String createdByField,
		String lastModifiedBy);

	public String selectPlannedWorkLocationInformation(
		String objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		Number refIntKey,
		String fKPlantAuth);

	public String checkVariableExists(
		String optContext,
		String variableName);

	public void insertDataCollectionVariable(
		String optContext,
		String variableName,
		Number formulaVarKey);

	/**
	 * deleteStepDataCollectionFormulaDescription has two overloads. One has a trailing chilkey
	 * String and the other does not.
	 */
	public int deleteStepDataCollectionFormulaDescription(
		String objectId,
		Number objAbsColnKey,
		Number fKAbsCoInKey,
		Number intKey,
		String chilkey);

	public int deleteStepDataCollectionFormulaVariables(
		String objTableKey,
		Number objAbsColnKey,
		Number fKABsCoInKey,
		Number intKey,
		String chilkey);

	public boolean checkDataCollectionIsCDC(
		String objTableKey,
		Number objColnKey,
		Number refIntKey,
		Number objColnKey2,
		String refIntKey2,
		String key);

	public String selectVariableName(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey,
		String refchild);

	public int deleteStepDataCollectionFormulaVariables(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey);

	public int deleteStepDataCollectionFormulaDescription(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey);

	public void copyStepDataCollectionFormulaDescription(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey,
		String refIntKey2,
		String refObjectId,
		Number revisionKey,
		Number stepKey2,
		Number updateNumber,
		String refchild);

	public void copyStepDataCollectionFormulaVariable(
		String objTableKey,
		Number objColnKey,
		Number fKRevColnKey,
		Number refIntKey,
		String refIntKey2,
		String refObjectId,
		Number revisionKey,
		Number stepKey2,
		Number updateNumber,
		String refchild);

	public void copyStepDataCollectionFormulaDescriptionToOrder(
		String refObjectIdNewStep,
		Number fKAbsCoInKeyNewStep,
		Number intKeyAuthNewStep,
		String refObjectIdAuthOldStep,
		Number operUpdateNumberNewStep,
		Number refAbsColnKeyAuthOldStep,
		Number refIntKeyAuthOldStep,
		String childKey);

	public Number selectStepUpdateNumber(
		String objectID,
		Number intKey,
		Number intKeyKbkey,
		Number fKRevColnKey,
		Number refColnKey,
		Number refIntKey);

	public void copyStepDataCollectionFormulaVariableToOrder(
		String refObjectIdNewStep,
		Number fKAbsCoInKeyNewStep,
		Number intKeyAuthNewStep,
		String refObjectIdAuthOldStep,
		Number operUpdateNumberNewStep,
		Number refAbsColnKeyAuthOldStep,
		Number refIntKeyAuthOldStep,
		String childKey);

	public void copyStepDataCollectionFormulaDescriptionToPlan(
		String childKey,
		Number updateNo,
		Number intKey,
		Number stepKey,
		String childKey1,
		String objectID2,
		Number updateNo2,
		Number intKey2);

	public void copyStepDataCollectionFormulaVariableToPlan(
		String childKey,
		Number updateNo,
		Number intKey,
		Number stepKey,
		String childKey1,
		String objectID2,
		Number updateNo2,
		Number intKey2);

	public List selectStepDataCollection(
		String createdByField,
		Number objAbsColnKey,
		Number fKAbsCoInKey,
		Number intKey,
		Number objAbsColnKey2,
		Number intKey2);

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

	public int selectTotalStepCount(
		String objTableKey,
		Number objAbsColnKey,
		Number operationKey,
		Number galleryFlag,
		String mode);

	public List selectStepOperations(
		String objectID,
		Number revColnKey1,
		Number revColnKey2,
		Number intKey,
		String intKeyKbkey,
		String objTableKey,
		String mode,
		boolean refRevisionKey);

	public int updatePartsSuspectFlag(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number startIndexSteps,
		String suspectFlag);

	public String selectStepSequenceFlag(
		String objectId,
		Number revisionKey,
		Number objTableKey);

	public List selectSlides(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number fKRevColnKey);

	/**
	 * copySlide has two overloads. The second one adds objTableName and both return a String.
	 */
	public String copySlide(
		String objectIdNewStep,
		String objectIdOldStep);

	public String copySlide(
		String objectIdNewStep,
		String objectIdOldStep,
		String objTableName);

	public List selectSlides(
		String objectID,
		Number revColnKey1,
		Number revColnKey2);

	public boolean selectStepItemExists(
		String objTableKey,
		Number objTableKey2,
		Number objAbsColnKey,
		Number objColnKey,
		String itmepartplant,
		String itempartProdseqno,
		String itempartcreatedById);

	public boolean selectStepToolExists(
		String objTableKey,
		Number objAbsColnKey,
		Number stepKey,
		Number objCollnKey,
		String toolpartPlnt,
		String tooluseDcno);

	public String selectStandardOperationObjectId(
		String objTableKey,
		Number objAbsColnKey,
		Number intKey,
		Number objKeyKb1,
		Number objKeyKb2);

	public int updateStandardOperationStepObjectId(
		String objectId,
		String modifiedBy,
		Number revisionKey,
		Number stepRevisionKey,
		Number updateNumber);

	public List selectSlideWithControl(
		String objectID,
		Number revColnKey1,
		Number revColnKey2,
		Number intKeyKb2);

	public boolean selectStepObjectExists(
		String objectID,
		Number revColnKey1,
		Number revColnKey2,
		Number intKeyKb2,
		String objectType,
		String mode);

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

	public Map<String, Object> selectPartDatColId(
		String objTableKey,
		Number objTableKey2,
		Number objAbsColnKey,
		Number objColnKey,
		String createdById,
		String partPartPlantAuth);

	public int deleteReferencedMMObjects(
		String objectId,
		Number revision,
		Number objTable1,
		Number objTable2,
		String partplant);

	public boolean selectSameBOMExists(
		String objectID,
		Number stepKey,
		Number revColnKey,
		Number objTableKey,
		String objAbsColnKey1,
		Number objAbsColnKey2,
		Number objKeyKb,
		Number objKeyKb2);

	/**
	 * sameBOMExists has two overloads with different argument types, (String, Number, String,
	 * Number) and (String, String, Number).
	 */
	public boolean sameBOMExists(
		String text,
		Number intKey,
		String refPartPlnt,
		Number objAbsColnKey);

	public boolean sameBOMExists(
		String updateNo,
		String actionKey,
		Number objTableKey);

	public int deleteImageList(
		String objObjectId,
		Number objTableKey,
		Number objAbsColnKey,
		Number startIndexSteps);

	public List selectPlanOperDC(
		String objTableKey,
		Number objColnKey,
		Number objKeyKb,
		Number operationKey,
		Number update,
		String characId,
		String valueId,
		String operationObjectId);

	public List planCDCInfoSelect(
		String refObjectID,
		String updateNo2,
		Number refObjAbsColnKey,
		Number objTable,
		Number revColnKey);

	public Map<String, Object> selectOperationFlags(
		String objTableKey,
		Number objAbsCoInKey);

	public List selectPartActionCount(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number revColnKey,
		String revColnKeyAuth);

	public List selectPlanStepDC(
		String objTableKey,
		Number objTableKey2,
		Number objAbsColnKey,
		Number fkRevColnKey,
		Number optnKeyKB,
		Number stepKeyKB,
		String characId,
		String valueId);

	public int updateOrientationFlag(
		String optnObjTableKey,
		Number optnObjAbsColnKey,
		Number optnObjColnKey,
		Number stepKey,
		String orientation);

	public int updateOrientationFlag(
		String cmplObjTable,
		Number cmplObjAbsColId,
		Number cmplObjColKey,
		String orientation);

	public boolean selectSameMBomChgBomNoExists(
		String updateNo,
		String updateNo2,
		Number revisionKey,
		Number refColnKey,
		Number refIntKey);

	public List selectPlanInfoFromPart(
		String objectID,
		String updateNo2,
		Number revColnKey,
		Number objTableKey,
		Number objKeyKBKey);

	public List selectPlanInfoFromTool(
		String objectID,
		String updateNo2,
		Number revColnKey,
		Number objTableKey,
		Number objKeyKBKey,
		String flag);

	public List selectPlanBuyoffForResourcePalette(
		String objectID);

	public void insertPlanFilterContext(
		String verPurpose,
		String children,
		String pTable,
		String preObjectId,
		Number preInt,
		Number preAbs,
		Number preUpdNo);

	public int updatePlanFilterContext(
		String verPurpose,
		String children,
		String pTable,
		String preObjectId,
		Number preInt,
		Number preAbs,
		Number preUpdNo);

	public boolean planFilterContextExists(
		String verPurpose,
		String children,
		String pTable,
		Number intKey,
		Number updateNumber,
		Number userId);

	public String checkPartActionExist(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number intKey,
		String objKeyKb);

	public int updatePartActionOfWholeEmbedGrid(
		String updateNo,
		Number updateNo1,
		Number guid,
		Number updateNo2,
		String updNoOfUsers,
		String parent);

	public int deletePlanFilterContext(
		String children,
		Number userId,
		Number intKey,
		Number updateNumber);

	public Map<String, Object> selectFileNameAndFileData(
		String objectId);

	public boolean isBatchFlagTrue(
		String objTableKey,
		Number objColnKey,
		Number objKeyKb);

	public void insertStepLines(
		String intKey,
		Number intKey1,
		Number lastRevisionKey,
		Number key,
		String offi,
		String objectId,
		String bomCode,
		String createdById,
		String modifiedByID,
		String numIndicator,
		String objectKey,
		String createdBy);

	public int updateStepLines(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refDescription,
		String offi,
		String modifiedBy);

	public boolean selectBomLineAuthoredForSameBlock(
		String objectId,
		Number revisionKey,
		Number lastRevisionKey,
		Number fKRevColnKey,
		String objectId2,
		String append,
		String number);

	public List selectEmptyBOMLineAuthored(
		String objectID,
		Number revColnKey1,
		Number revColnKey2,
		Number intKey);

	public List selectAuthoredLineForPartGrid(
		String objColnKey,
		Number revColnKey,
		Number refIntKey,
		Number operationKey,
		Number stepKey,
		String bomNoID,
		String itemNumber);

	public List selectAuthoredLineForToolGrid(
		String createdByField,
		Number revColnKey,
		Number revColnKey2,
		Number refIntKeyKb,
		Number refKeyKb,
		String createdById1,
		String createdById2);

	public List<Map<String, Object>> selectExistingLineForGrid(
		String objTableKey,
		Number revColnKey,
		Number revColnKey2,
		Number toStepIntKey,
		String toStepUpdateNo,
		String objectId);

	public List selectPartExistForGrid(
		String objColnKey,
		Number revColnKey,
		Number toStepIntKey,
		Number revColnKey2,
		String itemNumber);

	public List selectToolExistForGrid(
		String objColnKey,
		Number revColnKey,
		Number operationKey,
		Number stepKey,
		String itemNumber);

	public List selectIllustrationExistForGrid(
		String objColnKey,
		Number revColnKey,
		Number operationKey,
		Number stepKey,
		String itemNumber);

	public int deleteStepLines(
		String objectId,
		Number revisionKey,
		Number toMinNo,
		Number stepRevisionKey,
		String objTable,
		String toMINCollKey,
		String stepStepKey);

	public String selectLatestCompleteRevisionObjectId(
		String plmNumber,
		String partNumber);

	public List getLatestAuthoredObject(
		String objectID);

	public int updatePartOnDragAndDrop(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refCreatedById,
		Number objkeyRefPA,
		String plmNumberRefPA);

	public Map<String, Object> selectPartInfoInPlan(
		String obTableInPlanKey,
		Number obAbsColnKeyInPlan2,
		Number fKRevColnKeyInPlan,
		Number toPlnStepKeyKBInPlanKey,
		String obTableInPlanKey2);

	public int updateDCOnDragAndDrop(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refCreatedById,
		Number objkeyRefPA);

	public int updateToolOnDragAndDrop(
		String refObjectId,
		Number refIntKey,
		Number refUpdateNumber,
		Number refRevisionKey,
		String refCreatedById,
		Number objkeyRefPA);

	public Map<String, Object> selecBuyoffInfoInPlan(
		String obTableInPlanKey1,
		Number obAbsColnKeyInPlan2,
		Number fKRevColnKeyInPlan,
		Number toPlnStepKeyKBInPlanKey,
		String obTableInPlanKey2);

	public String selectOperationAutoCompleteFlag(
		String optnObjTableKey,
		Number optnObjAbsColnKey,
		Number optnObjColnKey,
		Number revisionKey,
		String key);

	/**
	 * idArray is an array of Number. The interface does not say whether it may be empty or null,
	 * so the implementation decides how those cases are handled.
	 */
	public int updateOldestSkillAsMainSkill(
		String mostRecentLaborSkillObjectId,
		Number intKey,
		Number[] idArray);

	/**
	 * The result is a Number and may be null, so check it before unboxing.
	 */
	public Number selectUomDecimalDigits(
		String uomCode);

	public boolean isPlanOperIsStandardOper(
		String objectID,
		Number objTableKey,
		Number objAbsColnKey,
		Number intKey);
}
