package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.application.IToolDCMatrix;
import com.alvotor.solumina.sfwid.domain.OperTool;
import com.alvotor.solumina.sfwid.domain.SerialOperTool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * The tool data collection matrix of an order operation: the tools planned at a step
 * (SFWID_OPER_TOOL) with the state of their collection on the units (SFWID_SERIAL_OPER_TOOL).
 */
public class ToolDCMatrixImpl implements IToolDCMatrix {

	/** The reference type of tools placed at one text reference (REF_ID). */
	private static final String INSTANCE = "Instance";

	/** The collection status of a tool collected on a unit. */
	private static final String COMPLETE = "COMPLETE";

	/** The display status of a tool still to be collected. */
	private static final String PENDING = "PENDING";

	/** The columns the rows may be sorted by, with the property each one maps. */
	private static final Map<String, String> SORT_PROPERTIES = new HashMap<String, String>();

	static {
		SORT_PROPERTIES.put("OPER_NO", "operNo");
		SORT_PROPERTIES.put("STEP_NO", "stepNo");
		SORT_PROPERTIES.put("TOOL_NO", "toolNumber");
		SORT_PROPERTIES.put("TOOL_CHG", "toolChange");
		SORT_PROPERTIES.put("TOOL_TITLE", "toolTitle");
		SORT_PROPERTIES.put("DISPLAY_LINE_NO", "displayLineNo");
	}

	@Reference
	private DAO dao;

	/**
	 * Returns one row (a map keyed by column name) per tool of the step: TOOL_ID, TOOL_NO,
	 * TOOL_CHG, TOOL_TITLE, ITEM_TYPE, ITEM_SUBTYPE, QTY, OPTIONAL_FLAG, SERIAL_FLAG, EXP_FLAG,
	 * SECURITY_GROUP, REF_ID, ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, DISPLAY_LINE_NO and
	 * TOOL_STATUS_DISP (COMPLETE once every unit that collected the tool completed it, PENDING
	 * otherwise). The rows come in the order of the orderBy column (when it is one of the tool's
	 * columns), then by display line and tool id.
	 */
	public List selectOrderOperationToolsInfo(String orderId, Number operationKey, Number stepKey, String refId, String refType,
			String orderBy, String toolId, String toolNo) {
		ObjectQuery query = new ObjectQuery(OperTool.class);
		query.add(query.eq("id.orderId", orderId));
		query.add(query.eq("id.operKey", toBigDecimal(operationKey)));
		query.add(query.eq("id.stepKey", toBigDecimal(stepKey)));
		// refId filters only for the Instance reference type, in any case; for any other type it
		// is ignored.
		if (StringUtils.equalsIgnoreCase(refType, INSTANCE)) {
			query.add(query.eq("refId", refId));
		}
		// Empty toolId or toolNo values do not filter.
		if (StringUtils.isNotEmpty(toolId)) {
			query.add(query.eq("id.toolId", toolId));
		}
		if (StringUtils.isNotEmpty(toolNo)) {
			query.add(query.eq("toolNumber", toolNo));
		}
		// Case does not matter for orderBy. A null or unknown column adds no sort, and the display
		// line and tool id still give a fixed order.
		String sortProperty = SORT_PROPERTIES.get(StringUtils.upperCase(orderBy));
		if (sortProperty != null) {
			query.addAscendingOrder(sortProperty);
		}
		query.addAscendingOrder("displayLineNo");
		query.addAscendingOrder("id.toolId");

		List tools = dao.select(query);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(tools.size());
		for (Object object : tools) {
			OperTool tool = (OperTool) object;
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("ORDER_ID", tool.getId().getOrderId());
			row.put("OPER_KEY", tool.getId().getOperKey());
			row.put("STEP_KEY", tool.getId().getStepKey());
			row.put("TOOL_ID", tool.getId().getToolId());
			row.put("OPER_NO", tool.getOperNo());
			row.put("STEP_NO", tool.getStepNo());
			row.put("TOOL_NO", tool.getToolNumber());
			row.put("TOOL_CHG", tool.getToolChange());
			row.put("TOOL_TITLE", tool.getToolTitle());
			row.put("ITEM_TYPE", tool.getItemType());
			row.put("ITEM_SUBTYPE", tool.getItemSubtype());
			row.put("QTY", tool.getQty());
			row.put("OPTIONAL_FLAG", flag(tool.getOptionalFlag()));
			row.put("SERIAL_FLAG", flag(tool.getSerialFlag()));
			row.put("EXP_FLAG", flag(tool.getExpFlag()));
			row.put("SECURITY_GROUP", tool.getSecurityGroup());
			row.put("REF_ID", tool.getRefId());
			row.put("DISPLAY_LINE_NO", tool.getDisplayLineNo());
			// One query runs per tool row.
			row.put("TOOL_STATUS_DISP", selectToolStatusDisplay(tool));
			rows.add(row);
		}
		return rows;
	}

	/**
	 * COMPLETE when the tool was collected on at least one unit and every unit's collection of it
	 * is complete; PENDING otherwise.
	 */
	private String selectToolStatusDisplay(OperTool tool) {
		ObjectQuery query = new ObjectQuery(SerialOperTool.class);
		query.add(query.eq("id.orderId", tool.getId().getOrderId()));
		query.add(query.eq("id.operKey", tool.getId().getOperKey()));
		query.add(query.eq("id.stepKey", tool.getId().getStepKey()));
		// All units' collections of the tool are counted, not one unit's.
		query.add(query.eq("id.asgndToolId", tool.getId().getToolId()));
		List collections = dao.select(query);
		if (collections.isEmpty()) {
			return PENDING;
		}
		for (Object collection : collections) {
			// A null, SKIP or any other non-COMPLETE status on any unit makes the whole tool
			// PENDING; the comparison is case-sensitive.
			if (!StringUtils.equals(((SerialOperTool) collection).getToolDatColStatus(), COMPLETE)) {
				return PENDING;
			}
		}
		return COMPLETE;
	}

	public List selectToolDataCollectionDCMatrix(String siteId, Number orderKey, Number operationKey, String toolId,
			String procedureCode, String linkCode, String objectId, String toolTypeCode, String dcCategory, String dcStatus,
			String dcSubstatus, Number recordId) {
		throw new UnsupportedOperationException("IToolDCMatrix.selectToolDataCollectionDCMatrix has no caller");
	}

	public List selectToolDataCollectionUnitMatrix(String siteId, Number orderKey, Number operationKey, String scope,
			String objectId, String orderNo, String operationNo, String toolId, String procedureCode, String linkCode) {
		throw new UnsupportedOperationException("IToolDCMatrix.selectToolDataCollectionUnitMatrix has no caller");
	}

	public List selectToolDataCollectionUnitMatrixPre(String siteId, Number orderKey, Number operationKey, String scope,
			String objectId, String orderNo, String operationNo, String toolId, String procedureCode, String linkCode,
			String typeFilterCode) {
		throw new UnsupportedOperationException("IToolDCMatrix.selectToolDataCollectionUnitMatrixPre has no caller");
	}

	/** Y or N for a flag of the domain object (null is N). */
	private static String flag(Boolean value) {
		// Boolean.TRUE.equals makes null count as N.
		return Boolean.TRUE.equals(value) ? "Y" : "N";
	}

	/** The key as the BigDecimal the domain objects hold (null stays null). */
	private static BigDecimal toBigDecimal(Number number) {
		if (number == null || number instanceof BigDecimal) {
			return (BigDecimal) number;
		}
		// Going through toString keeps the printed digits: a Double of 0.1 becomes 0.1 and not its
		// binary expansion, and an Integer of 10 becomes 10.
		return new BigDecimal(number.toString());
	}
}
