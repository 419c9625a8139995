package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IGetDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * The concrete inspection order unit DAO (Oracle form, which the H2 stand-in also runs): the
 * methods of {@link com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao} that
 * {@link InspectionOrderUnitDaoImpl} leaves open. They create the units of an order
 * (SFSQA_INSP_ORDER_UNITS) and the as-worked items of their serials (SFWID_AS_WORKED_ITEM), the
 * inspection items of an order from the item's inspection definitions
 * (SFSQA_INSP_ORDER_IS_INSP_ITEMS), trim data collection slots (SFSQA_INSP_ORDER_ISII_DC_DATA), and
 * read the order header and the unit lists the split, lien, resume and resample services work on.
 * <p>
 * The interface's parameter names do not say what its callers pass; the parameters here are named
 * after what the callers pass, in their order. Unit lists arrive as the callers build them,
 * comma-separated, quoted or not ('A','B' or A,B); serial lists are separated by semicolons. Unit
 * lists read back are joined with semicolons (UNIT_ID, SERIAL_NO, SAMPLE_NO), or with commas for
 * UNIT_ID_LIST. Methods of the interface that nothing calls throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public class OracleInspectionOrderUnitDaoImpl extends InspectionOrderUnitDaoImpl {

	/**
	 * Used only in the message of notCalled.
	 */
	private static final String INTERFACE_NAME = "IInspectionOrderUnitDao";

	/** The statuses of a unit that no longer takes part in the inspection. */
	private static final List<String> OBSOLETE_UNIT_STATUSES = Arrays.asList("STOP", "CANCEL", "SCRAP", "RETURN", "REPLACE",
			"SPLIT");

	/** The statuses of an inspection order that is finished. */
	private static final List<String> CLOSED_ORDER_STATUSES = Arrays.asList("COMPLETE", "CLOSE", "CLOSED", "CANCEL");

	/** The unit every order has besides its real units. */
	private static final String DUMMY_UNIT = "N/A";

	/** The ids of new serials of as-worked items and units. */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/** Refreshes an order's last-activity time after its units change. */
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	/** Selects the inspection items of the definitions an order's item takes. */
	@Reference
	private IInspectionOrderDao inspectionOrderDao = null;

	/** Writes the inspection items of an order. */
	@Reference
	private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;

	/** Sizes the sample of an inspection item from its sample plan. */
	@Reference
	private IGetDao getDao = null;

	/**
	 * Null until set; the serial paths that need a new id throw NullPointerException without it.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Deletes the data collection slots of an inspection item that the order no longer needs
	 * (order, item, step, inspection item, item count, frequency, number of units too many): the
	 * slots of occurrences beyond the frequency, then all slots of as many sampled units as there
	 * are too many, highest sample number first. Only slots that hold no collected value go.
	 */
	@Override
	public int deleteInspectionOrderInspItemDCSlots(String inspectionOrderId, String itemId, String inspectionStepId,
			String inspectionItemId, Number inspectionItemCount, Number frequency, Number extraUnits) {
		// The key of one inspection item's slots. The five placeholders take order, item, step,
		// inspection item and item count, in that order.
		String slot = "INSP_ORDER_ID = ? AND ITEM_ID = ? AND INSP_STEP_ID = ? AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? ";
		// Appended to deletes so that a slot holding a collected numeric or text value is never
		// removed.
		String empty = "AND CDC_VALUE IS NULL AND CDC_TEXT_VALUE IS NULL ";
		int rows = 0;
		// A null or non-positive frequency skips the occurrence trim. With frequency 3, the empty
		// slots of occurrences 4 and above go.
		if (frequency != null && frequency.intValue() > 0) {
			rows += delete("DELETE FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE " + slot + empty + "AND OCCURANCE_NO > ? ",
					params(inspectionOrderId, itemId, inspectionStepId, inspectionItemId, inspectionItemCount, frequency));
		}
		int toRemove = extraUnits == null ? 0 : extraUnits.intValue();
		if (toRemove > 0) {
			// The replace puts "D." before each column after the first, and the literal puts it
			// before the first. A sample number is picked only when none of its slots holds a
			// value, highest first, so a unit with any collected data keeps all its slots.
			String sql = "SELECT DISTINCT D.SAMPLE_NO FROM SFSQA_INSP_ORDER_ISII_DC_DATA D WHERE D." + slot.replace(" AND ", " AND D.")
					+ "AND D.SAMPLE_NO IS NOT NULL AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_ISII_DC_DATA V "
					+ "WHERE V.INSP_ORDER_ID = D.INSP_ORDER_ID AND V.ITEM_ID = D.ITEM_ID AND V.INSP_STEP_ID = D.INSP_STEP_ID "
					+ "AND V.INSP_ITEM_ID = D.INSP_ITEM_ID AND V.INSP_ITEM_COUNT = D.INSP_ITEM_COUNT AND V.SAMPLE_NO = D.SAMPLE_NO "
					+ "AND (V.CDC_VALUE IS NOT NULL OR V.CDC_TEXT_VALUE IS NOT NULL)) ORDER BY D.SAMPLE_NO DESC ";
			List samples = queryForList(sql, params(inspectionOrderId, itemId, inspectionStepId, inspectionItemId,
					inspectionItemCount));
			List<Object> sampleNumbers = new ArrayList<Object>();
			// At most toRemove sample numbers are taken. With samples 7, 6, 5 and two too many, 7
			// and 6 are deleted.
			for (int i = 0; i < samples.size() && i < toRemove; i++) {
				sampleNumbers.add(((Map) samples.get(i)).get("SAMPLE_NO"));
			}
			if (!sampleNumbers.isEmpty()) {
				// The empty-value filter is not repeated here, because the chosen samples were
				// picked for having no value in any slot.
				rows += delete("DELETE FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE " + slot + "AND SAMPLE_NO IN ("
						+ placeholders(sampleNumbers.size()) + ") ", params(inspectionOrderId, itemId, inspectionStepId,
						inspectionItemId, inspectionItemCount, sampleNumbers));
			}
		}
		// Returns the deleted rows; the order's activity time moves only when some went.
		return touched(inspectionOrderId, rows);
	}

	/**
	 * Records the serials of a receipt as as-worked items of the part (part number, lot id, lot
	 * number, semicolon-separated serials or N/A for a lot, status, order type, scrap flag, lot
	 * quantity, multi-order-open flag, order, four values the as-worked row has no column for, lot
	 * flag, serial flag, split flag, parent and original lot id, the user fields VCH1-15, NUM1-5,
	 * DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2, security group). A serial the part already has in
	 * the lot is left as it is. A new row takes the serial id the inspection units of the part
	 * have for that lot and serial, else a new one; a serial row counts one, a lot row the lot
	 * quantity.
	 */
	@Override
	public void insertAsWorkedItemForMultipleSerials(String partNumber, String lotId, String lotNumber, String serialNumberList,
			String status, String orderType, String scrapFlag, Number lotQuantity, String multiOrderOpenFlag, String orderId,
			String unused1, String unused2, String unused3, String unused4, String lotFlag, String serialFlag, String splitFlag,
			String parentLotId, String originalLotId, String vch1, String vch2, String vch3, String vch4, String vch5,
			String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13,
			String vch14, String vch15, Number num1, Number num2, Number num3, Number num4, Number num5, Date date1,
			Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4,
			String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two,
			String securityGroup) {
		// A missing lot number is stored as "N/A".
		String lot = StringUtils.defaultIfEmpty(lotNumber, DUMMY_UNIT);
		// A missing serial list gives the single serial "N/A", which makes one lot row.
		// splitSerials also drops repeated serials.
		List<String> serials = splitSerials(StringUtils.defaultIfEmpty(serialNumberList, DUMMY_UNIT));
		// Nine values, then 0 for LOT_SCRAP_QTY and LOT_STOP_QTY, then 43 more: the seven order
		// and lot columns, the 35 user-configurable ones and SECURITY_GROUP. User and last action
		// sit on either side of the timestamp function.
		String insertSql = "INSERT INTO SFWID_AS_WORKED_ITEM (SERIAL_ID, LOT_ID, PART_NO, LOT_NO, SERIAL_NO, AS_WORKED_ITEM_STATUS, "
				+ "ORDER_TYPE, SCRAP_FLAG, LOT_QTY, LOT_SCRAP_QTY, LOT_STOP_QTY, MULTI_ORDER_OPEN_FLAG, ORDER_ID, LOT_FLAG, SERIAL_FLAG, "
				+ "SPLIT_FLAG, PARENT_LOT_ID, ORIG_LOT_ID, " + ucf("UCF_ASWRKD_ITEM_") + ", SECURITY_GROUP, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + placeholders(9) + ", 0, 0, " + placeholders(43) + ", ?, " + getTimestampFunction()
				+ ", ?) ";
		for (String serial : serials) {
			if (exists("SELECT 1 FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND LOT_NO = ? AND SERIAL_NO = ? ",
					params(partNumber, lot, serial))) {
				continue;
			}
			// MAX gives one id even when several units carry the serial, and null when none does,
			// hence the empty test below.
			String serialId = (String) firstValue("SELECT MAX(U.SERIAL_ID) AS SERIAL_ID FROM SFSQA_INSP_ORDER_UNITS U "
					+ "JOIN SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID = U.ITEM_ID WHERE I.PART_NO = ? AND U.LOT_NO = ? "
					+ "AND U.SERIAL_NO = ? ", params(partNumber, lot, serial), "SERIAL_ID");
			if (StringUtils.isEmpty(serialId)) {
				serialId = soluminaSequence.nextStringValue();
			}
			// A lot row ("N/A" serial) carries the lot quantity, a serial row carries one.
			Number quantity = DUMMY_UNIT.equals(serial) ? lotQuantity : NumberUtils.INTEGER_ONE;
			insert(insertSql, params(serialId, lotId, partNumber, lot, serial, status, orderType, scrapFlag, quantity,
					multiOrderOpenFlag, orderId, lotFlag, serialFlag, splitFlag, parentLotId, originalLotId, vch1, vch2, vch3, vch4,
					vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5, date1,
					date2, date3, date4, date5, flag1, flag2, flag3, flag4, flag5, vch255One, vch255Two, vch255Three, vch4000One,
					vch4000Two, securityGroup, ContextUtil.getUsername(), "INSERTED"));
		}
	}

	/**
	 * Creates the inspection items of an order from one source of inspection items of its item
	 * (order, order quantity, item, definition revision, FAI flag, owner, where the items were
	 * obtained from, item count, samples taken, component item, BOM component, inspection plan and
	 * plan revision (the component values are not used: this path creates the order's own
	 * items), full inspection, component quantity, source). The source is PART or Supplier Part
	 * (the items of the owner's definition revision), Part-Mandate or Supplier-Mandate (the items
	 * the item's or the supplier's mandates require). Each item starts PENDING; its sample comes from
	 * its sample plan, or covers every unit on a full inspection; a sample plan that picks no part marks the
	 * item EXCLUDED - PLAN. Items whose definition became obsolete before today are left out.
	 */
	@Override
	public void insertInspectionOrderInspectionItem(String inspectionOrderId, Number inspectionOrderQuantity, String itemId,
			Number inspDefRevision, String faiFlag, String ownerCode, String obtainedFrom, Number inspectionItemCount,
			Number samplesTaken, String componentItemId, String bomComponentId, String inspectionPlanId,
			Number inspectionPlanRevision, boolean fullInspection, Number componentQuantity, String source) {
		String inspectionOrderType = (String) firstValue("SELECT INSP_ORDER_TYPE FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ",
				params(inspectionOrderId), "INSP_ORDER_TYPE");
		List items;
		// The source is compared without case. Any other value, including null, reads the owner's
		// definition revision.
		if (StringUtils.equalsIgnoreCase(source, "Part-Mandate")) {
			items = inspectionOrderDao.selectItemMandateInspectionItems(inspectionOrderId, inspectionOrderType, itemId, faiFlag);
		} else if (StringUtils.equalsIgnoreCase(source, "Supplier-Mandate")) {
			items = inspectionOrderDao.selectSupplierMandateInspectionItems(inspectionOrderId, inspectionOrderType, itemId,
					ownerCode, faiFlag);
		} else {
			items = inspectionOrderDao.selectItemOwnerInspectionItems(inspectionOrderId, inspectionOrderType, itemId, ownerCode,
					inspDefRevision, faiFlag, null, null);
		}
		Number unitsPerItem = componentQuantity == null ? NumberUtils.INTEGER_ONE : componentQuantity;
		Number count = inspectionItemCount == null ? NumberUtils.INTEGER_ONE : inspectionItemCount;
		Number taken = samplesTaken == null ? NumberUtils.INTEGER_ZERO : samplesTaken;
		String userName = ContextUtil.getUsername();
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			Date currentDate = (Date) row.get("CURRENT_SYSDATE");
			Date obsoleteDate = (Date) row.get("OBS_DATE");
			// An item is kept when either date is missing, and skipped only when the current date
			// is after the obsolete date.
			if (currentDate != null && obsoleteDate != null && currentDate.compareTo(obsoleteDate) > 0) {
				continue;
			}
			String format = (String) row.get("FORMAT");
			String icFlag = (String) row.get("IC_FLAG");
			Number aql = (Number) row.get("AQL");
			// A File item is collected once, whatever frequency its row has.
			Number frequency = StringUtils.equals(format, "File") ? NumberUtils.INTEGER_ONE : (Number) row.get("FREQUENCY");
			String status = "PENDING";

			Map sample = getDao.selectSampleDetailValues((String) row.get("SAMPLE_PLAN_ID"), icFlag, inspectionOrderQuantity,
					frequency, aql, unitsPerItem);
			Number sampleSize = (Number) sample.get("SAMPLE_SIZE");
			Number acceptanceSize = (Number) sample.get("ACCEPTANCE_SIZE");
			Number distinctParts = (Number) sample.get("DISTINCT_PARTS");
			// The item is still written, only with the excluded status.
			if (distinctParts != null && distinctParts.doubleValue() == 0d) {
				status = "EXCLUDED - PLAN";
			}
			// With IC_FLAG N the plan's sample size is multiplied by the component quantity: 5
			// with 2 per item gives 10.
			if (StringUtils.equals(icFlag, "N") && sampleSize != null) {
				sampleSize = sampleSize.intValue() * unitsPerItem.intValue();
			}
			// Full inspection replaces the plan's sizes but not the status set above. Quantity 10,
			// frequency 2 and 3 per item give 6 per unit, a sample of 60 and 10 distinct parts. A
			// zero per-unit count takes the quantity instead of dividing by zero. The order
			// quantity must not be null here.
			if (fullInspection) {
				int perUnit = (frequency == null ? 1 : frequency.intValue()) * unitsPerItem.intValue();
				sampleSize = inspectionOrderQuantity.intValue() * perUnit;
				distinctParts = perUnit == 0 ? inspectionOrderQuantity : sampleSize.intValue() / perUnit;
			}

			inspOrderInspItemDao.insertInspectionOrderInspectionItems(inspectionOrderId, (String) row.get("INSP_STEP_ID"),
					(String) row.get("ITEM_ID"), (String) row.get("INSP_ITEM_ID"), count, (String) row.get("INSP_ITEM_NAME_ID"),
					status, (Number) row.get("CLASS"), (String) row.get("SR_TYPE"), sampleSize, taken,
					(String) row.get("INSPECTION_METHOD"), (String) row.get("VALIDATE_RESULT_FLAG"), icFlag, frequency,
					(String) row.get("FAI_INSPECTION_FLAG"), (String) row.get("CDC_REQUIRED_FLAG"),
					(String) row.get("FLIGHT_SAFETY_FLAG"), (String) row.get("SAMPLE_RULE_ID"),
					(Number) row.get("INSP_ITEM_SEQ_NO"), userName, (String) row.get("UOM"), aql,
					(String) row.get("MASTER_SUB_FLAG"), null, null, null, (String) row.get("UPPER_LIMIT"),
					(String) row.get("LOWER_LIMIT"), obtainedFrom, acceptanceSize, NumberUtils.INTEGER_ZERO,
					(String) row.get("CERT"), (String) row.get("RESULT_ID"), (Number) row.get("INSP_ITEM_GROUPING"),
					(String) row.get("MASTER_INSP_ITEM_ID"), (String) row.get("INSP_ITEM_DESC"), (String) row.get("TARGET_VALUE"),
					distinctParts, (String) row.get("SLIDE_ID"), (String) row.get("SLIDE_EMBEDDED_REF_ID"),
					(String) row.get("UCF_II_VCH1"), (String) row.get("UCF_II_VCH2"), (String) row.get("UCF_II_VCH3"),
					(String) row.get("UCF_II_VCH4"), (String) row.get("UCF_II_VCH5"), (String) row.get("UCF_II_VCH6"),
					(String) row.get("UCF_II_VCH7"), (String) row.get("UCF_II_VCH8"), (String) row.get("UCF_II_VCH9"),
					(String) row.get("UCF_II_VCH10"), (String) row.get("UCF_II_VCH11"), (String) row.get("UCF_II_VCH12"),
					(String) row.get("UCF_II_VCH13"), (String) row.get("UCF_II_VCH14"), (String) row.get("UCF_II_VCH15"),
					(Number) row.get("UCF_II_NUM1"), (Number) row.get("UCF_II_NUM2"), (Number) row.get("UCF_II_NUM3"),
					(Number) row.get("UCF_II_NUM4"), (Number) row.get("UCF_II_NUM5"), (Date) row.get("UCF_II_DATE1"),
					(Date) row.get("UCF_II_DATE2"), (Date) row.get("UCF_II_DATE3"), (Date) row.get("UCF_II_DATE4"),
					(Date) row.get("UCF_II_DATE5"), (String) row.get("UCF_II_FLAG1"), (String) row.get("UCF_II_FLAG2"),
					(String) row.get("UCF_II_FLAG3"), (String) row.get("UCF_II_FLAG4"), (String) row.get("UCF_II_FLAG5"),
					(String) row.get("UCF_II_VCH255_1"), (String) row.get("UCF_II_VCH255_2"), (String) row.get("UCF_II_VCH255_3"),
					(String) row.get("UCF_II_VCH4000_1"), (String) row.get("UCF_II_VCH4000_2"),
					(String) row.get("IS_ALTERNATE_ASSIGNED"), (String) row.get("ALT_OF_INSP_ITEM_ID"), null,
					(String) row.get("DAT_COL_TYPE"), (String) row.get("TEMPLATE_FILE_ID"), null, (String) row.get("SKILL_CATEGORY"),
					(String) row.get("DRAWING_NO"), (String) row.get("DRAWING_CHG"), (String) row.get("SHEET_NO"),
					(String) row.get("DZONE"), (String) row.get("X_COORD"), (String) row.get("Y_COORD"), (String) row.get("Z_COORD"),
					null);
		}
	}

	/**
	 * Adds lot units to an order (order, item, lot number, status, user, how many, serial id, lot
	 * id): each takes the next sample number of the order's item.
	 */
	@Override
	public void insertInspectionOrderLotUnits(String inspectionOrderId, String itemId, String lotNumber, String status,
			String userName, Number unitCount, String serialId, String lotId) {
		// A null count adds one unit; zero or less adds none, and touched then does nothing.
		int units = unitCount == null ? 1 : unitCount.intValue();
		// An aggregate without GROUP BY yields one row even for an order with no units, so the
		// first unit gets sample number 1. Each insert reads the maximum again, so the loop
		// numbers units 1, 2, 3 onward. Lot units get the serial "N/A".
		String sql = "INSERT INTO SFSQA_INSP_ORDER_UNITS (INSP_ORDER_ID, ITEM_ID, UNIT_ID, LOT_NO, SERIAL_NO, SAMPLE_NO, STATUS, "
				+ "SERIAL_ID, LOT_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, " + getSchemaPrefix() + "SFDB_GUID(), ?, ?, "
				+ "COALESCE(MAX(SAMPLE_NO), 0) + 1, ?, ?, ?, ?, " + getTimestampFunction() + ", ? FROM SFSQA_INSP_ORDER_UNITS "
				+ "WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? ";
		for (int i = 0; i < units; i++) {
			insert(sql, params(inspectionOrderId, itemId, StringUtils.defaultIfEmpty(lotNumber, DUMMY_UNIT), DUMMY_UNIT, status,
					serialId, lotId, userName, "INSERTED", inspectionOrderId, itemId));
		}
		// Counts the requested units, not rows reported by the database.
		touched(inspectionOrderId, units);
	}

	/**
	 * Adds the serial units of an order whose serials the part has no as-worked item of in the
	 * lot yet (order, item, lot number, semicolon-separated serials, status, user, order quantity,
	 * the serials already known, quoted and comma-separated). Each gets a new serial id; the lot
	 * id is the one the part's lot already has, if any.
	 */
	@Override
	public void insertInspectionOrderNewSerialUnits(String inspectionOrderId, String itemId, String lotNumber,
			String serialNumberList, String status, String userName, Number inspectionOrderQuantity, String knownSerials) {
		List<String> known = splitList(knownSerials);
		String lot = StringUtils.defaultIfEmpty(lotNumber, DUMMY_UNIT);
		// The highest lot id of the part's lot, or null when the part has no as-worked item in it.
		String lotId = (String) firstValue("SELECT MAX(A.LOT_ID) AS LOT_ID FROM SFWID_AS_WORKED_ITEM A "
				+ "JOIN SFPL_ITEM_DESC_MASTER_ALL I ON I.PART_NO = A.PART_NO WHERE I.ITEM_ID = ? AND A.LOT_NO = ? ",
				params(itemId, lot), "LOT_ID");
		int rows = 0;
		for (String serial : splitSerials(serialNumberList)) {
			// The lot placeholder and serials already known are not added as new units.
			if (DUMMY_UNIT.equals(serial) || known.contains(serial)) {
				continue;
			}
			// A new serial id is drawn for each serial before insertSerialUnit's NOT EXISTS test.
			// rows counts every attempt, because that method returns 1.
			rows += insertSerialUnit(inspectionOrderId, itemId, lot, serial, status, soluminaSequence.nextStringValue(), lotId,
					userName);
		}
		touched(inspectionOrderId, rows);
	}

	@Override
	public void insertInspectionOrderRemainingLotUnits(String inspectionOrderId, String itemOperation, String serialNumber,
			String qtyAlloc, Number seqNumber) {
		throw notCalled("insertInspectionOrderRemainingLotUnits");
	}

	/**
	 * Adds the serial units of an order whose serials the part already has as-worked items of in
	 * the lot (order, item, lot number, semicolon-separated serials, status, user, order quantity);
	 * each unit takes the serial and lot id of its as-worked item.
	 */
	@Override
	public void insertInspectionOrderSerialUnits(String inspectionOrderId, String itemId, String lotNumber,
			String serialNumberList, String status, String userName, Number inspectionOrderQuantity) {
		String lot = StringUtils.defaultIfEmpty(lotNumber, DUMMY_UNIT);
		int rows = 0;
		for (String serial : splitSerials(serialNumberList)) {
			if (DUMMY_UNIT.equals(serial)) {
				continue;
			}
			// A serial without an as-worked item of the part in the lot gets no unit.
			Map asWorked = firstRow("SELECT A.SERIAL_ID, A.LOT_ID FROM SFWID_AS_WORKED_ITEM A JOIN SFPL_ITEM_DESC_MASTER_ALL I "
					+ "ON I.PART_NO = A.PART_NO WHERE I.ITEM_ID = ? AND A.LOT_NO = ? AND A.SERIAL_NO = ? ",
					params(itemId, lot, serial));
			if (asWorked != null) {
				rows += insertSerialUnit(inspectionOrderId, itemId, lot, serial, status, (String) asWorked.get("SERIAL_ID"),
						(String) asWorked.get("LOT_ID"), userName);
			}
		}
		touched(inspectionOrderId, rows);
	}

	/**
	 * The units of an order other than those listed, whatever their status (order, unit ids,
	 * serial or sample numbers of the units left out): UNIT_ID, SERIAL_NO and SAMPLE_NO each joined
	 * with semicolons. Throws {@link EmptyResultDataAccessException} when there is no such unit.
	 */
	@Override
	public Map selectInspectionOrderAllRemainingUnits(String inspectionOrderId, String unitList) {
		List<String> units = splitList(unitList);
		// An empty list leaves out nothing and returns every real unit; otherwise a unit matching
		// any entry is excluded. Values: order, "N/A" unit, then the list three times for
		// unitMatch.
		String sql = unitSelect() + (units.isEmpty() ? "" : "AND " + unitMatch(units.size()) + "= 0 ") + unitOrder();
		return joinedUnits(queryForList(sql, params(inspectionOrderId, DUMMY_UNIT, units, units, units)), true);
	}

	/**
	 * The units of an order still taking part in the inspection (order, the caller's context, not
	 * used to select): UNIT_ID, SERIAL_NO and SAMPLE_NO each joined with semicolons, null when
	 * there are none.
	 */
	@Override
	public Map selectInspectionOrderAvailableUnits(String inspectionOrderId, String calledFrom) {
		// COALESCE turns a null status into "N/A" so the unit is kept, where a bare null in NOT IN
		// would drop it. The first "N/A" is the excluded unit id, the second the status default.
		String sql = unitSelect() + "AND COALESCE(STATUS, ?) NOT IN (" + placeholders(OBSOLETE_UNIT_STATUSES.size()) + ") "
				+ unitOrder();
		return joinedUnits(queryForList(sql, params(inspectionOrderId, DUMMY_UNIT, DUMMY_UNIT, OBSOLETE_UNIT_STATUSES)), false);
	}

	/**
	 * The header of an order as its header tab shows it: the order, its type (INSPECTION_CATEGORY),
	 * quantities, dates, receipt, responsible user, supplier and supplier part, inspection plan,
	 * part, purchase order line, delivery schedule (SCHED_RECEIPT_DATE, SCHED_QTY), drawing taken
	 * apart from PART_DRAWING_NO_CHG, commodity values and user fields. Throws
	 * {@link EmptyResultDataAccessException} when there is no such order.
	 */
	@Override
	public Map selectInspectionOrderHeaderTabInfo(String inspectionOrderId) {
		// IN_PROCESS_QTY treats missing quantities as zero: 10 ordered, 3 complete and 1 scrapped
		// give 6. PART_DRAWING_NO_CHG "D100/B" gives DRAWING_NO "D100" and DRAWING_CHG "B".
		// Without a slash, the whole value is the number and the change is null. The supplier and
		// the item owner row are both found through RESP_LOCATION_ID.
		String sql = "SELECT A.INSP_ORDER_ID, A.INSP_ORDER_NO AS ORDER_NO, A.INSP_ORDER_QTY, M.STOCK_UOM, "
				+ "A.INSP_ORDER_TYPE AS INSPECTION_CATEGORY, S.SUPPLIER_CODE, S.SUPPLIER_NAME, O.SUPP_PART_NO, O.SUPP_PART_CHG, "
				+ "P.INSP_PLAN_NO, A.INSP_PLAN_REV, M.PART_NO, M.PART_CHG, P.INSP_PLAN_NO AS PLAN_NO, P.INSP_PLAN_TITLE, "
				+ "A.INSPECTION_TYPE, A.RESP_USERID, (SELECT U.FULL_NAME FROM SFFND_USER U WHERE U.USERID = A.RESP_USERID) AS FULL_NAME, "
				+ "H.PO_NUMBER, H.PO_RELEASE, A.PO_LINE_ITEM, L.SERIAL_PREFIX, L.SERIAL_SUFFIX, A.LOT_FLAG, A.SERIAL_FLAG, "
				+ "A.SPLIT_FLAG, COALESCE(A.INSP_ORDER_QTY, 0) - COALESCE(A.COMPLETE_QTY, 0) - COALESCE(A.STOP_QTY, 0) "
				+ "- COALESCE(A.CANCEL_QTY, 0) - COALESCE(A.SCRAP_QTY, 0) - COALESCE(A.RETURN_QTY, 0) - COALESCE(A.REPLACE_QTY, 0) "
				+ "- COALESCE(A.SPLIT_QTY, 0) AS IN_PROCESS_QTY, A.COMPLETE_QTY, A.STOP_QTY, A.SCRAP_QTY, A.REPLACE_QTY, "
				+ "A.SCHED_PRIORITY, A.SCHED_START_DATE, A.SCHED_END_DATE, A.DATE_STARTED, A.DATE_COMPLETE, A.RECEIPT_NO, "
				+ "A.RECEIPT_DATE, A.RECEIVED_LOCATION, A.RECEIVING_UOM, A.PRIORITY_DATE, A.SHIP_TO_ADDRESS, "
				+ "D.SCHED_DELIVERY_DATE AS SCHED_RECEIPT_DATE, D.SCHED_QTY, A.DELIVERY_NO, A.ACTUAL_QTY, A.SECURITY_GROUP, "
				+ prefixed("A.", ucf("UCF_INSP_ORDER_")) + ", CASE WHEN INSTR(A.PART_DRAWING_NO_CHG, '/') > 0 THEN "
				+ "SUBSTR(A.PART_DRAWING_NO_CHG, 1, INSTR(A.PART_DRAWING_NO_CHG, '/') - 1) ELSE A.PART_DRAWING_NO_CHG END AS DRAWING_NO, "
				+ "CASE WHEN INSTR(A.PART_DRAWING_NO_CHG, '/') > 0 THEN SUBSTR(A.PART_DRAWING_NO_CHG, INSTR(A.PART_DRAWING_NO_CHG, '/') + 1) "
				+ "END AS DRAWING_CHG, A.COMMODITY_JURISDICTION, A.COMMODITY_CLASSIFICATION FROM SFSQA_INSP_ORDER_DESC A "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = A.ITEM_ID "
				+ "LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = A.RESP_LOCATION_ID "
				+ "LEFT OUTER JOIN SFSQA_ITEM_OWNER O ON O.ITEM_ID = A.ITEM_ID AND O.OWNER_CODE = A.RESP_LOCATION_ID "
				+ "LEFT OUTER JOIN SFSQA_INSP_PLAN_DESC P ON P.INSP_PLAN_ID = A.INSP_PLAN_ID AND P.INSP_PLAN_REV = A.INSP_PLAN_REV "
				+ "LEFT OUTER JOIN SFSQA_PO_HDR H ON H.PO_ID = A.PO_ID "
				+ "LEFT OUTER JOIN SFSQA_PO_LINE L ON L.PO_ID = A.PO_ID AND L.PO_LINE_ITEM = A.PO_LINE_ITEM "
				+ "LEFT OUTER JOIN SFSQA_PO_DELIVERY_SCHED D ON D.PO_ID = A.PO_ID AND D.PO_LINE_ITEM = A.PO_LINE_ITEM "
				+ "AND D.DELIVERY_NO = A.DELIVERY_NO WHERE A.INSP_ORDER_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId));
	}

	/**
	 * The units of an order still taking part in the inspection other than those listed (order,
	 * unit ids, serial or sample numbers of the units left out, the caller's context, not used to
	 * select): UNIT_ID, SERIAL_NO and SAMPLE_NO each joined with semicolons. Throws
	 * {@link EmptyResultDataAccessException} when there is no such unit.
	 */
	@Override
	public Map selectInspectionOrderRemainingUnits(String inspectionOrderId, String unitList, String calledFrom) {
		List<String> units = splitList(unitList);
		String sql = unitSelect() + "AND COALESCE(STATUS, ?) NOT IN (" + placeholders(OBSOLETE_UNIT_STATUSES.size()) + ") "
				+ (units.isEmpty() ? "" : "AND " + unitMatch(units.size()) + "= 0 ") + unitOrder();
		// Bound in statement order: order, unit "N/A", status default "N/A", the obsolete
		// statuses, then the list three times.
		return joinedUnits(queryForList(sql, params(inspectionOrderId, DUMMY_UNIT, DUMMY_UNIT, OBSOLETE_UNIT_STATUSES, units,
				units, units)), true);
	}

	/**
	 * The listed units of an order (order, unit ids, serial or sample numbers): UNIT_ID, SERIAL_NO
	 * and SAMPLE_NO each joined with semicolons, null when none matches.
	 */
	@Override
	public Map selectInspectionOrderSelectedUnits(String inspectionOrderId, String unitList) {
		List<String> units = splitList(unitList);
		// An empty list skips the query, since IN with no entries is not valid SQL, and returns
		// nulls.
		if (units.isEmpty()) {
			return joinedUnits(new ArrayList(), false);
		}
		String sql = unitSelect() + "AND " + unitMatch(units.size()) + "= 1 " + unitOrder();
		return joinedUnits(queryForList(sql, params(inspectionOrderId, DUMMY_UNIT, units, units, units)), false);
	}

	/**
	 * The serials of the list the item's part already has as-worked items of in the lot (item,
	 * lot number, semicolon-separated serials): SERIAL_NO, SERIAL_ID, LOT_ID.
	 */
	@Override
	public List selectInspectionOrderSerialUnits(String itemId, String lotNumber, String serialNumberList) {
		List<String> serials = splitSerials(serialNumberList);
		// splitSerials keeps one copy of each serial, so this removes the only "N/A".
		serials.remove(DUMMY_UNIT);
		// Without serials the query is skipped, as IN needs at least one entry.
		if (serials.isEmpty()) {
			return new ArrayList();
		}
		String sql = "SELECT A.SERIAL_NO, A.SERIAL_ID, A.LOT_ID FROM SFWID_AS_WORKED_ITEM A JOIN SFPL_ITEM_DESC_MASTER_ALL I "
				+ "ON I.PART_NO = A.PART_NO WHERE I.ITEM_ID = ? AND A.LOT_NO = ? AND A.SERIAL_NO IN (" + placeholders(serials.size())
				+ ") ORDER BY A.SERIAL_NO ";
		return queryForList(sql, params(itemId, StringUtils.defaultIfEmpty(lotNumber, DUMMY_UNIT), serials));
	}

	/**
	 * The open orders of the item that hold any of the units (item, unit ids), one row an order:
	 * INSP_ORDER_ID, INSP_ORDER_QTY, STATUS, SERIAL_FLAG, LOT_FLAG and UNIT_ID_LIST, the order's
	 * units among them joined with commas.
	 */
	@Override
	public List selectUnitSpecificInspectionOrder(String itemId, String unitIds) {
		return selectUnitSpecificInspectionOrders(itemId, unitIds, null);
	}

	/**
	 * As {@link #selectUnitSpecificInspectionOrder(String, String)} (item, unit ids).
	 */
	@Override
	public List selectUnitSpecificInspectionOrders(String itemId, String unitIds) {
		return selectUnitSpecificInspectionOrders(itemId, unitIds, null);
	}

	@Override
	public List selectUnitSpecificMfgInspectionOrders(String inspectionOrderId, String itemOperation) {
		throw notCalled("selectUnitSpecificMfgInspectionOrders");
	}

	/**
	 * The open orders of the item that hold any of the units in the status (item, unit ids,
	 * status; no status takes the units whatever theirs), one row an order: INSP_ORDER_ID,
	 * INSP_ORDER_QTY, STATUS, SERIAL_FLAG, LOT_FLAG and UNIT_ID_LIST, the order's matching units
	 * joined with commas.
	 */
	@Override
	public List selectUnitSpecificInspectionOrders(String itemId, String unitIds, String unitStatus) {
		List<String> units = splitList(unitIds);
		if (units.isEmpty()) {
			return new ArrayList();
		}
		String sql = "SELECT A.INSP_ORDER_ID, A.INSP_ORDER_NO, A.INSP_ORDER_QTY, A.STATUS, A.SERIAL_FLAG, A.LOT_FLAG, U.UNIT_ID "
				+ "FROM SFSQA_INSP_ORDER_UNITS U JOIN SFSQA_INSP_ORDER_DESC A ON A.INSP_ORDER_ID = U.INSP_ORDER_ID "
				+ "WHERE U.ITEM_ID = ? AND U.UNIT_ID IN (" + placeholders(units.size()) + ") AND (CAST(? AS VARCHAR2(4000)) IS NULL OR U.STATUS = ?) "
				+ "AND COALESCE(A.STATUS, ?) NOT IN (" + placeholders(CLOSED_ORDER_STATUSES.size()) + ") "
				+ "ORDER BY A.INSP_ORDER_NO, A.INSP_ORDER_ID, U.UNIT_ID ";
		// An empty status means any status.
		String status = StringUtils.isEmpty(unitStatus) ? null : unitStatus;
		List rows = queryForList(sql, params(itemId, units, status, status, DUMMY_UNIT, CLOSED_ORDER_STATUSES));
		// LinkedHashMap keeps orders in the sort order of the query.
		Map<String, Map> orders = new LinkedHashMap<String, Map>();
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String orderId = (String) row.get("INSP_ORDER_ID");
			Map order = orders.get(orderId);
			String unitId = (String) row.get("UNIT_ID");
			if (order == null) {
				// A copy, so that removing UNIT_ID leaves the query's row as it was. The copy
				// keeps INSP_ORDER_NO as well.
				order = new HashMap(row);
				order.remove("UNIT_ID");
				order.put("UNIT_ID_LIST", unitId);
				orders.put(orderId, order);
			} else {
				// Units join in UNIT_ID order: U1 then U2 give "U1,U2".
				order.put("UNIT_ID_LIST", order.get("UNIT_ID_LIST") + "," + unitId);
			}
		}
		return new ArrayList(orders.values());
	}

	/**
	 * After a lot number changed, gives the item's units of the new lot the lot and serial ids of
	 * their as-worked items (item, new lot number, quoted comma-separated serials, whether the
	 * order is serial and lot controlled: then only the units of those serials).
	 */
	@Override
	public int updateLotIdSerialIdForInspectionUnit(String itemId, String lotNumber, String serialNos,
			boolean serialLotControlled) {
		List<String> serials = splitList(serialNos);
		// A unit without a serial matches the lot's "N/A" as-worked row.
		String asWorked = "FROM SFWID_AS_WORKED_ITEM W JOIN SFPL_ITEM_DESC_MASTER_ALL I ON I.PART_NO = W.PART_NO "
				+ "WHERE I.ITEM_ID = U.ITEM_ID AND W.LOT_NO = U.LOT_NO AND W.SERIAL_NO = COALESCE(U.SERIAL_NO, ?)";
		// MAX keeps each subquery to one value. The EXISTS test leaves units with no as-worked
		// item untouched instead of setting their ids to null.
		String sql = "UPDATE SFSQA_INSP_ORDER_UNITS U SET LOT_ID = (SELECT MAX(W.LOT_ID) " + asWorked + "), SERIAL_ID = "
				+ "(SELECT MAX(W.SERIAL_ID) " + asWorked + "), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE U.ITEM_ID = ? AND U.LOT_NO = ? AND U.UNIT_ID <> ? AND EXISTS (SELECT 1 " + asWorked + ") "
				+ (serialLotControlled ? "AND U.SERIAL_NO IN (" + placeholders(serials.size()) + ") " : "");
		// Bound in statement order: "N/A" for each of the two SET subqueries, user, item, lot,
		// "N/A" as the excluded unit id, and "N/A" for the EXISTS subquery. The serials follow
		// when the order is serial and lot controlled.
		List<Object> values = new ArrayList<Object>(Arrays.<Object> asList(DUMMY_UNIT, DUMMY_UNIT, ContextUtil.getUsername(),
				itemId, lotNumber, DUMMY_UNIT, DUMMY_UNIT));
		if (serialLotControlled) {
			values.add(serials);
		}
		return update(sql, params(values.toArray()));
	}

	/** Adds a serial unit (no sample number yet); returns the rows added. */
	private int insertSerialUnit(String inspectionOrderId, String itemId, String lotNumber, String serialNumber, String status,
			String serialId, String lotId, String userName) {
		// NOT EXISTS leaves a serial the order's item already has as it is. SAMPLE_NO stays null.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_UNITS (INSP_ORDER_ID, ITEM_ID, UNIT_ID, LOT_NO, SERIAL_NO, STATUS, SERIAL_ID, "
				+ "LOT_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, " + getSchemaPrefix() + "SFDB_GUID(), ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ? " + getDualTable() + " WHERE NOT EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_UNITS "
				+ "WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND SERIAL_NO = ?) ";
		insert(sql, params(inspectionOrderId, itemId, lotNumber, serialNumber, status, serialId, lotId, userName, "INSERTED",
				inspectionOrderId, itemId, serialNumber));
		return 1;
	}

	/** The real units of an order: placeholders for the order and the dummy unit id. */
	private static String unitSelect() {
		return "SELECT UNIT_ID, SERIAL_NO, SAMPLE_NO FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND UNIT_ID <> ? ";
	}

	/** The order units are listed in. */
	private static String unitOrder() {
		return "ORDER BY SAMPLE_NO, SERIAL_NO, UNIT_ID ";
	}

	/**
	 * Whether a unit matches an entry of a list by unit id, serial number or sample number, as 1
	 * or 0 (a unit without serial or sample number is 0, not unknown); the list's placeholders
	 * come three times.
	 */
	private static String unitMatch(int size) {
		String marks = placeholders(size);
		// SAMPLE_NO is compared as text because list entries are strings, so entry "3" matches
		// sample 3. A null serial or sample gives unknown, which CASE turns into 0.
		return "CASE WHEN UNIT_ID IN (" + marks + ") OR SERIAL_NO IN (" + marks + ") OR CAST(SAMPLE_NO AS VARCHAR2(40)) IN ("
				+ marks + ") THEN 1 ELSE 0 END ";
	}

	/**
	 * UNIT_ID, SERIAL_NO and SAMPLE_NO of the units, each joined with semicolons (serials and
	 * samples only where the unit has one); with none, the values are null, or
	 * {@link EmptyResultDataAccessException} is thrown when asked.
	 */
	private static Map joinedUnits(List rows, boolean requireRow) {
		if (rows.isEmpty() && requireRow) {
			// Expected size 1, actual 0.
			throw new EmptyResultDataAccessException(1);
		}
		List<String> unitIds = new ArrayList<String>();
		List<String> serials = new ArrayList<String>();
		List<String> samples = new ArrayList<String>();
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			unitIds.add((String) row.get("UNIT_ID"));
			String serial = (String) row.get("SERIAL_NO");
			// "N/A" and missing serials are left out, so SERIAL_NO may hold fewer entries than
			// UNIT_ID and positions need not line up.
			if (StringUtils.isNotEmpty(serial) && !DUMMY_UNIT.equals(serial)) {
				serials.add(serial);
			}
			Number sample = (Number) row.get("SAMPLE_NO");
			if (sample != null) {
				// longValue prints a whole number: sample 3 becomes "3".
				samples.add(String.valueOf(sample.longValue()));
			}
		}
		Map result = new LinkedHashMap();
		result.put("UNIT_ID", unitIds.isEmpty() ? null : StringUtils.join(unitIds, ";"));
		result.put("SERIAL_NO", serials.isEmpty() ? null : StringUtils.join(serials, ";"));
		result.put("SAMPLE_NO", samples.isEmpty() ? null : StringUtils.join(samples, ";"));
		return result;
	}

	/** Refreshes the order's last-activity time when rows changed; returns the row count. */
	private int touched(String inspectionOrderId, int rows) {
		// Nothing is refreshed when no rows changed or no timestamp DAO was set.
		if (rows > 0 && lastActivityTimeStampDao != null) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return rows;
	}

	/** The columns, each with the table alias in front. */
	private static String prefixed(String alias, String columns) {
		StringBuffer list = new StringBuffer();
		// "A." with "X1, X2" gives "A.X1, A.X2". Empty entries are not skipped, so the list must
		// not end with a comma.
		for (String column : columns.split(",")) {
			if (list.length() > 0) {
				list.append(", ");
			}
			list.append(alias).append(column.trim());
		}
		return list.toString();
	}

	/**
	 * The user-configurable columns with the prefix, in the order the callers pass them:
	 * VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucf(String prefix) {
		// Builds 35 columns; the last has no trailing comma, so the list can sit in the middle of
		// a column list.
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix).append("VCH255_3, ");
		columns.append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	/**
	 * The serials of a semicolon-separated list, trimmed, empty entries left out.
	 */
	private static List<String> splitSerials(String serialNumberList) {
		List<String> serials = new ArrayList<String>();
		if (serialNumberList == null) {
			return serials;
		}
		// "S1; S2;;S1" gives [S1, S2], keeping the order of first appearance.
		for (String part : serialNumberList.split(";")) {
			String serial = part.trim();
			if (serial.length() > 0 && !serials.contains(serial)) {
				serials.add(serial);
			}
		}
		return serials;
	}

	/**
	 * For the methods of the interface that nothing calls.
	 */
	private static UnsupportedOperationException notCalled(String method) {
		// The message names the interface and the method.
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method + " has no caller");
	}
}
