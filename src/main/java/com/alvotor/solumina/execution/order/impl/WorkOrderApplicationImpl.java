package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.OrderNotes;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderHold;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.WorkOrderSplit;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.IWorkOrder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The work order application: the service the work order integration processors (order issue,
 * status update, schedule sync, split and request acknowledge) call to find, create, save,
 * release, complete, cancel, lock and split orders.
 * <p>
 * Orders are handed out as WorkOrderImpl objects: the header and units as the module DAO reads
 * them, the plan fields of the order, and the order's operations (the OperDesc entities, which
 * implement WorkOrderOperation). An order number without an order comes back as a new
 * WorkOrderImpl without order key, so that an inbound "add" can create it. Header and operation
 * changes are written through the module DAO; creating, releasing and splitting an order, its
 * status and its holds go through the existing sfwid services.
 * </p>
 */
public class WorkOrderApplicationImpl implements WorkOrderApplication {

	/** Service name the ERP order issue puts on an order; the sfwid order creation accepts it. */
	private static final String WO_ISSUE_SERVICE = "R_WO_ISSUE";

	/** Called-from value the status changes of this service are logged with. */
	private static final String CALLED_FROM = "WORK_ORDER_APPLICATION";

	private static final String WORK_SCOPE_HOLD = "WORK SCOPE HOLD";

	private static final String SPLIT_HOLD = "SPLIT HOLD";

	protected Log logger = LogFactory.getLog(WorkOrderApplicationImpl.class);

	private WorkOrderDao workOrderApplicationDao;

	private DAO dao;

	private IMessage message;

	private PlanApplication planApplication;

	private IWorkOrder workOrder;

	private IOrderRelease orderRelease;

	private IOrderDetails orderDetails;

	private IOrderHelper orderHelper;

	private IOrder order;

	private IHold hold;

	private IDocumentTypeDao documentTypeDao;

	private IOperation sfplOperation;

	private IOfdDao ofdDao;

	private PlanDao planApplicationDao;

	private IPlanDao planDao;

	private IOrderDao orderDao;

	private ISerialDao serialDao;

	// ------------------------------------------------------------------ finding orders

	/**
	 * One order per order number, in the order given: the stored order, or a new WorkOrderImpl
	 * without key when no order has the number.
	 */
	public WorkOrder[] findWorkOrders(OrderID[] orderIds) {
		List<WorkOrder> orders = new ArrayList<WorkOrder>();
		// A null array gives an empty array, not null.
		if (orderIds == null) {
			return new WorkOrder[0];
		}
		for (int i = 0; i < orderIds.length; i++) {
			// Null entries are skipped, so the result can be shorter than the input and its
			// positions no longer match the input.
			if (orderIds[i] == null) {
				continue;
			}
			WorkOrder workOrder = loadWorkOrder(orderIds[i]);
			// A number with no stored order still yields an entry: a WorkOrderImpl without order
			// key that the caller can create.
			orders.add(workOrder == null ? new WorkOrderImpl(orderIds[i]) : workOrder);
		}
		return orders.toArray(new WorkOrder[orders.size()]);
	}

	/**
	 * The stored orders whose external ERP number is one of the numbers; numbers without an
	 * order give nothing.
	 */
	public WorkOrder[] findWorkOrderERPs(String[] erpNumbers) throws SoluminaApplicationException {
		List<WorkOrder> orders = new ArrayList<WorkOrder>();
		if (erpNumbers == null) {
			return new WorkOrder[0];
		}
		for (int i = 0; i < erpNumbers.length; i++) {
			// Null or empty ERP numbers are skipped.
			if (StringUtils.isEmpty(erpNumbers[i])) {
				continue;
			}
			ObjectQuery query = new ObjectQuery(OrderDesc.class);
			query.add(query.eq("externalErpNo", erpNumbers[i]));
			// One ERP number may match several orders, and all of them are added. An order reached
			// through two given numbers appears twice.
			Iterator found = dao.select(query).iterator();
			while (found.hasNext()) {
				OrderDesc orderDesc = (OrderDesc) found.next();
				WorkOrder workOrder = loadWorkOrder(new OrderID(orderDesc.getOrderNo()));
				if (workOrder != null) {
					orders.add(workOrder);
				}
			}
		}
		return orders.toArray(new WorkOrder[orders.size()]);
	}

	/**
	 * The order with the ERP number; null when there is none.
	 */
	public WorkOrder selectOrderERP(String erpNumber) {
		WorkOrder[] orders = findWorkOrderERPs(new String[] { erpNumber });
		// Only the first match is returned when several orders carry the number.
		return orders.length == 0 ? null : orders[0];
	}

	/**
	 * The stored order with the number as a WorkOrderImpl; null when there is none.
	 */
	protected WorkOrder loadWorkOrder(OrderID orderId) {
		OrderDesc orderDesc = (OrderDesc) workOrderApplicationDao.selectWorkOrder(orderId);
		if (orderDesc == null) {
			return null;
		}
		// A second read by the header's key gives the order with its units. The header values
		// below are then copied onto it from the first read.
		WorkOrderImpl workOrder = (WorkOrderImpl) workOrderApplicationDao.selectUpdateProductionOrder(orderDesc.getOrderKey());
		if (workOrder == null) {
			return null;
		}
		workOrder.setDatabaseRecord(orderDesc);
		workOrder.setUpdateUserId(orderDesc.getUpdtUserid());
		// A header without a timestamp gets the current time, so the update timestamp is never
		// null.
		workOrder.setUpdateTimestamp(orderDesc.getTimeStamp() == null ? new Date() : orderDesc.getTimeStamp());
		workOrder.setLastAction(orderDesc.getLastAction());
		workOrder.setExternalPlmNo(orderDesc.getExternalPlmNo());
		workOrder.setLtaSendFlag(orderDesc.getLtaSendFlag());
		workOrder.setPlanId(orderDesc.getPlanId());
		workOrder.setPlanNo(orderDesc.getPlanNo());
		workOrder.setPlanVersion(orderDesc.getPlanVersion());
		workOrder.setPlanRevision(orderDesc.getPlanRevision());
		workOrder.setPlanAlterations(orderDesc.getPlanAlterations());
		workOrder.setPlanTitle(orderDesc.getPlanTitle());
		workOrder.setPlanType(orderDesc.getPlanType());
		workOrder.setPartNo(orderDesc.getPartNo());
		workOrder.setPartChg(orderDesc.getPartChg());
		workOrder.setItemId(orderDesc.getItemId());
		workOrder.setItemType(orderDesc.getItemType());
		workOrder.setItemSubtype(orderDesc.getItemSubtype());
		workOrder.setProgram(orderDesc.getProgram());
		workOrder.setOrderUOM(orderDesc.getOrderUOM());
		workOrder.setSerialFlag(orderDesc.getSerialFlag());
		workOrder.setLotFlag(orderDesc.getLotFlag());
		// The operations stay the entities the DAO read; their order is not replaced.
		workOrder.setOperations(new ArrayList(orderDesc.getOperDescs()));
		return workOrder;
	}

	// ------------------------------------------------------------------ creating orders

	/**
	 * Creates each order: looks up the plan (ROUTING_SELECTION 2 by the ERP routing id, 1 by
	 * effectivity, 0 for an order without a routing whose operations the caller inserts),
	 * creates the order through the sfwid order creation, records the plan on it and copies its
	 * operations into the order, and gives the order its key.
	 */
	public void createWorkOrders(WorkOrder[] workOrders, List<ProcessingMessage> messages) throws ValidationException,
			SoluminaApplicationException {
		for (int i = 0; i < workOrders.length; i++) {
			createOrder(workOrders[i], true);
		}
	}

	/**
	 * Creates the order with its plan, without checking for an order request.
	 */
	public void createOrderNoCheck(WorkOrder helperWO) {
		throw new UnsupportedOperationException("WorkOrderApplication.createOrderNoCheck has no caller");
	}

	protected void createOrder(WorkOrder workOrder, boolean lookUpPlan) {
		// Each default is set only when the caller has not set that field, so values the caller
		// mapped always win.
		if (workOrder.getUserField("SERVICE_NAME") == null) {
			workOrder.setUserField("SERVICE_NAME", WO_ISSUE_SERVICE);
		}
		if (workOrder.getUserField("BUILD_PART_UPDATE") == null) {
			workOrder.setUserField("BUILD_PART_UPDATE", Boolean.FALSE);
		}
		// A blank ERP routing id (e.g. "  ") counts as none, while any non-empty plan number
		// counts. For example, routing "  " with plan "P1" gives 1; neither gives 0.
		if (workOrder.getUserField("ROUTING_SELECTION") == null) {
			int routingSelection;
			if (StringUtils.isNotBlank((String) workOrder.getUserField("ERPRoutingID"))) {
				routingSelection = 2;
			} else if (StringUtils.isNotEmpty(workOrder.getPlanNo())) {
				routingSelection = 1;
			} else {
				routingSelection = 0;
			}
			workOrder.setUserField("ROUTING_SELECTION", Integer.valueOf(routingSelection));
		}

		Plan plan = null;
		// The field must hold a Number, including one a caller set. With lookUpPlan false or
		// selection 0, plan stays null and no plan fields or operations are copied.
		if (lookUpPlan && ((Number) workOrder.getUserField("ROUTING_SELECTION")).intValue() != 0) {
			plan = planApplication.findPlanForOrderCreate(workOrder);
			// no completed revision of the plan is effective for the order (findPlanByEffectivity answers null): refused as when
			// no range matches
			if (plan == null) {
				message.raiseBISError("MFI_0FB602602AB8436BB2BB8ED0372A128B", workOrder.getOrderID().toString() + ": ",
						workOrder.getPlanNo(), workOrder.getPartNo());
			}
		}

		createStandAloneOrder(workOrder, plan);

		String orderNo = workOrder.getOrderID().getOrderNumber();
		// Read back by number to learn the key the sfwid creation assigned; the order passed in
		// has none yet.
		WorkOrder created = workOrderApplicationDao.selectOrder(orderNo);
		if (created == null) {
			message.raiseError("MFI_WO_APP_ORDER_NOT_CREATED", orderNo);
		}
		workOrder.setOrderKey(created.getOrderKey());
		// Plan data is written only when a plan was found and the order is a WorkOrderImpl. The
		// header is written before the operations are copied.
		if (plan != null && workOrder instanceof WorkOrderImpl) {
			WorkOrderImpl impl = (WorkOrderImpl) workOrder;
			impl.setPlanId(plan.getPlanId());
			impl.setPlanVersion(plan.getPlanVersion());
			impl.setPlanRevision(plan.getPlanRevision());
			// Null plan alterations become zero. That same value then selects the plan below and
			// tags each copied operation.
			impl.setPlanAlterations(plan.getPlanAlterations() == null ? BigDecimal.ZERO : plan.getPlanAlterations());
			impl.setPlanNo(plan.getPlanNumber());
			impl.setPlanTitle(plan.getPlanTitle());
			impl.setPlanType(plan.getPlanID().getPlanType());
			workOrderApplicationDao.updateWorkOrderHeaderInfo(impl);
			// the plan's operations go into the order's baseline alteration, as the plan change copies them, each with
			// its node in the order's flow, linked as the plan links them
			Plan planWithOperations = planApplicationDao.selectPlan(new PlanKey(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(),
					impl.getPlanAlterations()));
			// Insertion order is kept, so the key list matches the plan's operation order. The row
			// is taken before the put: the first operation gets row 1, the second row 2. A
			// repeated operation number replaces its earlier node entry.
			Map<String, String> nodes = new LinkedHashMap<String, String>();
			for (Iterator operations = planWithOperations.getAllOperations(); operations.hasNext();) {
				Operation operation = (Operation) operations.next();
				sfplOperation.copyOperationToWid(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(), impl.getPlanAlterations(),
						operation.getOperationKey(), created.getOrderKey().getOrderID(), operation.getOperationKey(),
						operation.getOperationId().getOperationNumber(), "Y", operation.getTitle(), "ORDER");
				nodes.put(operation.getOperationId().getOperationNumber(), insertOperationNode(created.getOrderKey().getOrderID(),
						operation.getOperationId().getOperationNumber(), operation.getOperationKey(), nodes.size() + 1));
			}
			// Links come only after every node exists, because a previous operation may come later
			// in the plan's order. The row is the 1-based position: for operations 10, 20, 30, the
			// link 10 to 20 uses rows 1 and 2.
			List<String> rows = new ArrayList<String>(nodes.keySet());
			for (String operationNumber : rows) {
				for (Operation previous : planWithOperations.getPreviousOperations(operationNumber)) {
					String previousNumber = previous.getOperationId().getOperationNumber();
					insertOperationLink(created.getOrderKey().getOrderID(), nodes.get(previousNumber), nodes.get(operationNumber),
							rows.indexOf(previousNumber) + 1, rows.indexOf(operationNumber) + 1);
				}
			}
		}
	}

	/**
	 * Creates the order header and its units through the sfwid order creation, from the values
	 * mapped on the order, of the type the order, the message (ERP_ORDER_TYPE) or the plan gives,
	 * in the default work flow of that type.
	 */
	protected void createStandAloneOrder(WorkOrder wo, Plan plan) {
		String partNo = wo.getPartNo();
		String partChg = wo.getPartChg();
		ItemDescMasterAll item = selectItem(partNo, partChg);
		if (item == null) {
			message.raiseError("MFI_WO_APP_ITEM_NOT_FOUND", partNo, partChg);
		}
		// Order values win over the item's. An empty string counts as unset, like null.
		String itemType = StringUtils.defaultIfEmpty(wo.getItemType(), item.getItemType());
		String itemSubtype = StringUtils.defaultIfEmpty(wo.getItemSubtype(), item.getItemSubtype());
		String location = wo.getAsgndWorkLoc() == null ? null : wo.getAsgndWorkLoc().getValue();
		// Precedence is the order's own type, then the ERP_ORDER_TYPE user field, then the plan
		// type. With none of them the type is null.
		String orderType = StringUtils.defaultIfEmpty(StringUtils.defaultIfEmpty(wo.getOrderType(), (String) wo.getUserField("ERP_ORDER_TYPE")),
				plan == null ? null : plan.getPlanID().getPlanType());

		String[] serials = wo.getOrderUnitsSerialNumbers();
		// a lot's units, whose only serial number is the mapper's N/A, make no serial order
		if (serials != null && Arrays.stream(serials).allMatch("N/A"::equals)) {
			serials = null;
		}
		String serialFlag = serials == null ? "N" : "Y";
		String serialList = serials == null ? null : StringUtils.join(serials, ";");
		String lotNo = wo.getLotNo();
		// The lot flag is N for a null, empty or "N/A" lot number.
		String lotFlag = StringUtils.isEmpty(lotNo) || "N/A".equals(lotNo) ? "N" : "Y";
		BigDecimal orderQty = wo.getOrderQty();

		// Made per call because SimpleDateFormat is not thread-safe. The pattern comes from
		// dateMask.
		SimpleDateFormat dateFormat = new SimpleDateFormat(dateMask());
		String startDate = wo.getSchedStartDate() == null ? null : dateFormat.format(wo.getSchedStartDate());
		String endDate = wo.getSchedEndDate() == null ? null : dateFormat.format(wo.getSchedEndDate());

		// Arguments are positional and must follow the sfwid creation's parameter order. The
		// inline comments mark the groups. toPlainString avoids exponent form: a quantity of 1E+1
		// is passed as "10".
		workOrder.createStandAloneOrder(item.getDatabaseItemId(), orderType, wo.getOrderID().getOrderNumber(),
				orderQty == null ? null : orderQty.toPlainString(), partNo, itemType, itemSubtype, partChg,
				wo.getProgram(), location, startDate, endDate,
				lotFlag, lotNo, serialFlag, serialList,
				// order UCF varchar 1-5, number 1-2, flag 1
				wo.getOrderVarChar1(), wo.getOrderVarChar2(), wo.getOrderVarChar3(), wo.getOrderVarChar4(),
				wo.getOrderVarChar5(), wo.getOrderNum1(), wo.getOrderNum2(), flag(wo.getOrderFlag1()),
				// obsolete record flag, notes, owp id
				"N", wo.getNotes(), null,
				// order UCF varchar 6-15, number 3-5, date 1-5, flag 2-5, long text 1-5
				wo.getOrderVarChar6(), wo.getOrderVarChar7(), wo.getOrderVarChar8(), wo.getOrderVarChar9(),
				wo.getOrderVarChar10(), wo.getOrderVarChar11(), wo.getOrderVarChar12(), wo.getOrderVarChar13(),
				wo.getOrderVarChar14(), wo.getOrderVarChar15(), wo.getOrderNum3(), wo.getOrderNum4(),
				wo.getOrderNum5(), wo.getOrderDate1(), wo.getOrderDate2(), wo.getOrderDate3(), wo.getOrderDate4(),
				wo.getOrderDate5(), flag(wo.getOrderFlag2()), flag(wo.getOrderFlag3()), flag(wo.getOrderFlag4()),
				flag(wo.getOrderFlag5()), wo.getOrderLongVarChar1(), wo.getOrderLongVarChar2(),
				wo.getOrderLongVarChar3(), wo.getOrderLongVarChar4(), wo.getOrderLongVarChar5(),
				// customer, customer order number, contract, replacement action, as worked BOM id,
				// related order id, discrepancy lot number
				wo.getOrderCustId(), wo.getCustomerOrderNo(), wo.getContractNo(), null, null,
				null, null,
				// display sequence (the plan's), parent order id, BOM number, MFG BOM change, work flow, plan type
				plan == null ? null : planDao.selectPlanDisplaySequence(plan.getPlanId(), planDao.selectPlanRevisionPlanUpdateNumber(
						plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations())),
				wo.getParentOrderID(), wo.getBomNo(), wo.getMfgBomChg(),
				documentTypeDao.selectDefaultWorkFlow("Process Order", orderType),
				plan == null ? wo.getPlanType() : plan.getPlanID().getPlanType(),
				// alias part, configuration, BOM id, explicit BOM link, UOM
				wo.getAliasPartNumber(), wo.getAliasPartChange(), null, null, null, wo.getOrderUOM(),
				// the calling service (R_WO_ISSUE: the operations come from the plan or the message, not a default one),
				// unit type, unit number, discrepancy, priority, order and operation work locations
				(String) wo.getUserField("SERVICE_NAME"), wo.getUnitType(), wo.getUnitNo(), new HashMap<String, Object>(), null, null,
				null, null, null);
		// the sfwid order creation takes no ERP number
		if (StringUtils.isNotEmpty(wo.getExternalErpNo())) {
			// Runs only after the order exists, so the update finds it by its number.
			updateWorkOrderERPNumber(wo);
		}
	}

	/**
	 * The date mask the sfwid order creation parses scheduled dates with.
	 */
	protected String dateMask() {
		return "MM/dd/yyyy HH:mm:ss";
	}

	protected ItemDescMasterAll selectItem(String partNo, String partChg) {
		ObjectQuery query = new ObjectQuery(ItemDescMasterAll.class);
		query.add(query.eq("partNo", partNo));
		// A null or empty part change is looked up as "N/A". When several items match, the first
		// returned is used.
		query.add(query.eq("partChg", StringUtils.defaultIfEmpty(partChg, "N/A")));
		List items = dao.select(query);
		return items.isEmpty() ? null : (ItemDescMasterAll) items.get(0);
	}

	private static String flag(Character flag) {
		// Null stays null instead of becoming the text "null".
		return flag == null ? null : flag.toString();
	}

	/**
	 * Creates the order an acknowledged order request asks for: the ERP number becomes the order
	 * number; the request is then marked COMPLETE.
	 */
	public void createRequestedWorkOrder(WorkOrderRequest orderReq) throws Exception {
		validateOrderRequest(orderReq);
		OrderID orderId = new OrderID(orderReq.getNewOrderErpNumber());
		// The ERP number becomes the order number, so a stored order with that number is refused
		// before anything is created.
		WorkOrder existing = workOrderApplicationDao.selectOrder(orderId.getOrderNumber());
		if (existing != null) {
			message.raiseBISError("MFI_9E17300D8DD14BF38CACF10FE47D52F1", orderId.getOrderNumber());
		}
		WorkOrderImpl wo = new WorkOrderImpl(orderId);
		wo.setExternalErpNo(orderReq.getNewOrderErpNumber());
		wo.setPartNo(orderReq.getPartNumber());
		wo.setPartChg(orderReq.getPartChange());
		wo.setOrderQty(orderReq.getOrderQuantity());
		wo.setOrderType(orderReq.getOrderType());
		wo.setErpOrderType(orderReq.getErpOrderType());
		wo.setPlanNo(orderReq.getPlanNumber());
		wo.setProgram(orderReq.getProgram());
		wo.setAccountLabor(orderReq.getAccountLabor());
		wo.setSchedStartDate(orderReq.getScheduleStartDate());
		wo.setSchedEndDate(orderReq.getScheduleEndDate());
		wo.setUnitNo(orderReq.getEndUnitNo());
		wo.setAliasPartNumber(orderReq.getAliasPartNumber());
		wo.setAliasPartChange(orderReq.getAliasPartChange());
		wo.setEffectiveStartDate(orderReq.getEffectiveStartDate());
		if (StringUtils.isNotEmpty(orderReq.getAssignedWorkLocation())) {
			wo.setAsgndWorkLoc(new com.alvotor.solumina.systemadmin.location.WorkLocationId(orderReq.getAssignedWorkLocation()));
		}
		// Units are set only when the request has them.
		if (orderReq.getOrderUnits() != null) {
			wo.setOrderUnits(orderReq.getOrderUnits());
		}
		// These user fields steer createOrder: a non-blank routing id selects routing 2, and the
		// ERP order type is the fallback for the order type.
		wo.setUserField("ERPRoutingID", orderReq.getErpRoutingId());
		wo.setUserField("ERP_ORDER_TYPE", orderReq.getErpOrderType());
		createOrder(wo, true);

		// Reached only when createOrder returns, so the request is marked COMPLETE only after the
		// order exists.
		orderReq.setWorkOrder(wo);
		orderReq.setRequestStatus("COMPLETE");
		updateOrderRequestInfo(orderReq);
	}

	/**
	 * Raises an error when the request lacks the values an order needs.
	 */
	public void validateOrderRequest(WorkOrderRequest workOrderRequest) {
		if (StringUtils.isEmpty(workOrderRequest.getNewOrderErpNumber())) {
			message.raiseBISError("MFI_925A7D78DCF14838B1BA51AD018A0D5C");
		}
		if (StringUtils.isEmpty(workOrderRequest.getPartNumber())) {
			message.raiseBISError("MFI_CC05A1D3B3C64950AFC8D78BA914FF76");
		}
		// A null, zero or negative quantity is refused; signum is 0 for any zero scale, e.g. 0.00.
		if (workOrderRequest.getOrderQuantity() == null || workOrderRequest.getOrderQuantity().signum() <= 0) {
			message.raiseBISError("MFI_CD024D101D914D0F8B3BECFECFFCE517");
		}
	}

	/**
	 * Stores a new order request (SFWID_ORDER_REQUEST) with status REQUESTED unless it has one.
	 */
	public void saveWorkOrderRequest(WorkOrderRequest workOrderRequest) throws SoluminaApplicationException {
		// A status the caller already set is kept.
		if (StringUtils.isEmpty(workOrderRequest.getRequestStatus())) {
			workOrderRequest.setRequestStatus("REQUESTED");
		}
		workOrderApplicationDao.insertOrderRequest(workOrderRequest);
	}

	/**
	 * Writes the status and note of the request.
	 */
	public void updateOrderRequestInfo(WorkOrderRequest orderReq) {
		workOrderApplicationDao.updateWorkOrderRequestStatus(orderReq.getRequestStatus(), orderReq.getRequestNote(),
				orderReq.getRequestId());
	}

	/**
	 * The status of the request; null when there is no such request.
	 */
	public String selectOrderRequestStatus(String orderReqNo) {
		Map request = workOrderApplicationDao.selectOrderRequest(orderReqNo);
		return request == null ? null : (String) request.get("REQUEST_STATUS");
	}

	/**
	 * Makes the ERP program of the order known: a program that SFFND_PROGRAM_DEF does not hold
	 * yet is added.
	 */
	public void validateAndInsertProgram(WorkOrder wo) {
		String program = wo.getProgram();
		// Empty, "N/A" and "ANY" are never added as programs.
		if (StringUtils.isEmpty(program) || "N/A".equals(program) || "ANY".equals(program)) {
			return;
		}
		if (dao.get(ProgramDef.class, program) == null) {
			ProgramDef programDef = new ProgramDef();
			programDef.setProgram(program);
			// A new program's description is its own name.
			programDef.setProgramDesc(program);
			programDef.setObsoleteRecordFlag(Boolean.FALSE);
			programDef.setUpdtUserid(ContextUtil.getUsername());
			programDef.setTimeStamp(new Date());
			programDef.setLastAction("INSERTED");
			dao.insert(programDef);
		}
	}

	/**
	 * Inserts the operations mapped on a stand-alone order (an order created without a routing)
	 * that the order does not have yet, each with its node, linked to the nodes of its previous operations.
	 */
	public void insertOperations(WorkOrder wo) {
		String orderId = wo.getOrderKey().getOrderID();
		OrderDesc orderDesc = (OrderDesc) workOrderApplicationDao.selectWorkOrder(wo.getOrderKey());
		List existing = new ArrayList(orderDesc.getOperDescs());
		// The next key is one above the highest existing key, and at least 1; null keys are
		// ignored. Keys 1 and 3 give 4; no operations give 1.
		BigDecimal nextKey = BigDecimal.ONE;
		for (Iterator i = existing.iterator(); i.hasNext();) {
			BigDecimal key = ((OperDesc) i.next()).getId().getOperKey();
			if (key != null && key.compareTo(nextKey) >= 0) {
				nextKey = key.add(BigDecimal.ONE);
			}
		}
		Map<String, String> nodes = new HashMap<String, String>();
		for (Iterator i = wo.getAllOperations(); i.hasNext();) {
			WorkOrderOperation operation = (WorkOrderOperation) i.next();
			String operNo = operation.getOperationId() == null ? null : operation.getOperationId().getOperationNumber();
			// Operations without a number, or whose number the order already has, are skipped.
			// Running the call again inserts nothing twice.
			if (StringUtils.isEmpty(operNo) || findOperation(existing, operNo) != null) {
				continue;
			}
			OperDesc operDesc = new OperDesc();
			operDesc.setId(new com.alvotor.solumina.sfwid.domain.OperDescId(orderId, nextKey, new BigDecimal(-1)));
			operDesc.setOperNo(operNo);
			operDesc.setTitle(operation.getTitle());
			operDesc.setOperStatus("PENDING");
			operDesc.setSchedStartDate(operation.getSchedStartDate());
			operDesc.setSchedEndDate(operation.getSchedEndDate());
			operDesc.setUpdtUserid(ContextUtil.getUsername());
			operDesc.setTimeStamp(new Date());
			operDesc.setLastAction("INSERTED");
			dao.insert(operDesc);
			// The row is the new operation's 1-based position in existing, taken before the add:
			// with 2 existing operations it gets row 3.
			nodes.put(operNo, insertOperationNode(orderId, operNo, nextKey, existing.size() + 1));
			// Adding it here makes a repeated number in the message skip, and lets indexOf below
			// find its row.
			existing.add(operDesc);
			nextKey = nextKey.add(BigDecimal.ONE);
		}
		// the inserted operations are linked as the message links them (their previous operations)
		for (Iterator i = wo.getAllOperations(); i.hasNext();) {
			WorkOrderOperation operation = (WorkOrderOperation) i.next();
			String operNo = operation.getOperationId() == null ? null : operation.getOperationId().getOperationNumber();
			for (Iterator previous = operation.getAllPreviousOperations(); previous.hasNext();) {
				String previousNo = ((Operation) previous.next()).getOperationId().getOperationNumber();
				// Only links between two operations inserted in this call are made. Links to
				// operations the order already had are not.
				if (nodes.containsKey(operNo) && nodes.containsKey(previousNo)) {
					insertOperationLink(orderId, nodes.get(previousNo), nodes.get(operNo), existing.indexOf(findOperation(existing,
							previousNo)) + 1, existing.indexOf(findOperation(existing, operNo)) + 1);
				}
			}
		}
	}

	/**
	 * Gives the operation its node in the order's flow, where the release finds the operations the units start
	 * at, as the sfwid order creation gives the default operation of a stand-alone order its node. The order's
	 * baseline alteration is open: the node is an altered one (Operation_ALT) until the alteration is completed.
	 * The order's units, created before it, each get their row at the node, as the flow diagram gives them one
	 * at an operation inserted after them. Returns the node's id.
	 */
	protected String insertOperationNode(String orderId, String operationNumber, Number operationKey, int row) {
		String nodeId = orderDao.selectNextOrderSequence();
		ofdDao.insertOrderNode(orderId, nodeId, operationNumber, Integer.valueOf(1), ContextUtil.getUsername(),
				operationKey, Integer.valueOf(-1), null, Integer.valueOf(row), "Operation_ALT", "PENDING", null);
		// Only the units present now get a row at the node, so the order's units must exist before
		// this is called.
		for (Iterator i = serialDao.selectLotSerialInformation(orderId).iterator(); i.hasNext();) {
			Map unit = (Map) i.next();
			serialDao.insertSerialNodeOnOrderCreate(orderId, ContextUtil.getUsername(), (String) unit.get("LOT_ID"),
					(String) unit.get("SERIAL_ID"), nodeId);
		}
		return nodeId;
	}

	/**
	 * Links the node of an operation (in row fromRow of the order's flow) to the node of the operation that follows it
	 * (in row toRow), finish to start.
	 */
	protected void insertOperationLink(String orderId, String fromNodeId, String toNodeId, int fromRow, int toRow) {
		ofdDao.insertOrderLink(orderId, ofdDao.selectNextOfdSequence(), fromNodeId, toNodeId, "FS", "", Integer.valueOf(fromRow),
				Integer.valueOf(1), Integer.valueOf(toRow), Integer.valueOf(1), ContextUtil.getUsername(), null);
	}

	private static OperDesc findOperation(List operations, String operNo) {
		for (Iterator i = operations.iterator(); i.hasNext();) {
			OperDesc operDesc = (OperDesc) i.next();
			// The first operation with the number wins. The comparison is null-safe, so a null
			// number matches an operation with a null number.
			if (StringUtils.equals(operDesc.getOperNo(), operNo)) {
				return operDesc;
			}
		}
		return null;
	}

	/**
	 * Gives the operation numbers of the stored order the operation number mask of the site
	 * (OPER_NUM_MASK).
	 */
	public void applyMaskToOperations(WorkOrder wo) {
		// An order without a key, or with no stored header, is left as is.
		if (wo.getOrderKey() == null) {
			return;
		}
		OrderDesc orderDesc = (OrderDesc) workOrderApplicationDao.selectWorkOrder(wo.getOrderKey());
		if (orderDesc == null) {
			return;
		}
		for (Iterator i = orderDesc.getOperDescs().iterator(); i.hasNext();) {
			OperDesc operDesc = (OperDesc) i.next();
			String masked = orderHelper.applyMaskToOperationNumber(operDesc.getOperNo(), null);
			// Written only when the mask changes the number. An empty masked result leaves the
			// stored number.
			if (StringUtils.isNotEmpty(masked) && !masked.equals(operDesc.getOperNo())) {
				operDesc.setOperNo(masked);
				operDesc.setUpdtUserid(ContextUtil.getUsername());
				operDesc.setTimeStamp(new Date());
				operDesc.setLastAction("UPDATED");
				dao.merge(operDesc);
			}
		}
	}

	// ------------------------------------------------------------------ saving orders

	/**
	 * Writes the header values of each stored order (not its status or quantity, which change
	 * through release, status update and updateOrderQty) and the schedule and user fields of its
	 * operations.
	 */
	public void saveWorkOrders(WorkOrder[] workOrders, List<ProcessingMessage> messages) throws ValidationException,
			SoluminaApplicationException {
		for (int i = 0; i < workOrders.length; i++) {
			WorkOrder wo = workOrders[i];
			if (wo == null) {
				continue;
			}
			// A null entry is skipped, but an entry without a stored key is an error.
			if (wo.getOrderKey() == null || StringUtils.isEmpty(wo.getOrderKey().getOrderID())) {
				message.raiseBISError("MFI_23A7C9688C024953BA7469598F5F4272", wo.getOrderID().getOrderNumber());
			}
			workOrderApplicationDao.updateWorkOrderHeader(wo);
			saveOperations(wo);
		}
	}

	protected void saveOperations(WorkOrder wo) {
		for (Iterator i = wo.getAllOperations(); i.hasNext();) {
			WorkOrderOperation operation = (WorkOrderOperation) i.next();
			// Operations without a key are not stored and are skipped; this method never inserts
			// operations.
			if (operation.getOrderOperationKey() == null) {
				continue;
			}
			workOrderApplicationDao.updateWorkOrderOperSchedule(operation);
			workOrderApplicationDao.updateWorkOrderOperationUCFs(operation);
		}
	}

	/**
	 * Writes the schedule (release) information the ERP synchronized: the header and the
	 * operations of each order; entries without a stored order are skipped with a message.
	 */
	public void updateWorkOrdersReleaseInfo(WorkOrder[] workOrders, List<ProcessingMessage> messages)
			throws ValidationException, SoluminaApplicationException {
		for (int i = 0; i < workOrders.length; i++) {
			WorkOrder wo = workOrders[i];
			if (wo == null) {
				continue;
			}
			if (wo.getOrderKey() == null || StringUtils.isEmpty(wo.getOrderKey().getOrderID())) {
				// Unlike saveWorkOrders, an order without a key gives a message and the rest go
				// on. With a null list the entry is dropped silently.
				if (messages != null) {
					messages.add(new ProcessingMessage(wo.getOrderID(), message.buildMessage("",
							"MFI_32EDBFE5797A427D946F1260C29075BA", String.valueOf(wo.getOrderID()))));
				}
				continue;
			}
			workOrderApplicationDao.updateWorkOrderHeader(wo);
			for (Iterator operations = wo.getAllOperations(); operations.hasNext();) {
				WorkOrderOperation operation = (WorkOrderOperation) operations.next();
				if (operation.getOrderOperationKey() == null) {
					continue;
				}
				workOrderApplicationDao.updateWorkOrderOperSchedule(operation);
				workOrderApplicationDao.updateWorkOrderOperationUCFs(operation);
				workOrderApplicationDao.updateWorkOrderOperationReleaseInfo(operation);
			}
		}
	}

	/**
	 * Writes the labor account and activity of the operations and the accounts of the order.
	 */
	public void updateOperationDistribution(WorkOrder wo) throws SoluminaApplicationException {
		// An order without a key is skipped without a message.
		if (wo.getOrderKey() == null) {
			return;
		}
		workOrderApplicationDao.updateWorkOrderHeader(wo);
		for (Iterator i = wo.getAllOperations(); i.hasNext();) {
			WorkOrderOperation operation = (WorkOrderOperation) i.next();
			if (operation.getOrderOperationKey() != null) {
				workOrderApplicationDao.updateWorkOrderOperationDistribution(operation);
			}
		}
	}

	/**
	 * Writes the LTA send flag of the order.
	 */
	public void updateWorkOrderLTAFlag(WorkOrder wo) throws SoluminaApplicationException {
		workOrderApplicationDao.updateWorkOrderLTAFlag(wo);
	}

	/**
	 * Makes the order's number its external ERP number (the order created for an ERP request or
	 * split carries the ERP number as order number).
	 */
	public void updateWorkOrderERPNumber(WorkOrder wo) {
		// An order without a number is skipped.
		if (wo.getOrderID() == null || StringUtils.isEmpty(wo.getOrderID().getOrderNumber())) {
			return;
		}
		workOrderApplicationDao.updateExternalErpNumber(wo);
	}

	/**
	 * Changes the order quantity to the one mapped on the order when it differs from the old
	 * quantity. The order issue passes the quantity and the status the order had before the
	 * inbound values were mapped on it (as newQty and reason). A closed or cancelled order and a
	 * quantity below the completed and scrapped units are refused.
	 */
	public void updateOrderQty(WorkOrder wo, BigDecimal newQty, String reason, List<ProcessingMessage> messages)
			throws Exception {
		// newQty carries the quantity the order had before the inbound values, so it is the old
		// quantity here.
		BigDecimal oldQty = newQty;
		BigDecimal qty = wo.getOrderQty();
		// compareTo ignores scale, so 5 and 5.00 count as unchanged. A null old quantity still
		// counts as a change.
		if (wo.getOrderKey() == null || qty == null || (oldQty != null && oldQty.compareTo(qty) == 0)) {
			return;
		}
		// reason carries the order's earlier status; the match ignores case.
		if ("CLOSE".equalsIgnoreCase(reason) || "CANCEL".equalsIgnoreCase(reason)) {
			message.raiseBISError("MFI_3D66D846B93F4412B1D66BBDBB115AC2", wo.getOrderID().getOrderNumber());
		}
		// Missing quantities count as zero. With 3 complete and 1 scrapped, used is 4: a new
		// quantity of 3 is refused, 4 is accepted.
		BigDecimal used = nvl(wo.getOrderCompleteQty()).add(nvl(wo.getOrderScrapQty()));
		if (qty.compareTo(used) < 0) {
			message.raiseBISError("MFI_WO_APP_QTY_BELOW_COMPLETED", wo.getOrderID().getOrderNumber(), used.toPlainString());
		}
		workOrderApplicationDao.updateWorkOrderQty(wo);
		if (messages != null) {
			messages.add(new ProcessingMessage(wo.getOrderID(), message.buildMessage("", "MFI_WO_APP_QTY_CHANGED",
					wo.getOrderID().getOrderNumber(), String.valueOf(oldQty), qty.toPlainString())));
		}
	}

	private static BigDecimal nvl(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * When the quantity of the order grows, the operations that had completed the old quantity
	 * are active again, and so is a completed order.
	 */
	public void updateOperationStatus(WorkOrder wo, BigDecimal oldQty) throws Exception {
		BigDecimal qty = wo.getOrderQty();
		// Only growth reopens anything; an equal or smaller quantity changes no status.
		if (wo.getOrderKey() == null || qty == null || oldQty == null || qty.compareTo(oldQty) <= 0) {
			return;
		}
		for (Iterator i = wo.getAllOperations(); i.hasNext();) {
			Object operation = i.next();
			// Only OperDesc entities are reopened; other operation objects are skipped.
			if (operation instanceof OperDesc && "COMPLETE".equalsIgnoreCase(((OperDesc) operation).getOperStatus())) {
				OperDesc operDesc = (OperDesc) operation;
				operDesc.setOperStatus("ACTIVE");
				operDesc.setUpdtUserid(ContextUtil.getUsername());
				operDesc.setTimeStamp(new Date());
				operDesc.setLastAction("UPDATED");
				dao.merge(operDesc);
			}
		}
		if ("COMPLETE".equalsIgnoreCase(wo.getOrderStatus())) {
			orderDetails.updateOrderStatus(wo.getOrderKey().getOrderID(), "ACTIVE", CALLED_FROM);
		}
	}

	// ------------------------------------------------------------------ status changes

	/**
	 * Releases each order that is pending, with its LTA send flag.
	 */
	public void releaseWorkOrder(WorkOrder[] inputWorkOrders) throws Exception {
		for (int i = 0; i < inputWorkOrders.length; i++) {
			WorkOrder wo = inputWorkOrders[i];
			String orderId = orderIdOf(wo);
			if (orderId == null) {
				message.raiseBISError("MFI_23A7C9688C024953BA7469598F5F4272", wo.getOrderID().getOrderNumber());
			}
			Boolean ltaSendFlag = wo.getLtaSendFlag();
			// A null LTA flag is passed as null, not as "N".
			orderRelease.releaseOrder(orderId, ltaSendFlag == null ? null : (ltaSendFlag.booleanValue() ? "Y" : "N"));
		}
	}

	/**
	 * Closes each order the ERP reported complete; an order already closed gives a message
	 * instead.
	 */
	public List<ProcessingMessage> processCompleteOrderStatus(WorkOrder[] helperWOs) throws ValidationException,
			SoluminaApplicationException {
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		for (int i = 0; i < helperWOs.length; i++) {
			WorkOrder wo = helperWOs[i];
			String orderId = orderIdOf(wo);
			// Orders with no stored counterpart are skipped without a message.
			if (orderId == null) {
				continue;
			}
			if ("CLOSE".equalsIgnoreCase(wo.getOrderStatus())) {
				messages.add(new ProcessingMessage(wo.getOrderID(), message.buildMessage("", "MFI_WO_APP_ORDER_CLOSED",
						wo.getOrderNo())));
				continue;
			}
			orderDetails.updateOrderStatus(orderId, "CLOSE", CALLED_FROM);
			// The in-memory order follows the stored status.
			wo.changeOrderStatus("CLOSE");
		}
		return messages;
	}

	/**
	 * Cancels each order and its open serials.
	 */
	public void processCancelOrders(WorkOrder[] orders) throws ValidationException, SoluminaApplicationException {
		for (int i = 0; i < orders.length; i++) {
			WorkOrder wo = orders[i];
			String orderId = orderIdOf(wo);
			if (orderId == null) {
				continue;
			}
			// A closed order is refused, while orders not stored are skipped.
			if ("CLOSE".equalsIgnoreCase(wo.getOrderStatus())) {
				message.raiseBISError("MFI_3D66D846B93F4412B1D66BBDBB115AC2", wo.getOrderNo());
			}
			List serials = workOrderApplicationDao.selectOrderSerialNumbersToCancel(wo);
			if (logger.isDebugEnabled()) {
				logger.debug("Cancelling order " + wo.getOrderNo() + " with " + serials.size() + " open serial(s)");
			}
			orderDetails.updateOrderStatus(orderId, "CANCEL", CALLED_FROM);
			wo.changeOrderStatus("CANCEL");
		}
	}

	/**
	 * Locks each order (ORDER_LOCKED), so that it cannot be worked until the ERP unlocks it.
	 */
	public void processLockOrders(WorkOrder[] helperWOs) throws ValidationException, SoluminaApplicationException {
		changeLock(helperWOs, Boolean.TRUE);
	}

	/**
	 * Unlocks each order.
	 */
	public void processUnlockOrders(WorkOrder[] helperWOs) throws ValidationException, SoluminaApplicationException {
		changeLock(helperWOs, Boolean.FALSE);
	}

	protected void changeLock(WorkOrder[] workOrders, Boolean locked) {
		for (int i = 0; i < workOrders.length; i++) {
			String orderId = orderIdOf(workOrders[i]);
			if (orderId == null) {
				continue;
			}
			// A fresh OrderDesc carrying only the id, the lock flag and the user goes to the DAO.
			OrderDesc command = new OrderDesc();
			command.setOrderId(orderId);
			command.setOrderLocked(locked);
			command.setUpdtUserid(ContextUtil.getUsername());
			workOrderApplicationDao.updateOrderLockStatus(command);
			// The in-memory order follows the stored lock.
			workOrders[i].setOrderLocked(locked);
		}
	}

	/**
	 * True when the order (its order id) has an open work scope hold.
	 */
	public boolean selectWorkOrderHasWorkScopeHold(String orderNo) {
		return workOrderApplicationDao.selectWorkOrderHold(orderNo, WORK_SCOPE_HOLD) != null;
	}

	// ------------------------------------------------------------------ order split

	/**
	 * Splits the new order off its parent as the ERP acknowledged it: the new order takes the
	 * ERP number as order number, the quantity and the units (serials) of the split.
	 */
	public void bisOrderSplitOrder(WorkOrderSplit split) throws Exception {
		WorkOrder parent = split.getParentWorkOrder();
		String lotNumber = null;
		// The lot is taken from whichever unit key the map yields first. Units of several lots
		// give only that one.
		Iterator units = split.getnewOrderUnits() == null ? null : split.getnewOrderUnits().keySet().iterator();
		if (units != null && units.hasNext()) {
			lotNumber = ((com.alvotor.solumina.execution.order.UnitID) units.next()).getLotNumber();
		}
		BigDecimal quantity = split.getNewOrderQty();
		// Arguments are positional; the service name goes in the same slot as in the order issue.
		order.splitOrder(parent.getOrderNo(), split.getNewOrderErpNumber(), quantity, lotNumber,
				split.convertnewOrderUnitsToString(), null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, WO_ISSUE_SERVICE, null, null);
	}

	/**
	 * Closes the open split hold of the parent order the split request put on it.
	 */
	public void closeOrderSplitHold(WorkOrderSplit split) {
		String orderId = orderIdOf(split.getParentWorkOrder());
		if (orderId == null) {
			return;
		}
		WorkOrderHold splitHold = workOrderApplicationDao.selectWorkOrderHold(orderId, SPLIT_HOLD);
		// instanceof is false for null, so without an open split hold nothing is closed.
		if (splitHold instanceof WorkOrderHoldImpl) {
			hold.closeHold(orderId, null, ((WorkOrderHoldImpl) splitHold).getId().getHoldId(), split.getSplitNotes());
		}
	}

	/**
	 * Adds the notes of the split to the parent order and to the new order.
	 */
	public void updateSplitOrderNotes(WorkOrderSplit split) {
		if (split.getOrderNotes() == null || split.getOrderNotes().isEmpty()) {
			return;
		}
		String parentOrderId = orderIdOf(split.getParentWorkOrder());
		// The new order is found by the ERP number, which is its order number.
		WorkOrder newOrder = workOrderApplicationDao.selectOrder(split.getNewOrderErpNumber());
		for (Iterator i = split.getOrderNotes().iterator(); i.hasNext();) {
			OrderNotes note = (OrderNotes) i.next();
			insertNote(note, parentOrderId);
			// When the new order is not stored yet, only the parent gets the notes.
			if (newOrder != null) {
				insertNote(note, newOrder.getOrderKey().getOrderID());
			}
		}
	}

	protected void insertNote(OrderNotes note, String orderId) {
		// With no order id the note is dropped.
		if (orderId == null) {
			return;
		}
		com.alvotor.solumina.sfwid.domain.OrderNotes copy = new com.alvotor.solumina.sfwid.domain.OrderNotes();
		copy.setId(new com.alvotor.solumina.execution.order.OrderNotesId(orderId, null));
		copy.changeNoteTitle(note.getNoteTitle());
		copy.changeNoteText(note.getNoteText());
		copy.changeNoteStatus(note.getNoteStatus());
		workOrderApplicationDao.insertOrderNote(copy);
	}

	/**
	 * Gives the lot of the new order the batch number of its units.
	 */
	public void updateSplitOrderBatchNumber(WorkOrderSplit split) {
		String batchNumber = split.getNewOrderUnitsBatchNumber();
		if (StringUtils.isEmpty(batchNumber)) {
			return;
		}
		// Without a stored new order, or without a batch number, the lot stays as it is.
		WorkOrder newOrder = loadWorkOrder(new OrderID(split.getNewOrderErpNumber()));
		if (newOrder == null) {
			return;
		}
		workOrderApplicationDao.updateLotNumber(newOrder.getOrderNo(), newOrder.getLotNo(), batchNumber);
	}

	/**
	 * The order id of the order: its key, else the id of the stored order with its number.
	 */
	protected String orderIdOf(WorkOrder wo) {
		if (wo == null) {
			return null;
		}
		// A key already on the order wins over a lookup by number.
		if (wo.getOrderKey() != null && StringUtils.isNotEmpty(wo.getOrderKey().getOrderID())) {
			return wo.getOrderKey().getOrderID();
		}
		if (wo.getOrderID() == null) {
			return null;
		}
		WorkOrder stored = workOrderApplicationDao.selectOrder(wo.getOrderID().getOrderNumber());
		if (stored == null) {
			return null;
		}
		// The key is stored on the order, so later calls for it skip the lookup.
		wo.setOrderKey(stored.getOrderKey());
		return stored.getOrderKey().getOrderID();
	}

	// ------------------------------------------------------------------ no callers in the tree

	public void removeWorkOrders(WorkOrder[] helperWOs) {
		throw new UnsupportedOperationException("WorkOrderApplication.removeWorkOrders has no caller");
	}

	public List<ProcessingMessage> saveWorkOrdersInAlteration(WorkOrder[] workOrders) throws ValidationException,
			SoluminaApplicationException {
		throw new UnsupportedOperationException("WorkOrderApplication.saveWorkOrdersInAlteration has no caller");
	}

	public List<ProcessingMessage> saveWorkOrderUnits(WorkOrder[] workOrders) throws ValidationException,
			SoluminaApplicationException {
		throw new UnsupportedOperationException("WorkOrderApplication.saveWorkOrderUnits has no caller");
	}

	public void closeWorkOrderOperation(WorkOrderOperation workOrderOperation) {
		throw new UnsupportedOperationException("WorkOrderApplication.closeWorkOrderOperation has no caller");
	}

	public void selectPlanIdFromErpNumber(String erpnumber, WorkOrder workOrder) {
		throw new UnsupportedOperationException("WorkOrderApplication.selectPlanIdFromErpNumber has no caller");
	}

	public Item[] findOrderPart(WorkOrder workOrder) {
		throw new UnsupportedOperationException("WorkOrderApplication.findOrderPart has no caller");
	}

	public void saveOrderTools(WorkOrder workOrder) {
		throw new UnsupportedOperationException("WorkOrderApplication.saveOrderTools has no caller");
	}

	public void updateOrderHeader(WorkOrder workOrder, String returnCode) throws SoluminaApplicationException {
		throw new UnsupportedOperationException("WorkOrderApplication.updateOrderHeader has no caller");
	}

	public List<ProcessingMessage> createStandAloneOrder(WorkOrder helperWO) {
		throw new UnsupportedOperationException("WorkOrderApplication.createStandAloneOrder has no caller");
	}

	public Plan findPlanForOrderCreate(WorkOrder helperWO) {
		throw new UnsupportedOperationException("WorkOrderApplication.findPlanForOrderCreate has no caller");
	}

	public void setOrderType(WorkOrder workOrder) {
		throw new UnsupportedOperationException("WorkOrderApplication.setOrderType has no caller");
	}

	// ------------------------------------------------------------------ collaborators

	public void setWorkOrderApplicationDao(WorkOrderDao workOrderApplicationDao) {
		this.workOrderApplicationDao = workOrderApplicationDao;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setPlanApplication(PlanApplication planApplication) {
		this.planApplication = planApplication;
	}

	public void setWorkOrder(IWorkOrder workOrder) {
		this.workOrder = workOrder;
	}

	public void setOrderRelease(IOrderRelease orderRelease) {
		this.orderRelease = orderRelease;
	}

	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setOrderHelper(IOrderHelper orderHelper) {
		this.orderHelper = orderHelper;
	}

	public void setOrder(IOrder order) {
		this.order = order;
	}

	public void setHold(IHold hold) {
		this.hold = hold;
	}

	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	public void setSfplOperation(IOperation sfplOperation) {
		this.sfplOperation = sfplOperation;
	}

	public void setPlanApplicationDao(PlanDao planApplicationDao) {
		this.planApplicationDao = planApplicationDao;
	}

	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}
}
