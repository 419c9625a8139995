package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Discrepancies raised from work orders, manufacturing inspection orders and the discrepancy
 * screens: a new discrepancy (SFQA_DISC_DESC) with its first line (SFQA_DISC_ITEM), or a further
 * line on a discrepancy, each line starting in the first queue of the workflow of its
 * discrepancy type and route with its disposition task and the default statuses of its blocks;
 * also the stop types of discrepancy liens, the check of final line statuses and the affected
 * quantity of a line.
 * <p>
 * A line's discrepancy type and route come from the caller, else from the order type of its
 * order, else from the global parameters WO_DEFAULT_DISCREPANCY_TYPE and
 * WO_DEFAULT_DISCREPANCY_WORKFLOW (the route also from the default workflow of the type). Reject
 * and responsible locations, departments and centers arrive by name and are stored by id. The
 * parameters named pN in the interface are not passed by any caller and are not used.
 * </p>
 */
public class WorkOrderDiscrepancyImpl implements IWorkOrderDiscrepancy {

	protected final Log logger = LogFactory.getLog(WorkOrderDiscrepancyImpl.class);

	/** The document type of discrepancies. */
	private static final String DISCREPANCY = "Discrepancy";

	/** The statuses after which a line can no longer change (a reopen brings it back). */
	private static final String[] FINAL_LINE_STATUSES = { "CANCEL", "CLOSE", "CLOSED" };

	/** The statuses of an order that takes no new discrepancies. */
	private static final String[] CLOSED_ORDER_STATUSES = { "CLOSE", "CANCEL", "DISPOSITION" };

	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	@Reference
	private IDispositionDao dispositionDao = null;

	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;

	@Reference
	private IOperationDao operationDao = null;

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
	private IGlobalConfigurationDao globalConfigurationDao = null;

	@Reference
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;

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

	// ------------------------------------------------------------------ creating discrepancies

	/**
	 * Creates a discrepancy and its line for a part of an order operation or, when an inspection
	 * order is given, of a manufacturing inspection order (whose work order is the line's order).
	 * The units go on the line (the serial numbers given, else the affected quantity), the new
	 * discrepancy id and line number are left in the user context (DISC_ID, DISC_LINE_NO) and the
	 * line is opened in the discrepancy editor.
	 */
	@Override
	public void createDiscrepancy(String partNumber, String partChange, String orderNumber, String operationNumber,
			String rejectWorkLocation, String rejectWorkDepartment, String rejectWorkCenter, Number affectedQuantity, String notes,
			String p10, String p11, String p12, String p13, String p14, String p15, String discrepancyLineTitle, String workFlow,
			String serialNumber, String ucfDiscItemVch1, String ucfDiscItemVch2, String ucfDiscItemVch3, String ucfDiscItemVch4,
			String ucfDiscItemVch5, String ucfDiscItemVch6, String ucfDiscItemVch7, String ucfDiscItemVch8, String ucfDiscItemVch9,
			String ucfDiscItemVch10, String ucfDiscItemVch11, String ucfDiscItemVch12, String ucfDiscItemVch13,
			String ucfDiscItemVch14, String ucfDiscItemVch15, String ucfDiscItemFlag1, String ucfDiscItemFlag2,
			String ucfDiscItemFlag3, String ucfDiscItemFlag4, String ucfDiscItemFlag5, Number ucfDiscItemNum1,
			Number ucfDiscItemNum2, Number ucfDiscItemNum3, Number ucfDiscItemNum4, Number ucfDiscItemNum5, Date ucfDiscItemDate1,
			Date ucfDiscItemDate2, Date ucfDiscItemDate3, Date ucfDiscItemDate4, Date ucfDiscItemDate5, String ucfDiscVch1,
			String ucfDiscVch2, String ucfDiscVch3, String ucfDiscVch4, String ucfDiscVch5, String ucfDiscVch6, String ucfDiscVch7,
			String ucfDiscVch8, String ucfDiscVch9, String ucfDiscVch10, String ucfDiscVch11, String ucfDiscVch12,
			String ucfDiscVch13, String ucfDiscVch14, String ucfDiscVch15, Number ucfDiscNum1, Number ucfDiscNum2,
			Number ucfDiscNum3, Number ucfDiscNum4, Number ucfDiscNum5, String ucfDiscFlag1, String ucfDiscFlag2,
			String ucfDiscFlag3, String ucfDiscFlag4, String ucfDiscFlag5, Date ucfDiscDate1, Date ucfDiscDate2, Date ucfDiscDate3,
			Date ucfDiscDate4, Date ucfDiscDate5, String p79, String actualCondition, String p81, String serialFlag,
			String inspectionType, String itemId, String p85, String p86, String p87, String supplierCode, String p89,
			String lotFlag, String p91, String p92, String p93, String p94, String p95, String p96, String p97, String p98,
			String inspectionOrderId, String p100, String p101, String p102, String p103, String p104, String p105,
			String ucfDiscVch2551, String ucfDiscVch2552, String ucfDiscVch2553, String ucfDiscVch40001, String ucfDiscVch40002,
			String ucfDiscItemVch2551, String ucfDiscItemVch2552, String ucfDiscItemVch2553, String ucfDiscItemVch40001,
			String ucfDiscItemVch40002, String p116, String discrepancyType, String calledFrom, String p119, String p120,
			String inspectionItemId, String inspectionItemNumber, String sampleNumber, String inspectionStepId,
			Number inspectionItemCount, String p126) {
		NewLine line = new NewLine();
		line.partNumber = partNumber;
		line.partChange = partChange;
		line.itemId = itemId;
		line.serialFlag = serialFlag;
		line.lotFlag = lotFlag;
		line.discrepancyType = discrepancyType;
		line.routeType = workFlow;
		line.title = discrepancyLineTitle;
		// A non-empty actual condition replaces the notes.
		line.notes = StringUtils.defaultIfEmpty(actualCondition, notes);
		line.affectedQuantity = affectedQuantity;
		line.operationNumber = operationNumber;
		line.rejectWorkLocation = rejectWorkLocation;
		line.rejectWorkDepartment = rejectWorkDepartment;
		line.rejectWorkCenter = rejectWorkCenter;
		line.responsibleSupplierId = supplierCode;
		line.calledFrom = calledFrom;
		line.inspectionOrderId = inspectionOrderId;
		line.inspectionStepId = inspectionStepId;
		line.inspectionItemId = inspectionItemId;
		line.inspectionItemCount = inspectionItemCount;
		line.inspectionItemNumber = inspectionItemNumber;
		// Item fields go to the line row; discrepancy fields go only to the header of the new
		// discrepancy.
		line.lineValues.putAll(ucfValues("UCF_DISC_ITEM_", new String[] { ucfDiscItemVch1, ucfDiscItemVch2, ucfDiscItemVch3,
				ucfDiscItemVch4, ucfDiscItemVch5, ucfDiscItemVch6, ucfDiscItemVch7, ucfDiscItemVch8, ucfDiscItemVch9, ucfDiscItemVch10,
				ucfDiscItemVch11, ucfDiscItemVch12, ucfDiscItemVch13, ucfDiscItemVch14, ucfDiscItemVch15 }, new String[] {
				ucfDiscItemFlag1, ucfDiscItemFlag2, ucfDiscItemFlag3, ucfDiscItemFlag4, ucfDiscItemFlag5 }, new Number[] {
				ucfDiscItemNum1, ucfDiscItemNum2, ucfDiscItemNum3, ucfDiscItemNum4, ucfDiscItemNum5 }, new Date[] { ucfDiscItemDate1,
				ucfDiscItemDate2, ucfDiscItemDate3, ucfDiscItemDate4, ucfDiscItemDate5 }, new String[] { ucfDiscItemVch2551,
				ucfDiscItemVch2552, ucfDiscItemVch2553, ucfDiscItemVch40001, ucfDiscItemVch40002 }));
		line.discrepancyValues.putAll(ucfValues("UCF_DISC_", new String[] { ucfDiscVch1, ucfDiscVch2, ucfDiscVch3, ucfDiscVch4,
				ucfDiscVch5, ucfDiscVch6, ucfDiscVch7, ucfDiscVch8, ucfDiscVch9, ucfDiscVch10, ucfDiscVch11, ucfDiscVch12, ucfDiscVch13,
				ucfDiscVch14, ucfDiscVch15 }, new String[] { ucfDiscFlag1, ucfDiscFlag2, ucfDiscFlag3, ucfDiscFlag4, ucfDiscFlag5 },
				new Number[] { ucfDiscNum1, ucfDiscNum2, ucfDiscNum3, ucfDiscNum4, ucfDiscNum5 }, new Date[] { ucfDiscDate1,
						ucfDiscDate2, ucfDiscDate3, ucfDiscDate4, ucfDiscDate5 }, new String[] { ucfDiscVch2551, ucfDiscVch2552,
						ucfDiscVch2553, ucfDiscVch40001, ucfDiscVch40002 }));
		createOrderDiscrepancy(line, orderNumber, serialNumber, sampleNumber);
	}

	/**
	 * Creates a discrepancy and its line for a part of an order operation from the web client
	 * (part, order number, operation number, affected quantity, notes, line title, serial
	 * numbers separated by ";"); as createDiscrepancy, with the order id of the map
	 * (ORDER_ID) when the order number is not given.
	 */
	@Override
	public void insertItemWeb(String partNumber, String partChange, String orderNumber, String operationNumber, String p5, String p6,
			String p7, Number affectedQuantity, String notes, String p10, String p11, String p12, String p13, String p14,
			String p15, String discrepancyLineTitle, String p17, String serialNumberList, String p19, String p20, String p21,
			String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31,
			String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41,
			String p42, String p43, String p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51,
			String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61,
			String p62, String p63, String p64, String p65, String p66, String p67, String p68, String p69, String p70, String p71,
			String p72, String p73, String p74, String p75, String p76, String p77, String p78, String p79, String p80, String p81,
			String p82, String p83, String p84, String p85, String p86, String p87, String p88, String p89, String p90, String p91,
			String p92, String p93, String p94, String p95, String p96, String p97, String p98, String p99, String p100,
			String p101, String p102, String p103, String p104, String p105, String p106, String p107, String p108, String p109,
			String p110, String p111, String p112, String p113, String p114, String p115, Map createDiscrepancyMap) {
		NewLine line = new NewLine();
		line.partNumber = partNumber;
		line.partChange = partChange;
		line.title = discrepancyLineTitle;
		line.notes = notes;
		line.affectedQuantity = affectedQuantity;
		line.operationNumber = operationNumber;
		// The map's ORDER_NO is used only when no order number is given.
		if (StringUtils.isEmpty(orderNumber) && createDiscrepancyMap != null) {
			orderNumber = (String) createDiscrepancyMap.get("ORDER_NO");
		}
		createOrderDiscrepancy(line, orderNumber, serialNumberList, null);
	}

	/**
	 * Creates a discrepancy with one line for a part (a component removed from a unit, a
	 * discrepancy started from the discrepancy screens); the new discrepancy id is returned in
	 * discrepancyId[0]. The caller adds the units of the line.
	 */
	@Override
	public void insertItem(String discrepancyType, String p2, String p3, String p4, String p5, String p6, String p7, String p8,
			String partNumber, String partChange, String referenceDesignator, String p12, String p13, String p14,
			String operationNumber, String serialFlag, String lotFlag, String p18, String p19, String p20, String p21,
			String rejectComponentFlag, Number affectedQuantity, String p24, String p25, String notes, String p27, String p28,
			String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37,
			String[] discrepancyId, String calledFrom, String serialNumberList, String lotNumber, String userName, String p43,
			String p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53,
			String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63,
			String p64, String p65, String p66, String p67, String p68, String p69, String p70, String p71, String p72, String p73,
			String p74, String ucfDiscrepancyItemVch13, String ucfDiscrepancyItemVch14, String p77, String p78, String p79,
			String p80, String p81, String p82, String p83, String p84, String p85, String p86, String p87, String p88,
			String workFlow, String p90, String p91, String p92, String p93, String p94, String p95, String p96, String p97,
			String p98, String p99, String p100, String itemType, String itemSubtype, String p103, String p104, String p105,
			String p106, String p107, String p108, String uom, Map<String, Object> lienOfComponentMap) {
		NewLine line = new NewLine();
		line.discrepancyType = discrepancyType;
		line.routeType = workFlow;
		line.partNumber = partNumber;
		line.partChange = partChange;
		line.referenceDesignator = referenceDesignator;
		line.operationNumber = operationNumber;
		line.serialFlag = serialFlag;
		line.lotFlag = lotFlag;
		line.rejectComponentFlag = rejectComponentFlag;
		line.affectedQuantity = affectedQuantity;
		line.notes = notes;
		line.calledFrom = calledFrom;
		line.itemType = itemType;
		line.itemSubtype = itemSubtype;
		line.uom = uom;
		line.lineValues.put("UCF_DISC_ITEM_VCH13", ucfDiscrepancyItemVch13);
		line.lineValues.put("UCF_DISC_ITEM_VCH14", ucfDiscrepancyItemVch14);
		// Without a map, the line takes the global lien stop orders in createLine.
		if (lienOfComponentMap != null) {
			line.lineValues.put("LIEN_DISC_STOP_ORDERS", lienOfComponentMap.get("LIEN_DISC_STOP_ORDERS"));
			line.lineValues.put("LIEN_DISC_INH_STOP_ORDERS", lienOfComponentMap.get("LIEN_DISC_INH_STOP_ORDERS"));
		}
		String newDiscrepancyId = createLine(null, line);
		// Unless a non-empty array is passed, the new id is not handed back.
		if (discrepancyId != null && discrepancyId.length > 0) {
			discrepancyId[0] = newDiscrepancyId;
		}
	}

	/**
	 * As the form above for a discrepancy started from the discrepancy screens, with the user
	 * fields of the discrepancy, the program, reject location and responsible supplier of the
	 * line and the choice to advance the workflow to the highest queue the user may work; the new
	 * line is opened in the discrepancy editor.
	 */
	@Override
	public void insertItem(String discrepancyType, String p2, String p3, String ucfDiscrepancyVch1, String ucfDiscrepancyVch2,
			String ucfDiscrepancyVch3, String ucfDiscrepancyItemFlag1, String p8, String partNumber, String partChange, String p11,
			String p12, String p13, String p14, String p15, String serialFlag, String lotFlag, String program,
			String rejectWorkLocation, String p20, String p21, String rejectComponentFlag, String p23, String p24, String p25,
			String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35,
			String p36, String p37, String[] discrepancyId, String calledFrom, String p40, String p41, String p42,
			String ucfDiscrepancyVch4, String ucfDiscrepancyVch5, String ucfDiscrepancyVch6, String ucfDiscrepancyVch7,
			String ucfDiscrepancyVch8, String ucfDiscrepancyVch9, String ucfDiscrepancyVch10, String ucfDiscrepancyVch11,
			String ucfDiscrepancyVch12, String ucfDiscrepancyVch13, String ucfDiscrepancyVch14, String ucfDiscrepancyVch15,
			Number ucfDiscrepancyNumber1, Number ucfDiscrepancyNumber2, Number ucfDiscrepancyNumber3, Number ucfDiscrepancyNumber4,
			Number ucfDiscrepancyNumber5, String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, Date ucfDiscrepancyItemDate1,
			Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5,
			String p69, String p70, String p71, String p72, String p73, String p74, String p75, String p76, String p77, String p78,
			String p79, String p80, String p81, String p82, String p83, String p84, String p85, String p86, String p87, String p88,
			String workFlow, String ucfDiscrepancyVch2551, String ucfDiscrepancyVch2552, String ucfDiscrepancyVch2553,
			String ucfDiscrepancyVch40001, String ucfDiscrepancyVch40002, String p95, String p96, String p97, String p98,
			String p99, String p100, String itemType, String itemSubtype, String p103, String p104, String p105, String p106,
			String p107, String responsibleSupplierCode, String p109, String uom, String p111, String p112, String p113,
			String p114, String p115, String p116, String assignWorkflowHighestQueue, String p118) {
		NewLine line = new NewLine();
		line.discrepancyType = discrepancyType;
		line.routeType = workFlow;
		line.partNumber = partNumber;
		line.partChange = partChange;
		line.serialFlag = serialFlag;
		line.lotFlag = lotFlag;
		line.program = program;
		line.rejectWorkLocation = rejectWorkLocation;
		line.rejectComponentFlag = rejectComponentFlag;
		line.calledFrom = calledFrom;
		line.itemType = itemType;
		line.itemSubtype = itemSubtype;
		line.uom = uom;
		line.responsibleSupplierId = responsibleSupplierCode;
		line.assignWorkflowHighestQueue = assignWorkflowHighestQueue;
		// The callers' fields named for the line (flags and dates) are those of the discrepancy.
		line.discrepancyValues.putAll(ucfValues("UCF_DISC_", new String[] { ucfDiscrepancyVch1, ucfDiscrepancyVch2,
				ucfDiscrepancyVch3, ucfDiscrepancyVch4, ucfDiscrepancyVch5, ucfDiscrepancyVch6, ucfDiscrepancyVch7,
				ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10, ucfDiscrepancyVch11, ucfDiscrepancyVch12,
				ucfDiscrepancyVch13, ucfDiscrepancyVch14, ucfDiscrepancyVch15 }, new String[] { ucfDiscrepancyItemFlag1,
				ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5 }, new Number[] {
				ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3, ucfDiscrepancyNumber4, ucfDiscrepancyNumber5 },
				new Date[] { ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2, ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4,
						ucfDiscrepancyItemDate5 }, new String[] { ucfDiscrepancyVch2551, ucfDiscrepancyVch2552,
						ucfDiscrepancyVch2553, ucfDiscrepancyVch40001, ucfDiscrepancyVch40002 }));
		String newDiscrepancyId = createLine(null, line);
		if (discrepancyId != null && discrepancyId.length > 0) {
			discrepancyId[0] = newDiscrepancyId;
		}
		event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + newDiscrepancyId + ",DISC_LINE_NO=" + line.lineNumber
				+ ",@InvokeToolmode=EDITMODES.EDIT))");
	}

	/**
	 * Adds a line for a part to a discrepancy (a new discrepancy when none is given): the type of
	 * the discrepancy, the route, program, reject location, item type and the tracking flags
	 * given.
	 */
	@Override
	public void insertDiscrepancyItem(String discrepancyId, String p2, String partNumber, String partChange, String p5, String p6,
			String p7, String p8, String p9, String serialFlag, String lotFlag, String program, String rejectWorkLocation,
			String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23,
			String p24, String p25, String p26, String p27, String p28, String p29, String p30, String calledFrom, String p32,
			String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42,
			String p43, String p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52,
			String p53, String p54, String routeType, String p56, String p57, String p58, String p59, String p60, String p61,
			String itemType, String itemSubtype, String p64, String p65, String p66, String p67, String p68, String p69, String p70,
			String p71, String assignWorkflowHighestQueue, String p73) {
		NewLine line = new NewLine();
		line.partNumber = partNumber;
		line.partChange = partChange;
		line.serialFlag = serialFlag;
		line.lotFlag = lotFlag;
		line.program = program;
		line.rejectWorkLocation = rejectWorkLocation;
		line.calledFrom = calledFrom;
		line.routeType = routeType;
		line.itemType = itemType;
		line.itemSubtype = itemSubtype;
		line.assignWorkflowHighestQueue = assignWorkflowHighestQueue;
		// A line added to an existing discrepancy takes that discrepancy's type. With no id, a new
		// discrepancy is created and its type resolved as for any new line.
		if (StringUtils.isNotEmpty(discrepancyId)) {
			Map discrepancy = discrepancyDao.selectDiscrepancyDescription(discrepancyId);
			line.discrepancyType = (String) discrepancy.get("DISC_TYPE");
		}
		createLine(discrepancyId, line);
		event.refreshTool();
	}

	// ------------------------------------------------------------------ other members

	/**
	 * The stop types of the liens of discrepancies (LIEN_DISC_STOP_ORDERS) and of the liens they
	 * pass on (LIEN_DISC_INHERITED_STOP_ORDERS), from the FOUNDATION configuration.
	 */
	@Override
	public Map<String, String> getLienDiscStopAndLienInhDiscStopValues() {
		Map<String, String> values = new HashMap<String, String>();
		// The values are read from the FOUNDATION parameters on every call, and createLine calls
		// this once per new line.
		values.put("LIEN_DISC_STOP_ORDERS", globalConfigurationDao.selectParameterValue("FOUNDATION", "LIEN_DISC_STOP_ORDERS"));
		values.put("LIEN_DISC_INHERITED_STOP_ORDERS",
				globalConfigurationDao.selectParameterValue("FOUNDATION", "LIEN_DISC_INHERITED_STOP_ORDERS"));
		return values;
	}

	/**
	 * Raises an error when the line is cancelled or closed (line status, discrepancy); the error
	 * speaks of findings for USER discrepancies.
	 */
	@Override
	public void raiseErrorIfDiscIsInFinalStatus(String discrepancyLineStatus, String discrepancyId) {
		// The match is exact and case-sensitive, so "Closed" does not count. The instruction type
		// is read only for a final status and compared ignoring case.
		for (int i = 0; i < FINAL_LINE_STATUSES.length; i++) {
			if (StringUtils.equals(FINAL_LINE_STATUSES[i], discrepancyLineStatus)) {
				String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
				if (StringUtils.equalsIgnoreCase(instructionType, "USER")) {
					message.raiseError("MFI_7A8C0A11A87748C8985DC9E2ED79B1C1", discrepancyLineStatus);
				} else {
					message.raiseError("MFI_56687", discrepancyLineStatus);
				}
			}
		}
	}

	/**
	 * Sets the affected quantity of a line to the quantity of its units.
	 */
	@Override
	public void setQuantity(String discrepancyId, Number discrepancyLineNumber) {
		discrepancyDao.updateDiscrepancyItemAffectedQuantityFromUnits(discrepancyId, discrepancyLineNumber);
	}

	// ------------------------------------------------------------------ creation

	/**
	 * Creates the discrepancy of an order operation (work order by number, or the work order of
	 * the inspection order of the line), then its units, and opens it.
	 */
	protected void createOrderDiscrepancy(NewLine line, String orderNumber, String serialNumbers, String sampleNumber) {
		String orderId = null;
		Number orderQuantity = null;
		// An inspection order wins over any order number, and its work order becomes the line's
		// order. orderQuantity stays null, so the closed-status and quantity checks below are not
		// made for it.
		if (StringUtils.isNotEmpty(line.inspectionOrderId)) {
			Map inspectionOrder = discrepancyDao.selectInspectionOrderInfo(line.inspectionOrderId);
			orderId = (String) inspectionOrder.get("ASSOCIATED_ORDER_ID");
			line.inspectionOrderNumber = (String) inspectionOrder.get("INSP_ORDER_NO");
			if (StringUtils.isEmpty(line.itemId)) {
				line.itemId = (String) inspectionOrder.get("ITEM_ID");
			}
		} else if (StringUtils.isNotEmpty(orderNumber)) {
			Map order = null;
			try {
				// An unknown order number raises MFI_1093, and this method returns without
				// creating anything.
				order = operationDao.selectOrderInformation(orderNumber);
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_1093", orderNumber);
				return;
			}
			orderId = (String) order.get("ORDER_ID");
			orderQuantity = (Number) order.get("ORDER_QTY");
			String orderStatus = (String) order.get("ORDER_STATUS");
			// The order status must match exactly, case included.
			for (int i = 0; i < CLOSED_ORDER_STATUSES.length; i++) {
				if (StringUtils.equals(CLOSED_ORDER_STATUSES[i], orderStatus)) {
					message.raiseError("MFI_60013", orderStatus);
				}
			}
		}
		// The quantities are compared as doubles, so 5 against an order quantity of 4 raises the
		// error while 4 against 4 passes. The check is skipped when either value is null.
		if (line.affectedQuantity != null && orderQuantity != null
				&& line.affectedQuantity.doubleValue() > orderQuantity.doubleValue()) {
			message.raiseError("MFI_D30D0A8B225541109D253D23382D1E6B", line.affectedQuantity.toString(), orderQuantity.toString());
		}
		line.orderId = orderId;
		// Without both an order and an operation number the line has no operation key, and its
		// STEP_KEY stays null as well.
		if (StringUtils.isNotEmpty(orderId) && StringUtils.isNotEmpty(line.operationNumber)) {
			try {
				Map operation = operationDao.selectOperationInformation(orderId, line.operationNumber);
				line.operationKey = (Number) operation.get("OPER_KEY");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_3745ED2B77C648908F559DF35C43B65C", line.operationNumber);
			}
		}

		// createLine must run before insertUnits. It sets line.lineNumber and settles the serial
		// and lot flags from the item, defaulting them to "N". Those flags decide whether units go
		// in by serial, by lot or as a bare quantity.
		String discrepancyId = createLine(null, line);
		Number lineNumber = line.lineNumber;
		insertUnits(discrepancyId, lineNumber, line, serialNumbers, sampleNumber);

		// The new discrepancy id and line number stay in the user context after this call returns.
		ContextUtil.getUser().getContext().set("DISC_ID", discrepancyId);
		ContextUtil.getUser().getContext().set("DISC_LINE_NO", lineNumber);
		event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + lineNumber
				+ ",@InvokeToolmode=EDITMODES.EDIT))");
	}

	/**
	 * Puts the units of a new line on it: each of the serial numbers given (separated by ";") for
	 * a serial tracked part, else the affected quantity as one row (sample, the order's lot for a
	 * lot tracked part, or none).
	 */
	protected void insertUnits(String discrepancyId, Number lineNumber, NewLine line, String serialNumbers, String sampleNumber) {
		String userName = ContextUtil.getUsername();
		// Serials are used only for a serial-tracked line ("Y", any case) whose list is neither
		// empty nor "N/A". Otherwise the affected quantity goes in as one row, and with no
		// affected quantity no unit is added.
		boolean serials = StringUtils.equalsIgnoreCase(line.serialFlag, "Y") && StringUtils.isNotEmpty(serialNumbers)
				&& !StringUtils.equalsIgnoreCase(serialNumbers, "N/A");
		if (serials) {
			String[] serialNumberList = parse.parse(serialNumbers, ";", true);
			for (int i = 0; i < serialNumberList.length; i++) {
				// Each element the parse returns becomes one unit of quantity 1.
				insertUnit(discrepancyId, lineNumber, null, serialNumberList[i], Integer.valueOf(1), line, userName, null);
			}
		} else if (line.affectedQuantity != null) {
			// The order's lot is read only for a lot-tracked line with an order; otherwise the row
			// has no lot.
			String lotNumber = StringUtils.equalsIgnoreCase(line.lotFlag, "Y") && StringUtils.isNotEmpty(line.orderId)
					? (String) discrepancyDao.selectLotDescription(line.orderId).get("LOT_NO") : null;
			insertUnit(discrepancyId, lineNumber, lotNumber, null, line.affectedQuantity, line, userName, sampleNumber);
		}
	}

	/** Puts one unit (or quantity) on a line through the unit rules of the discrepancy lines. */
	private void insertUnit(String discrepancyId, Number lineNumber, String lotNumber, String serialNumber, Number quantity,
			NewLine line, String userName, String sampleNumber) {
		// The arguments are positional. The run of nulls fills parameters this path does not set,
		// and the sample number and unit of measure come last.
		circularDependencyLeaf6.insertDiscrepancyItemSerialPre(discrepancyId, lineNumber, lotNumber, serialNumber, quantity,
				line.operationNumber, line.calledFrom, userName, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, sampleNumber, line.uom);
	}

	/**
	 * Creates a line (and its discrepancy when none is given) in the first queue of its workflow,
	 * with its disposition task and block statuses; returns the discrepancy id and leaves the line
	 * number in the line.
	 */
	protected String createLine(String discrepancyId, NewLine line) {
		String userName = ContextUtil.getUsername();
		validator.checkMandatoryField("Part No", line.partNumber, "MFI_54835");
		// "N/A" is set before the item lookup, so the lookup and the stored PART_CHG use the same
		// value.
		if (StringUtils.isEmpty(line.partChange)) {
			line.partChange = "N/A";
		}
		// Negative quantities are rejected; a null quantity passes and is stored as null.
		if (line.affectedQuantity != null) {
			validator.checkIsValueLessThanZero("MFI_357CA03E84554DD7B2FBD57AF81329EE", line.affectedQuantity);
		}
		Map itemInformation = item.getItemDescriptionInformation(line.partNumber, line.partChange, line.program,
				line.rejectWorkLocation);
		// An unknown part and change (for the program and reject location given) raises MFI_20381
		// before anything is written.
		if (itemInformation == null || itemInformation.isEmpty()) {
			message.raiseError("MFI_20381");
			return null;
		}
		// An item id from the caller or from the inspection order wins over the item found by part
		// number.
		if (StringUtils.isEmpty(line.itemId)) {
			line.itemId = (String) itemInformation.get("ITEM_ID");
		}
		// Caller values win and the item's values fill the gaps. A tracking flag empty in both
		// defaults to "N".
		line.itemType = StringUtils.defaultIfEmpty(line.itemType, (String) itemInformation.get("ITEM_TYPE"));
		line.itemSubtype = StringUtils.defaultIfEmpty(line.itemSubtype, (String) itemInformation.get("ITEM_SUBTYPE"));
		line.uom = StringUtils.defaultIfEmpty(line.uom, (String) itemInformation.get("STOCK_UOM"));
		line.serialFlag = StringUtils.defaultIfEmpty(line.serialFlag, StringUtils.defaultIfEmpty(
				(String) itemInformation.get("WO_SERIAL_FLAG"), "N"));
		line.lotFlag = StringUtils.defaultIfEmpty(line.lotFlag, StringUtils.defaultIfEmpty((String) itemInformation.get("WO_LOT_FLAG"),
				"N"));

		// This must precede the document type lookup, which is keyed by type and route.
		resolveDiscrepancyTypeAndRoute(line);
		Map documentType = documentTypeDao.selectDocTypeInfo(DISCREPANCY, line.discrepancyType, line.routeType);
		String taskType = documentType == null ? null : (String) documentType.get("TASK_TYPE");
		// A type and route with no task type raise MFI_57351 before any row is written.
		if (StringUtils.isEmpty(taskType)) {
			message.raiseError("MFI_57351", line.routeType, line.discrepancyType);
			return null;
		}
		String instructionType = (String) documentType.get("INSTRUCTIONS_TYPE");
		String firstQueue = null;
		// None or several matching queues raise MFI_53. The queue found is both the line's
		// starting status and the task's queue.
		try {
			firstQueue = queueDao.selectQueueType(taskType, taskType);
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_53");
			return null;
		}

		// Only a new discrepancy gets the header fields; for an existing one,
		// line.discrepancyValues is not used. The copy leaves the line's own map unchanged.
		if (StringUtils.isEmpty(discrepancyId)) {
			discrepancyId = discrepancyDao.selectNextDiscrepancySequence();
			Map<String, Object> discrepancyValues = new HashMap<String, Object>(line.discrepancyValues);
			discrepancyValues.put("DISC_TYPE", line.discrepancyType);
			discrepancyValues.put("DISC_TITLE", line.title);
			discrepancyDao.insertNewDiscrepancy(discrepancyId, discrepancyValues);
		}
		// This is read after the header insert, so a new discrepancy already exists. The number is
		// kept in the line because callers open and fill the line by it.
		Number lineNumber = discrepancyDao.selectDiscrepancyItemLineNumber(discrepancyId);
		line.lineNumber = lineNumber;

		// The fixed columns below are put after the caller's user fields, so they win on a
		// clashing key.
		Map<String, Object> values = new HashMap<String, Object>(line.lineValues);
		// A line given no lien stop orders of its own (those of a removed component) takes the global ones.
		Map<String, String> stopOrders = getLienDiscStopAndLienInhDiscStopValues();
		// The caller's values (the liens of a removed component) win when non-empty, else the
		// FOUNDATION values apply. The line column is LIEN_DISC_INH_STOP_ORDERS, while the
		// configuration key is LIEN_DISC_INHERITED_STOP_ORDERS.
		values.put("LIEN_DISC_STOP_ORDERS", StringUtils.defaultIfEmpty((String) values.get("LIEN_DISC_STOP_ORDERS"),
				stopOrders.get("LIEN_DISC_STOP_ORDERS")));
		values.put("LIEN_DISC_INH_STOP_ORDERS", StringUtils.defaultIfEmpty((String) values.get("LIEN_DISC_INH_STOP_ORDERS"),
				stopOrders.get("LIEN_DISC_INHERITED_STOP_ORDERS")));
		values.put("DOC_TYPE", DISCREPANCY);
		values.put("DISC_TYPE", line.discrepancyType);
		values.put("ROUTE_TYPE", line.routeType);
		// A new line starts in the first queue of its workflow.
		values.put("DISC_LINE_STATUS", firstQueue);
		values.put("DISC_LINE_TITLE", line.title);
		values.put("ITEM_ID", line.itemId);
		values.put("PART_NO", line.partNumber);
		values.put("PART_CHG", line.partChange);
		values.put("ITEM_TYPE", line.itemType);
		values.put("ITEM_SUBTYPE", line.itemSubtype);
		values.put("UOM", line.uom);
		values.put("REF_DES", line.referenceDesignator);
		values.put("SERIAL_FLAG", line.serialFlag);
		values.put("LOT_FLAG", line.lotFlag);
		values.put("AFFECTED_QTY", line.affectedQuantity);
		values.put("ORDER_ID", line.orderId);
		values.put("OPER_KEY", line.operationKey);
		// A line raised at an operation is at the operation's own row (step key -1).
		values.put("STEP_KEY", line.operationKey == null ? null : Integer.valueOf(-1));
		values.put("OPER_NO", line.operationNumber);
		values.put("PROGRAM", line.program);
		values.put("NOTES", line.notes);
		// A line is stored as not rejecting components unless the caller says so, which also keeps
		// the component blocks excluded.
		values.put("REJECT_COMPONENT_FLAG", StringUtils.defaultIfEmpty(line.rejectComponentFlag, "N"));
		values.put("INSP_ORDER_ID", line.inspectionOrderId);
		values.put("INSP_STEP_ID", line.inspectionStepId);
		values.put("INSP_ITEM_ID", line.inspectionItemId);
		values.put("INSP_ITEM_COUNT", line.inspectionItemCount);
		values.put("INSP_ITEM_NO", line.inspectionItemNumber);
		// The supplier code given is stored as RESP_LOCATION_ID as it stands.
		values.put("RESP_LOCATION_ID", line.responsibleSupplierId);
		putRejectLocation(values, line);
		discrepancyDao.insertNewDiscrepancyItem(discrepancyId, lineNumber, values);

		// The task is created in the first queue and linked to the line as its disposition task
		// before the block statuses are written. All three rows use the line number read above.
		String taskId = taskDao.selectNextTaskId();
		discrepancyDao.insertTask(taskId, taskType, firstQueue, null, "IN QUEUE", null, userName, null);
		dispositionDao.insertDispositionTask(discrepancyId, lineNumber, taskId, userName, "IN PROCESS");
		discrepancyDao.insertDefaultBlockStatus(discrepancyId, lineNumber, lineNumber, DISCREPANCY, line.discrepancyType,
				line.routeType, excludedBlocks(line, instructionType));

		if (StringUtils.isNotEmpty(line.inspectionOrderNumber)) {
			discrepancyDao.insertDiscrepancySecurityGroup(discrepancyId, lineNumber, line.inspectionOrderNumber);
		}
		// The hold is an "ORDER COMPLETION" stop for Audit instructions (any case), else an "ORDER
		// STOP". The order's hold status is refreshed after the insert so that it includes the new
		// hold.
		if (StringUtils.isNotEmpty(line.inspectionOrderId)) {
			// The inspection order waits for the discrepancy to be dispositioned.
			String holdId = discrepancyItemDao.getNextSequence();
			discrepancyItemDao.insertInspectionOrderHold(holdId, line.inspectionOrderId, line.inspectionStepId, line.itemId,
					DISCREPANCY.toUpperCase(), "OPEN", StringUtils.equalsIgnoreCase(instructionType, "Audit") ? "ORDER COMPLETION"
							: "ORDER STOP", userName, discrepancyId, lineNumber);
			inspectionOrderHold.updateInspectionOrderHoldStatus(line.inspectionOrderId);
		}
		// This runs last, once the line, its task and its block statuses exist.
		// assignWorkflowHighestQueue comes from the caller and may be null.
		task.completeOrJumpDiscrepancyWokFlow(discrepancyId, lineNumber, "N", line.assignWorkflowHighestQueue);
		return discrepancyId;
	}

	/**
	 * The discrepancy type and route of a new line when the caller gave none: those of the order
	 * type of its order, else the global defaults; the route else the default workflow of the
	 * type.
	 */
	protected void resolveDiscrepancyTypeAndRoute(NewLine line) {
		// Order defaults apply only when the caller gave no type. A caller's type keeps the
		// caller's route or, lacking one, takes the type's default workflow below, never the
		// order's or the global route. Lines from insertItem and insertDiscrepancyItem have no
		// orderId, so they go straight to the global parameters.
		if (StringUtils.isEmpty(line.discrepancyType) && StringUtils.isNotEmpty(line.orderId)) {
			Map orderDefault = discrepancyDao.getDefaultDiscrepancyType(line.orderId);
			line.discrepancyType = (String) orderDefault.get("DEFAULT_DISC_TYPE");
			if (StringUtils.isEmpty(line.routeType)) {
				line.routeType = (String) orderDefault.get("DEFAULT_DISC_WORK_FLOW");
			}
		}
		// This is also reached when the order's default type is empty. The global route is then
		// taken only if neither the caller nor the order gave one.
		if (StringUtils.isEmpty(line.discrepancyType)) {
			line.discrepancyType = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_TYPE");
			if (StringUtils.isEmpty(line.routeType)) {
				line.routeType = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_WORKFLOW");
			}
		}
		validator.checkMandatoryField("Discrepancy Type", line.discrepancyType);
		if (StringUtils.isEmpty(line.routeType)) {
			line.routeType = documentTypeDao.selectDefaultWorkFlow(DISCREPANCY, line.discrepancyType);
		}
		validator.checkMandatoryField("Work Flow", line.routeType);
	}

	/**
	 * The blocks a new line does not get (SQL literals): the component blocks unless components
	 * are rejected, and the disposition blocks it has no use for yet; USER findings get all.
	 */
	protected static String excludedBlocks(NewLine line, String instructionType) {
		// 'X' keeps the literal list non-empty, and it is all a USER finding gets. For another
		// instruction type with no rejected components the list is 'X','Affected
		// Components','Component Lot/Serials Without Disposition','Disposition
		// Instructions','Disposition Work Instruction','Final Disposition Action'.
		StringBuffer excluded = new StringBuffer("'X'");
		if (!StringUtils.equalsIgnoreCase(instructionType, "USER")) {
			if (!StringUtils.equalsIgnoreCase(line.rejectComponentFlag, "Y")) {
				excluded.append(",'Affected Components','Component Lot/Serials Without Disposition'");
			}
			excluded.append(",'Disposition Instructions','Disposition Work Instruction','Final Disposition Action'");
		}
		return excluded.toString();
	}

	/** Stores the reject location, department and center of a line by their ids. */
	protected void putRejectLocation(Map<String, Object> values, NewLine line) {
		// Each level is looked up by name within its parent. A department is therefore ignored
		// without a location, and a center is ignored without both.
		if (StringUtils.isNotEmpty(line.rejectWorkLocation)) {
			values.put("REJECT_LOCATION_ID", discrepancyDao.selectWorkLocationId(line.rejectWorkLocation));
			if (StringUtils.isNotEmpty(line.rejectWorkDepartment)) {
				values.put("REJECT_DEPARTMENT_ID", discrepancyDao.selectWorkDepartmentId(line.rejectWorkLocation,
						line.rejectWorkDepartment));
				if (StringUtils.isNotEmpty(line.rejectWorkCenter)) {
					values.put("REJECT_CENTER_ID", discrepancyDao.selectWorkCenterId(line.rejectWorkLocation,
							line.rejectWorkDepartment, line.rejectWorkCenter));
				}
			}
		}
	}

	/**
	 * The user fields of a discrepancy or line (prefix UCF_DISC_ or UCF_DISC_ITEM_): text 1-15,
	 * flags 1-5, numbers 1-5, dates 1-5 and the long texts 255_1-3 and 4000_1-2.
	 */
	protected static Map<String, Object> ucfValues(String prefix, String[] texts, String[] flags, Number[] numbers, Date[] dates,
			String[] longTexts) {
		Map<String, Object> values = new HashMap<String, Object>();
		// Texts follow the array length (15 from every caller here). Flags, numbers, dates and
		// long texts are read by fixed index, so each of those arrays needs at least five entries.
		// Null values are kept as null entries. With prefix "UCF_DISC_" the keys are UCF_DISC_VCH1
		// to UCF_DISC_VCH15, UCF_DISC_FLAG1, UCF_DISC_NUM1, UCF_DISC_DATE1, UCF_DISC_VCH255_1 and
		// so on.
		for (int i = 0; i < texts.length; i++) {
			values.put(prefix + "VCH" + (i + 1), texts[i]);
		}
		for (int i = 0; i < 5; i++) {
			values.put(prefix + "FLAG" + (i + 1), flags[i]);
			values.put(prefix + "NUM" + (i + 1), numbers[i]);
			values.put(prefix + "DATE" + (i + 1), dates[i]);
		}
		String[] longColumns = { "VCH255_1", "VCH255_2", "VCH255_3", "VCH4000_1", "VCH4000_2" };
		for (int i = 0; i < longColumns.length; i++) {
			values.put(prefix + longColumns[i], longTexts[i]);
		}
		return values;
	}

	/** What a new line is made of. */
	protected static class NewLine {
		String partNumber;
		String partChange;
		String itemId;
		String itemType;
		String itemSubtype;
		String uom;
		String referenceDesignator;
		String serialFlag;
		String lotFlag;
		String discrepancyType;
		String routeType;
		String title;
		String notes;
		Number affectedQuantity;
		String orderId;
		Number operationKey;
		String operationNumber;
		String program;
		String rejectWorkLocation;
		String rejectWorkDepartment;
		String rejectWorkCenter;
		String rejectComponentFlag;
		String responsibleSupplierId;
		String calledFrom;
		String assignWorkflowHighestQueue;
		String inspectionOrderId;
		String inspectionOrderNumber;
		String inspectionStepId;
		String inspectionItemId;
		Number inspectionItemCount;
		String inspectionItemNumber;
		Number lineNumber;
		final Map<String, Object> lineValues = new HashMap<String, Object>();
		final Map<String, Object> discrepancyValues = new HashMap<String, Object>();
	}
}
