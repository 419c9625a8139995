/*
 * Builds outbound OAGIS UpdateConfirmWIP messages when a work order operation changes status, when
 * a unit's status changes, or when an operation hold changes. For each event type, createBod
 * decides whether the change qualifies and, if it does, returns an empty document skeleton with
 * release id, application area and an empty Update/ActionCriteria. getMappingActions collects
 * CHANGE actions whose source type depends on the event. processEvent hands the actions and the
 * document to the injected ConfirmWIPMapper and copies the first action's order and operation keys
 * into the logger params. The source types chosen by the add methods are exactly the types
 * processEvent casts back to, so the two must change together.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.ParentUnitInfo;
import com.alvotor.solumina.execution.order.UnitStatus;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderOperationHold;
import com.alvotor.solumina.execution.order.event.OperationHoldStatusEvent;
import com.alvotor.solumina.execution.order.event.OperationStatusUpdateEvent;
import com.alvotor.solumina.execution.order.event.OperationUnitStatusEvent;
import com.alvotor.solumina.execution.order.impl.ParentUnitInfoImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.execution.order.integration.ConfirmWIPMapper;
import com.alvotor.solumina.execution.order.integration.WOOperationStatusEventProcessor;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.OutboundIntegrationService;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.UpdateConfirmWIPDocument;
import org.openapplications.oagis.x9.UpdateConfirmWIPType;

public class WOOperationStatusEventProcessorImpl extends BaseEventProcessor implements
                WOOperationStatusEventProcessor, com.alvotor.solumina.execution.order.WOOperationStatusEventProcessor {
        /**
         * Fills the document in processEvent; it must be injected before any event is processed.
         */
        private ConfirmWIPMapper confirmWIPMapper;

        /**
         * Starts as a reference to the static default list, so every instance that never calls
         * setOperationStatuses shares that one list object. Only
         * addMappingActionsForOperationStatusChange consults it.
         */
        private List operationStatusList = defaultOperationStatuses;

        /**
         * Filled once by the static block during class initialization, before any instance copies
         * the reference.
         */
        private static List<String> defaultOperationStatuses = new ArrayList<String>();

        static {
                defaultOperationStatuses.add("ACTIVE");
                defaultOperationStatuses.add("CLOSE");
                defaultOperationStatuses.add("EXCLUDE");
                defaultOperationStatuses.add("CANCEL");
                defaultOperationStatuses.add("PENDING");
                defaultOperationStatuses.add("IN QUEUE");
        }

        public WOOperationStatusEventProcessorImpl() {
        }

        /**
         * Returns null when the event is none of the three types or fails its type's conditions.
         * Otherwise it returns a skeleton whose content processEvent's mapper adds later. All
         * three branches build the same skeleton and differ only in the task id.
         */
        public XmlObject createBod(SoluminaApplicationEvent inputMessage) {
                XmlObject xmlObject = null;

                if ((inputMessage instanceof OperationStatusUpdateEvent)
                                || (inputMessage instanceof OperationUnitStatusEvent)
                                || (inputMessage instanceof OperationHoldStatusEvent)) {

                        if (inputMessage instanceof OperationUnitStatusEvent) {
                                OperationUnitStatusEvent operationUnitStatusEvent = (OperationUnitStatusEvent) inputMessage;
                                // Only the first entry of the parent unit list is checked here,
                                // while addMappingActionsForUnitStatus checks every entry. The
                                // cast requires ParentUnitInfoImpl.
                                ParentUnitInfoImpl parentUnitInfo = (ParentUnitInfoImpl) operationUnitStatusEvent
                                                .getParentUnitInfoList()[0];
                                if (parentUnitInfo != null) {
                                        boolean isExtErpNoExist = parentUnitInfo.isExtErpNoExist();
                                        boolean isUnitStatusValid = parentUnitInfo.isUnitStatusValid();
                                        boolean completeSerial = parentUnitInfo.isCompleteSerial();

                                        String status = parentUnitInfo.getStatus();

                                        String statusChangeReason = parentUnitInfo.getStatusChangeReason();
                                        // Requires an external ERP number and a valid unit status.
                                        // It also requires one of these: a complete serial with
                                        // status Complete in any case, status CANCEL in any case
                                        // with reason exactly SCRAP, or status ACTIVE with reason
                                        // REOPEN or Return in any case. For example, CANCEL with
                                        // reason "scrap" fails, because the reason check is
                                        // case-sensitive.
                                        if (isExtErpNoExist
                                                        && isUnitStatusValid
                                                        && ((completeSerial && StringUtils.equalsIgnoreCase(status, "Complete"))
                                                                        || (StringUtils.equalsIgnoreCase(status, "CANCEL") && StringUtils.equals(statusChangeReason, "SCRAP")) || (StringUtils
                                                                        .equalsIgnoreCase(status, "ACTIVE") && (StringUtils.equalsIgnoreCase(statusChangeReason,
                                                                        "REOPEN") || StringUtils.equalsIgnoreCase(statusChangeReason, "Return"))))) {

                                                UpdateConfirmWIPDocument updateConfirmWIPDocument = UpdateConfirmWIPDocument.Factory
                                                                .newInstance();
                                                UpdateConfirmWIPType updateConfirmWIPType = updateConfirmWIPDocument
                                                                .addNewUpdateConfirmWIP();
                                                // The release id and application area come from the
                                                // base class, which receives "WID" and the task id
                                                // from getTaskId.
                                                updateConfirmWIPType.setReleaseID(super.getReleaseId());
                                                super.initializeApplicationArea(updateConfirmWIPType.addNewApplicationArea(), 
                                                        "WID",
                                                        getTaskId(inputMessage),
                                                        null);
                                                // The data area holds only an empty Update with
                                                // ActionCriteria; the mapper adds the content later.
                                                updateConfirmWIPType.addNewDataArea();
                                                updateConfirmWIPType.getDataArea().addNewUpdate().addNewActionCriteria();
                                                xmlObject = updateConfirmWIPDocument;
                                        }
                                }
                        } else if (inputMessage instanceof OperationStatusUpdateEvent) {
                                OperationStatusUpdateEvent operationStatusUpdateEvent = (OperationStatusUpdateEvent) inputMessage;
                                WorkOrderOperationImpl workOrderOperation = (WorkOrderOperationImpl) operationStatusUpdateEvent
                                                .getWorkOrderOperation();
                                WorkOrderImpl workOrder = (WorkOrderImpl) workOrderOperation.getWorkOrder();
                                boolean isExtErpNoExist = false;
                                // Either an external PLM number or an external ERP number counts
                                // as external here.
                                if ((workOrder.getExternalPlmNo() != null) || (workOrder.getExternalErpNo() != null)) {
                                        isExtErpNoExist = true;
                                }
                                String operStatus = workOrderOperation.getOperationStatus();
                                String oldOperStatus = workOrderOperation.getOldOperationStatus();

                                // Statuses are compared case-sensitively. IN QUEUE qualifies only
                                // when the previous status was EXCLUDE, so PENDING to IN QUEUE
                                // returns null. This gate uses fixed statuses, so
                                // setOperationStatuses does not change it.
                                if (isExtErpNoExist
                                                && (StringUtils.equals(operStatus, "ACTIVE")
                                                                || StringUtils.equals(operStatus, "CLOSE")
                                                                || StringUtils.equals(operStatus, "EXCLUDE")
                                                                || StringUtils.equals(operStatus, "CANCEL")
                                                                || StringUtils.equals(operStatus, "PENDING") || (StringUtils.equals(operStatus,
                                                                "IN QUEUE") && StringUtils.equals(oldOperStatus, "EXCLUDE")))) {

                                        UpdateConfirmWIPDocument updateConfirmWIPDocument = UpdateConfirmWIPDocument.Factory
                                                        .newInstance();
                                        UpdateConfirmWIPType updateConfirmWIPType = updateConfirmWIPDocument
                                                        .addNewUpdateConfirmWIP();
                                        updateConfirmWIPType.setReleaseID(super.getReleaseId());
                                        super.initializeApplicationArea(updateConfirmWIPType.addNewApplicationArea(), "WID",
                                                        getTaskId(inputMessage), null);
                                        updateConfirmWIPType.addNewDataArea();
                                        updateConfirmWIPType.getDataArea().addNewUpdate().addNewActionCriteria();
                                        xmlObject = updateConfirmWIPDocument;
                                }
                        } else if (inputMessage instanceof OperationHoldStatusEvent) {
                                OperationHoldStatusEvent operationHoldStatusEvent = (OperationHoldStatusEvent) inputMessage;
                                WorkOrderOperationImpl workOrderOperation = (WorkOrderOperationImpl) operationHoldStatusEvent
                                                .getWorkOrderOperation();
                                // Hold events qualify only when the operation is present and
                                // OutboundIntegrationService reports an external ERP number for
                                // it.
                                if (workOrderOperation != null
                                                && OutboundIntegrationService.hasExternalErpNo(workOrderOperation)) {

                                        UpdateConfirmWIPDocument updateConfirmWIPDocument = UpdateConfirmWIPDocument.Factory
                                                        .newInstance();
                                        UpdateConfirmWIPType updateConfirmWIPType = updateConfirmWIPDocument
                                                        .addNewUpdateConfirmWIP();
                                        updateConfirmWIPType.setReleaseID(super.getReleaseId());
                                        super.initializeApplicationArea(updateConfirmWIPType.addNewApplicationArea(), "WID",
                                                        getTaskId(inputMessage), null);
                                        updateConfirmWIPType.addNewDataArea();
                                        updateConfirmWIPType.getDataArea().addNewUpdate().addNewActionCriteria();
                                        xmlObject = updateConfirmWIPDocument;
                                }
                        }
                }
                return xmlObject;
        }

        /**
         * Gives a fixed label per event type for the application area's task id, and null for any
         * other type.
         */
        protected String getTaskId(SoluminaApplicationEvent inputMessage) {
                String taskId = null;

                if (inputMessage instanceof OperationStatusUpdateEvent) {
                        taskId = "Operation Status Change";
                } else if (inputMessage instanceof OperationUnitStatusEvent) {
                        taskId = "Unit Status Change";
                } else if (inputMessage instanceof OperationHoldStatusEvent) {
                        taskId = "Operation Hold Change";
                }

                return taskId;
        }

        /**
         * Dispatches in this order: unit status, then hold, then status update. An event matching
         * several types takes the first branch. Returns null rather than an empty array when no
         * action qualifies.
         */
        public MappingAction[] getMappingActions(SoluminaApplicationEvent inputMessage) {
                List<MappingAction> actionList = new ArrayList<MappingAction>();
                if (inputMessage instanceof OperationUnitStatusEvent) {
                        addMappingActionsForUnitStatus((OperationUnitStatusEvent) inputMessage, actionList);
                } else if (inputMessage instanceof OperationHoldStatusEvent) {
                        addMappingActionsForOperationHold((OperationHoldStatusEvent) inputMessage, actionList);
                } else if (inputMessage instanceof OperationStatusUpdateEvent) {
                        addMappingActionsForOperationStatusChange((OperationStatusUpdateEvent) inputMessage, actionList);
                }

                if (CollectionUtils.isEmpty(actionList)) {
                        return null;
                } else {
                        return actionList.toArray(new MappingAction[actionList.size()]);
                }

        }

        /**
         * Adds at most one CHANGE action, and its source is the event's hold record rather than
         * the operation. processEvent casts the first source back to WorkOrderOperationHold.
         */
        protected void addMappingActionsForOperationHold(OperationHoldStatusEvent operationHoldMessage,
                        List<MappingAction> actionList) {
                WorkOrderOperation workOrderOperation = operationHoldMessage.getWorkOrderOperation();
                if (workOrderOperation != null) {
                        actionList.add(new MappingAction(ActionCode.CHANGE, operationHoldMessage.getWorkOrderOperationHold()));
                }
        }

        /**
         * Adds one CHANGE action, with the ParentUnitInfo as source, for each parent unit that
         * passes unitHasDiscrepancy; a null list adds nothing. For example, three units of which
         * only the second passes give one action.
         */
        protected void addMappingActionsForUnitStatus(OperationUnitStatusEvent inputMessage,
                        List<MappingAction> actionList) {
                ParentUnitInfo[] parentUnitInfo = inputMessage.getParentUnitInfoList();
                if (parentUnitInfo != null) {
                        for (int i = 0; i < parentUnitInfo.length; i++) {
                                if (unitHasDiscrepancy(parentUnitInfo[i])) {
                                        actionList.add(new MappingAction(ActionCode.CHANGE, parentUnitInfo[i]));
                                }
                        }
                }
        }

        /**
         * Returns true when the operation holds a status for the same lot and serial that is
         * either not cancelled, or cancelled as scrap with a discrepancy id.
         */
        @SuppressWarnings("unchecked")
        protected boolean unitHasDiscrepancy(ParentUnitInfo unitInfo) {
                boolean publish = false;
                String serialNumber = unitInfo.getParentUnit().getUnitID().getSerialNumber();
                String lotNumber = unitInfo.getParentUnit().getUnitID().getLotNumber();
                WorkOrderOperation workOrderOperation = unitInfo.getWorkOrderOperation();
                // A null unit status map leaves publish false.
                if (workOrderOperation.getUnitStatusList() != null) {
                        Collection col = workOrderOperation.getUnitStatusList().values();
                        Iterator iterOperationSerialStatus = col.iterator();

                        // The scan stops at the first status that matches both lot and serial and
                        // qualifies. A matching status that does not qualify lets the scan go on.
                        // Lot and serial are compared with StringUtils.equals, so null matches
                        // null. For example, unit L1/S1 against statuses L1/S2 ACTIVE and L1/S1
                        // CANCEL with reason SCRAP but no DISCREPANCY_ID gives false.
                        while (iterOperationSerialStatus.hasNext() && !publish) {
                                UnitStatus operationUnitStatus = (UnitStatus) iterOperationSerialStatus.next();
                                if (StringUtils.equals(lotNumber, operationUnitStatus.getUnit().getUnitID().getLotNumber())) {
                                        if (StringUtils.equals(serialNumber, operationUnitStatus.getUnit().getUnitID()
                                                        .getSerialNumber())) {
                                                if (!StringUtils.equals(operationUnitStatus.getStatus(), "CANCEL")
                                                                || (StringUtils.equals(operationUnitStatus.getStatus(), "CANCEL")
                                                                                && StringUtils.equals(operationUnitStatus.getStatusChangeReason(), "SCRAP") && StringUtils
                                                                                .isNotEmpty((String) operationUnitStatus.getUserField("DISCREPANCY_ID"))))
                                                        publish = true;
                                        }
                                }
                        }
                }
                return publish;
        }

        /**
         * Adds a CHANGE action for each operation whose current status is in operationStatusList.
         * contains uses equals, so case must match exactly. With the default list, IN QUEUE
         * qualifies here whatever the old status was; the old status is checked only in createBod.
         */
        protected void addMappingActionsForOperationStatusChange(OperationStatusUpdateEvent inputMessage,
                        List<MappingAction> actionList) {
                WorkOrderOperation[] workOrderOperations = inputMessage.getWorkOrderOperationList();
                if (workOrderOperations != null) {
                        for (int i = 0; i < workOrderOperations.length; i++) {

                                // If operation status is in OperationStatusList , publish the ConfirmWIP BOD
                                if (operationStatusList.contains(workOrderOperations[i].getOperationStatus())) {
                                        actionList.add(new MappingAction(ActionCode.CHANGE, workOrderOperations[i]));
                                }
                        }
                }
        }

        /**
         * Resolves the operation from a WorkOrderOperation source or a ParentUnitInfo source. Any
         * other source, including a WorkOrderOperationHold, gives null.
         */
        protected WorkOrderOperation getWorkOrderOperation(Object sourceObject) {
                WorkOrderOperation workOrderOperation = null;
                if (sourceObject instanceof WorkOrderOperation) {
                        workOrderOperation = (WorkOrderOperation) sourceObject;
                } else if (sourceObject instanceof ParentUnitInfo) {
                        workOrderOperation = ((ParentUnitInfo) sourceObject).getWorkOrderOperation();
                }
                return workOrderOperation;
        }

        /**
         * With null or empty actions, nothing is mapped and the logger params are untouched.
         * Otherwise the event type decides how the operation is taken from the first action's
         * source and which mapper method writes into the document.
         */
        public void processEvent(MappingAction[] mappingActions, XmlObject updateConfirmWIPDocument,
                        SoluminaApplicationEvent inputMessage, MessageLoggerParams messageLoggerParams) {
                WorkOrderOperation workOrderOperation = null;
                if (mappingActions == null || mappingActions.length == 0) {
                        updateConfirmWIPDocument = null;
                } else {
                        if (inputMessage instanceof OperationStatusUpdateEvent) {
                                // Each cast here relies on the source type set by the matching add
                                // method above.
                                workOrderOperation = (WorkOrderOperation) mappingActions[0].getSourceObject();
                                confirmWIPMapper.map(mappingActions, (UpdateConfirmWIPDocument) updateConfirmWIPDocument);
                        } else if (inputMessage instanceof OperationUnitStatusEvent) {
                                workOrderOperation = ((ParentUnitInfo) mappingActions[0].getSourceObject())
                                                .getWorkOrderOperation();
                                confirmWIPMapper.mapOperationUnitStatusChange(mappingActions,
                                                (UpdateConfirmWIPDocument) updateConfirmWIPDocument);
                        } else if (inputMessage instanceof OperationHoldStatusEvent) {
                                workOrderOperation = ((WorkOrderOperationHold) mappingActions[0].getSourceObject())
                                                .getWorkOrderOperation();
                                confirmWIPMapper.mapOperationHoldStatusChange(mappingActions,
                                                (UpdateConfirmWIPDocument) updateConfirmWIPDocument);
                        }

                        // This is null when the event matched none of the three types.
                        if (workOrderOperation != null) {
                                String orderId = workOrderOperation.getWorkOrder().getOrderKey().getOrderID();
                                String operKey = null;
                                String stepKey = null;
                                // A missing operation key or step key leaves ref2 or ref3 null
                                // here.
                                if (workOrderOperation.getOrderOperationKey() != null) {
                                        if (workOrderOperation.getOrderOperationKey().getOperKey() != null) {
                                                operKey = workOrderOperation.getOrderOperationKey().getOperKey().toString();
                                        }
                                        if (workOrderOperation.getOrderOperationKey().getStepKey() != null) {
                                                stepKey = workOrderOperation.getOrderOperationKey().getStepKey().toString();
                                        }
                                }

                                // The refs hold, in order: order id, operation key, step key,
                                // order number and operation number.
                                messageLoggerParams.setRef1(orderId);
                                messageLoggerParams.setRef2(operKey);
                                messageLoggerParams.setRef3(stepKey);
                                messageLoggerParams.setRef4(workOrderOperation.getOrderNo());
                                messageLoggerParams.setRef5(workOrderOperation.getOperationId().getOperationNumber());
                        }
                }
        }

        public void setConfirmWIPMapper(ConfirmWIPMapper confirmWIPMapper) {
                this.confirmWIPMapper = confirmWIPMapper;
        }

        public ConfirmWIPMapper getConfirmWIPMapper() {
                return confirmWIPMapper;
        }

        /**
         * Replaces the list reference rather than its content, and entries must match statuses
         * case-exactly. Until it is called, getOperationStatuses returns the shared default list
         * itself.
         */
        public void setOperationStatuses(List operationStatuses) {
                this.operationStatusList = operationStatuses;
        }

        public List getOperationStatuses() {
                return operationStatusList;
        }
}
