package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.application.IToolDataCollection;
import com.alvotor.solumina.sfwid.application.IToolDataCollectionPre;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Tool data collection of order operations and steps: records which tool (number, change, tool
 * serial, expiration date, quantity) each unit used for a tool of the step
 * (SFWID_SERIAL_OPER_TOOL_DAT_COL), removes such a record again, changes one, and keeps the unit's
 * tool row (SFWID_SERIAL_OPER_TOOL) up to date: COMPLETE once the unit has collected the quantity
 * the step asks for, PENDING while it has not, SKIP when the user skipped the tool.
 * <p>
 * The units are given either by their ids (serialId, lotId) or as lists of serial and lot
 * numbers of the order separated by ";".
 * </p>
 */
public class ToolDataCollectionImpl implements IToolDataCollection, IToolDataCollectionPre {

	private final Log logger = LogFactory.getLog(ToolDataCollectionImpl.class);

	private static final String COMPLETE = "COMPLETE";

	private static final String PENDING = "PENDING";

	private static final String SKIP = "SKIP";

	@Reference
	private IToolDao toolDao;

	@Reference
	private IDataCollectionDao dataCollectionDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IMessage message;

	@Reference
	private ISerialOperationOfd serialOperationOfd;

	@Reference
	private ILot lot;

	@Reference
	private IOrderDetails orderDetails;

	@Reference
	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * The form the REST tool service calls (also by name in its batch request context): as the
	 * full form, without group job information.
	 */
	@Override
	public void preToolDataCollection(String orderId, Number operationKey, Number stepKey, String serialId,
			String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber,
			String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action,
			String toolDataCollectionId, String fromMultipleButton, String ucfSerialOperToolVch1, String ucfSerialOperToolVch2,
			String ucfSerialOperToolVch3, String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1,
			Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4, String ucfSerialOperToolVch5,
			String ucfSerialOperToolVch6, String ucfSerialOperToolVch7, String ucfSerialOperToolVch8,
			String ucfSerialOperToolVch9, String ucfSerialOperToolVch10, String ucfSerialOperToolVch11,
			String ucfSerialOperToolVch12, String ucfSerialOperToolVch13, String ucfSerialOperToolVch14,
			String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2, Number ucfSerialOperToolNumber3,
			Number ucfSerialOperToolNumber4, Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2,
			Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4, Date ucfSerialOperToolDate5,
			String ucfSerialOperToolFlag2, String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4,
			String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551, String ucfSerialOperToolVch2552,
			String ucfSerialOperToolVch2553, String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002,
			Number quantity, String skip, String toolId, Number controlAvailableQty, String instToolNumber,
			String instToolChg, String groupJobNo) {
		preToolDataCollection(orderId, operationKey, stepKey, serialId, serialNumberList, lotNumberList, orderNumberList, lotId,
				toolNumber, toolChange, toolSerialNumber, toolExpireDate, comments, action, toolDataCollectionId,
				fromMultipleButton, ucfSerialOperToolVch1, ucfSerialOperToolVch2, ucfSerialOperToolVch3, ucfSerialOperToolFlag1,
				ucfSerialOperToolNumber1, ucfSerialOperToolDate1, ucfSerialOperToolVch4, ucfSerialOperToolVch5,
				ucfSerialOperToolVch6, ucfSerialOperToolVch7, ucfSerialOperToolVch8, ucfSerialOperToolVch9,
				ucfSerialOperToolVch10, ucfSerialOperToolVch11, ucfSerialOperToolVch12, ucfSerialOperToolVch13,
				ucfSerialOperToolVch14, ucfSerialOperToolVch15, ucfSerialOperToolNumber2, ucfSerialOperToolNumber3,
				ucfSerialOperToolNumber4, ucfSerialOperToolNumber5, ucfSerialOperToolDate2, ucfSerialOperToolDate3,
				ucfSerialOperToolDate4, ucfSerialOperToolDate5, ucfSerialOperToolFlag2, ucfSerialOperToolFlag3,
				ucfSerialOperToolFlag4, ucfSerialOperToolFlag5, ucfSerialOperToolVch2551, ucfSerialOperToolVch2552,
				ucfSerialOperToolVch2553, ucfSerialOperToolVch40001, ucfSerialOperToolVch40002, quantity, skip, toolId,
				controlAvailableQty, instToolNumber, instToolChg, groupJobNo, null);
	}

	/**
	 * Records the tool (toolNumber, toolChange, toolSerialNumber, the expiration date in the
	 * client's date mask, the quantity used) each unit used for the tool toolId of the step, the
	 * planned tool being instToolNumber and instToolChg. With the action DELETE the unit's record
	 * toolDataCollectionId (all its records of the tool when none is given) is removed instead;
	 * with skip Y the tool is skipped for the units. The unit's tool row follows: COMPLETE once
	 * the unit collected the quantity needed (controlAvailableQty when given, else the quantity
	 * authored on the tool, for a lot times its usable quantity as for its parts), PENDING while it
	 * has not. A tool collected or skipped goes through the execution check of any collection: no
	 * open hold may stop the unit, and a unit still IN QUEUE is started.
	 */
	@Override
	public void preToolDataCollection(String orderId, Number operationKey, Number stepKey, String serialId,
			String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber,
			String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action,
			String toolDataCollectionId, String fromMultipleButton, String ucfSerialOperToolVch1, String ucfSerialOperToolVch2,
			String ucfSerialOperToolVch3, String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1,
			Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4, String ucfSerialOperToolVch5,
			String ucfSerialOperToolVch6, String ucfSerialOperToolVch7, String ucfSerialOperToolVch8,
			String ucfSerialOperToolVch9, String ucfSerialOperToolVch10, String ucfSerialOperToolVch11,
			String ucfSerialOperToolVch12, String ucfSerialOperToolVch13, String ucfSerialOperToolVch14,
			String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2, Number ucfSerialOperToolNumber3,
			Number ucfSerialOperToolNumber4, Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2,
			Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4, Date ucfSerialOperToolDate5,
			String ucfSerialOperToolFlag2, String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4,
			String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551, String ucfSerialOperToolVch2552,
			String ucfSerialOperToolVch2553, String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002,
			Number quantity, String skip, String toolId, Number controlAvailableQty, String instToolNumber,
			String instToolChg, String groupJobNo, String groupJobInfo) {
		// the tool of the step; throws EmptyResultDataAccessException when the step has no such tool
		Map operationTool = toolDao.selectOperationTool(orderId, operationKey, stepKey, toolId);
		String plannedToolNumber = StringUtils.defaultIfEmpty(instToolNumber, (String) operationTool.get("TOOL_NO"));
		String plannedToolChange = StringUtils.defaultIfEmpty(instToolChg, (String) operationTool.get("TOOL_CHG"));
		// controlAvailableQty, when given, replaces the quantity authored on the tool.
		Number neededQuantity = controlAvailableQty != null ? controlAvailableQty : (Number) operationTool.get("QTY");
		// The order control is looked up only when no controlled quantity is given.
		String orderControlType = controlAvailableQty != null ? null : orderDetails.orderControl(orderId);
		String userName = ContextUtil.getUsername();

		List<String[]> units = selectUnits(orderId, serialId, lotId, serialNumberList, lotNumberList);
		if (units.isEmpty()) {
			// No unit resolved from the ids or lists raises this message.
			message.raiseError("MFI_7E837D50B22435DCE04400144FA7B7D2");
		}

		// DELETE and REMOVE are the same action, in any case.
		boolean delete = StringUtils.equalsIgnoreCase(action, "DELETE") || StringUtils.equalsIgnoreCase(action, "REMOVE");
		boolean skipped = StringUtils.equalsIgnoreCase(skip, "Y");
		// The date is parsed before the loop, so a bad date fails before any unit is touched. A
		// delete or skip never parses it.
		Date expirationDate = delete || skipped ? null : parseExpirationDate(toolExpireDate);
		// without a tool number the unit used the planned tool
		String usedToolNumber = StringUtils.defaultIfEmpty(toolNumber, plannedToolNumber);
		// A tool change is taken only together with a tool number. A change given alone is
		// replaced by the planned change.
		String usedToolChange = StringUtils.isEmpty(toolNumber) ? plannedToolChange : toolChange;

		for (Iterator<String[]> iterator = units.iterator(); iterator.hasNext();) {
			String[] unit = iterator.next();
			String unitLotId = unit[0];
			String unitSerialId = unit[1];
			if (!delete) {
				// The execution check runs for collect and skip only, and for each unit before
				// that unit's records change.
				serialOperationOfd.checkOperationDataCollectionExecution(orderId, operationKey, stepKey, unitLotId, unitSerialId, "N",
						userName, "Tool", true, false, false, null, "Y", groupJobNo);
			}
			if (delete) {
				// An empty id becomes null, which removes every record the unit has for the tool.
				toolDao.deleteSerialOperationToolDataCollection(orderId, operationKey, stepKey, toolId, unitLotId, unitSerialId,
						StringUtils.defaultIfEmpty(toolDataCollectionId, null));
			} else if (!skipped) {
				String id = toolDataCollectionId;
				// When an id is given, each unit's record under that id is replaced, and every
				// unit in the list gets the same id.
				if (StringUtils.isNotEmpty(id)) {
					// the record is given again: it is replaced by the new values
					toolDao.deleteSerialOperationToolDataCollection(orderId, operationKey, stepKey, toolId, unitLotId, unitSerialId, id);
				} else {
					// A new id is drawn for each unit, so every unit gets its own record.
					id = soluminaSequence.nextStringValue();
				}
				toolDao.insertSerialOperationToolDataCollection(orderId, unitLotId, unitSerialId, toolId, operationKey, stepKey, id,
						usedToolNumber, usedToolChange, toolSerialNumber, comments, userName, expirationDate, ucfSerialOperToolVch1,
						ucfSerialOperToolVch2, ucfSerialOperToolVch3, ucfSerialOperToolFlag1, ucfSerialOperToolVch4,
						ucfSerialOperToolDate1, ucfSerialOperToolNumber1, quantity, null, ucfSerialOperToolVch5, ucfSerialOperToolVch6,
						ucfSerialOperToolVch7, ucfSerialOperToolVch8, ucfSerialOperToolVch9, ucfSerialOperToolVch10,
						ucfSerialOperToolVch11, ucfSerialOperToolVch12, ucfSerialOperToolVch13, ucfSerialOperToolVch14,
						ucfSerialOperToolVch15, ucfSerialOperToolFlag2, ucfSerialOperToolNumber2, ucfSerialOperToolNumber3,
						ucfSerialOperToolNumber4, ucfSerialOperToolNumber5, ucfSerialOperToolDate2, ucfSerialOperToolDate3,
						ucfSerialOperToolDate4, ucfSerialOperToolDate5, ucfSerialOperToolFlag3, ucfSerialOperToolFlag4,
						ucfSerialOperToolFlag5, ucfSerialOperToolVch2551, ucfSerialOperToolVch2552, ucfSerialOperToolVch2553,
						ucfSerialOperToolVch40001, ucfSerialOperToolVch40002, plannedToolNumber, null, plannedToolChange);
			}
			// a lot needs the quantity for each of its usable units (less its scrap), as for its parts
			Number unitNeededQuantity = orderControlType == null || orderControlType.startsWith("SERIAL") ? neededQuantity
					: lot.getLotPlannedQuantity(orderId, unitLotId, neededQuantity, orderControlType);
			// The status is worked out again after a delete too, so removing records can move a
			// unit from COMPLETE back to PENDING.
			String status = skipped ? SKIP : collectionStatus(orderId, operationKey, stepKey, unitLotId, unitSerialId, toolId,
					unitNeededQuantity);
			updateUnitToolStatus(orderId, operationKey, stepKey, unitLotId, unitSerialId, toolId, status, plannedToolNumber,
					plannedToolChange, usedToolNumber, usedToolChange, userName);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Tool " + toolId + " of order " + orderId + ", operation " + operationKey + ", step " + stepKey + ": "
					+ (delete ? "removed" : skipped ? "skipped" : "collected") + " for " + units.size() + " unit(s)"
					+ (StringUtils.isEmpty(groupJobNo) ? "" : " of group job " + groupJobNo));
		}
	}

	/**
	 * Changes the tool data collection toolDataCollectionId the unit recorded for the tool toolId
	 * of the step: the tool used, its serial, expiration date, comments and user fields take the
	 * new values; the unit, the quantity and the planned tool stay.
	 */
	@Override
	public void updateToolUCentric(String orderId, Number operationKey, Number stepKey, String serialId,
			String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber,
			String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action,
			String toolDataCollectionId, String fromMultipleButton, String ucfOrderSerialToolVch1, String ucfOrderSerialToolVch2,
			String ucfOrderSerialToolVch3, String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1,
			Date ucfOrderSerialToolDate1, String orderControlType, String ucfOrderSerialToolVch4, String ucfOrderSerialToolVch5,
			String ucfOrderSerialToolVch6, String ucfOrderSerialToolVch7, String ucfOrderSerialToolVch8,
			String ucfOrderSerialToolVch9, String ucfOrderSerialToolVch10, String ucfOrderSerialToolVch11,
			String ucfOrderSerialToolVch12, String ucfOrderSerialToolVch13, String ucfOrderSerialToolVch14,
			String ucfOrderSerialToolVch15, Number ucfOrderSerialToolNumber2, Number ucfOrderSerialToolNumber3,
			Number ucfOrderSerialToolNumber4, Number ucfOrderSerialToolNumber5, Date ucfOrderSerialToolDate2,
			Date ucfOrderSerialToolDate3, Date ucfOrderSerialToolDate4, Date ucfOrderSerialToolDate5,
			String ucfOrderSerialToolFlag2, String ucfOrderSerialToolFlag3, String ucfOrderSerialToolFlag4,
			String ucfOrderSerialToolFlag5, String ucfOrderSerialToolVch2551, String ucfOrderSerialToolVch2552,
			String ucfOrderSerialToolVch2553, String ucfOrderSerialToolVch40001, String ucfOrderSerialToolVch40002,
			String toolId) {
		Map old = toolDao.selectSerialOperationToolDataCollection(orderId, operationKey, stepKey, toolId, toolDataCollectionId);
		if (old.isEmpty()) {
			throw new SoluminaException("No tool data collection " + toolDataCollectionId + " of tool " + toolId + " at order "
					+ orderId + ", operation " + operationKey + ", step " + stepKey);
		}
		// The unit comes from the stored record; the serial and lot parameters are not used.
		String unitLotId = (String) old.get("LOT_ID");
		String unitSerialId = (String) old.get("SERIAL_ID");
		// The date is parsed before the delete, so a bad date leaves the old record in place.
		Date expirationDate = parseExpirationDate(toolExpireDate);
		toolDao.deleteSerialOperationToolDataCollection(orderId, operationKey, stepKey, toolId, unitLotId, unitSerialId,
				toolDataCollectionId);
		// The number and the change each fall back to the old assigned value on their own. The
		// quantity stays the same, so the unit's tool row status is not worked out again.
		toolDao.insertSerialOperationToolDataCollection(orderId, unitLotId, unitSerialId, toolId, operationKey, stepKey,
				toolDataCollectionId, StringUtils.defaultIfEmpty(toolNumber, (String) old.get("ASGND_TOOL_NO")),
				StringUtils.defaultIfEmpty(toolChange, (String) old.get("ASGND_TOOL_CHG")), toolSerialNumber, comments,
				ContextUtil.getUsername(), expirationDate, ucfOrderSerialToolVch1, ucfOrderSerialToolVch2, ucfOrderSerialToolVch3,
				ucfOrderSerialToolFlag1, ucfOrderSerialToolVch4, ucfOrderSerialToolDate1, ucfOrderSerialToolNum1,
				(Number) old.get("QTY"), (Number) old.get("OPER_ITERATION"), ucfOrderSerialToolVch5, ucfOrderSerialToolVch6,
				ucfOrderSerialToolVch7, ucfOrderSerialToolVch8, ucfOrderSerialToolVch9, ucfOrderSerialToolVch10,
				ucfOrderSerialToolVch11, ucfOrderSerialToolVch12, ucfOrderSerialToolVch13, ucfOrderSerialToolVch14,
				ucfOrderSerialToolVch15, ucfOrderSerialToolFlag2, ucfOrderSerialToolNumber2, ucfOrderSerialToolNumber3,
				ucfOrderSerialToolNumber4, ucfOrderSerialToolNumber5, ucfOrderSerialToolDate2, ucfOrderSerialToolDate3,
				ucfOrderSerialToolDate4, ucfOrderSerialToolDate5, ucfOrderSerialToolFlag3, ucfOrderSerialToolFlag4,
				ucfOrderSerialToolFlag5, ucfOrderSerialToolVch2551, ucfOrderSerialToolVch2552, ucfOrderSerialToolVch2553,
				ucfOrderSerialToolVch40001, ucfOrderSerialToolVch40002, (String) old.get("PLND_TOOL_NO"),
				(Number) old.get("OPER_EXE_COUNT"), (String) old.get("PLND_TOOL_CHG"));
		if (logger.isDebugEnabled()) {
			// orderControlType is only written to the log.
			logger.debug("Tool data collection " + toolDataCollectionId + " of order " + orderId + " changed (" + orderControlType
					+ ")");
		}
	}

	/**
	 * The units as {lot id, serial id}: the ids given, or else the units of the order with the
	 * serial and lot numbers of the lists (paired by position; a list may be left out).
	 */
	protected List<String[]> selectUnits(String orderId, String serialId, String lotId, String serialNumberList,
			String lotNumberList) {
		List<String[]> units = new ArrayList<String[]>();
		// Given ids win over the lists, and one id alone yields a single unit with the other id
		// null.
		if (StringUtils.isNotEmpty(serialId) || StringUtils.isNotEmpty(lotId)) {
			units.add(new String[] { lotId, serialId });
			return units;
		}
		// split drops trailing empty entries, and an inner empty entry such as the one in "S1;;S3"
		// is trimmed to null below.
		String[] serialNumbers = StringUtils.isEmpty(serialNumberList) ? new String[0] : serialNumberList.split(";");
		String[] lotNumbers = StringUtils.isEmpty(lotNumberList) ? new String[0] : lotNumberList.split(";");
		// The lists are paired by position. Example: serials "S1;S2" and lots "L1" give (S1, L1)
		// and (S2, null).
		int count = Math.max(serialNumbers.length, lotNumbers.length);
		for (int i = 0; i < count; i++) {
			String serialNumber = i < serialNumbers.length ? StringUtils.trimToNull(serialNumbers[i]) : null;
			String lotNumber = i < lotNumbers.length ? StringUtils.trimToNull(lotNumbers[i]) : null;
			if (serialNumber == null && lotNumber == null) {
				continue;
			}
			// Every matching row is added, so a number repeated in the list yields the unit twice.
			for (Iterator rows = dataCollectionDao.selectSerialLotId(orderId, serialNumber, lotNumber).iterator(); rows.hasNext();) {
				Map row = (Map) rows.next();
				units.add(new String[] { (String) row.get("LOT_ID"), (String) row.get("SERIAL_ID") });
			}
		}
		return units;
	}

	/**
	 * COMPLETE when the unit has collected at least the quantity needed (any quantity when none
	 * is needed), else PENDING.
	 */
	protected String collectionStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String toolId, Number neededQuantity) {
		Number collected = toolDao.selectToolCollectedQuantity(orderId, operationKey, stepKey, lotId, serialId, toolId, null);
		double collectedQuantity = collected == null ? 0 : collected.doubleValue();
		// Example: with 2 needed, a collected 1.5 stays PENDING and 2 is COMPLETE. With no
		// positive need, any collected amount above 0 is COMPLETE.
		if (neededQuantity == null || neededQuantity.doubleValue() <= 0) {
			return collectedQuantity > 0 ? COMPLETE : PENDING;
		}
		return collectedQuantity >= neededQuantity.doubleValue() ? COMPLETE : PENDING;
	}

	/**
	 * Sets the status of the unit's tool row, adding the row when the unit has none yet.
	 */
	protected void updateUnitToolStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String toolId, String status, String plannedToolNumber, String plannedToolChange, String toolNumber,
			String toolChange, String userName) {
		int updated = toolDao.updateSerialOperationTool(status, orderId, operationKey, stepKey, lotId, serialId, toolId);
		// No row was updated, so the unit's row is created with the tool it actually used.
		if (updated == 0) {
			operationDao.insertSerialOperationTool(orderId, operationKey, stepKey, lotId, serialId, plannedToolNumber,
					plannedToolChange, userName, toolNumber, toolChange, null, status, null, toolId);
		}
	}

	/**
	 * The expiration date the client typed in its date mask; null when none is given.
	 */
	protected Date parseExpirationDate(String toolExpireDate) {
		try {
			return SoluminaUtils.parseDate(toolExpireDate);
		} catch (ParseException e) {
			// The parse message is kept as the exception's message.
			throw new SoluminaException(e.getMessage());
		}
	}
}
