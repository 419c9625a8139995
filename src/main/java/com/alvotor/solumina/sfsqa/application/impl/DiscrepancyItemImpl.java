package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Supplier-quality (SQA and audit) discrepancy lines: a discrepancy raised against an inspection
 * order (a candidate defect found while collecting data) or started from the discrepancy screens
 * for a part and responsible supplier, and the check of the unidentified quantity of an
 * inspection order a line may take.
 * <p>
 * A new line starts in the first queue of the workflow of its discrepancy type and route with
 * its disposition task and the default statuses of its blocks. A line of an inspection order
 * holds the order (a DISCREPANCY hold: ORDER STOP, ORDER COMPLETION for audits), takes the
 * security groups of the order and gets its units: the inspection order units of its serial or
 * sample numbers, else its affected quantity as one unidentified row. The parameters named pN
 * in the interface are not passed by any caller and are not used.
 * </p>
 */
public class DiscrepancyItemImpl implements IDiscrepancyItem {

	protected final Log logger = LogFactory.getLog(DiscrepancyItemImpl.class);

	/** The document type of discrepancies. */
	private static final String DISCREPANCY = "Discrepancy";

	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	@Reference
	private IDispositionDao dispositionDao = null;

	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;

	@Reference
	private IDocumentTypeDao documentTypeDao = null;

	@Reference
	private IQueueDao queueDao = null;

	@Reference
	private ITaskDao taskDao = null;

	@Reference
	private ITask task = null;

	@Reference
	private IItem item = null;

	@Reference
	private ISerialDao serialDao = null;

	@Reference
	private IInspectionOrderHold inspectionOrderHold = null;

	@Reference
	private IValidator validator = null;

	@Reference
	private IParse parse = null;

	@Reference
	private IEvent event = null;

	@Reference
	private IMessage message = null;

	/**
	 * Raises a supplier-quality discrepancy line for a part (a new discrepancy when none is
	 * given): for an inspection order, its step and inspection item, with the units of the serial
	 * or sample numbers given (or the affected quantity), the purchase order of the receipt and
	 * the supplier; from the discrepancy screens, with the program, reject location and
	 * responsible supplier. The actual condition becomes the line's notes and the defective
	 * feature its title; the line is opened in the discrepancy editor.
	 */
	@Override
	public void insertDiscrepancyItem(String discrepancyId, String partNumber, String partChange, String stepNumber,
			String inspectionStepId, String rejectWorkLocation, String rejectWorkDepartment, String rejectWorkCenter,
			Number affectedQuantity, String p10, String p11, String p12, String p13, String serialNumber, String lotNumber,
			String defectiveFeature, String inspectionItemId, String actualCondition, String routeType, String p20, String p21,
			String inspectionOrderId, String serialFlag, String lotFlag, String supplierCode, String purchaseOrderNumber,
			String purchaseOrderLineItem, Number inspectionItemCount, String sampleNumber, String discrepancyType, String p31,
			String p32, String p33, String program, String p35, String responsibleSupplierCode, String p37, String p38,
			String responsibleSupplier, String p40, String status, String ucfDiscrepancyVch1, String ucfDiscrepancyVch2,
			String ucfDiscrepancyVch3, String ucfDiscrepancyVch4, String ucfDiscrepancyVch5, String ucfDiscrepancyVch6,
			String ucfDiscrepancyVch7, String ucfDiscrepancyVch8, String ucfDiscrepancyVch9, String ucfDiscrepancyVch10,
			String ucfDiscrepancyVch11, String ucfDiscrepancyVch12, String ucfDiscrepancyVch13, String ucfDiscrepancyVch14,
			String ucfDiscrepancyVch15, Number ucfDiscrepancyNumber1, Number ucfDiscrepancyNumber2, Number ucfDiscrepancyNumber3,
			Number ucfDiscrepancyNumber4, Number ucfDiscrepancyNumber5, Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2,
			Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5,
			String ucfDiscrepancyItemFlag1, String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, String ucfDiscrepancyVch2551,
			String ucfDiscrepancyVch2552, String ucfDiscrepancyVch2553, String ucfDiscrepancyVch40001,
			String ucfDiscrepancyVch40002, String p77, String p78, String p79, String p80, String p81, String p82, String p83,
			String p84, String p85, String p86, String p87, String p88, String p89, String p90, String p91, String p92, String p93,
			String p94, String p95, String p96, String p97, String p98, String p99, String p100, String p101, String p102,
			String p103, String p104, String p105, String p106, String p107, String p108, String p109, String p110, String p111,
			String poRelease, String p113, String assignWorkflowHighestQueue) {
		String userName = ContextUtil.getUsername();
		validator.checkMandatoryField("Discrepancy Type", discrepancyType);
		validator.checkMandatoryField("Part No", partNumber, "MFI_54835");
		// "N/A" stands for no change, so the item lookup and PART_CHG never receive an empty
		// change.
		if (StringUtils.isEmpty(partChange)) {
			partChange = "N/A";
		}
		// A null affected quantity is allowed; a negative one is refused.
		if (affectedQuantity != null) {
			validator.checkIsValueLessThanZero("MFI_357CA03E84554DD7B2FBD57AF81329EE", affectedQuantity);
		}

		String inspectionOrderNumber = null;
		String itemId = null;
		// The inspection order's item takes precedence over the part lookup. Without an order,
		// itemId stays null until the part resolves.
		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			Map inspectionOrder = discrepancyDao.selectInspectionOrderInfo(inspectionOrderId);
			inspectionOrderNumber = (String) inspectionOrder.get("INSP_ORDER_NO");
			itemId = (String) inspectionOrder.get("ITEM_ID");
		}
		Map itemInformation = item.getItemDescriptionInformation(partNumber, partChange, program, rejectWorkLocation);
		// When no order supplied the item, the part must resolve to one. Otherwise MFI_20381 is
		// raised and nothing is written.
		if (StringUtils.isEmpty(itemId)) {
			if (itemInformation == null || itemInformation.isEmpty()) {
				message.raiseError("MFI_20381");
				return;
			}
			itemId = (String) itemInformation.get("ITEM_ID");
		}
		// An empty map lets the ITEM_TYPE, ITEM_SUBTYPE and STOCK_UOM reads below work when only
		// the order supplied the item.
		if (itemInformation == null) {
			itemInformation = new HashMap();
		}
		// Precedence is the caller's flag, then the part's work order flag, then "N". Example: an
		// empty serialFlag with WO_SERIAL_FLAG "Y" gives "Y".
		serialFlag = StringUtils.defaultIfEmpty(serialFlag, StringUtils.defaultIfEmpty((String) itemInformation.get("WO_SERIAL_FLAG"), "N"));
		lotFlag = StringUtils.defaultIfEmpty(lotFlag, StringUtils.defaultIfEmpty((String) itemInformation.get("WO_LOT_FLAG"), "N"));

		if (StringUtils.isEmpty(routeType)) {
			routeType = documentTypeDao.selectDefaultWorkFlow(DISCREPANCY, discrepancyType);
		}
		if (discrepancyDao.existsQueueWithoutBlock(discrepancyType, routeType)) {
			message.raiseError("MFI_52862");
		}
		Map documentType = documentTypeDao.selectDocTypeInfo(DISCREPANCY, discrepancyType, routeType);
		String taskType = documentType == null ? null : (String) documentType.get("TASK_TYPE");
		if (StringUtils.isEmpty(taskType)) {
			message.raiseError("MFI_57351", routeType, discrepancyType);
			return;
		}
		String instructionType = (String) documentType.get("INSTRUCTIONS_TYPE");
		String firstQueue = null;
		// Every check that can stop the insert comes before this point, so a missing task type or
		// queue writes nothing. Zero or several queues for the task type raise
		// IncorrectResultSizeDataAccessException, which becomes MFI_53.
		try {
			firstQueue = queueDao.selectQueueType(taskType, taskType);
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_53");
			return;
		}

		// A header is created only when no discrepancy id is given. Its title and purchase order
		// come from this first line.
		if (StringUtils.isEmpty(discrepancyId)) {
			discrepancyId = discrepancyDao.selectNextDiscrepancySequence();
			Map<String, Object> discrepancyValues = ucfValues(new String[] { ucfDiscrepancyVch1, ucfDiscrepancyVch2,
					ucfDiscrepancyVch3, ucfDiscrepancyVch4, ucfDiscrepancyVch5, ucfDiscrepancyVch6, ucfDiscrepancyVch7,
					ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10, ucfDiscrepancyVch11, ucfDiscrepancyVch12,
					ucfDiscrepancyVch13, ucfDiscrepancyVch14, ucfDiscrepancyVch15 }, new String[] { ucfDiscrepancyItemFlag1,
					ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5 },
					new Number[] { ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3, ucfDiscrepancyNumber4,
							ucfDiscrepancyNumber5 }, new Date[] { ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2,
							ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5 }, new String[] {
							ucfDiscrepancyVch2551, ucfDiscrepancyVch2552, ucfDiscrepancyVch2553, ucfDiscrepancyVch40001,
							ucfDiscrepancyVch40002 });
			discrepancyValues.put("DISC_TYPE", discrepancyType);
			discrepancyValues.put("DISC_TITLE", defectiveFeature);
			discrepancyValues.put("PO_NO", purchaseOrderNumber);
			discrepancyValues.put("PO_RELEASE", poRelease);
			discrepancyDao.insertNewDiscrepancy(discrepancyId, discrepancyValues);
		}
		// Read after the header insert, so the first line of a new discrepancy also gets its
		// number.
		Number lineNumber = discrepancyDao.selectDiscrepancyItemLineNumber(discrepancyId);

		Map<String, Object> values = new HashMap<String, Object>();
		values.put("DOC_TYPE", DISCREPANCY);
		values.put("DISC_TYPE", discrepancyType);
		values.put("ROUTE_TYPE", routeType);
		values.put("DISC_LINE_STATUS", firstQueue);
		values.put("DISC_LINE_TITLE", defectiveFeature);
		values.put("ITEM_ID", itemId);
		values.put("PART_NO", partNumber);
		values.put("PART_CHG", partChange);
		values.put("ITEM_TYPE", itemInformation.get("ITEM_TYPE"));
		values.put("ITEM_SUBTYPE", itemInformation.get("ITEM_SUBTYPE"));
		values.put("UOM", itemInformation.get("STOCK_UOM"));
		values.put("SERIAL_FLAG", serialFlag);
		values.put("LOT_FLAG", lotFlag);
		values.put("AFFECTED_QTY", affectedQuantity);
		values.put("NOTES", actualCondition);
		values.put("PROGRAM", program);
		values.put("REJECT_COMPONENT_FLAG", "N");
		values.put("INSP_ORDER_ID", inspectionOrderId);
		values.put("INSP_STEP_ID", inspectionStepId);
		values.put("INSP_ITEM_ID", inspectionItemId);
		values.put("INSP_ITEM_COUNT", inspectionItemCount);
		values.put("PO_LINE_ITEM", purchaseOrderLineItem);
		values.put("RESP_SUPPLIER_CODE", supplierCode);
		// An explicit responsible supplier code takes precedence over responsibleSupplier.
		values.put("RESP_LOCATION_ID", StringUtils.defaultIfEmpty(responsibleSupplierCode, responsibleSupplier));
		// The department is looked up only with a location, and the center only with both, because
		// each id is resolved from the names above it.
		if (StringUtils.isNotEmpty(rejectWorkLocation)) {
			values.put("REJECT_LOCATION_ID", discrepancyDao.selectWorkLocationId(rejectWorkLocation));
			if (StringUtils.isNotEmpty(rejectWorkDepartment)) {
				values.put("REJECT_DEPARTMENT_ID", discrepancyDao.selectWorkDepartmentId(rejectWorkLocation, rejectWorkDepartment));
				if (StringUtils.isNotEmpty(rejectWorkCenter)) {
					values.put("REJECT_CENTER_ID", discrepancyDao.selectWorkCenterId(rejectWorkLocation, rejectWorkDepartment,
							rejectWorkCenter));
				}
			}
		}
		discrepancyDao.insertNewDiscrepancyItem(discrepancyId, lineNumber, values);

		// The task, disposition task and block statuses refer to the line, so they must follow its
		// insert.
		String taskId = taskDao.selectNextTaskId();
		discrepancyDao.insertTask(taskId, taskType, firstQueue, null, "IN QUEUE", null, userName, null);
		dispositionDao.insertDispositionTask(discrepancyId, lineNumber, taskId, userName, "IN PROCESS");
		// The block names travel as one string of quoted, comma-separated names. Keep that quoting
		// when adding a name.
		discrepancyDao.insertDefaultBlockStatus(discrepancyId, lineNumber, lineNumber, DISCREPANCY, discrepancyType, routeType,
				"'X','Affected Components','Component Lot/Serials Without Disposition','Disposition Instructions',"
						+ "'Disposition Work Instruction','Final Disposition Action'");

		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			discrepancyDao.insertDiscrepancySecurityGroup(discrepancyId, lineNumber, inspectionOrderNumber);
			insertUnits(discrepancyId, lineNumber, inspectionOrderId, itemId, serialFlag, serialNumber, lotNumber, sampleNumber,
					affectedQuantity, userName);
			// An Audit instruction type holds the order at completion; any other type stops it.
			// The order's hold status is recomputed after the insert, so it reflects the new hold.
			String holdId = discrepancyItemDao.getNextSequence();
			discrepancyItemDao.insertInspectionOrderHold(holdId, inspectionOrderId, inspectionStepId, itemId, "DISCREPANCY", "OPEN",
					StringUtils.equalsIgnoreCase(instructionType, "Audit") ? "ORDER COMPLETION" : "ORDER STOP", userName, discrepancyId,
					lineNumber);
			inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
		}
		// The workflow moves only after every row of the line is in place.
		task.completeOrJumpDiscrepancyWokFlow(discrepancyId, lineNumber, "N", assignWorkflowHighestQueue);
		event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + lineNumber
				+ ",@InvokeToolmode=EDITMODES.EDIT))");
	}

	/**
	 * Raises an error when the affected quantity is more than the quantity of the inspection order
	 * still free for the item: its units in process less what open lines of the order already
	 * hold without naming units.
	 */
	@Override
	public void validateInspOrderUnidentifiedQty(Number affectedQuantity, String itemId, String inspectionOrderId, String p4) {
		// Without a quantity or an order there is nothing to check.
		if (affectedQuantity == null || StringUtils.isEmpty(inspectionOrderId)) {
			return;
		}
		int inProcess = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);
		Number taken = discrepancyDao.selectUnidentifiedDiscrepancyQuantity(inspectionOrderId, itemId);
		// Free quantity is the units in process less what open lines already hold. Example: 10 in
		// process and 4 taken leave 6, so an affected quantity of 7 raises the error with "7" and
		// "6". intValue drops fractions, so 6.5 is checked as 6. Math.max shows a negative free
		// quantity as 0.
		int unidentified = inProcess - (taken == null ? 0 : taken.intValue());
		if (affectedQuantity.intValue() > unidentified) {
			message.raiseError("MFI_464A42BC637A492F8A4B34C15EC937F7", affectedQuantity.toString(), String.valueOf(Math.max(0,
					unidentified)));
		}
	}

	/**
	 * Puts the units of a new line of an inspection order on it: the units of the serial numbers
	 * given (separated by ";") of a serial tracked part, else the unit of the sample number, else
	 * the affected quantity as one unidentified row of the lot.
	 */
	protected void insertUnits(String discrepancyId, Number lineNumber, String inspectionOrderId, String itemId, String serialFlag,
			String serialNumbers, String lotNumber, String sampleNumber, Number affectedQuantity, String userName) {
		String lot = StringUtils.defaultIfEmpty(lotNumber, "N/A");
		// Serials are used only for a serial-tracked part with a real list; "N/A" counts as no
		// serials. Each serial is one unit, and the unit is null when the order does not have it.
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y") && StringUtils.isNotEmpty(serialNumbers)
				&& !StringUtils.equalsIgnoreCase(serialNumbers, "N/A")) {
			String[] serials = parse.parse(serialNumbers, ";", true);
			for (int i = 0; i < serials.length; i++) {
				Map unit = discrepancyDao.selectInspectionOrderUnit(inspectionOrderId, itemId, serials[i], lot);
				insertUnit(discrepancyId, lineNumber, itemId, serials[i], lot, unit, NumberUtils.INTEGER_ONE, userName);
			}
		} else if (StringUtils.isNotEmpty(sampleNumber)) {
			Map unit = discrepancyDao.selectInspectionOrderUnit(inspectionOrderId, itemId, sampleNumber, lot);
			// The sample row records serial "N/A". The order unit found for the sample number
			// supplies its ids and sample.
			insertUnit(discrepancyId, lineNumber, itemId, "N/A", lot, unit, NumberUtils.INTEGER_ONE, userName);
		} else if (affectedQuantity != null && affectedQuantity.doubleValue() > 0) {
			validateInspOrderUnidentifiedQty(affectedQuantity, itemId, inspectionOrderId, null);
			insertUnit(discrepancyId, lineNumber, itemId, "N/A", lot, null, affectedQuantity, userName);
		}
	}

	/**
	 * Puts one unit (or an unidentified quantity, unit N/A, when no unit is given) on a line, with the serial
	 * and lot ids of the unit, of the part as worked, or new ones.
	 */
	private void insertUnit(String discrepancyId, Number lineNumber, String itemId, String serialNumber, String lotNumber, Map unit,
			Number quantity, String userName) {
		// Unit id "N/A" marks an unidentified quantity rather than an order unit.
		String unitId = "N/A";
		String serialId = null;
		String lotId = null;
		Number sample = null;
		if (unit != null) {
			unitId = (String) unit.get("UNIT_ID");
			serialId = (String) unit.get("SERIAL_ID");
			lotId = (String) unit.get("LOT_ID");
			Object sampleNo = unit.get("SAMPLE_NO");
			// SAMPLE_NO may arrive as a Number or a String. A blank string becomes null; a
			// non-numeric one throws NumberFormatException.
			sample = sampleNo instanceof Number ? (Number) sampleNo : NumberUtils.createNumber(StringUtils.trimToNull((String) sampleNo));
		}
		// Ids the order unit lacks come from the item's serial and lot. When no row or several
		// rows match, each missing id takes its own next value of the serial sequence.
		if (StringUtils.isEmpty(serialId) || StringUtils.isEmpty(lotId)) {
			try {
				Map ids = discrepancyDao.selectSerialLotId(itemId, serialNumber, lotNumber);
				serialId = StringUtils.defaultIfEmpty(serialId, (String) ids.get("SERIAL_ID"));
				lotId = StringUtils.defaultIfEmpty(lotId, (String) ids.get("LOT_ID"));
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
				serialId = StringUtils.defaultIfEmpty(serialId, serialDao.selectNextSerialSequence());
				lotId = StringUtils.defaultIfEmpty(lotId, serialDao.selectNextSerialSequence());
			}
		}
		// Arguments are positional. The nulls fill the extension columns this code does not set,
		// and sample and quantity come last.
		discrepancyItemDao.insertDiscrepancyItemSerialExtension(discrepancyId, lineNumber, serialNumber, lotNumber, userName, unitId,
				serialId, lotId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, sample,
				quantity);
	}

	/**
	 * The user fields of a discrepancy (UCF_DISC_): text 1-15, flags 1-5, numbers 1-5, dates 1-5
	 * and the long texts 255_1-3 and 4000_1-2.
	 */
	private static Map<String, Object> ucfValues(String[] texts, String[] flags, Number[] numbers, Date[] dates, String[] longTexts) {
		// The texts array may be any length. Flags, numbers and dates need at least 5 entries and
		// long texts exactly 5, or this throws ArrayIndexOutOfBoundsException. Example: texts[0]
		// goes to UCF_DISC_VCH1 and longTexts[3] to UCF_DISC_VCH4000_1.
		Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < texts.length; i++) {
			values.put("UCF_DISC_VCH" + (i + 1), texts[i]);
		}
		for (int i = 0; i < 5; i++) {
			values.put("UCF_DISC_FLAG" + (i + 1), flags[i]);
			values.put("UCF_DISC_NUM" + (i + 1), numbers[i]);
			values.put("UCF_DISC_DATE" + (i + 1), dates[i]);
		}
		String[] longColumns = { "VCH255_1", "VCH255_2", "VCH255_3", "VCH4000_1", "VCH4000_2" };
		for (int i = 0; i < longColumns.length; i++) {
			values.put("UCF_DISC_" + longColumns[i], longTexts[i]);
		}
		return values;
	}
}
