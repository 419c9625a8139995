/*
 * Reads and writes supplier data through the JDBC helpers inherited from JdbcDaoSupport. Each
 * method builds one SQL string and binds its arguments positionally with params, so the order of
 * values must match the order of the ? marks exactly. Two static column lists of user-configurable
 * fields are built once and shared. Inserts splice them into column lists, updates turn them into
 * assignments through setClause, and supplierSelect aliases them for reads. Writes stamp
 * TIME_STAMP with the expression from getTimestampFunction and LAST_ACTION with "INSERTED" or
 * "UPDATED". Single-row selects come from getDualTable.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ISupplierDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;

/**
 * Base of the supplier DAOs: suppliers (SFSQA_SUPPLIER, keyed by their location id SUPPLIER_ID),
 * their contacts (SFSQA_SUPPLIER_CONTACT_INFO), holds (SFSQA_SUPPLIER_HOLDS), capabilities
 * (SFSQA_SUPPLIER_CERT) and the capabilities parts require (SFPL_ITEM_CERT). As in the other
 * supplier tables, the SUPPLIER_CODE column of contacts, holds and capabilities holds the
 * supplier's location id. The Oracle and SQL Server subclasses add selectSupplierDPPMInfo.
 */
public abstract class SupplierDaoImpl extends JdbcDaoSupport implements ISupplierDao {

	private static final String INTERFACE_NAME = "ISupplierDao";

	/** The user-configurable columns of a supplier, in the order the callers pass them. */
	private static final String UCF_COLUMNS = ucfColumns("UCF_SUPPLIER_", "NUM");

	/** The user-configurable columns of a supplier contact, in the order the callers pass them. */
	private static final String CONTACT_UCF_COLUMNS = ucfColumns("UCF_SUPPLIER_CONTACT_", "NUM");

	/**
	 * The user-configurable columns with the given prefix: VCH1-15, NUM1-5, DATE1-5, FLAG1-5,
	 * VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucfColumns(String prefix, String number) {
		// Builds the names in a fixed order: 15 VCH, 5 numeric, 5 DATE, 5 FLAG, then 3 VCH255 and
		// 2 VCH4000, so 15 + 5 + 5 + 5 + 3 + 2 = 35 names, each but the last followed by ", ".
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			// The second argument is the infix of the numeric columns; every caller here passes
			// "NUM", giving for example UCF_SUPPLIER_NUM1 through UCF_SUPPLIER_NUM5.
			columns.append(prefix).append(number).append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		// The last name gets no trailing separator, which lets the result sit in the middle of a
		// column list without producing an empty column.
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix)
				.append("VCH255_3, ").append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	/**
	 * "col = ?, " for each of the comma-separated columns, for UPDATE statements.
	 */
	private static String setClause(String columns) {
		StringBuffer clause = new StringBuffer();
		// Splitting on "," leaves a leading space on each piece, so each piece is trimmed; blank
		// pieces are skipped. For example "A, B" gives "A = ?, B = ?, ".
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				clause.append(column.trim()).append(" = ?, ");
			}
		}
		// The result ends in ", ", so a caller must always follow it with at least one more
		// assignment before WHERE.
		return clause.toString();
	}

	/**
	 * The SELECT and FROM of a supplier row (alias A), as the supplier screens read it: the user
	 * fields under their UCF_OWNER_ names.
	 */
	private static String supplierSelect() {
		// SUPPLIER_ID is selected twice, once under its own name and once as SUPPLIER, so rows
		// carry both keys.
		StringBuffer select = new StringBuffer("SELECT A.SUPPLIER_ID, A.SUPPLIER_ID AS SUPPLIER, A.SUPPLIER_CODE, "
				+ "A.SUPPLIER_NAME, A.ADDRESS, A.CITY, A.STATE, A.ZIPCODE, A.COUNTRY_CODE, A.SUPPLIER_CATEGORY, A.COMPANY_ID, "
				+ "A.STATUS, A.AUTO_STATUS_UPDATED, A.OBSOLETE_RECORD_FLAG, A.AUDIT_QUALIFIED, A.RATING_TIMEFRAME, "
				+ "A.PURCHASED_PARTS_FLAG, A.UPDT_USERID, A.TIME_STAMP, A.LAST_ACTION");
		// The owner and supplier lists come from the same ucfColumns pattern, so both have 35
		// entries in the same order and index i pairs them: for example A.UCF_SUPPLIER_VCH1 AS
		// UCF_OWNER_VCH1.
		String[] owner = ucfColumns("UCF_OWNER_", "NUM").split(",");
		String[] supplier = UCF_COLUMNS.split(",");
		for (int i = 0; i < supplier.length; i++) {
			select.append(", A.").append(supplier[i].trim()).append(" AS ").append(owner[i].trim());
		}
		// The trailing space lets callers append "WHERE ..." directly. The string is rebuilt on
		// each call.
		return select.append(" FROM SFSQA_SUPPLIER A ").toString();
	}

	/**
	 * The rows as ListOrderedMap, in column order, for the callers that read values by position.
	 */
	private static List orderedRows(List rows) {
		List result = new ArrayList(rows.size());
		for (Iterator it = rows.iterator(); it.hasNext();) {
			// ListOrderedMap keeps insertion order, so each copy iterates in the source map's
			// iteration order; later putAll calls never reorder keys that are already present.
			ListOrderedMap row = new ListOrderedMap();
			row.putAll((Map) it.next());
			result.add(row);
		}
		return result;
	}

	/**
	 * The parts that have the capability and are supplied by the supplier (item owner).
	 */
	@Override
	public List checkAssignedCapabilityToPart(String capability, String supplierId) {
		// DISTINCT collapses the repeats the three-way join yields when one item matches more than
		// one owner or master row; results are sorted by part number, then part change.
		String sql = "SELECT DISTINCT M.ITEM_ID, M.PART_NO, M.PART_CHG FROM SFPL_ITEM_CERT C, SFSQA_ITEM_OWNER O, "
				+ "SFPL_ITEM_DESC_MASTER_ALL M WHERE C.CERT = ? AND O.ITEM_ID = C.ITEM_ID AND O.OWNER_CODE = ? "
				+ "AND M.ITEM_ID = C.ITEM_ID ORDER BY M.PART_NO, M.PART_CHG ";
		return queryForList(sql, params(capability, supplierId));
	}

	/**
	 * The capabilities the part requires that the supplier does not have.
	 */
	@Override
	public List checkSupplierCapabilities(String itemId, String supplierId) {
		// The correlated NOT EXISTS keeps each required capability with no matching
		// SFSQA_SUPPLIER_CERT row for this supplier. An empty list means the supplier covers every
		// requirement, and the list is also empty when the part requires nothing.
		String sql = "SELECT C.CERT FROM SFPL_ITEM_CERT C WHERE C.ITEM_ID = ? AND NOT EXISTS (SELECT 1 FROM SFSQA_SUPPLIER_CERT S "
				+ "    WHERE S.SUPPLIER_CODE = ? AND S.CERT = C.CERT) ORDER BY C.CERT ";
		return queryForList(sql, params(itemId, supplierId));
	}

	/**
	 * The capabilities the part requires that the supplier has but that are not yet effective.
	 */
	@Override
	public List checkSupplierEffDate(String supplierId, String itemId) {
		// Compares against the same expression that fills TIME_STAMP on writes. A null EFF_DATE
		// makes the comparison unknown, so such rows never count as not yet effective.
		String sql = "SELECT S.CERT, S.EFF_DATE, S.EXP_DATE FROM SFSQA_SUPPLIER_CERT S, SFPL_ITEM_CERT C "
				+ "WHERE S.SUPPLIER_CODE = ? AND C.ITEM_ID = ? AND C.CERT = S.CERT AND S.EFF_DATE > " + getTimestampFunction()
				+ "ORDER BY S.CERT ";
		return queryForList(sql, params(supplierId, itemId));
	}

	/**
	 * The capabilities the part requires that the supplier has but that have expired.
	 */
	@Override
	public List checkSupplierExpDate(String supplierId, String itemId) {
		// Same pattern as the effective-date check; rows with a null EXP_DATE are never reported
		// as expired.
		String sql = "SELECT S.CERT, S.EFF_DATE, S.EXP_DATE FROM SFSQA_SUPPLIER_CERT S, SFPL_ITEM_CERT C "
				+ "WHERE S.SUPPLIER_CODE = ? AND C.ITEM_ID = ? AND C.CERT = S.CERT AND S.EXP_DATE < " + getTimestampFunction()
				+ "ORDER BY S.CERT ";
		return queryForList(sql, params(supplierId, itemId));
	}

	@Override
	public int deletePartCapability(String itemId, String capability) {
		// Like each delete here, returns the number of rows removed, 0 when nothing matched.
		return delete("DELETE FROM SFPL_ITEM_CERT WHERE ITEM_ID = ? AND CERT = ? ", params(itemId, capability));
	}

	@Override
	public int deleteSupplier(String supplierId) {
		return delete("DELETE FROM SFSQA_SUPPLIER WHERE SUPPLIER_ID = ? ", params(supplierId));
	}

	@Override
	public int deleteSupplierCapability(String supplierId, String capability) {
		return delete("DELETE FROM SFSQA_SUPPLIER_CERT WHERE SUPPLIER_CODE = ? AND CERT = ? ", params(supplierId, capability));
	}

	@Override
	public int deleteSupplierContactInfo(String supplierId, String firstName, String lastName) {
		String sql = "DELETE FROM SFSQA_SUPPLIER_CONTACT_INFO WHERE SUPPLIER_CODE = ? AND FIRST_NAME = ? AND LAST_NAME = ? ";
		return delete(sql, params(supplierId, firstName, lastName));
	}

	@Override
	public int deleteUserSupplier(String supplierId) {
		return delete("DELETE FROM SFSQA_USER_SUPPLIERS WHERE SUPPLIER_CODE = ? ", params(supplierId));
	}

	@Override
	public int deleteUserWorkCenter(String supplierId) {
		// The supplier id is used as the assigned location id of work-center assignments, because
		// the supplier is keyed by its location id.
		return delete("DELETE FROM SFFND_USER_WORK_CENTERS WHERE ASGND_LOCATION_ID = ? ", params(supplierId));
	}

	@Override
	public void insertPartCapability(String itemId, String capability, Date effectiveDate, Date expirationDate,
			String capabilityNumber) {
		// UPDT_USERID comes from ContextUtil.getUsername() rather than from an argument, unlike
		// the supplier capability insert.
		String sql = "INSERT INTO SFPL_ITEM_CERT (ITEM_ID, CERT, EFF_DATE, EXP_DATE, CERT_STAMP_NO, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, capability, effectiveDate, expirationDate, capabilityNumber,
				ContextUtil.getUsername(),
				"INSERTED"));
	}

	/**
	 * Creates a supplier (not obsolete); the status is set by the user, not automatically, when the
	 * flag argument is "N".
	 */
	@Override
	public void insertSupplier(String supplierId, String supplierCode, String supplierName, String address,
			String city, String state, String zipCode, String countryCode, Number supplierRatingTimeFrame,
			String userName, String purchasedPartFlag, String status, String autoStatusUpdated,
			String ucfSupplierVch1, String ucfSupplierVch2, String ucfSupplierVch3, String ucfSupplierVch4,
			String ucfSupplierVch5, String ucfSupplierVch6, String ucfSupplierVch7, String ucfSupplierVch8,
			String ucfSupplierVch9, String ucfSupplierVch10, String ucfSupplierVch11, String ucfSupplierVch12,
			String ucfSupplierVch13, String ucfSupplierVch14, String ucfSupplierVch15, Number ucfSupplierNumber1,
			Number ucfSupplierNumber2, Number ucfSupplierNumber3, Number ucfSupplierNumber4,
			Number ucfSupplierNumber5, Date ucfSupplierDate1, Date ucfSupplierDate2, Date ucfSupplierDate3,
			Date ucfSupplierDate4, Date ucfSupplierDate5, String ucfSupplierFlag1, String ucfSupplierFlag2,
			String ucfSupplierFlag3, String ucfSupplierFlag4, String ucfSupplierFlag5, String ucfSupplierVch2551,
			String ucfSupplierVch2552, String ucfSupplierVch2553, String ucfSupplierVch40001,
			String ucfSupplierVch40002, String supplierCategory, String companyId) {
		// 13 leading columns (SUPPLIER_ID to AUTO_STATUS_UPDATED), 35 user fields and 3 trailing
		// ones (SUPPLIER_CATEGORY, COMPANY_ID, OBSOLETE_RECORD_FLAG) give 51 marks before
		// TIME_STAMP, plus one for LAST_ACTION: 52 bound values. Adding a column means changing
		// the count and the argument order together.
		String sql = "INSERT INTO SFSQA_SUPPLIER (SUPPLIER_ID, SUPPLIER_CODE, SUPPLIER_NAME, ADDRESS, CITY, STATE, ZIPCODE, "
				+ "COUNTRY_CODE, RATING_TIMEFRAME, UPDT_USERID, PURCHASED_PARTS_FLAG, STATUS, AUTO_STATUS_UPDATED, "
				+ UCF_COLUMNS + ", SUPPLIER_CATEGORY, COMPANY_ID, OBSOLETE_RECORD_FLAG, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (" + placeholders(13 + 35 + 3) + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(supplierId, supplierCode, supplierName, address, city, state, zipCode, countryCode,
				supplierRatingTimeFrame, userName, purchasedPartFlag, status, autoStatusUpdated, ucfSupplierVch1,
						ucfSupplierVch2, ucfSupplierVch3, ucfSupplierVch4, ucfSupplierVch5, ucfSupplierVch6,
						ucfSupplierVch7, ucfSupplierVch8, ucfSupplierVch9, ucfSupplierVch10, ucfSupplierVch11,
						ucfSupplierVch12, ucfSupplierVch13, ucfSupplierVch14, ucfSupplierVch15, ucfSupplierNumber1,
						ucfSupplierNumber2, ucfSupplierNumber3, ucfSupplierNumber4, ucfSupplierNumber5,
						ucfSupplierDate1, ucfSupplierDate2, ucfSupplierDate3, ucfSupplierDate4, ucfSupplierDate5,
						ucfSupplierFlag1, ucfSupplierFlag2, ucfSupplierFlag3, ucfSupplierFlag4, ucfSupplierFlag5,
						ucfSupplierVch2551, ucfSupplierVch2552, ucfSupplierVch2553, ucfSupplierVch40001,
						ucfSupplierVch40002,
				supplierCategory, companyId, "N", "INSERTED"));
	}

	@Override
	public void insertSupplierCapability(String supplierId, String capability, String userName, Date effectiveDate,
			Date expirationDate, String capabilityNumber) {
		String sql = "INSERT INTO SFSQA_SUPPLIER_CERT (SUPPLIER_CODE, CERT, UPDT_USERID, EFF_DATE, EXP_DATE, CERT_STAMP_NO, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(supplierId, capability, userName, effectiveDate, expirationDate, capabilityNumber, "INSERTED"));
	}

	@Override
	public void insertSupplierContactInfo(String supplierId, String firstName, String lastName, String contactType,
			String emailAddress, String businessPhone, String officePhone, String fax, String locationDivision,
			String userName, String ucfSupplierContactVch1, String ucfSupplierContactVch2,
			String ucfSupplierContactVch3, String ucfSupplierContactVch4, String ucfSupplierContactVch5,
			String ucfSupplierContactVch6, String ucfSupplierContactVch7, String ucfSupplierContactVch8,
			String ucfSupplierContactVch9, String ucfSupplierContactVch10, String ucfSupplierContactVch11,
			String ucfSupplierContactVch12, String ucfSupplierContactVch13, String ucfSupplierContactVch14,
			String ucfSupplierContactVch15, Number ucfSupplierContactNum1, Number ucfSupplierContactNum2,
			Number ucfSupplierContactNum3, Number ucfSupplierContactNum4, Number ucfSupplierContactNum5,
			Date ucfSupplierContactDate1, Date ucfSupplierContactDate2, Date ucfSupplierContactDate3,
			Date ucfSupplierContactDate4, Date ucfSupplierContactDate5, String ucfSupplierContactFlag1,
			String ucfSupplierContactFlag2, String ucfSupplierContactFlag3, String ucfSupplierContactFlag4,
			String ucfSupplierContactFlag5, String ucfSupplierContactVch2551, String ucfSupplierContactVch2552,
			String ucfSupplierContactVch2553, String ucfSupplierContactVch40001, String ucfSupplierContactVch40002) {
		// 10 fixed columns (SUPPLIER_CODE to UPDT_USERID) plus the 35 contact user fields give the
		// 45 marks, then one more for LAST_ACTION.
		String sql = "INSERT INTO SFSQA_SUPPLIER_CONTACT_INFO (SUPPLIER_CODE, FIRST_NAME, LAST_NAME, CONTACT_TYPE, EMAIL_ADDRESS, "
				+ "BUSINESS_PHONE, OFFICE_PHONE, FAX, LOCATION_DIVISION, UPDT_USERID, " + CONTACT_UCF_COLUMNS + ", TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + placeholders(10 + 35) + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(supplierId, firstName, lastName, contactType, emailAddress, businessPhone, officePhone, fax,
				locationDivision, userName, ucfSupplierContactVch1, ucfSupplierContactVch2, ucfSupplierContactVch3, ucfSupplierContactVch4, ucfSupplierContactVch5, ucfSupplierContactVch6, ucfSupplierContactVch7, ucfSupplierContactVch8, ucfSupplierContactVch9, ucfSupplierContactVch10, ucfSupplierContactVch11, ucfSupplierContactVch12, ucfSupplierContactVch13, ucfSupplierContactVch14, ucfSupplierContactVch15, ucfSupplierContactNum1, ucfSupplierContactNum2, ucfSupplierContactNum3, ucfSupplierContactNum4, ucfSupplierContactNum5, ucfSupplierContactDate1, ucfSupplierContactDate2, ucfSupplierContactDate3, ucfSupplierContactDate4, ucfSupplierContactDate5, ucfSupplierContactFlag1, ucfSupplierContactFlag2, ucfSupplierContactFlag3, ucfSupplierContactFlag4, ucfSupplierContactFlag5, ucfSupplierContactVch2551, ucfSupplierContactVch2552, ucfSupplierContactVch2553, ucfSupplierContactVch40001, ucfSupplierContactVch40002, "INSERTED"));
	}

	@Override
	public void insertSupplierHolds(String holdId, String supplierId, String holdType, String holdStatus,
			Date scheduleStartDate, Date scheduleEndDate, Date actualStartDate, String notes, String userName) {
		// HOLD_ID is supplied by the caller; the end dates are left unset and are filled later by
		// the update overloads.
		String sql = "INSERT INTO SFSQA_SUPPLIER_HOLDS (HOLD_ID, SUPPLIER_CODE, HOLD_TYPE, HOLD_STATUS, SCHED_START_DATE, "
				+ "SCHED_END_DATE, ACTUAL_START_DATE, NOTES, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(holdId, supplierId, holdType, holdStatus, scheduleStartDate, scheduleEndDate,
				actualStartDate,
				notes, userName, "INSERTED"));
	}

	/**
	 * Whether a part capability has the number (other than the given capability, when one is given).
	 */
	@Override
	public boolean selectCapabilityNumberExists(String capabilityNumber, String capability) {
		// The capability is bound twice. When it is null, any part capability with the number
		// counts. When it is given, that capability's own rows are ignored, so re-saving a
		// capability with its existing number passes. Example: with "X" held only by capability A,
		// ("X", "A") gives false and ("X", "B") gives true. A null number never equals anything,
		// so it gives false.
		String sql = "SELECT 1 FROM SFPL_ITEM_CERT WHERE CERT_STAMP_NO = ? AND (? IS NULL OR CERT <> ?) ";
		return exists(sql, params(capabilityNumber, capability, capability));
	}

	/**
	 * The type of a supplier hold; null when it does not exist.
	 */
	@Override
	public String selectHoldType(String holdId, String supplierId) {
		String sql = "SELECT HOLD_TYPE FROM SFSQA_SUPPLIER_HOLDS WHERE HOLD_ID = ? AND SUPPLIER_CODE = ? ";
		return (String) firstValue(sql, params(holdId, supplierId), "HOLD_TYPE");
	}

	/**
	 * Whether the supplier has an open Supplier Hold other than the given hold.
	 */
	@Override
	public boolean selectOpenSupplierHoldInfo(String supplierId, String holdId) {
		// A null holdId makes HOLD_ID <> ? unknown for every row, so the result is then always
		// false. The "OPEN" and "Supplier Hold" literals must match the values used by
		// updateSupplierHoldStatus.
		String sql = "SELECT 1 FROM SFSQA_SUPPLIER_HOLDS WHERE SUPPLIER_CODE = ? AND HOLD_ID <> ? AND HOLD_STATUS = ? "
				+ "AND HOLD_TYPE = ? ";
		return exists(sql, params(supplierId, holdId, "OPEN", "Supplier Hold"));
	}

	/**
	 * One row of three counts, read by position: whether the part exists, whether the capability
	 * exists and whether the part already has the capability.
	 */
	@Override
	public List selectPartCapabilityCount(String itemId, String capability) {
		// The three scalar subqueries are selected from getDualTable() so the statement yields a
		// single row. The column order PART_COUNT, CERT_COUNT, PART_CERT_COUNT matters because
		// callers read the values by position.
		String sql = "SELECT (SELECT COUNT(*) FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ?) AS PART_COUNT, "
				+ "(SELECT COUNT(*) FROM SFFND_CERT_DEF WHERE CERT = ?) AS CERT_COUNT, "
				+ "(SELECT COUNT(*) FROM SFPL_ITEM_CERT WHERE ITEM_ID = ? AND CERT = ?) AS PART_CERT_COUNT " + getDualTable();
		// The part id and capability are bound twice, once for the standalone counts and again for
		// the pair count.
		return orderedRows(queryForList(sql, params(itemId, capability, itemId, capability)));
	}

	/**
	 * One row of three counts, read by position: whether the supplier exists, whether the
	 * capability exists and whether the supplier already has the capability.
	 */
	@Override
	public List selectSupplierCapabilityCount(String supplierId, String capability) {
		// Same one-row, position-read layout as the part count, with SUPPLIER_COUNT, CERT_COUNT
		// and SUPPLIER_CERT_COUNT in that order.
		String sql = "SELECT (SELECT COUNT(*) FROM SFSQA_SUPPLIER WHERE SUPPLIER_ID = ?) AS SUPPLIER_COUNT, "
				+ "(SELECT COUNT(*) FROM SFFND_CERT_DEF WHERE CERT = ?) AS CERT_COUNT, "
				+ "(SELECT COUNT(*) FROM SFSQA_SUPPLIER_CERT WHERE SUPPLIER_CODE = ? AND CERT = ?) AS SUPPLIER_CERT_COUNT "
				+ getDualTable();
		return orderedRows(queryForList(sql, params(supplierId, capability, supplierId, capability)));
	}

	/**
	 * Whether a supplier capability has the number (other than the given capability, when one is
	 * given).
	 */
	@Override
	public boolean selectSupplierCapabilityNumberExists(String capabilityNumber, String capability) {
		String sql = "SELECT 1 FROM SFSQA_SUPPLIER_CERT WHERE CERT_STAMP_NO = ? AND (? IS NULL OR CERT <> ?) ";
		return exists(sql, params(capabilityNumber, capability, capability));
	}

	@Override
	public boolean selectSupplierContactExists(String supplierId, String firstName, String lastName) {
		String sql = "SELECT 1 FROM SFSQA_SUPPLIER_CONTACT_INFO WHERE SUPPLIER_CODE = ? AND FIRST_NAME = ? AND LAST_NAME = ? ";
		return exists(sql, params(supplierId, firstName, lastName));
	}

	/**
	 * The supplier (location) id of a supplier code; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public String selectSupplierId(String supplierCode) {
		return queryForString("SELECT SUPPLIER_ID FROM SFSQA_SUPPLIER WHERE SUPPLIER_CODE = ? ", params(supplierCode));
	}

	/**
	 * The supplier with the code; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectSupplierInfo(String supplierCode) {
		// supplierSelect ends with a space, so WHERE follows directly.
		return queryForMap(supplierSelect() + "WHERE A.SUPPLIER_CODE = ? ", params(supplierCode));
	}

	/**
	 * The supplier with the (location) id; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectSupplierInformation(String supplierId) {
		return queryForMap(supplierSelect() + "WHERE A.SUPPLIER_ID = ? ", params(supplierId));
	}

	/**
	 * The items the supplier owns inspection definitions for.
	 */
	@Override
	public List selectSupplierItem(String supplierId) {
		String sql = "SELECT ITEM_ID, OWNER_CODE, ITEM_OWNER_STATUS FROM SFSQA_ITEM_OWNER WHERE OWNER_CODE = ? ";
		return queryForList(sql, params(supplierId));
	}

	/**
	 * The supplier with its work location; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectSupplierLocationInformation(String supplierId) {
		// The left outer join keeps a supplier that has no work-location row; WORK_LOC and
		// LOC_TITLE are then null.
		String sql = "SELECT A.SUPPLIER_ID, A.SUPPLIER_CODE, A.SUPPLIER_NAME, A.STATUS, A.OBSOLETE_RECORD_FLAG, L.WORK_LOC, "
				+ "L.LOC_TITLE FROM SFSQA_SUPPLIER A LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON L.LOCATION_ID = A.SUPPLIER_ID "
				+ "WHERE A.SUPPLIER_ID = ? ";
		return queryForMap(sql, params(supplierId));
	}

	/**
	 * The suppliers, filtered by the caller's where clause when one is given, in supplier code
	 * order.
	 */
	@Override
	public List<Map> selectSuppliers(String whereClause) {
		// Wrapping the select as derived table X lets the filter and ORDER BY use its output
		// names, such as SUPPLIER and the UCF_OWNER_ aliases.
		StringBuffer sql = new StringBuffer("SELECT * FROM (").append(supplierSelect()).append(") X ");
		if (whereClause != null && whereClause.trim().length() > 0) {
			sql.append("WHERE ").append(whereClause).append(' ');
		}
		sql.append("ORDER BY SUPPLIER_CODE ");
		return queryForList(sql.toString());
	}

	@Override
	public int updateInspectionOrderHolds(Date scheduleEndDate, String notes, String userName, String supplierHoldId) {
		// Every inspection order hold whose HOLD_REF1 holds the supplier hold id is updated, and
		// the count is returned; 0 when none reference it.
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET SCHED_END_DATE = ?, NOTES = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE HOLD_REF1 = ? ";
		return update(sql, params(scheduleEndDate, notes, userName, "UPDATED", supplierHoldId));
	}

	@Override
	public int updatePartCapability(String itemId, String capability, Date effectiveDate, Date expirationDate,
			String capabilityNumber) {
		String sql = "UPDATE SFPL_ITEM_CERT SET EFF_DATE = ?, EXP_DATE = ?, CERT_STAMP_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE ITEM_ID = ? AND CERT = ? ";
		// The updating user comes from ContextUtil.getUsername(); the item and capability are
		// bound last because they belong to WHERE.
		return update(sql, params(effectiveDate, expirationDate, capabilityNumber, ContextUtil.getUsername(), "UPDATED", itemId,
				capability));
	}

	@Override
	public int updateSupplier(String obsoleteRecordFlag, String userName, String supplierId) {
		// Touches only the obsolete flag and audit columns; all other supplier fields stay as they
		// are.
		String sql = "UPDATE SFSQA_SUPPLIER SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE SUPPLIER_ID = ? ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", supplierId));
	}

	@Override
	public int updateSupplier(String supplierId, String supplierName, String address, String city, String state,
			String zipCode, String countryCode, String userName, Number supplierRatingTimeFrame,
			String obsoleteRecordFlag, String purchasedPartsFlag, String supplierCode, String status,
			String autoStatusUpdated, String ucfSupplierVch1, String ucfSupplierVch2, String ucfSupplierVch3,
			String ucfSupplierVch4, String ucfSupplierVch5, String ucfSupplierVch6, String ucfSupplierVch7,
			String ucfSupplierVch8, String ucfSupplierVch9, String ucfSupplierVch10, String ucfSupplierVch11,
			String ucfSupplierVch12, String ucfSupplierVch13, String ucfSupplierVch14, String ucfSupplierVch15,
			Number ucfSupplierNumber1, Number ucfSupplierNumber2, Number ucfSupplierNumber3,
			Number ucfSupplierNumber4, Number ucfSupplierNumber5, Date ucfSupplierDate1, Date ucfSupplierDate2,
			Date ucfSupplierDate3, Date ucfSupplierDate4, Date ucfSupplierDate5, String ucfSupplierFlag1,
			String ucfSupplierFlag2, String ucfSupplierFlag3, String ucfSupplierFlag4, String ucfSupplierFlag5,
			String ucfSupplierVch2551, String ucfSupplierVch2552, String ucfSupplierVch2553,
			String ucfSupplierVch40001, String ucfSupplierVch40002, String supplierCategory, String companyId) {
		// SUPPLIER_CODE is writable here while SUPPLIER_ID stays the key. setClause ends in ", ",
		// so SUPPLIER_CATEGORY follows directly. The binds are 13 fixed values, 35 user fields,
		// category, company, "UPDATED" and then supplierId for WHERE: 52 values.
		String sql = "UPDATE SFSQA_SUPPLIER SET SUPPLIER_NAME = ?, ADDRESS = ?, CITY = ?, STATE = ?, ZIPCODE = ?, COUNTRY_CODE = ?, "
				+ "UPDT_USERID = ?, RATING_TIMEFRAME = ?, OBSOLETE_RECORD_FLAG = ?, PURCHASED_PARTS_FLAG = ?, SUPPLIER_CODE = ?, "
				+ "STATUS = ?, AUTO_STATUS_UPDATED = ?, " + setClause(UCF_COLUMNS) + "SUPPLIER_CATEGORY = ?, COMPANY_ID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE SUPPLIER_ID = ? ";
		// The bind order follows the SET clause, not the method signature: supplierId is declared
		// first but bound last.
		return update(sql, params(supplierName, address, city, state, zipCode, countryCode, userName,
				supplierRatingTimeFrame,
				obsoleteRecordFlag, purchasedPartsFlag, supplierCode, status, autoStatusUpdated, ucfSupplierVch1,
						ucfSupplierVch2, ucfSupplierVch3, ucfSupplierVch4, ucfSupplierVch5, ucfSupplierVch6,
						ucfSupplierVch7, ucfSupplierVch8, ucfSupplierVch9, ucfSupplierVch10, ucfSupplierVch11,
						ucfSupplierVch12, ucfSupplierVch13, ucfSupplierVch14, ucfSupplierVch15, ucfSupplierNumber1,
						ucfSupplierNumber2, ucfSupplierNumber3, ucfSupplierNumber4, ucfSupplierNumber5,
						ucfSupplierDate1, ucfSupplierDate2, ucfSupplierDate3, ucfSupplierDate4, ucfSupplierDate5,
						ucfSupplierFlag1, ucfSupplierFlag2, ucfSupplierFlag3, ucfSupplierFlag4, ucfSupplierFlag5,
						ucfSupplierVch2551, ucfSupplierVch2552, ucfSupplierVch2553, ucfSupplierVch40001,
						ucfSupplierVch40002,
				supplierCategory, companyId, "UPDATED", supplierId));
	}

	@Override
	public int updateSupplierCapability(String supplierId, String capability, Date effectiveDate,
			Date expirationDate, String capabilityNumber) {
		// The updating user comes from ContextUtil.getUsername(), whereas the insert takes
		// userName as an argument.
		String sql = "UPDATE SFSQA_SUPPLIER_CERT SET EFF_DATE = ?, EXP_DATE = ?, CERT_STAMP_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE SUPPLIER_CODE = ? AND CERT = ? ";
		return update(sql, params(effectiveDate, expirationDate, capabilityNumber, ContextUtil.getUsername(), "UPDATED",
				supplierId, capability));
	}

	/**
	 * Rewrites a contact of a supplier (identified by supplier id, first and last name).
	 */
	@Override
	public int updateSupplierContactInfo(String userName, String contactType, String emailAddress,
			String businessPhone, String officePhone, String fax, String locationDivision,
			String ucfSupplierContactVch1, String ucfSupplierContactVch2, String ucfSupplierContactVch3,
			String ucfSupplierContactVch4, String ucfSupplierContactVch5, String ucfSupplierContactVch6,
			String ucfSupplierContactVch7, String ucfSupplierContactVch8, String ucfSupplierContactVch9,
			String ucfSupplierContactVch10, String ucfSupplierContactVch11, String ucfSupplierContactVch12,
			String ucfSupplierContactVch13, String ucfSupplierContactVch14, String ucfSupplierContactVch15,
			Number ucfSupplierContactNum1, Number ucfSupplierContactNum2, Number ucfSupplierContactNum3,
			Number ucfSupplierContactNum4, Number ucfSupplierContactNum5, Date ucfSupplierContactDate1,
			Date ucfSupplierContactDate2, Date ucfSupplierContactDate3, Date ucfSupplierContactDate4,
			Date ucfSupplierContactDate5, String ucfSupplierContactFlag1, String ucfSupplierContactFlag2,
			String ucfSupplierContactFlag3, String ucfSupplierContactFlag4, String ucfSupplierContactFlag5,
			String supplierId, String firstName, String lastName, String ucfSupplierContactVch2551,
			String ucfSupplierContactVch2552, String ucfSupplierContactVch2553, String ucfSupplierContactVch40001,
			String ucfSupplierContactVch40002) {
		// The supplier and names identify the contact and appear only in WHERE, so this update
		// cannot rename a contact. The binds are 7 fixed values, 35 user fields, "UPDATED" and
		// then the 3 keys: 46 values.
		String sql = "UPDATE SFSQA_SUPPLIER_CONTACT_INFO SET UPDT_USERID = ?, CONTACT_TYPE = ?, EMAIL_ADDRESS = ?, BUSINESS_PHONE = ?, "
				+ "OFFICE_PHONE = ?, FAX = ?, LOCATION_DIVISION = ?, " + setClause(CONTACT_UCF_COLUMNS) + "TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE SUPPLIER_CODE = ? AND FIRST_NAME = ? AND LAST_NAME = ? ";
		// supplierId, firstName and lastName sit mid-signature but are bound last to match WHERE;
		// the VCH255 and VCH4000 arguments that follow them in the signature are bound within the
		// user fields.
		return update(sql, params(userName, contactType, emailAddress, businessPhone, officePhone, fax,
				locationDivision,
				ucfSupplierContactVch1, ucfSupplierContactVch2, ucfSupplierContactVch3, ucfSupplierContactVch4, ucfSupplierContactVch5, ucfSupplierContactVch6, ucfSupplierContactVch7, ucfSupplierContactVch8, ucfSupplierContactVch9, ucfSupplierContactVch10, ucfSupplierContactVch11, ucfSupplierContactVch12, ucfSupplierContactVch13, ucfSupplierContactVch14, ucfSupplierContactVch15, ucfSupplierContactNum1, ucfSupplierContactNum2, ucfSupplierContactNum3, ucfSupplierContactNum4, ucfSupplierContactNum5, ucfSupplierContactDate1, ucfSupplierContactDate2, ucfSupplierContactDate3, ucfSupplierContactDate4, ucfSupplierContactDate5, ucfSupplierContactFlag1, ucfSupplierContactFlag2, ucfSupplierContactFlag3, ucfSupplierContactFlag4, ucfSupplierContactFlag5, ucfSupplierContactVch2551, ucfSupplierContactVch2552, ucfSupplierContactVch2553, ucfSupplierContactVch40001, ucfSupplierContactVch40002, "UPDATED", supplierId, firstName, lastName));
	}

	/**
	 * Puts a supplier back ON HOLD when it still has an open Supplier Hold.
	 */
	@Override
	public int updateSupplierHoldStatus(String supplierId) {
		// The supplier id is bound twice: once against SFSQA_SUPPLIER.SUPPLIER_ID and once against
		// the holds' SUPPLIER_CODE, which holds the same location id. With no open Supplier Hold
		// the EXISTS fails, 0 rows change and the status stays.
		String sql = "UPDATE SFSQA_SUPPLIER SET STATUS = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE SUPPLIER_ID = ? AND EXISTS (SELECT 1 FROM SFSQA_SUPPLIER_HOLDS H WHERE H.SUPPLIER_CODE = ? "
				+ "    AND H.HOLD_STATUS = ? AND H.HOLD_TYPE = ?) ";
		return update(sql, params("ON HOLD", "UPDATED", supplierId, supplierId, "OPEN", "Supplier Hold"));
	}

	@Override
	public int updateSupplierHolds(String holdId, Date scheduleStartDate, Date scheduleEndDate, String notes,
			String userName) {
		// Rewrites the schedule and notes only; status and actual dates are untouched, and a null
		// notes argument clears NOTES.
		String sql = "UPDATE SFSQA_SUPPLIER_HOLDS SET SCHED_START_DATE = ?, SCHED_END_DATE = ?, NOTES = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE HOLD_ID = ? ";
		return update(sql, params(scheduleStartDate, scheduleEndDate, notes, userName, "UPDATED", holdId));
	}

	@Override
	public int updateSupplierHolds(String holdId, Date actualEndDate, String holdStatus, String notes,
			String userName) {
		// COALESCE keeps the stored notes when notes is null, unlike the scheduling overload. The
		// two overloads differ only in the type of their third parameter (Date or String), so a
		// literal null there needs a cast to compile.
		String sql = "UPDATE SFSQA_SUPPLIER_HOLDS SET ACTUAL_END_DATE = ?, HOLD_STATUS = ?, NOTES = COALESCE(?, NOTES), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE HOLD_ID = ? ";
		return update(sql, params(actualEndDate, holdStatus, notes, userName, "UPDATED", holdId));
	}

	@Override
	public int updateSupplierStatus(String supplierId, String status) {
		// Sets the status as given, with the current context user as UPDT_USERID;
		// AUTO_STATUS_UPDATED is not changed.
		String sql = "UPDATE SFSQA_SUPPLIER SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE SUPPLIER_ID = ? ";
		return update(sql, params(status, ContextUtil.getUsername(), "UPDATED", supplierId));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
