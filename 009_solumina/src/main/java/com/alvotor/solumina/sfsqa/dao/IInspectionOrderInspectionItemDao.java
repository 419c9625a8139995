package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;

/**
 * DAO contract for inserting inspection order items and updating their status.
 */
public interface IInspectionOrderInspectionItemDao {

    /**
     * Retrieves the inspection items mandated by the PO clauses
     */

    List selectPOClauseMandateInspectionItems(String partObjectId, String lineNo, String lineObjectIdString,
            String accessMethodString, String adjustPayLblFlag, String partId, Number exeOrderNo);

    /**
     * Positional insert of one item with all limits, flags, references and user fields. The
     * argument order must match exactly, since neighbouring Strings shift silently.
     */
    void insertInspectionOrderInspectionItems(String inspOrderId, String inspStepId, String inspItemId,
            String unitId, Number seqNo, String inspItemNo, String inspItemDesc, Number exeOrderNo,
            String inspItemType, Number lowerLimit, Number upperLimit, String uom, String datColId,
            String checklistId, Number decimalPlaces, String selectableId, String toolId, String toolType,
            String certification, Number nominalValue, String sampleFlag, String cdcRequiredFlag, Number grouping,
            String enforceSeqFlag, String templateFileName, String templateVersion, String refInspOrderId,
            String refInspStepId, String refInspItemId, String refUnitId, Number refSeqNo, Number updCnt,
            String status, String defectFlag, Number sampleQty, String optionalFlag, String inspMethod,
            String inspFrequency, Number inspLevel, String userId, String userIdFlag, String user1, String user2,
            String user3, String user4, String user5, String user6, String user7, String user8, String user9,
            String user10, String user11, String user12, String user13, String user14, String user15, Number value1,
            Number value2, Number value3, Number value4, Number value5, Date date1, Date date2, Date date3,
            Date date4, Date date5, String comment1, String comment2, String comment3, String comment4,
            String comment5, String comment6, String comment7, String comment8, String comment9, String comment10,
            String comment11, String comment12, String comment13, String comment14, String comment15,
            Number parentSeqNo, String serialFlag, String lotFlag, String compPartNo, String compSerialNo,
            String compLotNo, String optionalDcFlag, String calcDcFlag, String crossOrderFlag, String standAlone);

    /**
     * Returns the execution order of the in-queue steps.
     */
    Number selectExeOrderOfInQueueInspSteps(String inspOrderId);

    /**
     * Sets the step status and returns the number of rows changed.
     */
    int updateInspectionStepStatus(String inspOrderId, String inspStepId, String status);

    /**
     * Updates the status of all inspection order items of the inspection step
     */
    void updateInspectionItemStatus(String inspOrderId, String inspStepId, String status);

    /**
     * Updates the status of an inspection order item
     */
    void updateInspectionItemStatus(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            Number seqNo, String status);
}
