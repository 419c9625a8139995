/*
 * Declares the operations a plan service must provide for parts and their plan revisions, and
 * almost none of it has a body: the only executable code is the copyPlan chain. In that chain
 * eight default overloads each fill the parameters they lack with null or one of the two constants
 * and call the next wider overload, so control walks step by step down to the single abstract
 * copyPlan, which receives 43 arguments. PART is written into both item-type slots where the chain
 * switches from part types to item types, and N becomes explicitBomLink where the chain drops the
 * change-authorization values. Every other method is abstract, so its behaviour, including how it
 * treats null arguments, is decided by the implementing class. Results come back as return values,
 * as nothing, or through OutputParameter arguments the caller supplies.
 */
package com.alvotor.solumina.sfpl.application;

import com.alvotor.common.OutputParameter;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Plan operations for parts: side-note lookups, plan insert and update, copy, revision and version
 * start, delete, propagation, text objects, BOM links and comparison. Most operations come as
 * overloads that differ only by trailing or reordered parameters, so the argument order must be
 * matched to the exact signature being called.
 */
public interface IPlan {
    /**
     * Item type passed by the part-type copyPlan overload, so a part type is always sent on as an
     * item subtype under this item type.
     */
    String PART = "PART";
    /**
     * Value the copyPlan overload with documentType and workFlow passes as explicitBomLink, so
     * every copy reaching the full signature by that route gets this flag rather than null.
     */
    String N = "N";

    /**
     * Shortest side-note lookup, keyed only by part number and plan version.
     */
    Map getPlanSideNoteInformation(String partNumber, Number planVersion);

    /**
     * Adds planRevision, planAlterations and sequence to the two-argument lookup. The four Number
     * parameters after partNumber are not told apart by type, so passing revision and alterations
     * in swapped order compiles and reaches the implementation unnoticed. The raw Map return also
     * leaves key and value types to a cast at the caller.
     */
    Map getPlanSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence);

    /**
     * Same eight parameters, in the same order and with the same types, as the
     * getPartSideNoteInformation overload that ends in planType, so only the method name picks
     * tool rather than part side notes for identical arguments. sequence and sequence1 are
     * adjacent Numbers, so their order is checked by nothing but the caller.
     */
    Map getToolSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType);

    /**
     * Adds planTitle after planType. Its nine parameters line up one for one with the part
     * side-note overload that ends in planTitle, so a call can be moved between tool and part
     * lookups by changing only the method name.
     */
    Map getToolSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType, String planTitle);

    /**
     * Shortest part side-note lookup, with seven parameters and no planType. It carries two
     * sequence numbers where the five-argument plan side-note lookup carries one, and program as
     * the trailing String; planType and then planTitle are appended by the two wider overloads,
     * giving eight and nine parameters.
     */
    Map getPartSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program);

    /**
     * Takes the part number, the version triple and program, with none of the sequence values the
     * side-note lookups around it need. The raw List return gives callers no element type, so each
     * element must be cast before it is used.
     */
    List selectPlanningScope(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String program);

    /**
     * Adds planType after program. It is identical in order and types to the eight-parameter
     * getToolSideNoteInformation, so a call meant for tool side notes compiles just as well
     * against this name and the compiler cannot flag the mix-up.
     */
    Map getPartSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType);

    /**
     * Widest part side-note lookup at nine parameters. Because program, planType and planTitle are
     * all Strings, leaving out planType while keeping planTitle still compiles, but then resolves
     * to the eight-parameter overload with the title sitting in the planType slot.
     */
    Map getPartSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType, String planTitle);

    /**
     * The String result is the only output. partSubtype sits between partNumber and the version
     * triple, and planNumber follows the triple; skipNumber and pageNumber are adjacent Numbers,
     * so the compiler cannot catch them being swapped, and flowSensitiveMultiple closes the list
     * as a String.
     */
    String replacePlanHypertextTags(String partNumber, String partSubtype, Number planVersion, Number planRevision, Number planAlterations, String planNumber, Number skipNumber, Number pageNumber, String flowSensitiveMultiple);

    /**
     * Keyed only by partNumber and the version triple, and answers with a String, whereas
     * generatePlanImages takes a much wider key, returns nothing and hands its results back
     * through two OutputParameter arguments.
     */
    String generatePlanImage(String partNumber, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Extends the generatePlanImage key with sequenceAlterations and item, both Strings.
     * sequenceAlterations is a String even though planAlterations in the same list is a Number, so
     * the two values cannot be passed in each other's slot.
     */
    String applyPlanImageTransformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String sequenceAlterations, String item);

    /**
     * Returns nothing; its last two parameters, fileNumber and fileSizeOut, are OutputParameter
     * objects the caller supplies to receive results. fileCreateDateTime is typed as a Number
     * rather than a Date, and id and rfid are Numbers too, so those three can be transposed
     * without a compile error.
     */
    void generatePlanImages(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String blockNumber, Number fileCreateDateTime, Number id, Number rfid, String pdfUrl, String selectedImageType, OutputParameter fileNumber, OutputParameter fileSizeOut);


    /**
     * The only insertPlan that opens with itemNumber and variantCode, and the only one with no
     * Date parameter: changeDateTime and dateTimeAdded travel as Strings, savedQuantity is a
     * String while mass and disWeight are Numbers, and changeInDesignFlag is a Number. With 33
     * parameters it is the shortest insertPlan; the eight insertPlan overloads take 33, 68, 69,
     * 70, 72, 77, 78 and 85 parameters, so argument count alone selects one, and a call with, say,
     * 76 arguments matches none and fails to compile.
     */
    void insertPlan(String itemNumber, String variantCode, String itemChange, String languageCode, String changeStatus, String itemChgStType, Number disVersionNumber, Number disRevNumber, Number planAltSequenceNumber, String planNumber, Number changeInDesignFlag,
                    String subtypePartNumber, String partRevisionUserValueGroup, String cageCode, String revisionStatus, String correctionLevel, String partRevisionGroup, String imdgRevision,
                    String changedBy, String changeDateTime, String checkedOutFlag, String owningSite, String revisableFlag, String savedQuantity, String savedUnitOfMeasure, String systemDefined, Number mass,
                    Number disWeight, Number prjGrsCbo, String dateTimeAdded,
                    String stockingPolicy, String itemStatus, String productName);

    /**
     * This overload puts gemDefaultFlag right after gemCodeFlag; the overloads on 54 and 148 put
     * it after gemCraftAcceptance. All are Strings, so a swapped argument still compiles.
     */
    void insertPlan(String planNumber, String planType, String planTitle, String deptId, String chgId, String creator, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptName, String deptDesc, String auditedBy, String planId,
                    String operationMacroProcess, String partDesc, String partType, String partChange, String baseRevision, String wSite, String stepMacroProcess, String makeBuy, String manufacturingBillOfMaterialsExistsFlag, String gemCodeFlag, String gemDefaultFlag, Number gemBatchQty,
                    Number gemCertifiedEngineer, Number gemCraftAcceptance, String gemOneOfAKindFlag, String mpModificationDate, String mpCreatedBy, String mpCreationDate, String mpLastModifiedBy, String mpTitle, String cottDuplicate,
                    String cottStencilSolder, String cottConsumableCoating, String cottExcessivePrecision, String cottComplexAssembly, String cottEntryAction, String cottCopyAction, String plannedOper, String plannedLinecount, String plannedStep, String developed, String manufacturingEngineer,
                    String developedDate, Number gemLastIdentifier, Number gemSupplierSignature, Number sequenceNumber, Number lineCount, Number stepCount, String verified, String verifiedDate, String approved, String approvedDate, String planGroupId,
                    Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate,
                    Date refreshPlanInfoDate, Date planTextDate, String planCheckedoutBy, String assignedToMfg, String itemStatus, String productName, String partTypeStatus);

    /**
     * Unlike 46, verified comes before gemLastIdentifier here and engineeringDrawing is added
     * after planGroupId. Calls written for 46 will not line up with this order.
     */
    void insertPlan(String planNumber, String planType, String planTitle, String deptId, String chgId, String creator, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptName, String deptDesc, String auditedBy, String planId,
                    String operationMacroProcess, String partDesc, String partType, String partChange, String baseRevision, String wSite, String stepMacroProcess, String makeBuy, String manufacturingBillOfMaterialsExistsFlag, String gemCodeFlag, Number gemBatchQty,
                    Number gemCertifiedEngineer, Number gemCraftAcceptance, String gemDefaultFlag, String gemOneOfAKindFlag, String mpModificationDate, String mpCreatedBy, String mpCreationDate, String mpLastModifiedBy, String mpTitle, String cottDuplicate,
                    String cottStencilSolder, String cottConsumableCoating, String cottExcessivePrecision, String cottComplexAssembly, String cottEntryAction, String cottCopyAction, String plannedOper, String plannedLinecount, String plannedStep, String developed, String manufacturingEngineer,
                    String developedDate, String verified, Number gemLastIdentifier, Number gemSupplierSignature, Number sequenceNumber, Number lineCount, Number stepCount, String verifiedDate, String approved, String approvedDate, String planGroupId, String engineeringDrawing,
                    Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate,
                    Date refreshPlanInfoDate, Date planTextDate, String planCheckedoutBy, String assignedToMfg, String itemStatus, String productName, String partTypeStatus);

    /**
     * The overloads on 62, 71 and 80 differ only by extra trailing String parameters, each a
     * superset of the one before.
     */
    void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                    String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                    Number planVersionNum, Number revisionNumber, Number singleUnit,
                    String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active,
                    Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                    String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                    Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                    String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode);

    /**
     * Widens the 72-parameter partNumber-first insertPlan with programNumber,
     * manufacturedAtSupplier, gdtVerified, cowLibrary and sentKit after companyCode, giving 77
     * parameters. Since these are all Strings, a call that supplies only four of them has 76
     * arguments, matches no overload and fails to compile rather than shifting values into the
     * wrong slots.
     */
    void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                    String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                    Number planVersionNum, Number revisionNumber, Number singleUnit,
                    String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active,
                    Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                    String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                    Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                    String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit);

    /**
     * Adds planTextFilteredFlag as the 78th and last parameter. Otherwise the list is identical to
     * the 77-parameter overload, so the two differ only in whether that flag is supplied.
     */
    void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                    String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                    Number planVersionNum, Number revisionNumber, Number singleUnit,
                    String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active,
                    Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                    String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                    Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                    String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag);

    /**
     * This overload and the one on 128 omit manufacturingFacilities, activeItemStatus and active,
     * which the 62 to 80 overloads take after intExpVersionUserValues.
     */
    void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                    String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                    Number planVersionNum, Number revisionNumber, Number singleUnit,
                    String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues,
                    Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                    String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                    Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                    String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag, String planTitle2, String planMaxRevisionNumber, String policyMaticsSpec, String originalPlatformConfig, String hazmatType, String stickyNumber, String cartSection,
                    Number sequenceNumber, String bomText, String attachedOptions);

    /**
     * Same parameters as the insertPlan overload on 62, but returns a map of key information
     * instead of void.
     */
    Map insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                                   String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                                   Number planVersionNum, Number revisionNumber, Number singleUnit,
                                   String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active,
                                   Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                                   String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                                   Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                                   String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode);


    /**
     * Mirrors the 77-parameter insertPlan, ending in programNumber, manufacturedAtSupplier,
     * gdtVerified, cowLibrary and sentKit. It keeps the raw Map return of the 72-parameter form,
     * so callers still cast the values they read out of it.
     */
    Map insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                                   String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                                   Number planVersionNum, Number revisionNumber, Number singleUnit,
                                   String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active,
                                   Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                                   String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                                   Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                                   String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit);


    /**
     * Adds planTextFilteredFlag after sentKit, matching the 78-parameter insertPlan parameter for
     * parameter. Of the insertPlanAndReturnKeyInfo overloads it is the widest with a raw Map
     * return; the wider ones, at 86, 88 and 89 parameters, are typed Map of String to Object.
     */
    Map insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                                   String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                                   Number planVersionNum, Number revisionNumber, Number singleUnit,
                                   String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active,
                                   Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                                   String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                                   Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                                   String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag);

    /**
     * Unlike the raw-Map overloads above it, this one and the one on 138 are typed as Map of
     * String to Object.
     */
    Map<String, Object> insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                                                   String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                                                   Number planVersionNum, Number revisionNumber, Number singleUnit,
                                                   String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues,
                                                   Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                                                   String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                                                   Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                                                   String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag, String planTitle2, String planMaxRevisionNumber, String policyMaticsSpec, String originalPlatformConfig, String hazmatType, String stickyNumber, String cartSection,
                                                   Number sequenceNumber, String bomText, String attachedOptions, String replacedOption);

    /**
     * Adds styleName and replacedPart after replacedOption, for 88 parameters. The 89-parameter
     * overload that follows is not this list plus serialFlag: its leading slots run partNumber,
     * partChange, planType, itemType, itemSubtype, program, planNumber, planTitle, so arguments
     * ordered for this overload land in different slots there.
     */
    Map<String, Object> insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber,
                                                   String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate,
                                                   Number planVersionNum, Number revisionNumber, Number singleUnit,
                                                   String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues,
                                                   Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature,
                                                   String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection,
                                                   Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate,
                                                   String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag, String planTitle2, String planMaxRevisionNumber, String policyMaticsSpec, String originalPlatformConfig, String hazmatType, String stickyNumber, String cartSection,
                                                   Number sequenceNumber, String bomText, String attachedOptions, String replacedOption, String styleName, String replacedPart);

    /**
     * Same as the overload above, with one more flag at the end (the serial flag of the plan).
     */
    Map<String, Object> insertPlanAndReturnKeyInfo(String partNumber, String partChange, String planType, String itemType, String itemSubtype, String program, String planNumber, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String unused12, Number unused13,
                                                   String unused14, String unused15, String unused16, String unused17, String unused18, String unused19, String unused20, String changeDocumentType, String changeDocumentId, String unused23, String unused24, String unused25, String unused26, String unused27, String unused28,
                                                   Number unused29, Number unused30, Number unused31,
                                                   String unused32, String unused33, String unused34, String unused35, String unused36, String unused37, String unused38, String unused39, String unused40, String unused41, String unused42, String unused43, String unused44, String unused45, String unused46, String unused47, String unused48,
                                                   Number unused49, Number unused50, Number unused51, Number unused52, Number unused53,
                                                   String unused54, String unused55, String unused56, String unused57, String unused58,
                                                   Date unused59, Date unused60, Date unused61, Date unused62, Date unused63,
                                                   String unused64, String unused65, String unused66, String unused67, String unused68, String unused69, String unused70, String displaySequence, String documentType, String unused73, String unused74, String workFlow, String unused76, String unused77, String unused78, String unused79, String unused80, String unused81, String unused82,
                                                   Number unused83, String unused84, String unused85, String unused86, String unused87, String lotFlag,
                                                   String serialFlag);

    /**
     * Same order as the overload on 54, with printPlanOptions added at the end.
     */
    void insertPlan(String planNumber, String planType, String planTitle, String deptId, String chgId, String creator, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptName, String deptDesc, String auditedBy, String planId,
                    String operationMacroProcess, String partDesc, String partType, String partChange, String baseRevision, String wSite, String stepMacroProcess, String makeBuy, String manufacturingBillOfMaterialsExistsFlag, String gemCodeFlag, Number gemBatchQty,
                    Number gemCertifiedEngineer, Number gemCraftAcceptance, String gemDefaultFlag, String gemOneOfAKindFlag, String mpModificationDate, String mpCreatedBy, String mpCreationDate, String mpLastModifiedBy, String mpTitle, String cottDuplicate,
                    String cottStencilSolder, String cottConsumableCoating, String cottExcessivePrecision, String cottComplexAssembly, String cottEntryAction, String cottCopyAction, String plannedOper, String plannedLinecount, String plannedStep, String developed, String manufacturingEngineer,
                    String developedDate, String verified, Number gemLastIdentifier, Number gemSupplierSignature, Number sequenceNumber, Number lineCount, Number stepCount, String verifiedDate, String approved, String approvedDate, String planGroupId, String engineeringDrawing,
                    Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate,
                    Date refreshPlanInfoDate, Date planTextDate, String planCheckedoutBy, String assignedToMfg, String itemStatus, String productName, String partTypeStatus, String printPlanOptions);

    /**
     * Entry point without a BOM change value; passes null for manufacturingBillOfMaterialsChange
     * and forwards to the next overload.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartType, String sourcePartChange, String sourceProgram, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations,
                            String destinationPartNumber, String destinationPartType, String destinationPartChange, String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion,
                            Number destinationPlanRevision, Number destinationPlanAlterations, String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber,
                            String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String copyComponentPartsFlag) {
        // Supplies null as manufacturingBillOfMaterialsChange. Traced through the whole chain, a
        // call entering here reaches the abstract copyPlan with sourcePlanNumber, planNumber,
        // fromPlanType, bomNumber, documentType, workFlow, calledFrom, bomId, the ppv values, the
        // commodity values and planId all null, both item types set to PART and explicitBomLink
        // set to N; planningGroup and manufacturingIndexNumber are dropped by the next overload
        // and never arrive.
        return copyPlan(sourcePartNumber, sourcePartType, sourcePartChange, sourceProgram, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
                destinationPartNumber, destinationPartType, destinationPartChange, destinationProgram, destinationPlannedWorkLocation, destinationPlanVersion,
                destinationPlanRevision, destinationPlanAlterations, planTitle, planType, copyFrom, project, plannedCustomerId, engineeringPartNumber,
                engineeringPartChange, engineeringGroup, planningGroup, model, manufacturingIndexNumber, copyComponentPartsFlag, null);
    }

    /**
     * Passes null for sourcePlanNumber and for chgAuthType, chgAuthNumber, chgAuthNotes and
     * planNumber. The source and destination part types still travel in the part-type slots here.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartType, String sourcePartChange, String sourceProgram, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations,
                            String destinationPartNumber, String destinationPartType, String destinationPartChange, String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion,
                            Number destinationPlanRevision, Number destinationPlanAlterations, String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber,
                            String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String copyComponentPartsFlag,
                            String manufacturingBillOfMaterialsChange) {
        // planningGroup and manufacturingIndexNumber are not passed on
        return copyPlan(sourcePartNumber, sourcePartType, sourcePartChange, null, sourceProgram, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
                destinationPartNumber, destinationPartType, destinationPartChange, destinationProgram, destinationPlannedWorkLocation, destinationPlanVersion,
                destinationPlanRevision, destinationPlanAlterations, planTitle, planType, copyFrom, project, plannedCustomerId, engineeringPartNumber,
                engineeringPartChange, engineeringGroup, model, copyComponentPartsFlag, manufacturingBillOfMaterialsChange, null, null, null, null);
    }

    /**
     * Passes null for fromPlanType.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartType, String sourcePartChange, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion, Number sourcePlanRevision,
                            Number sourcePlanAlterations, String destinationPartNumber, String destinationPartType, String destinationPartChange, String destinationProgram, String destinationPlannedWorkLocation,
                            Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String planTitle, String planType, String copyFrom, String project, String plannedCustomerId,
                            String engineeringPartNumber, String engineeringPartChange, String engineeringGroup, String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange,
                            String chgAuthType, String chgAuthNumber, String chgAuthNotes, String planNumber) {
        // fromPlanType becomes null here. chgAuthType, chgAuthNumber and chgAuthNotes taken by
        // this overload travel only as far as the overload with documentType and workFlow, which
        // leaves them out of its forwarding call, so they never reach the abstract copyPlan;
        // planNumber, by contrast, does arrive there.
        return copyPlan(sourcePartNumber, sourcePartType, sourcePartChange, sourcePlanNumber, sourceProgram, sourcePlanVersion, sourcePlanRevision,
                sourcePlanAlterations, destinationPartNumber, destinationPartType, destinationPartChange, destinationProgram, destinationPlannedWorkLocation,
                destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, planTitle, planType, copyFrom, project, plannedCustomerId,
                engineeringPartNumber, engineeringPartChange, engineeringGroup, model, copyComponentPartsFlag, manufacturingBillOfMaterialsChange,
                chgAuthType, chgAuthNumber, chgAuthNotes, planNumber, null);
    }

    /**
     * Switches to the item-type form. Argument order changes here: part change now comes before
     * the item type, and part number, change, type and subtype are regrouped for both source and
     * destination.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartType, String sourcePartChange, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion, Number sourcePlanRevision,
                            Number sourcePlanAlterations, String destinationPartNumber, String destinationPartType, String destinationPartChange, String destinationProgram, String destinationPlannedWorkLocation,
                            Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String planTitle, String planType, String copyFrom, String project, String plannedCustomerId,
                            String engineeringPartNumber, String engineeringPartChange, String engineeringGroup, String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange,
                            String chgAuthType, String chgAuthNumber, String chgAuthNotes, String planNumber, String fromPlanType) {
        // part types are passed on as item subtypes of item type PART
        return copyPlan(sourcePartNumber, sourcePartChange, PART, sourcePartType, sourcePlanNumber, sourceProgram, sourcePlanVersion, sourcePlanRevision,
                sourcePlanAlterations, destinationPartNumber, destinationPartChange, PART, destinationPartType, destinationProgram, destinationPlannedWorkLocation,
                destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, planTitle, planType, copyFrom, project, plannedCustomerId,
                engineeringPartNumber, engineeringPartChange, engineeringGroup, model, copyComponentPartsFlag, manufacturingBillOfMaterialsChange,
                chgAuthType, chgAuthNumber, chgAuthNotes, planNumber, fromPlanType);
    }

    /**
     * Passes null for bomNumber.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartChange, String sourceItemType, String sourceItemSubtype, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion,
                            Number sourcePlanRevision, Number sourcePlanAlterations, String destinationPartNumber, String destinationPartChange, String destinationItemType, String destinationItemSubtype,
                            String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                            String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber, String engineeringPartChange, String engineeringGroup,
                            String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
                            String planNumber, String fromPlanType) {
        // bomNumber becomes null. This is the first overload in the chain that takes item types
        // rather than part types, so callers who need an item type other than PART must enter here
        // or further down, because the overload above writes PART into both item-type slots.
        return copyPlan(sourcePartNumber, sourcePartChange, sourceItemType, sourceItemSubtype, sourcePlanNumber, sourceProgram, sourcePlanVersion,
                sourcePlanRevision, sourcePlanAlterations, destinationPartNumber, destinationPartChange, destinationItemType, destinationItemSubtype,
                destinationProgram, destinationPlannedWorkLocation, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                planTitle, planType, copyFrom, project, plannedCustomerId, engineeringPartNumber, engineeringPartChange, engineeringGroup,
                model, copyComponentPartsFlag, manufacturingBillOfMaterialsChange, chgAuthType, chgAuthNumber, chgAuthNotes,
                planNumber, fromPlanType, null);
    }

    /**
     * Passes null for documentType and workFlow.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartChange, String sourceItemType, String sourceItemSubtype, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion,
                            Number sourcePlanRevision, Number sourcePlanAlterations, String destinationPartNumber, String destinationPartChange, String destinationItemType, String destinationItemSubtype,
                            String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                            String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber, String engineeringPartChange, String engineeringGroup,
                            String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
                            String planNumber, String fromPlanType, String bomNumber) {
        // documentType and workFlow become null. Any change-authorization values passed through
        // this overload are then lost at the next step, since the overload it calls forwards
        // planNumber right after manufacturingBillOfMaterialsChange and never passes chgAuthType,
        // chgAuthNumber or chgAuthNotes on.
        return copyPlan(sourcePartNumber, sourcePartChange, sourceItemType, sourceItemSubtype, sourcePlanNumber, sourceProgram, sourcePlanVersion,
                sourcePlanRevision, sourcePlanAlterations, destinationPartNumber, destinationPartChange, destinationItemType, destinationItemSubtype,
                destinationProgram, destinationPlannedWorkLocation, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                planTitle, planType, copyFrom, project, plannedCustomerId, engineeringPartNumber, engineeringPartChange, engineeringGroup,
                model, copyComponentPartsFlag, manufacturingBillOfMaterialsChange, chgAuthType, chgAuthNumber, chgAuthNotes,
                planNumber, fromPlanType, bomNumber, null, null);
    }

    /**
     * Also passes null for calledFrom, bomId, ppvRequiredFlag, ppvType, ppvQuantity,
     * commodityJurisdiction and commodityClassification. Of these new trailing values, only
     * explicitBomLink is given a non-null value, N.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartChange, String sourceItemType, String sourceItemSubtype, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion,
                            Number sourcePlanRevision, Number sourcePlanAlterations, String destinationPartNumber, String destinationPartChange, String destinationItemType, String destinationItemSubtype,
                            String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                            String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber, String engineeringPartChange, String engineeringGroup,
                            String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
                            String planNumber, String fromPlanType, String bomNumber, String documentType, String workFlow) {
        // the change authorization values are not passed on; the BOM link is not explicit
        return copyPlan(sourcePartNumber, sourcePartChange, sourceItemType, sourceItemSubtype, sourcePlanNumber, sourceProgram, sourcePlanVersion,
                sourcePlanRevision, sourcePlanAlterations, destinationPartNumber, destinationPartChange, destinationItemType, destinationItemSubtype,
                destinationProgram, destinationPlannedWorkLocation, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                planTitle, planType, copyFrom, project, plannedCustomerId, engineeringPartNumber, engineeringPartChange, engineeringGroup,
                model, copyComponentPartsFlag, manufacturingBillOfMaterialsChange, planNumber, fromPlanType, bomNumber, documentType, workFlow,
                null, null, N, null, null, null, null, null);
    }

    /**
     * Passes null for planId. This is the last step before the one abstract copyPlan.
     */
    default String copyPlan(String sourcePartNumber, String sourcePartChange, String sourceItemType, String sourceItemSubtype, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion,
                            Number sourcePlanRevision, Number sourcePlanAlterations, String destinationPartNumber, String destinationPartChange, String destinationItemType, String destinationItemSubtype,
                            String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                            String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber, String engineeringPartChange, String engineeringGroup,
                            String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange, String planNumber, String fromPlanType, String bomNumber,
                            String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, Number ppvQuantity,
                            String commodityJurisdiction, String commodityClassification) {
        // planId becomes null, so a copy started from any default overload reaches the abstract
        // method without one. This is the first overload whose callers choose calledFrom, bomId,
        // explicitBomLink, the ppv values and the commodity values themselves; every route
        // entering above it gets N for explicitBomLink and null for the rest.
        return copyPlan(sourcePartNumber, sourcePartChange, sourceItemType, sourceItemSubtype, sourcePlanNumber, sourceProgram, sourcePlanVersion,
                sourcePlanRevision, sourcePlanAlterations, destinationPartNumber, destinationPartChange, destinationItemType, destinationItemSubtype,
                destinationProgram, destinationPlannedWorkLocation, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                planTitle, planType, copyFrom, project, plannedCustomerId, engineeringPartNumber, engineeringPartChange, engineeringGroup,
                model, copyComponentPartsFlag, manufacturingBillOfMaterialsChange, planNumber, fromPlanType, bomNumber,
                documentType, workFlow, calledFrom, bomId, explicitBomLink, ppvRequiredFlag, ppvType, ppvQuantity,
                commodityJurisdiction, commodityClassification, null);
    }

    /**
     * The only copyPlan without a default body; every other copyPlan overload ends up calling this
     * one. Changing its parameter list means updating the forwarding call in the overload on 246.
     */
    String copyPlan(String sourcePartNumber, String sourcePartChange, String sourceItemType, String sourceItemSubtype, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion,
                    Number sourcePlanRevision, Number sourcePlanAlterations, String destinationPartNumber, String destinationPartChange, String destinationItemType, String destinationItemSubtype,
                    String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                    String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber, String engineeringPartChange, String engineeringGroup,
                    String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange, String planNumber, String fromPlanType, String bomNumber,
                    String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, Number ppvQuantity,
                    String commodityJurisdiction, String commodityClassification, String planId);


    /**
     * Answers with a primitive boolean from editMode, queueType, planId and the version triple.
     * editMode and queueType are both Strings at the front, and planId is a third, so the order of
     * those three is not type-checked.
     */
    boolean doesEditModeStatusExists(String editMode, String queueType, String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Takes only a task type and an ending-task flag, with no plan key among the inputs, and
     * returns a String.
     */
    String selectLastQueue(String taskType, String endingTaskFlag);

    /**
     * fromTaskId and toTaskId are adjacent Strings, so reversing them compiles; queueType is the
     * only other input and nothing is returned.
     */
    void generatePlanTask(String fromTaskId, String toTaskId, String queueType);

    /**
     * Returns a String, not a boolean, so callers have to compare the returned text rather than
     * test it as a condition. This overload is keyed by planId plus the version triple.
     */
    String isPlanRevisionComplete(String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Keyed by partNumber instead of planId, and adds sequence and a planCondition String. The
     * alterations value is named planAlterationSequence here but sits in the same slot after
     * planRevision as in the planId form.
     */
    String isPlanRevisionComplete(String partNumber, Number planVersion, Number planRevision, Number planAlterationSequence, Number sequence, String planCondition);

    /**
     * The startPlanRevision overloads report back through offsetOutput, an OutputParameter, rather
     * than a return value.
     */
    void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String planningData, String copyForm);

    /**
     * Adds copyFormProject after copyForm, for nine parameters. As in the other partNumber-first
     * forms, offsetOutput is the third argument, between planVersion and planRevision, so a call
     * written with the two Numbers side by side will not compile.
     */
    void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String planningData, String copyForm, String copyFormProject);

    /**
     * From this overload on, the seventh parameter is objectId, where the overloads on 281 and 283
     * take planningData.
     */
    void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String objectId, String copyForm, String copyFormProject, boolean engineeringDrawingCheck);

    /**
     * planId-first form with 14 parameters: the Number after output is planAlterations and there
     * is no planRevision at all, while in the partNumber-first forms that slot holds planRevision.
     * The boolean silent is tenth, followed by chgAuthType, chgAuthNumber, chgAuthNotes and
     * planNumber.
     */
    void startPlanRevision(String planId, Number planVersion, OutputParameter output, Number planAlterations, String changeDocumentId, String comments, String source, String partChange, String mfgBomChange, boolean silent,
                           String chgAuthType, String chgAuthNumber, String chgAuthNotes, String planNumber);

    /**
     * Extends the ten-parameter partNumber form with chgAuthType, chgAuthNumber, chgAuthNotes,
     * partPlanObjectId and planNumber, for 15 parameters. The five trailing Strings cannot be told
     * apart by type, so their order is held only by the caller.
     */
    void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String objectId, String copyForm, String copyFormProject, boolean engineeringDrawingCheck,
                           String chgAuthType, String chgAuthNumber, String chgAuthNotes, String partPlanObjectId, String planNumber);

    /**
     * planId-first with 17 parameters: after silent come planNumber, bomNumber, partNumber, bomId,
     * explicitBomLink, documentType and workFlow. There are no change-authorization values in this
     * form, and partNumber appears as a trailing input rather than as the leading key.
     */
    void startPlanRevision(String planId, Number planVersion, OutputParameter output, Number planAlterations, String changeDocumentId, String comments, String source, String partChange, String mfgBomChange, boolean silent,
                           String planNumber, String bomNumber, String partNumber, String bomId, String explicitBomLink, String documentType, String workFlow);

    /**
     * Widest planId-first form at 19 parameters. Compared with the 17-parameter form it adds
     * workLocation and program after planNumber, drops documentType and workFlow, and of the three
     * change-authorization values keeps only chgAuthNotes, placed last after associateChange.
     */
    void startPlanRevision(String planId, Number planVersion, OutputParameter output, Number planAlterations, String changeDocumentId, String comments, String source, String partChange, String mfgBomChange, boolean silent,
                           String planNumber, String workLocation, String program, String bomNumber, String partNumber, String bomId, String explicitBomLink, String associateChange, String chgAuthNotes);

    /**
     * Shortest startPlanRevision, seven parameters ending at planningData with no copyForm. Its
     * parameters are the first seven of the eight-parameter form, in the same order, so adding or
     * dropping copyForm switches between the two overloads.
     */
    void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String planningData);

    /**
     * Takes partNumber, planVersion, program and objectId and returns nothing; planVersion is an
     * input only, and no OutputParameter is offered for a result.
     */
    void startPlanVersion(String partNumber, Number planVersion, String program, String objectId);

    /**
     * planId-first form with eight parameters: planNumber, a Number previousVersion and
     * changeDocumentId, then rev, variant, change and tnode as four adjacent Strings whose order
     * is not type-checked.
     */
    void startPlanVersion(String planId, String planNumber, Number previousVersion, String changeDocumentId, String rev, String variant, String change, String tnode);

    /**
     * Puts program before planVersion, the reverse of the four-parameter form, and adds rev at the
     * end. Because one is a String and the other a Number, a call written in the other form's
     * order fails to compile instead of mixing the values up.
     */
    void startPlanVersion(String partNumber, String program, Number planVersion, String objectId, String rev);

    /**
     * oldQueueType and newQueueType sit side by side as Strings after the version triple, so
     * swapping them compiles; notes is the final input, and taskId and planId lead the list.
     */
    void returnToPriorPlanningTask(String taskId, String planId, Number planVersion, Number planRevision, Number planAlterations, String oldQueueType, String newQueueType, String notes);

    /**
     * Declares the checked ParseException, so every caller must catch or declare it. planVersion
     * and planRevision are not adjacent here: model and planTitle sit between them, and planType
     * comes last.
     */
    void updatePlanningTask(String partNumber, String partChange, String program, String planDesign, String checkedOutFlag, String obsoleteFlag, String orderNumber, String planningPart, String disChgStStType,
                            Number planVersion, String model, String planTitle, Number planRevision, String planType) throws ParseException;

    /**
     * Beyond planId and the version triple, planState is the only input, and the method returns
     * nothing.
     */
    void updatePlanState(String planId, Number planVersion, Number planRevision, Number planAlterations, String planState);

    /**
     * Keyed by taskId rather than by a plan; status and fromQueueType are the other two Strings,
     * so a swapped pair still compiles.
     */
    void completePlanWorkFlow(String taskId, String status, String fromQueueType);

    /**
     * In this overload quantity and lotSize come before obsoleteFlag. In the overloads from 321 on
     * they appear in other positions, and leadTime and the dates are added.
     */
    void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber,
                    String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag,
                    Number quantity, Number lotSize,
                    String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType);

    /**
     * 71 parameters. Against the 48-parameter form, quantity and lotSize move from before
     * obsoleteFlag to after the String block, where leadTime joins them, and five Dates follow.
     * chgAuthType closes the String block, while chgAuthNumber and chgAuthNotes come only after
     * the Dates, so the three change-authorization values are split by the Number and Date groups.
     */
    void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber,
                    String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag,
                    String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType,
                    Number quantity, Number lotSize, Number leadTime,
                    Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                    String chgAuthNumber, String chgAuthNotes, String objectId, String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure);

    /**
     * 76 parameters. quantity and lotSize move up right after workDesign; yieldPercent and
     * ppvQuantity join leadTime; planId now leads the tail after the Dates, which adds serialFlag,
     * lotFlag and expirationFlag after unitOfMeasure. The three change-authorization values and
     * objectId are contiguous here, ahead of the Numbers.
     */
    void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber,
                    String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag,
                    String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign,
                    Number quantity, Number lotSize,
                    String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId,
                    Number leadTime, Number yieldPercent, Number ppvQuantity,
                    Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                    String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag);

    /**
     * This overload and those after it place planNumber before planVersion, and
     * engineeringPartChange before statusNumber. The overloads on 316 to 328 use a different order
     * for these same parameters.
     */
    void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber,
                    String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag,
                    Number quantity, Number lotSize,
                    String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId,
                    Number leadTime, Number yieldPercent, Number ppvQuantity,
                    Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                    String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode);

    /**
     * Adds programNumber as the 81st parameter, after companyCode, to the 80-parameter
     * planNumber-first updatePlan. updatePlanCheck has an overload with exactly this list, so the
     * two can be fed the same arguments.
     */
    void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber,
                    String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag,
                    Number quantity, Number lotSize,
                    String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId,
                    Number leadTime, Number yieldPercent, Number ppvQuantity,
                    Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                    String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode, String programNumber);

    /**
     * Widest updatePlan overload.
     */
    void updatePlan(String planId, String partNumber, String itemType, String itemSubtype, String partChange, String planType, String program, Number planVersion, Number planRevision, Number planAlterations, String unused11, String plannedWorkLocation, String planTitle, Number plannedOrderQuantity,
                    String plannedCustomerId, String model, String mfgIndexNo, String planningGroup, String engPartNo, String engPartChg, String engGroup, String project, String maxOrderQuantity, String minOrderQuantity, String initialStores, String finalStores, String mfgBomChange, String unitType, String planNumber, String unused30, String vch1, String vch2, String flag1, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String flag2,
                    Number num1, Number num2,
                    String serialFlag, String lotFlag, String unused45, String unused46, String unused47, String unused48, String unused49, String unused50, String ltaSendFlag, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15,
                    Number num3, Number num4, Number num5,
                    Date date1, Date date2, Date date3, Date date4, Date date5,
                    String flag3, String flag4, String flag5, String vch2551, String vch2552, String vch2553, String vch40001, String vch40002, String unused75, String unused76, String bomNumber, String displaySequence, String unused79, String unused80, String bomId, String unused82, String explicitBomLinkFlag, String orderUom, String unused85, String unused86, String unused87,
                    Number unused88, String unused89, String unused90, String unused91);

    /**
     * Only updatePlanCheck overload that takes offsetOutput; the other updatePlanCheck overloads
     * have no output parameter.
     */
    void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber,
                         String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag,
                         Number quantity, Number lotSize,
                         String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, OutputParameter offsetOutput, String bomNumber);

    /**
     * 70 parameters. It follows the 71-parameter updatePlan up to commodityClassification and then
     * differs: the three change-authorization values stay together after the Dates instead of
     * being split, and there is no unitOfMeasure, so one argument list cannot serve both calls.
     */
    void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber,
                         String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag,
                         String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification,
                         Number quantity, Number lotSize, Number leadTime,
                         Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                         String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId, String itemType, String itemSubtype, String fromPlanType);

    /**
     * 75 parameters. Close to the 76-parameter updatePlan, except that objectId moves from before
     * the Numbers to after the Dates and expirationFlag is absent, so the list ends at lotFlag.
     */
    void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber,
                         String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag,
                         String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign,
                         Number quantity, Number lotSize,
                         String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
                         Number leadTime, Number yieldPercent, Number ppvQuantity,
                         Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                         String objectId, String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag);

    /**
     * Its 80 parameters match the planNumber-first updatePlan in order and type, so the same
     * argument list can be passed to both methods without rearranging.
     */
    void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber,
                         String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag,
                         Number quantity, Number lotSize,
                         String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId,
                         Number leadTime, Number yieldPercent, Number ppvQuantity,
                         Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                         String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode);

    /**
     * Same 81 parameters as the updatePlan overload ending in programNumber; at this width the
     * check and the update still take identical lists.
     */
    void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber,
                         String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag,
                         Number quantity, Number lotSize,
                         String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId,
                         Number leadTime, Number yieldPercent, Number ppvQuantity,
                         Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                         String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode, String programNumber);

    /**
     * Parameter list mirrors the updatePlan overload on 353 exactly.
     */
    void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber,
                         String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus,
                         Number quantity, Number lotSize,
                         String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber,
                         Number leadTime, Number yieldPercent, Number ppvQuantity,
                         Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate,
                         String chgAuthNotes, String objectId, String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode, String programNumber, String styleName, String bomText, String attachedOptions, String replacedPart, String replacedOption, String cartSection,
                         Number batchQuantity, String hazmatType, String customerPartNumber, String routingType);

    /**
     * Keyed by objectId with only planRevision as a Number; no planVersion or planAlterations is
     * taken.
     */
    void planDeleteObjects(String objectId, Number planRevision);

    /**
     * planId plus the version triple; the five-parameter overload adds planNumber at the end and
     * differs in nothing else.
     */
    void planDeleteNoCheck(String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Adds planNumber after planAlterations; with five parameters it is told apart from the
     * four-parameter form by count alone.
     */
    void planDeleteNoCheck(String planId, Number planVersion, Number planRevision, Number planAlterations, String planNumber);

    /**
     * Keyed by engineeringDrawingChange and three Numbers, planVersion, revisionNumber and
     * libraryNumber, rather than by planId; the order of the three Numbers is not checked by the
     * compiler.
     */
    void planDelete(String engineeringDrawingChange, Number planVersion, Number revisionNumber, Number libraryNumber);

    /**
     * Adds planNumber and planTitle, both Strings, after libraryNumber, so those two can be
     * swapped without a compile error.
     */
    void planDelete(String engineeringDrawingChange, Number planVersion, Number revisionNumber, Number libraryNumber, String planNumber, String planTitle);

    /**
     * Adds planSecurityAccessFlag as the final String, making seven parameters.
     */
    void planDelete(String engineeringDrawingChange, Number planVersion, Number revisionNumber, Number libraryNumber, String planNumber, String planTitle, String planSecurityAccessFlag);

    /**
     * Takes a single engineeringDrawingChange String and returns nothing.
     */
    void planDeleteStdoper(String engineeringDrawingChange);

    /**
     * Adds planId. This exact two-String parameter list also belongs to planDeleteStdoperIM, so
     * only the method name separates the two calls.
     */
    void planDeleteStdoper(String engineeringDrawingChange, String planId);

    /**
     * Same two Strings, engineeringDrawingChange then planId, as the two-parameter
     * planDeleteStdoper; calling the wrong name is not caught by types.
     */
    void planDeleteStdoperIM(String engineeringDrawingChange, String planId);

    /**
     * Returns a String from the four Strings the seven-parameter planDelete takes, in the same
     * order, without its three Numbers.
     */
    String getPlanRevStatus(String engineeringDrawingChange, String planNumber, String planTitle, String planSecurityAccessFlag);

    /**
     * Unlike most methods here, planVersion, planRevision and planAlterations are Strings, so
     * Number values must be converted before the call. All nine parameters are Strings, so none of
     * them is told apart by type.
     */
    void planObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String calledFrom);

    /**
     * Adds latestRevisionFlag at the end. The operation and step propagation methods repeat this
     * pairing of a base form and a form with latestRevisionFlag appended.
     */
    void planObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String calledFrom, String latestRevisionFlag);

    /**
     * Inserts operationNumber before calledFrom, so calledFrom becomes the tenth argument rather
     * than the ninth.
     */
    void planOperationObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String calledFrom);

    /**
     * Operation-level form with latestRevisionFlag appended as the eleventh String.
     */
    void planOperationObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String calledFrom, String latestRevisionFlag);

    /**
     * Adds stepNumber after operationNumber, both before calledFrom. All eleven parameters are
     * Strings, so a misplaced locator still compiles.
     */
    void planStepObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String stepNumber, String calledFrom);

    /**
     * Step-level form with latestRevisionFlag appended; at twelve Strings it is the widest of the
     * propagation methods.
     */
    void planStepObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String stepNumber, String calledFrom, String latestRevisionFlag);


    /**
     * lineNumber, userValues and attributeValue are three adjacent Numbers after planNumber, and
     * attrKey, attrCode and attrName three adjacent Strings, so ordering within both runs is up to
     * the caller.
     */
    void updatePlanTextVariable(String planNumber, Number lineNumber, Number userValues, Number attributeValue, String attrKey, String attrCode, String attrName);

    /**
     * Of the three insertPlanText overloads, 443 and 445 return a value through imsUpdateNumber2,
     * and 445 also takes userValues as a String.
     */
    void insertPlanText(String planFilterObjectId, String objectId, String objectType, String tabGroupId, String chronologyId, Number updateNumber, Number parent, Number productNodeRevisionId, String objectRev, OutputParameter imsUpdateNumber2, String pageNumber, String ishSlNumber);

    /**
     * Adds userValues, typed as a String, between chronologyId and updateNumber, and keeps the
     * imsUpdateNumber2 output; 13 parameters, one more than the form without userValues.
     */
    void insertPlanText(String planFilterObjectId, String objectId, String objectType, String tabGroupId, String chronologyId, String userValues, Number updateNumber, Number parent, Number productNodeRevisionId, String objectRev, OutputParameter imsUpdateNumber2, String pageNumber, String ishSlNumber);

    /**
     * The twelve-parameter form without imsUpdateNumber2, so nothing comes back to the caller from
     * this overload.
     */
    void insertPlanText(String planFilterObjectId, String objectId, String objectType, String tabGroupId, String chronologyId, Number updateNumber, Number parent, Number productNodeRevisionId, String objectRev, String pageNumber, String ishSlNumber);

    /**
     * 18 parameters. quantity is the only Number outside the version triple and sits between
     * dateWorkPlanLastUpdated, which is a String rather than a Date, and rev.
     */
    void planCreateRun(String planNumber, String program, String planType, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, Number quantity, String rev, String seq, String partNumber, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId);

    /**
     * Adds denormalization at the end, making 19; otherwise identical to the 18-parameter form.
     */
    void planCreateRun(String planNumber, String program, String planType, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, Number quantity, String rev, String seq, String partNumber, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId, String denormalization);

    /**
     * Unlike the other planCreateRun overloads, this one takes orderNumber, puts quantity after
     * seq, and ends with workLocation.
     */
    void planCreateRun(String planNumber, String program, String planType, String planTitle, String orderNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, String rev, String seq, Number quantity, String partNumber, String model, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId, String denormalization, String workLocation);

    /**
     * Same parameters as the overload on 451 plus model, with quantity moved before seq.
     */
    void planCreateRun(String planNumber, String program, String planType, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, String rev, Number quantity, String seq, String partNumber, String model, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId, String denormalization);

    /**
     * Left and right alternate: each side's partNumber and version triple form a block, then
     * program, planType and planTitle come as left, right pairs. Swapping left and right inside a
     * pair is a same-type swap and compiles.
     */
    void planCompareShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, String leftProgram, String rightProgram, String leftPlanType, String rightPlanType, String leftPlanTitle, String rightPlanTitle);

    /**
     * Adds compareOptions as the fifteenth and last parameter.
     */
    void planCompareShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, String leftProgram, String rightProgram, String leftPlanType, String rightPlanType, String leftPlanTitle, String rightPlanTitle, String compareOptions);

    /**
     * Groups all nine left values, then all nine right values, each block being partNumber, the
     * triple, sequence, program, planType, planTitle and objectId, whereas planCompareShow
     * interleaves program, planType and planTitle pairwise. Six Strings follow: the report title,
     * the left and right filter ids, the left and right header ids, and compareType.
     */
    void planComparisonShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, Number leftSequence, String leftProgram, String leftPlanType, String leftPlanTitle, String leftObjectId, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, Number rightSequence, String rightProgram, String rightPlanType, String rightPlanTitle, String rightObjectId, String compareReportTitle, String leftFilterObjectId, String rightFilterObjectId, String leftHeaderObjectId, String rightHeaderObjectId, String compareType);

    /**
     * Adds a boolean compare and five ref values after compareType; refObjectseq is the only
     * Number among them, between refObjectName and refObjectrev.
     */
    void planComparisonShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, Number leftSequence, String leftProgram, String leftPlanType, String leftPlanTitle, String leftObjectId, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, Number rightSequence, String rightProgram, String rightPlanType, String rightPlanTitle, String rightObjectId, String compareReportTitle, String leftFilterObjectId, String rightFilterObjectId, String leftHeaderObjectId, String rightHeaderObjectId, String compareType, boolean compare, String labelBuilding, String refObjectName, Number refObjectseq, String refObjectrev, String refObjectlbl);

    /**
     * Returns an int from the update, unlike most mutators here, which return void.
     */
    int updatePlanText(String objectId, Number updateNumber, String textType, String text);

    /**
     * Returns an int, as updatePlanText does, but identifies the step by objectId, the version
     * triple and a String stepKey, where updatePlanText takes an updateNumber and a textType.
     */
    int updateStepText(String objectId, Number planVersion, Number planRevision, Number planAlterations, String stepKey, String text);

    /**
     * Takes a single String and returns a String; its parameter is the only one in this interface
     * named in upper case.
     */
    String getUnitType(String UOM_CODE);

    /**
     * Raw Map from variantCode plus three Numbers, libraryNumber, revisionNumber and disRevNumber,
     * whose order the compiler cannot check.
     */
    Map getRecordForCreatePlanOrder(String variantCode, Number libraryNumber, Number revisionNumber, Number disRevNumber);

    /**
     * Returns a raw List; partRevision, partSequence and planSequence are three adjacent Numbers
     * after the two copy-form Strings.
     */
    List copyPlanOrderOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId);

    /**
     * Adds opSequence as a trailing Number, so an eighth argument selects this overload.
     */
    List copyPlanOrderOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId, Number opSequence);

    /**
     * Parameter list identical to the seven-parameter copyPlanOrderOperation; the method name
     * alone decides between them.
     */
    List copyPlanPlanOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId);

    /**
     * Mirrors the eight-parameter copyPlanOrderOperation, including the trailing opSequence.
     */
    List copyPlanPlanOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId, Number opSequence);

    /**
     * Eleven parameters: program, then versionNumber, revisionNumber, libraryNumber, operationKey
     * and lineNumber as five Numbers in a row, two Strings, and enNumber, stepNumber and stepKey
     * as three more Numbers. Runs of same-typed values this long make positional mistakes
     * invisible to the compiler.
     */
    void deleteQABlock(String program, Number versionNumber, Number revisionNumber, Number libraryNumber, Number operationKey, Number lineNumber, String tabGroupId, String sectionId, Number enNumber,
                       Number stepNumber, Number stepKey);

    /**
     * Its seven parameters are the first seven of deleteQABlock in the same order, and it returns
     * a String.
     */
    String imbedOperationDescSN(String program, Number versionNumber, Number revisionNumber, Number libraryNumber, Number operationKey, Number lineNumber, String tabGroupId);

    /**
     * planId-first form: operationKey and operationUpdateNumber follow the version triple, and
     * editMode and textType close the list. With eight parameters it never competes with the
     * seven-parameter form.
     */
    String imbedOperationDescSN(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String editMode, String textType);

    /**
     * Takes the same leading four values as deleteQABlock, program and three Numbers, and returns
     * a String.
     */
    String standardTextAlert(String program, Number versionNumber, Number revisionNumber, Number libraryNumber);

    /**
     * revisionNumber, libraryNumber and managerId are three adjacent Numbers; the xml input is a
     * String and the result is a String.
     */
    String applyXsltImage(String imageDirectory, Number revisionNumber, Number libraryNumber, Number managerId, String chgId, String xml);

    @Deprecated
    void insertReturnInformation(String orderNumber, Number partRevision);

    /**
     * eno is a raw List, so its element type is unchecked; disRevNumber and disWeight are Numbers
     * on either side of it, and the result is a String.
     */
    String returnInPath(String partNumber, Number disRevNumber, List eno, Number disWeight);

    @Deprecated
    void buildReturnInformation(String orderNumber, Number partRevision, String copyForm, String copyFormPI);

    /**
     * Raw List keyed by orderNumber and three Numbers; getOrderedPlanInformation and launchPlanPre
     * take exactly this parameter list.
     */
    List getPlanningScope(String orderNumber, Number partRevision, Number partSequence, Number planSequence);

    /**
     * Adds opSequence to the getPlanningScope key.
     */
    List getOperationStandAloneNIMScope(String orderNumber, Number partRevision, Number partSequence, Number planSequence, Number opSequence);

    /**
     * Keyed only by orderNumber and partRevision, like getPlanInformation and
     * getPlanHeaderInformation.
     */
    List getToolNumber(String orderNumber, Number partRevision);

    /**
     * Takes the getPlanningScope key plus opSequence and objectId.
     */
    List getTool(String orderNumber, Number partRevision, Number partSequence, Number planSequence, Number opSequence, String objectId);

    /**
     * Adds engineeringDrawingUserValues, a String, at the end.
     */
    List getTool(String orderNumber, Number partRevision, Number partSequence, Number planSequence, Number opSequence, String objectId, String engineeringDrawingUserValues);

    /**
     * Same two-parameter key as getToolNumber and getPlanHeaderInformation; returns a raw List.
     */
    List getPlanInformation(String orderNumber, Number partRevision);

    /**
     * Shares its four-parameter key with getPlanningScope and launchPlanPre; only the name, and a
     * List rather than a Map return in the case of launchPlanPre, sets them apart.
     */
    List getOrderedPlanInformation(String orderNumber, Number partRevision, Number partSequence, Number planSequence);

    /**
     * Same two inputs as getPlanInformation, also returning a raw List.
     */
    List getPlanHeaderInformation(String orderNumber, Number partRevision);

    /**
     * Returns nothing, whereas isPlanRevisionComplete with the same planId and triple returns a
     * String; any outcome here reaches the caller only as an exception or a side effect.
     */
    void checkComplete(String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Returns a String, unlike the Map-returning side-note lookups. disRevNumber comes before
     * disVersionNumber here, the reverse of their order in the itemNumber-first insertPlan, and
     * since both are Numbers a copied argument order compiles either way.
     */
    String getLatestObjectSideNoteInformation(String anyTypeDbptPartNumber, Number sequence, Number disRevNumber, Number disVersionNumber, String parent);

    /**
     * Seven parameters ending with jobTag and taskName; blockId and then model are appended by the
     * two wider overloads.
     */
    void updatePlanWorkFlowPre(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String jobTag, String taskName);

    /**
     * Adds blockId after taskName.
     */
    void updatePlanWorkFlowPre(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String jobTag, String taskName, String blockId);

    /**
     * Adds model after blockId; the widest of the three at nine parameters.
     */
    void updatePlanWorkFlowPre(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String jobTag, String taskName, String blockId, String model);

    /**
     * planNumber, the version triple and objectId; the two-parameter overload keeps the same first
     * and last values without the triple.
     */
    void inheritPlanSecurityGroups(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId);

    /**
     * Takes only planNumber and objectId, so no version, revision or alterations is passed.
     */
    void inheritPlanSecurityGroups(String planNumber, String objectId);

    /**
     * planId-first; planUpdateNumber and sourcePlanUpdateNumber are both Numbers, at the second
     * and fifth positions, with partNumber and action between them.
     */
    void inheritPlanSecurityGroups(String planId, Number planUpdateNumber, String partNumber, String action, Number sourcePlanUpdateNumber);

    /**
     * Takes no parameters and returns a raw List.
     */
    List getLatestPlan();

    /**
     * rev is a String and res a Number, between the triple and active.
     */
    List selectOperDatColInfo(String objectId, Number planVersion, Number planRevision, Number planAlterations, String rev, Number res, String active);

    /**
     * operationKey and stepKey are Numbers between the triple and active, where
     * selectOperDatColInfo has rev and res.
     */
    List selectStepDatColInfo(String objectId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String active);

    /**
     * Returns nothing and takes no OutputParameter, so its outcome can only surface as an
     * exception or a side effect; the three trailing object ids are adjacent Strings.
     */
    void validateItemStatus(String objectId, Number planVersion, Number planRevision, Number planAlterations, String objectId2, String objectId3, String objectId4);

    /**
     * Returns a raw List; the last parameter is named planIs.
     */
    List getPartsInfoForTab(String objectId, Number planVersion, Number planRevision, Number planAlterations, String planIs);

    /**
     * Four String object ids and nothing else; the 13-parameter overload shares only the leading
     * objectId.
     */
    void insertTextObject(String objectId, String objectId2, String objectId3, String objectId4);

    /**
     * languageCode, text and plainText follow objectId; objectId5 is followed by the triple and
     * two more Numbers, making five Numbers in a row.
     */
    void insertTextObject(String objectId, String languageCode, String text, String plainText, String objectId5, Number planVersion, Number planRevision, Number planAlterations, Number dispatchUserValues, Number descriptionAttrValues, String objectId9, String objectId10, String objectId11);

    /**
     * Raw List form with 13 parameters. The typed overloads of the same name take 14 and 18
     * parameters and lead with partNumber, so arity alone separates them.
     */
    List updatePlanTextTextObject(String objectId, String objectId2, String objectId3, String objectId4, Number planVersion, Number planRevision, Number planAlterations, String objectId5, String objectId6, String objectId7, String objectId8, String interactiveWizardUserValues, String objectId9);

    /**
     * Nine parameters: four object ids, the triple and two more ids; the raw
     * updatePlanStepTextObject has the same list.
     */
    List updatePlanOperTextObject(String objectId, String objectId2, String objectId3, String objectId4, Number planVersion, Number planRevision, Number planAlterations, String objectId5, String objectId6);

    /**
     * Same nine-parameter list as the raw updatePlanOperTextObject.
     */
    List updatePlanStepTextObject(String objectId, String objectId2, String objectId3, String objectId4, Number planVersion, Number planRevision, Number planAlterations, String objectId5, String objectId6);

    /**
     * Raw Map form keyed by program, partNumber, partChange and partSubtype; program comes first
     * here but last in the typed five-parameter overload.
     */
    Map getMatchingBomDetailForPlan(String program, String partNumber, String partChange, String partSubtype);

    /**
     * Typed Map of String to Object; five Strings with program at the end, so four-String calls
     * still resolve to the raw overload.
     */
    Map<String, Object> getMatchingBomDetailForPlan(String itemId, String bomType, String bomSubType, String locationId, String program);

    /**
     * partSubType and program follow the part key, then objectId; returns a typed Map of String to
     * Object.
     */
    Map<String, Object> getMatchingCompleteBomDetail(String partNumber, String partChange, String partSubType, String program, String objectId);

    /**
     * Four object ids then bomId, five Strings whose order only the caller enforces.
     */
    void setBOMAtPlan(String objectId, String objectId2, String objectId3, String objectId4, String bomId);

    /**
     * newBomId precedes oldBomId, both Strings, so swapping them compiles.
     */
    void setBOMAtPlan(String itemId, String locationId, String bomSubtype, String newBomId, String oldBomId, String program);

    /**
     * lineNumber is a String here, whereas updatePlanTextVariable takes lineNumber as a Number.
     */
    void setBOMAtLines(String bomId, String lineNumber);

    /**
     * Three object ids; the wider overload adds calledFrom.
     */
    void clearBOMAtLines(String objectId, String objectId2, String objectId3);

    /**
     * Adds calledFrom as the fourth String.
     */
    void clearBOMAtLines(String objectId, String objectId2, String objectId3, String calledFrom);

    /**
     * bomId precedes planId and the version triple.
     */
    void setBOMLinesByPlan(String bomId, String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Five Numbers follow planId: planUpdateNumber, operationKey, operationUpdateNumber, stepKey
     * and stepUpdateNumber; textArea closes the list.
     */
    void deleteTextObjectReferences(String planId, Number planUpdateNumber, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textArea);

    /**
     * Takes no arguments and returns nothing, like showCompareWorkPlanRevisionUDV.
     */
    void showPlanRevisionUdv();

    /**
     * Same three String parameters as createInspDefFromPartStatusDispatch.
     */
    void createPlanFromPartStatusDispatch(String orderNumber, String copyForm, String copyFormPI);

    /**
     * Same signature as createPlanFromPartStatusDispatch; only the name differs.
     */
    void createInspDefFromPartStatusDispatch(String orderNumber, String copyForm, String copyFormPI);

    /**
     * Both inputs are raw types, a List of effectivities and a Map for the component, and the
     * answer is a primitive boolean.
     */
    boolean isComponentEffectiveForPlan(List planEffectivities, Map component);

    /**
     * Its six parameters are the first six of updatePlanPPVInfo, in the same order.
     */
    void updatePlanPPVInfoPre(String model, Number disPlannerManagerId, Number disRevNumber, Number disWeight, String objectId, String objectId2);


    /**
     * Extends the updatePlanPPVInfoPre list with ppvType, objectId3, sequenceUserValues and
     * productName.
     */
    void updatePlanPPVInfo(String model, Number disPlannerManagerId, Number disRevNumber, Number disWeight, String objectId, String objectId2, String ppvType, String objectId3, Number sequenceUserValues, String productName);

    /**
     * Returns a raw Map; label is a String followed by three Numbers.
     */
    Map checkForReinstallWarningMessage(String label, Number planVersion, Number revisionNumber, Number libraryNumber);

    /**
     * Returns a single String, not a collection, from a value and a delimiter.
     */
    String getDistinctStringList(String value, String delimiter);

    /**
     * objectId followed by three Numbers; nothing is returned.
     */
    void startUpdateForStepsWithLine(String objectId, Number planVersion, Number revisionNumber, Number disRevNumber);

    /**
     * Four String object ids; returns a raw List.
     */
    List selectPlanResourceDatacollections(String objectId, String objectId2, String objectId3, String objectId4);

    /**
     * Two object ids and no return value.
     */
    void compareStdOper(String objectId, String objectId2);

    /**
     * reversitContentText is a Number and planText a String.
     */
    void updatePPVQuantities(String model, String orderNumber, Number reversitContentText, String objectId, String planText, String objectId2);

    /**
     * Returns a raw List from ten inputs; sequence, afMorInfo and passedParameterGroup are three
     * adjacent Numbers.
     */
    List selectAndUpdatePlanTextUpdateNumber(String partNumber, Number sequence, Number afMorInfo, Number passedParameterGroup, String objectId, String orderNumber, String activeFlag, String objectId2, String objectId3, String objectId4);

    /**
     * Single objectId; the plan and step variants have the same signature.
     */
    void onEndBlockOfOperationAreaStdText(String objectId);

    /**
     * Same single-objectId signature as the operation and step variants.
     */
    void onEndBlockOfPlanAreaStdText(String objectId);

    /**
     * Same single-objectId signature as its operation and plan counterparts.
     */
    void onEndBlockOfStepAreaStdText(String objectId);

    /**
     * Raw Map from the four-parameter order key shared with getPlanningScope.
     */
    Map launchPlanPre(String orderNumber, Number partRevision, Number partSequence, Number planSequence);

    /**
     * Returns a raw Map for a document type and subtype pair.
     */
    Map validateDocTypeAndDocSubTypeEntry(String documentType, String documentSubType);

    /**
     * Ten parameters with five Numbers in the middle, between two leading Strings and three
     * trailing ones.
     */
    void collapseAllBlock(String objectId, String objectId2, Number axvisPanel, Number containerSizeUserValues, Number buildNumber, Number sequence, Number activeDocEditPrintsFlag, String objectId3, String objectId4, String objectId5);

    /**
     * Takes no arguments and returns nothing.
     */
    void showCompareWorkPlanRevisionUDV();

    /**
     * Same as the updatePlanningTask overload on 309 with planId added at the end; both declare
     * ParseException.
     */
    void updatePlanningTask(String partNumber, String partChange, String program, String planDesign, String checkedOutFlag, String obsoleteFlag, String orderNumber, String planningPart, String disChgStStType,
                            Number planVersion, String model, String planTitle, Number planRevision, String planType, String planId) throws ParseException;

    /**
     * Its 15 parameters have the same type at every position as warningMsgCheck2, so a call
     * compiles against either name.
     */
    void warningMsgCheck(String planWorkFlowTaskId, String objectId, String objectId2, String planDesign, String objectId3, Number disPlannerManagerId, String objectId4, String objectId5, String sfdFileName, Number disRevNumber, String texingMode, Number actionDate, Number disWeight, Number planAlterations, String mode);

    /**
     * objectId, three Numbers, then objectId2.
     */
    void deletePlanEffectivity(String objectId, Number planVersion, Number revisionNumber, Number disRevNumber, String objectId2);

    /**
     * cutAction and cutAction1 are adjacent Numbers after incrementalRevision; the other overload
     * of this name instead takes planId, the version triple and a Boolean.
     */
    void pushLatestStandardOperationRevInPlan(String planNumber, String engineeringDrawingChange, Number planVersion, String program, Number incrementalRevision, Number cutAction, Number cutAction1);

    /**
     * Pulls latestObjectId into the operations of the plan revision that use an earlier revision
     * of the standard operation. latestRevision is only logged, so callers may pass null.
     */
    void pushLatestStandardOperationRevInPlan(String latestObjectId, String objectTag, Number objectRevision, String planId, Number planVersion, Number planRevision, Number planAlterations, Boolean latestRevision);

    /**
     * 14 parameters ending with objectId2 and calledFrom; versionNumber, options and revNumber are
     * three adjacent Numbers.
     */
    List<Map<String, Object>> updatePlanTextTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign, String model, String engineeringGroup,
                                                       String objectId2, String calledFrom);

    /**
     * 18 parameters: after engineeringGroup come cfgroup, cfaction, two userValues Numbers,
     * partDesc and cfignoreohoshaz.
     */
    List<Map<String, Object>> updatePlanTextTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign, String model, String engineeringGroup,
                                                       String cfgroup, String cfaction, Number userValues, Number userValues2, String partDesc, String cfignoreohoshaz);

    /**
     * Ten parameters, ending at planDesign.
     */
    List<Map<String, Object>> updatePlanOperTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign);

    /**
     * Adds two userValues Numbers, partDesc and cfignoreohoshaz, for 14 parameters.
     */
    List<Map<String, Object>> updatePlanOperTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign,
                                                       Number userValues, Number userValues2, String partDesc, String cfignoreohoshaz);


    /**
     * Same ten parameters as the ten-parameter typed updatePlanOperTextObject.
     */
    List<Map<String, Object>> updatePlanStepTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign);

    /**
     * Adds one userValues Number where the operation form adds two, then partDesc and
     * cfignoreohoshaz, for 13 parameters.
     */
    List<Map<String, Object>> updatePlanStepTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign,
                                                       Number userValues, String partDesc, String cfignoreohoshaz);

    /**
     * planOp and planStep are Strings after versionNumber and options.
     */
    void insertTextHistoryObject(String partNumber, String partChange, Number versionNumber, Number options, String planOp, String planStep, String imsDb, String planningDisCapitalAllocTypeId);

    /**
     * Returns a String; explicitBomLink is among its inputs, the same parameter the copyPlan chain
     * fills with N.
     */
    String selectMatchingBomIdForNonMroPlanToLinkImplicitly(String planType, String mfgBomChange, String explicitBomLink, String instructionsType, String itemId, String locationId, String program);

    /**
     * All seven inputs are Strings, bomUsageQuantity included.
     */
    String selectMatchingCompleteBomIdToLinkImplicitly(String itemList, String bomUsageQuantity, String objectId, String seq, String itemModel, String itemDescription, String itemDescription2);

    /**
     * Takes one objectId and returns a String.
     */
    String appendItemIdAndObjectIdInAssembleText(String objectId);

    /**
     * Keyed by partNumber, while unObsoletePlan is keyed by planId.
     */
    void obsoletePlan(String partNumber, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Keyed by planId, not by partNumber as obsoletePlan is.
     */
    void unObsoletePlan(String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * partNumber and the version triple, then planNumber and planTitle.
     */
    void updateObsoleteFlag(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String planTitle);


    /**
     * Same parameter types at all 15 positions as warningMsgCheck.
     */
    void warningMsgCheck2(String planWorkFlowTaskName, String objectId, String objectId2, String planningFlagValue, String objectId3, Number revisionNumber, String objectId4, String objectId5, String textDescription, Number numberSequence, String texingMode, Number action, Number visualSelectNumb, Number planAlterations, String mode);

}
