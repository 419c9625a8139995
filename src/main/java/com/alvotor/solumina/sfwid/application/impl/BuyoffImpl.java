package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IBuyoff;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.domain.LotDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Buyoff execution on the operations and steps of work orders: whether the current user may
 * work a buyoff (a second manufacturing or technical signature, MFG2 or TECH2, may not come from
 * the user who gave the first one, MFG or TECH, at the same reference), recording a buyoff for
 * the units of the order, and the buyoffs of a step or of one of its references.
 * <p>
 * The units' buyoff rows (SFWID_SERIAL_OPER_BUYOFF) go PENDING (an earlier buyoff is still due),
 * OPEN (ready to collect), then ACCEPT, REJECT, SKIP or PARTIAL; a REOPEN sets a collected row
 * back to OPEN. After the rows are written the buyoff rollup opens the next buyoffs of the units
 * (or sets later ones back to pending on a reopen) and the ready-to-collect flags of the
 * operation are recomputed.
 * </p>
 */
public class BuyoffImpl implements IBuyoff {

	private final Log logger = LogFactory.getLog(BuyoffImpl.class);

	private static final String ACCEPT = "ACCEPT";

	private static final String REOPEN = "REOPEN";

	private static final String OPEN = "OPEN";

	private static final String PENDING = "PENDING";

	@Reference
	private DAO dao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private ISerialOperationDao serialOperationDao;

	@Reference
	private IBuyoffDao buyoffDao;

	@Reference
	private IBuyoffRollup buyoffRollup;

	@Reference
	private IBuyoffExecution buyoffExecution;

	@Reference
	private ICDCExecution cdcExecution;

	@Reference
	private ISerialOperationOfd serialOperationOfd;

	@Reference
	private IWorkOrderStatus workOrderStatus;

	@Reference
	private IValidator validator;

	@Reference
	private IMessage message;

	/**
	 * "N" when the current user accepted the first signature (MFG for an MFG2 buyoff, TECH for a
	 * TECH2 buyoff) at the reference of the buyoff for a unit of the order, and now wants to
	 * accept the second one; "Y" otherwise, also for all other types and statuses. The option and
	 * the flag do not change the answer.
	 */
	public String canWorkBuyoffMfgMfg2(String orderId, Number operationKey, Number stepKey, String buyoffType,
			String buyoffStatus, String buyoffId, String option, boolean flag) {
		// Null lot and serial let a first signature given for any unit of the order count.
		return isFirstSignatureByUser(orderId, operationKey, stepKey, buyoffType, buyoffStatus, buyoffId, null, null) ? "N" : "Y";
	}

	/**
	 * Same as the form with the seven trailing values, which are passed as null.
	 */
	public void preExecutionInsert2(String orderId, String orderNumberList, Number operationKey, Number stepKey,
			String lotNumberList, String serialNumberList, String buyoffId, String buyoffStatus, String buyoffType,
			String buyoffCertification, String comments, String calledFrom, String ucfSerialOperBuyoffVch1,
			String ucfSerialOperBuyoffVch2, String ucfSerialOperBuyoffVch3, String ucfSerialOperBuyoffVch4,
			String ucfSerialOperBuyoffVch5, String ucfSerialOperBuyoffVch6, String ucfSerialOperBuyoffVch7,
			String ucfSerialOperBuyoffVch8, String ucfSerialOperBuyoffVch9, String ucfSerialOperBuyoffVch10,
			String ucfSerialOperBuyoffVch11, String ucfSerialOperBuyoffVch12, String ucfSerialOperBuyoffVch13,
			String ucfSerialOperBuyoffVch14, String ucfSerialOperBuyoffVch15, Number ucfSerialOperBuyoffNum1,
			Number ucfSerialOperBuyoffNum2, Number ucfSerialOperBuyoffNum3, Number ucfSerialOperBuyoffNum4,
			Number ucfSerialOperBuyoffNum5, String ucfSerialOperBuyoffFlag1, String ucfSerialOperBuyoffFlag2,
			String ucfSerialOperBuyoffFlag3, String ucfSerialOperBuyoffFlag4, String ucfSerialOperBuyoffFlag5,
			Date ucfSerialOperBuyoffDate1, Date ucfSerialOperBuyoffDate2, Date ucfSerialOperBuyoffDate3,
			Date ucfSerialOperBuyoffDate4, Date ucfSerialOperBuyoffDate5, String rejectType,
			String ucfSerialOperBuyoffVch2551, String ucfSerialOperBuyoffVch2552, String ucfSerialOperBuyoffVch2553,
			String ucfSerialOperBuyoffVch40001, String ucfSerialOperBuyoffVch40002) {
		preExecutionInsert2(orderId, orderNumberList, operationKey, stepKey, lotNumberList, serialNumberList, buyoffId,
				buyoffStatus, buyoffType, buyoffCertification, comments, calledFrom, ucfSerialOperBuyoffVch1,
				ucfSerialOperBuyoffVch2, ucfSerialOperBuyoffVch3, ucfSerialOperBuyoffVch4, ucfSerialOperBuyoffVch5,
				ucfSerialOperBuyoffVch6, ucfSerialOperBuyoffVch7, ucfSerialOperBuyoffVch8, ucfSerialOperBuyoffVch9,
				ucfSerialOperBuyoffVch10, ucfSerialOperBuyoffVch11, ucfSerialOperBuyoffVch12, ucfSerialOperBuyoffVch13,
				ucfSerialOperBuyoffVch14, ucfSerialOperBuyoffVch15, ucfSerialOperBuyoffNum1, ucfSerialOperBuyoffNum2,
				ucfSerialOperBuyoffNum3, ucfSerialOperBuyoffNum4, ucfSerialOperBuyoffNum5, ucfSerialOperBuyoffFlag1,
				ucfSerialOperBuyoffFlag2, ucfSerialOperBuyoffFlag3, ucfSerialOperBuyoffFlag4, ucfSerialOperBuyoffFlag5,
				ucfSerialOperBuyoffDate1, ucfSerialOperBuyoffDate2, ucfSerialOperBuyoffDate3, ucfSerialOperBuyoffDate4,
				ucfSerialOperBuyoffDate5, rejectType, ucfSerialOperBuyoffVch2551, ucfSerialOperBuyoffVch2552,
				ucfSerialOperBuyoffVch2553, ucfSerialOperBuyoffVch40001, ucfSerialOperBuyoffVch40002, null, null, null,
				null, null, null, null);
	}

	/**
	 * Records the buyoff for the units of the order: those with the serial numbers given ("A;B" or
	 * "A,B"), else the units of the lots given, else (only an order number given) all units of the
	 * order. The buyoff must exist at the step and the user must hold the BUYOFF_&lt;type&gt;
	 * privilege. Each unit's row must be OPEN (or REJECT/PARTIAL) to be worked, and collected
	 * (ACCEPT, REJECT, SKIP, PARTIAL) to be reopened; a second signature of the user who gave the
	 * first one is refused. A buyoff collected (all but a reopen) goes through the execution check
	 * of any collection: no open hold may stop the unit, and a unit still IN QUEUE is started. The
	 * row gets the status (OPEN for REOPEN), the comments and the user defined values; then the
	 * rollup and the ready-to-collect flags follow. The certification
	 * comes from the buyoff itself, so the one passed is not stored; calledFrom, the reject type
	 * and the seven trailing values do not change what is recorded.
	 */
	public void preExecutionInsert2(String orderId, String orderNumberList, Number operationKey, Number stepKey,
			String lotNumberList, String serialNumberList, String buyoffId, String buyoffStatus, String buyoffType,
			String buyoffCertification, String comments, String calledFrom, String ucfSerialOperBuyoffVch1,
			String ucfSerialOperBuyoffVch2, String ucfSerialOperBuyoffVch3, String ucfSerialOperBuyoffVch4,
			String ucfSerialOperBuyoffVch5, String ucfSerialOperBuyoffVch6, String ucfSerialOperBuyoffVch7,
			String ucfSerialOperBuyoffVch8, String ucfSerialOperBuyoffVch9, String ucfSerialOperBuyoffVch10,
			String ucfSerialOperBuyoffVch11, String ucfSerialOperBuyoffVch12, String ucfSerialOperBuyoffVch13,
			String ucfSerialOperBuyoffVch14, String ucfSerialOperBuyoffVch15, Number ucfSerialOperBuyoffNum1,
			Number ucfSerialOperBuyoffNum2, Number ucfSerialOperBuyoffNum3, Number ucfSerialOperBuyoffNum4,
			Number ucfSerialOperBuyoffNum5, String ucfSerialOperBuyoffFlag1, String ucfSerialOperBuyoffFlag2,
			String ucfSerialOperBuyoffFlag3, String ucfSerialOperBuyoffFlag4, String ucfSerialOperBuyoffFlag5,
			Date ucfSerialOperBuyoffDate1, Date ucfSerialOperBuyoffDate2, Date ucfSerialOperBuyoffDate3,
			Date ucfSerialOperBuyoffDate4, Date ucfSerialOperBuyoffDate5, String rejectType,
			String ucfSerialOperBuyoffVch2551, String ucfSerialOperBuyoffVch2552, String ucfSerialOperBuyoffVch2553,
			String ucfSerialOperBuyoffVch40001, String ucfSerialOperBuyoffVch40002, String value1, String value2,
			String value3, String value4, String value5, String value6, String value7) {

		if (StringUtils.isEmpty(lotNumberList) && StringUtils.isEmpty(serialNumberList) && StringUtils.isEmpty(orderNumberList)) {
			message.raiseError("MFI_55699");
		}
		Map buyoffInformation = selectBuyoff(orderId, operationKey, stepKey, buyoffId);
		if (buyoffInformation == null) {
			message.raiseError("MFI_BUYOFF_NOT_FOUND", buyoffId);
		}
		// The type of the buyoff itself wins over the one passed, so the privilege and the
		// signature rule apply to what the step really asks for.
		String type = StringUtils.defaultIfEmpty((String) buyoffInformation.get("BUYOFF_TYPE"), buyoffType);
		// Upper-cased first because every status comparison below is case-sensitive, so "reopen"
		// and "accept" behave like REOPEN and ACCEPT.
		String status = StringUtils.upperCase(buyoffStatus);
		if (StringUtils.isEmpty(status)) {
			message.raiseError("MFI_BUYOFF_STATUS_REQUIRED");
		}
		// The privilege name follows the buyoff's own type, e.g. type "mfg2" requires BUYOFF_MFG2.
		validator.checkUserPrivilege("BUYOFF_" + StringUtils.upperCase(type));

		List<SerialDesc> units = selectUnits(orderId, lotNumberList, serialNumberList);
		if (units.isEmpty()) {
			// The error reports the serial list when one is given, else the lot list.
			message.raiseError("MFI_BUYOFF_UNIT_NOT_FOUND", StringUtils.defaultIfEmpty(serialNumberList, lotNumberList));
		}

		String userName = ContextUtil.getUsername();
		// A reopen writes OPEN to the row, but rollUp below still receives REOPEN so it can set
		// later buyoffs back to pending.
		String newStatus = REOPEN.equals(status) ? OPEN : status;
		List<String> serialNumbers = new ArrayList<String>();
		for (SerialDesc unit : units) {
			String lotId = unit.getId().getLotId();
			String serialId = unit.getId().getSerialId();
			// Null here means the unit has no row for this buyoff, which checkUnitMayWork refuses.
			String currentStatus = selectUnitBuyoffStatus(orderId, operationKey, stepKey, lotId, serialId, buyoffId);
			checkUnitMayWork(orderId, operationKey, stepKey, type, status, buyoffId, unit, currentStatus);
			// A reopen skips the execution check, so it neither looks at holds nor starts a unit
			// that is IN QUEUE.
			if (!REOPEN.equals(status)) {
				serialOperationOfd.checkOperationDataCollectionExecution(orderId, operationKey, stepKey, lotId, serialId, "N", userName,
						"Buyoff", true, false, false, null, "Y", null);
			}

			// Each unit's row is written before the next unit is checked, so the units come one at
			// a time rather than all checked first.
			serialOperationDao.updateSerialOperationBuyoff(newStatus, comments, userName, ucfSerialOperBuyoffVch1,
					ucfSerialOperBuyoffVch2, ucfSerialOperBuyoffVch3, ucfSerialOperBuyoffVch4, ucfSerialOperBuyoffVch5,
					ucfSerialOperBuyoffVch6, ucfSerialOperBuyoffVch7, ucfSerialOperBuyoffVch8, ucfSerialOperBuyoffVch9,
					ucfSerialOperBuyoffVch10, ucfSerialOperBuyoffVch11, ucfSerialOperBuyoffVch12, ucfSerialOperBuyoffVch13,
					ucfSerialOperBuyoffVch14, ucfSerialOperBuyoffVch15, ucfSerialOperBuyoffNum1, ucfSerialOperBuyoffNum2,
					ucfSerialOperBuyoffNum3, ucfSerialOperBuyoffNum4, ucfSerialOperBuyoffNum5, ucfSerialOperBuyoffFlag1,
					ucfSerialOperBuyoffFlag2, ucfSerialOperBuyoffFlag3, ucfSerialOperBuyoffFlag4, ucfSerialOperBuyoffFlag5,
					ucfSerialOperBuyoffDate1, ucfSerialOperBuyoffDate2, ucfSerialOperBuyoffDate3, ucfSerialOperBuyoffDate4,
					ucfSerialOperBuyoffDate5, orderId, operationKey, stepKey, lotId, serialId, buyoffId,
					ucfSerialOperBuyoffVch2551, ucfSerialOperBuyoffVch2552, ucfSerialOperBuyoffVch2553,
					ucfSerialOperBuyoffVch40001, ucfSerialOperBuyoffVch40002);

			// Runs after this unit's row is written, so the rollup sees the new status.
			rollUp(orderId, operationKey, stepKey, buyoffId, status, unit);
			serialNumbers.add(unit.getSerialNo());
		}
		// Recomputed once for all units of this call, only at this operation and only for these
		// serial numbers.
		buyoffExecution.updateReadyToCollectFlag(orderId, operationKey, serialNumbers);
		if (logger.isDebugEnabled()) {
			logger.debug("Buyoff " + buyoffId + " of order " + orderId + " operation " + operationKey + " step " + stepKey
					+ " set to " + newStatus + " for " + serialNumbers.size() + " unit(s) by " + userName);
		}
	}

	/**
	 * The buyoffs of the step (all columns of SFWID_OPER_BUYOFF: BUYOFF_ID, BUYOFF_TYPE,
	 * BUYOFF_TITLE, BUYOFF_CERT, STEP_KEY, ...) in display line order: those of the reference when
	 * one is given, else all of the step. The user, level, key column and filter do not narrow
	 * the rows; whether the user may work a buyoff for a unit is decided when it is recorded.
	 */
	public List<Map<String, Object>> selectOrderOperationBuyoffInfo(String orderId, Number operationKey, Number stepKey,
			String referenceId, String userName, String level, String keyColumn, String filter) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Reads every buyoff of the operation and filters by step and reference in memory.
		List<Map<String, Object>> buyoffs = serialDao.selectOperationBuyoffs(orderId, operationKey);
		for (Map<String, Object> buyoff : buyoffs) {
			// A null stepKey matches only rows whose STEP_KEY is null. Numbers of different types
			// with the same value match, e.g. Integer 10 and BigDecimal 10.
			if (!sameNumber((Number) buyoff.get("STEP_KEY"), stepKey)) {
				continue;
			}
			// An empty referenceId does not filter on reference.
			if (StringUtils.isNotEmpty(referenceId) && !StringUtils.equals(referenceId, (String) buyoff.get("REF_ID"))) {
				continue;
			}
			// Read again to return every column. A buyoff that is no longer found between the two
			// reads is left out.
			Map buyoffInformation = selectBuyoff(orderId, operationKey, (Number) buyoff.get("STEP_KEY"),
					(String) buyoff.get("BUYOFF_ID"));
			if (buyoffInformation != null) {
				result.add(buyoffInformation);
			}
		}
		return result;
	}

	/**
	 * True when the buyoff is a second signature (MFG2, TECH2) being accepted and the current user
	 * accepted the first one (MFG, TECH) at the same reference of the step: for the unit when one
	 * is given, else for any unit.
	 */
	protected boolean isFirstSignatureByUser(String orderId, Number operationKey, Number stepKey, String buyoffType,
			String buyoffStatus, String buyoffId, String lotId, String serialId) {
		String firstType = firstSignatureType(buyoffType);
		// The status is compared ignoring case. Only an accept of a second signature is ever
		// refused.
		if (firstType == null || !StringUtils.equalsIgnoreCase(buyoffStatus, ACCEPT)) {
			return false;
		}
		Map buyoffInformation = selectBuyoff(orderId, operationKey, stepKey, buyoffId);
		String referenceId = buyoffInformation == null ? null : (String) buyoffInformation.get("REF_ID");
		// A buyoff with no reference never counts as signed by the same user.
		if (StringUtils.isEmpty(referenceId)) {
			return false;
		}
		String userName = ContextUtil.getUsername();
		List accepted = serialDao.selectAcceptedBuyoff(orderId, operationKey, stepKey, referenceId, null, null);
		for (Iterator iterator = accepted.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			// The type and the user are compared ignoring case, the lot and serial exactly. A null
			// lot or serial matches any.
			if (StringUtils.equalsIgnoreCase((String) row.get("BUYOFF_TYPE"), firstType)
					&& StringUtils.equalsIgnoreCase((String) row.get("UPDT_USERID"), userName)
					&& (lotId == null || StringUtils.equals(lotId, (String) row.get("LOT_ID")))
					&& (serialId == null || StringUtils.equals(serialId, (String) row.get("SERIAL_ID")))) {
				return true;
			}
		}
		return false;
	}

	/** MFG for MFG2, TECH for TECH2 (any case); null for every other type. */
	protected String firstSignatureType(String buyoffType) {
		if (StringUtils.equalsIgnoreCase(buyoffType, "MFG2")) {
			return "MFG";
		}
		if (StringUtils.equalsIgnoreCase(buyoffType, "TECH2")) {
			return "TECH";
		}
		return null;
	}

	/**
	 * Refuses to work the unit's row: a row that does not exist or is still PENDING, an accepted
	 * row accepted again, a reopen of a row not collected yet, and a second signature by the user
	 * of the first one (MFI_54371, as the mobile collection raises it).
	 */
	protected void checkUnitMayWork(String orderId, Number operationKey, Number stepKey, String buyoffType, String status,
			String buyoffId, SerialDesc unit, String currentStatus) {
		String unitNumber = unit.getSerialNo();
		if (currentStatus == null) {
			message.raiseError("MFI_BUYOFF_NOT_AT_UNIT", buyoffId, unitNumber);
		}
		// A reopen returns before the signature check, so the same user may reopen a second
		// signature.
		if (REOPEN.equals(status)) {
			if (OPEN.equals(currentStatus) || PENDING.equals(currentStatus)) {
				message.raiseError("MFI_BUYOFF_NOT_COLLECTED", buyoffId, unitNumber);
			}
			return;
		}
		// REJECT and PARTIAL rows pass this check and the next one, so they can be worked again.
		if (PENDING.equals(currentStatus)) {
			message.raiseError("MFI_BUYOFF_NOT_OPEN", buyoffId, unitNumber);
		}
		if (ACCEPT.equals(currentStatus) || "SKIP".equals(currentStatus)) {
			message.raiseError("MFI_BUYOFF_ALREADY_COLLECTED", buyoffId, unitNumber);
		}
		// The status passed decides it: only ACCEPT of MFG2 or TECH2 can be refused here.
		if (isFirstSignatureByUser(orderId, operationKey, stepKey, buyoffType, status, buyoffId, unit.getId().getLotId(),
				unit.getId().getSerialId())) {
			message.raiseError("MFI_54371", firstSignatureType(buyoffType), buyoffType);
		}
	}

	/**
	 * Follows the new status of the unit's row: an accept recalculates the conditional controls of
	 * the buyoff, marks the discrepancy line of a disposition text implemented and opens the next
	 * buyoffs; a skip or partial buyoff opens the next ones as the rollup decides; a reopen sets
	 * later buyoffs back to pending.
	 */
	protected void rollUp(String orderId, Number operationKey, Number stepKey, String buyoffId, String status, SerialDesc unit) {
		String lotId = unit.getId().getLotId();
		String serialId = unit.getId().getSerialId();
		if (ACCEPT.equals(status)) {
			Map blockInformation = buyoffDao.selectBlockIdAndTextType(orderId, operationKey, stepKey, buyoffId);
			String blockId = (String) blockInformation.get("BLOCK_ID");
			String textType = (String) blockInformation.get("TEXT_TYPE");
			Number controlSequence = (Number) blockInformation.get("CONTROL_SEQ_NO");
			// The key joins the block, the text type and the control sequence, e.g.
			// "Buyoff@B1@DISP@3". A null part shows as "null".
			cdcExecution.recalculateCDC(orderId, operationKey, stepKey, "Buyoff@" + blockId + "@" + textType + "@" + controlSequence,
					"N", unit.getSerialNo());
			// Runs after the conditional controls are recalculated and before the discrepancy line
			// is updated.
			buyoffRollup.rollUpBuyoff(orderId, operationKey, lotId, serialId, ACCEPT);
			String discrepancyId = (String) blockInformation.get("DISC_ID");
			Number discrepancyLineNumber = (Number) blockInformation.get("DISC_LINE_NO");
			// Any text type containing DISP counts. Without a discrepancy id, no line is updated.
			if (StringUtils.contains(textType, "DISP") && StringUtils.isNotEmpty(discrepancyId)) {
				workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber, "Buyoff");
			}
		} else if ("SKIP".equals(status) || "PARTIAL".equals(status) || REOPEN.equals(status)) {
			buyoffRollup.rollUpBuyoff(orderId, operationKey, lotId, serialId, status);
		}
	}

	/**
	 * The units of the order named by the serial numbers, else by the lot numbers, else all units
	 * of the order; in the order of the lists, each once.
	 */
	protected List<SerialDesc> selectUnits(String orderId, String lotNumberList, String serialNumberList) {
		LinkedHashSet<SerialDesc> units = new LinkedHashSet<SerialDesc>();
		List<String> serialNumbers = listValues(serialNumberList);
		List<String> lotNumbers = listValues(lotNumberList);
		// Serial numbers win. The lot list is ignored when serials are given.
		if (!serialNumbers.isEmpty()) {
			for (String serialNumber : serialNumbers) {
				ObjectQuery query = new ObjectQuery(SerialDesc.class);
				query.add(query.eq("id.orderId", orderId));
				query.add(query.eq("serialNo", serialNumber));
				List found = dao.select(query);
				// One unknown serial refuses the whole call before any row is written.
				if (found.isEmpty()) {
					message.raiseError("MFI_BUYOFF_UNIT_NOT_FOUND", serialNumber);
				}
				units.addAll(found);
			}
		} else if (!lotNumbers.isEmpty()) {
			for (String lotNumber : lotNumbers) {
				ObjectQuery lotQuery = new ObjectQuery(LotDesc.class);
				lotQuery.add(lotQuery.eq("id.orderId", orderId));
				lotQuery.add(lotQuery.eq("lotNo", lotNumber));
				List lots = dao.select(lotQuery);
				// An unknown lot is refused. A lot with no units adds nothing, which the caller
				// catches when no unit remains.
				if (lots.isEmpty()) {
					message.raiseError("MFI_BUYOFF_UNIT_NOT_FOUND", lotNumber);
				}
				for (Iterator iterator = lots.iterator(); iterator.hasNext();) {
					LotDesc lot = (LotDesc) iterator.next();
					ObjectQuery query = new ObjectQuery(SerialDesc.class);
					query.add(query.eq("id.orderId", orderId));
					query.add(query.eq("id.lotId", lot.getId().getLotId()));
					units.addAll(dao.select(query));
				}
			}
		} else {
			// Also reached when a list holds only separators or quotes, e.g. ";" or "''", so all
			// units of the order are taken.
			ObjectQuery query = new ObjectQuery(SerialDesc.class);
			query.add(query.eq("id.orderId", orderId));
			units.addAll(dao.select(query));
		}
		return new ArrayList<SerialDesc>(units);
	}

	/** The status of the unit's row of the buyoff (null when there is no row, PENDING when it has none). */
	protected String selectUnitBuyoffStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String buyoffId) {
		// Reads every row of the lot and matches the operation, step, buyoff and serial in memory.
		List rows = serialDao.selectSerialOperationBuyoffs(orderId, lotId);
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			if (sameNumber((Number) row.get("OPER_KEY"), operationKey) && sameNumber((Number) row.get("STEP_KEY"), stepKey)
					&& StringUtils.equals((String) row.get("BUYOFF_ID"), buyoffId)
					&& StringUtils.equals((String) row.get("SERIAL_ID"), serialId)) {
				// Upper-cased so the constants match. A row with an empty status counts as
				// PENDING.
				return StringUtils.defaultIfEmpty(StringUtils.upperCase((String) row.get("BUYOFF_STATUS")), PENDING);
			}
		}
		return null;
	}

	/** Every column of the buyoff of the step, or null when it does not exist. */
	protected Map selectBuyoff(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		try {
			return serialDao.selectBuyoffInfoMap(orderId, operationKey, stepKey, buyoffId);
		} catch (EmptyResultDataAccessException e) {
			return null;
		}
	}

	/** The values of a list given as "a;b", "a,b" or "'a', 'b'", trimmed and without quotes. */
	protected List<String> listValues(String list) {
		List<String> values = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return values;
		}
		// Splits on either separator, e.g. "'A', 'B';A" gives [A, B]. Repeats are compared
		// case-sensitively.
		for (String part : list.split("[;,]")) {
			// Quotes are stripped after the outer trim, so spaces inside the quotes stay, e.g. "'
			// A '" gives " A ".
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value) && !values.contains(value)) {
				values.add(value);
			}
		}
		return values;
	}

	/** True when both are null or have the same integral value. */
	protected boolean sameNumber(Number first, Number second) {
		if (first == null || second == null) {
			return first == second;
		}
		// Fractions are truncated, so 1.5 and 1 compare as equal.
		return first.longValue() == second.longValue();
	}
}
