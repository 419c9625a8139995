/*
 * Declares writes and reads for security groups and their links to users, items, orders,
 * discrepancies, BOMs, inspection orders, plans, inspection definitions, multimedia objects and
 * group jobs. Master data comes in three kinds: the groups themselves, group types and issuing
 * agencies. Each has insert, update, delete and a short update that sets only the obsolete flag.
 * Many update methods take an actionToPerform string, which selects what each write does to the
 * group on the target object.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ISecurityGroupDao {
    /**
     * The insert takes the group key first and then all user-defined fields in a fixed positional
     * order. The long update instead takes the key near the end, so the two argument lists cannot
     * be copied between calls.
     */
    void insertSecurityGroup(String securityGroup, Date expirationDate, String issuingAgency, String userName, String securityGroupType,
            String securityGroupDescription, String ucfSecurityGroupVch1, String ucfSecurityGroupVch2, String ucfSecurityGroupVch3, String ucfSecurityGroupVch4, String ucfSecurityGroupVch5,
            String ucfSecurityGroupVch6, String ucfSecurityGroupVch7,  String ucfSecurityGroupVch8, String ucfSecurityGroupVch9, String ucfSecurityGroupVch10, String ucfSecurityGroupVch11, String ucfSecurityGroupVch12,
            String ucfSecurityGroupVch13, String ucfSecurityGroupVch14, String ucfSecurityGroupVch15, Number ucfSecurityGroupNumber1, Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3, Number ucfSecurityGroupNumber4,
            Number ucfSecurityGroupNumber5, Date ucfSecurityGroupDate1, Date ucfSecurityGroupDate2, Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4, Date ucfSecurityGroupDate5,
            String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2, String ucfSecurityGroupFlag3, String ucfSecurityGroupFlag4, String ucfSecurityGroupFlag5,String ucfSecurityGroupVch2551,
            String ucfSecurityGroupVch2552, String ucfSecurityGroupVch2553, String ucfSecurityGroupVch40001, String ucfSecurityGroupVch40002);
    
    /**
     * The group to update is picked by securityGroup; the other arguments are new values.
     */
    int  updateSecurityGroup(Date expirationDate, String issuingAgency, String userName, String obsoleteRecordFlag, String securityGroupType, String securityGroupDescription, String  ucfSecurityGroupVch1,
            String ucfSecurityGroupVch2, String ucfSecurityGroupVch3, String ucfSecurityGroupVch4, String ucfSecurityGroupVch5, String ucfSecurityGroupVch6, String ucfSecurityGroupVch7,
            String ucfSecurityGroupVch8, String ucfSecurityGroupVch9, String ucfSecurityGroupVch10, String ucfSecurityGroupVch11, String ucfSecurityGroupVch12, String ucfSecurityGroupVch13, String ucfSecurityGroupVch14, String ucfSecurityGroupVch15,
            Number ucfSecurityGroupNumber1, Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3, Number ucfSecurityGroupNumber4, Number ucfSecurityGroupNumber5,
            Date ucfSecurityGroupDate1, Date ucfSecurityGroupDate2, Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4, Date ucfSecurityGroupDate5, String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2, String ucfSecurityGroupFlag3,
            String ucfSecurityGroupFlag4, String ucfSecurityGroupFlag5, String securityGroup, String  ucfSecurityGroupVch2551, String ucfSecurityGroupVch2552, String ucfSecurityGroupVch2553, String ucfSecurityGroupVch40001, String  ucfSecurityGroupVch40002);
   
    /**
     * This short overload sets only obsoleteRecordFlag and the last update user.
     */
    int  updateSecurityGroup(String obsoleteRecordFlag, String userName, String securityGroup);  
    /**
     * The delete takes only the group key and returns an int.
     */
    int  deleteSecurityGroup(String securityGroup);
    /**
     * User links carry an effective start and end date.
     */
    void insertUserSecurityGroup(String userId, String securityGroup, String userName, Date effectiveStartDate,Date effectiveEndDate);
    int  deleteUserSecurityGroup(String userId, String securityGroup);
    /**
     * The update takes userName and the dates first and the userId and group keys last, unlike the
     * insert and delete beside it.
     */
    int updateUserSecurityGroup(String userName, Date effectiveStartDate,  Date effectiveEndDate, String userId, String securityGroup);
    /**
     * Item links also carry external ERP and PLM numbers.
     */
    void insertItemSecurityGroup(String partNumber, String securityGroup, String userName, String externalErpNo,String externalPlmNo);
    int  deleteItemSecurityGroup(String partNumber, String securityGroup);
    void insertSecurityGroupType(String securityGroupType, String securityGroupTypeDescription, String obsoleteRecordFlag, String userName);
    /**
     * The two updateSecurityGroupType overloads differ in arity. The four-argument form takes the
     * key first, and the three-argument form takes the obsolete flag first and the key last.
     */
    int  updateSecurityGroupType(String securityGroupType, String securityGroupTypeDescription, String obsoleteRecordFlag, String userName);
    int  deleteSecurityGroupType(String securityGroupType);
    int  updateSecurityGroupType(String obsoleteRecordFlag, String userName, String securityGroupType);
    void insertIssuingAgency(String issuingAgency, String issuingAgencyDescription, String obsoleteRecordFlag, String userName);
    /**
     * The two updateIssuingAgency overloads follow the same pattern as the group type updates: key
     * first in the long form, key last in the short form.
     */
    int  updateIssuingAgency(String issuingAgency, String issuingAgencyDescription, String obsoleteRecordFlag, String userName);
    int  deleteIssuingAgency(String issuingAgency);
    int  updateIssuingAgency(String obsoleteRecordFlag, String userName, String issuingAgency);
    /**
     * The longer overload also takes the object revision, tag and type.
     */
    void insertMultiMediaSecurityGroup(String objectId, String objectRevision, String objectTag, String objectType, String securityGroup, String userName);
    /**
     * The three-argument overload takes objectId, securityGroup and userName only.
     */
    void insertMultiMediaSecurityGroup( String objectId, String securityGroup, String userName);
    int  deleteMultiMediaSecurityGroup(String objectId, String securityGroup);
    /**
     * Slide links are deleted separately from multimedia links, though both take objectId and
     * securityGroup.
     */
    int  deleteSlideSecurityGroup( String objectId,String securityGroup);
    /**
     * Returns one String for the item's security group.
     */
    String selectSecurityGroupOfItem(String partNumber);
    /**
     * actionToPerform is a plain String, and the interface fixes no set of allowed values.
     */
    int  updateSecurityGroupInItem(String partNumber, String securityGroup, String actionToPerform);  
    boolean selectItemRevisionExists(String partNumber, String partChange);
    /**
     * This one-argument overload removes by partNumber only, while the two-argument overload above
     * also names the group.
     */
    int  deleteItemSecurityGroup(String partNumber);
    String selectItemType(String partNumber);
    /**
     * These updates apply the same securityGroup and actionToPerform to item references in tools,
     * operations, plan operations, as-worked BOMs and as-worked items. The plan operation tool
     * variant is keyed by toolNumber.
     */
    int updateSecurityGroupInTool(String partNumber, String securityGroup, String actionToPerform);
    int updateSecurityGroupInOperationItem(String partNumber, String securityGroup, String actionToPerform);    
    int updateSecurityGroupInPlanOperationItem(String partNumber, String securityGroup, String actionToPerform);
    int updateSecurityGroupInPlanOperationTool(String toolNumber, String securityGroup, String actionToPerform);    
    int updateSecurityGroupInOperationTool(String partNumber, String securityGroup, String actionToPerform);
    int updateSecurityGroupInAsWorkedBom(String partNumber, String securityGroup, String actionToPerform);    
    int updateSecurityGroupInAsWorkedItem(String partNumber, String securityGroup, String actionToPerform);
    /**
     * These two take the group first and the objectId second and have no actionToPerform.
     */
    int updateSecurityGroupWithEmbeddedObjectId(String securityGroup, String objectId);
    int updateSecurityGroupInObjectClassification(String securityGroup, String objectId);    
    List selectSlideObjectReferFile(String objectId);
    Map selectObjectInformation(String objectId);
    /**
     * Takes a slide object id and a file object tag and returns a boolean.
     */
    boolean selectOtherFileWithSecurityGroupExists(String slideObjectId, String fileObjectTag);
    int updateSecurityGroupInHolds(String partNumber,String securityGroup,String actionToPerform);
    /**
     * Returns the expiration as a java.util.Date.
     */
    Date selectSecurityGroupExpirationDate(String securityGroup);
    /**
     * Returns an int count for the item and group pair.
     */
    int selectItemSecGrpExternalErpPlmCount(String partNumber, String  securityGroup);
   
    /**
     * The name is plural but the return type is a single String.
     */
    String selectItemSecurityGroups(String itemId);
    boolean selectIssuingAgencyExists(String issuingAgency);

    /**
     * Orders, discrepancies, BOMs, inspection orders, plans and inspection definitions each get an
     * insert, a delete and an updateSecurityGroupIn call with actionToPerform. Each group of
     * methods shares one key.
     */
    void insertOrderSecurityGroup(String orderNumber, String securityGroup, String userName);
    int deleteOrderSecurityGroup(String orderNumber, String securityGroup);
    int updateSecurityGroupInWorkOrder(String orderNumber, String securityGroup, String actionToPerform);
     
    /**
     * A discrepancy is keyed by both its id and a numeric line number.
     */
    void insertDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String securityGroup, String userName);
    int deleteDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String securityGroup);
    int updateSecurityGroupInDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String securityGroup, String actionToPerform);
    
    /**
     * For BOMs the delete is declared before the insert, but the methods themselves are
     * independent.
     */
    int deleteMbomSecurityGroup(String bomId, String securityGroup);
    void insertMbomSecurityGroup(String bomId, String securityGroup, String userName);
    int updateSecurityGroupInBOM(String bomId, String securityGroup, String actionToPerform);
    
    int deleteInspectionOrderSecurityGroup(String inspectionOrderId, String securityGroup);
    void insertInspectionOrderSecurityGroup(String inspectionOrderId, String securityGroup, String userName);
    int updateSecurityGroupInInspectionOrder(String inspectionOrderId, String securityGroup, String actionToPerform);
    
    /**
     * A plan link is keyed by planId and planUpdtNo, not by the four-part version key.
     */
    void insertWorkPlanSecurityGroup(String planId, Number planUpdtNo, String securityGroup, String userName);
    int deleteWorkPlanSecurityGroup(String planId, Number planUpdtNo, String securityGroup);
    int updateSecurityGroupInPlan(String planId, Number planUpdtNo,String securityGroup, String actionToPerform);
    
    /**
     * An inspection definition is keyed by itemId, ownerCode and a numeric revision.
     */
    void insertInspDefSecurityGroup(String itemId, String ownerCode, Number inspDefRevision, String securityGroup, String userName);
    int deleteInspDefSecurityGroup(String itemId, String ownerCode, Number inspDefRevision, String securityGroup);
    int updateSecurityGroupInInspDef(String itemId, String ownerCode, Number inspDefRevision, String securityGroup, String actionToPerform);
    
    /**
     * The two updateSecurityGroupInWOHolds overloads are told apart by their keys: an orderNumber,
     * or a discrepancy id with a Number line.
     */
    int updateSecurityGroupInWOHolds(String orderNumber, String securityGroup, String actionToPerform);
    int updateSecurityGroupInWOHolds(String discrepancyId, Number discrepancyLineNumber, String securityGroup, String actionToPerform);
    int updateSecurityGroupInMultiMediaObject(String objectId, String securityGroup, String actionToPerform);
    int updateSecurityGroupInClassification(String objectId, String securityGroup, String actionToPerform);

    /**
     * The group job methods take different argument orders. The update takes stdObjectId first,
     * while inherit and delete take securityGroup first.
     */
    int updateSecurityGroupInGroupJob(String stdObjectId, String securityGroup, String actionToPerform);

    void inheritSecurityGroupInGroupJob(String securityGroup, String stdOperObjectId);

    int deleteGroupJobSecurityGroup(String securityGroup, String stdObjectId);

    /**
     * Takes an order number and returns a raw List.
     */
    List selectGroupJobNo(String orderNo);
}
