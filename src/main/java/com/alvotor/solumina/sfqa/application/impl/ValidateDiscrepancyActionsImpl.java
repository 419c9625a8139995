/*
 * Checks discrepancy actions and hands their inputs to event.showUdv.
 * validateDiscrepancyItemQueuePrivilege checks the queue type privilege and flattens its arguments
 * into one comma-separated key=value string through setParameters. It then lets
 * showUdvAsPerTagValue pick the message code and mode from the tag. validateDiscrepancyReOpen
 * raises an error when a rework hold exists for the discrepancy line, then builds its own
 * parameter string for a single event.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IValidateDiscrepancyActions;
import com.alvotor.solumina.sfwid.dao.IHoldDao;

import org.apache.commons.lang.StringUtils;

/**
 * The validation methods which are used for performing action for task of discrepancy
 * entity.
 *
 */

public class ValidateDiscrepancyActionsImpl implements IValidateDiscrepancyActions {

    /**
     * Used only by validateDiscrepancyItemQueuePrivilege for the queue type privilege check.
     */
    @Reference
    private IDiscrepancyCancel discrepancyCancel = null;

    @Reference
    private IEvent event = null;

    /**
     * Queried only by validateDiscrepancyReOpen for rework holds on the discrepancy line.
     */
    @Reference
    private IHoldDao holdDao = null;

    @Reference
    private IMessage message = null;

    public void validateDiscrepancyItemQueuePrivilege(String discrepancyId, Number discrepancyLineNumber, String taskId,
            String toTaskType, String toQueueType, String toStatus, String notes, Number blockEdit, String documentType,
            String tag, Number affectedQuantity, Number inspectedQuantity, String orderNumber, String operationNumber,
            String assignWorkflowHighestQueue, String oldQueueType, String newQueueType) {
        // Checked against the discrepancy id and line number only; every other argument is used
        // solely to build the parameter string.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
        StringBuilder parameter = new StringBuilder();
        setParameters(discrepancyId, discrepancyLineNumber, taskId, toTaskType, toQueueType, toStatus, notes, blockEdit,
                documentType, affectedQuantity, inspectedQuantity, orderNumber, operationNumber,
                assignWorkflowHighestQueue, oldQueueType, newQueueType, parameter, tag);
        // Uses the same tag that setParameters wrote as @TAG, so the string and the chosen event
        // agree.
        showUdvAsPerTagValue(tag, parameter);
    }

    /**
     *
     * Appends the input parameters to the given parameter builder.
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param taskId
     * @param toTaskType
     * @param toQueueType
     * @param toStatus
     * @param notes
     * @param blockEdit
     * @param documentType
     * @param affectedQuantity
     * @param inspectedQuantity
     * @param orderNumber
     * @param operationNumber
     * @param assignWorkflowHighestQueue
     * @param oldQueueType
     * @param newQueueType
     * @param parameter
     * @param tag
     */
    protected void setParameters(String discrepancyId, Number discrepancyLineNumber, String taskId, String toTaskType,
            String toQueueType, String toStatus, String notes, Number blockEdit, String documentType,
            Number affectedQuantity, Number inspectedQuantity, String orderNumber, String operationNumber,
            String assignWorkflowHighestQueue, String oldQueueType, String newQueueType, StringBuilder parameter,
            String tag) {

        parameter.append("DISC_ID=").append(discrepancyId).append(",").append("DISC_LINE_NO=")
                .append(discrepancyLineNumber).append(",").append("TASK_ID=").append(taskId).append(",")
                .append("TASK_TYPE=").append(toTaskType).append(",").append("QUEUE_TYPE=").append(toQueueType)
                .append(",").append("STATUS=").append(toStatus).append(",").append("NOTES=").append(notes).append(",")
                .append("@TEXTMODIFIED=").append(blockEdit).append(",").append("@TAG=").append(tag).append(",")
                .append("DOC_TYPE=").append(documentType).append(",").append("affected_qty=").append(affectedQuantity)
                .append(",").append("inspected_qty=").append(inspectedQuantity).append(",").append("order_no=")
                .append(orderNumber).append(",").append("oper_no=").append(operationNumber).append(",")
                .append("ADV_TO_WORKFLOW_QUEUE=").append(assignWorkflowHighestQueue).append(",")
                .append("old_queue_type=").append(oldQueueType).append(",").append("new_queue_type=")
                .append(newQueueType);
    }

    /**
     *
     * shows udv as per tag value
     *
     * @param tag
     * @param parameter
     */
    protected void showUdvAsPerTagValue(String tag, StringBuilder parameter) {
        // A switch on a String throws NullPointerException for a null tag. A tag not listed falls
        // to default and shows nothing.
        switch (tag) {
        // ACCEPT, REJECT and COMPLETE_TASK share one message code in Update mode. COPY and
        // RETURN_TO use Insert mode, and SPLIT uses Update.
        case "ACCEPT":
        case "REJECT":
        case "COMPLETE_TASK":
            event.showUdv("MFI_1005894", "Update", "", "", parameter.toString());

            break;

        case "COPY":
            event.showUdv("MFI_2000503", "Insert", "", "", parameter.toString());

            break;

        case "SPLIT":
            event.showUdv("MFI_1010948", "Update", "", "", parameter.toString());

            break;

        case "RETURN_TO":
            event.showUdv("MFI_1007403", "Insert", "", "", parameter.toString());

            break;
        default:
            break;
        }
    }

    public void validateDiscrepancyReOpen(String discrepancyId, Number discrepancyLineNumber,
            String discrepancyLineStatus, String taskId, String oldQueueType, String newQueueType, String config,
            String notes) {
        // Checking if discrepancy_id and discrepancy_line_No are on rework hold
        if (holdDao.selectReworkHoldDetailsForDiscrepancy(discrepancyId, discrepancyLineNumber).size() > 0) {
            message.raiseError("MFI_0C4DDC70F5D84B5B8203A26715BF0124");
        }
        // Only the discrepancy id and the two queue types go through defaultIfEmpty, so a null
        // there becomes empty text. A null line number, line status, task id, config or notes is
        // written as "null".
        StringBuilder parameter = new StringBuilder();
        parameter.append("DISC_ID=").append(StringUtils.defaultIfEmpty(discrepancyId, "")).append(",")
                .append("DISC_LINE_NO=").append(discrepancyLineNumber).append(",").append("DISC_LINE_STATUS=")
                .append(discrepancyLineStatus).append(",").append("TASK_ID=").append(taskId).append(",")

                .append("old_queue_type=").append(StringUtils.defaultIfEmpty(oldQueueType, "")).append(",")
                .append("new_queue_type=").append(StringUtils.defaultIfEmpty(newQueueType, "")).append(",")
                .append("@CONFIG=").append(config).append(",").append("NOTES=").append(notes);
        // Unlike the item path, this raises one fixed event code in Insert mode with no tag
        // involved.
        event.showUdv("MFI_1011149", "Insert", "", "", parameter.toString());
    }

    public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
        this.discrepancyCancel = discrepancyCancel;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }
}
