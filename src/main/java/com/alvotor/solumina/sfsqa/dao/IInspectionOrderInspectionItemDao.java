/*
 * Declares data access for the inspection items and steps of an inspection order. One query lists
 * items tied to purchase order clauses and one call inserts a single item row with all its
 * attributes. One call returns a Number for an order, and the rest update step and item status.
 * Status is passed with an expected status or with the full item key.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;

public interface IInspectionOrderInspectionItemDao {

    /**
     * Retrieves the inspection items mandated by the PO clauses
     */

    List selectPOClauseMandateInspectionItems(String inspectionOrderId, String inspectionOrderType, String itemId,
            String purchaseOrderId, String purchaseOrderLineItem, String faiFlag, Number executionOrder);

    /**
     * All arguments are positional and many neighbours share a type, so a swapped argument still
     * compiles. The user-defined values run in fixed order: fifteen texts, five numbers, five
     * dates, five flags, three ucfVch255 texts and two ucfVch4000 texts, followed by the
     * alternate, template, drawing and coordinate fields.
     */
    void insertInspectionOrderInspectionItems(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount, String inspectionItemNameId, String status, Number classNumber,
            String sampleRuleType, Number sampleSize, Number sampleTaken, String inspectionMethod, String validateResultFlag,
            String icFlag, Number frequency, String faiInspectionFlag, String cdcRequiredFlag, String flightSafetyFlag,
            String sampleRuleId, Number inspectionItemSequenceNumber, String userName, String unitOfMeasure, Number aql,
            String masterSubFlag, String trueSkipToInspectionItemId, String falseSkipToInspectionItemId, String skipToInspectionItemId,
            String upperLimit, String lowerLimit, String notes, Number acceptanceQty, Number nonconformingQty,
            String certification, String resultId, Number groupNumber, String masterInspectionItemId, String inspectionItemDescription,
            String targetValue, Number numberUnits, String slideId, String slideEmbeddedRefId, String ucfVch1, String ucfVch2,
            String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
            String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1,
            Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
            Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
            String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002,
            String isAlternateAssigned, String alternateOfInspectionItemId, String componentItemId, String dataCollectionType, String templateFileId,
            Number templateUpdateCount, String skillCategory, String drawingNo, String drawingChg, String sheetNo,
            String zone, String xCoordinate, String yCoordinate, String zCoordinate, String updateActivityFlag);

    Number selectExeOrderOfInQueueInspSteps(String inspectionOrderId);

    /**
     * Status comes before inspectionOrderId here, while updateInspectionItemStatus takes
     * inspectionOrderId first. All three arguments are Strings, so mixing up the order still
     * compiles.
     */
    int updateInspectionStepStatus(String status, String inspectionOrderId, String expectedStatus);

    /**
     * Updates the status of all inspection order items of inspectionOrderId that are in expectedStatus
     */
    void updateInspectionItemStatus(String inspectionOrderId, String status, String expectedStatus);

    /**
     * Updates the status of an inspection order item
     */
    void updateInspectionItemStatus(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount, String status);
}
