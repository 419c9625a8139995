/*
 * Declares the data-access contract for inspection item types, item classes, item names, standard
 * data collection types, and the items, tools and supplemental counts that belong to an inspection
 * definition revision. Item rows are addressed by itemId, ownerCode, a Number
 * inspectionDefinitionRevision and inspectionItemId, but where those keys sit varies: inserts put
 * them first, the long updates put them after the values being written, and some selects lead with
 * inspectionItemId. Copy-style inserts take the source keys, then the destination keys, then the
 * old and new item ids. Results come back as raw Map or List, or as String, Number, int or
 * boolean.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface defines all queries for Inspection Item.
 */

public interface IInspectionItemDao
{

	/**
	 * Inspection item types, classes, tools and supplemental counts; revisions travel as Numbers.
	 */
	void insertInspectionItemType( String inspectionItemType, String description, String userName );

	/**
	 * Two overloads; the three-argument form takes no description.
	 */
	int updateInspectionItemType( String description, String obsoleteRecordFlag, String userName, String inspectionItemType );

	/**
	 * The key inspectionItemType comes last, after the values written, while
	 * insertInspectionItemType takes it first; all three arguments are Strings, so a reordering
	 * still compiles.
	 */
	int updateInspectionItemType( String obsoleteRecordFlag, String userName, String inspectionItemType );

	/**
	 * Takes only the type key and no flag or user, unlike the two updates, which write
	 * obsoleteRecordFlag and userName.
	 */
	int deleteInspectionItemType( String inspectionItemType );

	/**
	 * The inspectionItemClass is the only key deleteInspectionItemClass takes.
	 */
	void insertInspectionItemClass( Number inspectionItemClass, String description, Number defaultAql, String defaultSampleAllowedFlag, String userName );

	/**
	 * The class key moves to the end here, while the insert takes it first; defaultAql and
	 * inspectionItemClass are both Number, so swapping them still compiles.
	 */
	int updateInspectionItemClass( String description, Number defaultAql, String defaultSampleAllowedFlag, String userName, Number inspectionItemClass );

	/**
	 * Unlike the type and name deletes, the key here is a Number rather than a String.
	 */
	int deleteInspectionItemClass( Number inspectionItemClass );

	/**
	 * updateInspectionItemStatus further down takes these same four keys, followed by the status
	 * and userName to write.
	 */
	String selectInspectionItemStatus( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * This singular form takes no toolNumber or toolChange, while the plural
	 * deleteInspectionItemTools does, so this one is not narrowed to a single tool by its
	 * arguments.
	 */
	int deleteInspectionItemTool( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * There is no revision argument, unlike the insert and select for supplemental counts;
	 * updateInspectionItemSupplemental uses the same three keys.
	 */
	int deleteInspectionItemSupplemental( String itemId, String ownerCode, String inspectionItemId );

	/**
	 * Keyed by ownerCode alone and answered as a String.
	 */
	String selectOwnerType( String ownerCode );

	/**
	 * The sequence value is returned as a String.
	 */
	String getNextSequence( );

	/**
	 * Every column is a positional argument with long runs of same-typed values; a misplaced
	 * argument compiles.
	 */
	void insertInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String inspectionItemNameId, String referenceNumber,
			String status, Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel,
			String uom, Number frequency, String userName, String faiInspectionFlag, String cdcRequiredFlag,
			String icFlag, String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate, String resultId,
			String inspectionItemDescription, String certificate, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14,
			String ucfVch15, Number ucfNumber1, Number ucfNumber2, Number ucfNumber3, Number ucfNumber4,
			Number ucfNumber5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4,
			Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002, Number currentObsoleteCount,
			Number groupNumber, String dataCollectionType, String templateFileId, String skillCategory, String drawingNumber,
			String drawingChange, String sheetNumber, String zone, String xCoordinate, String yCoordinate,
			String zCoordinate );

	/**
	 * The source keys come first, then the destination keys, then the old and new item ids.
	 * userName sits between sampleRuleId and acceptanceQualityLevel, and classNumber and
	 * acceptanceQualityLevel are both Number, so a misplaced value still compiles.
	 */
	void insertInspDefInspItems( String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision,
			String inspectionItemId, String newInspectionItemId, Number classNumber, String sampleRuleId, String userName,
			Number acceptanceQualityLevel, String newMasterInspectionItemId, String inspectionItemHierarchy, String drawingNumber, String drawingChange, String sheetNumber, String zone,
			String xCoordinate, String yCoordinate, String zCoordinate );

	/**
	 * supplementalCount is the only Number among these values; the nine-argument overload further
	 * down is told apart by arity.
	 */
	void insertInspectionItemSupplemental( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, Number supplementalCount,
			String userName );

	/**
	 * Several parameters named as dates are typed String or Number, so the caller supplies them
	 * already in those forms.
	 */
	void insertInspectionItemTools( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber, String toolChange,
			String userName, Number toolQuantity, String toolNotes, String collectionRequiredFlag, String allowToolChange, String calibrationRequiredFlag,
			String calibrationType, Number calibrationFrequency, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNumber1, Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5,
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002 );

	/**
	 * Takes a standardDataCollectionId in place of the tool fields; selectStandardDataCollectionId
	 * returns such an id as a String for a dataCollectionType and can supply this argument.
	 */
	void insertInspectionItemToolsFromDatColType( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String userName,
			String standardDataCollectionId );

	/**
	 * Very long positional update.
	 */
	int updateInspectionItems( String inspectionItemNameId, String referenceNumber, String status, Number classNumber,
			String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom,
			Number frequency, String userName, String faiInspectionFlag, String cdcRequiredFlag, String icFlag,
			String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate,
			String resultId, String inspectionItemDescription, String certificate, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8,
			String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13,
			String ucfVch14, String ucfVch15, Number ucfNumber1, Number ucfNumber2, Number ucfNumber3,
			Number ucfNumber4, Number ucfNumber5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002,
			Number groupNumber, String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String dataCollectionType,
			String templateFileId, String skillCategory, String drawingNumber, String drawingChange, String sheetNumber,
			String zone, String xCoordinate, String yCoordinate, String zCoordinate );

	/**
	 * The count to write comes first, then userName, then the keys; as with
	 * deleteInspectionItemSupplemental, no revision is passed.
	 */
	int updateInspectionItemSupplemental( Number supplementalCount, String userName, String itemId, String ownerCode, String inspectionItemId );

	/**
	 * The values come first and userName follows them. The six keys at the end, ending with
	 * toolNumber and toolChange, match the arguments of deleteInspectionItemTools, while
	 * insertInspectionItemTools takes toolNumber and toolChange near the front.
	 */
	int updateInspectionItemTools( Number toolQuantity, String toolNotes, String collectionRequiredFlag, String allowToolChange, String calibrationRequiredFlag,
			String calibrationType, Number calibrationFrequency, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNumber1, Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5, Date ucfDate1,
			Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002, String userName,
			String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber,
			String toolChange );

	/**
	 * Beyond the definition keys, this also takes a tool document id and an alert indicator.
	 */
	int deleteInspectionItemTools( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber,
			String toolChange );

	/**
	 * inspectionItemId comes first, ahead of itemId and ownerCode; all three are Strings, so a
	 * swap still compiles.
	 */
	List selectSubordinates( String inspectionItemId, String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * deleteInspDefDetails and deleteInspDefInspItem share this exact signature, so only the
	 * method name decides which delete runs.
	 */
	int deleteInspDefDetails( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	int deleteInspDefInspItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * Besides the keys and userName, the only value argument is slideId, so this form writes
	 * nothing else despite its general name.
	 */
	int updateInspectionItem( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String slideId, String userName );

	/**
	 * Leads with inspectionItemId, while selectInspectionItemName takes the same four keys with
	 * inspectionItemId last.
	 */
	Map selectInspectionItemDetails( String inspectionItemId, String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * The Number returned has the same type as the supplementalCount passed to the insert and
	 * update forms.
	 */
	Number selectInspectionItemSupplemental( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * status and userName follow the keys here, while updateInspectionItemSupplemental puts its
	 * values first.
	 */
	int updateInspectionItemStatus( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String status,
			String userName );

	/**
	 * Takes grouping attributes and a revision sequence but no identifier.
	 */
	boolean selectSubordinateOrGroupExists( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId,
			Number groupNumber );

	/**
	 * Despite the copy name this returns a String.
	 */
	String copySlide( String slideId, String copyControls, String slideTag );

	/**
	 * Overloads the six-argument insertInspectionItemSupplemental; this one copies the supplemental
	 * count of the source item to the destination item under newInspectionItemId.
	 */
	void insertInspectionItemSupplemental( String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision,
			String inspectionItemId, String newInspectionItemId, String userName );

	/**
	 * The String returned has the type of the resultId argument taken by insertInspectionItem and
	 * updateInspectionItems.
	 */
	String selectResultId( String validResultType );

	/**
	 * Checks the same sampleRuleId and Number acceptanceQualityLevel pair that
	 * insertInspectionItem takes.
	 */
	boolean selectSampleRuleAQLExist( String sampleRuleId, Number acceptanceQualityLevel );

	/**
	 * The caller supplies inspectionItemNameId; selectInspectionItemNameId maps a name back to
	 * that id.
	 */
	void insertInspectionItemName( String inspectionItemNameId, String inspectionItemName, String inspectionItemDescription, String inspectionItemType, String userName );

	/**
	 * Two overloads; the six-argument form also carries the specification fields.
	 */
	int updateInspectionItemName( String obsoleteRecordFlag, String userName, String inspectionItemNameId );

	/**
	 * The key inspectionItemNameId comes last; the three leading values are consecutive Strings,
	 * so their order must be kept by the caller.
	 */
	int updateInspectionItemName( String inspectionItemName, String inspectionItemDescription, String inspectionItemType, String obsoleteRecordFlag, String userName,
			String inspectionItemNameId );

	/**
	 * Takes only the name id, with no flag or user.
	 */
	int deleteInspectionItemName( String inspectionItemNameId );

	/**
	 * Maps a name to its id, the reverse of the key used by the update and delete methods.
	 */
	String selectInspectionItemNameId( String inspectionItemName );

	/**
	 * ownerCode comes before itemId here, the reverse of the other methods in this interface; both
	 * are Strings, so the wrong order still compiles.
	 */
	Map selectInspectionItemEngineeringSpecification( String ownerCode, String itemId, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * Takes the usual key order, with inspectionItemId last.
	 */
	String selectInspectionItemName( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * Like selectSubordinates, this leads with inspectionItemId.
	 */
	List selectAlternateInspItems( String inspectionItemId, String itemId, String ownerCode, Number inspectionDefinitionRevision );

	/**
	 * Returned as a String; IInspectionDefinitionDao.insertItemOwner takes a supplierLocationFlag
	 * with the same itemId and ownerCode keys.
	 */
	String selectIsSupplierLocationFlag( String itemId, String ownerCode );

	/**
	 * standardDataCollectionId and dataCollectionType are adjacent Strings at the front; the two
	 * selects below key by dataCollectionType, not by the id.
	 */
	void insertStandardDataCollectionType( String standardDataCollectionId, String dataCollectionType, String uom, String certificate, String inspectionMethod, String toolingFlag,
			Number frequency, String icFlag, String sampleRuleId, String resultId, String userName, String templateFileId );

	/**
	 * Gives only presence as a boolean; selectStandardDataCollectionId, below, returns the id for
	 * the same key.
	 */
	boolean selectStandardDataCollectionExists( String dataCollectionType );

	/**
	 * Its String result has the type of the standardDataCollectionId taken by
	 * insertInspectionItemToolsFromDatColType.
	 */
	String selectStandardDataCollectionId( String dataCollectionType );

	/**
	 * Returns the data collection type of one inspection item; inspectionDefinitionRevision is a Number.
	 */
	String selectDataCollectionType( String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId );

	/**
	 * Takes the same slideId that copySlide and updateInspectionItem accept.
	 */
	boolean isSlideRefExists( String slideId );

	/**
	 * pmeasIndicator and revision are Numbers among String keys; keep positional order.
	 */
	void insertPaiInspDefInspItems( String reference, String reference1, Number pmeasIndicator, String seqNo, String objectId, Number revision,
			String jobstep, String step, String documentAuditId, String testAuditId, String identifier, Number itemCountRequested, String drawingFlag,
			String faiReqInd, String description );

}
