package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds security groups and their links to users, items, orders, plans and media.
 */
public interface ISecurityGroupDao {
    /**
     * About forty positional arguments, mostly Strings, so a swapped pair still compiles; order
     * must match the implementation exactly.
     */
    void insertSecurityGroup(String securityGrpObjectId, Date expirationDate, String objectId, String updateUserPrivAlias, String securityGroupType,
            String encryptPdf, String issuingAgencyId, String agencyObjectId, String clearance, String securityGroupTypeObjectId, String authority,
            String classification, String objectControlId,  String point, String itentsVisualOptionsSummary, String imageSetNUmber, String stateCode, String externalObjectType,
            String description, String reason, String details, Number securityGroupPropertiesId, Number propertiesEffectiveDateMonth, Number retentionPeriod, Number classificationDayOfMonth,
            Number classificationMonth, Date releaseDate, Date approvalDate, Date deleteTimestamp, Date lastUpdateTimestamp, Date initialUpdateTimestamp,
            String conidtionCode, String securityGroupName, String securityGroupStatus, String securityFlag, String securityIncrement,String reviewedBy,
            String planetSimulationValue, String tranferControlValue, String initialUser, String initialDatabaseUser);
    
    /**
     * The group to update is picked by the last argument, securityGroupId; all earlier arguments
     * are new values.
     */
    int  updateSecurityGroup(Date expirationDate, String encryptPdf, String issuingAgencyObjectId, String agencyObjectId, String clearance, String securityGroupTypeObjectId, String  authority,
            String classification, String point, String objectControlId, String itentsVisualOptionsSummary, String reason, String externalObjectId,
            String description, String details, String imageSetNumber, String stateCode, String externalObjectType, String securityGroupType, String updateUserPrivAlias, String allianceId,
            Number securityGroupPropertiesId, Number proepertiesEffectiveDate, Number retentionPeriodUom, Number classificationDayOfMonth, Number classificationMonth,
            Date releaseDate, Date approvalDate, Date DeleteDate, Date lastUpdateTimeStamp, Date initialUpdateTimestamp, String nreaqssCodedCode, String securityGroupName, String securityGroupStatus,
            String securityFlag, String securityQuadIncrement, String reviewedBy, String  planetSimulation, String transferControl, String initialUpdateConnection, String updateConnection, String  securityGroupId);
   
    /**
     * This short overload only stamps the last update user and connection.
     */
    int  updateSecurityGroup(String expectedlastUpdateUser, String expectedlastUpdateConnection, String securityGroupId);  
    int  deleteSecurityGroup(String expectedSecGrpId);
    /**
     * User membership carries its own effective and expiration dates.
     */
    void insertUserSecurityGroup(String secObjectId, String userObjectId, String allianceId, Date effectiveDate,Date expirationDate);
    /**
     * Delete methods return the row count, so zero means nothing matched.
     */
    int  deleteUserSecurityGroup(String secObjectId, String userObjectId);
    int updateUserSecurityGroup(String secUserId, Date expectedEffectiveDate,  Date expectedExpirationDate, String expectedPrivAlias, String objectId);
    void insertItemSecurityGroup(String objectId, String securityGroupId, String version, String allianceId,String securityType);
    int  deleteItemSecurityGroup(String securityGroupId, String itemObjectId);
    void insertSecurityGroupType(String securityObjectId, String description, String canClearThenUpFlag, String allianceId);
    /**
     * The two updateSecurityGroupType overloads differ only by whether the clear-then-up flag is
     * also set.
     */
    int  updateSecurityGroupType(String description, String clearThenUpFlag, String initialUpdateConnection, String securityGridTypeObjectId);
    int  deleteSecurityGroupType(String securityObjectId);
    int  updateSecurityGroupType(String description, String updateConnection, String securityGroupTypeObjectId);
    void insertIssuingAgency(String issuingObjectId, String shortName, String longName, String allianceId);
    /**
     * The two updateIssuingAgency overloads are told apart by argument count; both take three or
     * four Strings.
     */
    int  updateIssuingAgency(String shortName, String longName, String initialUpdateConnection, String Object_Id);
    int  deleteIssuingAgency(String issuingAgencyId);
    int  updateIssuingAgency(String updateConnection, String agencyObjectId, String AgencySecurityGroupId);
    /**
     * The longer overload also records the initial database user, connection and media type.
     */
    void insertMultiMediaSecurityGroup(String objectId, String securityGroupId, String initialDbUser, String initialConnection, String allianceId, String MultiMediaSecGropType);
    void insertMultiMediaSecurityGroup( String objectId, String securityGroupId, String allianceId);
    int  deleteMultiMediaSecurityGroup(String objectId, String securityGroupId);
    int  deleteSlideSecurityGroup( String secGrpObjectId,String mMedia);
    String selectSecurityGroupOfItem(String expectedItemId);
    /**
     * Puts a new security group on an item; the item id is the last argument.
     */
    int  updateSecurityGroupInItem(String itemSecurityGroupId, String supeddededByText, String itemObjectId);  
    boolean selectItemRevisionExists(String itemId, String secGrpId);
    /**
     * This overload takes only the item id, unlike the two-argument delete above it.
     */
    int  deleteItemSecurityGroup(String itemObjectId);
    String selectItemType(String itemObjectId);
    /**
     * The update-in methods each move objects of one kind to a group, and return the row count.
     */
    int updateSecurityGroupInTool(String contextSecGrpObjectId, String secGropuId, String toolObjectId);
    int updateSecurityGroupInOperationItem(String securityGrpNewId, String secGrpToReplace, String partObjectId);    
    int updateSecurityGroupInPlanOperationItem(String secGrpObjectId, String replaceSecGrpId, String partObjectId);
    int updateSecurityGroupInPlanOperationTool(String securityGrpNewId, String secGrpToReplace, String toolsObjectId);    
    int updateSecurityGroupInOperationTool(String toolObjectId, String securityGroupId, String titleTextObjectId);
    int updateSecurityGroupInAsWorkedBom(String securityGroupId, String supercedeByLinks, String object_id);    
    int updateSecurityGroupInAsWorkedItem(String securityGroupId, String SupercedeByText, String object_id);
    int updateSecurityGroupWithEmbeddedObjectId(String writeForStdTextSecGrpId, String OBJECT_ID);
    int updateSecurityGroupInObjectClassification(String securityGrpObjectId, String eventObjectId);    
    List selectSlideObjectReferFile(String securityGroupObjectId);
    Map selectObjectInformation(String Object_Id);
    boolean selectOtherFileWithSecurityGroupExists(String securityGroupObjectId, String mMediaObjectId);
    int updateSecurityGroupInHolds(String securityGrpObjectId,String finalStatus,String planObjectId);
    /**
     * Gives the expiration date of one security group, as a Date.
     */
    Date selectSecurityGroupExpirationDate(String secGroupId);
    int selectItemSecGrpExternalErpPlmCount(String purchasePartId, String  partTemplate);
   
    String selectItemSecurityGroups(String itemId);
    boolean selectIssuingAgencyExists(String secGrpId);

    /**
     * Order, discrepancy, BOM, inspection, plan and group-job links each have their own insert,
     * delete and update, in the same pattern.
     */
    void insertOrderSecurityGroup(String pSECURITY_GROUP_OBJECT_ID, String pORDER_OBJECT_ID, String allianceId);
    int deleteOrderSecurityGroup(String SecObjectId, String orderObjectId);
    int updateSecurityGroupInWorkOrder(String user, String secGrpId, String orderObjectId);
     
    /**
     * Discrepancy links are keyed by object id plus a Number revision.
     */
    void insertDiscrepancySecurityGroup(String discOrderObjectId, Number discOrderRevision, String priorityId, String securityGroupObjectId);
    int deleteDiscrepancySecurityGroup(String secGroupObjectId, Number discOrderObjectRevision, String discOrderObjectId);
    int updateSecurityGroupInDiscrepancy(String secGroupObjectId, Number disOrderObjectRevision, String discOrderObjectId, String reviewedBy);
    
    int deleteMbomSecurityGroup(String secGroupObjectId, String objectId);
    void insertMbomSecurityGroup(String securityGroupObjectId, String objectId, String allianceId);
    int updateSecurityGroupInBOM(String userId, String secGroupObjectId, String bomObjectId);
    
    int deleteInspectionOrderSecurityGroup(String secGroupObjectId, String objectId);
    void insertInspectionOrderSecurityGroup(String inspGroupObjectId, String objectId, String allianceId);
    int updateSecurityGroupInInspectionOrder(String imspObjectId, String planObjectId, String userId);
    
    void insertWorkPlanSecurityGroup(String secGroupObjectId, Number workPlanSecObjectId, String auditPlanId, String allianceId);
    int deleteWorkPlanSecurityGroup(String secGroupObjectId, Number objectRevisionId, String objectId);
    /**
     * Plan links also take a revision number, placed second.
     */
    int updateSecurityGroupInPlan(String securityGrpId, Number object_revision,String replaceSecId, String userId);
    
    void insertInspDefSecurityGroup(String secGroupObjectId, String objectId, Number object_revision_id, String allianceId, String sgtObjectId);
    int deleteInspDefSecurityGroup(String securityGroupObjectId, String objectId, Number object_revision_id, String secGroupId);
    int updateSecurityGroupInInspDef(String securityGroupObjectId, String objectId, Number object_revision_id, String inpectionPlanSecGrpId, String secGroupId);
    
    /**
     * The two updateSecurityGroupInWOHolds overloads differ in types: three Strings, or an id, a
     * Number revision, a state and a group.
     */
    int updateSecurityGroupInWOHolds(String boMObjectId, String securityGroupObjectId, String WOObjectId);
    int updateSecurityGroupInWOHolds(String expectedObjectId, Number expectedObjectRevisionId, String expectedState, String newSecurityGroupObject);
    int updateSecurityGroupInMultiMediaObject(String expectedApproveFlag, String expectedSecurityGroupObjectiId, String expectedSecurityGroupServiceType);
    int updateSecurityGroupInClassification(String expectedObjectId, String expectedSecurityGroupObjectiId, String expectedSecurityGroupServiceType);

    int updateSecurityGroupInGroupJob(String expectedUserId, String expectedSecurityGroupId, String expectedObjectId);

    /**
     * Copies the group onto group jobs of the object rather than naming one job.
     */
    void inheritSecurityGroupInGroupJob(String expectedObjectId, String expectedSecurityGroupObjectId);

    int deleteGroupJobSecurityGroup(String expectedObjectId, String expectedSecurityGroupObjectId);

    List selectGroupJobNo(String expectedObjectId);
}
