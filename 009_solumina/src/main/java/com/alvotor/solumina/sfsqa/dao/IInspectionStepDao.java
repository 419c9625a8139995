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

    boolean selectInspectionStepExists(String itemNumber, String inspectionStepType);

    String selectStepType(String stepProperty);

    /**
     * The step revision and the new value are both Strings.
     */
    void copyInspectionStepId(String stepPropertyRev, String newStepPropertyValue);

    boolean selectInspPlanInspStepsExists(String stepProperty);

    /**
     * The seven String arguments are positional. Keep callers in the declared order.
     */
    void insertInspectionStep(String inspectionStepvaluePink, String inspectionStepValueRed, String inspectionStepValueBlue, String inspectionStepValueGreen,
            String inspectionStepValueGrey, String stepPropertyPlanRev, String subordinateFlag);

    /**
     * Overloaded by arity. This seven-argument form targets a step by stepProperty.
     */
    int updateInspectionStep(String tolerance, String tolerance2, String tolerance3, String tolerance4, String tolerance5, String stepProperty, String subordinateFlag);

    int deleteInspectionStep(String stepProperty);

    /**
     * The three-argument form takes no step key.
     */
    int updateInspectionStep(String tolerance, String tolerance2, String subordinateFlag);

    /**
     * select when inspection plan step number exists
     *
     * @param inspectionPlanId
     * @param planPropertyRev
     * @param stepProperty
     * @return boolean
     */
    boolean inspectionPlanStepNoExists(String inspectionPlanId, Number planPropertyRev, String stepProperty);

    /**
     * select inspection plan step execution order
     *
     * @param inspectionPlanId
     * @param planPropertyRev
     * @param applicationPart
     * @return Number
     */
    Number selectInspectionStepExecutionOrder(String inspectionPlanId, Number planPropertyRev, String applicationPart);

    /**
     * select when execution order exists
     *
     * @param inspectionPlanId
     * @param planPropertyRev
     * @param stepSequenceNum
     * @return boolean
     */
    boolean selectStepExecutionOrderExists(String inspectionPlanId, Number planPropertyRev, Number stepSequenceNum);

    /**
     * insert inspection step
     *
     * @param basePart
     * @param partIdValue
     * @param features
     * @param revisionNumberValue
     * @param textValue
     * @param itemNameValue
     * @param itemTypeValue
     * @param specLimitsValue
     * @param userID
     * @param timeStamp
     */
    void insertInspectionStep(
            String basePart, Number partIdValue, String features, Number revisionNumberValue,
            String textValue, String itemNameValue, Number itemTypeValue,
            String specLimitsValue, String userID, String timeStamp);

    /**
     * insert step inclusion control
     * 
     * @param inspectionItemValue
     * @param ldcNumberValue
     * @param itemNameValue
     * @param user
     * @param basePart
     * @param basePartName
     * @param discFeatures
     * @param businessValue
     */
    void insertStepInclusionControl(
            String inspectionItemValue, Number ldcNumberValue, String itemNameValue,
            String user, String basePart, Number basePartName, String discFeatures,
            String businessValue);

    /**
     * Returns a raw List of subordinate items.
     */
    List selectSubordinateInspectionItems(String inspectionItemValue, Number ldcNumberValue, String valueInd, String details);

    /**
     *  update verification item group
     * @param itemNameValue
     * @param ldcNumberValue
     * @param basePartName
     * @param basePart
     * @param discFeatures
     * @param businessValue
     * @return int
     */
    int updateVerificationItemGroup(
            Number itemNameValue, String ldcNumberValue, Number basePartName,
            String basePart, String  discFeatures,
            String businessValue);

    /**
     * select group number
     * 
     * @param planProperty
     * @param planPropertyRev
     * @param stepProperty
     * @param valueInd
     * @return Number
     */
    Number selectGroupNumber(
            String planProperty, Number planPropertyRev, String stepProperty,
            String valueInd);

    /**
     * insert verification item
     */
    void insertVerificationItem(String itemNo, Number rev, String parameter,
            String calledFrom, String userProperty, String valueInd,
            String itemValue, Number complSeq, String itemType,
            String itemLabel, String itemId, String partId,
            String custId, String complaintId, String discId,
            String failureLabel, String fixedPartId, String fixedPartRevision,
            String fixedPartName, String projectPartType, String documentType,
            String stdDrawingLocId, Date datePobj, Number logNo,
            Number itemSeqNo, String stdMeasurement, String stdTolerance,
            String stdLsl, String stdUsl, String stdWeight,
            String stdWeight1, String stdWeight2, String stdWeight3,
            String stdWeight4, String stdWeight5, String stdWeight6,
            String stdWeight7, String itemMeasure, String itemTolerance,
            String itemLsl, String itemUsl, Date criticalOperatorDateTime,
            Date criticalCmplDateTime, Date effectiveFromDate, Date effectiveThruDate,
            Date updateDateTime, String itemOperator, String itemAccNo,
            String itemDefect, String itemCriticalFlag, String itemInspector,
            Number subordinateFlag, Number sixSigmaTypeFlag, Number itemResponsibilityFlag,
            Number measurementTypeFlag, Number groupNumber, String toolId,
            String itemFile, String toolUsageId, String criticalOperatorEnteredBy,
            String criticalCmplEnteredBy, String controlChartRequired, String inspectionDifficulty,
            String userId);

    /**
     * select verification item details
     * @param planProperty
     * @param planPropertyRev
     * @param stepProperty
     * @param valueInd
     * @return Map
     */
    Map selectVerificationItemDetails(String planProperty, Number planPropertyRev,
                                             String stepProperty, String valueInd);

    /**
     * update master sub items
     *
     * @param calledFrom
     * @param itemno
     * @param rev
     * @param valueInd
     * @param userProperty
     * @param valueInd1
     * @param revNum
     * @param standardDrawingLocationId
     * @param compSeq
     */
    int updateMasterSubItems(String calledFrom, String itemno, Number rev,
            String valueInd, String userProperty, Number valueInd1,
            String revNum, String standardDrawingLocationId, Number compSeq);


    /**
     * The execution order is passed as a String here.
     */
    String selectVerificationItemStatus(String inspectionPlanId,
            Number planRevision, String stepNumber, String executionOrder);

    boolean selectSubVerificationItemExist(String planNumber, Number planRevision,
            String stepNumber, String executionOrder);

    /**
     * The revision is a String and the step number is a Number, the reverse of most methods.
     */
    int updateVerificationItemStatus(String inspectionPlanStatus, String planRevision,
            String planNumber, Number stepNumber, String executionOrder,
            String stepName);
            
    /**
     * Returns the number of rows changed.
     */
    int updateVerificationItemAttachment(String srcScanCode, String inspectionLoc,
            String inspectionStatus, Number reInspectionLoc,
            String reInspectionStatus, String servicePartName);

    String selectDocumentType(String inspectionPlanId, Number planRevision);

    String selectInspectionStepName(String kitPart);

    /**
    * update sub-ordinate execution order
     *
     * @param itemNumber
     * @param exeId
     * @param successor
     * @param stepProperty
     * @param planPropertyRev
     */
    int updateSubordinateExeOrder(String itemNumber, Number exeId, String successor,
            String stepProperty, Number planPropertyRev);
}
