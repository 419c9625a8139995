/*
 * Declares only method signatures, with no bodies and no fields, so it holds no state and each
 * call must pass its whole context: long runs of String ids and flags, Number plan keys and Date
 * effectivity bounds. Most operations return void, so their results show only as side effects.
 * Values come back only from the String-returning inserts, the boolean isBomReferenced and three
 * list selections. Only deleteRevisionFromBIS declares a checked exception, so failures elsewhere
 * can surface only as unchecked exceptions. Many operations are overloads whose longer form
 * appends trailing parameters such as altGroup, program or calledFrom. Since most parameters share
 * the String type, only their position keeps arguments in the right slots.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Manufacturing BOM (MBOM) service of process planning: MBOM revisions, lines and components,
 * copying and transforming EBOM components, alternates, tools and documents into the MBOM, linking
 * prior BOM revisions to change requests, updating the plans built from a BOM, and the BOM workflow
 * tasks. Implemented by BomImpl.
 */
public interface IBom {

	/**
	 * Takes authoredPart and allBomComponents as raw Maps and planEffList as a raw List, so their
	 * key and element types are not checked at compile time. The plan is named by id, version,
	 * revision and alteration, followed by an orderId.
	 */
	public void addYieldMessage(Map authoredPart, Map allBomComponents, String checkFor,
			List planEffList, String planId, Number planVersion, Number planRevision, Number planAlteration,
			String orderId);

	/**
	 * Every argument is a String. The prior revision is named by id, item, type, subtype, location
	 * and program, and only itemId refers to the current item, so nothing but argument order
	 * separates the two.
	 */
	public void cancelPriorBOM(String priorBomId, String priorItemId, String priorBOMType,
			String priorBOMSubtype, String priorLocationId, String itemId, String priorProgram);

	/**
	 * Takes only the plan key, with version, revision and planAlterations as boxed Number objects,
	 * so any Number subclass fits those slots.
	 */
	public void clearPhantomValueFromPlan(String planId, Number planVersion, Number planRevision,
			Number planAlterations);

	/**
	 * Takes a taskId and a status, both Strings, and returns nothing.
	 */
	public void completeBomWorkFlow(String taskId, String status);

	/**
	 * copyRelatedDocuments and copyRelatedTools are String flags rather than booleans, so the
	 * values they accept are set by the implementation, not by the type.
	 */
	public void convertEbomToMbom(String bomId, String itemId, String copyRelatedDocuments,
			String copyRelatedTools);

	/**
	 * Takes two String ids, the EBOM first and the open MBOM second; because both are Strings, a
	 * swapped pair still compiles.
	 */
	public void copyEbomtoOpenMboms(String ebomId, String openMbomId);

	/**
	 * Names the alternate by bomId and the imported and transformed component ids, with priority
	 * as a Number. Effectivity is passed both as From/Thru strings and as From/Thru dates. Then
	 * come twenty ucfMbomCompAltVch strings, followed by five numbers, five flags and five dates
	 * in that order. The alternate part number and change, the notes and both reference
	 * designators come last.
	 */
	public void copyImportedAlternates(String bomId, String importBomComponentId,
			String transformBomComponentId, Number priority, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate,
			String ucfMbomCompAltVch1, String ucfMbomCompAltVch2, String ucfMbomCompAltVch3,
			String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6,
			String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9,
			String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12,
			String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15,
			String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553,
			String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1,
			Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4,
			Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2,
			String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5,
			Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3,
			Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5, String alternatePartNumber,
			String alternatePartChange, String notes, String importedCompRefDes,
			String transformedCompRefDes);

	/**
	 * Carries a full component row: parent item, part, change and manufacturing BOM change, then
	 * the child item, part and change. Quantity is a Number and comes before findNumber, followed
	 * by the phatomKitFlag and the serial, lot, exp and spool flags. Effectivity arrives as
	 * strings and dates. Twenty ucfMbomVch strings are followed by numbers, dates and flags, five
	 * each. Four optDc flags come next, and the row ends with the reference designator, its Number
	 * rank, notes and uom.
	 */
	public void copyImportedBom(String parentItemId, String parentPartNumber, String parentPartChange,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			String partNumber, String partChange, Number quantity, String findNumber, String phatomKitFlag,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String itemNotes,
			String effectivityType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
			String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
			String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
			String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2,
			Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String workLocation, String bomId,
			String bomLineId, String referenceDesgnator, Number referenceDesignatorRank, String notes,
			String uom);

	/**
	 * Same parameters in the same order as the overload above, with altGroup appended last.
	 */
	public void copyImportedBom(String parentItemId, String parentPartNumber, String parentPartChange,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			String partNumber, String partChange, Number quantity, String findNumber, String phatomKitFlag,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String itemNotes,
			String effectivityType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
			String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
			String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
			String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2,
			Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String workLocation, String bomId,
			String bomLineId, String referenceDesgnator, Number referenceDesignatorRank, String notes,
			String uom, String altGroup);

	/**
	 * Takes sixteen Strings: the object id, its generating system and the obsoleteRecordFlag,
	 * storeInDatabase and insertFlag flags, then ids and numbers for the BOM, item, part and BOM
	 * line. With no typed fields, a value placed one slot off still compiles.
	 */
	public void copyImportedBomDocument(String objectId, String generatingSystem,
			String obsoleteRecordFlag, String storeInDatabase, String insertFlag, String objectTag,
			String bomId, String bomNo, String bomRev, String classification, String itemId, String partNo,
			String partChg, String bomLineId, String bomLineNo, String notes);

	/**
	 * The target bomId comes first and the source fromBomId second, the same order copyMBOMTool
	 * uses, and calledFrom follows as a plain String.
	 */
	public void copyMBOMDocument(String bomId, String fromBomId, String calledFrom);

	/**
	 * Follows the order of copyMBOMDocument: target bomId, then source frombomId, then calledFrom.
	 */
	public void copyMBOMTool(String bomId, String frombomId, String calledFrom);

	/**
	 * Names the target by itemId, partNo, manufacturingBomChange and bomNumber, and the source by
	 * the from part number, change, BOM number and manufacturing BOM change, with a position flag
	 * for each. The ucf values run strings, numbers, flags, dates, whereas copyImportedBom puts
	 * dates before flags. fromBomType, toBomType, bomId and frombomId come near the end.
	 */
	public void copyMBom(String itemId, String partNo, String manufacturingBomChange,
			String fromPartNumber, String fromPartChange, String fromBomNumber,
			String fromManufacturingBomChange, String fromPositionFlag, String positionFlag,
			String manufacturingBomStatus, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11,
			String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3,
			Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String bomNumber,
			String fromBomType, String toBomType, String bomId, String frombomId, String calledFrom);

	/**
	 * Takes three String ids: createdFromBomId, fromEbomId and itemId. The first two are both BOM
	 * ids, so their order is the only thing that keeps them apart.
	 */
	public void createMbomRevisionsFromEbom(String createdFromBomId, String fromEbomId, String itemId);

	/**
	 * Unlike the Pre4 forms, this one takes bomPartNo, bomPartChg, planPartNo and planPartChg up
	 * front and has no changeStatus. It also puts priorBomId directly after bomId instead of after
	 * changeStatus. Every argument except the Number plan version, revision and alteration is a
	 * String, so a misplaced argument is not caught by the compiler.
	 */
	public void createPlanFromBOMPre3(String bomPartNo, String bomPartChg, String planPartNo,
			String planPartChg, String itemId, String bomNumber, String bomChange, String bomSubtype,
			String bomId, String priorBomId, String revStatus, String planNo, String planId, Number planVer,
			Number planRev, Number planAlt, String workLocation, String locationId, String priorBomNo,
			String priorBomChg, String workPackageId, String explicitBomLink, String associateChange,
			String program);

	/**
	 * Plan version, revision and alteration are Numbers and every other argument is a String.
	 * changeStatus sits between locationId and priorBomId.
	 */
	public void createPlanFromBOMPre4(String itemId, String bomNumber, String bomChange,
			String bomSubtype, String bomId, String revStatus, String planNo, String planId, Number planVer,
			Number planRev, Number planAlt, String workLocation, String locationId, String changeStatus,
			String priorBomId, String priorBomNo, String priorBomChg, String workPackageId,
			String explicitBomLink, String associateChange);

	/**
	 * Same as the overload above, with program appended.
	 */
	public void createPlanFromBOMPre4(String itemId, String bomNumber, String bomChange,
			String bomSubtype, String bomId, String revStatus, String planNo, String planId, Number planVer,
			Number planRev, Number planAlt, String workLocation, String locationId, String changeStatus,
			String priorBomId, String priorBomNo, String priorBomChg, String workPackageId,
			String explicitBomLink, String associateChange, String program);

	/**
	 * Takes both transCompId and transCompIdPass as separate strings, next to the imported
	 * component id, altItemId and calledFrom.
	 */
	public void deleteAlternatesTransformation(String bomId, String importCompId, String transCompId,
			String altItemId, String calledFrom, String transCompIdPass);

	/**
	 * Takes the same bomId, bomLineId and objectId triple as insertBOMDocumentInAuthoredLines, in
	 * the same order.
	 */
	public void deleteDocumentsFromAuthoredLines(String bomId, String bomLineId, String objectId);

	/**
	 * Its parameter list is identical to that of deleteFromTransformedBOMRefreshSource, so callers
	 * can tell the two apart by name alone.
	 */
	public void deleteFromTransformedBOM(String itemId, String manufacturingBomChange,
			String parentItemId, String bomId, String bomNumber, String bomComponentId);

	/**
	 * Takes the same six Strings, in the same order, as deleteFromTransformedBOM.
	 */
	public void deleteFromTransformedBOMRefreshSource(String itemId, String manufacturingBomChange,
			String parentItemId, String bomId, String bomNumber, String bomComponentId);

	/**
	 * Declares plain Exception, so every caller must catch Exception or declare it. partNumber,
	 * partChange and manufacturingBomChange come before bomId.
	 */
	public void deleteRevisionFromBIS(String partNumber, String partChange,
			String manufacturingBomChange, String bomId) throws Exception;

	/**
	 * Shares bomId, importCompId and transCompId with deleteAlternatesTransformation, but names
	 * the alternate by part number and change instead of by an item id.
	 */
	public void deleteTransformedAlternates(String bomId, String importCompId, String transCompId,
			String alterPartNo, String alterPartChange);

	/**
	 * Takes currentBomId then priorBomId, matching the order of bomId and priorBomId in
	 * linkPriorBOMRevision.
	 */
	public void delinkPriorBOMRevision(String currentBomId, String priorBomId);

	/**
	 * Takes two Strings, simpleView then transaction; the overload below adds calledFrom.
	 */
	public void displayProcesTransformationUDV(String simpleView, String transaction);

	/**
	 * Same as the overload above, with calledFrom appended.
	 */
	public void displayProcesTransformationUDV(String simpleView, String transaction,
			String calledFrom);

	/**
	 * Takes a source task id, a target task id and a queueType, all Strings.
	 */
	public void generateBomTask(String fromTaskId, String toTaskId, String queueType);

	/**
	 * Takes the same three ids, in the same order, as deleteDocumentsFromAuthoredLines.
	 */
	public void insertBOMDocumentInAuthoredLines(String bomId, String bomLineId, String objectId);

	/**
	 * Returns a String. The line is given by partNumber, bomId, lineNo, lineDesc, stdPartId and
	 * bomLineId, followed by fifteen ucfBomLineNoVch strings and five each of numbers, dates and
	 * flags. It has none of the 2551 or 40001 string slots that the component calls take.
	 */
	public String insertMBomLine(String partNumber, String bomId, String lineNo, String lineDesc,
			String stdPartId, String bomLineId, String calledFrom, String ucfBomLineNoVch1,
			String ucfBomLineNoVch2, String ucfBomLineNoVch3, String ucfBomLineNoVch4,
			String ucfBomLineNoVch5, String ucfBomLineNoVch6, String ucfBomLineNoVch7,
			String ucfBomLineNoVch8, String ucfBomLineNoVch9, String ucfBomLineNoVch10,
			String ucfBomLineNoVch11, String ucfBomLineNoVch12, String ucfBomLineNoVch13,
			String ucfBomLineNoVch14, String ucfBomLineNoVch15, Number ucfBomLineNoNum1,
			Number ucfBomLineNoNum2, Number ucfBomLineNoNum3, Number ucfBomLineNoNum4,
			Number ucfBomLineNoNum5, Date ucfBomLineNoDate1, Date ucfBomLineNoDate2, Date ucfBomLineNoDate3,
			Date ucfBomLineNoDate4, Date ucfBomLineNoDate5, String ucfBomLineNoFlag1,
			String ucfBomLineNoFlag2, String ucfBomLineNoFlag3, String ucfBomLineNoFlag4,
			String ucfBomLineNoFlag5);

	/**
	 * Takes bomId, bomStatus and createdFromBomId; the last matches the first parameter of
	 * createMbomRevisionsFromEbom.
	 */
	public void insertMBomTransformations(String bomId, String bomStatus, String createdFromBomId);

	/**
	 * Returns a String. Here manufacturingBomChange comes before parentManufacturingBomChange, the
	 * reverse of copyImportedBom and processTransformations. Both are Strings, so reusing an
	 * argument list from those calls silently swaps them. Quantity follows findNumber instead of
	 * preceding it, and the ucf values run strings, numbers, flags, dates.
	 */
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
			String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8,
			String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551,
			String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
			Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4,
			Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3,
			String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String lineNo, String calledFrom, String serialFlag, String lotFlag,
			String expFlag, String spoolFlag, String bomLineNumber, String phantomKit, String optDc1Flag,
			String optDc2Flag, String optDc3Flag, String optDc4Flag, String program, String project,
			String workLocation, String bomId, String bomLineId, String uom);

	/**
	 * Same as the overload above, with altGroup appended.
	 */
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
			String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8,
			String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551,
			String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
			Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4,
			Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3,
			String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String lineNo, String calledFrom, String serialFlag, String lotFlag,
			String expFlag, String spoolFlag, String bomLineNumber, String phantomKit, String optDc1Flag,
			String optDc2Flag, String optDc3Flag, String optDc4Flag, String program, String project,
			String workLocation, String bomId, String bomLineId, String uom, String altGroup);

	/**
	 * Same as the altGroup overload, with bomComponentId appended after altGroup.
	 */
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
			String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8,
			String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551,
			String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
			Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4,
			Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3,
			String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String lineNo, String calledFrom, String serialFlag, String lotFlag,
			String expFlag, String spoolFlag, String bomLineNumber, String phantomKit, String optDc1Flag,
			String optDc2Flag, String optDc3Flag, String optDc4Flag, String program, String project,
			String workLocation, String bomId, String bomLineId, String uom, String altGroup,
			String bomComponentId);

	/**
	 * Takes the same five Strings as the short updateRevision overload, but returns a String where
	 * that one returns nothing.
	 */
	public String insertRevision(String partNumber, String partChange, String manufacturingBomChange,
			String engineeringDocumentId, String comments);

	/**
	 * manufacturingBomDate is the only Date. The other twelve parameters are Strings, including
	 * isAffectedToResultingMapping, which is typed as a String rather than a boolean.
	 */
	public void insertRevisionPre(String partNumber, String partChange, String itemType,
			String itemSubtype, String manufacturingBomType, Date manufacturingBomDate, String tag,
			String bomSubType, String releasePackageId, String changeRequestId, String plannedActionId,
			String isAffectedToResultingMapping, String location);

	/**
	 * Returns a primitive boolean. checkExplicitLinkOnly is a primitive too, so unlike the String
	 * identifiers before it, it can never be null.
	 */
	public boolean isBomReferenced(String bomNumber, String itemId, String manufacturingBomChange,
			String bomType, String bomId, boolean checkExplicitLinkOnly);

	/**
	 * Takes five String ids: the BOM, its prior revision, the change request, and the affected and
	 * resulting objects.
	 */
	public void linkPriorBOMRevision(String bomId, String priorBomId, String changeRequestId,
			String affectedObjectId, String resultingObjectId);

	/**
	 * Begins with the same five parameters as linkPriorBOMRevision, then the primitive
	 * isCalledFromBisSystem and userName. The current and prior part, item and BOM identifiers
	 * follow, ending with priorMbomEBomId.
	 */
	public void linkPriorBOMRevision3(String bomId, String priorBomId, String changeRequestId,
			String affectedObjectId, String resultingObjectId, boolean isCalledFromBisSystem,
			String userName, String partNumber, String itemId, String bomNumber, String priorPartNumber,
			String priorBomNumber, String priorItemId, String priorBOMType, String priorObsoleteRecordFlag,
			String priorMbomEBomId);

	/**
	 * obsoleteFlag is a String passed after bomId and userName, and nothing is returned.
	 */
	public void obsoleteBomRevision(String bomId, String userName, String obsoleteFlag);

	/**
	 * Unlike copyImportedBom, it has no parent part number or change and no reference designator
	 * or rank. It takes transformationId between bomLineId and notes, and its ucf values run
	 * strings, numbers, dates, flags.
	 */
	public void processTransformations(String parentItemId, String parentManufacturingBomChange,
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag,
			String expFlag, String spoolFlag, String itemNotes, String effectivityType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String bomNumber, String parentBomNumber, String bomComponentId,
			String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11,
			String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3,
			Number ucfMbomNumber4, Number ucfMbomNumber5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String workLocation, String bomId,
			String bomLineId, String transformationId, String notes, String uom);

	/**
	 * Same as the overload above, with qtyUomOverrideFlag appended after uom.
	 */
	public void processTransformations(String parentItemId, String parentManufacturingBomChange,
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag,
			String expFlag, String spoolFlag, String itemNotes, String effectivityType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String bomNumber, String parentBomNumber, String bomComponentId,
			String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11,
			String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3,
			Number ucfMbomNumber4, Number ucfMbomNumber5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String workLocation, String bomId,
			String bomLineId, String transformationId, String notes, String uom, String qtyUomOverrideFlag);

	/**
	 * Same as the qtyUomOverrideFlag overload, with altGroup appended.
	 */
	public void processTransformations(String parentItemId, String parentManufacturingBomChange,
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag,
			String expFlag, String spoolFlag, String itemNotes, String effectivityType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String bomNumber, String parentBomNumber, String bomComponentId,
			String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11,
			String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3,
			Number ucfMbomNumber4, Number ucfMbomNumber5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String workLocation, String bomId,
			String bomLineId, String transformationId, String notes, String uom, String qtyUomOverrideFlag,
			String altGroup);

	/**
	 * bomId and oldBomId are both Strings in adjacent slots, followed by bomType, bomStatus and
	 * program.
	 */
	public void resetBOMLinks(String itemId, String locationId, String bomSubtype, String bomId,
			String oldBomId, String bomType, String bomStatus, String program);

	/**
	 * Takes only the plan key: the id, then version, revision and alteration as Numbers.
	 */
	public void resetBomLineCompsForNewEffectivity(String planId, Number planVersion,
			Number planRevision, Number planAlteration);

	/**
	 * Returns a raw List. Here planUpdtNumber comes before planVersion, while
	 * selectMBOMToolsForTab puts it after planRevision. operUpdtNo is a String here but a Number
	 * there. whereClause is passed as a String among the key fields.
	 */
	public List selectMBOMPartsForTab(String planId, Number planUpdtNumber, Number planVersion,
			Number planRevision, Number planAlteration, String operationNumber, String partNumber,
			String partChange, String itemType, String itemSubType, String program, String bomChange,
			String bomNumber, String whereClause, String bomId, String operKey, String operUpdtNo,
			String callFrom, String bomLineId, String bomCompId);

	/**
	 * Returns a raw List. The plan Numbers run version, revision, planUpdtNumber, alterations, and
	 * operUpdtNo is a Number, so it can't be copied unchanged from the parts selection.
	 */
	public List selectMBOMToolsForTab(String planId, Number planVersion, Number planRevision,
			Number planUpdtNumber, Number planAlterations, String bomId, String bomChange,
			String whereClause, String operNo, String operKey, Number operUpdtNo, String calledFrom,
			String bomLineId, String bomComponentToolId);

	/**
	 * Returns List<Map<String, Object>>, the only typed list result here, unlike the raw Lists of
	 * the two tab selections.
	 */
	public List<Map<String, Object>> selectMbomRev(String partNo, String partChg, String bomSubtype,
			String locationId, String whereClause, String program);

	/**
	 * The new ids come first (bomId, itemId) and the prior ids after (priorBOMId, priorItemId).
	 */
	public void updateAllPlanBuildItemForBOMUpgrade(String bomId, String itemId, String priorBOMId,
			String priorItemId);

	/**
	 * Takes notes, transformationId, transformationStatus, whereas updateTransformation takes
	 * transformationId, transformationStatus, notes. All three are Strings, so mixing up the two
	 * orders compiles and puts values in the wrong slots.
	 */
	public void updateAlternatesTransformation(String notes, String transformationId,
			String transformationStatus);

	/**
	 * Every argument is a String. Nine describe the old BOM and part, then come newPartNumber and
	 * newPartChange, and oldBomProgram comes last rather than with the other old fields.
	 */
	public void updateBOMBuildPart(String oldBomId, String oldBomRevision, String oldBomNumber,
			String oldBomStatus, String oldBomType, String oldBomLocationId, String oldBomSubtype,
			String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange,
			String oldBomProgram);

	/**
	 * Compared with copyImportedBom, it omits the part number and change, the phantom kit flag,
	 * bomId, bomLineId, the reference designator, notes and uom, and it ends at workLocation. The
	 * ucf values run strings, numbers, dates, flags.
	 */
	public void updateComponent(String parentItemId, String parentManufacturingBomChange,
			String manufacturingBomChange, String itemId, Number quantity, String findNumber,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String itemNotes,
			String effectivityType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
			String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
			String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
			String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2,
			Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String workLocation);

	/**
	 * Plan version, revision and alteration are Numbers. priorBomId comes before bomId, and
	 * explicitLinkFlag is a String.
	 */
	public void updatePlanBuildItemForBOMUpgrade(String itemId, String planId, Number planVer,
			Number planRev, Number planAlt, String planStatus, String priorBomId, String bomId,
			String bomNumber, String bomRev, String explicitLinkFlag);

	/**
	 * Same as the overload above, plus locationId, program, bomSubtype and itemInformationMap, a
	 * Map<String, Object>.
	 */
	public void updatePlanBuildItemForBOMUpgrade(String itemId, String planId, Number planVer,
			Number planRev, Number planAlt, String planStatus, String priorBomId, String bomId,
			String bomNumber, String bomRev, String explicitLinkFlag, String locationId, String program,
			String bomSubtype, Map<String, Object> itemInformationMap);

	/**
	 * Unlike the other long overload, this one has no engineeringDocumentId or chgAuthType, so
	 * comments is the fourth argument. After obsoleteFlag it adds phantomKit, bomId, bomSubType,
	 * calledFrom, workFlow, source, commodityJurisdiction, commodityClassification and
	 * associateChange.
	 */
	public void updateRevision(String partNumber, String partChange, String manufacturingBomChange,
			String comments, String positionFlag, String bomNumber, String bomType, String project,
			String program, String workLocation, String plgGroup, String engGroup, Date mbomRevDate,
			String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4,
			String ucfMbomRevVch5, String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8,
			String ucfMbomRevVch9, String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12,
			String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15,
			String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553,
			String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1,
			Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4, Number ucfMbomRevNum5,
			Date ucfMbomRevDate1, Date ucfMbomRevDate2, Date ucfMbomRevDate3, Date ucfMbomRevDate4,
			Date ucfMbomRevDate5, String ucfMbomRevFlag1, String ucfMbomRevFlag2, String ucfMbomRevFlag3,
			String ucfMbomRevFlag4, String ucfMbomRevFlag5, String obsoleteFlag, String phantomKit,
			String bomId, String bomSubType, String calledFrom, String workFlow, String source,
			String commodityJurisdiction, String commodityClassification, String associateChange);

	/**
	 * Takes the same five parameters as insertRevision, with engineeringDocumentId fourth and
	 * comments fifth, whereas the first long overload puts comments fourth.
	 */
	public void updateRevision(String partNumber, String partChange, String manufacturingBomChange,
			String engineeringDocumentId, String comments);

	/**
	 * Keeps engineeringDocumentId fourth, adds chgAuthType just before mbomRevDate, and ends at
	 * obsoleteFlag.
	 */
	public void updateRevision(String partNumber, String partChange, String manufacturingBomChange,
			String engineeringDocumentId, String comments, String positionFlag, String bomNumber,
			String bomType, String project, String program, String workLocation, String plgGroup,
			String engGroup, String chgAuthType, Date mbomRevDate, String ucfMbomRevVch1,
			String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4, String ucfMbomRevVch5,
			String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9,
			String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12, String ucfMbomRevVch13,
			String ucfMbomRevVch14, String ucfMbomRevVch15, String ucfMbomRevVch2551,
			String ucfMbomRevVch2552, String ucfMbomRevVch2553, String ucfMbomRevVch40001,
			String ucfMbomRevVch40002, Number ucfMbomRevNum1, Number ucfMbomRevNum2, Number ucfMbomRevNum3,
			Number ucfMbomRevNum4, Number ucfMbomRevNum5, Date ucfMbomRevDate1, Date ucfMbomRevDate2,
			Date ucfMbomRevDate3, Date ucfMbomRevDate4, Date ucfMbomRevDate5, String ucfMbomRevFlag1,
			String ucfMbomRevFlag2, String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5,
			String obsoleteFlag);

	/**
	 * Takes transformationId, transformationStatus, notes; the overload below adds calledFrom.
	 */
	public void updateTransformation(String transformationId, String transformationStatus,
			String notes);

	/**
	 * Same as the overload above, with calledFrom appended.
	 */
	public void updateTransformation(String transformationId, String transformationStatus,
			String notes, String calledFrom);
}
