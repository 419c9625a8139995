package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * JDBC implementation of {@link IItemOwnerDao}: the links between items and the supplier
 * locations allowed to supply them (SFSQA_ITEM_OWNER, keyed by item and owner code, the owner code
 * being the supplier's location id SFSQA_SUPPLIER.SUPPLIER_ID), their audit settings and their
 * attachments (SFSQA_ITEM_OWNER_ATTACHMENTS). A mandate keeps its attachments on a link of the
 * item "N/A" to the mandate. The statements are in their Oracle form.
 */
public class ItemOwnerDaoImpl extends JdbcDaoSupport implements IItemOwnerDao {

	/** The user-configurable columns of a link, in the order the callers pass them. */
	private static final String UCF_COLUMNS = "UCF_ITEM_OWNER_VCH1, UCF_ITEM_OWNER_VCH2, UCF_ITEM_OWNER_VCH3, "
			+ "UCF_ITEM_OWNER_VCH4, UCF_ITEM_OWNER_VCH5, UCF_ITEM_OWNER_VCH6, UCF_ITEM_OWNER_VCH7, UCF_ITEM_OWNER_VCH8, "
			+ "UCF_ITEM_OWNER_VCH9, UCF_ITEM_OWNER_VCH10, UCF_ITEM_OWNER_VCH11, UCF_ITEM_OWNER_VCH12, UCF_ITEM_OWNER_VCH13, "
			+ "UCF_ITEM_OWNER_VCH14, UCF_ITEM_OWNER_VCH15, UCF_ITEM_OWNER_NUM1, UCF_ITEM_OWNER_NUM2, UCF_ITEM_OWNER_NUM3, "
			+ "UCF_ITEM_OWNER_NUM4, UCF_ITEM_OWNER_NUM5, UCF_ITEM_OWNER_DATE1, UCF_ITEM_OWNER_DATE2, UCF_ITEM_OWNER_DATE3, "
			+ "UCF_ITEM_OWNER_DATE4, UCF_ITEM_OWNER_DATE5, UCF_ITEM_OWNER_FLAG1, UCF_ITEM_OWNER_FLAG2, UCF_ITEM_OWNER_FLAG3, "
			+ "UCF_ITEM_OWNER_FLAG4, UCF_ITEM_OWNER_FLAG5";

	/** The long user-configurable columns of a link. */
	private static final String UCF_LONG_COLUMNS = "UCF_ITEM_OWNER_VCH255_1, UCF_ITEM_OWNER_VCH255_2, UCF_ITEM_OWNER_VCH255_3, "
			+ "UCF_ITEM_OWNER_VCH4000_1, UCF_ITEM_OWNER_VCH4000_2";

	/** The columns copied when the links of an item are copied to another item. */
	private static final String COPIED_COLUMNS = "OWNER_CODE, ITEM_OWNER_STATUS, ITEM_OWNER_STATUS_DATE, AUDIT_QUALIFIED_FLAG, "
			+ "DR_DI_NC_FLAG, FAILURES_ALLOWED, NUM_RESET, MONTHS2_CHECK, SUPP_PART_NO, SUPP_PART_CHG, IS_SUPPLIER_LOCATION_FLAG, "
			+ "COMMODITY_CODE, " + UCF_COLUMNS + ", " + UCF_LONG_COLUMNS;

	/**
	 * The location id of the supplier with the code; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public String selectLocationId(String supplierCode) {
		return queryForString("SELECT SUPPLIER_ID FROM SFSQA_SUPPLIER WHERE SUPPLIER_CODE = ? ", params(supplierCode));
	}

	/**
	 * The supplier locations linked to the item, one row each (SUPPLIER_ID, SUPPLIER_CODE,
	 * SUPPLIER_NAME, ITEM_OWNER_STATUS, ITEM_OWNER_STATUS_DATE, AUDIT_QUALIFIED_FLAG, SUPP_PART_NO,
	 * SUPP_PART_CHG, COMMODITY_CODE).
	 */
	@Override
	public List<Map<String, Object>> selectItemOwner(String itemId) {
		// The inner join with SFSQA_SUPPLIER keeps only owners that are supplier locations. Links
		// to mandates or to owner codes missing from that table are not listed.
		String sql = "SELECT O.OWNER_CODE AS SUPPLIER_ID, S.SUPPLIER_CODE, S.SUPPLIER_NAME, O.ITEM_OWNER_STATUS, "
				+ "O.ITEM_OWNER_STATUS_DATE, O.AUDIT_QUALIFIED_FLAG, O.SUPP_PART_NO, O.SUPP_PART_CHG, O.COMMODITY_CODE "
				+ "FROM SFSQA_ITEM_OWNER O JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = O.OWNER_CODE WHERE O.ITEM_ID = ? "
				+ "ORDER BY S.SUPPLIER_CODE ";
		return queryForList(sql, params(itemId));
	}

	/**
	 * The supplier locations linked to the item (SUPPLIER_ID, SUPPLIER_CODE); the links of the
	 * item to its part definitions and mandates are left out.
	 */
	@Override
	public List selectSupplierItemOwner(String itemId) {
		// This uses the same join and order as selectItemOwner, returning only the location id and
		// code.
		String sql = "SELECT O.OWNER_CODE AS SUPPLIER_ID, S.SUPPLIER_CODE FROM SFSQA_ITEM_OWNER O "
				+ "JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = O.OWNER_CODE WHERE O.ITEM_ID = ? ORDER BY S.SUPPLIER_CODE ";
		return queryForList(sql, params(itemId));
	}

	/**
	 * Whether the item is linked to the owner with the supplier location flag (Y for a supplier
	 * location, N for a mandate) (location, item, flag).
	 */
	@Override
	public boolean selectItemOwnerExists(String supplierId, String itemId, String authorizedFlag) {
		// A link with no supplier location flag counts as "Y". It is found when "Y" is asked and
		// not found when "N" is asked.
		String sql = "SELECT 1 FROM SFSQA_ITEM_OWNER WHERE OWNER_CODE = ? AND ITEM_ID = ? AND COALESCE(IS_SUPPLIER_LOCATION_FLAG, ?) = ? ";
		return exists(sql, params(supplierId, itemId, "Y", authorizedFlag));
	}

	/**
	 * Links an item to a supplier location, or the item "N/A" to a mandate (item, location, user,
	 * commodity, status, status date, user fields VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3,
	 * VCH4000_1-2, supplier location flag).
	 */
	@Override
	public void insertItemOwner(String itemId, String supplierId, String userName, String commodityCode, String status,
			Date statusDate, String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3,
			String ucfItemOwnerVch4, String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7,
			String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11,
			String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3,
			Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2,
			Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5,
			String ucfItemOwnerVch2551, String ucfItemOwnerVch2552, String ucfItemOwnerVch2553,
			String ucfItemOwnerVch40001, String ucfItemOwnerVch40002, String authorizedFlag) {
		// Delegates with the supplier part number and change set to null.
		insertItemOwner(itemId, supplierId, userName, commodityCode, status, statusDate, ucfItemOwnerVch1, ucfItemOwnerVch2,
				ucfItemOwnerVch3, ucfItemOwnerVch4, ucfItemOwnerVch5, ucfItemOwnerVch6, ucfItemOwnerVch7, ucfItemOwnerVch8,
				ucfItemOwnerVch9, ucfItemOwnerVch10, ucfItemOwnerVch11, ucfItemOwnerVch12, ucfItemOwnerVch13, ucfItemOwnerVch14,
				ucfItemOwnerVch15, ucfItemOwnerNumber1, ucfItemOwnerNumber2, ucfItemOwnerNumber3, ucfItemOwnerNumber4,
				ucfItemOwnerNumber5, ucfItemOwnerDate1, ucfItemOwnerDate2, ucfItemOwnerDate3, ucfItemOwnerDate4,
				ucfItemOwnerDate5, ucfItemOwnerFlag1, ucfItemOwnerFlag2, ucfItemOwnerFlag3, ucfItemOwnerFlag4, ucfItemOwnerFlag5,
				null, null, ucfItemOwnerVch2551, ucfItemOwnerVch2552, ucfItemOwnerVch2553, ucfItemOwnerVch40001,
				ucfItemOwnerVch40002, authorizedFlag);
	}

	/**
	 * As the form above, with the supplier's own part number and change.
	 */
	@Override
	public void insertItemOwner(String itemId, String supplierId, String userName, String commodityCode, String status,
			Date statusDate, String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3,
			String ucfItemOwnerVch4, String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7,
			String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11,
			String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3,
			Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2,
			Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5,
			String supplierPartNumber, String supplierPartChange, String ucfItemOwnerVch2551,
			String ucfItemOwnerVch2552, String ucfItemOwnerVch2553, String ucfItemOwnerVch40001,
			String ucfItemOwnerVch40002, String authorizedFlag) {
		// The 44 placeholders are the 5 leading columns, 30 user fields, the 2 supplier part
		// columns, 5 long user fields, then the flag and the user. LAST_ACTION takes the
		// placeholder after the timestamp, so the user is bound near the end, not third as in the
		// signature.
		String sql = "INSERT INTO SFSQA_ITEM_OWNER (ITEM_ID, OWNER_CODE, COMMODITY_CODE, ITEM_OWNER_STATUS, ITEM_OWNER_STATUS_DATE, "
				+ UCF_COLUMNS + ", SUPP_PART_NO, SUPP_PART_CHG, " + UCF_LONG_COLUMNS + ", IS_SUPPLIER_LOCATION_FLAG, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(5 + 30 + 2 + 5 + 2) + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, supplierId, commodityCode, status, statusDate, ucfItemOwnerVch1, ucfItemOwnerVch2,
				ucfItemOwnerVch3, ucfItemOwnerVch4, ucfItemOwnerVch5, ucfItemOwnerVch6, ucfItemOwnerVch7, ucfItemOwnerVch8,
				ucfItemOwnerVch9, ucfItemOwnerVch10, ucfItemOwnerVch11, ucfItemOwnerVch12, ucfItemOwnerVch13, ucfItemOwnerVch14,
				ucfItemOwnerVch15, ucfItemOwnerNumber1, ucfItemOwnerNumber2, ucfItemOwnerNumber3, ucfItemOwnerNumber4,
				ucfItemOwnerNumber5, ucfItemOwnerDate1, ucfItemOwnerDate2, ucfItemOwnerDate3, ucfItemOwnerDate4,
				ucfItemOwnerDate5, ucfItemOwnerFlag1, ucfItemOwnerFlag2, ucfItemOwnerFlag3, ucfItemOwnerFlag4, ucfItemOwnerFlag5,
				supplierPartNumber, supplierPartChange, ucfItemOwnerVch2551, ucfItemOwnerVch2552, ucfItemOwnerVch2553,
				ucfItemOwnerVch40001, ucfItemOwnerVch40002, authorizedFlag, userName, "INSERTED"));
	}

	/**
	 * Gives the destination item the supplier locations of the source item that it does not have
	 * yet (destination item, user, source item).
	 */
	@Override
	public void insertItemOwner(String destinationItemId, String userName, String sourceItemId) {
		// Only owners found in SFSQA_SUPPLIER are copied, so mandate links stay with the source
		// item. NOT EXISTS skips owners the destination already has, so no duplicate (item, owner)
		// row is attempted and a second run adds nothing.
		String sql = "INSERT INTO SFSQA_ITEM_OWNER (ITEM_ID, " + COPIED_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, " + COPIED_COLUMNS + ", ?, " + getTimestampFunction() + ", ? FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = ? "
				+ "AND EXISTS (SELECT 1 FROM SFSQA_SUPPLIER S WHERE S.SUPPLIER_ID = O.OWNER_CODE) AND NOT EXISTS (SELECT 1 "
				+ "FROM SFSQA_ITEM_OWNER D WHERE D.ITEM_ID = ? AND D.OWNER_CODE = O.OWNER_CODE) ";
		// The destination id is bound twice, as the new ITEM_ID and inside the NOT EXISTS. When
		// source and destination are the same item, nothing is copied.
		insert(sql, params(destinationItemId, userName, "INSERTED", sourceItemId, destinationItemId));
	}

	/**
	 * Updates the link between an item and a supplier location (user, commodity, status, status
	 * date, the user fields VCH1-15, NUM1-5, DATE1-5, FLAG1-5, item, location, supplier part
	 * number and change, VCH255_1-3, VCH4000_1-2).
	 */
	@Override
	public int updateItemOwner(String userName, String commodityCode, String status, Date statusDate,
			String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3, String ucfItemOwnerVch4,
			String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7, String ucfItemOwnerVch8,
			String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11, String ucfItemOwnerVch12,
			String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15, Number ucfItemOwnerNumber1,
			Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3, Number ucfItemOwnerNumber4,
			Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2, Date ucfItemOwnerDate3,
			Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1, String ucfItemOwnerFlag2,
			String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5, String itemId,
			String supplierId, String supplierPartNumber, String supplierPartChange, String ucfItemOwnerVch2551,
			String ucfItemOwnerVch2552, String ucfItemOwnerVch2553, String ucfItemOwnerVch40001,
			String ucfItemOwnerVch40002) {
		StringBuffer set = new StringBuffer();
		// Splitting on "," and trimming turns each column name into "NAME = ?, ". This gives 35
		// assignments, and the last comma leads into SUPP_PART_NO.
		for (String column : (UCF_COLUMNS + ", " + UCF_LONG_COLUMNS).split(",")) {
			set.append(column.trim()).append(" = ?, ");
		}
		String sql = "UPDATE SFSQA_ITEM_OWNER SET COMMODITY_CODE = ?, ITEM_OWNER_STATUS = ?, ITEM_OWNER_STATUS_DATE = ?, "
				+ set + "SUPP_PART_NO = ?, SUPP_PART_CHG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ITEM_ID = ? AND OWNER_CODE = ? ";
		// The long user fields are bound before the supplier part number and change, the reverse
		// of the insert, because the SET list puts them there. Item and location come last for the
		// WHERE.
		return update(sql, params(commodityCode, status, statusDate, ucfItemOwnerVch1, ucfItemOwnerVch2, ucfItemOwnerVch3,
				ucfItemOwnerVch4, ucfItemOwnerVch5, ucfItemOwnerVch6, ucfItemOwnerVch7, ucfItemOwnerVch8, ucfItemOwnerVch9,
				ucfItemOwnerVch10, ucfItemOwnerVch11, ucfItemOwnerVch12, ucfItemOwnerVch13, ucfItemOwnerVch14, ucfItemOwnerVch15,
				ucfItemOwnerNumber1, ucfItemOwnerNumber2, ucfItemOwnerNumber3, ucfItemOwnerNumber4, ucfItemOwnerNumber5,
				ucfItemOwnerDate1, ucfItemOwnerDate2, ucfItemOwnerDate3, ucfItemOwnerDate4, ucfItemOwnerDate5, ucfItemOwnerFlag1,
				ucfItemOwnerFlag2, ucfItemOwnerFlag3, ucfItemOwnerFlag4, ucfItemOwnerFlag5, ucfItemOwnerVch2551,
				ucfItemOwnerVch2552, ucfItemOwnerVch2553, ucfItemOwnerVch40001, ucfItemOwnerVch40002, supplierPartNumber,
				supplierPartChange, userName, "UPDATED", itemId, supplierId));
	}

	/**
	 * Updates the audit settings of the link between an item and a supplier location (user, allow
	 * auditing, failures allowed, good lots to reset, months to check, item, location).
	 */
	@Override
	public int updateItemOwner(String userName, String allowAuditing, Number failuresAllowed, Number numberReset,
			Number monthsToCheck, String itemId, String supplierId) {
		// Only the audit settings and audit columns are written; the rest of the link stays as it
		// is.
		String sql = "UPDATE SFSQA_ITEM_OWNER SET AUDIT_QUALIFIED_FLAG = ?, FAILURES_ALLOWED = ?, NUM_RESET = ?, MONTHS2_CHECK = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE ITEM_ID = ? AND OWNER_CODE = ? ";
		return update(sql, params(allowAuditing, failuresAllowed, numberReset, monthsToCheck, userName, "UPDATED", itemId,
				supplierId));
	}

	/**
	 * Removes the link between an item and a supplier location (or mandate); fails with a data
	 * integrity violation while rows still depend on it.
	 */
	@Override
	public int deleteItemOwner(String itemId, String supplierId) {
		return delete("DELETE FROM SFSQA_ITEM_OWNER WHERE ITEM_ID = ? AND OWNER_CODE = ? ", params(itemId, supplierId));
	}

	/**
	 * Whether the object is attached to the link (item, location or mandate, object).
	 */
	@Override
	public boolean selectItemOwnerAttachmentExists(String itemId, String supplierId, String objectId) {
		String sql = "SELECT 1 FROM SFSQA_ITEM_OWNER_ATTACHMENTS WHERE ITEM_ID = ? AND OWNER_CODE = ? AND OBJECT_ID = ? ";
		return exists(sql, params(itemId, supplierId, objectId));
	}

	/**
	 * Attaches an object to the link (item, location or mandate, object, user, notes).
	 */
	@Override
	public void insertItemOwnerAttachment(String itemId, String supplierId, String objectId, String userName, String notes) {
		// Notes are bound before the user to follow the column list, although the signature takes
		// the user first.
		String sql = "INSERT INTO SFSQA_ITEM_OWNER_ATTACHMENTS (ITEM_ID, OWNER_CODE, OBJECT_ID, NOTES, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, supplierId, objectId, notes, userName, "INSERTED"));
	}

	/**
	 * Removes an attached object from the link (item, location or mandate, object).
	 */
	@Override
	public int deleteItemOwnerAttachment(String itemId, String supplierId, String objectId) {
		String sql = "DELETE FROM SFSQA_ITEM_OWNER_ATTACHMENTS WHERE ITEM_ID = ? AND OWNER_CODE = ? AND OBJECT_ID = ? ";
		return delete(sql, params(itemId, supplierId, objectId));
	}
}
