package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOrder;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.domain.PlanRev;
import com.alvotor.solumina.sfpl.domain.PlanRevId;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Order services of process planning used by work-order execution and supersede: the
 * manufacturing inspection order created for a work order from the inspection plan of its plan,
 * the message that tells the user about it, and the move of a work order's production process
 * verification (PPV) quantity to the plan revision that supersedes its own.
 */
public class OrderImpl implements IOrder {

	/** Inspection type of the inspection orders made for work orders. */
	static final String MANUFACTURING = "Manufacturing";

	/** Inspection order type of the inspection orders made for work orders. */
	static final String NORMAL = "NORMAL";

	/**
	 * Information: an inspection order was created for the work order (arguments: order number,
	 * part number, part change, work location). No message of the message table says this; the
	 * id names it.
	 */
	static final String INSPECTION_ORDER_CREATED = "MFI_SFPL_INSP_ORDER_CREATED";

	protected Log logger = LogFactory.getLog(OrderImpl.class);

	private IInspectionOrder inspectionOrder = null;

	private IItemDao itemDao = null;

	private IMessage message = null;

	private DAO dao = null;

	/**
	 * Creates the manufacturing inspection order of the work order from the inspection plan: for
	 * the item at the work location, the units (serial numbers, lot), the quantity, unit of measure
	 * and schedule of the work order, numbered as the work order (plus the extension when given).
	 * The work order is linked to it. Returns the inspection order id, null when none was created.
	 */
	public String createInspectionOrder(String inspectionPlanId, String[] serialNumbers, String lotNumber,
			String workLocation, String itemId, String serialFlag, String lotFlag, String scheduledStartDate,
			String scheduledEndDate, String orderNumber, Number orderQuantity, String parentOrderId, String extension,
			String uom) {
		if (StringUtils.isEmpty(inspectionPlanId)) {
			return null;
		}
		String serialNumberList = serialNumbers == null || serialNumbers.length == 0 ? null
				: StringUtils.join(serialNumbers, ";");
		String inspectionOrderNumber = StringUtils.isEmpty(extension) ? orderNumber : orderNumber + extension;

		String inspectionOrderId = inspectionOrder.createInspectionOrderPre(null, null, workLocation, itemId,
				MANUFACTURING, serialFlag, lotFlag, null, NORMAL, orderQuantity, scheduledStartDate, scheduledEndDate,
				serialNumberList, lotNumber, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				(Number) null, null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				inspectionOrderNumber, inspectionPlanId, uom, null, null, null, null, null);

		if (StringUtils.isNotEmpty(inspectionOrderId) && StringUtils.isNotEmpty(parentOrderId)) {
			OrderDesc workOrder = (OrderDesc) dao.get(OrderDesc.class, parentOrderId);
			if (workOrder != null) {
				workOrder.setInspOrderId(inspectionOrderId);
				dao.update(workOrder);
			}
		}
		return StringUtils.isEmpty(inspectionOrderId) ? null : inspectionOrderId;
	}

	/**
	 * Tells the user that an inspection order was created for the work order of the item at the
	 * work location.
	 */
	public void displayInspOrderCreateMessage(String itemId, String workLocation, String orderNumber) {
		String partNumber = null;
		String partChange = null;
		if (StringUtils.isNotEmpty(itemId)) {
			Map part = itemDao.selectPartInformation(itemId);
			if (part != null) {
				partNumber = (String) part.get("PART_NO");
				partChange = (String) part.get("PART_CHG");
			}
		}
		message.showMessage(INSPECTION_ORDER_CREATED, orderNumber, partNumber, partChange, workLocation);
	}

	/**
	 * Moves the work order's quantity from the production process verification (PPV) in process
	 * of the plan revision the order was built to (the latest other revision of the plan with PPV
	 * in process) to the given plan revision, when that revision requires PPV: the quantity leaves
	 * the old revision's in-process quantity (back to its pending quantity) and enters the new
	 * revision's in-process quantity (out of its pending quantity).
	 */
	public void movePlanPpvQuantities(String orderId, String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		PlanRevId targetId = new PlanRevId(planId, toBigDecimal(planVersion), toBigDecimal(planRevision),
				toBigDecimal(planAlterations));
		PlanRev target = (PlanRev) dao.get(PlanRev.class, targetId);
		if (target == null || !Character.valueOf('Y').equals(target.getPpvReqFlag())) {
			return;
		}
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
		if (order == null || order.getOrderQty() == null) {
			return;
		}

		PlanRev source = null;
		ObjectQuery query = new ObjectQuery(PlanRev.class);
		query.add(query.eq("id.planId", planId));
		query.add(query.gt("ppvInprocessQty", BigDecimal.ZERO));
		query.addDescendingOrder("id.planVersion");
		query.addDescendingOrder("id.planRevision");
		query.addDescendingOrder("id.planAlterations");
		for (Iterator revisions = dao.select(query).iterator(); revisions.hasNext();) {
			PlanRev revision = (PlanRev) revisions.next();
			if (!targetId.equals(revision.getId())) {
				source = revision;
				break;
			}
		}
		if (source == null) {
			return;
		}

		BigDecimal quantity = order.getOrderQty().min(source.getPpvInprocessQty());
		source.setPpvInprocessQty(source.getPpvInprocessQty().subtract(quantity));
		source.setPpvPendingQty(nullToZero(source.getPpvPendingQty()).add(quantity));
		dao.update(source);

		target.setPpvInprocessQty(nullToZero(target.getPpvInprocessQty()).add(quantity));
		target.setPpvPendingQty(nullToZero(target.getPpvPendingQty()).subtract(quantity).max(BigDecimal.ZERO));
		dao.update(target);
		if (logger.isDebugEnabled()) {
			logger.debug("PPV quantity " + quantity + " of order " + orderId + " moved to plan " + planId + " "
					+ planVersion + "/" + planRevision + "/" + planAlterations);
		}
	}

	private static BigDecimal toBigDecimal(Number value) {
		if (value == null || value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		return new BigDecimal(value.toString());
	}

	private static BigDecimal nullToZero(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	public void setInspectionOrder(IInspectionOrder inspectionOrder) {
		this.inspectionOrder = inspectionOrder;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}
}
