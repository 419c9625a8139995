/*
 * Declares the data-access operations for bill-of-materials records as one interface with no
 * fields, constants or default bodies, so all behavior comes from an implementing class. Callers
 * pass identifiers and filters mostly as String, quantities and plan keys as Number, and dates as
 * java.util.Date. Results come back as raw List, Map<String, Object>, boolean, Number, int or
 * String. Nothing here holds state or enforces call order, so any sequencing between inserts,
 * updates, copies and deletes is up to the caller. Related operations are linked only by names and
 * parameter lists, so the signatures themselves carry the ordering rules a maintainer has to keep.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The interface returns raw List and Map types in many places, and this suppression keeps those
 * signatures from producing compiler warnings.
 */
@SuppressWarnings( "rawtypes" )
public interface IBomDao {
    /**
     * Several methods below are overloaded, sometimes with different return types. Callers select
     * an overload only by the number and static types of their arguments, so adding or dropping an
     * argument can silently bind to a different query.
     */
    public boolean selectMBomStatusComplete( String bomId, String planId );

    /**
     * Returns one Map with String keys and Object values, so each value a caller reads must be
     * cast to its expected type. A key that is not present reads as null through Map.get.
     */
    public Map<String, Object> selectBomInfo( String bomId );

    /**
     * Takes bomId, differencesView and whereClause in that order, the same three-String prefix
     * used by the tool and document transformation queries. All three are String, so swapping
     * differencesView and whereClause still compiles and is noticed only at run time.
     */
    public List selectMBOMTransformation( String bomId, String differencesView, String whereClause );

    /**
     * This check and the tool and document checks on the next two declarations share a
     * single-String signature. The compiler cannot tell them apart by arguments, so the name alone
     * picks the query.
     */
    public boolean isUnapprovedMBOMTransformationDifferenceExists( String bomId );

    /**
     * The primitive boolean result cannot be null, so an implementation must answer every bomId
     * with true or false.
     */
    public boolean isUnapprovedMBOMToolTransformationDifferenceExists( String bomId );

    /**
     * Completes the trio of unapproved-difference checks keyed only by bomId. A caller wanting all
     * three answers makes three separate calls, since the interface declares no combined check.
     */
    public boolean isUnapprovedMBOMDocumentTransformationDifferenceExists( String bomId );

    /**
     * Returns a raw List, so elements come back as Object and need casts. Unlike
     * selectMBOMTransformation, it takes no view or filter argument.
     */
    public List selectUnapprovedMBOMTransformation( String bomId );

    /**
     * Tool counterpart of selectMBOMTransformation with the identical (bomId, differencesView,
     * whereClause) signature, so one argument list serves both.
     */
    public List selectMBOMToolTransformation( String bomId, String differencesView, String whereClause );

    public List selectMBOMDocumentTransformation( String bomId, String differencesView, String whereClause );

    /**
     * bomId comes before bomComponentId here, which is the reverse of several component methods
     * such as selectMBomReferenceDesignator and selectComponentReferenceDesignatorQtySum. Both are
     * String, so a swapped pair compiles.
     */
    public List selectPredecessorPhantomComponent( String bomId, String bomComponentId );

    /**
     * Has the same (bomId, bomComponentId) signature as the predecessor query. The name has a
     * lower-case s after select, and Java resolves names case-sensitively, so callers and
     * implementations must match that exact spelling.
     */
    public List selectsucceedingPhantomComponent( String bomId, String bomComponentId );

    /**
     * The paging and filter values are passed in a fixed order. Adjacent Number and String
     * arguments share a type, so a swapped pair still compiles.
     */
    public List selectMbomToolsList( String planId, Number planVersion, Number planRevision, Number planUpdtNumber, Number planAlterations, String bomId, String whereClause, String operNo, String operKey, Number operUpdtNo, String bomLineId, String bomComponentToolId, String calledFrom );

    /**
     * Takes bomId, itemId and filterExpr. The imported variant on the next declaration has the
     * same three Strings, so moving between the two result sets is a change of name only.
     */
    public List selectAllMBomComponents( String bomId, String itemId, String filterExpr );

    public List selectAllImportedMBomComponents( String bomId, String itemId, String filterExpr );

    /**
     * The checkCompleteStatus flag is a primitive boolean, so callers must always supply it; it cannot be
     * left null the way the String filters can.
     */
    public Map<String, Object> getMatchingBomDetail( String itemId, String bomTtype, String bomSubType, String locationId, boolean checkCompleteStatus, String currentBomId, String program, String locationMBomLink, String programMBomLink );

    /**
     * Returns the status as a String for one bomId, while selectMBomStatusComplete answers a
     * yes-or-no question for a bomId and planId pair.
     */
    public String selectMBomStatus( String bomId );

    /**
     * The new status comes first and bomId second, the reverse of the bomId-first order many
     * methods use. Both are String, so reversing them compiles.
     */
    public int updateCommunicationStatus( String commStatus, String bomId );

    /**
     * Takes three Strings in the order bomId, priorBomId, priorBomNumber: the current id first,
     * then the prior revision by id and then by number.
     */
    public int updateBOMToLinkPriorRevision( String bomId, String priorBomId, String priorBomNumber );

    /**
     * Takes the prior BOM number before the new one. updateBOMNumberInPlanAndOrder, on the next
     * declaration, identifies the source by its current bomId instead of a prior number.
     */
    public int updatePlanBomNumber( String priorBomNumber, String bomNumber );

    public int updateBOMNumberInPlanAndOrder( String currentBomId, String newBomNumber );

    /**
     * Takes a (bomId, status) String pair and returns a raw List of Object elements.
     */
    public List selectBomTaskForStatus( String bomId, String status );

    /**
     * Keyed by the itemId and manufacturingBomChange pair rather than a bomId. The same pair keys
     * selectWorkOrderExists, selectItemInformation and the two-String selectPlanInformation.
     */
    public boolean selectMBomStatusExists( String itemId, String manufacturingBomChange, String status );

    public boolean selectParentMBomStatusExists( String itemId, String revision );

    /**
     * The child pair (itemId, manufacturingBomChange) comes before the parent pair here. The same
     * four-argument prefix opens the six-argument reference designator check,
     * insertMBomReferenceDesignator and selectReferenceDesignatorQuantitySum. The short updateMBom
     * overload puts the parent pair first after the quantity, so the same names sit in different
     * slots there.
     */
    public Number selectMBomQuantity( String itemId, String manufacturingBomChange, String parentItemId, String parentManufacturingBomChange );

    /**
     * This overload takes six arguments, including a primitive boolean. The three-String overload
     * below is a separate method, not a shortcut to this one.
     */
    public boolean selectMBomReferenceDesignatorExists( String itemId, String manufacturingBomChange, String parentItemId, String parentManufacturingBomChange, String referenceDesignator, boolean workFlow );

    /**
     * The component id comes first and bomId second. selectMBomTotalReferenceDesignatorQuantity,
     * selectComponentReferenceDesignatorQtySum and deleteAllReferenceDesignatorForComp use the
     * same order.
     */
    public List selectMBomReferenceDesignator( String bomComponentId, String bomId );

    /**
     * The quantity and the preference rank are Number, not String, unlike the other parameters.
     */
    public void insertMBomReferenceDesignator( String itemId, String manufacturingBomChange, String parentItemId, String parentManufacturingBomChange, String userName, String referenceDesignator, Number referenceDesignatorQuantity, Number referenceDesignatorPreferenceRank, String bomNumber );

    /**
     * Returns a Number, so the caller chooses how to read it. For example, a sum of 2.5 held as a
     * Double and read with intValue becomes 2, while doubleValue keeps 2.5.
     */
    public Number selectReferenceDesignatorQuantitySum( String itemId, String manufacturingBomChange, String parentItemId, String parentManufacturingBomChange );

    /**
     * This short updateMBom overload is separate from the long one further down. The two differ in
     * arity and in the trailing boolean.
     */
    public int updateMBom( Number quantity, String parentItemId, String parentManufacturingBomChange, String itemId, String manufacturingBomChange, boolean unused );

    /**
     * Uses the same (bomComponentId, bomId) order as selectMBomReferenceDesignator, and its Number
     * result is read the same way as the other quantity sums.
     */
    public Number selectMBomTotalReferenceDesignatorQuantity( String bomComponentId, String bomId );

    /**
     * This returns a List for two arguments. The three-argument overload further down returns a
     * Map instead.
     */
    public List selectMBomInfoForInspOrder( String bomNo, String mfgBomChange );

    /**
     * In this three-String overload bomId comes last, after bomComponentId and
     * referenceDesignator. Most other signatures start with bomId.
     */
    public boolean selectMBomReferenceDesignatorExists( String bomComponentId, String referenceDesignator, String bomId );

    /**
     * Keyed only by bomId. selectMBomRevExists, further down, has a similar name but takes
     * bomNumber, itemId and bomType.
     */
    public boolean selectMBomRevisionExists( String bomId );

    /**
     * This insert is purely positional and has dozens of same-typed String and Date parameters.
     * Any change to the order must be matched in every implementation and every caller, because a
     * misordered call still compiles.
     */
    public void insertMBom( String newBomCompId, String componentItemId, String itemId, String userName, String findNumber, Number quantity, String itemNotes, String dataSource, boolean activeMBom, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String serialFlag, String lotFlag, String expFlag, String spoolFlag,
                                    String phantomKit, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program, String project, String locationId, String bomId, String newBomLineId, String latestComBomId, String uom, String altGroup, String qtyUomOverrideFlag );

    /**
     * The long run of same-typed attribute, number, flag and date parameters means a shift by one
     * position still compiles. Keep the order identical to updateMbomTool where the shared fields
     * appear.
     */
    public void insertMbomTool( String newBomComponentToolId, String componentItemId, String bomId, Number quantity, String serialFlag, String expFlag, String dataSource, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemNotes, String locationId, String program, String project, String newBOMLineId, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String
                                    ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String userName );

    /**
     * This mirrors insertMbomTool, but it takes itemId at the end instead of componentItemId, and has
     * no dataSource.
     */
    public int updateMbomTool( String bomComponentToolId, String bomId, Number quantity, String serialFlag, String expFlag, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemNotes, String locationId, String program, String project, String bomLineId, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String userName, String itemId );

    /**
     * The child pair comes first and the parent pair second, but here the parent slots are named
     * itemId and manufacturingBomChange, which are the child names in selectMBomQuantity. Matching
     * arguments by name across these methods can therefore swap child and parent.
     */
    public int deleteMBom( String childItemId, String childManufacturingBomChange, String itemId, String manufacturingBomChange );

    /**
     * Here the dates come before the flags, which is the reverse of the order used in insertMBom.
     * Callers copying argument lists between the two must reorder them.
     */
    public int updateMBom( Number tempQuantity, String findNumber, String serialFlag, String lotFlag, String expFlag, String spoolFlag, String userId, String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String bomComponentId, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5,
                                    Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program, String project, String locationId, String bomId, String bomLineId, String phantomKitFlag, String uom, String altGroup, String qtyUomOverrideFlag, String itemId );

    /**
     * Keyed by the item and change pair. selectWorkOrderUsingMbomExists is a separate method keyed
     * by bomId alone.
     */
    public boolean selectWorkOrderExists( String itemId, String manufacturingBomChange );

    /**
     * Returns a raw List for the same item and change pair that the two-String
     * selectPlanInformation returns as a Map.
     */
    public List selectItemInformation( String itemId, String manufacturingBomChange );

    /**
     * This overload takes two Strings. The overload that takes a String and three Numbers is a
     * separate query with the same name.
     */
    public Map<String, Object> selectPlanInformation( String itemId, String manufacturingBomChange );

    /**
     * The three updateMBomRevision overloads, with three, four and many parameters, differ only by
     * arity. The first two are all Strings, so adding one argument to a call switches it to the
     * other overload.
     */
    public int deleteMBomRevision( String itemId, String manufacturingBomChange );

    /**
     * Status comes first and bomId last, with userName between them. Adding a fourth String binds
     * the call to the next overload, whose slots mean status, revision, userId and startDate.
     */
    public int updateMBomRevision( String status, String userName, String bomId );

    /**
     * startDate is a String here, not a Date, so the caller formats the value; this signature does
     * no Date conversion.
     */
    public int updateMBomRevision( String status, String revision, String userId, String startDate );

    /**
     * The engineering BOM id comes before the manufacturing bomId. Both are String, so a swapped
     * call compiles.
     */
    public int updateMBomRevisionForEbom( String ebomId, String bomId );

    /**
     * Maps a part number and change pair to an item id returned as a String.
     * selectPartNumberAndPartChangeForItem goes the other way, from an itemId to a Map.
     */
    public String selectItemIdNotCaseSensitive( String partNumber, String partChange );

    public Map<String, Object> selectPartNumberAndPartChangeForItem( String itemId );

    /**
     * Takes an itemId. selectPartInfo, further down, has a similar name but is keyed by an
     * alternate part number and change pair.
     */
    public Map<String, Object> selectPartInformation( String itemId );

    public boolean selectItemIdExistsInManufacturingBOM( String itemId );

    /**
     * This positional insert mixes String, Number and Date blocks.
     */
    public void insertMBomRevision( String itemId, String mfgBomChange, String comments, String userName, String mfgBomStatus, String bomNo, String program, String locationId, String bomType, String project, String plgGroup, String engGroup, Date mbomRevDate, String externalPlmNo, String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9, String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12, String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15, String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553, String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1, Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4, Number ucfMbomRevNum5, Date ucfMbomRevDate1, Date ucfMbomRevDate2, Date ucfMbomRevDate3, Date ucfMbomRevDate4, Date ucfMbomRevDate5, String
                                    ucfMbomRevFlag1, String ucfMbomRevFlag2, String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5, String securityGroup, String phantomKitFlag, String bomId, String bomSubtype, String workFlow, String createdFromBomId, String obsoleteRecordFlag, String source, String commodityJurisdiction, String commodityClassification, String createdFromEbomId );

    /**
     * Returns a single Map, not a List, even though the name says all components, so callers read
     * its entries by key.
     */
    public Map<String, Object> getAllBomComponentsForYield( String bomId );

    /**
     * The plan key here runs planId, planVersion, planRevision, planAlteration, planUpdateNumber.
     * selectMbomToolsList puts the update number before the alteration, and
     * selectFilteredMbomParts puts it right after planId. Because all are Number, copying (v, r,
     * u, a) from a selectMbomToolsList call into this one compiles but sends u as the alteration
     * and a as the update number.
     */
    public Number getTotalAuthoredCompQtyInPlan( String planId, Number planVersion, Number planRevision, Number planAlteration, Number planUpdateNumber, String authoredCompItemId, String bomId, String bomCompId );

    /**
     * Order variant of the plan total: a single orderId String replaces the five-part plan key,
     * and the last three Strings keep the same order.
     */
    public Number getTotalAuthoredCompQtyInOrder( String orderId, String authoredCompItemId, String bomId, String bomCompId );

    /**
     * The target bomId comes first and the source createdFromBomId second. The alternate,
     * reference designator and configuration copyPrior transformation methods share this
     * two-String shape.
     */
    public int copyPriorTransformations( String bomId, String createdFromBomId );

    /**
     * The source id comes last, after the target bomId and the component id. The alternate,
     * reference designator and configuration variants insert one more String before the source.
     */
    public int copyPriorApprovalStatus( String bomId, String bomCompId, String createdFromBOMId );

    /**
     * The imported tool id comes before the transformed one, as in deleteTransformation and
     * selectTransformation, but the anyDifference checks take the transformed id first.
     * transformedOn and timestamp are the tenth and twelfth arguments and the only Date slots.
     * Shifting a String into them fails to compile, but swapping two adjacent Strings does not.
     */
    public void insertTransformation( String transformationId, String bomId, String importedBomComponentToolId, String transformedBomComponentToolId, String transformationStatus, String newNotes, String lastAction, String userName, String calledFrom, Date transformedOn, String transformedBy, Date timestamp );

    /**
     * Takes three Strings: id, new status, notes. updateAlternateTransformation has the same
     * shape, while the reference designator and configuration updates put lastAction before notes.
     */
    public int updateTransformation( String transformationId, String transformationStatus, String newNotes );

    /**
     * Takes all transformation ids as one String rather than a collection. The interface fixes no
     * separator, so callers must produce whatever form the implementation parses.
     */
    public int approveTransformationInBulk( String transformationIds, String transformationStatus );

    public int updateTransformationStatus( String transformationId, String transformationStatus );

    /**
     * Keyed by bomId alone. The alternate, reference designator and configuration auto-match
     * updates have the same one-String shape.
     */
    public int updateAutoMatchedTransformations( String bomId );

    /**
     * Takes three Strings in bomId-first order: bomId, bomComponentId, lastAction.
     */
    public int updateRelevantTransformation( String bomId, String bomComponentId, String lastAction );

    public int deleteTransformation( String bomId, String importedBomCompId, String transformedBomCompId );

    /**
     * Looks up by bomId, then the imported and then the transformed object id, and returns a Map.
     * selectAlternatesTransformation adds a fourth String, finalItemId.
     */
    public Map<String, Object> selectTransformation( String bomId, String importedObjectId, String transformedObjectId );

    /**
     * Returns a boolean despite the select prefix. Its key runs bomId, bomLineId, bomComponentId.
     */
    public boolean selectMatchingTransformedRecords( String bomId, String bomLineId, String bomComponentId );

    /**
     * Returns a raw List, while the alternate variant selectUnusedAlternatesTransformations
     * returns a typed List<Map<String, Object>>.
     */
    public List selectUnusedTransformations( String bomId );

    /**
     * This eight-String overload shares its name with the long insertMBomRevision above, and the
     * two are told apart only by parameter count.
     */
    public void insertMBomRevision( String revision, String effectName, String itemId, String revision2, String bomId, String status, String worflow, String planId );

    /**
     * Takes bomId, then bomNumber. Both are String identifiers for a BOM, so the compiler does not
     * catch a swapped call.
     */
    public Map<String, Object> selectBomInformation( String bomId, String bomNumber );

    /**
     * The child itemId comes first and parentItemId second. The ForBuildItem variant keeps itemId
     * first but replaces the parent with fromBomId.
     */
    public boolean checkCyclicRelationship( String itemId, String parentItemId );

    public boolean checkCyclicRelationshipForBuildItem( String itemId, String fromBomId );

    /**
     * Same name as the two-String selectPlanInformation. The Number parameter types decide which
     * overload is bound.
     */
    public Map<String, Object> selectPlanInformation( String planId, Number bomId, Number lineNo, Number quantity );

    /**
     * Returns a Map rather than a String, so the notes are read from it by key.
     */
    public Map<String, Object> getItemNotes( String itemId, String bomType, String workFlow );

    /**
     * The engineering pair comes before the part pair, followed by findNumber, a Number quantity,
     * dataSource and userName. updateEBom has this exact signature, so one argument list fits
     * both.
     */
    public void insertEBom( String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange, String findNumber, Number quantity, String dataSource, String userName );

    /**
     * Uses the same pair order as insertEBom, with a referenceDesignator String and a Number
     * quantity after the pairs. updateEBomReferenceDesignator has an identical signature.
     */
    public void insertEBomReferenceDesignator( String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange, String referenceDesignator, Number referenceDesignatorQuantity, String userName );

    public boolean selectStandardPartFlagExists( String partNumber, String partChange, String flag );

    /**
     * Takes the engineering pair first and the part pair second.
     * selectEBomTotalReferenceDesignatorQuantity takes the part pair first, so arguments copied
     * between the two swap parent and child.
     */
    public Number selectEBomQuantity( String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange );

    public String selectWorkLocation( String bomLocId );

    public Number selectEBomTotalReferenceDesignatorQuantity( String partNumber, String partChange, String engineeringPartNumber, String engineeringPartChange );

    public Map<String, Object> selectMBomChange( String itemId );

    public int updateEBom( String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange, String findNumber, Number quantity, String dataSource, String userName );

    /**
     * The quantity comes first, then the engineering and part pairs. Being a Number, it cannot be
     * bound to one of the four String slots.
     */
    public int updateQuantity( Number quantity, String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange );

    public int updateEBomReferenceDesignator( String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange, String referenceDesignator, Number referenceDesignatorQuantity, String userName );

    public int deleteEBom( String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange );

    /**
     * This deleteEBomReferenceDesignator has four Strings. The six-argument overload below ends
     * with a primitive boolean and must always receive one.
     */
    public int deleteEBomReferenceDesignator( String partNumber, String partChange, String engineeringPartNumber, String engineeringPartChange );

    /**
     * This overload takes the engineering pair first, while the four-String overload starts with
     * the part pair. Adding referenceDesignator and the trailing primitive boolean is what selects
     * this one.
     */
    public int deleteEBomReferenceDesignator( String engineeringPartNumber, String engineeringPartChange, String partNumber, String partChange, String referenceDesignator, boolean status );

    public List selectOrderNodeInformation( String orderId );

    public List selectOperationItemInformation( String operationId );

    /**
     * Returns the flag as a String rather than a boolean, and updateMBomObsoleteRecordFlag writes
     * it back as a String.
     */
    public String selectMBomObsoleteRecordFlag( String bomId );

    /**
     * userName sits between bomId and the flag, so the flag is the third argument.
     */
    public int updateMBomObsoleteRecordFlag( String bomId, String userName, String obsoleteFlag );

    public boolean selectMBomRevExists( String bomNumber, String itemId, String bomType );

    /**
     * Takes bomId first, then lineNo as a String. selectBomLineId and selectExternalBomLineId take
     * the line number first instead.
     */
    public boolean selectMBomLineExists( String bomId, String lineNo );

    /**
     * This long overload follows insertMBomRevision through the custom fields, with dates before
     * flags, but its head and tail differ. The head is comments, userName, itemId,
     * manufacturingBomChange, where the insert starts with itemId and mfgBomChange. The tail runs
     * obsoleteFlag through commodityClassification, while the insert tail starts with
     * securityGroup and ends with createdFromEbomId. Arguments therefore cannot be copied between
     * the two position for position.
     */
    public int updateMBomRevision( String comments, String userName, String itemId, String manufacturingBomChange, String bomNumber, Date mbomRevDate, String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9, String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12, String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15, String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553, String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1, Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4, Number ucfMbomRevNum5, Date ucfMbomRevDate1, Date ucfMbomRevDate2, Date ucfMbomRevDate3, Date ucfMbomRevDate4, Date ucfMbomRevDate5,
                                    String ucfMbomRevFlag1, String ucfMbomRevFlag2, String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5, String obsoleteFlag, String phantomKit, String bomId, String locationId, String program, String externalPlmNo, String calledFrom, String workFlow, String source, String commodityJurisdiction, String commodityClassification );

    public List selectMBomLines( String bomId );

    /**
     * Line attributes are positional: six leading Strings, then fifteen String, five Number, five
     * Date and five flag custom fields. There are no 255 or 4000 slots like those in the component
     * inserts.
     */
    public void insertMbomLine( String bomId, String lineNo, String userName, String lineDesc, String bomLineId, String stdPartId, String ucfBomLineNoVch1, String ucfBomLineNoVch2, String ucfBomLineNoVch3, String ucfBomLineNoVch4, String ucfBomLineNoVch5, String ucfBomLineNoVch6, String ucfBomLineNoVch7, String ucfBomLineNoVch8, String ucfBomLineNoVch9, String ucfBomLineNoVch10, String ucfBomLineNoVch11, String ucfBomLineNoVch12, String ucfBomLineNoVch13, String ucfBomLineNoVch14, String ucfBomLineNoVch15, Number ucfBomLineNoNum1, Number ucfBomLineNoNum2, Number ucfBomLineNoNum3, Number ucfBomLineNoNum4, Number ucfBomLineNoNum5, Date ucfBomLineNoDate1, Date ucfBomLineNoDate2, Date ucfBomLineNoDate3, Date ucfBomLineNoDate4, Date ucfBomLineNoDate5, String ucfBomLineNoFlag1, String ucfBomLineNoFlag2, String ucfBomLineNoFlag3, String ucfBomLineNoFlag4, String ucfBomLineNoFlag5 );

    /**
     * The argument order differs from insertMbomLine, for example lineDesc comes third here.
     * Do not reuse an insert argument list for an update call unchanged.
     */
    public int updateMbomLine( String bomId, String lineNo, String lineDesc, String userName, String bomLineId, String stdPartId, String ucfBomLineNoVch1, String ucfBomLineNoVch2, String ucfBomLineNoVch3, String ucfBomLineNoVch4, String ucfBomLineNoVch5, String ucfBomLineNoVch6, String ucfBomLineNoVch7, String ucfBomLineNoVch8, String ucfBomLineNoVch9, String ucfBomLineNoVch10, String ucfBomLineNoVch11, String ucfBomLineNoVch12, String ucfBomLineNoVch13, String ucfBomLineNoVch14, String ucfBomLineNoVch15, Number ucfBomLineNoNum1, Number ucfBomLineNoNum2, Number ucfBomLineNoNum3, Number ucfBomLineNoNum4, Number ucfBomLineNoNum5, Date ucfBomLineNoDate1, Date ucfBomLineNoDate2, Date ucfBomLineNoDate3, Date ucfBomLineNoDate4, Date ucfBomLineNoDate5, String ucfBomLineNoFlag1, String ucfBomLineNoFlag2, String ucfBomLineNoFlag3, String ucfBomLineNoFlag4, String ucfBomLineNoFlag5 );

    /**
     * Deletes by bomLineId, not lineNo. selectBomLineId takes a line number and bomId.
     */
    public int deleteMbomLine( String bomId, String bomLineId );

    public boolean selectMbomHasLine( String bomId );

    /**
     * The second parameter is named lineId here rather than bomLineId, and it is a String in the
     * second slot.
     */
    public boolean selectMbomLineHasComponents( String bomId, String lineId );

    /**
     * Takes bomId first, while selectComponentReferenceDesignatorQtySum takes the component id
     * first.
     */
    public Number selectComponentQuantity( String bomId, String bomComponentId );

    /**
     * The component id comes first and bomId last, with the two Numbers between
     * referenceDesignator and userName. updateComponentReferenceDesignator reorders these, so
     * argument lists do not carry over.
     */
    public void insertComponentReferenceDesignator( String bomComponentId, String referenceDesignator, Number referenceDesignatorQuantity, Number referenceDesignatorPreferenceRank, String userName, String bomId );

    public Number selectComponentReferenceDesignatorQtySum( String bomComponentId, String bomId );

    /**
     * The quantity comes first as a Number, then the component id and bomId.
     */
    public int updateComponentQty( Number quantity, String bomComponentId, String bomId );

    /**
     * The two Numbers lead here, followed by userName, component id, referenceDesignator and
     * bomId. The insert places the designator before the Numbers.
     */
    public int updateComponentReferenceDesignator( Number referenceDesignatorQuantity, Number referenceDesignatorPreferenceRank, String userName, String bomComponentId, String referenceDesignator, String bomId );

    /**
     * referenceDesignator leads, then the component id and bomId, a third order for the same keys
     * within this group.
     */
    public int deleteComponentReferenceDesignator( String referenceDesignator, String bomComponentId, String bomId );

    /**
     * The first parameter is an item id named mfgBomItemId, and bomId is second.
     */
    public Map<String, Object> selectMbomRevisionInformation( String mfgBomItemId, String bomId );

    public Map<String, Object> selectMBomComponents( String bomComponentId, String bomId );

    public Map<String, Object> selectMBomTools( String bomComponentToolId, String bomId );

    /**
     * Scoped to one line by bomLineId. selectDistinctEffectivity, further down, takes bomId alone.
     */
    public List selectDistinctEffectivityForLine( String bomId, String bomLineId );

    /**
     * Takes bomId, bomLineId and workFlow. The tool query on the next declaration has the same
     * shape, but the document query takes no workFlow.
     */
    public List selectMBomComponentInfo( String bomId, String bomLineId, String workFlow );

    public List selectMBomToolInfo( String bomId, String bomLineId, String workFlow );

    public List selectMBomDocumentInfo( String bomId, String bomLineId );

    public List selectMBomDocumentOrigInfo( String bomId );

    /**
     * Returns void, so the signature reports no count, unlike the int-returning deletes elsewhere.
     */
    public void deleteMBomDocumentsOrig( String bomId, String objectId );

    public Map<String, Object> selectMBomDocumentInformation( String bomId, String objectId );

    public List selectIncompleteBOMDocument( String bomId );

    /**
     * Both effectivity bounds are Number here. The date-based variants below take Date instead.
     */
    public int updateMbomLineComponentEffectivity( String bomId, Number beforeNo, Number eovereNo, String effectivityType );

    /**
     * Returns void, and its key runs component id, bomId, bomLineId. deleteBomToolComponent uses
     * the same order for tools.
     */
    public void deleteComponent( String bomComponentId, String bomId, String bomLineId );

    public void deleteBomToolComponent( String bomComponentToolId, String bomId, String bomLineId );

    /**
     * updateCompEffectivityWithDate and updateCompEffectivityWithDate1 have identical signatures.
     * Only the name selects which one runs.
     */
    public int updateCompEffectivityWithDate( String compId, String bomId, Date fromDate, Date beforeDate );

    /**
     * The two Dates are adjacent and of one type, so swapping fromDate and beforeDate compiles.
     */
    public int updateCompEffectivityWithDate1( String compId, String bomId, Date fromDate, Date beforeDate );

    /**
     * Same shape as updateMbomLineComponentEffectivity: bomId, two Number bounds and a String
     * type. Here the first bound is named fromNo, where the other method names it beforeNo.
     */
    public int updateLineComponentEffectivityFrom( String bomId, Number fromNo, Number eovereNo, String effectivityType );

    /**
     * Takes the component id first and bomId second. deleteAllReferenceDesignatorTransForComp has
     * the same signature and differs only by name.
     */
    public int deleteAllReferenceDesignatorForComp( String bomComponentId, String bomId );

    /**
     * Takes bomId, compId and lineNo, with lineNo as a String like the other line-number
     * parameters.
     */
    public int deleteToUpdateUnit( String bomId, String compId, String lineNo );

    /**
     * Keyed by bomNumber, not bomId. It keeps the project, plgGroup, engGroup order that the long
     * insertMBomRevision uses for the same values.
     */
    public int updateBomNoRelatedFields( String bomNumber, String project, String plgGroup, String engGroup );

    /**
     * The trailing activeComp is a primitive boolean and must be passed on every call. The
     * component id is fourth, after parentItemId.
     */
    public boolean selectMBomCompExists( String itemId, String bomId, String parentItemId, String bomComponentId, boolean activeComp );

    public boolean selectMBomToolCompExists( String bomId, String bomComponentToolId );

    /**
     * This name uses upper-case BOM and is a different method from deleteMBomRevision. Java names
     * are case-sensitive, so the two are not overloads, and changing the case of one letter picks
     * the other method.
     */
    public int deleteMBOMRevision( String bomId );

    public boolean selectWorkOrderUsingMbomExists( String bomId );

    /**
     * The primitive checkExplicitLinkOnly must be supplied. isPlanExistsOnMbom, near the end,
     * takes bomId alone.
     */
    public boolean selectPlanUsingMbomExists( String bomId, boolean checkExplicitLinkOnly );

    public List selectMbomNoLevelInformation( String bomId );

    public int deleteMBOMSecurityGroup( String bomId );

    public List selectCommunicationIdList( String bomId );

    public String selectMBomRevisionBomType( String bomId );

    /**
     * Takes six Strings with no typed slot to catch a shift: bomId, userName, partNumber,
     * parentId, tableName, columnName.
     */
    public void insertMBomRevisionSecurityGroup( String bomId, String userName, String partNumber, String parentId, String tableName, String columnName );

    public boolean isReferredAsChildBom( String bomId );

    public Map<String, Object> selectLatestBomRevInfo( String bomId );

    public Map<String, Object> selectPriorBOMInfo( String priorBomId );

    public Map<String, Object> selectDefaultWorkFlow( String bomType, String bomSubtype );

    /**
     * Returns one Map for the build part, while the component part and tool variants on the next
     * two declarations return raw Lists.
     */
    public Map<String, Object> selectBuildPartNotComplete( String bomId );

    public List selectCompPartNotComplete( String bomId );

    public List selectCompToolNotComplete( String bomId );

    /**
     * bomNumber and bomSubtype come before bomId, the reverse of the bomId-first order many
     * queries use.
     */
    public List selectPriorBomPlanInfo( String bomNumber, String bomSubtype, String bomId );

    /**
     * itemQty is the last argument and is a Number, separate from the String filters before it.
     */
    public List selectFilteredMbomParts( String planId, Number planUpdtNumber, Number planVersion, Number planRevision, Number planAlteration, String operationNumber, String itemId, String bomChange, String bomNumber, String whereClause, String bomId, String operKey, String operUpdtNo, String callFrom, String bomLineId, String parentLineId, String parentLineNo, String bomCompId, Number itemQty );

    /**
     * Takes fourteen Strings: nine to-side values, then showAsImported, defaultTransformationView,
     * differencesView, bomId and itemId. toMBOMRevDate and showAsImported are Strings, not a Date
     * and a boolean, so their format is left to caller and implementation.
     */
    public List selectMBOMScope( String toPartNumber, String toPartChange, String toPartType, String toBOMType, String toBOMSubtype, String toBOMRev, String toLocation, String toBOMId, String toMBOMRevDate, String showAsImported, String defaultTransformationView, String differencesView, String bomId, String itemId );

    /**
     * Takes the component id first and bomId second, and returns the phantom kit value as a
     * String.
     */
    public String selectMBomCompPhantomKit( String bomComponentId, String bomId );

    public boolean selectPBOMExists( String itemId );

    /**
     * Returns a Number for an itemId and bomNumber. The concrete subclass is not fixed by the
     * signature, so read it through the Number method the caller needs.
     */
    public Number selectLatestPBomRevision( String itemId, String bomNumber );

    public boolean pbomRevInProcesStatusExists( String itemId );

    public boolean pbomComponentPartExists( String itemId, String bomId );

    /**
     * Keyed by bomNumber and manufacturingBomChange, unlike the bomId-keyed work order and plan
     * checks.
     */
    public boolean selectInspectionOrderUsingMbomExists( String bomNumber, String manufacturingBomChange );

    /**
     * Returns a primitive int, so there is no null case for the caller to handle.
     */
    public int selectMBomRevisionCount( String bomNumber, String bomType );

    public boolean mbomRevisionOriginsFromEbom( String bomNo );

    public Map<String, Object> selectComponentPartsForInspectionDetails( String itemId, String bomType );

    /**
     * A void insert keyed by bomId, objectId and bomLineId, with obsoleteRecordFlag as a fourth
     * String.
     */
    public void assignDocToBom( String bomId, String objectId, String bomLineId, String obsoleteRecordFlag );

    /**
     * Deletes by bomId, objectId and relType. deleteMBomDocumentsOrig takes only bomId and
     * objectId.
     */
    public void deleteBOMDocLink( String bomId, String objectId, String relType );

    /**
     * This three-argument overload returns a Map, while the two-argument version returns a List.
     * Callers must cast or assign according to the arity they use.
     */
    public Map<String, Object> selectMBomInfoForInspOrder( String bomNumber, String mfgBomChg, String componentItemId );

    /**
     * The three configuration inserts share one shape: bomId, the owning component, tool or
     * document id, then configId. The existence checks below take the same order, so one argument
     * list serves a check and an insert.
     */
    public void insertMBOMConfiguration( String bomId, String bomComponentId, String configId );

    public void insertMBOMToolConfiguration( String bomId, String bomComponentToolId, String configId );

    public void insertMBOMDocumentConfiguration( String bomId, String objectId, String configId );

    public boolean isBOMComponentConfigExist( String bomId, String componentId, String configId );

    public boolean isBOMToolConfigExist( String bomId, String newBomComponentToolId, String configId );

    public boolean isBOMDocumentConfigExist( String bomId, String fromObjectId, String configId );

    /**
     * Deletes a component configuration by bomId, component id and configId. deleteToolConfig and
     * deleteDocumentConfig follow the same order.
     */
    public int deleteMBOMConfig( String bomId, String bomCompId, String configId );

    /**
     * Takes the source ids, named frombomId and fromBomCompId, and returns a raw List. The tool
     * and document variants keep this two-String shape.
     */
    public List selectMBOMConfig( String frombomId, String fromBomCompId );

    public List selectMBOMToolConfig( String frombomId, String fromBomCompToolId );

    public List selectMBOMDocumentConfig( String fromBomId, String fromObjectId );

    /**
     * Takes the line number first and bomId second, while selectMBomLineExists takes bomId first.
     * It returns a Map.
     */
    public Map<String, Object> selectBomLineId( String bomLineNo, String bomId );

    public Map<String, Object> selectExternalBomLineId( String lineNo, String externalBomId );

    /**
     * Takes nine Strings. Compared with getMatchingBomDetail, it drops the boolean and
     * currentBomId and adds whereClause, but program, locationLink and programLink stay at the end
     * in the same order.
     */
    public List selectMbomRev( String partNo, String partChg, String bomType, String bomSubtype, String locationId, String whereClause, String program, String locationLink, String programLink );

    /**
     * The from-side id comes first and the to-side id second.
     */
    public List selectCompareBOMDetails( String fromBOMId, String toBOMId );

    /**
     * Takes seven Strings in all, so a shift by one position among lineNo, stdPart, partNo,
     * partRev, title and refDes compiles.
     */
    public boolean isBOMDetailsExists( String fromBOMId, String lineNo, String stdPart, String partNo, String partRev, String title, String refDes );

    public Map<String, Object> selectBOMRevLineDetails( String bomId, String bomLineId );

    /**
     * Returns a Map for bomId, bomCompId, bomLineId and refDes. selectBomCompareDetail takes the
     * same four in the same order but returns a typed List of maps.
     */
    public Map<String, Object> selectBomCompRefDetails( String bomId, String bomCompId, String bomLineId, String refDes );

    /**
     * itemId sits between bomLineId and refDes here, and the result is a raw List.
     */
    public List selectBomCompId( String bomId, String bomLineId, String itemId, String refDes );

    /**
     * Returns a primitive int. It takes planId and a Number planUpdateNumber, followed by the two
     * link Strings.
     */
    public int selectBomForPlan( String planId, Number planUpdateNumber, String locationLink, String programLink );

    /**
     * Takes seven Strings that mix prior values with ids: priorItemId, priorLocationId,
     * priorBOMSubtype, matchingBomId, oldBomId, priorBOMType, priorProgram. priorBOMType is not
     * next to priorBOMSubtype, so calls built from a record's field order need care.
     */
    public void relinkLatestCompBomId( String priorItemId, String priorLocationId, String priorBOMSubtype, String matchingBomId, String oldBomId, String priorBOMType, String priorProgram );

    /**
     * The order is itemId, latestComBomId, bomId, parentItemId, with the child item first and the
     * parent item last.
     */
    public void resetChildBom( String itemId, String latestComBomId, String bomId, String parentItemId );

    public boolean isChildBomComplete( String bomId );

    public boolean checkBomOnItemNotComplete( String itemId );

    /**
     * Two of the Number parameters share names used as String elsewhere. The Number types here are
     * what the signature binds.
     */
    public boolean selectIsMBomExistsInPlanView( String bomId, String editMode, String planId, Number planVer, Number planRev, Number planAlt );

    public List selectPlanInfoByBOMId( String bomId );

    /**
     * These four bomId-only deletes return void, so unlike the int-returning deletes they report
     * nothing back.
     */
    public void deleteAllMBomTransformations( String bomId );

    public void deleteAllConfigTransformations( String bomId );

    public void deleteImportedBom( String bomId );

    public void deleteTransformedBomComps( String bomId );

    public boolean isBomRevisioned( String bomId );

    public boolean isMbomCreatedByEbom( String bomId );

    /**
     * Takes twelve parameters, with one Number, planUpdateNo, in eighth place. explicitLinkFlag is
     * a String. The item number and revision come before itemId, and bomId comes before bomNumber
     * and bomRev.
     */
    public int updatePlanInformation( String itemNo, String itemRev, String itemId, String bomId, String bomNumber, String bomRev, String planId, Number planUpdateNo, String userName, String explicitLinkFlag, String locationId, String program );

    /**
     * This plan key has version, revision and alteration but no update number, so it does not line
     * up with the five-part keys.
     */
    public Map<String, Object> selectCurrentPlanTaskInfo( String planId, Number planVer, Number planRev, Number planAlt );

    /**
     * The new item id comes first and the old bomId last, with userName between.
     * updateParentItemIdForComponents has the same signature, so the two differ only by name.
     */
    public int updateBomBuildPart( String newItemId, String userName, String oldBomId );

    public int updateParentItemIdForComponents( String newItemId, String userName, String oldBomId );

    public boolean selectBomHasRelatedTool( String bomId );

    /**
     * Takes bomId, then the new line id, then the existing component id. The tool and document
     * variants keep this order, and so does updateBomComponentToolId with its new tool id before
     * the old one.
     */
    public int updateBomCompLineNo( String bomId, String newBomLineId, String bomCompId );

    public int updateBomToolLineNo( String bomId, String newBomLineId, String bomComponentToolId );

    public int updateBomDocumentLineNo( String bomId, String newBomLineId, String objectId );

    public int deleteAllConfigForComp( String bomComponentId, String bomId );

    public List selectBomWorkFlows( String fromBomType, String fromBomSubType );

    /**
     * Named as a count but returns a boolean.
     */
    public boolean selectIncompleteBomCount( String bomId );

    public int deleteToolConfig( String bomId, String bomComponentToolId, String configId );

    public int deleteDocumentConfig( String bomId, String objectId, String configId );

    /**
     * The plan id and a Number update number lead, then operNo, componentType and whereClause as
     * Strings.
     */
    public List selectLineNoForLineView( String planId, Number planUpdtNumber, String operNo, String componentType, String whereClause );

    public List selectPlanForLine( String bomId, String bomLineId, String componentType );

    public Map<String, Object> selectLastAuthoringBOMInfo( String itemId, String bomType );

    public List selectMbomRevisionFromEbom( String ebomId );

    /**
     * The authored and imported tool and document queries each take (bomId, whereClause) and
     * return raw Lists; the four differ only by name.
     */
    public List selectAllBomCompTool( String bomId, String whereClause );

    public List selectAllImportedBomCompTool( String bomId, String whereClause );

    public List selectAllBomDocument( String bomId, String whereClause );

    public List selectAllImportedBomDocument( String bomId, String whereClause );

    public boolean selectCompHavingNonDateEffExist( String bomId );

    public boolean bomNoExists( String bomNumber );

    /**
     * Takes a latestCompBomId rather than a bomId, but as a single String either value compiles.
     */
    public boolean isCompWithNonDateEffExists( String latestCompBomId );

    /**
     * Returns a Map, not a boolean, despite the is prefix.
     */
    public Map<String, Object> isEffOkWithPhantomFlag( String parentItemId );

    /**
     * This insert and updateAlternatesOfComponent share the same parameter order. Keep them in
     * step so one argument list serves both.
     */
    public void insertAlternatesOfComponent( String bomId, String bomComponentId, String altItemId, Number priority, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2, String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3, Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5 );

    /**
     * Takes the same parameter list as insertAlternatesOfComponent, with custom flags before
     * custom dates as in insertMBom. The long updateMBom puts dates before flags.
     */
    public int updateAlternatesOfComponent( String bomId, String bomComponentId, String altItemId, Number priority, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2, String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3, Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5 );

    public List selectAlternatesOfComponents( String bomId, String bomComponentId );

    /**
     * itemId and planId are Number here, although other methods take them as String. inspectorId
     * is the only String after bomId.
     */
    public List selectPartAndAlternateInformation( String bomId, Number inspectionOrderId, Number itemId, Number planId, String inspectorId );

    /**
     * Takes the component id first and bomId second, while isAltPartExistForComp and
     * importedAltPartExistForComp take bomId first. altItemId is last in all three.
     */
    public void deleteAlternatesOfComponents( String bomComponentId, String bomId, String altItemId );

    public Map<String, Object> selectPartInfo( String alternatePartNumber, String alternatePartChange );

    public boolean isAltPartExistForComp( String bomId, String bomCompId, String altItemId );

    /**
     * The source pair (fromBomId, fromBomCompId) comes before the target pair. This is the
     * opposite of the copyPrior methods, where the target bomId leads.
     */
    public void copyCompAlternates( String fromBomId, String fromBomCompId, String newBomId, String newBomCompId, String altItemId );

    /**
     * Starts with the (bomId, differencesView, whereClause) prefix of the transformation queries,
     * then the imported component id before the transformed one. The reference designator and
     * configuration tabs put whereClause last and the transformed id before the imported one.
     */
    public List selectAlternatesInformation( String bomId, String differencesView, String whereClause, String importedBomCompId, String transformedBomCompId );

    /**
     * The six difference checks on this and the following declarations all take (bomId,
     * transformedBomCompId, importedBomCompId). Only the Unapproved prefix separates each pair, so
     * the name alone picks the narrower or the wider test.
     */
    public boolean anyUnapprovedDifferenceInAlternatePart( String bomId, String transformedBomCompId, String importedBomCompId );

    public boolean anyUnapprovedDifferenceInReferenceDesignator( String bomId, String transformedBomCompId, String importedBomCompId );

    public boolean anyUnapprovedDifferenceInConfiguration( String bomId, String transformedBomCompId, String importedBomCompId );

    public boolean anyDifferenceInAlternatePart( String bomId, String transformedBomCompId, String importedBomCompId );

    public boolean anyDifferenceInReferenceDesignator( String bomId, String transformedBomCompId, String importedBomCompId );

    public boolean anyDifferenceInConfiguration( String bomId, String transformedBomCompId, String importedBomCompId );

    public Map<String, Object> selectAlternatesTransformation( String bomId, String importBomCompId, String transBomCompId, String finalItemId );

    /**
     * The name is spelled Transforamation and must be matched exactly. Like insertTransformation,
     * it carries transformedOn and timestamp as Dates, here in the eleventh and thirteenth slots,
     * with altItemId added after the transformed component id.
     */
    public void insertAlternatesTransforamation( String transformationId, String bomId, String importBomCompId, String transBomCompId, String altItemId, String transformationStatus, String newNotes, String lastAction, String userName, String calledFrom, Date transformedOn, String transformedBy, Date timestamp );

    /**
     * Takes five Strings: bomId, transBomCompId, calledFrom, transformedItemId, newNotes.
     */
    public int updateRelevantAlternatesTransformation( String bomId, String transBomCompId, String calledFrom, String transformedItemId, String newNotes );

    /**
     * Each copyPrior approval method puts its specific key, here altItemId, just before the source
     * createdFromBOMId. The reference designator and configuration versions put refDes or
     * configuration in that slot.
     */
    public int copyPriorAlternatesApprovalStatus( String bomId, String bomCompId, String altItemId, String createdFromBOMId );

    public int copyPriorRefDesApprovalStatus( String bomId, String bomCompId, String refDes, String createdFromBOMId );

    public int copyPriorConfigApprovalStatus( String bomId, String bomCompId, String configuration, String createdFromBOMId );

    /**
     * Returns a typed List<Map<String, Object>>, so the maps need no cast but their values do.
     * transCompId and transCompIdPass are separate String slots.
     */
    public List<Map<String, Object>> selectUnusedAlternatesTransformations( String bomId, String importCompId, String transCompId, String altItemId, String transCompIdPass );

    public int deleteAlternatesTransformation( String bomId, String importCompId, String transCompId, String altItemId );

    public int updateAlternateTransformation( String transformationId, String transformationStatus, String notes );

    /**
     * Takes an id and a status and returns a boolean. isAllRefDesApproved and isAllConfigApproved
     * share this shape.
     */
    public boolean alternateExists( String transformationId, String status );

    /**
     * This returns a typed List of String, unlike most raw List results in this interface.
     */
    public List<String> getAllUnApprovedAlternate( String transformationIds, String status );

    public int copyPriorAlternateTransformations( String bomId, String createdFromBomId );

    public int copyPriorRefDesTransformations( String bomId, String createdFromBomId );

    public int copyPriorConfigTransformations( String bomId, String createdFromBomId );

    public int updateAutoMatchedAlternatesTransformations( String bomId );

    /**
     * Returns a single String for a bomId and a revision.
     */
    public String selectImportedAlternateGroup( String bomId, String revision );

    public boolean isAlternateHavingNonDateEffExist( String bomId );

    /**
     * Keyed by bomNumber, while doesEffectivityExist and the insert and delete effectivity methods
     * are keyed by bomId. Both are String, so passing one for the other compiles.
     */
    public boolean hasExistingEffectivityWithThisEffectivityType( String bomNumber, String effectivityType );

    public List selectDistinctEffectivity( String bomId );

    public List selectMBomEffectivityInformation( String bomNumber, String effectivityType );

    /**
     * The key order is bomId, effectivityType, effectivityFrom. updateExistingEffectivity puts the
     * new effectivityThru first and then repeats this key.
     */
    public boolean doesEffectivityExist( String bomId, String effectivityType, String effectivityFrom );

    public int updateExistingEffectivity( String effectivityThru, String bomId, String effectivityType, String effectivityFrom );

    /**
     * Takes four Strings. insertTypeCheckWithDates adds two Dates after them, and
     * insertAlphaNumericEffectivity adds userName instead.
     */
    public void insertToReplaceMissingEffectivity( String bomId, String effectivityType, String effectivityFrom, String effectivityThru );

    /**
     * The from and thru Strings come before their Dates here, while insertBomEffectivityWithDate
     * interleaves them as fromDate, from, thruDate, thru. A String in a Date slot fails to
     * compile, but swapping fromDate and thruDate does not.
     */
    public void insertTypeCheckWithDates( String bomId, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate );

    public List<Map<String, Object>> selectEffectivityFromOpenEnd( String bomNumber, String effectivityType );

    /**
     * Keyed by bomNumber, with effectivityFrom and effectivityThru as Strings in that order.
     */
    public boolean selectDoesOverlapExist( String bomNumber, String effectivityType, String effectivityFrom, String effectivityThru );

    /**
     * Has the same three-String signature as deleteEffectivity further down; only the name
     * differs.
     */
    public void deleteBomEffectivityByEfftype( String bomId, String effectivityType, String effectivityFrom );

    public void insertAlphaNumericEffectivity( String bomId, String effectivityType, String effectivityFrom, String effectivityThru, String userName );

    public void deleteEffectivity( String bomId, String effType, String effFrom );

    public List<Map<String, Object>> selectBomInformationForDate( String bomNumber, String effectivityType );

    /**
     * The new effectivityFrom and the length are Number, while oldEffectivityFrom, the key, is a
     * String. The two from values have different types, so the compiler rejects swapping them.
     */
    public int updateBomEffectivity( Number effectivityFrom, Number length, String bomId, String effectivityType, String oldEffectivityFrom );

    /**
     * Mirrors updateBomEffectivity with thru in place of from: bomId and type first, then Number
     * thru and length, then the old thru as a String.
     */
    public void insertBomEffectivity( String bomId, String effectivityType, Number effectivityThru, Number length, String oldEffectivityThru );

    public List selectBomEffectivityWithDate( String bomNumber, String effectivityType );

    /**
     * The new thru values come first, as a String and then a Date, followed by the key bomId,
     * effectivityType, effectivityFrom.
     */
    public int updateBomEffectivityWithDate( String effectivityThru, Date effectivityThruDate, String bomId, String effectivityType, String effectivityFrom );

    public void insertBomEffectivityWithDate( String bomId, String effectivityType, Date effectivityFromDate, String effectivityFrom, Date effectivityThruDate, String effectivityThru );

    /**
     * Keyed by bomNumber plus whereClause. selectBomEffectivityInfoByBomId takes only bomId.
     */
    public List<Map<String, Object>> selectBomEffectivityInfo( String bomNumber, String whereClause );

    public List<Map<String, Object>> selectBomEffectivityInfoByBomId( String bomId );

    /**
     * The serial and lot lookups on this and the next declaration each take one bomId and return a
     * Map; they differ only by name.
     */
    public Map<String, Object> selectMBomSerialLotInformation( String bomId );

    public Map<String, Object> selectMBomSerialLotInformationWithoutProgramLocation( String bomId );

    /**
     * The one-argument deleteBomEffectivity and the two-argument deleteBomEffectivity are separate
     * overloads. Passing an effectivity type selects the second.
     */
    public void deleteBomEffectivity( String bomId );

    /**
     * Takes six String parameters, named as declared, and returns a typed list of maps. None of
     * the slots is typed differently, so any reordering compiles.
     */
    public List<Map<String, Object>> selectBomEffectivityByUpdatedBuildItemFlags( String toDate, String createdBy, String dateCreated, String exemptVacationPaidLeaveDays, String lastUpdatedLeaveDays, String workFlow );

    public void deleteBomEffectivity( String bomId, String effectivityType );

    /**
     * Uses location and program as extra keys beside itemId. The next declaration drops them and
     * takes itemId alone.
     */
    public Map<String, Object> selectItemSerialLotInfoUsingLocationAndProgram( String itemId, String locationId, String program );

    public Map<String, Object> selectItemSerialLotInfoWithoutUsingLocationAndProgram( String itemId );

    public List<Map<String, Object>> selectBomCompareDetail( String bomId, String bomCompId, String bomLineId, String refDes );

    /**
     * isBomComponentsAuthoredInOrder, on the next declaration, has the same shape with orderId in
     * place of planId.
     */
    public boolean isBomComponentsAuthoredInPlan( String bomId, String planId );

    public boolean isBomComponentsAuthoredInOrder( String bomId, String orderId );

    public int updateBomComponentToolId( String bomId, String newBomComponentToolId, String bomComponentToolId );

    public List<Map<String, Object>> selectBomEffectivityByLocationFlag( String effectivityType, String effectivityValue );

    public List<Map<String, Object>> selectBomEffectivityByProgramFlag( String createdBy, String lastUpdatedDate );

    /**
     * This takes two primitive booleans positioned among Strings, and both are required on every
     * call.
     */
    public boolean checkForParentChildBomLink( String itemId, String bomType, String bomSubType, String locationId, String program, boolean primarySite, String parentBomId );

    /**
     * The transformed component id comes before the imported one here, the reverse of
     * selectAlternatesInformation. selectMBOMConfigurationTab uses the same order as this method.
     */
    public List selectMBOMReferenceDesignatorTab( String bomId, String differencesView, String transformedBomCompId, String importedBomCompId, String whereClause );

    /**
     * Returns a raw Map, not Map<String, Object>. Assigning it to a Map<String, Object> in a
     * caller is an unchecked conversion.
     */
    public Map selectRefDesTransformation( String bomId, String importedBomCompId, String transformedBomCompId, String importedRefDes, String transformedRefDes );

    /**
     * The component ids go transformed then imported, but the designators go imported then
     * transformed, so the two pairs are crossed. All eleven parameters are Strings with no Date
     * slots, unlike insertTransformation.
     */
    public void insertRefDesTransformationDetails( String refDesTransId, String bomId, String transformedBomCompId, String importedBomCompId, String importedRefDes, String transformedRefDes, String transformationStatus, String notes, String lastAction, String userName, String calledFrom );

    /**
     * refDesQty and refDesPrefRank are Strings here, while insertComponentReferenceDesignator
     * takes the same values as Number, so a caller copying between them must convert.
     */
    public void copyCompRefDes( String bomId, String bomComponentId, String refDes, String refDesQty, String refDesPrefRank );

    /**
     * The transformed and imported existence checks share the signature (bomId, bomComponentId,
     * refDes).
     */
    public boolean transformedRefDesExistForComp( String bomId, String bomComponentId, String refDes );

    public boolean importedRefDesExistForComp( String bomId, String bomComponentId, String refDes );

    public boolean importedConfigExists( String bomId, String bomCompId, String configId );

    /**
     * Takes four Strings: id, status, lastAction, notes. updateTransformation and
     * updateAlternateTransformation have no lastAction, so notes moves from third to fourth.
     */
    public int updateRefDesTransfromation( String transformationId, String transformationStatus, String lastAction, String notes );

    public int deleteRefDesTransfromation( String refDesTransId );

    public boolean isAllRefDesApproved( String transformationId, String status );

    /**
     * The ids arrive as one String, as in approveTransformationInBulk, and the result is a typed
     * List of String.
     */
    public List<String> getAllUnApprovedRefDes( String transformationIds, String status );

    public int deleteAllReferenceDesignatorTransForComp( String bomComponentId, String bomId );

    /**
     * Unlike the reference designator and configuration versions, this one takes a third String,
     * itemId.
     */
    public int deleteAllAlternateTransForComp( String bomComponentId, String bomId, String itemId );

    /**
     * The component and tool existence checks on this and the next three declarations take bomId
     * first and the object id second.
     */
    public boolean transformedBomCompExists( String bomId, String bomComponentId );

    public boolean importedBomCompExists( String bomId, String bomComponentId );

    public boolean transformedToolExists( String bomId, String bomComponentToolId );

    public boolean importedBOMToolExists( String bomId, String bomComponentToolId );

    public boolean importedAltPartExistForComp( String bomId, String bomComponentId, String altItemId );

    public List selectMBOMConfigurationTab( String bomId, String differencesView, String transformedBomCompId, String importedBomCompId, String whereClause );

    public Map selectConfigTransformation( String bomId, String importedBomCompId, String transformedBomCompId, String importedConfigId, String transformedConfigId );

    /**
     * Uses the same crossed order as insertRefDesTransformationDetails: the transformed component
     * comes before the imported one, but the imported configId comes before the transformed one.
     */
    public void insertConfigTransformationDetails( String configTransId, String bomId, String transformedBomCompId, String importedBomCompId, String importedConfigId, String transformedConfigId, String transformationStatus, String notes, String lastAction, String userName, String calledFrom );

    public int updateConfigTransfromation( String configTransId, String transformationStatus, String lastAction, String notes );

    public int deleteConfigTransfromation( String configTransId );

    public boolean isAllConfigApproved( String transformationId, String status );

    public List<String> getAllUnApprovedConfig( String transformationIds, String status );

    public int deleteAllConfigurationTransForComp( String bomComponentId, String bomId );

    /**
     * Returns the configuration name as a String for one configId.
     */
    public String getMBOMConfigNameFromConfigId( String configId );

    /**
     * Takes three Strings: newBomId, manufacturingBomChange, bomNumber.
     */
    public int updateImplicitBomLinkToExplicitWithPlan( String newBomId, String manufacturingBomChange, String bomNumber );

    public int updateAutoMatchedRefDesTransformations( String bomId );

    public int updateAutoMatchedConfigurationsTransformations( String bomId );

    /**
     * The four AlreadyApproved checks each take one id String, and all four names spell
     * Transfromation, which must be matched exactly.
     */
    public boolean isRefDesTransfromationAlreadyApproved( String refDesTransId );

    public boolean isTransfromationAlreadyApproved( String transformationId );

    public boolean isConfigTransfromationAlreadyApproved( String configTransId );

    public boolean isAltTransfromationAlreadyApproved( String transformationId );

    /**
     * Returns the id as a String and takes both component ids and the designator.
     * selectConfigTransformationId takes only the imported component id and configId.
     */
    public String selectRefDesTransformationId( String bomId, String importedBomComponentId, String transBomComponentId, String referenceDesignator );

    public String selectConfigTransformationId( String bomId, String importedBomCompId, String importedConfigId );

    public boolean isBomCreatedFromExternalSys( String bomId );

    /**
     * Takes bomId, the imported component id, then a componentId and the imported designator.
     * deleteUnusedConfigTransformation has the same shape, and the alternate version drops
     * componentId.
     */
    public int deleteUnusedRefDesTransformation( String bomId, String importedBomComponentId, String componentId, String importedRefDes );

    public int deleteUnusedConfigTransformation( String bomId, String importedBomComponentId, String componentId, String importedConfigId );

    public int deleteUnusedAltTransformation( String bomId, String importedBomComponentId, String altItemId );

    /**
     * Returns a raw List keyed by bomId, the transformed component id and altItemId.
     * selectMBomTransform takes only bomId and a transformed tool id.
     */
    public List selectMBomAltTransform( String bomId, String transBomCompId, String altItemId );

    public List selectMBomTransform( String bomId, String transformedBomComponentToolId );

    /**
     * Takes a single bomId and no boolean. selectPlanUsingMbomExists adds the
     * checkExplicitLinkOnly flag.
     */
    public boolean isPlanExistsOnMbom( String bomId );

    /**
     * This single-argument overload shares its name with the two-argument
     * isBomComponentsAuthoredInPlan. Omitting planId binds to this one.
     */
    public boolean isBomComponentsAuthoredInPlan( String bomId );
}
