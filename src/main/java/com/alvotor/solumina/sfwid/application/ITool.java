/*
 * Declares tool and data-collection work for work-order operations: finding, recording and
 * deleting data-collection executions, and inserting, updating, copying and deleting alteration
 * rows. It also declares matrix and info lookups and tool kitting updates. All but the kitting
 * methods start with a String siteId and a Number workOrderNumber, usually followed by a Number
 * lineNumber. Many operations come as chains of overloads that append parameters, so the widest
 * forms carry fifty or more positional arguments. Lookups return raw List or Map.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Overloads here differ mostly by arity, and many longer forms just append Strings. One extra or
 * missing trailing String can therefore pick a neighbouring overload instead of failing to
 * compile, for example the screenName form of updateAlteration instead of the one that adds
 * upFlag.
 */
public interface ITool {

	/**
	 * Returns a String; decimalDigits is a Number placed between the Number workOrderNumber and
	 * the String operationNumber.
	 */
	String findDataCollection(String siteId, Number workOrderNumber, Number decimalDigits, String operationNumber, String partSite);

	/**
	 * Twenty parameters ending in a Number sequence and a Date createdDate. serialNumber comes
	 * before partNumber here, while serialDataCollectionStatus takes partNumber first.
	 */
	void insertDataCollectionExecution(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber, String partNumber,
			String toolId, String userId, String userRole, String tpType, String toolLocation, String tpProtocol, String sourceFileLink,
			String destinatonFile, String section, String toolSerialNumber, String toolRevision, String calibrationStatus,
			String comments, Number sequence, Date createdDate);

	/**
	 * Repeats the twenty parameters above and appends twenty-nine more, forty-nine in all. Among
	 * the new ones are the Numbers timeout, archiveFlag, numberOfRetries and retryInterval, four
	 * Dates, and a String locationType.
	 */
	void insertDataCollectionExecution(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber, String partNumber,
			String toolId, String userId, String userRole, String tpType, String toolLocation, String tpProtocol, String sourceFileLink,
			String destinatonFile, String section, String toolSerialNumber, String toolRevision, String calibrationStatus,
			String comments, Number sequence, Date createdDate, String server1, String userId1, String pwd,
			String remoteDirectory, String serverType, String restoreDir, String passiveMode, String remoteFile2, String clientType,
			String clientAppLocation, String clientUserId, String pwd1, Number timeout, Number archiveFlag,
			Number numberOfRetries, Number retryInterval, Date lastConnectedDate, Date creationDate,
			Date updatedDate, Date sfcKeyDeskDate, String locationType, String customerId, String mruDescription, String partNumber2,
			String mruType, String parentmruId, String mruParentString, String toolStatus, String toolDescription) ;

	/**
	 * Appends a Number ruDisplayLineNumber and four Strings to the forty-nine parameters above,
	 * fifty-four in all.
	 */
	void insertDataCollectionExecution(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber, String partNumber,
			String toolId, String userId, String userRole, String tpType, String toolLocation, String tpProtocol, String sourceFileLink,
			String destinatonFile, String section, String toolSerialNumber, String toolRevision, String calibrationStatus,
			String comments, Number sequence, Date createdDate, String server1, String userId1, String pwd,
			String remoteDirectory, String serverType, String restoreDir, String passiveMode, String remoteFile2, String clientType,
			String clientAppLocation, String clientUserId, String pwd1, Number timeout, Number archiveFlag,
			Number numberOfRetries, Number retryInterval, Date lastConnectedDate, Date creationDate,
			Date updatedDate, Date sfcKeyDeskDate, String locationType, String customerId, String mruDescription, String partNumber2,
			String mruType, String parentmruId, String mruParentString, String toolStatus, String toolDescription,
			Number ruDisplayLineNumber, String url, String user, String password, String user2) ;

	/**
	 * Eight parameters ending in mruDescription; the two longer overloads keep these eight in
	 * place and append to them.
	 */
	void deleteDataCollectionExecution(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber, String partNumber,
			String toolId, String userId, String mruDescription);

	/**
	 * Adds only the String userId2, so a call with one String too many for the eight-argument form
	 * resolves here.
	 */
	void deleteDataCollectionExecution(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber, String partNumber,
			String toolId, String userId, String mruDescription, String userId2);

	/**
	 * Appends location, lifeCount, eventsSequenceString and lotNbr, all String, so lifeCount is
	 * passed as text.
	 */
	void deleteDataCollectionExecution(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber, String partNumber,
			String toolId, String userId, String mruDescription, String userId2, String location,
			String lifeCount, String eventsSequenceString, String lotNbr);

	/**
	 * Returns a raw Map; sequence is a Number and pociOrderOperation a String.
	 */
	Map checkDataCollectionFlags(String siteId, Number workOrderNumber, Number sequence, String pociOrderOperation);

	/**
	 * wcSiteAlt is a Number in third place here, while updateAlteration and insertAlteration take
	 * wcSiteAlt as a String in fourth place. The other deleteAlteration overloads use a Number
	 * lineNumber in this third place.
	 */
	void deleteAlteration(String siteId, Number workOrderNumber, Number wcSiteAlt, String serialNumber,
			String operationNumber);

	/**
	 * Twenty parameters in which prodType is followed by groupNumber, prodTo, bomLevel, id and
	 * createdBy, and id is a Date. The eighteen-argument overload orders these as prodType,
	 * bomLevel, id, createdBy, groupNumber, prodTo.
	 */
	void updateAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String prodType, String groupNumber, String prodTo, Number bomLevel,
			Date id, String createdBy, String partNumberAlt, String toolNumber);

	/**
	 * Eighteen parameters with groupNumber and prodTo after createdBy. The longer updateAlteration
	 * overloads and insertUpdateAlterationToolsPre keep this order.
	 */
	void updateAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo);

	/**
	 * Eighteen parameters in yet another order: groupNumber, prodTo, bomLevel, id and createdBy
	 * follow toolUseCount, and prodType comes last. An argument list built for the
	 * eighteen-argument updateAlteration fails to compile here, since a String meets the Number
	 * bomLevel.
	 */
	void insertAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String groupNumber, String prodTo, Number bomLevel, Date id, String createdBy,
			String prodType);

	/**
	 * Appends partNumberAlt, nineteen parameters in all.
	 */
	void insertAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String groupNumber, String prodTo, Number bomLevel, Date id, String createdBy,
			String prodType, String partNumberAlt);

	/**
	 * Returns a raw List; wcSeq is a String, while sequence values in
	 * insertDataCollectionExecution and checkDataCollectionFlags are Number.
	 */
	List getDataCollectionInformationTab(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber, String wcSeq);

	/**
	 * Returns a String and takes partNumber before serialNumber, the reverse of the
	 * data-collection execution methods. Both are String, so a swap compiles.
	 */
	String serialDataCollectionStatus(String siteId, Number workOrderNumber, Number lineNumber, String partNumber, String serialNumber,
            String lotNbr, String operationNumber);

	/**
	 * Eleven parameters, with wcSiteAlt a Number in third place as in the five-argument
	 * deleteAlteration; maxRevision and revision2 are adjacent Strings.
	 */
	void copyDataCollection(String siteId, Number workOrderNumber, Number wcSiteAlt, String lwAction, String lwRole,
			String lwAlt, String wcSeq, String comments, String maxRevision, String revision2, String partNumber);

	/**
	 * Appends toolNumber and toolSerialNumber to the nineteen-argument form, twenty-one in all.
	 */
	void insertAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String groupNumber, String prodTo, Number bomLevel, Date id, String createdBy,
			String prodType, String partNumberAlt, String toolNumber, String toolSerialNumber);

	/**
	 * Appends twenty-nine parameters, fifty in all. Unlike the matching updateAlteration tail,
	 * this one carries exposureDate and exposureNumber between currentMinRevision and maxCount, so
	 * the insert and update tails do not line up position for position.
	 */
	void insertAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String groupNumber, String prodTo, Number bomLevel, Date id, String createdBy,
			String prodType, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String exposureDate, String exposureNumber, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData) ;

	/**
	 * Appends a Number atdEnumNumberId and a String ntGroup, fifty-two in all.
	 */
	void insertAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String groupNumber, String prodTo, Number bomLevel, Date id, String createdBy,
			String prodType, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String exposureDate, String exposureNumber, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData,
			Number atdEnumNumberId, String ntGroup) ;

	/**
	 * Appends screenName, a Number sourceDataType and compareOperation, fifty-five in all; the
	 * update chain follows screenName with upFlag instead.
	 */
	void insertAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String groupNumber, String prodTo, Number bomLevel, Date id, String createdBy,
			String prodType, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String exposureDate, String exposureNumber, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData,
			Number atdEnumNumberId, String ntGroup, String screenName, Number sourceDataType,
			String compareOperation) ;

	/**
	 * The eighteen-argument update order with partNumberAlt appended, nineteen in all.
	 */
	void updateAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo, String partNumberAlt);

	/**
	 * Forty-eight parameters: the nineteen-argument form plus toolNumber, toolSerialNumber and a
	 * twenty-seven-value tail from timeout to toolRelevantData.
	 */
	void updateAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData) ;

	/**
	 * Appends atdEnumNumberId and ntGroup, fifty parameters in all.
	 */
	void updateAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData,
			Number atdEnumNumberId, String ntGroup) ;

	/**
	 * Appends screenName, fifty-one in all.
	 */
	void updateAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData,
			Number atdEnumNumberId, String ntGroup, String screenName) ;

	/**
	 * Appends upFlag, fifty-two in all; insertUpdateAlterationToolsPre begins with exactly these
	 * fifty-two in the same order.
	 */
	void updateAlteration(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt, String lwAction,
			String lwRole, String lwAlt, String comments, Number statsType, String partNumber, String revision,
			String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData,
			Number atdEnumNumberId, String ntGroup, String screenName, String upFlag) ;

    /**
     * Six parameters: toolId follows the five-argument form's types, but here the Number third
     * place is named lineNumber.
     */
    void deleteAlteration(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
            String operationNumber, String toolId);

    /**
     * Appends userId and toolLocation, eight in all.
     */
    void deleteAlteration(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
            String operationNumber, String toolId, String userId, String toolLocation);

    /**
     * Appends revision, nine parameters in all.
     */
    void deleteAlteration(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
            String operationNumber, String toolId, String userId, String toolLocation, String revision);

    /**
     * The three selectOrderOperationToolsInfo overloads have four, six and eight parameters, and
     * each has a Number third; this one names it dataCollectionLine.
     */
    List selectOrderOperationToolsInfo(String siteId, Number workOrderNumber, Number dataCollectionLine, String orderNumber);

	/**
	 * Six parameters, partNumber before serialNumber, ending with modifiedBy.
	 */
	List selectOrderOperationToolsInfo(String siteId, Number workOrderNumber, Number lineNumber, String partNumber, String serialNumber, String modifiedBy);

	/**
	 * Eight parameters: the lwAction, lwRole and lwAlt triple of the alteration methods, then
	 * toolNumberMsg and comments.
	 */
	List selectOrderOperationToolsInfo(String siteId, Number workOrderNumber, Number lineNumber, String lwAction, String lwRole,
			String lwAlt, String toolNumberMsg, String comments) ;

	/**
	 * Its nine parameters match the nine-argument selectToolDataCollectionDCMatrix and open
	 * selectToolDataCollectionCopy; revision and revision2 are adjacent Strings.
	 */
	List selectToolDataCollectionUnitMatrix(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
			String partNumber, String toolId, String toolLocation, String revision,
			String revision2) ;

	/**
	 * Appends maxRevision, ten in all.
	 */
	List selectToolDataCollectionUnitMatrix(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
			String partNumber, String toolId, String toolLocation, String revision,
			String revision2, String maxRevision) ;

	/**
	 * Same nine parameter types and names as the nine-argument unit-matrix lookup, so only the
	 * method name tells the two apart.
	 */
	List selectToolDataCollectionDCMatrix(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
			String partNumber, String toolId, String toolLocation, String revision,
			String revision2) ;

	/**
	 * Appends maxRevision, as the ten-argument unit-matrix overload does.
	 */
	List selectToolDataCollectionDCMatrix(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
			String partNumber, String toolId, String toolLocation, String revision,
			String revision2, String maxRevision) ;

	/**
	 * Thirteen parameters: the ten of the maxRevision matrix lookups, then userId, createdBy and
	 * catalog.
	 */
	List selectToolDataCollectionCopy(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
			String partNumber, String toolId, String toolLocation, String revision, String revision2,
			String maxRevision, String userId, String createdBy, String catalog) ;

	/**
	 * Takes no arguments and returns a raw List.
	 */
	List selectToolKittingDispatch();

	/**
	 * Ten String parameters and no siteId or workOrderNumber, so any reordering compiles.
	 */
	void updateToolKittingInfo(String status, String scheduleId, String roleCode, String channel,
			String toolNumber, String toolSerialNumber, String warehouse, String location, String kitId,
			String userId) ;

	/**
	 * Appends configCode, eleven Strings in all.
	 */
	void updateToolKittingInfo(String status, String scheduleId, String roleCode, String channel,
			String toolNumber, String toolSerialNumber, String warehouse, String location, String kitId,
			String userId, String configCode) ;

	/**
	 * Starts with the fifty-two parameters of the widest updateAlteration in the same order and
	 * appends futureTimestampFlag, equalFlag and a Number displayLineNumber, fifty-five in all. It
	 * therefore has no exposureDate or exposureNumber.
	 */
	void insertUpdateAlterationToolsPre(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt,
			String lwAction, String lwRole, String lwAlt, String comments, Number statsType, String partNumber,
			String revision, String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData,
			Number atdEnumNumberId, String ntGroup, String screenName, String upFlag, String futureTimestampFlag,
			String equalFlag, Number displayLineNumber) ;

	/**
	 * Appends seqNumber as a String, fifty-six in all, while sequence in
	 * insertDataCollectionExecution and selectToolTitleToUpdate is a Number.
	 */
	void insertUpdateAlterationToolsPre(String siteId, Number workOrderNumber, Number lineNumber, String wcSiteAlt,
			String lwAction, String lwRole, String lwAlt, String comments, Number statsType, String partNumber,
			String revision, String toolUseCount, String prodType, Number bomLevel, Date id, String createdBy,
			String groupNumber, String prodTo, String partNumberAlt, String toolNumber, String toolSerialNumber,
			String timeout, String maxRevision, String minRevision, String currentExposure,
			String currentMax, String currentMin, String currentTimeout, String currentMaxRevision,
			String currentMinRevision, String maxCount,
			Number toleranceFlag, Number exposureFlag, Number allowDashes, Number omitUndescore,
			Date currentUpdateDate, Date calibrationDate, Date dueDate, Date expirationDate,
			String alwaysAlert, String uomX, String uomY, String uomZ, String timingEvent, String sourceEvent,
			String sourceDateTimeStamp, String vectorFlag, String toolRelevantData,
			Number atdEnumNumberId, String ntGroup, String screenName, String upFlag, String futureTimestampFlag,
			String equalFlag, Number displayLineNumber, String seqNumber) ;

	/**
	 * Its four parameters are String, Number, String, String, so it differs in type from the
	 * four-argument selectOrderOperationToolsInfo, whose third is a Number.
	 */
	List selectOrderToolsInfo(String siteId, Number workOrderNumber, String orderNumber, String lwAction);

	/**
	 * locationType is a Number here but a String in the long insertDataCollectionExecution
	 * overloads; lwAction, lwRole and lwAlt follow it as in the alteration methods.
	 */
	List selectToolDataCollectionUnitMatrixPre(String siteId, Number workOrderNumber, Number locationType, String lwAction,
			String lwRole, String lwAlt, String toolNumber, String tuSourceAuthor, String groupNumber,
			String parentProdType, String techGroup) ;

	/**
	 * Twelve parameters: the ten-argument form plus groupNumber and a Number statsSeqNum.
	 */
	List selectToolDataCollectionDCMatrix(String siteId, Number workOrderNumber, Number lineNumber, String serialNumber,
			String partNumber, String toolId, String toolLocation, String revision,
			String revision2, String maxRevision, String groupNumber, Number statsSeqNum) ;

	/**
	 * Returns a String and puts the Number lineNumber and sequence last, while most methods here
	 * take lineNumber third.
	 */
	String selectToolTitleToUpdate(String siteId, Number workOrderNumber, String operationNumber, String serialNumber,
			String partNumber, String toolId, String toolTitle, Number lineNumber, Number sequence) ;
}
