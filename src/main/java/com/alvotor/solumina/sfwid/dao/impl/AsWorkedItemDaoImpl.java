package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IAsWorkedItemDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Data access for the as-worked items (SFWID_AS_WORKED_ITEM): the record of each part's lots and
 * serials, their status, quantities, flags and the order they are on.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class AsWorkedItemDaoImpl extends JdbcDaoSupport implements IAsWorkedItemDao {

	protected final Log logger = LogFactory.getLog(AsWorkedItemDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		return queryForString(sql.toString(), params(values));
	}

	/** The single number; throws EmptyResultDataAccessException when there is no row. */
	protected Number number(CharSequence sql, Object... values) {
		return (Number) queryForObject(sql.toString(), params(values), Number.class);
	}

	/** The single date; throws EmptyResultDataAccessException when there is no row. */
	protected Date date(CharSequence sql, Object... values) {
		return (Date) queryForObject(sql.toString(), params(values), Date.class);
	}

	protected int count(CharSequence sql, Object... values) {
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	protected int remove(CharSequence sql, Object... values) {
		return delete(sql.toString(), params(values));
	}

	protected void add(CharSequence sql, Object... values) {
		insert(sql.toString(), params(values));
	}

	/** Runs one statement for each queued set of values. */
	protected int[][] batch(CharSequence sql, List<ParameterHolder> parameterHolders) {
		// An empty or null queue returns an empty array without calling the database. Otherwise
		// the single entry holds the per-row counts of the batch.
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// The result is placed in the SQL text rather than bound, so the time is taken by the
		// database when the statement runs.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			// The first mark has no leading comma; marks(3) gives "?, ?, ?".
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		// The quoted form splits on quote-comma-quote, so commas inside quotes stay in the value.
		// For example, "'a', 'b''c'" gives a and b'c. The plain form splits on ";" or ",", and
		// "a;b,c" gives a, b and c.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			// Empty pieces such as the one in "a;;b" are dropped.
			if (StringUtils.isNotEmpty(value)) {
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// IN (NULL) matches no row, because a comparison with NULL is never true. marks(0) would
		// give "IN ()", which is not valid SQL.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			// A null part array makes Arrays.asList throw NullPointerException.
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The user-defined columns of an as-worked item, in the order the interface passes them. */
	protected static final String UCF_COLUMNS = "UCF_ASWRKD_ITEM_VCH1, UCF_ASWRKD_ITEM_VCH2, UCF_ASWRKD_ITEM_VCH3, UCF_ASWRKD_ITEM_VCH4, "
			+ "UCF_ASWRKD_ITEM_VCH5, UCF_ASWRKD_ITEM_VCH6, UCF_ASWRKD_ITEM_VCH7, UCF_ASWRKD_ITEM_VCH8, UCF_ASWRKD_ITEM_VCH9, "
			+ "UCF_ASWRKD_ITEM_VCH10, UCF_ASWRKD_ITEM_VCH11, UCF_ASWRKD_ITEM_VCH12, UCF_ASWRKD_ITEM_VCH13, UCF_ASWRKD_ITEM_VCH14, "
			+ "UCF_ASWRKD_ITEM_VCH15, UCF_ASWRKD_ITEM_NUM1, UCF_ASWRKD_ITEM_NUM2, UCF_ASWRKD_ITEM_NUM3, UCF_ASWRKD_ITEM_NUM4, "
			+ "UCF_ASWRKD_ITEM_NUM5, UCF_ASWRKD_ITEM_DATE1, UCF_ASWRKD_ITEM_DATE2, UCF_ASWRKD_ITEM_DATE3, UCF_ASWRKD_ITEM_DATE4, "
			+ "UCF_ASWRKD_ITEM_DATE5, UCF_ASWRKD_ITEM_FLAG1, UCF_ASWRKD_ITEM_FLAG2, UCF_ASWRKD_ITEM_FLAG3, UCF_ASWRKD_ITEM_FLAG4, "
			+ "UCF_ASWRKD_ITEM_FLAG5, UCF_ASWRKD_ITEM_VCH255_1, UCF_ASWRKD_ITEM_VCH255_2, UCF_ASWRKD_ITEM_VCH255_3, "
			+ "UCF_ASWRKD_ITEM_VCH4000_1, UCF_ASWRKD_ITEM_VCH4000_2";

	/** The columns callers read from an as-worked item. */
	protected static final String ITEM_COLUMNS = "SELECT PART_NO, LOT_NO, SERIAL_NO, LOT_ID, SERIAL_ID, AS_WORKED_ITEM_STATUS, ORDER_TYPE, "
			+ "SCRAP_FLAG, MULTI_ORDER_OPEN_FLAG, LOT_QTY, LOT_SCRAP_QTY, LOT_STOP_QTY, LOT_FLAG, SERIAL_FLAG, ORDER_ID, SPLIT_FLAG, "
			+ "PARENT_LOT_ID, ORIG_LOT_ID, SCHED_END_DATE, ASSIGNED_TO, EXPIRATION_DATE, SECURITY_GROUP, CONDITION, TIME_STAMP "
			+ "FROM SFWID_AS_WORKED_ITEM ";

	/**
	 * The as-worked item of the part with the serial number and, when matchLot is true, the lot
	 * number; an empty map when there is none.
	 */
	@Override
	public Map selectAsWorkedItem(String partNumber, String serialNumber, String lotNumber, boolean matchLot) {
		// Without the lot, several rows can share the serial; ORDER BY LOT_NO makes the lowest lot
		// number the one returned.
		return matchLot ? firstRowOrEmpty(ITEM_COLUMNS + "WHERE PART_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ", partNumber, serialNumber, lotNumber)
				: firstRowOrEmpty(ITEM_COLUMNS + "WHERE PART_NO = ? AND SERIAL_NO = ? ORDER BY LOT_NO ", partNumber, serialNumber);
	}

	/**
	 * The as-worked item of the part with the serial and lot numbers; throws
	 * EmptyResultDataAccessException when there is none (the callers catch it).
	 */
	@Override
	public Map selectAsWorkedItemInformation(String partNumber, String serialNumber, String lotNumber) {
		return first(ITEM_COLUMNS + "WHERE PART_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ", partNumber, serialNumber, lotNumber);
	}

	/**
	 * The as-worked item of the part with the serial id and, when matchLot is true, the lot id
	 * (status, scrap flag, multi-order flag, order, flags); an empty map when there is none.
	 */
	@Override
	public Map selectAsWorkedItemStatusAndScrapFlag(String partNumber, String serialId, String lotId, boolean matchLot) {
		// As above, ORDER BY LOT_ID makes the lowest lot id win when the serial has several lots.
		return matchLot ? firstRowOrEmpty(ITEM_COLUMNS + "WHERE PART_NO = ? AND SERIAL_ID = ? AND LOT_ID = ? ", partNumber, serialId, lotId)
				: firstRowOrEmpty(ITEM_COLUMNS + "WHERE PART_NO = ? AND SERIAL_ID = ? ORDER BY LOT_ID ", partNumber, serialId);
	}

	/** The security group of the part change; null when the part change is unknown. */
	@Override
	public String selectPartSecurityGroup(String partNumber, String partChange) {
		// Null also comes back when the row exists but SECURITY_GROUP is null.
		return (String) firstValue("SELECT SECURITY_GROUP FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ",
				partNumber, partChange);
	}

	/** The serial and lot flags of the order (SERIAL_FLAG, LOT_FLAG); an empty map when there is no such order. */
	@Override
	public Map selectSerialLotFlag(String orderId) {
		return firstRowOrEmpty("SELECT SERIAL_FLAG, LOT_FLAG FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public void insertAsWorkedItem(String serialId, String lotId, String partNumber, String lotNumber, String serialNumber,
			String status, String orderType, String scrapFlag, Number lotQuantity, String multiOrderOpenFlag, String orderId,
			String lotFlag, String serialFlag, String splitFlag, String parentLotId, String originalLotId, String vch1, String vch2,
			String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11,
			String vch12, String vch13, String vch14, String vch15, Number num1, Number num2, Number num3, Number num4, Number num5,
			Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4,
			String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two,
			String securityGroup) {
		// The columns and values line up as 9 marks (SERIAL_ID to LOT_QTY), the literals 0 and 0
		// for LOT_SCRAP_QTY and LOT_STOP_QTY, then 43 marks: 7 for MULTI_ORDER_OPEN_FLAG to
		// ORIG_LOT_ID, 35 for UCF_COLUMNS and 1 for SECURITY_GROUP. That makes 52 bound values, so
		// adding a column means changing a count and the argument list together.
		add("INSERT INTO SFWID_AS_WORKED_ITEM (SERIAL_ID, LOT_ID, PART_NO, LOT_NO, SERIAL_NO, AS_WORKED_ITEM_STATUS, ORDER_TYPE, "
				+ "SCRAP_FLAG, LOT_QTY, LOT_SCRAP_QTY, LOT_STOP_QTY, MULTI_ORDER_OPEN_FLAG, ORDER_ID, LOT_FLAG, SERIAL_FLAG, SPLIT_FLAG, "
				+ "PARENT_LOT_ID, ORIG_LOT_ID, " + UCF_COLUMNS + ", SECURITY_GROUP, TIME_STAMP) VALUES (" + marks(9) + ", 0, 0, "
				+ marks(43) + ", " + now() + ") ", serialId, lotId, partNumber, lotNumber, serialNumber, status, orderType, scrapFlag,
				lotQuantity, multiOrderOpenFlag, orderId, lotFlag, serialFlag, splitFlag, parentLotId, originalLotId, vch1, vch2, vch3,
				vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5, date1,
				date2, date3, date4, date5, flag1, flag2, flag3, flag4, flag5, vch255One, vch255Two, vch255Three, vch4000One,
				vch4000Two, securityGroup);
	}

	/**
	 * Updates the as-worked item of the part, lot id and serial id; a value given as null or
	 * empty leaves the column as it is.
	 */
	@Override
	public void updateAsWorkedItem(String lotNumber, String serialNumber, String status, String orderType, String scrapFlag,
			String multipleOrderOpenFlag, Number lotQuantity, Number lotScrapQuantity, Number lotStopQuantity, String orderId,
			String splitFlag, String parentLotId, String originalLotId, String partNumber, String lotId, String serialId,
			String condition, String vch1, String vch2, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8,
			String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, Number num1, Number num2,
			Number num3, Number num4, Number num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1,
			String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three,
			String vch4000One, String vch4000Two, String serialFlag, String lotFlag, String securityGroup) {
		StringBuilder set = new StringBuilder();
		// The split on ", " depends on UCF_COLUMNS using exactly that separator between names.
		for (String column : ("LOT_NO, SERIAL_NO, AS_WORKED_ITEM_STATUS, ORDER_TYPE, SCRAP_FLAG, MULTI_ORDER_OPEN_FLAG, LOT_QTY, "
				+ "LOT_SCRAP_QTY, LOT_STOP_QTY, ORDER_ID, SPLIT_FLAG, PARENT_LOT_ID, ORIG_LOT_ID, CONDITION, " + UCF_COLUMNS
				+ ", SERIAL_FLAG, LOT_FLAG, SECURITY_GROUP").split(", ")) {
			// NVL(?, column) keeps the stored value when the bound value is null, so this method
			// can never clear a column. Oracle treats an empty string as null, so an empty
			// user-defined value also leaves its column unchanged.
			set.append(column).append(" = NVL(?, ").append(column).append("), ");
		}
		// The values must follow the column order built above: 14 named columns, the 35
		// user-defined ones, then SERIAL_FLAG, LOT_FLAG and SECURITY_GROUP, making 52. The last
		// three values bind the WHERE clause. Only the named strings are trimmed to null; the
		// user-defined values are bound as given.
		change("UPDATE SFWID_AS_WORKED_ITEM SET " + set + "TIME_STAMP = " + now() + " WHERE PART_NO = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				StringUtils.trimToNull(lotNumber), StringUtils.trimToNull(serialNumber), StringUtils.trimToNull(status),
				StringUtils.trimToNull(orderType), StringUtils.trimToNull(scrapFlag), StringUtils.trimToNull(multipleOrderOpenFlag),
				lotQuantity, lotScrapQuantity, lotStopQuantity, StringUtils.trimToNull(orderId), StringUtils.trimToNull(splitFlag),
				StringUtils.trimToNull(parentLotId), StringUtils.trimToNull(originalLotId), StringUtils.trimToNull(condition), vch1,
				vch2, vch3, vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5,
				date1, date2, date3, date4, date5, flag1, flag2, flag3, flag4, flag5, vch255One, vch255Two, vch255Three, vch4000One,
				vch4000Two, StringUtils.trimToNull(serialFlag), StringUtils.trimToNull(lotFlag), StringUtils.trimToNull(securityGroup),
				partNumber, lotId, serialId);
	}

	/** Detaches the lot's as-worked item of the part from the order it left (no order any more). */
	@Override
	public void updateAsWorkedItem(String partNumber, String lotId, String orderId) {
		// ORDER_ID = ? limits the change to an item still on this order. A null orderId matches no
		// row, because a comparison with NULL is never true.
		change("UPDATE SFWID_AS_WORKED_ITEM SET ORDER_ID = NULL, MULTI_ORDER_OPEN_FLAG = 'N', TIME_STAMP = " + now()
				+ " WHERE PART_NO = ? AND LOT_ID = ? AND ORDER_ID = ? ", partNumber, lotId, orderId);
	}}
