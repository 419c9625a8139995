/*
 * Applies inbound OAGIS SyncWorkOrder messages to the schedule information of existing work
 * orders. validateMappingAction accepts only replace or change actions on work order, route
 * operation and operation elements. buildActionMap groups actions by the order id the mapper
 * derives from each element, and buildNounMap loads those orders in one lookup. doProcessing
 * consumes both maps: it maps each group onto its order and saves every order in one release-info
 * update. The application, mapper and message collaborators must be injected through the setters
 * before these methods run, and processing writes order and operation keys into the shared logger
 * params.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.integration.WOOperationScheduleSyncMessageProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.WorkOrderRouteOperationType;
import org.openapplications.oagis.x9.WorkOrderType;

public class WOOperationScheduleSyncMessageProcessorImpl extends BaseMessageProcessor implements
                WOOperationScheduleSyncMessageProcessor {
        /**
         * Loads work orders in buildNounMap and saves them in doProcessing; it must be injected
         * before either runs.
         */
        private WorkOrderApplication workOrderApplication = null;

        /**
         * Derives an OrderID from each source element in buildActionMap and maps schedule data
         * onto a work order in doProcessing.
         */
        private WorkOrderMapper workOrderMapper = null;

        /**
         * Raises the validation error in validateMappingAction, so it must be set before any
         * validation runs.
         */
        private IMessage message = null;

        public WOOperationScheduleSyncMessageProcessorImpl() {
        }

        public SchemaType getInboundBodType() {
                return SyncWorkOrderDocument.type;
        }

        /**
         * Passes an action only when its source is a WorkOrderType, WorkOrderRouteOperationType or
         * OperationType and its code is replace or change. For example, an add on an
         * OperationType, or a change on any other element, raises the error with the action code
         * and the element's DOM node name.
         */
        public void validateMappingAction(MappingAction mappingAction) {
                XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();
                ActionCode actionCode = mappingAction.getActionCode();

                if (!((xmlObject instanceof WorkOrderType) && (actionCode.isReplace() || actionCode.isChange()))
                                && !((xmlObject instanceof WorkOrderRouteOperationType) && (actionCode.isReplace() || actionCode
                                                .isChange()))
                                && !((xmlObject instanceof OperationType) && (actionCode.isReplace() || actionCode.isChange()))) {
                        message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), xmlObject
                                        .getDomNode().getNodeName());
                }
        }

        @SuppressWarnings("unchecked")
        protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException {
                Map actionMap = new HashMap();

                for (int i = 0; i < mappingActions.length; i++) {
                        XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
                        OrderID orderId = workOrderMapper.getOrderId(xmlObject);
                        // The first action for an order creates its list, and later actions for
                        // the same order append to it.
                        if (!actionMap.containsKey(orderId)) {
                                actionMap.put(orderId, new ArrayList());
                        }
                        ((List) actionMap.get(orderId)).add(mappingActions[i]);
                }

                return actionMap;
        }

        @SuppressWarnings("unchecked")
        protected Map buildNounMap(Set objectIdSet) {
                Map nounMap = new HashMap();
                OrderID[] orderIds = (OrderID[]) objectIdSet.toArray(new OrderID[objectIdSet.size()]);
                WorkOrder[] workOrders = workOrderApplication.findWorkOrders(orderIds);
                for (int i = 0; i < workOrders.length; i++) {
                        WorkOrder workOrder = workOrders[i];
                        nounMap.put(workOrder.getOrderID(), workOrder);
                }
                return nounMap;
        }

        @SuppressWarnings("unchecked")
        protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,
                        MessageLoggerParams messageLoggerParams) throws Exception {
                List modifiedOrders = new ArrayList(0);
                List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
                // Each key is visited once in HashMap order, so an order is mapped once with all
                // of its actions together.
                Set workOrderIdList = actionMap.keySet();
                Iterator iterator = workOrderIdList.iterator();
               
                while (iterator.hasNext()) {
                        Object id = iterator.next();
                        // This is null when buildNounMap found no work order for the id. The
                        // mapper is still called, and the null is still added to modifiedOrders.
                        WorkOrder workOrder = (WorkOrder) nounMap.get(id);
                        List actionList = (List) actionMap.get(id);
                        workOrderMapper.mapScheduleInfo((MappingAction[]) actionList.toArray(new MappingAction[actionList
                                        .size()]), workOrder, messageList);

                        modifiedOrders.add(workOrder);
                        if (workOrder != null) {
                                // Overwritten for each order, so ref4 ends holding the number of
                                // the last non-null order visited.
                                messageLoggerParams.setRef4(workOrder.getOrderID().getOrderNumber());

                        }
                }

                // The update is skipped only when the action map was empty.
                if (modifiedOrders.size() > 0) {
                        WorkOrder orders[] = (WorkOrder[]) modifiedOrders.toArray(new WorkOrder[modifiedOrders.size()]);
                        // The same messageList is passed, so update messages join those from
                        // mapping before being added to the logger params below.
                        workOrderApplication.updateWorkOrdersReleaseInfo(orders, messageList);
                        if (messageList.size() > 0) {

                                // Add any messages produced during mapping or
                                // the update to the logger params
                                messageLoggerParams.addMessages(messageList);
                        }
                        
                        // After the save, each operation's order id, operation key and step key
                        // are written to ref1, ref2 and ref3. Every write overwrites the previous
                        // one, so the params keep the keys of the last operation visited.
                        for (int i = 0; i < modifiedOrders.size(); i++) {
                                WorkOrder tempWO = (WorkOrder) modifiedOrders.get(i);
                                if (tempWO != null) {
                                        // Orders without an order key, or with a blank order id,
                                        // are skipped.
                                        if (tempWO.getOrderKey() != null
                                                        && StringUtils.isNotBlank(tempWO.getOrderKey().getOrderID())) {
                                                Iterator operUpdateIterator = tempWO.getAllOperations();
                                                while (operUpdateIterator.hasNext()) {
                                                        // This is set even when the operation has no
                                                        // operation key; in that case ref2 and ref3 keep
                                                        // their earlier values.
                                                        messageLoggerParams.setRef1(tempWO.getOrderKey().getOrderID());
                                                        WorkOrderOperation workOrderOper = (WorkOrderOperation) operUpdateIterator.next();
                                                        if (workOrderOper.getOrderOperationKey() != null
                                                                        && workOrderOper.getOrderOperationKey().getOperKey() != null) {
                                                                    messageLoggerParams.setRef2(workOrderOper.getOrderOperationKey().getOperKey().toString());
                                                                if (workOrderOper.getOrderOperationKey().getStepKey() != null) {
                                                                    messageLoggerParams.setRef3(workOrderOper.getOrderOperationKey().getStepKey().toString());
                                                                } else {
                                                                    // A missing step key is logged as "-1".
                                                                    messageLoggerParams.setRef3("-1");
                                                                }                          
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }

        /**
         * The setters are the injection points for the collaborators used above; each must be
         * called before processing.
         */
        public void setWorkOrderApplication(WorkOrderApplication workOrderApplication) {
                this.workOrderApplication = workOrderApplication;
        }

        public void setWorkOrderMapper(WorkOrderMapper workOrderMapper) {
                this.workOrderMapper = workOrderMapper;
        }

        public void setMessage(IMessage message) {
                this.message = message;
        }

}
