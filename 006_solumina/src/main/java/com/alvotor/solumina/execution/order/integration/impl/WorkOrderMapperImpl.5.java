package com.alvotor.solumina.execution.order.integration.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.impl.UnitImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;
import com.alvotor.solumina.oagis.WorkOrderOperationUserAreaType;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.WorkOrderHeaderType;
import org.openapplications.oagis.x9.WorkOrderRouteOperationType;
import org.openapplications.oagis.x9.WorkOrderType;

public class WorkOrderMapperImpl implements WorkOrderMapper {

	Log logger = LogFactory.getLog(((Object) this).getClass());
	private WorkOrderOperationMapper workOrderOperationMapper = null;
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	private IOAGIUtils oagiUtils;
	private IMessage message = null;

	/**
	 * Fills a new order from the inbound header. The order must be a WorkOrderImpl, since the cast
	 * below fails otherwise. Blank text values are stored as "" (or null for the ERP order type)
	 * instead of being skipped.
	 */
	protected void constructNewOrderFromXml(WorkOrderType workOrderType, WorkOrder workOrder)
			throws Exception {
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrder;
		workOrderImpl.setExternalErpNo(workOrder.getOrderID().getOrderNumber());
		mapAlternateDocumentIdList(workOrder, workOrderHeader, workOrderImpl);
		changeWorkOrderStatus(workOrder, workOrderHeader);
		// New orders start with zero plan alterations.
		workOrderImpl.setPlanAlterations(new BigDecimal("0"));
		if (workOrderHeader.isSetItemInstance()) {
			if (workOrderHeader.getItemInstance().getItemIDList() != null
					&& !workOrderHeader.getItemInstance().getItemIDList().isEmpty())
				mapItemInstanceItemId(workOrderHeader, workOrderImpl);

			// Only the first classification and its first code set the item subtype, and the item
			// type is then always "PART". The BOM part number and revision are used only when no
			// classification is present.
			if (workOrderHeader.getItemInstance().getClassificationList() != null
					&& !workOrderHeader.getItemInstance().getClassificationList().isEmpty()) {
				ClassificationType firstValue = (ClassificationType) workOrderHeader.getItemInstance()
						.getClassificationList().iterator().next();
				if (firstValue.isSetCodes()) {
					if (!StringUtils.isEmpty(firstValue.getCodes().getCodeArray(0).getStringValue()))
						workOrderImpl.setItemSubtype(firstValue.getCodes().getCodeArray(0).getStringValue());
					else
						workOrderImpl.setItemSubtype("");
					workOrderImpl.setItemType("PART");
				}
			} else if (workOrderHeader.isSetBOMReference()
					&& workOrderHeader.getBOMReference().isSetDocumentID()) {
				DocumentIDType documentID = workOrderHeader.getBOMReference().getDocumentID();
				if (!StringUtils.isEmpty(documentID.getID().getStringValue()))
					workOrderImpl.setPartNo(documentID.getID().getStringValue());
				else
					workOrderImpl.setPartNo("");
				if (documentID.isSetRevisionID()) {
					if (!StringUtils.isEmpty(documentID.getRevisionID().getStringValue()))
						workOrderImpl.setPartChg(documentID.getRevisionID().getStringValue());
					else
						workOrderImpl.setPartChg("");
				}
			}
		}
		if (workOrderHeader.isSetOrderQuantity())
			workOrderImpl.setOrderQty(workOrderHeader.getOrderQuantity().getBigDecimalValue());

		mapOrderProperties(workOrderType, workOrderImpl);
		mapOrderSchedules(workOrderType.getWorkOrderHeader(), workOrderImpl);
		mapOrderUnitFromXml(workOrder, workOrderHeader);

		if (workOrderHeader.isSetReasonCode()) {
			if (!StringUtils.isEmpty(workOrderHeader.getReasonCode().getStringValue()))
				workOrderImpl.setUserField("ERP_ORDER_TYPE", workOrderHeader.getReasonCode().getStringValue());
			else
				workOrderImpl.setUserField("ERP_ORDER_TYPE", null);
		}
		if (workOrderHeader.isSetUserArea()) {
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
					.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(),
							WorkOrderHeaderUserAreaType.type);
			logger.debug("workOrderHeaderUserAreaType == " + workOrderHeaderUserAreaType);
			if (workOrderHeaderUserAreaType != null) {
				if (workOrderHeaderUserAreaType.isSetProgram()
						&& !StringUtils.isEmpty(workOrderHeaderUserAreaType.getProgram().getStringValue()))
					workOrderImpl.setProgram(workOrderHeaderUserAreaType.getProgram().getStringValue());
				else
					workOrderImpl.setProgram("");
				if (workOrderHeaderUserAreaType.isSetContract()
						&& StringUtils.isNotEmpty(workOrderHeaderUserAreaType.getContract().getStringValue()))
					workOrderImpl.setContractNo(workOrderHeaderUserAreaType.getContract().getStringValue());
				else
					workOrderImpl.setContractNo("");
				if (workOrderHeaderUserAreaType.isSetUnitNumber()
						&& StringUtils.isNotEmpty(workOrderHeaderUserAreaType.getUnitNumber().getStringValue()))
					workOrderImpl.setUnitNo(workOrderHeaderUserAreaType.getUnitNumber().getStringValue());
				else
					workOrderImpl.setUnitNo("");
			}
		}
	}

	/**
	 * Builds units from every serialized lot in the header, inserts each into the order and
	 * enforces one lot per order and unique serials on serialized orders. Does nothing when the
	 * header has no serialized lots.
	 */
	public void mapOrderUnitFromXml(WorkOrder workOrder, WorkOrderHeaderType workOrderHeader)
			throws Exception {
		// An order counts as existing when it already has an order key with an ID, meaning it was
		// loaded rather than built from this message.
		boolean orderExits = false;
		boolean orderExitsWithUnits = false;
		if (workOrder.getOrderKey() != null && workOrder.getOrderKey().getOrderID() != null)
			orderExits = true;

		if (orderExits && workOrder.getOrderUnits() != null && workOrder.getOrderUnits().size() > 0)
			orderExitsWithUnits = true;

		if (workOrderHeader.getSerializedLotList() != null
				&& !workOrderHeader.getSerializedLotList().isEmpty()) {
			Map<UnitID, UnitImpl> inboundOrderUnitMap = new HashMap<UnitID, UnitImpl>();
			boolean multipleLots = false;
			String orderLotNo = null;
			for (Iterator<SerializedLotType> iterator = workOrderHeader.getSerializedLotList()
					.iterator(); iterator.hasNext();) {
				SerializedLotType serializedLotType = iterator.next();
				List<UnitID> unitIDList = OAGIToSolumina.mapUnitsFromSerializedLot(serializedLotType);
				if (unitIDList != null && unitIDList.size() > 0) {
					for (Iterator<UnitID> iterator1 = unitIDList.iterator(); iterator1.hasNext();) {
						UnitID unitID = iterator1.next();

						// Copy the unit ID so a blank or whitespace-only serial can be replaced
						// with "N/A" without altering the ID from the message; the map and
						// duplicate checks below still key on the original ID.
						UnitID newUnitID = new UnitID(unitID.getSerialNumber(), unitID.getLotNumber());
						if (StringUtils.isEmpty(unitID.getSerialNumber())
								|| StringUtils.isBlank(unitID.getSerialNumber())) {
							newUnitID = new UnitID("N/A", unitID.getLotNumber());
						}

						UnitImpl unitImpl = new UnitImpl(newUnitID);

						// Only one lot for a order allowed.
						String currentLotNo = newUnitID.getLotNumber();
						// A lot change is only flagged once an earlier unit carried a non-empty
						// lot; units are compared to the previous one, so lots A, A, B flag, while
						// an empty lot followed by B does not. The error is raised after the loop,
						// once all units are inserted.
						if (StringUtils.isNotEmpty(orderLotNo)
								&& !SoluminaUtils.stringEquals(orderLotNo, currentLotNo))
							multipleLots = true;
						orderLotNo = currentLotNo;

						// A serial number repeated within the inbound message raises the
						// duplicate-serial error, but only for serialized orders. For a new order
						// the check looks in the order's own units; for an existing order with
						// units it looks in the units seen so far in this message.
						if (!orderExits && workOrder.getOrderUnits() != null
								&& workOrder.getOrderUnits().get(unitID) != null
								&& BooleanUtils.isTrue(workOrder.getSerialFlag()))
							message.raiseBISError("MFI_955932A43A7D49D1B13C8728B370363B", unitID.getSerialNumber());
						else if (orderExitsWithUnits && inboundOrderUnitMap != null
								&& inboundOrderUnitMap.get(unitID) != null
								&& BooleanUtils.isTrue(workOrder.getSerialFlag()))
							message.raiseBISError("MFI_955932A43A7D49D1B13C8728B370363B", unitID.getSerialNumber());
						inboundOrderUnitMap.put(unitID, unitImpl);
						workOrder.insertUnit(unitImpl);
					}
				}
			}
			if (inboundOrderUnitMap != null && inboundOrderUnitMap.size() > 0) {
				if (multipleLots)
					message.raiseBISError("MFI_E749B58A036C446DAA5165CEA4F4A2BB", workOrder.getOrderID().toString());
				// The inbound units are stored on the order under "inboundUnits" so later
				// processing can tell which units arrived in this message; nothing is stored when
				// no lot yielded a unit.
				workOrder.setUserField("inboundUnits", inboundOrderUnitMap);
			}
		}
	}

	/**
	 * Returns the first non-blank ID whose agency role is "ERP" and whose scheme is "Routing" or
	 * "WorkPlan", or null when none matches. The loop stops as soon as one is found.
	 */
	public String getErpNumberFromXML(WorkOrderType workOrderType) {

		String erpNumber = null;
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		if (workOrderHeader.getAlternateDocumentIDList() != null
				&& !workOrderHeader.getAlternateDocumentIDList().isEmpty()) {
			for (Iterator<DocumentIDType> iterator = workOrderHeader.getAlternateDocumentIDList()
					.iterator(); iterator.hasNext() && StringUtils.isBlank(erpNumber);) {
				DocumentIDType documentIds = iterator.next();
				if (SoluminaUtils.stringEquals(documentIds.getAgencyRole(), "ERP")) {
					IdentifierType documentId = documentIds.getID();
					if (SoluminaUtils.stringEquals(documentId.getSchemeID(), "Routing")
							|| SoluminaUtils.stringEquals(documentId.getSchemeID(), "WorkPlan")) {

						erpNumber = documentId.getStringValue();
					}
				}
			}
		}
		return erpNumber;
	}

	/**
	 * The order must already be persisted, because schedule updates only apply to existing orders;
	 * otherwise an error is raised before any action is processed. Actions are applied in array
	 * order.
	 */
	@Override
	public void mapScheduleInfo(MappingAction[] inboundActions, WorkOrder destinationWorkOrder,
			List<ProcessingMessage> messageList) throws Exception {
		if (destinationWorkOrder.getOrderKey() == null
				|| StringUtils.isEmpty(destinationWorkOrder.getOrderKey().getOrderID()))
			message.raiseBISError("MFI_32EDBFE5797A427D946F1260C29075BA", destinationWorkOrder.getOrderID().toString());
		ActionCode actionCode;
		for (int i = 0; i < inboundActions.length; i++) {
			MappingAction orderAction = inboundActions[i];
			actionCode = orderAction.getActionCode();
			Object sourceObject = orderAction.getSourceObject();
			if (sourceObject instanceof WorkOrderType) {
				WorkOrderType workOrderType = (WorkOrderType) sourceObject;
				mapOrderScheduleInfo(workOrderType, destinationWorkOrder, actionCode);
				// Only a replace action re-maps every route operation listed under the header;
				// other actions change just the header fields.
				if (actionCode.isReplace())
					mapOrderOperationsSchedules(destinationWorkOrder, workOrderType, actionCode, messageList);
			} else if (sourceObject instanceof WorkOrderRouteOperationType) {
				mapOperationScheduleInfo((WorkOrderRouteOperationType) sourceObject, destinationWorkOrder,
						actionCode, messageList);
			} else if (sourceObject instanceof OperationType) {
				mapWorkOrderOperationUcfFields((OperationType) sourceObject, destinationWorkOrder,
						actionCode, messageList);
			}
		}
	}

	/**
	 * Maps operation user-area fields onto a matching order operation. For a stand-alone order the
	 * operation is created from the number instead of being looked up.
	 */
	protected void mapWorkOrderOperationUcfFields(OperationType operationType,
			WorkOrder destinationWorkOrder, ActionCode actionCode,
			List<ProcessingMessage> messageList) throws Exception {
		WorkOrderOperation operation;
		if (operationType.getDocumentID() != null && operationType.getDocumentID().getID() != null) {
			String operNo = operationType.getDocumentID().getID().getStringValue();
			operation = (WorkOrderOperation) destinationWorkOrder.getOperation(new OperationID(operNo));
			if (SoluminaUtils.stringEquals((String) destinationWorkOrder.getUserField("STAND_ALONE_ORDER"),
					"Y"))
				operation = ((WorkOrderImpl) destinationWorkOrder).createWorkOrderOperation(operNo);

			if (operation == null) {
				String message = "The operation " + operNo + " is skipped as it does not exist.\n";
				ProcessingMessage processMessage = new ProcessingMessage(destinationWorkOrder.getOrderID(),
						message);
				// A list created here is local and is never seen by the caller, so skip messages
				// are only reported when a list is passed in.
				if (messageList == null)
					messageList = new ArrayList<ProcessingMessage>();
				// Duplicate skip messages are suppressed by matching text against the list's
				// string form.
				if (!messageList.toString().contains(message.toString()))
					messageList.add(processMessage);
			} else {
				// Marks the operation as touched by this inbound message.
				operation.setUserField("UPDATED", "Y");
			}
			if (operation != null && operationType.getUserArea() != null) {
				WorkOrderOperationUserAreaType workOrderOperationUserArea = (WorkOrderOperationUserAreaType) oagiUtils
						.getObjectFromAnyTypeByType(operationType.getUserArea(),
								WorkOrderOperationUserAreaType.type);
				workOrderOperationMapper.mapOrderOperationUCFs(workOrderOperationUserArea, operation,
						actionCode);
			}
		}
	}

	private void mapOrderOperationsSchedules(WorkOrder destinationWorkOrder,
			WorkOrderType workOrderType, ActionCode actionCode,
			List<ProcessingMessage> operationMessages) {
		if (workOrderType.getWorkOrderHeader() != null
				&& workOrderType.getWorkOrderHeader().getWorkOrderRouteOperationList() != null
				&& !workOrderType.getWorkOrderHeader().getWorkOrderRouteOperationList().isEmpty()) {
			for (Iterator<WorkOrderRouteOperationType> iterator = workOrderType.getWorkOrderHeader()
					.getWorkOrderRouteOperationList().iterator(); iterator.hasNext();) {
				WorkOrderRouteOperationType routeOperations = iterator.next();
				mapOperationScheduleInfo(routeOperations, destinationWorkOrder, actionCode, operationMessages);
			}
		}
	}

	protected void mapOrderScheduleInfo(WorkOrderType workOrderType, WorkOrder workOrder,
			ActionCode actionCode) {
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		updateOrderCustId(workOrder, actionCode, workOrderHeader);
		updateCustomerOrderNo(workOrder, actionCode, workOrderHeader);
		updateAsgndWorkLoc(workOrder, actionCode, workOrderHeader);
		updateSchedPriority(workOrder, actionCode, workOrderHeader);
		updateForecastedTimePeriod(workOrder, actionCode, workOrderHeader);
		updateSetDistribution(workOrderType, workOrder, actionCode, workOrderHeader);
		updateUserArea(workOrder, actionCode, workOrderHeader);
	}

	/**
	 * Each update follows one rule: a field present in the message is written even when empty; an
	 * absent field is cleared only on replace and left unchanged otherwise.
	 */
	protected void updateUserArea(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeaderType) {
		if (workOrderHeaderType.isSetUserArea()) {
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
					.getObjectFromAnyTypeByType(workOrderHeaderType.getUserArea(),
							WorkOrderHeaderUserAreaType.type);
			logger.debug("workOrderHeaderUserAreaType == " + workOrderHeaderUserAreaType);
			if (workOrderHeaderUserAreaType != null) {
				updateProgram(workOrder, actionCode, workOrderHeaderUserAreaType);
				updateContractNo(workOrder, actionCode, workOrderHeaderUserAreaType);
				updateUnitNo(workOrder, actionCode, workOrderHeaderUserAreaType);
			}
		} else if (actionCode.isReplace()) {
			workOrder.changeProgram(null);
			workOrder.changeContractNo(null);
			workOrder.changeUnitNo(null);
		}
	}

	private void updateUnitNo(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType) {
		if (workOrderHeaderUserAreaType.isSetUnitNumber()) {
			workOrder.changeUnitNo(workOrderHeaderUserAreaType.getUnitNumber().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeUnitNo(null);
		}
	}

	private void updateContractNo(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType) {
		if (workOrderHeaderUserAreaType.isSetContract()) {
			workOrder.changeContractNo(workOrderHeaderUserAreaType.getContract().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeContractNo(null);
		}
	}

	protected void updateProgram(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType) {
		if (workOrderHeaderUserAreaType.isSetProgram()) {
			workOrder.changeProgram(workOrderHeaderUserAreaType.getProgram().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeProgram(null);
		}
	}

	private void updateSetDistribution(WorkOrderType workOrderType, WorkOrder workOrder,
			ActionCode actionCode, WorkOrderHeaderType workOrderHeader) {
		// When distribution is absent, a replace clears labor and material accounts and the stock
		// location together.
		if (workOrderHeader.isSetDistribution()) {
			mapOrderDistribution(workOrderType, workOrder);
		} else if (actionCode.isReplace()) {
			workOrder.changeAccountLabor(null);
			workOrder.changeAccountMaterial(null);
			workOrder.changeInventoryStockLoc(null);
		}
	}

	private void updateForecastedTimePeriod(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeader) {
		if (workOrderHeader.isSetForecastedTimePeriod()) {
			if (workOrderHeader.getForecastedTimePeriod().isSetStartDateTime()) {
				Date schedStartDate = workOrderHeader.getForecastedTimePeriod().getStartDateTime().getTime();
				// The formatter renders local time as "MM/dd/yyyy HH:mm:ss"; an inbound start that
				// formats exactly to "01/03/0001 00:00:00" clears the scheduled start instead of
				// storing that instant, so a sender can blank the date while still sending the
				// element.
				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedStartDate)))
					workOrder.changeSchedStartDate(null);
				else
					workOrder.changeSchedStartDate(schedStartDate);
			}
			if (workOrderHeader.getForecastedTimePeriod().isSetEndDateTime()) {
				Date schedEndDate = workOrderHeader.getForecastedTimePeriod().getEndDateTime().getTime();
				// Same clearing rule as the start date: an end that formats to "01/03/0001
				// 00:00:00" clears the scheduled end. The match depends on the default time zone
				// of the shared formatter, which is not synchronized, so this mapper must not be
				// used from several threads at once.
				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedEndDate)))
					workOrder.changeSchedEndDate(null);
				else
					workOrder.changeSchedEndDate(schedEndDate);
			}
		} else if (actionCode.isReplace()) {
			workOrder.changeSchedStartDate(null);
			workOrder.changeSchedEndDate(null);
		}
	}

	private void updateSchedPriority(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeader) {
		if (workOrderHeader.isSetPriorityCode()) {
			workOrder.changeSchedPriority(workOrderHeader.getPriorityCode().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeSchedPriority(null);
		}
	}

	private void updateAsgndWorkLoc(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeader) {
		// Only the first site's first ID is used as the assigned work location; a site with no IDs
		// leaves the location unchanged, even on replace.
		if (workOrderHeader.getSiteList() != null && !workOrderHeader.getSiteList().isEmpty()) {
			LocationType firstValue = workOrderHeader.getSiteList().iterator().next();
			if (firstValue.getIDList() != null && !firstValue.getIDList().isEmpty()) {
				workOrder.changeAsgndWorkLoc(new WorkLocationId(firstValue.getIDArray(0).getStringValue()));
			}
		} else if (actionCode.isReplace()) {
			workOrder.changeAsgndWorkLoc(null);
		}
	}
}
