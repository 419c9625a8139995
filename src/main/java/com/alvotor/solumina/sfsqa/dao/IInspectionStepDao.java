package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DAO contract for inspection steps and their verification items. Several methods share names with
 * IInspectionPlanDao but take different keys.
 */
public interface IInspectionStepDao {

    /**
     * Returns the next step id as a String.
     */
    String getNextInspectionStepId();

    boolean selectInspectionStepExists(String inspectionStepName, String excludedInspectionStepId);

    String selectStepType(String inspectionStepId);

    /**
     * The step revision and the new value are both Strings.
     */
    void copyInspectionStepId(String newInspectionStepId, String inspectionStepId);

    boolean selectInspPlanInspStepsExists(String inspectionStepId);

    /**
     * The seven String arguments are positional. Keep callers in the declared order.
     */
    void insertInspectionStep(String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String certificate,
            String stepType, String userName, String obsoleteRecordFlag);

    /**
     * Overloaded by arity. This seven-argument form targets a step by inspectionStepId.
     */
    int updateInspectionStep(String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String certificate, String stepType, String userName, String obsoleteRecordFlag);

    int deleteInspectionStep(String inspectionStepId);

    /**
     * The three-argument form takes no step key.
     */
    int updateInspectionStep(String userName, String inspectionStepId, String obsoleteRecordFlag);

    /**
     * select when inspection plan step number exists
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param stepNumber
     * @return boolean
     */
    boolean inspectionPlanStepNoExists(String inspectionPlanId, Number inspectionPlanRevision, String stepNumber);

    /**
     * select inspection plan step execution order
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @return Number
     */
    Number selectInspectionStepExecutionOrder(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    /**
     * select when execution order exists
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param executionOrder
     * @return boolean
     */
    boolean selectStepExecutionOrderExists(String inspectionPlanId, Number inspectionPlanRevision, Number executionOrder);

    /**
     * insert inspection step
     *
     * @param inspectionPlanIdTo
     * @param inspectionPlanRevisionTo
     * @param stepNumber
     * @param executionOrder
     * @param userName
     * @param inspectionPlanIdFrom
     * @param inspectionPlanRevisionFrom
     * @param inspectionStepIdFrom
     * @param newInspectionStepId
     * @param stepType
     */
    void insertInspectionStep(
            String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String stepNumber, Number executionOrder,
            String userName, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
            String inspectionStepIdFrom, String newInspectionStepId, String stepType);

    /**
     * insert step inclusion control
     * 
     * @param inspectionPlanIdTo
     * @param inspectionPlanRevisionTo
     * @param inspectionStepIdFrom
     * @param userName
     * @param inspectionPlanIdFrom
     * @param inspectionPlanRevisionFrom
     * @param newInspectionStepId
     * @param stepType
     */
    void insertStepInclusionControl(
            String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String inspectionStepIdFrom,
            String userName, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String newInspectionStepId,
            String stepType);

    /**
     * Returns a raw List of subordinate items.
     */
    List selectSubordinateInspectionItems(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String masterInspectionItemId);

    /**
     *  update verification item group
     * @param groupNumber
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param inspectionItemId
     * @param userName
     * @return int
     */
    int updateVerificationItemGroup(
            Number groupNumber, String inspectionPlanId, Number inspectionPlanRevision,
            String inspectionStepId, String  inspectionItemId,
            String userName);

    /**
     * select group number
     * 
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param inspectionItemId
     * @return Number
     */
    Number selectGroupNumber(
            String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String inspectionItemId);

    /**
     * insert verification item
     */
    void insertVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String inspectionItemId, String inspectionItemName, String inspectionItemType,
            String inspectionItemDescription, Number executionOrder, String status,
            String cdcRequiredFlag, String userName, String inspectionMethod,
            String uom, String masterSubFlag, String resultIdOrRejectValue,
            String certificate, String trueSkipToInspectionItemId, String falseSkipToInspectionItemId,
            String skipToInspectionItemId, String targetValue, String lowerLimit,
            String upperLimit, Date obsoleteDate, Number obsoleteCount,
            Number inspectionItemGrouping, String masterInspectionItemId, String ucfVch1,
            String ucfVch2, String ucfVch3, String ucfVch4,
            String ucfVch5, String ucfVch6, String ucfVch7,
            String ucfVch8, String ucfVch9, String ucfVch10,
            String ucfVch11, String ucfVch12, String ucfVch13,
            String ucfVch14, String ucfVch15, Date ucfDate1,
            Date ucfDate2, Date ucfDate3, Date ucfDate4,
            Date ucfDate5, String ucfFlag1, String ucfFlag2,
            String ucfFlag3, String ucfFlag4, String ucfFlag5,
            Number ucfNumber1, Number ucfNumber2, Number ucfNumber3,
            Number ucfNumber4, Number ucfNumber5, String ucfVch2551,
            String ucfVch2552, String ucfVch2553, String ucfVch40001,
            String ucfVch40002, String dataCollectionType, String templateFileId,
            String skillCategory);

    /**
     * select verification item details
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param inspectionItemId
     * @return Map
     */
    Map selectVerificationItemDetails(String inspectionPlanId, Number inspectionPlanRevision,
                                             String inspectionStepId, String inspectionItemId);

    /**
     * update master sub items
     *
     * @param masterInspectionItemId
     * @param masterSubFlag
     * @param groupNumber
     * @param userName
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param inspectionItemId
     * @param masterExecutionOrder
     */
    int updateMasterSubItems(String masterInspectionItemId, String masterSubFlag, Number groupNumber,
            String userName, String inspectionPlanId, Number inspectionPlanRevision,
            String inspectionStepId, String inspectionItemId, Number masterExecutionOrder);


    /**
     * The execution order is passed as a String here.
     */
    String selectVerificationItemStatus(String inspectionPlanId,
            Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId);

    boolean selectSubVerificationItemExist(String inspectionPlanId, Number inspectionPlanRevision,
            String inspectionStepId, String inspectionItemId);

    /**
     * The revision is a String and the step number is a Number, the reverse of most methods.
     */
    int updateVerificationItemStatus(String status, String userName,
            String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String inspectionItemId);
            
    /**
     * Returns the number of rows changed.
     */
    int updateVerificationItemAttachment(String slideId, String userName,
            String inspectionPlanId, Number inspectionPlanRevision,
            String inspectionStepId, String inspectionItemId);

    String selectDocumentType(String inspectionPlanId, Number inspectionPlanRevision);

    String selectInspectionStepName(String inspectionStepId);

    /**
    * update sub-ordinate execution order
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param masterInspectionItemId
     * @param executionOrder
     */
    int updateSubordinateExeOrder(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String masterInspectionItemId, Number executionOrder);
}
