/*
 * Turns work order release events into an OAGIS SyncWorkOrder document. getMappingActions picks
 * the released orders that get an ADD action. createBod builds an empty document skeleton only
 * when the first order has an external ERP number or its LTA send flag set. processEvent records
 * the first order's key and number for logging, then lets the mapper fill the document from every
 * action. processEvent reads mappingActions[0], so it needs a non-empty array.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.event.WorkOrderEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderReleaseEvent;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WOIssueEventProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfwid.dao.IHoldDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.SyncWorkOrderType;
import org.springframework.dao.EmptyResultDataAccessException;

public class WOIssueEventProcessorImpl extends BaseEventProcessor implements WOIssueEventProcessor {

	private WorkOrderMapper workOrderMapper;
	/**
	 * Must be injected before a release event is mapped, because the hold lookup below calls it.
	 */
	private IHoldDao holdDao = null;

	@Override
	public MappingAction[] getMappingActions(SoluminaApplicationEvent appEvent) {
		// Stays null for any event that is not a release, so the method returns null.
		List actionList = null;

		if (appEvent instanceof WorkOrderReleaseEvent) {
			WorkOrderEvent workOrderEvent = (WorkOrderEvent) appEvent;
			WorkOrder[] workOrders = workOrderEvent.getWorkOrderList();

			if (workOrders != null) {
				actionList = new ArrayList();
				for (int i = 0; i < workOrders.length; i++) {
					// Work orders with a work scope hold are skipped; the lookup throws
					// when no hold exists.
					try {
						String orderId = workOrders[i].getOrderKey().getOrderID();
						// The return value is discarded; only whether the call throws matters. A
						// normal return means a hold exists, so no action is added. Exceptions
						// other than EmptyResultDataAccessException propagate.
						holdDao.selectOrderWorkScopeHold(orderId);

					} catch (EmptyResultDataAccessException erdae) {

						// No hold found: process the work order unless its status is "PENDING"
						if (!StringUtils.equals("PENDING", workOrders[i].getOrderStatus())) {

							// Example: orders A (held), B ("PENDING", no hold) and C ("RELEASED",
							// no hold) yield one action, for C. A null status is not equal to
							// "PENDING", so that order is included.
							actionList.add(new MappingAction(ActionCode.ADD, workOrders[i]));
						}
					}
				}
			}
		}

		// Both a null list and an empty list give null, never an empty array.
		if (actionList != null && !actionList.isEmpty()) {
			return (MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]);
		} else {
			return null;
		}
	}

	@Override
	public void processEvent(MappingAction[] mappingActions, XmlObject xmlObject, SoluminaApplicationEvent event,
			MessageLoggerParams messageLoggerParams) {

		SyncWorkOrderDocument syncWorkOrderDocument = (SyncWorkOrderDocument) xmlObject;
		// Reference fields come from the first action only; the mapper still receives all actions.
		String orderId = ((WorkOrder) mappingActions[0].getSourceObject()).getOrderKey().getOrderID();
		String orderNumber = ((WorkOrder) mappingActions[0].getSourceObject()).getOrderID().getOrderNumber();
		messageLoggerParams.setRef1(orderId);
		messageLoggerParams.setRef2(orderNumber);

		workOrderMapper.map(mappingActions, syncWorkOrderDocument);
	}

	@Override
	public XmlObject createBod(SoluminaApplicationEvent appEvent) {
		if (appEvent instanceof WorkOrderReleaseEvent) {
			WorkOrderReleaseEvent workOrderReleaseEvent = (WorkOrderReleaseEvent) appEvent;
			// Only the first order decides whether a document is built. It must be a
			// WorkOrderImpl, and the list must hold at least one entry.
			WorkOrderImpl workOrder = (WorkOrderImpl) workOrderReleaseEvent.getWorkOrderList()[0];
			String extenalErpNo = workOrder.getExternalErpNo();
			boolean ltaSendFlag = workOrder.getLtaSendFlag();
			// A null or "" ERP number with the flag false gives no document; either one alone is
			// enough to build one.
			if (StringUtils.isNotEmpty(extenalErpNo) || ltaSendFlag) {

				SyncWorkOrderDocument swo = SyncWorkOrderDocument.Factory.newInstance();

				SyncWorkOrderType swoType = swo.addNewSyncWorkOrder();

				swoType.setReleaseID(super.getReleaseId());

				super.initializeApplicationArea(swoType.addNewApplicationArea(), "WID", "Work Order Release", null);

				swoType.addNewDataArea();
				// Leaves the Sync verb with empty action criteria; the data content is filled in
				// later when processEvent passes the document to the mapper.
				swoType.getDataArea().addNewSync().addNewActionCriteria();

				return swo;
			}

		}
		// Reached for non-release events and for release events that fail the check above.
		return null;
	}

	public void setWorkOrderMapper(WorkOrderMapper workOrderMapper) {
		this.workOrderMapper = workOrderMapper;
	}

	public IHoldDao getHoldDao() {
		return holdDao;
	}

	public void setHoldDao(IHoldDao holdDao) {
		this.holdDao = holdDao;
	}
}
