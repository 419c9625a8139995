package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for tools, tool serials, tool usage references and machine-to-user links.
 */
public interface IToolDao {

    /**
     * The three-argument exists check; selectToolSerialExists takes only two keys.
     */
    boolean selectToolExists(String objectId, String lastRevisionId, String objectId3);

    /**
     * The three reference counts are Integer here, but Number in updateToolSerialAllInformation
     * and updateToolSerial.
     */
    int updateTool(String objectId, String objectName, String objectType, Integer numReferences, Integer daysReferences, Integer timeReferences, String objectId8, String objectId9, String operatorId, String reason);

    boolean selectToolSerialExists(String objectId, String lastRevisionId);

    Map selectToolTitleCycleType(String objectId, String objectId2);

    /**
     * Mixes Number and String forms of the same reference values, for example numReferences and
     * numReferences1. Each must be passed in its own position and type.
     */
    int updateToolSerialAllInformation(String toolId, Date createdDate, Number numReferences, Number daysReferences, Number timeReferences, String lastRevisionId, String objectId, String objectId8, String partNumber, String numReferences1, String objectId9, String daysReferences1, String timeReferences1);

    Map selectToolSerial(String objectId, String objectId2, String objectId3, String objectId4);

    int updateToolSerial(Number daysReferences, Number timeReferences, String objectType, String toolData, String objectId, String objectId4, String lastRevisionId, String numReferences);

    Map selectToolSerialDetail(String objectId, String lastRevisionId, String objectId3);

    /**
     * The column list selects which tool columns the returned rows hold. Each row is a raw Map
     * keyed by column.
     */
    List<Map> selectToolSerialDetailInformation(String toolId, String toolSerial, List<String> toolColumns);

    boolean selectSerialOperationToolDataCollectionExists(String objectId, String lastRevisionId, String orderId);

    boolean selectSerialToolOrderExists(String objectId, String lastRevisionId, String referenceId);

    boolean selectSerialToolDiscrepancyExists(String objectId, String lastRevisionId, String sourceId);

    int updateToolSerialInformation(String oldToolId, String lastRevisionId, String objectId3, String objectId4, String objectId5);

    int updateToolSerialCurrentUses(Number price_per_item, String oldToolId, String lastRevisionId, String objectId3, String objectId4);

    int updateToolSerialStatus(String oldToolId, String lastRevisionId, String newToolId, String newToolSerial, String objectId5);

    int deleteToolSerial(String objectId, String lastRevisionId, String objectId3);

    /**
     * Uses Integer for the reference counts and Number for the identifiers and the current and
     * maximum uses.
     */
    int updateToolSerialDetail(String toolId, String toolSerial, String status, Integer numReferences, Integer daysReferences, Integer timeReferences, Date purchaseDate, Number locationId, Number parentTraceId, Number allocationSchemeId, Number supplierId, String partDescription, String taskStatus, String vendorName, String vendorPartNumber, String toolData, String updatedBy, Number currentUses, Number maxUses);

    /**
     * Two overloads with three and two keys. The method name is used exactly as declared at call
     * sites.
     */
    boolean selectToolSeriaInformationlExists(String objectId, String lastRevisionId, String objectId3);

    boolean selectToolSeriaInformationlExists(String objectId, String lastRevisionId);

    /**
     * A very long positional argument list made up of many adjacent Strings, Numbers and Dates.
     * Any reordering still compiles but binds values to the wrong columns.
     */
    void insertToolSerial(String partNumber, String vendorName, String vendorName2, String numReferences, String lastRevisionId, Date createdDate, String partDescription, String vendorName3, String lastRevisionId1, Integer locationId, Integer allocationSchemeId, Integer supplierId, String objectType, String sourceId, String partNumber1, String sourceId1, String lastRevisionId2, String sourceId2, String effectiveDate, String projectConfigurationId, String lastRevisionId3, String changeNoticeId, String standardOperationId, Date purchaseDate, String typeIdLabel, String changeNoticeId1, String objectType1, Date gmpDate, Number daysReferences, Number timeReferences, Number isImageCaptionRequired, Number owner, Number temp1, String vendorPartNumber, String plmSyncPlmId, String ref5, String ref6, String workflowId, String category, String classId, String ref10, String isDeleted, String order, String title, String realname, String testObj, String exemplar, String company, Number temp2, Number isLocked, Number modifyCount, Number level, Number sequenceNumber, Date editDate, Date activeDate, Date obsoleteDate, Date releaseDate, Date plannedReleaseDate, String division, String department, String account2, String editUserId, String plkey1, Number revisionNumber, Number versionNumber, String appObjectId, String lastModifiedBy, String updatedBy, String createdBy, String comments, String status);

    /**
     * A very long positional argument list that mixes String and Date forms of similar dates.
     * Arguments must line up exactly with the implementation.
     */
    int updateToolSerialDescription(String objectId, String orderId, Date orderNo, String traceId, String objectId2, String objectId4, Integer orderUnit, Integer seqNo, Integer number, String objectId7, String notes, String character, String altChar, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String memo, String modifyDate, Date createdDate, Date createDate, String lastRevisionId, Number createdBy, Number price_per_item, Number adjust_qty, Number actual_uses, Number actual_cost, Date expired_date, Date last_cal_date, Date retired_date, String lastRevisionId1, String supAccountId, String certificateId, String objectId14, String objectId15, String objectName, String parentItemID, String changeNoticeId, String lastRevisionId2, String grandOrderUnitId, String reference, String usedOnOrders, String parentItemID1, String certOrderNo, String certLastRenewDate, String certificationId1, String certNumber, String deleteReasonId, String modifyDateTemp, Number smPfmLevelId, Number disciplineId, Number timeUnitsId, Number changeTypeId, Number supAccountId1, Date rejectedDate, Date transportedDate, Date expireDate, Date createDateTime, Date reviewDate, String accountDate, String accountDate1, String createdByTemp, String createMediaId, String disciplineId1, String drawingNumber, Number procedureClassId, Number processNumber,
                                        String effectiveStartDate, String effectiveEndDate, String isPrintDate, String modifyDate1, String isException, String standardStepId );

    List selectToolNumberLookup();

    /**
     * The two selectRefIdForTool overloads differ in argument count, six and four.
     */
    String selectRefIdForTool(String objectId, Number orderId, Number orderUnit, Number operationNumber, String objectId5, String reason);

    String selectRefIdForTool(String objectId, Number orderId, Number orderUnit, String objectId5);

    List selectToolInformationForToolSerialNo(String objectId, String otherId);

    String selectToolType(String objectId, String lastRevisionId);

    String selectRefIdforDataCollection(String toolId, Number orderId, Number operationNumber, String changeNoticeId);

    int updateMachineId(Number objectId, Number objectId2, String objectId3, String objectId4, String objectId5, String time);

    /**
     * Column and table names are passed as plain Strings.
     */
    boolean existsMachine(String colName, String tableName);

    boolean existsMachineWithIPAddress(String colName, String tableName, String tableName2);

    /**
     * Returns an int. The counterpart of linkUserToMachineID.
     */
    int deLinkUserFromMachineID(String changeUserId, String diffUserId, String status, String idx, String scope);

    int linkUserToMachineID(String objectId, String lastRevisionId, String objectId3, String objectId4, String objectId5);

    Map selectToolSerialDetailsFromUserID(String userId);

    List selectDiscrepancyItemSerial(String toolId, String newToolId, String lastRevisionId);

    boolean checkDiscrepancyExistsOnToolNumberChange(String newToolId, String newToolSerial);

    void updateToolSerialStatusToCalibrateForDays(String toolData, String objectName, String parentTraceId);

}
